/*
 * Runs a chain of timed room reward rules as a singleton. Rule configs are linked into a chain
 * through next, and user progress (current rule, available and max counts) comes from RoomApi.
 * startTiming loads missing data, asks the server to start the current rule and then runs a
 * CountDownTimer. When the timer ends, the server is told the rule is done, one reward becomes
 * available and the next rule starts. sendRewardGoods claims waiting rewards and resumes timing;
 * one shared TimingState is reported to a weakly held listener.
 */
package app.manager;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.lantaren.bean.TimeConfigInfoBean;
import com.telvavan.yindui.lantaren.bean.UserTimeDataInfoBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.api.RoomApi;
import app.callback.ApiObserver;
import app.context.Bootstrap;
import org.greenrobot.eventbus.Subscribe;
import app.util3.EventBusUtils;
import app.util3.Logger;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 计时类-单例
 * 管理房间计时奖励
 */
public class TimingGiftManager {
    private final String tag = "TimingGiftManager";
    private static TimingGiftManager instance;
    /**
     * Shared by every callback below; listeners receive this same object, not a copy.
     */
    public TimingState state = new TimingState();
    /**
     * Held weakly so a bound screen can be collected; each notify method checks both the reference
     * and its target before calling.
     */
    private WeakReference<TimingListener> listenerRef;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that first
     * calls getInstance; it carries delayed updates and start retries, all of which cancelTimer
     * removes.
     */
    private Handler handler = new Handler();
    /**
     * At most one countdown is active, because startCountdown cancels the previous timer before
     * replacing it.
     */
    private CountDownTimer timer;

    /**
     * Registration here is what lets onEvent receive Bootstrap events for the life of the
     * singleton.
     */
    private TimingGiftManager() {
        EventBusUtils.register(this);
    }

    public static TimingGiftManager getInstance() {
        if (instance == null) {
            instance = new TimingGiftManager();
        }
        return instance;
    }

    // Check if data exists
    private boolean hasData() {
        // Both user progress and the config chain must be present; onEvent uses this to ignore day
        // changes before anything has loaded.
        return TimingState.getUserData(state) != null && state.configHead != null;
    }

