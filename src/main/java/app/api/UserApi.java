/*
 * Sends account, relation, report, recharge, goods and upload requests to the server through one
 * shared API service, with one static method per request and no state kept between calls. Nearly
 * every method first resolves an endpoint string from ConfigCache by a fixed parameter name. It
 * then calls one service method with that string and the caller's arguments, maps the response
 * through HttpManager.DataExtractor, applies IoMainTransformers.getIoMainTransformer() and
 * subscribes the caller's observer, so results and errors reach the caller only through that
 * observer. The methods that do more work shape the payload first: they join ids or picture URLs
 * into comma strings, serialise lists and a user snapshot to JSON, or build multipart form bodies
 * whose file parts are wrapped with the same observer that receives the result. Several report
 * methods read the signed-in user's id from UserSession at call time.
 */
package app.api;

import android.text.TextUtils;

import com.telvavan.yindui.bussinessModel.api.bean.ContractLevelResult;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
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
import com.telvavan.yindui.userCenter.bean.PicListBean;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;
import com.telvavan.yindui.userCenter.bean.UserLuckGoodsInfoBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractPitBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractWaitProcessBean;
import com.telvavan.yindui.userCenter.bean.resp.MyFollowRespBean;
import com.telvavan.yindui.userCenter.bean.resp.MySubordinateBean;
import com.telvavan.yindui.userCenter.bean.resp.UserPraiseListBean;
import com.telvavan.yindui.userCenter.bean.resp.WithdrawSignBean;
import com.telvavan.yindui.lantaren.bean.MicInfo;

import java.io.File;
import java.util.List;

import app.session.UserSession;

import app.util3.FileUtils;
import app.util3.JsonUtils;

import app.callback.ApiObserver;
import app.callback.ProgressObserver;
import app.http.ConfigCache;
import app.http.HttpManager;
import app.rx.IoMainTransformers;
import app.upload.ProgressRequestBody;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and there are no fields, so calls need no setup order. Each endpoint is
 * whatever ConfigCache returns for its name at the moment of the call, so a change to the cached
 * config takes effect on the next request. The wrapper names often differ from the service methods
 * they call (for example, finishRecharge calls cancelOrder). The config name, not the service
 * method name, decides which URL is hit.
 */
public class UserApi {


