package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.AccountCalls.NOT_FOUND;
import static backend.AccountCalls.page;
import static backend.AccountCalls.userInfo;
import static backend.BackendStandIn.obj;

/**
 * Part of the stand-in for the app's own HTTP backend (see BackendStandIn): the lucky draw (the
 * room's turntable, luck type 3). Its prize pool, the price of each draw count, draw tickets, the
 * draws themselves (paid in coins or tickets, prizes into the package), each user's wins and the
 * user and room luck ranks; every answer from the draws it keeps. Also the gift panel's treasure
 * boxes (goods type 14, opened for a prize) and goods packs (type 15, contents chosen), and the egg
 * machine's prizes by goods type.
 */
final class LuckCalls {

    /** Too few draw tickets for a ticket draw. */
    static final int TICKETS_LOW = 120003;

    private LuckCalls() {
    }

    /** What a treasure box (goods type 14) may hold: {goodsId, weight} per box. */
    private static final Map<Integer, int[][]> BOX_PRIZES = Map.of(4001, new int[][]{{1001, 80}, {1002, 18}, {2002, 2}});
    /** A goods pack (type 15): how many of its contents one picks, and {goodsId, num} per content (ids from 1). */
    private static final Map<Integer, Integer> PACK_CHOOSE = Map.of(4002, 1);
    private static final Map<Integer, int[][]> PACK_CONTENTS = Map.of(4002, new int[][]{{1002, 5}, {1003, 1}, {2002, 1}});

