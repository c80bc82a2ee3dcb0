package uno.intersoft.parkplaza.model.ui;

import java.util.Date;

/**
 * A chat message about an order: its id, the order, the text and when it was written.
 */
public final class OrderNotifyInfo {
    private long id;
    private long orderId;
    private String text;
    private Date date;

    public OrderNotifyInfo(long id, long orderId, String text, Date date) {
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

    public Date getDate() {
        return date;
    }
}
