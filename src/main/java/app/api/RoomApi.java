/*
 * Sends the client's room, seat, message, rank, red, luck and task requests to the server. Most
 * methods follow one path: read an endpoint from ConfigCache by key, sometimes fill it with
 * String.format, call a method on HttpManager's API service, map the response through
 * HttpManager.DataExtractor, apply the IoMainTransformers transformer and subscribe the caller's
 * observer. User data travels as JSON built by the shared buildUserJson helper, alone, merged with
 * extra keys, or wrapped in an array by usersToJson. Apart from that helper the class keeps no
 * state of its own. It reads the RoomUserCache and LantaRenManager singletons only in the few
 * methods that need contract or current-room data.
 */
package app.api;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.bussinessModel.api.bean.CacheUserContractInfo;
import com.telvavan.yindui.bussinessModel.api.bean.KeepAliveRespBean;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;
import com.telvavan.yindui.lantaren.bean.PartnerCallBean;
import com.telvavan.yindui.lantaren.bean.RedGoodsVersionInfoBean;
import com.telvavan.yindui.lantaren.bean.RedInfoBean;
import com.telvavan.yindui.lantaren.bean.RoomContractInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.bean.TimeConfigInfoBean;
import com.telvavan.yindui.lantaren.bean.UserTimeDataInfoBean;
import com.telvavan.yindui.lantaren.bean.WinningHistoryBean;
import com.telvavan.yindui.lantaren.bean.resp.GiftRecordRespBean;
import com.telvavan.yindui.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.telvavan.yindui.lantaren.bean.resp.MicInfoListRespBean;
import com.telvavan.yindui.lantaren.bean.resp.RankingListRespBean;
import com.telvavan.yindui.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.RoomPlayInfo;
import com.telvavan.yindui.lantaren.bean.resp.RoomSelectTopicBean;
import com.telvavan.yindui.lantaren.bean.resp.RoomSkyLuckBean;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoPageRespBean;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.telvavan.yindui.lantaren.bean.resp.UserLuckTimesInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.callback.ApiObserver;
import app.callback.ProgressObserver;
import app.http.ConfigCache;
import app.http.HttpManager;
import app.manager.RoomUserCache;
import app.manager.LantaRenManager;
import app.rx.IoMainTransformers;
import app.upload.ProgressRequestBody;
import app.util3.AppUtils;
import app.util3.AsyncUtils;
import app.util3.FileUtils;
import app.util3.JsonUtils;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only holder with no fields. Each call builds its request from its arguments plus
 * ConfigCache and, in a few places, RoomUserCache or LantaRenManager, so calls do not depend on
 * one another's order.
 */
public class RoomApi {

