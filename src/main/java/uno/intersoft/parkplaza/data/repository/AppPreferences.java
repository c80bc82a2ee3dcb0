/*
 * Keeps the app's stored user, session and screen settings as typed properties on top of
 * PreferenceModel. Each value lives in a private delegate made by booleanPref, stringPref or
 * intPref. Its accessors pass that delegate this object and the KProperty at a fixed index of
 * PROPERTIES. The delegates are created in the same order as the PROPERTIES entries. That order
 * includes two delegates, at positions 4 and 23, that have no field or accessor, so every later
 * index is shifted by them. A few further members read or write an existing value under a second
 * name.
 */
package uno.intersoft.parkplaza.data.repository;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * To add a preference, add a delegate field, a PROPERTIES entry at the matching position, and
 * accessors that use that position.
 */
public final class AppPreferences extends PreferenceModel {

    /**
     * The value is not held in a field of this class; each call asks the delegate for it.
     */
    public final boolean isSplashScreenShown() {
        return isSplashScreenShown.getValue(this, PROPERTIES[0]);
    }
    /**
     * A getter and its setter must pass the same PROPERTIES entry. Here both use index 0, the
     * isSplashScreenShown reference.
     */
    public final void setSplashScreenShown(boolean value) {
        isSplashScreenShown.setValue(this, PROPERTIES[0], value);
    }

    /**
     * Entries 0 to 3 line up one to one with the first four delegates, so deviceId is index 1.
     */
    public final String getDeviceId() {
        return deviceId.getValue(this, PROPERTIES[1]);
    }
    public final void setDeviceId(String value) {
        deviceId.setValue(this, PROPERTIES[1], value);
    }

    /**
     * A boolean preference, so the getter returns a primitive and can never give null.
     */
    public final boolean isUserLoggedIn() {
        return isUserLoggedIn.getValue(this, PROPERTIES[2]);
    }
    public final void setUserLoggedIn(boolean value) {
        isUserLoggedIn.setValue(this, PROPERTIES[2], value);
    }

    /**
     * username is also what getUserId returns.
     */
    public final String getUsername() {
        return username.getValue(this, PROPERTIES[3]);
    }
    /**
     * Changing the username therefore also changes what getUserId reports.
     */
    public final void setUsername(String value) {
        username.setValue(this, PROPERTIES[3], value);
    }

    /**
     * The index is 5, not 4, because entry 4 is the userMail reference, whose delegate is kept in
     * no field. From here on, each index is one higher than the number of named delegates declared
     * before it: four come before userRoom, so 4 + 1 = 5.
     */
    public final String getUserRoom() {
        return userRoom.getValue(this, PROPERTIES[5]);
    }
    public final void setUserRoom(String value) {
        userRoom.setValue(this, PROPERTIES[5], value);
    }

    public final String getUserFirstName() {
        return userFirstName.getValue(this, PROPERTIES[6]);
    }
    public final void setUserFirstName(String value) {
        userFirstName.setValue(this, PROPERTIES[6], value);
    }

    /**
     * Order messages are kept as one string; any structure inside it is left to the callers.
     */
    public final String getOrderMessages() {
        return orderMessages.getValue(this, PROPERTIES[7]);
    }
    public final void setOrderMessages(String value) {
        orderMessages.setValue(this, PROPERTIES[7], value);
    }

    public final String getUserLastName() {
        return userLastName.getValue(this, PROPERTIES[8]);
    }
    public final void setUserLastName(String value) {
        userLastName.setValue(this, PROPERTIES[8], value);
    }

    public final String getUserPhone() {
        return userPhone.getValue(this, PROPERTIES[9]);
    }
    public final void setUserPhone(String value) {
        userPhone.setValue(this, PROPERTIES[9], value);
    }

    /**
     * The date of birth is stored as whatever string the caller passes; nothing here parses or
     * checks its format.
     */
    public final void setUserDateOfBirth(String value) {
        userDateOfBirth.setValue(this, PROPERTIES[10], value);
    }
    public final String getCompanyId() {
        return companyId.getValue(this, PROPERTIES[11]);
    }
    public final void setCompanyId(String value) {
        companyId.setValue(this, PROPERTIES[11], value);
    }

    public final boolean isNotificationIconVisible() {
        return isNotificationIconVisible.getValue(this, PROPERTIES[12]);
    }
    public final void setNotificationIconVisible(boolean value) {
        isNotificationIconVisible.setValue(this, PROPERTIES[12], value);
    }

