/*
 * Static wrappers that each start one server request as an RxJava chain and deliver the outcome to
 * an ApiObserver. Most methods read an endpoint value from ConfigCache under a fixed key and pass
 * it, with the caller's arguments, to an ApiService method from HttpManager. They then map the
 * response through HttpManager.DataExtractor, compose the IoMainTransformers transformer and
 * subscribe the callback. The exceptions are the two room-list queries and the static-resource
 * call, which pass no config value; the static-resource call also uses SchedulerTransformers
 * instead, while first-recharge tasks, activity sharing and red-dot checks go through
 * AsyncUtils.retry. The class holds no state; the callbacks in shareActivity and checkRedDotTips
 * are the only code here that touches BackpackManager and AcrossNightRedTimerView.
 */
package app.api;

import android.text.TextUtils;

import com.brarito.echat.R;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.UserSimpleInfoBean;
import com.telvavan.yindui.common.bean.StaticResourceBean;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.bean.DailySignInfoBean;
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
import com.telvavan.yindui.main.view.AcrossNightRedTimerView;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.callback.ApiObserver;
import app.http.ConfigCache;
import app.http.HttpManager;
import app.manager.BackpackManager;
import app.rx.IoMainTransformers;
import app.rx.SchedulerTransformers;
import app.util3.AsyncUtils;
import app.util3.AppUtils;

/**
 * Every method is static and returns void, so results reach callers only through the ApiObserver
 * they pass; initTaskUser, shareActivity and checkRedDotTips take no callback and handle the
 * outcome internally.
 */
public class AppApi {