    /** GoodsPack: a pack's contents (goodsPackContentId from 1), or a box's prizes with nothing to choose. */
    private static Map<String, Object> pack(BackendStore store, int goodsId, List<Integer> only) {
        boolean box = BOX_PRIZES.containsKey(goodsId);
        int[][] contents = box ? BOX_PRIZES.get(goodsId) : PACK_CONTENTS.get(goodsId);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < contents.length; i++) {
            if (only != null && !only.contains(i + 1)) continue;
            BackendStore.Goods g = store.catalog.get(contents[i][0]);
            list.add(obj("goodsPackContentId", i + 1, "goodsId", g.goodsId, "goodsName", g.name, "goodsType", g.goodsType,
                    "num", box ? 1 : contents[i][1], "pic", g.pic(), "goodsExpireTime", 0, "whereabouts", 0));
        }
        return obj("goodsPackId", goodsId, "chooseNum", box ? 0 : PACK_CHOOSE.get(goodsId), "goodsPackContentList", list);
    }

    /** Takes num of goodsId out of the user's package, or fails as the app's package limit. */
    private static void takeFromPackage(BackendStore.UserRec me, int goodsId, int num) throws BackendStandIn.Failure {
        for (BackendStore.UserGoods ug : me.goods.values()) {
            if (ug.goodsId == goodsId && ug.goodsNum >= num) {
                ug.goodsNum -= num;
                return;
            }
        }
        throw new BackendStandIn.Failure(ShopCalls.BALANCE_LOW, "too few in the package");
    }

    static void register(Map<String, BackendStandIn.Handler> h) {
        h.put("luck_treasure_box", c -> {
            // Opens goodsNum boxes of the package; each gives one prize of the box, by weight.
            BackendStore.UserRec me = c.user();
            int boxId = c.integer("goodsId", 0);
            int num = Math.max(1, c.integer("goodsNum", 1));
            int[][] prizes = BOX_PRIZES.get(boxId);
            if (prizes == null) throw new BackendStandIn.Failure(NOT_FOUND, "not a treasure box");
            takeFromPackage(me, boxId, num);
            int total = 0;
            for (int[] p : prizes) total += p[1];
            Map<Integer, Integer> won = new LinkedHashMap<>();
            for (int i = 0; i < num; i++) {
                int r = c.store.random.nextInt(total);
                int k = 0;
                while ((r -= prizes[k][1]) >= 0) k++;
                won.merge(prizes[k][0], 1, Integer::sum);
            }
            List<Object> luckList = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : won.entrySet()) {
                BackendStore.Goods g = c.store.catalog.get(e.getKey());
                ShopCalls.addUnused(c.store, me, g.goodsId, e.getValue());
                luckList.add(obj("goodsId", g.goodsId, "goodsType", g.goodsType, "goodsGrade", 1, "name", g.name,
                        "num", e.getValue(), "pic", g.pic(), "goodsExpireTime", 0, "whereabouts", 0));
                // Opened from the box into the package (whereabouts 2); worth more than the box: resultType 2.
                notice(c.store, me, 5, "resultType", g.worth > c.store.catalog.get(boxId).worth ? 2 : 1, "content", g.name,
                        "boxNum", e.getValue(), "boxGoodsId", boxId, "whereabouts", 2);
            }
            return obj("luckList", luckList, "luckTimes", c.store.luckTickets.getOrDefault(me.userId, 0),
                    "goodsNumInfoBeanList", ShopCalls.balances(me));
        });
        h.put("get_goods_pack", c -> {
            c.user();
            int goodsId = c.integer("goodsId", 0);
            if (!PACK_CONTENTS.containsKey(goodsId) && !BOX_PRIZES.containsKey(goodsId)) {
                throw new BackendStandIn.Failure(NOT_FOUND, "no such pack");
            }
            return pack(c.store, goodsId, null);
        });
        h.put("get_box_gift", h.get("get_goods_pack"));
        h.put("open_goods_pack", c -> {
            // Opens one pack of the package: the chosen contents (chooseNum of them) go into it.
            BackendStore.UserRec me = c.user();
            int packId = c.integer("goodsPackId", 0);
            if (!PACK_CONTENTS.containsKey(packId)) throw new BackendStandIn.Failure(NOT_FOUND, "no such pack");
            List<Integer> chosen = new ArrayList<>();
            for (String id : c.required("goodsPackContentIds").split(",")) chosen.add(BackendStandIn.toInt(id, 0));
            Map<String, Object> picked = pack(c.store, packId, chosen);
            if (((List<?>) picked.get("goodsPackContentList")).size() != PACK_CHOOSE.get(packId)
                    || chosen.size() != PACK_CHOOSE.get(packId)) {
                throw new BackendStandIn.Failure(BackendStandIn.FIELD_EMPTY, "choose " + PACK_CHOOSE.get(packId));
            }
            takeFromPackage(me, packId, 1);
            for (int id : chosen) {
                int[] content = PACK_CONTENTS.get(packId)[id - 1];
                ShopCalls.addUnused(c.store, me, content[0], content[1]);
            }
            return obj("goodsPackInfo", picked);
        });
        h.put("luck_balance_goods", c -> {
            // The egg machine's prizes of one goods type, keyed by that type (PrizeInfoPresenter).
            c.user();
            int type = c.integer("goods_type", 0);
            List<Object> out = new ArrayList<>();
            for (BackendStore.LuckPrize p : c.store.eggPool) {
                BackendStore.Goods g = c.store.catalog.get(p.goodsId);
                if (g.goodsType != type) continue;
                out.add(obj("goodsId", g.goodsId, "goodsType", g.goodsType, "goodsGrade", 1, "goodsName", g.name,
                        "goodsGif", g.pic(),
                        "goodsPic", g.pic(), "goodsWorth", g.worth, "goodsExpireTime", 0));
            }
            return obj(String.valueOf(type), out);
        });
        h.put("luck_goods", c -> {
            c.user();
            List<Object> out = new ArrayList<>();
            for (BackendStore.LuckPrize p : c.store.luckPool) {
                BackendStore.Goods g = c.store.catalog.get(p.goodsId);
                out.add(obj("drawPosition", p.drawPosition, "goodsId", g.goodsId, "goodsPrice", g.worth,
                        "name", g.name, "num", 1, "pic", g.pic(), "createTime", 0));
            }
            return out;
        });
        h.put("luck_times", c -> {
            BackendStore.UserRec me = c.user();
            List<Object> tiers = new ArrayList<>();
            for (int[] t : c.store.luckPrices) tiers.add(obj("luckTimes", t[0], "goodsNum", t[1]));
            return obj("luckTimes", c.store.luckTickets.getOrDefault(me.userId, 0), "luckTimesInfoBeans", tiers);
        });
        h.put("luck", c -> {
            // The share page: the draw tickets held and the prizes a draw may give.
            BackendStore.UserRec me = c.user();
            List<Object> prizes = new ArrayList<>();
            for (BackendStore.LuckPrize p : c.store.luckPool) {
                BackendStore.Goods g = c.store.catalog.get(p.goodsId);
                prizes.add(obj("goodsId", g.goodsId, "goodsType", g.goodsType, "num", 1, "name", g.name,
                        "pic", g.pic(), "goodsWorth", g.worth, "drawPosition", p.drawPosition));
            }
            return obj("luckList", prizes, "luckTimes", c.store.luckTickets.getOrDefault(me.userId, 0));
        });
        h.put("luck_draw", c -> {
            // The share page's draw: one draw for one draw ticket.
            c.params.put("times", "1");
            c.params.put("num", "1");
            return draw(c, 3, 1);
        });
        h.put("luck_room_draw", c -> draw(c, 3, 3));
        // The egg machine's draw (扭蛋).
        h.put("luck_balance_draw", c -> draw(c, 2, 2));
        h.put("luck_user_history", c -> {
            BackendStore.UserRec me = c.user();
            List<Object> all = new ArrayList<>();
            for (BackendStore.LuckWin w : c.store.luckWins) {
                if (w.userId == me.userId) all.add(win(c.store, w));
            }
            int index = c.integer("index", 0);
            return obj("list", page(all, index, c.integer("length", 20)), "index", index, "total", all.size());
        });
        h.put("luck_user_history_group", c -> {
            // WinningHistoryBean page: the caller's draw runs, latest first, each with its number
            // of draws and the prizes it won (the wins of one run share its time).
            BackendStore.UserRec me = c.user();
            int luckType = c.integer("luck_type", 0);
            Map<Long, List<BackendStore.LuckWin>> runs = new LinkedHashMap<>();
            for (BackendStore.LuckWin w : c.store.luckWins) {
                if (w.userId != me.userId || w.luckType != luckType) continue;
                runs.computeIfAbsent(w.createTime, k -> new ArrayList<>()).add(w);
            }
            List<Object> all = new ArrayList<>();
            for (Map.Entry<Long, List<BackendStore.LuckWin>> e : runs.entrySet()) {
                int times = 0;
                List<Object> goods = new ArrayList<>();
                for (BackendStore.LuckWin w : e.getValue()) {
                    times += w.num;
                    goods.add(obj("goodsId", w.goodsId, "goodsNum", w.num));
                }
                all.add(obj("createTime", e.getKey(), "times", times, "luckGoodsInfos", goods));
            }
            int index = c.integer("index", 0);
            return obj("list", page(all, index, c.integer("length", 20)), "index", index, "total", all.size());
        });
        h.put("luck_history", c -> {
            c.user();
            int luckType = c.integer("luck_type", 0);
            List<Object> out = new ArrayList<>();
            for (BackendStore.LuckWin w : c.store.luckWins) {
                if (out.size() == 50) break;
                if (w.luckType != luckType) continue;
                BackendStore.Goods g = c.store.catalog.get(w.goodsId);
                out.add(obj("name", g.name, "num", w.num, "user", userInfo(c.store, c.store.users.get(w.userId))));
            }
            return out;
        });
        h.put("luck_user_rank", c -> {
            BackendStore.UserRec me = c.user();
            Map<Integer, Integer> scores = scores(c.store, false);
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : scores.entrySet()) {
                list.add(obj("user", userInfo(c.store, c.store.users.get(e.getKey())), "score", e.getValue()));
            }
            return obj("userLuckRankInfoBean", obj("user", userInfo(c.store, me), "score", scores.getOrDefault(me.userId, 0)),
                    "rankInfoBeanList", list);
        });
        h.put("luck_room_rank", c -> {
            BackendStore.UserRec me = c.user();
            Map<Integer, Integer> scores = scores(c.store, true);
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : scores.entrySet()) {
                list.add(roomRank(c.store, c.store.rooms.get(e.getKey()), e.getValue()));
            }
            BackendStore.RoomRec in = c.store.rooms.get(me.inRoomId);
            return obj("roomLuckRankInfoBean", in == null ? null : roomRank(c.store, in, scores.getOrDefault(in.roomId, 0)),
                    "rankInfoBeanList", list);
        });
    }

    /**
     * times draws; num tickets to use (0: pay the price of that many draws in coins). Each draw
     * wins one prize of the pool (the egg machine's own, eggPool), by its weight; prizes go into
     * the package, and each is noticed with noticeType (2 the egg machine's, 3 a draw's); each win
     * keeps the machine, luckType. A prize new to the package comes in not used yet, as a bought one.
     * Each draw earns the store's lucky clovers.
     */
    private static Object draw(BackendStandIn.Call c, int noticeType, int luckType) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        int times = c.integer("times", 0);
        int tickets = c.integer("num", 0);
        int price = -1;
        for (int[] t : c.store.luckPrices) {
            if (t[0] == times) price = t[1];
        }
        if (price < 0) throw new BackendStandIn.Failure(NOT_FOUND, "no such draw count");
        int held = c.store.luckTickets.getOrDefault(me.userId, 0);
        if (tickets > 0) {
            if (held < times) throw new BackendStandIn.Failure(TICKETS_LOW, "too few draw tickets");
            c.store.luckTickets.put(me.userId, held - times);
        } else if (!c.store.changeBalance(me, BackendStore.COIN, -price, noticeType == 2 ? "110" : "111", "balance", 0, 0)) {
            throw new BackendStandIn.Failure(ShopCalls.BALANCE_LOW, "too few coins");
        } else {
            // Billed as the app words it: the shop's (110) or the room's (111) draws, times in extend.
            me.bills.get(0).extend = BackendStandIn.gson().toJson(obj("times", times));
        }
        int roomId = c.integer("room_id", me.inRoomId);
        int totalWeight = 0;
        List<BackendStore.LuckPrize> pool = luckType == 2 ? c.store.eggPool : c.store.luckPool;
        for (BackendStore.LuckPrize p : pool) totalWeight += p.weight;
        Map<Integer, int[]> won = new LinkedHashMap<>();
        for (int i = 0; i < times; i++) {
            int r = c.store.random.nextInt(totalWeight);
            BackendStore.LuckPrize prize = null;
            for (BackendStore.LuckPrize p : pool) {
                r -= p.weight;
                if (r < 0) {
                    prize = p;
                    break;
                }
            }
            int[] n = won.computeIfAbsent(prize.goodsId, k -> new int[]{0, 0});
            n[0]++;
            n[1] = prize.drawPosition;
        }
        List<Object> luckList = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<Integer, int[]> e : won.entrySet()) {
            BackendStore.Goods g = c.store.catalog.get(e.getKey());
            ShopCalls.addUnused(c.store, me, g.goodsId, e.getValue()[0]);
            BackendStore.LuckWin w = new BackendStore.LuckWin();
            w.userId = me.userId;
            w.roomId = roomId;
            w.goodsId = g.goodsId;
            w.num = e.getValue()[0];
            w.drawPosition = e.getValue()[1];
            w.spent = tickets > 0 ? 0 : price * w.num / times;
            w.createTime = now;
            w.luckType = luckType;
            c.store.luckWins.add(0, w);
            luckList.add(obj("goodsId", g.goodsId, "goodsType", g.goodsType, "num", w.num, "name", g.name,
                    "pic", g.pic(), "goodsNoticeType", g.noticeType(), "goodsWorth", g.worth, "drawPosition", w.drawPosition));
            // A draw's notice names the prize, and its worth if worth more than a draw's price
            // (resultType 2); the egg machine's the prize and its grade (goodsNum, as
            // luck_balance_goods gives it).
            notice(c.store, me, noticeType, "content", g.name, "goodsNum", 1,
                    "resultType", g.worth > price / times ? 2 : 1, "rewardNum", g.worth * w.num);
        }
        // The balances answered are those before the clovers, which the app adds to them itself.
        List<Object> balances = ShopCalls.balances(me);
        int clovers = c.store.luckClovers * times;
        c.store.changeBalance(me, ShopCalls.CLOVER, clovers, noticeType == 2 ? "110" : "111", "clover", 0, 0);
        return obj("luckList", luckList, "luckTimes", c.store.luckTickets.getOrDefault(me.userId, 0),
                "goodsNumInfoBeanList", balances,
                "luckRewardGoodsInfoBeanList", List.of(obj("goodsId", 0, "goodsType", ShopCalls.CLOVER, "goodsNum", clovers)));
    }

    /**
     * A notice (system message 40001, the app's NoticeMessage) to everyone in a room, whose room
     * chat shows it: noticeType 2 a prize of the egg machine, 3 of a draw, 5 of a treasure box.
     */
    private static void notice(BackendStore store, BackendStore.UserRec me, int noticeType, Object... fields) {
        JsonObject json = BackendStandIn.gson().toJsonTree(obj(fields)).getAsJsonObject();
        json.addProperty("commandId", 40001);
        json.addProperty("noticeType", noticeType);
        json.addProperty("message_extern", BackendStandIn.gson().toJson(userInfo(store, me)));
        json.addProperty("uuid", java.util.UUID.randomUUID().toString());
        byte[] body = json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (BackendStore.RoomRec r : store.rooms.values()) {
            for (int id : r.members) {
                io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.SYSTEM,
                        String.valueOf(id), "YT:SYSTEM", body);
            }
        }
    }

    private static Map<String, Object> win(BackendStore store, BackendStore.LuckWin w) {
        BackendStore.Goods g = store.catalog.get(w.goodsId);
        return obj("createTime", w.createTime, "drawPosition", w.drawPosition, "goodsId", g.goodsId,
                "goodsPrice", g.worth, "name", g.name, "num", w.num, "pic", g.pic());
    }

    /** Worth of the prizes won, by user (or by room), highest first. */
    private static Map<Integer, Integer> scores(BackendStore store, boolean byRoom) {
        Map<Integer, Integer> sum = new LinkedHashMap<>();
        for (BackendStore.LuckWin w : store.luckWins) {
            int key = byRoom ? w.roomId : w.userId;
            if (byRoom && !store.rooms.containsKey(key)) continue;
            sum.merge(key, store.catalog.get(w.goodsId).worth * w.num, Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(sum.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        Map<Integer, Integer> out = new LinkedHashMap<>();
        for (Map.Entry<Integer, Integer> e : entries) out.put(e.getKey(), e.getValue());
        return out;
    }

    /** A room's row: its picture, or else its owner's head picture, as the other room answers give it. */
    private static Map<String, Object> roomRank(BackendStore store, BackendStore.RoomRec r, int score) {
        return obj("roomId", r.roomId, "roomType", r.type, "roomName", r.name,
                "roomPic", r.pic.isEmpty() ? store.users.get(r.ownerId).headPic : r.pic, "score", score);
    }
}
