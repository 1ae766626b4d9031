/*
 * Static wrappers that each send one friend-related request through
 * HttpManager.getInstance().getApiService(), with the first argument looked up by
 * ConfigCache.getParam under a fixed key. Each chain maps the response through
 * HttpManager.DataExtractor and subscribes the caller's ApiObserver, so results reach the caller
 * only through that observer and no method returns a value. All chains but getMessages also apply
 * IoMainTransformers.getIoMainTransformer() before subscribing. Calls that act as the current user
 * add a body built from UserInfo.buildSelf() through RoomApi.userInfoJson or
 * RoomApi.buildApplyInfo. Several methods share one service method and differ only by key, and the
 * class keeps no state between calls.
 */
package app.api;

import app.callback.ApiObserver;
import app.http.ConfigCache;
import app.http.HttpManager;
import app.rx.IoMainTransformers;

import com.telvavan.yindui.bussinessModel.api.bean.FriendTitleInfoBean;
import com.telvavan.yindui.bussinessModel.api.bean.GlobalNotifyBean;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserFriendApplyInfoBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserFriendInfoBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserFriendListInfoBean;
import com.telvavan.yindui.bussinessModel.api.bean.UserSimpleInfoBean;
import com.telvavan.yindui.chat.bean.StationMessageData;
import com.telvavan.yindui.friend.bean.ApplyListBean;
import com.telvavan.yindui.friend.bean.FriendNumBean;
import com.telvavan.yindui.friend.bean.resp.FriendActiveTimeBean;
import com.telvavan.yindui.friend.bean.resp.FriendListInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.List;

public class FriendApi {
    /**
     * Converts the int id with String.valueOf and sends it, with the caller's own user JSON,
     * through the service's setMicUserId under key "friend_sub".
     */
    public static void deleteFriend(int userId, String text, ApiObserver apiObserver) {
        HttpManager.getInstance().getApiService().setMicUserId(ConfigCache.getParam("friend_sub"), String.valueOf(userId),
                        RoomApi.userInfoJson(UserInfo.buildSelf())).map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(apiObserver);
    }

    /**
     * agreeLike, refuseLike and likeApply all go through the service's agreeFriendApply with the
     * caller's user JSON and differ only by key ("friend_like_agree", "friend_like_refuse",
     * "friend_like_apply"). Here and in refuseLike the id passed is a message id, while likeApply
     * passes a target user id.
     */
    public static void agreeLike(String messageId, ApiObserver apiObserver) {
        HttpManager.getInstance().getApiService().agreeFriendApply(ConfigCache.getParam("friend_like_agree"), messageId,
                        RoomApi.userInfoJson(UserInfo.buildSelf())).map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(apiObserver);
    }

    /**
     * The other handleApply callers send plain user JSON, but this body comes from
     * RoomApi.buildApplyInfo, which takes applyMessage along with the caller's own info.
     */
    public static void agreeFriendApply(String userId, String applyMessage, ApiObserver apiObserver) {
        // Uses key "friend_agree", which keeps this apart from the like keys that share the same
        // service method.
        HttpManager.getInstance().getApiService().agreeFriendApply(ConfigCache.getParam("friend_agree"), userId,
                        RoomApi.buildApplyInfo(UserInfo.buildSelf(), applyMessage)).map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(apiObserver);
    }

    /**
     * toUserId, type and text are forwarded unchanged in that order, before the caller's user
     * JSON, under key "friend_apply"; nothing is checked here.
     */
    public static void applyFriend(String toUserId, int type, String text, ApiObserver apiObserver) {
        HttpManager.getInstance().getApiService().applyFriend(ConfigCache.getParam("friend_apply"), toUserId, type, text,
                        RoomApi.userInfoJson(UserInfo.buildSelf())).map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(apiObserver);
    }

