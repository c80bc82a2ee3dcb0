/*
 * Runs one logout per instance: the constructor subscribes to userUseCase.logout on the io
 * scheduler and reports each phase through logoutState, which LogoutActivity observes. Loading is
 * posted when the subscription starts. It is followed either by success, carrying getLogoutResult,
 * or by an error, carrying the throwable's message. onCleared disposes the subscription so nothing
 * is posted after the view model is cleared.
 */
package uno.intersoft.parkplaza.presentation.logout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.UserUseCase;
import uno.intersoft.presentation.Resource;
import uno.intersoft.presentation.extensions.LiveDataUtils;

public final class LogoutViewModel extends ViewModel {
    private final MutableLiveData<Resource<Boolean>> logoutState;
    private final CompositeDisposable disposables;
    private final UserUseCase userUseCase;

    public LogoutViewModel(AppPreferences userPreferences, UserUseCase userUseCase) {
        Intrinsics.checkNotNullParameter(userPreferences, "userPreferences");
        Intrinsics.checkNotNullParameter(userUseCase, "userUseCase");
        this.userUseCase = userUseCase;
        logoutState = new MutableLiveData<>();
        disposables = new CompositeDisposable();
        // Starting here means the logout runs once per view model instance, not once per activity
        // creation.
        performLogout();
    }

    private final void performLogout() {
        disposables.add(userUseCase.logout().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                // doOnSubscribe sits upstream of subscribeOn, so this callback runs on an io
                // thread, as do the two below, since nothing switches back to the main thread.
                LiveDataUtils.postLoading(LogoutViewModel.this.getLogoutState());
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Action() {
            @Override
            public final void run() {
                LiveDataUtils.postSuccess(LogoutViewModel.this.getLogoutState(), LogoutViewModel.this.userUseCase.getLogoutResult());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                LiveDataUtils.postError(LogoutViewModel.this.getLogoutState(), error.getMessage());
            }
        }));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    public final MutableLiveData<Resource<Boolean>> getLogoutState() {
        return this.logoutState;
    }
}
