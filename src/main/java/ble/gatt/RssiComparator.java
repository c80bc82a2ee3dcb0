package ble.gatt;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

// Orders devices by filtered RSSI, strongest first.
public final class RssiComparator<T> implements Comparator<T> {
	@Override
	public final int compare(final T t1, final T t2) {
		Intrinsics.checkExpressionValueIsNotNull(t2, StringDecoder.decode("", 'n', '\u0003'));
		final Integer secondRssi = ((BleDevice) t2).getRssiFilter().getFilteredRssi();
		Intrinsics.checkExpressionValueIsNotNull(t1, StringDecoder.decode("", '\u00ce', '\u0004'));
		return ComparisonsKt.compareValues(secondRssi, ((BleDevice) t1).getRssiFilter().getFilteredRssi());
	}
}
