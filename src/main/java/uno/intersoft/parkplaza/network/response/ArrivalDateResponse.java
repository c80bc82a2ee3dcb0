package uno.intersoft.parkplaza.network.response;

/**
 * The backend's answer to a request that changes something: status 0 when it was done, 1 with a
 * message when it was refused. orderId names the order it made or touched, token the session that
 * a registration opened.
 */
public final class ArrivalDateResponse {
    private int status;
    private String message;
    private String orderId;
    private String token;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getToken() {
        return token;
    }
}
