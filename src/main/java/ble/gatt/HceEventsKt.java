/*
 * Static factories for HceConnectionEvent values, each built around a new HceReader.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ReaderConnectionEventType;
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;
import com.assaabloy.mobilekeys.api.hce.HceConnectionEvent;

public final class HceEventsKt {

	public static final HceConnectionEvent closedEvent(int reason)
	{
		return new HceConnectionEvent(new HceReader(), ReaderConnectionEventType.CLOSED, reason, ReaderConnectionInfoType.INFO_NO_INFO);
	}

	public static final HceConnectionEvent openedEvent() {
		// Opened and info events pass -1 as the reason; only closedEvent takes a reason from the
		// caller.
		return new HceConnectionEvent(new HceReader(), ReaderConnectionEventType.OPENED, -1, ReaderConnectionInfoType.INFO_NO_INFO);
	}

	public static final HceConnectionEvent infoEvent(ReaderConnectionInfoType type) {
		// Only this factory lets the caller choose the info type; the others use INFO_NO_INFO.
		return new HceConnectionEvent(new HceReader(), ReaderConnectionEventType.INFO, -1, type);
	}

}
