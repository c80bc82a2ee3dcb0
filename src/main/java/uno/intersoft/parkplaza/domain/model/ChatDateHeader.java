package uno.intersoft.parkplaza.domain.model;

import java.util.Date;

/**
 * The date header the chat list puts above the first message of a day; date is that message's.
 */
public final class ChatDateHeader {
    private final long id;
    private final Date date;

    public ChatDateHeader(long id, Date date) {
        this.id = id;
        this.date = date;
    }

    public long getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }
}
