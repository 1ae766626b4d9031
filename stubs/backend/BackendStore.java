package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Part of the stand-in for the app's own HTTP backend (see BackendStandIn): everything it keeps,
 * in memory. Accounts by phone with their users, the SMS codes it issued, tokens, rooms with seats
 * and members, friends and applications, the goods catalogue, balances and packages, bills,
 * sign-ins, tasks and payment orders. The catalogue (gifts, shop goods, recharge tiers, room tags,
 * sign-in rewards, tasks) is the server's configuration; everything else comes from the calls.
 */
public final class BackendStore {

    static final String NAV_VERSION = "1";
    static final String CATALOG_VERSION = "1";

    /** Balance goods types: coins, diamonds and two more currencies the app shows. */
    static final int COIN = 100;
    static final int DIAMOND = 101;
    static final int[] BALANCE_TYPES = {100, 101, 106, 107};
    /** Goods type of a plain gift, and of a contract gift. */
    static final int GIFT = 2;
    static final int CONTRACT = 112;
    /** Accounts one phone may hold. */
    static final int MAX_ACCOUNTS = 3;
    /** An SMS code stays valid this long; a new one may be asked for after RESEND_MS. */
    static final long CODE_VALID_MS = 5 * 60 * 1000L;
    static final long RESEND_MS = 60 * 1000L;
    static final int CODES_PER_DAY = 10;
    /** Friend applications one user may send a day (the Find tab shows what is left). */
    static final int APPLIES_PER_DAY = 10;
    /** Seats of a room, by room type (RoomInfo: 2 single, 3 six, 4 ten, 5 fifteen mics). */
    static final int DEFAULT_SEATS = 9;
    /** Wealth and charm levels: one level each LEVEL_STEP points, up to MAX_LEVEL. */
    static final int LEVEL_STEP = 100;
    static final int MAX_LEVEL = 30;
    /** Noble levels (level type 3): 1 to NOBLE_LEVELS, each NOBLE_STEP points above the one before. */
    static final int NOBLE_LEVELS = 3;
    static final int NOBLE_STEP = 1000;
    /** Changes of the room entry words a user makes free; each after them costs ENTRY_WORDS_COINS (the page's 10). */
    static final int ENTRY_WORDS_FREE = 1;
    static final int ENTRY_WORDS_COINS = 10;
    /** The app's own version code, which it sends with every call as _v. */
    static final int APP_VERSION = 10170;

    final SecureRandom random = new SecureRandom();
    String baseUrl;

    // ---- accounts ----

    static final class SmsCode {
        String code;
        long issuedAt;
        boolean used;
    }

    static final class Session {
        final String mobile;
        int userId;

        Session(String mobile) {
            this.mobile = mobile;
        }
    }

    static final class Pic {
        int index;
        String picUrl;
        int verifyState = 1;
    }

    static final class UserGoods {
        int userGoodsId;
        int goodsId;
        int goodsNum;
        int goodsState;
        long expireTime;
    }

    static final class Bill {
        long createTime;
        int userId;
        int toUserId;
        int goodsId;
        int goodsType;
        int goodsNum;
        String foreignType;
        /**
         * Which bill list shows it: balance (coin changes), send (gifts sent), revenue (received),
         * shop (buys and gives in the shop, shown with the gifts sent), fragment and reward (sign-in
         * and task rewards, which the app words in no list: shown by none).
         */
        String list;
        String extend = "";
        /** The room a gift was sent in (0: none). */
        int roomId;
    }

    static final class UserRec {
        int userId;
        String mobile;
        String nickName;
        String headPic = "";
        String background = "";
        /** A head picture and a profile background uploaded and waiting for review ("" none). */
        String headPending = "";
        String backgroundPending = "";
        int sex;
        long birthday;
        String city = "";
        String userDesc = "";
        long createTime;
        long lastActive;
        boolean newUser = true;
        int registerType;
        int clickNum;
        int inRoomId;
        /** When (now()) the user entered the room he is in: his time there with each other member counts from then. */
        long inRoomSince;
        final Map<Integer, Integer> balances = new TreeMap<>();
        final Map<Integer, UserGoods> goods = new LinkedHashMap<>();
        final List<Pic> pics = new ArrayList<>();
        final List<Bill> bills = new ArrayList<>();
        final Set<Integer> blacklist = new LinkedHashSet<>();
        /** Who praised the user (user_click), and how many times. */
        final Map<Integer, Integer> clickedBy = new LinkedHashMap<>();
        final Set<String> signDays = new LinkedHashSet<>();
        final Set<Integer> boxesTaken = new LinkedHashSet<>();
        final Map<String, Integer> taskStates = new HashMap<>();
        /** The switches of the settings screens the user saved (User.SettingInfo names); the rest keep their defaults. */
        final Map<String, Boolean> settings = new HashMap<>();
        final Map<Integer, Integer> received = new TreeMap<>();
        /** Timed gifts: the day they count for, rules done that day, rewards not taken, the running rule. */
        String timeDay = "";
        int timeDone;
        int timeAvailable;
        String timeRunning = "";
        long timeStartedAt;
        /** The run of gift sends (the app's combo): its id and how many sends so far. */
        int comboId;
        int comboCount;
        /** When the user applied to cancel the account (0: never applied). */
        long cancelAppliedAt;
        /** How many users of each sex the Find tab (home_find_cp) has handed this user so far. */
        final Map<Integer, Integer> findFrom = new HashMap<>();
        /** The text, picture and voice lines (message_type 1, 3, 4) each friend sent the user. */
        final Map<Integer, Integer> linesFrom = new HashMap<>();
        /** The account's type (1, 97, 110: the system admins' kinds), set only by setUserType; 0 otherwise. */
        int userType;
        /** The account's noble level (0 none, up to NOBLE_LEVELS), set only by setNobleLevel. */
        int nobleLevel;
        /** Until when a system admin banned the account (revoke_prohibit_user): its logins are refused. */
        long bannedUntil;
        /** The room entry words (个性进房提示, user_attr 224): the passed ones, those waiting for review ("" none), the free changes left. */
        String entryWords = "";
        String entryWordsPending = "";
        int entryWordsFree = ENTRY_WORDS_FREE;
    }

