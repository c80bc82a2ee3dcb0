// Stands in for the app's backend (its data and rules); BackendServer serves it over HTTP.
package uno.intersoft.parkplaza.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The backend's in-memory store: countries, their hotels and parks, categories and services,
 * guest accounts with their sessions, orders with statuses, chat messages and notifications.
 * Every method answers from what the store holds and what it was asked.
 */
public final class BackendStore {

    /** A request the backend refuses with an HTTP error. */
    public static final class Refused extends RuntimeException {
        public final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public record Country(long id, String name, String image) {}

    public record Company(long id, long countryId, String name, String image, String description, String mobileFlag,
                          String upgradeContent) {}

    /** label is the text of the service list's filter, selected "true" to highlight the category's services. */
    public record Category(long id, long companyId, String name, String image, boolean footer, String label,
                           String selected) {
        Category(long id, long companyId, String name, String image, boolean footer) {
            this(id, companyId, name, image, footer, null, null);
        }
    }

    /** categoryName is what the service list's filter matches; items are the service's entries (its children). */
    public record Service(long id, long companyId, long categoryId, long parentId, int type, String name, String title,
                          String description, String image, String url, double price, String categoryName,
                          List<String> images, List<Service> items) {
        Service(long id, long companyId, long categoryId, long parentId, int type, String name, String title,
                String description, String image, String url, double price) {
            this(id, companyId, categoryId, parentId, type, name, title, description, image, url, price, null, null, null);
        }

        Service withItems(List<Service> entries) {
            return new Service(id, companyId, categoryId, parentId, type, name, title, description, image, url, price,
                    categoryName, images, entries);
        }

        /** The same service with its stored document's address made absolute at the server's. */
        Service at(String baseUrl) {
            return url == null || !url.startsWith("documents/") ? this : new Service(id, companyId, categoryId,
                    parentId, type, name, title, description, image, baseUrl + url, price, categoryName, images, items);
        }
    }

    public static final class Account {
        public final String userName;
        public String password;
        public final String name, lastName, phone, dateOfBirth, guid;
        public String room;
        public String arrivalDate;

        Account(String userName, String password, String name, String lastName, String phone, String dateOfBirth,
                String guid) {
            this.userName = userName;
            this.password = password;
            this.name = name;
            this.lastName = lastName;
            this.phone = phone;
            this.dateOfBirth = dateOfBirth;
            this.guid = guid;
        }
    }

    public static final class Order {
        public final long id;
        public final String userName;
        public int status;
        public final String date;
        public final List<Map<String, Object>> items = new ArrayList<>();

        Order(long id, String userName, int status, String date) {
            this.id = id;
            this.userName = userName;
            this.status = status;
            this.date = date;
        }
    }

    public record Message(long id, long orderId, String text, String date) {}

    /** A notification for one guest, or for every guest when userName is null. */
    public record Notification(String id, String userName, String title, String description, String date,
                               String imageUrl, String name) {}

    public static final int ORDER_IN_PROGRESS = 1;
    public static final int ORDER_DONE = 2;

    public final List<Country> countries = new ArrayList<>();
    public final List<Company> companies = new ArrayList<>();
    public final List<Category> categories = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    /** Accounts by e-mail; guests the hotel knows without an account have a guid and no password. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Open sessions: token to e-mail. */
    public final Map<String, String> sessions = new LinkedHashMap<>();
    /** Push tokens by device id. */
    public final Map<String, String> devices = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Notification> notifications = new ArrayList<>();
    /** Documents that services link to, by file name: the text of each page. */
    public final Map<String, List<String>> documents = new LinkedHashMap<>();

