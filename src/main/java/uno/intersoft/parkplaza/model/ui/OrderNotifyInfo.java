package uno.intersoft.parkplaza.model.ui;

/**
 * A chat message about an order: its id, the order, the text and when it was written
 * ("yyyy-MM-dd HH:mm").
 */
public final class OrderNotifyInfo {
    private long id;
    private long orderId;
    private String text;
    private String date;

    public OrderNotifyInfo(long id, long orderId, String text, String date) {
        this.id = id;
        this.orderId = orderId;
        this.text = text;
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }
}
