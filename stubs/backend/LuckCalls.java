package backend;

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
 * user and room luck ranks; every answer from the draws it keeps.
 */
final class LuckCalls {

    /** Too few draw tickets for a ticket draw. */
    static final int TICKETS_LOW = 120003;

    private LuckCalls() {
    }

    static void register(Map<String, BackendStandIn.Handler> h) {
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
        h.put("luck_room_draw", LuckCalls::draw);
        h.put("luck_balance_draw", LuckCalls::draw);
        h.put("luck_user_history", c -> {
            BackendStore.UserRec me = c.user();
            List<Object> all = new ArrayList<>();
            for (BackendStore.LuckWin w : c.store.luckWins) {
                if (w.userId == me.userId) all.add(win(c.store, w));
            }
            int index = c.integer("index", 0);
            return obj("list", page(all, index, c.integer("length", 20)), "index", index, "total", all.size());
        });
        h.put("luck_history", c -> {
            c.user();
            List<Object> out = new ArrayList<>();
            for (BackendStore.LuckWin w : c.store.luckWins) {
                if (out.size() == 50) break;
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
                list.add(roomRank(c.store.rooms.get(e.getKey()), e.getValue()));
            }
            BackendStore.RoomRec in = c.store.rooms.get(me.inRoomId);
            return obj("roomLuckRankInfoBean", in == null ? null : roomRank(in, scores.getOrDefault(in.roomId, 0)),
                    "rankInfoBeanList", list);
        });
    }

    /**
     * times draws; num tickets to use (0: pay the price of that many draws in coins). Each draw
     * wins one prize of the pool, by its weight; prizes go into the package.
     */
    private static Object draw(BackendStandIn.Call c) throws BackendStandIn.Failure {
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
        } else if (!c.store.changeBalance(me, BackendStore.COIN, -price, "4", "balance", 0, 0)) {
            throw new BackendStandIn.Failure(ShopCalls.BALANCE_LOW, "too few coins");
        }
        int roomId = c.integer("room_id", me.inRoomId);
        int totalWeight = 0;
        for (BackendStore.LuckPrize p : c.store.luckPool) totalWeight += p.weight;
        Map<Integer, int[]> won = new LinkedHashMap<>();
        for (int i = 0; i < times; i++) {
            int r = c.store.random.nextInt(totalWeight);
            BackendStore.LuckPrize prize = null;
            for (BackendStore.LuckPrize p : c.store.luckPool) {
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
        for (Map.Entry<Integer, int[]> e : won.entrySet()) {
            BackendStore.Goods g = c.store.catalog.get(e.getKey());
            c.store.addToPackage(me, g.goodsId, e.getValue()[0]);
            BackendStore.LuckWin w = new BackendStore.LuckWin();
            w.userId = me.userId;
            w.roomId = roomId;
            w.goodsId = g.goodsId;
            w.num = e.getValue()[0];
            w.drawPosition = e.getValue()[1];
            w.spent = tickets > 0 ? 0 : price * w.num / times;
            w.createTime = System.currentTimeMillis();
            c.store.luckWins.add(0, w);
            luckList.add(obj("goodsId", g.goodsId, "goodsType", g.goodsType, "num", w.num, "name", g.name,
                    "pic", g.pic(), "goodsNoticeType", 0, "goodsWorth", g.worth, "drawPosition", w.drawPosition));
        }
        return obj("luckList", luckList, "luckTimes", c.store.luckTickets.getOrDefault(me.userId, 0),
                "goodsNumInfoBeanList", ShopCalls.balances(me), "luckRewardGoodsInfoBeanList", new ArrayList<>());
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

    private static Map<String, Object> roomRank(BackendStore.RoomRec r, int score) {
        return obj("roomId", r.roomId, "roomType", r.type, "roomName", r.name, "roomPic", r.pic, "score", score);
    }
}