    /** A store holding the sample data that the start and the tests begin with. */
    public static BackendStore withSampleData() {
        BackendStore s = new BackendStore();
        s.countries.add(new Country(1, "Croatia", null));
        s.countries.add(new Country(2, "Austria", null));
        s.countries.add(new Country(3, "Italy", null));
        s.companies.add(new Company(1, 1, "Hotel Adriatic", null, "A seaside hotel in the old town.", "1",
                "Open your room with your phone."));
        s.companies.add(new Company(2, 1, "Camp Pine Bay", null, "A camp in a pine forest by the sea.", "0", null));
        s.companies.add(new Company(3, 2, "Alpine Lodge", null, "A lodge at the foot of the slopes.", "1", null));
        s.companies.add(new Company(4, 3, "Villa Laguna", null, "A villa on the lagoon.", "0", null));
        s.categories.add(new Category(1, 1, "Restaurant", null, false));
        s.categories.add(new Category(2, 1, "Wellness", null, false));
        s.categories.add(new Category(3, 1, "Excursions", null, true));
        s.categories.add(new Category(4, 2, "Reception", null, false));
        s.categories.add(new Category(5, 3, "Ski rental", null, false));
        s.categories.add(new Category(6, 4, "Breakfast", null, false));
        s.services.add(new Service(1, 1, 1, 0, 1, "Dinner menu", "Dinner", "Served from 6 pm.", null, null, 0));
        s.services.add(new Service(2, 1, 1, 1, 2, "Fish soup", "Fish soup", null, null, null, 6.5));
        s.services.add(new Service(3, 1, 1, 1, 2, "Grilled squid", "Grilled squid", null, null, null, 14));
        s.services.add(new Service(4, 1, 2, 0, 7, "Massage", "Massage", "Fifty minutes.", null, null, 45));
        s.services.add(new Service(5, 1, 3, 0, 3, "Boat trip", "Boat trip", "To the islands.", null, null, 30));
        Account guest = new Account("guest@example.org", "secret1", "Ana", "Horvat", "+385 1 555 0101",
                "1990-05-14 00:00", "G-1000");
        guest.room = "204";
        s.accounts.put(guest.userName, guest);
        s.accounts.put("marko@example.org", new Account("marko@example.org", null, "Marko", "Kovac", "+385 1 555 0102",
                null, "G-1001"));
        // A second guest with no order in progress, who can log out.
        s.accounts.put("lena@example.org", new Account("lena@example.org", "secret2", "Lena", "Novak", "+385 1 555 0103",
                null, "G-1002"));
        s.addOrder("guest@example.org", ORDER_IN_PROGRESS, "2024-06-01 19:30", 2, "Fish soup");
        s.addOrder("guest@example.org", ORDER_DONE, "2024-05-30 10:00", 1, "Massage");
        s.messages.add(new Message(1, 1, "Your order is being prepared.", "2024-06-01 19:35"));
        s.notifications.add(new Notification("1", null, "Pool hours", "The pool is open from 8 am to 8 pm.",
                "2024-05-28 09:00", null, "Hotel Adriatic"));
        s.notifications.add(new Notification("2", "guest@example.org", "Welcome", "Your room 204 is ready.",
                "2024-05-29 14:00", null, "Hotel Adriatic"));
        s.documents.put("house-rules.pdf", List.of("Check-in from 2 pm, check-out by 11 am.",
                "The pool is open from 8 am to 8 pm.", "Quiet hours are from 10 pm to 7 am."));
        addCatalogSamples(s);
        addReservationSamples(s);
        return s;
    }

    /**
     * A category with a filter and services of every type (4 and 6 menus, 2 and 3 reservations with
     * their entries, 5 a PDF and a web page, 7 details with pictures), one service outside the filter,
     * a second footer category, and an entry for the boat trip.
     */
    private static void addCatalogSamples(BackendStore s) {
        s.categories.add(new Category(7, 1, "Activities", null, false, "Hotel activities", "false"));
        s.categories.add(new Category(8, 1, "Transfers", null, true));
        s.services.add(new Service(10, 1, 7, 0, 4, "Kids club", "Kids club", "Games for children.", null, null, 0,
                "Activities", null, null));
        s.services.add(new Service(11, 1, 7, 0, 6, "Bike rental", "Bike rental", null, null, null, 0, "Activities",
                null, null));
        s.services.add(new Service(12, 1, 7, 0, 2, "Tennis court", "Tennis court", "Clay court.", null, null, 12,
                "Activities", null, null));
        s.services.add(new Service(13, 1, 7, 0, 5, "Activity guide", "Activity guide", null, null,
                "documents/house-rules.pdf", 0, "Activities", null, null));
        s.services.add(new Service(14, 1, 7, 0, 5, "Town website", "Town website", null, null,
                "https://example.org/town", 0, "Town", null, null));
        s.services.add(new Service(15, 1, 7, 0, 3, "Private yoga", "Private yoga", "One hour.", null, null, 25,
                "Activities", null, null));
        s.services.add(new Service(16, 1, 7, 0, 7, "Sunset cruise", "Sunset cruise", "<p>Two hours on the sea.</p>",
                null, null, 40, "Activities",
                List.of("https://example.org/cruise1.jpg", "https://example.org/cruise2.jpg"), null));
        s.services.add(new Service(17, 1, 7, 11, 0, "City bike", "City bike", null, null, null, 10));
        s.services.add(new Service(18, 1, 7, 12, 0, "Court 9:00", "Court 9:00", null, null, null, 12));
        s.services.add(new Service(19, 1, 7, 15, 0, "Yoga session", "Yoga session", null, null, null, 25));
        s.services.add(new Service(20, 1, 3, 5, 0, "Boat trip 10:00", "Boat trip 10:00", null, null, null, 30));
    }

