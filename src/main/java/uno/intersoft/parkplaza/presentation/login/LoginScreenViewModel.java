/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package uno.intersoft.parkplaza.presentation.login;

import androidx.lifecycle.ViewModel;

public final class LoginScreenViewModel extends ViewModel {
}
