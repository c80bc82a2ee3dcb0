package uno.intersoft.parkplaza.domain.model;

/**
 * A filter row of the service list: the category name it filters on and the label it shows.
 */
public final class FilterItem {
    private final long id;
    private String name;
    private String label;

    public FilterItem(long id, String name, String label) {
        this.id = id;
        this.name = name;
        this.label = label;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
