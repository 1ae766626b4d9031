/*
 * Records bind outcomes as statistics events. initialize registers this object as a status
 * callback on a client entry and fetches the connection whose host the events carry. The first
 * status change out of binding captures the new state and reason code. Every status change queues
 * a BindStatsJob on the push service. When that job runs, it calls handleBindStats, which
 * unregisters the callback and, if an outcome was captured, builds the event and submits it.
 */
package app.util4;

import app.connection.ClientManager;
import com.xiaomi.push.service.XMPushService;

public class BindController implements ClientManager.ClientInfo.StatusCallback {

    /**
     * Only initialize sets this field, and handleBindStats reads its host, so initialize must run
     * before any job fires.
     */
    private BaseConnection clientInfo;
    private int bindCode;

    /**
     * It is set by the first change away from binding and never cleared, so later changes leave
     * bindingState and bindCode untouched.
     */
    private boolean bindPending = false;
    private XMPushService service;
    private ClientManager.ClientStatus bindingState;
    private ClientManager.ClientInfo listener;

    public BindController(XMPushService service, ClientManager.ClientInfo listener) {
        this.service = service;
        this.bindingState = ClientManager.ClientStatus.binding;
        this.listener = listener;
    }

    /**
     * Static entry point that BindStatsJob uses to reach the private handler.
     */
    public static void notifyBindStats(BindController controller) {
        controller.handleBindStats();
    }

    private void reportBinding() {
        this.listener.removeStatusCallback(this);
    }

    private void handleBindStats() {
        // Unregistering comes first, so the callback is dropped even when no event is produced.
        reportBinding();
        
        if (!bindPending) {
            return;
        }

        // Reason code 11 yields no event.
        if (this.bindCode == 11) {
            return;
        }

        StatsEvent statsEvent = StatsManager.getInstance().newStat();
        // For states other than unbind and binded, no type is set, but the event is still filled
        // in and submitted.
        switch (this.bindingState) {
            case unbind: {
                if (this.bindCode == 17) {
                    statsEvent.type = StatKey.BIND_TCP_READ_TIMEOUT.getValue();
                } else if (this.bindCode == 21) {
                    statsEvent.type = StatKey.BIND_TIMEOUT.getValue();
                } else {
                    // For any other reason code, the type and annotation come from the last
                    // recorded exception, and a NullPointerException in that lookup discards the
                    // event.
                    try {
                        ExceptionHelper.ErrorInfo errorInfo = ExceptionHelper.getErrorInfo(StatsManager.getConfig().getLastException());
                        StatKey statKey = errorInfo.type;
                        statsEvent.type = statKey.getValue();
                        String statValue = errorInfo.annotation;
                        statsEvent.setAnnotation(statValue);
                    } catch (NullPointerException e) {
                        statsEvent = null;
                    }
                }
                break;
            }

            case binded:
                statsEvent.type = StatKey.BIND_SUCCESS.getValue();
                break;
        }

        if (statsEvent != null) {
            statsEvent.setHost(this.clientInfo.getHost());
            statsEvent.setUser(this.listener.resource);
            statsEvent.value = 1;

            try {
                // The channel id is parsed as an int and narrowed to a byte, so "300" becomes 44.
                statsEvent.setChid((byte) Integer.parseInt(this.listener.channelId));
            } catch (NumberFormatException e) {
                // non-numeric channel id: the stat is still recorded without it
            }

            StatsManager.getInstance().addStat(statsEvent);
        }
    }

    @Override
    public void onStatusChanged(ClientManager.ClientStatus oldStatus, ClientManager.ClientStatus newStatus, int reason) {
        // Only a change whose old status is binding is captured, and only the first one.
        if (!bindPending) {
            if (oldStatus == ClientManager.ClientStatus.binding) {
                bindingState = newStatus;
                bindCode = reason;
                bindPending = true;
            }
        }

        // A job is queued on every change, even when nothing was captured; in that case the job
        // only unregisters this callback.
        BindStatsJob job = new BindStatsJob(this, 4);
        service.OooOo0o(job);
    }

    /**
     * This must be called before status changes arrive, because handleBindStats dereferences
     * clientInfo.
     */
    public void initialize() {
        this.listener.addStatusCallback(this);
        this.clientInfo = this.service.OooO0o0();
    }
}
