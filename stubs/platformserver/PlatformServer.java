// Stand-in for the platform server: an in-memory HTTP server on 127.0.0.1 speaking ServerManager.requestSecure's encrypted protocol.
package platformserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.weldetix.immediatelambiocfn.canteringfundtatic.CryptoUtil;
import com.weldetix.silentstandingdbtkc.judgesawlwutil.StringUtil;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.BindMobileDialog;
import com.weldetix.silentstandingdbtkc.placidlydecisiveialog.dialogs.EmailBindFragment;
import com.weldetix.silentstandingdbtkc.quagmirerisingenter.questioningteethodule.kidneyanddimpl.PlatformSdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps accounts, tokens, guest accounts by device, bindings with their verification codes,
 * products, orders and reports in memory; every answer is computed from the request and that
 * state. A request's type comes from header x-request, its parameters from the body's "data";
 * the answer is {"code", "msg", "data"} encrypted with Jks-Wq and body-iv. code 1 is success,
 * any other code an error that the client shows by its msg. Where the client reads "data" into
 * an entity (JsonParser), its keys are that entity's field names; elsewhere they are the names
 * that PlatformSdk reads. A request without x-request is a report from DataSubmit (form field
 * data, Base64 JSON); a GET under page/ serves the server's pages (privacy, service, work, cancel,
 * and an order's pay page and coins page), under img/ the coin screens' images.
 * <p>What the platform's operator decides is set by calls on it: products and ad sites, the init
 * settings, the comment prompt, the pay page, coins and their balances, refunds and the refund
 * reminder, and the steps of an account's deletion.
 */
public final class PlatformServer {

    /** The loopback port that the example's and the tests' sdk_server_url names. */
    public static final int PORT = 48917;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/";

    static final int OK = 1, BAD_PARAMS = 40001, WRONG_PASSWORD = 40002, BAD_TOKEN = 40003,
            NO_PRODUCT = 40004, BAD_ORDER = 40005, NOT_BOUND = 40006, NO_COIN = 40007,
            NAME_TAKEN = 40009, WRONG_CODE = 40010, ALREADY_BOUND = 40025, ACCOUNT_DELETED = 40083, COOLING_OFF = -100;
    private static final long TOKEN_SECONDS = 30L * 24 * 3600;
    /** The images that the coin screens show: plain placeholders kept beside this class (img/). */
    private static final List<String> IMAGES = Arrays.asList("img/coin_background.png", "img/coin_icon.png",
            "img/coin_close.png", "img/coin_left.png", "img/coin_right.png", "img/coin_guide.png");

    /** One account of the platform. */
    public static final class Account {
        public final String userId, name, channel, deviceId;
        public String password, email = "", mobile = "", google = "", facebook = "";
        /** The platform coins that the account holds. */
        public BigDecimal coins = BigDecimal.ZERO;
        public Deletion deletion = Deletion.NONE;
        long deletionAsked;
        String token = "";
        long tokenExpire;

        Account(String userId, String name, String password, String channel, String deviceId) {
            this.userId = userId;
            this.name = name;
            this.password = password;
            this.channel = channel;
            this.deviceId = deviceId;
        }
    }

    /** Where an account stands in its deletion: asked for on the cancel page, then done. */
    public enum Deletion { NONE, COOLING_OFF, DELETED }

    /** An order made by the order request; paid only by a verified purchase that names it. */
    public static final class Order {
        public final String orderId, payToken, userId, productId, price, roleId, serverId, extension;
        public String purchaseToken = "";
        public boolean paid, refunded;
        /** Whether a refund check has told the player of this order's refund. */
        boolean refundTold;

        Order(String orderId, String payToken, String userId, String productId, String price,
              String roleId, String serverId, String extension) {
            this.orderId = orderId;
            this.payToken = payToken;
            this.userId = userId;
            this.productId = productId;
            this.price = price;
            this.roleId = roleId;
            this.serverId = serverId;
            this.extension = extension;
        }
    }

    private interface Handler {
        JsonObject answer(Map<String, String> p);
    }

    private final HttpServer http;
    private final String baseUrl;
    private final String basePath;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, String> guestByDevice = new HashMap<>();
    private final Map<String, Account> byThirdParty = new HashMap<>();
    private final Map<String, String> mailbox = new HashMap<>();
    private final Map<String, String[]> products = new LinkedHashMap<>();
    private final Map<String, String> adUnits = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> reports = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    private final List<String[]> countries = new ArrayList<>();
    private final JsonObject settings = new JsonObject();
    private final JsonObject comment = new JsonObject();
    private final JsonObject refundReminder = new JsonObject();
    private boolean payPage, payPageInBrowser, coinsOffered;
    private int lastUserId = 100000;
    private int lastOrder;

