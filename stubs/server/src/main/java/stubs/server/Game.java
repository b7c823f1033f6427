// The game server stand-in: its in-memory state and the game's rules, served by GameServer.
package stubs.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Shares are counted in tenths of a percent (1000 is a whole venue), money and coins in whole
 * units, times in milliseconds unless a name says seconds. Every method is synchronized: the HTTP
 * handlers and the tests share one state.
 */
public class Game {
    public static final List<String> SKILLS = Arrays.asList("tycoon", "lawyer", "innovator", "landlord", "accountant", "speculator");
    static final long HOUR = 3_600_000L, DAY = 24 * HOUR;
    static final long TAX_RATE = 50, PAPERWORK_SECONDS = 900, COIN_INTERVAL_SECONDS = 60, VIDEOS_A_DAY = 5;
    static final long BOOST_7D_COINS = 50, BOOST_24H_COINS = 10;

    /** An answer the client reads as an error: HTTP status, landlordErrorCode and message. */
    public static class GameError extends RuntimeException {
        public final int status;
        public final String code;

        public GameError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    public static class Player {
        public String id, token, firstName, lastName = "", photo = "", country = "US", referralCode, redeemedCode;
        public boolean guest, guestEnded, tokenExpired, tutorialCompleted, hasSpent;
        public long cash = 500_000, coins = 50, joined, lastLogin, rentBoostExpiry, lastCollect, level = 1;
        public long videoDay, videosWatched;
        public final Map<String, Long> skills = new LinkedHashMap<>();
        public final Set<String> friends = new LinkedHashSet<>();
        public final List<String> deviceTokens = new ArrayList<>();
        public final Set<String> purchases = new LinkedHashSet<>();

        public String name() {
            return (firstName + " " + lastName).trim();
        }
    }

    public static class Venue {
        public String id, name, categoryId, address, country;
        public double lat, lon;
        public long valuation;
    }

    public static class Holding {
        public String id, playerId, venueId;
        public long shares, paid, coinsPaid, bought, paperworkEnds, totalRent, totalCosts;
        public final Set<String> upgrades = new LinkedHashSet<>();
    }

    public static class Auction {
        public long id, shares, reservePrice, created, ends, highestBid;
        public String sellerId, venueId, highestBidderId;
        public final Set<String> bidders = new LinkedHashSet<>();
        public int numBids;
    }

    public static class Offer {
        public long timestamp, share, amount;
        public String venueId, sellerId, buyerId, status = "open";
    }

    public static class Announcement {
        public long id, created;
        public String playerId, message;
    }

    public static class Activity {
        public String id, playerId, kind, message, name, photo;
        public long observed;
    }

    /** Catalog rows, sent as they are: their field names are the client's. */
    static class Category {
        String categoryId, name, colour;
        Map<String, String> icon;
    }

    static class UpgradeItem {
        String id, name, colour, icon, normal, textColour;
        long bonus;
        float priceFactor;
    }

    static class BankPrice {
        String bundleName, rewardTitle, categoryTitle, type;
        long refillType, amount, coinPrice, reward;
        float price;
        int categoryMarker;
    }

    public static class SpecialOffer {
        public String id, playerId, notification;
        public float amountModifier;
        public long start, expiry, expiryDate;
    }

    public final Map<String, Player> players = new LinkedHashMap<>();
    public final Map<String, Venue> venues = new LinkedHashMap<>();
    public final List<Holding> holdings = new ArrayList<>();
    public final List<Auction> auctions = new ArrayList<>();
    public final List<Offer> offers = new ArrayList<>();
    public final List<Announcement> announcements = new ArrayList<>();
    public final List<Activity> activities = new ArrayList<>();
    public SpecialOffer specialOffer;
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, UpgradeItem> upgrades = new LinkedHashMap<>();
    final List<BankPrice> bankPrices = new ArrayList<>();
    final List<BankPrice> refills = new ArrayList<>();
    private long sequence = 1;
    private long lastStamp;