    final Map<String, List<Integer>> phones = new HashMap<>();
    final Map<String, SmsCode> codes = new HashMap<>();
    final Map<String, List<Long>> codeSends = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<Integer, UserRec> users = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Device, advert and event reports the app sent. */
    final List<Object> reports = new ArrayList<>();
    private int nextUserId = 100001;
    private int nextUserGoodsId = 1;

    // ---- rooms ----

    static final class Seat {
        int index;
        int userId;
        boolean locked;
        boolean muted;
        String name = "";
        /** The seat's fire: coins worth of gifts its users received while the room's fire was on. */
        int fire;
        /** displayStatus: 1 shown, 2 hidden (十五麦房's 隐藏麦位). */
        int display = 1;
        /** The seat's picture (麦位背景) and one uploaded and waiting for review ("" none). */
        String pic = "";
        String picPending = "";
    }

    static final class RoomRec {
        int roomId;
        int ownerId;
        String name;
        int type;
        String password = "";
        String notice = "";
        String pic = "";
        String background = "";
        long createTime;
        final List<Integer> tagIds = new ArrayList<>();
        final Set<Integer> members = new LinkedHashSet<>();
        final Set<Integer> admins = new LinkedHashSet<>();
        final Set<Integer> followers = new LinkedHashSet<>();
        final Map<Integer, Long> kicked = new HashMap<>();
        final Map<Integer, Long> muted = new HashMap<>();
        final List<Seat> seats = new ArrayList<>();
        /** Each gift send in this room (its day, sender and worth), and the coins worth each receiver got. */
        final List<Send> sends = new ArrayList<>();
        final Map<Integer, Integer> giftsByReceiver = new LinkedHashMap<>();
        /** The music playing (0 none) and who plays it. */
        int musicId;
        int musicUserId;
        /** The song playing as the player's app described it (message_extern of its play call). */
        String musicExtern = "";
        /** The topics picked, oldest first. */
        final List<Talk> talks = new ArrayList<>();
        /** Whether the topic card is on (room attribute 62). */
        boolean showTalk;
        /** Whether the seats' fire is on (room attribute 56). */
        boolean showFire;
        /** The last random invitation: when it went out, and each invitee's answer (-1 none yet, 0 取消, 1 同意). */
        long invitedAt;
        final Map<Integer, Integer> invitees = new LinkedHashMap<>();
        /**
         * A system admin's acts: until when the room is banned (no one enters) and its custom
         * functions (seat names and pictures) are banned, its credit level (0 a new room's) and
         * until when it stays lowered.
         */
        long bannedUntil;
        long customBannedUntil;
        int creditLevel;
        long creditLowUntil;
        /** The owner's room switches by room attribute (56, 61, 71, 108, 109, 113), as he set them. */
        final Map<String, String> switches = new HashMap<>();
    }

    /** A gift send in a room: the day ("yyyy-MM-dd", as today() counts it), the sender and the worth. */
    static final class Send {
        final String day = today();
        int userId;
        int worth;
    }

    /** A topic picked in a room of a type (position); current once the owner or an admin selects it. */
    static final class Talk {
        int talkId;
        int userId;
        int position;
        int toUserId;
        String extern;
        long applyTime;
        long selectTime;
    }

    final Map<Integer, RoomRec> rooms = new LinkedHashMap<>();
    /** Rooms each user joined, latest first. */
    final Map<Integer, List<Integer>> visited = new HashMap<>();
    private int nextRoomId = 8001;

    // ---- friends ----

    static final class Apply {
        int fromId;
        int toId;
        String message;
        long createTime;
    }

    /** Friend pairs: user id to (friend id to since). */
    final Map<Integer, Map<Integer, Long>> friends = new HashMap<>();
    final Map<Integer, Map<Integer, String>> remarks = new HashMap<>();
    /** The titles users granted their friends: user id to (friend id to title). */
    final Map<Integer, Map<Integer, String>> titles = new HashMap<>();
    final List<Apply> applies = new ArrayList<>();
    /** Depth-friend invites waiting for an answer, and the depth-friend pairs ("lower id:higher id"). */
    final List<Apply> likeApplies = new ArrayList<>();
    final java.util.Set<String> depthPairs = new java.util.HashSet<>();
    /** Who deleted whom: user id to (deleted by id to when). */
    final Map<Integer, Map<Integer, Long>> deletedBy = new HashMap<>();
    /** How long (ms) each of those friendships had lasted when it was broken off. */
    final Map<Integer, Map<Integer, Long>> friendedFor = new HashMap<>();
    /** Private messages passed on: "sender:client message id" to the server's message id. */
    final Map<String, String> privateMessages = new HashMap<>();
    private int nextMessageId = 1;

    String newMessageId() {
        return "M" + (nextMessageId++);
    }

    // ---- catalogue ----

    static final class Goods {
        final int goodsId;
        final String name;
        final int goodsType;
        final int worth;
        final int shopId;

        Goods(int goodsId, String name, int goodsType, int worth, int shopId) {
            this.goodsId = goodsId;
            this.name = name;
            this.goodsType = goodsType;
            this.worth = worth;
            this.shopId = shopId;
        }

        String pic() {
            return "goods/" + goodsId + ".png";
        }

        /**
         * The notice type (goodsNoticeType) of a gift, as the global notice wall (ShopCalls'
         * goods_wall) counts its sends: 2 (high notice) from 5200 coins, 1 (notice) from 520, else 0.
         */
        int noticeType() {
            return goodsType != GIFT ? 0 : worth >= 5200 ? 2 : worth >= 520 ? 1 : 0;
        }

        /** Its description (goodsDesc): its name and worth in words. */
        String desc() {
            return name + "，价值" + worth + "金币";
        }
    }

    static final class RechargeTier {
        final String id;
        final int price;
        final int coins;
        final int bonus;

