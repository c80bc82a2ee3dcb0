/*
 * Holds presentation state. It exposes user state from AppPreferences and three SessionStore
 * socket streams as LiveData, and runs order loading, logout and push-token registration as RxJava
 * subscriptions on the io scheduler. All three subscriptions share one CompositeDisposable that
 * onCleared disposes. Because none of them switches back to the main thread, loadOrders and logout
 * reach LiveData through postValue. Other methods read or write AppPreferences directly, including
 * the endpoint username built from username and endpoint id and the count kept in
 * wasDenyLocationClicked. Once registered as a lifecycle observer, each resume republishes the
 * login flag and first name and reloads orders.
 */
package uno.intersoft.parkplaza.presentation.main;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.MutableLiveData;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;

import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.NotificationRepository;
import uno.intersoft.parkplaza.domain.usecase.OrderRepository;
import uno.intersoft.parkplaza.domain.usecase.ParkingRepository;
import uno.intersoft.parkplaza.domain.usecase.VehicleRepository;
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse;
import uno.intersoft.parkplaza.network.socket.response.NotifyState;
import uno.intersoft.parkplaza.network.socket.SessionStore;
import uno.intersoft.parkplaza.network.socket.response.OrderNotification;
import uno.intersoft.parkplaza.model.ui.OrderDetails;
import uno.intersoft.parkplaza.model.ui.OrderNotifyInfo;
import uno.intersoft.presentation.base.BaseViewModel;

public final class MainViewModel extends BaseViewModel implements LifecycleObserver {
    /**
     * Shared by the loadOrders, logout and registerPushToken subscriptions; onCleared disposes it,
     * cancelling any still running.
     */
    private final CompositeDisposable disposables;
    private final NotificationRepository notificationUseCase;
    private final MutableLiveData<String> userFirstName;
    /**
     * True when the last successful loadOrders found an order with status 1; errors leave it
     * unchanged.
     */
    private final MutableLiveData<Boolean> orderHasNotification;
    private final OrderRepository orderUseCase;
    private final VehicleRepository pushTokenUseCase;
    private final SessionStore socketRepository;
    private final AppPreferences userPreferences;
    private final MutableLiveData<Boolean> loggedInState;
    private final ParkingRepository logoutUseCase;
    /**
     * Set true when the logout response status is 0 and false when it is 1; other statuses leave
     * it unchanged.
     */
    private final MutableLiveData<Boolean> logoutInProgress;
    private final LiveData<NotifyState> socketSnapshot;
    private final LiveData<OrderNotification> socketNotify;
    private final LiveData<OrderNotifyInfo> socketMessages;

    public MainViewModel(AppPreferences userPreferences, SessionStore socketRepository, OrderRepository orderUseCase, VehicleRepository pushTokenUseCase, ParkingRepository logoutUseCase, NotificationRepository notificationUseCase) {
        Intrinsics.checkNotNullParameter(userPreferences, "userPreferences");
        Intrinsics.checkNotNullParameter(socketRepository, "socketRepository");
        Intrinsics.checkNotNullParameter(orderUseCase, "orderUseCase");
        Intrinsics.checkNotNullParameter(pushTokenUseCase, "pushTokenUseCase");
        Intrinsics.checkNotNullParameter(logoutUseCase, "logoutUseCase");
        Intrinsics.checkNotNullParameter(notificationUseCase, "notificationUseCase");
        this.userPreferences = userPreferences;
        this.socketRepository = socketRepository;
        this.orderUseCase = orderUseCase;
        this.pushTokenUseCase = pushTokenUseCase;
        this.logoutUseCase = logoutUseCase;
        this.notificationUseCase = notificationUseCase;
        this.loggedInState = new MutableLiveData<>();
        this.userFirstName = new MutableLiveData<>();
        this.logoutInProgress = new MutableLiveData<>();
        // fromPublisher subscribes to the socket stream only while the LiveData has active
        // observers and cancels when it loses them, so socket events flow only while something
        // observes.
        LiveData liveData = LiveDataReactiveStreams.fromPublisher(socketRepository.observeSocketResponseSnapshot());
        Intrinsics.checkNotNullExpressionValue(liveData, "LiveDataReactiveStreams.\u2026SocketResponseSnapshot())");
        this.socketSnapshot = liveData;
        this.orderHasNotification = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        LiveData liveData2 = LiveDataReactiveStreams.fromPublisher(socketRepository.observeSocketResponseNotify());
        Intrinsics.checkNotNullExpressionValue(liveData2, "LiveDataReactiveStreams.\u2026veSocketResponseNotify())");
        this.socketNotify = liveData2;
        LiveData liveData3 = LiveDataReactiveStreams.fromPublisher(socketRepository.observeSocketResponseMessages());
        Intrinsics.checkNotNullExpressionValue(liveData3, "LiveDataReactiveStreams.\u2026SocketResponseMessages())");
        this.socketMessages = liveData3;
    }

