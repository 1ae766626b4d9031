package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.AccountCalls.NOT_FOUND;
import static backend.AccountCalls.other;
import static backend.AccountCalls.userInfo;
import static backend.BackendStandIn.FIELD_EMPTY;
import static backend.BackendStandIn.obj;

/**
 * Part of the stand-in for the app's own HTTP backend (see BackendStandIn): goods and money.
 * Balances, the shop and the package, gifts (in a room or to a user), bills, the wallet (payment
 * orders stay unpaid: only BackendStore.markPaid, a test's own call, pays one), daily sign-in and
 * tasks; every answer from the balances and records it keeps.
 */
final class ShopCalls {

    /** The balance is too low. */
    static final int BALANCE_LOW = 60003;
    /** Fragments: what decomposing unused dress goods gives and what the dress shop charges. */
    static final int FRAGMENT = 106;
    /** Lucky clovers: what the luck room charges (its header shows them). */
    static final int CLOVER = 107;
    /** Goods state in the package: 1 in use, 0 activated and not in use, 2 not used yet (GoodsPresenter). */
    static final int UNUSED = 2;
    /** The reward was taken already. */
    static final int ALREADY_DONE = 30010;
    /** The gift panel's 背包 tab, by which it keys and reads package rows (GiftPanelView). */
    static final int PACKAGE_TAB = 10021;
    /** Fewer goods in the package than asked for (DecomposeDialog's goods_less). */
    static final int GOODS_LESS = 60021;
    /** The task is not done yet. */
    static final int NOT_DONE = 30012;
    /** Signed in that day already, not today, a box not reached yet, a box taken already (SignInPresenter.showSignToast). */
    static final int SIGNED_ALREADY = 180001;
    static final int NOT_TODAY = 180010;
    static final int SIGN_DAYS_SHORT = 180030;
    static final int BOX_EMPTY = 180040;
    /** Gift sends worth this many coins or more are big: the wall's high ones, told to every user. */
    static final int BIG_GIFT = 5200;
    /** The coins' picture (the sign-in's day tiles and rewards), served as a goods' picture. */
    static final String COIN_PIC = "goods/" + BackendStore.COIN + ".png";

    private ShopCalls() {
    }

