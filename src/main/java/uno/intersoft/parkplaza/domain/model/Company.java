package uno.intersoft.parkplaza.domain.model;

/**
 * A hotel or park of a country. mobileFlag "1" means it offers mobile keys; upgradeContent is the
 * text of its mobile-key banner.
 */
public final class Company {
    private long id;
    private long countryId;
    private String name;
    private String image;
    private String description;
    private String mobileFlag;
    private String upgradeContent;

    public long getId() {
        return id;
    }

    public long getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getMobileFlag() {
        return mobileFlag;
    }

    public String getUpgradeContent() {
        return upgradeContent;
    }
}