    /**
     * Deletes by slot index only, while updateUserPic sends both an index and a picture id. The
     * index is passed through unchecked, so range rules are the server's.
     */
    public static void deleteUserPic(int userPicIndex, ApiObserver<Object> observer) {
        String key = ConfigCache.getParam("user_pic_del");
        HttpManager.getInstance()
                .getApiService()
                .deleteUserPic(key, userPicIndex)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Unlike most methods here, there is no ConfigCache lookup, and url goes straight to the
     * service. Each user id is followed by a comma: ["a", "b"] becomes "a,b," and an empty list
     * becomes "". An id that itself contains a comma can't be told apart from two ids in the
     * result. The list must not be null.
     */
    public static void removeFromBlackList(String url, List<String> userIds, ApiObserver observer) {
        // The joined string goes to the same updateUserAttr service method that
        // updateUserAttr(String, ApiObserver) below uses with its configured endpoint. The two
        // requests differ only in the url and the value sent.
        StringBuilder value = new StringBuilder();
        for (String s : userIds) {
            value.append(s + ",");
        }
        HttpManager.getInstance()
                .getApiService()
                .updateUserAttr(url, value.toString())
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * There is no ConfigCache lookup; url is passed straight to the service. userId must be a user
     * id in decimal: Integer.parseInt throws on anything else.
     */
    public static void addBlackList(String url, String userId, ApiObserver observer) {
        // The parse runs while the call chain is being built, before subscribe. A
        // NumberFormatException therefore escapes to the caller directly and never reaches the
        // observer's error path.
        HttpManager.getInstance()
                .getApiService()
                .addBlackList(url, Integer.parseInt(userId))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Uses the forbidRoomEnter service method with its user, room and ban-time arguments. Only the
     * revoke_prohibit_room endpoint distinguishes this request, and banTime is a long passed
     * unchanged.
     */
    public static void revokeRoomProhibit(int userId, int roomId, long banTime, ApiObserver observer) {
        String key = ConfigCache.getParam("revoke_prohibit_room");
        HttpManager.getInstance()
                .getApiService()
                .forbidRoomEnter(key, userId, roomId, banTime)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Same pattern as revokeRoomProhibit without a room: forbidUser is called with the user id and
     * ban time at the revoke_prohibit_user endpoint.
     */
    public static void revokeUserProhibit(int userId, long banTime, ApiObserver observer) {
        String key = ConfigCache.getParam("revoke_prohibit_user");
        HttpManager.getInstance()
                .getApiService()
                .forbidUser(key, userId, banTime)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * orderId travels as a string to the cancelOrder service method at the recharge_finish
     * endpoint. No local validation is done on it.
     */
    public static void finishRecharge(String orderId, ApiObserver observer) {
        String key = ConfigCache.getParam("recharge_finish");
        HttpManager.getInstance()
                .getApiService()
                .cancelOrder(key, orderId)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * The id is a string handed to cancelWithdraw. The observer is typed Object, so no specific
     * bean is expected back.
     */
    public static void revokeRechargeExtract(String id, ApiObserver<Object> observer) {
        String key = ConfigCache.getParam("recharge_revoke_extract");
        HttpManager.getInstance()
                .getApiService()
                .cancelWithdraw(key, id)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * The int parameter named key is a request argument, not the endpoint, which is held in
     * getKey. money is an int here. createRecharge takes it as a String and calls createPayOrder
     * rather than getPayOrder, and both pass an empty string as the last argument.
     */
    public static void createCustomRecharge(int source, int key, int money, ApiObserver<PayOrderBean> observer) {
        String getKey = ConfigCache.getParam("recharge_create_custom");
        HttpManager.getInstance()
                .getApiService()
                .getPayOrder(getKey, source, key, money, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * money is passed as the caller formatted it, so a value such as "6.00" reaches the service
     * call unchanged rather than being parsed.
     */
    public static void createRecharge(int source, int key, String money, ApiObserver<PayOrderBean> observer) {
        String getKey = ConfigCache.getParam("recharge_create");
        HttpManager.getInstance()
                .getApiService()
                .createPayOrder(getKey, source, key, money, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * The user is sent as the JSON text from buildUserJson. Any field that builder leaves out (a
     * non-positive duration, a null value, or anything after a failed put) is missing from the
     * request. user must be non-null, because its getters are called directly.
     */
    public static void removeContractRelation(int userId, UserInfo user, ApiObserver observer) {
        String key = ConfigCache.getParam("user_relation_contract_remove");
        HttpManager.getInstance()
                .getApiService()
                .checkMyOwner(key, userId, buildUserJson(user).toString())
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }


    /**
     * Sends the constant 2 before the reporter id. Each report method here pairs the shared report
     * endpoint with its own constant and service method. getUser() is dereferenced without a null
     * check, so a signed-in user is required, unlike reportContent and reportTarget, which fall
     * back to 0.
     */
    public static void reportUser(String content, String pics, ApiObserver
            observer) {
        String key = ConfigCache.getParam("report");
        HttpManager.getInstance()
                .getApiService()
                .reportContract(key, 2, UserSession.getInstance().getUser().userId, content, pics)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * No paging state is kept here. The caller tracks index and length between calls, and
     * balanceType is forwarded unchanged.
     */
    public static void getUserBalanceRank(int index, int length, int balanceType, ApiObserver<BillRespBean> apiObserver) {
        String key = ConfigCache.getParam("rank_user_balance");
        HttpManager.getInstance()
                .getApiService()
                .getBillByIndex(key, index, length, balanceType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    /**
     * The contract id is a long here. getContractPosition takes a String and getUserContracts an
     * int, so callers convert ids to whichever type each method declares.
     */
    public static void getContractLevel(long userContractId, ApiObserver<ContractLevelResult> observer) {
        String key = ConfigCache.getParam("user_relation_contract_level");
        HttpManager.getInstance()
                .getApiService()
                .getContractLevel(key, userContractId)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Uses the same index/length paging arguments as getUserBalanceRank, which the caller must
     * advance itself.
     */
    public static void getBlackList(int index, int length, ApiObserver<BlackListBean>
            apiObserver) {
        String key = ConfigCache.getParam("user_black_list");
        HttpManager.getInstance()
                .getApiService()
                .getBlackList(key, index, length)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    /**
     * user is a String and goes straight into getContractPits. The result is a plain list with no
     * paging wrapper.
     */
    public static void getContractPosition(String user, ApiObserver<List<ContractPitBean>> observer) {
        String key = ConfigCache.getParam("user_relation_contract_position");
        HttpManager.getInstance()
                .getApiService()
                .getContractPits(key, user)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void getUserContracts(int user, ApiObserver<List<UserContractInfoBean>> observer) {
        String key = ConfigCache.getParam("user_relation_contract");
        HttpManager.getInstance()
                .getApiService()
                .getUserContracts(key, user)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }


    /**
     * Sends only the endpoint. convertGoodsBalance and changeCash deliver the same
     * List<GoodsNumInfoBean> type, so a single observer class can handle all three responses.
     */
    public static void getGoodsBalance(ApiObserver<List<GoodsNumInfoBean>>
                                               observer) {
        String key = ConfigCache.getParam("goods_balance");
        HttpManager.getInstance()
                .getApiService()
                .getGoodsNums(key)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Takes no arguments beyond the endpoint and returns a plain list.
     */
    public static void getUnreceivedContracts(ApiObserver<List<ContractWaitProcessBean>> observer) {
        String key = ConfigCache.getParam("user_contract_un_receive");
        HttpManager.getInstance()
                .getApiService()
                .getWaitProcessContracts(key)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Shares the type/page/size argument shape with getCommissionList, though each calls a
     * different service method and result type.
     */
    public static void getRelationWorth(int type, int page, int size, ApiObserver<BillDealingsBean> observer) {
        String key = ConfigCache.getParam("user_relation_worth");
        HttpManager.getInstance()
                .getApiService()
                .getBillDealings(key, type, page, size)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void getCommissionList(int type, int page, int size, ApiObserver<MySubordinateBean> observer) {
        String key = ConfigCache.getParam("invitation_commission_list");
        HttpManager.getInstance()
                .getApiService()
                .getSubordinates(key, type, page, size)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Paged by index and length and wrapped in PageBean. getLuckHistory pages by page number only
     * and returns a bare list.
     */
    public static void getLuckUserHistory(int index, int length, ApiObserver<PageBean<LuckGoodsInfoBean>> observer) {
        String key = ConfigCache.getParam("luck_user_history");
        HttpManager.getInstance()
                .getApiService()
                .getLuckGoodsPage(key, index, length)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Field values are copied into a new JSONObject in a fixed order. On Android, putting a null
     * value removes that key, so null-valued fields simply do not appear in the output.
     */
    private static JSONObject buildUserJson(UserInfo user) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", user.getUserId());
            jsonObject.put("surfing", user.getSurfing());
            jsonObject.put("nickName", user.getNickName());
            jsonObject.put("headPic", user.getHeadPic());
            // Stores whatever JsonUtils.toJson returns for the level list under passLevelList, not
            // the list object itself.
            jsonObject.put("passLevelList", JsonUtils.toJson(user.getLevelList()));
            jsonObject.put("birthday", user.getBirthday());
            jsonObject.put("sex", user.getSex());
            jsonObject.put("carId", user.getCarId());
            jsonObject.put("headgearId", user.getHeadgearId());
            jsonObject.put("intro", user.getIntro());
            // A duration of 0 or a negative value leaves the key out entirely rather than sending
            // the number. For example, 0 produces no duration key and 30 produces "duration":30.
            if (user.getDuration() > 0) {
                jsonObject.put("duration", user.getDuration());
            }
        } catch (JSONException e) {
            // Only the stack trace is printed and the object is returned anyway. After a failed
            // put it holds just the fields added before the failure, and callers cannot tell that
            // partial result from a complete one.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 获取幸运值数据
     *
     * @param observer apiObserver
     */
    public static void getLuckInfo(ApiObserver<UserLuckGoodsInfoBean> observer) {
        // drawLuck returns the same UserLuckGoodsInfoBean type from a different service call, so
        // one observer class can serve both the lookup and the draw.
        String key = ConfigCache.getParam("luck");
        HttpManager.getInstance()
                .getApiService()
                .getUserLuckGoods(key)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * 获取幸运值抽奖记录
     *
     * @param page     page
     * @param observer apiObserver
     */
    public static void getLuckHistory(int page, ApiObserver<List<LuckHistoryInfoBean>> observer) {
        // Only the page number is sent; no page size is passed from here.
        String key = ConfigCache.getParam("luck_history");
        HttpManager.getInstance()
                .getApiService()
                .getLuckHistory(key, page)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * 获取用户是否有领取 top奖励或者晋级奖的记录
     */
    public static void getPartnerGiftState(ApiObserver<PartnerNewGiftStateBean> observer) {
        // Sends only the endpoint to getPartnerNewGiftState; the state bean comes back through the
        // observer.
        String key = ConfigCache.getParam("user_relation_user_reward_data");
        HttpManager.getInstance()
                .getApiService()
                .getPartnerNewGiftState(key)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * type is forwarded to getPackageList unchanged.
     */
    public static void getGoodsTypes(int type, ApiObserver<PackageListBean> observer) {
        String key = ConfigCache.getParam("goods_types");
        HttpManager.getInstance()
                .getApiService()
                .getPackageList(key, type)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Always sends the fixed value "1" to checkRecharge. The method takes no parameter that could
     * send anything else.
     */
    public static void setDefaultRechargeType(ApiObserver<Object> observer) {
        String key = ConfigCache.getParam("default_recharge_type");
        HttpManager.getInstance()
                .getApiService()
                .checkRecharge(key, "1")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * The config value is used as a String.format pattern with targetUserId as its one argument. A
     * "%s" in the pattern is replaced, so ".../%s" with "42" gives ".../42". A pattern without a
     * specifier comes back unchanged, because String.format ignores extra arguments.
     */
    public static void getCachedUserDetail(String targetUserId, ApiObserver<UserDetailBean> observer) {
        String key = ConfigCache.getParam("cache_user_detail");
        HttpManager.getInstance()
                .getApiService()
                .getUserDetail(String.format(key,targetUserId))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Identical to getCachedUserDetail, including the service method and the result type; only the
     * config name, and so the URL pattern being formatted, differs.
     */
    public static void getCachedUserCard(String targetUserId, ApiObserver<UserDetailBean> observer) {
        String key = ConfigCache.getParam("cache_user_card");
        HttpManager.getInstance()
                .getApiService()
                .getUserDetail(String.format(key,targetUserId))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Only page comes from the caller. The 0 and 500 that follow it are fixed arguments to
     * getDiamondWithdrawList.
     */
    public static void getWithdrawList(int page, ApiObserver<PageBean<DiamondWithdrawListBean>> observer) {
        String key = ConfigCache.getParam("recharge_list_extract_info");
        HttpManager.getInstance()
                .getApiService()
                .getDiamondWithdrawList(key, page, 0, 500)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Takes no arguments and returns the sign records as a plain list.
     */
    public static void getUserSignList(ApiObserver<List<WithdrawSignBean>> observer) {
        String key = ConfigCache.getParam("recharge_list_user_sign");
        HttpManager.getInstance()
                .getApiService()
                .getWithdrawSignList(key)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Serialises the two mic lists separately with JsonUtils.toJson and sends them as two
     * arguments after the room id and number. The constant 4 precedes the reporter id, and the
     * session user is read without a null check.
     */
    public static void reportRoomMics(int roomId, int roomNum, List<MicInfo> one, List<MicInfo> two, ApiObserver observer) {
        String key = ConfigCache.getParam("report");
        HttpManager.getInstance()
                .getApiService()
                .reportMicrophone(key, 4, UserSession.getInstance().getUser().userId, roomId, roomNum, JsonUtils.toJson(one), JsonUtils.toJson(two))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * The fixed -1, -1 leading arguments also appear in getBalanceHistory, getRevenueGoodsHistory
     * and getSendGoodsHistory. Each of the four uses its own service method and config name, and
     * only page and pageSize come from the caller.
     */
    public static void getBullionHistory(int page, int pageSize, ApiObserver<BillRespBean> observer) {
        String key = ConfigCache.getParam("goods_bullion_history");
        HttpManager.getInstance()
                .getApiService()
                .getBillByYear(key, -1, -1, page, pageSize)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Calls the lockGoods service method at the goods_unlock endpoint. goodsId, goodsType and
     * lockLevel pass through unchanged.
     */
    public static void unlockGoods(int goodsId, int goodsType, int lockLevel, ApiObserver apiObserver) {
        String url = ConfigCache.getParam("goods_unlock");
        HttpManager.getInstance()
                .getApiService()
                .lockGoods(url, goodsId, goodsType, lockLevel)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);

    }

    /**
     * Sends only the endpoint and returns the cooldown bean through the observer.
     */
    public static void getCancelCdTime(ApiObserver<CancelAccountCdBean> observer) {
        String url = ConfigCache.getParam("second_cancel_cd_time");
        HttpManager.getInstance()
                .getApiService()
                .getCancelAccountCd(url)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);

    }


    /**
     * Follows the same -1, -1, page, pageSize shape as getBullionHistory, using getBillList.
     */
    public static void getBalanceHistory(int page, int pageSize, ApiObserver<BillRespBean> observer) {
        String key = ConfigCache.getParam("goods_balance_history");
        HttpManager.getInstance()
                .getApiService()
                .getBillList(key, -1, -1, page, pageSize)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * userId is a long here and is passed to getMyFollow unchanged.
     */
    public static void getFollowList(long userId, ApiObserver<MyFollowRespBean> s) {
        String key = ConfigCache.getParam("voice_follow_list");
        HttpManager.getInstance()
                .getApiService()
                .getMyFollow(key, userId)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(s);
    }

    public static void getGiftWallGoods(ApiObserver<List<GiftWallBean>> dataObserver) {

        // Sends only the endpoint to getGiftWall; the wall comes back as a plain list.
        String url = ConfigCache.getParam("goods_revenue_goods");
        HttpManager.getInstance()
                .getApiService()
                .getGiftWall(url)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(dataObserver);
    }

    /**
     * Follows the -1, -1, page, pageSize shape, using getMonthBill.
     */
    public static void getRevenueGoodsHistory(int page, int pageSize, ApiObserver<BillRespBean> bean) {
        String url = ConfigCache.getParam("goods_revenue_goods_history");
        HttpManager.getInstance()
                .getApiService()
                .getMonthBill(url, -1, -1, page, pageSize)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(bean);
    }

    /**
     * The list element type is the nested RoomShowInfoBean of getFollowList's result, so the same
     * row type serves both lists.
     */
    public static void getViewHistory(ApiObserver<List<MyFollowRespBean.RoomShowInfoBean>>
                                              roomLonkInfoBeanDataObserver) {
        String url = ConfigCache.getParam("voice_view_history");
        HttpManager.getInstance()
                .getApiService()
                .getFollowRoom(url)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(roomLonkInfoBeanDataObserver);
    }


    /**
     * Follows the -1, -1, page, pageSize shape, using getBillHistory.
     */
    public static void getSendGoodsHistory(int page, int pageSize, ApiObserver<BillRespBean> observer) {
        String key = ConfigCache.getParam("goods_send_goods_history");
        HttpManager.getInstance()
                .getApiService()
                .getBillHistory(key, -1, -1, page, pageSize)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * 幸运值 抽奖
     *
     * @param apiObserver
     */
    public static void drawLuck(ApiObserver<UserLuckGoodsInfoBean> apiObserver) {
        // Calls getUserLuckGoodsRecord at the luck_draw endpoint and delivers the same bean type
        // as getLuckInfo.
        String key = ConfigCache.getParam("luck_draw");
        HttpManager.getInstance()
                .getApiService()
                .getUserLuckGoodsRecord(key)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    public static void reportContent(int relationId, String content, ApiObserver
            observer) {
        // userId stays 0 when the session has no user, so the report is still sent with reporter 0
        // instead of throwing. The constant 9 and a trailing 0 are fixed arguments to reportChat.
        int userId = 0;
        if (UserSession.getInstance().getUser() != null)
            userId = UserSession.getInstance().getUser().userId;
        String key = ConfigCache.getParam("report");
        HttpManager.getInstance()
                .getApiService()
                .reportChat(key, 9, userId, relationId, content, 0)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * The code is passed unchanged to setInvitationCode.
     */
    public static void bindUser(String code, ApiObserver<Object> observer) {
        String key = ConfigCache.getParam("bindingUser");
        HttpManager.getInstance()
                .getApiService()
                .setInvitationCode(key, code)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Sends both the target index and the picture id to moveUserPic, so the picture is identified
     * by id and placed at the index.
     */
    public static void updateUserPic(int userPicIndex, int userPicId, ApiObserver<Object> observer) {
        String key = ConfigCache.getParam("user_pic_update");
        HttpManager.getInstance()
                .getApiService()
                .moveUserPic(key, userPicIndex, userPicId)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Both numbers pass unchanged to exchangeBalance. The updated balances come back as the same
     * list type getGoodsBalance returns.
     */
    public static void convertGoodsBalance(int sellUnitPrice, int sellNum, ApiObserver<List<GoodsNumInfoBean>> apiObserver) {
        String key = ConfigCache.getParam("goods_balance_conversion");
        HttpManager.getInstance()
                .getApiService()
                .exchangeBalance(key, sellUnitPrice, sellNum)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    public static void reportWithPics(int relationId, int businessType, int subRelationId, String content, List<PicListBean> picList, ApiObserver
            observer) {
        // Despite its name, this builder collects picture URLs, not an endpoint. Each non-empty
        // URL is followed by a comma, so [a.png, "", b.png] gives "a.png,b.png," and a null or
        // empty list gives "".
        StringBuilder key = new StringBuilder("");
        if (picList != null && picList.size() > 0) {
            for (PicListBean p : picList) {
                // TextUtils.isEmpty is true for both null and "", so entries without a URL are
                // skipped rather than leaving an empty slot between commas.
                if (!TextUtils.isEmpty(p.url)) {
                    key.append(p.url);
                    key.append(",");
                }
            }
        }
        // The session user is dereferenced without a null check. The constant 3 precedes the
        // reporter id, and subRelationId is an extra argument that reportPicUrls does not send.
        String getKey = ConfigCache.getParam("report");
        HttpManager.getInstance()
                .getApiService()
                .reportRoomUser(getKey, 3, UserSession.getInstance().getUser().userId, relationId, businessType, subRelationId, content, key.toString())
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void resetVoiceBack(int id, String content, ApiObserver<Object>
            observer) {
        // This and the reset methods that follow share one shape: an id, a content string and a
        // fixed empty string go to an update service method, each at its own revoke_reset
        // endpoint.
        String key = ConfigCache.getParam("revoke_reset_voice_back");
        HttpManager.getInstance()
                .getApiService()
                .updateRoomPic(key, id, content, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void resetRoomName(int id, String content, ApiObserver<Object>
            observer) {
        String key = ConfigCache.getParam("revoke_reset_room_name");
        HttpManager.getInstance()
                .getApiService()
                .updateRoomName(key, id, content, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void resetUserBack(int userId, String userBackId, String desc, ApiObserver<Object> observer) {
        // Breaks the pattern of the neighbouring reset methods: it sends a user id, a background
        // id string and a description to updateBackgroundPic, with no trailing empty string.
        String key = ConfigCache.getParam("revoke_reset_user_back");
        HttpManager.getInstance()
                .getApiService()
                .updateBackgroundPic(key, userId, userBackId, desc)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void resetDescription(int id, String content, ApiObserver<Object> observer) {
        String key = ConfigCache.getParam("revoke_reset_description");
        HttpManager.getInstance()
                .getApiService()
                .updateDescription(key, id, content, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void resetUserHead(int id, String content, ApiObserver observer) {
        String key = ConfigCache.getParam("revoke_reset_user_head");
        // Uses the updateUserPic service method, the same one resetUserBackWall uses. The two
        // requests differ only in their config name.
        HttpManager.getInstance()
                .getApiService()
                .updateUserPic(key, id, content, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void resetNickName(int id, String content, ApiObserver<Object>
            observer) {
        String key = ConfigCache.getParam("revoke_reset_nick_name");
        HttpManager.getInstance()
                .getApiService()
                .updateNickName(key, id, content, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void resetUserBackWall(int id, String content, ApiObserver observer) {
        // Same service call and arguments as resetUserHead; only the revoke_reset_user_back_wall
        // endpoint sets it apart.
        String key = ConfigCache.getParam("revoke_reset_user_back_wall");
        HttpManager.getInstance()
                .getApiService()
                .updateUserPic(key, id, content, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void updateRoomCreditLevel(int userId, int roomId, long banTime, ApiObserver observer) {
        // Calls forbidRoomChat with the same user, room and ban-time arguments as
        // revokeRoomProhibit's call to forbidRoomEnter.
        String key = ConfigCache.getParam("revoke_update_room_credit_level");
        HttpManager.getInstance()
                .getApiService()
                .forbidRoomChat(key, userId, roomId, banTime)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void reportRoomItem(int targetId, int relationId, int businessType, int subRelationId, ApiObserver
            observer) {
        // Sends the constant 5 before the session user's id, which is read without a null check.
        // All four ids follow in the order given.
        String key = ConfigCache.getParam("report");
        HttpManager.getInstance()
                .getApiService()
                .reportRoom(key, 5, UserSession.getInstance().getUser().userId, targetId, relationId, businessType, subRelationId)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void sortContracts(List<UserContractInfoBean> list, ApiObserver<Object> observer) {
        // Ids are joined in list order with commas between them only: ids 7, 3, 9 give "7,3,9",
        // and an empty list gives "". The list's order is the order sent, and the list must not be
        // null.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The last element is appended without a comma, unlike removeFromBlackList, which
            // leaves a trailing comma.
            if (i == list.size() - 1) {
                sb.append(list.get(i).getUserContractId());
            } else {
                sb.append(list.get(i).getUserContractId()).append(",");
            }
        }
        String key = ConfigCache.getParam("user_relation_sort");
        HttpManager.getInstance()
                .getApiService()
                .confirmContracts(key, sb.toString())
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Argument order to setSeatTarget is position first, then userContractId.
     */
    public static void unlockContractPosition(int position, int userContractId, ApiObserver<Object> apiObserver) {
        String key = ConfigCache.getParam("user_relation_unlock_position");
        HttpManager.getInstance()
                .getApiService()
                .setSeatTarget(key, position,userContractId)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    public static void reportTarget(String content, int userId, String pics, ApiObserver observer) {
        // Falls back to 0 when the session has no user, as reportContent does. The constant 6
        // precedes the reporter id, and userId here is the reported user.
        int id = UserSession.getInstance().getUser() != null ? UserSession.getInstance().getUser().userId : 0;
        String key = ConfigCache.getParam("report");
        HttpManager.getInstance()
                .getApiService()
                .verifyTrust(key, 6, id, userId, content, pics)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Prepends the session user's id, read without a null check, to the goods arguments. All the
     * other values pass to setUserShow unchanged.
     */
    public static void modifyRevenueGoodsState(int goodsId, int revenueGoodsId, int state, int levelId, int isCommon, ApiObserver<Object> apiObserver) {
        String key = ConfigCache.getParam("goods_modify_revenueGoods_state");
        HttpManager.getInstance()
                .getApiService()
                .setUserShow(key, UserSession.getInstance().getUser().userId, goodsId, revenueGoodsId, state, levelId, isCommon)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    /**
     * The ids arrive already formatted as one string; no joining or splitting happens here.
     */
    public static void updateGoodsState(String userGoodsIdsStr, int state, ApiObserver
            observer) {
        String key = ConfigCache.getParam("goods_update_state");
        HttpManager.getInstance()
                .getApiService()
                .useGoods(key, userGoodsIdsStr, state)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void reportPicUrls(int relationId, int businessType, String content, List<PicListBean> picList, ApiObserver
            observer) {
        // Uses the same URL joining as reportWithPics: non-empty URLs each end in a comma, and a
        // null or empty list yields "". This method then sends the constant 1 through reportUser,
        // without a subRelationId.
        StringBuilder key = new StringBuilder();
        if (picList != null && picList.size() > 0) {
            for (PicListBean p : picList) {
                if (!TextUtils.isEmpty(p.url)) {
                    key.append(p.url);
                    key.append(",");
                }
            }
        }
        String getKey = ConfigCache.getParam("report");
        HttpManager.getInstance()
                .getApiService()
                .reportUser(getKey, 1, UserSession.getInstance().getUser().userId, relationId, businessType, content, key.toString())
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void uploadPicture(int picAddType, File file, ProgressObserver<String>
            observer) {
        // Builds a multipart form with a file part and a picAddType text part and posts it through
        // uploadFileString.
        String key = ConfigCache.getParam("picture_fileUpload");
        // The part is always declared as image/jpg, whatever the file's real format. OkHttp reads
        // the file only when the body is written, so the file must still exist when the request is
        // sent.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The same observer is passed to the progress wrapper here and to subscribe below, so one
        // object receives both the wrapper's callbacks and the final result.
        ProgressRequestBody<String> progressRequestBody = new ProgressRequestBody<String>(requestFile, observer);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // The file name goes through FileUtils.escapeUnicode before it becomes the part's
        // filename. The part name "file" is fixed.
        builder.addFormDataPart("file", FileUtils.escapeUnicode(file.getName()), progressRequestBody);
        builder.addFormDataPart("picAddType", String.valueOf(picAddType));
        // FORM makes the body multipart/form-data; without it OkHttp's builder keeps its default
        // multipart/mixed type.
        builder.setType(MultipartBody.FORM);
        MultipartBody body = builder.build();
        HttpManager.getInstance()
                .getApiService()
                .uploadFileString(key, body)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * Same shape as uploadPicture and the same uploadFileString service call, with part names user_pic
     * and user_pic_index. The config name picks the endpoint.
     */
    public static void uploadUserPic(int userPicIndex, File file, ProgressObserver
            <String> observer) {
        String key = ConfigCache.getParam("user_pic_upload");
        // As in uploadPicture, the file is declared image/jpg and read only when the body is
        // written.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        ProgressRequestBody<String> progressRequestBody = new ProgressRequestBody<String>(requestFile, observer);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("user_pic", FileUtils.escapeUnicode(file.getName()), progressRequestBody);
        builder.addFormDataPart("user_pic_index", String.valueOf(userPicIndex));
        builder.setType(MultipartBody.FORM);
        MultipartBody body = builder.build();
        HttpManager.getInstance()
                .getApiService()
                .uploadFileString(key, body)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void uploadAppTrace(String report, ApiObserver<Object> observer) {
        // The report string is sent unchanged to reportAppTrace; nothing here formats or truncates
        // it.
        String key = ConfigCache.getParam("app_trace");
        HttpManager.getInstance()
                .getApiService()
                .reportAppTrace(key, report)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void cancelApply(String userApplyId, ApiObserver<Object> observer) {
        // The apply id string is passed to the unfollowUser service method at the
        // user_cancel_apply endpoint.
        String key = ConfigCache.getParam("user_cancel_apply");
        HttpManager.getInstance()
                .getApiService()
                .unfollowUser(key, userApplyId)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * 同步 图片的真实排序到服务器
     *
     * @param observer apiObserver
     */
    public static void modifyPicLocation(ApiObserver<Object> observer) {
        // Sends only the endpoint, through getUserCode. No picture ids or positions are passed
        // from this method.
        String key = ConfigCache.getParam("user_pic_modify_location");
        HttpManager.getInstance()
                .getApiService()
                .getUserCode(key)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void updateUserCreditLevel(int userId, long banTime, String reason, ApiObserver<Object> observer) {
        // reason goes after the ban time, followed by a fixed empty string, in the call to
        // banUser.
        String key = ConfigCache.getParam("revoke_update_user_credit_level");
        HttpManager.getInstance()
                .getApiService()
                .banUser(key, userId, banTime, reason, "")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void cancelMessage(ApiObserver observer) {
        // Calls getPopupInfo at the user_cancel_message endpoint. The raw observer leaves the
        // result type unchecked.
        String key = ConfigCache.getParam("user_cancel_message");
        HttpManager.getInstance()
                .getApiService()
                .getPopupInfo(key)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    /**
     * 兑换货币
     *
     * @param stringBuilder key
     * @param day           天
     * @param sellNum       数量
     * @param exchange      汇率
     * @param observer      回调
     */
    public static void changeCash(String stringBuilder, int day, int sellNum, String exchange, int opt, ApiObserver<List<GoodsNumInfoBean>>
            observer) {
        // Arguments reach withdrawBalance in this order: day, the fixed "2", the stringBuilder
        // string, sellNum, exchange and opt. opt is forwarded unchanged, and exchange stays a
        // string, as the caller formatted it.
        String key = ConfigCache.getParam("goods_change_cash");
        HttpManager.getInstance()
                .getApiService()
                .withdrawBalance(key, day, "2", stringBuilder, sellNum, exchange, opt)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void checkCode(int type, String code, ApiObserver observer) {
        // The constant 4 is always sent as the last argument to verifyBindCode, after type and
        // code.
        String key = ConfigCache.getParam("user_check_code");
        HttpManager.getInstance()
                .getApiService()
                .verifyBindCode(key, type, code, 4)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void setLoginMode(int type, int mode, ApiObserver observer) {
        // type and mode pass unchanged to the setUserGoodsState service method at the
        // user_login_mode endpoint.
        String key = ConfigCache.getParam("user_login_mode");
        HttpManager.getInstance()
                .getApiService()
                .setUserGoodsState(key, type, mode)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void updateUserAttr(String attr, ApiObserver observer) {
        // attr is sent as is. removeFromBlackList calls the same updateUserAttr service with a
        // caller-supplied url in place of this config value.
        String key = ConfigCache.getParam("user_update_attr");
        HttpManager.getInstance()
                .getApiService()
                .updateUserAttr(key, attr)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void getLickTop(int type, int start, int voice, ApiObserver<PageBean<UserPraiseListBean>> observer) {
        // type, start and voice pass to getUserPraiseList unchanged. Paging position is tracked by
        // the caller through start.
        String key = ConfigCache.getParam("user_relation_lick_top");
        HttpManager.getInstance()
                .getApiService()
                .getUserPraiseList(key, type, start, voice)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void getRevenueWorthTop(String mType, ApiObserver observer) {
        // The type is a String here and passes unchanged to getUserWorthTop. The raw observer
        // leaves the result type unchecked.
        String key = ConfigCache.getParam("user_relation_revenue_worth_top");
        HttpManager.getInstance()
                .getApiService()
                .getUserWorthTop(key, mType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void updateBackground(File file, ProgressObserver observer) {
        // Builds a one-part form and posts it through uploadUserFile, not uploadFileString as the
        // picture uploads do.
        String key = ConfigCache.getParam("user_update_background");

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // With a file, the part carries it wrapped for progress under its escaped name. With null,
        // "user_pic" is sent as an empty text field, so the request still goes out and the
        // observer gets only the result.
        if (null != file) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            ProgressRequestBody<String> progressRequestBody = new ProgressRequestBody<String>(requestFile, observer);
            builder.addFormDataPart("user_pic", FileUtils.escapeUnicode(file.getName()), progressRequestBody);
        } else {
            builder.addFormDataPart("user_pic", "");
        }
        builder.setType(MultipartBody.FORM);
        MultipartBody body = builder.build();

        HttpManager.getInstance()
                .getApiService()
                .uploadUserFile(key, body)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void clickUser(int userId, ApiObserver<Object> observer) {
        String key = ConfigCache.getParam("user_click");
        HttpManager.getInstance()
                .getApiService()
                .praiseUser(key, userId)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

    public static void submitUserSign(String name, String idCard, String mobile, String type, String account, String payType, String idUrl, String avatar, String startData, String endData, ApiObserver observer) {
        String key = ConfigCache.getParam("recharge_user_sign");
        // Each argument becomes one text part under a server field name: idCard becomes id_number,
        // mobile becomes phone, type becomes account_type, payType becomes sign_type, idUrl
        // becomes info_page, avatar becomes emblem_page, and startData and endData become
        // expiry_start and expiry_end. There are no file parts, so nothing is wrapped for
        // progress.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("name", name);
        builder.addFormDataPart("id_number", idCard);
        builder.addFormDataPart("phone", mobile);
        builder.addFormDataPart("account_type", type);
        builder.addFormDataPart("account", account);
        builder.addFormDataPart("sign_type", payType);
        builder.addFormDataPart("info_page", idUrl);
        builder.addFormDataPart("emblem_page", avatar);
        builder.addFormDataPart("expiry_start", startData);
        builder.addFormDataPart("expiry_end", endData);
        builder.setType(MultipartBody.FORM);
        MultipartBody body = builder.build();
        // Posts through uploadFile, a different service method from the uploadFileString and
        // uploadUserFile calls used by the other multipart requests.
        HttpManager.getInstance()
                .getApiService()
                .uploadFile(key, body)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }


    public static void uploadAppraisalFile(long time, int type, File file, ProgressObserver<Object>
            observer) {
        String key = ConfigCache.getParam("appraisal_file_upload");
        // Declared as text/plain, unlike the image uploads. As there, the file is read only when
        // the body is written, so it must exist until then.
        RequestBody requestFile = RequestBody.create(MediaType.parse("text/plain"), file);

        ProgressRequestBody<Object> progressRequestBody = new ProgressRequestBody<Object>(requestFile, observer);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("file", FileUtils.escapeUnicode(file.getName()), progressRequestBody);
        // time goes as its decimal text, and the type argument is sent under the part name
        // "module".
        builder.addFormDataPart("time", String.valueOf(time));
        builder.addFormDataPart("module", String.valueOf(type));
        builder.setType(MultipartBody.FORM);
        MultipartBody body = builder.build();
        HttpManager.getInstance()
                .getApiService()
                .uploadUserFile(key, body)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(observer);
    }

}
