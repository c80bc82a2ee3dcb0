/*
 * Loads the notification list for the stored user and exposes it as a Resource through
 * notifications; moves to the details screen through the inherited navigate. loadNotifications
 * posts a loading state on subscribe and fetches on the io scheduler. It maps the DTO list through
 * NotificationListMapper and posts either the list or the error message. refresh repeats that
 * load, and subscriptions are held in disposables until onCleared.
 */
package uno.intersoft.parkplaza.presentation.main.notifications;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.NotificationRepository;
import uno.intersoft.parkplaza.ui.model.NotificationItem;
import uno.intersoft.presentation.Resource;
import uno.intersoft.presentation.base.BaseViewModel;
import uno.intersoft.presentation.extensions.LiveDataUtils;

public final class NotificationsViewModel extends BaseViewModel {

    private final NotificationRepository notificationUseCase;
    private final AppPreferences userPreferences;
    private final MutableLiveData<Resource<List<NotificationItem>>> notifications;
    private final CompositeDisposable disposables;

    public NotificationsViewModel(NotificationRepository notificationRepository, AppPreferences appPreferences) {
        super();
        this.notificationUseCase = notificationRepository;
        this.userPreferences = appPreferences;
        this.notifications = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        this.disposables.dispose();
        super.onCleared();
    }

    public final MutableLiveData<Resource<List<NotificationItem>>> getNotifications() {
        return this.notifications;
    }

    /**
     * Returns the Boolean from disposables.add, or Unit.INSTANCE after posting an error with an
     * empty message when the request cannot be built.
     */
    public final Object loadNotifications() {
        try {
            String userId = userPreferences.getUserId();
            // A null user id throws here before any request is made; the catch below turns that
            // into an error state instead of a crash.
            Intrinsics.checkNotNull(userId);
            return this.disposables.add(this.notificationUseCase.getNotifications("EN", userId, String.valueOf(2)).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable disposable) {
                    LiveDataUtils.postLoading(NotificationsViewModel.this.getNotifications());
                }
            }).subscribeOn(Schedulers.io()).map(NotificationListMapper.INSTANCE).subscribe(new Consumer<List<NotificationItem>>() {
                @Override
                public final void accept(List<NotificationItem> list) {
                    LiveDataUtils.postSuccess(NotificationsViewModel.this.getNotifications(), list);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    LiveDataUtils.postError(NotificationsViewModel.this.getNotifications(), throwable.getMessage());
                }
            }));
        } catch (Exception unused) {
            LiveDataUtils.postError(this.notifications, "");
            return Unit.INSTANCE;
        }
    }

    public final void refresh() {
        loadNotifications();
    }

    public final void navigateToDetails(String str) {
        // The id goes unchanged into the action's Bundle, so a null id only fails later, in the
        // details screen's fromBundle.
        navigate(NotificationsFragmentDirections.Companion.actionToNotificationDetails(str));
    }

    public final void openNotificationsScreen() {
        userPreferences.setVisibleFragment("notificationsFragment");
    }
}
