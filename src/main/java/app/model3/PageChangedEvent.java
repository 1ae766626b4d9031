package app.model3;

/**
 * The room pager's page changed (0, 1 or 2). The background and the member list take it as
 * IntHolderE, whose value is the page.
 */
public class PageChangedEvent extends IntHolderE {
    public int index;

    public PageChangedEvent(int index) {
        super(index);
        this.index = index;
    }
}