    public Game() {
        String[][] cats = {{"food", "Food", "#E57373"}, {"shop", "Shops", "#64B5F6"}, {"office", "Offices", "#81C784"},
                {"hotel", "Hotels", "#FFB74D"}, {"arts", "Arts", "#BA68C8"}};
        for (String[] c : cats) {
            Category category = new Category();
            category.categoryId = c[0];
            category.name = c[1];
            category.colour = c[2];
            category.icon = new LinkedHashMap<>();
            category.icon.put("prefix", "/img/categories/" + c[0]);
            category.icon.put("suffix", ".png");
            categories.put(c[0], category);
        }
        String[][] ups = {{"lift", "Lift", "#4DB6AC", "0.10"}, {"garden", "Garden", "#AED581", "0.20"},
                {"solar", "Solar roof", "#FFD54F", "0.30"}, {"spa", "Spa", "#F06292", "0.50"}};
        for (String[] u : ups) {
            UpgradeItem item = new UpgradeItem();
            item.id = u[0];
            item.name = u[1];
            item.colour = u[2];
            item.textColour = "#FFFFFF";
            item.normal = u[2];
            item.icon = "upgrades/" + u[0] + ".png";
            item.priceFactor = Float.parseFloat(u[3]);
            // the rent bonus in percent, as the client shows it from the price factor
            item.bonus = (long) (item.priceFactor * 100f);
            upgrades.put(item.id, item);
        }
        bankPrices.add(bank("bank.coins.coins100", 2, 100, 0.99f));
        bankPrices.add(bank("bank.coins.coins600", 2, 600, 4.99f));
        bankPrices.add(bank("bank.cash.cash1m", 1, 1_000_000, 0.99f));
        bankPrices.add(bank("bank.cash.cash6m", 1, 6_000_000, 4.99f));
        long[][] fills = {{1, 100_000, 5}, {2, 500_000, 20}, {3, 2_000_000, 70}};
        for (long[] f : fills) {
            BankPrice refill = new BankPrice();
            refill.refillType = f[0];
            refill.amount = f[1];
            refill.coinPrice = f[2];
            refill.type = "BANK_ITEM_FILL_STORAGE";
            refill.categoryMarker = 1;
            refills.add(refill);
        }
    }

    private static BankPrice bank(String bundle, int marker, long reward, float price) {
        BankPrice p = new BankPrice();
        p.bundleName = bundle;
        p.categoryMarker = marker;
        p.reward = reward;
        p.price = price;
        p.type = "BANK_ITEM";
        return p;
    }

    long now() {
        return System.currentTimeMillis();
    }

    String nextId(String prefix) {
        return prefix + sequence++;
    }

    /** A strictly rising time stamp, used where a stamp is also an id (offers, announcements). */
    long stamp() {
        lastStamp = Math.max(lastStamp + 1, now());
        return lastStamp;
    }

    // ---- seeding and reading (the Java API the tests and the start command use) ----

    /** A registered player (not a guest) with its own token. */
    public synchronized Player addPlayer(String firstName, String lastName) {
        Player p = newPlayer(UUID.randomUUID().toString(), false);
        p.firstName = firstName;
        p.lastName = lastName;
        return p;
    }

    public synchronized Player playerByToken(String token) {
        for (Player p : players.values()) {
            if (p.token != null && p.token.equals(token)) {
                return p;
            }
        }
        return null;
    }

    public synchronized Player player(String id) {
        return players.get(id);
    }

    public synchronized Venue addVenue(String name, String categoryId, double lat, double lon, long valuation) {
        Venue v = new Venue();
        v.id = nextId("v");
        v.name = name;
        v.categoryId = categories.containsKey(categoryId) ? categoryId : "food";
        v.lat = lat;
        v.lon = lon;
        v.valuation = valuation;
        v.country = "US";
        v.address = (100 + sequence) + " Main Street";
        venues.put(v.id, v);
        return v;
    }

