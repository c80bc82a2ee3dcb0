package uno.intersoft.parkplaza.presentation.main;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import uno.intersoft.parkplaza.domain.entity.OrderEntity;
import uno.intersoft.parkplaza.model.ui.OrderDetails;
import uno.intersoft.parkplaza.model.ui.OrderMapper;

/**
 * Maps the raw order list to OrderDetails for loadOrders. The raw cast in the first method
 * lets it serve as the untyped mapper.
 */
final class MainViewModel$a<T, R> implements Function {
    public static final MainViewModel$a INSTANCE = new MainViewModel$a<>();

    @Override
    public Object apply(Object obj) {
        return mapToOrderDetails((List) obj);
    }

    public final List<OrderDetails> mapToOrderDetails(List<OrderEntity> list) {
        // The list must not be null.
        Intrinsics.checkNotNullParameter(list, "it");
        return OrderMapper.toOrderDetailsList(list);
    }
}
