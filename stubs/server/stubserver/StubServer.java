// A stand-in for the app's server, for tests and for the start command in the README.
//
// No real server can be had, so this small HTTP server answers the paths the app calls
// (/1.2/identity, /1.2/login, /1.2/products, ...) the way the app's request and response classes
// expect. It does the work on what it is sent: retailers, the catalogue, offers and blog posts come
// from a data file (stubs/server/data.json, or the file named by the system property
// "stubserver.data"), and registrations, one-time passwords, passwords, orders and loyalty points
// are kept in memory. Every start loads the data file afresh, so each start has a clean state.
//
// GET requests carry their JSON Base64-encoded in the "data" query parameter; POST and PUT carry
// it as the body. A success answer holds "Response" with reasonCode "0"; a refused request is
// answered with HTTP 200 and {"RDNException":{"errorText":...}}, which the app shows to the user.
// The Authorization header is not checked.

package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** Port of the start command; the app's base URL is http://localhost:18089. */
    public static final int DEFAULT_PORT = 18089;

    private static final String DEFAULT_DATA_FILE = "stubs/server/data.json";
    private static final String IDENTITY_TYPE_PHONE = "1000";
    private static final String IDENTITY_TYPE_EMAIL = "1014";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final Pattern PATH = Pattern.compile("^/[0-9]+(?:\\.[0-9]+)?/([A-Za-z]+)/?$");
    private static final Set<String> SERVICES = new LinkedHashSet<>(Arrays.asList(
            "identity", "activate", "products", "offers", "orderHistory", "orderDetails", "basket",
            "loyaltyPoints", "securityQuestion", "blog", "userSecurityQuestion", "forgotPassword",
            "login", "user", "checkOffer"));
    /** A 1x1 PNG, served for every /img/... URL of the catalogue. */
    private static final byte[] PIXEL_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    // data loaded from the file
    private final String issuerID;
    private final String currencyCode;
    private final List<Retailer> retailers = new ArrayList<>();
    private final JsonArray securityQuestions;
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<Integer, Set<String>> assortmentRules = new LinkedHashMap<>();
    private final Map<String, JsonObject> productBundles = new LinkedHashMap<>();
    private final JsonArray customOffers;
    private final Map<String, JsonObject> dailyDeals = new LinkedHashMap<>();
    private final JsonArray blogPosts;

    // state kept in memory
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, String> pendingOtps = new HashMap<>();   // email -> OTP not used yet
    private final Map<String, String> lastOtps = new HashMap<>();      // email -> last OTP issued
    private final Map<String, String> deviceLogins = new HashMap<>();  // DeviceIdentifier -> email
    private long nextOrderNumber;
    private long nextRrn = 100000;

    /** A retailer as the data file describes it, with its registration state. */
    static class Retailer {
        String cokeID;
        String email;
        String mobile;
        String name;
        String address;
        String address2;
        String city;
        String state;
        String postcode;
        String country;
        String discountRate;
        long loyaltyPoints;
        boolean registered;
        String passwordSha1;
        String securityQuestionID;
        String securityAnswerSha1;
        /** Set by a right OTP; allows choosing a (new) password and security question once. */
        transient boolean otpVerified;
        /** Set by a reset by email (15); lets purpose 1 issue an OTP to a registered retailer. */
        transient boolean resetRequested;
    }

    /** A placed order. */
    static class Order {
        long number;
        String email;
        Date date;
        Date deliveryDate;
        String deliveryStatus;
        String paymentMode;
        String deliveryNotes;
        String amount;
        String currencyCode;
        int numberOfItems;
        JsonArray items;
        /** productBundleID -> how many of that bundle the order holds (coupons used). */
        Map<String, Integer> bundleCounts;
    }

    /** A refused request: answered with RDNException and this text. */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String errorText) {
            super(errorText);
        }
    }

    /** A Product line of a posted basket not yet given to an assortment offer. */
    private static class ProductLine {
        final JsonObject product;
        final int quantity;
        final String unitPrice;

        ProductLine(JsonObject product, int quantity, String unitPrice) {
            this.product = product;
            this.quantity = quantity;
            this.unitPrice = unitPrice;
        }
    }

    /** What a basket turns into, before it is kept. */
    private static class BuiltBasket {
        final JsonArray items = new JsonArray();
        final Map<String, Integer> bundleCounts = new LinkedHashMap<>();
        long earnedPoints;
        long redeemedPoints;
        int lines;
    }

    // ------------------------------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------------------------------

    /**
     * Loads the data file afresh and starts serving on localhost at the given port (0 picks a
     * free port, see {@link #getPort()}).
     */
    public static StubServer start(int port) {
        String file = System.getProperty("stubserver.data", DEFAULT_DATA_FILE);
        JsonObject data;
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(file));
            data = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("stub server: cannot read data file "
                    + Paths.get(file).toAbsolutePath(), e);
        }
        try {
            StubServer stubServer = new StubServer(data, port);
            stubServer.server.start();
            return stubServer;
        } catch (IOException e) {
            throw new UncheckedIOException("stub server: cannot listen on port " + port, e);
        }
    }

    /** Stops serving at once. */
    public void stop() {
        server.stop(0);
    }

    /** The port the server listens on. */
    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The last OTP issued for that email (by identity or forgotPassword), or null. */
    public synchronized String lastOtp(String email) {
        return lastOtps.get(key(email));
    }

    /** Starts the server on port 18089 (or args[0]) and keeps running until the process ends. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        final StubServer stubServer = start(port);
        System.out.println("stub server: listening on http://localhost:" + stubServer.getPort()
                + " (data: " + System.getProperty("stubserver.data", DEFAULT_DATA_FILE) + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                stubServer.stop();
            }
        }));
    }

    // ------------------------------------------------------------------------------------------
    // Set-up
    // ------------------------------------------------------------------------------------------

    private StubServer(JsonObject data, int port) throws IOException {
        issuerID = str(data, "issuerID");
        currencyCode = str(data, "currencyCode") != null ? str(data, "currencyCode") : "104";
        for (JsonElement e : arr(data, "retailers")) {
            retailers.add(gson.fromJson(e, Retailer.class));
        }
        securityQuestions = arr(data, "securityQuestions");
        for (JsonElement e : arr(data, "products")) {
            products.put(key(str(e.getAsJsonObject(), "sku")), e.getAsJsonObject());
        }
        for (JsonElement e : arr(data, "assortmentRules")) {
            Set<String> skus = new LinkedHashSet<>();
            for (JsonElement sku : arr(e.getAsJsonObject(), "skus")) {
                skus.add(key(sku.getAsString()));
            }
            assortmentRules.put(e.getAsJsonObject().get("rule_id").getAsInt(), skus);
        }
        for (JsonElement e : arr(data, "productBundles")) {
            productBundles.put(key(str(e.getAsJsonObject(), "productBundleID")), e.getAsJsonObject());
        }
        customOffers = arr(data, "customOffers");
        for (JsonElement e : arr(data, "dailyDeals")) {
            dailyDeals.put(key(str(e.getAsJsonObject(), "productBundleID")), e.getAsJsonObject());
        }
        blogPosts = arr(data, "blogPosts");
        checkData();

        nextOrderNumber = data.has("firstOrderNumber") ? data.get("firstOrderNumber").getAsLong() : 1000001L;
        for (JsonElement e : arr(data, "orders")) {
            JsonObject o = e.getAsJsonObject();
            Retailer retailer = retailerByEmail(str(o, "email"));
            if (retailer == null) {
                throw new IllegalStateException("stub server data: order " + str(o, "number")
                        + " names an unknown retailer");
            }
            BuiltBasket built = buildBasket(retailer, arr(o, "Items"));
            Order order = new Order();
            order.number = o.get("number").getAsLong();
            order.email = retailer.email;
            order.date = parseIso(str(o, "date"));
            order.deliveryDate = new Date(order.date.getTime() + DAY_MILLIS);
            order.deliveryStatus = str(o, "deliveryStatus");
            order.paymentMode = str(o, "paymentMode");
            order.amount = str(o, "amount");
            order.currencyCode = currencyCode;
            order.numberOfItems = built.lines;
            order.items = built.items;
            order.bundleCounts = built.bundleCounts;
            orders.add(order);
            nextOrderNumber = Math.max(nextOrderNumber, order.number + 1);
        }

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(null);
    }

    /** Fails early on a data file whose offers name products or rules that are not there. */
    private void checkData() {
        for (JsonObject p : products.values()) {
            for (JsonElement id : arr(p, "productBundleIDs")) {
                if (!productBundles.containsKey(key(id.getAsString()))) {
                    throw new IllegalStateException("stub server data: product " + str(p, "sku")
                            + " names unknown bundle " + id.getAsString());
                }
            }
        }
        List<JsonArray> productLists = new ArrayList<>();
        for (JsonObject b : productBundles.values()) {
            productLists.add(arr(b, "ruleProducts"));
            productLists.add(arr(b, "discountProducts"));
            for (String list : new String[]{"ruleCustomProducts", "discountCustomProducts"}) {
                for (JsonElement c : arr(b, list)) {
                    if (!assortmentRules.containsKey(c.getAsJsonObject().get("rule_id").getAsInt())) {
                        throw new IllegalStateException("stub server data: bundle " + str(b, "productBundleID")
                                + " names an unknown rule");
                    }
                }
            }
        }
        for (JsonObject d : dailyDeals.values()) {
            productLists.add(arr(d, "ruleProducts"));
            productLists.add(arr(d, "discountProducts"));
        }
        for (JsonElement c : customOffers) {
            productLists.add(arr(obj(c.getAsJsonObject(), "ruleSection"), "ruleProducts"));
            productLists.add(arr(obj(c.getAsJsonObject(), "discountSection"), "discountProducts"));
        }
        for (Set<String> skus : assortmentRules.values()) {
            for (String sku : skus) {
                if (!products.containsKey(sku)) {
                    throw new IllegalStateException("stub server data: a rule names unknown product " + sku);
                }
            }
        }
        for (JsonArray list : productLists) {
            for (JsonElement e : list) {
                String sku = str(e.getAsJsonObject(), "sku");
                if (!products.containsKey(key(sku))) {
                    throw new IllegalStateException("stub server data: an offer names unknown product " + sku);
                }
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // HTTP
    // ------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith("/img/")) {
                sendBytes(exchange, 200, "image/png", PIXEL_PNG);
                return;
            }
            Matcher m = PATH.matcher(path);
            if (!m.matches() || !SERVICES.contains(m.group(1))) {
                sendJson(exchange, 404, refusal("No such path: " + path));
                return;
            }
            String name = m.group(1);
            String device = exchange.getRequestHeaders().getFirst("DeviceIdentifier");
            JsonObject answer;
            String body = readBody(exchange.getRequestBody());
            synchronized (this) {
                try {
                    JsonObject request = requestJson(method, exchange.getRequestURI().getRawQuery(), body);
                    answer = dispatch(method, name, request, device == null ? "" : device);
                } catch (Refusal r) {
                    answer = refusal(r.getMessage());
                }
            }
            if (answer == null) {
                sendJson(exchange, 405, refusal(method + " is not allowed on " + path));
                return;
            }
            if (answer.has("RDNException")) {
                log(method + " " + path + " refused: " + answer.getAsJsonObject("RDNException").get("errorText").getAsString());
            } else {
                log(method + " " + path + " ok");
            }
            sendJson(exchange, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, refusal("Internal error: " + e));
        } finally {
            exchange.close();
        }
    }

    /** The request JSON: the Base64 "data" parameter of a GET, or else the body. */
    private JsonObject requestJson(String method, String rawQuery, String body) {
        String text = null;
        String data = queryParameter(rawQuery, "data");
        if (data != null && !data.isEmpty()) {
            String base64 = data.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
            try {
                text = new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new Refusal("The data parameter is not Base64");
            }
        } else if (body != null && !body.trim().isEmpty()) {
            text = body;
        }
        if (text == null) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) {
                throw new Refusal("The request is not a JSON object");
            }
            return element.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new Refusal("The request is not valid JSON");
        }
    }

    /** Reads one query parameter, percent-decoding it but keeping '+' as is (Base64 uses it). */
    private static String queryParameter(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (k.equals(name)) {
                return percentDecode(eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        return null;
    }

    private static String percentDecode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                try {
                    out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 2;
                    continue;
                } catch (NumberFormatException e) {
                    // not an escape: keep the '%' as it is
                }
            }
            byte[] bytes = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
            out.write(bytes, 0, bytes.length);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        sendBytes(exchange, status, "application/json; charset=UTF-8",
                gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange exchange, int status, String contentType, byte[] bytes)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static void log(String line) {
        System.out.println("stub server: " + line);
    }

    /** Routes a request; null means the method is not allowed on that path. */
    private JsonObject dispatch(String method, String name, JsonObject req, String device) {
        switch (name) {
            case "identity":
                return "POST".equals(method) ? identity(req) : null;
            case "activate":
                return "POST".equals(method) ? activate(req) : null;
            case "products":
                return "GET".equals(method) ? products(req) : null;
            case "offers":
                return "GET".equals(method) ? offers(req) : null;
            case "orderHistory":
                return "GET".equals(method) ? orderHistory(req) : null;
            case "orderDetails":
                return "GET".equals(method) ? orderDetails(req) : null;
            case "basket":
                return "POST".equals(method) ? basket(req) : null;
            case "loyaltyPoints":
                return "GET".equals(method) ? loyaltyPoints(req, device) : null;
            case "securityQuestion":
                if ("GET".equals(method)) {
                    return securityQuestions(req);
                }
                return "PUT".equals(method) ? setSecurityQuestion(req) : null;
            case "blog":
                return "GET".equals(method) ? blog(req) : null;
            case "userSecurityQuestion":
                return "GET".equals(method) ? userSecurityQuestion(req) : null;
            case "forgotPassword":
                return "POST".equals(method) ? forgotPassword(req) : null;
            case "login":
                return "POST".equals(method) ? login(req, device) : null;
            case "user":
                return "PUT".equals(method) ? changePassword(req) : null;
            case "checkOffer":
                return "GET".equals(method) ? checkOffer(req) : null;
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------------------------------
    // Registration, log in and passwords
    // ------------------------------------------------------------------------------------------

    /** 1: a known Coke ID with its email, unregistered or asking for a reset, gets an OTP. */
    private JsonObject identity(JsonObject req) {
        String cokeID = required(req, "cokeID", "Please enter your Coke ID");
        String email = required(req, "email", "Please enter your email address");
        Retailer retailer = retailerByCokeID(cokeID);
        if (retailer == null) {
            throw new Refusal("Coke ID " + cokeID + " is not known");
        }
        if (!retailer.email.equalsIgnoreCase(email.trim())) {
            throw new Refusal("The email address does not match the one on file for Coke ID " + cokeID);
        }
        if (retailer.registered && !retailer.resetRequested) {
            throw new Refusal("Coke ID " + cokeID + " is already registered. Please log in.");
        }
        issueOtp(retailer);
        JsonObject answer = success(req, "A one-time password has been sent to " + retailer.email);
        answer.add("Identifier", identifier(IDENTITY_TYPE_PHONE, retailer.mobile));
        return answer;
    }

    /** 2: the right OTP for the identity verifies the retailer. */
    private JsonObject activate(JsonObject req) {
        JsonObject id = obj(req, "Identifier");
        String type = str(id, "type");
        String identity = str(id, "identity");
        Retailer retailer;
        if (IDENTITY_TYPE_PHONE.equals(type)) {
            retailer = retailerByMobile(identity);
        } else if (IDENTITY_TYPE_EMAIL.equals(type)) {
            retailer = retailerByEmail(identity);
        } else if (id.size() == 0 && str(req, "email") != null) {
            retailer = retailerByEmail(str(req, "email"));
        } else {
            throw new Refusal("Unknown identity type: " + type);
        }
        if (retailer == null) {
            throw new Refusal("No retailer is known by " + identity);
        }
        String email = str(req, "email");
        if (email != null && !email.isEmpty() && !retailer.email.equalsIgnoreCase(email.trim())) {
            throw new Refusal("The email address does not match the identity being verified");
        }
        String cokeID = str(req, "cokeID");
        if (cokeID == null || !retailer.cokeID.equals(cokeID.trim())) {
            throw new Refusal("The Coke ID does not match the identity being verified");
        }
        String otp = required(req, "OTP", "Please enter the one-time password");
        String expected = pendingOtps.get(key(retailer.email));
        if (expected == null) {
            throw new Refusal("No one-time password is pending for " + retailer.email + ". Please ask for a new one.");
        }
        if (!expected.equals(otp.trim())) {
            throw new Refusal("The one-time password is wrong");
        }
        pendingOtps.remove(key(retailer.email));
        retailer.otpVerified = true;
        JsonObject answer = success(req, "Your account has been verified");
        answer.add("Identifier", identifier(IDENTITY_TYPE_EMAIL, retailer.email));
        answer.add("consumerDetails", consumerDetails(retailer));
        return answer;
    }

    /** 11: the security questions to choose from. */
    private JsonObject securityQuestions(JsonObject req) {
        JsonObject answer = success(req, "Please choose a security question");
        answer.add("Questions", securityQuestions.deepCopy());
        return answer;
    }

    /**
     * 12: after a right OTP, sets the password and the security question and answer, and the
     * retailer is registered. Without a fresh OTP it resets the password of a registered retailer
     * whose answer matches.
     */
    private JsonObject setSecurityQuestion(JsonObject req) {
        String email = required(req, "email", "The email address is missing");
        Retailer retailer = retailerByEmail(email);
        if (retailer == null) {
            throw new Refusal("No retailer is known by " + email);
        }
        String password = required(req, "password", "Please choose a password");
        String questionID = required(req, "questionID", "Please choose a security question");
        String answerSha1 = required(req, "answer", "Please answer the security question");
        if (retailer.otpVerified) {
            if (question(questionID) == null) {
                throw new Refusal("Unknown security question " + questionID);
            }
            retailer.passwordSha1 = password.toLowerCase(Locale.ROOT);
            retailer.securityQuestionID = questionID;
            retailer.securityAnswerSha1 = answerSha1.toLowerCase(Locale.ROOT);
            retailer.registered = true;
            retailer.otpVerified = false;
            retailer.resetRequested = false;
            return success(req, "Your password and security question have been saved");
        }
        if (!retailer.registered) {
            throw new Refusal("Please verify your one-time password first");
        }
        if (!questionID.equals(retailer.securityQuestionID)) {
            throw new Refusal("That is not your security question");
        }
        // Both screens send the SHA-1 of the typed answer.
        String stored = retailer.securityAnswerSha1;
        if (!answerSha1.equalsIgnoreCase(stored)) {
            throw new Refusal("The answer to the security question is wrong");
        }
        retailer.passwordSha1 = password.toLowerCase(Locale.ROOT);
        return success(req, "Your password has been reset");
    }

    /** 14: the registered retailer's security question, with the answer hash. */
    private JsonObject userSecurityQuestion(JsonObject req) {
        String cokeID = required(req, "cokeID", "The Coke ID is missing");
        String email = required(req, "email", "The email address is missing");
        Retailer retailer = retailerByCokeID(cokeID);
        if (retailer == null || !retailer.email.equalsIgnoreCase(email.trim())) {
            throw new Refusal("No retailer is known by that Coke ID and email address");
        }
        if (!retailer.registered) {
            throw new Refusal("Coke ID " + cokeID + " is not registered yet");
        }
        JsonObject q = question(retailer.securityQuestionID);
        JsonObject answer = success(req, "Security question found");
        answer.addProperty("questionID", retailer.securityQuestionID);
        answer.addProperty("question", q == null ? "" : str(q, "question"));
        answer.addProperty("answer", retailer.securityAnswerSha1);
        return answer;
    }

    /** 15: a known email gets a new OTP, to go through activation again. */
    private JsonObject forgotPassword(JsonObject req) {
        String email = required(req, "email", "Please enter your email address");
        Retailer retailer = retailerByEmail(email);
        if (retailer == null) {
            throw new Refusal("No retailer is known by " + email);
        }
        retailer.resetRequested = true;
        issueOtp(retailer);
        JsonObject answer = success(req, "A one-time password has been sent to " + retailer.email);
        answer.add("consumerDetails", consumerDetails(retailer));
        return answer;
    }

    /** 16: Coke ID, email and password hash of a registered retailer. */
    private JsonObject login(JsonObject req, String device) {
        String cokeID = required(req, "cokeID", "Please enter your Coke ID");
        String email = required(req, "email", "Please enter your email address");
        String password = required(req, "password", "Please enter your password");
        Retailer retailer = retailerByCokeID(cokeID);
        if (retailer == null || !retailer.email.equalsIgnoreCase(email.trim())) {
            throw new Refusal("The Coke ID, email address or password is wrong");
        }
        if (!retailer.registered) {
            throw new Refusal("Coke ID " + cokeID + " is not registered yet. Please register first.");
        }
        if (!password.equalsIgnoreCase(retailer.passwordSha1)) {
            throw new Refusal("The Coke ID, email address or password is wrong");
        }
        deviceLogins.put(device, retailer.email);
        JsonObject answer = success(req, "Welcome, " + retailer.name);
        answer.add("Identifier", identifier(IDENTITY_TYPE_EMAIL, retailer.email));
        answer.add("consumerDetails", consumerDetails(retailer));
        return answer;
    }

    /** 17: changes the password when the old one matches. */
    private JsonObject changePassword(JsonObject req) {
        String email = required(req, "email", "The email address is missing");
        Retailer retailer = retailerByEmail(email);
        if (retailer == null || !retailer.registered) {
            throw new Refusal("No registered retailer is known by " + email);
        }
        String cokeID = str(req, "cokeID");
        if (cokeID != null && !cokeID.isEmpty() && !retailer.cokeID.equals(cokeID.trim())) {
            throw new Refusal("The Coke ID does not match the email address");
        }
        String oldPassword = required(req, "oldPassword", "Please enter your old password");
        String newPassword = required(req, "newPassword", "Please enter a new password");
        if (!oldPassword.equalsIgnoreCase(retailer.passwordSha1)) {
            throw new Refusal("The old password is wrong");
        }
        retailer.passwordSha1 = newPassword.toLowerCase(Locale.ROOT);
        return success(req, "Your password has been changed");
    }

    // ------------------------------------------------------------------------------------------
    // Catalogue and offers
    // ------------------------------------------------------------------------------------------

    /** 3: the catalogue, paged; with a ruleID only the products that rule admits. */
    private JsonObject products(JsonObject req) {
        List<JsonObject> list = new ArrayList<>(products.values());
        int ruleID = integer(req, "ruleID", 0);
        if (ruleID != 0) {
            Set<String> admitted = assortmentRules.get(ruleID);
            if (admitted == null) {
                throw new Refusal("Unknown assortment rule " + ruleID);
            }
            List<JsonObject> filtered = new ArrayList<>();
            for (JsonObject p : list) {
                if (admitted.contains(key(str(p, "sku")))) {
                    filtered.add(p);
                }
            }
            list = filtered;
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : page(list, req)) {
            out.add(productAnswer(p));
        }
        JsonObject answer = success(req, "Products");
        answer.add("Products", out);
        return answer;
    }

    /** 4: product bundles, custom offers and daily deals, each list paged. */
    private JsonObject offers(JsonObject req) {
        String issuer = str(req, "issuerID");
        if (issuerID != null && issuer != null && !issuerID.equals(issuer)) {
            throw new Refusal("Unknown issuer " + issuer);
        }
        JsonArray bundles = new JsonArray();
        for (JsonObject b : page(new ArrayList<>(productBundles.values()), req)) {
            bundles.add(bundleAnswer(b));
        }
        List<JsonObject> customList = new ArrayList<>();
        for (JsonElement c : customOffers) {
            customList.add(c.getAsJsonObject());
        }
        JsonArray custom = new JsonArray();
        for (JsonObject c : page(customList, req)) {
            JsonObject copy = c.deepCopy();
            JsonObject rule = obj(copy, "ruleSection");
            if (rule.has("ruleProducts")) {
                rule.add("ruleProducts", offerProducts(arr(rule, "ruleProducts"), 1));
            }
            JsonObject discount = obj(copy, "discountSection");
            if (discount.has("discountProducts")) {
                discount.add("discountProducts", offerProducts(arr(discount, "discountProducts"), 1));
            }
            custom.add(copy);
        }
        JsonArray deals = new JsonArray();
        for (JsonObject d : page(new ArrayList<>(dailyDeals.values()), req)) {
            JsonObject copy = d.deepCopy();
            copy.add("ruleProducts", offerProducts(arr(d, "ruleProducts"), 1));
            copy.add("discountProducts", offerProducts(arr(d, "discountProducts"), 1));
            deals.add(copy);
        }
        JsonObject offersObject = new JsonObject();
        offersObject.add("ProductBundles", bundles);
        offersObject.add("CustomOffers", custom);
        offersObject.add("DailyDeals", deals);
        JsonObject answer = success(req, "Offers");
        answer.add("Offers", offersObject);
        return answer;
    }

    /** 18: accepts while the retailer's coupons for a limited bundle cover the quantity. */
    private JsonObject checkOffer(JsonObject req) {
        String bundleID = required(req, "couponCode", "The offer is missing");
        JsonObject bundle = productBundles.get(key(bundleID));
        if (bundle == null) {
            throw new Refusal("Unknown offer " + bundleID);
        }
        String email = required(req, "emailID", "The email address is missing");
        Retailer retailer = retailerByEmail(email);
        if (retailer == null) {
            throw new Refusal("No retailer is known by " + email);
        }
        int quantity = positiveInt(str(req, "quantity"), "The quantity is not valid");
        JsonObject answer = success(req, "Offer checked");
        Integer limit = couponLimit(bundle);
        if (limit == null) {
            answer.addProperty("accept", true);
            return answer;
        }
        int remaining = Math.max(0, limit - couponsUsed(retailer, str(bundle, "productBundleID")));
        answer.addProperty("accept", quantity <= remaining);
        answer.addProperty("remainingCoupons", remaining);
        return answer;
    }

    private JsonObject productAnswer(JsonObject product) {
        JsonObject copy = product.deepCopy();
        JsonArray related = new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonElement id : arr(product, "productBundleIDs")) {
            JsonObject b = productBundles.get(key(id.getAsString()));
            ids.add(str(b, "productBundleID"));
            JsonObject offer = new JsonObject();
            offer.addProperty("productBundleID", str(b, "productBundleID"));
            offer.addProperty("couponCode", str(b, "productBundleID"));
            offer.addProperty("name", str(b, "name"));
            offer.addProperty("description", str(b, "description"));
            offer.addProperty("amount", str(b, "amount"));
            offer.addProperty("discountAmount", str(b, "discountAmount"));
            offer.addProperty("imageURLSmall", str(b, "thumbnailURL"));
            offer.addProperty("imageURLLarge", str(b, "imageURLLarge") != null ? str(b, "imageURLLarge") : str(b, "thumbnailURL"));
            related.add(offer);
        }
        copy.add("productBundleIDs", ids);
        copy.add("offers", related);
        return copy;
    }

    private JsonObject bundleAnswer(JsonObject bundle) {
        JsonObject copy = bundle.deepCopy();
        copy.remove("couponLimit");
        copy.add("ruleProducts", offerProducts(arr(bundle, "ruleProducts"), 1));
        copy.add("discountProducts", offerProducts(arr(bundle, "discountProducts"), 1));
        return copy;
    }

    /** An offer's product list, {sku, quantity, price} filled in from the catalogue. */
    private JsonArray offerProducts(JsonArray list, int times) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject p = products.get(key(str(entry, "sku")));
            JsonObject item = new JsonObject();
            item.addProperty("sku", str(p, "sku"));
            item.addProperty("name", str(p, "name"));
            item.addProperty("brand", str(p, "brand"));
            item.addProperty("description", str(p, "description"));
            item.addProperty("quantity", integer(entry, "quantity", 0) * times);
            item.addProperty("price", str(entry, "price") != null ? str(entry, "price") : str(p, "price"));
            item.addProperty("imageUrl", str(p, "thumbnailURL"));
            item.addProperty("imageURLLarge", str(p, "imageURLLarge"));
            item.addProperty("rrpCasePrice", str(p, "rrpCasePrice"));
            item.addProperty("rcpCasePriceWGST", str(p, "rcpCasePriceWGST"));
            item.addProperty("rcpCasePriceWOGST", str(p, "rcpCasePriceWOGST"));
            item.addProperty("loyaltyPoints", str(p, "loyaltyPoints"));
            out.add(item);
        }
        return out;
    }

    private static Integer couponLimit(JsonObject bundle) {
        JsonElement multi = bundle.get("multiIssueToConsumer");
        if (multi == null || !multi.getAsBoolean() || !bundle.has("couponLimit")) {
            return null;
        }
        return bundle.get("couponLimit").getAsInt();
    }

    /** Coupons of a bundle the retailer's orders have used; failed orders give theirs back. */
    private int couponsUsed(Retailer retailer, String bundleID) {
        int used = 0;
        for (Order order : orders) {
            if (order.email.equalsIgnoreCase(retailer.email) && !"failed".equals(order.deliveryStatus)) {
                Integer n = order.bundleCounts.get(key(bundleID));
                used += n == null ? 0 : n;
            }
        }
        return used;
    }

    // ------------------------------------------------------------------------------------------
    // Orders and points
    // ------------------------------------------------------------------------------------------

    /** 9: turns the posted basket into an order. */
    private JsonObject basket(JsonObject req) {
        JsonObject id = obj(req, "Identifier");
        String email = str(id, "identity");
        Retailer retailer = email == null ? null : retailerByEmail(email);
        if (retailer == null || !retailer.registered) {
            throw new Refusal("No registered retailer is known by " + email);
        }
        JsonObject basket = obj(req, "Basket");
        JsonArray lines = arr(basket, "Items");
        if (lines.size() == 0) {
            throw new Refusal("The basket is empty");
        }
        JsonObject amount = obj(req, "originalAmount");
        if (str(amount, "amount") == null || str(amount, "amount").isEmpty()) {
            throw new Refusal("The order amount is missing");
        }
        BuiltBasket built = buildBasket(retailer, lines);
        for (Map.Entry<String, Integer> e : built.bundleCounts.entrySet()) {
            JsonObject bundle = productBundles.get(e.getKey());
            Integer limit = bundle == null ? null : couponLimit(bundle);
            if (limit != null) {
                int remaining = Math.max(0, limit - couponsUsed(retailer, e.getKey()));
                if (e.getValue() > remaining) {
                    throw new Refusal("Only " + remaining + " coupon(s) left for " + str(bundle, "name"));
                }
            }
        }
        if (built.redeemedPoints > retailer.loyaltyPoints) {
            throw new Refusal("Not enough loyalty points: you have " + retailer.loyaltyPoints
                    + ", the order needs " + built.redeemedPoints);
        }

        Order order = new Order();
        order.number = nextOrderNumber++;
        order.email = retailer.email;
        order.date = new Date();
        order.deliveryDate = new Date(order.date.getTime() + DAY_MILLIS);
        order.deliveryStatus = "new";
        order.paymentMode = str(req, "paymentMode") != null ? str(req, "paymentMode") : "cod";
        order.deliveryNotes = str(req, "deliveryNotes");
        order.amount = str(amount, "amount");
        order.currencyCode = str(amount, "currencyCode") != null ? str(amount, "currencyCode") : currencyCode;
        Integer count = parseIntOrNull(str(basket, "numberOfItems"));
        order.numberOfItems = count != null ? count : built.lines;
        order.items = built.items;
        order.bundleCounts = built.bundleCounts;
        orders.add(order);
        retailer.loyaltyPoints += built.earnedPoints - built.redeemedPoints;

        JsonObject answer = success(req, "Your order " + order.number + " has been placed");
        answer.addProperty("rtmMerchantID", retailer.cokeID);
        answer.addProperty("orderID", order.number);
        answer.addProperty("orderDate", formatLocal(order.date, "dd-MM-yyyy HH:mm:ss"));
        answer.addProperty("deliveryDate", formatLocal(order.deliveryDate, "dd-MM-yyyy"));
        answer.addProperty("numberOfItems", order.numberOfItems);
        answer.addProperty("paymentMode", order.paymentMode);
        answer.add("originalAmount", money(order.amount, order.currencyCode));
        answer.addProperty("consumerPoints", String.valueOf(retailer.loyaltyPoints));
        JsonObject basketAnswer = new JsonObject();
        basketAnswer.add("Items", order.items.deepCopy());
        answer.add("Basket", basketAnswer);
        answer.add("address", consumerDetails(retailer));
        return answer;
    }

    /**
     * Looks every line up: Product lines in the catalogue, ProductBundle lines among the bundles
     * and daily deals (a bundle's products follow it, its free ones marked isDiscounted; the
     * Product lines just before an assortment bundle are the products chosen for it), and a
     * LoyaltyPoints line's amount is the points redeemed.
     */
    private BuiltBasket buildBasket(Retailer retailer, JsonArray lines) {
        BuiltBasket built = new BuiltBasket();
        List<ProductLine> pending = new ArrayList<>();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            String type = str(line, "type");
            String sku = str(line, "sku");
            String unitPrice = str(obj(line, "originalUnitPrice"), "amount");
            if ("Product".equalsIgnoreCase(type)) {
                JsonObject p = sku == null ? null : products.get(key(sku));
                if (p == null) {
                    throw new Refusal("Unknown product " + sku);
                }
                int quantity = positiveInt(str(line, "quantity"), "The quantity of " + sku + " is not valid");
                pending.add(new ProductLine(p, quantity, unitPrice != null ? unitPrice : str(p, "price")));
                built.lines++;
            } else if ("ProductBundle".equalsIgnoreCase(type)) {
                int quantity = positiveInt(str(line, "quantity"), "The quantity of " + sku + " is not valid");
                JsonObject bundle = sku == null ? null : productBundles.get(key(sku));
                JsonObject deal = sku == null ? null : dailyDeals.get(key(sku));
                if (bundle == null && deal == null) {
                    throw new Refusal("Unknown offer " + sku);
                }
                JsonObject offer = bundle != null ? bundle : deal;
                List<ProductLine> chosen = bundle != null
                        ? takeAssortment(bundle, quantity, pending) : new ArrayList<ProductLine>();
                flushStandalone(built, pending);
                for (ProductLine chosenLine : chosen) {
                    boolean free = admittedOnlyAsDiscount(bundle, str(chosenLine.product, "sku"));
                    built.items.add(orderItem(chosenLine.product, chosenLine.quantity, chosenLine.unitPrice, free, true));
                }
                for (JsonElement rp : arr(offer, "ruleProducts")) {
                    addOfferItem(built, rp.getAsJsonObject(), quantity, false);
                }
                for (JsonElement dp : arr(offer, "discountProducts")) {
                    addOfferItem(built, dp.getAsJsonObject(), quantity, true);
                }
                JsonObject offerLine = new JsonObject();
                offerLine.addProperty("type", "ProductBundle");
                offerLine.addProperty("sku", str(offer, "productBundleID"));
                offerLine.addProperty("name", str(offer, "name"));
                offerLine.addProperty("description", str(offer, "description"));
                offerLine.addProperty("imageUrl", str(offer, "thumbnailURL"));
                offerLine.addProperty("quantity", quantity);
                offerLine.addProperty("isDiscounted", false);
                offerLine.add("originalUnitPrice", money(unitPrice != null ? unitPrice : str(offer, "amount"), currencyCode));
                built.items.add(offerLine);
                if (bundle != null) {
                    built.earnedPoints += (long) integer(bundle, "loyaltyPoints", 0) * quantity;
                    String bundleKey = key(str(bundle, "productBundleID"));
                    Integer before = built.bundleCounts.get(bundleKey);
                    built.bundleCounts.put(bundleKey, (before == null ? 0 : before) + quantity);
                }
                built.lines++;
            } else if ("LoyaltyPoints".equalsIgnoreCase(type)) {
                long points = Math.round(parseNumber(unitPrice, "The loyalty points line is not valid"));
                if (points < 0) {
                    throw new Refusal("The loyalty points line is not valid");
                }
                built.redeemedPoints += points;
                JsonObject pointsLine = new JsonObject();
                pointsLine.addProperty("type", "LoyaltyPoints");
                pointsLine.addProperty("sku", "");
                pointsLine.addProperty("name", "Loyalty points");
                pointsLine.addProperty("quantity", integer(line, "quantity", 1));
                pointsLine.addProperty("isDiscounted", false);
                pointsLine.add("originalUnitPrice", money(String.valueOf(points), str(obj(line, "originalUnitPrice"), "currencyCode")));
                built.items.add(pointsLine);
            } else {
                throw new Refusal("Unknown item type " + type);
            }
        }
        flushStandalone(built, pending);
        return built;
    }

    /** Takes from the end of pending the Product lines chosen for an assortment bundle. */
    private List<ProductLine> takeAssortment(JsonObject bundle, int bundleQuantity, List<ProductLine> pending) {
        int perBundle = 0;
        for (String list : new String[]{"ruleCustomProducts", "discountCustomProducts"}) {
            for (JsonElement c : arr(bundle, list)) {
                perBundle += integer(c.getAsJsonObject(), "quantity", 0);
            }
        }
        List<ProductLine> chosen = new ArrayList<>();
        if (perBundle == 0) {
            return chosen;
        }
        int required = perBundle * bundleQuantity;
        int taken = 0;
        while (taken < required && !pending.isEmpty()) {
            ProductLine last = pending.get(pending.size() - 1);
            if (!admittedBy(bundle, str(last.product, "sku"), "ruleCustomProducts")
                    && !admittedBy(bundle, str(last.product, "sku"), "discountCustomProducts")) {
                break;
            }
            pending.remove(pending.size() - 1);
            chosen.add(0, last);
            taken += last.quantity;
        }
        if (taken != required) {
            throw new Refusal("The assortment offer " + str(bundle, "name") + " needs " + required
                    + " chosen case(s), the basket has " + taken);
        }
        return chosen;
    }

    private boolean admittedBy(JsonObject bundle, String sku, String list) {
        for (JsonElement c : arr(bundle, list)) {
            Set<String> skus = assortmentRules.get(c.getAsJsonObject().get("rule_id").getAsInt());
            if (skus != null && skus.contains(key(sku))) {
                return true;
            }
        }
        return false;
    }

    private boolean admittedOnlyAsDiscount(JsonObject bundle, String sku) {
        return admittedBy(bundle, sku, "discountCustomProducts") && !admittedBy(bundle, sku, "ruleCustomProducts");
    }

    /** Product lines bought on their own: each earns its loyalty points. */
    private void flushStandalone(BuiltBasket built, List<ProductLine> pending) {
        for (ProductLine line : pending) {
            built.items.add(orderItem(line.product, line.quantity, line.unitPrice, false, false));
            built.earnedPoints += (long) integer(line.product, "loyaltyPoints", 0) * line.quantity;
        }
        pending.clear();
    }

    private void addOfferItem(BuiltBasket built, JsonObject entry, int offerQuantity, boolean free) {
        JsonObject p = products.get(key(str(entry, "sku")));
        int quantity = integer(entry, "quantity", 0) * offerQuantity;
        if (quantity > 0) {
            String price = str(entry, "price") != null ? str(entry, "price") : str(p, "price");
            built.items.add(orderItem(p, quantity, price, free, true));
        }
    }

    private JsonObject orderItem(JsonObject p, int quantity, String unitPrice, boolean discounted, boolean fromBundle) {
        JsonObject item = new JsonObject();
        item.addProperty("type", "Product");
        item.addProperty("sku", str(p, "sku"));
        item.addProperty("name", str(p, "name"));
        item.addProperty("brand", str(p, "brand"));
        item.addProperty("description", str(p, "description"));
        item.addProperty("imageUrl", str(p, "thumbnailURL"));
        item.addProperty("productGroup", str(p, "groupName"));
        item.addProperty("quantity", quantity);
        item.addProperty("isDiscounted", discounted);
        item.addProperty("productFromBundle", fromBundle);
        item.addProperty("couponFromBundle", fromBundle && discounted);
        item.add("originalUnitPrice", money(unitPrice, currencyCode));
        return item;
    }

    /** 7: the orders of that email, newest first, paged. */
    private JsonObject orderHistory(JsonObject req) {
        JsonObject id = obj(req, "Identifier");
        String email = str(id, "identity");
        Retailer retailer = email == null ? null : retailerByEmail(email);
        if (retailer == null) {
            throw new Refusal("No retailer is known by " + email);
        }
        List<Order> mine = new ArrayList<>();
        for (Order order : orders) {
            if (order.email.equalsIgnoreCase(retailer.email)) {
                mine.add(order);
            }
        }
        Collections.sort(mine, new Comparator<Order>() {
            @Override
            public int compare(Order a, Order b) {
                int byDate = b.date.compareTo(a.date);
                return byDate != 0 ? byDate : Long.compare(b.number, a.number);
            }
        });
        JsonArray out = new JsonArray();
        for (Order order : page(mine, req)) {
            JsonObject o = new JsonObject();
            o.addProperty("number", String.valueOf(order.number));
            o.addProperty("date", formatIso(order.date));
            o.addProperty("amount", order.amount);
            o.addProperty("deliveryStatus", order.deliveryStatus);
            out.add(o);
        }
        JsonObject answer = success(req, "Orders");
        answer.add("Orders", out);
        return answer;
    }

    /** 8: one order by its number. */
    private JsonObject orderDetails(JsonObject req) {
        String orderID = required(req, "orderID", "The order number is missing");
        Order order = null;
        for (Order o : orders) {
            if (String.valueOf(o.number).equals(orderID.trim())) {
                order = o;
            }
        }
        if (order == null) {
            throw new Refusal("Order " + orderID + " was not found");
        }
        JsonObject answer = success(req, "Order " + order.number);
        answer.addProperty("orderID", String.valueOf(order.number));
        answer.addProperty("orderDate", formatLocal(order.date, "dd-MM-yyyy HH:mm:ss"));
        answer.addProperty("deliveryDate", formatLocal(order.deliveryDate, "dd-MM-yyyy"));
        answer.addProperty("deliveryStatus", order.deliveryStatus);
        answer.addProperty("paymentMode", order.paymentMode);
        answer.add("originalAmount", money(order.amount, order.currencyCode));
        JsonObject basketAnswer = new JsonObject();
        basketAnswer.add("Items", order.items.deepCopy());
        answer.add("Basket", basketAnswer);
        return answer;
    }

    /** 10: the points of the retailer this device logged in as. */
    private JsonObject loyaltyPoints(JsonObject req, String device) {
        String email = deviceLogins.get(device);
        Retailer retailer = email == null ? null : retailerByEmail(email);
        if (retailer == null) {
            throw new Refusal("Please log in first");
        }
        JsonObject points = new JsonObject();
        points.addProperty("points", String.valueOf(retailer.loyaltyPoints));
        JsonObject answer = success(req, "Loyalty points");
        answer.add("LoyaltyPoints", points);
        return answer;
    }

    /** 13: the published posts of the type asked for ("messages" or "updates"). */
    private JsonObject blog(JsonObject req) {
        String type = required(req, "type", "The blog type is missing");
        JsonArray out = new JsonArray();
        boolean known = false;
        for (JsonElement e : blogPosts) {
            JsonObject post = e.getAsJsonObject();
            if (type.equals(str(post, "type"))) {
                known = true;
                JsonElement published = post.get("published");
                if (published == null || published.getAsBoolean()) {
                    JsonObject copy = post.deepCopy();
                    copy.remove("type");
                    out.add(copy);
                }
            }
        }
        if (!known && !"messages".equals(type) && !"updates".equals(type)) {
            throw new Refusal("Unknown blog type " + type);
        }
        JsonObject answer = success(req, "Blog posts");
        answer.add("BlogPosts", out);
        return answer;
    }

    // ------------------------------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------------------------------

    private void issueOtp(Retailer retailer) {
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        pendingOtps.put(key(retailer.email), otp);
        lastOtps.put(key(retailer.email), otp);
        log("OTP for " + retailer.email + ": " + otp);
    }

    private JsonObject success(JsonObject req, String reasonText) {
        String rrn = String.valueOf(++nextRrn);
        String satn = str(obj(req, "Request"), "satn");
        if (satn == null) {
            satn = "000000";
        }
        JsonObject response = new JsonObject();
        response.addProperty("rrn", rrn);
        response.addProperty("Rrn", rrn);
        response.addProperty("satn", satn);
        response.addProperty("Satn", satn);
        response.addProperty("reasonCode", "0");
        response.addProperty("reasonText", reasonText);
        JsonObject answer = new JsonObject();
        answer.add("Response", response);
        return answer;
    }

    private static JsonObject refusal(String errorText) {
        JsonObject exception = new JsonObject();
        exception.addProperty("errorText", errorText);
        JsonObject answer = new JsonObject();
        answer.add("RDNException", exception);
        return answer;
    }

    private static JsonObject identifier(String type, String identity) {
        JsonObject id = new JsonObject();
        id.addProperty("type", type);
        id.addProperty("identity", identity);
        return id;
    }

    private static JsonObject money(String amount, String currency) {
        JsonObject m = new JsonObject();
        m.addProperty("amount", amount);
        m.addProperty("currencyCode", currency);
        return m;
    }

    private static JsonObject consumerDetails(Retailer r) {
        JsonObject c = new JsonObject();
        c.addProperty("name", r.name);
        c.addProperty("address", r.address);
        c.addProperty("address2", r.address2);
        c.addProperty("city", r.city);
        c.addProperty("state", r.state);
        c.addProperty("postcode", r.postcode);
        c.addProperty("country", r.country);
        c.addProperty("discountRate", r.discountRate);
        return c;
    }

    private JsonObject question(String questionID) {
        for (JsonElement e : securityQuestions) {
            if (String.valueOf(questionID).equals(str(e.getAsJsonObject(), "questionID"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Retailer retailerByCokeID(String cokeID) {
        if (cokeID == null) {
            return null;
        }
        for (Retailer r : retailers) {
            if (r.cokeID.equals(cokeID.trim())) {
                return r;
            }
        }
        return null;
    }

    private Retailer retailerByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Retailer r : retailers) {
            if (r.email.equalsIgnoreCase(email.trim())) {
                return r;
            }
        }
        return null;
    }

    private Retailer retailerByMobile(String mobile) {
        for (Retailer r : retailers) {
            if (mobile != null && r.mobile != null && r.mobile.equals(mobile.trim())) {
                return r;
            }
        }
        return null;
    }

    /** The page of a list asked for by "page" (from 1) and "limit" (0 or less: no limit). */
    private static <T> List<T> page(List<T> list, JsonObject req) {
        int page = Math.max(1, integer(req, "page", 1));
        int limit = integer(req, "limit", 0);
        if (limit <= 0) {
            return list;
        }
        long from = (long) (page - 1) * limit;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + limit)));
    }

    private static String key(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static String str(JsonObject o, String name) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String required(JsonObject o, String name, String errorText) {
        String value = str(o, name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(errorText);
        }
        return value.trim();
    }

    private static JsonObject obj(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arr(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static int integer(JsonObject o, String name, int fallback) {
        Integer value = parseIntOrNull(str(o, name));
        return value == null ? fallback : value;
    }

    private static Integer parseIntOrNull(String s) {
        if (s == null) {
            return null;
        }
        try {
            return (int) Math.round(Double.parseDouble(s.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int positiveInt(String s, String errorText) {
        Integer value = parseIntOrNull(s);
        if (value == null || value <= 0) {
            throw new Refusal(errorText);
        }
        return value;
    }

    private static double parseNumber(String s, String errorText) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            throw new Refusal(errorText);
        }
    }

    private static String formatIso(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    private static Date parseIso(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(text);
        } catch (ParseException | NullPointerException e) {
            throw new IllegalStateException("stub server data: bad date " + text);
        }
    }

    /** Dates the app parses without a zone are written in this machine's time zone. */
    private static String formatLocal(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