        RechargeTier(String id, int price, int coins, int bonus) {
            this.id = id;
            this.price = price;
            this.coins = coins;
            this.bonus = bonus;
        }
    }

    static final class Task {
        final String id;
        final String groupId;
        final int rewardCoins;
        /** Goods of the catalogue given instead of coins (rewardCoins of them into the package), or 0. */
        final int rewardGoodsId;

        Task(String id, String groupId, int rewardCoins) {
            this(id, groupId, rewardCoins, 0);
        }

        Task(String id, String groupId, int rewardCoins, int rewardGoodsId) {
            this.id = id;
            this.groupId = groupId;
            this.rewardCoins = rewardCoins;
            this.rewardGoodsId = rewardGoodsId;
        }
    }

    final Map<Integer, Goods> catalog = new LinkedHashMap<>();
    final List<RechargeTier> tiers = new ArrayList<>();
    final Map<String, String> roomTags = new LinkedHashMap<>();
    /** The backgrounds a room can be given (resource "background"): id to name. */
    final Map<String, String> roomBackgrounds = new LinkedHashMap<>();
    /** The labels a goods tile can carry (resource "label"): id to name; and each labelled goods' label. */
    final Map<String, String> labels = new LinkedHashMap<>();
    final Map<Integer, String> goodsLabels = new HashMap<>();
    /** The gifts that can be drawn (the gift panel's 涂鸦, sent by hand_painted_gifts). */
    final Set<Integer> handPainted = new LinkedHashSet<>(List.of(1001, 1002));
    /**
     * The gifts with a banner atop the gift panel: each one's words, its naming (冠名) line and its
     * rule page (served under files/ as rule/ID.html, which its rule icon opens).
     */
    final Map<Integer, String[]> giftBanners = new LinkedHashMap<>();
    /** The topics offered in rooms (resource "talk"), by group; talk ids count on across groups. */
    final Map<String, List<String>> topics = new LinkedHashMap<>();
    /** The plays each room type offers on its 玩法 page (voice_paly_list): name to description. */
    final Map<Integer, Map<String, String>> roomPlays = new LinkedHashMap<>();
    /**
     * The activity entries (resource "entrance") by where the app shows them ("1": home, "2": the
     * room's entry, "4": the room's blessing bag, "6": the gift panel's 精彩活动): each one's name to
     * the link the app opens. A link without a scheme names one of the app's web pages by its nav
     * key, and goes out as that page's address here.
     */
    final Map<String, Map<String, String>> entrances = new LinkedHashMap<>();
    /** The splash ads (resource "background", list "1"): id to the link a tap follows ("" none). None until setSplashAd. */
    final Map<String, String> splashAds = new LinkedHashMap<>();
    int splashAdsSet;
    /**
     * The first-recharge offers among the room's entries (out of its banners): each tier's task id
     * to its picture, served under files/ from the placeholders in the test resources' backend/.
     */
    final Map<String, String> rechargeOffers = new LinkedHashMap<>();
    /** The tags shown beside each pay platform (resource "recharge_platform_config"): "2" WeChat, "3" Alipay. */
    final Map<String, List<String>> payTags = new LinkedHashMap<>();
    /**
     * The banners (resource "banner": the home room list's, "banner_integral": the luck room's):
     * each one's id to the link a tap opens. The home's list also leads to the room most people
     * are in.
     */
    final Map<String, Map<String, String>> banners = new LinkedHashMap<>();
    /** Number segments of virtual operators: the app asks for a swipe check before a code to one. */
    final List<String> virtualSegments = new ArrayList<>(java.util.Arrays.asList("162", "165", "167", "170", "171"));
    final List<Task> tasks = new ArrayList<>();
    /** Timed gifts: staying in rooms for each rule's time (ms) in turn earns its goods, daily. */
    final String[] timeRules = {"time_1", "time_2", "time_3"};
    final long[] timeRuleMs = {3 * 60 * 1000L, 5 * 60 * 1000L, 10 * 60 * 1000L};
    final int timeRuleGoods = 1001;
    /** Coins and diamonds one yuan buys (the global config's conversion_proportion). */
    final int coinsPerYuan = 10;
    final int diamondsPerYuan = 10;
    /** Ban times (minutes) offered to room staff, friend levels (points), least diamonds to withdraw. */
    final String banTimes = "10,30,60,1440";
    final String friendLevels = "50,100,300,600,1000";
    final int minWithdrawDiamonds = 100;
    /** Coins for signing in on each day of the week, Monday first, and what a missed day costs to repair. */
    final int[] signRewards = {10, 10, 20, 20, 30, 30, 50};
    final int repairCost = 20;
    /** Boxes for signing in on so many days of the month (the 3, 5 and 7 the sign-in dialog counts to), and their coins. */
    final int[][] signBoxes = {{3, 30}, {5, 80}, {7, 200}};
    /** The faces rooms offer (resource "face"), the nobles' faces ("noble_emoticon"): code to name. */
    final Map<Integer, String> faces = new LinkedHashMap<>();
    final Map<Integer, String> nobleFaces = new LinkedHashMap<>();
    /** The pictures a private chat offers (resource "emoticon_list"): id to title. */
    final Map<String, String> emoticons = new LinkedHashMap<>();
    /** The newest app version offered (resource "app_android"): its code, name, notes and state (1 may, 2 must be installed). */
    int appVersionCode = APP_VERSION;
    String appVersionName = "1.0.0";
    String appVersionDesc = "";
    int appVersionState = 1;
    /**
     * The privacy policy's notice (resource "yt_policy") and its version, raised with each new notice:
     * a phone that has not fetched this version takes it as new.
     */
    String policy = "我们更新了《隐私政策》，新增了对个人信息收集、使用和保护的说明，请您仔细阅读。";
    int policyVersion = 1;
    /** The feature switches (resource "list_switch"): key to state, 1 on; their version, raised with each change. */
    final Map<String, Integer> switches = new LinkedHashMap<>();
    int switchesVersion = 1;

    // ---- withdrawals ----

