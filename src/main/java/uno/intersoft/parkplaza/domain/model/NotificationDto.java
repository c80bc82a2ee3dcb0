package uno.intersoft.parkplaza.domain.model;

/**
 * A notification the backend holds for the guest; date is "yyyy-MM-dd HH:mm", name is its sender's.
 */
public final class NotificationDto {
    private String id;
    private String title;
    private String description;
    private String date;
    private String imageUrl;
    private String name;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
