package uno.intersoft.parkplaza.domain.model;

/**
 * A category of a company's services; footer categories are shown in the slider below the list.
 */
public final class Category {
    private long id;
    private long companyId;
    private String name;
    private String image;
    private boolean footer;
    private String label;
    private String selected;

    public long getId() {
        return id;
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isFooter() {
        return footer;
    }

    public String getLabel() {
        return label;
    }

    public String getSelected() {
        return selected;
    }
}