    /** Venues spread around a point (within about 1.5 km), one per category in turn. */
    public synchronized List<Venue> addVenuesNear(double lat, double lon, int count) {
        List<Venue> added = new ArrayList<>();
        List<Category> cats = new ArrayList<>(categories.values());
        for (int i = 0; i < count; i++) {
            Category c = cats.get(i % cats.size());
            double angle = i * 2.4, radius = 0.002 + 0.002 * (i % 7);
            added.add(addVenue(c.name + " " + (venues.size() + 1), c.categoryId,
                    lat + radius * Math.sin(angle), lon + radius * Math.cos(angle), 200_000 + 150_000L * (i % 10)));
        }
        return added;
    }

    /** The player owns shares of a venue, paperwork done. */
    public synchronized Holding give(String playerId, String venueId, long shares) {
        Holding h = holding(playerId, venueId);
        if (h == null) {
            h = new Holding();
            h.id = nextId("a");
            h.playerId = playerId;
            h.venueId = venueId;
            h.bought = now();
            holdings.add(h);
        }
        h.shares += shares;
        return h;
    }

    public synchronized Announcement addAnnouncement(String playerIdOrNullForAll, String message) {
        Announcement a = new Announcement();
        a.id = stamp();
        a.created = a.id;
        a.playerId = playerIdOrNullForAll;
        a.message = message;
        announcements.add(a);
        return a;
    }

    /** An open offer of buyer to seller for shares of a venue the seller holds. */
    public synchronized Offer addOffer(String buyerId, String sellerId, String venueId, long share, long amount) {
        Offer o = new Offer();
        o.timestamp = stamp();
        o.buyerId = buyerId;
        o.sellerId = sellerId;
        o.venueId = venueId;
        o.share = share;
        o.amount = amount;
        offers.add(o);
        return o;
    }

    /** Shares of the seller's holding put up for auction; they leave the holding until it ends. */
    public synchronized Auction addAuction(String sellerId, String venueId, long shares, long reservePrice, long durationMs) {
        Holding h = holding(sellerId, venueId);
        if (h == null || h.shares - listed(h) < shares || shares <= 0) {
            throw new GameError(403, "ASSET_ERROR", "Not enough shares to sell");
        }
        Auction a = new Auction();
        a.id = sequence++;
        a.sellerId = sellerId;
        a.venueId = venueId;
        a.shares = shares;
        a.reservePrice = reservePrice;
        a.created = now();
        a.ends = a.created + durationMs;
        auctions.add(a);
        return a;
    }

    public synchronized SpecialOffer setSpecialOffer(String playerIdOrNullForAll, float amountModifier, long durationMs, String notification) {
        SpecialOffer s = new SpecialOffer();
        s.id = nextId("so");
        s.playerId = playerIdOrNullForAll;
        s.amountModifier = amountModifier;
        s.notification = notification;
        s.start = now();
        s.expiry = s.start + durationMs;
        s.expiryDate = s.expiry;
        specialOffer = s;
        return s;
    }

    /** The ad network's report that the player watched a video to the end: pays the next prize. */
    public synchronized long rewardVideo(String playerId) {
        Player p = players.get(playerId);
        resetVideos(p);
        if (p.videosWatched >= VIDEOS_A_DAY) {
            throw new GameError(403, "VIDEO_LIMIT", "No videos left today");
        }
        long prize = videoPrize(p);
        p.videosWatched++;
        p.coins += prize;
        activity(p, "videoReward", "You earned " + prize + " coins for watching a video");
        return prize;
    }

    public synchronized List<Holding> holdingsOf(String playerId) {
        List<Holding> list = new ArrayList<>();
        for (Holding h : holdings) {
            if (h.playerId.equals(playerId) && h.shares > 0) {
                list.add(h);
            }
        }
        return list;
    }