    static void register(Map<String, BackendStandIn.Handler> h) {
        h.put("goods_balance", c -> balances(c.user()));
        h.put("goods_balance_conversion", c -> {
            BackendStore.UserRec me = c.user();
            int amount = c.integer("balance", 0);
            if (amount <= 0) throw new BackendStandIn.Failure(FIELD_EMPTY, "balance is empty");
            // Diamonds and coins are both worth so many to the yuan (the global config).
            int coins = amount * c.store.coinsPerYuan / c.store.diamondsPerYuan;
            if (coins <= 0) throw new BackendStandIn.Failure(FIELD_EMPTY, "balance is below one coin");
            if (!c.store.changeBalance(me, BackendStore.DIAMOND, -amount, "5", "balance", 0, 0)) {
                throw new BackendStandIn.Failure(BALANCE_LOW, "too few diamonds");
            }
            // The exchange is one bill: the coins got, with the diamonds spent in its extend.
            me.bills.remove(0);
            c.store.changeBalance(me, BackendStore.COIN, coins, "5", "balance", 0, 0);
            me.bills.get(0).extend = BackendStandIn.gson().toJson(List.of(obj("goodsType", BackendStore.DIAMOND, "goodsNum", amount)));
            return balances(me);
        });
        h.put("goods_shop_by_type", c -> {
            c.user();
            int type = c.integer("shop_type", 0);
            List<Object> out = new ArrayList<>();
            for (BackendStore.Goods g : c.store.catalog.values()) {
                if (g.shopId == 0 || (type != 0 && g.goodsType != type)) continue;
                out.add(obj("goodsId", g.goodsId, "goodsShopId", g.shopId, "goodsName", g.name, "goodsPic", g.pic(),
                        "goodsGif", g.pic(),
                        "goodsType", g.goodsType, "goodsGrade", 1, "goodsWorth", g.worth, "goodsUpState", 1,
                        "consumeGoodsId", 0, "consumeGoodsNum", g.worth, "consumeGoodsType", payType(g),
                        "goodsSendType", sendType(g), "labelId", c.store.labelOf(g)));
            }
            return out;
        });
        h.put("goods_shop", c -> {
            // The shop of every goods type at once, keyed by the type as text (the app picks its own).
            c.user();
            Map<String, List<Object>> out = new LinkedHashMap<>();
            for (BackendStore.Goods g : c.store.catalog.values()) {
                if (g.shopId == 0) continue;
                out.computeIfAbsent(String.valueOf(g.goodsType), k -> new ArrayList<>()).add(obj("goodsId", g.goodsId,
                        "goodsGif", g.pic(),
                        "goodsShopId", g.shopId, "goodsName", g.name, "goodsPic", g.pic(), "goodsType", g.goodsType,
                        "goodsGrade", 1, "goodsWorth", g.worth, "goodsUpState", 1, "consumeGoodsId", 0,
                        "consumeGoodsNum", g.worth, "consumeGoodsType", payType(g), "goodsSendType", sendType(g), "labelId", c.store.labelOf(g)));
            }
            return out;
        });
        h.put("goods_exchange", c -> buy(c, c.user()));
        h.put("goods_give", c -> buy(c, other(c, "goods_receive_user_id")));
        h.put("goods_types", c -> {
            BackendStore.UserRec me = c.user();
            Map<String, Object> out = new LinkedHashMap<>();
            for (String t : c.required("goods_types").split(",")) {
                int type = BackendStandIn.toInt(t, -1);
                List<Object> items = new ArrayList<>();
                for (BackendStore.UserGoods ug : me.goods.values()) {
                    BackendStore.Goods g = c.store.catalog.get(ug.goodsId);
                    if (g.goodsType != type || ug.goodsNum <= 0) continue;
                    items.add(obj("userGoodsId", ug.userGoodsId, "userId", me.userId, "goodsId", g.goodsId, "goodsSendId", g.goodsId,
                            "goodsName", g.name, "goodsIoc", g.pic(), "goodsIcon", g.pic(), "goodsType", g.goodsType,
                            "goodsGif", g.pic(),
                            "goodsNum", ug.goodsNum, "goodsState", ug.goodsState, "expireTime", ug.expireTime,
                            "goodsExpireTime", ug.expireTime, "goodsGrade", 1, "goodsWorth", g.worth,
                            "fragmentsNum", fragments(g), "decomposed", ug.goodsState == UNUSED && fragments(g) > 0 ? 1 : 0,
                            "goodsPrice", g.worth, "tabType", PACKAGE_TAB));
                }
                out.put(t.trim(), items);
            }
            return out;
        });
        h.put("goods_update_state", c -> {
            BackendStore.UserRec me = c.user();
            if (c.str("goods_id").isEmpty()) {
                // No goods_id: take off what is in use of goods_type.
                int type = BackendStandIn.toInt(c.required("goods_type"), -1);
                takeOff(c.store, me, type);
                return obj("goodsType", type, "goodsState", 0);
            }
            int goodsId = BackendStandIn.toInt(c.required("goods_id"), 0);
            BackendStore.UserGoods used = null;
            for (BackendStore.UserGoods ug : me.goods.values()) {
                if (ug.goodsId == goodsId && ug.goodsNum > 0) used = ug;
            }
            if (used == null) throw new BackendStandIn.Failure(NOT_FOUND, "not in the package");
            takeOff(c.store, me, c.store.catalog.get(goodsId).goodsType);
            used.goodsState = 1;
            return obj("goodsId", goodsId, "goodsState", 1);
        });
        h.put("goods_state", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.UserGoods ug = me.goods.get(BackendStandIn.toInt(c.required("user_goods_id"), 0));
            if (ug == null) throw new BackendStandIn.Failure(NOT_FOUND, "not in the package");
            // Worn (1), it takes off what is worn of its type first, as goods_update_state does.
            if (c.integer("goods_state", ug.goodsState) == 1) takeOff(c.store, me, c.store.catalog.get(ug.goodsId).goodsType);
            ug.goodsState = c.integer("goods_state", ug.goodsState);
            return obj("userGoodsId", ug.userGoodsId, "goodsState", ug.goodsState);
        });
        h.put("goods_decompose", c -> {
            // One unused goods of the package, num of it, into fragments.
            BackendStore.UserRec me = c.user();
            BackendStore.UserGoods ug = me.goods.get(BackendStandIn.toInt(c.required("user_goods_id"), 0));
            decompose(c, me, ug, Math.max(1, c.integer("goods_exchange_num", 1)));
            return balances(me);
        });
        h.put("goods_decomposes", c -> {
            // Every unit of each listed unused goods into fragments.
            BackendStore.UserRec me = c.user();
            for (String id : c.required("user_goods_ids").split(",")) {
                BackendStore.UserGoods ug = me.goods.get(BackendStandIn.toInt(id, 0));
                decompose(c, me, ug, ug == null ? 0 : ug.goodsNum);
            }
            return balances(me);
        });
        h.put("voice_gift", c -> sendGift(c, true));
        h.put("voice_gifts", c -> sendGift(c, true));
        h.put("hand_painted_gifts", c -> sendGift(c, true));
        h.put("goods_send", c -> sendGift(c, false));
        h.put("goods_wall", c -> {
            // The global notice wall: the gift sends (paid in coins) worth 520 coins or more, newest
            // first, each with the room it was sent in (0: none); global_type 2 asks for the high
            // ones only, those worth 5200 or more.
            c.user();
            boolean high = c.integer("global_type", 1) == 2;
            List<Object> wall = new ArrayList<>();
            List<BackendStore.Bill> sends = new ArrayList<>();
            for (BackendStore.UserRec u : c.store.users.values()) {
                for (BackendStore.Bill b : u.bills) {
                    if ("send".equals(b.list) && -b.goodsNum >= (high ? 5200 : 520)) sends.add(b);
                }
            }
            sends.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            for (BackendStore.Bill b : sends) {
                BackendStore.Goods g = c.store.catalog.get(b.goodsId);
                wall.add(obj("user", userInfo(c.store, c.store.users.get(b.userId)),
                        "toUser", userInfo(c.store, c.store.users.get(b.toUserId)), "goodsId", b.goodsId,
                        "goodsType", g.goodsType, "num", -b.goodsNum / Math.max(1, g.worth), "goodsWorth", -b.goodsNum,
                        "noticeType", -b.goodsNum >= 5200 ? 1 : 2, "createTime", b.createTime, "roomId", b.roomId));
            }
            int index = c.integer("index", 0);
            return obj("list", AccountCalls.page(wall, index, c.integer("length", 30)), "index", index, "total", wall.size());
        });
        h.put("user_gift", c -> sendGift(c, false));
        h.put("goods_revenue_goods", c -> giftWall(c, c.user()));
        h.put("goods_unlock", c -> {
            // The next biography level (lock_level) of a gift on the user's wall, once the gifts of
            // it he received reach the level's lockNum (resource goods_lock).
            BackendStore.UserRec me = c.user();
            BackendStore.Goods g = c.store.catalog.get(BackendStandIn.toInt(c.required("goods_id"), 0));
            int level = c.integer("lock_level", 0);
            if (g == null || g.goodsType != BackendStore.GIFT || level < 1 || level > c.store.goodsLockNums.length) {
                throw new BackendStandIn.Failure(NOT_FOUND, "no such biography level");
            }
            Map<Integer, Integer> unlocked = c.store.goodsLockLevels.computeIfAbsent(me.userId, k -> new LinkedHashMap<>());
            if (level != unlocked.getOrDefault(g.goodsId, 0) + 1) throw new BackendStandIn.Failure(NOT_DONE, "the level before is locked");
            if (me.received.getOrDefault(g.goodsId, 0) / g.worth < c.store.goodsLockNums[level - 1]) {
                throw new BackendStandIn.Failure(GOODS_LESS, "too few of the gift received");
            }
            unlocked.put(g.goodsId, level);
            return obj("goodsId", g.goodsId, "lockLevel", level);
        });
        h.put("goods_modify_revenueGoods_state", c -> {
            // The 印记 row the user's wall shows for a gift he received: type 0 the first sender, 1 the top sender.
            BackendStore.UserRec me = c.user();
            int goodsId = BackendStandIn.toInt(c.required("goods_id"), 0);
            int row = c.integer("type", -1);
            if (!me.received.containsKey(goodsId) || (row != 0 && row != 1)) throw new BackendStandIn.Failure(NOT_FOUND, "no such row");
            c.store.revenueShown.computeIfAbsent(me.userId, k -> new LinkedHashMap<>()).put(goodsId, row);
            return obj("goodsId", goodsId, "type", row);
        });
        h.put("goods_balance_history", c -> bills(c, "balance"));
        h.put("goods_send_goods_history", c -> bills(c, "send"));
        h.put("goods_revenue_goods_history", c -> bills(c, "revenue"));
        h.put("user_relation_worth", c -> {
            // The dealings bill: per other user, the worth of the gifts sent to them and received
            // from them, from the user's bills; sort_type 2 orders by sent, 4 by received.
            Map<Integer, int[]> worth = relationWorth(c.user());
            int by = c.integer("sort_type", 4) == 2 ? 0 : 1;
            List<Map.Entry<Integer, int[]>> rows = new ArrayList<>(worth.entrySet());
            rows.sort((x, y) -> Integer.compare(y.getValue()[by], x.getValue()[by]));
            List<Object> all = new ArrayList<>();
            for (Map.Entry<Integer, int[]> e : rows) {
                all.add(obj("toUser", userInfo(c.store, c.store.users.get(e.getKey())),
                        "costWorth", e.getValue()[0], "revenueWorth", e.getValue()[1]));
            }
            int index = c.integer("index", 0);
            return obj("total", all.size(), "list", AccountCalls.page(all, index, c.integer("length", 20)));
        });
        h.put("recharge_create", c -> {
            BackendStore.UserRec me = c.user();
            String id = c.required("recharge_no");
            for (BackendStore.RechargeTier t : c.store.tiers) {
                if (t.id.equals(id)) {
                    return payOrder(c.store.newOrder(me, t.price, t.coins + t.bonus, c.integer("platform_type", 0)));
                }
            }
            throw new BackendStandIn.Failure(NOT_FOUND, "no such recharge tier");
        });
        h.put("recharge_create_custom", c -> {
            BackendStore.UserRec me = c.user();
            int money = c.integer("money", 0);
            if (money < 100) throw new BackendStandIn.Failure(FIELD_EMPTY, "money is below one yuan");
            return payOrder(c.store.newOrder(me, money, money / 100 * c.store.coinsPerYuan, c.integer("platform_type", 0)));
        });
        h.put("recharge_finish", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.Order o = c.store.orders.get(c.required("order_no"));
            if (o == null || o.userId != me.userId) throw new BackendStandIn.Failure(NOT_FOUND, "no such order");
            c.store.creditOrder(o);
            return obj("out_trade_no", o.orderNo, "paid", o.paid, "coins", o.credited ? o.coins : 0);
        });
        h.put("default_recharge_type", c -> {
            BackendStore.UserRec me = c.user();
            // recharge_type is the kind of recharge asked about (1: coins, as recharge_create
            // sends it); the answer is the pay type (2 WeChat, 3 Alipay) of the user's last
            // order, Alipay before any.
            int type = 3;
            for (BackendStore.Order o : c.store.orders.values()) {
                if (o.userId == me.userId && (o.platformType == 2 || o.platformType == 3)) type = o.platformType;
            }
            return type;
        });
        h.put("task_user_task_info", c -> firstRecharges(c, c.required("task_ids")));
        h.put("goods_user_first_recharge_record", c -> firstRecharges(c, "recharge_3000,recharge_100,recharge_600"));
        h.put("rank_day_rank_send_list", c -> rank(c, "send", false));
        h.put("rank_day_rank_revenue_list", c -> rank(c, "revenue", false));
        h.put("rank_week_rank_send_list", c -> rank(c, "send", true));
        h.put("rank_week_rank_revenue_list", c -> rank(c, "revenue", true));
        h.put("getDailySignList", c -> signInfo(c.store, c.user()));
        h.put("doDailySign", c -> {
            BackendStore.UserRec me = c.user();
            if (me.signDays.contains(BackendStore.today())) throw new BackendStandIn.Failure(SIGNED_ALREADY, "signed in today");
            // The app sends the tapped tile's weekday (1 Monday .. 7 Sunday).
            if (c.integer("days", 0) != weekday() + 1) throw new BackendStandIn.Failure(NOT_TODAY, "not today");
            int reward = c.store.signRewards[weekday()];
            me.signDays.add(BackendStore.today());
            c.store.changeBalance(me, BackendStore.COIN, reward, "8", "reward", 0, 0);
            RoomCalls.balanceChanged(me.userId);
            c.store.taskDone(me, "sign_in");
            List<Object> goods = new ArrayList<>();
            goods.add(coinGoods(reward));
            return goods;
        });
        h.put("checkSign", c -> {
            BackendStore.UserRec me = c.user();
            String day = c.str("signDate").isEmpty() ? BackendStore.today() : c.str("signDate");
            return me.signDays.contains(day) ? 1 : 0;
        });
        h.put("reDoDailySign", c -> {
            BackendStore.UserRec me = c.user();
            // The weekday (1 Monday .. 7 Sunday) of the missed tile.
            int days = c.integer("days", 0);
            if (days < 1 || days > weekday()) {
                throw new BackendStandIn.Failure(NOT_FOUND, "not a past day of this week");
            }
            String day = weekDate(days - 1);
            if (me.signDays.contains(day)) throw new BackendStandIn.Failure(SIGNED_ALREADY, "signed in that day");
            if (!c.store.changeBalance(me, BackendStore.COIN, -c.store.repairCost, "9", "balance", 0, 0)) {
                throw new BackendStandIn.Failure(BALANCE_LOW, "too few coins");
            }
            me.signDays.add(day);
            c.store.changeBalance(me, BackendStore.COIN, c.store.signRewards[days - 1], "8", "reward", 0, 0);
            RoomCalls.balanceChanged(me.userId);
            return obj("balance", balances(me), "signGoods", List.of(coinGoods(c.store.signRewards[days - 1])));
        });
        h.put("doCumulSign", c -> {
            BackendStore.UserRec me = c.user();
            int days = c.integer("days", 0);
            for (int[] box : c.store.signBoxes) {
                if (box[0] != days) continue;
                if (me.boxesTaken.contains(days)) throw new BackendStandIn.Failure(BOX_EMPTY, "box taken");
                if (signedThisMonth(me) < days) throw new BackendStandIn.Failure(SIGN_DAYS_SHORT, "box not reached");
                me.boxesTaken.add(days);
                c.store.changeBalance(me, BackendStore.COIN, box[1], "8", "reward", 0, 0);
                RoomCalls.balanceChanged(me.userId);
                // The app reads dataInfo as the list of the goods in the box.
                return List.of(coinGoods(box[1]));
            }
            throw new BackendStandIn.Failure(NOT_FOUND, "no such box");
        });
        h.put("task_user_init", c -> {
            // Sets up the user's tasks: the get_goods_80 reward waits to be claimed (state 1).
            c.store.taskDone(c.user(), "get_goods_80");
            return obj("tasks", c.store.tasks.size(), "userId", c.user().userId);
        });
        h.put("task_group_list_user_info", c -> {
            BackendStore.UserRec me = c.user();
            String group = c.str("groupId");
            List<Object> out = new ArrayList<>();
            for (BackendStore.Task t : c.store.tasks) {
                if (!group.isEmpty() && !group.equals(t.groupId)) continue;
                out.add(obj("groupId", t.groupId, "id", t.id, "state", c.store.taskState(me, t.id)));
            }
            return out;
        });
        h.put("task_list_task_reward_info", c -> {
            c.user();
            String group = c.str("groupId");
            List<Object> out = new ArrayList<>();
            for (BackendStore.Task t : c.store.tasks) {
                if (group.isEmpty() || group.equals(t.groupId)) out.add(reward(c.store, t));
            }
            return out;
        });
        h.put("task_receive_goods", c -> {
            BackendStore.UserRec me = c.user();
            String id = c.required("user_task_id");
            for (BackendStore.Task t : c.store.tasks) {
                if (!t.id.equals(id)) continue;
                int state = c.store.taskState(me, t.id);
                if (state == 0) throw new BackendStandIn.Failure(NOT_DONE, "task not done");
                // The app's states: 3 is a reward taken (TaskRewardPresenter claims any other).
                if (state == 3) throw new BackendStandIn.Failure(ALREADY_DONE, "reward taken");
                me.taskStates.put(BackendStore.today() + ":" + t.id, 3);
                if (t.rewardGoodsId != 0) c.store.addToPackage(me, t.rewardGoodsId, t.rewardCoins);
                else c.store.changeBalance(me, BackendStore.COIN, t.rewardCoins, "7", "reward", 0, 0);
                return List.of(reward(c.store, t));
            }
            throw new BackendStandIn.Failure(NOT_FOUND, "no such task");
        });
        h.put("task_time_config", c -> {
            c.user();
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < c.store.timeRules.length; i++) {
                out.add(obj("ruleNo", c.store.timeRules[i], "goodsId", c.store.timeRuleGoods, "time", c.store.timeRuleMs[i] / 1000));  // seconds, as TimingGiftManager reads it
            }
            return out;
        });
        h.put("task_user_time_info", c -> {
            BackendStore.UserRec me = timeDay(c.user());
            String[] rules = c.store.timeRules;
            return obj("currentRuleNo", me.timeDone < rules.length ? rules[me.timeDone] : "",
                    "availableNum", me.timeAvailable, "maxTaskNum", rules.length);
        });
        h.put("task_update_user_time", c -> {
            BackendStore.UserRec me = timeDay(c.user());
            String rule = c.required("ruleNo");
            String[] rules = c.store.timeRules;
            if (me.timeDone >= rules.length || !rules[me.timeDone].equals(rule)) {
                throw new BackendStandIn.Failure(NOT_FOUND, "not the current rule");
            }
            long need = c.store.timeRuleMs[me.timeDone];
            if (c.integer("optType", 0) == 1) {
                if (me.inRoomId == 0) throw new BackendStandIn.Failure(NOT_DONE, "not in a room");
                me.timeRunning = rule;
                me.timeStartedAt = System.currentTimeMillis();
                return need;
            }
            long left = need - (System.currentTimeMillis() - me.timeStartedAt);
            if (!rule.equals(me.timeRunning) || left > 0) {
                throw new BackendStandIn.Failure(NOT_DONE, "time not reached", Math.max(0, left));
            }
            me.timeRunning = "";
            me.timeDone++;
            me.timeAvailable++;
            return 0L;
        });
        h.put("task_receive_time_reward", c -> {
            BackendStore.UserRec me = timeDay(c.user());
            if (me.timeAvailable == 0) throw new BackendStandIn.Failure(NOT_DONE, "nothing to receive");
            BackendStore.UserGoods ug = c.store.addToPackage(me, c.store.timeRuleGoods, me.timeAvailable);
            me.timeAvailable = 0;
            return obj("goodsId", ug.goodsId, "goodsNum", ug.goodsNum);
        });
        h.put("task_red_dot_tips", c -> {
            BackendStore.UserRec me = c.user();
            int ready = 0;
            for (BackendStore.Task t : c.store.tasks) {
                if (c.store.taskState(me, t.id) == 1) ready++;
            }
            // The app reads red dot type 1 ("1"): lit while a task waits to be claimed.
            return obj("1", ready > 0);
        });
    }

    /** Timed gifts count per day: a new day starts from the first rule. */
    private static BackendStore.UserRec timeDay(BackendStore.UserRec u) {
        if (!BackendStore.today().equals(u.timeDay)) {
            u.timeDay = BackendStore.today();
            u.timeDone = 0;
            u.timeAvailable = 0;
            u.timeRunning = "";
        }
        return u;
    }

    /** GoodsNumInfoBean list: the balances of every balance type. */
    static List<Object> balances(BackendStore.UserRec u) {
        List<Object> out = new ArrayList<>();
        for (int t : BackendStore.BALANCE_TYPES) {
            out.add(obj("goodsId", 0, "goodsType", t, "goodsNum", u.balances.getOrDefault(t, 0)));
        }
        return out;
    }

    /**
     * Dress goods (headgear, door, bubble, label, car) are sold for fragments; points goods (the
     * luck room's) for lucky clovers; the rest for coins.
     */
    static int payType(BackendStore.Goods g) {
        if (g.goodsType == 5) return CLOVER;
        return g.goodsType == 3 || g.goodsType == 4 || g.goodsType == 6 || g.goodsType == 7 || g.goodsType == 12
                ? FRAGMENT : BackendStore.COIN;
    }

    /**
     * A shop goods' goodsSendType: 1 (can be given) for what the app gives, as it checks the
     * giver's fragments (the shop's 送出) or lucky clovers (the luck room's 赠送) for it; goods
     * bought with coins (the gold shop, which gives nothing) 0.
     */
    static int sendType(BackendStore.Goods g) {
        return payType(g) == BackendStore.COIN ? 0 : 1;
    }

    /** The gold shop (static resource gold_shop): the shop goods sold for coins, as GoldShopItem rows. */
    static List<Object> goldShop(BackendStore s) {
        List<Object> out = new ArrayList<>();
        for (BackendStore.Goods g : s.catalog.values()) {
            if (g.shopId == 0 || payType(g) != BackendStore.COIN) continue;
            out.add(obj("goodsId", g.goodsId, "goodsShopId", g.shopId, "goodsName", g.name, "goodsPic", g.pic(),
                    "goodsType", g.goodsType, "goodsGrade", 1, "goodsUpState", 1, "consumeGoodsId", 0,
                    "consumeGoodsNum", g.worth, "consumeGoodsType", BackendStore.COIN, "labelId", s.labelOf(g),
                    "sortNum", out.size()));
        }
        return out;
    }

    /** Fragments one unit of dress goods decomposes into: a tenth of its worth; other goods none. */
    static int fragments(BackendStore.Goods g) {
        return payType(g) == FRAGMENT ? Math.max(1, g.worth / 10) : 0;
    }

    /** Takes off (state 0) what the user wears of this goods type. */
    static void takeOff(BackendStore store, BackendStore.UserRec me, int type) {
        for (BackendStore.UserGoods ug : me.goods.values()) {
            if (store.catalog.get(ug.goodsId).goodsType == type && ug.goodsState == 1) ug.goodsState = 0;
        }
    }

    /** A goods just added to the package (none held before) starts as not used yet. */
    static BackendStore.UserGoods addUnused(BackendStore store, BackendStore.UserRec u, int goodsId, int num) {
        BackendStore.UserGoods ug = store.addToPackage(u, goodsId, num);
        if (ug.goodsNum == num) ug.goodsState = UNUSED;
        return ug;
    }

    private static void decompose(BackendStandIn.Call c, BackendStore.UserRec me, BackendStore.UserGoods ug, int num)
            throws BackendStandIn.Failure {
        if (ug == null) throw new BackendStandIn.Failure(NOT_FOUND, "not in the package");
        BackendStore.Goods g = c.store.catalog.get(ug.goodsId);
        if (ug.goodsState != UNUSED || fragments(g) == 0) throw new BackendStandIn.Failure(NOT_FOUND, "can't be decomposed");
        if (ug.goodsNum < num) throw new BackendStandIn.Failure(GOODS_LESS, "too few in the package");
        ug.goodsNum -= num;
        // The fragments got go in a list of their own: none of the app's bill pages words them.
        c.store.changeBalance(me, FRAGMENT, fragments(g) * num, "3", "fragment", 0, g.goodsId);
    }

    private static Object buy(BackendStandIn.Call c, BackendStore.UserRec receiver) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        int shopId = BackendStandIn.toInt(c.required("goods_shop_id"), 0);
        int num = Math.max(1, c.integer("goods_exchange_num", 1));
        BackendStore.Goods g = null;
        for (BackendStore.Goods x : c.store.catalog.values()) {
            if (x.shopId != 0 && x.shopId == shopId) g = x;
        }
        if (g == null) throw new BackendStandIn.Failure(NOT_FOUND, "no such shop goods");
        // A buy is an expense: the sent list shows it with its goods, count, price and receiver.
        int[] levelsBefore = levelsOf(c.store, me);
        if (!c.store.changeBalance(me, payType(g), -g.worth * num, "3", "shop", receiver.userId, g.goodsId)) {
            throw new BackendStandIn.Failure(BALANCE_LOW, payType(g) == FRAGMENT ? "too few fragments" : "too few coins");
        }
        BackendStore.UserGoods ug = addUnused(c.store, receiver, g.goodsId, num);
        levelUps(c.store, me, levelsBefore);
        if (receiver != me) {
            // The receiver's helper shows the goods given (system message 30001, the giver as
            // held here) and his package reloads (30007).
            BackendStore.systemMessage(receiver.userId, obj("commandId", 30001, "goodsId", g.goodsId,
                    "goodsType", g.goodsType, "goodsNum", num, "message_extern", BackendStandIn.gson().toJson(userInfo(c.store, me))));
            BackendStore.systemMessage(receiver.userId, obj("commandId", 30007));
        }
        List<Object> out = balances(me);
        if (receiver == me) out.add(obj("goodsId", g.goodsId, "goodsType", g.goodsType, "goodsNum", ug.goodsNum));
        return out;
    }

    /** A gift to one or more users, paid in coins; receivers get its worth in diamonds. */
    /** Per other user, the worth of the gifts the user sent them and received from them, from his bills. */
    static Map<Integer, int[]> relationWorth(BackendStore.UserRec me) {
        Map<Integer, int[]> worth = new LinkedHashMap<>();
        for (BackendStore.Bill b : me.bills) {
            if (b.toUserId == 0 || !(b.list.equals("send") || b.list.equals("revenue"))) continue;
            worth.computeIfAbsent(b.toUserId, k -> new int[2])[b.list.equals("send") ? 0 : 1] += Math.abs(b.goodsNum);
        }
        return worth;
    }

    /** The worth of the goods the user gave the other user in the shop (goods_give), from his bills. */
    static int goodsGiven(BackendStore.UserRec from, int toUserId) {
        int worth = 0;
        for (BackendStore.Bill b : from.bills) {
            if (b.list.equals("shop") && b.toUserId == toUserId) worth -= b.goodsNum;
        }
        return worth;
    }

    private static Object sendGift(BackendStandIn.Call c, boolean inRoom) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        // A hand-painted gift names its gifts in hand_painted_info: [{isPack, giftId, giftNum, ...}],
        // where isPack 2 takes them from the package instead of paying coins.
        List<int[]> items = new ArrayList<>();
        if (!c.str("hand_painted_info").isEmpty()) {
            try {
                for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(c.str("hand_painted_info")).getAsJsonArray()) {
                    com.google.gson.JsonObject o = e.getAsJsonObject();
                    items.add(new int[]{o.has("giftId") ? o.get("giftId").getAsInt() : 0,
                            o.has("giftNum") ? Math.max(1, o.get("giftNum").getAsInt()) : 1,
                            o.has("isPack") ? o.get("isPack").getAsInt() : 1});
                }
            } catch (RuntimeException e) {
                throw new BackendStandIn.Failure(FIELD_EMPTY, "hand_painted_info is not a JSON list");
            }
            if (items.isEmpty()) throw new BackendStandIn.Failure(FIELD_EMPTY, "hand_painted_info is empty");
        } else {
            // goods_send_type 2 sends gifts from the package (GiftSendPresenter.onBatchPanelSelected).
            items.add(new int[]{BackendStandIn.toInt(c.required("gift_id"), 0), Math.max(1, c.integer("gift_num", 1)),
                    c.integer("goods_send_type", 1)});
        }
        Object out = null;
        for (int[] item : items) out = sendOneGift(c, me, item[0], item[1], item[2] == 2, inRoom);
        BackendStore.RoomRec room = inRoom ? c.store.rooms.get(me.inRoomId) : null;
        if (room != null && !c.str("hand_painted_info").isEmpty()) {
            // The room hears of a hand-painted gift as one drawing (room message 25): its gifts with
            // their places and prices, the users the app described (the sender first), and index
            // (1: to every seat) as the app sent it; from the sender, whose own app shows it already.
            com.google.gson.JsonArray drawing = com.google.gson.JsonParser.parseString(c.str("hand_painted_info")).getAsJsonArray();
            for (com.google.gson.JsonElement e : drawing) {
                com.google.gson.JsonObject o = e.getAsJsonObject();
                o.addProperty("goodsPrice", c.store.catalog.get(o.get("giftId").getAsInt()).worth);
            }
            String message = BackendStandIn.gson().toJson(obj("commandId", 25, "roomId", room.roomId, "userId", me.userId,
                    "index", c.integer("index", 0), "handPaintedInfo", drawing.toString(),
                    "message_extern", c.str("message_extern"), "uuid", java.util.UUID.randomUUID().toString()));
            io.rong.imlib.ImHub.deliver(String.valueOf(me.userId), io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
                    String.valueOf(room.roomId), "YT:ROOM", message.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            RoomCalls.sendSeatMaps(room);
        }
        return out;
    }

    private static Object sendOneGift(BackendStandIn.Call c, BackendStore.UserRec me, int giftId, int num,
                                      boolean fromPackage, boolean inRoom) throws BackendStandIn.Failure {
        // A backpack cast (CAST_SEND + the package gift's id) sends the gift that one casts into, taking
        // as many of the package gift as are worth it.
        BackendStore.Goods taken = giftId > BackendStore.CAST_SEND ? c.store.catalog.get(giftId - BackendStore.CAST_SEND) : null;
        fromPackage |= taken != null;
        BackendStore.Goods g = taken != null ? c.store.castTo(taken) : c.store.catalog.get(giftId);
        if (taken == null) taken = g;
        if (g == null || (g.goodsType != BackendStore.GIFT && g.goodsType != BackendStore.CONTRACT)) throw new BackendStandIn.Failure(NOT_FOUND, "no such gift");
        List<BackendStore.UserRec> to = new ArrayList<>();
        for (String id : c.any("user_ids", "user_id").split(",")) {
            if (id.trim().isEmpty()) continue;
            BackendStore.UserRec u = c.store.users.get(BackendStandIn.toInt(id, 0));
            if (u == null) throw new BackendStandIn.Failure(NOT_FOUND, "no such user");
            to.add(u);
        }
        if (to.isEmpty()) throw new BackendStandIn.Failure(FIELD_EMPTY, "user_id is empty");
        Map<BackendStore.UserRec, int[]> levelsBefore = new LinkedHashMap<>();
        levelsBefore.put(me, levelsOf(c.store, me));
        for (BackendStore.UserRec u : to) levelsBefore.put(u, levelsOf(c.store, u));
        BackendStore.RoomRec room = inRoom ? c.store.rooms.get(me.inRoomId) : null;
        int each = g.worth * num;
        if (fromPackage) {
            BackendStore.UserGoods owned = null;
            int takenNum = num * g.worth / taken.worth;
            for (BackendStore.UserGoods ug : me.goods.values()) {
                if (ug.goodsId == taken.goodsId) owned = ug;
            }
            if (owned == null || owned.goodsNum < takenNum * to.size()) throw new BackendStandIn.Failure(BALANCE_LOW, "too few in the package");
            owned.goodsNum -= takenNum * to.size();
        } else if (!c.store.changeBalance(me, BackendStore.COIN, -each * to.size(), "1", "send", to.get(0).userId, g.goodsId)) {
            throw new BackendStandIn.Failure(BALANCE_LOW, "too few coins");
        } else if (room != null) {
            me.bills.get(0).roomId = room.roomId;
        }
        for (BackendStore.UserRec u : to) {
            c.store.changeBalance(u, BackendStore.DIAMOND, each, "1", "revenue", me.userId, g.goodsId);
            u.bills.get(0).toUserId = me.userId;
            u.received.merge(g.goodsId, each, Integer::sum);
            if (room != null) {
                room.giftsByReceiver.merge(u.userId, each, Integer::sum);
                RoomCalls.addFire(room, u.userId, each);
                BackendStore.Send send = new BackendStore.Send();
                send.userId = me.userId;
                send.worth = each;
                room.sends.add(send);
            }
        }
        c.store.taskDone(me, "send_gift");
        for (Map.Entry<BackendStore.UserRec, int[]> e : levelsBefore.entrySet()) levelUps(c.store, e.getKey(), e.getValue());
        if (!fromPackage && each * to.size() >= BIG_GIFT) globalNotice(c.store, me, to.get(0), g, num, room);
        if (room != null && g.goodsId == c.store.redGoodsId) RoomCalls.putRedPacket(c, me, room, each * to.size());
        // What the send took from: the coin balance, or the gift's count left in the package.
        Map<String, Object> left = obj("goodsId", 0, "goodsType", BackendStore.COIN, "goodsNum", me.balances.get(BackendStore.COIN));
        for (BackendStore.UserGoods ug : me.goods.values()) {
            if (fromPackage && ug.goodsId == taken.goodsId) left = obj("goodsId", taken.goodsId, "goodsType", taken.goodsType, "goodsNum", ug.goodsNum);
        }
        if (!inRoom) {
            // Each receiver's chat shows the gift from the sender (command 2), as the sender's own copy.
            for (BackendStore.UserRec u : to) SocialCalls.passOn(c, me, u, 2, "goodsId", g.goodsId, "goodsType", g.goodsType, "goodsNum", num);
            return left;
        }
        // A send that names the last send's id (send_times_id) continues its run of sends (the
        // app's combo); any other starts a new one.
        long comboOf = Long.parseLong("0" + c.str("send_times_id").replaceAll("[^0-9]", ""));
        if (comboOf == 0 || comboOf != me.comboId) {
            me.comboId = ++c.store.giftSends;
            me.comboCount = 0;
        }
        me.comboCount++;
        if (room != null && g.goodsType == BackendStore.CONTRACT) {
            // A contract gift offers its contract to each receiver, and the room hears of the offer
            // (room message 11, the app's LuckDrawMessage: the key that answers it, and the sender
            // and the receiver as the app described them, else as held here).
            for (BackendStore.UserRec u : to) {
                int type = 1;
                while (c.store.contractGoods[type - 1] != g.goodsId) type++;
                String key = c.store.offerContract(me.userId, u.userId, type);
                String extern = c.str("message_extern").isEmpty()
                        ? BackendStandIn.gson().toJson(List.of(userInfo(c.store, me), userInfo(c.store, u))) : c.str("message_extern");
                RoomCalls.sendRoomMessage(room, me.userId, obj("commandId", 11, "userId", me.userId, "goodsId", g.goodsId,
                        "goodsType", g.goodsType, "goodsNum", num, "drawKey", key, "message_extern", extern));
            }
            RoomCalls.sendSeatMaps(room);
        } else if (room != null && c.str("hand_painted_info").isEmpty()) {
            // The room hears of the gift through the IM chat room (room message 8), with the users
            // the app described in message_extern (the sender first) and one send to each receiver.
            Map<String, Object> receivers = new LinkedHashMap<>();
            for (BackendStore.UserRec u : to) receivers.put(String.valueOf(u.userId), 1);
            String message = BackendStandIn.gson().toJson(obj("commandId", 8, "roomId", room.roomId, "userId", me.userId,
                    "goodsId", g.goodsId, "goodsType", g.goodsType, "goodsNum", num, "sendTimes", me.comboCount,
                    "sendTimesId", me.comboId, "users", receivers, "message_extern", c.str("message_extern"),
                    "uuid", java.util.UUID.randomUUID().toString()));
            io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
                    String.valueOf(room.roomId), "YT:ROOM", message.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            RoomCalls.sendSeatMaps(room);
        }
        return obj("goodsNumInfo", left,
                "sendTimes", me.comboCount, "sendTimesId", me.comboId);
    }

    /**
     * GiftWallBean list: each gift the user has received, how many, when first, who sent the most
     * of it and how many (from the user's revenue bills), the biography levels he unlocked and the
     * 印记 row he shows (the first sender's until he picks the top sender's).
     */
    static List<Object> giftWall(BackendStandIn.Call c, BackendStore.UserRec u) {
        Map<Integer, Map<Integer, Integer>> bySender = new LinkedHashMap<>();
        Map<Integer, Long> first = new LinkedHashMap<>();
        for (int i = u.bills.size() - 1; i >= 0; i--) {
            BackendStore.Bill b = u.bills.get(i);
            if (!b.list.equals("revenue") || b.goodsId == 0) continue;
            BackendStore.Goods g = c.store.catalog.get(b.goodsId);
            int num = b.goodsNum / Math.max(1, g.worth);
            bySender.computeIfAbsent(b.goodsId, k -> new LinkedHashMap<>()).merge(b.toUserId, num, Integer::sum);
            first.putIfAbsent(b.goodsId, b.createTime);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, Integer>> e : bySender.entrySet()) {
            int total = 0;
            int top = 0;
            int topNum = 0;
            for (Map.Entry<Integer, Integer> s : e.getValue().entrySet()) {
                total += s.getValue();
                if (s.getValue() > topNum) {
                    top = s.getKey();
                    topNum = s.getValue();
                }
            }
            int firstSender = e.getValue().keySet().iterator().next();
            int shown = c.store.revenueShown.getOrDefault(u.userId, new LinkedHashMap<>()).getOrDefault(e.getKey(), 0);
            out.add(obj("goodsId", e.getKey(), "createTime", first.get(e.getKey()), "goodsNum", total,
                    "lockLevel", c.store.goodsLockLevels.getOrDefault(u.userId, new LinkedHashMap<>()).getOrDefault(e.getKey(), 0),
                    "user", userInfo(c.store, c.store.users.get(firstSender)), "firstSendState", shown == 0 ? 1 : 0,
                    "maxSendUserInfo", userInfo(c.store, c.store.users.get(top)), "maxSendNum", topNum,
                    "maxSendState", shown == 1 ? 1 : 0));
        }
        return out;
    }

    /** BillRespBean: one of the bill lists, by year and month, one page. */
    private static Object bills(BackendStandIn.Call c, String list) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        int year = c.integer("year", 0);
        int month = c.integer("month", 0);
        List<Object> all = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        for (BackendStore.Bill b : me.bills) {
            if (!b.list.equals(list) && !(list.equals("send") && b.list.equals("shop"))) continue;
            cal.setTimeInMillis(b.createTime);
            if (year > 0 && cal.get(Calendar.YEAR) != year) continue;
            if (month > 0 && cal.get(Calendar.MONTH) + 1 != month) continue;
            // What was paid or got, and the goods the row is about (a gift or shop goods), counted.
            Map<String, Object> paid = obj("goodsId", 0, "goodsType", b.goodsType, "goodsNum", Math.abs(b.goodsNum));
            BackendStore.Goods g = c.store.catalog.get(b.goodsId);
            Map<String, Object> goods = g == null ? paid : obj("goodsId", g.goodsId, "goodsType", g.goodsType,
                    "goodsNum", Math.abs(b.goodsNum) / Math.max(1, g.worth));
            all.add(obj("createTime", b.createTime, "userId", b.userId, "toUserId", b.toUserId,
                    "toUser", userInfo(c.store, c.store.users.get(b.toUserId)), "goodsNum", Math.abs(b.goodsNum),
                    "goodsType", b.goodsType, "goods", goods, "consumeGoods", paid, "revenueGoods", List.of(paid),
                    "foreignType", b.foreignType,
                    "extend", b.extend, "extractState", WithdrawCalls.stateOf(c.store, b)));
        }
        int index = c.integer("index", 0);
        int length = c.integer("length", 20);
        return obj("index", index, "length", length, "total", all.size(), "list", AccountCalls.page(all, index, length));
    }

    /** FirstRechargeTask list: "recharge_MONEY" ids, done (state) once a paid order of that money was credited. */
    private static Object firstRecharges(BackendStandIn.Call c, String ids) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        List<Object> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            int money = BackendStandIn.toInt(id.replaceAll("[^0-9]", ""), 0);
            boolean done = false;
            for (BackendStore.Order o : c.store.orders.values()) {
                if (o.userId == me.userId && o.credited && o.price == money) done = true;
            }
            out.add(obj("taskId", id.trim(), "money", money, "state", done));
        }
        return out;
    }

    /**
     * RankTargetsInfoBean: users by coins of gifts sent (send) or received (revenue) today or in the
     * last 7 days, highest first; rankTargetInfoBean is the caller's own entry.
     */
    private static Object rank(BackendStandIn.Call c, String list, boolean week) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        Calendar from = Calendar.getInstance();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        if (week) from.add(Calendar.DAY_OF_MONTH, -6);
        List<Map<String, Object>> entries = new ArrayList<>();
        Map<String, Object> mine = null;
        for (BackendStore.UserRec u : c.store.users.values()) {
            int score = 0;
            for (BackendStore.Bill b : u.bills) {
                if (b.list.equals(list) && b.createTime >= from.getTimeInMillis()) score += Math.abs(b.goodsNum);
            }
            Map<String, Object> e = obj("targetId", u.userId, "name", u.nickName, "pic", u.headPic, "score", score,
                    "totalScore", score, "roomId", u.inRoomId, "levelInfoList", AccountCalls.levels(c.store, u));
            if (u == me) mine = e;
            if (score > 0) entries.add(e);
        }
        entries.sort((a, b) -> (Integer) b.get("score") - (Integer) a.get("score"));
        return obj("rankTargetInfoBeanList", entries, "rankTargetInfoBean", mine);
    }

    private static Object payOrder(BackendStore.Order o) {
        // The body a payment SDK would be handed; nothing here pays it.
        return obj("out_trade_no", o.orderNo, "body", "out_trade_no=" + o.orderNo + "&total_amount="
                + String.format("%.2f", o.price / 100.0) + "&subject=" + o.coins + "coins");
    }

    // ---- sign-in and tasks ----

    /** Today's tile of the week: 0 Monday .. 6 Sunday. */
    private static int weekday() {
        return LocalDate.parse(BackendStore.today()).getDayOfWeek().getValue() - 1;
    }

    /** The date of tile i (0 Monday) of this week. */
    private static String weekDate(int i) {
        return LocalDate.parse(BackendStore.today()).plusDays(i - weekday()).toString();
    }

    private static int signedThisMonth(BackendStore.UserRec u) {
        String month = BackendStore.today().substring(0, 7);
        int n = 0;
        for (String d : u.signDays) {
            if (d.startsWith(month)) n++;
        }
        return n;
    }

    /**
     * DailySignInfoBean: this week, Monday first (1 signed, 2 a past day missed, for coins to sign
     * late; today highlighted), the month's boxes and the days signed this month.
     */
    private static Object signInfo(BackendStore store, BackendStore.UserRec u) {
        int today = weekday();
        List<Object> sign = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            int isSign = u.signDays.contains(weekDate(i)) ? 1 : i < today ? 2 : 0;
            sign.add(obj("goodsDays", i + 1, "isSign", isSign, "goodsType", BackendStore.COIN,
                    "goodsName", "金币", "goodsIoc", COIN_PIC, "goodsCount", store.signRewards[i],
                    "goldCoin", store.repairCost, "goodsExpirationTime", 0, "checkHighlight", i == today ? 1 : 0));
        }
        int month = signedThisMonth(u);
        List<Object> box = new ArrayList<>();
        for (int[] b : store.signBoxes) {
            // DailySignDialog: 0 may be claimed, 2 is not reached yet, 1 was taken.
            int status = u.boxesTaken.contains(b[0]) ? 1 : month >= b[0] ? 0 : 2;
            box.add(obj("signDays", b[0], "treasureBoxStatus", status, "goods", List.of(coinGoods(b[1]))));
        }
        return obj("sign", sign, "box", box, "signTotal", month);
    }

    /** RepairSignInfoBean.SignGoodsInfoBean for coins. */
    private static Object coinGoods(int coins) {
        return obj("goodsName", "金币", "goodsPic", COIN_PIC, "goodsType", BackendStore.COIN, "userGoodsNum", coins,
                "userGoodsExpire", 0);
    }

    /**
     * The global notice of a big gift (system message 30002, the app's GiftMessage) to every user:
     * noticeType 3, the top banner of a big gift.
     */
    private static void globalNotice(BackendStore store, BackendStore.UserRec me, BackendStore.UserRec to,
                                     BackendStore.Goods g, int num, BackendStore.RoomRec room) {
        String message = BackendStandIn.gson().toJson(obj("commandId", 30002, "noticeType", 3, "globalSendType", 0,
                "goodsId", g.goodsId, "goodsType", g.goodsType, "goodsNum", num, "goodsWorth", g.worth * num,
                "roomId", room == null ? 0 : room.roomId, "user", AccountCalls.userInfo(store, me),
                "toUser", AccountCalls.userInfo(store, to), "uuid", java.util.UUID.randomUUID().toString()));
        for (BackendStore.UserRec u : store.users.values()) {
            io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.SYSTEM,
                    String.valueOf(u.userId), "YT:SYSTEM", message.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** The user's wealth and charm levels, as level_all works them out. */
    private static int[] levelsOf(BackendStore store, BackendStore.UserRec u) {
        List<Object> levels = AccountCalls.levels(store, u);
        return new int[]{(Integer) ((Map<?, ?>) levels.get(0)).get("level"), (Integer) ((Map<?, ?>) levels.get(1)).get("level")};
    }

    /**
     * Each level (wealth, charm) raised since before: the room the user is in hears of it (room
     * message 70001 with the user, the level type and the new level, state 1: its chat row) and his
     * app reloads his levels (private message 70002, state 0: no row of its own).
     */
    private static void levelUps(BackendStore store, BackendStore.UserRec u, int[] before) {
        int[] now = levelsOf(store, u);
        for (int type = 1; type <= 2; type++) {
            if (now[type - 1] <= before[type - 1]) continue;
            if (u.inRoomId != 0) {
                String up = BackendStandIn.gson().toJson(obj("commandId", 70001, "roomId", u.inRoomId, "levelType", type,
                        "level", now[type - 1], "state", 1, "messageType", 1, "user", userInfo(store, u),
                        "uuid", java.util.UUID.randomUUID().toString()));
                io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
                        String.valueOf(u.inRoomId), "YT:ROOM", up.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            String reload = BackendStandIn.gson().toJson(obj("commandId", 70002, "levelType", type, "level", now[type - 1],
                    "uuid", java.util.UUID.randomUUID().toString()));
            io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                    String.valueOf(u.userId), SocialCalls.IM_TAG, reload.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** TaskRewardGoodsBean. */
    private static Object reward(BackendStore store, BackendStore.Task t) {
        int type = t.rewardGoodsId == 0 ? BackendStore.COIN : store.catalog.get(t.rewardGoodsId).goodsType;
        return obj("goodsId", t.rewardGoodsId, "goodsType", type, "goodsNum", t.rewardCoins, "goodsExpire", 0);
    }
}
