// Stands in for the app's backend (its data and rules); BackendServer serves it over HTTP.
package uno.intersoft.parkplaza.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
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

    public record Category(long id, long companyId, String name, String image, boolean footer) {}

    public record Service(long id, long companyId, long categoryId, long parentId, int type, String name, String title,
                          String description, String image, String url, double price) {}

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
                               String imageUrl) {}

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
        s.addOrder("guest@example.org", ORDER_IN_PROGRESS, "2024-06-01 19:30", 2, "Fish soup");
        s.addOrder("guest@example.org", ORDER_DONE, "2024-05-30 10:00", 1, "Massage");
        s.messages.add(new Message(1, 1, "Your order is being prepared.", "2024-06-01 19:35"));
        s.notifications.add(new Notification("1", null, "Pool hours", "The pool is open from 8 am to 8 pm.",
                "2024-05-28 09:00", null));
        s.notifications.add(new Notification("2", "guest@example.org", "Welcome", "Your room 204 is ready.",
                "2024-05-29 14:00", null));
        return s;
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
                .filter(s -> s.companyId() == companyId && s.categoryId() == categoryId && s.parentId() == 0).toList();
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
}
