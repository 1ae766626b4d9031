package app.model3;

public class PageChangedEvent {
    public int index;

    public PageChangedEvent(int index) {
        this.index = index;
    }
}