    public synchronized Holding holding(String playerId, String venueId) {
        for (Holding h : holdings) {
            if (h.playerId.equals(playerId) && h.venueId.equals(venueId)) {
                return h;
            }
        }
        return null;
    }

    // ---- rules ----

    Player newPlayer(String token, boolean guest) {
        Player p = new Player();
        p.id = nextId("p");
        p.token = token;
        p.guest = guest;
        p.firstName = guest ? "Guest " + p.id : "Player " + p.id;
        p.referralCode = "R" + p.id.toUpperCase() + Integer.toString(Math.abs(token.hashCode()) % 1000);
        p.joined = p.lastLogin = p.lastCollect = now();
        for (String s : SKILLS) {
            p.skills.put(s, 1L);
        }
        players.put(p.id, p);
        return p;
    }

    /** The player the token names; rent due since the last call is collected first. */
    Player authorize(String token) {
        Player p = token == null ? null : playerByToken(token);
        if (p == null || p.tokenExpired) {
            throw new GameError(401, "TOKEN_EXPIRED", "Your session has expired, please log in again");
        }
        if (p.guestEnded) {
            throw new GameError(403, "EXPIRED_ANONYMOUS_ACCOUNT", "Your guest account has ended");
        }
        p.lastLogin = now();
        settleAuctions();
        collectRent(p);
        return p;
    }

    Venue venue(String id) {
        Venue v = venues.get(id);
        if (v == null) {
            throw new GameError(404, "ASSET_ERROR", "No such venue");
        }
        return v;
    }

    Player other(String id) {
        Player p = players.get(id);
        if (p == null) {
            throw new GameError(404, "PLAYER_NOT_FOUND", "No such player");
        }
        return p;
    }

    static long rent(Venue v) {
        return v.valuation / 100;
    }

    static long costs(Venue v) {
        return v.valuation / 400;
    }

    /** Daily rent of a holding: its part of the venue's rent, raised by its upgrades' bonus. */
    public long holdingRent(Holding h) {
        long bonus = 0;
        for (String u : h.upgrades) {
            bonus += upgrades.get(u).bonus;
        }
        return rent(venues.get(h.venueId)) * h.shares / 1000 * (100 + bonus) / 100;
    }

    long holdingCosts(Holding h) {
        return costs(venues.get(h.venueId)) * h.shares / 1000;
    }

    static long taxedWhole(Venue v) {
        return Math.round((TAX_RATE / 1000d + 1) * v.valuation);
    }

    static long coinsForWhole(Venue v) {
        return Math.max(10, v.valuation / 10_000);
    }

    static long venueLevel(Venue v) {
        return 1 + v.valuation / 1_000_000;
    }

    /** Coins to end the paperwork now: one per started interval left. */
    long instantCoins(Holding h) {
        long left = Math.max(0, h.paperworkEnds - now());
        return (left + COIN_INTERVAL_SECONDS * 1000 - 1) / (COIN_INTERVAL_SECONDS * 1000);
    }

    boolean underConstruction(Holding h) {
        return h.paperworkEnds > now();
    }

    /** The special offer in force for this player (any player's when p is null), or null. */
    SpecialOffer specialOfferFor(Player p) {
        SpecialOffer s = specialOffer;
        return s != null && s.expiry > now() && (s.playerId == null || (p != null && s.playerId.equals(p.id))) ? s : null;
    }

    long owned(String venueId) {
        long total = 0;
        for (Holding h : holdings) {
            if (h.venueId.equals(venueId)) {
                total += h.shares;
            }
        }
        return total;
    }

    long listed(Holding h) {
        long total = 0;
        for (Auction a : auctions) {
            if (a.sellerId.equals(h.playerId) && a.venueId.equals(h.venueId) && a.ends > now()) {
                total += a.shares;
            }
        }
        return total;
    }

