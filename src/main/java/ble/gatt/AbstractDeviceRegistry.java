package ble.gatt;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for device registries.
 *
 */
public abstract class AbstractDeviceRegistry<T extends BleDevice> {
	private final NonEmptyMapTimer<T> deviceStore;
	private final Map<String, T> devices;
	private final BluetoothModeHandler callback;
	private final ScanParameters settings;
	private final AdvertisementParser vendorData;
	private final Logger logger;
	private int newDeviceCount;
	private final DeviceListener listener;
	private final TimedQueue<?> cleaner;

	public AbstractDeviceRegistry(final ScanParameters settings, final GattHandler gattHandler, final DeviceListener listener, final BluetoothModeHandler callback) {
		Intrinsics.checkParameterIsNotNull(settings, StringDecoder.decode("", '_', '\0'));
		Intrinsics.checkParameterIsNotNull(gattHandler, StringDecoder.decode("", '\u00f6', '\u0001'));
		Intrinsics.checkParameterIsNotNull(listener, StringDecoder.decodeWithKey("", '/', '\u00bb', '\u0001'));
		Intrinsics.checkParameterIsNotNull(callback, StringDecoder.decodeWithKey("", '\b', '^', '\u0002'));
		this.settings = settings;
		this.listener = listener;
		this.callback = callback;
		this.logger = LoggerFactory.getLogger(AbstractDeviceRegistry.class);
		this.devices = Collections.synchronizedMap(new LinkedHashMap<>());
		this.deviceStore = new NonEmptyMapTimer<>(this.devices, new TickFunctionRef(this));
		this.cleaner = new TimedQueue<>(gattHandler, this.deviceStore, settings.scanCleanupInterval());
		this.vendorData = new AdvertisementParser(settings.defaultAdvertisementVendorData());
	}

	// Static accessors for private state.
	public static final BluetoothModeHandler getCallback(final AbstractDeviceRegistry registry) {
		return registry.callback;
	}

	public static final int getNewDeviceCount(final AbstractDeviceRegistry registry) {
		return registry.newDeviceCount;
	}

	public static final Logger getLogger(final AbstractDeviceRegistry registry) {
		return registry.logger;
	}

	public static final void setNewDeviceCount(final AbstractDeviceRegistry registry, final int newDeviceCount) {
		registry.newDeviceCount = newDeviceCount;
	}

	public static final DeviceListener getListener(final AbstractDeviceRegistry registry) {
		return registry.listener;
	}

	public abstract T createDevice(String address, AdvertisementInfo ad);

	public abstract T onDeviceAdded(T device);

	private boolean hasDevices() {
		return !this.devices.isEmpty();
	}

	private List<T> getSortedDevices() {
		return CollectionsKt.sortedWith(this.devices.values(), new RssiComparator<>());
	}

	public final List<T> getDevices() {
		return this.getSortedDevices();
	}

	public void pauseCleanup() {
		this.cleaner.pause();
	}

	private void cancelCleanup() {
		this.cleaner.cancel();
	}

	public final T processScanResult(final ScanNotifier scanResult) {
		Intrinsics.checkParameterIsNotNull(scanResult, StringDecoder.decode("", '\u00e0', '\u0001'));
		boolean isNew = true;
		boolean notify = false;
		final boolean hadNoDevices = !this.hasDevices();
		final String address = scanResult.getAddress();
		final AdvertisementInfo vendor = this.vendorData.parseAdvertisement(scanResult.getScanRecord());
		final Map<String, T> pendingAdds = this.devices;
		Intrinsics.checkExpressionValueIsNotNull(pendingAdds, StringDecoder.decodeWithKey("", '\u007f', '\u001e', '\u0002'));
		BleDevice device = (T) pendingAdds.get(address);
		if (device == null) {
			final String address2 = address;
			Intrinsics.checkExpressionValueIsNotNull(address2, StringDecoder.decode("", '\u008c', '\0'));
			final AdvertisementInfo advertisement = vendor;
			Intrinsics.checkExpressionValueIsNotNull(advertisement, StringDecoder.decode("", '\u00f6', '\0'));
			device = this.createDevice(address2, advertisement);
			final BleDevice bleDevice = device;
			final ConnectionSettings2 connectionSettings = bleDevice.getAdvertisement().getConnectionSettings();
			Intrinsics.checkExpressionValueIsNotNull(connectionSettings, StringDecoder.decode("", 'K', '\u0005'));
			notify = connectionSettings.isEnabled() && ++this.newDeviceCount == 1;
			pendingAdds.put(address, (T) device);
		} else {
			isNew = false;
		}
		final BleDevice bleDevice = device;
		bleDevice.updateFrom(scanResult, vendor, this.settings.rssiSensitivity());
		if (hadNoDevices) {
			this.callback.onReadersInRange();
		}
		if (notify) {
			this.callback.onFirstEnabledDeviceFound();
		}
		Intrinsics.checkExpressionValueIsNotNull(bleDevice, StringDecoder.decode("", '\t', '\u0005'));
		final T onDeviceAdded = this.onDeviceAdded((T) bleDevice);
		if (isNew) {
			this.listener.onReaderAppeared(onDeviceAdded);
		} else {
			this.listener.onReaderUpdated(onDeviceAdded);
		}
		return onDeviceAdded;
	}

	public final void removeExpiredDevices(final long fixedTimestamp) {
		final boolean hadDevices = this.hasDevices();
		final long scanTimeout = fixedTimestamp - this.settings.scanTimeout();
		CollectionsKt.removeAll(this.devices.entrySet(), new ExpiredEntryPredicate(this, scanTimeout));
		if (!this.hasDevices() && hadDevices) {
			this.callback.onNoReadersInRange();
		}
	}

	public void clearDevices() {
		this.devices.clear();
		this.newDeviceCount = 0;
	}

	public void stop() {
		this.cleaner.pause();
		this.cancelCleanup();
	}

	public void startTracking() {
		this.cleaner.start();
	}

	public final T findDeviceByAddress(final String address) {
		Intrinsics.checkParameterIsNotNull(address, StringDecoder.decode("", '\u0097', '\0'));
		for (final T device : this.devices.values()) {
			if (StringsKt.equals(device.address(), address, true)) {
				return device;
			}
		}
		return null;
	}
}
