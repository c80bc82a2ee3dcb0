package uno.intersoft.parkplaza.presentation.main;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import uno.intersoft.parkplaza.domain.entity.OrderResponse;
import uno.intersoft.parkplaza.ui.model.OrderDetails;
import uno.intersoft.parkplaza.ui.model.OrderMapper;

/**
 * Maps the raw order list to OrderDetails for fetchEndpoints. The raw cast in the first method
 * lets it serve as the untyped mapper.
 */
final class MainViewModel$a<T, R> implements Function {
    public static final MainViewModel$a INSTANCE = new MainViewModel$a<>();

    @Override
    public Object apply(Object obj) {
        return mapToEndpoints((List) obj);
    }

    public final List<OrderDetails> mapToEndpoints(List<OrderResponse> list) {
        // The list must not be null.
        Intrinsics.checkNotNullParameter(list, "it");
        return OrderMapper.toDetails(list);
    }
}
