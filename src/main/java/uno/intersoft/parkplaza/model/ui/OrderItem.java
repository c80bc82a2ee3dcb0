package uno.intersoft.parkplaza.model.ui;

/**
 * One line of an order: how many of which service.
 */
public final class OrderItem {
    private Integer quantity;
    private String name;

    public Integer getQuantity() {
        return quantity;
    }

    public String getName() {
        return name;
    }
}