    static final class WithdrawSign {
        String accountId;
        int userId;
        String name;
        String idNumber;
        String account;
        String accountType;
        String bindMobile;
        String infoPageUrl;
        String emblemPageUrl;
        String expiryStart;
        String expiryEnd;
        int state;
    }

    static final class Extract {
        int userExtractId;
        String extractNo;
        int userId;
        int diamonds;
        int money;
        long createTime;
        int state;
    }

    final List<WithdrawSign> withdrawSigns = new ArrayList<>();
    final List<Extract> extracts = new ArrayList<>();

    /**
     * Approves the user's withdrawal account (state 1), as the operator's review would. Nothing
     * else approves one.
     */
    public synchronized boolean approveSign(int userId) {
        for (WithdrawSign s : withdrawSigns) {
            if (s.userId == userId) {
                s.state = 1;
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the user's pictures waiting for review, as the operators' review would: each photo
     * (state 2, passed, as the app keeps it) and the head picture are told to his app by system
     * message 301, the profile background (then his background) by 309, both with state 3; his room
     * entry words waiting become his (his app reads them at its next fetch of the user); the seat
     * pictures waiting in his room go on its seats, told to those in it by room message 22.
     * Nothing else passes one.
     */
    public synchronized void passPictures(int userId) {
        UserRec u = users.get(userId);
        for (Pic p : u.pics) {
            if (p.verifyState != 1) continue;
            p.verifyState = 2;
            systemMessage(userId, BackendStandIn.obj("commandId", 301, "userId", userId, "picUrl", p.picUrl,
                    "validateState", 3, "messageExtern", "{\"index\":" + p.index + "}"));
        }
        if (!u.headPending.isEmpty()) {
            systemMessage(userId, BackendStandIn.obj("commandId", 301, "userId", userId, "picUrl", u.headPending,
                    "validateState", 3, "messageExtern", "{\"index\":1}"));
            u.headPending = "";
        }
        if (!u.entryWordsPending.isEmpty()) {
            u.entryWords = u.entryWordsPending;
            u.entryWordsPending = "";
        }
        if (!u.backgroundPending.isEmpty()) {
            u.background = u.backgroundPending;
            u.backgroundPending = "";
            systemMessage(userId, BackendStandIn.obj("commandId", 309, "userId", userId, "picUrl", u.background,
                    "validateState", 3));
        }
        RoomRec own = roomOwnedBy(userId);
        if (own != null && own.seats.stream().anyMatch(s -> !s.picPending.isEmpty())) {
            for (Seat s : own.seats) {
                if (s.picPending.isEmpty()) continue;
                s.pic = s.picPending;
                s.picPending = "";
            }
            RoomCalls.sendSeatNames(own, 0);
        }
    }

    /** A system message (tag YT:SYSTEM) from the server to the user's app, with a uuid of its own. */
    static void systemMessage(int userId, Map<String, Object> fields) {
        fields.put("uuid", UUID.randomUUID().toString());
        io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.SYSTEM, String.valueOf(userId),
                "YT:SYSTEM", BackendStandIn.gson().toJson(fields).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- lucky draw ----

    static final class LuckPrize {
        final int goodsId;
        final int drawPosition;
        final int weight;

        LuckPrize(int goodsId, int drawPosition, int weight) {
            this.goodsId = goodsId;
            this.drawPosition = drawPosition;
            this.weight = weight;
        }
    }

    static final class LuckWin {
        int userId;
        int roomId;
        int goodsId;
        int num;
        int drawPosition;
        int spent;
        long createTime;
        /** The machine drawn on (the app's luck_type): 1 the share page, 2 the egg machine, 3 the room turntable. */
        int luckType;
    }

    /** The turntable's prizes (gifts of the catalogue) and how often each comes up. */
    final List<LuckPrize> luckPool = new ArrayList<>();
    /** The egg machine's prizes: the turntable's gifts and the worn goods won there only (its preview's tabs). */
    final List<LuckPrize> eggPool = new ArrayList<>();
    /** Draw counts and their price in coins. */
    final int[][] luckPrices = {{1, 20}, {10, 190}, {100, 1800}};
    /** Lucky clovers (107) each draw earns. */
    final int luckClovers = 10;
    /** Draw tickets each user holds. */
    final Map<Integer, Integer> luckTickets = new HashMap<>();
    /** Every prize won, latest first. */
    final List<LuckWin> luckWins = new ArrayList<>();

    // ---- payments ----

    static final class Order {
        String orderNo;
        int userId;
        int price;
        int coins;
        int platformType;
        boolean paid;
        boolean credited;
        boolean closed;
        long createTime;
    }

    final Map<String, Order> orders = new LinkedHashMap<>();
    /**
     * The first-recharge prices (fen, the records' money: recharge_3000, _100, _600), the system
     * message that tells of each, and its reward: goods of the catalogue and how many.
     */
    final int[][] firstRecharges = {{3000, 30004, 1003, 3}, {100, 30005, 1001, 10}, {600, 30006, 1003, 1}};
    /** The pay type each user chose last. */
    final Map<Integer, Integer> defaultPayType = new HashMap<>();
    /** Runs of room gift sends so far (the last one is the app's sendTimesId). */
    int giftSends;

    BackendStore() {
        todaySet = null;
        addGoods(new Goods(1001, "玫瑰", GIFT, 1, 0));
        addGoods(new Goods(1002, "棒棒糖", GIFT, 10, 0));
        addGoods(new Goods(1003, "跑车", GIFT, 520, 0));
        addGoods(new Goods(1004, "火箭", GIFT, 6666, 0));
        addGoods(new Goods(2001, "星光头饰", 3, 200, 3001));
        addGoods(new Goods(2002, "皇冠头饰", 3, 1000, 3002));
        // Worn goods of the other types: chat bubbles (6), name labels (7), room doors (4), cars (12).
        addGoods(new Goods(2101, "粉色气泡", 6, 100, 3011));
        addGoods(new Goods(2102, "星空气泡", 6, 500, 3012));
        addGoods(new Goods(2201, "新星标签", 7, 100, 3021));
        addGoods(new Goods(2202, "王者标签", 7, 500, 3022));
        addGoods(new Goods(2301, "花园房门", 4, 300, 3031));
        addGoods(new Goods(2401, "白色跑车", 12, 800, 3041));
        // A treasure box (type 14, opened for prizes) and a goods pack (type 15, contents chosen).
        addGoods(new Goods(4001, "幸运宝箱", 14, 100, 3101));
        addGoods(new Goods(4002, "自选礼包", 15, 300, 3102));
        // Points goods (type 5): the luck room's (shop type 5), paid in lucky clovers.
        addGoods(new Goods(5001, "幸运徽章", 5, 50, 3201));
        // Contract gifts (type 112), one per contract type, in the gift panel's 契约 tab.
        addGoods(new Goods(6001, "CP契约", CONTRACT, 520, 0));
        addGoods(new Goods(6002, "挚友契约", CONTRACT, 520, 0));
        addGoods(new Goods(6003, "闺蜜契约", CONTRACT, 520, 0));
        luckPool.add(new LuckPrize(1001, 0, 70));
        luckPool.add(new LuckPrize(1002, 1, 28));
        luckPool.add(new LuckPrize(1003, 2, 2));
        // A bubble, a name label and a door that no shop sells: the egg machine gives them.
        addGoods(new Goods(2103, "梦幻气泡", 6, 300, 0));
        addGoods(new Goods(2203, "萌新标签", 7, 300, 0));
        addGoods(new Goods(2302, "城堡房门", 4, 600, 0));
        eggPool.addAll(luckPool);
        eggPool.add(new LuckPrize(2103, 3, 5));
        eggPool.add(new LuckPrize(2203, 4, 5));
        eggPool.add(new LuckPrize(2302, 5, 2));
        tiers.add(new RechargeTier("1", 600, 60, 0));
        tiers.add(new RechargeTier("2", 3000, 300, 30));
        tiers.add(new RechargeTier("3", 9800, 980, 120));
        roomTags.put("1", "聊天");
        roomTags.put("2", "音乐");
        roomTags.put("3", "交友");
        roomBackgrounds.put("1", "星空");
        roomBackgrounds.put("2", "海边");
        labels.put("1", "热门");
        labels.put("2", "新品");
        goodsLabels.put(1003, "1");
        goodsLabels.put(2002, "2");
        giftBanners.put(1003, new String[]{"跑车周榜第一冠名下周跑车", "冠名：跑车俱乐部"});
        files.put("rule/1003.html", "<html><body>每周送出跑车最多的用户获得跑车冠名。</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        topics.put("破冰", List.of("聊聊最近听的歌", "说说你的家乡"));
        topics.put("游戏", List.of("真心话", "成语接龙"));
        roomPlays.put(1, Map.of("自由聊天", "想聊什么都可以，文明发言，欢迎新朋友。"));
        roomPlays.put(2, Map.of("心动连线", "两人轮流回答对方的问题，答不上来就唱一首歌。"));
        roomPlays.put(3, Map.of("真心话", "麦上的人轮流抽题回答，不想答就接受大家的小惩罚。"));
        roomPlays.put(4, new LinkedHashMap<>());
        roomPlays.get(4).put("点歌台", "上麦点歌，一人一首，唱完大家送花。");
        roomPlays.get(4).put("交友速配", "上麦做个自我介绍，心动就送TA礼物。");
        roomPlays.put(5, Map.of("合唱团", "十五个麦位一起接歌，接不上的下麦换人。"));
        Map<String, String> roomEntrances = new LinkedHashMap<>();
        roomEntrances.put("幸运抽奖", "luck://3");
        roomEntrances.put("扭蛋机", "to://luck_egg");
        entrances.put("2", roomEntrances);
        Map<String, String> homeEntrances = new LinkedHashMap<>();
        homeEntrances.put("周星榜", "week_star_full");
        homeEntrances.put("每日签到", "to://sign");
        entrances.put("1", homeEntrances);
        Map<String, String> blessingBag = new LinkedHashMap<>();
        blessingBag.put("周星福袋", "week_star");
        blessingBag.put("每日签到", "to://sign");
        entrances.put("4", blessingBag);
        Map<String, String> wonderful = new LinkedHashMap<>();
        wonderful.put("周星榜", "week_star_full");
        wonderful.put("幸运抽奖", "luck://3");
        entrances.put("6", wonderful);
        payTags.put("2", List.of("推荐"));
        payTags.put("3", List.of("大额"));
        banners.put("banner", Map.of("1", "luck://3"));
        banners.put("banner_integral", Map.of("2", "luck://3"));
        rechargeOffers.put("recharge_3000", "entrance/recharge_3000.png");
        for (String pic : rechargeOffers.values()) {
            try (java.io.InputStream in = BackendStore.class.getResourceAsStream("/backend/" + pic)) {
                files.put(pic, in.readAllBytes());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        faces.put(201, "微笑");
        faces.put(202, "大笑");
        faces.put(203, "害羞");
        nobleFaces.put(301, "皇冠");
        nobleFaces.put(302, "烟花");
        emoticons.put("1", "点赞");
        emoticons.put("2", "比心");
        switches.put("bind_mobile_switch", 0);
        tasks.add(new Task("sign_in", "daily", 10));
        tasks.add(new Task("join_room", "daily", 10));
        tasks.add(new Task("send_gift", "daily", 20));
        // The reward task the room list claims (TaskRewardPresenter): ready once the user's tasks are
        // set up; it gives 80 roses.
        tasks.add(new Task("get_goods_80", "get_goods_80", 80, 1001));
    }

    private void addGoods(Goods g) {
        catalog.put(g.goodsId, g);
    }

    /** The label id a goods' rows carry ("" for none). */
    String labelOf(Goods g) {
        return goodsLabels.getOrDefault(g.goodsId, "");
    }

    /** A backpack cast (goods_cast_list "2") is sent as CAST_SEND + the package gift's id. */
    static final int CAST_SEND = 90000;

    /**
     * The gift a gift is cast into (goods_cast_list): the next one up in worth whose worth is a
     * whole number of its own (玫瑰 1 into 棒棒糖 10, ten for one), or null.
     */
    Goods castTo(Goods from) {
        Goods to = null;
        for (Goods g : catalog.values()) {
            if (g.goodsType == GIFT && g.worth > from.worth && g.worth % from.worth == 0 && (to == null || g.worth < to.worth)) to = g;
        }
        return to;
    }

    // ---- what a test may read or set ----

    /** The SMS code last sent to this phone, as the phone would receive it (null if none). */
    public synchronized String smsCodeSentTo(String mobile) {
        SmsCode c = codes.get(mobile);
        return c == null ? null : c.code;
    }

    /** Lets the resend wait of the code last sent to this phone pass, as a minute's wait would. */
    public synchronized void resendWaitPassed(String mobile) {
        SmsCode c = codes.get(mobile);
        if (c != null) c.issuedAt -= RESEND_MS;
    }

    /**
     * Marks a payment order as paid by the payment provider, as its callback would; the coins are
     * credited then. Nothing else pays an order.
     */
    public synchronized boolean markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.closed) return false;
        o.paid = true;
        creditOrder(o);
        return true;
    }

    /**
     * Makes the user a system admin of a kind (1, 97 or 110; 0 an ordinary user again), as the
     * operators' console would; a test's own call. Nothing else sets a user's type.
     */
    public synchronized void setUserType(int userId, int type) {
        users.get(userId).userType = type;
    }

    /** Makes the user a noble of a level (0 none again), as the operators' console would; a test's own call. */
    public synchronized void setNobleLevel(int userId, int level) {
        users.get(userId).nobleLevel = Math.min(NOBLE_LEVELS, level);
    }

    /** The room's credit level: lowered by a system admin (revoke_update_room_credit_level) for the time he chose. */
    public synchronized int roomCreditLevel(int roomId) {
        RoomRec r = rooms.get(roomId);
        return r.creditLowUntil > System.currentTimeMillis() ? r.creditLevel : 0;
    }

    /** Turns a feature switch (list_switch) on (1) or off, as the operators' console would; a test's own call. */
    public synchronized void setSwitch(String key, int state) {
        if (!Integer.valueOf(state).equals(switches.put(key, state))) switchesVersion++;
    }

    /**
     * Puts out a splash ad in place of the one before, with the link a tap follows ("" none; null
     * takes the ad down), as the operators' console would; a test's own call.
     */
    public synchronized void setSplashAd(String linkUrl) {
        splashAds.clear();
        if (linkUrl != null) splashAds.put(String.valueOf(++splashAdsSet), linkUrl);
    }

    /** Puts out a new privacy policy notice, as the operators' console would; a test's own call. */
    public synchronized void setPolicy(String contents) {
        policy = contents;
        policyVersion++;
    }

    /**
     * Offers a newer app version with its package, as the operators' console would; a test's own
     * call. State 2 makes it a must: calls from an older app are then answered 600 with the version.
     */
    public synchronized void releaseVersion(int code, String name, String desc, int state) {
        appVersionCode = code;
        appVersionName = name;
        appVersionDesc = desc;
        appVersionState = state;
        // Its package, uploaded with the release (a zip naming the version): served at the
        // upgrade's appUrl.
        java.io.ByteArrayOutputStream apk = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(apk)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
            zip.write((code + " " + name + "\n" + desc).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        files.put("echat-" + code + ".apk", apk.toByteArray());
    }

    /** The reports the app sent, oldest first: each a map of the call's "key" and its "params". */
    public synchronized List<Object> reportsSent() {
        return new ArrayList<>(reports);
    }

    /** The order numbers made for this user, oldest first. */
    public synchronized List<String> ordersOf(int userId) {
        List<String> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId == userId) out.add(o.orderNo);
        }
        return out;
    }

    /** Credits a balance (e.g. fragments, 106) as a grant outside the app's calls would; a test's own call. */
    public synchronized void credit(int userId, int goodsType, int amount) {
        changeBalance(users.get(userId), goodsType, amount, "0", "balance", 0, 0);
    }

    /** Records days ("yyyy-MM-dd") as signed in for a user, as past sign-ins would; a test's own call. */
    public synchronized void signed(int userId, String... days) {
        users.get(userId).signDays.addAll(List.of(days));
    }

    /** Counts this day ("yyyy-MM-dd") as today, e.g. a weekday with past days; a test's own call (a new store goes back to the clock). */
    public synchronized void today(String day) {
        todaySet = day;
    }

    /** Gives a user draw tickets as a grant outside the app's calls would; a test's own call. */
    public synchronized void grantDrawTickets(int userId, int num) {
        luckTickets.merge(userId, num, Integer::sum);
    }

    /** Puts goods in a user's package as a grant outside the app's calls would; a test's own call. */
    public synchronized void grant(int userId, int goodsId, int num) {
        addToPackage(users.get(userId), goodsId, num);
    }

    /** Sets the timed-gift rules' times (ms), first rule first, so that a test need not wait minutes. */
    public synchronized void setTimeRuleMs(long... ms) {
        System.arraycopy(ms, 0, timeRuleMs, 0, Math.min(ms.length, timeRuleMs.length));
    }

    /** A room red packet: sending the red goods gift in a room puts its worth in, to be shared out. */
    static final class RedPacket {
        String redId;
        int roomId;
        int senderId;
        int coins;
        int shares;
        long openAt;
        final Map<Integer, Integer> takenBy = new LinkedHashMap<>();
    }

    final Map<String, RedPacket> redPackets = new LinkedHashMap<>();
    /** The gift that puts a red packet in the room (red_goods), and how long it waits to open. */
    final int redGoodsId = 1003;
    long redWaitMs = 60_000;

    /** Sets how long a new red packet waits before it opens, so that a test need not wait a minute. */
    public synchronized void setRedWaitMs(long ms) {
        redWaitMs = ms;
    }

    /** How far a test moved the clock on (later(ms)); chat bans are set and read by now(). */
    long laterMs;

    /** Moves the clock on, as that much time passing would; a test's own call. */
    public synchronized void later(long ms) {
        laterMs += ms;
    }

    long now() {
        return System.currentTimeMillis() + laterMs;
    }

    /** A contract (CP relation) one user offered another; accepted once the other says yes. */
    static final class Contract {
        int id;
        int fromId;
        int toId;
        int type;
        String drawKey;
        boolean accepted;
        long createTime;
    }

    final List<Contract> contracts = new ArrayList<>();
    /** Offers made so far (each contract's id and draw key count on from it). */
    private int contractsOffered;
    /**
     * Contract types (1 CP, 2 friends, 3 sisters) and the score that fills each level (the contract
     * page shows score/level's score; the next level begins there).
     */
    final String[] contractNames = {"CP", "挚友", "闺蜜"};
    final int[] contractLevelScores = {100, 300, 600};
    /** The contract gift (goods type 112) of each contract type, which offers it when sent in a room. */
    final int[] contractGoods = {6001, 6002, 6003};
    /** A user's contract positions: the coins each costs to unlock (0: open from the start). */
    final int[] contractPositionWorth = {0, 0, 0, 520, 520, 520};
    /** The positions each user has unlocked, and the order each user put his contracts in (their ids). */
    final Map<Integer, Set<Integer>> unlockedPositions = new HashMap<>();
    final Map<Integer, List<Integer>> contractOrder = new HashMap<>();

    /** Offers a contract of a type from one user to another, as a contract gift sent in a room does; a test's own call. */
    public synchronized String offerContract(int fromId, int toId, int type) {
        Contract k = new Contract();
        k.id = ++contractsOffered;
        k.fromId = fromId;
        k.toId = toId;
        k.type = type;
        k.drawKey = "contract_" + k.id;
        k.createTime = System.currentTimeMillis();
        contracts.add(k);
        return k.drawKey;
    }

    /**
     * The gift wall's biographies (resource "goods_lock"): each gift's levels, the gifts received
     * that unlock each and its text. Each user's levels unlocked and the 印记 row shown (0 the first
     * sender, 1 the top sender): user id to (goods id to it).
     */
    final int[] goodsLockNums = {1, 10, 99};
    final String[] goodsLockDescs = {"初次收到%s，故事从这里开始。", "%s越攒越多，每一份都是心意。", "%s堆成了山，传记就此圆满。"};
    final Map<Integer, Map<Integer, Integer>> goodsLockLevels = new HashMap<>();
    final Map<Integer, Map<Integer, Integer>> revenueShown = new HashMap<>();

    /** Who invited whom: invitee's user id to the inviter's, bound once by the inviter's code. */
    final Map<Integer, Integer> inviterOf = new HashMap<>();

    /** The helper's (system) messages, in the order sent; each one's version is its number. */
    final List<Map<String, Object>> notices = new ArrayList<>();

    /** Sends a user a helper message, as the operators' console would; a test's own call. */
    public synchronized void notice(int userId, int messageType, String title, String contents, String link) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("userId", userId);
        n.put("version", (long) notices.size() + 1);
        n.put("messageId", "notice_" + (notices.size() + 1));
        n.put("messageType", messageType);
        n.put("title", title);
        n.put("messageContents", contents);
        n.put("messageLink", link);
        n.put("isRead", 0);
        n.put("createTime", System.currentTimeMillis());
        notices.add(n);
    }

    /**
     * A helper mail (message type 5) to the user: its title, words, and link with the link's words;
     * its picture (mail/N.png, a plain card) is served under files/.
     */
    public synchronized void mail(int userId, String title, String contents, String linkWords, String link) {
        notice(userId, 5, title, contents, "");
        Map<String, Object> n = notices.get(notices.size() - 1);
        String pic = "mail/" + notices.size() + ".png";
        n.put("messageImgUrl", pic);
        n.put("secondTitle", linkWords);
        n.put("secondTitleUrl", link);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(160, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.getHSBColor(notices.size() * 0.37f % 1, 0.5f, 0.8f));
        g.fillRect(0, 0, 160, 90);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        files.put(pic, out.toByteArray());
    }

    public synchronized int balanceOf(int userId, int goodsType) {
        UserRec u = users.get(userId);
        return u == null ? 0 : u.balances.getOrDefault(goodsType, 0);
    }

    // ---- operations the calls share ----

    String issueCode(String mobile) {
        SmsCode c = new SmsCode();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.issuedAt = System.currentTimeMillis();
        codes.put(mobile, c);
        return c.code;
    }

    String newToken(String mobile) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(mobile));
        return token;
    }

    Session session(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    UserRec userOfToken(String token) {
        Session s = session(token);
        return s == null ? null : users.get(s.userId);
    }

    List<Integer> accountsOf(String mobile) {
        return phones.computeIfAbsent(mobile, k -> new ArrayList<>());
    }

    UserRec createUser(String mobile, int registerType) {
        UserRec u = new UserRec();
        u.userId = nextUserId++;
        u.mobile = mobile;
        u.nickName = "用户" + u.userId;
        u.registerType = registerType;
        u.createTime = System.currentTimeMillis();
        u.lastActive = u.createTime;
        for (int t : BALANCE_TYPES) u.balances.put(t, 0);
        users.put(u.userId, u);
        accountsOf(mobile).add(u.userId);
        return u;
    }

    boolean online(UserRec u) {
        return System.currentTimeMillis() - u.lastActive < 3 * 60 * 1000L;
    }

    /** Adds (or with a negative amount takes) a balance and writes the bill; false if too low. */
    boolean changeBalance(UserRec u, int goodsType, int amount, String foreignType, String list,
                          int toUserId, int goodsId) {
        int now = u.balances.getOrDefault(goodsType, 0);
        if (now + amount < 0) return false;
        u.balances.put(goodsType, now + amount);
        Bill b = new Bill();
        b.createTime = System.currentTimeMillis();
        b.userId = u.userId;
        b.toUserId = toUserId;
        b.goodsId = goodsId;
        b.goodsType = goodsType;
        b.goodsNum = amount;
        b.foreignType = foreignType;
        b.list = list;
        u.bills.add(0, b);
        return true;
    }

    UserGoods addToPackage(UserRec u, int goodsId, int num) {
        for (UserGoods g : u.goods.values()) {
            if (g.goodsId == goodsId) {
                g.goodsNum += num;
                return g;
            }
        }
        UserGoods g = new UserGoods();
        g.userGoodsId = nextUserGoodsId++;
        g.goodsId = goodsId;
        g.goodsNum = num;
        u.goods.put(g.userGoodsId, g);
        return g;
    }

    RoomRec createRoom(UserRec owner, String name, int type) {
        RoomRec r = new RoomRec();
        r.roomId = nextRoomId++;
        r.ownerId = owner.userId;
        r.name = name;
        r.type = type;
        r.createTime = System.currentTimeMillis();
        int seats = type == 2 ? 2 : type == 3 ? 6 : type == 4 ? 10 : type == 5 ? 15 : DEFAULT_SEATS;
        // The first seat (the host's) has index -1, the others 1 on, as the app numbers them.
        for (int i = 0; i < seats; i++) {
            Seat s = new Seat();
            s.index = i == 0 ? -1 : i;
            r.seats.add(s);
        }
        rooms.put(r.roomId, r);
        return r;
    }

    RoomRec roomOwnedBy(int userId) {
        for (RoomRec r : rooms.values()) {
            if (r.ownerId == userId) return r;
        }
        return null;
    }

    /** Takes the user out of the room he is in, and off its seat. */
    void leaveRoom(UserRec u) {
        RoomRec r = rooms.get(u.inRoomId);
        if (r != null) {
            for (int id : r.members) {
                if (id != u.userId) together.put(pair(u.userId, id), timeTogether(u, users.get(id)));
            }
            r.members.remove(u.userId);
            for (Seat s : r.seats) {
                if (s.userId == u.userId) s.userId = 0;
            }
        }
        u.inRoomId = 0;
    }

    /** The time (ms) each two users ("lower:higher" id) spent in one room together, up to the last time one of them left it. */
    final Map<String, Long> together = new HashMap<>();

    /** The time (ms) the two users have spent in one room together, with the stay that runs now. */
    long timeTogether(UserRec a, UserRec b) {
        long t = together.getOrDefault(pair(a.userId, b.userId), 0L);
        if (a != b && a.inRoomId != 0 && a.inRoomId == b.inRoomId) t += now() - Math.max(a.inRoomSince, b.inRoomSince);
        return t;
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    boolean areFriends(int a, int b) {
        return friends.getOrDefault(a, new HashMap<>()).containsKey(b);
    }

    void befriend(int a, int b) {
        long now = System.currentTimeMillis();
        friends.computeIfAbsent(a, k -> new LinkedHashMap<>()).put(b, now);
        friends.computeIfAbsent(b, k -> new LinkedHashMap<>()).put(a, now);
        applies.removeIf(x -> (x.fromId == a && x.toId == b) || (x.fromId == b && x.toId == a));
    }

    void unfriend(int who, int other) {
        Map<Integer, Long> mine = friends.get(who);
        Long since = mine == null ? null : mine.remove(other);
        Map<Integer, Long> theirs = friends.get(other);
        if (theirs != null) theirs.remove(who);
        long now = System.currentTimeMillis();
        deletedBy.computeIfAbsent(other, k -> new LinkedHashMap<>()).put(who, now);
        friendedFor.computeIfAbsent(other, k -> new LinkedHashMap<>()).put(who, since == null ? 0 : now - since);
    }

    /**
     * Marks a daily task done (state 1) unless it was already done or its reward taken; the user's
     * app hears that a task is ready (system message 10000, red dot type 1) and reloads its dot.
     */
    void taskDone(UserRec u, String taskId) {
        String key = today() + ":" + taskId;
        if (u.taskStates.containsKey(key)) return;
        u.taskStates.put(key, 1);
        systemMessage(u.userId, BackendStandIn.obj("commandId", 10000, "type", 1));
    }

    int taskState(UserRec u, String taskId) {
        return u.taskStates.getOrDefault(today() + ":" + taskId, 0);
    }

    /** The day ("yyyy-MM-dd") the stand-in counts as today when a test sets it (today(day)); null: the clock's. */
    private static volatile String todaySet;

    static String today() {
        return todaySet != null ? todaySet : day(System.currentTimeMillis());
    }

    static String day(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(millis));
    }

    Order newOrder(UserRec u, int price, int coins, int platformType) {
        Order o = new Order();
        o.orderNo = "E" + System.currentTimeMillis() + String.format("%04d", random.nextInt(10000));
        o.userId = u.userId;
        o.price = price;
        o.coins = coins;
        o.platformType = platformType;
        o.createTime = System.currentTimeMillis();
        orders.put(o.orderNo, o);
        return o;
    }

    void creditOrder(Order o) {
        if (!o.paid || o.credited) return;
        UserRec u = users.get(o.userId);
        if (u == null) return;
        boolean first = true;
        for (Order x : orders.values()) {
            if (x.userId == o.userId && x.credited && x.price == o.price) first = false;
        }
        o.credited = true;
        changeBalance(u, COIN, o.coins, "2", "balance", 0, 0);
        u.bills.get(0).extend = BackendStandIn.gson().toJson(BackendStandIn.obj("money", o.price,
                "out_trade_no", o.orderNo));
        // The first order at a first-recharge price gives its reward and tells the app (30004-30006).
        for (int[] f : firstRecharges) {
            if (first && f[0] == o.price) {
                addToPackage(u, f[2], f[3]);
                systemMessage(u.userId, BackendStandIn.obj("commandId", f[1]));
            }
        }
    }

    String storeFile(BackendStandIn.Upload up) {
        String ext = "";
        int dot = up.fileName == null ? -1 : up.fileName.lastIndexOf('.');
        if (dot >= 0) ext = up.fileName.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, up.bytes);
        return name;
    }
}
