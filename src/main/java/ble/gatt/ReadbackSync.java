package ble.gatt;

import com.assaabloy.mobilekeys.api.MobileKey;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadbackSync {
   private static final Logger LOG = LoggerFactory.getLogger(ReadbackSync.class);
   private final MobileKeyContext store;

   public ReadbackSync(MobileKeyContext store) {
      this.store = store;
   }

   private void sendReadbacks(List<MobileKey> keys) {
      Iterator<MobileKey> iterator = keys.iterator();

      while(iterator.hasNext()) {
         MobileKey key = iterator.next();

         try {
            String readbackUrl = key.getReadbackURL();
            if (readbackUrl != null && readbackUrl.length() > 0) {
               MobileKeyContext context = this.store;
               String externalId = key.getExternalId();
               String identifier = key.getIdentifier().value();
               (new ReadbackProcessor(context, externalId, identifier)).processReadback(readbackUrl);
            }
         } catch (Exception e) {
            // The failure message is built but not reported.
            (new StringBuilder(StringDecoder.decode("", 'j', '\u0001'))).append(key.getIdentifier().value());
         }
      }

   }

   public synchronized void syncReadbacks() {
      try {
         List keys = (new KeyListLoader(this.store)).loadKeys();
         this.sendReadbacks(keys);
      } catch (Exception e) {
         // Sync failures are ignored.
      }

   }
}
