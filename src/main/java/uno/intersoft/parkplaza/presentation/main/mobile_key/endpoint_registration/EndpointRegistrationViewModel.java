/*
 * Looks up the device's mobile-key endpoint status and starts endpoint setup with an invitation
 * code. fetchEndpoint runs the status request on the io scheduler. Status 0 saves the endpoint id
 * and invitation code to preferences and publishes the code through invitationCode. Status 1 or an
 * error publishes false through loading. setupEndpoint hands a code, a callback and the shared
 * setupConfiguration to the mobile-keys object the navigator supplies, and its outcome arrives
 * through that callback rather than through this model. Pending requests are held in disposables
 * until onCleared.
 */
package uno.intersoft.parkplaza.presentation.main.mobile_key.endpoint_registration;

import androidx.lifecycle.MutableLiveData;

import com.assaabloy.mobilekeys.api.EndpointSetupConfiguration;
import com.assaabloy.mobilekeys.api.MobileKeysCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import uno.intersoft.parkplaza.api.response.EndpointStatus;
import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.MobileKeyUseCase;
import uno.intersoft.parkplaza.presentation.main.mobile_key.MobileKeyNavigator;
import uno.intersoft.presentation.base.BaseViewModel;

public final class EndpointRegistrationViewModel extends BaseViewModel {

    private final MobileKeyUseCase mobileKeyUseCase;
    private final AppPreferences userPreferences;
    private final MutableLiveData<String> invitationCode;
    private final MutableLiveData<Boolean> loading;
    private final CompositeDisposable disposables;
    /**
     * Built once in the constructor with no builder options set, and reused for every
     * setupEndpoint call.
     */
    private final EndpointSetupConfiguration setupConfiguration;

    public EndpointRegistrationViewModel(AppPreferences userPreferences, MobileKeyUseCase mobileKeyUseCase) {
        super();
        this.userPreferences = userPreferences;
        this.mobileKeyUseCase = mobileKeyUseCase;
        this.invitationCode = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        EndpointSetupConfiguration build = new EndpointSetupConfiguration.Builder()
                .build();
        this.setupConfiguration = build;
    }

    public final MutableLiveData<String> getInvitationCode() {
        return this.invitationCode;
    }

    public final void fetchEndpoint() {
        this.disposables.add(this.mobileKeyUseCase.fetchEndpointStatus()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<EndpointStatus>() {
                    @Override
                    public final void accept(EndpointStatus endpointStatus) {
                        int status = endpointStatus.getStatus();
                        // Status 0 carries the endpoint id and invitation code; both are stored in
                        // preferences before the code is posted to observers.
                        if (status == 0) {
                            userPreferences.setEndPointId(endpointStatus.getEndpointId());
                            userPreferences.setInvitationCode(endpointStatus.getInvitationCode());
                            invitationCode.postValue(endpointStatus.getInvitationCode());
                        } else if (status == 1) {
                            loading.postValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        loading.postValue(false);
                    }
                }));
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    @Override
    protected void onCleared() {
        // A fetch still running when the screen closes is dropped with it.
        disposables.dispose();
        super.onCleared();
    }

    /**
     * The result is reported to mobileKeysCallback, not through invitationCode or loading.
     */
    public final void setupEndpoint(MobileKeyNavigator mobileKeyNavigator, MobileKeysCallback mobileKeysCallback, String invitationCode) {
        mobileKeyNavigator.getMobileKeys().endpointSetup(mobileKeysCallback, invitationCode, this.setupConfiguration);
    }
}