    /**
     * 获取预关注列表信息
     */
    public static void getFriendListInRoom(ApiObserver<List<FollowRoomBean>> callback) {
        // The config key must match the server configuration exactly; the value found under it is
        // passed as the first argument of the service call, the shape most methods below repeat.
        String url = ConfigCache.getParam("friend_list_inroom");
        // DataExtractor runs before the transformer, and the callback's List<FollowRoomBean> type
        // is what the extractor is inferred to yield here; nothing is sent until subscribe runs at
        // the end of the statement.
        HttpManager.getInstance().getApiService()
                .getFollowRooms(url)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 领取累计签到
     *
     * @param day 签到第几天
     */
    public static void signCumulative(int day, ApiObserver callback) {
        // The day number goes unchanged to the service's repairSign method; the callback is a raw
        // ApiObserver, so whatever DataExtractor yields reaches it untyped.
        String url = ConfigCache.getParam("doCumulSign");
        HttpManager.getInstance().getApiService()
                .repairSign(url, day)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 每日签到
     * @param day 签到哪天
     */
    public static void signDaily(int day, ApiObserver<List<RepairSignInfoBean.SignGoodsInfoBean>> callback) {
        // The day is passed to getSignGoods, and the callback is typed for a list of
        // RepairSignInfoBean.SignGoodsInfoBean entries.
        String url = ConfigCache.getParam("doDailySign");
        HttpManager.getInstance().getApiService()
                .getSignGoods(url, day)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }


    /**
     * 获取会员，好友请求信息
     */
    public static void getFriendApplyNum(ApiObserver<UserApplyNumBean> callback) {
        // Uses the same lookup, extract, transform and subscribe chain as the methods above, typed
        // for a UserApplyNumBean result.
        String method = ConfigCache.getParam("friend_apply_num");
        HttpManager.getInstance().getApiService()
                .getUserApplyNum(method)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }


    /**
     * 房间列表获取
     *
     * @param pageToken pageToken
     * @param pageSize  分页偏移
     */
    public static void getRoomList(String labelId, int firstLabelId, int pageSize, boolean isSecondList, String pageToken, ApiObserver<RoomListRespBean> callback) {
        // No ConfigCache lookup happens here: labelId, firstLabelId, pageSize, isSecondList and
        // pageToken go straight to getRoomList in that order, so reordering the parameters changes
        // the request.
        HttpManager.getInstance().getApiService()
                .getRoomList(labelId, firstLabelId, pageSize, isSecondList, pageToken)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 日榜收益排行
     */
    public static void getRankRevenueDay(ApiObserver<RankTargetsInfoBean> callback) {
        // The daily revenue ranking key is sent through getCharmRankTargets; the weekly and
        // send-gift rankings below use other keys and other service methods but share the
        // RankTargetsInfoBean result type.
        String method = ConfigCache.getParam("rank_day_rank_revenue_list");
        HttpManager.getInstance().getApiService()
                .getCharmRankTargets(method)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取签到信息
     */
    public static void getDailySignList(ApiObserver<DailySignInfoBean> callback) {
        // Fetches the sign-in overview that the signDaily, signCumulative and repairDailySign
        // calls act on; each of them uses its own config key.
        String url = ConfigCache.getParam("getDailySignList");
        HttpManager.getInstance().getApiService()
                .getDailySignInfo(url)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 日榜送礼排行
     */
    public static void getRankSendDay(ApiObserver<RankTargetsInfoBean> callback) {
        // Same shape as getRankRevenueDay, with the daily send-gift key passed to
        // getWealthRankTargets.
        String method = ConfigCache.getParam("rank_day_rank_send_list");
        HttpManager.getInstance().getApiService()
                .getWealthRankTargets(method)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }


    /**
     * 首冲记录
     */
    public static void getFirstRechargeRecord(ApiObserver<List<FirstRechargeStateBeanRecord>> callback) {
        // The callback is typed for a list of FirstRechargeStateBeanRecord entries.
        String method = ConfigCache.getParam("goods_user_first_recharge_record");
        HttpManager.getInstance().getApiService()
                .getFirstRechargeRecords(method)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 房间列表获取
     *
     * @param pageSize  分页大小
     * @param pageToken pageToken
     */
    public static void getCylaRaList(String labelId, int pageSize, boolean isSecond, String pageToken, int userState, int loginType, ApiObserver<RoomListRespBean> callback) {
        // Like getRoomList this skips ConfigCache; it passes userState and loginType as well and
        // calls getRoomListBySex instead.
        HttpManager.getInstance().getApiService()
                .getRoomListBySex(labelId, pageSize, isSecond, pageToken, userState, loginType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 签到检测
     */
    public static void checkSign(String signDate, ApiObserver<Integer> callback) {
        // The date string is passed unchanged, and the current user's id is added as a third
        // argument.
        String url = ConfigCache.getParam("checkSign");
        // The user id comes from UserInfo.buildSelf() at call time and is converted with
        // String.valueOf, so the request reflects whichever user is current when checkSign runs.
        HttpManager.getInstance().getApiService()
                .signByDate(url, signDate, String.valueOf(UserInfo.buildSelf().getUserId()))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取在线人数
     */
    public static void getOnlineNum(ApiObserver<OnlineNumBean> callback) {
        // The callback is typed for an OnlineNumBean result.
        String method = ConfigCache.getParam("friend_room_first");
        HttpManager.getInstance().getApiService()
                .getOnlineNum(method)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 语聊房搜索
     */
    public static void searchVoiceRooms(String roomNum, int pageSize, int search_type, ApiObserver<RoomListRespBean> callback) {
        // Shares the voice_search key and the searchRooms call with searchVoiceRoomsByKeyword; the
        // two differ only in which of the second and third arguments is filled.
        String method = ConfigCache.getParam("voice_search");
        // The second argument is passed as an empty string and roomNum fills the third, the
        // reverse of searchVoiceRoomsByKeyword.
        HttpManager.getInstance().getApiService()
                .searchRooms(method, "", roomNum, pageSize, search_type)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 随机匹配
     */
    public static void getFindCpUsers(int minAge, int maxAge, ApiObserver<List<UserSimpleInfoBean>> callback) {
        // The config key itself is read from the string resource key_home_find_cp through
        // AppUtils, so changing that resource changes which endpoint is used.
        String url = ConfigCache.getParam(AppUtils.getStringById(R.string.key_home_find_cp));
        HttpManager.getInstance().getApiService()
                .getUsersBySexRole(url, minAge, maxAge)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取服务器静态资源
     */
    public static void getStaticResource(String groupName, ApiObserver<StaticResourceBean> callback) {
        // Takes no config value: groupName goes straight to getStaticResources, and the chain is
        // composed with SchedulerTransformers.getMainTransformer instead of the IoMainTransformers
        // transformer used elsewhere.
        HttpManager.getInstance().getApiService()
                .getStaticResources(groupName)
                .map(new HttpManager.DataExtractor<>())
                .compose(SchedulerTransformers.getMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取任务奖励物品
     */
    public static void getTaskRewardGoods(String groupName, ApiObserver<List<TaskRewardGoodsBean>> callback) {
        // The groupName argument is sent as the second parameter of getTaskRewardGoods.
        String url = ConfigCache.getParam("task_list_task_reward_info");
        HttpManager.getInstance().getApiService()
                .getTaskRewardGoods(url, groupName)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取用户任务信息
     */
    public static void getFirstRechargeTasks(String taskGroupCode, ApiObserver<List<FirstRechargeTask>> callback) {
        // Instead of composing a transformer and subscribing here, the mapped observable and the
        // callback are handed to AsyncUtils.retry with a count of 10.
        String url = ConfigCache.getParam("task_user_task_info");
        AsyncUtils.retry(HttpManager.getInstance().getApiService().getFirstRechargeTasks(url, taskGroupCode)
                .map(new HttpManager.DataExtractor<>()), callback, 10);
    }


    /**
     * 获取任务组信息
     */
    public static void getTaskGroupUserInfo(ApiObserver<List<UserTaskInfoBean>> callback) {
        // The task group is fixed to the literal "get_goods_80" rather than taken from the caller.
        String url = ConfigCache.getParam("task_group_list_user_info");
        HttpManager.getInstance().getApiService()
                .getTaskList(url, "get_goods_80")
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 周榜收益排行
     */
    public static void getRankRevenueWeek(ApiObserver<RankTargetsInfoBean> callback) {
        // The weekly revenue ranking key is sent through getRoomRankTargets.
        String method = ConfigCache.getParam("rank_week_rank_revenue_list");
        HttpManager.getInstance().getApiService()
                .getRoomRankTargets(method)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 语聊房退出匹配
     */
    public static void exitVoiceMatch(ApiObserver callback) {
        // The voice_match_out value is sent through the service's reportLogin method, and the
        // result reaches a raw ApiObserver.
        String method = ConfigCache.getParam("voice_match_out");
        HttpManager.getInstance().getApiService()
                .reportLogin(method)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 语聊房查询开关是否开启
     */
    public static void getVoiceWelcome(ApiObserver<Integer> callback) {
        // The voice_welcome value is sent through getMessageCount, and the callback receives an
        // Integer.
        String method = ConfigCache.getParam("voice_welcome");
        HttpManager.getInstance().getApiService()
                .getMessageCount(method)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 周榜送礼排行
     */
    public static void getRankSendWeek(ApiObserver<RankTargetsInfoBean> callback) {
        // The weekly send-gift ranking key is sent through getRankTargets.
        String method = ConfigCache.getParam("rank_week_rank_send_list");
        HttpManager.getInstance().getApiService()
                .getRankTargets(method)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取预关注直播间列表信息
     */
    public static void getFriendRoomList(ApiObserver<List<FriendInfoBean>> callback) {
        // The callback is typed for a list of FriendInfoBean entries.
        String method = ConfigCache.getParam("friend_room_list");
        HttpManager.getInstance().getApiService()
                .getFriendInfos(method)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 语聊房开始匹配
     */
    public static void startVoiceMatch(String matchCoins, long roomId, ApiObserver callback) {
        // matchCoins is passed unchanged, while roomId is turned into a String before the call.
        String method = ConfigCache.getParam("voice_match");
        // Both values go through setUserTags after the voice_match key; the callback is raw, as in
        // exitVoiceMatch.
        HttpManager.getInstance().getApiService()
                .setUserTags(method, matchCoins, String.valueOf(roomId))
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }


    /**
     * 补签
     *
     * @param signSate 补签日期
     */
    public static void repairDailySign(int signSate, ApiObserver<RepairSignInfoBean> callback) {

        // The int signSate is sent as is to getRepairSignInfo, and the callback receives a
        // RepairSignInfoBean.
        String url = ConfigCache.getParam("reDoDailySign");
        HttpManager.getInstance().getApiService()
                .getRepairSignInfo(url, signSate)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 活动分享上报
     */
    public static void shareActivity(String activityCode) {
        // TextUtils.isEmpty is true for both null and an empty code, so no request is made in
        // either case.
        if (!TextUtils.isEmpty(activityCode)) {
            String method = ConfigCache.getParam("activity_share");
            // No DataExtractor mapping and no retry count are given here, unlike the other
            // AsyncUtils.retry calls, so the observer receives the raw value from verifyCode.
            AsyncUtils.retry(HttpManager.getInstance().getApiService()
                            .verifyCode(method, activityCode),
                    new ApiObserver() {
                        @Override
                        public void onSuccess(Object result) {
                            // After a successful share report the backpack is fetched again with
                            // false as its argument; failures are ignored and nothing is
                            // refreshed.
                            BackpackManager.getInstance().fetchPackages(false);
                        }

                        @Override
                        public void onApiError(ApiException apiException) {
                        }
                    });
        }


    }

    /**
     * 领取任务物品
     *
     * @param taskGroupCode 任务组code
     */
    public static void receiveTaskGoods(String taskGroupCode, ApiObserver callback) {
        // The task group code is sent through getTaskRewards, and the result reaches a raw
        // callback.
        String url = ConfigCache.getParam("task_receive_goods");
        HttpManager.getInstance().getApiService()
                .getTaskRewards(url, taskGroupCode)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取房间列表水平滑动匹配
     */
    public static void getVoiceSearchRecommend(ApiObserver<List<RoomListRespBean.CylaRaInfo>> callback) {
        // The callback is typed for a list of RoomListRespBean.CylaRaInfo entries.
        String url = ConfigCache.getParam("voice_search_recommend");
        HttpManager.getInstance().getApiService()
                .getRecommendRooms(url)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 获取房间主持人列表(搜索栏下滑出)
     */
    public static void getVoiceSearchHosts(ApiObserver<List<String>> callback) {
        // The voice_search_host value is sent through getImageListByUserId, and the callback
        // receives a list of strings.
        String url = ConfigCache.getParam("voice_search_host");
        HttpManager.getInstance().getApiService()
                .getImageListByUserId(url)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 输入关键字搜索房间
     */
    public static void searchVoiceRoomsByKeyword(String hostUserName, int pageSize, int searchType, ApiObserver<RoomListRespBean> callback) {
        // hostUserName fills the second argument of searchRooms and the third is passed as an
        // empty string, the reverse of searchVoiceRooms.
        String url = ConfigCache.getParam("voice_search");
        HttpManager.getInstance().getApiService()
                .searchRooms(url, hostUserName, "", pageSize, searchType)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(callback);
    }

    /**
     * 初始化任务信息，不用管返回结果
     */
    public static void initTaskUser() {
        // Fire-and-forget: callers get no result, so a failure here is not visible to them.
        String param = ConfigCache.getParam("task_user_init");
        HttpManager.getInstance().getApiService()
                .getUserCode(param)
                .map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onApiError(ApiException apiException) {
                    }

                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }

    /**
     * 检查是否有显示红点或红包
     */
    public static void checkRedDotTips() {
        // Uses AsyncUtils.retry with a count of 3, and the outcome is handled inside this method
        // instead of being passed to a caller.
        String url = ConfigCache.getParam("task_red_dot_tips");
        AsyncUtils.retry(HttpManager.getInstance().getApiService().getPopupInfo(url)
                .map(new HttpManager.DataExtractor<>()), new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                try {
                    // Any non-Map result, including null, is ignored and leaves the current
                    // red-timer state unchanged.
                    if (data instanceof Map) {
                        // 只看第一项
                        Iterator iterator = ((Map) data).entrySet().iterator();
                        // Only the first entry in the map's iteration order is read; an empty map
                        // changes nothing, and any later entries are never looked at.
                        if (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            // Both key and value are compared as text via toString, so a key of
                            // Integer 1 or String "1" matches, and a Boolean true value becomes
                            // "true".
                            String keyCode = entry.getKey().toString();
                            String value = entry.getValue().toString();
                            // Any key other than "1" is skipped; for example {"2": true} leaves
                            // the timer state as it was.
                            if (keyCode.equals("1")) {
                                // Only the exact text "true" enables the timer; with key "1" any
                                // other value, such as "false" or "1", disables it.
                                if (value.equals("true")) {
                                    AcrossNightRedTimerView.enableAcrossNight();
                                } else {
                                    AcrossNightRedTimerView.disableAcrossNight();
                                }
                            }
                        }
                    }
                }catch (Throwable e){}
            }

            @Override
            public void onApiError(ApiException apiException) {

            }
        }, 3);
    }
}
