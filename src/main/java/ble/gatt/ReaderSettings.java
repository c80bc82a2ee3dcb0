package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.OpeningType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReaderSettings implements ConnectionSettings, ClientOptions {
   private final List<Integer> readerIds;
   @Override
   public final boolean autoConnect() {
      return false;
   }

   @Override
   public final int getScanRetryCount() {
      return 0;
   }

   @Override
   public final String getServiceName() {
      return StringDecoder.decode("", '\f', '\u0001');
   }

   @Override
   public final String getAdvertisedName() {
      return StringDecoder.decode("", '\u00ac', '\u0004');
   }

   @Override
   public final boolean isPairingRequired() {
      return false;
   }

   @Override
   public final Set<OpeningType> getOpeningTypes() {
      return SetsKt.setOf(OpeningType.PROXIMITY);
   }

   @Override
   public final long getScanPeriod() {
      return 1000L;
   }

   @Override
   public final int getPayloadLimit() {
      return 302;
   }

   @Override
   public final int getRssiThreshold() {
      return -65;
   }

   @Override
   public final boolean isEncryptionEnabled() {
      return true;
   }

   @Override
   public final int getRssiNear() {
      return -39;
   }

   @Override
   public final String getSessionTag() {
      return null;
   }

   @Override
   public final int getRetryLimit() {
      return 0;
   }

   @Override
   public final int getRssiFar() {
      return -65;
   }

   @Override
   public final List<Integer> getReaderIds() {
      return this.readerIds;
   }

   @Override
   public final int getRssiMin() {
      return -75;
   }

   @Override
   public final int getVersion() {
      return 2;
   }

   @Override
   public final String getAlias() {
      return null;
   }

   @Override
   public final boolean isRelayAllowed() {
      return false;
   }

   @Override
   public final String getKeyAlias() {
      return StringDecoder.decode("", '\u00ff', '\0');
   }

   @Override
   public final boolean isBackgroundEnabled() {
      return true;
   }

   @Override
   public final int getProtocolVersion() {
      return 2;
   }

   @Override
   public final String getLabel() {
      return null;
   }

   public final AdvertisementInfo createConnectionParams() {
      try {
         int rssiNear = this.getRssiNear();
         int rssiFar = this.getRssiFar();
         int rssiThreshold = this.getRssiThreshold();
         int rssiMin = this.getRssiMin();
         Set<OpeningType> openingTypes = this.getOpeningTypes();
         ConnectionSettings2 settings = new ConnectionSettings2(((byte) 1), rssiNear, rssiFar, rssiThreshold, rssiMin, false, false, false, null, null, openingTypes);
         // The UUID is produced by a static UUID method looked up by name.
         Method factoryMethod = UUID.class.getMethod(NameDecoder.decode("", '}', '\0'));
         Object[] args = new Object[0];
         Object result;
         try {
            result = factoryMethod.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         Integer index = 0;
         return new AdvertisementInfo(((UUID) result), settings, "", index);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   @Override
   public final boolean isDebugMode() {
      return false;
   }

   @Override
   public final int getApduFragmentTimeout() {
      return 100;
   }

   @Override
   public final int getApduTimeout() {
      return 500;
   }

   @Override
   public final int getConnectionPriority() {
      return 0;
   }

   @Override
   public final int getConnectionTimeout() {
      return 2000;
   }

   @Override
   public final int getDisconnectionTimeout() {
      return 5000;
   }

   @Override
   public final byte[] getEotPayload() {
      return new byte[0];
   }

   @Override
   public final int physicalFlags() {
      return 0;
   }

   @Override
   public final boolean shouldNegotiateMtu() {
      return true;
   }

   @Override
   public final int transportFlags() {
      return 0;
   }

   public ReaderSettings(List<Integer> readerIds) {
      Intrinsics.checkParameterIsNotNull(readerIds, StringDecoder.decode("", '+', '\u0001'));
      this.readerIds = readerIds;
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
