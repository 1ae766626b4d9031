/*
 * Keeps one pending expiry timer per worn-goods category (headgear, chat bubble, nickname label
 * and car) as delayed Handler messages. Each start method cancels its category's pending message,
 * then schedules a new one for the bean's remaining time. When a message fires, the handler zeroes
 * that worn id on the session user and posts RefreshSelfUserInfoEvent. loadExpiringGoods fetches
 * three categories from GoodsApi and starts a timer for the first bean in state 1 of each.
 */
package app.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.gift.bean.PackageInfoBean;

import java.util.HashMap;
import java.util.List;

import app.api.GoodsApi;
import app.callback.ApiObserver;
import app.session.UserSession;

import app.util3.JsonUtils;
import app.util3.Logger;

import app.event.RefreshSelfUserInfoEvent;

/**
 * 商品过期倒计时管理器
 */
public class GoodsTimerManager {

    private static final String TAG = "GoodsTimerManager";

    /**
     * Each category has its own what code, so removeMessages in one start method leaves the other
     * categories' timers running.
     */
    private static final short WHAT_HEADGEAR_EXPIRE        = 1321; // 头套过期
    private static final short WHAT_CHAT_BUBBLE_EXPIRE     = 1421; // 聊天气泡过期
    private static final short WHAT_NICKNAME_EXPIRE        = 1521; // 昵称挂件过期
    private static final short WHAT_CAR_EXPIRE             = 1621; // 座驾过期

    private static GoodsTimerManager instance;
    /**
     * The instance is created lazily on the first call; the Handler field is built in the same
     * constructor, so it binds to the Looper of the thread making that first call.
     */
    public static GoodsTimerManager getInstance() {
        if (instance == null) {
            instance = new GoodsTimerManager();
        }
        return instance;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            // Runs on that Looper's thread after the delay; a what code outside the four cases is
            // ignored.
            switch (msg.what) {
                case WHAT_HEADGEAR_EXPIRE:
                    Logger.log(TAG, "头套已过期，删除佩戴中的头套");
                    // The worn id is reset to 0 before RefreshSelfUserInfoEvent is passed to post, so code
                    // run from that call already reads the cleared id.
                    UserSession.getInstance().getUser().headgearId = 0;
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshSelfUserInfoEvent());
                    break;

                case WHAT_CHAT_BUBBLE_EXPIRE:
                    Logger.log(TAG, "聊天气泡已过期，删除佩戴中的聊天气泡");
                    UserSession.getInstance().getUser().chatBubbleId = 0;
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshSelfUserInfoEvent());
                    break;

