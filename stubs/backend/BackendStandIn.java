package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's own HTTP backend, which can't be had here. An in-memory server on the
 * loopback address (an ephemeral port) that answers the calls the app makes: the nav/host answer
 * the splash asks first (each config key the code reads mapped to a URL on this server), then each
 * call in the envelope the app reads (code, timestamp, dataInfo), computed from what it keeps
 * (BackendStore) and what it was sent.
 * <p>
 * start() returns the base URL; the nav is answered at that URL itself, so the app's preference
 * "ACTIVE_HOST_URLechat_product10170" is set to it. Calls are at base + "api/KEY[/ARG...]",
 * uploaded files at base + "files/NAME" (the config key image_url).
 */
public final class BackendStandIn {

    /** Success code that BaseBean.requestSuccess checks. */
    static final int OK = 0;
    /** Login expired: the app signs out (NetworkInterceptor). */
    static final int NOT_LOGGED_IN = 98;
    /** A required field is missing or empty. */
    static final int FIELD_EMPTY = 10001;
    /** The app must be upgraded first (NetworkInterceptor.showUpgrade). */
    static final int UPGRADE = 600;
    /** A call whose key this stand-in does not serve. */
    static final int NOT_SERVED = 404;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Every config key the app's code asks ConfigCache for; each gets a URL on this server. */
    private static final String KEYS = "2006qqLoginApp 2011wxb 2101partner activity_share advert_android"
            + " advert_device app_share app_trace appraisal_file_upload bindingUser"
            + " checkSign child_pay_agree create_account current_account_info"
            + " default_recharge_type doCumulSign doDailySign feedback friend_agree friend_all_list"
            + " friend_apply friend_apply_clean friend_apply_clean_all friend_apply_list friend_apply_num"
            + " friend_apply_to_list friend_delete_clean friend_delete_clean_all friend_integral_state"
            + " friend_like_agree friend_like_apply friend_like_refuse friend_list_inroom friend_num"
            + " friend_remarks friend_room_first friend_room_list friend_sub friend_sub_list friend_subs"
            + " friend_time friend_title friend_titles getDailySignList get_box_gift get_goods_pack"
            + " goods_balance goods_balance_conversion goods_balance_history goods_bullion_history"
            + " goods_change_cash goods_decompose goods_decomposes goods_draw goods_exchange goods_give"
            + " goods_modify_revenueGoods_state goods_revenue_goods goods_revenue_goods_history goods_send"
            + " goods_send_goods_history goods_shop goods_shop_by_type goods_state goods_types goods_unlock"
            + " goods_update_state goods_user_first_recharge_record goods_wall hand_painted_gifts"
            + " home_find_cp invitation_commission_list level level_all level_type_1 level_type_2 list_message"
            + " login_logout login_mobile_bind_code login_third login_time luck luck_balance_draw"
            + " luck_balance_goods luck_desc luck_draw luck_goods luck_history luck_room_draw luck_room_rank"
            + " luck_times luck_treasure_box luck_user_history luck_user_history_group luck_user_rank"
            + " microphone_link_recommend nobility noble_car_list noble_car_state open_goods_pack"
            + " partner_convene picture_fileUpload rankRule rank_day_rank_revenue_list rank_day_rank_send_list"
            + " rank_rank_state rank_room_send rank_room_send_clean rank_user_balance rank_week_goods_list"
            + " rank_week_rank_revenue_list rank_week_rank_send_list reDoDailySign recharge_create"
            + " recharge_create_custom recharge_finish recharge_list_extract_info recharge_list_user_sign"
            + " recharge_mobile recharge_revoke_extract recharge_user_sign red_goods red_open red_room_list"
            + " red_time red_user_list report resource revoke_clean_microphone_name revoke_clean_microphone_pic"
            + " revoke_disable_microphone revoke_prohibit_room revoke_prohibit_user revoke_reset_description"
            + " revoke_reset_nick_name revoke_reset_room_name revoke_reset_user_back revoke_reset_user_back_wall"
            + " revoke_reset_user_head revoke_reset_voice_back revoke_room_warning_message"
            + " revoke_update_room_credit_level revoke_update_user_credit_level safe_guide second_cancel_cd_time"
            + " send_mobile_code share_invitation task_group_list_user_info task_list_task_reward_info"
            + " task_receive_goods task_receive_time_reward task_red_dot_tips task_time_config"
            + " task_update_user_time task_user_init task_user_task_info task_user_time_info user_bind_mobile"
            + " user_bind_mobile_code user_black_add user_black_list user_black_subs user_cancel_apply"
            + " user_cancel_message user_chat_token user_check_code user_check_old_mobile_code user_click"
            + " user_contract_un_receive user_gift user_init_attr user_list user_list_update user_login_mode"
            + " user_message user_online_keep user_pic_del user_pic_modify_location user_pic_update"
            + " user_pic_upload user_relation_contract user_relation_contract_level"
            + " user_relation_contract_position user_relation_contract_receive user_relation_contract_remove"
            + " user_relation_lick_top user_relation_revenue_worth_top user_relation_sort"
            + " user_relation_unlock_position user_relation_user_reward_data user_relation_worth user_reset"
            + " user_rollback_message user_search user_select user_self user_self_list user_skip_attr"
            + " user_update_attr user_update_background voice_add voice_admin_add voice_admin_sub"
            + " voice_admin_update voice_background_choice voice_consume_rank voice_follow voice_follow_list"
            + " voice_gift voice_gifts voice_invitation voice_join voice_keep voice_kick voice_match"
            + " voice_match_out voice_message voice_message_ban voice_message_unban"
            + " voice_microphone_clean_fire voice_microphone_clean_gift voice_microphone_display_status"
            + " voice_microphone_down voice_microphone_invite voice_microphone_invite_refuse"
            + " voice_microphone_kick voice_microphone_lock voice_microphone_name voice_microphone_pic"
            + " voice_microphone_time_end voice_microphone_time_start voice_microphone_unlock"
            + " voice_microphone_up_with_gift voice_microphone_voice_ban voice_microphone_voice_unban"
            + " voice_music voice_music_stop voice_out voice_paly_list voice_random_button"
            + " voice_random_invitation voice_random_invitation_result voice_recommend_admin voice_search"
            + " voice_search_host voice_search_recommend voice_select_talk_list voice_self_room voice_talk_apply"
            + " voice_talk_select voice_unfollow voice_unkick voice_update_background voice_view_history"
            + " voice_welcome week_star week_star_full withdraw_agree";