    long assets(Player p) {
        long total = 0;
        for (Holding h : holdingsOf(p.id)) {
            total += venues.get(h.venueId).valuation * h.shares / 1000;
        }
        return total;
    }

    static long threshold(long level) {
        return level <= 1 ? 0 : 1_000_000L << (level - 2);
    }

    static long moneyLimit(long level) {
        return 2_000_000L << (level - 1);
    }

    static long levelBonus(long level) {
        return 20 * level;
    }

    /** The level follows net worth; each new level pays its bonus in coins once. */
    long level(Player p) {
        long net = p.cash + assets(p), level = 1;
        while (net >= threshold(level + 1)) {
            level++;
        }
        while (p.level < level) {
            p.level++;
            p.coins += levelBonus(p.level);
        }
        return level;
    }

    long assetsLimit(Player p) {
        return 10 * p.skills.get("tycoon");
    }

    long paperworkLimit(Player p) {
        return 1 + p.skills.get("lawyer");
    }

    /** How many of the player's holdings are still in paperwork. */
    long building(Player p) {
        long building = 0;
        for (Holding h : holdingsOf(p.id)) {
            building += underConstruction(h) ? 1 : 0;
        }
        return building;
    }

    static long skillCost(long currentLevel) {
        return 10 * (currentLevel + 1);
    }

    /** Rent minus costs for each whole hour since the last collection (doubled while boosted), up to the money limit. */
    void collectRent(Player p) {
        long hours = (now() - p.lastCollect) / HOUR;
        if (hours <= 0) {
            return;
        }
        long net = 0;
        for (Holding h : holdingsOf(p.id)) {
            if (!underConstruction(h)) {
                long rent = holdingRent(h) * hours / 24 * (p.rentBoostExpiry > now() ? 2 : 1), costs = holdingCosts(h) * hours / 24;
                h.totalRent += rent;
                h.totalCosts += costs;
                net += rent - costs;
            }
        }
        p.cash = Math.max(Math.min(p.cash + net, Math.max(p.cash, moneyLimit(level(p)))), 0);
        p.lastCollect += hours * HOUR;
    }

    void settleAuctions() {
        for (Auction a : auctions) {
            if (a.ends <= now() && a.shares > 0) {
                Holding from = holding(a.sellerId, a.venueId);
                if (a.highestBidderId != null && from != null && from.shares >= a.shares) {
                    from.shares -= a.shares;
                    Holding to = give(a.highestBidderId, a.venueId, a.shares);
                    to.paid += a.highestBid;
                    players.get(a.sellerId).cash += a.highestBid;
                    activity(players.get(a.sellerId), "sellProperty", "Sold at auction: " + venues.get(a.venueId).name);
                    activity(players.get(a.highestBidderId), "buyProperty", "Won the auction: " + venues.get(a.venueId).name);
                } else if (a.highestBidderId != null) {
                    players.get(a.highestBidderId).cash += a.highestBid;
                }
                a.shares = 0;
            }
        }
    }

    void activity(Player p, String kind, String message) {
        Activity a = new Activity();
        a.id = nextId("act");
        a.playerId = p.id;
        a.name = p.name();
        a.photo = p.photo;
        a.kind = kind;
        a.message = message;
        a.observed = stamp();
        activities.add(a);
    }

    void spendCoins(Player p, long coins) {
        if (p.coins < coins) {
            throw new GameError(403, "NOT_ENOUGH_COINS", "Not enough coins");
        }
        p.coins -= coins;
    }

    void spendCash(Player p, long cash) {
        if (p.cash < cash) {
            throw new GameError(403, "NOT_ENOUGH_CASH", "Not enough cash");
        }
        p.cash -= cash;
    }

    void resetVideos(Player p) {
        long day = now() / DAY;
        if (p.videoDay != day) {
            p.videoDay = day;
            p.videosWatched = 0;
        }
    }

    static long videoPrize(Player p) {
        return 2 * (p.videosWatched + 1);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
