package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.AccountCalls.NOT_FOUND;
import static backend.AccountCalls.page;
import static backend.AccountCalls.userInfo;
import static backend.BackendStandIn.FIELD_EMPTY;
import static backend.BackendStandIn.obj;

/**
 * Part of the stand-in for the app's own HTTP backend (see BackendStandIn): voice rooms. Create,
 * info, join (password, kicks), leave, keep-alive, the home and search room lists, seats (take,
 * leave, kick, lock, mute), members, admins and follows, the music playing, the applications to
 * speak, chat lines and invitations of friends; every answer from the rooms it keeps.
 */
final class RoomCalls {

    /** The user already owns a room. */
    static final int ROOM_EXISTS = 40006;
    /** Wrong room password (the app asks for it again). */
    static final int WRONG_PASSWORD = 40031;
    /** The user has no room of his own yet (the app offers to make one). */
    static final int NO_OWN_ROOM = 40004;
    /** Kicked out of this room: a join's answer, its data the time left (ms). */
    static final int KICKED = 40010;
    /** Not the room's owner or an admin. */
    static final int NO_PERMISSION = 160004;
    /** The room is banned (by a system admin): a join's answer, its data the time left (ms). */
    static final int ROOM_BANNED = 40032;
    /** The sender is banned from the room's public chat (the app says 公屏已关闭). */
    static final int CHAT_BANNED = 40042;
    /** The room's custom functions (seat names and pictures) are banned, its data the time left (ms). */
    static final int CUSTOM_BANNED = 40056;
    /** The seat is taken or locked. */
    static final int SEAT_TAKEN = 40015;
    /** microphoneState of a seat: 1 locked, 2 open, 3 muted. */
    static final int SEAT_LOCKED = 1;
    static final int SEAT_OPEN = 2;
    static final int SEAT_MUTED = 3;
    /**
     * state of room message 5 (MicOperateMessage): a user took a seat himself, was put on one by
     * the owner or an admin (his phone takes it), or left or was taken off one.
     */
    static final int SEAT_TAKEN_BY_SELF = 1;
    static final int SEAT_GIVEN = 2;
    static final int SEAT_LEFT = 4;
    /** How long a random invitation stays open at most. */
    static final long RANDOM_INVITE_MS = 60_000L;
    /** What each one in a room adds to its heat (hot). */
    static final int HOT_PER_MEMBER = 10;

    private RoomCalls() {
    }

