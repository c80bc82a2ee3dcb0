/*
 * Loads one notification, exposes it as a Resource through notification, and turns its short and
 * long texts into an HTML page. loadNotification and loadNotificationEnglish each post a loading
 * state on subscribe, fetch on the io scheduler, map the result to a NotificationItem, and post
 * either success or the error message to the same LiveData. Whichever request finishes last
 * therefore sets the shown state. Every subscription goes into disposables, which onCleared
 * disposes, and refreshNotification repeats loadNotification.
 */
package uno.intersoft.parkplaza.presentation.main.notification_details;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.text.StringsKt;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.NotificationRepository;
import uno.intersoft.parkplaza.ui.model.NotificationItem;
import uno.intersoft.presentation.Resource;
import uno.intersoft.presentation.base.BaseViewModel;
import uno.intersoft.presentation.extensions.LiveDataUtils;

public final class NotificationDetailsViewModel extends BaseViewModel {

    private final NotificationRepository notificationUseCase;
    private final AppPreferences userPreferences;
    private final MutableLiveData<Resource<NotificationItem>> notification;
    private final CompositeDisposable disposables;

    public NotificationDetailsViewModel(NotificationRepository notificationRepository, AppPreferences appPreferences) {
        super();
        this.notificationUseCase = notificationRepository;
        this.userPreferences = appPreferences;
        this.notification = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        this.disposables.dispose();
        super.onCleared();
    }

    /**
     * The short text goes into an h6 styled by #descriptionShort, and the long text follows it in
     * the body. Both are HTML-encoded first so markup in the content shows as text, e.g. "a<b"
     * becomes "a&lt;b". A null short text is inserted as the literal word null.
     */
    public final String buildDescriptionHtml(String str, String str2) {
        // Line breaks are swapped for <br> after encoding, because htmlEncode leaves newlines
        // untouched, so "a\nb" becomes "a<br>b"; in the short part the replace runs over the whole
        // h6 string, whose fixed markup holds no newlines.
        return "<html><header><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'><style type='text/css'> @font-face { font-family: gotham-bold; src: url('fonts/gotham_bold.otf');}  @font-face { font-family: gotham-book; src: url('fonts/gotham_book.otf');} #descriptionShort {color: rgb(66,66,66); text-align: center; font-size: 14px; font-family: gotham-book; color: rgb(66,66,66); font-weight: bold; }</style></header><body align=\"justify\" style=\"font-size: 14px; font-family: gotham-book; color:rgb(66,66,66);\">" + StringsKt.replace("<h6 id = \"descriptionShort\">" + htmlEncode(str) + "</h6>", "\n", "<br>", false) + StringsKt.replace(htmlEncode(str2), "\n", "<br>", false) + "</body></html>";
    }

    /**
     * Escapes <, >, & and both quote characters through TextUtils.htmlEncode; null is returned as
     * is.
     */
    private static String htmlEncode(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    public final MutableLiveData<Resource<NotificationItem>> getNotification() {
        return this.notification;
    }

    /**
     * Returns the result of CompositeDisposable.add: true when the subscription was kept, false if
     * onCleared already disposed the container, in which case the new subscription is disposed at
     * once.
     */
    public final boolean loadNotification(String str) {
        // doOnSubscribe sits above subscribeOn, so the loading state is posted from the io thread
        // when the request starts; no observeOn follows, so the mapper and both consumers also run
        // there.
        return this.disposables.add(this.notificationUseCase.getNotification(str).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                LiveDataUtils.postLoading(NotificationDetailsViewModel.this.getNotification());
            }
        }).subscribeOn(Schedulers.io()).map(NotificationMapper.INSTANCE).subscribe(new Consumer<NotificationItem>() {
            @Override
            public final void accept(NotificationItem notificationItem) {
                LiveDataUtils.postSuccess(NotificationDetailsViewModel.this.getNotification(), notificationItem);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                LiveDataUtils.postError(NotificationDetailsViewModel.this.getNotification(), throwable.getMessage());
            }
        }));
    }

    /**
     * Requests the English details for the stored user id, with the fixed value 2 as the last
     * argument. Returns the Boolean from disposables.add, or Unit.INSTANCE after posting a generic
     * error when building the request throws.
     */
    public final Object loadNotificationEnglish(String str) {
        try {
            // String.valueOf turns a null user id into the text null instead of throwing, unlike
            // loadNotifications, which rejects a null id.
            return this.disposables.add(this.notificationUseCase.getNotificationDetails("EN", str, String.valueOf(this.userPreferences.getUserId()), String.valueOf(2)).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable disposable) {
                    LiveDataUtils.postLoading(NotificationDetailsViewModel.this.getNotification());
                }
            }).subscribeOn(Schedulers.io()).map(LocalizedNotificationMapper.INSTANCE).subscribe(new Consumer<NotificationItem>() {
                @Override
                public final void accept(NotificationItem notificationItem) {
                    LiveDataUtils.postSuccess(NotificationDetailsViewModel.this.getNotification(), notificationItem);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable throwable) {
                    LiveDataUtils.postError(NotificationDetailsViewModel.this.getNotification(), throwable.getMessage());
                }
            }));
        } catch (Exception unused) {
            LiveDataUtils.postError(this.notification, "Something went wrong.");
            return Unit.INSTANCE;
        }
    }

    /**
     * Always reloads through loadNotification, never through the English-details request.
     */
    public final void refreshNotification(String str) {
        loadNotification(str);
    }
}
