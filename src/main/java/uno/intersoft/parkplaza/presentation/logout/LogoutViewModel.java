package uno.intersoft.parkplaza.presentation.logout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o_2;

import l.a.s.e_2;

import n.h0.d.l_2;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.UserUseCase;
import uno.intersoft.presentation.Resource;
import uno.intersoft.presentation.o.LiveDataUtils;

/**
 * Logout starts in the constructor, so it runs once for each view model instance.
 */
public final class LogoutViewModel extends ViewModel {
    private final o_2<Resource<Boolean>> logoutState;
    private final l.a.q.a disposables;
    private final UserUseCase userUseCase;

    public LogoutViewModel(AppPreferences userPreferences, UserUseCase userUseCase) {
        l_2.e(userPreferences, "userPreferences");
        l_2.e(userUseCase, "userUseCase");
        this.userUseCase = userUseCase;
        logoutState = new o_2<>();
        disposables = new l.a.q.a();
        performLogout();
    }

    private final void performLogout() {
        disposables.c(userUseCase.logout().e(new e_2<l.a.q.b>() {
            @Override
            public final void f(l.a.q.b disposable) {
                // Loading is posted when the logout call is subscribed, before any result arrives.
                LiveDataUtils.postLoading(LogoutViewModel.this.getLogoutState());
            }
        }).j(l.a.w.a.b()).h(new l.a.s.a() {
            @Override
            public final void run() {
                // The posted data is read from userUseCase.getLogoutResult() when the call
                // completes, not from the call itself.
                LiveDataUtils.postSuccess(LogoutViewModel.this.getLogoutState(), LogoutViewModel.this.userUseCase.getLogoutResult());
            }
        }, new e_2<Throwable>() {
            @Override
            public final void f(Throwable error) {
                // The error message may be null. The activity checks the error, not the message.
                LiveDataUtils.postError(LogoutViewModel.this.getLogoutState(), error.getMessage());
            }
        }));
    }

    @Override
    protected void onCleared() {
        // Disposing here stops a running logout from posting into a cleared view model.
        disposables.d();
        super.onCleared();
    }

    public final o_2<Resource<Boolean>> getLogoutState() {
        return this.logoutState;
    }
}
