/*
 * Command with code 0 whose writeTo and readFrom move no data, so netPromiss keeps its default
 * false after reading.
 */
package app.command;

import app.bundle.PushCommand;
import app.bundle.BundleWrapper;

public final class ChangeNetPromissCommand extends PushCommand {

    private boolean netPromiss;

    /**
     * The constructor is protected and the class is final, so only classes in app.command can
     * create it.
     */
    protected ChangeNetPromissCommand() {
        super(0);
    }

    public boolean isNetPromiss() {
        return netPromiss;
    }

    @Override
    public void writeTo(BundleWrapper bundleWrapper) {
    }

    @Override
    public void readFrom(BundleWrapper bundleWrapper) {
    }

    @Override
    public String toString() {
        return "ChangeNetPromissCommand";
    }
}
