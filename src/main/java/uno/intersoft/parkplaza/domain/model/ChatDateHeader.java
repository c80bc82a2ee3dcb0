package uno.intersoft.parkplaza.domain.model;

/**
 * The date header the chat list puts above the first message of a day; date is that message's.
 */
public final class ChatDateHeader {
    private final long id;
    private final String date;

    public ChatDateHeader(long id, String date) {
        this.id = id;
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public String getDate() {
        return date;
    }
}