    /** Keys whose URL the code fills with String.format: the number of %s each takes. */
    private static final Object[][] FORMAT_KEYS = {
            {"cache_user_card", 1}, {"cache_user_detail", 1}, {"cache_user_voice", 1},
            {"cache_voice_user_info", 1}, {"voice_info", 1},
            {"voice_microphone_list", 1}, {"voice_system_admin_list", 1}, {"voice_user_admin_list", 1},
            {"voice_user_ban_list", 1}, {"voice_user_black_list2", 1}, {"voice_user_list", 1},
            {"voice_user", 3}
    };

    /** One call: what the app sent, and the store it works on. */
    interface Handler {
        Object handle(Call call) throws Failure;
    }

    /** An answer with an error code; data goes out as dataInfo (the app reads it for some codes). */
    static final class Failure extends Exception {
        final int code;
        final Object data;

        Failure(int code, String message) {
            this(code, message, null);
        }

        Failure(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** An uploaded multipart file. */
    static final class Upload {
        final String fileName;
        final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** The request as the handlers read it: path arguments, query and form fields, uploads. */
    static final class Call {
        final String key;
        final List<String> args;
        final Map<String, String> params;
        final Map<String, Upload> files;
        final BackendStore store;

        Call(String key, List<String> args, Map<String, String> params, Map<String, Upload> files,
             BackendStore store) {
            this.key = key;
            this.args = args;
            this.params = params;
            this.files = files;
            this.store = store;
        }

        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** The first of the names that was sent, for fields the app sends under more than one name. */
        String any(String... names) {
            for (String n : names) {
                if (!str(n).isEmpty()) return str(n);
            }
            return "";
        }

        String required(String name) throws Failure {
            String v = str(name);
            if (v.isEmpty()) throw new Failure(FIELD_EMPTY, name + " is empty");
            return v;
        }

        int integer(String name, int fallback) {
            return toInt(str(name), fallback);
        }

        int arg(int index, int fallback) {
            return index < args.size() ? toInt(args.get(index), fallback) : fallback;
        }

        String token() {
            return str("_token");
        }

        /** The signed-in user of the _token the app sends with every call. */
        BackendStore.UserRec user() throws Failure {
            BackendStore.UserRec u = store.userOfToken(token());
            if (u == null) throw new Failure(NOT_LOGGED_IN, "not logged in");
            u.lastActive = System.currentTimeMillis();
            return u;
        }
    }

    static int toInt(String s, int fallback) {
        if (s == null) return fallback;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (NumberFormatException e2) {
                return fallback;
            }
        }
    }

    /** A JSON object from key/value pairs, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    static Gson gson() {
        return GSON;
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;
    private static BackendStore store;
    private static final Map<String, Handler> handlers = new LinkedHashMap<>();

    private BackendStandIn() {
    }

    /**
     * Starts the server on 127.0.0.1 with an ephemeral port, with an empty store, and returns its
     * base URL (which also answers the nav). A second call returns the running server's URL.
     */
    public static synchronized String start() throws IOException {
        if (server != null) return baseUrl;
        store = new BackendStore();
        handlers.clear();
        AccountCalls.register(handlers);
        RoomCalls.register(handlers);
        SocialCalls.register(handlers);
        ShopCalls.register(handlers);
        LuckCalls.register(handlers);
        WithdrawCalls.register(handlers);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", BackendStandIn::serve);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store.baseUrl = baseUrl;
        // The app's HTTP client takes its base address from this setting when it is first built.
        System.setProperty("echat.api.base", baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
        baseUrl = null;
        // The next start numbers its users afresh: the IM service forgets this run's users.
        io.rong.imlib.ImHub.reset();
    }

    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** What the running server keeps (for a test: the SMS code it sent, a payment it marks done). */
    public static synchronized BackendStore store() {
        return store;
    }

    /** Starts the stand-in, prints its base URL (the nav address) and serves until killed. */
    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }

    /** The nav answer: HostUrlBean (ip, version, navs: key to URL). */
    static Map<String, Object> nav() {
        Map<String, String> navs = new LinkedHashMap<>();
        for (String key : KEYS.split(" ")) {
            navs.put(key, baseUrl + "api/" + key);
        }
        for (Object[] f : FORMAT_KEYS) {
            StringBuilder sb = new StringBuilder(baseUrl + "api/" + f[0]);
            for (int i = 0; i < (Integer) f[1]; i++) sb.append("/%s");
            navs.put((String) f[0], sb.toString());
        }
        navs.put("image_url", baseUrl + "files/");
        // Each gift banner's rule page, under the key its explainLink names.
        for (int id : store.giftBanners.keySet()) navs.put("gift_rule_" + id, baseUrl + "files/rule/" + id + ".html");
        return obj("ip", "127.0.0.1", "version", BackendStore.NAV_VERSION, "navs", navs);
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            Map<String, Upload> files = new LinkedHashMap<>();
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type, params, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.equals("/") || path.equals("/nav")) {
                reply(ex, envelope(OK, nav()));
                return;
            }
            List<String> parts = new ArrayList<>(Arrays.asList(path.replaceFirst("^/api/", "").split("/")));
            String key = URLDecoder.decode(parts.remove(0), "UTF-8");
            Handler h = handlers.get(key);
            if (!path.startsWith("/api/") || h == null) {
                reply(ex, envelope(NOT_SERVED, null));
                return;
            }
            Object data;
            synchronized (store) {
                // An app older than a version that must be installed is answered 600 with it.
                if (store.appVersionState == 2 && toInt(params.get("_v"), store.appVersionCode) < store.appVersionCode) {
                    throw new Failure(UPGRADE, "upgrade needed", AccountCalls.upgradeInfo(store));
                }
                data = h.handle(new Call(key, parts, params, files, store));
            }
            reply(ex, envelope(OK, data));
        } catch (Failure f) {
            reply(ex, envelope(f.code, f.data));
        } catch (RuntimeException e) {
            reply(ex, envelope(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static String envelope(int code, Object data) {
        return GSON.toJson(obj("code", code, "timestamp", System.currentTimeMillis(), "dataInfo", data));
    }

    private static void reply(HttpExchange ex, String json) throws IOException {
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (store) {
            data = store.files.get(name);
            if (data == null) data = AccountCalls.faceFile(store, name);
            if (data == null) data = AccountCalls.backgroundFile(store, name);
            if (data == null) data = AccountCalls.artFile(store, name);
            if (data == null) data = AccountCalls.labelFile(store, name);
            if (data == null) data = AccountCalls.turntableFile(store, name);
            if (data == null) data = AccountCalls.bannerFile(store, name);
            if (data == null) data = AccountCalls.goodsFile(store, name);
            if (data == null) data = AccountCalls.carFile(store, name);
            if (data == null) data = AccountCalls.entranceFile(store, name);
            if (data == null) data = AccountCalls.splashFile(store, name);
        }
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        if ("HEAD".equals(ex.getRequestMethod())) {
            // A download asks the length first; the JDK's server leaves it out of a HEAD answer.
            ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            // A list field (name=a&name=b) is kept as "a,b"; of the app's own "_" fields (added to
            // every call, maybe twice) the last counts.
            into.merge(k, v, (a, b) -> k.startsWith("_") || a.equals(b) ? b : a + "," + b);
        }
    }

    /** multipart/form-data: text parts become fields, parts with a file name become uploads. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params,
                                       Map<String, Upload> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new Upload(fileName, content));
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String attr) {
        int i = headers.indexOf(" " + attr + "=\"");
        if (i < 0) i = headers.indexOf(";" + attr + "=\"");
        if (i < 0) return null;
        int s = i + attr.length() + 3;
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
