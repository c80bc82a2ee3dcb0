/*
 * Loads the country list through CountryUseCase and publishes it as a Resource in the countries
 * LiveData, which goes to loading and then to success or error. Each load subscription is held in
 * a CompositeDisposable that onCleared disposes. Clicking a country logs an analytics event and
 * navigates to its company list. Two further methods write screen and company state to
 * AppPreferences.
 */
package uno.intersoft.parkplaza.presentation.main.countrylist;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.ktx.FirebaseKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.model.CountryResponse;
import uno.intersoft.parkplaza.domain.usecase.CountryUseCase;
import uno.intersoft.parkplaza.ui.model.Country;
import uno.intersoft.parkplaza.ui.model.CountryMapper;
import uno.intersoft.presentation.Resource;
import uno.intersoft.presentation.base.BaseViewModel;
import uno.intersoft.presentation.extensions.LiveDataUtils;
import uno.intersoft.presentation.util.TextTransforms;

public final class CountryListViewModel extends BaseViewModel {

    private final CountryUseCase countryUseCase;
    private final AppPreferences userPreferences;

    private final MutableLiveData<Resource<List<Country>>> countries = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CountryListViewModel(@NotNull final CountryUseCase countryUseCase,
                @NotNull final AppPreferences userPreferences) {
        super();

        this.countryUseCase = countryUseCase;
        this.userPreferences = userPreferences;
    }

    @Override
    protected void onCleared() {
        // Disposing before super.onCleared stops an in-flight load from writing into countries
        // after the view model is cleared.
        disposables.dispose();
        super.onCleared();
    }

    @NotNull
    public final MutableLiveData<Resource<List<Country>>> getCountries() {
        return countries;
    }

    /**
     * Each call adds a new subscription, and earlier ones are not cancelled. The result is
     * whatever disposables.add returns.
     */
    public final boolean loadCountries(final boolean forceRefresh) {
        // The chain runs in this order: doOnSubscribe marks countries as loading, subscribeOn
        // moves the use case's work to the io scheduler, map turns the CountryResponse list into
        // Country items, and subscribe routes the result to setSuccess or the error message to
        // setError. After onCleared has disposed the container, CompositeDisposable.add disposes
        // the new subscription at once and returns false.
        return disposables.add(countryUseCase.getCountries(forceRefresh)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        LiveDataUtils.setLoading(getCountries());
                    }
                })
                .subscribeOn(Schedulers.io())
                .map(CountryListMapper.instance)
                .subscribe(new Consumer<List<Country>>() {
                    @Override
                    public final void accept(List<Country> it) {
                        LiveDataUtils.setSuccess(getCountries(), it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // getMessage may be null, so the error Resource can carry no text.
                        LiveDataUtils.setError(getCountries(), it.getMessage());
                    }
                }));
    }

    public final void refresh() {
        loadCountries(false);
    }

    public final void onCountryClicked(@NotNull final Country countryItem) {
        // The event name is COU_ followed by the slug of the country name, logged with no
        // parameters. Navigation then receives the country's id and name as arguments.
        FirebaseAnalytics.getInstance(FirebaseKt.getApp(Firebase.INSTANCE).getApplicationContext())
                .logEvent("COU_" + TextTransforms.Companion.toSlug(countryItem.getName()), null);
        navigate(CountryListFragmentDirections.companion.actionToCompanyList(countryItem.getId(), countryItem.getName()));
    }

    public final void clearCountry() {
        userPreferences.setCompanyId("");
    }

    public final void saveLastScreen() {
        userPreferences.setVisibleFragment("countryListFragment");
    }

    /**
     * A stateless mapper shared through instance. Its unchecked cast in apply only checks that the
     * input is a List, not the element types.
     */
    static final class CountryListMapper<T, R> implements Function {
        public static final CountryListMapper instance = new CountryListMapper<>();

        @Override
        public Object apply(Object obj) {
            return toCountryItems((List<CountryResponse>) obj);
        }

        public final List<Country> toCountryItems(@NotNull final List<CountryResponse> it) {
            return CountryMapper.toCountries(it);
        }
    }
}