    /** Starts the server on the host's port of baseUrl, which must name this machine. */
    public static PlatformServer start(String baseUrl) {
        try {
            return new PlatformServer(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/");
        } catch (IOException e) {
            throw new IllegalStateException("platform server did not start on " + baseUrl, e);
        }
    }

    /** Starts the server on 127.0.0.1:port. */
    public static PlatformServer start(int port) {
        return start("http://127.0.0.1:" + port + "/");
    }

    private PlatformServer(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        this.baseUrl = baseUrl;
        this.basePath = uri.getPath();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), uri.getPort()), 0);
        http.createContext(basePath, this::exchange);
        pages.put("privacy", "Privacy policy: this platform keeps the account name, its bindings, orders and reports.");
        pages.put("service", "Terms of service: accounts, bindings and purchases of this platform.");
        pages.put("work", "Customer service: write to the address bound to your account.");
        pages.put("cancel", "Account cancellation: this form asks for your account's deletion. It is kept through a cooling-off, and logging in then keeps it.");
        settings.addProperty("privacyLink", baseUrl + "page/privacy");
        settings.addProperty("serviceLink", baseUrl + "page/service");
        settings.addProperty("adjustPayToken", "");
        settings.add("adjustEventMap", new JsonObject());
        settings.add("firebaseEventMap", new JsonObject());
        settings.add("totalPurchaseDays", new JsonArray());
        settings.add("ltvAmounts", new JsonArray());
        settings.add("pluginConfig", new JsonArray());
        comment.addProperty("showFlag", "0");
        comment.addProperty("iconFlag", "");
        comment.addProperty("popTimes", "0");
        comment.addProperty("clearFlag", "0");
        refundReminder.addProperty("switchStatus", 1);
        refundReminder.addProperty("isOpen", 1);
        refundReminder.addProperty("openIntervalTime", 3);
        refundReminder.addProperty("retainMaxTimes", 3);
        refundReminder.addProperty("title", "Refunded purchases");
        refundReminder.addProperty("content", "The store refunded these purchases; what they gave stays only if they are paid again:");
        refundReminder.addProperty("serviceFlag", 1);
        refundReminder.addProperty("serviceUrl", baseUrl + "page/work");
        refundReminder.addProperty("closeHideFlag", 0);
        refundReminder.addProperty("closeAltFlag", 0);
        refundReminder.addProperty("remainingSeconds", 0);
        for (String[] c : new String[][]{{"US", "United States", "+1"}, {"GB", "United Kingdom", "+44"},
                {"DE", "Germany", "+49"}, {"JP", "Japan", "+81"}, {"KR", "Korea", "+82"}, {"BR", "Brazil", "+55"}}) {
            countries.add(c);
        }
        routes();
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return baseUrl;
    }

    // ---- what the caller of the stand-in sets and reads ----

    /** Adds a product to the catalogue that the product list and orders use. */
    public synchronized void addProduct(String productId, String price, String title) {
        products.put(productId, new String[]{price, title});
    }

    /**
     * Adds an ad site: a product whose order answer names the ad unit to show ("is_open_ad"), the
     * unit being one of the settings' pluginConfig units that the ad plug-in loads at init.
     */
    public synchronized void addAdSite(String siteId, String unitId) {
        products.put(siteId, new String[]{"0", siteId});
        adUnits.put(siteId, unitId);
        settings.getAsJsonArray("pluginConfig").add(unitId);
    }

    /** The app settings answered at init; a caller may add members before init. */
    public JsonObject settings() {
        return settings;
    }

    /** The comment prompt's settings answered after each login (off at first); a caller may change them. */
    public JsonObject comment() {
        return comment;
    }

    /**
     * The refund reminder's settings, answered with the player's refunded orders by the refund
     * check: switchStatus (on), isOpen and openIntervalTime (shown at up to that many logins),
     * else retainMaxTimes (shown again after closing), the title and content, the service button
     * (serviceFlag, serviceUrl), closeHideFlag, closeAltFlag and remainingSeconds (close's countdown).
     */
    public JsonObject refundReminder() {
        return refundReminder;
    }

    /** The platform's own pay page for this game: on or off, and opened in the browser or in the SDK's page. */
    public synchronized void setPayPage(boolean on, boolean inBrowser) {
        payPage = on;
        payPageInBrowser = inBrowser;
    }

    /** Platform coins offered to this game's players or not. */
    public synchronized void setCoinsOffered(boolean on) {
        coinsOffered = on;
    }

    /** Sets the platform coins that a user holds. */
    public synchronized void setCoins(String userId, String coins) {
        user(userId).coins = new BigDecimal(coins);
    }

    /** The store refunded a paid order: the platform marks it refunded. */
    public synchronized void refund(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || !o.paid) {
            throw new IllegalArgumentException("no paid order " + orderId);
        }
        o.refunded = true;
    }

    /** The cancel page's form, sent for a user: the account enters its cooling-off before deletion. */
    public synchronized void requestDeletion(String userId) {
        Account a = user(userId);
        a.deletion = Deletion.COOLING_OFF;
        a.deletionAsked = System.currentTimeMillis();
    }

    /**
     * Ends a user's cooling-off as deleted: its bindings go, and its name, token and device answer
     * that it is deleted.
     */
    public synchronized void completeDeletion(String userId) {
        Account a = user(userId);
        if (a.deletion != Deletion.COOLING_OFF) {
            throw new IllegalStateException("no deletion was asked for user " + userId);
        }
        a.deletion = Deletion.DELETED;
        byThirdParty.values().removeIf(owner -> owner == a);
        a.email = a.mobile = a.google = a.facebook = "";
    }

    /** The last verification code sent to an e-mail address or a phone number, or null. */
    public synchronized String lastCode(String address) {
        return mailbox.get(address);
    }

    /**
     * The reports kept so far of one kind: activation, server_login, role_level, error, ad, push,
     * event (DataSubmit's reports); each is the parameters that the client sent.
     */
    public synchronized List<Map<String, String>> reports(String kind) {
        List<Map<String, String>> list = reports.get(kind);
        return list == null ? Collections.<Map<String, String>>emptyList() : new ArrayList<>(list);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    public synchronized Account account(String name) {
        return accounts.get(name);
    }

    /** The account of that user id. */
    public synchronized Account user(String userId) {
        for (Account a : accounts.values()) {
            if (a.userId.equals(userId)) {
                return a;
            }
        }
        throw new IllegalArgumentException("no user " + userId);
    }

    // ---- the protocol ----

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        byte[] image = null;
        try {
            String request = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String encryptedType = ex.getRequestHeaders().getFirst("x-request");
            String path = ex.getRequestURI().getPath().substring(basePath.length());
            if ("GET".equals(ex.getRequestMethod()) && IMAGES.contains(path)) {
                try (InputStream in = PlatformServer.class.getResourceAsStream(path)) {
                    image = readAll(in);
                }
                body = "";
            } else if ("GET".equals(ex.getRequestMethod())) {
                String page;
                synchronized (this) {
                    page = pageText(path.replace("page/", ""));
                }
                status = page == null ? 404 : 200;
                body = page == null ? "no such page" : "<html><body><p>" + page + "</p></body></html>";
            } else if (encryptedType == null) {
                body = report(request).toString();
            } else {
                String type = CryptoUtil.decrypt(header(ex, "request-req-des"), header(ex, "request-iv"), encryptedType);
                String bodyIv = header(ex, "body-iv");
                String data = JsonParser.parseString(request).getAsJsonObject().get("data").getAsString();
                JsonObject params = JsonParser.parseString(CryptoUtil.decrypt(header(ex, "req-des"), bodyIv, data)).getAsJsonObject();
                Map<String, String> p = new HashMap<>();
                for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                    p.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
                }
                Handler handler = handlers.get(type);
                if (handler == null) {
                    status = 404;
                    body = "unknown request type";
                } else {
                    JsonObject answer;
                    synchronized (this) {
                        answer = handler.answer(p);
                    }
                    body = CryptoUtil.encrypt(header(ex, "Jks-Wq"), bodyIv, answer.toString());
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            body = "bad request: " + e.getMessage();
        }
        byte[] out = image != null ? image : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", image != null ? "image/png" : "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * A page's text: the fixed pages, the platform's pay page of an order (pay/orderId) and the
     * coins page of an order (coins/orderId); null for no such page.
     */
    private String pageText(String name) {
        String[] parts = name.split("/");
        Order o = parts.length == 2 ? orders.get(parts[1]) : null;
        if (o == null) {
            return pages.get(name);
        }
        String product = products.get(o.productId)[1] + " (" + o.productId + ")";
        if ("pay".equals(parts[0])) {
            return "Order " + o.orderId + ": " + product + ", price " + o.price + (o.paid ? ", paid." : ", to pay on this page.");
        }
        return "coins".equals(parts[0]) ? "Order " + o.orderId + ": " + product + " for " + o.price
                + " platform coins; you hold " + user(o.userId).coins.toPlainString() + (o.paid ? "; paid." : ".") : null;
    }

    private static String header(HttpExchange ex, String name) {
        String value = ex.getRequestHeaders().getFirst(name);
        if (value == null) {
            throw new IllegalArgumentException("missing header " + name);
        }
        return value;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** DataSubmit's reports: data=URL-encoded Base64 of {"table", "tag", "field"}. */
    private JsonObject report(String form) {
        String data = form.startsWith("data=") ? form.substring(5) : form;
        String json = new String(Base64.getMimeDecoder().decode(URLDecoder.decode(data, StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        JsonObject event = JsonParser.parseString(json).getAsJsonObject();
        Map<String, String> kept = new HashMap<>();
        kept.put("table", event.get("table").getAsString());
        for (String part : new String[]{"tag", "field"}) {
            for (Map.Entry<String, JsonElement> e : event.getAsJsonObject(part).entrySet()) {
                kept.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        synchronized (this) {
            keep("event", kept);
        }
        return answer(OK, "ok", null);
    }

    // ---- answers ----

    private void routes() {
        on(PlatformSdk.getSsUrl(), p -> {
            JsonObject data = settings.deepCopy();
            JsonObject guide = data.has("guideInfo") ? data.getAsJsonObject("guideInfo") : new JsonObject();
            guide.addProperty("nowTime", System.currentTimeMillis() / 1000);
            data.add("guideInfo", guide);
            if (data.has("notice")) {
                data.getAsJsonObject("notice").addProperty("currentTime", System.currentTimeMillis() / 1000);
            }
            return answer(OK, "ok", data);
        });
        on(PlatformSdk.deviceNameUrl(), p -> {
            JsonObject data = new JsonObject();
            String name = guestByDevice.get(p.get("device_id"));
            if (name != null) {
                data.addProperty("name", name);
            }
            return answer(OK, "ok", data);
        });
        on(PlatformSdk.registerUrl(), this::register);
        on(PlatformSdk.loginUrl(), p -> {
            Account a = accounts.get(p.get("name"));
            if (a == null || !a.password.equals(p.get("password"))) {
                return error(WRONG_PASSWORD, "wrong account name or password");
            }
            JsonObject refused = deletionRefusal(a, p);
            return refused != null ? refused : login(a, false);
        });
        on(PlatformSdk.tokenSignInUrl(), this::thirdPartyLogin);
        on(PlatformSdk.refreshTokenUrl(), p -> {
            Account a = tokenOwner(p);
            if (a == null || !a.userId.equals(p.get("user_id"))) {
                return error(BAD_TOKEN, "login expired, please log in again");
            }
            JsonObject refused = deletionRefusal(a, p);
            return refused != null ? refused : login(a, false);
        });
        on(StringUtil.concatStrings(new String[]{"sdk/l", "ogout"}), p -> {
            Account a = byToken(p);
            if (a == null) {
                return error(BAD_TOKEN, "login expired, please log in again");
            }
            byToken.remove(a.token);
            a.token = "";
            return answer(OK, "logged out", null);
        });
        on(PlatformSdk.changePasswordUrl(), this::changePassword);
        on(PlatformSdk.changePasswordAltUrl(), this::changePassword);

        on(PlatformSdk.bindThirdUserUrl(), this::bindThirdParty);
        on(PlatformSdk.bindStateUrl(), p -> {
            Account a = byToken(p);
            return a == null ? error(BAD_TOKEN, "login expired, please log in again") : answer(OK, "ok", bindFlags(a));
        });
        on(PlatformSdk.bindInfoUrl(), p -> {
            Account a = byToken(p);
            if (a == null) {
                a = accounts.get(p.get("name"));
            }
            if (a == null) {
                return error(BAD_TOKEN, "login expired, please log in again");
            }
            JsonObject data = bindFlags(a);
            data.addProperty("primaryBind", a.mobile);
            data.addProperty("secondaryBind", a.email);
            return answer(OK, "ok", data);
        });
        on(PlatformSdk.sendEmailCodeUrl(), p -> sendCode(p.get("email"), p.getOrDefault("email", "").contains("@")));
        on(PlatformSdk.sendEmailCodeAltUrl(), p -> sendCode(p.get("email"), p.getOrDefault("email", "").contains("@")));
        on(EmailBindFragment.getBindEmailPath(), p -> bind(accounts.get(p.get("name")), "email", p.get("email"), null, p.get("vcode")));
        on(EmailBindFragment.RESET_EMAIL_PATH, p -> bind(byToken(p), "email", p.get("email"), p.get("old_code"), p.get("code")));
        on("UserCenter/resetEmailCode", p -> sendOldCode(byToken(p), "email"));
        on("user/checkCode", p -> checkOldCode(byToken(p), "email", p.get("verify_value")));
        on("sdk/sendMsg", p -> sendCode(p.get("mobile"), p.getOrDefault("mobile", "").matches("\\+?[0-9 -]{5,20}")));
        on("sdk/bindMobile", p -> bind(byToken(p), "mobile", p.get("mobile"), null, p.get("vcode")));
        on(BindMobileDialog.RESET_MOBILE_URL, p -> bind(byToken(p), "mobile", p.get("mobile"), p.get("old_code"), p.get("code")));
        on("UserCenter/resetPhoneCode", p -> sendOldCode(byToken(p), "mobile"));
        on("UserCenter/checkCode", p -> checkOldCode(byToken(p), "mobile", p.get("code")));
        on("sdk/getCodeNumber", p -> {
            JsonArray list = new JsonArray();
            for (String[] c : countries) {
                JsonObject o = new JsonObject();
                o.addProperty("code", c[0]);
                o.addProperty("name", c[1]);
                o.addProperty("countryName", c[1]);
                o.addProperty("codeNumber", c[2]);
                list.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return answer(OK, "ok", data);
        });
        on(StringUtil.concatStrings(new String[]{"sdk/ge", "tPrivacy"}), p -> page("privacy"));
        on(StringUtil.concatStrings(new String[]{"sdk/ge", "tService"}), p -> page("service"));
        on("sdk/getWorkServiceUrl", p -> link("work", null));
        on(PlatformSdk.logoutEnableUrl(), p -> {
            Account a = byToken(p);
            String host = p.getOrDefault("middle_url", "");
            JsonObject data = link("cancel", host.isEmpty() ? null : "http://" + host + basePath).getAsJsonObject("data");
            data.addProperty("open", a == null ? 0 : 1);
            return answer(OK, "ok", data);
        });

        on("purchase/getProductList", p -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String[]> e : products.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("sku", e.getKey());
                o.addProperty("price", e.getValue()[0]);
                o.addProperty("label", e.getValue()[0]);
                o.addProperty("unit", e.getValue()[1]);
                list.add(o);
            }
            return answer(OK, "ok", list);
        });
        on(StringUtil.concatStrings(new String[]{"purchas", "e/orderCh", "eckPay"}), this::makeOrder);
        on(PlatformSdk.payVerifyUrl(), this::verifyPay);
        on("sdk/getDirectChg", p -> {
            Account a = byToken(p);
            if (a == null) {
                return error(BAD_TOKEN, "login expired, please log in again");
            }
            String productId = p.getOrDefault("product_id", "");
            JsonObject data = new JsonObject();
            if (!payPage || !products.containsKey(productId)) {
                data.addProperty("switch_status", 0);
                return answer(OK, "pay in the store", data);
            }
            Order o = newOrder(a, productId, p.getOrDefault("role_id", ""), p.getOrDefault("cp_sid", ""), p.getOrDefault("extra", ""));
            data.addProperty("switch_status", 1);
            data.addProperty("pu", baseUrl + "page/pay/" + o.orderId);
            data.addProperty("jo", payPageInBrowser ? 1 : 0);
            return answer(OK, "pay on the platform's page", data);
        });
        on(PlatformSdk.coinSwitchUrl(), p -> {
            JsonObject data = new JsonObject();
            data.addProperty("type", coinsOffered ? 2 : 1);
            return answer(OK, coinsOffered ? "pay with platform coins" : "pay in the store", data);
        });
        // 1: the coins cover the order, confirm it; 2: they don't, the guide to get coins
        onCoinOrder(PlatformSdk.coinInfoUrl(), (data, a, o) ->
                data.addProperty("displayType", a.coins.compareTo(new BigDecimal(o.price)) >= 0 ? 1 : 2));
        onCoinOrder(PlatformSdk.coinConfirmUrl(), (data, a, o) -> {
            data.addProperty("url", baseUrl + "page/coins/" + o.orderId);
            for (String image : new String[]{"background", "icon", "close", "left", "right"}) {
                data.addProperty(image, baseUrl + "img/coin_" + image + ".png");
            }
        });
        onCoinOrder(PlatformSdk.coinGuideUrl(), (data, a, o) -> {
            data.addProperty("jumpUrl", baseUrl + "page/coins/" + o.orderId);
            data.addProperty("guideImageUrl", baseUrl + "img/coin_guide.png");
            data.addProperty("confirmImageUrl", baseUrl + "img/coin_left.png");
        });
        on(StringUtil.concatStrings(new String[]{"Platfor", "mCoin/coinC", "onfirmPay"}), this::coinPay);
        on("sdk/getMyRecharge", p -> {
            Account a = byToken(p);
            if (a == null) {
                return error(BAD_TOKEN, "login expired, please log in again");
            }
            double total = 0;
            for (Order o : orders.values()) {
                if (o.paid && !o.refunded && o.userId.equals(a.userId)) {
                    total += Double.parseDouble(o.price);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("total", total);
            return answer(OK, "ok", data);
        });
        on(PlatformSdk.sdkRpcgUrl(), p -> {
            Account a = byToken(p);
            if (a == null) {
                return error(BAD_TOKEN, "login expired, please log in again");
            }
            JsonObject data = refundReminder.deepCopy();
            StringBuilder content = new StringBuilder(data.get("content").getAsString());
            int refunded = 0, untold = 0;
            for (Order o : orders.values()) {
                if (o.refunded && o.userId.equals(a.userId)) {
                    refunded++;
                    untold += o.refundTold ? 0 : 1;
                    o.refundTold = true;
                    content.append("\n").append(o.orderId).append(": ").append(products.get(o.productId)[1]).append(", ").append(o.price);
                }
            }
            // the reminder is on only for a player who holds refunded orders; a refund not yet told shows at once
            data.addProperty("switchStatus", refunded > 0 && data.get("switchStatus").getAsInt() == 1 ? 1 : 0);
            data.addProperty("orderQuery", refunded > 0 ? 1 : 0);
            data.addProperty("isRefunded", refunded);
            data.addProperty("isRefundSuccess", untold > 0 ? 1 : 0);
            data.addProperty("content", content.toString());
            return answer(OK, "ok", data);
        });
        on(PlatformSdk.androidCommentUrl(), p -> {
            Account a = byToken(p);
            if (a == null) {
                return error(BAD_TOKEN, "login expired, please log in again");
            }
            return answer(OK, "ok", comment.deepCopy());
        });

        on(StringUtil.concatStrings(new String[]{"sdk", "/active"}), p -> keep("activation", p));
        on(PlatformSdk.serverLoginUrl(), p -> byToken(p) == null ? error(BAD_TOKEN, "login expired, please log in again") : keep("server_login", p));
        on(PlatformSdk.updateUserInfoUrl(), p -> byToken(p) == null ? error(BAD_TOKEN, "login expired, please log in again") : keep("role_level", p));
        on(PlatformSdk.androidErrorUrl(), p -> keep("error", p));
        on("sdk/startAd", p -> keep("ad", p));
        on(PlatformSdk.firebasePushUrl(), p -> keep("push", p));
    }

    private void on(String type, Handler handler) {
        handlers.put(type, handler);
    }

    private interface CoinAnswer {
        void fill(JsonObject data, Account a, Order o);
    }

    /** A coin screen's request: its data for the token's player and the order named, unless coinRefusal refuses. */
    private void onCoinOrder(String type, CoinAnswer answer) {
        on(type, p -> {
            Account a = byToken(p);
            Order o = orders.get(p.getOrDefault("order_id", ""));
            JsonObject refused = coinRefusal(a, o);
            if (refused != null) {
                return refused;
            }
            JsonObject data = new JsonObject();
            answer.fill(data, a, o);
            return answer(OK, "ok", data);
        });
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    private static JsonObject error(int code, String msg) {
        return answer(code, msg, null);
    }

    private JsonObject keep(String kind, Map<String, String> p) {
        reports.computeIfAbsent(kind, k -> new ArrayList<>()).add(new HashMap<>(p));
        return answer(OK, "ok", null);
    }

    /** The account that the request's token logs in, unless it is deleted. */
    private Account byToken(Map<String, String> p) {
        Account a = tokenOwner(p);
        return a == null || a.deletion == Deletion.DELETED ? null : a;
    }

    private Account tokenOwner(Map<String, String> p) {
        Account a = byToken.get(p.getOrDefault("token", ""));
        return a == null || a.tokenExpire < System.currentTimeMillis() / 1000 ? null : a;
    }

    /**
     * Null when a may log in. A deleted account is refused with ACCOUNT_DELETED; one in its
     * cooling-off with COOLING_OFF, unless the request sends force_login 1, which ends the
     * cooling-off and keeps the account.
     */
    private JsonObject deletionRefusal(Account a, Map<String, String> p) {
        if (a.deletion == Deletion.DELETED) {
            return error(ACCOUNT_DELETED, "this account was deleted");
        }
        if (a.deletion == Deletion.COOLING_OFF && !"1".equals(p.get("force_login"))) {
            return error(COOLING_OFF, "This account is to be deleted, as asked on "
                    + Instant.ofEpochMilli(a.deletionAsked).atZone(ZoneOffset.UTC).toLocalDate()
                    + ". Continue to keep it and log in.");
        }
        a.deletion = Deletion.NONE;
        return null;
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private Account create(String name, String password, String channel, String deviceId) {
        Account a = new Account(String.valueOf(++lastUserId), name, password, channel, deviceId);
        accounts.put(name, a);
        return a;
    }

    /** A fresh token replaces the account's last one; data holds the user's login details. */
    private JsonObject login(Account a, boolean newUser) {
        byToken.remove(a.token);
        a.token = newToken();
        a.tokenExpire = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        byToken.put(a.token, a);
        JsonObject data = new JsonObject();
        data.addProperty("userId", a.userId);
        data.addProperty("name", a.name);
        data.addProperty("account", a.name);
        data.addProperty("token", a.token);
        data.addProperty("tokenExpire", a.tokenExpire);
        data.addProperty("newUser", newUser ? 1 : 0);
        data.addProperty("loginType", "1".equals(a.channel) ? 1 : "2".equals(a.channel) ? 2 : 0);
        data.addProperty("channel", a.channel);
        data.addProperty("readyFlag", 1);
        data.addProperty("noticeFlag", settings.has("notice") ? 1 : 0);
        return answer(OK, newUser ? "registered" : "logged in", data);
    }

    /** A new name registers; a device's own guest account is handed back to that device. */
    private JsonObject register(Map<String, String> p) {
        String name = p.getOrDefault("name", ""), password = p.getOrDefault("password", "");
        if (name.isEmpty() || password.isEmpty() || !password.equals(p.get("password_2"))) {
            return error(BAD_PARAMS, "name and both passwords are needed and must match");
        }
        String device = p.getOrDefault("device_id", "");
        Account a = accounts.get(name);
        if (a != null) {
            if (!device.isEmpty() && name.equals(guestByDevice.get(device))) {
                JsonObject refused = deletionRefusal(a, p);
                if (refused != null) {
                    return refused;
                }
                a.password = password;
                return login(a, false);
            }
            return error(NAME_TAKEN, "this account name is taken");
        }
        String channel = p.getOrDefault("channel_id", "3");
        a = create(name, password, channel, device);
        if ("4".equals(channel) && !device.isEmpty()) {
            guestByDevice.put(device, name);
        }
        return login(a, true);
    }

    /** Google (channel_id 1) and Facebook (2): the identity is the token that the sign-in gave. */
    private JsonObject thirdPartyLogin(Map<String, String> p) {
        String channel = p.getOrDefault("channel_id", ""), idToken = p.getOrDefault("id_token", "");
        if (!("1".equals(channel) || "2".equals(channel)) || idToken.isEmpty()) {
            return error(BAD_PARAMS, "a Google or Facebook sign-in is needed");
        }
        Account a = byThirdParty.get(channel + ":" + idToken);
        if (a != null) {
            return login(a, false);
        }
        String name = ("1".equals(channel) ? "gg" : "fb") + (lastUserId + 1);
        while (accounts.containsKey(name)) {
            name += "_";
        }
        String password = p.getOrDefault("password", "");
        a = create(name, password.isEmpty() ? newToken() : password, channel, p.getOrDefault("device_id", ""));
        setThirdParty(a, channel, idToken);
        return login(a, true);
    }

    private void setThirdParty(Account a, String channel, String idToken) {
        if ("1".equals(channel)) {
            a.google = idToken;
        } else {
            a.facebook = idToken;
        }
        byThirdParty.put(channel + ":" + idToken, a);
    }

    private JsonObject bindThirdParty(Map<String, String> p) {
        Account a = byToken(p);
        String channel = p.getOrDefault("channel_id", ""), idToken = p.getOrDefault("id_token", "");
        if (a == null) {
            return error(BAD_TOKEN, "login expired, please log in again");
        }
        if (!("1".equals(channel) || "2".equals(channel)) || idToken.isEmpty()) {
            return error(BAD_PARAMS, "a Google or Facebook sign-in is needed");
        }
        Account owner = byThirdParty.get(channel + ":" + idToken);
        if (owner != null || !("1".equals(channel) ? a.google : a.facebook).isEmpty()) {
            return error(ALREADY_BOUND, owner == a ? "already bound to this account" : "already bound to an account");
        }
        setThirdParty(a, channel, idToken);
        JsonObject data = new JsonObject();
        data.addProperty("token", a.token);
        return answer(OK, "bound", data);
    }

    private static JsonObject bindFlags(Account a) {
        JsonObject data = new JsonObject();
        data.addProperty("gg", a.google.isEmpty() ? 0 : 1);
        data.addProperty("fb", a.facebook.isEmpty() ? 0 : 1);
        data.addProperty("tt", 0);
        data.addProperty("vk", 0);
        return data;
    }

    private JsonObject changePassword(Map<String, String> p) {
        Account a = accounts.get(p.getOrDefault("name", ""));
        String oldPassword = p.get("old_password"), newPassword = p.getOrDefault("new_password", "");
        if (a == null || (oldPassword != null ? !a.password.equals(oldPassword) : byToken(p) != a)) {
            return error(WRONG_PASSWORD, "wrong account name or password");
        }
        if (newPassword.isEmpty() || !newPassword.equals(p.get("confirm_password"))) {
            return error(BAD_PARAMS, "the new passwords must match");
        }
        a.password = newPassword;
        // the client takes the answer as a login (its details and token) under the new password
        return login(a, false);
    }

    // ---- verification codes and e-mail / phone bindings ----

    private JsonObject sendCode(String address, boolean valid) {
        if (address == null || !valid) {
            return error(BAD_PARAMS, "not a valid address");
        }
        mailbox.put(address, String.format("%06d", random.nextInt(1000000)));
        return answer(OK, "code sent", null);
    }

    private static String bound(Account a, String field) {
        return "email".equals(field) ? a.email : a.mobile;
    }

    private JsonObject sendOldCode(Account a, String field) {
        if (a == null) {
            return error(BAD_TOKEN, "login expired, please log in again");
        }
        return bound(a, field).isEmpty() ? error(NOT_BOUND, "nothing is bound yet") : sendCode(bound(a, field), true);
    }

    private JsonObject checkOldCode(Account a, String field, String code) {
        if (a == null) {
            return error(BAD_TOKEN, "login expired, please log in again");
        }
        String old = bound(a, field);
        return !old.isEmpty() && code != null && code.equals(mailbox.get(old)) ? answer(OK, "ok", null) : error(WRONG_CODE, "wrong verification code");
    }

    /** Binds address to a; with oldCode it replaces the bound one, proven by the code sent to it. */
    private JsonObject bind(Account a, String field, String address, String oldCode, String code) {
        if (a == null) {
            return error(BAD_TOKEN, "login expired, please log in again");
        }
        String old = bound(a, field);
        if (oldCode == null ? !old.isEmpty() : old.isEmpty() || !oldCode.equals(mailbox.get(old))) {
            return oldCode == null ? error(ALREADY_BOUND, "already bound") : error(WRONG_CODE, "wrong verification code");
        }
        for (Account other : accounts.values()) {
            if (other != a && address != null && address.equals(bound(other, field))) {
                return error(ALREADY_BOUND, "bound to another account");
            }
        }
        if (address == null || code == null || !code.equals(mailbox.get(address))) {
            return error(WRONG_CODE, "wrong verification code");
        }
        mailbox.remove(address);
        if (oldCode != null) {
            mailbox.remove(old);
        }
        if ("email".equals(field)) {
            a.email = address;
        } else {
            a.mobile = address;
        }
        return answer(OK, "bound", null);
    }

    private JsonObject page(String name) {
        JsonObject data = new JsonObject();
        data.addProperty(name, pages.get(name));
        return answer(OK, "ok", data);
    }

    private JsonObject link(String page, String base) {
        JsonObject data = new JsonObject();
        data.addProperty("url", (base == null ? baseUrl : base) + "page/" + page);
        return answer(OK, "ok", data);
    }

    // ---- orders and pay ----

    private JsonObject makeOrder(Map<String, String> p) {
        Account a = byToken(p);
        if (a == null || !a.userId.equals(p.get("user_id"))) {
            return error(BAD_TOKEN, "login expired, please log in again");
        }
        String productId = p.getOrDefault("product_id", "");
        String[] product = products.get(productId);
        if (product == null) {
            return error(NO_PRODUCT, "no such product");
        }
        boolean firstPay = true;
        for (Order o : orders.values()) {
            firstPay &= !(o.paid && o.userId.equals(a.userId));
        }
        Order o = newOrder(a, productId, p.getOrDefault("role_id", ""), p.getOrDefault("cp_sid", ""), p.getOrDefault("extension", ""));
        JsonObject data = new JsonObject();
        data.addProperty("order_id", o.orderId);
        data.addProperty("pay_token", o.payToken);
        data.addProperty("product_price", o.price);
        data.addProperty("productid", o.productId);
        data.addProperty("first_pay", firstPay ? 1 : 0);
        if (adUnits.containsKey(productId)) {
            data.addProperty("is_open_ad", adUnits.get(productId));
        }
        return answer(OK, "order made", data);
    }

    private Order newOrder(Account a, String productId, String roleId, String serverId, String extension) {
        Order o = new Order(String.format("P%d%06d", System.currentTimeMillis() / 1000, ++lastOrder), newToken(), a.userId,
                productId, products.get(productId)[0], roleId, serverId, extension);
        orders.put(o.orderId, o);
        return o;
    }

    /** Null when the token's player may pay order o with coins, else the refusal. */
    private JsonObject coinRefusal(Account a, Order o) {
        if (a == null) {
            return error(BAD_TOKEN, "login expired, please log in again");
        }
        if (!coinsOffered) {
            return error(NO_COIN, "platform coins are not offered");
        }
        if (o == null || !o.userId.equals(a.userId)) {
            return error(BAD_ORDER, o == null ? "no such order" : "this order is another player's");
        }
        return o.paid ? error(BAD_ORDER, "the order is paid already") : null;
    }

    /** PayConfirmDialog's pay: the order's price comes off the player's coins, and the order is paid. */
    private JsonObject coinPay(Map<String, String> p) {
        Account a = byToken(p);
        Order o = orders.get(p.getOrDefault("order_id", ""));
        JsonObject refused = coinRefusal(a == null || !a.userId.equals(p.get("user_id")) ? null : a, o);
        if (refused != null) {
            return refused;
        }
        if (!o.payToken.equals(p.get("order_token")) || !o.productId.equals(p.get("product_id"))) {
            return error(BAD_ORDER, "the pay does not match the order");
        }
        BigDecimal price = new BigDecimal(o.price);
        if (a.coins.compareTo(price) < 0) {
            return error(NO_COIN, "not enough platform coins: " + a.coins + " for " + o.price);
        }
        a.coins = a.coins.subtract(price);
        o.paid = true;
        o.purchaseToken = "coins";
        JsonObject data = new JsonObject();
        data.addProperty("order_id", o.orderId);
        data.addProperty("coins", a.coins.toPlainString());
        return answer(OK, "paid with platform coins", data);
    }

    /**
     * The purchase (the store's purchase JSON) must name an order made here, through its
     * obfuscatedProfileId, for the same product; only then is the order paid.
     */
    private JsonObject verifyPay(Map<String, String> p) {
        JsonObject purchase;
        try {
            purchase = JsonParser.parseString(p.getOrDefault("inapp_purchase_data", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(BAD_ORDER, "no purchase");
        }
        Order o = orders.get(string(purchase, "obfuscatedProfileId"));
        String productId = string(purchase, "productId");
        if (productId.isEmpty() && purchase.has("productIds") && purchase.getAsJsonArray("productIds").size() > 0) {
            productId = purchase.getAsJsonArray("productIds").get(0).getAsString();
        }
        String token = string(purchase, "purchaseToken");
        if (o == null || !o.productId.equals(productId) || token.isEmpty()
                || (purchase.has("purchaseState") && purchase.get("purchaseState").getAsInt() != 0)) {
            return error(BAD_ORDER, "the purchase does not match an order");
        }
        if (o.paid && !o.purchaseToken.equals(token)) {
            return error(BAD_ORDER, "the order is paid already");
        }
        o.paid = true;
        o.purchaseToken = token;
        int count = 0;
        for (Order other : orders.values()) {
            count += other.paid && other.userId.equals(o.userId) ? 1 : 0;
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", o.orderId);
        data.addProperty("pay_user_count", count);
        return answer(OK, "paid", data);
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
