/*
 * Holds the notificationId navigation argument for the notification details screen and rebuilds it
 * from a Bundle. fromBundle requires the key to be present with a non-null string and throws
 * IllegalArgumentException otherwise, so an args object built that way always carries an id.
 * Equality, hashing and toString all depend on that one id, so two args objects with the same id
 * are interchangeable.
 */
package uno.intersoft.parkplaza.presentation.main.notification_details;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationDetailsFragmentArgs implements NavArgs {

    public static final Companion Companion = new Companion(null);
    private final String notificationId;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NotificationDetailsFragmentArgs fromBundle(Bundle bundle) {
            // Setting the class loader first lets the bundle unmarshal its contents with this
            // app's classes.
            bundle.setClassLoader(NotificationDetailsFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("notificationId")) {
                String string = bundle.getString("notificationId");
                // A key that is present but mapped to null is rejected separately from a missing
                // key, giving each case its own message.
                if (string != null) {
                    return new NotificationDetailsFragmentArgs(string);
                }
                throw new IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * This constructor does not check for null; only fromBundle enforces the non-null rule.
     */
    public NotificationDetailsFragmentArgs(String str) {
        this.notificationId = str;
    }

    public static final NotificationDetailsFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final String getNotificationId() {
        return this.notificationId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof NotificationDetailsFragmentArgs) && Intrinsics.areEqual((Object) this.notificationId, (Object) ((NotificationDetailsFragmentArgs) obj).notificationId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.notificationId;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "NotificationDetailsFragmentArgs(notificationId=" + this.notificationId + ")";
    }
}
