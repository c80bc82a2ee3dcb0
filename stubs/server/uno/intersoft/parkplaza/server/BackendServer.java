// Stands in for the app's backend: its HTTP API, served from BackendStore on a loopback port.
package uno.intersoft.parkplaza.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import uno.intersoft.parkplaza.server.BackendStore.Account;
import uno.intersoft.parkplaza.server.BackendStore.Order;
import uno.intersoft.parkplaza.server.BackendStore.Refused;

/**
 * The backend's HTTP API as the app's ApiService calls it: GET with query parameters, POST with
 * form fields, JSON answers (null fields left out). A refused request gets its HTTP status and
 * {"message": ...}.
 */
public final class BackendServer {

    public final BackendStore store;
    private final HttpServer http;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);

    private BackendServer(BackendStore store, HttpServer http) {
        this.store = store;
        this.http = http;
    }

    /** Starts a server with the sample data on a free loopback port. */
    public static BackendServer start() throws IOException {
        return start(BackendStore.withSampleData(), 0);
    }

    public static BackendServer start(BackendStore store, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(store, http);
        http.createContext("/", server::handle);
        http.createContext("/documents/", server::document);
        http.start();
        return server;
    }

    /** The address to set as the app's api.base.url. */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(BackendStore.withSampleData(), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        if ("/socket".equals(exchange.getRequestURI().getPath())) { listen(exchange); return; }
        int code = 200;
        Object answer;
        try {
            Map<String, String> in = parse(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                in.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            answer = answer(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), in);
        } catch (Refused refused) {
            code = refused.code;
            answer = Map.of("message", refused.getMessage());
        } catch (RuntimeException bad) {
            code = 400;
            answer = Map.of("message", "Bad request: " + bad.getMessage());
        }
        byte[] body = json.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET /documents/NAME: the stored document as a PDF of its pages; an unknown one is a 404. */
    private void document(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/documents/".length());
        List<String> pages;
        synchronized (store) {
            pages = store.documents.get(name);
        }
        if (pages == null) {
            handle(exchange); // the API's 404 for an address it does not know
            return;
        }
        byte[] body = PdfDocument.of(pages);
        exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String request, Map<String, String> in) {
        switch (request) {
            case "GET /countries": return store.countries;
            case "GET /companies": return store.companiesOf(in.get("country"));
            case "GET /categories": return store.categoriesOf(number(in, "companyId"));
            case "GET /services": return store.servicesOf(number(in, "companyId"), number(in, "categoryId")).stream()
                    .map(service -> service.at(baseUrl())).toList();
            case "GET /services/menu": return store.menuOf(number(in, "parentId"));
            case "POST /login": return login(in);
            case "POST /register": return register(in);
            case "POST /loginWithGuid": return loginWithGuid(in);
            case "POST /recoverPassword": {
                Account account = store.account(in.get("userName"));
                return account == null || account.password == null
                        ? status(1, "No account with the e-mail " + in.get("userName") + ".")
                        : status(0, "A new password was sent to " + account.userName + ".");
            }
            case "POST /logout": return logout(in.get("token"));
            case "POST /devices": {
                if (empty(in.get("pushToken"))) return status(1, "No push token.");
                synchronized (store) {
                    store.devices.put(in.get("devId"), in.get("pushToken"));
                }
                return status(0, null);
            }
            case "GET /orders": {
                Account account = store.session(in.get("token"));
                if (!account.userName.equalsIgnoreCase(in.get("userId"))) {
                    throw new Refused(403, "These are not your orders.");
                }
                return store.ordersOf(account.userName).stream().map(this::order).toList();
            }
            case "GET /orders/status":
                return store.order(store.session(in.get("token")).userName, number(in, "orderId")).status;
            case "POST /orders": {
                Account account = store.session(in.get("token"));
                int quantity = (int) number(in, "quantity");
                if (quantity < 1) return status(1, "Order at least one.");
                Order order = store.addOrder(account.userName, BackendStore.ORDER_IN_PROGRESS, orderedFor(in), quantity,
                        store.service(number(in, "serviceId")).name());
                Map<String, Object> answer = status(0, null);
                answer.put("orderId", String.valueOf(order.id));
                return answer;
            }
            case "GET /messages":
                return store.messagesOf(store.order(store.session(in.get("token")).userName, number(in, "orderId")).id);
            case "POST /messages": {
                Order order = store.order(store.session(in.get("token")).userName, number(in, "orderId"));
                if (empty(in.get("text"))) throw new Refused(400, "An empty message.");
                return store.addMessage(order.id, in.get("text"), now());
            }
            case "GET /notifications": return store.notificationsOf(in.get("userId"));
            case "GET /notifications/details":
                return store.notificationsOf(in.get("userId")).stream().filter(n -> n.id().equals(in.get("id")))
                        .findFirst().orElseThrow(() -> new Refused(404, "No notification " + in.get("id") + "."));
            case "GET /endpoint": {
                Account account = store.session(in.get("token"));
                if (account.room == null) return status(1, "No stay, so no mobile key.");
                Map<String, Object> answer = status(0, null);
                answer.put("endpointId", "EP-" + account.guid);
                answer.put("invitationCode", account.guid + "-" + account.room);
                return answer;
            }
            case "POST /arrivalDate": {
                Account account = store.session(in.get("token"));
                if (empty(in.get("date"))) return status(1, "No arrival date.");
                synchronized (store) {
                    account.arrivalDate = in.get("date");
                }
                return status(0, null);
            }
            // The checkout of a menu's cart, and the dates services are reserved for.
            case "POST /orders/checkout": return checkout(in);
            case "GET /services/reservations": return store.reservationOptionsOf(number(in, "serviceId"));
            default:
                throw new Refused(404, "No " + request + ".");
        }
    }

    // The guests' sockets and what the hotel's staff do

    /** Open sockets: the session's token and the answer that stays open. */
    private final List<Map.Entry<String, HttpExchange>> sockets = new ArrayList<>();

    /**
     * GET /socket?token=...: an answer that stays open while the session's guest listens; each event
     * for them is a line: its name, a space and its JSON.
     */
    private void listen(HttpExchange exchange) throws IOException {
        String token = parse(exchange.getRequestURI().getRawQuery()).get("token");
        if (store.userOf(token) == null) {
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        synchronized (sockets) {
            sockets.add(Map.entry(token, exchange));
        }
    }

    /** Whether the guest listens on a socket now. */
    public boolean listening(String userName) {
        synchronized (sockets) {
            return sockets.stream().anyMatch(socket -> userName.equals(store.userOf(socket.getKey())));
        }
    }

    /** Sends an event to the guest's open sockets; a socket that fails or whose session ended is closed. */
    private void send(String userName, String event, Object body) {
        byte[] line = (event + " " + json.toJson(body) + "\n").getBytes(StandardCharsets.UTF_8);
        synchronized (sockets) {
            sockets.removeIf(socket -> {
                String listener = store.userOf(socket.getKey());
                if (listener != null && !listener.equals(userName)) return false;
                try {
                    if (listener != null) {
                        socket.getValue().getResponseBody().write(line);
                        socket.getValue().getResponseBody().flush();
                        return false;
                    }
                } catch (IOException closed) {
                    // The guest's end is gone.
                }
                socket.getValue().close();
                return true;
            });
        }
    }

    /** The hotel's staff set an order's status; its guest hears of it on their socket. */
    public void setOrderStatus(long orderId, int status) {
        Order order = store.setStatus(orderId, status);
        send(order.userName, "notify", Map.of("type", 1, "orderId", order.id));
    }

    /** The hotel's staff answer in an order's chat; its guest gets the answer on their socket. */
    public BackendStore.Message reply(long orderId, String text) {
        if (empty(text)) throw new Refused(400, "An empty message.");
        Order order = store.order(orderId);
        BackendStore.Message message = store.addMessage(order.id, text, now());
        send(order.userName, "message", message);
        return message;
    }

    private Object login(Map<String, String> in) {
        Account account = store.account(in.get("userName"));
        if (account != null && account.password == null) {
            // The hotel knows the guest, who has no account yet: the app registers it with the guid.
            Map<String, Object> answer = guest(status(2, null), account);
            answer.put("guid", account.guid);
            return answer;
        }
        if (account == null || !account.password.equals(in.get("password"))) {
            return status(1, "Wrong e-mail or password.");
        }
        Map<String, Object> answer = guest(status(0, null), account);
        answer.put("token", store.openSession(account));
        return answer;
    }

    /** A guest with an order in progress stays logged in; the answer names that order. */
    private Object logout(String token) {
        String userName = store.userOf(token);
        Order pending = userName == null ? null : store.ordersOf(userName).stream()
                .filter(o -> o.status == BackendStore.ORDER_IN_PROGRESS).findFirst().orElse(null);
        if (pending != null) {
            Map<String, Object> answer = status(1, "Order " + pending.id + " is still in progress.");
            answer.put("orderId", String.valueOf(pending.id));
            return answer;
        }
        store.closeSession(token);
        return status(0, null);
    }

    private Object register(Map<String, String> in) {
        if (empty(in.get("userName")) || empty(in.get("password"))) return status(1, "E-mail and password are needed.");
        if (store.account(in.get("userName")) != null) return status(1, "An account with this e-mail exists.");
        Account account = store.register(in.get("userName"), in.get("password"), in.get("name"), in.get("lastName"),
                in.get("phone"), in.get("dateOfBirth"));
        Map<String, Object> answer = status(0, null);
        answer.put("token", store.openSession(account));
        return answer;
    }

    private Object loginWithGuid(Map<String, String> in) {
        Account account = store.account(in.get("userName"));
        if (account == null || account.password != null || !account.guid.equals(in.get("guid"))) {
            return status(1, "No guest to register with this e-mail and guid.");
        }
        if (empty(in.get("password"))) return status(1, "A password is needed.");
        synchronized (store) {
            account.password = in.get("password");
        }
        Map<String, Object> answer = status(0, null);
        answer.put("token", store.openSession(account));
        return answer;
    }

    // Checkout and reservations

    /** Orders the picked menu entries ("serviceId:quantity,...") for the guest; a message opens the order's chat. */
    private Object checkout(Map<String, String> in) {
        Account account = store.session(in.get("token"));
        if (empty(in.get("name"))) return status(1, "A name is needed.");
        if (empty(in.get("phone")) && empty(in.get("room"))) return status(1, "A phone number or a room is needed.");
        Order order = store.checkout(account.userName, now(), in.get("items"));
        if (!empty(in.get("message"))) store.addMessage(order.id, in.get("message"), now());
        Map<String, Object> answer = status(0, null);
        answer.put("orderId", String.valueOf(order.id));
        return answer;
    }

    /** An order is for now, or for the time reserved, which one of the service's dates must offer. */
    private String orderedFor(Map<String, String> in) {
        if (empty(in.get("date"))) return now();
        store.reserve(number(in, "serviceId"), in.get("date"));
        return in.get("date");
    }

    private static Map<String, Object> guest(Map<String, Object> answer, Account account) {
        answer.put("name", account.name);
        answer.put("lastName", account.lastName);
        answer.put("phone", account.phone);
        answer.put("dateOfBirth", account.dateOfBirth);
        answer.put("room", account.room);
        return answer;
    }

    private Map<String, Object> order(Order order) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", order.id);
        answer.put("status", order.status);
        answer.put("date", order.date);
        answer.put("items", order.items);
        return answer;
    }

    private static Map<String, Object> status(int status, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }

    private static long number(Map<String, String> in, String name) {
        return Long.parseLong(in.get(name));
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }
}