    private final void publishUserFirstName() {
        this.userFirstName.postValue(this.userPreferences.getUserFirstName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private final void onLifeCycleResume() {
        publishLoggedIn();
        publishUserFirstName();
        loadOrders(true);
    }

    private final void publishLoggedIn() {
        this.loggedInState.postValue(Boolean.valueOf(this.userPreferences.isUserLoggedIn()));
    }

    /**
     * Stores the endpoint username as the username, a pipe, then the endpoint id, or the literal
     * endpoint when the id is null or empty; for username u1 and id 42 it is u1|42, and with no id
     * it is u1|endpoint.
     */
    public final void buildEndpoint() {
        boolean isEmpty;
        String str = this.userPreferences.getEndPointId();
        if (str == null || str.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            // stringPlus turns a null username into the text null rather than failing.
            this.userPreferences.setEndpointUsername(Intrinsics.stringPlus(this.userPreferences.getUsername(), "|" + this.userPreferences.getEndPointId()));
            return;
        }
        AppPreferences appPrefs = this.userPreferences;
        appPrefs.setEndpointUsername(Intrinsics.stringPlus(appPrefs.getUsername(), "|" + "endpoint"));
    }

    /**
     * Resets the endpoint username, the endpoint id and the arrival-date preferences to empty or
     * false; unregisterEndpointIfChanged calls it before unregistering the endpoint.
     */
    private final void clearSessionPreferences() {
        this.userPreferences.setEndpointUsername("");
        this.userPreferences.setArrivalDateSelected("");
        this.userPreferences.setArrivalDate("");
        this.userPreferences.setArrivalDateSent(false);
        this.userPreferences.setEndPointId("");
        this.userPreferences.setArrivalYear("");
        this.userPreferences.setArrivalDontShowButtonClicked(false);
    }

    // Reloads the user's orders and flags whether any of them has status 1.
    public final Object loadOrders(boolean refresh) {
        Object result;
        // Any exception thrown while building the request is swallowed, including from the checks
        // on a missing token or username. The method then returns Unit.INSTANCE instead of the
        // subscription.
        try {
            // The fixed request arguments are passed unchanged on every call; only refresh, the
            // token and the username vary.
            CompositeDisposable disposables = this.disposables;
            OrderRepository orderRepository = this.orderUseCase;
            String token = this.userPreferences.getToken();
            Intrinsics.checkNotNull(token);
            String username = this.userPreferences.getUsername();
            Intrinsics.checkNotNull(username);
            // The list is mapped on the io thread by MainViewModel$a and, with no observeOn,
            // delivered there too, hence postValue below instead of setValue.
            result = disposables.add(orderRepository.getOrders(refresh, "", "Android", token, 2, "1", username, "EN").subscribeOn(Schedulers.io()).map(MainViewModel$a.INSTANCE).subscribe(new Consumer<List<OrderDetails>>() {
                @Override
                public final void accept(List<OrderDetails> list) {
                    // Cleared first so the stored list reflects only this response; each order
                    // with status 1 then appends its id and a comma, e.g. ids 7 (status 1), 8
                    // (status 2) and 9 (status 1) give 7,9, and post true.
                    MainViewModel.this.userPreferences.setActiveOrderIds("");
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    Iterator<OrderDetails> iterator = list.iterator();
                    boolean found = false;
                    while (iterator.hasNext()) {
                        OrderDetails order = iterator.next();
                        Integer status = order.getStatus();
                        // A null status counts as not active.
                        if (status == null || status.intValue() != 1) {
                            continue;
                        }
                        AppPreferences preferences = MainViewModel.this.userPreferences;
                        preferences.setActiveOrderIds(Intrinsics.stringPlus(preferences.getActiveOrderIds(), String.valueOf(order.getId()) + ","));
                        String activeOrderIds = MainViewModel.this.userPreferences.getActiveOrderIds();
                        Intrinsics.checkNotNull(activeOrderIds);
                        // Logs the growing list after each append.
                        Log.i("userPref", activeOrderIds);
                        found = true;
                    }
                    // Posts false when the list is empty or no order has status 1.
                    MainViewModel.this.getOrderHasNotification().postValue(found);
                }
            }, MainViewModel$c.INSTANCE));
        } catch (Exception e) {
            result = Unit.INSTANCE;
        }
        return result;
    }

    public final LiveData<OrderNotification> getSocketNotify() {
        return this.socketNotify;
    }

    public final LiveData<NotifyState> getSocketSnapshot() {
        return this.socketSnapshot;
    }

    public final MutableLiveData<String> getUserFirstName() {
        return this.userFirstName;
    }

    public final String getVisibleFragment() {
        return this.userPreferences.getVisibleFragment();
    }

    /**
     * True only when the stored endpoint id is neither null nor empty.
     */
    public final boolean hasEndpoint() {
        String endPointId = this.userPreferences.getEndPointId();
        return (endPointId == null || endPointId.length() == 0 ? 1 : 0) == 0;
    }

    public final MutableLiveData<Boolean> getLogoutInProgress() {
        return this.logoutInProgress;
    }

    public final MutableLiveData<Boolean> getLoggedInState() {
        return this.loggedInState;
    }

    /**
     * Status 0 marks logout in progress; status 1 clears the flag and hands the response's order
     * id to setPendingOrder; any other status is ignored. The response arrives on an io thread,
     * hence postValue.
     */
    public final void logout() {
        this.disposables.add(this.logoutUseCase.logout().subscribeOn(Schedulers.io()).subscribe(new Consumer<ArrivalDateResponse>() {
            @Override
            public final void accept(ArrivalDateResponse arrivalDateResponse) {
                int status = arrivalDateResponse.getStatus();
                if (status != 0) {
                    if (status == 1) {
                        MainViewModel.this.getLogoutInProgress().postValue(Boolean.FALSE);
                        MainViewModel.this.setPendingOrder(arrivalDateResponse.getOrderId());
                        return;
                    }
                    return;
                }
                MainViewModel.this.getLogoutInProgress().postValue(Boolean.TRUE);
            }
        }, MainViewModel$e.INSTANCE));
    }

    public final void setPendingOrder(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
    }

    /**
     * Registers the token on an io thread; MainViewModel$f handles the response and
     * MainViewModel$g drops errors.
     */
    public final void registerPushToken(String str) {
        Intrinsics.checkNotNullParameter(str, "token");
        this.disposables.add(this.pushTokenUseCase.registerPushToken(str).subscribeOn(Schedulers.io()).subscribe(MainViewModel$f.INSTANCE, MainViewModel$g.INSTANCE));
    }

    public final void resetRetryCount() {
        // Stores 0 unless the current value is exactly 1, which is kept; e.g. 3 becomes 0.
        if (this.userPreferences.getWasDenyLocationClicked() != 1) {
            this.userPreferences.setWasDenyLocationClicked(0);
        }
    }

    public final void incrementRetryCount() {
        // Any value of 0 or below restarts at 1; a positive value grows by one, e.g. 2 becomes 3.
        int wasDenyLocationClicked = this.userPreferences.getWasDenyLocationClicked();
        int count = 1;
        if (wasDenyLocationClicked > 0) {
            count = 1 + this.userPreferences.getWasDenyLocationClicked();
        }
        this.userPreferences.setWasDenyLocationClicked(count);
    }

    @Override
    protected void onCleared() {
        // Disposing before super.onCleared stops pending io callbacks from posting into LiveData
        // of a cleared view model.
        this.disposables.dispose();
        super.onCleared();
    }

    public final int getRetryCount() {
        return this.userPreferences.getWasDenyLocationClicked();
    }

    public final MutableLiveData<Boolean> getOrderHasNotification() {
        return this.orderHasNotification;
    }

    public final boolean isLoggedIn() {
        return this.userPreferences.isUserLoggedIn();
    }

    public final boolean isNotificationIconVisible() {
        return this.userPreferences.isNotificationIconVisible();
    }

    public final void refreshSession() {
        // Asks the order and notification repositories to refresh, in that order.
        this.orderUseCase.refresh();
        this.notificationUseCase.refresh();
    }

    /**
     * Unregisters the MobileKeys endpoint when the stored endpoint username no longer matches the
     * username, a pipe and the endpoint id; nothing happens if either the stored endpoint username
     * or the username is null or empty.
     */
    public final void unregisterEndpointIfChanged(MobileKeys mobileKeys, MobileKeysCallback mobileKeysCallback) {
        boolean isEndpointEmpty;
        boolean isUsernameEmpty;
        Intrinsics.checkNotNullParameter(mobileKeys, "mobileKeys");
        Intrinsics.checkNotNullParameter(mobileKeysCallback, "mobileKeysCallback");
        String endpointUsername = this.userPreferences.getEndpointUsername();
        if (endpointUsername == null || endpointUsername.length() == 0) {
            isEndpointEmpty = true;
        } else {
            isEndpointEmpty = false;
        }
        if (!isEndpointEmpty) {
            String username = this.userPreferences.getUsername();
            if (username == null || username.length() == 0) {
                isUsernameEmpty = true;
            } else {
                isUsernameEmpty = false;
            }
            // The expected value is rebuilt with plain concatenation, e.g. u1|42; a stored u0|42
            // after the username changes to u1 fails the match and triggers the reset.
            if (!isUsernameEmpty && !Intrinsics.areEqual(this.userPreferences.getUsername() + "|" + this.userPreferences.getEndPointId(), this.userPreferences.getEndpointUsername())) {
                // Session preferences are cleared before unregisterEndpoint is called, so they are
                // already reset whenever the callback runs.
                clearSessionPreferences();
                mobileKeys.unregisterEndpoint(mobileKeysCallback);
            }
        }
    }

    public final LiveData<OrderNotifyInfo> getSocketMessages() {
        return this.socketMessages;
    }
}
