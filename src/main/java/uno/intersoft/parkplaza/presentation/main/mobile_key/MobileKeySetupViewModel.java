/*
 * Holds the arrival setup screen's state. Picker positions for date, hour and minute go into the
 * SavedStateHandle, while the arrival date, time, year and a key flag go into AppPreferences. The
 * position getters fall back to 0 when nothing was saved.
 */
package uno.intersoft.parkplaza.presentation.main.mobile_key;

import androidx.lifecycle.SavedStateHandle;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.presentation.base.BaseViewModel;
import uno.intersoft.presentation.util.DateFormatter;

public final class MobileKeySetupViewModel extends BaseViewModel {

    private final SavedStateHandle savedStateHandle;
    private final AppPreferences userPreferences;

    public MobileKeySetupViewModel(@NotNull final SavedStateHandle handle,
                                   @NotNull final AppPreferences userPreferences) {
        super();

        this.savedStateHandle = handle;
        this.userPreferences = userPreferences;
    }

    /**
     * hasKeySaved and activateKey share the arrival don't-show flag, so once activateKey runs this
     * returns true until that preference is changed again.
     */
    public final boolean hasKeySaved() {
        return userPreferences.isArrivalDontShowButtonClicked();
    }

    public final void activateKey() {
        userPreferences.setArrivalDontShowButtonClicked(true);
    }

    public final int getDateSelectedPosition() {
        final Integer position = savedStateHandle.get("dateSelectedPosition");
        return position != null ? position : 0;
    }

    public final int getMinuteSelectedPosition() {
        final Integer position = savedStateHandle.get("minuteSelectedPosition");
        return position != null ? position : 0;
    }

    public final boolean hasArrivalDate() {
        final var arrivalDate = userPreferences.getArrivalDate();
        // Null and empty both count as no arrival date.
        return !(arrivalDate == null || arrivalDate.length() == 0);
    }

    public final boolean isCurrentYear() {
        // The comparison is between strings, so the stored year must be the plain decimal form
        // that saveCurrentYear writes. The current year comes from a default Calendar instance.
        return Intrinsics.areEqual(userPreferences.getArrivalYear(), String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    }

    public final void setDateSelectedPosition(final int position) {
        savedStateHandle.set("dateSelectedPosition", position);
    }

    public final void setHourSelectedPosition(final int position) {
        savedStateHandle.set("hourSelectedPosition", position);
    }

    public final void setMinuteSelectedPosition(final int position) {
        savedStateHandle.set("minuteSelectedPosition", position);
    }

    public final void setArrivalDate(@NotNull final Date arrivalDate) {
        // MobileKeyViewModel.findSelectedDateIndex parses this stored text with the pattern
        // yyyy-MM-dd HH:mm and throws ParseException if it does not match.
        userPreferences.setArrivalDate(DateFormatter.Companion.format(arrivalDate));
    }

    public final void saveTime(final int dateIndex, final int hour, final int minute) {
        // Stores dateIndex|hour|minute without padding, so saveTime(2, 9, 30) writes 2|9|30.
        // MobileKeyViewModel splits that on | to read hour 9 and minute 30.
        userPreferences.setArrivalDateSelected(dateIndex + "|" + hour + "|" + minute);
    }

    public final void saveCurrentYear() {
        userPreferences.setArrivalYear(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    }
}
