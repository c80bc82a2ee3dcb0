/*
 * Success handler for MainViewModel.registerPushToken: it calls s.a.a.d with a fixed string only
 * when the response status is 1, otherwise nothing.
 */
package uno.intersoft.parkplaza.presentation.main;

import io.reactivex.functions.Consumer;

import uno.intersoft.parkplaza.network.response.ArrivalDateResponse;

final class MainViewModel$f<T> implements Consumer<ArrivalDateResponse> {
    public static final MainViewModel$f INSTANCE = new MainViewModel$f<>();

    @Override
    public final void accept(ArrivalDateResponse arrivalDateResponse) {
        if (arrivalDateResponse.getStatus() == 1) {
            s.a.a.d("hehe");
        }
    }
}
