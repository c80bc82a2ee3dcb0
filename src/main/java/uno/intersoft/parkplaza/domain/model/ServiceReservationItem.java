package uno.intersoft.parkplaza.domain.model;

import java.util.Date;

/**
 * A time a service can be reserved for: from date to endDate, and dateText as the picker shows it.
 */
public final class ServiceReservationItem {
    private Date date;
    private Date endDate;
    private String dateText;

    public Date getDate() {
        return date;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getDateText() {
        return dateText;
    }
}
