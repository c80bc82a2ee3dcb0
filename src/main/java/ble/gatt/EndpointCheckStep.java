package ble.gatt;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;
import com.assaabloy.mobilekeys.api.internal.util.ApiException;

import n.h0.d.l_2;

import q.g.b;
import q.g.c;

public final class EndpointCheckStep implements CredentialStatusSource {

    private final ReaderState readerState;
    private final b logger;

    public EndpointCheckStep(ReaderState readerState) {
        l_2.f(readerState, StringDecoder.decode("Z\\nb]`Dbjoes", 'z', '\u0001'));
        this.readerState = readerState;
        b logger1 = c.i(EndpointCheckStep.class);
        if (logger1 == null) {
            l_2.n();
            throw null;
        }
        this.logger = logger1;
    }

    @Override
    public final CredentialStatusSource.CheckResult verifyEndpoint() {
        if ((readerState.getKeyAlias() != null && !readerState.isEnabled() ? 0 : 1) != 0) {
            throw new ApiException(InternalErrorCode.ENDPOINT_ERROR);
        }
        return CredentialStatusSource.CheckResult.SUCCESS;
    }
}