                case WHAT_NICKNAME_EXPIRE:
                    Logger.log(TAG, "昵称挂件已过期，删除佩戴中的聊天气泡");
                    UserSession.getInstance().getUser().nicknameLabelId = 0;
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshSelfUserInfoEvent());
                    break;

                case WHAT_CAR_EXPIRE:
                    Logger.log(TAG, "座驾已过期，删除佩戴中的座驾");
                    UserSession.getInstance().getUser().carId = 0;
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshSelfUserInfoEvent());
                    break;
            }
        }
    };

    /**
     * Removing first means a new call replaces the old countdown rather than adding a second one;
     * a null bean only cancels.
     */
    public void startHeadgearTimer(PackageInfoBean bean) {
        handler.removeMessages(WHAT_HEADGEAR_EXPIRE);

        if (bean == null) {
            Logger.log(TAG, "取消头套过期倒计时");
            return;
        }
        long duration;
        // A bean in state 2 counts down by getExpireTime, and any other state by
        // getGoodsExpireTime; loadExpiringGoods passes state-1 beans, so it always takes the first
        // branch.
        if (bean.getGoodsState() != 2) {
            duration = bean.getGoodsExpireTime();
        } else {
            duration = bean.getExpireTime();
        }

        // The value is used as milliseconds: 60000 fires WHAT_HEADGEAR_EXPIRE one minute later.
        // Zero or a negative value schedules nothing, leaving the headgear id untouched and, after
        // the remove above, no timer pending.
        if (duration > 0) {
            handler.sendEmptyMessageDelayed(WHAT_HEADGEAR_EXPIRE, duration);
            Logger.log(TAG, "开始头套过期倒计时：" + duration);
        }
    }

    /**
     * Follows the same cancel, choose and schedule steps as startHeadgearTimer, for
     * WHAT_CHAT_BUBBLE_EXPIRE.
     */
    public void startChatBubbleTimer(PackageInfoBean bean) {
        handler.removeMessages(WHAT_CHAT_BUBBLE_EXPIRE);

        if (bean == null) {
            Logger.log(TAG, "取消聊天气泡过期倒计时");
            return;
        }
        long duration;
        if (bean.getGoodsState() != 2) {
            duration = bean.getGoodsExpireTime();
        } else {
            duration = bean.getExpireTime();
        }
        if (duration > 0) {
            handler.sendEmptyMessageDelayed(WHAT_CHAT_BUBBLE_EXPIRE, duration);
            Logger.log(TAG, "开始聊天气泡过期倒计时：" + duration);
        }
    }

    /**
     * Follows the same steps as startHeadgearTimer, for WHAT_NICKNAME_EXPIRE.
     */
    public void startNicknameTimer(PackageInfoBean bean) {
        handler.removeMessages(WHAT_NICKNAME_EXPIRE);

        if (bean == null) {
            Logger.log(TAG, "取消昵称挂件过期倒计时");
            return;
        }

        long duration;
        if (bean.getGoodsState() != 2) {
            duration = bean.getGoodsExpireTime();
        } else {
            duration = bean.getExpireTime();
        }
        if (duration > 0) {
            handler.sendEmptyMessageDelayed(WHAT_NICKNAME_EXPIRE, duration);
            Logger.log(TAG, "开始昵称挂件过期倒计时：" + duration);
        }
    }

    /**
     * Follows the same steps for WHAT_CAR_EXPIRE; loadExpiringGoods does not call this method.
     */
    public void startCarTimer(PackageInfoBean bean) {
        handler.removeMessages(WHAT_CAR_EXPIRE);

        if (bean == null) {
            Logger.log(TAG, "取消座驾");
            return;
        }
        long duration;
        if (bean.getGoodsState() != 2) {
            duration = bean.getGoodsExpireTime();
        } else {
            duration = bean.getExpireTime();
        }
        if (duration > 0) {
            handler.sendEmptyMessageDelayed(WHAT_CAR_EXPIRE, duration);
            Logger.log(TAG, "开始座驾过期倒计时：" + duration);
        }
    }

    public void loadExpiringGoods() {
        // Requests types 3, 6 and 7 in one call, and the response map is then looked up with those
        // same numbers as string keys.
        GoodsApi.getGoodsTypes("3,6,7",
                0,
                false,
                new ApiObserver<HashMap>() {
                    @Override
                    public void onSuccess(HashMap data) {
                        // 每类商品只对第一个状态为 1 的商品开始过期倒计时
                        Object headgearValue = data.get(String.valueOf(3)); // 头套
                        if (headgearValue != null) {
                            // Each value is serialised and parsed again to turn the generic map
                            // content into PackageInfoBean objects.
                            String jsonString = JsonUtils.toJson(headgearValue);
                            List<PackageInfoBean> headgearList = JsonUtils.fromJsonList(jsonString, PackageInfoBean.class);
                            // Only the first bean in state 1 starts a timer; if no bean is in
                            // state 1, no start method is called, so a countdown already pending
                            // for that category keeps running.
                            for (PackageInfoBean headgear : headgearList) {
                                if (headgear.getGoodsState() == 1) {
                                    startHeadgearTimer(headgear);
                                    break;
                                }
                            }
                        }
                        Object chatBubbleValue = data.get(String.valueOf(6)); // 聊天气泡
                        // A missing category key skips that category without touching its timer.
                        if (chatBubbleValue != null) {
                            String jsonString = JsonUtils.toJson(chatBubbleValue);
                            List<PackageInfoBean> chatBubbleList = JsonUtils.fromJsonList(jsonString, PackageInfoBean.class);
                            for (PackageInfoBean chatBubble : chatBubbleList) {
                                if (chatBubble.getGoodsState() == 1) {
                                    startChatBubbleTimer(chatBubble);
                                    break;
                                }
                            }
                        }
                        Object nicknameValue = data.get(String.valueOf(7)); // 昵称挂件
                        if (nicknameValue != null) {
                            String jsonString = JsonUtils.toJson(nicknameValue);
                            List<PackageInfoBean> nicknameList = JsonUtils.fromJsonList(jsonString, PackageInfoBean.class);
                            for (PackageInfoBean nickname : nicknameList) {
                                if (nickname.getGoodsState() == 1) {
                                    startNicknameTimer(nickname);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onApiError(ApiException error) {

                    }
                });
    }


}
