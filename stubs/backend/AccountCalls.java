package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendStandIn.FIELD_EMPTY;
import static backend.BackendStandIn.obj;

/**
 * Part of the stand-in for the app's own HTTP backend (see BackendStandIn): the start path and the
 * account calls. SMS codes (issued here and checked here), phone login, the users of a phone
 * (select, create, list), the signed-in user's profile, pictures and blacklist, device reports,
 * the chat token, and the static resource lists the splash loads.
 */
final class AccountCalls {

    /** Wrong, expired or used SMS code (the login screen asks for the code again). */
    static final int WRONG_CODE = 10022;
    /** A wrong code to the old phone when changing the phone. */
    static final int WRONG_OLD_CODE = 20025;
    /** The phone already has accounts (binding) or no account may be added (account limit). */
    static final int PHONE_TAKEN = 10016;
    static final int ACCOUNT_LIMIT = 10023;
    /** A code was asked again within a minute / too many codes today. */
    static final int TOO_FREQUENT = 90007;
    static final int TOO_MANY_CODES = 30005;
    /** No account on this phone yet: the app registers one. Several: the app lets the user pick. */
    static final int NO_ACCOUNT = 20002;
    static final int PICK_ACCOUNT = 20022;
    /** A field that names something this server does not keep (a user, a room, goods...). */
    static final int NOT_FOUND = 10002;
    /** A third-party sign-in (WeChat, QQ, Ali one-key): no such sign-in can happen here. */
    static final int NO_THIRD_PARTY = 10003;
    /** The account's cancellation was applied for already. */
    static final int CANCEL_APPLIED = 20045;
    /** The caller is no system admin (你没有该操作的权限); the target is one (不能重置超管或巡管的资料). */
    static final int NOT_SYSTEM_ADMIN = 160002;
    static final int SYSTEM_ADMIN_TARGET = 160003;
    /** The account is banned: its login is answered this with the time left (ms), which BanDialog shows. */
    static final int ACCOUNT_BANNED = 601;

    private AccountCalls() {
    }

