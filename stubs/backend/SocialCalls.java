package backend;

import com.google.gson.JsonObject;

import io.rong.imlib.ImHub;
import io.rong.imlib.model.Conversation;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.AccountCalls.NOT_FOUND;
import static backend.AccountCalls.other;
import static backend.AccountCalls.page;
import static backend.AccountCalls.userInfo;
import static backend.BackendStandIn.FIELD_EMPTY;
import static backend.BackendStandIn.obj;

/**
 * Part of the stand-in for the app's own HTTP backend (see BackendStandIn): friends. Applications
 * (send, agree, list, clear), depth friends (invite, agree, refuse, relieve), the friend list with
 * remarks and rooms, deletions and their notices, online counts, the user search and the Find
 * tab's users; every answer from the friendships it keeps. Private messages (and their
 * withdrawal) are passed on to the receiver through the IM stand-in (ImHub). Also the contracts
 * (CP relations: their levels, offers waiting for an answer, the answer, the list, the removal)
 * and the helper's (system) messages.
 */
final class SocialCalls {

    /** Already friends. */
    static final int ALREADY_FRIENDS = 20040;
    /** The other user has blacklisted the caller. */
    static final int BLOCKED = 20041;
    /** Friend state as the app reads it: 1 a new application, 2 friends. */
    static final int FRIEND = 2;
    static final int APPLIED = 1;
    /** Friend notice: a depth-friend invite; and the state of depth friends. */
    static final int INVITED = 3;
    static final int DEPTH = 4;
    /** Relieving a depth friendship that is none (the app shows its own text for it). */
    static final int NOT_DEPTH = 30019;
    /** Friend notice: the sender deleted the receiver. */
    static final int DELETED = 5;
    /** The contract position is unlocked already (UserDetailFragment words it). */
    static final int POSITION_OPEN = 130008;
    /** The MessageTag of the app's chat messages (BaseChatMessage). */
    static final String IM_TAG = "YT:IM";
    /** Users handed to the Find tab at a time (it fills its first answer up to ten cards). */
    static final int FIND_BATCH = 10;

    private SocialCalls() {
    }