    static void register(Map<String, BackendStandIn.Handler> h) {
        h.put("voice_add", RoomCalls::create);
        h.put("voice_match", c -> {
            // Quick match: the busiest open room of the tag (0: any) that is not the user's own
            // and has no password; the answer reaches the app as a system message (20001 matched,
            // 20002 none) with the app's action_id.
            BackendStore.UserRec me = c.user();
            int tag = BackendStandIn.toInt(c.str("tags"), 0);
            BackendStore.RoomRec best = null;
            for (BackendStore.RoomRec r : c.store.rooms.values()) {
                if (r.ownerId == me.userId || !r.password.isEmpty() || (tag != 0 && !r.tagIds.contains(tag))) continue;
                if (best == null || r.members.size() > best.members.size()) best = r;
            }
            JsonObject json = new JsonObject();
            json.addProperty("commandId", best == null ? 20002 : 20001);
            json.addProperty("roomId", best == null ? 0 : best.roomId);
            json.addProperty("roomType", best == null ? 0 : best.type);
            json.addProperty("actionId", c.str("action_id"));
            json.addProperty("uuid", java.util.UUID.randomUUID().toString());
            io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.SYSTEM,
                    String.valueOf(me.userId), "YT:SYSTEM", json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return obj("roomId", best == null ? 0 : best.roomId);
        });
        h.put("voice_match_out", c -> obj("userId", c.user().userId));
        h.put("voice_self_room", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.RoomRec r = c.store.roomOwnedBy(me.userId);
            if (r == null) throw new BackendStandIn.Failure(NO_OWN_ROOM, "no room yet");
            return roomInfo(c.store, r, me);
        });
        h.put("voice_info", c -> roomInfo(c.store, room(c), c.user()));
        h.put("voice_invitation", c -> {
            // Friends (user_ids) invited into the room: each gets the app's room invite chat
            // message (YT:IM command 100) with the room, from the user as his app described him.
            BackendStore.UserRec me = c.user();
            BackendStore.RoomRec r = room(c);
            List<Object> invited = new ArrayList<>();
            for (String id : c.required("user_ids").split(",")) {
                BackendStore.UserRec to = c.store.users.get(BackendStandIn.toInt(id, 0));
                if (to == null || !c.store.areFriends(me.userId, to.userId)) throw new BackendStandIn.Failure(NOT_FOUND, "not a friend");
                JsonObject json = new JsonObject();
                json.addProperty("commandId", 100);
                json.addProperty("userId", me.userId);
                json.addProperty("messageId", c.store.newMessageId());
                json.addProperty("message_extern", c.str("message_extern"));
                json.addProperty("uuid", java.util.UUID.randomUUID().toString());
                json.addProperty("room", BackendStandIn.gson().toJson(roomInfo(c.store, r, to)));
                io.rong.imlib.ImHub.deliver(String.valueOf(me.userId), io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                        String.valueOf(to.userId), SocialCalls.IM_TAG, json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                invited.add(to.userId);
            }
            return obj("userIds", invited);
        });
        h.put("voice_random_invitation", c -> {
            // The owner's 随机邀请 goes to every online user in no room: system message 101 with
            // the room (a JSON string, as RoomMessage2 reads it). It stays open until each has
            // answered, for a minute at most.
            BackendStore.RoomRec r = ownRoom(c);
            r.invitedAt = System.currentTimeMillis();
            r.invitees.clear();
            for (BackendStore.UserRec u : c.store.users.values()) {
                if (u.userId == r.ownerId || u.inRoomId != 0 || !c.store.online(u)) continue;
                r.invitees.put(u.userId, -1);
                JsonObject json = new JsonObject();
                json.addProperty("commandId", 101);
                json.addProperty("room", BackendStandIn.gson().toJson(roomInfo(c.store, r, u)));
                json.addProperty("uuid", java.util.UUID.randomUUID().toString());
                io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.SYSTEM,
                        String.valueOf(u.userId), "YT:SYSTEM", json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            return obj("roomId", r.roomId, "invited", r.invitees.size());
        });
        // 1 while the room's random invitation is open (the owner's pill reads 邀请中…), else 0.
        h.put("voice_random_button", c -> {
            BackendStore.RoomRec r = ownRoom(c);
            boolean open = System.currentTimeMillis() - r.invitedAt < RANDOM_INVITE_MS && r.invitees.containsValue(-1);
            return open ? 1 : 0;
        });
        h.put("voice_random_invitation_result", c -> {
            // An invitee's answer (bind_type 1 同意, 0 取消); the app sends the room id as user_id.
            BackendStore.UserRec me = c.user();
            BackendStore.RoomRec r = c.store.rooms.get(c.integer("user_id", 0));
            if (r == null || !r.invitees.containsKey(me.userId)) throw new BackendStandIn.Failure(NOT_FOUND, "not invited");
            r.invitees.put(me.userId, c.integer("bind_type", 0));
            return obj("roomId", r.roomId, "answer", r.invitees.get(me.userId));
        });
        h.put("voice_paly_list", c -> {
            // The 玩法 page's presets: the plays of the room's type (RoomPlayInfo).
            c.user();
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, String> e : c.store.roomPlays.getOrDefault(room(c).type, Map.of()).entrySet()) {
                out.add(obj("playName", e.getKey(), "playDesc", e.getValue()));
            }
            return out;
        });
        h.put("voice_message", c -> {
            // A chat line in the room (message_type 1 text, 2 an emoji by its id in content, 3 a
            // picture sent as a file) goes to the others in the room through the IM chat room as
            // room message 3, with the sender as his app described him; his app shows its own copy.
            // A sender banned from the chat is refused.
            BackendStore.UserRec me = c.user();
            BackendStore.RoomRec r = room(c);
            if (!r.members.contains(me.userId)) throw new BackendStandIn.Failure(NOT_FOUND, "not in this room");
            if (banUntil(c.store, r, me.userId) > 0) {
                throw new BackendStandIn.Failure(CHAT_BANNED, "banned from the public chat");
            }
            String content = c.files.isEmpty() ? c.str("content") : c.store.storeFile(c.files.values().iterator().next());
            JsonObject json = new JsonObject();
            json.addProperty("commandId", 3);
            json.addProperty("roomId", r.roomId);
            json.addProperty("userId", me.userId);
            json.addProperty("toUserId", c.integer("user_id", 0));
            json.addProperty("messageType", c.integer("message_type", 1));
            json.addProperty("message", content);
            json.addProperty("message_extern", c.str("message_extern"));
            json.addProperty("uuid", java.util.UUID.randomUUID().toString());
            io.rong.imlib.ImHub.deliver(String.valueOf(me.userId), io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
                    String.valueOf(r.roomId), "YT:ROOM", json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // An emoji's answer is the index of the result it landed on (1 on); the faces served
            // here have no result pictures, so 0.
            if (c.integer("message_type", 1) == 2) return "0";
            return content;
        });
        h.put("voice_join", RoomCalls::join);
        h.put("voice_out", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.RoomRec r = room(c);
            if (me.inRoomId == r.roomId) {
                c.store.leaveRoom(me);
                // The others in the room hear of it (and free his seat) through room message 2.
                sendRoomMessage(r, me.userId, obj("commandId", 2, "userId", me.userId,
                        "message_extern", c.str("message_extern")));
            }
            return obj("roomId", r.roomId, "onlineNum", r.members.size());
        });
        h.put("voice_keep", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.RoomRec r = room(c);
            if (!r.members.contains(me.userId)) throw new BackendStandIn.Failure(NOT_FOUND, "not in this room");
            // A banned room's keep-alive is refused too: the app leaves it (RoomController).
            if (r.bannedUntil > System.currentTimeMillis()) {
                throw new BackendStandIn.Failure(ROOM_BANNED, "room banned", r.bannedUntil - System.currentTimeMillis());
            }
            // Occupied seats only: seat index to the user on it.
            Map<String, Object> mics = new java.util.LinkedHashMap<>();
            for (BackendStore.Seat s : r.seats) {
                if (s.userId != 0) mics.put(String.valueOf(s.index), s.userId);
            }
            BackendStore.Seat mine = seatOf(r, me.userId);
            return obj("online", String.valueOf(r.members.size()), "microphones", mics,
                    "microphoneState", mine == null ? 0 : seatState(mine), "displayStatusStr", displayStatusStr(r), "organType", 3);
        });
        h.put("microphone_link_recommend", RoomCalls::list);
        h.put("voice_recommend_admin", RoomCalls::list);
        h.put("voice_search", RoomCalls::list);
        h.put("voice_search_recommend", c -> {
            BackendStore.UserRec me = c.user();
            List<Object> out = new ArrayList<>();
            for (BackendStore.RoomRec r : sorted(c.store)) {
                if (out.size() == 10) break;
                out.add(listItem(c.store, r, me));
            }
            return out;
        });
        h.put("voice_search_host", c -> new ArrayList<Object>(c.store.roomTags.values()));
        h.put("voice_microphone_list", c -> {
            c.user();
            BackendStore.RoomRec r = room(c);
            List<Object> out = new ArrayList<>();
            for (BackendStore.Seat s : r.seats) {
                out.add(obj("microphoneIndex", s.index, "microphoneState", seatState(s), "displayStatus", s.display,
                        "userInfo", userInfo(c.store, c.store.users.get(s.userId)),
                        "fireNum", s.fire, "giftNum", giftsOnSeat(r, s), "time", 0));
            }
            return out;
        });
        h.put("voice_user_list", c -> {
            c.user();
            BackendStore.RoomRec r = room(c);
            List<Object> all = new ArrayList<>();
            for (int id : r.members) all.add(member(c.store, r, id));
            return obj("list", page(all, c.integer("index", 0), c.integer("length", 20)));
        });
        h.put("voice_user", c -> {
            c.user();
            BackendStore.RoomRec r = null;
            for (String a : c.args) {
                r = c.store.rooms.get(BackendStandIn.toInt(a, 0));
                if (r != null) break;
            }
            if (r == null) throw new BackendStandIn.Failure(NOT_FOUND, "no such room");
            int userId = c.arg(c.args.size() - 1, 0);
            if (!c.store.users.containsKey(userId)) throw new BackendStandIn.Failure(NOT_FOUND, "no such user");
            return member(c.store, r, userId);
        });
        h.put("voice_user_admin_list", c -> admins(c));
        h.put("voice_system_admin_list", c -> admins(c));
        h.put("voice_admin_add", c -> {
            BackendStore.RoomRec r = ownRoom(c);
            BackendStore.UserRec u = AccountCalls.other(c, "user_id");
            r.admins.add(u.userId);
            // The room hears of it through room message 6: who set whom, and the new admin as the
            // owner's app described him.
            sendRoomMessage(r, c.user().userId, obj("commandId", 6, "userId", c.user().userId, "toUserId", u.userId,
                    "admin", true, "message_extern", externOf(c, u)));
            return obj("adminCount", r.admins.size());
        });
        h.put("voice_admin_sub", c -> {
            BackendStore.RoomRec r = ownRoom(c);
            BackendStore.UserRec u = AccountCalls.other(c, "user_id");
            r.admins.remove(u.userId);
            sendRoomMessage(r, c.user().userId, obj("commandId", 6, "userId", c.user().userId, "toUserId", u.userId,
                    "admin", false, "message_extern", externOf(c, u)));
            return obj("adminCount", r.admins.size());
        });
        h.put("voice_kick", c -> {
            BackendStore.RoomRec r = managedRoom(c);
            BackendStore.UserRec u = AccountCalls.other(c, "user_id");
            if (u.userId == r.ownerId) throw new BackendStandIn.Failure(NO_PERMISSION, "owner can't be kicked");
            // time: how long (ms) he is kept out; 0 (kicked and black-listed) for good.
            long ms = c.integer("time", 60 * 60 * 1000);
            r.kicked.put(u.userId, ms == 0 ? Long.MAX_VALUE : System.currentTimeMillis() + ms);
            if (u.inRoomId == r.roomId) c.store.leaveRoom(u);
            // The room (he too) hears of it through room message 7, operateType 1: who kicked whom,
            // for how long, and the users as the kicking app described them.
            sendRoomMessage(r, c.user().userId, obj("commandId", 7, "operateType", 1, "userId", c.user().userId,
                    "toUserId", u.userId, "time", ms == 0 ? Long.MAX_VALUE : ms, "message_extern", c.str("message_extern")));
            return obj("onlineNum", r.members.size());
        });
        h.put("voice_unkick", c -> {
            BackendStore.RoomRec r = managedRoom(c);
            for (String id : c.any("user_ids", "user_id").split(",")) r.kicked.remove(BackendStandIn.toInt(id, 0));
            return obj("kicked", r.kicked.size());
        });
        h.put("voice_message_ban", c -> {
            BackendStore.RoomRec r = managedRoom(c);
            // time: how long (minutes) he is kept quiet; 0 (the card's 禁言) till it is lifted.
            long minutes = c.integer("time", 10);
            long until = minutes == 0 ? Long.MAX_VALUE : c.store.now() + minutes * 60 * 1000L;
            BackendStore.UserRec u = AccountCalls.other(c, "user_id");
            r.muted.put(u.userId, until);
            sendChatBan(c, r, u.userId, until);
            return obj("messageBanTime", until);
        });
        h.put("voice_message_unban", c -> {
            BackendStore.RoomRec r = managedRoom(c);
            for (String id : c.any("user_ids", "user_id").split(",")) {
                if (r.muted.remove(BackendStandIn.toInt(id, 0)) != null) sendChatBan(c, r, BackendStandIn.toInt(id, 0), 0);
            }
            return obj("muted", r.muted.size());
        });
        h.put("voice_microphone_invite", c -> {
            // The owner or an admin invites a user in the room to a seat (0: any free one): the
            // invited user's app hears it through room message 17 (the seat, and him as the
            // inviting app described him) and takes the seat itself if he accepts.
            BackendStore.RoomRec r = managedRoom(c);
            BackendStore.UserRec u = AccountCalls.other(c, "user_id");
            if (!r.members.contains(u.userId)) throw new BackendStandIn.Failure(NOT_FOUND, "not in this room");
            int index = c.integer("microphone_index", 0);
            if (index != 0) seat(r, index);
            sendRoomMessage(r, c.user().userId, obj("commandId", 17, "userId", c.user().userId,
                    "microphoneIndex", index, "message_extern", c.str("message_extern")));
            return obj("microphoneIndex", index);
        });
        h.put("voice_microphone_invite_refuse", c -> {
            // The invited user refuses: the owner's app hears it through room message 18.
            BackendStore.UserRec me = c.user();
            BackendStore.RoomRec r = room(c);
            sendRoomMessage(r, me.userId, obj("commandId", 18, "userId", me.userId,
                    "message_extern", c.str("message_extern")));
            return obj("roomId", r.roomId);
        });
        h.put("voice_microphone_up_with_gift", c -> {
            // Read as a map: the seat taken (microPhoneIndex) and the gifts it holds (giftNum).
            takeSeat(c);
            BackendStore.RoomRec r = room(c);
            BackendStore.Seat s = seatOf(r, c.user().userId);
            return obj("microPhoneIndex", s.index, "giftNum", giftsOnSeat(r, s));
        });
        h.put("voice_microphone_down", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.RoomRec r = room(c);
            BackendStore.Seat s = seatOf(r, me.userId);
            if (s == null) throw new BackendStandIn.Failure(NOT_FOUND, "not on a seat");
            s.userId = 0;
            sendSeatChange(r, me.userId, me.userId, s.index, SEAT_LEFT, 0, "");
            return obj("microphoneIndex", s.index);
        });
        h.put("voice_microphone_kick", c -> {
            BackendStore.RoomRec r = managedRoom(c);
            int userId = AccountCalls.other(c, "user_id").userId;
            BackendStore.Seat s = seatOf(r, userId);
            if (s == null) throw new BackendStandIn.Failure(NOT_FOUND, "not on a seat");
            s.userId = 0;
            sendSeatChange(r, c.user().userId, userId, s.index, SEAT_LEFT, 0, "");
            return obj("microphoneIndex", s.index);
        });
        h.put("voice_microphone_lock", c -> seatFlag(c, true, null));
        h.put("voice_microphone_unlock", c -> seatFlag(c, false, null));
        h.put("voice_microphone_voice_ban", c -> seatFlag(c, null, true));
        h.put("voice_microphone_voice_unban", c -> seatFlag(c, null, false));
        h.put("voice_microphone_name", c -> {
            BackendStore.RoomRec r = customRoom(c);
            BackendStore.Seat s = seat(r, c.integer("microphone_index", Integer.MIN_VALUE));
            s.name = c.str("microphone_name");
            sendSeatNames(r, s.index);
            return obj("microphoneIndex", s.index, "microphoneName", s.name);
        });
        h.put("voice_microphone_pic", c -> {
            // A seat background (index 0: every seat). An upload waits for review (BackendStore
            // .passPictures puts it on the seats) and a call without a file resets it.
            BackendStore.RoomRec r = customRoom(c);
            int index = c.integer("microphone_index", Integer.MIN_VALUE);
            if (index != 0) seat(r, index);
            String pending = c.files.containsKey("microphone_pic") ? c.store.storeFile(c.files.get("microphone_pic")) : "";
            for (BackendStore.Seat s : r.seats) {
                if (index != 0 && s.index != index) continue;
                s.picPending = pending;
                if (pending.isEmpty()) s.pic = "";
            }
            if (!c.files.containsKey("microphone_pic")) sendSeatNames(r, index);
            return obj("microphoneIndex", index, "inReview", c.files.containsKey("microphone_pic"));
        });
        h.put("voice_microphone_clean_fire", c -> cleanSeats(c, true));
        h.put("voice_microphone_clean_gift", c -> cleanSeats(c, false));
        h.put("voice_microphone_display_status", c -> {
            // 隐藏麦位: display_status_str holds each seat's displayStatus (1 shown, 2 hidden) in
            // seat order; the room hears it through room message 23 (statusStr).
            BackendStore.RoomRec r = managedRoom(c);
            String str = c.required("display_status_str");
            if (!str.matches("[12]{" + r.seats.size() + "}")) throw new BackendStandIn.Failure(FIELD_EMPTY, "one status a seat");
            for (int i = 0; i < r.seats.size(); i++) r.seats.get(i).display = str.charAt(i) - '0';
            sendRoomMessage(r, c.user().userId, obj("commandId", 23, "userId", c.user().userId, "statusStr", str,
                    "message_extern", c.str("message_extern")));
            return obj("displayStatusStr", displayStatusStr(r));
        });
        h.put("red_goods", c -> obj("redGoodsInfoBeanList", List.of(obj("goodsId", c.store.redGoodsId))));
        h.put("red_room_list", c -> {
            // The room's packets not yet shared out; time is how long each still waits to open.
            c.user();
            int roomId = c.integer("room_id", 0);
            List<Object> out = new ArrayList<>();
            for (BackendStore.RedPacket p : c.store.redPackets.values()) {
                if (p.roomId == roomId && p.takenBy.size() < p.shares) out.add(redInfo(c.store, p));
            }
            return out;
        });
        h.put("red_user_list", c -> {
            // Who opened the packet and what each got (RoomSkyLuckBean), in the order they opened it.
            c.user();
            BackendStore.RedPacket p = c.store.redPackets.get(c.required("red_id"));
            if (p == null) throw new BackendStandIn.Failure(RED_GONE, "no such red packet");
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : p.takenBy.entrySet()) {
                out.add(obj("user", userInfo(c.store, c.store.users.get(e.getKey())), "balance", e.getValue()));
            }
            return out;
        });
        h.put("red_time", c -> {
            // How long (ms) the packet still waits to open.
            c.user();
            BackendStore.RedPacket p = c.store.redPackets.get(c.required("red_id"));
            if (p == null) throw new BackendStandIn.Failure(RED_GONE, "no such red packet");
            return (int) Math.max(0, p.openAt - System.currentTimeMillis());
        });
        h.put("red_open", c -> {
            // One share of what is left (the last share takes the rest), once the wait is over.
            BackendStore.UserRec me = c.user();
            BackendStore.RedPacket p = c.store.redPackets.get(c.required("red_id"));
            if (p == null) throw new BackendStandIn.Failure(RED_GONE, "no such red packet");
            if (System.currentTimeMillis() < p.openAt) throw new BackendStandIn.Failure(RED_RETRY, "not open yet");
            if (p.takenBy.containsKey(me.userId)) throw new BackendStandIn.Failure(RED_TAKEN, "already taken");
            if (p.takenBy.size() >= p.shares) throw new BackendStandIn.Failure(RED_EMPTY, "all taken");
            int left = p.coins;
            for (int got : p.takenBy.values()) left -= got;
            int share = left / (p.shares - p.takenBy.size());
            if (p.takenBy.size() == p.shares - 1) share = left;
            p.takenBy.put(me.userId, share);
            c.store.changeBalance(me, BackendStore.COIN, share, "113", "balance", p.senderId, 0);
            me.bills.get(0).extend = "{}"; // a plain sky red packet: no state or level of its own
            balanceChanged(me.userId);
            if (p.takenBy.size() == p.shares) redResult(c.store, p);
            return share;
        });
        h.put("voice_follow", c -> follow(c, true));
        h.put("voice_unfollow", c -> follow(c, false));
        h.put("voice_follow_list", c -> {
            BackendStore.UserRec me = c.user();
            List<Object> rooms = new ArrayList<>();
            for (BackendStore.RoomRec r : sorted(c.store)) {
                if (r.followers.contains(me.userId)) rooms.add(listItem(c.store, r, me));
            }
            return obj("follow", rooms);
        });
        h.put("voice_view_history", c -> {
            BackendStore.UserRec me = c.user();
            List<Object> rooms = new ArrayList<>();
            for (int id : c.store.visited.getOrDefault(me.userId, new ArrayList<>())) {
                rooms.add(listItem(c.store, c.store.rooms.get(id), me));
            }
            return rooms;
        });
        h.put("voice_admin_update", c -> {
            BackendStore.RoomRec r = managedRoom(c);
            if (!c.str("room_attr").isEmpty()) applyAttrs(r, c.str("room_attr"));
            if (!c.str("tags").isEmpty()) setTags(r, c.str("tags"));
            if (!c.str("room_attr").isEmpty()) sendAttrs(c, r, json(c.str("room_attr")));
            return roomInfo(c.store, r, c.user());
        });
        h.put("voice_update_background", c -> {
            BackendStore.RoomRec r = managedRoom(c);
            if (c.files.isEmpty()) throw new BackendStandIn.Failure(FIELD_EMPTY, "no file");
            r.background = c.store.storeFile(c.files.values().iterator().next());
            return r.background;
        });
        h.put("cache_voice_user_info", c -> {
            BackendStore.UserRec u = c.store.users.get(c.arg(0, 0));
            if (u == null) throw new BackendStandIn.Failure(NOT_FOUND, "no such user");
            BackendStore.RoomRec r = c.store.rooms.get(u.inRoomId);
            return obj("roomId", u.inRoomId, "roomState", r == null || r.password.isEmpty() ? 0 : 1);
        });
        h.put("friend_room_list", c -> SocialCalls.friendsInRooms(c));
        h.put("voice_consume_rank", c -> {
            c.user();
            BackendStore.RoomRec r = room(c);
            // rank_type 1-4 is the panel's day, week, month or total tab, each a ranking by the
            // gifts sent in this room (RankingListFragment) today, this week (from Monday), this
            // month or ever.
            int rankType = c.integer("rank_type", 4);
            java.time.LocalDate today = java.time.LocalDate.parse(BackendStore.today());
            Map<Integer, Integer> bySender = new java.util.LinkedHashMap<>();
            for (BackendStore.Send s : r.sends) {
                java.time.LocalDate day = java.time.LocalDate.parse(s.day);
                if (rankType == 1 && !day.equals(today)
                        || rankType == 2 && !day.with(java.time.DayOfWeek.MONDAY).equals(today.with(java.time.DayOfWeek.MONDAY))
                        || rankType == 3 && !day.withDayOfMonth(1).equals(today.withDayOfMonth(1))) continue;
                bySender.merge(s.userId, s.worth, Integer::sum);
            }
            List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(bySender.entrySet());
            entries.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : entries) {
                out.add(obj("user", userInfo(c.store, c.store.users.get(e.getKey())), "rankVal", e.getValue()));
            }
            return out;
        });
        h.put("voice_user_ban_list", c -> usersOfRoom(c, room(c).muted));
        h.put("voice_user_black_list2", c -> usersOfRoom(c, room(c).kicked));
        h.put("voice_background_choice", c -> {
            // One of the backgrounds of the resource "background", by its id; the room shows its picture.
            BackendStore.RoomRec r = managedRoom(c);
            String id = c.required("room_back_id");
            if (!c.store.roomBackgrounds.containsKey(id)) throw new BackendStandIn.Failure(NOT_FOUND, "no such background");
            r.background = AccountCalls.roomBackgroundPic(id);
            JsonObject attr = new JsonObject();
            attr.addProperty("50", r.background);
            sendAttrs(c, r, attr);
            return obj("roomBackground", r.background);
        });
        h.put("voice_music", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.RoomRec r = room(c);
            if (!r.members.contains(me.userId)) throw new BackendStandIn.Failure(NOT_FOUND, "not in this room");
            int music = c.integer("music_id", 0);
            // The app's own play calls send music_id 0, the song in message_extern, which a guest
            // who enters later reads back (roomInfo's musicExtern).
            if (music <= 0 && c.str("message_extern").isEmpty()) throw new BackendStandIn.Failure(FIELD_EMPTY, "music_id is empty");
            r.musicId = music;
            r.musicUserId = me.userId;
            r.musicExtern = c.str("message_extern");
            // The others hear the song now playing through room message 14, as the app described it.
            sendRoomMessage(r, me.userId, obj("commandId", 14, "userId", me.userId, "message_extern", c.str("message_extern")));
            return obj("musicId", r.musicId, "userId", r.musicUserId);
        });
        h.put("voice_music_stop", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.RoomRec r = room(c);
            boolean staff = me.userId == r.ownerId || r.admins.contains(me.userId);
            if (r.musicUserId != 0 && r.musicUserId != me.userId && !staff) {
                throw new BackendStandIn.Failure(NO_PERMISSION, "someone else's music");
            }
            // Someone else's music stopped by the owner or an admin: room message 20 stops it.
            if (r.musicUserId != 0 && r.musicUserId != me.userId) sendRoomMessage(r, me.userId, obj("commandId", 20, "userId", me.userId));
            r.musicId = 0;
            r.musicUserId = 0;
            r.musicExtern = "";
            return obj("musicId", 0);
        });
        // Topics: room_type carries the room's type in these calls, talk_id the topic. A topic
        // picked while the card is on waits (apply) until the owner makes it current (select).
        h.put("voice_talk_apply", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.RoomRec r = c.store.rooms.get(c.integer("room_id", 0));
            if (r == null) throw new BackendStandIn.Failure(NOT_FOUND, "no such room");
            if (!r.members.contains(me.userId)) throw new BackendStandIn.Failure(NOT_FOUND, "not in this room");
            BackendStore.Talk t = new BackendStore.Talk();
            t.talkId = t.toUserId = c.integer("talk_id", 0);
            t.userId = me.userId;
            t.position = c.integer("room_type", 0);
            t.extern = c.str("message_extern");
            t.applyTime = System.currentTimeMillis();
            r.talks.add(t);
            // The room hears of the topic applied to through room message 15: its id and words.
            sendRoomMessage(r, me.userId, obj("commandId", 15, "id", t.toUserId, "talkName", topicName(c.store, t.toUserId),
                    "message_extern", externOf(c, me)));
            return obj("talkId", t.talkId);
        });
        h.put("voice_talk_select", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.RoomRec r = c.store.rooms.get(c.integer("room_id", 0));
            if (r == null) throw new BackendStandIn.Failure(NOT_FOUND, "no such room");
            if (r.ownerId != me.userId && !r.admins.contains(me.userId)) {
                throw new BackendStandIn.Failure(NO_PERMISSION, "not the owner or an admin");
            }
            int id = c.integer("talk_id", 0);
            for (BackendStore.Talk t : r.talks) {
                if (t.talkId != id || t.selectTime != 0) continue;
                t.selectTime = System.currentTimeMillis();
                t.position = c.integer("room_type", t.position);
                sendTopicSwitched(c, r, id, t.toUserId);
                return obj("talkId", t.talkId, "selectTime", t.selectTime);
            }
            // No such waiting pick: the owner sets the topic at once, as the app does when it
            // turns the card on.
            BackendStore.Talk t = new BackendStore.Talk();
            t.talkId = id;
            t.userId = me.userId;
            t.position = c.integer("room_type", 0);
            t.toUserId = id;
            t.extern = c.str("message_extern");
            t.applyTime = t.selectTime = System.currentTimeMillis();
            r.talks.add(t);
            sendTopicSwitched(c, r, id, id);
            return obj("talkId", t.talkId, "selectTime", t.selectTime);
        });
        h.put("voice_select_talk_list", c -> {
            c.user();
            BackendStore.RoomRec r = c.store.rooms.get(c.integer("room_id", 0));
            if (r == null) throw new BackendStandIn.Failure(NOT_FOUND, "no such room");
            int position = c.integer("room_type", 0);
            List<Object> out = new ArrayList<>();
            for (BackendStore.Talk t : r.talks) {
                if (t.selectTime == 0 && t.position == position) {
                    out.add(obj("talkId", t.talkId, "selectTime", t.applyTime, "talkExtern", t.extern));
                }
            }
            return out;
        });
        // A system admin's acts on a room (by room_id, or by its owner's user_id): the resets put
        // back what a new room has (its name the room's number, as an account's is the user's);
        // the bans and the lowered credit level last ban_time (time) minutes.
        h.put("revoke_reset_voice_back", c -> {
            BackendStore.RoomRec r = moderatedRoom(c);
            r.background = "";
            sendReset(c, r, "50", r.background);
            return obj("roomId", r.roomId, "roomBackground", r.background);
        });
        h.put("revoke_reset_room_name", c -> {
            BackendStore.RoomRec r = moderatedRoom(c);
            r.name = "房间" + r.roomId;
            sendReset(c, r, "1", r.name);
            return obj("roomId", r.roomId, "roomName", r.name);
        });
        h.put("revoke_clean_microphone_name", c -> {
            BackendStore.RoomRec r = moderatedRoom(c);
            for (BackendStore.Seat s : r.seats) s.name = "";
            sendSeatNames(r, 0);
            return obj("roomId", r.roomId);
        });
        h.put("revoke_clean_microphone_pic", c -> {
            BackendStore.RoomRec r = moderatedRoom(c);
            for (BackendStore.Seat s : r.seats) s.pic = "";
            sendSeatNames(r, 0);
            return obj("roomId", r.roomId);
        });
        h.put("revoke_disable_microphone", c -> {
            BackendStore.RoomRec r = moderatedRoom(c);
            r.customBannedUntil = System.currentTimeMillis() + c.integer("time", 0) * 60_000L;
            return obj("roomId", r.roomId, "banTime", r.customBannedUntil);
        });
        h.put("revoke_prohibit_room", c -> {
            BackendStore.RoomRec r = moderatedRoom(c);
            r.bannedUntil = System.currentTimeMillis() + c.integer("ban_time", 0) * 60_000L;
            return obj("roomId", r.roomId, "banTime", r.bannedUntil);
        });
        h.put("revoke_update_room_credit_level", c -> {
            BackendStore.RoomRec r = moderatedRoom(c);
            long now = System.currentTimeMillis();
            r.creditLevel = (r.creditLowUntil > now ? r.creditLevel : 0) - 1;
            r.creditLowUntil = now + c.integer("ban_time", 0) * 60_000L;
            return obj("roomId", r.roomId, "creditLevel", r.creditLevel);
        });
        h.put("revoke_room_warning_message", c -> {
            // The owner's app shows the warning over the room (room message 27, RoomNoticeMessage)
            // for its seconds; it goes to him alone.
            BackendStore.RoomRec r = moderatedRoom(c);
            JsonObject json = new JsonObject();
            json.addProperty("commandId", 27);
            json.addProperty("roomId", r.roomId);
            json.addProperty("seconds", 5);
            json.addProperty("messageType", c.integer("message_type", 1));
            json.addProperty("message", "你的房间存在违规内容，请立即整改");
            json.addProperty("uuid", java.util.UUID.randomUUID().toString());
            io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.SYSTEM,
                    String.valueOf(r.ownerId), "YT:ROOM", json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return obj("roomId", r.roomId);
        });
    }

    // ---- rooms ----

    private static Object create(BackendStandIn.Call c) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        if (c.store.roomOwnedBy(me.userId) != null) throw new BackendStandIn.Failure(ROOM_EXISTS, "already owns a room");
        JsonObject attr = json(c.required("room_attr"));
        String name = attr.has("1") ? attr.get("1").getAsString().trim() : "";
        if (name.isEmpty()) throw new BackendStandIn.Failure(FIELD_EMPTY, "room name is empty");
        int type = attr.has("2") ? BackendStandIn.toInt(attr.get("2").getAsString(), 1) : 1;
        BackendStore.RoomRec r = c.store.createRoom(me, name, type);
        applyAttrs(r, c.str("room_attr"));
        if (!c.str("tags").isEmpty()) setTags(r, c.str("tags"));
        return roomInfo(c.store, r, me);
    }

    private static Object join(BackendStandIn.Call c) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        BackendStore.RoomRec r = room(c);
        Long until = r.kicked.get(me.userId);
        if (until != null && until > System.currentTimeMillis()) {
            throw new BackendStandIn.Failure(KICKED, "kicked out of this room", until - System.currentTimeMillis());
        }
        if (r.bannedUntil > System.currentTimeMillis()) {
            throw new BackendStandIn.Failure(ROOM_BANNED, "room banned", r.bannedUntil - System.currentTimeMillis());
        }
        boolean staff = me.userId == r.ownerId || r.admins.contains(me.userId);
        if (!r.password.isEmpty() && !staff && !r.members.contains(me.userId)
                && !r.password.equals(c.str("password"))) {
            throw new BackendStandIn.Failure(WRONG_PASSWORD, "wrong room password");
        }
        if (me.inRoomId != r.roomId) c.store.leaveRoom(me);
        if (me.inRoomId != r.roomId) me.inRoomSince = c.store.now();
        me.inRoomId = r.roomId;
        r.members.add(me.userId);
        List<Integer> visited = c.store.visited.computeIfAbsent(me.userId, k -> new ArrayList<>());
        boolean first = !visited.remove((Integer) r.roomId);
        visited.add(0, r.roomId);
        if (me.userId == r.ownerId && seatOf(r, me.userId) == null && r.seats.get(0).userId == 0) {
            r.seats.get(0).userId = me.userId;
        }
        // The others in the room hear of the entry through the IM chat room: room message 1 with
        // the user as his app described him (or, joined without it, as this server holds him), and
        // whether it is his first entry into this room.
        String extern = c.str("message_extern");
        JsonObject entry = new JsonObject();
        entry.addProperty("commandId", 1);
        entry.addProperty("roomId", r.roomId);
        entry.addProperty("userId", me.userId);
        entry.addProperty("first", first);
        entry.addProperty("message_extern", extern.isEmpty() ? BackendStandIn.gson().toJson(userInfo(c.store, me)) : extern);
        entry.addProperty("uuid", java.util.UUID.randomUUID().toString());
        io.rong.imlib.ImHub.deliver(String.valueOf(me.userId), io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
                String.valueOf(r.roomId), "YT:ROOM", entry.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        c.store.taskDone(me, "join_room");
        // Also read as JoinVoiceBean: organType 3 is the one voice engine the app has (ZEGO).
        Map<String, Object> joined = roomInfo(c.store, r, me);
        joined.put("organType", 3);
        return joined;
    }

    /** The room lists: every room, busiest and then newest first, by tag, name or id, one page. */
    private static Object list(BackendStandIn.Call c) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        String tag = c.any("tag_id", "tags");
        String text = c.str("content");
        // The home list (RoomListView) sends the owner's sex (0 any, 1 men, 2 women) and its tab's
        // type: 0 the unfiltered list (the one that shows the banner), another the rooms of that type.
        int sex = c.integer("sex", 0);
        int type = c.integer("type", 0);
        List<Object> all = new ArrayList<>();
        for (BackendStore.RoomRec r : sorted(c.store)) {
            if (!tag.isEmpty() && !tag.equals("0") && !r.tagIds.contains(BackendStandIn.toInt(tag, -1))) continue;
            if (!text.isEmpty() && !r.name.contains(text) && !String.valueOf(r.roomId).equals(text)) continue;
            if (sex != 0 && c.store.users.get(r.ownerId).sex != sex || type != 0 && r.type != type) continue;
            all.add(listItem(c.store, r, me));
        }
        int index = c.integer("index", 0);
        int length = c.integer("length", 20);
        // The home lists send the page's number (0, 1, 2...) as index; the search its offset.
        int from = c.key.equals("voice_search") ? index : index * length;
        return obj("index", index, "total", all.size(), "list", page(all, from, length));
    }

    static List<BackendStore.RoomRec> sorted(BackendStore store) {
        List<BackendStore.RoomRec> rooms = new ArrayList<>(store.rooms.values());
        rooms.sort(Comparator.comparingInt((BackendStore.RoomRec r) -> -r.members.size())
                .thenComparingLong(r -> -r.createTime));
        return rooms;
    }

    /**
     * The room a call names: by the id in the URL path, else by room_id (or, where the app sends
     * them the other way round, room_type).
     */
    static BackendStore.RoomRec room(BackendStandIn.Call c) throws BackendStandIn.Failure {
        List<String> ids = new ArrayList<>(c.args);
        ids.add(c.str("room_id"));
        ids.add(c.str("room_type"));
        for (String id : ids) {
            BackendStore.RoomRec r = c.store.rooms.get(BackendStandIn.toInt(id, 0));
            if (r != null) return r;
        }
        if (c.str("room_id").isEmpty() && c.args.isEmpty()) throw new BackendStandIn.Failure(FIELD_EMPTY, "room_id is empty");
        throw new BackendStandIn.Failure(NOT_FOUND, "no such room");
    }

    private static BackendStore.RoomRec ownRoom(BackendStandIn.Call c) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        BackendStore.RoomRec r = room(c);
        if (r.ownerId != me.userId) throw new BackendStandIn.Failure(NO_PERMISSION, "not the owner");
        return r;
    }

    private static BackendStore.RoomRec managedRoom(BackendStandIn.Call c) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        BackendStore.RoomRec r = room(c);
        if (r.ownerId != me.userId && !r.admins.contains(me.userId)) {
            throw new BackendStandIn.Failure(NO_PERMISSION, "not the owner or an admin");
        }
        return r;
    }

    /** A room whose seat names and pictures its staff change, unless a system admin banned that. */
    private static BackendStore.RoomRec customRoom(BackendStandIn.Call c) throws BackendStandIn.Failure {
        BackendStore.RoomRec r = managedRoom(c);
        long left = r.customBannedUntil - System.currentTimeMillis();
        if (left > 0) throw new BackendStandIn.Failure(CUSTOM_BANNED, "custom functions banned", left);
        return r;
    }

    /** The room a system admin acts on (by room_id, else its owner's user_id); its owner must be no system admin. */
    private static BackendStore.RoomRec moderatedRoom(BackendStandIn.Call c) throws BackendStandIn.Failure {
        AccountCalls.moderator(c);
        BackendStore.RoomRec r = c.str("room_id").isEmpty()
                ? c.store.roomOwnedBy(AccountCalls.other(c, "user_id").userId) : room(c);
        if (r == null) throw new BackendStandIn.Failure(NOT_FOUND, "no room of his");
        AccountCalls.moderated(c, c.store.users.get(r.ownerId));
        return r;
    }

    /**
     * The users a room has banned from talking (or kicked out) until a time still to come (or the
     * one of them whose ID, surfing, the app searches for), one page.
     */
    private static Object usersOfRoom(BackendStandIn.Call c, Map<Integer, Long> until) throws BackendStandIn.Failure {
        c.user();
        BackendStore.RoomRec r = room(c);
        int surfing = c.integer("surfing", 0);
        List<Object> all = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : until.entrySet()) {
            if (e.getValue() > c.store.now() && (surfing == 0 || e.getKey() == surfing)) {
                all.add(member(c.store, r, e.getKey()));
            }
        }
        int index = c.integer("index", 0);
        return obj("list", page(all, index, c.integer("length", 20)), "index", index, "total", all.size());
    }

    private static Object admins(BackendStandIn.Call c) throws BackendStandIn.Failure {
        c.user();
        BackendStore.RoomRec r = room(c);
        List<Object> out = new ArrayList<>();
        for (int id : r.admins) out.add(member(c.store, r, id));
        return out;
    }

    private static Object follow(BackendStandIn.Call c, boolean on) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        BackendStore.RoomRec r = room(c);
        if (on) r.followers.add(me.userId);
        else r.followers.remove(me.userId);
        // The others hear of a follow through room message 19, with the follower.
        if (on) sendRoomMessage(r, me.userId, obj("commandId", 19, "userId", me.userId, "message_extern", externOf(c, me)));
        return obj("roomFollowNum", r.followers.size(), "follow", on);
    }

    /**
     * room_attr: numbered fields (1 name, 54 password, 55 notice, 62 the topic card on) and the
     * owner's switches (56 fire shown, 61 room shown on his profile, 71 gift values shown, 108
     * reverb and 109 voice change banned, 113 backgrounds downloaded).
     */
    private static void applyAttrs(BackendStore.RoomRec r, String attrs) throws BackendStandIn.Failure {
        JsonObject json = json(attrs);
        if (json.has("62")) r.showTalk = Boolean.parseBoolean(json.get("62").getAsString());
        if (json.has("56")) r.showFire = Boolean.parseBoolean(json.get("56").getAsString());
        if (json.has("1") && !json.get("1").getAsString().trim().isEmpty()) r.name = json.get("1").getAsString().trim();
        if (json.has("54")) r.password = json.get("54").getAsString();
        if (json.has("55")) r.notice = json.get("55").getAsString();
        for (String key : new String[]{"56", "61", "71", "108", "109", "113"}) {
            if (json.has(key)) r.switches.put(key, json.get(key).getAsString());
        }
    }

    private static void setTags(BackendStore.RoomRec r, String tags) {
        r.tagIds.clear();
        for (String t : tags.split(",")) {
            int id = BackendStandIn.toInt(t, -1);
            if (id >= 0) r.tagIds.add(id);
        }
    }

    private static JsonObject json(String text) throws BackendStandIn.Failure {
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BackendStandIn.Failure(FIELD_EMPTY, "not a JSON object");
        }
    }

    // ---- seats ----

    static BackendStore.Seat seatOf(BackendStore.RoomRec r, int userId) {
        for (BackendStore.Seat s : r.seats) {
            if (s.userId == userId) return s;
        }
        return null;
    }

    private static BackendStore.Seat seat(BackendStore.RoomRec r, int index) throws BackendStandIn.Failure {
        for (BackendStore.Seat s : r.seats) {
            if (s.index == index) return s;
        }
        throw new BackendStandIn.Failure(NOT_FOUND, "no such seat");
    }

    private static int seatState(BackendStore.Seat s) {
        return s.locked ? SEAT_LOCKED : s.muted ? SEAT_MUTED : SEAT_OPEN;
    }

    private static int giftsOnSeat(BackendStore.RoomRec r, BackendStore.Seat s) {
        return s.userId == 0 ? 0 : r.giftsByReceiver.getOrDefault(s.userId, 0);
    }

    /** A gift to a seated user adds its worth to his seat's fire while the room's fire is on. */
    static void addFire(BackendStore.RoomRec r, int userId, int worth) {
        BackendStore.Seat s = seatOf(r, userId);
        if (r.showFire && s != null) s.fire += worth;
    }

    /** 清空 of the seats' fire or gift values (microphone_index 0: every seat), told to the room. */
    private static Object cleanSeats(BackendStandIn.Call c, boolean fire) throws BackendStandIn.Failure {
        BackendStore.RoomRec r = managedRoom(c);
        int index = c.integer("microphone_index", 0);
        if (index != 0) seat(r, index);
        for (BackendStore.Seat s : r.seats) {
            if (index != 0 && s.index != index) continue;
            if (fire) s.fire = 0;
            else if (s.userId != 0) r.giftsByReceiver.remove(s.userId);
        }
        sendSeatMaps(r);
        return obj("microphoneIndex", index);
    }

    /** Each seat's displayStatus in seat order, as the app's display_status_str. */
    private static String displayStatusStr(BackendStore.RoomRec r) {
        StringBuilder out = new StringBuilder();
        for (BackendStore.Seat s : r.seats) out.append(s.display);
        return out.toString();
    }

    /**
     * The room hears its seats' values through the IM chat room (room message 9): each seat's fire
     * by seat index and the gifts each seated user has received in the room by user id, as the
     * seats show them.
     */
    static void sendSeatMaps(BackendStore.RoomRec r) {
        JsonObject fire = new JsonObject();
        JsonObject gifts = new JsonObject();
        for (BackendStore.Seat s : r.seats) {
            fire.addProperty(String.valueOf(s.index), s.fire);
            if (s.userId != 0) gifts.addProperty(String.valueOf(s.userId), giftsOnSeat(r, s));
        }
        JsonObject json = new JsonObject();
        json.addProperty("commandId", 9);
        json.addProperty("roomId", r.roomId);
        json.add("microphoneIndexFireMap", fire);
        json.add("microphoneIndexGiftMap", gifts);
        json.addProperty("uuid", java.util.UUID.randomUUID().toString());
        io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
                String.valueOf(r.roomId), "YT:ROOM", json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Puts the user (the caller, or the one an owner/admin names) on a free, unlocked seat. */
    private static Object takeSeat(BackendStandIn.Call c) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        BackendStore.RoomRec r = room(c);
        int userId = c.str("user_id").isEmpty() ? me.userId : AccountCalls.other(c, "user_id").userId;
        boolean staff = me.userId == r.ownerId || r.admins.contains(me.userId);
        if (userId != me.userId && !staff) throw new BackendStandIn.Failure(NO_PERMISSION, "not the owner or an admin");
        if (!r.members.contains(userId)) throw new BackendStandIn.Failure(NOT_FOUND, "not in this room");
        BackendStore.Seat target = null;
        int index = c.integer("microphone_index", Integer.MIN_VALUE);
        if (index != Integer.MIN_VALUE && index != 0) {
            target = seat(r, index);
        } else {
            for (BackendStore.Seat s : r.seats) {
                if (s.index >= 0 && s.userId == 0 && !s.locked) {
                    target = s;
                    break;
                }
            }
            if (target == null) throw new BackendStandIn.Failure(SEAT_TAKEN, "no free seat");
        }
        if (target.userId == userId) return obj("microphoneIndex", target.index);
        if (target.userId != 0 || (target.locked && !staff)) throw new BackendStandIn.Failure(SEAT_TAKEN, "seat taken or locked");
        BackendStore.Seat old = seatOf(r, userId);
        if (old != null) old.userId = 0;
        target.userId = userId;
        String extern = c.str("message_extern");
        sendSeatChange(r, me.userId, userId, target.index, userId == me.userId ? SEAT_TAKEN_BY_SELF : SEAT_GIVEN,
                giftsOnSeat(r, target), extern.isEmpty() ? BackendStandIn.gson().toJson(userInfo(c.store, c.store.users.get(userId))) : extern);
        return obj("microphoneIndex", target.index);
    }

    /**
     * A room message (its fields, the room and a uuid added) to the others in the room, through the
     * IM chat room; from 0 (the server), to everyone in it.
     */
    static void sendRoomMessage(BackendStore.RoomRec r, int from, Map<String, Object> fields) {
        JsonObject json = BackendStandIn.gson().toJsonTree(fields).getAsJsonObject();
        json.addProperty("roomId", r.roomId);
        json.addProperty("uuid", java.util.UUID.randomUUID().toString());
        io.rong.imlib.ImHub.deliver(String.valueOf(from), io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
                String.valueOf(r.roomId), "YT:ROOM", json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The user as the calling app described him in message_extern, or else as this server holds him. */
    private static String externOf(BackendStandIn.Call c, BackendStore.UserRec u) {
        String extern = c.str("message_extern");
        return extern.isEmpty() ? BackendStandIn.gson().toJson(userInfo(c.store, u)) : extern;
    }

    /**
     * A chat ban set (until then) or lifted (0): room message 7, operateType 2, with who did it and
     * whom, both as this server holds them, to everyone in the room: the caller's member list and
     * card menu too wait for it.
     */
    private static void sendChatBan(BackendStandIn.Call c, BackendStore.RoomRec r, int toUserId, long time)
            throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        sendRoomMessage(r, 0, obj("commandId", 7, "operateType", 2, "userId", me.userId, "toUserId", toUserId,
                "time", time, "message_extern", BackendStandIn.gson().toJson(List.of(userInfo(c.store, me),
                        userInfo(c.store, c.store.users.get(toUserId))))));
    }

    /**
     * Room message 13: the room's attributes changed, as the app numbers them (a password lock
     * told as 54, 1 locked or 2 open, with the password), and who changed them.
     */
    private static void sendAttrs(BackendStandIn.Call c, BackendStore.RoomRec r, JsonObject attr) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        Map<String, Object> fields = obj("commandId", 13, "userId", me.userId, "attr", attr, "message_extern", externOf(c, me));
        if (attr.has("54")) {
            attr.addProperty("54", r.password.isEmpty() ? "2" : "1");
            fields.put("password", r.password);
        }
        sendRoomMessage(r, me.userId, fields);
    }

    /**
     * Room message 22: the seat's (index 0: every seat's) name and picture, as the seats show them,
     * to everyone in the room: the caller's seats too wait for it.
     */
    static void sendSeatNames(BackendStore.RoomRec r, int index) {
        Map<String, Object> seats = new java.util.LinkedHashMap<>();
        for (BackendStore.Seat s : r.seats) {
            if (index == 0 || s.index == index) seats.put(String.valueOf(s.index), obj("name", s.name, "pic", s.pic));
        }
        sendRoomMessage(r, 0, obj("commandId", 22, "roomType", r.type, "microphone", seats));
    }

    /**
     * Room message 13 of a system admin's reset (the attribute put back), to everyone in the room:
     * the admin's app, if he is inside, sets nothing itself.
     */
    private static void sendReset(BackendStandIn.Call c, BackendStore.RoomRec r, String attr, String value)
            throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        sendRoomMessage(r, 0, obj("commandId", 13, "userId", me.userId, "attr", obj(attr, value),
                "message_extern", externOf(c, me)));
    }

    /** Room message 16: the room's current topic switched, its id as the app chose it and its words. */
    private static void sendTopicSwitched(BackendStandIn.Call c, BackendStore.RoomRec r, int id, int topic)
            throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        sendRoomMessage(r, me.userId, obj("commandId", 16, "id", id, "talkName", topicName(c.store, topic),
                "message_extern", externOf(c, me)));
    }

    /** The words of the topic with this id (resource "talk" numbers them on from 1 across groups). */
    private static String topicName(BackendStore store, int id) {
        int n = 1;
        for (List<String> group : store.topics.values()) {
            for (String t : group) {
                if (n++ == id) return t;
            }
        }
        return "";
    }

    /**
     * The others in the room hear of a seat taken or left through the IM chat room (room message
     * 5): who changed it (userId), who is on or off it (toUserId), the seat, the change (state), the
     * gifts the seat holds and the seated user as his app described him.
     */
    private static void sendSeatChange(BackendStore.RoomRec r, int userId, int toUserId, int index, int state,
                                       int giftNum, String extern) {
        JsonObject json = new JsonObject();
        json.addProperty("commandId", 5);
        json.addProperty("roomId", r.roomId);
        json.addProperty("userId", userId);
        json.addProperty("toUserId", toUserId);
        json.addProperty("index", index);
        json.addProperty("state", state);
        json.addProperty("giftNum", giftNum);
        json.addProperty("message_extern", extern);
        json.addProperty("uuid", java.util.UUID.randomUUID().toString());
        io.rong.imlib.ImHub.deliver(String.valueOf(userId), io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
                String.valueOf(r.roomId), "YT:ROOM", json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static Object seatFlag(BackendStandIn.Call c, Boolean lock, Boolean mute) throws BackendStandIn.Failure {
        BackendStore.RoomRec r = managedRoom(c);
        BackendStore.Seat s = seat(r, c.integer("microphone_index", Integer.MIN_VALUE));
        if (Boolean.TRUE.equals(lock) && s.userId != 0) {
            // A seat locked with a user on it: he is taken off first, as 抱下麦 does.
            int userId = s.userId;
            s.userId = 0;
            sendSeatChange(r, c.user().userId, userId, s.index, SEAT_LEFT, 0, "");
        }
        if (lock != null) s.locked = lock;
        if (mute != null) s.muted = mute;
        // The room hears of a seat locked, unlocked, muted or given its voice back through the IM
        // chat room: room message 21 with the seat, its state and the user who changed it.
        JsonObject json = new JsonObject();
        json.addProperty("commandId", 21);
        json.addProperty("roomId", r.roomId);
        json.addProperty("userId", c.user().userId);
        json.addProperty("index", s.index);
        json.addProperty("microphoneState", seatState(s));
        json.addProperty("uuid", java.util.UUID.randomUUID().toString());
        io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
                String.valueOf(r.roomId), "YT:ROOM", json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return obj("microphoneIndex", s.index, "microphoneState", seatState(s));
    }

    // ---- red packets ----

    /** The app's red_open codes: retry, no such packet, already taken, all taken. */
    static final int RED_RETRY = 170001;
    static final int RED_GONE = 170002;
    static final int RED_TAKEN = 170006;
    static final int RED_EMPTY = 170007;

    /** The user's app hears that his balances changed (system message 30003) and reloads them. */
    static void balanceChanged(int userId) {
        JsonObject changed = new JsonObject();
        changed.addProperty("commandId", 30003);
        changed.addProperty("uuid", java.util.UUID.randomUUID().toString());
        io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.SYSTEM,
                String.valueOf(userId), "YT:SYSTEM", changed.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Sending the red goods gift in a room puts the coins in a red packet there, for five to share
     * once its wait is over; the room hears of it through the IM chat room (room message 60001).
     */
    static void putRedPacket(BackendStandIn.Call c, BackendStore.UserRec sender, BackendStore.RoomRec r, int coins) {
        BackendStore.RedPacket p = new BackendStore.RedPacket();
        p.redId = "R" + (c.store.redPackets.size() + 1);
        p.roomId = r.roomId;
        p.senderId = sender.userId;
        p.coins = coins;
        p.shares = 5;
        p.openAt = System.currentTimeMillis() + c.store.redWaitMs;
        c.store.redPackets.put(p.redId, p);
        JsonObject json = BackendStandIn.gson().toJsonTree(redInfo(c.store, p)).getAsJsonObject();
        json.addProperty("commandId", 60001);
        json.addProperty("roomId", r.roomId);
        json.addProperty("uuid", java.util.UUID.randomUUID().toString());
        // Sent by the server ("0"), so the sender's own client hears of it too.
        io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
                String.valueOf(r.roomId), "YT:ROOM", json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Users in other rooms get it as system message 60001, the banner that takes them there.
        for (BackendStore.UserRec u : c.store.users.values()) {
            if (u.inRoomId == 0 || u.inRoomId == r.roomId) continue;
            io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.SYSTEM,
                    String.valueOf(u.userId), "YT:SYSTEM", json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /**
     * The packet's result once all its shares are taken: the room drops it (room message 60002),
     * and hears (room message 60003, the app's RedBagMessage) who got the most (the first of them
     * on a tie) and how much, as the room's chat announces it.
     */
    private static void redResult(BackendStore store, BackendStore.RedPacket p) {
        JsonObject emptied = BackendStandIn.gson().toJsonTree(redInfo(store, p)).getAsJsonObject();
        emptied.addProperty("commandId", 60002);
        emptied.addProperty("roomId", p.roomId);
        emptied.addProperty("uuid", java.util.UUID.randomUUID().toString());
        io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
                String.valueOf(p.roomId), "YT:ROOM", emptied.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Map.Entry<Integer, Integer> best = null;
        for (Map.Entry<Integer, Integer> e : p.takenBy.entrySet()) {
            if (best == null || e.getValue() > best.getValue()) best = e;
        }
        JsonObject json = new JsonObject();
        json.addProperty("commandId", 60003);
        json.addProperty("roomId", p.roomId);
        json.addProperty("redId", p.redId);
        json.addProperty("user", BackendStandIn.gson().toJson(userInfo(store, store.users.get(best.getKey()))));
        json.addProperty("balance", best.getValue());
        json.addProperty("uuid", java.util.UUID.randomUUID().toString());
        io.rong.imlib.ImHub.deliver("0", io.rong.imlib.model.Conversation.ConversationType.CHATROOM,
                String.valueOf(p.roomId), "YT:ROOM", json.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** lantaren.bean.RedInfoBean (and the 60001 message): time is the wait left in ms. */
    private static Map<String, Object> redInfo(BackendStore store, BackendStore.RedPacket p) {
        return obj("redId", p.redId, "redGoodsLevel", 1, "time", Math.max(0, p.openAt - System.currentTimeMillis()),
                "user", userInfo(store, store.users.get(p.senderId)));
    }

    // ---- what the app maps answers to ----

    /** lantaren.bean.RoomInfo, as seen by viewer. */
    static Map<String, Object> roomInfo(BackendStore store, BackendStore.RoomRec r, BackendStore.UserRec viewer) {
        BackendStore.UserRec owner = store.users.get(r.ownerId);
        List<Object> seats = new ArrayList<>();
        for (BackendStore.Seat s : r.seats) {
            seats.add(obj("microphoneIndex", s.index, "microphoneName", s.name, "microphonePic", s.pic));
        }
        long banned = viewer == null ? 0 : banUntil(store, r, viewer.userId);
        // The topic card's topic: the one chosen last (talkId as room message 16 gave it).
        BackendStore.Talk talk = null;
        for (BackendStore.Talk t : r.talks) {
            if (t.selectTime != 0 && (talk == null || t.selectTime >= talk.selectTime)) talk = t;
        }
        return obj("roomId", r.roomId, "surfing", r.roomId, "roomName", r.name, "roomType", r.type,
                "roomTypeId", r.type, "userId", r.ownerId, "nickName", owner.nickName, "headPic", owner.headPic,
                "sex", owner.sex, "online", store.online(owner), "currentUser", userInfo(store, owner),
                "currentUserId", r.ownerId, "onlineNum", r.members.size(), "passwordState", r.password.isEmpty() ? 0 : 1,
                "roomPic", r.pic.isEmpty() ? owner.headPic : r.pic, "roomBackground", r.background,
                "hot", hot(r),
                "musicExtern", r.musicExtern,
                "roomDesc", r.notice, "roomPlayDesc", r.notice, "tagIds", r.tagIds,
                "follow", viewer != null && r.followers.contains(viewer.userId), "roomFollowNum", r.followers.size(),
                "adminCount", r.admins.size(), "maxAdminNum", 10, "microphoneNum", r.seats.size(),
                "roomMicrophoneInfoBeanList", seats, "messageBanTime", banned,
                "showGift", !"false".equals(r.switches.get("71")), "showTalk", r.showTalk,
                "talkId", talk == null ? 0 : talk.talkId, "talkName", talk == null ? "" : topicName(store, talk.toUserId),
                "talkExtern", talk == null ? "" : talk.extern,
                "showInUser", !"false".equals(r.switches.get("61")), "showFire", r.showFire,
                "roomReverberationStatus", BackendStandIn.toInt(r.switches.get("108"), 0),
                "doorId", AccountCalls.wornOf(store, owner, 4),
                "roomVoiceChangeStatus", BackendStandIn.toInt(r.switches.get("109"), 0),
                "backgroundDownloadSwitch", r.switches.get("113"), "voiceLuckDrawSwitch", 1);
    }

    /** A room's heat (火力值): HOT_PER_MEMBER for each one in it, and one for each coin of the gifts sent in it. */
    static int hot(BackendStore.RoomRec r) {
        int hot = r.members.size() * HOT_PER_MEMBER;
        for (BackendStore.Send send : r.sends) hot += send.worth;
        return hot;
    }

    /** main.bean.RoomListRespBean.CylaRaInfo: a room in a list, as seen by viewer. */
    static Map<String, Object> listItem(BackendStore store, BackendStore.RoomRec r, BackendStore.UserRec viewer) {
        BackendStore.UserRec owner = store.users.get(r.ownerId);
        return obj("roomId", r.roomId, "roomName", r.name, "roomType", r.type, "userId", r.ownerId,
                "currentUser", obj("sex", owner.sex), "onlineNum", r.members.size(),
                "passwordState", r.password.isEmpty() ? 0 : 1, "roomPic", r.pic.isEmpty() ? owner.headPic : r.pic,
                "tagIds", r.tagIds, "red", hasRedPacket(store, r), "roomCurrentState", roomState(store, r, viewer), "doorId", AccountCalls.wornOf(store, owner, 4));
    }

    /**
     * The label of a room's card (RoomListAdapter) for viewer: 3 his CP (an accepted CP contract)
     * owns it or is in it, 5 he follows it, and of a room with anyone in it 1 more women than men in
     * it, 4 every seat taken, else 2 (the owner's sex); 0 none.
     */
    private static int roomState(BackendStore store, BackendStore.RoomRec r, BackendStore.UserRec viewer) {
        for (BackendStore.Contract k : store.contracts) {
            if (!k.accepted || k.type != 1 || (k.fromId != viewer.userId && k.toId != viewer.userId)) continue;
            int cp = k.fromId == viewer.userId ? k.toId : k.fromId;
            if (cp == r.ownerId || r.members.contains(cp)) return 3;
        }
        if (r.followers.contains(viewer.userId)) return 5;
        if (r.members.isEmpty()) return 0;
        int women = 0;
        for (int id : r.members) women += store.users.get(id).sex == 2 ? 1 : store.users.get(id).sex == 1 ? -1 : 0;
        if (women > 0) return 1;
        boolean full = !r.seats.isEmpty();
        for (BackendStore.Seat s : r.seats) full &= s.userId != 0;
        return full ? 4 : 2;
    }

    /** Whether the room has a red packet not yet shared out (as red_room_list lists them). */
    private static boolean hasRedPacket(BackendStore store, BackendStore.RoomRec r) {
        for (BackendStore.RedPacket p : store.redPackets.values()) {
            if (p.roomId == r.roomId && p.takenBy.size() < p.shares) return true;
        }
        return false;
    }

    /** lantaren.bean.resp.UserInfoRespBean: a member of a room. */
    private static Map<String, Object> member(BackendStore store, BackendStore.RoomRec r, int userId) {
        BackendStore.UserRec u = store.users.get(userId);
        BackendStore.Seat s = seatOf(r, userId);
        return obj("userId", userId, "user", userInfo(store, u), "microphoneIndex", s == null ? -2 : s.index,
                "messageBanTime", banUntil(store, r, userId));
    }

    /** When the user's chat ban in the room ends; 0 if he has none (or it has ended). */
    private static long banUntil(BackendStore store, BackendStore.RoomRec r, int userId) {
        long until = r.muted.getOrDefault(userId, 0L);
        return until > store.now() ? until : 0;
    }
}
