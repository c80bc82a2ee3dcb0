package uno.intersoft.parkplaza.network.socket.response;

/**
 * A change to one of the guest's orders; type 1 is a new status.
 */
public final class OrderNotification {
    private int type;
    private long orderId;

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
}
