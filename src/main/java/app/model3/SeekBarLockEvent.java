package app.model3;

/**
 * The music volume was locked at 0 (true) or given back (false) by the voice stream. The toolbar
 * refreshes its mic state on it as BoolHolderB; the play list locks its volume bar.
 */
public class SeekBarLockEvent extends BoolHolderB {

    public SeekBarLockEvent(boolean flag) {
        super(flag);
    }
}
