/*
 * Handles one step of a queued command exchange: after a reply, it rebuilds a command from the
 * current command's bytes with the EOT payload attached, then either ends the session or sends
 * those bytes back, and enqueues the rebuilt command under the request code.
 */
package ble.gatt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayloadHandler extends BaseApduHandler {
    private static final Logger logger = LoggerFactory.getLogger(PayloadHandler.class);

    public PayloadHandler(ConnectionHooks connectionHooks, ServiceLocator serviceLocator, OpeningPolicy openingPolicy, GattHandler gattHandler, ClientOptions clientOptions, HandlerProvider handlerProvider, ApduCommandFactory apduCommandFactory, MessageQueues messageQueues) {
        super(connectionHooks, serviceLocator, openingPolicy, gattHandler, clientOptions, handlerProvider, apduCommandFactory, messageQueues);
    }

    @Override
    public void onCommandComplete(ReaderSession2 readerSession) {
        // The message queues advance only when the reader session succeeded.
        if (readerSession.isSuccessful()) {
            getMessageQueues().enqueueSecond();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public boolean requiresResponse() {
        return true;
    }

    @Override
    public void processResponse(byte[] command, byte[] response) {
        ApduCommand2 fromBytes = ApduCommand2.fromBytes(getCommand().getBytes());
        fromBytes.setPayload(getEot().getEotPayload());
        // Command type 1 ends the session; any other type sends the current command bytes as the
        // response.
        if (fromBytes.getCommandType() == 1) {
            getSessionHandler().finishSession();
        } else {
            getSessionHandler().sendResponse(getCommand().getBytes());
        }
        getApduQueues().enqueue(fromBytes, getRequestCode());
    }

    @Override
    public void sendErrorResponse() {
        // Enqueues a command built from byte 4 under the same request code as a normal reply.
        getApduQueues().enqueue(new ApduCommand2((byte) 4), getRequestCode());
    }
}
