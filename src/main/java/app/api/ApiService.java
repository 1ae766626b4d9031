/*
 * Declares, as a Retrofit interface, the app's HTTP calls for rooms and microphones, gifts and
 * goods, friends, bills and payments, luck draws, sign-ins, uploads and reports. Apart from
 * uploadActiveData and getWeChatUserInfo, every method takes its target through @Url, so the
 * caller supplies the path or full address, and the interface fixes only the verb, the headers,
 * the parameter keys and the result type. Those same methods return an Observable of a BaseBean
 * envelope whose data part is the bean, list, number or untyped value named in the signature. The
 * interface holds no state and imposes no call order; each method builds one request from its own
 * arguments.
 */
package app.api;

import com.google.gson.JsonElement;
import com.telvavan.yindui.base.bean.BaseBean;
import com.telvavan.yindui.base.db.bean.HostUrlBean;
import com.telvavan.yindui.bussinessModel.api.bean.ContractLevelResult;
import com.telvavan.yindui.bussinessModel.api.bean.FriendTitleInfoBean;
import com.telvavan.yindui.bussinessModel.api.bean.GiftSendRespBean;
import com.telvavan.yindui.bussinessModel.api.bean.GlobalNotifyBean;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserFriendApplyInfoBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserFriendInfoBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserFriendListInfoBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserSimpleInfoBean;
import com.telvavan.yindui.chat.bean.CurrentRoomInfo;
import com.telvavan.yindui.chat.bean.StationMessageData;
import com.telvavan.yindui.common.bean.RoomTypeTagBean;
import com.telvavan.yindui.common.bean.StaticResourceBean;
import com.telvavan.yindui.friend.bean.ApplyListBean;
import com.telvavan.yindui.friend.bean.FriendNumBean;
import com.telvavan.yindui.friend.bean.resp.FriendActiveTimeBean;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.friend.bean.resp.FriendListInfoBean;
import com.telvavan.yindui.gift.bean.GoodsPack;
import com.telvavan.yindui.gift.bean.TreasureBean;
import com.telvavan.yindui.login.bean.AccountLimitBean;
import com.telvavan.yindui.login.bean.BindPhoneBean;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserLevelBean;
import com.telvavan.yindui.main.bean.DailySignInfoBean;
import com.telvavan.yindui.main.bean.FirstRechargeStateBean;
import com.telvavan.yindui.main.bean.FirstRechargeStateBeanRecord;
import com.telvavan.yindui.main.bean.FirstRechargeTask;
import com.telvavan.yindui.main.bean.FollowRoomBean;
import com.telvavan.yindui.main.bean.OnlineNumBean;
import com.telvavan.yindui.main.bean.RankTargetsInfoBean;
import com.telvavan.yindui.main.bean.RepairSignInfoBean;
import com.telvavan.yindui.main.bean.RoomListRespBean;
import com.telvavan.yindui.main.bean.TaskRewardGoodsBean;
import com.telvavan.yindui.main.bean.UserApplyNumBean;
import com.telvavan.yindui.main.bean.UserTaskInfoBean;
import com.telvavan.yindui.shop.bean.NoblePackageBean;
import com.telvavan.yindui.shop.bean.RollResultBean;
import com.telvavan.yindui.shop.bean.ShopInfoBean;
import com.telvavan.yindui.userCenter.bean.BillDealingsBean;
import com.telvavan.yindui.userCenter.bean.BillRespBean;
import com.telvavan.yindui.userCenter.bean.BlackListBean;
import com.telvavan.yindui.userCenter.bean.CancelAccountCdBean;
import com.telvavan.yindui.userCenter.bean.DiamondWithdrawListBean;
import com.telvavan.yindui.userCenter.bean.GiftWallBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.LuckGoodsInfoBean;
import com.telvavan.yindui.userCenter.bean.LuckHistoryInfoBean;
import com.telvavan.yindui.userCenter.bean.PackageListBean;
import com.telvavan.yindui.userCenter.bean.PayOrderBean;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;
import com.telvavan.yindui.userCenter.bean.UserWorthTopInfoBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractPitBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractWaitProcessBean;
import com.telvavan.yindui.userCenter.bean.resp.MyFollowRespBean;
import com.telvavan.yindui.userCenter.bean.resp.MySubordinateBean;
import com.telvavan.yindui.userCenter.bean.resp.UserPraiseListBean;
import com.telvavan.yindui.userCenter.bean.resp.WithdrawSignBean;
import com.telvavan.yindui.lantaren.bean.PartnerCallBean;
import com.telvavan.yindui.lantaren.bean.RedGoodsVersionInfoBean;
import com.telvavan.yindui.lantaren.bean.RedInfoBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.bean.TimeConfigInfoBean;
import com.telvavan.yindui.lantaren.bean.UserTimeDataInfoBean;
import com.telvavan.yindui.lantaren.bean.WinningHistoryBean;
import com.telvavan.yindui.lantaren.bean.resp.GiftRecordRespBean;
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
import com.telvavan.yindui.wxapi.bean.WeChatUserInfoBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ApiService
{

    /**
     * A report sent as a GET, so every value travels in the query string. It shares the type plus
     * self_user_id pair with reportChat, reportUser, reportRoom, reportRoomUser, reportContract
     * and verifyTrust. A null localMicrophone or microphone string drops that key entirely, while
     * the int values appear even when zero.
     */
    @GET
    Observable<BaseBean<Object>> reportMicrophone(@Url String url, @Query("type") int type,
            @Query("self_user_id") int selfUserId, @Query("room_id") int roomId, @Query("room_type") int roomType,
            @Query("local_microphone") String localMicrophone, @Query("microphone") String microphone);

    /**
     * Nothing beyond the URL is sent, so any parameter the server needs must already be in the
     * string passed in. Retrofit resolves a relative string against the base URL and uses an
     * absolute one as it stands.
     */
    @GET
    Observable<BaseBean<StaticResourceBean>> getStaticResources(@Url String url);

    /**
     * goods_id is a String here, but lockGoods takes it as an int. Both produce the same form text
     * for a numeric id: "42" and 42 each encode as goods_id=42. A null String, however, removes
     * the key from the form.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> useGoods(@Url String url, @Field("goods_id") String goodsId,
            @Field("goods_type") int goodsType);

    /**
     * The long time value is sent as its decimal text. The same "time" key is used by
     * getUserFriendList, getFriendInfoList, getFriendActiveTime, getApplyList and
     * getUserApplyList.
     */
    @GET
    Observable<BaseBean<MyFollowRespBean>> getMyFollow(@Url String url, @Query("time") long time);

    /**
     * delete_type is a Java byte, and Retrofit writes it as the boxed value's decimal text. For
     * example, (byte) 2 becomes delete_type=2. A caller casting an int above 127 gets a wrapped
     * negative value: (byte) 200 is sent as -56.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteFriend(@Url String url, @Field("user_id") String userId,
            @Field("message_extern") String message, @Field("delete_type") byte deleteType);

    /**
     * The data part is a boxed Integer, which is null when the envelope carries no value, so a
     * caller must check it before unboxing. room_type is a String here, unlike getRoomUserList and
     * most other room queries.
     */
    @GET
    Observable<BaseBean<Integer>> getRoomCount(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") String roomType);

    @GET
    Observable<BaseBean<RoomInfo>> getRoomInfo(@Url String url);

    /**
     * The response is mapped onto RepairSignInfoBean, the same bean getRepairSignInfo returns.
     * display_status_str is whatever string the caller has already built; the interface does not
     * format it.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RepairSignInfoBean>> updateRoomDisplayStatus(@Url String url, @Field("room_id") int roomId,
            @Field("display_status_str") String displayStatus, @Field("message_extern") String message);

    /**
     * getRoomMemberList has the identical signature and result type; the two calls differ only in
     * the URL the caller passes.
     */
    @GET
    Observable<BaseBean<List<UserInfoRespBean>>> getRoomUserList(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    /**
     * Takes only the URL, so the counts in FriendNumBean depend entirely on the address chosen.
     */
    @GET
    Observable<BaseBean<FriendNumBean>> getFriendNum(@Url String url);

    /**
     * These form keys are camelCase (goodsId, goodsNum, roomId), while most calls use snake_case
     * such as room_id. The server must receive them exactly as written. openUserGoods and
     * getRollByTimes return the same RollResultBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollResultBean>> rollGoods(@Url String url, @Field("goodsId") int goodsId,
            @Field("goodsNum") int goodsNum, @Field("goodsType") int goodsType, @Field("roomId") int roomId,
            @Field("roomType") int roomType);

    /**
     * The CylaRa header names the action on the request. Only kickMicUser, kickRoomUser,
     * joinRoom, keepAlive, takeMicUp, takeMicDown, getMicInfoList and leaveRoom carry it. The
     * value is a fixed string, so renaming the method leaves the header text as it was.
     */
    @FormUrlEncoded
    @Headers("CylaRa:kickMicUser")
    @POST
    Observable<BaseBean<Object>> kickMicUser(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_id") int userId, @Field("message_extern") String message);

    /**
     * A BaseBean<Object> result maps the data part to no bean, so callers can rely only on the
     * envelope. room_type is a String here, while kickMicUser and most room calls take an int.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> handleMicInvite(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") String roomType, @Field("isAgree") int isAgree);

    /**
     * bind_type is a String here and in bindPhone, but an int in verifyBindCode and unbindThird. A
     * numeric value encodes identically either way, but a null String drops the key.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> bindMobile(@Url String url, @Field("mobile") String mobile,
            @Field("bind_type") String bindType);

    /**
     * chat_content goes in the URL, percent-encoded by Retrofit. Long content therefore lengthens
     * the request line rather than a body, and a null content omits the key.
     */
    @GET
    Observable<BaseBean<Object>> reportChat(@Url String url, @Query("type") int type,
            @Query("self_user_id") int selfUserId, @Query("user_id") int userId,
            @Query("chat_content") String chatContent, @Query("report_type") int reportType);

    /**
     * version is a long here and in getStationMessages, but a String in getGoodsVersion,
     * getRoomTypeTag and getHostUrl. Change the type only together with what the server expects
     * for that key.
     */
    @GET
    Observable<BaseBean<ContractLevelResult>> getContractLevel(@Url String url, @Query("version") long version);

    /**
     * goods_types is a single int here. getGoodsList sends the same key as a String through the
     * query, which can carry a value the caller has already joined.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PackageListBean>> getPackageList(@Url String url, @Field("goods_types") int goodsTypes);

    /**
     * With a null extractNo the form has no fields at all, and the POST still goes out with an
     * empty form body.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cancelWithdraw(@Url String url, @Field("extract_no") String extractNo);

    /**
     * groupId is camelCase and a String; getTaskList uses the same key and type.
     */
    @GET
    Observable<BaseBean<List<TaskRewardGoodsBean>>> getTaskRewardGoods(@Url String url,
            @Query("groupId") String groupId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cancelOrder(@Url String url, @Field("order_no") String orderNo);

    @GET
    Observable<BaseBean<RedGoodsVersionInfoBean>> getGoodsVersion(@Url String url, @Query("version") String version);

    /**
     * message_extern appears on most room and profile changes and is passed through as an opaque
     * string. A null value omits it, so callers that have nothing to attach can pass null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateNickName(@Url String url, @Field("user_id") int userId,
            @Field("nick_name") String nickName, @Field("message_extern") String message);

    @GET
    Observable<BaseBean<List<ShopInfoBean>>> getShopList(@Url String url, @Query("shop_type") int shopType);

    /**
     * Takes only the URL. The result is a plain list, not a PageBean, so no index or length is
     * sent.
     */
    @GET
    Observable<BaseBean<List<WithdrawSignBean>>> getWithdrawSignList(@Url String url);

    /**
     * Paged call: index and length go out unchanged. For example, extract_state 1, index 2 and
     * length 20 give extract_state=1&index=2&length=20. The reply is wrapped in PageBean, as in
     * getRoomUserPage, getLuckGoods and searchUsers.
     */
    @GET
    Observable<BaseBean<PageBean<DiamondWithdrawListBean>>> getDiamondWithdrawList(@Url String url,
            @Query("extract_state") int extractState, @Query("index") int index, @Query("length") int length);

    /**
     * unlockMic, openMic, closeMic and resetMic have the identical signature and form keys; only
     * the URL selects the action. microphone_index is an int and always sent, even for seat 0.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> lockMic(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("microphone_index") int microphoneIndex, @Field("message_extern") String message);

    @POST("https://api.ads.heytapmobi.com/api/uploadActiveData")
    Observable<Object> uploadActiveData(@Header("signature") String signature, @Header("timestamp") String timestamp,
            @Body RequestBody body);

    /**
     * lock_level is a plain int with no range check here. Any value the caller passes reaches the
     * server.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> lockGoods(@Url String url, @Field("goods_id") int goodsId,
            @Field("goods_type") int goodsType, @Field("lock_level") int lockLevel);

    /**
     * Same three-key shape as updateNickName, updateUserPic and updateDescription. The user_id int
     * identifies whose value changes.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateRoomName(@Url String url, @Field("user_id") int userId,
            @Field("room_name") String roomName, @Field("message_extern") String message);

    /**
     * A POST whose only data is a query parameter, so the body is empty. user_goods_ids is one
     * string the caller must have joined already. The reply is a list of GoodsNumInfoBean, like
     * exchangeBalance and exchangeGoods.
     */
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> getGoodsNumByIds(@Url String url,
            @Query("user_goods_ids") String userGoodsIds);

    /**
     * user_id is a String, while giftSendWithTimes takes an int user_id. The Java name noticeState
     * maps to global_notice_state, so the wire key is not the parameter name.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GoodsNumInfoBean>> sendGift(@Url String url, @Field("user_id") String userId,
            @Field("gift_id") int giftId, @Field("gift_num") int giftNum, @Field("goods_send_type") int goodsSendType,
            @Field("global_notice_state") int noticeState, @Field("message_extern") String message);

    /**
     * The element type is the nested SignGoodsInfoBean of RepairSignInfoBean. Retrofit passes the
     * full generic list type to the converter, so each element is parsed as that nested class.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<RepairSignInfoBean.SignGoodsInfoBean>>> getSignGoods(@Url String url,
            @Field("days") int days);

    /**
     * rank_show_type is an int passed through unchanged, with no local check of allowed values.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRankShowType(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("rank_show_type") int rankShowType);

    @GET
    Observable<BaseBean<DailySignInfoBean>> getDailySignInfo(@Url String url);

    /**
     * user_id is an int here, while getUserLevels and getContractPits take user_id as a String.
     * The encoded text matches for a numeric id.
     */
    @GET
    Observable<BaseBean<List<UserContractInfoBean>>> getUserContracts(@Url String url, @Query("user_id") int userId);

    /**
     * Uses the same keys as setUserGoodsState, but as form fields instead of query parameters. It
     * returns a RollResultBean rather than an empty envelope.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollResultBean>> openUserGoods(@Url String url, @Field("user_goods_id") int userGoodsId,
            @Field("goods_state") int goodsState);

    @GET
    Observable<BaseBean<Object>> getPackStatus(@Url String url);

    /**
     * user_ids is a single pre-joined string and room_type is a String, as in sendRoomUsers. A
     * null userIds drops the key instead of sending an empty list.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> inviteMicUsers(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") String roomType, @Field("user_ids") String userIds,
            @Field("message_extern") String message);

    @GET
    Observable<BaseBean<List<RedInfoBean>>> getRedInfos(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    /**
     * room_back_id is a String, so a non-numeric identifier is accepted locally.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRoomBackground(@Url String url, @Field("room_id") int roomId,
            @Field("room_back_id") String roomBackId, @Field("room_type") int roomType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> replyTalk(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("talk_id") int talkId, @Field("message_extern") String message);

    /**
     * red_id is a String here and in getRedStatus and getRedCount. getRedStatus sends it as a form
     * field rather than a query value.
     */
    @GET
    Observable<BaseBean<List<RoomSkyLuckBean>>> getSkyLuckList(@Url String url, @Query("red_id") String redId);

    /**
     * The data is a generic UserFriendListInfoBean whose element type is UserFriendInfoBean.
     * getUserApplyList reuses the same wrapper with UserFriendApplyInfoBean, and Retrofit hands
     * the full parameterised type to the converter.
     */
    @GET
    Observable<BaseBean<UserFriendListInfoBean<UserFriendInfoBean>>> getUserFriendList(@Url String url,
            @Query("time") long timeStamp);

    @GET
    Observable<BaseBean<List<UserTaskInfoBean>>> getTaskList(@Url String url, @Query("groupId") String groupId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRoomTitle(@Url String url, @Field("user_id") int userId, @Field("title") String title,
            @Field("message_extern") String message);

    /**
     * The code travels as a form field, and a null code sends an empty form.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setInvitationCode(@Url String url, @Field("invitation_code") String invitationCode);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUserPic(@Url String url, @Field("user_id") int userId, @Field("pic") String pic,
            @Field("message_extern") String message);

    /**
     * app_trace_str is one opaque string the caller has already serialised.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportAppTrace(@Url String url, @Field("app_trace_str") String appTraceStr);

    /**
     * Two text keys sit side by side. The Java parameter applyMessage fills "message", while the
     * parameter called message fills "message_extern". Swapping the arguments swaps what the
     * server receives.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> applyFriend(@Url String url, @Field("user_id") String userId,
            @Field("apply_type") int applyType, @Field("message") String applyMessage,
            @Field("message_extern") String message);

    /**
     * A POST with no fields or body, so the request body is empty and the URL alone decides the
     * result.
     */
    @POST
    Observable<BaseBean<AccountLimitBean>> getAccountLimit(@Url String url);

    /**
     * The int bind_type and code are checked by the server. Nothing here validates the code's
     * length or format.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> verifyBindCode(@Url String url, @Field("user_id") int userId,
            @Field("code") String code, @Field("bind_type") int bindType);

    /**
     * Four string keys. Any that is null, such as old_code when there is no previous number, is
     * left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BindPhoneBean>> bindPhone(@Url String url, @Field("bind_type") String bindType,
            @Field("mobile") String mobile, @Field("code") String code, @Field("old_code") String oldCode);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setMicUserId(@Url String url, @Field("user_id") String userId,
            @Field("message_extern") String message);

    /**
     * Unlike the room removal calls, no room_id or room_type is sent. Only the joined user_ids
     * string goes out.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> removeUsers(@Url String url, @Field("user_ids") String userIds);

    @GET
    Observable<BaseBean<UserTimeDataInfoBean>> getUserTimeData(@Url String url);

    /**
     * getRoomUserPageByType sends the same keys, but room_type is an int there and a String here.
     * A null String drops room_type from this request entirely.
     */
    @GET
    Observable<BaseBean<PageBean<UserInfoRespBean>>> getRoomUserPage(@Url String url,
            @Query("room_type") String roomType, @Query("surfing") int surfing, @Query("index") int index,
            @Query("length") int length);

    /**
     * sex and role are plain ints sent as query values, zero included.
     */
    @GET
    Observable<BaseBean<List<UserSimpleInfoBean>>> getUsersBySexRole(@Url String url, @Query("sex") int sex,
            @Query("role") int role);

    @GET
    Observable<BaseBean<UserDetailBean>> getUserDetail(@Url String url);

    @GET
    Observable<BaseBean<List<RoomSelectTopicBean>>> getRoomTopics(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    @GET
    Observable<BaseBean<OnlineNumBean>> getOnlineNum(@Url String url);

    /**
     * idHashCode is sent as given. Any hashing happens before this call.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> checkIdHash(@Url String url, @Field("idHashCode") String idHashCode);

    /**
     * Same form shape as kickMicUser and freeForbidMic, but without the fixed action header.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> addAdmin(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_id") int userId, @Field("message_extern") String message);

    /**
     * The CylaRa header here is on a GET, the only query call that carries it.
     */
    @GET
    @Headers("CylaRa:getMicInfoList")
    Observable<BaseBean<List<MicInfoListRespBean>>> getMicInfoList(@Url String url, @Query("room_type") int roomType);

    @GET
    Observable<BaseBean<CancelAccountCdBean>> getCancelAccountCd(@Url String url);

    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<String>> uploadRoomImage(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType, @Query("user_id") int userId, @Query("message_type") int messageType,
            @Query("message_extern") String message, @Body MultipartBody image);

    /**
     * luck_type is a String here and in getWinningHistory, but an int in getLuckGoodsList,
     * getUserLuckTimes and getLuckHistory.
     */
    @GET
    Observable<BaseBean<PageBean<LuckGoodsInfoBean>>> getLuckGoods(@Url String url, @Query("luck_type") String luckType,
            @Query("index") int index, @Query("length") int length);

    /**
     * removeBlackList has the same single int key, and getBlackList pages the list with index and
     * length.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> addBlackList(@Url String url, @Field("user_id") int userId);

    /**
     * getBillList, getMonthBill and getBillHistory share this exact query set and BillRespBean
     * result; only the URL tells them apart.
     */
    @GET
    Observable<BaseBean<BillRespBean>> getBillByYear(@Url String url, @Query("year") int year,
            @Query("month") int month, @Query("index") int index, @Query("length") int length);

    /**
     * type and user_id are both ints in the query. The result is untyped, so callers read dataInfo
     * themselves.
     */
    @GET
    Observable<BaseBean<Object>> getUserTypeStatus(@Url String url, @Query("type") int type,
            @Query("user_id") int userId);

    /**
     * message_extern travels in the query string here, not in a form. Its text is therefore
     * percent-encoded into the URL.
     */
    @GET
    Observable<BaseBean<List<RankingListRespBean>>> getRoomRankList(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") String roomType, @Query("rank_type") int rankType,
            @Query("message_extern") String message);

    @GET
    Observable<BaseBean<List<FirstRechargeStateBeanRecord>>> getFirstRechargeRecords(@Url String url);

    /**
     * ban_time is a long and reason a String. A null reason is dropped from the form, while
     * ban_time is sent even when 0.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> banUser(@Url String url, @Field("user_id") int userId, @Field("ban_time") long banTime,
            @Field("reason") String reason, @Field("message_extern") String message);

    /**
     * Room info is looked up by room_type alone; no room_id is sent.
     */
    @GET
    Observable<BaseBean<RoomInfo>> getRoomInfoByType(@Url String url, @Query("room_type") int roomType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> quitTalk(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("talk_id") int talkId, @Field("message_extern") String message);

    /**
     * luck_type is an int, and the reply is a single UserLuckTimesInfoBean.
     */
    @GET
    Observable<BaseBean<UserLuckTimesInfoBean>> getUserLuckTimes(@Url String url, @Query("luck_type") int luckType);

    /**
     * All four values go in the query string, and the POST carries an empty body. The result is
     * the lantaren UserLuckGoodsInfoBean, not the userCenter class used by getUserLuckGoods.
     */
    @POST
    Observable<BaseBean<UserLuckGoodsInfoBean>> drawLuck(@Url String url, @Query("times") int times,
            @Query("num") int num, @Query("room_id") int roomId, @Query("room_type") int roomType);

    /**
     * A POST with an empty body. Anything that should identify the session must come from outside
     * this interface.
     */
    @POST
    Observable<BaseBean<Object>> logout(@Url String url);

    @GET
    Observable<BaseBean<BillRespBean>> getBillList(@Url String url, @Query("year") int year, @Query("month") int month,
            @Query("index") int index, @Query("length") int length);

    /**
     * Six int keys, all always sent. The server tells the operations apart by modify_type, type
     * and show_state.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setUserShow(@Url String url, @Field("user_id") int userId,
            @Field("goods_id") int goodsId, @Field("goods_type") int goodsType, @Field("modify_type") int modifyType,
            @Field("type") int type, @Field("show_state") int showState);

    /**
     * Unlike uploadRoomFile, uploadFileString, uploadUserFile and uploadFileNoResp, this upload
     * carries no upload_or_download header.
     */
    @POST
    Observable<BaseBean<Object>> uploadFile(@Url String url, @Body MultipartBody file);

    /**
     * A POST with query parameters only, so the body is empty and message_extern is encoded into
     * the URL.
     */
    @POST
    Observable<BaseBean<Object>> checkMyOwner(@Url String url, @Query("user_id") int userId,
            @Query("message_extern") String message);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRoomMessageType(@Url String url, @Field("room_id") int roomId,
            @Field("message_type") int messageType);

    /**
     * music_id is an int and always sent. The server receives 0 if the caller passes no real id.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> playMusic(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("music_id") int musicId, @Field("message_extern") String message);

    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WeChatUserInfoBean> getWeChatUserInfo(@Query("access_token") String accessToken,
            @Query("openid") String openId, @Query("lang") String lang);

    /**
     * Like muteRoomUser, it adds a long time field to the kickMicUser shape. It also carries its
     * own fixed action header.
     */
    @FormUrlEncoded
    @Headers("CylaRa:kickRoomUser")
    @POST
    Observable<BaseBean<Object>> kickRoomUser(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_id") int userId, @Field("time") long time, @Field("message_extern") String message);

    /**
     * user_ids is a pre-joined String, and index is an int. hand_painted_info is an opaque string;
     * when it is null it is left out of the form.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> sendGiftMulti(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_ids") String userIds,
            @Field("global_notice_state") int noticeState, @Field("index") int index,
            @Field("hand_painted_info") String handPaintedInfo, @Field("message_extern") String message);

    /**
     * A null password or action_id is left out of the form rather than sent empty. The CylaRa
     * header is fixed for this call.
     */
    @FormUrlEncoded
    @Headers("CylaRa:joinRoom")
    @POST
    Observable<BaseBean<Object>> joinRoom(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("password") String password, @Field("action_id") String actionId,
            @Field("message_extern") String message);

    /**
     * The reply is a list of GoodsNumInfoBean, so callers receive the updated counts in the same
     * response as the exchange.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> exchangeBalance(@Url String url, @Field("balance") int balance,
            @Field("goods_type") int goodsType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateRoomPic(@Url String url, @Field("user_id") int userId, @Field("pic") String pic,
            @Field("message_extern") String message);

    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<Object>> uploadRoomFile(@Url String url, @Body MultipartBody file);

    /**
     * updateUserAttr has the identical signature; they differ only in the URL passed.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> registerUserAttr(@Url String url, @Field("user_attr") String userAttr);

    @GET
    Observable<BaseBean<Object>> getLuckState(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unlockMic(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("microphone_index") int microphoneIndex, @Field("message_extern") String message);

    /**
     * bind_type is an int here, so it is always present in the form, even when 0.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unbindThird(@Url String url, @Field("user_id") int userId,
            @Field("bind_type") int bindType);

    /**
     * A paged query sent as a POST form rather than a GET. index and length go out unchanged.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<MySubordinateBean>> getSubordinates(@Url String url, @Field("user_id") int userId,
            @Field("index") int index, @Field("length") int length);

    @GET
    Observable<BaseBean<FriendListInfoBean>> getFriendInfoList(@Url String url, @Query("time") long timeStamp);

    /**
     * position_id is snake_case, but toUserId is camelCase in the same form. Both keys must stay
     * exactly as written.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setSeatTarget(@Url String url, @Field("position_id") int positionId,
            @Field("toUserId") int toUserId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer>> getRedStatus(@Url String url, @Field("red_id") String redId);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getRankTargets(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<TreasureBean>> getOpenBox(@Url String url, @Field("goodsPackId") int goodsPackId,
            @Field("goodsPackContentIds") List<String> goodsPackContentIds);

    @GET
    Observable<BaseBean<List<GiftRecordRespBean>>> getGiftRecords(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    @POST
    Observable<BaseBean<Object>> cancelAccount(@Url String url);

    /**
     * The free-text key here is "extern", not "message_extern" as in the other room actions.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> inviteMicUp(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_id") int userId, @Field("extern") String extern);

    @GET
    Observable<BaseBean<List<LuckGoodsInfoBean>>> getLuckGoodsList(@Url String url, @Query("luck_type") int luckType);

    /**
     * The data part is a list of boxed Integers, which the converter may leave null for a null
     * JSON element.
     */
    @GET
    Observable<BaseBean<List<Integer>>> getIdList(@Url String url);

    /**
     * keepAlive carries the CylaRa header like the other room presence calls. microphone_index
     * is always sent, even when zero. Its dataInfo is read as plain JSON: a refusal's (40032, a
     * banned room) is the time left, a number.
     */
    @FormUrlEncoded
    @Headers("CylaRa:keepAlive")
    @POST
    Observable<BaseBean<JsonElement>> keepAlive(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex,
            @Field("message_extern") String message);

    @GET
    Observable<BaseBean<Object>> reportUser(@Url String url, @Query("type") int type,
            @Query("self_user_id") int selfUserId, @Query("user_id") int userId, @Query("report_type") int reportType,
            @Query("content") String content, @Query("pic_list") String picList);

    /**
     * localRoomNum and roomNum map to local_room_num and room_num. Both ints are always sent, even
     * when zero.
     */
    @GET
    Observable<BaseBean<Object>> reportRoom(@Url String url, @Query("type") int type,
            @Query("self_user_id") int selfUserId, @Query("room_id") int roomId, @Query("room_type") int roomType,
            @Query("local_room_num") int localRoomNum, @Query("room_num") int roomNum);

    @GET
    Observable<BaseBean<List<String>>> getImageListByUserId(@Url String url);

    @GET
    Observable<BaseBean<List<ContractWaitProcessBean>>> getWaitProcessContracts(@Url String url);

    /**
     * Same keys as lockMic plus a long time. setMicTime sends time too, but keyed by user_id
     * instead of microphone_index.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setMicCountdown(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex, @Field("time") long time,
            @Field("message_extern") String message);

    /**
     * Paged like getSubordinates, as a POST form, with sort_type as an always-present int.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<BillDealingsBean>> getBillDealings(@Url String url, @Field("sort_type") int sortType,
            @Field("index") int index, @Field("length") int length);

    @GET
    Observable<BaseBean<List<UserLevelBean>>> getUserLevels(@Url String url, @Query("user_id") String userId);

    @GET
    Observable<BaseBean<Object>> getFirstLogState(@Url String url);

    /**
     * third_data is one opaque string. The reply's TokenBean is the envelope's data part.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<TokenBean>> loginThird(@Url String url, @Field("third_data") String thirdData,
            @Field("register_type") int registerType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> closeMic(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("microphone_index") int microphoneIndex, @Field("message_extern") String message);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setMicTime(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_id") int userId, @Field("time") long time,
            @Field("message_extern") String message);

    /**
     * Returns an untyped envelope, while uploadImage sends the same kind of body but expects a
     * String in the data part.
     */
    @POST
    Observable<BaseBean<Object>> uploadAlbumImage(@Url String url, @Body MultipartBody image);

    @POST
    Observable<BaseBean<Object>> uploadHeadPic(@Url String url, @Body MultipartBody image);

    /**
     * The single query key is just "v", a String, and a null value removes it from the URL.
     */
    @GET
    Observable<BaseBean<HostUrlBean>> getHostUrl(@Url String url, @Query("v") String v);

    @GET
    Observable<BaseBean<FirstRechargeStateBean>> getFirstRechargeState(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateUserAttr(@Url String url, @Field("user_attr") String userAttr);

    /**
     * The same fixed header as uploadRoomFile, but the data part is read as a String.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<String>> uploadFileString(@Url String url, @Body MultipartBody file);

    @GET
    Observable<BaseBean<List<GoodsNumInfoBean>>> getGoodsNums(@Url String url);

    /**
     * The element type is the nested GoodsPack.GoodsPackContent. getGoodsPack takes the same two
     * camelCase keys but returns the whole GoodsPack.
     */
    @GET
    Observable<BaseBean<List<GoodsPack.GoodsPackContent>>> getGoodsPackContents(@Url String url,
            @Query("goodsId") int goodsId, @Query("goodsType") int goodsType);

    @POST
    Observable<BaseBean<Object>> confirmReclaim(@Url String url);

    /**
     * The plural form sends user_ids as a query value on an empty-bodied POST. deleteFriend sends
     * a single user_id in a form.
     */
    @POST
    Observable<BaseBean<Object>> deleteFriends(@Url String url, @Query("user_ids") String userIds);

    @GET
    Observable<BaseBean<FriendActiveTimeBean>> getFriendActiveTime(@Url String url, @Query("time") long timeStamp);

    /**
     * recharge_no names what to buy. getPayOrder uses the same keys but sends an int money
     * instead.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PayOrderBean>> createPayOrder(@Url String url, @Field("platform_type") int platformType,
            @Field("recharge_type") int rechargeType, @Field("recharge_no") String rechargeNo,
            @Field("pay_data") String payData);

    @POST
    Observable<BaseBean<List<NoblePackageBean>>> getNoblePackages(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> repairMicStatus(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("message_extern") String message);

    /**
     * Moves a user to a seat: user_id and microphone_index are both ints and always present.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setMicUserPosition(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_id") int userId,
            @Field("microphone_index") int microphoneIndex, @Field("message_extern") String message);

    /**
     * The parameter num fills goods_exchange_num. exchangeGoodsToUser adds the receiving user and
     * message_extern to the same two keys.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> exchangeGoods(@Url String url, @Field("goods_shop_id") int goodsShopId,
            @Field("goods_exchange_num") int num);

    /**
     * The reply is typed as User. getSelfUser hits its URL with the same empty POST but leaves the
     * data untyped.
     */
    @POST
    Observable<BaseBean<User>> getLoginUser(@Url String url);

    /**
     * The own user, untyped: the callers map it to User through JSON, and for code 20022 (several
     * accounts on the phone) dataInfo is the list of the phone's users.
     */
    @POST
    Observable<BaseBean<Object>> getSelfUser(@Url String url);

    /**
     * Sends room_id without room_type, unlike most room actions. forbidRoomEnter has the identical
     * keys.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> forbidRoomChat(@Url String url, @Field("user_id") int userId,
            @Field("room_id") int roomId, @Field("ban_time") long banTime);

    @GET
    Observable<BaseBean<UserApplyNumBean>> getUserApplyNum(@Url String url);

    /**
     * time is a long and always sent. Whether 0 means unlock is up to the server.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRoomLockTime(@Url String url, @Field("room_id") int roomId,
            @Field("time") long time, @Field("message_extern") String message);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> agreeFriendApply(@Url String url, @Field("user_id") String userId,
            @Field("message_extern") String message);

    @GET
    Observable<BaseBean<List<LuckHistoryInfoBean>>> getLuckHistory(@Url String url, @Query("luck_type") int luckType);

    /**
     * trust_result and did are Strings, and either is dropped from the query when null.
     */
    @GET
    Observable<BaseBean<Object>> verifyTrust(@Url String url, @Query("type") int type,
            @Query("self_user_id") int selfUserId, @Query("request_code") int requestCode,
            @Query("trust_result") String trustResult, @Query("did") String did);

    /**
     * Both indexes are ints and always sent. Moving a picture to its own index still issues the
     * request.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> moveUserPic(@Url String url, @Field("user_pic_index") int userPicIndex,
            @Field("user_pic_to_index") int userPicToIndex);

    @GET
    Observable<BaseBean<List<UserInfoRespBean>>> getRoomMemberList(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType);

    /**
     * Same keys as kickRoomUser without the fixed header. unmuteRoomUsers reverses it for several
     * users through a joined user_ids string.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> muteRoomUser(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_id") int userId, @Field("time") long time, @Field("message_extern") String message);

    @GET
    Observable<BaseBean<List<UserInfoRespBean>>> getRoomUsersByType(@Url String url, @Query("room_type") int roomType);

    /**
     * Seven form keys. account_type, account_id and sms_code are Strings and dropped when null,
     * while balance, goods_type and sms_type are always present.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> withdrawBalance(@Url String url, @Field("balance") int balance,
            @Field("account_type") String accountType, @Field("account_id") String accountId,
            @Field("goods_type") int goodsType, @Field("sms_code") String smsCode, @Field("sms_type") int smsType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> openMic(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("microphone_index") int microphoneIndex, @Field("message_extern") String message);

    /**
     * send_times_id is a long. giftBatches uses the same keys but sends a joined user_ids String
     * plus an index in place of the single user_id.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> giftSendWithTimes(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_id") int userId, @Field("gift_id") int giftId,
            @Field("gift_num") int giftNum, @Field("send_times_id") long sendTimesId,
            @Field("goods_send_type") int goodsSendType, @Field("global_notice_state") int noticeState,
            @Field("message_extern") String message);

    /**
     * room_type is a String, and there is no message_extern, so the form holds just the two room
     * keys.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> closeRoom(@Url String url, @Field("room_id") int roomId, @Field("room_type") String roomType);

    @GET
    Observable<BaseBean<BillRespBean>> getMonthBill(@Url String url, @Query("year") int year, @Query("month") int month,
            @Query("index") int index, @Query("length") int length);

    @GET
    Observable<BaseBean<RoomLuckRanksInfoBean>> getLuckRanks(@Url String url);

    @GET
    Observable<BaseBean<String>> getRoomConfig(@Url String url);

    /**
     * The data part is a raw HashMap, so the converter gets no key or value types. Callers must
     * cast whatever values come back. getGoodsConfig and getGoodsList use the same raw type.
     */
    @GET
    Observable<BaseBean<HashMap>> getGoodsByType(@Url String url, @Query("goods_type") int goodsType);

    @POST
    Observable<BaseBean<PartnerCallBean>> getPartnerCall(@Url String url);

    @GET
    Observable<BaseBean<List<RoomPlayInfo>>> getRoomPlayInfo(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") String roomType);

    /**
     * Shares its three keys with repairMicStatus; the URL decides the action.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> clearRoomCharm(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("message_extern") String message);

    @GET
    Observable<BaseBean<UserInfoPageRespBean>> getUserInfoPage(@Url String url, @Query("room_type") int roomType,
            @Query("index") int index, @Query("length") int length);

    /**
     * message_id and user_id are both Strings. A null in either leaves that key out.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateMessage(@Url String url, @Field("message_id") String messageId,
            @Field("user_id") String userId, @Field("message_extern") String message);

    @GET
    Observable<BaseBean<StationMessageData>> getStationMessages(@Url String url, @Query("version") long version);

    @GET
    Observable<BaseBean<ApplyListBean>> getApplyList(@Url String url, @Query("time") long timeStamp);

    /**
     * One of the few mic actions without message_extern; the form holds only room and seat.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setMicrophoneState(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("microphone_index") int microphoneIndex);

    @FormUrlEncoded
    @Headers("CylaRa:leaveRoom")
    @POST
    Observable<BaseBean<Object>> leaveRoom(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String message);

    /**
     * user_task_id is a String, and the reply lists the reward goods, like getTaskRewardGoods.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<TaskRewardGoodsBean>>> getTaskRewards(@Url String url,
            @Field("user_task_id") String userTaskId);

    @GET
    Observable<BaseBean<List<TimeConfigInfoBean>>> getTimeConfig(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> getSmsCode(@Url String url, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> deleteUserPic(@Url String url, @Field("user_pic_index") int userPicIndex);

    /**
     * room_type is a String and user_ids a pre-joined String, like inviteMicUsers.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> sendRoomUsers(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") String roomType, @Field("user_ids") String userIds,
            @Field("message_extern") String message);

    @GET
    Observable<BaseBean<List<GiftWallBean>>> getGiftWall(@Url String url);

    @GET
    Observable<BaseBean<PageBean<UserInfoRespBean>>> getRoomUserPageByType(@Url String url,
            @Query("room_type") int roomType, @Query("surfing") int surfing, @Query("index") int index,
            @Query("length") int length);

    /**
     * The data part is a boxed Long. optType and ruleNo are camelCase String keys.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Long>> getRuleValue(@Url String url, @Field("optType") String optType,
            @Field("ruleNo") String ruleNo);

    /**
     * A POST whose only data is the user_id query value, with an empty body.
     */
    @POST
    Observable<BaseBean<List<UserWorthTopInfoBean>>> getUserWorthTop(@Url String url,
            @Query("user_id") String userId);

    /**
     * The transfer header is fixed, and the BaseBean<Object> result leaves the data part untyped.
     */
    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<Object>> uploadFileNoResp(@Url String url, @Body MultipartBody file);

    /**
     * clearRoomMsg has the identical signature; only the URL chosen differs.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setRoomMsg(@Url String url, @Field("room_id") int roomId,
            @Field("message_extern") String message);

    @POST
    Observable<BaseBean<Object>> uploadVoice(@Url String url, @Body MultipartBody file);

    /**
     * A paged POST form keyed by an int user_id. The reply is wrapped in PageBean.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<PageBean<UserPraiseListBean>>> getUserPraiseList(@Url String url,
            @Field("user_id") int userId, @Field("index") int index, @Field("length") int length);

    /**
     * A boxed Integer, null when the envelope has no value; unboxing it unchecked would throw.
     * getMessageCount and getRedCount return the same type.
     */
    @GET
    Observable<BaseBean<Integer>> getUnreadCount(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateDescription(@Url String url, @Field("user_id") int userId,
            @Field("description") String description, @Field("message_extern") String message);

    /**
     * The type is spelled out in full because a different UserLuckGoodsInfoBean, from the
     * lantaren response package, is imported above and returned by drawLuck. Shortening this name
     * would silently switch the method to the imported class.
     */
    @POST
    Observable<BaseBean<com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean>> getUserLuckGoods(@Url String url);

    @POST
    Observable<BaseBean<Object>> reportLogin(@Url String url);

    /**
     * version is a String, so a null drops the key and the server sees no version at all.
     */
    @GET
    Observable<BaseBean<RoomTypeTagBean>> getRoomTypeTag(@Url String url, @Query("version") String version);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateBackgroundPic(@Url String url, @Field("user_id") int userId,
            @Field("pic") String pic, @Field("message_extern") String message);

    /**
     * title_version is an int and always sent, even as 0.
     */
    @GET
    Observable<BaseBean<FriendTitleInfoBean>> getFriendTitle(@Url String url, @Query("title_version") int titleVersion);

    /**
     * action_id is the same key joinRoom sends. tags is one string the caller has joined.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setUserTags(@Url String url, @Field("tags") String tags,
            @Field("action_id") String actionId);

    /**
     * A paged GET with global_type. All three ints are always present.
     */
    @GET
    Observable<BaseBean<PageBean<GlobalNotifyBean>>> getGlobalNotifyList(@Url String url,
            @Query("global_type") int globalType, @Query("index") int index, @Query("length") int length);

    @GET
    Observable<BaseBean<List<FriendInfoBean>>> getFriendInfos(@Url String url);

    /**
     * user_id is a String. unfollowUser uses the same form shape.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> followUser(@Url String url, @Field("user_id") String userId);

    /**
     * days is an int. getRepairSignInfo sends the same key and returns the bean describing that
     * repair.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> repairSign(@Url String url, @Field("days") int days);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<PayOrderBean>> getPayOrder(@Url String url, @Field("platform_type") int platformType,
            @Field("recharge_type") int rechargeType, @Field("money") int money, @Field("pay_data") String payData);

    @GET
    Observable<BaseBean<PartnerNewGiftStateBean>> getPartnerNewGiftState(@Url String url);

    @Headers("upload_or_download:1")
    @POST
    Observable<BaseBean<Object>> uploadUserFile(@Url String url, @Body MultipartBody file);

    /**
     * An empty-bodied POST with all four values in the query string. updateDrawKey sends draw_key
     * as a form field instead.
     */
    @POST
    Observable<BaseBean<Object>> setDrawState(@Url String url, @Query("user_id") int userId, @Query("draw_key") String drawKey,
            @Query("state") String state, @Query("message_extern") String message);

    /**
     * takeMicDown, also carrying a fixed header, sends no microphone_index. The seat is chosen
     * only on the way up.
     */
    @FormUrlEncoded
    @Headers("CylaRa:takeMicUp")
    @POST
    Observable<BaseBean<Object>> takeMicUp(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("microphone_index") int microphoneIndex, @Field("message_extern") String message);

    /**
     * cancelMicApply has the identical keys and, like this call, carries no fixed header.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> applyMicUp(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String message);

    /**
     * Sends times and num only, with no room keys, unlike drawLuck. The reply is the same
     * RollResultBean as rollGoods.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RollResultBean>> getRollByTimes(@Url String url, @Field("times") int times,
            @Field("num") int num);

    /**
     * balance_type is added to the paging pair, and the reply uses the same BillRespBean as the
     * year-and-month bill calls.
     */
    @GET
    Observable<BaseBean<BillRespBean>> getBillByIndex(@Url String url, @Query("index") int index,
            @Query("length") int length, @Query("balance_type") int balanceType);

    /**
     * params is one pre-serialised string, and result an int that is always sent.
     */
    @GET
    Observable<BaseBean<Object>> reportEvent(@Url String url, @Query("type") int type,
            @Query("event_name") String eventName, @Query("params") String params, @Query("result") int result);

    @GET
    Observable<BaseBean<String>> getImageChannel(@Url String url);

    @GET
    Observable<BaseBean<List<User>>> getUserList(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unfollowUser(@Url String url, @Field("user_id") String userId);

    /**
     * The element type is RoomListRespBean's nested CylaRaInfo, not the whole RoomListRespBean
     * that getRoomList returns.
     */
    @GET
    Observable<BaseBean<List<RoomListRespBean.CylaRaInfo>>> getRecommendRooms(@Url String url);

    @GET
    Observable<BaseBean<List<ContractPitBean>>> getContractPits(@Url String url, @Query("user_id") String userId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> refuseFriendApply(@Url String url, @Field("user_id") String userId,
            @Field("message_extern") String message);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> clearRoomMsg(@Url String url, @Field("room_id") int roomId,
            @Field("message_extern") String message);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> updateDrawKey(@Url String url, @Field("draw_key") String drawKey);

    /**
     * An empty-bodied POST with everything in the query. The reply is a list, even though one
     * user_id is sent.
     */
    @POST
    Observable<BaseBean<List<UserInfoRespBean>>> getRoomUserInfo(@Url String url, @Query("room_id") int roomId,
            @Query("room_type") int roomType, @Query("user_id") int userId, @Query("message_extern") String message);

    /**
     * recharge_type is a String here, but createPayOrder and getPayOrder send it as an int.
     */
    @GET
    Observable<BaseBean<Object>> checkRecharge(@Url String url, @Query("recharge_type") String rechargeType);

    /**
     * Carries eleven form keys. Every int and long key is always sent, while user_ids and
     * message_extern drop out when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<GiftSendRespBean>> giftBatches(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_ids") String userIds, @Field("gift_id") int giftId,
            @Field("gift_num") int giftNum, @Field("send_times_id") long sendTimesId,
            @Field("goods_send_type") int goodsSendType, @Field("global_notice_state") int noticeState,
            @Field("index") int index, @Field("message_extern") String message);

    @GET
    Observable<BaseBean<List<FollowRoomBean>>> getFollowRooms(@Url String url);

    /**
     * The keys match openUserGoods, but they go in the query of an empty-bodied POST, and the
     * result is untyped.
     */
    @POST
    Observable<BaseBean<Object>> setUserGoodsState(@Url String url, @Query("user_goods_id") int userGoodsId,
            @Query("goods_state") int goodsState);

    /**
     * An empty-bodied POST. verifyResetCode then sends the received code as a form field.
     */
    @POST
    Observable<BaseBean<Object>> sendResetCode(@Url String url);

    /**
     * content and tags are Strings, percent-encoded into the URL and omitted when null.
     */
    @GET
    Observable<BaseBean<RoomListRespBean>> searchRooms(@Url String url, @Query("content") String content,
            @Query("tags") String tags, @Query("index") int index, @Query("length") int length);

    /**
     * task_ids is one joined String, and the reply lists FirstRechargeTask entries.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<FirstRechargeTask>>> getFirstRechargeTasks(@Url String url,
            @Field("task_ids") String taskIds);

    /**
     * Like getUserLuckGoods and drawLuck, the result is the userCenter UserLuckGoodsInfoBean,
     * reached here by its fully qualified name.
     */
    @POST
    Observable<BaseBean<com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean>> getUserLuckGoodsRecord(@Url String url);

    /**
     * Combines reportRoom's room keys with reportUser's content and pic_list. The strings drop out
     * when null.
     */
    @GET
    Observable<BaseBean<Object>> reportRoomUser(@Url String url, @Query("type") int type,
            @Query("self_user_id") int selfUserId, @Query("room_id") int roomId, @Query("room_type") int roomType,
            @Query("report_type") int reportType, @Query("content") String content, @Query("pic_list") String picList);

    /**
     * goodsId and goodsType are camelCase, matching getGoodsPackContents.
     */
    @GET
    Observable<BaseBean<GoodsPack>> getGoodsPack(@Url String url, @Query("goodsId") int goodsId,
            @Query("goodsType") int goodsType);

    /**
     * Same generic wrapper as getUserFriendList, but with UserFriendApplyInfoBean elements, keyed
     * by the same "time" query.
     */
    @GET
    Observable<BaseBean<UserFriendListInfoBean<UserFriendApplyInfoBean>>> getUserApplyList(@Url String url,
            @Query("time") long timeStamp);

    /**
     * goods_receive_user_id is an int and always present, so a missing receiver reaches the server
     * as 0.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> exchangeGoodsToUser(@Url String url,
            @Field("goods_shop_id") int goodsShopId, @Field("goods_exchange_num") int num,
            @Field("goods_receive_user_id") int goodsReceiveUserId, @Field("message_extern") String message);

    @GET
    Observable<BaseBean<UserInfoRespBean>> getUserInfo(@Url String url);

    /**
     * No microphone_index is sent. The fixed header distinguishes this request from the
     * header-less applyMicUp and cancelMicApply, which share its keys.
     */
    @FormUrlEncoded
    @Headers("CylaRa:takeMicDown")
    @POST
    Observable<BaseBean<Object>> takeMicDown(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String message);

    /**
     * getCharmRankTargets and getRoomRankTargets return the same RankTargetsInfoBean. Only the URL
     * distinguishes them.
     */
    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getWealthRankTargets(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> praiseUser(@Url String url, @Field("user_id") int userId);

    /**
     * app_id is an int and always sent. android_id, oaid, imei, mac and channel are Strings that
     * are each left out when null.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> registerDevice(@Url String url, @Field("app_id") int appId,
            @Field("android_id") String androidId, @Field("oaid") String oaId, @Field("imei") String imei,
            @Field("mac") String mac, @Field("channel") String channel);

    /**
     * remarks is a String, so a null leaves the remark key out rather than clearing it with an
     * empty value.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> setFriendRemark(@Url String url, @Field("user_id") int userId,
            @Field("remarks") String remarks, @Field("message_extern") String message);

    /**
     * deviceId is camelCase while oaid and imei are lowercase, and os is an int that is always
     * sent.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> reportDevice(@Url String url, @Field("deviceId") String deviceId,
            @Field("oaid") String oaId, @Field("imei") String imei, @Field("os") int os);

    /**
     * user_contract_ids is one joined String; getWaitProcessContracts lists the candidates.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> confirmContracts(@Url String url, @Field("user_contract_ids") String userContractIds);

    /**
     * Only room_id and room_type are sent, with no message_extern.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> followRoom(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType);

    @GET
    Observable<BaseBean<PageBean<LuckGoodsInfoBean>>> getLuckGoodsPage(@Url String url, @Query("index") int index,
            @Query("length") int length);

    /**
     * signDate and userId are camelCase Strings. The reply is a boxed Integer.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Integer>> signByDate(@Url String url, @Field("signDate") String signDate,
            @Field("userId") String userId);

    /**
     * user_id is sent as a form field on a POST. The reply is typed User, like getLoginUser.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<User>> getUserById(@Url String url, @Field("user_id") String userId);

    @GET
    Observable<BaseBean<CurrentRoomInfo>> getCurrentRoom(@Url String url);

    /**
     * is_index is a boolean, which Retrofit writes as true or false. tag_id is a String dropped
     * when null.
     */
    @GET
    Observable<BaseBean<RoomListRespBean>> getRoomList(@Url String url, @Query("index") int index,
            @Query("length") int length, @Query("is_index") boolean isIndex, @Query("tag_id") String tagId);

    @GET
    Observable<BaseBean<Integer>> getMessageCount(@Url String url);

    @GET
    Observable<BaseBean<Integer>> getRedCount(@Url String url, @Query("red_id") String redId);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> verifyCode(@Url String url, @Field("code") String code);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> removeBlackList(@Url String url, @Field("user_id") int userId);

    /**
     * Takes the same goods_exchange_num key as exchangeGoods, but all values ride in the query of
     * an empty-bodied POST.
     */
    @POST
    Observable<BaseBean<List<GoodsNumInfoBean>>> exchangeUserGoods(@Url String url,
            @Query("user_goods_id") int userGoodsId, @Query("goods_exchange_num") int num);

    /**
     * Same keys as forbidRoomChat. ban_time is a long and always present.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> forbidRoomEnter(@Url String url, @Field("user_id") int userId,
            @Field("room_id") int roomId, @Field("ban_time") long banTime);

    /**
     * A paged GET; luck_type is a String and is omitted when null.
     */
    @GET
    Observable<BaseBean<PageBean<WinningHistoryBean>>> getWinningHistory(@Url String url,
            @Query("luck_type") String luckType, @Query("index") int index, @Query("length") int length);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> resetMic(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("microphone_index") int microphoneIndex, @Field("message_extern") String message);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getCharmRankTargets(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> freeForbidMic(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("user_id") int userId, @Field("message_extern") String message);

    @GET
    Observable<BaseBean<BlackListBean>> getBlackList(@Url String url, @Query("index") int index,
            @Query("length") int length);

    @GET
    Observable<BaseBean<RankTargetsInfoBean>> getRoomRankTargets(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> verifyResetCode(@Url String url, @Field("code") String code);

    /**
     * The data part is read as a String, with no upload_or_download header.
     */
    @POST
    Observable<BaseBean<String>> uploadImage(@Url String url, @Body MultipartBody image);

    /**
     * An empty-bodied POST with an untyped reply.
     */
    @POST
    Observable<BaseBean<Object>> getUserCode(@Url String url);

    /**
     * Sends only user_id and ban_time, with no room keys, unlike forbidRoomChat and
     * forbidRoomEnter.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> forbidUser(@Url String url, @Field("user_id") int userId,
            @Field("ban_time") long banTime);

    @GET
    Observable<BaseBean<UserLuckRanksInfoBean>> getUserLuckRanks(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> cancelMicApply(@Url String url, @Field("room_id") int roomId, @Field("room_type") int roomType,
            @Field("message_extern") String message);

    /**
     * Sends index but no length, unlike getRoomList. is_index is written as true or false.
     */
    @GET
    Observable<BaseBean<RoomListRespBean>> getRoomListBySex(@Url String url, @Query("index") int index,
            @Query("is_index") boolean isIndex, @Query("tag_id") String tagId, @Query("sex") int sex,
            @Query("type") int type);

    @GET
    Observable<BaseBean<HashMap>> getGoodsConfig(@Url String url, @Query("goods_type") int goodsType);

    /**
     * All values ride in the query of an empty-bodied POST. microphone_name and message_extern are
     * percent-encoded into the URL, and room_type is a String.
     */
    @POST
    Observable<BaseBean<Object>> setMicName(@Url String url, @Query("room_id") int roomId, @Query("room_type") String roomType,
            @Query("microphone_index") int microphoneIndex, @Query("microphone_name") String microphoneName,
            @Query("message_extern") String message);

    @GET
    Observable<BaseBean<BillRespBean>> getBillHistory(@Url String url, @Query("year") int year,
            @Query("month") int month, @Query("index") int index, @Query("length") int length);

    /**
     * Seven query keys. content and city are dropped when null, while sex, min_age, max_age, index
     * and length are always sent.
     */
    @GET
    Observable<BaseBean<PageBean<UserSimpleInfoBean>>> searchUsers(@Url String url, @Query("content") String content,
            @Query("sex") int sex, @Query("city") String city, @Query("min_age") int minAge,
            @Query("max_age") int maxAge, @Query("index") int index, @Query("length") int length);

    /**
     * contract_type is a String, though the other report calls pass their kinds as ints.
     */
    @GET
    Observable<BaseBean<Object>> reportContract(@Url String url, @Query("type") int type,
            @Query("self_user_id") int selfUserId, @Query("content") String content,
            @Query("contract_type") String contractType);

    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> unmuteRoomUsers(@Url String url, @Field("room_id") int roomId,
            @Field("room_type") int roomType, @Field("user_ids") String userIds, @Field("message_extern") String message);

    /**
     * surfing is a String here, but an int in getRoomUserPage and getRoomUserPageByType. The reply
     * is a single UserInfoRespBean.
     */
    @GET
    Observable<BaseBean<UserInfoRespBean>> getRoomUserInfoByType(@Url String url, @Query("room_id") int roomId,
            @Query("type") int type, @Query("surfing") String surfing);

    /**
     * send is a boolean written as true or false. goods_types is a String, so a caller can pass
     * several types joined into one value.
     */
    @POST
    Observable<BaseBean<HashMap>> getGoodsList(@Url String url, @Query("goods_types") String goodsTypes,
            @Query("decomposed") int decomposed, @Query("send") boolean send);

    @POST
    Observable<BaseBean<Object>> getPopupInfo(@Url String url);

    /**
     * type, user_id and cp_type are ints and always present in the query.
     */
    @GET
    Observable<BaseBean<Object>> getCpStatus(@Url String url, @Query("type") int type, @Query("user_id") int userId,
            @Query("cp_type") int cpType);

    /**
     * The element type is MyFollowRespBean's nested RoomShowInfoBean. getFollowRooms returns a
     * different bean, FollowRoomBean.
     */
    @GET
    Observable<BaseBean<List<MyFollowRespBean.RoomShowInfoBean>>> getFollowRoom(@Url String url);

    /**
     * Sends no room keys, only the joined user_ids and message_extern.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<Object>> inviteUsers(@Url String url, @Field("user_ids") String userIds,
            @Field("message_extern") String message);

    /**
     * days is the same key repairSign sends. The reply is the RepairSignInfoBean that
     * updateRoomDisplayStatus also returns.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<RepairSignInfoBean>> getRepairSignInfo(@Url String url, @Field("days") int days);
}
