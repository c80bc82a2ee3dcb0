package uno.intersoft.parkplaza.domain.model;

import java.util.List;

/**
 * What a reservation screen shows of a service: its description, details and the dates it offers.
 */
public final class ReservationOptions {
    private String description;
    private String details;
    private List<ServiceReservationItem> reservationItems;

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public List<ServiceReservationItem> getReservationItems() {
        return reservationItems;
    }
}
