/*
 * Drives the login screen: it sends sign-in, park registration and password recovery requests
 * through the use cases and reports each outcome through LiveData fields the screen observes.
 * login reads the stored device id, subscribes on the io scheduler and branches on the response
 * status. Status 2 chains into register with the returned guid, so the screen hears that outcome
 * on userResult instead of loginResult. loading is shared by login and register, while
 * recoverPassword reports only through passwordRecoveryResult. Every request goes into one
 * CompositeDisposable that onCleared disposes, cancelling requests still in flight.
 */
package uno.intersoft.parkplaza.presentation.login.login;

import java.util.Date;
import java.util.Objects;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse;
import uno.intersoft.parkplaza.network.response.LoginResult;
import uno.intersoft.parkplaza.domain.usecase.PasswordRecoveryUseCase;
import uno.intersoft.parkplaza.domain.usecase.UserUseCase;
import uno.intersoft.parkplaza.utilities.Event;
import uno.intersoft.presentation.Resource;
import uno.intersoft.presentation.base.BaseViewModel;
import uno.intersoft.presentation.extensions.LiveDataUtils;

/**
 * Manages login actions.
 *
 * @param userUseCase        UseCase responsible for user management actions.
 * @param userPreferences    Gives access to stored user info.
 * @param passwordRecoveryUseCase UseCase responsible for password recovery actions.
 */
public final class LoginViewModel extends BaseViewModel {
    private final UserUseCase userUseCase;
    private final AppPreferences userPreferences;
    private final PasswordRecoveryUseCase passwordRecoveryUseCase;
    /**
     * Holds every request started here so onCleared can cancel them together; once it is disposed,
     * further add calls return false and dispose the new request immediately.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Gets a success carrying the API result for login statuses 0 and 1, or an error with the
     * failure's message; status 2 leaves it untouched.
     */
    private final androidx.lifecycle.MutableLiveData<Resource<Event<LoginResult>>> loginResult;

    @SuppressWarnings("WeakerAccess")
    public final androidx.lifecycle.MutableLiveData<Resource<Event<LoginResult>>> getLoginResult() {
        return loginResult;
    }

    /**
     * Set to loading on subscribe, true on success, or an error with the server's or the failure's message.
     */
    private final androidx.lifecycle.MutableLiveData<Resource<Boolean>> loading;

    @SuppressWarnings("WeakerAccess")
    public final androidx.lifecycle.MutableLiveData<Resource<Boolean>> getLoading() {
        return loading;
    }

    /**
     * Fed only by register: a success carries the registration response for statuses 0 and 1, and
     * an error carries the failure's message.
     */
    private final androidx.lifecycle.MutableLiveData<Resource<Event<ArrivalDateResponse>>> userResult;

    @SuppressWarnings("WeakerAccess")
    public final androidx.lifecycle.MutableLiveData<Resource<Event<ArrivalDateResponse>>> getUserResult() {
        return userResult;
    }

    /**
     * Fed by onForgotPasswordClick with a fixed "click" payload, wrapped in a new Event on each
     * tap.
     */
    private final androidx.lifecycle.MutableLiveData<Event<String>> clickEvent;

    @SuppressWarnings("WeakerAccess")
    public final androidx.lifecycle.MutableLiveData<Event<String>> getClickEvent() {
        return clickEvent;
    }

    /**
     * Result returned from Api when recovering a password.
     */
    private final androidx.lifecycle.MutableLiveData<Event<String>> passwordRecoveryResult;

    public final androidx.lifecycle.MutableLiveData<Event<String>> getPasswordRecoveryResult() {
        return passwordRecoveryResult;
    }

    public LoginViewModel(UserUseCase userUseCase,
                          AppPreferences userPreferences,
                          PasswordRecoveryUseCase passwordRecoveryUseCase) {
        super();

        this.userUseCase = userUseCase;
        this.userPreferences = userPreferences;
        this.passwordRecoveryUseCase = passwordRecoveryUseCase;
        // All LiveData start without a value, so observers see nothing until a request or a click
        // sets one.
        loginResult = new androidx.lifecycle.MutableLiveData<>();
        loading = new androidx.lifecycle.MutableLiveData<>();
        userResult = new androidx.lifecycle.MutableLiveData<>();
        clickEvent = new androidx.lifecycle.MutableLiveData<>();
        passwordRecoveryResult = new androidx.lifecycle.MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        // Cancels in-flight requests so their handlers no longer update these LiveData after the
        // ViewModel is cleared.
        disposables.dispose();
        super.onCleared();
    }