    public static void deleteFriends(List<String> userIds, ApiObserver<Object> apiObserver) {
        // Each id is followed by a comma, trailing one included, so ["3", "7"] becomes "3,7," and
        // an empty list sends an empty string; a null list throws NullPointerException in the
        // loop.
        StringBuilder sb = new StringBuilder();
        for (String str : userIds) {
            sb.append(str);
            sb.append(",");
        }
        // The joined ids go through the service's inviteUsers under key "friend_subs", together
        // with the caller's user JSON.
        HttpManager.getInstance().getApiService().inviteUsers(ConfigCache.getParam("friend_subs"), sb.toString(),
                        RoomApi.userInfoJson(UserInfo.buildSelf())).map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(apiObserver);
    }

    /**
     * Sends only the key "friend_apply_clean_all" through confirmReclaim, with no id and no user
     * body.
     */
    public static void clearAllApplies(ApiObserver apiObserver) {
        HttpManager.getInstance().getApiService().confirmReclaim(ConfigCache.getParam("friend_apply_clean_all"))
                .map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer()
                ).subscribe(apiObserver);
    }

    /**
     * Like clearAllApplies but with key "friend_delete_clean_all" through sendResetCode; again
     * only the key is sent.
     */
    public static void clearAllDeletes(ApiObserver apiObserver) {
        HttpManager.getInstance().getApiService().sendResetCode(ConfigCache.getParam("friend_delete_clean_all"))
                .map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer()
                ).subscribe(apiObserver);
    }

    /**
     * Takes a String id and sends it through unfollowUser under "friend_apply_clean", without the
     * caller's user JSON.
     */
    public static void clearApply(String userId, ApiObserver apiObserver) {
        HttpManager.getInstance().getApiService().unfollowUser(ConfigCache.getParam("friend_apply_clean"), userId)
                .map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    /**
     * Takes an int id, unlike clearApply, and sends it through removeBlackList under
     * "friend_delete_clean", also without user JSON.
     */
    public static void clearDelete(int userId, ApiObserver apiObserver) {
        HttpManager.getInstance().getApiService().removeBlackList(ConfigCache.getParam("friend_delete_clean"), userId)
                .map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    public static void likeApply(String toUserId, ApiObserver apiObserver) {
        HttpManager.getInstance().getApiService().agreeFriendApply(ConfigCache.getParam("friend_like_apply"), toUserId,
                        RoomApi.userInfoJson(UserInfo.buildSelf())).map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(apiObserver);
    }

    /**
     * Passes 0L as the id argument, whereas getApplyToList sends a caller-supplied id under
     * "friend_apply_to_list".
     */
    public static void getApplyList(ApiObserver<ApplyListBean> apiObserver) {
        HttpManager.getInstance().getApiService().getApplyList(ConfigCache.getParam("friend_apply_list"), 0L)
                .map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    public static void getApplyToList(long userId, ApiObserver<UserFriendListInfoBean<UserFriendApplyInfoBean>> apiObserver) {
        HttpManager.getInstance().getApiService().getUserApplyList(ConfigCache.getParam("friend_apply_to_list"), userId)
                .map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    /**
     * The long userId is forwarded through getFriendActiveTime under "friend_time"; the observer's
     * type argument fixes the result as FriendActiveTimeBean.
     */
    public static void getActiveTime(long userId, ApiObserver<FriendActiveTimeBean> apiObserver) {
        HttpManager.getInstance().getApiService().getFriendActiveTime(ConfigCache.getParam("friend_time"), userId)
                .map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    /**
     * Like getApplyList, this passes 0L as the id, here through getUserFriendList under key
     * "friend_sub_list".
     */
    public static void getDeleteList(ApiObserver<UserFriendListInfoBean<UserFriendInfoBean>> apiObserver) {
        HttpManager.getInstance().getApiService().getUserFriendList(ConfigCache.getParam("friend_sub_list"), 0L)
                .map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    /**
     * Takes a long id, while getTitles, setTitle and setRemarks take int ids for the same kind of
     * value.
     */
    public static void getAllFriends(long userId, ApiObserver<FriendListInfoBean> apiObserver) {
        HttpManager.getInstance().getApiService().getFriendInfoList(ConfigCache.getParam("friend_all_list"), userId)
                .map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    /**
     * Sends only the "friend_num" key; the count arrives in a FriendNumBean through the observer.
     */
    public static void getFriendNum(ApiObserver<FriendNumBean> apiObserver) {
        HttpManager.getInstance().getApiService().getFriendNum(ConfigCache.getParam("friend_num"))
                .map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    public static void getTitles(int userId, ApiObserver<FriendTitleInfoBean> apiObserver) {
        HttpManager.getInstance().getApiService().getFriendTitle(ConfigCache.getParam("friend_titles"), userId)
                .map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    /**
     * Uses key "goods_wall" and forwards globalType, index and length as given; the paging values
     * are neither checked nor adjusted here.
     */
    public static void getWall(int globalType, int index, int length, ApiObserver<PageBean<GlobalNotifyBean>> apiObserver) {
        HttpManager.getInstance().getApiService().getGlobalNotifyList(ConfigCache.getParam("goods_wall"), globalType, index, length)
                .map(new HttpManager.DataExtractor<>()).compose(IoMainTransformers.getIoMainTransformer())
                .subscribe(apiObserver);
    }

    public static void refuseLike(String messageId, ApiObserver apiObserver) {
        HttpManager.getInstance().getApiService().agreeFriendApply(ConfigCache.getParam("friend_like_refuse"), messageId,
                        RoomApi.userInfoJson(UserInfo.buildSelf())).map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(apiObserver);
    }

    /**
     * Goes through setRoomTitle under "friend_title", with messageId placed between the int user
     * id and the caller's user JSON.
     */
    public static void setTitle(int userId, String messageId, ApiObserver apiObserver) {
        HttpManager.getInstance().getApiService().setRoomTitle(ConfigCache.getParam("friend_title"), userId, messageId,
                        RoomApi.userInfoJson(UserInfo.buildSelf())).map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(apiObserver);
    }

    /**
     * All filter and paging values are forwarded in this order after key "user_search", and no
     * user JSON is sent.
     */
    public static void searchUsers(String nickname, int familyId, String sign, int minAge, int maxAge, int pageNum, int pageSize, ApiObserver<PageBean<UserSimpleInfoBean>> apiObserver) {
        HttpManager.getInstance().getApiService().searchUsers(ConfigCache.getParam("user_search"), nickname,
                        familyId, sign, minAge, maxAge, pageNum,
                        pageSize).map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(apiObserver);
    }

    /**
     * This chain skips compose(IoMainTransformers.getIoMainTransformer()), which every other
     * method here applies, so the observer subscribes directly to the mapped stream.
     */
    public static void getMessages(long userId, ApiObserver<StationMessageData> apiObserver) {
        HttpManager.getInstance().getApiService().getStationMessages(ConfigCache.getParam("list_message"), userId)
                .map(new HttpManager.DataExtractor<>()).subscribe(apiObserver);
    }

    /**
     * This uses the same "friend_sub" key as deleteFriend but a different service method. The id
     * is passed as given, and a trailing flag is fixed at 1.
     */
    public static void removeDepthFriend(String userId, ApiObserver apiObserver) {
        HttpManager.getInstance().getApiService().deleteFriend(ConfigCache.getParam("friend_sub"), userId,
                        RoomApi.userInfoJson(UserInfo.buildSelf()), (byte) 1).map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(apiObserver);
    }

    /**
     * remark is forwarded unchanged between the int id and the caller's user JSON under key
     * "friend_remarks".
     */
    public static void setRemarks(int userId, String remark, ApiObserver apiObserver) {
        HttpManager.getInstance().getApiService().setFriendRemark(ConfigCache.getParam("friend_remarks"), userId, remark,
                        RoomApi.userInfoJson(UserInfo.buildSelf())).map(new HttpManager.DataExtractor<>())
                .compose(IoMainTransformers.getIoMainTransformer()).subscribe(apiObserver);
    }
}
