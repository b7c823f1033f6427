// The game server stand-in: every endpoint the client's Retrofit interfaces declare, over the JDK HttpServer.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@code String url = new GameServer().start();} (a free loopback port), seed and read
 * the state through the {@link Game} methods, and {@link #stop()} at the end. Answers are
 * {@code {"meta":{"code":200},"response":...}}; errors are {@code {"meta":{"code","message","landlordErrorCode"}}}
 * with the same HTTP status. The login token travels in the {@code x-fs-token} header.
 * Seeding: {@code addPlayer}, {@code addVenuesNear}/{@code addVenue}, {@code give} (shares),
 * {@code addAuction}, {@code addOffer}, {@code addAnnouncement}, {@code setSpecialOffer},
 * {@code rewardVideo}; a player's {@code tokenExpired} or {@code guestEnded} makes its calls
 * answer 401 or 403 EXPIRED_ANONYMOUS_ACCOUNT. Reading: {@code playerByToken}, {@code player},
 * {@code holdingsOf}, {@code holding} and the public lists.
 */
public class GameServer extends Game {
    static final String TOKEN_HEADER = "x-fs-token";

    interface Handler {
        Object handle(Call call);
    }

    /** One request: path groups, the JSON body and the caller. */
    class Call {
        final Matcher path;
        final JsonObject body;
        final String token;

        Call(Matcher path, JsonObject body, String token) {
            this.path = path;
            this.body = body;
            this.token = token;
        }

        String arg(int i) {
            return path.group(i);
        }

        long number(int i) {
            try {
                return new BigInteger(path.group(i)).longValueExact();
            } catch (ArithmeticException | NumberFormatException e) {
                throw new GameError(400, "BAD_REQUEST", "Not a number: " + path.group(i));
            }
        }

        Player me() {
            return authorize(token);
        }

        String text(String name) {
            return body != null && body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final boolean bare;
        final Handler handler;

        Route(String method, String path, boolean bare, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{[a-zA-Z]+\\}", "([^/]+)"));
            this.bare = bare;
            this.handler = handler;
        }
    }

    private final Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public GameServer() {
        get("/v3/info/startup", c -> startup(c));
        get("/v3/info/specialoffers", c -> specialOffer(c));
        get("/v3/info/categories", c -> new ArrayList<>(categories.values()));
        get("/v3/info/upgrades", c -> new ArrayList<>(upgrades.values()));
        post("/v3/register_anonymous", c -> registerGuest());
        post("/v3/register_fb", c -> register(c));
        post("/v3/register_gp", c -> register(c));
        post("/v3/register", c -> register(c));
        post("/v3/migrate/fs", c -> migrate(c));
        post("/v3/migrate/gp", c -> migrate(c));
        post("/v3/migrate/fb", c -> migrate(c));
        get("/v3/players/self", c -> playerInfo(c.me()));
        get("/v3/players/self/skills/buy/{skill}", c -> buySkill(c.me(), c.arg(1)));
        get("/v3/players/self/announcements/{since}", c -> announcements(c.me(), c.number(1)));
        get("/v3/players/self/portfolio", c -> portfolio(c.me().id));
        get("/v3/players/{id}/portfolio", c -> {
            c.me();
            return portfolio(other(c.arg(1)).id);
        });
        get("/v3/players/{id}/portfolio/count", c -> {
            c.me();
            return map("ownedProperties", holdingsOf(other(c.arg(1)).id).size());
        });
        get("/v3/video-ads/status", c -> videoStatus(c.me()));
        get("/v3/video-ads/reward/{player}", c -> map("amount", rewardVideo(other(c.arg(1)).id))); // the ad network, server to server
        get("/v3/redeem/{code}", c -> redeem(c.me(), c.arg(1)));
        post("/v3/boost/buy/7d", c -> boost(c.me(), 7 * DAY, BOOST_7D_COINS));
        post("/v3/boost/buy/24h", c -> boost(c.me(), DAY, BOOST_24H_COINS));
        get("/v3/bank/prices", c -> map("prices", bankPrices));
        get("/v3/refill", c -> refills);
        bare("GET", "/v3/refill/{type}", c -> refill(c.me(), c.number(1)));
        bare("POST", "/v3/buy-android", c -> buyAndroid(c.me(), c.body));
        post("/v3/assets/nearby", c -> nearby(c.me(), c.body));
        get("/v3/assets/{id}/valuation", c -> valuation(c.me(), venue(c.arg(1))));
        get("/v3/assets/{id}/buy/{shares}", c -> buyShares(c.me(), venue(c.arg(1)), c.number(2)));
        get("/v3/assets/{id}/owners", c -> owners(c.me(), venue(c.arg(1))));
        get("/v3/assets/{id}/upgrades", c -> assetUpgrades(c.me(), venue(c.arg(1))));
        get("/v3/assets/{id}/upgrades/{upgrade}/buy", c -> buyUpgrade(c.me(), venue(c.arg(1)), c.arg(2)));
        get("/v3/assets/{id}/complete", c -> completePaperwork(c.me(), venue(c.arg(1))));
        get("/v3/assets/{id}/sell/{shares}", c -> sell(c.me(), venue(c.arg(1)), c.number(2)));
        get("/v3/upgrades/{upgrade}", c -> upgradeTargets(c.me(), c.arg(1)));
        get("/v3/marketplace", c -> marketplace(c.me()));
        get("/v3/marketplace/ask/{id}/{shares}", c -> ask(c.me(), venue(c.arg(1)), c.number(2)));
        get("/v3/marketplace/bid/{id}/{auction}/{amount}", c -> bid(c.me(), c.arg(1), c.number(2), c.number(3)));
        post("/v3/estateagent/offer", c -> makeOffer(c.me(), c));
        get("/v3/estateagent/offers", c -> offersTo(c.me()));
        post("/v3/estateagent/accept", c -> answerOffer(c.me(), c.body, true));
        post("/v3/estateagent/reject", c -> answerOffer(c.me(), c.body, false));
        get("/v3/competitors/{type}", c -> competition(c.me(), c.arg(1)));
        post("/v3/competitors/search", c -> search(c.me(), c.text("name")));
        bare("GET", "/v3/competitors/add/{id}", c -> addFriend(c.me(), c.arg(1)));
        get("/v3/competitors/remove/{id}", c -> {
            c.me().friends.remove(c.arg(1));
            return map();
        });
        get("/v3/activities/since/{millis}", c -> activitiesSince(c.me(), c.number(1)));
        post("/v3/gcm/register", c -> registerGcm(c.me(), c.body));
    }

    private void get(String path, Handler handler) {
        routes.add(new Route("GET", path, false, handler));
    }

    private void post(String path, Handler handler) {
        routes.add(new Route("POST", path, false, handler));
    }

    private void bare(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    /** Starts on a free loopback port and returns the base URL, e.g. {@code http://127.0.0.1:40123}. */
    public synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::exchange);
        http.createContext("/pages/", this::page);
        http.start();
        return url();
    }

    /** The game's web pages (about, terms, help) that the client's web view shows. */
    private void page(HttpExchange ex) throws IOException {
        byte[] bytes = ("<html><body><h1>" + ex.getRequestURI().getPath().substring("/pages/".length()) + "</h1></body></html>")
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            answer = dispatch(ex);
        } catch (GameError e) {
            status = e.status;
            answer = map("meta", map("code", e.status, "message", e.getMessage(), "landlordErrorCode", e.code));
        } catch (RuntimeException e) {
            status = 500;
            answer = map("meta", map("code", 500, "message", String.valueOf(e), "landlordErrorCode", "SERVER_ERROR"));
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject body = null;
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                JsonElement parsed = new JsonParser().parse(text);
                body = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            }
        } catch (com.google.gson.JsonParseException e) {
            throw new GameError(400, "BAD_REQUEST", "The body is no JSON");
        }
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (route.method.equals(ex.getRequestMethod()) && m.matches()) {
                Object result;
                synchronized (this) {
                    result = route.handler.handle(new Call(m, body, ex.getRequestHeaders().getFirst(TOKEN_HEADER)));
                }
                return route.bare ? result : map("meta", map("code", 200), "response", result);
            }
        }
        throw new GameError(404, "NOT_FOUND", "No endpoint " + ex.getRequestMethod() + " " + path);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    // ---- register and login ----

    private Object registerGuest() {
        Player p = newPlayer(UUID.randomUUID().toString(), true);
        return map("details", details(p), "anonymousToken", p.token);
    }

    /** The login token names the account: a known token logs in, a new one opens an account. */
    private Object register(Call c) {
        if (c.token == null || c.token.isEmpty()) {
            throw new GameError(401, "TOKEN_EXPIRED", "No login token");
        }
        Player p = playerByToken(c.token);
        if (p == null) {
            p = newPlayer(c.token, false);
        }
        p.tokenExpired = false;
        p.lastLogin = now();
        return details(p);
    }

    /** The guest account of the payload (its id and token) moves to the new login token and stops being a guest. */
    private Object migrate(Call c) {
        Player guest = c.text("playerId") == null ? null : players.get(c.text("playerId"));
        if (guest == null || !guest.guest || !String.valueOf(c.text("anonymousToken")).equals(guest.token) || c.token == null || c.token.isEmpty()) {
            throw new GameError(403, "MIGRATION_ERROR", "No guest account to move");
        }
        Player existing = playerByToken(c.token);
        if (existing != null && existing != guest) {
            existing.token = null;
        }
        guest.token = c.token;
        guest.guest = false;
        guest.guestEnded = false;
        guest.tokenExpired = false;
        return details(guest);
    }

    // ---- player ----

    private Map<String, Object> details(Player p) {
        Map<String, Long> skills = new LinkedHashMap<>(p.skills);
        return map("id", p.id, "firstName", p.firstName, "lastName", p.lastName, "photo", p.photo, "lang", "en",
                "referralCode", p.referralCode, "currency", "USD", "lastCoins", p.coins, "experience", p.cash + assets(p),
                "joined", p.joined, "lastLogin", p.lastLogin, "rentBoostExpiry", p.rentBoostExpiry, "skills", skills,
                "assetsLimit", assetsLimit(p), "tutorialCompleted", p.tutorialCompleted, "showAds", !p.hasSpent,
                "excludedFromLeaderboard", false, "canGamble", false, "deviceTokens", p.deviceTokens);
    }

    private Object playerInfo(Player p) {
        long level = level(p), rent = 0, costs = 0, assets = assets(p);
        for (Holding h : holdingsOf(p.id)) {
            rent += holdingRent(h);
            costs += holdingCosts(h);
        }
        Map<String, Long> skillCosts = new LinkedHashMap<>();
        p.skills.forEach((name, value) -> skillCosts.put(name, skillCost(value)));
        return map("details", details(p),
                "statement", map("assets", assets, "net", assets + p.cash, "cash", p.cash, "coins", p.coins,
                        "recentRent", rent, "recentCost", costs, "recentRent7d", 7 * rent, "recentCost7d", 7 * costs),
                "level", map("currentLevel", level, "moneyLimit", moneyLimit(level), "nextThreshold", threshold(level + 1),
                        "levelBonus", levelBonus(level + 1)),
                "skillUpgradeCosts", skillCosts,
                "venuesUnderConstruction", map("underConstructionCount", building(p), "underConstructionLimit", paperworkLimit(p)),
                "rentBoostPrice7d", BOOST_7D_COINS, "rentBoostPrice24h", BOOST_24H_COINS);
    }

    private Object buySkill(Player p, String skill) {
        Long value = p.skills.get(skill.toLowerCase());
        if (value == null) {
            throw new GameError(404, "SKILL_NOT_FOUND", "No skill " + skill);
        }
        spendCoins(p, skillCost(value));
        p.skills.put(skill.toLowerCase(), value + 1);
        return map("skill", skill.toLowerCase(), "value", value + 1);
    }

    private Object boost(Player p, long duration, long coins) {
        if (p.rentBoostExpiry > now()) {
            throw new GameError(403, "RENT_BOOST_ACTIVE", "A rent boost is already running");
        }
        spendCoins(p, coins);
        p.rentBoostExpiry = now() + duration;
        activity(p, "boughtItem", "Rent boost bought");
        return map("rentBoostExpiry", p.rentBoostExpiry);
    }

    private Object startup(Call c) {
        Player p = c.token == null ? null : c.me();
        long offersOpen = 0, requests = 0;
        if (p != null) {
            offersOpen = offersTo(p).size();
            for (Player other : players.values()) {
                requests += other.friends.contains(p.id) && !p.friends.contains(other.id) ? 1 : 0;
            }
        }
        return map("sessionId", UUID.randomUUID().toString(), "tutorialComplete", p != null && p.tutorialCompleted,
                "assetsLimit", p == null ? 10 : assetsLimit(p), "bankBonus", 0, "offers", offersOpen,
                "upgradesVersion", upgrades.size(), "categoriesVersion", categories.size(), "competitionRequests", requests,
                "serverVersion", 3.0f, "hasSpent", p != null && p.hasSpent);
    }

    private Object specialOffer(Call c) {
        Player p = c.token == null ? null : c.me();
        SpecialOffer s = specialOfferFor(p);
        return s != null ? map("specialOffer", s) : map();
    }

    private Object announcements(Player p, long since) {
        List<Announcement> list = new ArrayList<>();
        for (Announcement a : announcements) {
            if (a.created > since && (a.playerId == null || a.playerId.equals(p.id))) {
                list.add(a);
            }
        }
        return list;
    }

    private Object videoStatus(Player p) {
        resetVideos(p);
        long left = VIDEOS_A_DAY - p.videosWatched;
        return map("videoAdsLeft", left, "timeLeft", left > 0 ? 0 : (DAY - now() % DAY) / 1000, "videoAdsNextPrize", videoPrize(p));
    }

    /** Another player's referral code: once per player, guests can't; both get 50 coins. */
    private Object redeem(Player p, String code) {
        Player owner = null;
        for (Player other : players.values()) {
            owner = code.equalsIgnoreCase(other.referralCode) ? other : owner;
        }
        if (owner == null || owner == p) {
            throw new GameError(403, "INVALID_CODE", "The code " + code + " is not valid");
        }
        if (p.guest) {
            throw new GameError(403, "REDEEMING_ANONYMOUS_CODE", "Guests can't redeem codes");
        }
        if (p.redeemedCode != null) {
            throw new GameError(403, code.equalsIgnoreCase(p.redeemedCode) ? "ALREADY_REDEEMED" : "BONUS_REDEEMED", "A code was redeemed already");
        }
        p.redeemedCode = owner.referralCode;
        p.coins += 50;
        owner.coins += 50;
        p.friends.add(owner.id);
        owner.friends.add(p.id);
        activity(owner, "referral", p.name() + " redeemed your code");
        return map("coins", p.coins);
    }

    private Object registerGcm(Player p, JsonObject body) {
        if (body != null) {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonPrimitive() && !p.deviceTokens.contains(e.getValue().getAsString())) {
                    p.deviceTokens.add(e.getValue().getAsString());
                }
            }
        }
        return map("deviceTokens", p.deviceTokens);
    }

    private Object activitiesSince(Player p, long since) {
        List<Activity> list = new ArrayList<>();
        for (Activity a : activities) {
            if (a.observed > since && (a.playerId.equals(p.id) || p.friends.contains(a.playerId))) {
                list.add(a);
            }
        }
        return list;
    }

    // ---- bank ----

    private Object refill(Player p, long type) {
        for (BankPrice r : refills) {
            if (r.refillType == type) {
                spendCoins(p, r.coinPrice);
                p.cash += r.amount;
                activity(p, "boughtItem", "Cash refill of " + r.amount);
                return map("cash", p.cash, "coins", p.coins);
            }
        }
        throw new GameError(404, "PRODUCT_NOT_FOUND", "No refill " + type);
    }

    /** A store purchase: the bundle whose last name part ends the sku pays once per order. */
    private Object buyAndroid(Player p, JsonObject body) {
        String sku = body == null || !body.has("sku") ? "" : body.get("sku").getAsString().toLowerCase();
        JsonObject receipt = body != null && body.has("receipt") && body.get("receipt").isJsonObject() ? body.getAsJsonObject("receipt") : null;
        String order = receipt != null && receipt.has("orderId") ? receipt.get("orderId").getAsString() : sku + now();
        for (BankPrice b : bankPrices) {
            String last = b.bundleName.substring(b.bundleName.lastIndexOf('.') + 1);
            if (!sku.isEmpty() && sku.endsWith(last)) {
                if (p.purchases.add(order)) {
                    SpecialOffer s = specialOfferFor(p);
                    float modifier = s == null ? 0 : s.amountModifier;
                    long payout = (long) (b.reward + b.reward * modifier / 100f);
                    if (b.categoryMarker == 2) {
                        p.coins += payout;
                    } else {
                        p.cash += payout;
                    }
                    p.hasSpent = true;
                    activity(p, "boughtItem", "Bought " + b.bundleName);
                }
                return map("cash", p.cash, "coins", p.coins);
            }
        }
        throw new GameError(403, "PRODUCT_NOT_FOUND", "No product " + sku);
    }

    // ---- venues and purchases ----

    private Map<String, Object> venueJson(Venue v) {
        return map("id", v.id, "name", v.name, "category", categories.get(v.categoryId),
                "geoLocation", map("lat", v.lat, "lon", v.lon),
                "address", map("display", v.address, "country", v.country));
    }

    /** Venues within 5 km, nearest first; a place with none gets a few new ones. */
    private Object nearby(Player p, JsonObject body) {
        double lat = body != null && body.has("lat") ? body.get("lat").getAsDouble() : 0;
        double lon = body != null && body.has("lon") ? body.get("lon").getAsDouble() : 0;
        List<Venue> near = new ArrayList<>();
        for (Venue v : venues.values()) {
            if (distanceKm(lat, lon, v.lat, v.lon) <= 5) {
                near.add(v);
            }
        }
        if (near.isEmpty()) {
            near.addAll(addVenuesNear(lat, lon, 8));
        }
        near.sort(Comparator.comparingDouble(v -> distanceKm(lat, lon, v.lat, v.lon)));
        List<Object> items = new ArrayList<>();
        for (Venue v : near) {
            Holding mine = holding(p.id, v.id);
            long self = mine == null ? 0 : mine.shares;
            items.add(map("venue", venueJson(v), "owned", map("self", self, "others", owned(v.id) - self)));
        }
        return items;
    }

    private Object valuation(Player p, Venue v) {
        return map("valuation", map("valuation", v.valuation, "rent", rent(v), "costs", costs(v)), "taxRate", TAX_RATE,
                "balance", p.cash, "venueId", v.id, "coinsPriceForWhole", coinsForWhole(v), "moneyPriceForWhole", taxedWhole(v),
                "inScopeOfUserLevel", venueLevel(v) <= level(p), "level", venueLevel(v));
    }

    /** Buys shares still free: takes cash and coins, then the paperwork runs for a while. */
    private Object buyShares(Player p, Venue v, long shares) {
        Holding mine = holding(p.id, v.id);
        if (shares <= 0 || shares > 1000 - owned(v.id)) {
            throw new GameError(403, "ASSET_ERROR", "These shares are not for sale");
        }
        if (mine != null && underConstruction(mine)) {
            throw new GameError(403, "PROPERTY_UC", "The paperwork of this property is still pending");
        }
        if ((mine == null || mine.shares == 0) && holdingsOf(p.id).size() >= assetsLimit(p)) {
            throw new GameError(403, "PORTFOLIO_LIMIT", "No free slot in the portfolio");
        }
        if (building(p) >= paperworkLimit(p)) {
            throw new GameError(403, "UC_LIMIT", "Too many properties in paperwork");
        }
        long price = Math.round(taxedWhole(v) * shares / 1000d), coins = coinsForWhole(v) * shares / 1000;
        if (p.cash < price) {
            throw new GameError(403, "NOT_ENOUGH_CASH", "Not enough cash");
        }
        spendCoins(p, coins);
        p.cash -= price;
        Holding h = give(p.id, v.id, shares);
        h.paid += price;
        h.coinsPaid += coins;
        h.bought = now();
        h.paperworkEnds = now() + PAPERWORK_SECONDS * 1000;
        activity(p, "buyProperty", "Bought " + shares / 10f + "% of " + v.name);
        return map("fsVenueId", v.id, "price", price, "coins", coins, "instantConstructionCoins", instantCoins(h),
                "decreaseInterval", COIN_INTERVAL_SECONDS, "underConstructionRemainingTime", PAPERWORK_SECONDS);
    }

    private Object completePaperwork(Player p, Venue v) {
        Holding h = holding(p.id, v.id);
        if (h == null || h.shares == 0) {
            throw new GameError(403, "ASSET_ERROR", "You don't own this property");
        }
        spendCoins(p, instantCoins(h));
        h.paperworkEnds = Math.min(h.paperworkEnds, now());
        return map("fsVenueId", v.id);
    }

    private Object owners(Player p, Venue v) {
        List<Object> list = new ArrayList<>();
        for (Holding h : holdings) {
            if (h.venueId.equals(v.id) && h.shares > 0) {
                Player o = players.get(h.playerId);
                list.add(map("playerId", o.id, "name", o.name(), "photo", o.photo, "shares", h.shares));
            }
        }
        return map("fsVenueId", v.id, "owners", list);
    }

    /** Coins an upgrade costs on a holding: its price factor of the holding's part of the coin price. */
    long upgradePrice(Holding h, UpgradeItem u) {
        return Math.max(1, Math.round(coinsForWhole(venues.get(h.venueId)) * u.priceFactor * h.shares / 1000d));
    }

    private Object assetUpgrades(Player p, Venue v) {
        Holding h = holding(p.id, v.id);
        List<Object> available = new ArrayList<>();
        for (UpgradeItem u : upgrades.values()) {
            if (h != null && h.shares > 0 && !h.upgrades.contains(u.id)) {
                available.add(map("upgradeId", u.id, "price", upgradePrice(h, u)));
            }
        }
        return map("fsVenueId", v.id, "available", available);
    }

    private Object upgradeTargets(Player p, String upgradeId) {
        UpgradeItem u = upgrades.get(upgradeId);
        if (u == null) {
            throw new GameError(404, "UPGRADE_NOT_FOUND", "No upgrade " + upgradeId);
        }
        List<Object> list = new ArrayList<>();
        for (Holding h : holdingsOf(p.id)) {
            if (!h.upgrades.contains(upgradeId)) {
                Venue v = venues.get(h.venueId);
                list.add(map("fsVenueId", v.id, "category", v.categoryId, "venueName", v.name, "price", upgradePrice(h, u)));
            }
        }
        return list;
    }

    private Object buyUpgrade(Player p, Venue v, String upgradeId) {
        Holding h = holding(p.id, v.id);
        UpgradeItem u = upgrades.get(upgradeId);
        if (h == null || h.shares == 0 || u == null || h.upgrades.contains(upgradeId)) {
            throw new GameError(403, "ASSET_ERROR", "This upgrade can't be bought here");
        }
        spendCoins(p, upgradePrice(h, u));
        h.upgrades.add(upgradeId);
        activity(p, "boughtItem", u.name + " for " + v.name);
        return map("fsVenueId", v.id, "newUpgrade", upgradeId);
    }

    // ---- portfolio, sale and marketplace ----

    private Object portfolio(String playerId) {
        List<Object> items = new ArrayList<>();
        for (Holding h : holdingsOf(playerId)) {
            Venue v = venues.get(h.venueId);
            Map<String, Object> valuation = map("valuation", v.valuation, "rent", holdingRent(h) * 1000 / h.shares, "costs", costs(v));
            Map<String, Object> ups = new LinkedHashMap<>();
            h.upgrades.forEach(u -> ups.put(u, upgrades.get(u)));
            Auction open = null;
            for (Auction a : auctions) {
                open = a.sellerId.equals(playerId) && a.venueId.equals(v.id) && a.ends > now() ? a : open;
            }
            long rentNow = holdingRent(h);
            items.add(map("asset", map("venueId", v.id, "id", h.id, "country", v.country, "shares", h.shares,
                            "receipt", map("amount", h.paid, "date", h.bought), "coinsReceipt", map("amount", h.coinsPaid, "date", h.bought),
                            "valuation", valuation, "upgrades", ups),
                    "venue", venueJson(v),
                    "details", map("valuation", valuation,
                            "marketplace", map("onMarketplace", open != null, "highestBid", open == null ? 0 : open.highestBid,
                                    "numBids", open == null ? 0 : open.numBids, "shares", open == null ? 0 : open.shares,
                                    "auctionEnds", open == null ? 0 : open.ends),
                            "underConstruction", underConstruction(h),
                            "underConstructionRemainingTime", Math.max(0, h.paperworkEnds - now()) / 1000,
                            "instantConstructionCoins", instantCoins(h), "decreaseInterval", COIN_INTERVAL_SECONDS,
                            "perCheckin", Math.max(1, rentNow / 100), "totalRent", h.totalRent, "totalCosts", h.totalCosts,
                            "recentRent", rentNow, "recentCosts", holdingCosts(h))));
        }
        return map("playerId", playerId, "properties", items);
    }

    /** Sells shares to the bank at their part of the valuation. */
    private Object sell(Player p, Venue v, long shares) {
        Holding h = holding(p.id, v.id);
        if (h == null || shares <= 0 || shares > h.shares - listed(h)) {
            throw new GameError(403, "ASSET_ERROR", "You don't own these shares");
        }
        long earned = v.valuation * shares / 1000;
        h.paid -= h.paid * shares / h.shares;
        h.shares -= shares;
        p.cash += earned;
        activity(p, "sellProperty", "Sold " + shares / 10f + "% of " + v.name);
        return map("earned", earned);
    }

    private Object ask(Player p, Venue v, long shares) {
        Auction a = addAuction(p.id, v.id, shares, v.valuation * shares / 1000, DAY);
        return map("endsInMs", a.ends - now());
    }

    private Object marketplace(Player p) {
        List<Object> items = new ArrayList<>();
        for (Auction a : auctions) {
            if (a.ends > now() && a.shares > 0) {
                Venue v = venues.get(a.venueId);
                items.add(map("venue", venueJson(v),
                        "auction", map("id", a.id, "reservePrice", a.reservePrice, "endInMs", a.ends - now(), "shares", a.shares,
                                "endDate", a.ends, "createdDate", a.created, "sellerPlayerId", a.sellerId, "fsVenueId", a.venueId),
                        "highestBid", a.highestBid, "numBids", a.numBids, "highestBidder", p.id.equals(a.highestBidderId),
                        "hasMadeBid", a.bidders.contains(p.id), "valuation", v.valuation, "sharesForSale", a.shares,
                        "timeEnd", a.ends));
            }
        }
        return items;
    }

    /** A bid holds its cash until it is outbid (then it goes back) or wins. */
    private Object bid(Player p, String venueId, long auctionId, long amount) {
        Auction a = null;
        for (Auction each : auctions) {
            a = each.id == auctionId && each.venueId.equals(venueId) ? each : a;
        }
        if (a == null || a.ends <= now() || a.shares == 0) {
            throw new GameError(403, "AUCTION_EXCEPTION", "This auction has ended");
        }
        if (a.sellerId.equals(p.id)) {
            throw new GameError(403, "AUCTION_EXCEPTION", "You can't bid on your own auction");
        }
        if (amount < a.reservePrice || amount <= a.highestBid) {
            throw new GameError(403, "AUCTION_EXCEPTION", "The bid must be above " + Math.max(a.highestBid, a.reservePrice - 1));
        }
        spendCash(p, amount);
        if (a.highestBidderId != null) {
            players.get(a.highestBidderId).cash += a.highestBid;
        }
        a.highestBid = amount;
        a.highestBidderId = p.id;
        a.bidders.add(p.id);
        a.numBids++;
        activity(p, "bid", "Bid " + amount + " on " + venues.get(venueId).name);
        return map("highestBid", amount, "numBids", a.numBids);
    }

    // ---- offers between players ----

    private Object makeOffer(Player p, Call c) {
        if (p.guest) {
            throw new GameError(403, "ANONYMOUS_SUBMIT_OFFER", "Guests can't make offers");
        }
        String sellerId = c.text("seller"), venueId = c.text("venueId");
        long share = Math.round(Double.parseDouble(c.text("share") == null ? "0" : c.text("share")));
        long amount = c.text("amount") == null ? 0 : new BigInteger(c.text("amount")).longValue();
        Holding h = sellerId == null || venueId == null ? null : holding(sellerId, venueId);
        if (h == null || share <= 0 || share > h.shares || sellerId.equals(p.id)) {
            throw new GameError(403, "ASSET_ERROR", "These shares can't be offered for");
        }
        for (Offer o : offers) {
            if (o.status.equals("open") && o.buyerId.equals(p.id) && o.sellerId.equals(sellerId) && o.venueId.equals(venueId)) {
                throw new GameError(403, "ASSET_ERROR", "You made an offer already");
            }
        }
        if (p.cash < amount) {
            throw new GameError(403, "NOT_ENOUGH_CASH", "Not enough cash");
        }
        Offer o = addOffer(p.id, sellerId, venueId, share, amount);
        return offerJson(o, h);
    }

    private Map<String, Object> offerJson(Offer o, Holding h) {
        Player buyer = players.get(o.buyerId);
        return map("timestamp", o.timestamp, "assetId", h.id, "fsVenueId", o.venueId, "venueId", o.venueId,
                "sellerId", o.sellerId, "buyerId", o.buyerId, "buyerName", buyer.name(), "buyerPhoto", buyer.photo,
                "amount", o.amount, "share", o.share, "isFromFriend", players.get(o.sellerId).friends.contains(o.buyerId));
    }

    private List<Object> offersTo(Player p) {
        List<Object> list = new ArrayList<>();
        for (Offer o : offers) {
            Holding h = holding(p.id, o.venueId);
            if (o.status.equals("open") && o.sellerId.equals(p.id) && h != null && h.shares > 0) {
                list.add(offerJson(o, h));
            }
        }
        return list;
    }

    /** The body names the offer by its timestamp. */
    private Offer findOffer(Player seller, JsonObject body) {
        for (Offer o : offers) {
            if (body != null && body.has("timestamp") && body.get("timestamp").getAsLong() == o.timestamp
                    && o.sellerId.equals(seller.id) && o.status.equals("open")) {
                return o;
            }
        }
        throw new GameError(404, "ASSET_ERROR", "No such offer");
    }

    /** Accepting moves the shares to the buyer and the money to the seller. */
    private Object answerOffer(Player p, JsonObject body, boolean accept) {
        Offer o = findOffer(p, body);
        Venue v = venues.get(o.venueId);
        if (!accept) {
            o.status = "rejected";
            activity(players.get(o.buyerId), "offerRejected", p.name() + " rejected your offer for " + v.name);
            return map("fsVenueId", o.venueId, "earned", 0, "value", o.amount);
        }
        Holding h = holding(p.id, o.venueId);
        Player buyer = players.get(o.buyerId);
        if (h == null || h.shares - listed(h) < o.share) {
            throw new GameError(403, "ASSET_ERROR", "You don't own these shares any more");
        }
        spendCash(buyer, o.amount);
        h.shares -= o.share;
        p.cash += o.amount;
        give(buyer.id, o.venueId, o.share).paid += o.amount;
        o.status = "accepted";
        activity(p, "sellProperty", "Sold " + o.share / 10f + "% of " + v.name + " to " + buyer.name());
        activity(buyer, "buyProperty", p.name() + " accepted your offer for " + v.name);
        return map("fsVenueId", o.venueId, "earned", o.amount, "value", o.amount);
    }

    // ---- competitors ----

    private Map<String, Object> balance(Player p) {
        long assets = assets(p);
        return map("assets", assets, "net", assets + p.cash, "observed", now(), "coins", p.coins, "cash", p.cash, "overdraft", 0);
    }

    /** competition: friends; local: owners within 50 km of one's venues; national: same country; league: all. */
    private Object competition(Player p, String type) {
        List<Player> list = new ArrayList<>();
        for (Player o : players.values()) {
            boolean in;
            switch (type) {
                case "competition":
                    in = o == p || p.friends.contains(o.id);
                    break;
                case "local":
                    in = o == p || near(p, o);
                    break;
                case "national":
                    in = o.country.equals(p.country);
                    break;
                case "league":
                    in = true;
                    break;
                default:
                    throw new GameError(404, "NOT_FOUND", "No competition " + type);
            }
            if (in) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparingLong((Player o) -> o.cash + assets(o)).reversed());
        List<Object> ranking = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Player o = list.get(i);
            ranking.add(map("rank", i + 1, "leagueRank", i + 1,
                    "contestant", map("playerId", o.id, "name", o.name(), "photo", o.photo, "balance", balance(o))));
        }
        return map("name", type, "message", "", "ranking", ranking);
    }

    private boolean near(Player a, Player b) {
        for (Holding x : holdingsOf(a.id)) {
            for (Holding y : holdingsOf(b.id)) {
                Venue vx = venues.get(x.venueId), vy = venues.get(y.venueId);
                if (distanceKm(vx.lat, vx.lon, vy.lat, vy.lon) <= 50) {
                    return true;
                }
            }
        }
        return false;
    }

    private Object search(Player p, String name) {
        List<Object> found = new ArrayList<>();
        for (Player o : players.values()) {
            if (o != p && name != null && o.name().toLowerCase().contains(name.toLowerCase())) {
                found.add(details(o));
            }
        }
        return found;
    }

    private Object addFriend(Player p, String id) {
        Player friend = other(id);
        p.friends.add(friend.id);
        activity(friend, "friend", p.name() + " added you as a friend");
        return details(friend);
    }
}
