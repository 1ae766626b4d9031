package app.model3;

/**
 * 火力值开关状态：1开，2关，3清空
 */
public class FireStateEvent {
    public int state;

    public FireStateEvent(int state) {
        this.state = state;
    }
}
