package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.SignalFilterCreator;

import kotlin.jvm.internal.Intrinsics;

public final class FilteredReaderFactory extends AbstractDeviceRegistry<Reader> {
  private final SignalFilterCreator signalFilterCreator;

  public FilteredReaderFactory(
      ScanParameters handler,
      GattHandler sink,
      DeviceListener store,
          BluetoothModeHandler btAdapter,
      SignalFilterCreator signalFilterCreator) {
    super(handler, sink, store, btAdapter);
    Intrinsics.checkParameterIsNotNull(handler, StringDecoder.decodeWithSeed("",'.', 'g', '\u0002'));
    Intrinsics.checkParameterIsNotNull(sink, StringDecoder.decodeWithSeed("",'\u0084', '"', '\u0002'));
    Intrinsics.checkParameterIsNotNull(store, StringDecoder.decode("",'\u00b5', '\u0002'));
    Intrinsics.checkParameterIsNotNull(btAdapter, StringDecoder.decode("",'J', '\u0004'));
    Intrinsics.checkParameterIsNotNull(signalFilterCreator, StringDecoder.decode("",'\u00a4', '\u0002'));
    this.signalFilterCreator = signalFilterCreator;
  }




  @Override
  public final Reader onDeviceAdded(Reader reader) {
    Intrinsics.checkParameterIsNotNull(reader, StringDecoder.decodeWithSeed("",'\u00d7', '\u00a4', '\0'));
    ScannedReader scannedReader = ((ReaderAddress)reader).getScannedReader();
    Intrinsics.checkExpressionValueIsNotNull(scannedReader, StringDecoder.decodeWithSeed("",'\u00bb', 'O', '\u0002'));
    return scannedReader;
  }

  @Override
  public final ReaderAddress createDevice(String address, AdvertisementInfo metadata) {
    Intrinsics.checkParameterIsNotNull(address, StringDecoder.decode("",'\u0007', '\u0001'));
    Intrinsics.checkParameterIsNotNull(metadata, StringDecoder.decode("",'\u000e', '\u0003'));
    return new ReaderAddress( address, metadata.getIdentifier(),metadata
            , this.signalFilterCreator.createFilter(address));
  }
}