    // 清空麦位 - Clean microphone
    public static void cleanMicrophone(int cleanType, int roomId, int roomType, int microphoneIndex, ApiObserver callback) {
        String url = ConfigCache.getParam("voice_microphone_clean_fire");
        // Clean type 2 uses the gift clean endpoint. Every other clean type, including unknown
        // values, falls back to the fire endpoint.
        if (cleanType == 2) {
            url = ConfigCache.getParam("voice_microphone_clean_gift");
        }
        // Both clean types go through the service's setMicrophoneState call. Only the URL chosen
        // above decides which clean happens, and microphoneIndex selects the seat.
        HttpManager.getInstance().getApiService()
                .setMicrophoneState(url, roomId, roomType, microphoneIndex)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Builds a two-key extern: n holds the invited user's nickname and tn holds the sender's. A
     * null nickname produces no key, because JSONObject.put with a null value removes the mapping.
     * If put throws, the trace is printed and the request still goes out with whatever was already
     * put.
     */
    public static void sendRelationContract(UserInfo fromUser, String optionPosition, String surfing, UserInfo lantaRenUser, ApiObserver callback) {
        String message_url = ConfigCache.getParam("user_relation_contract_receive");
        JSONObject messageExtern = new JSONObject();
        try {
            // 被邀请人昵称
            messageExtern.put("n", lantaRenUser.getNickName());
            // 发送人昵称
            messageExtern.put("tn", fromUser.getNickName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // setDrawState is reused for the relation-contract URL. The action comes from the URL, so
        // a change to setDrawState's parameters also changes this request.
        HttpManager.getInstance().getApiService()
                .setDrawState(message_url,
                        fromUser.getUserId(), optionPosition, surfing, messageExtern.toString())
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * The target's id is sent twice, once as its own argument and once inside the userInfoJson
     * payload. Both come from the same UserInfo.
     */
    public static void addAdmin(int roomId, int roomType, UserInfo user, ApiObserver callback) {
        String adminAdd = ConfigCache.getParam("voice_admin_add");
        HttpManager.getInstance().getApiService()
                .addAdmin(adminAdd, roomId, roomType, user.getUserId(), userInfoJson(user))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Takes no observer. The raw observable from verifyBindCode goes straight to AsyncUtils.retry,
     * without DataExtractor mapping or the IoMainTransformers transformer, so subscription and
     * error handling are left entirely to that helper.
     */
    public static void postRandomInvitationResult(int roomId, String optionName, int postInviteId) {
        String couple_invite_result = ConfigCache.getParam("voice_random_invitation_result");
        AsyncUtils.retry(HttpManager.getInstance().getApiService()
                .verifyBindCode(couple_invite_result,
                        roomId, optionName, postInviteId));
    }

    /**
     * 申请发言
     */
    public static void applyTalk(int roomId, int roomType, int talkId, UserInfo user, ApiObserver callback) {
        String talk_apply = ConfigCache.getParam("voice_talk_apply");
        // applyTalk and selectTalk share replyTalk and differ only in the ConfigCache key, so a
        // change to replyTalk's signature affects both.
        HttpManager.getInstance().getApiService()
                .replyTalk(talk_apply, roomId, roomType, talkId, userInfoJson(user))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 选随机按钮
     */
    public static void clickRandomButton(int roomId, String roomType, ApiObserver<Integer> callback) {
        String random_button = ConfigCache.getParam("voice_random_button");
        // getRoomCount is reused for the random-button URL. Here roomType is a String, unlike most
        // room calls in this class, and the observer receives the extracted value as an Integer.
        HttpManager.getInstance().getApiService()
                .getRoomCount(random_button, roomId, roomType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Sends no roomType. time goes into setRoomLockTime's time slot, and messageExtern is a
     * ready-made string that is not inspected here.
     */
    public static void disableMicrophone(int roomId, long time, String messageExtern, ApiObserver<Object> callback) {
        String revoke_disable_microphone = ConfigCache.getParam("revoke_disable_microphone");
        HttpManager.getInstance().getApiService()
                .setRoomLockTime(revoke_disable_microphone, roomId, time, messageExtern)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Reuses getRedCount with the red_time URL. The red id is sent exactly as given.
     */
    public static void getRedTime(String redId, ApiObserver<Integer> callback) {
        String red_time = ConfigCache.getParam("red_time");
        HttpManager.getInstance().getApiService()
                .getRedCount(red_time, redId)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Shares setRoomMessageType with revokeRoomWarning. The caller's type fills the same slot that
     * revokeRoomWarning fills with its messageType.
     */
    public static void cleanRoomSendRank(int roomId, int type, ApiObserver callback) {
        String rank_room_send_clean = ConfigCache.getParam("rank_room_send_clean");
        HttpManager.getInstance().getApiService()
                .setRoomMessageType(rank_room_send_clean, roomId, type)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    //创建房间
    public static void createRoom(String roomName, int roomType, String tagIds, ApiObserver<Object> callback) {
        // Room attributes are keyed by the strings 1 and 2: name first, then type. The type is
        // turned into a String by concatenation, so name Chat and type 3 give 1 → Chat and 2 → the
        // string 3. A null name leaves key 1 out.
        String voice_add = ConfigCache.getParam("voice_add");
        JSONObject roomAttr = new JSONObject();
        try {
            roomAttr.put("1", roomName);
            roomAttr.put("2", roomType + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The form always carries room_attr, so it is never empty. tags is added only when
        // TextUtils.isEmpty is false, so null and the empty string both omit it.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("room_attr", roomAttr.toString());
        if (!TextUtils.isEmpty(tagIds)) {
            builder.addFormDataPart("tags", tagIds);
        }
        builder.setType(MultipartBody.FORM);
        MultipartBody fileRequestBody = builder.build();
        HttpManager.getInstance().getApiService()
                .uploadRoomFile(voice_add, fileRequestBody)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * The file is sent as image/jpg whatever its real format. It is wrapped in a
     * ProgressRequestBody together with the same observer that later receives the final result,
     * and it goes under the part name room_pic with the name produced by FileUtils.escapeUnicode.
     */
    public static void uploadRoomBackground(File bitmap, ProgressObserver<Object> callback) {
        String voice_update_background = ConfigCache.getParam("voice_update_background");
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), bitmap);
        ProgressRequestBody progressRequestBody = new ProgressRequestBody<>(requestBody, callback);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("room_pic", FileUtils.escapeUnicode(bitmap.getName()), progressRequestBody);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        HttpManager.getInstance().getApiService()
                .uploadRoomFile(voice_update_background, multipartBody)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Follow and unfollow share repairMicStatus and differ only in the ConfigCache key. The target
     * user is sent only inside the userInfoJson payload, with no separate id argument.
     */
    public static void followUser(int roomId, int roomType, UserInfo targetUser, ApiObserver callback) {
        //关注
        String voice_follow = ConfigCache.getParam("voice_follow");
        HttpManager.getInstance().getApiService()
                .repairMicStatus(voice_follow, roomId, roomType, userInfoJson(targetUser))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Only roomId fills the URL template. The other values travel as separate query parameters.
     */
    public static void getUserBanList(int roomId, int roomType, int userId, int index, int length, ApiObserver<PageBean<UserInfoRespBean>> callback) {
        // String.valueOf turns roomId into a String. The template's placeholder therefore has to
        // accept a String: %s works, while %d would throw IllegalFormatConversionException.
        String voiceUserBanList = String.format(ConfigCache.getParam("voice_user_ban_list"),
                String.valueOf(roomId));
        HttpManager.getInstance().getApiService()
                .getRoomUserPageByType(voiceUserBanList, roomType, userId, index, length)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Sends one target id and a prebuilt extern string. banMessageForUsers uses the same
     * voice_message_ban URL and muteRoomUser call but builds its extern from two users.
     */
    public static void banMessage(int roomId, int roomType, int targetUserId, long duration, String messageExtern, ApiObserver<Object> callback) {
        String message_ban = ConfigCache.getParam("voice_message_ban");
        HttpManager.getInstance().getApiService()
                .muteRoomUser(message_ban, roomId, roomType, targetUserId, duration, messageExtern)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Takes any number of users as one preformatted userIds string through unmuteRoomUsers.
     * unbanMessageForUsers uses the same URL key but sends a single id through freeForbidMic.
     */
    public static void unbanMessage(int roomId, int roomType, String userIds, String messageExtern, ApiObserver<Object> callback) {
        String message_unban = ConfigCache.getParam("voice_message_unban");
        HttpManager.getInstance().getApiService()
                .unmuteRoomUsers(message_unban, roomId, roomType, userIds, messageExtern)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Adds applyMessage on top of the user fields from buildUserJson. A null message leaves the
     * key out, since put with null removes it.
     */
    public static String buildApplyInfo(UserInfo userInfo, String applyMessage) {
        JSONObject jsonObject = buildUserJson(userInfo);
        try {
            jsonObject.put("applyMessage", applyMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * String form of buildUserJson. Most user-related requests in this class send this as their
     * user payload.
     */
    public static String userInfoJson(UserInfo userInfo) {
        return buildUserJson(userInfo).toString();
    }

    /**
     * Flattens a UserInfo into the JSON the room endpoints receive. A getter that returns null
     * produces no key, because put with null removes the mapping. If any put throws JSONException,
     * the remaining fields are skipped and the partly filled object is still returned.
     */
    private static JSONObject buildUserJson(UserInfo userInfo) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("userId", userInfo.getUserId());
            jsonObject.put("surfing", userInfo.getSurfing());
            jsonObject.put("nickName", userInfo.getNickName());
            jsonObject.put("headPic", userInfo.getHeadPic());
            jsonObject.put("passLevelList", JsonUtils.toJson(userInfo.getLevelList()));
            jsonObject.put("birthday", userInfo.getBirthday());
            jsonObject.put("sex", userInfo.getSex());
            jsonObject.put("city", userInfo.getCity());
            jsonObject.put("carId", userInfo.getCarId());
            jsonObject.put("headgearId", userInfo.getHeadgearId());
            jsonObject.put("chatBubbleId", userInfo.getChatBubbleId());
            jsonObject.put("nickPendantId", userInfo.getNickPendantId());
            jsonObject.put("intro", userInfo.getIntro());
            jsonObject.put("userType", userInfo.getUserType());
            jsonObject.put("newUser", userInfo.isNewUser());
            jsonObject.put("gifType", userInfo.getGifType());
            jsonObject.put("messageBanTime", userInfo.getMessageBanTime());
            jsonObject.put("currentIntoVoiceTips", userInfo.getCurrentIntoVoiceTips());
            // duration is written only when positive. A duration of 45 appears as 45, while 0 or a
            // negative value leaves no duration key at all.
            if (userInfo.getDuration() > 0) {
                jsonObject.put("duration", userInfo.getDuration());
            }

            // A null contract list omits cl entirely, while an empty list writes an empty cl
            // array, so a receiver can tell the two cases apart.
            if (userInfo.getContractList() != null) {
                JSONArray jsonArray = new JSONArray();
                for (CacheUserContractInfo cacheContract : userInfo.getContractList()) {
                    // Each contract becomes one element, in list order. For user 7, a contract
                    // stored as 7 → 12 gives uid 12, and one stored as 5 → 7 gives uid 5.
                    JSONObject jsonObject2 = new JSONObject();

                    // uid is the other party of the contract
                    if (cacheContract.getUserId() != userInfo.getUserId()) {
                        jsonObject2.put("uid", cacheContract.getUserId());
                    } else {
                        jsonObject2.put("uid", cacheContract.getToUserId());
                    }
                    // t, l and ct hold the contract's type, level and creation time under one- and
                    // two-letter keys, next to the uid chosen above.
                    jsonObject2.put("t", cacheContract.getContractType());
                    jsonObject2.put("l", cacheContract.getContractLevel());
                    jsonObject2.put("ct", cacheContract.getCreatTime());
                    jsonArray.put(jsonObject2);
                }

                jsonObject.put("cl", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Copies every key of extra into the freshly built user JSON, so extra wins on a clash: an
     * extra nickName replaces the user's nickname. Because the catch takes any Exception, a null
     * extra or a failing get stops the copy early, and the user JSON with the keys copied so far
     * is still returned.
     */
    public static String buildUserJsonWithExtra(UserInfo userInfo, JSONObject extra) {
        JSONObject userJson = buildUserJson(userInfo);
        try {
            Iterator<String> iterator = extra.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                userJson.put(key, extra.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userJson.toString();
    }

    public static void getMicrophoneList(int roomId, int roomType, ApiObserver<List<MicInfoListRespBean>> callback) {
        // roomId fills the URL template. roomType goes as a request parameter.
        String micro_list = String.format(ConfigCache.getParam("voice_microphone_list"),
                roomId + "");
        // roomId is concatenated into a String before formatting, so the template's placeholder
        // has to accept a String. roomType stays a separate argument of getMicInfoList.
        HttpManager.getInstance().getApiService()
                .getMicInfoList(micro_list, roomType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Fetches the room's gift-sending records from the rank_room_send URL. roomId and roomType go
     * as request arguments rather than into the URL.
     */
    public static void getGiftRecords(int roomId, int roomType, ApiObserver<List<GiftRecordRespBean>> callback) {
        String rank_room_send = ConfigCache.getParam("rank_room_send");
        HttpManager.getInstance().getApiService()
                .getGiftRecords(rank_room_send, roomId, roomType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Produces one buildUserJson object per user, in array order. An empty array gives an empty
     * JSON array, and a null element throws from buildUserJson. kickUser and kickFromMicrophone
     * pass a single user, and the ForUsers ban calls pass the sender first and then the target.
     */
    public static String usersToJson(UserInfo[] users) {
        JSONArray jsonArray = new JSONArray();
        for (UserInfo user : users) {
            jsonArray.put(buildUserJson(user));
        }
        return jsonArray.toString();
    }

    /**
     * Here roomId goes to String.format as an int, so %s or %d both work in the template. roomId
     * is also sent again as an argument to getRoomUserList.
     */
    public static void getSystemAdminList(int roomId, int roomType, ApiObserver<List<UserInfoRespBean>> callback) {
        String system_admin_list = String.format(ConfigCache.getParam("voice_system_admin_list"),
                roomId);
        HttpManager.getInstance().getApiService()
                .getRoomUserList(system_admin_list, roomId, roomType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Same shape as getSystemAdminList, but with the voice_user_admin_list template. The two share
     * getRoomUserList.
     */
    public static void getUserAdminList(int roomId, int roomType, ApiObserver<List<UserInfoRespBean>> callback) {
        String user_admin_list = String.format(ConfigCache.getParam("voice_user_admin_list"),
                roomId);
        HttpManager.getInstance().getApiService()
                .getRoomUserList(user_admin_list, roomId, roomType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Passes the literal string 0 as getGoodsVersion's second argument. No version is taken from
     * the caller.
     */
    public static void getRedGoods(ApiObserver<RedGoodsVersionInfoBean> callback) {
        String red_goods = ConfigCache.getParam("red_goods");
        HttpManager.getInstance().getApiService()
                .getGoodsVersion(red_goods, "0")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * The requesting user is attached as userInfoJson alongside rankType. roomType is a String
     * here, so callers holding an int must convert it first.
     */
    public static void getConsumeRank(int roomId, String roomType, int rankType, UserInfo user, ApiObserver<List<RankingListRespBean>> callback) {
        String consume_rank = ConfigCache.getParam("voice_consume_rank");
        HttpManager.getInstance().getApiService()
                .getRoomRankList(consume_rank, roomId, roomType, rankType, userInfoJson(user))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * roomId fills the voice_info template as a String, and roomType goes as getRoomInfoByType's
     * argument. A template with no placeholder simply ignores the extra argument, as String.format
     * does with surplus arguments.
     */
    public static void getRoomInfo(int roomId, int roomType, ApiObserver<RoomInfo> callback) {
        String voice_info = String.format(ConfigCache.getParam("voice_info"),
                roomId + "");
        HttpManager.getInstance().getApiService()
                .getRoomInfoByType(voice_info, roomType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Lists the entries recorded for one red id through getSkyLuckList. The observer receives them
     * as RoomSkyLuckBean items.
     */
    public static void getRedUserList(String redId, ApiObserver<List<RoomSkyLuckBean>> callback) {
        String redUserList = ConfigCache.getParam("red_user_list");
        HttpManager.getInstance().getApiService()
                .getSkyLuckList(redUserList, redId)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Fetches the red entries of one room. Both ids are plain request arguments, not URL parts.
     */
    public static void getRedRoomList(int roomId, int roomType, ApiObserver<List<RedInfoBean>> callback) {
        String redRoom = ConfigCache.getParam("red_room_list");
        HttpManager.getInstance().getApiService()
                .getRedInfos(redRoom, roomId, roomType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * The template receives three String arguments in the order roomType, roomId, userId. With
     * type 1, room 88 and user 5, the placeholders are filled with 1, 88 and 5 in that order.
     */
    public static void getUserInfo(int roomType, int roomId, int userId, ApiObserver<UserInfoRespBean> callback) {
        String voice_user = String.format(ConfigCache.getParam("voice_user"),
                roomType + "", roomId + "", userId + "");
        HttpManager.getInstance().getApiService()
                .getUserInfo(voice_user)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    public static void getUserListPage(int roomId, int roomType, int pageNum, int pageSize, ApiObserver<UserInfoPageRespBean> callback) {
        // roomId fills the URL template. roomType and the paging values go as parameters.
        String upperSeat = String.format(ConfigCache.getParam("voice_user_list"),
                roomId + "");
        // pageNum and pageSize are sent exactly as given. Nothing here checks them, so zero or
        // negative values reach the server unchanged.
        HttpManager.getInstance().getApiService()
                .getUserInfoPage(upperSeat, roomType, pageNum, pageSize)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * roomType is a String for getRoomPlayInfo. The list arrives as RoomPlayInfo items.
     */
    public static void getRoomPlayList(int roomId, String roomType, ApiObserver<List<RoomPlayInfo>> callback) {
        String room_play_list = ConfigCache.getParam("voice_paly_list");
        HttpManager.getInstance().getApiService()
                .getRoomPlayInfo(room_play_list, roomId, roomType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Sends only the room id and the invitee's nickname through setRoomMsg. No user JSON is
     * attached, unlike the other invitation calls.
     */
    public static void sendRandomInvitation(int roomId, String invite_nickName, ApiObserver callback) {
        String couple_invite = ConfigCache.getParam("voice_random_invitation");
        HttpManager.getInstance().getApiService()
                .setRoomMsg(couple_invite, roomId, invite_nickName)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Takes no request arguments beyond the URL. getIdList yields the week's goods as a list of
     * Integer ids.
     */
    public static void getWeekGoodsList(ApiObserver<List<Integer>> callback) {
        String rank_week_goods_list = ConfigCache.getParam("rank_week_goods_list");
        HttpManager.getInstance().getApiService()
                .getIdList(rank_week_goods_list)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * userIds is a single preformatted string, and the inviting user goes as userInfoJson.
     * unkickUser calls the same sendRoomUsers method with a different URL.
     */
    public static void sendInvitation(int roomId, String roomType, String userIds, UserInfo user, ApiObserver callback) {
        String voice_invitation = ConfigCache.getParam("voice_invitation");
        HttpManager.getInstance().getApiService()
                .sendRoomUsers(voice_invitation, roomId, roomType, userIds, userInfoJson(user))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * position chooses the seat. The invited user's id is sent separately and again inside its
     * JSON.
     */
    public static void inviteToMicrophone(int roomId, int roomType, UserInfo user, int position, ApiObserver callback) {
        String voice_microphone_invite = ConfigCache.getParam("voice_microphone_invite");
        HttpManager.getInstance().getApiService()
                .setMicUserPosition(voice_microphone_invite, roomId, roomType, user.getUserId(), position, userInfoJson(user))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Chooses the user payload. With ext null the plain user JSON is sent. Otherwise ext is merged
     * through buildUserJsonWithExtra, so its keys override same-named user fields. showId and
     * roomNickName pass through unchanged, and roomTypeSrc fills the slot other calls fill with
     * roomType.
     */
    public static void joinRoom(int roomId, int roomTypeSrc, String showId, String roomNickName, UserInfo userInfo,
                                JSONObject ext, ApiObserver<Object> callback) {
        String jsonStr;
        if (ext == null) {
            jsonStr = RoomApi.userInfoJson(userInfo);
        } else {
            jsonStr = RoomApi.buildUserJsonWithExtra(userInfo, ext);
        }
        String voice_join = ConfigCache.getParam("voice_join");
        HttpManager.getInstance().getApiService()
                .joinRoom(voice_join, roomId, roomTypeSrc, showId, roomNickName, jsonStr)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * After DataExtractor, a second map parses the extracted data with the shared Gson instance
     * into KeepAliveRespBean, so the observer gets a typed bean. If fromJson throws on a malformed
     * body, RxJava routes the exception down the chain as an error instead of a value. The empty
     * string fills the last service argument, as in the other seat calls.
     */
    public static void keepAlive(int roomId, int roomType, int microphoneIndex, ApiObserver<KeepAliveRespBean> callback) {
        String voice_keep = ConfigCache.getParam("voice_keep");
        HttpManager.getInstance().getApiService()
                .keepAlive(voice_keep, roomId, roomType, microphoneIndex, "")
                .map(new HttpManager.DataExtractor<>())
                .map(data -> JsonUtils.getGson().fromJson(data, KeepAliveRespBean.class))
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * kickTime is a long and is not checked. The target is serialized as a one-element array by
     * usersToJson rather than as a single object, and the id is also sent on its own.
     */
    public static void kickUser(int roomId, int roomType, UserInfo userInfo, long kickTime, ApiObserver callback) {
        String kick_voice = ConfigCache.getParam("voice_kick");
        HttpManager.getInstance().getApiService()
                .kickRoomUser(kick_voice, roomId, roomType, userInfo.getUserId(), kickTime, usersToJson(new UserInfo[]{userInfo}))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Same payload shape as kickUser, a one-element user array plus the id, but without a kick
     * time and with the microphone kick URL.
     */
    public static void kickFromMicrophone(int roomId, int roomType, UserInfo targetUser, ApiObserver callback) {
        String kick_microphone = ConfigCache.getParam("voice_microphone_kick");
        HttpManager.getInstance().getApiService()
                .kickMicUser(kick_microphone, roomId, roomType, targetUser.getUserId(), usersToJson(new UserInfo[]{targetUser}))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }


    /**
     * Sends the leaving user as userInfoJson with the room id and type. No other state is touched
     * here.
     */
    public static void leaveRoom(int roomId, int roomType, UserInfo user, ApiObserver callback) {
        String userOutRoom = ConfigCache.getParam("voice_out");
        HttpManager.getInstance().getApiService()
                .leaveRoom(userOutRoom, roomId, roomType, userInfoJson(user))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Builds the URL inline from voice_user_black_list2 with roomId as a String. keyword, the
     * paging values and roomType follow in that order, with roomType last, which differs from
     * getUserBanList, where it comes first.
     */
    public static void getUserBlackList(int roomId, String keyword, int pageNum, int pageSize, int roomType, ApiObserver<PageBean<UserInfoRespBean>> callback) {
        HttpManager.getInstance().getApiService()
                .getRoomUserPage(String.format(ConfigCache.getParam("voice_user_black_list2"), String.valueOf(roomId)), keyword, pageNum, pageSize, roomType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * isDialog decides whether the IoMainTransformers transformer is applied. With false, the
     * observable is subscribed without it, so the observer runs on whatever thread the underlying
     * call emits on. String.format with no arguments still parses the configured value: %% becomes
     * % and a specifier needing an argument throws MissingFormatArgumentException.
     */
    public static void getRoomLuckRanks(ApiObserver<RoomLuckRanksInfoBean> callback, boolean isDialog) {
        String requestFormat = String.format(ConfigCache.getParam("luck_room_rank"));
        Observable<RoomLuckRanksInfoBean> observable = HttpManager.getInstance().getApiService()
                .getLuckRanks(requestFormat)
                .map(new HttpManager.DataExtractor<>());
        if (isDialog) {
            observable = observable.compose(IoMainTransformers.getIoMainTransformer());
        }
        observable.subscribe(callback);
    }

    /**
     * Locks one seat by index. The empty string fills lockMic's last argument, as it does in
     * unlockMicrophone.
     */
    public static void lockMicrophone(int roomId, int roomType, int microphoneIndex, ApiObserver callback) {
        String microphone_lock = ConfigCache.getParam("voice_microphone_lock");
        HttpManager.getInstance().getApiService()
                .lockMic(microphone_lock, roomId, roomType, microphoneIndex, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Fetches the room's selectable topics through getRoomTopics, using roomId and roomType as
     * arguments.
     */
    public static void getSelectTalkList(int roomId, int roomType, ApiObserver<List<RoomSelectTopicBean>> callback) {
        String voice_select_talk_list = ConfigCache.getParam("voice_select_talk_list");
        HttpManager.getInstance().getApiService()
                .getRoomTopics(voice_select_talk_list, roomId, roomType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Shortcut that always passes true, so the transformer is always applied.
     */
    public static void getRoomLuckRanksWithLoading(ApiObserver<RoomLuckRanksInfoBean> callback) {
        getRoomLuckRanks(callback,true);
    }

    /**
     * Turns the luck goods list into turntable data. For each item, in list order, it records the
     * name, the price as a String and a bitmap, and it maps the item's drawPosition to its list
     * index. The three lists stay index-aligned with the original list, which is stored as well.
     */
    public static void getLuckGoodsTurntable(int luckType, ApiObserver<LuckGoodsTurntableDatas> callback) {
        String requestFormat = String.format(ConfigCache.getParam("luck_goods"));
        HttpManager.getInstance().getApiService()
                .getLuckGoodsList(requestFormat, luckType)
                .map(new HttpManager.DataExtractor<>())
                .map(new Function<List<LuckGoodsInfoBean>, LuckGoodsTurntableDatas>() {
                    @Override
                    public LuckGoodsTurntableDatas apply(List<LuckGoodsInfoBean> luckGoodsInfoBeans) throws Exception {
                        ArrayList<String> desces = new ArrayList<>();
                        ArrayList<Bitmap> bitmaps = new ArrayList<>();
                        ArrayList<String> price = new ArrayList<>();
                        // 创建一个HashMap用于存储position和drawPosition的映射关系
                        Map<Integer, Integer> drawPositionToPositionMap = new HashMap<>();

                        int index = 0;
                        for (LuckGoodsInfoBean luckGoodsInfoBean : luckGoodsInfoBeans) {
                            desces.add(luckGoodsInfoBean.getName());
                            price.add(luckGoodsInfoBean.getGoodsPrice() + "");
                            Bitmap bitmap;
                            try {
                                // submit().get() waits for the 500×500 image on the current
                                // thread. Any Throwable, including interruption, falls back to the
                                // round launcher icon, so each item still adds exactly one bitmap
                                // entry.
                                bitmap = Glide.with(App.appContext).asBitmap()
                                        .load(ConfigCache.resolveImageUrl(luckGoodsInfoBean.getPic()))
                                        .override(500, 500)
                                        .submit().get();
                            } catch (Throwable e) {
                                bitmap = AppUtils.loadBitmapResource(com.brarito.echat.R.mipmap.ic_launcher_round);
                            }
                            bitmaps.add(bitmap);

                            // 将position和drawPosition的映射关系存入HashMap
                            drawPositionToPositionMap.put(luckGoodsInfoBean.getDrawPosition(), index);

                            index++;
                        }

                        // 将Map的entrySet转换为List，以便对其进行排序
                        List<Map.Entry<Integer, Integer>> entryList = new ArrayList<>(drawPositionToPositionMap.entrySet());

                        // 使用自定义Comparator对List进行排序，按照value的自然顺序进行排序
                        Collections.sort(entryList, new Comparator<Map.Entry<Integer, Integer>>() {
                            @Override
                            public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {
                                // 按照value的自然顺序进行比较
                                return o1.getValue().compareTo(o2.getValue());
                            }
                        });
                        // Sorting by value puts the mapping back in list order whatever the
                        // HashMap's iteration order. With drawPositions 3, 1 and 2 at indexes 0, 1
                        // and 2, the sorted mapping is 3→0, 1→1, 2→2. An empty input list yields
                        // empty lists and an empty mapping.
                        LuckGoodsTurntableDatas turntableDatas = new LuckGoodsTurntableDatas();
                        turntableDatas.setBitmaps(bitmaps);
                        turntableDatas.setDecs(desces);
                        turntableDatas.setPrices(price);
                        turntableDatas.setLuckGoodsInfoBeans(luckGoodsInfoBeans);
                        turntableDatas.setDrawPositionmapping(entryList);
                        return turntableDatas;
                    }
                })
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    public static void getUserLuckHistory(String luckType, int index, int length, ApiObserver<PageBean<LuckGoodsInfoBean>> callback) {
        // Same no-argument String.format as in getRoomLuckRanks. luckType travels as a string.
        String requestFormat = String.format(ConfigCache.getParam("luck_user_history"));
        // index and length are sent unchanged as the paging pair of getLuckGoods, together with
        // the String luckType.
        HttpManager.getInstance().getApiService()
                .getLuckGoods(requestFormat, luckType, index, length)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Shortcut that always passes true, mirroring getRoomLuckRanksWithLoading.
     */
    public static void getUserLuckRanksWithLoading(ApiObserver<UserLuckRanksInfoBean> callback) {
        getUserLuckRanks(callback,true);
    }

    /**
     * Same structure as getRoomLuckRanks: the transformer is added only when isDialog is true. The
     * no-argument String.format treats the configured value as a format string.
     */
    public static void getUserLuckRanks(ApiObserver<UserLuckRanksInfoBean> callback,boolean isDialog) {
        String requestFormat = String.format(ConfigCache.getParam("luck_user_rank"));
        Observable<UserLuckRanksInfoBean> observable = HttpManager.getInstance().getApiService()
                .getUserLuckRanks(requestFormat)
                .map(new HttpManager.DataExtractor<>());
        if (isDialog) {
            observable = observable.compose(IoMainTransformers.getIoMainTransformer());
        }
        observable.subscribe(callback);
    }

    public static void drawLuckGoods(int times, int num, int roomId, int roomType, ApiObserver<UserLuckGoodsInfoBean> callback) {
        // Same no-argument String.format as in getRoomLuckRanks. The number of draws is sent as
        // times.
        String requestFormat = String.format(ConfigCache.getParam("luck_room_draw"));
        // num, roomId and roomType follow times in the drawLuck call. The observer receives the
        // extracted result as a UserLuckGoodsInfoBean.
        HttpManager.getInstance().getApiService()
                .drawLuck(requestFormat, times, num, roomId, roomType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Unlike the other luck calls, this URL is used as read, without String.format. luckType is a
     * String, with index and length as the paging pair.
     */
    public static void getWinningHistoryGroup(String luckType, int index, int length, ApiObserver<PageBean<WinningHistoryBean>> callback) {
        String winningHistory = ConfigCache.getParam("luck_user_history_group");
        HttpManager.getInstance().getApiService()
                .getWinningHistory(winningHistory, luckType, index, length)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * The extern is a two-element array, sender first and target second. targetUserId is sent
     * separately and is not compared with author_target here.
     */
    public static void banMessageForUsers(int roomId, int roomType, int targetUserId, long duration, UserInfo author_send, UserInfo author_target, ApiObserver callback) {
        String message_ban = ConfigCache.getParam("voice_message_ban");
        HttpManager.getInstance().getApiService()
                .muteRoomUser(message_ban, roomId, roomType, targetUserId, duration, usersToJson(new UserInfo[]{author_send, author_target}))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Uses freeForbidMic, the same service call as removeAdmin, with the voice_message_unban URL.
     * The extern holds sender then target, as in banMessageForUsers.
     */
    public static void unbanMessageForUsers(int roomId, int roomType, int targetUserId, UserInfo author_send, UserInfo author_target, ApiObserver callback) {
        String message_unban = ConfigCache.getParam("voice_message_unban");
        HttpManager.getInstance().getApiService()
                .freeForbidMic(message_unban, roomId, roomType, targetUserId, usersToJson(new UserInfo[]{author_send, author_target}))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Silences one seat through closeMic. unbanMicrophoneVoice reverses it through openMic with
     * its own URL key.
     */
    public static void banMicrophoneVoice(int roomId, int roomType, int microphoneIndex, ApiObserver callback) {
        String torment_microphone = ConfigCache.getParam("voice_microphone_voice_ban");
        HttpManager.getInstance().getApiService()
                .closeMic(torment_microphone, roomId, roomType, microphoneIndex, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Calls getRedStatus with the red_open URL for one red id. The observer receives the extracted
     * Integer.
     */
    public static void openRed(String redId, ApiObserver<Integer> callback) {
        String redOpen = ConfigCache.getParam("red_open");
        HttpManager.getInstance().getApiService()
                .getRedStatus(redOpen, redId)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Takes no arguments beyond the URL. The result arrives as a PartnerCallBean.
     */
    public static void getPartnerConvene(ApiObserver<PartnerCallBean> callback) {
        String partner_convene = ConfigCache.getParam("partner_convene");
        HttpManager.getInstance().getApiService()
                .getPartnerCall(partner_convene)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }


    /**
     * Sends the target user as userInfoJson through cancelMicApply, with the invite-refuse URL
     * deciding the action.
     */
    public static void refuseMicrophoneInvite(int roomId, int roomType, UserInfo targetUser, ApiObserver callback) {
        String micro_refuse = ConfigCache.getParam("voice_microphone_invite_refuse");
        HttpManager.getInstance().getApiService()
                .cancelMicApply(micro_refuse, roomId, roomType, userInfoJson(targetUser))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * extra is passed through untouched with the music id. stopMusic ends playback through a
     * separate URL and service call.
     */
    public static void playMusic(int roomId, int roomType, int musicId, String extra, ApiObserver callback) {
        String music = ConfigCache.getParam("voice_music");
        HttpManager.getInstance().getApiService()
                .playMusic(music, roomId, roomType, musicId, extra)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Uses freeForbidMic with the admin-removal URL, sending the target's id and its userInfoJson.
     */
    public static void removeAdmin(int roomId, int roomType, UserInfo targetUser, ApiObserver callback) {
        String admin_sub = ConfigCache.getParam("voice_admin_sub");
        HttpManager.getInstance().getApiService()
                .freeForbidMic(admin_sub, roomId, roomType, targetUser.getUserId(), userInfoJson(targetUser))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * roomType is a String here, and the user ids arrive as one preformatted string. The acting
     * user goes as userInfoJson.
     */
    public static void unkickUser(int roomId, String roomType, String userIds, UserInfo lantaRenUser, ApiObserver callback) {
        String unkick_roomId = ConfigCache.getParam("voice_unkick");
        HttpManager.getInstance().getApiService()
                .sendRoomUsers(unkick_roomId, roomId, roomType, userIds, userInfoJson(lantaRenUser))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Room id and room type come from LantaRenManager at call time, not from the arguments. The
     * update therefore targets whatever room that manager holds when this runs.
     */
    public static void updateAdmin(String tags, UserInfo fromUserInfo, JSONObject ext, ApiObserver callback) {
        String admin_update = ConfigCache.getParam("voice_admin_update");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("room_id", String.valueOf(LantaRenManager.getInstance().getRoomId()));
        builder.addFormDataPart("room_type", String.valueOf(LantaRenManager.getInstance().getRoomType()));
        // room_attr and tags are optional: a null ext omits room_attr, and a null or empty tags
        // omits tags. room_id, room_type and message_extern are always added, so the form is never
        // empty.
        if (ext != null) {
            builder.addFormDataPart("room_attr", ext.toString());
        }
        builder.addFormDataPart("message_extern", userInfoJson(fromUserInfo));
        if (!TextUtils.isEmpty(tags)) {
            builder.addFormDataPart("tags", tags);
        }
        builder.setType(MultipartBody.FORM);
        MultipartBody fileRequestBody = builder.build();
        HttpManager.getInstance().getApiService()
                .uploadFileNoResp(admin_update, fileRequestBody)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Mirror of followUser. Only the ConfigCache key differs, and the same repairMicStatus call is
     * used.
     */
    public static void unfollowUser(int roomId, int roomType, UserInfo userInfo, ApiObserver callback) {
        String voice_unfollow = ConfigCache.getParam("voice_unfollow");
        HttpManager.getInstance().getApiService()
                .repairMicStatus(voice_unfollow, roomId, roomType, userInfoJson(userInfo))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Unlocks one seat by index. The empty string fills unlockMic's last argument.
     */
    public static void unlockMicrophone(int roomId, int roomType, int microphoneIndex, ApiObserver callback) {
        String microphone_unlock = ConfigCache.getParam("voice_microphone_unlock");
        HttpManager.getInstance().getApiService()
                .unlockMic(microphone_unlock, roomId, roomType, microphoneIndex, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * displayStatus is a String sent as given. No roomType is part of this request, and an empty
     * string fills the last argument.
     */
    public static void setMicrophoneDisplayStatus(int roomId, String displayStatus, ApiObserver<Object> callback) {
        String status = ConfigCache.getParam("voice_microphone_display_status");
        HttpManager.getInstance().getApiService()
                .updateRoomDisplayStatus(status, roomId, displayStatus, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * avatarFile may be null. In that case no microphone_pic part and no ProgressRequestBody are
     * created, but the four text parts are still added, so MultipartBody.Builder.build, which
     * OkHttp rejects when there are no parts, always has something to send. The extern always
     * describes the current user through UserInfo.buildSelf.
     */
    public static void uploadMicrophonePic(int roomId, String roomType, int microphonePosition, File avatarFile, ProgressObserver callback) {
        String upload_avatar_file = ConfigCache.getParam("voice_microphone_pic");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (avatarFile != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), avatarFile);
            ProgressRequestBody progressRequestBody = new ProgressRequestBody<>(requestBody, callback);
            builder.addFormDataPart("microphone_pic", FileUtils.escapeUnicode(avatarFile.getName()), progressRequestBody);
        }
        builder.addFormDataPart("room_id", String.valueOf(roomId));
        builder.addFormDataPart("room_type", roomType);
        builder.addFormDataPart("microphone_index", String.valueOf(microphonePosition));
        builder.addFormDataPart("message_extern", userInfoJson(UserInfo.buildSelf()));
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        HttpManager.getInstance().getApiService()
                .uploadAlbumImage(upload_avatar_file, multipartBody)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * The int roomType is converted to a String for setMicName. Like uploadMicrophonePic, the
     * extern describes the current user through UserInfo.buildSelf.
     */
    public static void setMicrophoneName(int roomId, int roomType, int microphonePosition, String name, ApiObserver callback) {
        String name_microphone = ConfigCache.getParam("voice_microphone_name");
        HttpManager.getInstance().getApiService()
                .setMicName(name_microphone, roomId, String.valueOf(roomType), microphonePosition, name, userInfoJson(UserInfo.buildSelf()))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Takes no request arguments. The observer is raw, so the extracted value's type is left to
     * the caller.
     */
    public static void getUsers(ApiObserver callback) {
        String user = ConfigCache.getParam("user_list");
        HttpManager.getInstance().getApiService()
                .getUserList(user)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Sends the ids as one preformatted string through removeUsers.
     */
    public static void updateUserList(String userIds, ApiObserver callback) {
        String user_list_update = ConfigCache.getParam("user_list_update");
        HttpManager.getInstance().getApiService()
                .removeUsers(user_list_update, userIds)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Fetches the current user's time data. No user id is passed from here.
     */
    public static void getUserTimeInfo(ApiObserver<UserTimeDataInfoBean> callback) {
        String userTimeInfo = ConfigCache.getParam("task_user_time_info");
        HttpManager.getInstance().getApiService()
                .getUserTimeData(userTimeInfo)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * The no-argument String.format treats the configured value as a format string before it is
     * used. luckType is sent as an int.
     */
    public static void getLuckTimes(int luckType, ApiObserver<UserLuckTimesInfoBean> callback) {
        String requestFormat = String.format(ConfigCache.getParam("luck_times"));
        HttpManager.getInstance().getApiService()
                .getUserLuckTimes(requestFormat, luckType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Reverses banMicrophoneVoice through openMic for the same seat index.
     */
    public static void unbanMicrophoneVoice(int roomId, int roomType, int microphoneIndex, ApiObserver callback) {
        String torment_microphone = ConfigCache.getParam("voice_microphone_voice_unban");
        HttpManager.getInstance().getApiService()
                .openMic(torment_microphone, roomId, roomType, microphoneIndex, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Shares setRoomMessageType with cleanRoomSendRank. messageType fills the slot that call fills
     * with its type.
     */
    public static void revokeRoomWarning(int roomId, int messageType, ApiObserver<Object> callback) {
        String torment = ConfigCache.getParam("revoke_room_warning_message");
        HttpManager.getInstance().getApiService()
                .setRoomMessageType(torment, roomId, messageType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }


    /**
     * roomBackId is a String, and the argument order is roomId, roomBackId, roomType, which
     * differs from most calls here, where roomType follows roomId.
     */
    public static void chooseBackground(int roomId, String roomBackId, int roomType, ApiObserver<Object> callback) {
        String room_background = ConfigCache.getParam("voice_background_choice");
        HttpManager.getInstance().getApiService()
                .setRoomBackground(room_background, roomId, roomBackId, roomType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Same replyTalk call as applyTalk, with the topic-select URL.
     */
    public static void selectTalk(int roomId, int roomType, int talkId, UserInfo lantaRenUser, ApiObserver callback) {
        String talk = ConfigCache.getParam("voice_talk_select");
        HttpManager.getInstance().getApiService()
                .replyTalk(talk, roomId, roomType, talkId, userInfoJson(lantaRenUser))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * timerStartTime is a long passed as given. endMicrophoneTimer stops the timer through
     * resetMic with its own URL.
     */
    public static void startMicrophoneTimer(int roomId, int roomType, int micPosition, long timerStartTime, ApiObserver callback) {
        String start_time = ConfigCache.getParam("voice_microphone_time_start");
        HttpManager.getInstance().getApiService()
                .setMicCountdown(start_time, roomId, roomType, micPosition, timerStartTime, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Looks up the best contract with the recipient in RoomUserCache before building anything. The
     * recipient's extra JSON, built from toUserInfo and that contract, goes as a separate
     * argument. The picture is uploaded as the pic part with type image/jpg, wrapped in a
     * ProgressRequestBody tied to the observer.
     */
    public static void sendMessagePic(int roomId,
                                      int roomType, UserInfo toUserInfo, int userId, int messagePushType, File mesageFile, ProgressObserver<String> callback) {

        RoomContractInfo contractInfo = RoomUserCache.getInstance().getBestContract(toUserInfo.getUserId());
        String message_url = ConfigCache.getParam("voice_message");
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), mesageFile);
        ProgressRequestBody progressRequestBody = new ProgressRequestBody<>(requestBody, callback);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("pic", FileUtils.escapeUnicode(mesageFile.getName()), progressRequestBody);
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        HttpManager.getInstance().getApiService()
                .uploadRoomImage(message_url, roomId, roomType, userId, 3, toUserInfo.toExtraJson(null, contractInfo).toString(), multipartBody)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Sends the message as a multipart form of six text parts. Numbers become strings by
     * concatenation, so roomId 88 becomes the part value 88. messageExtern is sent as given, and
     * sendMessageWithUser supplies it from the recipient's extra JSON.
     */
    public static void sendMessage(int roomId, int roomType, int userId, int messageType, String content,
                                   String messageExtern, ApiObserver<String> callback) {
        String message_url = ConfigCache.getParam("voice_message");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("room_id", roomId + "");
        builder.addFormDataPart("room_type", roomType + "");
        builder.addFormDataPart("user_id", userId + "");
        builder.addFormDataPart("content", content);
        builder.addFormDataPart("message_type", messageType + "");
        builder.addFormDataPart("message_extern", messageExtern);

        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        HttpManager.getInstance().getApiService()
                .uploadImage(message_url, multipartBody)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * userId is turned into a String for getRuleValue. The observer receives the extracted value
     * as a Long.
     */
    public static void updateUserTime(int userId, String optionName, ApiObserver<Long> callback) {
        String update_user_time = ConfigCache.getParam("task_update_user_time");
        HttpManager.getInstance().getApiService()
                .getRuleValue(update_user_time, userId + "", optionName)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Takes no arguments beyond the URL and calls confirmReclaim.
     */
    public static void receiveTimeReward(ApiObserver callback) {
        String time_reward = ConfigCache.getParam("task_receive_time_reward");
        HttpManager.getInstance().getApiService()
                .confirmReclaim(time_reward)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Sends the target user as userInfoJson through takeMicDown. The URL decides whose seat is
     * freed.
     */
    public static void downMicrophone(int roomId, int roomType, UserInfo targetUser, ApiObserver callback) {
        String micro_down = ConfigCache.getParam("voice_microphone_down");
        HttpManager.getInstance().getApiService()
                .takeMicDown(micro_down, roomId, roomType, userInfoJson(targetUser))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * The UserInfo named ext is serialized with userInfoJson and sent with the chosen seat index
     * through takeMicUp.
     */
    public static void upMicrophoneWithGift(int roomId, int roomType, int microphoneIndex, UserInfo ext, ApiObserver callback) {
        String up_gift = ConfigCache.getParam("voice_microphone_up_with_gift");
        HttpManager.getInstance().getApiService()
                .takeMicUp(up_gift, roomId, roomType, microphoneIndex, userInfoJson(ext))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Shares clearRoomMsg with cleanMicrophoneName. Only the ConfigCache key differs.
     */
    public static void cleanMicrophonePic(int roomId, String messageExtern, ApiObserver<Object> callback) {
        String clearMicoIco = ConfigCache.getParam("revoke_clean_microphone_pic");
        HttpManager.getInstance().getApiService()
                .clearRoomMsg(clearMicoIco, roomId, messageExtern)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Argument order is rankSwitchState, roomId, anonymousSwitchState. All three are ints sent
     * unchanged.
     */
    public static void setRankState(int rankSwitchState, int roomId, int anonymousSwitchState,
                                    ApiObserver callback) {
        String rank_state = ConfigCache.getParam("rank_rank_state");
        HttpManager.getInstance().getApiService()
                .setRankShowType(rank_state, rankSwitchState, roomId, anonymousSwitchState)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Ends the seat timer through resetMic, with the empty string in the last argument.
     */
    public static void endMicrophoneTimer(int roomId, int roomType, int micPosition, ApiObserver callback) {
        String end_time = ConfigCache.getParam("voice_microphone_time_end");
        HttpManager.getInstance().getApiService()
                .resetMic(end_time, roomId, roomType, micPosition, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Stops music through clearRoomCharm with the voice_music_stop URL and an empty last argument.
     */
    public static void stopMusic(int roomId, int roomType, ApiObserver callback) {
        String stopuUrl = ConfigCache.getParam("voice_music_stop");
        HttpManager.getInstance().getApiService()
                .clearRoomCharm(stopuUrl, roomId, roomType, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Builds the extern from toUserInfo.toExtraJson, with null as the first argument and the best
     * contract from RoomUserCache as the second. It then delegates to sendMessage, where
     * messagePushType becomes the message_type part.
     */
    public static void sendMessageWithUser(int roomId, int roomType,
                                           UserInfo toUserInfo, int userId, int messagePushType, String content, ApiObserver<String> callback) {
        RoomContractInfo contractInfo = RoomUserCache.getInstance().getBestContract(toUserInfo.getUserId());
        JSONObject extJson = toUserInfo.toExtraJson(null, contractInfo);

        sendMessage(roomId, roomType, userId, messagePushType, content, extJson.toString(), callback);
    }

    /**
     * Takes no arguments beyond the URL. The list arrives as TimeConfigInfoBean items.
     */
    public static void getTimeConfig(ApiObserver<List<TimeConfigInfoBean>> callback) {
        String timeConfig = ConfigCache.getParam("task_time_config");
        HttpManager.getInstance().getApiService()
                .getTimeConfig(timeConfig)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * Same clearRoomMsg call as cleanMicrophonePic, but with the name-clearing URL.
     */
    public static void cleanMicrophoneName(int roomId, String messageExtern, ApiObserver<Object> callback) {
        String clearMicoName = ConfigCache.getParam("revoke_clean_microphone_name");
        HttpManager.getInstance().getApiService()
                .clearRoomMsg(clearMicoName, roomId, messageExtern)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }
}
