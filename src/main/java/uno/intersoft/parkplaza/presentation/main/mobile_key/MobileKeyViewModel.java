/*
 * Drives the mobile key arrival flow. It formats an arrival date and sends it through
 * UpdateArrivalDateUseCase, records in AppPreferences whether the date was sent, and reports the
 * outcome through the loading and keySaved LiveData. The send callbacks use postValue, which may
 * be called from any thread. Stored preferences also feed the pickers: findSelectedDateIndex
 * matches the saved date against a list of dates, and the hour and minute getters parse the
 * dateIndex|hour|minute string that saveTime writes.
 */
package uno.intersoft.parkplaza.presentation.main.mobile_key;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import uno.intersoft.parkplaza.data.repository.AppPreferences;
import uno.intersoft.parkplaza.domain.usecase.UpdateArrivalDateUseCase;
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse;
import uno.intersoft.presentation.base.BaseViewModel;
import uno.intersoft.presentation.util.DateFormatter;

public final class MobileKeyViewModel extends BaseViewModel {

    private final SavedStateHandle savedStateHandle;
    private final AppPreferences userPreferences;
    private final UpdateArrivalDateUseCase updateArrivalDateUseCase;

    /**
     * Holds the last date string built by formatArrivalDate, and stays null until setArrivalDate
     * first runs.
     */
    private String selectedDate;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<Boolean> keySaved = new MutableLiveData<>();

    public MobileKeyViewModel(@NotNull final SavedStateHandle handle,
                              @NotNull final AppPreferences userPreferences,
                              @NotNull final UpdateArrivalDateUseCase updateArrivalDateUseCase) {
        super();

        savedStateHandle = handle;
        this.userPreferences = userPreferences;
        this.updateArrivalDateUseCase = updateArrivalDateUseCase;
    }

    /**
     * Also stores the result in selectedDate. setArrivalDate's status-0 branch later persists that
     * value.
     */
    private final String formatArrivalDate(final Date date) {
        selectedDate = DateFormatter.Companion.format(date);
        return selectedDate;
    }

    public final void setHourSelectedPosition(final int position) {
        savedStateHandle.set("hourSelectedPosition", position);
    }

    public final void setMinuteSelectedPosition(final int position) {
        savedStateHandle.set("minuteSelectedPosition", position);
    }

    /**
     * Returns the index in listDates of the first date on the same day as the saved arrival date.
     * It returns 0 when nothing is saved, or when the walk reaches a date later than the saved one
     * before finding a same-day match. With dates day 1 00:00, day 2 00:00 and day 3 00:00 and a
     * saved day 2 10:00: day 1 is neither later nor the same day, and day 2 is not later but is
     * the same day, so the result is 1. indexOf returns the first equal element, so duplicates
     * resolve to their first position.
     */
    @SuppressLint("SimpleDateFormat")
    public final int findSelectedDateIndex(@NotNull final List<? extends Date> listDates) {
        try {
            // parse throws ParseException when the stored text does not start in this pattern.
            var format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date arrivalDate = null;

            var wasSavedBefore = !isDateEmpty();
            if (wasSavedBefore) {
                arrivalDate = format.parse(userPreferences.getArrivalDate());
            }

            wasSavedBefore = !isDateEmpty();
            if (wasSavedBefore) {
                for (final var item : listDates) {
                    if (item.after(arrivalDate)) {
                        return 0;
                    }

                    if (DateFormatter.Companion.isSameDay(item, arrivalDate)) {
                        return listDates.indexOf(item);
                    }
                }
            }

            return 0;
        } catch (ParseException e) {
            // sneakyThrow never returns. The throw keyword only lets the compiler see that this
            // path ends, and the ParseException leaves the method unwrapped.
            throw sneakyThrow(e);
        }
    }

    public final void saveTime(final int dateIndex, final int hour, final int minute) {
        // Writes the same dateIndex|hour|minute format that getSelectedHour and getSelectedMinute
        // read back.
        userPreferences.setArrivalDateSelected(dateIndex + "|" + hour + "|" + minute);
    }