    synchronized Order addOrder(String userName, int status, String date, int quantity, String name) {
        Order order = new Order(orders.size() + 1, userName, status, date);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("quantity", quantity);
        item.put("name", name);
        order.items.add(item);
        orders.add(order);
        return order;
    }

    // Guests and sessions

    synchronized Account account(String userName) {
        return userName == null ? null : accounts.get(userName.trim().toLowerCase());
    }

    synchronized String openSession(Account account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account.userName);
        return token;
    }

    /** The account of an open session; no session is an HTTP 401. */
    synchronized Account session(String token) {
        String userName = userOf(token);
        if (userName == null) throw new Refused(401, "No session: log in first.");
        return accounts.get(userName);
    }

    synchronized String userOf(String token) {
        return token == null ? null : sessions.get(token);
    }

    synchronized boolean closeSession(String token) {
        return token != null && sessions.remove(token) != null;
    }

    synchronized Account register(String userName, String password, String name, String lastName, String phone,
                                  String dateOfBirth) {
        Account account = new Account(userName.trim().toLowerCase(), password, name, lastName, phone,
                dateOfBirth == null || dateOfBirth.isEmpty() ? null : dateOfBirth, "G-" + (1000 + accounts.size()));
        accounts.put(account.userName, account);
        return account;
    }

    // What guests browse

    synchronized List<Company> companiesOf(String countryName) {
        List<Company> list = new ArrayList<>();
        for (Company company : companies) {
            Country country = countries.stream().filter(c -> c.id() == company.countryId()).findFirst().orElse(null);
            if (countryName == null || (country != null && country.name().equalsIgnoreCase(countryName))) {
                list.add(company);
            }
        }
        return list;
    }

    synchronized List<Category> categoriesOf(long companyId) {
        if (companies.stream().noneMatch(c -> c.id() == companyId)) {
            throw new Refused(404, "No company " + companyId + ".");
        }
        return categories.stream().filter(c -> c.companyId() == companyId).toList();
    }

    synchronized List<Service> servicesOf(long companyId, long categoryId) {
        return services.stream()
                .filter(s -> s.companyId() == companyId && s.categoryId() == categoryId && s.parentId() == 0)
                .map(s -> s.withItems(menuOf(s.id()))).toList();
    }

    synchronized List<Service> menuOf(long parentId) {
        return services.stream().filter(s -> s.parentId() == parentId).toList();
    }

    synchronized Service service(long id) {
        return services.stream().filter(s -> s.id() == id).findFirst()
                .orElseThrow(() -> new Refused(404, "No service " + id + "."));
    }

    // Orders and messages

    synchronized List<Order> ordersOf(String userName) {
        return orders.stream().filter(o -> o.userName.equals(userName)).toList();
    }

    /** The guest's order; another guest's or none is an HTTP 404. */
    synchronized Order order(String userName, long id) {
        return orders.stream().filter(o -> o.id == id && o.userName.equals(userName)).findFirst()
                .orElseThrow(() -> new Refused(404, "No order " + id + "."));
    }

    /** Any guest's order, as the hotel's staff see it; none is an HTTP 404. */
    synchronized Order order(long id) {
        return orders.stream().filter(o -> o.id == id).findFirst()
                .orElseThrow(() -> new Refused(404, "No order " + id + "."));
    }

    /** The hotel sets an order in progress or done. */
    synchronized Order setStatus(long orderId, int status) {
        if (status != ORDER_IN_PROGRESS && status != ORDER_DONE) throw new Refused(400, "No status " + status + ".");
        Order order = order(orderId);
        order.status = status;
        return order;
    }

    synchronized List<Message> messagesOf(long orderId) {
        return messages.stream().filter(m -> m.orderId() == orderId).toList();
    }

    synchronized Message addMessage(long orderId, String text, String date) {
        Message message = new Message(messages.size() + 1, orderId, text, date);
        messages.add(message);
        return message;
    }

    synchronized List<Notification> notificationsOf(String userName) {
        return notifications.stream().filter(n -> n.userName() == null || n.userName().equals(userName)).toList();
    }

    // Checkout and reservations

    /** A date a service offers: a day's hours from date to endDate, or one fixed time (endDate null). */
    public record ReservationDate(String date, String endDate, String dateText) {}

    public record ReservationOptions(String description, String details, List<ReservationDate> reservationItems) {}

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** The dates each service can be reserved for, by service id. */
    public final Map<Long, List<ReservationDate>> reservationDates = new LinkedHashMap<>();
    /** More about a service than its description, by service id. */
    public final Map<Long, String> serviceDetails = new LinkedHashMap<>();
    /** The fixed times taken, as "serviceId date". */
    public final List<String> takenDates = new ArrayList<>();

