package uno.intersoft.parkplaza.presentation.login.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uno.intersoft.parkplaza.R;

/**
 * Contains all screen directions of Login section.
 */
public final class LoginDirections {
    /**
     * Companion of navigation actions.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {

        /**
         * Private so that the shared companion field is the only instance.
         */
        private Companion() {
        }

        /**
         * Navigate to RegisterFragment.
         *
         * @return NavDirections of the action.
         */
        public final NavDirections actionToRegisterFragment() {
            // Carries no arguments; the target comes entirely from the navigation graph action id.
            return new ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment);
        }
    }
}
