package ble.gatt;

import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.SeosApduFactory;
import com.assaabloy.seos.access.apdu.StatusWord;
import com.assaabloy.seos.access.domain.Oid;
import com.assaabloy.seos.access.domain.SeosInputStream;
import com.assaabloy.seos.access.domain.SeosObject;
import com.assaabloy.seos.access.domain.SeosTag;
import com.assaabloy.seos.access.internal.util.BitOperation;
import com.assaabloy.seos.access.util.SeosConstants;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ApduDescriber {
   private static final Logger LOG;
   private static byte cla;
   private static final byte[][] adfNames;
   private static final Oid applicationOid;
   private static int firstTagByteA;
   private static int firstTagByteB;
   private static final byte[] emptyBytes;
   public static final ApduDescriber INSTANCE;

   private ApduDescriber() {
   }

   private final String buildCommandDescription(ApduCommand command) {
      String result = "";
      String prefix;
      if (command.usesSecureMessaging() && command.isChained()) {
         prefix = StringDecoder.decode("", 'q', '\u0003');
      } else if (command.isChained()) {
         prefix = StringDecoder.decode("", '\u00c7', '\u0001');
      } else if (command.usesSecureMessaging()) {
         prefix = StringDecoder.decodeWithKey("", '\u00d9', 'A', '\u0003');
      } else {
         prefix = "";
      }

      ApduCommand template = SeosApduFactory.selectAidCommand(SeosConstants.getSeosAppletAid());
      if (matchesHeaderPrefix(template, command)) {
         return prefix + StringDecoder.decode("", '\u00c8', '\u0004') + HexUtils.toHex(command.getData());
      }

      template = SeosApduFactory.selectAdfCommand(cla, adfNames);
      if (matchesHeaderPrefix(template, command)) {
         String what = StringDecoder.decodeWithKey("", '\u00fb', '\u00d4', '\u0001');
         return prefix + what + formatSeosData(command.getData());
      }

      template = SeosApduFactory.listAdfCommand(false, false);
      if (matchesHeaderPrefix(template, command)) {
         byte p2 = command.getHeader()[3];
         if (BitOperation.isBitSet(p2, 0) && BitOperation.isBitSet(p2, 1)) {
            result = StringDecoder.decodeWithKey("", '\u0014', '\u00de', '\u0002');
         } else if (BitOperation.isBitSet(p2, 0)) {
            result = StringDecoder.decode("", '\u001b', '\u0005');
         } else if (BitOperation.isBitSet(p2, 1)) {
            result = StringDecoder.decode("", 'E', '\u0003');
         }
         return prefix + StringDecoder.decode("", '\u00b0', '\u0004') + result;
      }

      template = SeosApduFactory.selectGlobalAdfWithResponseCommand(cla);
      if (matchesHeaderPrefix(template, command)) {
         return String.format(StringDecoder.decodeWithKey("", '\u0004', '\u009d', '\u0002'),
                 prefix, command.getHeader()[3]);
      }

      template = SeosApduFactory.selectGlobalAdfCommand();
      if (matchesHeaderPrefix(template, command)) {
         return prefix + StringDecoder.decode("", '\u00bb', '\u0004');
      }

      template = SeosApduFactory.getChallengeCommand(cla, new byte[0]);
      if (matchesHeaderPrefix(template, command)) {
         TlvResponse tlvResponse = parseTlv(command);
         if (tlvResponse != null) {
            if (tlvResponse.hasTag(TlvResponse.RESPONSE_TAG)) {
               result = StringDecoder.decode("", '=', '\u0001');
            } else if (tlvResponse.hasTag(TlvResponse.CHALLENGE_FALLBACK_TAG)) {
               result = StringDecoder.decodeWithKey("", '\u00c0', 'R', '\u0002');
            }
         }
         return String.format(StringDecoder.decode("", 'W', '\u0004'),
                 prefix, result, command.getHeader()[3], HexUtils.toHex(command.getData()));
      }

      template = SeosApduFactory.getDataCommand(emptyBytes);
      if (matchesHeaderPrefix(template, command)) {
         if (hasData(command)) {
            byte[] data = command.getData();
            if (data[0] == firstTagByteA) {
               result = new StringBuilder(StringDecoder.decodeWithKey("", 'l', '\u00cd', '\u0001'))
                       .append(HexUtils.toHex(Arrays.copyOfRange(data, 2, data.length))).toString();
            } else if (data[0] == firstTagByteB) {
               result = new StringBuilder(StringDecoder.decode("", 'W', '\u0003'))
                       .append(HexUtils.toHex(Arrays.copyOfRange(data, 1, data.length))).toString();
            }
         }
         return prefix + StringDecoder.decode("", '\u0089', '\0') + result;
      }

      template = SeosApduFactory.putDataCommand();
      if (matchesHeaderPrefix(template, command)) {
         String objectDescription = describeSeosObject(command);
         String description = objectDescription.length() != 0
                 ? new StringBuilder(StringDecoder.decodeWithKey("", '\u008b', '\u00b7', '\u0003')).append(objectDescription).toString()
                 : result;
         return prefix + StringDecoder.decode("", '\\', '\0') + description;
      }

      template = SeosApduFactory.amrCommand();
      if (matchesHeaderPrefix(template, command)) {
         return prefix + StringDecoder.decode("", '\u00d3', '\u0002') + HexUtils.toHex(command.getData());
      }

      Oid oid = applicationOid;
      template = SeosApduFactory.removeApplicationCommand(oid);
      if (matchesHeaderPrefix(template, command)) {
         String what = StringDecoder.decode("", '\u00b2', '\0');
         return prefix + what + formatSeosData(command.getData());
      }

      template = SeosApduFactory.getResponseCommand(StatusWord.BYTES_REMAINING);
      if (matchesHeaderPrefix(template, command)) {
         if (command.getLe() != null) {
            result = String.format(StringDecoder.decodeWithKey("", '\u0092', 'h', '\u0003'), command.getLe());
         }
         return prefix + StringDecoder.decode("", 'f', '\0') + result;
      }

      template = SeosApduFactory.activateAdfCommand(oid.seosData(), false);
      if (matchesHeader(template, command)) {
         String what = StringDecoder.decodeWithKey("", '\u0011', '\u00ba', '\u0001');
         return prefix + what + formatSeosData(command.getData());
      }

      template = SeosApduFactory.activateGlobal();
      if (matchesHeader(template, command)) {
         return prefix + StringDecoder.decodeWithKey("", '\u0019', 'L', '\0');
      }

      template = SeosApduFactory.activateGlobalOneTime();
      if (matchesHeader(template, command)) {
         return prefix + StringDecoder.decode("", '\u0097', '\u0004');
      }

      template = SeosApduFactory.deactivateAdfCommand(oid.seosData(), false);
      if (matchesHeader(template, command)) {
         String what = StringDecoder.decode("", '$', '\u0002');
         return prefix + what + formatSeosData(command.getData());
      }

      template = SeosApduFactory.deactivateGlobalCommand();
      if (matchesHeader(template, command)) {
         return prefix + StringDecoder.decode("", '\u0016', '\u0004');
      }

      template = SeosApduFactory.akeCommand(cla);
      if (matchesHeaderPrefix(template, command)) {
         TlvResponse responseData = parseTlv(command);
         if (responseData != null && responseData.hasTag(new SeosTag(160))
                 && responseData.hasTag(TlvResponse.RESPONSE_TAG)) {
            byte[] firstValue = responseData.getValue(new SeosTag(160));
            byte[] secondValue = responseData.getValue(TlvResponse.RESPONSE_TAG);
            result = new StringBuilder(StringDecoder.decodeWithKey("", '\u00c8', 'L', '\u0001'))
                    .append(HexUtils.toHex(firstValue).substring(0, 16))
                    .append(StringDecoder.decodeWithKey("", ')', '\u00ea', '\u0003'))
                    .append(HexUtils.toHex(secondValue).substring(0, 16))
                    .append(StringDecoder.decodeWithKey("", '\u00c1', '$', '\u0001'))
                    .toString();
         }
         return String.format(StringDecoder.decodeWithKey("", '0', '8', '\u0001'),
                 prefix, result, command.getHeader()[3]);
      }

      template = SeosApduFactory.generalAuthenticateEcc(cla);
      if (matchesHeaderPrefix(template, command)) {
         TlvResponse response = parseTlv(command);
         if (response != null) {
            if (response.hasTag(TlvResponse.RESPONSE_TAG)) {
               result = new StringBuilder(StringDecoder.decode("", '\u00cb', '\u0001'))
                       .append(HexUtils.toHex(response.getValue(TlvResponse.RESPONSE_TAG)).substring(0, 16))
                       .append(StringDecoder.decode("", '\u0018', '\u0004'))
                       .toString();
            } else if (response.hasTag(TlvResponse.AUTH_FALLBACK_TAG)) {
               result = new StringBuilder(StringDecoder.decode("", '\u0017', '\u0001'))
                       .append(HexUtils.toHex(response.getValue(TlvResponse.AUTH_FALLBACK_TAG)).substring(0, 16))
                       .append(StringDecoder.decodeWithKey("", 'N', '\u00a9', '\u0001'))
                       .toString();
            }
         }
         return String.format(StringDecoder.decodeWithKey("", '\u00ab', 'i', '\u0003'),
                 prefix, result, command.getHeader()[3]);
      }

      template = SeosApduFactory.generalAuthenticateEccTerminalMode(cla);
      if (matchesHeaderPrefix(template, command)) {
         TlvResponse tlv = parseTlv(command);
         if (tlv != null) {
            if (Objects.equals(StringDecoder.decode("", '\u008d', '\u0005'), HexUtils.toHex(command.getData()))) {
               result = StringDecoder.decodeWithKey("", 'K', '\u00b1', '\u0003');
            } else if (tlv.hasTag(TlvResponse.RESPONSE_TAG)) {
               result = new StringBuilder(StringDecoder.decode("", '\u0018', '\u0005'))
                       .append(HexUtils.toHex(tlv.getValue(TlvResponse.RESPONSE_TAG)).substring(0, 16))
                       .append(StringDecoder.decode("", 'h', '\u0005'))
                       .toString();
            } else if (tlv.hasTag(TlvResponse.AUTH_FALLBACK_TAG)) {
               result = new StringBuilder(StringDecoder.decode("", '\u00f5', '\u0001'))
                       .append(HexUtils.toHex(tlv.getValue(TlvResponse.AUTH_FALLBACK_TAG)).substring(0, 16))
                       .append(StringDecoder.decode("", '\u0002', '\u0005'))
                       .toString();
            }
         }
         return String.format(StringDecoder.decode("", '\u00f6', '\0'),
                 prefix, result, command.getHeader()[3]);
      }

      template = SeosApduFactory.adminSelectAdfCommand(adfNames);
      if (matchesHeaderPrefix(template, command)) {
         String what = StringDecoder.decodeWithKey("", 'Z', '\u007f', '\u0001');
         return prefix + what + formatSeosData(command.getData());
      }

      template = SeosApduFactory.clearFileSystemCommand();
      if (matchesHeaderPrefix(template, command)) {
         return prefix + StringDecoder.decodeWithKey("", 'b', '\u00b1', '\u0002');
      }

      template = SeosApduFactory.initializeFileSystemCommand(new byte[0]);
      if (matchesHeaderPrefix(template, command)) {
         return prefix + StringDecoder.decodeWithKey("", 'T', '\u00b1', '\u0003') + HexUtils.toHex(command.getData());
      }

      return prefix + StringDecoder.decode("", '\u00aa', '\0') + command.toHexString();
   }

   private final String describeSeosObject(ApduCommand command) {
      SeosObject obj = parseSeosObject(command);
      if (obj != null) {
         return String.format(StringDecoder.decode("", '\u00ae', '\0'),
                 obj.seosTag().tag(), HexUtils.toHex(obj.seosData()));
      }
      return "";
   }

   public static final String describeOid(ApduDescriber describer, Oid oid) {
      return describer.oidToDotted(oid);
   }

   private final boolean hasData(ApduCommand command) {
      if (command.getData() != null) {
         byte[] data = command.getData();
         if (data.length != 0) {
            return true;
         }
      }
      return false;
   }

   public static final String describeCommand(ApduCommand command) {
      String description;
      try {
         description = INSTANCE.buildCommandDescription(command);
      } catch (Exception e) {
         command.toHexString();
         description = new StringBuilder(StringDecoder.decode("", '\u0003', '\u0003'))
                 .append(ExceptionDescriber.describe(e))
                 .append(StringDecoder.decodeWithKey("", '!', '5', '\u0002'))
                 .append(command.toHexString())
                 .append(StringDecoder.decode("", '\u00ee', '\u0003'))
                 .toString();
      }
      return description;
   }

   public static final String describeResponse(byte[] responseBytes) {
      String description;
      try {
         description = describeResult(new ApduResult(responseBytes));
      } catch (Exception e) {
         HexUtils.toHex(responseBytes);
         description = new StringBuilder(StringDecoder.decode("", 'A', '\u0005'))
                 .append(ExceptionDescriber.describe(e))
                 .append(StringDecoder.decodeWithKey("", 'S', '\u0091', '\u0002'))
                 .append(HexUtils.toHex(responseBytes))
                 .append(StringDecoder.decode("", '\u00fe', '\u0003'))
                 .toString();
      }
      return description;
   }

   private final boolean matchesHeader(ApduCommand template, ApduCommand command) {
      ApduCommand stripped = template.copyWithoutData(command.usesSecureMessaging(), command.isChained());
      byte[] commandHeader = stripped.getHeader();
      return Arrays.equals(command.getHeader(), commandHeader);
   }

   // Matches the full header, or just CLA, INS and P1 when P2 differs.
   private final boolean matchesHeaderPrefix(ApduCommand template, ApduCommand command) {
      ApduCommand stripped = template.copyWithoutData(command.usesSecureMessaging(), command.isChained());
      byte[] templateHeader = stripped.getHeader();
      byte[] commandHeader = command.getHeader();
      if (Arrays.equals(commandHeader, templateHeader)) {
         return true;
      }
      return Arrays.equals(new byte[]{templateHeader[0], templateHeader[1], templateHeader[2]},
              new byte[]{commandHeader[0], commandHeader[1], commandHeader[2]});
   }

   private final String formatSeosData(byte[] data) {
      String formatted;
      try {
         // The object iterator can rethrow IOException from the stream without declaring it.
         if (false) {
            throw (IOException) null;
         }
         SeosInputStream inputStream = new SeosInputStream(data);
         formatted = SequencesKt.joinToString(
                 SequencesKt.map(SequencesKt.asSequence(new SeosObjectIterator(inputStream)), SeosObjectFormatter.INSTANCE),
                 StringDecoder.decode("", '0', '\0'), "", "", -1, "...", null);
      } catch (IOException e) {
         formatted = StringDecoder.decode("", '+', '\u0003');
      }
      return formatted;
   }

   public static final String describeCommandBytes(byte[] commandBytes) {
      String description;
      try {
         ApduCommand command = ApduCommand.parse(commandBytes);
         description = describeCommand(command);
      } catch (Exception e) {
         HexUtils.toHex(commandBytes);
         description = new StringBuilder(StringDecoder.decodeWithKey("", '8', '\u00cb', '\0'))
                 .append(ExceptionDescriber.describe(e))
                 .append(StringDecoder.decode("", '\u00da', '\u0005'))
                 .append(HexUtils.toHex(commandBytes))
                 .append(StringDecoder.decode("", '\u00f8', '\u0001'))
                 .toString();
      }
      return description;
   }

   private final String describeResultStatus(ApduResult result) {
      String dataSuffix;
      if (result.hasData()) {
         dataSuffix = String.format(StringDecoder.decodeWithKey("", ',', 'P', '\u0001'), result.data().length);
      } else {
         dataSuffix = "";
      }
      String status = result.status().toString();
      StringBuilder builder = new StringBuilder();
      int start = StringsKt.indexOf(status, StringDecoder.decode("", '\u00cb', '\u0004'), 0, false);
      int end = StringsKt.indexOf(status, StringDecoder.decode("", '\u001c', '\u0003'), 0, false);
      String statusName = status.substring(start, end);
      return builder.append(StringsKt.replace(StringsKt.replace(StringsKt.replace(statusName,
                      StringDecoder.decodeWithKey("", '\u00a7', 'N', '\u0001'), "", false),
                      StringDecoder.decodeWithKey("", 'I', '\u00d0', '\0'), "", false),
                      StringDecoder.decode("", '9', '\0'),
                      StringDecoder.decode("", '\u008b', '\u0005'), false))
              .append(StringDecoder.decodeWithKey("", '=', '\u00de', '\0'))
              .append(result.status().toHexString())
              .append(StringDecoder.decodeWithKey("", '\u00b7', 'h', '\u0003'))
              .toString() + dataSuffix;
   }

   public static final Logger getLog(ApduDescriber describer) {
      return LOG;
   }

   private final SeosObject parseSeosObject(ApduCommand command) {
      if (hasData(command)) {
         try {
            if (false) {
               throw (IOException) null;
            }
            return new SeosInputStream(command.getData()).readObject();
         } catch (IOException e) {
            return null;
         }
      }
      return null;
   }

   private final TlvResponse parseTlv(ApduCommand command) {
      if (hasData(command)) {
         try {
            return TlvResponse.parse(command.getData());
         } catch (Exception e) {
            return null;
         }
      }
      return null;
   }

   public static final String describeResult(ApduResult result) {
      String description;
      try {
         description = INSTANCE.describeResultStatus(result);
      } catch (Exception e) {
         description = new StringBuilder(StringDecoder.decode("", 'C', '\u0001'))
                 .append(ExceptionDescriber.describe(e))
                 .append(StringDecoder.decodeWithKey("", '\u00d9', '\u00f8', '\u0002'))
                 .toString();
      }
      return description;
   }

   private final String oidToDotted(Oid oid) {
      ASN1ObjectIdentifier identifier = ASN1ObjectIdentifier.getInstance(oid.tlvEncode());
      return identifier.getId();
   }

   static {
      LOG = LoggerFactory.getLogger(ApduDescriber.class);
      cla = (byte) 1;
      adfNames = new byte[0][];
      applicationOid = new Oid(new byte[0]);
      firstTagByteA = 92;
      firstTagByteB = 77;
      emptyBytes = new byte[0];
      INSTANCE = new ApduDescriber();
   }
}
