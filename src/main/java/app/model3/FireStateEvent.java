package app.model3;

/**
 * 火力值开关状态：1开，2关，3清空
 * The mic seats take it as IntHolderB, the fire state they show.
 */
public class FireStateEvent extends IntHolderB {
    public int state;

    public FireStateEvent(int state) {
        super(state);
        this.state = state;
    }
}
