package ble.gatt;

import com.assaabloy.mobilekeys.api.internal.readback.Apdus;
import com.assaabloy.mobilekeys.api.internal.readback.Open;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.SeosApduFactory;
import com.assaabloy.seos.access.util.SeosConstants;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ReadbackProcessor {
    private final SeosAccessClient sessionFactory;
    private final String readerId;
    private final String appletAid;

    private ServerSession protocolHandler = new HttpTsmClient();

    public ReadbackProcessor(SeosAccessClient sessionFactory, String readerId, String appletAid) {
        this.sessionFactory = sessionFactory;
        this.readerId = readerId;
        this.appletAid = appletAid;
    }

    private List<String> sendReadbackApdus(ReaderSession readerSession, List<String> apdus) {
        List<String> apduResponses = new ArrayList<>(apdus.size());
        for (String raw : apdus) {
            ApduCommand cmd = ApduCommand.parseHexString(raw);

            ApduResult res;
            do {
                res = readerSession.process(cmd);
                apduResponses.add(res.toHexString());
                if (res.isMoreDataStatus()) {
                    cmd = SeosApduFactory.getResponseCommand(res.status());
                } else {
                    break;
                }
            } while (true);

            if (!res.isValidStatus()) {
                // Stop the processing on error response
                break;
            }
        }
        return apduResponses;
    }

    public void processReadback(String readbackUrl) {
        ReaderSession readerSession = null;

        try {
            String openRequest = new Gson().toJson(new Open(readerId, appletAid));

            ServerResponse response = protocolHandler.requestWithBody(readbackUrl, openRequest,
                    ServerSession.Method.POST);
            if (!response.isSuccess()) {
                throw new ReadbackException(StringDecoder.decode("", 'ç', '\u0005') + response.getErrorMessage());
            }

            Apdus apdus = new Gson().fromJson(response.getResponseBody(), Apdus.class);
            if (apdus.getReadbackApdus().isEmpty()) {
                return;
            }
            readerSession = sessionFactory.createReaderSession(SeosConstants.getSeosAppletAid(), false);

            while (!apdus.getReadbackApdus().isEmpty()) {
                List<String> apduResponses = sendReadbackApdus(readerSession, apdus.getReadbackApdus());

                String readbackRequest = new Gson().toJson(new Apdus(apdus.getSessionId(), apduResponses));
                response = protocolHandler.requestWithBody(readbackUrl, readbackRequest,
                        ServerSession.Method.POST);
                if (!response.isSuccess()) {
                    throw new ReadbackException(StringDecoder.decode("", 'o', '\u0001') + response.getErrorMessage());
                }
                apdus = new Gson().fromJson(response.getResponseBody(), Apdus.class);
            }
        } finally {
            if (readerSession != null) {
                readerSession.close();
            }
        }
    }

    public void setProtocolHandler(ServerSession serverSession) {
        this.protocolHandler = serverSession;
    }
}
