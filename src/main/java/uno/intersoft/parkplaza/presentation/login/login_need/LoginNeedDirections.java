package uno.intersoft.parkplaza.presentation.login.login_need;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uno.intersoft.parkplaza.R;

/**
 * Contains all screen directions of LoginNeed section.
 */
public final class LoginNeedDirections {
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
         * Navigate to LoginFragment.
         *
         * @return NavDirections of the action.
         */
        public final NavDirections actionToLoginFragment() {
            // Carries no arguments; the target comes entirely from the navigation graph action id.
            return new ActionOnlyNavDirections(R.id.action_loginNeedFragment_to_loginFragment);
        }
    }
}
