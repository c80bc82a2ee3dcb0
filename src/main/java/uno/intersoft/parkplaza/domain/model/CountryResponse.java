package uno.intersoft.parkplaza.domain.model;

/**
 * A country with hotels or parks, as the backend lists it.
 */
public final class CountryResponse {
    private long id;
    private String name;
    private String image;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
