package uno.intersoft.parkplaza.network.socket.response;

/**
 * A change to one of the guest's orders; type 1 is a new status, which the order's screen fetches.
 * status is the guest's state that the drawer follows (1 shows it logged out); an order's change
 * leaves it 0.
 */
public final class OrderNotification {
    private int type;
    private long orderId;
    private int status;

    public OrderNotification(int type, long orderId) {
        this.type = type;
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }
}