    /**
     * Reservation samples: the boat trip's days from 9 am, a padel court's days from 1 pm, a wine
     * tasting at fixed times, and a housekeeping menu without prices; all from tomorrow on. The
     * catalogue's tennis court (12, fixed times) and private yoga (15, days) get dates too.
     */
    static void addReservationSamples(BackendStore s) {
        s.services.add(new Service(1101, 1, 3, 0, 2, "Wine tasting", "Wine tasting", "Five wines of the region.",
                null, null, 25));
        s.services.add(new Service(1102, 1, 2, 0, 3, "Padel court", "Padel court", "A court by the sea.",
                null, null, 12));
        s.services.add(new Service(1103, 1, 2, 0, 6, "Housekeeping", "Housekeeping", "Things for your room.",
                null, null, 0));
        s.services.add(new Service(1104, 1, 2, 1103, 2, "Extra towels", "Extra towels", null, null, null, 0));
        s.services.add(new Service(1105, 1, 2, 1103, 2, "Pillow", "Pillow", null, null, null, 0));
        s.serviceDetails.put(5L, "Bring a hat.");
        s.serviceDetails.put(1102L, "Rackets and balls are at the reception.");
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        List<ReservationDate> boat = new ArrayList<>(), court = new ArrayList<>(), wine = new ArrayList<>();
        List<ReservationDate> tennis = new ArrayList<>(), yoga = new ArrayList<>();
        for (int day = 0; day < 3; day++) {
            LocalDate date = tomorrow.plusDays(day);
            boat.add(day(date.atTime(9, 0), date.atTime(17, 0)));
            court.add(day(date.atTime(13, 0), date.atTime(21, 0)));
            wine.add(fixed(date.atTime(18, 0)));
            wine.add(fixed(date.atTime(20, 0)));
            tennis.add(fixed(date.atTime(9, 0)));
            yoga.add(day(date.atTime(7, 0), date.atTime(19, 0)));
        }
        s.reservationDates.put(5L, boat);
        s.reservationDates.put(1102L, court);
        s.reservationDates.put(1101L, wine);
        s.reservationDates.put(12L, tennis);
        s.reservationDates.put(15L, yoga);
    }

    private static ReservationDate day(LocalDateTime from, LocalDateTime to) {
        return new ReservationDate(from.format(DATE), to.format(DATE),
                from.format(DateTimeFormatter.ofPattern("EEE dd.MM.", Locale.US)));
    }

    private static ReservationDate fixed(LocalDateTime at) {
        return new ReservationDate(at.format(DATE), null,
                at.format(DateTimeFormatter.ofPattern("EEE dd.MM. HH:mm", Locale.US)));
    }

    /** The service's description, details and the dates still free. */
    synchronized ReservationOptions reservationOptionsOf(long serviceId) {
        Service service = service(serviceId);
        List<ReservationDate> free = reservationDates.getOrDefault(serviceId, List.of()).stream()
                .filter(d -> !takenDates.contains(serviceId + " " + d.date())).toList();
        return new ReservationOptions(service.description(), serviceDetails.get(serviceId), free);
    }

    /** Takes the time for the service: within one of its days, or one of its fixed times not yet taken. */
    synchronized void reserve(long serviceId, String date) {
        List<ReservationDate> dates = reservationDates.get(serviceId);
        if (dates == null) return;
        LocalDateTime at = LocalDateTime.parse(date, DATE);
        for (ReservationDate offered : dates) {
            if (offered.endDate() == null) {
                if (offered.date().equals(date) && !takenDates.contains(serviceId + " " + date)) {
                    takenDates.add(serviceId + " " + date);
                    return;
                }
            } else if (!at.isBefore(LocalDateTime.parse(offered.date(), DATE))
                    && !at.isAfter(LocalDateTime.parse(offered.endDate(), DATE))) {
                return;
            }
        }
        throw new Refused(409, "Service " + serviceId + " is not free at " + date + ".");
    }

    /** An order of menu entries: "serviceId:quantity" pairs, each entry of a menu and from 1 to 99 of it. */
    synchronized Order checkout(String userName, String date, String items) {
        Order order = new Order(orders.size() + 1, userName, ORDER_IN_PROGRESS, date);
        for (String pair : items == null || items.isEmpty() ? new String[0] : items.split(",")) {
            String[] idAndQuantity = pair.split(":");
            Service service = service(Long.parseLong(idAndQuantity[0]));
            int quantity = Integer.parseInt(idAndQuantity[1]);
            if (service.parentId() == 0) throw new Refused(400, service.name() + " is not on a menu.");
            if (quantity < 1 || quantity > 99) throw new Refused(400, "From 1 to 99 of " + service.name() + ".");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("quantity", quantity);
            item.put("name", service.name());
            order.items.add(item);
        }
        if (order.items.isEmpty()) throw new Refused(400, "Nothing to order.");
        orders.add(order);
        return order;
    }
}
