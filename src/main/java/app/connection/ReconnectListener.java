package app.connection;

/**
 * Passes the callback's bind-timeout job to the job scheduler on every state change, with one
 * minute of lead only for binding.
 */
public class ReconnectListener implements EventBusHelper2.Callback2.StateListener {
    private final EventBusHelper2.Callback2 callback;

    public ReconnectListener(EventBusHelper2.Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onStateChanged(EventBusHelper2.ConnectionState oldState, EventBusHelper2.ConnectionState newState, int reason) {
        // Entering binding passes the job with 60000 ms (one minute); any other new state hands
        // the same job to OoooOOO instead.
        if (newState == EventBusHelper2.ConnectionState.binding) {
            EventBusHelper2.Callback2.getJobScheduler(this.callback).OooOo(EventBusHelper2.Callback2.getBindTimeoutJob(this.callback), 60000L);
        } else {
            EventBusHelper2.Callback2.getJobScheduler(this.callback).OoooOOO(EventBusHelper2.Callback2.getBindTimeoutJob(this.callback));
        }
    }
}
