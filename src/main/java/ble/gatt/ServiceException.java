package ble.gatt;

import kotlin.TuplesKt;

public final class ServiceException extends BaseDto {
    public ServiceException(int callbackId) {
        super(DtoEvent.Type.SERVICE_ERROR, TuplesKt.to(StringCipher.decodeExtended("", '\u00d0', '>', '\u0001'), callbackId));
    }

}
