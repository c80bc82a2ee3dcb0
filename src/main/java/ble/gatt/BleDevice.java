/*
 * Tracks one scanned device's latest advertisement and a smoothed signal strength, and derives
 * from it whether the device is moving towards or away. updateFrom replaces the advertisement and
 * name, then feeds the raw RSSI through filterRssi into the RssiFilter. updateMovement compares
 * the filtered value with a stored reference reading. Equality and hashing use only the address.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.Device;
import com.assaabloy.mobilekeys.api.ble.Movement;
import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.assaabloy.mobilekeys.api.ble.filter.AmnesiacArmaSignalFilter;
import com.assaabloy.mobilekeys.api.ble.filter.SignalFilter;

public class BleDevice extends Device {
	private boolean flagged = false;
	private static final int MOVEMENT_THRESHOLD = 15;
	private Movement movement;
	private int lastRssi;
	public AdvertisementInfo advertisement;
	private final RssiFilter rssiFilter;

	/**
	 * Uses a default AmnesiacArmaSignalFilter so callers need not supply one.
	 */
	public BleDevice(final String uuid, final String address, final AdvertisementInfo advertisement) {
		this(uuid, address, advertisement, new AmnesiacArmaSignalFilter(0.6, 2000L));
	}

	public BleDevice(final String uuid, final String address, final AdvertisementInfo advertisement, final SignalFilter signalFilter) {
		super(uuid, address);
		this.movement = Movement.STATIC;
		// Integer.MIN_VALUE makes the first filtered sample always exceed the threshold: -60 minus
		// MIN_VALUE is 2147483588, which still fits in an int, so movement becomes TOWARDS.
		this.lastRssi = Integer.MIN_VALUE;
		this.advertisement = advertisement;
		this.rssiFilter = new RssiFilter(signalFilter);
	}

	public boolean isFlagged() {
		return this.flagged;
	}

	public void updateFrom(final ScanNotifier scanResult, final AdvertisementInfo advertisement, final RssiSensitivity rssiSensitivity) {
		final int rssi = scanResult.getRssi();
		final long timestamp = scanResult.getTimestamp();
		this.advertisement = advertisement;
		super.setName(advertisement.getDeviceName());
		this.filterRssi(rssi, timestamp, rssiSensitivity);
	}

	public Movement getMovement() {
		return this.movement;
	}

	/**
	 * The reference reading moves only when the change passes 15. From -70, a filtered -50 gives
	 * 20, so TOWARDS and the reference becomes -50. A later -60 gives -10, so STATIC and the
	 * reference stays -50, which lets slow drift build up until it crosses the threshold.
	 */
	private void updateMovement(final int lastRssi) {
		final int n = lastRssi - this.lastRssi;
		if (n > MOVEMENT_THRESHOLD) {
			this.movement = Movement.TOWARDS;
			this.lastRssi = lastRssi;
		} else if (n < -MOVEMENT_THRESHOLD) {
			this.movement = Movement.AWAY;
			this.lastRssi = lastRssi;
		} else {
			this.movement = Movement.STATIC;
		}
	}

	public void filterRssi(final int rssi, final long fixedTimestamp, final RssiSensitivity rssiSensitivity) {
		// Zero or positive readings are dropped, so they change neither the filter nor the
		// movement.
		if (rssi < 0) {
			this.rssiFilter.addSample(rssi, fixedTimestamp, rssiSensitivity);
			this.updateMovement(this.rssiFilter.getFilteredRssi());
		}
	}

	public RssiFilter getRssiFilter() {
		return this.rssiFilter;
	}

	/**
	 * Once set, the flag is never cleared by this class.
	 */
	public void setFlagged() {
		this.flagged = true;
	}

	public AdvertisementInfo getAdvertisement() {
		return this.advertisement;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof BleDevice)) {
			return false;
		}
		final BleDevice bleDevice = (BleDevice) o;
		// Case-sensitive match on address, which keeps equals consistent with hashCode.
		return super.address().equals(bleDevice.address());
	}

	@Override
	public int hashCode() {
		return super.address().hashCode();
	}
}
