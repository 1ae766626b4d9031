package app.connection;

import com.xiaomi.push.service.XMPushService;

import app.logging.Logger;
import app.util4.StatsManager;

/**
 * 重连管理器
 *
 * 根据连续重连失败次数和上次重连成功的时间计算下一次重连的延迟。
 */
public class ReconnectManager {

    /**
     * Methods on this service are called only when reconnecting and after a successful reconnect;
     * the delay state below is kept here, not on the service.
     */
    private XMPushService service;

    // 当前重连延迟（毫秒）- 初始 500ms
    private int currentDelay = 500;

    // 最大重连延迟（毫秒）- 300 秒上限
    private static int MAX_DELAY = 300000; // 300秒

    // 上次重连成功的时间
    private long lastReconnectTime = 0;

    // 连续短时间内连接失败次数（用于触发退避）
    private int slowFailures = 0;

    // 连续重连失败次数
    private int failedAttempts = 0;

    public ReconnectManager(XMPushService service) {
        this.service = service;
        this.currentDelay = 500; // start at 500ms
        this.lastReconnectTime = 0;
    }

    /**
     * 计算重连延迟（毫秒）
     */
    private int getReconnectDelay() {
        // if the continuous failures exceed some value, return the fix value.
        if (failedAttempts > 8) {
            // Checked first, so from the tenth scheduling in a row the delay is a fixed 300000 ms
            // with no random factor.
            return 300000; // 300秒 (5分钟)
        }

        // for smooth the reconnect, it generate a random factor between 1 and 3.
        double factor = Math.random() * 2.0D + 1.0D;

        // Tiers are tested from the highest count down, with factor in [1, 3): counts 5–8 give
        // 60–180 s and counts 2–4 give 10–30 s. Counts 0 and 1 fall through to the timing rules
        // below.
        if (failedAttempts > 4) {
            return (int) (factor * 60000.0D); // 60-180秒
        }
        if (failedAttempts > 1) {
            return (int) (factor * 10000.0D); // 10-30秒
        }

        // never connected successfully yet, reconnect at once.
        if (lastReconnectTime == 0) {
            return 0;
        }

        // whether the fast reconnect happen, if true means reconnect fail again not so long after the last success.
        if (System.currentTimeMillis() - lastReconnectTime < 310000L) {
            // The value returned is the delay before it grows, e.g. 500, then 750, then 1125. The
            // fourth fast failure returns MAX_DELAY.
            int delay = currentDelay;
            // if current delay is already >= MAX_DELAY, any more fail will not modify the delay.
            if (delay >= MAX_DELAY) {
                return delay;
            }

            // count the continuous fast failures.
            slowFailures += 1;

            if (slowFailures >= 4) {
                // four continuous fast failures, use the max delay.
                delay = MAX_DELAY;
            } else {
                // use the current delay now and grow it for the next time.
                currentDelay = (int) (delay * 1.5);
            }
            return delay;
        }

        // the connection lasted for some time, reset to a basic delay.
        currentDelay = 1000;
        // After a connection that lasted at least 310 s, the next fast failure starts from 1000
        // ms, not the initial 500.
        slowFailures = 0;
        return 0;
    }

    /**
     * 重连成功时调用
     */
    public void onReconnectSucceeded() {
        // This time lets getReconnectDelay tell a failure within 310 s of this success from a
        // later one. Resetting failedAttempts drops the tiered delays.
        lastReconnectTime = System.currentTimeMillis();
        service.OooOOo0(1);
        failedAttempts = 0;
    }

    public void reconnect(boolean isNetworkChanged) {
        if (this.service.Oooo0OO()) {
            if (isNetworkChanged) {
                // A network change reconnects at once and never calls getReconnectDelay. The
                // failure count grows only when Oooo0o0(1) is false.
                if (!this.service.Oooo0o0(1)) {
                    failedAttempts++;
                }
                this.service.OooOOo0(1);
                this.service.OooOo0o(this.service.new OooO_2()); // 立即重连，相当于延迟为0
            } else {
                if (this.service.Oooo0o0(1)) { // 相同的任务已经在队列里了，不再需要额外的添加
                    return;
                }
                // The delay is computed before the increment, so the tiers see only earlier
                // failures.
                int delay = getReconnectDelay();
                failedAttempts++;

                Logger.info("schedule reconnect in " + delay + "ms");
                this.service.OooOo(this.service.new OooO_2(), delay);

                // Exact equality fires each hook once per run of failures. These checks sit only
                // on this branch, so a count reached on the network-changed path does not fire
                // them.
                if (this.failedAttempts == 2) {
                    if (StatsManager.getInstance().isDotEnabled()) {
                        ReconnectHelper.onSecondFailure();
                    }
                }

                if (this.failedAttempts == 3) {
                    ReconnectHelper.onThirdFailure();
                }
            }
        } else {
            Logger.verbose("should not reconnect as no client or network.");
        }
    }
}
