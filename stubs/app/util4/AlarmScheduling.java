// Stand-in for the MiPush SDK's ping-alarm scheduling contract (the SDK is not served;
// app/util4's JobAlarmScheduler is one).
package app.util4;

public final class AlarmScheduling {
    private AlarmScheduling() {
    }

    public interface Scheduler {
        void cancel();

        void resetSchedule(boolean justReset);

        boolean isScheduled();
    }
}