    /**
     * Attempts to sign in with received credentials (@param username and @param password).
     *
     * @param username: username of User
     * @param password: password of User
     *
     * @return result of adding the request to the tracked disposables.
     */
    public final boolean login(final String username, final String password) {
        // The device id is checked before subscribing, so a missing id throws NullPointerException
        // from this call itself rather than reaching the error handler. No observeOn is applied
        // here, so the handlers below may run on an io thread.
        Disposable disposable = userUseCase.login(username, password, Objects.requireNonNull(userPreferences.getDeviceId()))
                .doOnSubscribe(
                        disposable1 -> LiveDataUtils.setLoading(getLoading())
                )
                .subscribeOn(Schedulers.io())
                .subscribe(
                        loginResultFromApi -> {
                            // Status 1 is a rejection reported as data: the result still goes out
                            // as a success so the screen gets the full response, while loading
                            // becomes an error carrying the server's message.
                            switch (loginResultFromApi.getStatus()) {
                                case 1:
                                    LiveDataUtils.setSuccess(getLoginResult(), new Event<>(loginResultFromApi));
                                    LiveDataUtils.setError(getLoading(), loginResultFromApi.getMessage());
                                    break;

                                // Status 0 stores the profile before publishing success; a missing
                                // birth date is saved as null, otherwise as the output of
                                // Date.toString().
                                case 0: {
                                    Date dateOfBirth = loginResultFromApi.getDateOfBirth();
                                    userUseCase
                                            .saveUser(username,
                                                    loginResultFromApi.getName(),
                                                    loginResultFromApi.getLastName(),
                                                    loginResultFromApi.getPhone(),
                                                    dateOfBirth != null ? dateOfBirth.toString() : null);

                                    LiveDataUtils.setSuccess(getLoginResult(), new Event<>(loginResultFromApi));
                                    LiveDataUtils.setSuccess(getLoading(), true);
                                    break;
                                }

                                // Status 2 continues into register with the same credentials and
                                // the returned guid, which must be non-null; from here the outcome
                                // arrives on userResult and loading, and loginResult is not set.
                                case 2: {
                                    Date dateOfBirth = loginResultFromApi.getDateOfBirth();
                                    register(
                                            username,
                                            password,
                                            Objects.requireNonNull(loginResultFromApi.getGuid()),
                                            loginResultFromApi.getName(),
                                            loginResultFromApi.getLastName(),
                                            loginResultFromApi.getPhone(),
                                            dateOfBirth != null ? dateOfBirth.toString() : null);
                                    break;
                                }

                                // Any other status updates no LiveData, so loading keeps whatever
                                // value doOnSubscribe gave it.
                                default:
                                    break;
                            }
                        },
                        throwable -> {
                            // Request failures reach both LiveData; the message is null when the
                            // throwable carries none.
                            LiveDataUtils.setError(getLoginResult(), throwable.getMessage());
                            LiveDataUtils.setError(getLoading(), throwable.getMessage());
                        }
                );

        boolean result = disposables.add(disposable);

        return result;
    }

    /**
     * Attempts to register the already logged in user to the park.
     *
     * @param username    Unique identification of the user
     * @param password    User's password to get registered
     * @param guid        Unique identifier returned by the login request.
     * @param name        User given name.
     * @param lastName    User's last name.
     * @param phone       User's phone number.
     * @param dateOfBirth User's date of birth.
     *
     * @return result of adding the request to the tracked disposables.
     */
    public final boolean register(final String username,
                                  final String password,
                                  String guid,
                                  final String name,
                                  final String lastName,
                                  final String phone,
                                  final String dateOfBirth) {

        // Same device-id check as login: a missing id throws here before any subscription happens.
        Disposable disposable = userUseCase.registerUser(username,
                password,
                Objects.requireNonNull(userPreferences.getDeviceId()),
                guid)
                .doOnSubscribe(
                        disposable1 -> LiveDataUtils.setLoading(getLoading())
                )
                .subscribeOn(Schedulers.io())
                .subscribe(
                        arrivalDateResponse -> {
                            switch(arrivalDateResponse.getStatus()) {
                                // Status 0 saves the profile values passed in by the caller (for
                                // login status 2 these are the login response's fields), then
                                // reports success on both LiveData.
                                case 0:
                                    userUseCase.saveUser(username, name, lastName, phone, dateOfBirth);
                                    LiveDataUtils.setSuccess(getUserResult(), new Event<>(arrivalDateResponse));
                                    LiveDataUtils.setSuccess(getLoading(), true);
                                    break;

                                // Status 1 mirrors login: the response is still published as a
                                // success for the screen to inspect, and loading carries the
                                // server's message as an error.
                                case 1:
                                    LiveDataUtils.setSuccess(getUserResult(), new Event<>(arrivalDateResponse));
                                    LiveDataUtils.setError(getLoading(), arrivalDateResponse.getMessage());
                                    break;

                                // Other statuses update neither LiveData, leaving loading in the
                                // state set on subscribe.
                                default:
                                    break;
                            }
                        },
                        throwable -> {
                            LiveDataUtils.setError(getUserResult(), throwable.getMessage());
                            LiveDataUtils.setError(getLoading(), throwable.getMessage());
                        }
                );

        boolean result = disposables.add(disposable);

        return result;
    }

    public final void onForgotPasswordClick() {
        // postValue lets this be called from any thread; if two taps are posted before the main
        // thread runs, observers may receive only the last Event.
        clickEvent.postValue(new Event<>("click"));
    }

    public final void navigateToRegister() {
        navigate(LoginDirections.companion.actionToRegisterFragment());
    }

    /**
     * Unlike login and register, this request has no doOnSubscribe, so loading is never touched
     * and the screen hears back only through passwordRecoveryResult.
     */
    public final void recoverPassword(String usernameEmail) {
        Disposable disposable = passwordRecoveryUseCase.recoverPassword(usernameEmail)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        arrivalDateResponse -> {
                            // Status 1 forwards the server's message, status 0 sends the fixed
                            // text "OK", and any other status posts nothing.
                            switch (arrivalDateResponse.getStatus()) {
                                case 1:
                                    passwordRecoveryResult.postValue(
                                            new Event<>(
                                                    arrivalDateResponse.getMessage()
                                            )
                                    );
                                    break;

                                case 0:
                                    passwordRecoveryResult.postValue(new Event<>("OK"));
                                    break;
                            }
                        },
                        throwable -> {
                            // Failures use the same LiveData, so observers receive the throwable's
                            // message in the same shape as a server message.
                            passwordRecoveryResult.postValue(
                                    new Event<>(
                                            throwable.getMessage()
                                    )
                            );
                        }
                );

        // Unlike the other requests, the boolean returned by add is discarded here.
        disposables.add(disposable);
    }
}
