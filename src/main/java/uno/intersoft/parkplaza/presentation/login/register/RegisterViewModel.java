/*
 * Creates a new account from the register form's fields plus the stored device id, and reports the
 * response through registerResult. The request runs on the io scheduler; on status 0 the profile
 * is also saved locally before the response is published. onCleared disposes the shared
 * CompositeDisposable, cancelling a request still in flight.
 */
package uno.intersoft.parkplaza.presentation.login.register;

import java.util.Objects;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse;
import uno.intersoft.parkplaza.domain.usecase.UserUseCase;
import uno.intersoft.presentation.Resource;
import uno.intersoft.presentation.base.BaseViewModel;
import uno.intersoft.presentation.extensions.LiveDataUtils;

/**
 * Manages register actions.
 *
 * @param userUseCase        UseCase responsible for user management actions.
 * @param userPreferences    Gives access to stored user info.
 */
final public class RegisterViewModel extends BaseViewModel {
    private final UserUseCase userUseCase;
    private final AppPreferences userPreferences;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Gets a success with the full response for every status, including rejections, or an error
     * with the failure's message; it is never put into a loading state.
     */
    private final androidx.lifecycle.MutableLiveData<Resource<ArrivalDateResponse>> registerResult;

    public final androidx.lifecycle.MutableLiveData<Resource<ArrivalDateResponse>> getRegisterResult() {
        return registerResult;
    }

    public RegisterViewModel(UserUseCase userUseCase, AppPreferences userPreferences) {
        super();

        this.userUseCase = userUseCase;
        this.userPreferences = userPreferences;
        registerResult = new androidx.lifecycle.MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    public final boolean register(final String username,
                                  final String password,
                                  final String name,
                                  final String lastName,
                                  final String phoneNumber,
                                  final String dateOfBirth) {
        // Objects.requireNonNull runs before subscribing, so a missing device id throws
        // NullPointerException from register itself.
        Disposable disposable = userUseCase.createUser(
                username,
                password,
                name,
                lastName,
                phoneNumber,
                dateOfBirth,
                Objects.requireNonNull(userPreferences.getDeviceId()))
                .doOnSubscribe(EmptyConsumer.empty)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        response -> {
                            // Only status 0 stores the profile; the response is published either
                            // way so the screen can read its status and message.
                            if (response.getStatus() == 0) {
                                userUseCase.saveUser(username, name, lastName, phoneNumber, dateOfBirth);
                            }

                            LiveDataUtils.setSuccess(getRegisterResult(), response);

                        },
                        throwable -> {
                            LiveDataUtils.setError(getRegisterResult(), throwable.getMessage());
                        }
                );

        // Returns false once onCleared has disposed the container, in which case the new request
        // is disposed at once.
        boolean result = disposables.add(disposable);

        return result;
    }
}
