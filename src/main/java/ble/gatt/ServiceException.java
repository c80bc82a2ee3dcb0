package ble.gatt;

import n.w;

public final class ServiceException extends BaseDto {
    public ServiceException(int callbackId) {
        super(DtoEvent.Type.SERVICE_ERROR, w.a(StringCipher.decodeExtended("", '\u00d0', '>', '\u0001'), callbackId));
    }

}
