package uno.intersoft.parkplaza.network.socket.response;

/**
 * The state of the guest's session channel; code "01" is a state the screens act on.
 */
public final class NotifyState {
    private String code;
    private String message;

    public NotifyState(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
