package uno.intersoft.parkplaza.presentation.main;

import l.a.s.e_2;

import uno.intersoft.parkplaza.network.response.ArrivalDateResponse;

/**
 * Success handler for registerPushToken. Only status 1 logs, and every other status is ignored.
 */
final class MainViewModel$f<T> implements e_2<ArrivalDateResponse> {
    public static final MainViewModel$f INSTANCE = new MainViewModel$f<>();

    @Override
    public final void f(ArrivalDateResponse arrivalDateResponse) {
        if (arrivalDateResponse.getStatus() == 1) {
            s.a.a.d("hehe");
        }
    }
}
