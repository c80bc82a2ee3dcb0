package uno.intersoft.parkplaza.domain.entity;

import java.util.List;

import uno.intersoft.parkplaza.model.ui.OrderItem;

/**
 * An order of the guest as the backend keeps it. Status 1 is an order in progress.
 */
public final class OrderEntity {
    private long id;
    private Integer status;
    private String date;
    private List<OrderItem> items;

    public OrderEntity(long id, Integer status, String date, List<OrderItem> items) {
        this.id = id;
        this.status = status;
        this.date = date;
        this.items = items;
    }

    public long getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public List<OrderItem> getItems() {
        return items;
    }
}