    /**
     * Fetches only what is missing, configs first so setUserData can default the current rule to
     * the chain head, then calls callback.success. On any API error the callback is never called,
     * so the caller's work stops after a plain update notification.
     */
    private void ensureDataLoaded(SuccessCallback callback) {
        if (!hasData()) {
            if (state.configHead == null) {
                RoomApi.getTimeConfig(new ApiObserver<List<TimeConfigInfoBean>>() {
                    @Override
                    public void onSuccess(List<TimeConfigInfoBean> bean) {
                        state.setConfigs(bean);
                        // setUserData may have stored nothing earlier while configHead was null,
                        // so user data is fetched here once the configs exist.
                        if (null == TimingState.getUserData(state)) {
                            RoomApi.getUserTimeInfo(new ApiObserver<UserTimeDataInfoBean>() {
                                @Override
                                public void onSuccess(UserTimeDataInfoBean bean) {
                                    state.setUserData(bean);
                                    notifyUpdate();
                                    callback.success();
                                }

                                @Override
                                public void onApiError(ApiException e) {
                                    notifyUpdate();
                                }
                            });
                        } else {
                            callback.success();
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        notifyUpdate();
                    }
                });
            } else if (null == TimingState.getUserData(state)) {
                RoomApi.getUserTimeInfo(new ApiObserver<UserTimeDataInfoBean>() {
                    @Override
                    public void onSuccess(UserTimeDataInfoBean bean) {
                        state.setUserData(bean);
                        notifyUpdate();
                        callback.success();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        notifyUpdate();
                    }
                });
            } else {
                callback.success();
            }
        } else {
            callback.success();
        }
    }

    // Start tracking rule
    private void requestStartRule(TimeConfigInfoBean config) {
        // Type 1 asks the server to start this rule; the countdown begins only in
        // RuleStartCallback.onSuccess, and failures retry every 2000 ms.
        if (config == null) return;
        RoomApi.updateUserTime(1, config.getRuleNo(), new RuleStartCallback(this, config));
    }

    /**
     * Unlike ensureDataLoaded, errors are ignored and no listener is notified; the chain is built
     * only when no head exists yet.
     */
    private void loadConfigList() {

        if (state.configHead == null) {
            RoomApi.getTimeConfig(new ApiObserver<List<TimeConfigInfoBean>>() {
                @Override
                public void onSuccess(List<TimeConfigInfoBean> api) {
                    state.setConfigs(api);
                }

                @Override
                public void onApiError(ApiException e) {

                }
            });
        }
    }

    /**
     * Continues the chain locally without telling the server to start the rule, unlike
     * startTiming. When the current rule number matches no config, findConfig returns null and
     * nothing starts.
     */
    private void resumeCurrentRule() {
        // 可用数量为3时结束计时
        if (state.getAvailableNum() == 3) {
            finishRule();
            return;
        }

        // 正在计时则不重复启动
        if (state.isRunning()) return;

        // 获取当前规则并启动计时
        TimeConfigInfoBean curNode = state.findConfig(TimingState.getUserData(state).currentRuleNo);
        // A missing match leaves running false, so a later claim or startTiming can try again.
        if (curNode != null) {
            startCountdown(curNode);
        }
    }

    private void startCountdown(TimeConfigInfoBean ruleInfo) {
        if (timer != null) {
            timer.cancel();
        }
        // Rule time is in seconds: a time of 300 gives 300000 ms, stored as the task period next
        // to the time left.
        long duration = ruleInfo.getTime() * 1000L;
        TimingState.setTaskPeriod(state, duration);

        // Ticks every 10 ms; elapsedMs receives millisUntilFinished, which is the time left, not
        // the time passed, narrowed to int.
        timer = new CountDownTimer(duration, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                TimingState.setElapsedMs(state, (int) millisUntilFinished);

            }

            @Override
            public void onFinish() {
                // Clears period and time left before reporting completion; running stays true
                // until completeRule's server call returns.
                state.reset();
                completeRule(ruleInfo);
            }
        };

        timer.start();
        state.setRunning(true);
        // Listeners get an update half a second after start; finishRule and cancelTimer drop it if
        // it is still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyUpdate();

            }
        }, 500);
        if (null!=state.currentConfig()){
            Logger.i(tag, "正在运行项目"+state.currentConfig().getRuleNo());
        }

    }

    /**
     * Ends timing entirely: clears period and time, marks not running, tells the listener it
     * finished, then cancels the timer and every pending handler post, including start retries.
     */
    private void finishRule() {
        state.reset();
        state.setRunning(false);
        notifyFinished();
        cancelTimer();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // Passing null removes every post on this handler, not only those tied to the countdown.
        handler.removeCallbacksAndMessages(null);
        notifyUpdate();
    }

    /**
     * setUserData keeps nothing when the bean has no current rule and configHead is still null, so
     * the state can stay empty after a successful call.
     */
    private void loadUserDataIfMissing() {
        if (null == TimingState.getUserData(state)) {

            RoomApi.getUserTimeInfo(new ApiObserver<UserTimeDataInfoBean>() {
                @Override
                public void onSuccess(UserTimeDataInfoBean bean) {
                    state.setUserData(bean);
                    notifyUpdate();
                }

                @Override
                public void onApiError(ApiException e) {
                }
            });
        }
    }

    /**
     * Type 2 reports the rule done. On success one reward becomes available and the pointer moves
     * down the chain: with available 1 on rule A whose next is B, it becomes 2 on B. On error the
     * whole start sequence is rerun through startTiming.
     */
    public void completeRule(TimeConfigInfoBean ruleInfo) {
        RoomApi.updateUserTime(2, ruleInfo.getRuleNo(), new ApiObserver<Long>() {
            @Override
            public void onSuccess(Long api) {
                //任务完成，可用数量+1
                state.setRunning(false);
                TimingState.getUserData(state).availableNum++;
                notifyUpdate();
                if (ruleInfo.next != null) {
                    //完成初始化下一个任务
                    TimingState.getUserData(state).currentRuleNo = ruleInfo.next.getRuleNo();
                } else {
                    TimingState.getUserData(state).currentRuleNo = "";
                }
                // A day change seen while running was deferred by checkCrossDay; it is handled
                // here by reloading through startTiming instead of continuing the old chain.
                if (state.isCrossDay()) {
                    Logger.i(tag, "跨天关闭任务重新进房");
                    state.setCrossDay(false);
                    startTiming();
                } else {
                    resumeCurrentRule();
                    Logger.i(tag, "开始调用下一个任务:" + TimingState.getUserData(state).currentRuleNo);
                }
            }

            @Override
            public void onApiError(ApiException e) {
                state.setRunning(false);
                startTiming();
            }
        });
    }

    /**
     * Restarting mid-countdown would replace the timer, so a running rule only sets the flag and
     * completeRule acts on it after the rule ends.
     */
    public void checkCrossDay() {
        if (state.isRunning()) {
            state.setCrossDay(true);
            Logger.i(tag, "标记跨天");
        } else {
            startTiming();
        }
    }

    // 监听器框架
    public void bindListener(TimingListener listener) {
        // Replaces any previous listener; it gets an update at once and another after 1000 ms.
        this.listenerRef = new WeakReference<>(listener);
        notifyUpdate();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyUpdate();
            }
        }, 1000);
    }

    /**
     * Loads only the missing pieces and starts nothing; errors are ignored.
     */
    public void refresh() {
        loadConfigList();
        loadUserDataIfMissing();
    }

    public void endRule() {
        finishRule();
    }

    /**
     * Once ensureDataLoaded succeeds, user progress is fetched again even if just loaded, then
     * timing stops when maxTaskNum is 0, finishes when three rewards wait, or asks the server to
     * start the current rule. Exceptions from that lookup or request are logged.
     */
    public void startTiming() {
        ensureDataLoaded(new SuccessCallback() {
            @Override
            public void success() {
                RoomApi.getUserTimeInfo(new ApiObserver<UserTimeDataInfoBean>() {
                    @Override
                    public void onSuccess(UserTimeDataInfoBean api) {
                        state.setUserData(api);
                        if (api.maxTaskNum == 0) {
                            return;
                        }
                        // Three is the cap on waiting rewards here and in resumeCurrentRule; at
                        // the cap timing ends until rewards are claimed.
                        if (state.getAvailableNum() == 3) {
                            finishRule();
                            return;
                        }
                        try {
                            requestStartRule(state.currentConfig());
                        } catch (Exception e) {
                            Logger.e(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        notifyUpdate();
                    }
                });
            }
        });
    }

    /**
     * Does nothing when no reward is waiting. After the server accepts the claim, all waiting
     * rewards go to the backpack as the goods of the chain's first config, so 2 available gives
     * one entry with count 2; then the count is zeroed.
     */
    public void sendRewardGoods() {
        try {
            if (state.getAvailableNum() > 0) {
                RoomApi.receiveTimeReward(new ApiObserver() {
                    @Override
                    public void onSuccess(Object api) {
                        int goodsId = state.configHead.getGoodsId();
                        // Read before resetAvailableNum below, which zeroes it.
                        int goodsSum = state.getAvailableNum();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                notifyUpdate();

                            }
                        }, 200);
                        List<GoodsNumInfoBean> list = new ArrayList<>();
                        GoodsNumInfoBean bean = new GoodsNumInfoBean();
                        GoodsItemBean itemBean = GoodsManager.getInstance().findGoodsById(goodsId);
                        // When GoodsManager does not know the goods id, the backpack is left
                        // unchanged but the count is still zeroed.
                        if (itemBean != null) {
                            bean.setGoodsId(itemBean.goodsId);
                            bean.setGoodsNum(goodsSum);
                            bean.setGoodsType(itemBean.goodsType);
                            list.add(bean);
                            BackpackManager.getInstance().syncGoodsNums(list);
                        }
                        TimingState.resetAvailableNum(state);
                        notifyPlanChanged();
                        // Timing may have stopped at the cap of three; claiming frees room, so the
                        // current rule resumes locally.
                        if (!state.isRunning()) {
                            resumeCurrentRule();
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
            }
        } catch (Throwable e) {

        }

    }

    // 接口通信框架
    public interface TimingListener {
        /**
         * Within this class, onUpdate follows each state change, onPlanChanged follows a reward
         * claim and onFinished comes from finishRule.
         */
        void onUpdate(TimingState s);

        void onPlanChanged(TimingState s);

        void onFinished();
    }

    /**
     * Exceptions thrown by the listener are caught and dropped here and in the two methods below,
     * so they never reach timer or API callbacks.
     */
    public void notifyPlanChanged() {
        try {
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onPlanChanged(state);
            }
        } catch (Throwable e) {

        }
    }

    public void notifyUpdate() {
        try {
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onUpdate(state);
            }
        } catch (Throwable e) {

        }
    }

    public void notifyFinished() {
        try {
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onFinished();
            }
        } catch (Throwable e) {

        }
    }

    // 数据结构框架
    public static class TimingState {
        /**
         * Head of a singly linked chain built by setConfigs in list order; rules run from here
         * along next.
         */
        public TimeConfigInfoBean configHead;
        private UserTimeDataInfoBean userDataInfo;
        private boolean running;
        private boolean crossDay;
        /**
         * Holds the milliseconds left in the current countdown, as written by onTick.
         */
        private long elapsedMs;
        /**
         * Starts at 1, and reset returns it to 1 rather than 0.
         */
        private long taskPeriod = 1;

        public static UserTimeDataInfoBean getUserData(TimingState s) {
            return s.userDataInfo;
        }

        public static void setTaskPeriod(TimingState s, long p) {
            s.setPeriod(p);
        }

        public static void setElapsedMs(TimingState s, int ms) {
            s.setElapsed(ms);
        }

        public static void resetAvailableNum(TimingState s) {
            s.clearAvailable();
        }

        /**
         * Requires user data to be loaded.
         */
        private void clearAvailable() {
            userDataInfo.availableNum = 0;
        }

        private void setPeriod(long p) {
            taskPeriod = p;
        }

        private void setElapsed(int ms) {
            elapsedMs = ms;
        }

        // 数据访问框架
        public long getElapsed() {
            return elapsedMs;
        }

        /**
         * Reports 0 until user data is loaded.
         */
        public int getAvailableNum() {
            if (userDataInfo == null) return 0;
            return userDataInfo.availableNum;
        }

        /**
         * Walks from the head and returns the first rule whose number equals taskId; a null taskId
         * or no match yields null.
         */
        public TimeConfigInfoBean findConfig(String taskId) {
            TimeConfigInfoBean curNode = configHead;
            while (curNode != null) {
                if (curNode.getRuleNo().equals(taskId)) {
                    return curNode;
                }
                curNode = curNode.next;
            }
            return null;
        }

        public long getTaskPeriod() {
            return taskPeriod;
        }

        /**
         * Requires user data to be loaded.
         */
        public TimeConfigInfoBean currentConfig() {
            return findConfig(userDataInfo.currentRuleNo);
        }

        public boolean isRunning() {
            return running;
        }

        public boolean isCrossDay() {
            return crossDay;
        }

        // 状态管理框架
        public void reset() {
            taskPeriod = 1;
            elapsedMs = 0;
        }

        public void setRunning(boolean r) {
            running = r;
        }

        /**
         * Defaults an empty current rule number to the chain head. If the configs are not loaded
         * yet, the bean is discarded and any earlier user data is kept.
         */
        public void setUserData(UserTimeDataInfoBean d) {
            if (TextUtils.isEmpty(d.currentRuleNo)) {
                if (configHead == null) return;
                d.currentRuleNo = configHead.getRuleNo();
            }
            userDataInfo = d;
        }

        public void setCrossDay(boolean crossDay) {
            this.crossDay = crossDay;
        }

        /**
         * Rebuilds the chain by pointing each item's next at the item after it; an empty list
         * leaves configHead null.
         */
        public void setConfigs(List<TimeConfigInfoBean> list) {
            configHead = null;
            TimeConfigInfoBean last = null;

            for (TimeConfigInfoBean item : list) {
                if (configHead == null) {
                    configHead = item;
                } else {
                    last.next = item;
                }
                last = item;
            }
        }
    }

    /**
     * Delivered on the main thread; acts only when both data pieces are loaded and LantaRenManager
     * reports a room.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Bootstrap e) {
        Logger.i(tag, "跨天事件响应");
        if (!hasData()) return;
        if (!LantaRenManager.getInstance().hasRoom()) return;
        checkCrossDay();
    }

    public interface SuccessCallback {
        void success();
    }

    /**
     * Carries the manager and the rule, so the countdown and any retry use the same config.
     */
    public static class RuleStartCallback extends ApiObserver<Long> {
        public final TimingGiftManager manager;
        public final TimeConfigInfoBean config;

        public RuleStartCallback(TimingGiftManager m, TimeConfigInfoBean c) {
            manager = m;
            config = c;
        }

        @Override
        public void onSuccess(Long api) {

            manager.startCountdown(config);

        }

        /**
         * Reissues the start request, which creates a fresh callback; retries repeat every 2000 ms
         * until success or until cancelTimer clears the handler.
         */
        public static class RetryRunnable implements Runnable {
            public final RuleStartCallback callback;

            public RetryRunnable(RuleStartCallback cb) {
                callback = cb;
            }

            @Override
            public void run() {
                callback.manager.requestStartRule(callback.config);
            }
        }

        @Override
        public void onApiError(ApiException e) {
            manager.handler.postDelayed(new RetryRunnable(this), 2000);
        }
    }

}
