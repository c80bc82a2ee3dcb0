/*
 * Exposes one action that moves the login-needed screen to the login screen through the base
 * navigate call.
 */
package uno.intersoft.parkplaza.presentation.login.login_need;

import uno.intersoft.presentation.base.BaseViewModel;

/**
 * Manages LoginNeed actions.
 */
public final class LoginNeedViewModel extends BaseViewModel {
    public final void navigateToLogin() {
        navigate(LoginNeedDirections.companion.actionToLoginFragment());
    }
}
