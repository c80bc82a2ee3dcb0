package uno.intersoft.parkplaza.domain.model;

import java.util.List;

/**
 * A service of a category, or an entry of a service's menu (parentId then names the service).
 * type tells the screen that opens it: 1, 4, 6 menu, 2 items, 3 form, 5 link, 7 details.
 */
public final class Service2 {
    private long id;
    private long companyId;
    private long categoryId;
    private long parentId;
    private int type;
    private String name;
    private String title;
    private String description;
    private String image;
    private String url;
    private double price;
    private String categoryName;
    private List<String> images;
    private List<Service2> items;

    public long getId() {
        return id;
    }

    public long getCompanyId() {
        return companyId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getParentId() {
        return parentId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public double getPrice() {
        return price;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /** The addresses of the service's pictures, for the details' slider. */
    public List<String> getImages() {
        return images;
    }

    /** The service's entries: what a menu lists or a reservation offers. */
    public List<Service2> getItems() {
        return items;
    }
}