    /**
     * Sends date as given without storing it in preferences. Status 0 marks it sent and posts
     * loading true. Status 1 and any error mark it sent and post keySaved true only when an
     * arrival date is already stored; otherwise they mark it unsent and post loading false. Any
     * other status changes nothing.
     */
    public final void updateArrivalDate(final String date) {
        disposables.add(updateArrivalDateUseCase.execute(date)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ArrivalDateResponse>() {
                    @Override
                    public final void accept(ArrivalDateResponse response) {
                        switch (response.getStatus()) {
                            case 0: {
                                getPreferences(MobileKeyViewModel.this).setArrivalDateSent(true);
                                getLoading().postValue(true);
                                break;
                            }
                            case 1: {
                                if (!isDateEmpty()) {
                                    getKeySaved().postValue(true);
                                    getPreferences(MobileKeyViewModel.this).setArrivalDateSent(true);
                                    getLoading().postValue(true);
                                } else {
                                    getPreferences(MobileKeyViewModel.this).setArrivalDateSent(false);
                                    getLoading().postValue(false);
                                }
                                break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        if (!isDateEmpty()) {
                            getKeySaved().postValue(true);
                            getPreferences(MobileKeyViewModel.this).setArrivalDateSent(true);
                            getLoading().postValue(true);
                        } else {
                            getPreferences(MobileKeyViewModel.this).setArrivalDateSent(false);
                            getLoading().postValue(false);
                        }
                    }
                }));
    }

    public final void setArrivalDate(@NotNull final Date arrivalDate) {
        // Formats first so that the same string is both sent and, on status 0, saved as the
        // arrival date. The callbacks use this local copy, not the field, and status 1 and errors
        // behave as in updateArrivalDate.
        final String selectedDate = formatArrivalDate(arrivalDate);
        disposables.add(updateArrivalDateUseCase.execute(selectedDate)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ArrivalDateResponse>() {
                    @Override
                    public final void accept(ArrivalDateResponse response) {
                        switch (response.getStatus()) {
                            case 0: {
                                getPreferences(MobileKeyViewModel.this).setArrivalDate(selectedDate);
                                getPreferences(MobileKeyViewModel.this).setArrivalDateSent(true);
                                getLoading().postValue(true);
                                break;
                            }
                            case 1: {
                                // This checks the date stored before this call, because status 1
                                // does not save the new one.
                                if (!isDateEmpty()) {
                                    getKeySaved().postValue(true);
                                    getPreferences(MobileKeyViewModel.this).setArrivalDateSent(true);
                                    getLoading().postValue(true);
                                } else {
                                    getPreferences(MobileKeyViewModel.this).setArrivalDateSent(false);
                                    getLoading().postValue(false);
                                }
                                break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        if (!isDateEmpty()) {
                            getKeySaved().postValue(true);
                            getPreferences(MobileKeyViewModel.this).setArrivalDateSent(true);
                            getLoading().postValue(true);
                        } else {
                            getPreferences(MobileKeyViewModel.this).setArrivalDateSent(false);
                            getLoading().postValue(false);
                        }
                    }
                }));
    }

    public final void navigateToMobileKey() {
        // Records mobileKeyFragment as the visible screen in preferences.
        userPreferences.setVisibleFragment("mobileKeyFragment");
    }

    public final void saveCurrentYear() {
        // The year is stored as a decimal string.
        userPreferences.setArrivalYear(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    }

    /**
     * Posts loading true only when a previous send was recorded and an arrival date is stored;
     * otherwise it posts nothing.
     */
    public final void notifyIfReady() {
        if (hasMobileKey() && !isDateEmpty()) {
            loading.postValue(true);
        }
    }

    public final String getSavedDate() {
        return userPreferences.getArrivalDate();
    }

    public final int getSelectedHour() {
        // 14 is the fallback when no time was saved or the saved string has fewer than three
        // parts.
        int hour = 14;

        var selected = userPreferences.getArrivalDateSelected();
        var fromEmpty = selected != null && selected.length() != 0;
        if (fromEmpty) {
            // saveTime writes dateIndex|hour|minute, so 2|9|30 splits into three parts and part 1
            // gives hour 9. A non-numeric part makes parseInt throw NumberFormatException.
            var fromTime = StringsKt.split(userPreferences.getArrivalDateSelected(), new String[]{"|"}, false, 0);
            if (fromTime.size() > 2) {
                hour = Integer.parseInt((String) fromTime.get(1));
            }
        }

        return hour;
    }

    public final int getSelectedMinute() {
        int minute = 0;

        var selected = userPreferences.getArrivalDateSelected();
        var fromEmpty = selected != null && selected.length() != 0;
        if (fromEmpty) {
            var fromTime = StringsKt.split(userPreferences.getArrivalDateSelected(), new String[]{"|"}, false, 0);
            if (fromTime.size() > 2) {
                // Reads part 2 of the same string, so 2|9|30 gives 30; the result is 0 when
                // nothing usable is saved.
                minute = Integer.parseInt((String) fromTime.get(2));
            }
        }

        return minute;
    }

    public final MutableLiveData<Boolean> getKeySaved() {
        return keySaved;
    }

    public final boolean isDateEmpty() {
        final var savedDate = userPreferences.getArrivalDate();
        // Null and empty both count as no saved date. The send callbacks, notifyIfReady and
        // findSelectedDateIndex all branch on this result.
        return savedDate == null || savedDate.length() == 0;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final boolean hasMobileKey() {
        // Reads the sent flag that the send callbacks write.
        return userPreferences.isArrivalDateSent();
    }

    public final void setDateSelectedPosition(final int position) {
        savedStateHandle.set("dateSelectedPosition", position);
    }

    /**
     * A static accessor the send callbacks use to reach this instance's preferences.
     */
    public static final AppPreferences getPreferences(final MobileKeyViewModel instance) {
        return instance.userPreferences;
    }

    public static final String getSelectedDate(final MobileKeyViewModel instance) {
        return instance.selectedDate;
    }

    // Rethrows a checked exception without declaring it on the caller.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