    static void register(Map<String, BackendStandIn.Handler> h) {
        h.put("send_mobile_code", c -> sendCode(c, c.str("mobile")));
        h.put("login_mobile_bind_code", c -> sendCode(c, c.str("mobile")));
        h.put("user_bind_mobile_code", c -> {
            BackendStore.UserRec u = c.user();
            String mobile = c.str("mobile");
            // bind_type 2: changing the phone starts with a code to the user's own phone; 1 (bind)
            // and 3 (change) send it to the new phone.
            if ("2".equals(c.str("bind_type"))) {
                if (!mobile.equals(u.mobile)) throw new BackendStandIn.Failure(NOT_FOUND, "not the user's phone");
            } else if (!c.store.accountsOf(mobile).isEmpty()) {
                throw new BackendStandIn.Failure(PHONE_TAKEN, "phone has accounts");
            }
            return sendCode(c, mobile);
        });
        h.put("login_third", AccountCalls::loginThird);
        h.put("user_self", AccountCalls::self);
        h.put("user_skip_attr", c -> newAccount(c, null));
        h.put("user_init_attr", c -> newAccount(c, c.str("user_attr")));
        h.put("create_account", c -> newAccount(c, null));
        h.put("user_select", c -> {
            BackendStore.Session s = session(c);
            int id = BackendStandIn.toInt(c.required("user_id"), 0);
            if (!c.store.accountsOf(s.mobile).contains(id)) {
                throw new BackendStandIn.Failure(NOT_FOUND, "not an account of this phone");
            }
            notBanned(c.store.users.get(id));
            s.userId = id;
            return user(c.store, c.store.users.get(id));
        });
        h.put("user_self_list", c -> {
            List<Object> out = new ArrayList<>();
            for (int id : c.store.accountsOf(session(c).mobile)) out.add(user(c.store, c.store.users.get(id)));
            return out;
        });
        h.put("current_account_info", c -> obj("surplusNum",
                Math.max(0, BackendStore.MAX_ACCOUNTS - c.store.accountsOf(session(c).mobile).size())));
        h.put("user_reset", c -> {
            BackendStore.Session s = session(c);
            BackendStore.UserRec u = c.store.users.get(s.userId);
            if (u != null) c.store.leaveRoom(u);
            s.userId = 0;
            return obj("accounts", c.store.accountsOf(s.mobile).size());
        });
        h.put("login_logout", c -> {
            BackendStore.UserRec u = c.store.userOfToken(c.token());
            if (u != null) c.store.leaveRoom(u);
            return obj("signedOut", c.store.sessions.remove(c.token()) != null);
        });
        h.put("login_time", c -> obj("time", c.user().lastActive));
        h.put("user_online_keep", c -> obj("time", c.user().lastActive));
        h.put("user_chat_token", c -> {
            BackendStore.UserRec u = c.user();
            // The IM stand-in connects only with a token that its ImHub issued for the user.
            return io.rong.imlib.ImHub.issueToken(String.valueOf(u.userId));
        });
        h.put("user_check_old_mobile_code", c -> {
            // A wrong code to the old phone has its own answer (VerifyOldPhoneActivity).
            try {
                return checkCode(c, c.user().mobile, c.str("code"));
            } catch (BackendStandIn.Failure f) {
                throw f.code == WRONG_CODE ? new BackendStandIn.Failure(WRONG_OLD_CODE, "wrong code") : f;
            }
        });
        // Account cancellation: a code to the user's phone, then the application with that code
        // (the app sends it under user_id); a second application waits a day after the first.
        h.put("user_cancel_message", c -> sendCode(c, c.user().mobile));
        h.put("user_cancel_apply", c -> {
            BackendStore.UserRec u = c.user();
            checkCode(c, u.mobile, c.str("user_id"));
            if (u.cancelAppliedAt > 0) throw new BackendStandIn.Failure(CANCEL_APPLIED, "cancel applied already");
            u.cancelAppliedAt = System.currentTimeMillis();
            return obj("cancelAppliedAt", u.cancelAppliedAt);
        });
        h.put("second_cancel_cd_time", c -> {
            BackendStore.UserRec u = c.user();
            return obj("1", cancelLeft(u));
        });
        h.put("user_check_code", c -> checkCode(c, c.user().mobile, c.str("code")));
        // A code to the user's own phone (youth mode's forgotten password; the app sends the mode,
        // 4, as goods_state), checked by user_check_code.
        h.put("user_login_mode", c -> sendCode(c, c.user().mobile));
        h.put("user_bind_mobile", c -> {
            BackendStore.UserRec u = c.user();
            String mobile = c.required("mobile");
            checkCode(c, mobile, c.str("code"));
            c.store.accountsOf(u.mobile).remove((Integer) u.userId);
            c.store.accountsOf(mobile).add(u.userId);
            u.mobile = mobile;
            // A login key (token) of the new phone's session, which the app keeps after a change.
            String token = c.store.newToken(mobile);
            c.store.session(token).userId = u.userId;
            return obj("loginKey", token);
        });
        h.put("level_all", c -> levels(c.store, c.store.users.getOrDefault(
                BackendStandIn.toInt(c.str("user_id"), 0), c.user())));
        h.put("advert_device", AccountCalls::report);
        h.put("advert_android", AccountCalls::report);
        h.put("app_trace", AccountCalls::report);
        h.put("report", AccountCalls::report);
        h.put("resource", AccountCalls::resources);
        h.put("user_update_attr", c -> {
            BackendStore.UserRec u = c.user();
            entryWords(c.store, u, c.required("user_attr"));
            applyAttrs(u, c.required("user_attr"));
            return user(c.store, u);
        });
        h.put("cache_user_detail", c -> detail(c, c.arg(0, 0)));
        h.put("cache_user_card", c -> detail(c, c.arg(0, 0)));
        h.put("user_pic_upload", c -> {
            BackendStore.UserRec u = c.user();
            String name = upload(c);
            // The app numbers the pictures itself: 1 is the head picture, 2 upward the photo wall
            // (a picture sent again under its number replaces the one before).
            int index = c.integer("user_pic_index", u.pics.size() + 2);
            if (index == 1) {
                u.headPic = name;
                u.headPending = name;
                return name;
            }
            BackendStore.Pic p = new BackendStore.Pic();
            p.index = index;
            p.picUrl = name;
            u.pics.removeIf(old -> old.index == index);
            u.pics.add(p);
            return name;
        });
        h.put("picture_fileUpload", AccountCalls::upload);
        h.put("user_update_background", c -> {
            BackendStore.UserRec u = c.user();
            // It becomes the background once its review passes (BackendStore.passPictures).
            u.backgroundPending = upload(c);
            return user(c.store, u);
        });
        h.put("user_pic_del", c -> {
            BackendStore.UserRec u = c.user();
            int i = c.integer("user_pic_index", -1);
            // Deleted by the number the app gave it; the others keep theirs.
            if (!u.pics.removeIf(p -> p.index == i)) throw new BackendStandIn.Failure(NOT_FOUND, "no such picture");
            return picList(u);
        });
        // An invitation code is the inviter's user id; an account is bound to one inviter only.
        h.put("bindingUser", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.UserRec inviter = c.store.users.get(BackendStandIn.toInt(c.required("invitation_code"), 0));
            if (inviter == null || inviter == me) throw new BackendStandIn.Failure(NOT_FOUND, "no such invitation code");
            synchronized (c.store) {
                if (c.store.inviterOf.containsKey(me.userId)) throw new BackendStandIn.Failure(WRONG_CODE, "already bound");
                c.store.inviterOf.put(me.userId, inviter.userId);
            }
            return obj("userId", inviter.userId);
        });
        h.put("user_click", c -> {
            BackendStore.UserRec me = c.user();
            BackendStore.UserRec other = other(c, "user_id");
            if (other.userId == me.userId) throw new BackendStandIn.Failure(NOT_FOUND, "own profile");
            other.clickNum++;
            other.clickedBy.merge(me.userId, 1, Integer::sum);
            return obj("clickNum", other.clickNum);
        });
        h.put("user_relation_lick_top", c -> {
            // UserPraiseListBean page: who praised the user most, with how many praises.
            c.user();
            BackendStore.UserRec u = other(c, "user_id");
            List<Map.Entry<Integer, Integer>> by = new ArrayList<>(u.clickedBy.entrySet());
            by.sort((a, b) -> b.getValue() - a.getValue());
            List<Object> all = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : by) {
                all.add(obj("user", userInfo(c.store, c.store.users.get(e.getKey())), "worth", e.getValue()));
            }
            int index = c.integer("index", 0);
            return obj("list", page(all, index, c.integer("length", 20)), "index", index, "total", all.size());
        });
        h.put("user_black_add", c -> {
            BackendStore.UserRec me = c.user();
            me.blacklist.add(other(c, "user_id").userId);
            return obj("total", me.blacklist.size());
        });
        h.put("user_black_subs", c -> {
            BackendStore.UserRec me = c.user();
            // The app sends the ids as a list ("1,2,") under user_attr (UserApi.removeFromBlackList).
            String ids = c.any("user_attr", "user_id");
            if (ids.isEmpty()) throw new BackendStandIn.Failure(FIELD_EMPTY, "user_attr is empty");
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) me.blacklist.remove(BackendStandIn.toInt(id, 0));
            }
            return obj("total", me.blacklist.size());
        });
        h.put("user_black_list", c -> {
            BackendStore.UserRec me = c.user();
            List<Object> all = new ArrayList<>();
            for (int id : me.blacklist) {
                BackendStore.UserRec u = c.store.users.get(id);
                all.add(obj("userId", u.userId, "nickName", u.nickName, "headPic", u.headPic,
                        "surfing", String.valueOf(u.userId)));
            }
            return obj("list", page(all, c.integer("index", 0), c.integer("length", 20)), "total", all.size());
        });
        // A system admin's acts on another user (user_id): the resets put back what a new account
        // has (the pic sent names the photo of the wall); the ban refuses the user's logins for
        // ban_time minutes (the global settings' ban times).
        h.put("revoke_reset_nick_name", c -> {
            BackendStore.UserRec u = moderated(c, other(c, "user_id"));
            u.nickName = "用户" + u.userId;
            return obj("userId", u.userId, "nickName", u.nickName);
        });
        h.put("revoke_reset_description", c -> {
            BackendStore.UserRec u = moderated(c, other(c, "user_id"));
            u.userDesc = "";
            return obj("userId", u.userId, "userDesc", u.userDesc);
        });
        h.put("revoke_reset_user_head", c -> {
            BackendStore.UserRec u = moderated(c, other(c, "user_id"));
            u.headPic = "";
            return obj("userId", u.userId, "headPic", u.headPic);
        });
        h.put("revoke_reset_user_back", c -> {
            BackendStore.UserRec u = moderated(c, other(c, "user_id"));
            u.background = "";
            return obj("userId", u.userId, "background", u.background);
        });
        h.put("revoke_reset_user_back_wall", c -> {
            BackendStore.UserRec u = moderated(c, other(c, "user_id"));
            String pic = c.required("pic");
            if (!u.pics.removeIf(p -> p.picUrl.equals(pic))) throw new BackendStandIn.Failure(NOT_FOUND, "no such picture");
            return picList(u);
        });
        h.put("revoke_prohibit_user", c -> {
            BackendStore.UserRec u = moderated(c, other(c, "user_id"));
            u.bannedUntil = System.currentTimeMillis() + c.integer("ban_time", 0) * 60_000L;
            return obj("userId", u.userId, "banTime", u.bannedUntil);
        });
    }

    static boolean systemAdmin(BackendStore.UserRec u) {
        return u.userType == 1 || u.userType == 97 || u.userType == 110;
    }

    /** The target of a system admin's act: the caller must be a system admin, the target none. */
    static BackendStore.UserRec moderated(BackendStandIn.Call c, BackendStore.UserRec target) throws BackendStandIn.Failure {
        moderator(c);
        if (systemAdmin(target)) throw new BackendStandIn.Failure(SYSTEM_ADMIN_TARGET, "a system admin");
        return target;
    }

    static void moderator(BackendStandIn.Call c) throws BackendStandIn.Failure {
        if (!systemAdmin(c.user())) throw new BackendStandIn.Failure(NOT_SYSTEM_ADMIN, "not a system admin");
    }

    /** A banned account's login is refused with the time left. */
    private static void notBanned(BackendStore.UserRec u) throws BackendStandIn.Failure {
        long left = u.bannedUntil - System.currentTimeMillis();
        if (left > 0) throw new BackendStandIn.Failure(ACCOUNT_BANNED, "banned", left);
    }

    // ---- SMS codes and login ----

    private static Object sendCode(BackendStandIn.Call c, String mobile) throws BackendStandIn.Failure {
        if (mobile.isEmpty()) throw new BackendStandIn.Failure(FIELD_EMPTY, "mobile is empty");
        if (!mobile.matches("\\+?[0-9]{5,15}")) throw new BackendStandIn.Failure(NOT_FOUND, "not a phone number");
        long now = System.currentTimeMillis();
        BackendStore.SmsCode last = c.store.codes.get(mobile);
        if (last != null && now - last.issuedAt < BackendStore.RESEND_MS) {
            throw new BackendStandIn.Failure(TOO_FREQUENT, "asked again too soon");
        }
        List<Long> sends = c.store.codeSends.computeIfAbsent(mobile, k -> new ArrayList<>());
        sends.removeIf(t -> now - t > 24 * 3600 * 1000L);
        if (sends.size() >= BackendStore.CODES_PER_DAY) {
            throw new BackendStandIn.Failure(TOO_MANY_CODES, "too many codes today");
        }
        sends.add(now);
        c.store.issueCode(mobile);
        return obj("mobile", mobile, "validSeconds", BackendStore.CODE_VALID_MS / 1000);
    }

    /** Checks a code sent to this phone and uses it up. */
    static Object checkCode(BackendStandIn.Call c, String mobile, String code) throws BackendStandIn.Failure {
        if (code.isEmpty()) throw new BackendStandIn.Failure(FIELD_EMPTY, "code is empty");
        BackendStore.SmsCode sent = c.store.codes.get(mobile);
        if (sent == null || sent.used || !sent.code.equals(code)
                || System.currentTimeMillis() - sent.issuedAt > BackendStore.CODE_VALID_MS) {
            throw new BackendStandIn.Failure(WRONG_CODE, "wrong code");
        }
        sent.used = true;
        return obj("mobile", mobile);
    }

    private static Object loginThird(BackendStandIn.Call c) throws BackendStandIn.Failure {
        String data = c.required("third_data");
        if (c.integer("register_type", 0) != 7) {
            throw new BackendStandIn.Failure(NO_THIRD_PARTY, "third-party sign-in did not happen");
        }
        JsonObject json;
        try {
            json = JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BackendStandIn.Failure(FIELD_EMPTY, "third_data is not JSON");
        }
        String mobile = json.has("mobile") ? json.get("mobile").getAsString().trim() : "";
        String code = json.has("code") ? json.get("code").getAsString().trim() : "";
        if (mobile.isEmpty()) throw new BackendStandIn.Failure(FIELD_EMPTY, "mobile is empty");
        checkCode(c, mobile, code);
        return obj("token", c.store.newToken(mobile));
    }

    static BackendStore.Session session(BackendStandIn.Call c) throws BackendStandIn.Failure {
        BackendStore.Session s = c.store.session(c.token());
        if (s == null) throw new BackendStandIn.Failure(BackendStandIn.NOT_LOGGED_IN, "not logged in");
        return s;
    }

    /** The token's user; with none chosen yet: register (no account), the one account, or pick one. */
    private static Object self(BackendStandIn.Call c) throws BackendStandIn.Failure {
        BackendStore.Session s = session(c);
        BackendStore.UserRec u = c.store.users.get(s.userId);
        if (u == null) {
            List<Integer> accounts = c.store.accountsOf(s.mobile);
            if (accounts.isEmpty()) throw new BackendStandIn.Failure(NO_ACCOUNT, "no account yet");
            if (accounts.size() > 1) {
                List<Object> list = new ArrayList<>();
                for (int id : accounts) list.add(user(c.store, c.store.users.get(id)));
                throw new BackendStandIn.Failure(PICK_ACCOUNT, "pick an account", list);
            }
            notBanned(c.store.users.get(accounts.get(0)));
            s.userId = accounts.get(0);
            u = c.store.users.get(s.userId);
        }
        u.lastActive = System.currentTimeMillis();
        return user(c.store, u);
    }

    private static Object newAccount(BackendStandIn.Call c, String attrs) throws BackendStandIn.Failure {
        BackendStore.Session s = session(c);
        if (c.store.accountsOf(s.mobile).size() >= BackendStore.MAX_ACCOUNTS) {
            throw new BackendStandIn.Failure(ACCOUNT_LIMIT, "no more accounts on this phone");
        }
        BackendStore.UserRec u = c.store.createUser(s.mobile, 7);
        if (attrs != null && !attrs.isEmpty()) applyAttrs(u, attrs);
        s.userId = u.userId;
        return user(c.store, u);
    }

    /** user_attr: a JSON object of numbered fields (1 nick name, 2 sex, 3 head picture, 4 birthday, 100 description, 101 city). */
    private static void applyAttrs(BackendStore.UserRec u, String attrs) throws BackendStandIn.Failure {
        JsonObject json;
        try {
            json = JsonParser.parseString(attrs).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BackendStandIn.Failure(FIELD_EMPTY, "user_attr is not JSON");
        }
        if (json.has("1")) {
            String nick = json.get("1").getAsString().trim();
            if (nick.isEmpty()) throw new BackendStandIn.Failure(FIELD_EMPTY, "nick name is empty");
            u.nickName = nick;
        }
        if (json.has("2")) u.sex = BackendStandIn.toInt(json.get("2").getAsString(), u.sex);
        if (json.has("3")) u.headPic = json.get("3").getAsString();
        if (json.has("4")) u.birthday = parseDay(json.get("4").getAsString(), u.birthday);
        if (json.has("100")) u.userDesc = json.get("100").getAsString();
        if (json.has("101")) u.city = json.get("101").getAsString();
        // The sex can be chosen once: after that the app no longer offers it (SettingInfo.initSex).
        if (json.has("2")) u.settings.put("initSex", true);
        for (String[] s : SETTINGS) {
            if (json.has(s[0])) u.settings.put(s[1], Boolean.parseBoolean(json.get(s[0]).getAsString()));
        }
        u.newUser = false;
    }

    /**
     * The room entry words (user_attr 224) wait for review (BackendStore.passPictures); the free
     * changes go first, each one after them takes ENTRY_WORDS_COINS coins (a bill of foreign type
     * 101, 修改进房提示).
     */
    private static void entryWords(BackendStore store, BackendStore.UserRec u, String attrs) throws BackendStandIn.Failure {
        JsonObject json;
        try {
            json = JsonParser.parseString(attrs).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new BackendStandIn.Failure(FIELD_EMPTY, "user_attr is not JSON");
        }
        if (!json.has("224")) return;
        String words = json.get("224").getAsString().trim();
        if (words.isEmpty()) throw new BackendStandIn.Failure(FIELD_EMPTY, "entry words are empty");
        if (u.entryWordsFree > 0) {
            u.entryWordsFree--;
        } else if (store.changeBalance(u, BackendStore.COIN, -BackendStore.ENTRY_WORDS_COINS, "101", "balance", 0, 0)) {
            RoomCalls.balanceChanged(u.userId);
        } else {
            throw new BackendStandIn.Failure(ShopCalls.BALANCE_LOW, "too few coins");
        }
        u.entryWordsPending = words;
    }

    /**
     * The switches the settings screens save through user_attr ("true"/"false" under a number):
     * the key, the User.SettingInfo field, its value before the user changes it (notifications,
     * room visitor tips and prompt sounds on; do-not-disturb, hiding, tracking and the rest off).
     */
    private static final String[][] SETTINGS = {
            {"104", "userFirstJoinTips", "true"}, {"150", "disturb", "false"}, {"151", "onlineHidden", "false"},
            {"152", "track", "false"}, {"153", "cpDisturb", "false"}, {"155", "relation", "false"},
            {"200", "pushAddFriend", "true"}, {"201", "pushFriendMessage", "true"}, {"202", "pushSystem", "true"},
            {"203", "pushFollow", "true"}, {"240", "customizationSwitch", "false"}, {"241", "promptSoundSwitch", "true"},
    };

    /** login.bean.User.SettingInfo: the saved switches, the defaults for the others. */
    static Map<String, Object> settings(BackendStore.UserRec u) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("initSex", u.settings.getOrDefault("initSex", false));
        for (String[] s : SETTINGS) out.put(s[1], u.settings.getOrDefault(s[1], Boolean.parseBoolean(s[2])));
        return out;
    }

    /** A day as the app sends it: day/month/year from the profile editor, yyyy-MM-dd, or milliseconds. */
    private static long parseDay(String s, long fallback) {
        try {
            return new SimpleDateFormat(s.contains("/") ? "dd/MM/yyyy" : "yyyy-MM-dd").parse(s).getTime();
        } catch (ParseException e) {
            try {
                return Long.parseLong(s.trim());
            } catch (NumberFormatException e2) {
                return fallback;
            }
        }
    }

    static BackendStore.UserRec other(BackendStandIn.Call c, String field) throws BackendStandIn.Failure {
        BackendStore.UserRec u = c.store.users.get(BackendStandIn.toInt(c.required(field), 0));
        if (u == null) throw new BackendStandIn.Failure(NOT_FOUND, "no such user");
        return u;
    }

    private static Object report(BackendStandIn.Call c) {
        Map<String, String> sent = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            if (!e.getKey().startsWith("_")) sent.put(e.getKey(), e.getValue());
        }
        c.store.reports.add(obj("key", c.key, "params", sent, "time", System.currentTimeMillis()));
        return obj("received", c.store.reports.size());
    }

    private static String upload(BackendStandIn.Call c) throws BackendStandIn.Failure {
        c.user();
        if (c.files.isEmpty()) throw new BackendStandIn.Failure(FIELD_EMPTY, "no file");
        return c.store.storeFile(c.files.values().iterator().next());
    }

    /** index is the offset of the first item (the app's lists advance it by their page size). */
    static List<Object> page(List<Object> all, int index, int length) {
        if (length <= 0) length = 20;
        int from = Math.max(0, Math.min(all.size(), index));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + length)));
    }

    // ---- what the app maps answers to ----

    static List<Object> picList(BackendStore.UserRec u) {
        List<Object> out = new ArrayList<>();
        for (BackendStore.Pic p : u.pics) {
            out.add(obj("index", p.index, "picUrl", p.picUrl, "verifyState", p.verifyState));
        }
        return out;
    }

    /** login.bean.User: the signed-in account (no third-party sign-in happens here, so none is bound). */
    static Map<String, Object> user(BackendStore store, BackendStore.UserRec u) {
        return obj("userId", u.userId, "surfing", u.userId, "nickName", u.nickName, "headPic", u.headPic,
                "carId", wornOf(store, u, 12),
                "mobile", u.mobile, "sex", u.sex, "birthday", u.birthday, "city", u.city,
                "userDesc", u.userDesc, "background", u.background, "createTime", u.createTime,
                "newUser", u.newUser, "online", store.online(u), "registerType", u.registerType,
                "userType", u.userType, "userState", u.bannedUntil > System.currentTimeMillis() ? 2 : 0,
                "userBanTime", u.bannedUntil, "cancelWaitPeriod", cancelLeft(u), "clickNum", u.clickNum, "picList", picList(u),
                "setting", settings(u), "thirdLoginInfo", new LinkedHashMap<String, String>(),
                "currentIntoVoiceTips", u.entryWords, "examineIntoVoiceTips", u.entryWordsPending,
                "examineState", u.entryWordsPending.isEmpty() ? 0 : 1, "freeNum", u.entryWordsFree,
                "chatBubbleId", wornOf(store, u, 6), "nicknameLabelId", wornOf(store, u, 7),
                "headgearId", headgearOf(store, u));
    }

    /** userState as others see the user: 2 while a system admin's ban runs, 3 once his cancel request's day is over (the account is cancelled), else 0. */
    static int userState(BackendStore store, BackendStore.UserRec u) {
        if (u.bannedUntil > store.now()) return 2;
        return u.cancelAppliedAt > 0 && u.cancelAppliedAt + 24 * 3600 * 1000L <= store.now() ? 3 : 0;
    }

    /** The time left (ms) of the day an account's cancel request waits before it is carried out (0: none). */
    static long cancelLeft(BackendStore.UserRec u) {
        return u.cancelAppliedAt == 0 ? 0 : Math.max(0, u.cancelAppliedAt + 24 * 3600 * 1000L - System.currentTimeMillis());
    }

    /** The goods id of the headgear (goods type 3) the user wears (goods_update_state), or 0. */
    static int headgearOf(BackendStore store, BackendStore.UserRec u) {
        return wornOf(store, u, 3);
    }

    /** The goods id of the goods of this type the user wears (goods_update_state), or 0. */
    static int wornOf(BackendStore store, BackendStore.UserRec u, int goodsType) {
        for (BackendStore.UserGoods ug : u.goods.values()) {
            if (ug.goodsState == 1 && store.catalog.get(ug.goodsId).goodsType == goodsType) return ug.goodsId;
        }
        return 0;
    }

    /** login.bean.UserInfo: a user as others see him (cards, lists, seats). */
    static Map<String, Object> userInfo(BackendStore store, BackendStore.UserRec u) {
        if (u == null) return null;
        List<Object> levels = levels(store, u);
        return obj("userId", u.userId, "surfing", u.userId, "nickName", u.nickName, "headPic", u.headPic,
                "carId", wornOf(store, u, 12),
                "sex", u.sex, "birthday", u.birthday, "city", u.city, "userDesc", u.userDesc,
                "intro", u.userDesc, "newUser", u.newUser, "online", store.online(u), "lastActiveTime", u.lastActive,
                "userState", userState(store, u),
                "inRoom", u.inRoomId != 0, "levelList", levels, "onlineHidden", u.settings.getOrDefault("onlineHidden", false),
                "wealthLevel", ((Map<?, ?>) levels.get(0)).get("level"),
                "chatBubbleId", wornOf(store, u, 6), "nickPendantId", wornOf(store, u, 7),
                "charmLevel", ((Map<?, ?>) levels.get(1)).get("level"), "headgearId", headgearOf(store, u));
    }

    /** UserLevelBean list: wealth (type 1) from coins spent, charm (type 2) from gifts received, noble (type 3) as set. */
    static List<Object> levels(BackendStore store, BackendStore.UserRec u) {
        int spent = 0;
        for (BackendStore.Bill b : u.bills) {
            if (b.goodsType == BackendStore.COIN && b.goodsNum < 0) spent -= b.goodsNum;
        }
        int charm = 0;
        for (int worth : u.received.values()) charm += worth;
        List<Object> out = new ArrayList<>();
        out.add(obj("levelType", 1, "levelScore", spent, "level", Math.min(BackendStore.MAX_LEVEL, spent / BackendStore.LEVEL_STEP)));
        out.add(obj("levelType", 2, "levelScore", charm, "level", Math.min(BackendStore.MAX_LEVEL, charm / BackendStore.LEVEL_STEP)));
        out.add(obj("levelType", 3, "levelScore", u.nobleLevel * BackendStore.NOBLE_STEP, "level", u.nobleLevel));
        return out;
    }

    /** UpgradeInfoItem: the newest version offered, with where to download it. */
    static Map<String, Object> upgradeInfo(BackendStore s) {
        return obj("versionCode", s.appVersionCode, "versionName", s.appVersionName, "versionDesc", s.appVersionDesc,
                "versionState", s.appVersionState, "appUrl", s.baseUrl + "files/echat-" + s.appVersionCode + ".apk");
    }

    /**
     * The faces' art that the face resources name: a face's picture (face/CODE.png) is a plain
     * disc in a colour of its own, its animation (face/CODE.svga) a still SVGA 2 movie (version
     * 2.0.0, 64x64, 20 fps, one frame, no sprites); null for any other file.
     */
    static byte[] faceFile(BackendStore s, String name) throws java.io.IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("face/(\\d+)\\.(png|svga)").matcher(name);
        if (!m.matches()) return null;
        int code = Integer.parseInt(m.group(1));
        if (!s.faces.containsKey(code) && !s.nobleFaces.containsKey(code)) return null;
        if (m.group(2).equals("svga")) return stillSvga();
        return disc(java.awt.Color.getHSBColor(code * 0.618f % 1, 0.7f, 0.9f));
    }

    /** A still SVGA 2 movie: version 2.0.0, 64x64, 20 fps, one frame, no sprites. */
    static byte[] stillSvga() throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] movie = {0x0A, 5, '2', '.', '0', '.', '0', 0x12, 14, 0x0D, 0, 0, (byte) 0x80, 0x42, 0x15, 0, 0,
                (byte) 0x80, 0x42, 0x18, 20, 0x20, 1};
        try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(out)) {
            z.write(movie);
        }
        return out.toByteArray();
    }

    /** A plain 64x64 disc in one colour, as a PNG. */
    static byte[] disc(java.awt.Color colour) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(colour);
        g.fillOval(0, 0, 64, 64);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The art a contract gift's animation names (goods/contract_ID.zip), as the app's ContractInfo reads it. */
    static String contractArt(BackendStore.Goods g) {
        return g.goodsType == BackendStore.CONTRACT ? "goods/contract_" + g.goodsId + ".zip" : "";
    }

    /** A car's entry movie (goods/car_ID.pag, carFile), as the room's entry plays it. */
    static String carArt(BackendStore.Goods g) {
        return "goods/car_" + g.goodsId + ".pag";
    }

    /**
     * A car's entry movie: a placeholder PAG that names the layers of a car's entry (images 0 and
     * 1 the charm and wealth badges, texts 0 to 3 the noble name, levels and entry line), of which
     * the PAG player draws no frames; null for any other file.
     */
    static byte[] carFile(BackendStore s, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("goods/car_(\\d+)\\.pag").matcher(name);
        if (!m.matches()) return null;
        BackendStore.Goods g = s.catalog.get(Integer.parseInt(m.group(1)));
        if (g == null || g.goodsType != 12) return null;
        return ("PAG placeholder, car " + g.goodsId + ": images 2, texts 4").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The art a chat bubble's animation names (goods/bubble_ID.zip), whose frame the app's ChatBubbleView draws. */
    static String bubbleArt(BackendStore.Goods g) {
        return "goods/bubble_" + g.goodsId + ".zip";
    }

    /** The art a level table names (level/wealth_N.zip, level/charm_N.zip badges, level/noble_N.zip), as the app's level infos read them. */
    static String levelArt(String kind, int level) {
        return "level/" + kind + "_" + level + ".zip";
    }

    /**
     * The zipped art of a contract gift (its icon beside a holder's name, a plain disc in a colour
     * of its type, and still SVGA movies for the mic, the contract made and the offer) and of a
     * level's badge (a plain disc, gold for wealth and pink for charm, darker as the level rises, on
     * which the app writes the level) and of a noble level (a placeholder entry track, of which the
     * PAG player draws no frames, the user card's pictures, the nameplates, the upgrade banner and
     * color.txt with the nick colours) and of a chat bubble (the frame of a line); null for any other file.
     */
    static byte[] artFile(BackendStore s, String name) throws java.io.IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("goods/contract_(\\d+)\\.zip").matcher(name);
        java.util.regex.Matcher l = java.util.regex.Pattern.compile("level/(wealth|charm)_(\\d+)\\.zip").matcher(name);
        java.util.regex.Matcher n = java.util.regex.Pattern.compile("level/noble_(\\d+)\\.zip").matcher(name);
        java.util.regex.Matcher b = java.util.regex.Pattern.compile("goods/bubble_(\\d+)\\.zip").matcher(name);
        if (m.matches()) {
            BackendStore.Goods g = s.catalog.get(Integer.parseInt(m.group(1)));
            if (g == null || g.goodsType != BackendStore.CONTRACT) return null;
            entries.put("mic_icon.png", disc(java.awt.Color.getHSBColor(0.95f - g.goodsId % 10 * 0.2f, 0.75f, 0.85f)));
            for (String anim : new String[]{"mic.svga", "trigger.svga", "apply.svga"}) entries.put(anim, stillSvga());
        } else if (l.matches()) {
            int level = Integer.parseInt(l.group(2));
            if (level > BackendStore.MAX_LEVEL) return null;
            boolean wealth = l.group(1).equals("wealth");
            entries.put(String.format("grade_%s_icon_%d.png", l.group(1), level), disc(java.awt.Color.getHSBColor(
                    wealth ? 0.1f : 0.9f, 0.85f, 0.75f - 0.35f * level / BackendStore.MAX_LEVEL)));
        } else if (b.matches()) {
            BackendStore.Goods g = s.catalog.get(Integer.parseInt(b.group(1)));
            if (g == null || g.goodsType != 6) return null;
            // The frame a line is written on: a plain rectangle in the bubble's colour, dark
            // enough for the white words the app writes on it when no color.txt names another.
            entries.put("mes_bg.png", rectangle(48, 32, java.awt.Color.getHSBColor((g.goodsId % 100 * 0.0975f + g.goodsId / 100 * 0.2125f) % 1, 0.8f, 0.6f)));
        } else if (n.matches() && Integer.parseInt(n.group(1)) <= BackendStore.NOBLE_LEVELS) {
            entries.put("join_room_track.pag", ("PAG placeholder, noble level " + n.group(1)).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // The user card, its nameplates and the upgrade banner, in the level's own hue (the
            // card dark under its white words, its top and bottom lighter, its border a gold
            // frame), and the nick colours, light in a hue of their own.
            float hue = 0.8f - 0.12f * Integer.parseInt(n.group(1));
            entries.put("user_card_bg.png", rectangle(320, 400, java.awt.Color.getHSBColor(hue, 0.6f, 0.3f)));
            entries.put("user_card_manager.png", rectangle(320, 48, java.awt.Color.getHSBColor(hue, 0.6f, 0.2f)));
            entries.put("user_card_border.png", frame(320, 256, 3, java.awt.Color.getHSBColor(0.13f, 0.7f, 0.95f)));
            entries.put("user_card_top.png", rectangle(320, 48, java.awt.Color.getHSBColor(hue, 0.5f, 0.6f)));
            entries.put("user_card_bottom.png", rectangle(320, 48, java.awt.Color.getHSBColor(hue, 0.5f, 0.5f)));
            entries.put("nameplate.png", rectangle(48, 48, java.awt.Color.getHSBColor(hue, 0.7f, 0.85f)));
            entries.put("mic_nameplate.png", rectangle(48, 48, java.awt.Color.getHSBColor(hue, 0.7f, 0.85f)));
            entries.put("noble_upgrade_banner_bg.png", rectangle(300, 100, java.awt.Color.getHSBColor(hue, 0.6f, 0.45f)));
            String nick = colour(java.awt.Color.getHSBColor(hue + 0.45f, 0.45f, 1f));
            entries.put("color.txt", ("{\"nick_color\":\"" + nick + "\",\"mic_nick_color_start\":\"" + nick
                    + "\",\"mic_nick_color_end\":\"" + colour(java.awt.Color.getHSBColor(hue + 0.55f, 0.45f, 1f))
                    + "\",\"room_notify_color\":\"" + nick + "\"}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } else {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new java.util.zip.ZipEntry(e.getKey()));
                zip.write(e.getValue());
            }
        }
        return out.toByteArray();
    }

    /** The picture of a room background (what a room that has it shows as its roomBackground). */
    static String roomBackgroundPic(String id) {
        return "background/" + id + ".png";
    }

    /** A room background's picture: a plain portrait card in a colour of its own. */
    static byte[] backgroundFile(BackendStore s, String name) throws java.io.IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("background/(\\d+)\\.png").matcher(name);
        if (!m.matches() || !s.roomBackgrounds.containsKey(m.group(1))) return null;
        return rectangle(90, 160, java.awt.Color.getHSBColor(Integer.parseInt(m.group(1)) * 0.37f % 1, 0.5f, 0.45f));
    }

    /** A label's picture: a plain tag in a colour of its own. */
    static byte[] labelFile(BackendStore s, String name) throws java.io.IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("label/(\\d+)\\.png").matcher(name);
        if (!m.matches() || !s.labels.containsKey(m.group(1))) return null;
        return rectangle(40, 24, java.awt.Color.getHSBColor(Integer.parseInt(m.group(1)) * 0.29f % 1, 0.8f, 0.95f));
    }

    /** A goods' picture (goods/ID.png, Goods.pic; the coins' ShopCalls.COIN_PIC): a plain square in a colour of its own. */
    static byte[] goodsFile(BackendStore s, String name) throws java.io.IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("goods/(\\d+)\\.png").matcher(name);
        if (!m.matches() || !s.catalog.containsKey(Integer.parseInt(m.group(1))) && !name.equals(ShopCalls.COIN_PIC)) return null;
        int goodsId = Integer.parseInt(m.group(1));
        return rectangle(64, 64, java.awt.Color.getHSBColor((goodsId % 100 * 0.0975f + goodsId / 100 * 0.2125f) % 1, 0.7f, 0.9f));
    }

    /** A banner's picture (banner/ID.png): a plain wide rectangle in a colour of its own. */
    static byte[] bannerFile(BackendStore s, String name) throws java.io.IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("banner/(room(\\d+)|\\w+)\\.png").matcher(name);
        if (!m.matches()) return null;
        boolean held = m.group(2) != null ? s.rooms.containsKey(Integer.parseInt(m.group(2)))
                : s.banners.values().stream().anyMatch(b -> b.containsKey(m.group(1)));
        held |= m.group(1).matches("gift\\d+") && s.giftBanners.containsKey(Integer.parseInt(m.group(1).substring(4)));
        if (!held) return null;
        return rectangle(300, 100, java.awt.Color.getHSBColor(m.group(1).hashCode() % 1000 * 0.618f % 1, 0.6f, 0.85f));
    }

    /**
     * An activity entry's picture (entrance/PLACE_INDEX.png): a plain square in a colour of its own,
     * a wide one for the gift panel's 精彩活动 ("6"), whose list shows them across.
     */
    static byte[] entranceFile(BackendStore s, String name) throws java.io.IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("entrance/(\\d+)_(\\d+)\\.png").matcher(name);
        if (!m.matches() || !s.entrances.containsKey(m.group(1))) return null;
        int place = Integer.parseInt(m.group(1)), index = Integer.parseInt(m.group(2));
        if (index >= s.entrances.get(m.group(1)).size()) return null;
        java.awt.Color colour = java.awt.Color.getHSBColor((place * 0.17f + index * 0.618f) % 1, 0.6f, 0.85f);
        return place == 6 ? rectangle(300, 100, colour) : rectangle(64, 64, colour);
    }

    /** A splash ad's picture (splash/ID.png): a plain portrait card in a colour of its own. */
    static byte[] splashFile(BackendStore s, String name) throws java.io.IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("splash/(\\d+)\\.png").matcher(name);
        if (!m.matches() || !s.splashAds.containsKey(m.group(1))) return null;
        return rectangle(90, 160, java.awt.Color.getHSBColor(Integer.parseInt(m.group(1)) * 0.29f % 1, 0.6f, 0.5f));
    }

    /** GoodsBannerInfo: the banner atop the gift panel of a gift that has one (BackendStore.giftBanners), else null. */
    static Map<String, Object> giftBanner(BackendStore s, BackendStore.Goods g) {
        String[] b = s.giftBanners.get(g.goodsId);
        if (b == null) return null;
        return obj("goodsSendId", g.goodsId, "bannerStatus", 1, "bannerBackgroundIcon", "banner/gift" + g.goodsId + ".png",
                "bannerContent", b[0], "namingStatus", 1, "namingContent", b[1],
                "explainStatus", 1, "explainLink", "gift_rule_" + g.goodsId);
    }

    /** A plain rectangle of this size in one colour, as a PNG. */
    static byte[] rectangle(int width, int height, java.awt.Color colour) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, width, height);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A plain frame of this size and thickness in one colour, clear inside, as a PNG (a border stretched around a card). */
    static byte[] frame(int width, int height, int thickness, java.awt.Color colour) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(colour);
        g.setStroke(new java.awt.BasicStroke(thickness));
        g.drawRect(thickness / 2, thickness / 2, width - thickness, height - thickness);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A colour as "#RRGGBB", as the app's colour files hold it. */
    static String colour(java.awt.Color c) {
        return String.format("#%06X", c.getRGB() & 0xFFFFFF);
    }

    /** The picture of a turntable prize (what turntable_room_context gives as its goodsIco). */
    static String turntablePic(int goodsId) {
        return "turntable/" + goodsId + ".png";
    }

    /** A turntable prize's picture: a plain disc in a colour of its own. */
    static byte[] turntableFile(BackendStore s, String name) throws java.io.IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("turntable/(\\d+)\\.png").matcher(name);
        if (!m.matches()) return null;
        int goodsId = Integer.parseInt(m.group(1));
        for (BackendStore.LuckPrize p : s.luckPool) {
            if (p.goodsId == goodsId) return disc(java.awt.Color.getHSBColor(goodsId * 0.29f % 1, 0.7f, 0.9f));
        }
        return null;
    }

    /** UserDetailBean: a profile page. */
    private static Object detail(BackendStandIn.Call c, int userId) throws BackendStandIn.Failure {
        BackendStore.UserRec me = c.user();
        BackendStore.UserRec u = c.store.users.get(userId);
        if (u == null) throw new BackendStandIn.Failure(NOT_FOUND, "no such user");
        BackendStore.RoomRec own = c.store.roomOwnedBy(u.userId);
        BackendStore.RoomRec in = c.store.rooms.get(u.inRoomId);
        List<Object> wall = ShopCalls.giftWall(c, u);
        Map<String, Object> d = obj("userId", u.userId, "surfing", u.userId, "nickName", u.nickName,
                "headPic", u.headPic, "sex", u.sex, "city", u.city, "birthday", u.birthday,
                "clickNum", u.clickNum, "createTime", u.createTime, "lastActiveTime", u.lastActive,
                "online", c.store.online(u), "userDesc", u.userDesc, "background", u.background,
                "picList", picList(u), "levelList", levels(c.store, u), "black", me.blacklist.contains(u.userId),
                "relation", u.settings.getOrDefault("relation", false), "newUser", u.newUser,
                "friendState", SocialCalls.friendState(c.store, me.userId, u.userId),
                "userState", userState(c.store, u), "voiceTime", c.store.timeTogether(me, u),
                "onlineHidden", u.settings.getOrDefault("onlineHidden", false),
                "userRevenueGoodsList", wall, "loginId", me.userId,
                "chatBubbleId", wornOf(c.store, u, 6), "nickPendantId", wornOf(c.store, u, 7),
                "contractInfoBeans", SocialCalls.contracts(c.store, u), "headgearId", headgearOf(c.store, u));
        if (own != null) d.put("userRoomInfo", RoomCalls.roomInfo(c.store, own, me));
        if (in != null) d.put("currentRoomInfo", RoomCalls.roomInfo(c.store, in, me));
        return d;
    }

    // ---- static resources ----

    /**
     * The resource groups the app asks for as ?NAME=VERSION (one or more): each answered group is
     * {version, data} built from the catalogue; groups this server has no catalogue for are left out.
     */
    private static Object resources(BackendStandIn.Call c) {
        Map<String, Object> out = new LinkedHashMap<>();
        BackendStore s = c.store;
        for (String name : c.params.keySet()) {
            Object data = null;
            String version = BackendStore.CATALOG_VERSION;
            switch (name) {
                case "label": {
                    // LabelItemBean: each label with its picture (label/ID.png).
                    List<Object> items = new ArrayList<>();
                    for (Map.Entry<String, String> e : s.labels.entrySet()) {
                        items.add(obj("id", e.getKey(), "labelIcon", "label/" + e.getKey() + ".png", "labelName", e.getValue()));
                    }
                    data = items;
                    break;
                }
                case "gift": {
                    List<Object> items = new ArrayList<>();
                    for (BackendStore.Goods g : s.catalog.values()) {
                        if (g.goodsType != BackendStore.GIFT) continue;
                        items.add(obj("goodsId", g.goodsId, "goodsSendId", g.goodsId, "goodsSendTypeId", 1,
                                "goodsSendTypeName", "礼物", "consumeGoodsId", 0,
                                "consumeGoodsNum", g.worth, "consumeGoodsType", BackendStore.COIN, "labelId", s.labelOf(g)));
                    }
                    List<Object> tabs = new ArrayList<>();
                    tabs.add(obj("goodsSendTypeId", 1, "goodsSendTypeName", "礼物", "sortNum", 1,
                            "goodsSendShowScene", "111", "goodsSendTypeIoc", "", "goods", items));
                    // The contract gifts in a tab of their own.
                    List<Object> contracts = new ArrayList<>();
                    for (BackendStore.Goods g : s.catalog.values()) {
                        if (g.goodsType != BackendStore.CONTRACT) continue;
                        contracts.add(obj("goodsId", g.goodsId, "goodsSendId", g.goodsId, "goodsSendTypeId", 2,
                                "goodsSendTypeName", "契约", "consumeGoodsId", 0,
                                "consumeGoodsNum", g.worth, "consumeGoodsType", BackendStore.COIN, "labelId", s.labelOf(g)));
                    }
                    tabs.add(obj("goodsSendTypeId", 2, "goodsSendTypeName", "契约", "sortNum", 2,
                            "goodsSendShowScene", "111", "goodsSendTypeIoc", "", "goods", contracts));
                    data = tabs;
                    break;
                }
                case "goods": {
                    List<Object> items = new ArrayList<>();
                    for (BackendStore.Goods g : s.catalog.values()) {
                        items.add(obj("goodsId", g.goodsId, "goodsName", g.name, "goodsIoc", g.pic(),
                                "handPaintedStatus", s.handPainted.contains(g.goodsId) ? 1 : 0, "giftBannerInfo", giftBanner(s, g),
                                "goodsType", g.goodsType, "goodsWorth", g.worth, "goodsState", 1,
                                "goodsNoticeType", g.noticeType(),
                                "goodsGrade", 1, "goodsCurrentType", BackendStore.COIN, "goodsDesc", g.desc(),
                                "goodsResource", g.goodsType == BackendStore.GIFT || g.goodsType == 3 || g.goodsType == 4 ? g.pic() : "", "goodsResourceAnimation", g.goodsType == 12 ? carArt(g) : g.goodsType == 6 ? bubbleArt(g) : contractArt(g), "labelId", s.labelOf(g)));
                    }
                    data = items;
                    break;
                }
                case "goods_cast_list": {
                    // GiftCastItemBean: each gift that casts into another (BackendStore.castTo), sent
                    // from the gift tabs ("1", by its send id; the cast is the other gift's send) and
                    // from the package ("2", by its goods id; the cast is sent as CAST_SEND + that id).
                    List<Object> shop = new ArrayList<>();
                    List<Object> pack = new ArrayList<>();
                    for (BackendStore.Goods g : s.catalog.values()) {
                        BackendStore.Goods to = g.goodsType == BackendStore.GIFT ? s.castTo(g) : null;
                        if (to == null) continue;
                        shop.add(obj("sendId", g.goodsId, "goodsId", to.goodsId, "goodsType", to.goodsType,
                                "goodsSendId", to.goodsId, "sendNum", to.worth / g.worth));
                        pack.add(obj("sendId", g.goodsId, "goodsId", to.goodsId, "goodsType", to.goodsType,
                                "goodsSendId", BackendStore.CAST_SEND + g.goodsId, "sendNum", to.worth / g.worth));
                    }
                    data = obj("1", shop, "2", pack);
                    break;
                }
                case "recharge_android": {
                    List<Object> items = new ArrayList<>();
                    for (BackendStore.RechargeTier t : s.tiers) {
                        items.add(obj("id", t.id, "currentPrice", t.price, "originalPrice", t.price,
                                "balance", String.valueOf(t.coins), "rewardBalance", t.bonus, "platformType", "2,3"));
                    }
                    data = items;
                    break;
                }
                case "banner":
                case "banner_integral": {
                    // HomeBannerItemBean / IntegralBannerItemBean: the banners held, each with its
                    // picture; the home's first leads to the room most people are in. Its version
                    // names the banners, so that a new room on top reaches the phone.
                    Map<String, String> links = new LinkedHashMap<>();
                    List<BackendStore.RoomRec> rooms = RoomCalls.sorted(s);
                    if (name.equals("banner") && !rooms.isEmpty()) {
                        links.put("room" + rooms.get(0).roomId, "room://" + rooms.get(0).roomId);
                    }
                    links.putAll(s.banners.get(name));
                    List<Object> items = new ArrayList<>();
                    for (Map.Entry<String, String> e : links.entrySet()) {
                        items.add(obj("id", e.getKey(), "index", items.size(), "pic", "banner/" + e.getKey() + ".png",
                                "state", 1, "targetUrl", e.getValue(), "time", 0));
                    }
                    data = items;
                    version = String.join(".", links.keySet());
                    break;
                }
                case "voice_type": {
                    List<Object> tags = new ArrayList<>();
                    int i = 0;
                    for (Map.Entry<String, String> e : s.roomTags.entrySet()) {
                        tags.add(obj("roomTagId", e.getKey(), "name", e.getValue(), "index", i++, "color", "#7B61FF"));
                    }
                    // The room types that rooms are made with (BackendStore.createRoom gives each
                    // its seats), each with the room tags.
                    String[] names = {"语音房", "双人房", "六麦房", "十麦房", "十五麦房"};
                    List<Object> types = new ArrayList<>();
                    for (int t = 1; t <= names.length; t++) {
                        types.add(obj("roomType", t, "name", names[t - 1], "index", t - 1, "tagInfoBeans", tags));
                    }
                    data = types;
                    break;
                }
                case "global": {
                    String perYuan = BackendStandIn.gson().toJson(obj("100", s.coinsPerYuan, "101", s.diamondsPerYuan));
                    // Each contract type's contract gift.
                    Map<String, Object> contractGoods = new LinkedHashMap<>();
                    for (int t = 1; t <= s.contractGoods.length; t++) contractGoods.put(String.valueOf(t), s.contractGoods[t - 1]);
                    data = obj("conversion_proportion", perYuan, "conversion_goods_type", "101",
                            "extract_goods_type", BackendStandIn.gson().toJson(obj("100", 0, "101", s.minWithdrawDiamonds)),
                            "user_ban_time", s.banTimes, "patrol_ban_time", s.banTimes,
                            "friend_integral_level", s.friendLevels, "contract_type", BackendStandIn.gson().toJson(contractGoods),
                            "hand_painted_max_num", "100", "hand_painted_min_num", "10");
                    break;
                }
                case "turntable_room_context": {
                    // RoomRollUpdateItem: the turntable's prizes, each with its picture and name.
                    List<Object> prizes = new ArrayList<>();
                    for (BackendStore.LuckPrize p : s.luckPool) {
                        prizes.add(obj("goodsIco", turntablePic(p.goodsId), "goodsName", s.catalog.get(p.goodsId).name));
                    }
                    data = prizes;
                    break;
                }
                case "recharge_platform_config": {
                    // RechargePlatformBeanItem: the tags beside each pay platform ("2" WeChat, "3" Alipay).
                    Map<String, Object> platforms = new LinkedHashMap<>();
                    for (Map.Entry<String, List<String>> e : s.payTags.entrySet()) platforms.put(e.getKey(), obj("tags", e.getValue()));
                    data = platforms;
                    break;
                }
                case "level": {
                    // The level tables that levels() counts by (LevelItemBean: 1 wealth, 2 charm, 3
                    // noble): one level each LEVEL_STEP points, each with its badge; each noble
                    // level with its art (its entry track).
                    List<Object> wealth = new ArrayList<>();
                    List<Object> charm = new ArrayList<>();
                    for (int i = 0; i <= BackendStore.MAX_LEVEL; i++) {
                        wealth.add(obj("level", i, "levelName", "Lv." + i, "levelResource", levelArt("wealth", i),
                                "levelScore", i * BackendStore.LEVEL_STEP, "levelType", 1));
                        charm.add(obj("level", i, "levelName", "Lv." + i, "levelResource", levelArt("charm", i),
                                "levelScore", i * BackendStore.LEVEL_STEP, "levelType", 2));
                    }
                    List<Object> noble = new ArrayList<>();
                    for (int i = 1; i <= BackendStore.NOBLE_LEVELS; i++) {
                        noble.add(obj("level", i, "levelName", "Noble " + i, "levelResource", levelArt("noble", i),
                                "levelScore", i * BackendStore.NOBLE_STEP, "levelType", 3));
                    }
                    data = obj("1", wealth, "2", charm, "3", noble);
                    break;
                }
                case "gold_shop":
                    data = ShopCalls.goldShop(s);
                    break;
                case "egg_machine":
                case "lucky_house":
                    // MachineNewBean / IntegralCastBean: only a version, the catalogue's (the egg
                    // machine's prizes and the luck room's points goods are its goods); one the app
                    // has not seen marks the egg machine and the luck room new.
                    out.put(name, obj("version", BackendStore.CATALOG_VERSION));
                    continue;
                case "virtual_segment":
                    data = obj("segmentTags", s.virtualSegments);
                    break;
                case "voice_classify": {
                    List<Object> tabs = new ArrayList<>();
                    int i = 0;
                    for (Map.Entry<String, String> e : s.roomTags.entrySet()) {
                        tabs.add(obj("tagId", e.getKey(), "tagName", e.getValue(), "tagIndex", i++,
                                "tagParentId", 0, "tagShowType", 0, "tagColor", "#7B61FF"));
                    }
                    data = tabs;
                    break;
                }
                case "background": {
                    // BackgroundItemBean: the room backgrounds under "2" (a picture each, no video).
                    List<Object> room = new ArrayList<>();
                    for (Map.Entry<String, String> e : s.roomBackgrounds.entrySet()) {
                        room.add(obj("id", e.getKey(), "backgroundIcon", roomBackgroundPic(e.getKey()), "backgroundSvga", "",
                                "backgroundStatus", 1, "backgroundType", 2, "sort", room.size(), "linkUrl", ""));
                    }
                    Map<String, Object> lists = obj("2", room);
                    // The splash ads under "1", once there are any; the version names them, so
                    // that a new one replaces what the phone keeps.
                    List<Object> splash = new ArrayList<>();
                    for (Map.Entry<String, String> e : s.splashAds.entrySet()) {
                        splash.add(obj("id", e.getKey(), "backgroundIcon", "splash/" + e.getKey() + ".png", "backgroundSvga", "",
                                "backgroundStatus", 1, "backgroundType", 1, "sort", splash.size(), "linkUrl", e.getValue()));
                        version += "." + e.getKey();
                    }
                    if (!splash.isEmpty()) lists.put("1", splash);
                    data = lists;
                    break;
                }
                case "entrance": {
                    // ActivityItemBean: the activity entries by where they show, each shown from
                    // the start on with a picture of its own, opening its link.
                    Map<String, Object> places = new LinkedHashMap<>();
                    for (Map.Entry<String, Map<String, String>> place : s.entrances.entrySet()) {
                        List<Object> items = new ArrayList<>();
                        for (Map.Entry<String, String> e : place.getValue().entrySet()) {
                            String url = e.getValue().contains("://") ? e.getValue() : s.baseUrl + "api/" + e.getValue();
                            items.add(obj("taskId", e.getValue(), "name", e.getKey(), "url", url,
                                    "icon", "entrance/" + place.getKey() + "_" + items.size() + ".png",
                                    "pic", "", "showTime", 0, "hiddenTime", Long.MAX_VALUE, "showType", 1));
                        }
                        // The first-recharge offers, among the room's entries but out of its banners
                        // (show type 2): FirstRechargeDialog finds each by its task id and shows its picture.
                        for (Map.Entry<String, String> e : s.rechargeOffers.entrySet()) {
                            if (place.getKey().equals("2")) {
                                items.add(obj("taskId", e.getKey(), "name", "首充", "url", "", "icon", "",
                                        "pic", e.getValue(), "showTime", 0, "hiddenTime", Long.MAX_VALUE, "showType", 2));
                            }
                        }
                        places.put(place.getKey(), items);
                    }
                    data = places;
                    break;
                }
                case "talk": {
                    // TopicItemBean list: each group's topics, numbered on from 1.
                    List<Object> groups = new ArrayList<>();
                    int talkId = 1;
                    for (Map.Entry<String, List<String>> e : s.topics.entrySet()) {
                        List<Object> talks = new ArrayList<>();
                        for (String t : e.getValue()) talks.add(obj("talkId", talkId++, "talk", t));
                        groups.add(obj("groupName", e.getKey(), "color", "#7B61FF", "talkList", talks));
                    }
                    data = groups;
                    break;
                }
                case "face":
                case "noble_emoticon": {
                    // FaceItemBean / NobleFaceItemBean: one group of faces, each sent by its code.
                    boolean noble = name.equals("noble_emoticon");
                    List<Object> faces = new ArrayList<>();
                    for (Map.Entry<Integer, String> e : (noble ? s.nobleFaces : s.faces).entrySet()) {
                        faces.add(obj("code", e.getKey(), "name", e.getValue(), "pic", "face/" + e.getKey() + ".png",
                                "anim", "face/" + e.getKey() + ".svga", "type", 0, "showType", 1, "nobleScore", 0,
                                "results", new ArrayList<>()));
                    }
                    List<Object> groups = new ArrayList<>();
                    groups.add(obj("name", noble ? "贵族" : "表情", "icon", "", "description", "", "isNoble", noble,
                            "faceResourceInfoList", faces));
                    data = groups;
                    break;
                }
                case "emoticon_list": {
                    // FriendIceItemBean: the pictures a private chat offers.
                    List<Object> items = new ArrayList<>();
                    for (Map.Entry<String, String> e : s.emoticons.entrySet()) {
                        items.add(obj("id", e.getKey(), "pic", "emoticon/" + e.getKey() + ".gif", "type", 1,
                                "time", 0, "state", 1, "title", e.getValue(), "showType", 1));
                    }
                    data = items;
                    break;
                }
                case "yt_policy":
                    // PolicyItemBean: the policy's notice.
                    data = obj("contents", s.policy);
                    version = String.valueOf(s.policyVersion);
                    break;
                case "list_switch": {
                    // FuncSwitchItemBean list: each switch and its state.
                    List<Object> items = new ArrayList<>();
                    for (Map.Entry<String, Integer> e : s.switches.entrySet()) {
                        items.add(obj("key", e.getKey(), "state", e.getValue()));
                    }
                    data = items;
                    version = String.valueOf(s.switchesVersion);
                    break;
                }
                case "goods_shop":
                    // ShopNewBean: only the version of the shop's goods (the catalog's); one the app
                    // has not seen tells it the shop has something new (the Me tab's shop tip).
                    out.put(name, obj("version", BackendStore.CATALOG_VERSION));
                    continue;
                case "app_android":
                    // UpgradeInfoItem, versioned by its code so that a newer one replaces the kept one.
                    out.put(name, obj("version", String.valueOf(s.appVersionCode), "data", upgradeInfo(s)));
                    continue;
                case "voice_random": {
                    // RandomDoorItemBean: a door to a match in rooms of each room tag.
                    List<Object> doors = new ArrayList<>();
                    for (Map.Entry<String, String> e : s.roomTags.entrySet()) {
                        doors.add(obj("name", e.getValue(), "desc", "随机进入" + e.getValue() + "房间",
                                "pic", "random/" + e.getKey() + ".png", "tag", e.getKey()));
                    }
                    data = doors;
                    break;
                }
                case "goods_wall": {
                    // GiftWallItemBean: the gifts the profile's gift wall counts, each under its notice
                    // type ("0" basic, "1" notice, "2" high notice); a type no gift has is left out
                    // (the app reads back an empty list it stored as one empty gift).
                    List<List<Object>> gifts = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                    for (BackendStore.Goods g : s.catalog.values()) {
                        if (g.goodsType == BackendStore.GIFT) {
                            List<Object> section = gifts.get(g.noticeType());
                            section.add(obj("order", section.size(), "goodsId", g.goodsId, "needActiveStatus", 0,
                                    "showStatus", 1, "customizableStatus", 0));
                        }
                    }
                    Map<String, Object> sections = new LinkedHashMap<>();
                    for (int type = 0; type < gifts.size(); type++) {
                        if (!gifts.get(type).isEmpty()) sections.put(String.valueOf(type), gifts.get(type));
                    }
                    data = sections;
                    break;
                }
                case "goods_lock": {
                    // GiftBiographyItem: the biography levels of each gift of the wall, the gifts
                    // received that unlock each and its text.
                    List<Object> levels = new ArrayList<>();
                    for (BackendStore.Goods g : s.catalog.values()) {
                        for (int l = 0; g.goodsType == BackendStore.GIFT && l < s.goodsLockNums.length; l++) {
                            levels.add(obj("goodsId", g.goodsId, "lockLevel", l + 1, "lockNum", s.goodsLockNums[l],
                                    "lockDesc", String.format(s.goodsLockDescs[l], g.name)));
                        }
                    }
                    data = levels;
                    break;
                }
                default:
                    break;
            }
            if (data != null) out.put(name, obj("version", version, "data", data));
        }
        return out;
    }
}