    public final String getVisibleFragment() {
        return visibleFragment.getValue(this, PROPERTIES[13]);
    }
    public final void setVisibleFragment(String value) {
        visibleFragment.setValue(this, PROPERTIES[13], value);
    }

    public final String getEndPointId() {
        return endPointId.getValue(this, PROPERTIES[14]);
    }
    public final void setEndPointId(String value) {
        endPointId.setValue(this, PROPERTIES[14], value);
    }

    public final void setInvitationCode(String value) {
        invitationCode.setValue(this, PROPERTIES[15], value);
    }
    /**
     * notificationNumber is read through an IntPref and returned as a primitive int.
     */
    public final int getNotificationNumber() {
        return notificationNumber.getValue(this, PROPERTIES[16]);
    }
    public final void setNotificationNumber(int value) {
        notificationNumber.setValue(this, PROPERTIES[16], value);
    }

    /**
     * arrivalDate (entry 17), arrivalYear (18) and arrivalDateSelected (21) are separate strings.
     * Setting one leaves the others as they were.
     */
    public final void setArrivalDate(String value) {
        arrivalDate.setValue(this, PROPERTIES[17], value);
    }
    public final String getArrivalDate() {
        return arrivalDate.getValue(this, PROPERTIES[17]);
    }

    public final void setArrivalYear(String value) {
        arrivalYear.setValue(this, PROPERTIES[18], value);
    }
    public final String getArrivalYear() {
        return arrivalYear.getValue(this, PROPERTIES[18]);
    }

    /**
     * This value and arrivalDateSent each also have an is-prefixed reader further down, and both
     * readers reach the same entry, 19 or 20.
     */
    public final boolean getArrivalDontShowButtonClicked() {
        return arrivalDontShowButtonClicked.getValue(this, PROPERTIES[19]);
    }
    public final void setArrivalDontShowButtonClicked(boolean value) {
        arrivalDontShowButtonClicked.setValue(this, PROPERTIES[19], value);
    }

    public final boolean getArrivalDateSent() {
        return arrivalDateSent.getValue(this, PROPERTIES[20]);
    }
    public final void setArrivalDateSent(boolean value) {
        arrivalDateSent.setValue(this, PROPERTIES[20], value);
    }

    public final void setArrivalDateSelected(String value) {
        arrivalDateSelected.setValue(this, PROPERTIES[21], value);
    }
    public final String getArrivalDateSelected() {
        return arrivalDateSelected.getValue(this, PROPERTIES[21]);
    }

    public final String getEndpointUsername() {
        return endpointUsername.getValue(this, PROPERTIES[22]);
    }
    public final void setEndpointUsername(String value) {
        endpointUsername.setValue(this, PROPERTIES[22], value);
    }
    /**
     * The index is 24, skipping 23, because entry 23 is the mobileKey reference, the second
     * delegate kept in no field. Twenty-two named delegates come before this one, so 22 + 2 = 24.
     * The stored value is an int, not a boolean.
     */
    public final int getWasDenyLocationClicked() {
        return wasDenyLocationClicked.getValue(this, PROPERTIES[24]);
    }
    public final void setWasDenyLocationClicked(int value) {
        wasDenyLocationClicked.setValue(this, PROPERTIES[24], value);
    }

    /**
     * getToken returns this same value.
     */
    public final String getAccessToken() {
        return accessToken.getValue(this, PROPERTIES[25]);
    }
    public final void setAccessToken(String value) {
        accessToken.setValue(this, PROPERTIES[25], value);
    }

    /**
     * Ids of the orders with status 1, each followed by a comma ("5,9,").
     */
    public final String getActiveOrderIds() {
        return activeOrderIds.getValue(this, PROPERTIES[26]);
    }
    /**
     * The string is stored as given. Nothing here adds the trailing comma or removes repeated ids,
     * so callers must build the "5,9," form themselves.
     */
    public final void setActiveOrderIds(String value) {
        activeOrderIds.setValue(this, PROPERTIES[26], value);
    }