    static void register(Map<String, BackendStandIn.Handler> h) {
        h.put("friend_apply", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.UserRec to = other(c, "user_id");
            if (to.userId == me.userId) throw new BackendStandIn.Failure(NOT_FOUND, "own account");
            if (c.store.areFriends(me.userId, to.userId)) throw new BackendStandIn.Failure(ALREADY_FRIENDS, "already friends");
            if (to.blacklist.contains(me.userId)) throw new BackendStandIn.Failure(BLOCKED, "blocked");
            if (findApply(c.store, to.userId, me.userId) != null) {
                c.store.befriend(me.userId, to.userId);
                friendNotice(c, me, to, FRIEND);
                return obj("friendState", FRIEND);
            }
            BackendStore.Apply a = findApply(c.store, me.userId, to.userId);
            if (a == null) {
                a = new BackendStore.Apply();
                a.fromId = me.userId;
                a.toId = to.userId;
                c.store.applies.add(a);
            }
            a.message = c.str("message");
            a.createTime = System.currentTimeMillis();
            friendNotice(c, me, to, APPLIED);
            return obj("friendState", APPLIED);
        });
        h.put("friend_agree", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.UserRec from = other(c, "user_id");
            if (findApply(c.store, from.userId, me.userId) == null) {
                throw new BackendStandIn.Failure(NOT_FOUND, "no application from this user");
            }
            c.store.befriend(me.userId, from.userId);
            friendNotice(c, me, from, FRIEND);
            return obj("friendState", FRIEND);
        });
        // Depth friends: a friend invites (the other side's app shows the invite, friend notice 3),
        // the invited one agrees (both are then depth friends, state 4; the inviter's app is told
        // with notice 4) or refuses.
        h.put("friend_like_apply", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.UserRec to = other(c, "user_id");
            if (!c.store.areFriends(me.userId, to.userId)) throw new BackendStandIn.Failure(NOT_FOUND, "not friends");
            if (friendState(c.store, me.userId, to.userId) == DEPTH) throw new BackendStandIn.Failure(ALREADY_FRIENDS, "already depth friends");
            BackendStore.Apply a = findApply(c.store.likeApplies, me.userId, to.userId);
            if (a == null) {
                a = new BackendStore.Apply();
                a.fromId = me.userId;
                a.toId = to.userId;
                c.store.likeApplies.add(a);
            }
            a.createTime = System.currentTimeMillis();
            friendNotice(c, me, to, INVITED);
            return obj("friendState", FRIEND);
        });
        h.put("friend_like_agree", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.UserRec from = other(c, "user_id");
            BackendStore.Apply a = findApply(c.store.likeApplies, from.userId, me.userId);
            if (a == null || !c.store.areFriends(me.userId, from.userId)) throw new BackendStandIn.Failure(NOT_FOUND, "no invite from this user");
            c.store.likeApplies.removeIf(x -> (x.fromId == from.userId && x.toId == me.userId) || (x.fromId == me.userId && x.toId == from.userId));
            c.store.depthPairs.add(pair(me.userId, from.userId));
            friendNotice(c, me, from, DEPTH);
            return obj("friendState", DEPTH);
        });
        h.put("friend_like_refuse", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.UserRec from = other(c, "user_id");
            BackendStore.Apply a = findApply(c.store.likeApplies, from.userId, me.userId);
            if (a == null) throw new BackendStandIn.Failure(NOT_FOUND, "no invite from this user");
            c.store.likeApplies.remove(a);
            return obj("friendState", friendState(c.store, me.userId, from.userId));
        });
        h.put("friend_apply_list", c -> {
            BackendStore.UserRec me = c.user();
            List<Object> list = new ArrayList<>();
            for (BackendStore.Apply a : c.store.applies) {
                if (a.toId != me.userId) continue;
                Map<String, Object> f = friendInfo(c.store, me, a.fromId);
                f.put("applyMessage", a.message);
                f.put("createTime", a.createTime);
                f.put("friendState", APPLIED);
                list.add(f);
            }
            return obj("friendList", list);
        });
        h.put("friend_apply_to_list", c -> {
            BackendStore.UserRec me = c.user();
            List<Object> list = new ArrayList<>();
            for (BackendStore.Apply a : c.store.applies) {
                if (a.fromId == me.userId) list.add(obj("userId", a.toId, "createTime", a.createTime));
            }
            return obj("friendList", list);
        });
        h.put("friend_apply_num", c -> {
            // The Find tab shows totalNum - applyNum: the day's allowance less the applications sent today.
            BackendStore.UserRec me = c.user();
            int sent = 0;
            for (BackendStore.Apply a : c.store.applies) {
                if (a.fromId == me.userId && BackendStore.day(a.createTime).equals(BackendStore.today())) sent++;
            }
            return obj("applyNum", sent, "totalNum", BackendStore.APPLIES_PER_DAY);
        });
        h.put("friend_num", c -> {
            BackendStore.UserRec me = c.user();
            return obj("friendNum", friendsOf(c.store, me.userId).size(), "applyNum", incoming(c.store, me.userId));
        });
        h.put("friend_apply_clean", c -> {
            BackendStore.UserRec me = c.user();
            int from = BackendStandIn.toInt(c.required("user_id"), 0);
            c.store.applies.removeIf(a -> a.toId == me.userId && a.fromId == from);
            return obj("applyNum", incoming(c.store, me.userId));
        });
        h.put("friend_apply_clean_all", c -> {
            BackendStore.UserRec me = c.user();
            c.store.applies.removeIf(a -> a.toId == me.userId);
            return obj("applyNum", 0);
        });
        h.put("friend_all_list", c -> {
            BackendStore.UserRec me = c.user();
            long since = Long.parseLong("0" + c.str("time").replaceAll("[^0-9]", ""));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : friendsOf(c.store, me.userId).entrySet()) {
                // A time that is a moment (ms) asks for the friends made since then.
                if (since > 1000000000000L && e.getValue() < since) continue;
                list.add(friendInfo(c.store, me, e.getKey()));
            }
            return obj("friendList", list);
        });
        h.put("friend_sub", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.UserRec u = other(c, "user_id");
            if (!c.store.areFriends(me.userId, u.userId)) throw new BackendStandIn.Failure(NOT_FOUND, "not friends");
            // delete_type 1 only relieves the depth friendship; they stay friends.
            boolean depth = c.store.depthPairs.remove(pair(me.userId, u.userId));
            if ("1".equals(c.str("delete_type"))) {
                if (!depth) throw new BackendStandIn.Failure(NOT_DEPTH, "not depth friends");
                return obj("friendState", FRIEND);
            }
            c.store.unfriend(me.userId, u.userId);
            friendNotice(c, me, u, DELETED);
            return obj("friendNum", friendsOf(c.store, me.userId).size());
        });
        h.put("friend_subs", c -> {
            BackendStore.UserRec me = c.user();
            for (String id : c.any("user_ids", "user_id").split(",")) {
                int other = BackendStandIn.toInt(id, 0);
                if (c.store.areFriends(me.userId, other)) c.store.unfriend(me.userId, other);
            }
            return obj("friendNum", friendsOf(c.store, me.userId).size());
        });
        h.put("friend_sub_list", c -> {
            BackendStore.UserRec me = c.user();
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : c.store.deletedBy.getOrDefault(me.userId, new HashMap<>()).entrySet()) {
                // createTime is when the friendship was broken off, friendTime how long it had lasted.
                long lasted = c.store.friendedFor.getOrDefault(me.userId, new HashMap<>()).getOrDefault(e.getKey(), 0L);
                list.add(obj("deleteUserId", e.getKey(), "createTime", e.getValue(), "friendTime", lasted,
                        "user", userInfo(c.store, c.store.users.get(e.getKey()))));
            }
            return obj("friendList", list);
        });
        h.put("friend_delete_clean", c -> {
            BackendStore.UserRec me = c.user();
            Map<Integer, Long> notices = c.store.deletedBy.get(me.userId);
            if (notices != null) notices.remove(BackendStandIn.toInt(c.required("user_id"), 0));
            return obj("total", notices == null ? 0 : notices.size());
        });
        h.put("friend_delete_clean_all", c -> {
            c.store.deletedBy.remove(c.user().userId);
            return obj("total", 0);
        });
        h.put("friend_remarks", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.UserRec u = other(c, "user_id");
            if (!c.store.areFriends(me.userId, u.userId)) throw new BackendStandIn.Failure(NOT_FOUND, "not friends");
            c.store.remarks.computeIfAbsent(me.userId, k -> new HashMap<>()).put(u.userId, c.str("remarks"));
            return friendInfo(c.store, me, u.userId);
        });
        h.put("friend_title", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.UserRec u = other(c, "user_id");
            if (!c.store.areFriends(me.userId, u.userId)) throw new BackendStandIn.Failure(NOT_FOUND, "not friends");
            // An empty title takes the title back.
            Map<Integer, String> granted = c.store.titles.computeIfAbsent(me.userId, k -> new HashMap<>());
            if (c.str("title").isEmpty()) granted.remove(u.userId);
            else granted.put(u.userId, c.str("title"));
            // The friend's chat shows the title granted (command 10002).
            if (!c.str("title").isEmpty()) passOn(c, me, u, 10002, "title", c.str("title"));
            return friendInfo(c.store, me, u.userId);
        });
        h.put("friend_titles", c -> {
            // The titles to pick from are those granted so far; the version changes as they do.
            java.util.Set<String> all = new java.util.TreeSet<>();
            for (Map<Integer, String> granted : c.store.titles.values()) all.addAll(granted.values());
            return obj("version", all.hashCode(), "titles", new ArrayList<>(all));
        });
        h.put("friend_time", c -> {
            BackendStore.UserRec me = c.user();
            Map<String, Object> times = new java.util.LinkedHashMap<>();
            for (int id : friendsOf(c.store, me.userId).keySet()) {
                times.put(String.valueOf(id), c.store.users.get(id).lastActive);
            }
            return obj("time", System.currentTimeMillis(), "userTime", times);
        });
        h.put("friend_room_first", c -> {
            // The home's online friends block: the friends online or in a room, with the head
            // pictures of the first three.
            BackendStore.UserRec me = c.user();
            int online = 0;
            List<Object> heads = new ArrayList<>();
            for (int id : friendsOf(c.store, me.userId).keySet()) {
                BackendStore.UserRec u = c.store.users.get(id);
                if (!c.store.online(u) && u.inRoomId == 0) continue;
                online++;
                if (heads.size() < 3) heads.add(u.headPic);
            }
            return obj("onlineNum", online, "headPics", heads);
        });
        h.put("friend_list_inroom", c -> {
            BackendStore.UserRec me = c.user();
            List<Object> rooms = new ArrayList<>();
            for (int id : friendsOf(c.store, me.userId).keySet()) {
                BackendStore.RoomRec r = c.store.rooms.get(c.store.users.get(id).inRoomId);
                if (r != null) rooms.add(RoomCalls.listItem(c.store, r, me));
            }
            return rooms;
        });
        h.put("user_relation_contract_level", c -> {
            c.user();
            Map<String, Object> levels = new java.util.LinkedHashMap<>();
            for (int t = 1; t <= c.store.contractNames.length; t++) {
                List<Object> list = new ArrayList<>();
                for (int l = 0; l < c.store.contractLevelScores.length; l++) {
                    list.add(obj("contractLevel", l + 1, "contractLevelScore", c.store.contractLevelScores[l],
                            "contractName", c.store.contractNames[t - 1]));
                }
                levels.put(String.valueOf(t), list);
            }
            return obj("levelMap", levels);
        });
        h.put("user_relation_contract", c -> {
            c.user();
            return contracts(c.store, other(c, "user_id"));
        });
        h.put("user_relation_contract_position", c -> {
            // ContractPitBean: the contract positions in order, open (status 1) or locked at its worth.
            c.user();
            BackendStore.UserRec u = other(c, "user_id");
            java.util.Set<Integer> unlocked = c.store.unlockedPositions.getOrDefault(u.userId, new java.util.HashSet<>());
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < c.store.contractPositionWorth.length; i++) {
                int worth = c.store.contractPositionWorth[i];
                out.add(obj("positionId", i + 1, "positionWorth", worth, "status", worth == 0 || unlocked.contains(i + 1) ? 1 : 0));
            }
            return out;
        });
        // Unlocks a locked contract position of the profile's owner (toUserId, 0 oneself); the
        // caller pays its worth in coins (a bill of foreign type 10, 契约位购买).
        h.put("user_relation_unlock_position", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.UserRec owner = c.integer("toUserId", 0) == 0 ? me : other(c, "toUserId");
            int position = c.integer("position_id", 0);
            if (position < 1 || position > c.store.contractPositionWorth.length) throw new BackendStandIn.Failure(NOT_FOUND, "no such position");
            int worth = c.store.contractPositionWorth[position - 1];
            java.util.Set<Integer> unlocked = c.store.unlockedPositions.computeIfAbsent(owner.userId, k -> new java.util.HashSet<>());
            if (worth == 0 || unlocked.contains(position)) throw new BackendStandIn.Failure(POSITION_OPEN, "already unlocked");
            if (!c.store.changeBalance(me, BackendStore.COIN, -worth, "10", "balance", owner.userId, 0)) {
                throw new BackendStandIn.Failure(ShopCalls.BALANCE_LOW, "too few coins");
            }
            unlocked.add(position);
            return obj("positionId", position, "status", 1);
        });
        // The order the user put his contracts in (user_contract_ids); the contracts answer in it.
        h.put("user_relation_sort", c -> {
            BackendStore.UserRec me = c.user();
            List<Integer> order = new ArrayList<>();
            for (String id : c.required("user_contract_ids").split(",")) order.add(BackendStandIn.toInt(id, 0));
            c.store.contractOrder.put(me.userId, order);
            return contracts(c.store, me);
        });
        h.put("user_relation_revenue_worth_top", c -> {
            // UserWorthTopInfoBean: who sent the user the most, by the worth of the gifts received.
            c.user();
            BackendStore.UserRec u = other(c, "user_id");
            Map<Integer, Long> worth = new java.util.LinkedHashMap<>();
            for (BackendStore.Bill b : u.bills) {
                if (b.list.equals("revenue") && b.toUserId != 0) worth.merge(b.toUserId, (long) b.goodsNum, Long::sum);
            }
            List<Map.Entry<Integer, Long>> rows = new ArrayList<>(worth.entrySet());
            rows.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : rows) {
                out.add(obj("user", userInfo(c.store, c.store.users.get(e.getKey())), "worth", e.getValue()));
            }
            return out;
        });
        h.put("user_contract_un_receive", c -> {
            BackendStore.UserRec me = c.user();
            List<Object> out = new ArrayList<>();
            for (BackendStore.Contract k : c.store.contracts) {
                if (k.accepted || k.toId != me.userId) continue;
                out.add(obj("contractType", k.type, "drawKey", k.drawKey, "processResult", 0,
                        "userInfoBean", userInfo(c.store, c.store.users.get(k.fromId))));
            }
            return out;
        });
        // state 2 accepts the offer of user_id named by draw_key, 4 refuses it.
        h.put("user_relation_contract_receive", c -> {
            BackendStore.UserRec me = c.user();
            int from = other(c, "user_id").userId;
            String key = c.required("draw_key");
            for (BackendStore.Contract k : c.store.contracts) {
                if (k.accepted || k.toId != me.userId || k.fromId != from || !k.drawKey.equals(key)) continue;
                // The answer names the one who answers (userId, message_extern's n) and the one who
                // offered (toUserId, tn): an accepted contract replaces the pair's other one and is
                // told to both and their rooms' members (system message 50001), a refusal to their
                // rooms (room message 50002).
                Map<String, Object> told = obj("contractType", k.type, "userId", me.userId, "toUserId", from,
                        "message_extern", c.str("message_extern"));
                if ("2".equals(c.str("state"))) {
                    c.store.contracts.removeIf(x -> x != k && x.accepted && (x.fromId == from || x.toId == from)
                            && (x.fromId == me.userId || x.toId == me.userId));
                    k.accepted = true;
                    k.createTime = System.currentTimeMillis();
                    told.put("commandId", 50001);
                    for (int id : hearers(c.store, me.userId, from)) systemMessage(id, told);
                } else {
                    c.store.contracts.remove(k);
                    told.put("commandId", 50002);
                    for (BackendStore.RoomRec r : roomsOf(c.store, me.userId, from)) RoomCalls.sendRoomMessage(r, 0, told);
                }
                return obj("drawKey", key, "state", c.str("state"));
            }
            throw new BackendStandIn.Failure(NOT_FOUND, "no such contract offer");
        });
        h.put("user_relation_contract_remove", c -> {
            BackendStore.UserRec me = c.user();
            int mate = other(c, "user_id").userId;
            boolean removed = c.store.contracts.removeIf(k -> k.accepted
                    && ((k.fromId == me.userId && k.toId == mate) || (k.fromId == mate && k.toId == me.userId)));
            if (!removed) throw new BackendStandIn.Failure(NOT_FOUND, "no contract with this user");
            // Both hear of it (system message 50003), and their rooms (room message 50003).
            Map<String, Object> told = obj("commandId", 50003, "userId", me.userId, "toUserId", mate);
            systemMessage(me.userId, told);
            systemMessage(mate, told);
            for (BackendStore.RoomRec r : roomsOf(c.store, me.userId, mate)) RoomCalls.sendRoomMessage(r, 0, told);
            return obj("userId", mate);
        });
        // The helper's messages to the user newer than the version the app has, and the newest version.
        h.put("list_message", c -> {
            BackendStore.UserRec me = c.user();
            long version = Long.parseLong("0" + c.str("version").replaceAll("[^0-9]", ""));
            long newest = version;
            List<Object> data = new ArrayList<>();
            synchronized (c.store) {
                for (Map<String, Object> n : c.store.notices) {
                    long v = (Long) n.get("version");
                    if ((Integer) n.get("userId") != me.userId || v <= version) continue;
                    data.add(n);
                    newest = Math.max(newest, v);
                }
            }
            return obj("version", newest, "data", data);
        });
        h.put("user_message", SocialCalls::privateMessage);
        h.put("user_rollback_message", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.UserRec to = other(c, "user_id");
            String serverId = c.store.privateMessages.get(me.userId + ":" + c.required("message_id"));
            if (serverId == null) throw new BackendStandIn.Failure(NOT_FOUND, "no such message");
            // Command 4: the receiver's app marks the message of this server id as withdrawn.
            JsonObject json = new JsonObject();
            json.addProperty("commandId", 4);
            json.addProperty("userId", me.userId);
            json.addProperty("messageId", serverId);
            json.addProperty("message_extern", c.str("message_extern"));
            json.addProperty("uuid", UUID.randomUUID().toString());
            ImHub.deliver(String.valueOf(me.userId), Conversation.ConversationType.PRIVATE,
                    String.valueOf(to.userId), IM_TAG, json.toString().getBytes(StandardCharsets.UTF_8));
            return obj("messageId", serverId);
        });
        h.put("user_search", c -> {
            BackendStore.UserRec me = c.user();
            String text = c.str("content");
            int sex = c.integer("sex", 0);
            String city = c.str("city");
            int minAge = c.integer("min_age", 0);
            int maxAge = c.integer("max_age", 0);
            List<Object> all = new ArrayList<>();
            for (BackendStore.UserRec u : c.store.users.values()) {
                if (u.userId == me.userId) continue;
                if (!text.isEmpty() && !u.nickName.contains(text) && !String.valueOf(u.userId).equals(text)) continue;
                if (sex != 0 && u.sex != sex) continue;
                if (!city.isEmpty() && !city.equals(u.city)) continue;
                int age = age(u.birthday);
                if (minAge > 0 && (u.birthday == 0 || age < minAge)) continue;
                if (maxAge > 0 && u.birthday != 0 && age > maxAge) continue;
                all.add(obj("userId", u.userId, "surfing", u.userId, "nickName", u.nickName, "headPic", u.headPic,
                        "sex", u.sex, "birthday", u.birthday, "city", u.city, "userState", AccountCalls.userState(c.store, u)));
            }
            int index = c.integer("index", 0);
            return obj("list", page(all, index, c.integer("length", 20)), "index", index, "total", all.size());
        });
        h.put("home_find_cp", c -> {
            // The Find tab's cards (UserSimpleInfoBean): other users of the sex asked for. The app
            // asks again with the same sex for more, so each call goes on after the users this
            // caller was handed before, and starts over once all were handed.
            BackendStore.UserRec me = c.user();
            int sex = c.integer("sex", 0);
            List<BackendStore.UserRec> all = new ArrayList<>();
            for (BackendStore.UserRec u : c.store.users.values()) {
                if (u.userId != me.userId && (sex == 0 || u.sex == sex)) all.add(u);
            }
            int from = me.findFrom.getOrDefault(sex, 0);
            if (from >= all.size()) from = 0;
            List<Object> out = new ArrayList<>();
            for (BackendStore.UserRec u : all.subList(from, Math.min(all.size(), from + FIND_BATCH))) {
                out.add(obj("userId", u.userId, "surfing", u.userId, "nickName", u.nickName, "headPic", u.headPic,
                        "sex", u.sex, "birthday", u.birthday, "city", u.city, "userState", AccountCalls.userState(c.store, u),
                        "intro", u.userDesc, "lastActiveTime", u.lastActive));
            }
            me.findFrom.put(sex, from + out.size());
            return out;
        });
    }

    /**
     * user_message: a text, image or voice message to user_id, passed on through the IM service as
     * the app's own chat message (tag YT:IM, command 1: messageType, message, message_extern). An
     * uploaded message_file is kept here and its URL becomes the message.
     */
    private static Object privateMessage(BackendStandIn.Call c) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        BackendStore.UserRec to = other(c, "user_id");
        if (to.blacklist.contains(me.userId)) throw new BackendStandIn.Failure(BLOCKED, "blocked");
        String message = c.str("message");
        BackendStandIn.Upload file = c.files.get("message_file");
        if (file != null) message = c.store.baseUrl + "files/" + c.store.storeFile(file);
        if (message.isEmpty()) throw new BackendStandIn.Failure(FIELD_EMPTY, "message is empty");
        String serverId = c.store.newMessageId();
        if (!c.str("message_id").isEmpty()) c.store.privateMessages.put(me.userId + ":" + c.str("message_id"), serverId);
        JsonObject json = new JsonObject();
        json.addProperty("commandId", 1);
        json.addProperty("userId", me.userId);
        json.addProperty("messageId", serverId);
        json.addProperty("message_extern", c.str("message_extern"));
        json.addProperty("uuid", UUID.randomUUID().toString());
        int type = c.integer("message_type", 1);
        json.addProperty("messageType", type);
        // The receiver's app adds 1 to the sender's intimacy for each text, picture or voice line from a friend.
        if ((type == 1 || type == 3 || type == 4) && c.store.areFriends(me.userId, to.userId)) to.linesFrom.merge(me.userId, 1, Integer::sum);
        json.addProperty("message", message);
        ImHub.deliver(String.valueOf(me.userId), Conversation.ConversationType.PRIVATE,
                String.valueOf(to.userId), IM_TAG, json.toString().getBytes(StandardCharsets.UTF_8));
        return obj("messageId", serverId, "message", message, "sendTime", System.currentTimeMillis());
    }

    /**
     * A message of the app's own (tag YT:IM) from one user to another: the command, its fields, and
     * the sender as his app described him (message_extern), else as held here.
     */
    static void passOn(BackendStandIn.Call c, BackendStore.UserRec from, BackendStore.UserRec to, int commandId,
                       Object... fields) {
        String extern = c.str("message_extern").startsWith("{") ? c.str("message_extern")
                : BackendStandIn.gson().toJson(userInfo(c.store, from));
        Map<String, Object> json = obj("commandId", commandId, "userId", from.userId, "messageId", c.store.newMessageId(),
                "message_extern", extern, "uuid", UUID.randomUUID().toString());
        json.putAll(obj(fields));
        ImHub.deliver(String.valueOf(from.userId), Conversation.ConversationType.PRIVATE, String.valueOf(to.userId), IM_TAG,
                BackendStandIn.gson().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The friend notice (system message 10001) the other side's app acts on: friendState 1 an
     * application, 2 now friends, 3 a depth-friend invite, 4 now depth friends, 5 deleted; the
     * text sent with it. It names the application it answers: message_extern the one who applied
     * or invited (the sender as his app described him, else as held here) and toUserId the other
     * side, so the answer (2, 4) that reaches the applicant names him and the one who agreed.
     */
    private static void friendNotice(BackendStandIn.Call c, BackendStore.UserRec from, BackendStore.UserRec to, int state) {
        boolean answer = state == FRIEND || state == DEPTH;
        BackendStore.UserRec applicant = answer ? to : from;
        String extern = answer || c.str("message_extern").isEmpty()
                ? BackendStandIn.gson().toJson(userInfo(c.store, applicant)) : c.str("message_extern");
        JsonObject json = new JsonObject();
        json.addProperty("commandId", 10001);
        json.addProperty("friendState", state);
        json.addProperty("userId", applicant.userId);
        json.addProperty("toUserId", answer ? from.userId : to.userId);
        json.addProperty("applyMessage", c.str("message"));
        json.addProperty("message_extern", extern);
        json.addProperty("uuid", UUID.randomUUID().toString());
        ImHub.deliver("0", Conversation.ConversationType.SYSTEM, String.valueOf(to.userId), "YT:SYSTEM",
                json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A system message (its fields and a uuid) to a user, through the IM service. */
    private static void systemMessage(int userId, Map<String, Object> fields) {
        JsonObject json = BackendStandIn.gson().toJsonTree(fields).getAsJsonObject();
        json.addProperty("uuid", UUID.randomUUID().toString());
        ImHub.deliver("0", Conversation.ConversationType.SYSTEM, String.valueOf(userId), "YT:SYSTEM",
                json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The rooms the two users are in. */
    private static java.util.Set<BackendStore.RoomRec> roomsOf(BackendStore store, int a, int b) {
        java.util.Set<BackendStore.RoomRec> rooms = new java.util.LinkedHashSet<>();
        for (int id : new int[]{a, b}) {
            BackendStore.RoomRec r = store.rooms.get(store.users.get(id).inRoomId);
            if (r != null) rooms.add(r);
        }
        return rooms;
    }

    /** The two users and the members of the rooms they are in. */
    private static java.util.Set<Integer> hearers(BackendStore store, int a, int b) {
        java.util.Set<Integer> ids = new java.util.LinkedHashSet<>(List.of(a, b));
        for (BackendStore.RoomRec r : roomsOf(store, a, b)) ids.addAll(r.members);
        return ids;
    }

    /**
     * UserContractInfoBean list: the user's accepted contracts, in the order he put them in (those
     * not ordered yet after them), each with the other side, its contract gift, and its score (the
     * worth of the gifts the pair gave each other since it began) and the level that score reached.
     */
    static List<Object> contracts(BackendStore store, BackendStore.UserRec u) {
        List<BackendStore.Contract> held = new ArrayList<>();
        for (BackendStore.Contract k : store.contracts) {
            if (k.accepted && (k.fromId == u.userId || k.toId == u.userId)) held.add(k);
        }
        List<Integer> order = store.contractOrder.getOrDefault(u.userId, new ArrayList<>());
        held.sort(java.util.Comparator.comparingInt(k -> order.contains(k.id) ? order.indexOf(k.id) : order.size()));
        List<Object> out = new ArrayList<>();
        for (BackendStore.Contract k : held) {
            BackendStore.UserRec mate = store.users.get(k.fromId == u.userId ? k.toId : k.fromId);
            int score = 0;
            for (BackendStore.Bill b : store.users.get(k.fromId).bills) {
                if (b.list.equals("revenue") && b.toUserId == k.toId && b.createTime >= k.createTime) score += b.goodsNum;
            }
            for (BackendStore.Bill b : store.users.get(k.toId).bills) {
                if (b.list.equals("revenue") && b.toUserId == k.fromId && b.createTime >= k.createTime) score += b.goodsNum;
            }
            int level = 1;
            while (level < store.contractLevelScores.length && score >= store.contractLevelScores[level - 1]) level++;
            BackendStore.Goods g = store.catalog.get(store.contractGoods[k.type - 1]);
            out.add(obj("userContractId", k.id, "contractType", k.type, "contractLevel", level, "contractScore", score,
                    "createTime", k.createTime, "user", userInfo(store, mate),
                    "contractInfo", obj("goodsId", g.goodsId, "goodsType", g.goodsType, "goodsName", g.name)));
        }
        return out;
    }

    /** friend.bean.resp.FriendInfoBean for one of me's friends (or applicants). */
    private static Map<String, Object> friendInfo(BackendStore store, BackendStore.UserRec me, int userId) {
        BackendStore.UserRec u = store.users.get(userId);
        BackendStore.RoomRec r = store.rooms.get(u.inRoomId);
        Long since = friendsOf(store, me.userId).get(userId);
        // The friend rows show when the friend was last active.
        Map<String, Object> user = userInfo(store, u);
        user.put("lastActiveTime", u.lastActive);
        // Intimacy: the worth of the gifts the two gave each other (as user_relation_worth adds it up)
        // and of the goods each gave the other in the shop (as the receiver's app adds it on 30001),
        // and 1 for each chat line the friend sent me (as my app adds it).
        int[] worth = ShopCalls.relationWorth(me).getOrDefault(userId, new int[2]);
        int goods = ShopCalls.goodsGiven(me, userId) + ShopCalls.goodsGiven(u, me.userId) + me.linesFrom.getOrDefault(userId, 0);
        return obj("userId", userId, "user", user, "createTime", since == null ? 0 : since,
                "friendState", friendState(store, me.userId, userId),
                "remarks", store.remarks.getOrDefault(me.userId, new HashMap<>()).getOrDefault(userId, ""),
                "friendTitle", store.titles.getOrDefault(me.userId, new HashMap<>()).getOrDefault(userId, ""),
                "roomId", r == null ? 0 : r.roomId, "roomName", r == null ? "" : r.name,
                "roomType", r == null ? 0 : r.type, "onlineNum", r == null ? 0 : r.members.size(),
                "passwordState", r == null || r.password.isEmpty() ? 0 : 1,
                "master", r != null && r.ownerId == userId,
                "upMicro", r != null && RoomCalls.seatOf(r, userId) != null, "friendIntegral", worth[0] + worth[1] + goods);
    }

    /** friend_room_list: friends who are in a room now. */
    static Object friendsInRooms(BackendStandIn.Call c) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        List<Object> out = new ArrayList<>();
        for (int id : friendsOf(c.store, me.userId).keySet()) {
            if (c.store.users.get(id).inRoomId != 0) out.add(friendInfo(c.store, me, id));
        }
        return out;
    }

    private static Map<Integer, Long> friendsOf(BackendStore store, int userId) {
        return store.friends.getOrDefault(userId, new HashMap<>());
    }

    /** The friend state the app reads: 4 depth friends, 2 friends, 1 a applied to b, 0 neither. */
    static int friendState(BackendStore store, int a, int b) {
        if (!store.areFriends(a, b)) return findApply(store, a, b) != null ? APPLIED : 0;
        return store.depthPairs.contains(pair(a, b)) ? DEPTH : FRIEND;
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    private static int incoming(BackendStore store, int userId) {
        int n = 0;
        for (BackendStore.Apply a : store.applies) {
            if (a.toId == userId) n++;
        }
        return n;
    }

    private static BackendStore.Apply findApply(BackendStore store, int from, int to) {
        return findApply(store.applies, from, to);
    }

    private static BackendStore.Apply findApply(List<BackendStore.Apply> applies, int from, int to) {
        for (BackendStore.Apply a : applies) {
            if (a.fromId == from && a.toId == to) return a;
        }
        return null;
    }

    private static int age(long birthday) {
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(birthday);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) age--;
        return age;
    }
}
