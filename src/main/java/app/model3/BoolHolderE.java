package app.model3;

public class BoolHolderE {
    public boolean flag;
    /**
     * Primitive flag; it holds exactly what was passed, with no null case.
     */
    public BoolHolderE(boolean flag) { this.flag = flag; }
}
