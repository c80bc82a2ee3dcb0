package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.Reader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable holder of a connection, the trigger action to run on it and the reader.
 */
public final class OpeningRequest {
  private final ReaderMode connection;
  private final OpeningTriggerAction action;
  private final Reader reader;

  public OpeningRequest(ReaderMode connection, OpeningTriggerAction action, Reader reader) {
    Intrinsics.checkParameterIsNotNull(connection, StringDecoder.decodeWithSeed("",'t','\u00e0', '\u0001'));
    Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode("",'\u00cf', '\u0001'));
    Intrinsics.checkParameterIsNotNull(reader, StringDecoder.decode("",'\u00bc', '\u0001'));
    this.connection = connection;
    this.action = action;
    this.reader = reader;
  }

  public static OpeningRequest copy$default(OpeningRequest request, ReaderMode connection, OpeningTriggerAction action, Reader reader,
      int mask, Object unused) {
    if ((mask & 1) != 0) {
      connection = request.connection;
    }

    if ((mask & 2) != 0) {
      action = request.action;
    }

    if ((mask & 4) != 0) {
      reader = request.reader;
    }

    return request.copy(connection, action, reader);
  }

    public final OpeningRequest copy(ReaderMode connection, OpeningTriggerAction action, Reader reader) {
      Intrinsics.checkParameterIsNotNull(connection, StringDecoder.decode("",'\u00b4', '\0'));
      Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode("",'\u00d3', '\u0004'));
      Intrinsics.checkParameterIsNotNull(reader, StringDecoder.decode("",'A', '\u0004'));
    return new OpeningRequest(connection, action, reader);
  }




  public final ReaderMode getMode() {
    return this.connection;
  }

  public final Reader getReader() {
    return this.reader;
  }

    public final ReaderMode getConnectionRef() {
       return connection;
    }

    public final Reader getReaderRef() {
       return reader;
    }

  public final OpeningTriggerAction getAction() {
    return this.action;
  }

  public final OpeningTriggerAction getActionRef() {
       return action;
    }



  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof OpeningRequest) {
        OpeningRequest request = (OpeningRequest)other;
        if (Intrinsics.areEqual(this.connection, request.connection) && Intrinsics.areEqual(this.action, request.action) && Intrinsics.areEqual(this.reader, request.reader)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    ReaderMode connectionValue = this.connection;
    int readerHash = 0;
    int connectionHash;
    if (connectionValue != null) {
      connectionHash = connectionValue.hashCode();
    } else {
      connectionHash = 0;
    }

    connectionHash *= 31;
    OpeningTriggerAction actionValue = this.action;
    int actionHash;
    if (actionValue != null) {
      actionHash = actionValue.hashCode();
    } else {
      actionHash = 0;
    }

    actionHash = (connectionHash + actionHash) * 31;
    Reader readerValue = this.reader;
    if (readerValue != null) {
      readerHash = readerValue.hashCode();
    }

    return actionHash + readerHash;
  }

  @Override
  public final String toString() {
    return new StringBuilder(StringDecoder.decode("", '\u0099', '\u0003')).append(this.connection)
        .append(StringDecoder.decodeWithSeed("", '1', '\u00dc', '\0'))
        .append(this.action)
        .append(StringDecoder.decodeWithSeed("", '\f', '\u00ea', '\0'))
        .append(this.reader).append(StringDecoder.decode("", '\u00f5', '\u0002')).toString();
  }
}