    // Members that callers use under another name: each reads or writes the same stored value as
    // the member it calls.
    public final String getCurrentScreen() {
        return getVisibleFragment();
    }
    public final void setCurrentScreen(String value) {
        setVisibleFragment(value);
    }
    public final boolean isArrivalDontShowButtonClicked() {
        return getArrivalDontShowButtonClicked();
    }
    public final boolean isArrivalDateSent() {
        return getArrivalDateSent();
    }
    /**
     * Passing true or false sets the notification icon flag at entry 12; there is no separate
     * new-notification value.
     */
    public final void setHasNewNotification(boolean value) {
        setNotificationIconVisible(value);
    }
    public final String getToken() {
        return getAccessToken();
    }
    /**
     * The orders and notifications requests name the user by the username they logged in with.
     */
    public final String getUserId() {
        return getUsername();
    }

    /**
     * Field initializers and the two instance initializer blocks run in source order. Delegates
     * are therefore created in exactly the order of the PROPERTIES entries, and moving a field or
     * block changes that order. All of these fields are assigned only after the PreferenceModel
     * constructor returns. A getter called during that constructor would find its delegate still
     * null.
     */
    private final BooleanPref isSplashScreenShown = booleanPref(this, null, false, 3, null);
    private final StringPref deviceId = stringPref(this, null, null, 3, null);
    private final BooleanPref isUserLoggedIn = booleanPref(this, null, false, 3, null);
    private final StringPref username = stringPref(this, null, null, 3, null);
    // userMail preference: created but never stored or read
    {
        stringPref(this, null, null, 3, null);
    }
    private final StringPref userRoom = stringPref(this, null, null, 3, null);
    private final StringPref userFirstName = stringPref(this, null, null, 3, null);
    private final StringPref orderMessages = stringPref(this, null, null, 3, null);
    private final StringPref userLastName = stringPref(this, null, null, 3, null);
    private final StringPref userPhone = stringPref(this, null, null, 3, null);
    private final StringPref userDateOfBirth = stringPref(this, null, null, 3, null);
    private final StringPref companyId = stringPref(this, null, null, 3, null);
    private final BooleanPref isNotificationIconVisible = booleanPref(this, null, false, 3, null);
    private final StringPref visibleFragment = stringPref(this, null, null, 3, null);
    private final StringPref endPointId = stringPref(this, null, null, 3, null);
    private final StringPref invitationCode = stringPref(this, null, null, 3, null);
    private final IntPref notificationNumber = intPref(this, null, 0, 3, null);
    private final StringPref arrivalDate = stringPref(this, null, null, 3, null);
    private final StringPref arrivalYear = stringPref(this, null, null, 3, null);
    private final BooleanPref arrivalDontShowButtonClicked = booleanPref(this, null, false, 3, null);
    private final BooleanPref arrivalDateSent = booleanPref(this, null, false, 3, null);
    private final StringPref arrivalDateSelected = stringPref(this, null, null, 3, null);
    private final StringPref endpointUsername = stringPref(this, null, null, 3, null);
    // mobileKey preference: created but never stored or read
    {
        stringPref(this, null, null, 3, null);
    }
    private final IntPref wasDenyLocationClicked = intPref(this, null, 0, 3, null);
    private final StringPref accessToken = stringPref(this, null, null, 3, null);
    private final StringPref activeOrderIds = stringPref(this, null, null, 3, null);

    static final KProperty[] PROPERTIES = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "isSplashScreenShown", "isSplashScreenShown()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "deviceId", "getDeviceId()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "isUserLoggedIn", "isUserLoggedIn()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "username", "getUsername()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "userMail", "getUserMail()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "userRoom", "getUserRoom()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "userFirstName", "getUserFirstName()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "orderMessages", "getOrderMessages()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "userLastName", "getUserLastName()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "userPhone", "getUserPhone()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "userDateOfBirth", "getUserDateOfBirth()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "companyId", "getCompanyId()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "isNotificationIconVisible", "isNotificationIconVisible()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "visibleFragment", "getVisibleFragment()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "endPointId", "getEndPointId()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "invitationCode", "getInvitationCode()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "notificationNumber", "getNotificationNumber()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "arrivalDate", "getArrivalDate()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "arrivalYear", "getArrivalYear()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "arrivalDontShowButtonClicked", "getArrivalDontShowButtonClicked()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "arrivalDateSent", "getArrivalDateSent()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "arrivalDateSelected", "getArrivalDateSelected()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "endpointUsername", "getEndpointUsername()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "mobileKey", "getMobileKey()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "wasDenyLocationClicked", "getWasDenyLocationClicked()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "accessToken", "getAccessToken()Ljava/lang/String;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AppPreferences.class, "activeOrderIds", "getActiveOrderIds()Ljava/lang/String;", 0))
    };

}
