package app.model3;

public class SeekBarLockEvent {
    public boolean flag;

    public SeekBarLockEvent(boolean flag) {
        this.flag = flag;
    }
}
