package ble.gatt;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class EndpointCheckStep implements CredentialStatusSource {

    private final ReaderState readerState;
    private final Logger logger;

    public EndpointCheckStep(ReaderState readerState) {
        Intrinsics.checkParameterIsNotNull(readerState, StringDecoder.decode("Z\\nb]`Dbjoes", 'z', '\u0001'));
        this.readerState = readerState;
        Logger logger1 = LoggerFactory.getLogger(EndpointCheckStep.class);
        if (logger1 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.logger = logger1;
    }

    @Override
    public final CredentialStatusSource.Status getStatus() {
        if ((readerState.getKeyAlias() != null && readerState.isEnabled() ? 0 : 1) != 0) {
            throw new ApiException(InternalErrorCode.ENDPOINT_ERROR);
        }
        return CredentialStatusSource.Status.SUCCESS;
    }
}
