/*
 * Builds the navigation action from the notifications list to the notification details screen.
 * actionToNotificationDetails wraps the id in ActionToNotificationDetails, which reports the
 * action's resource id. It also packs the id into a Bundle under notificationId, the key
 * NotificationDetailsFragmentArgs.fromBundle reads back. Equality and hashing use only the id.
 */
package uno.intersoft.parkplaza.presentation.main.notifications;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import uno.intersoft.parkplaza.R;

public final class NotificationsFragmentDirections {

    public static final Companion Companion = new Companion(null);
    private static final class ActionToNotificationDetails implements NavDirections {
        private final String notificationId;

        public ActionToNotificationDetails() {
            // Passes mask 1, so the null given here is replaced by the default id.
            this(null, 1, null);
        }

        public ActionToNotificationDetails(String notificationId) {
            this.notificationId = notificationId;
        }

        // Falls back to the default id when bit 0 of the mask is set.
        public ActionToNotificationDetails(String str, int i, DefaultConstructorMarker marker) {
            this((i & 1) != 0 ? "\"1\"" : str);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // A null id is stored as a null string, which fromBundle on the details side rejects
            // with IllegalArgumentException.
            bundle.putString("notificationId", this.notificationId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_notificationsFragment_to_notificationDetailsFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj instanceof ActionToNotificationDetails) && Intrinsics.areEqual((Object) this.notificationId, (Object) ((ActionToNotificationDetails) obj).notificationId)) {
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
            return "ActionNotificationsFragmentToNotificationDetailsFragment(notificationId=" + this.notificationId + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The id is stored as given with no default applied; only the no-argument constructor
         * falls back.
         */
        public final NavDirections actionToNotificationDetails(String str) {
            return new ActionToNotificationDetails(str);
        }
    }
}
