/*
 * Stands in for a missing internal of the mobile-keys SDK: BaseApduHandler, the common part of a
 * reader session's command handlers: what they work with, and what each must do.
 */
package ble.gatt;

public abstract class BaseApduHandler {

    private final ConnectionHooks hooks;
    private final ServiceLocator sessionHandler;
    private final OpeningPolicy openingPolicy;
    private final GattHandler gattHandler;
    private final ClientOptions options;
    private final HandlerProvider handlerProvider;
    private final ApduCommandFactory apduQueues;
    private final MessageQueues messageQueues;

    public BaseApduHandler(ConnectionHooks hooks, ServiceLocator sessionHandler, OpeningPolicy openingPolicy, GattHandler gattHandler,
                           ClientOptions options, HandlerProvider handlerProvider, ApduCommandFactory apduQueues, MessageQueues messageQueues) {
        this.hooks = hooks;
        this.sessionHandler = sessionHandler;
        this.openingPolicy = openingPolicy;
        this.gattHandler = gattHandler;
        this.options = options;
        this.handlerProvider = handlerProvider;
        this.apduQueues = apduQueues;
        this.messageQueues = messageQueues;
    }

    public abstract void onStart();

    public abstract boolean requiresResponse();

    public abstract void onCommandComplete(ReaderSession2 readerSession);

    public abstract void processResponse(byte[] command, byte[] response);

    public abstract void sendErrorResponse();

    public ConnectionHooks getHooks() {
        return hooks;
    }

    public OpeningPolicy getOpeningPolicy() {
        return openingPolicy;
    }

    public GattHandler getGattHandler() {
        return gattHandler;
    }

    public MessageQueues getMessageQueues() {
        return messageQueues;
    }

    public ApduCommand2 getCommand() {
        return handlerProvider.currentCommand();
    }

    public int getRequestCode() {
        return handlerProvider.requestCode();
    }

    /** The session's options, whose end-of-transmission payload a handler sends. */
    public ClientOptions getEot() {
        return options;
    }

    public ServiceLocator getSessionHandler() {
        return sessionHandler;
    }

    public ApduCommandFactory getApduQueues() {
        return apduQueues;
    }
}
