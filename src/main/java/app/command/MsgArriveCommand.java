/*
 * Command with code 2013 that carries one message tag string under the "MsgArriveCommand.MSG_TAG"
 * key.
 */
package app.command;

import app.bundle.PushCommand;
import app.bundle.BundleWrapper;

public final class MsgArriveCommand extends PushCommand {

    private String msgTag;

    public MsgArriveCommand() {
        super(2013);
    }

    /**
     * Chains to the no-argument constructor so the 2013 code is set before the tag is stored.
     */
    public MsgArriveCommand(String msgTag) {
        this();
        this.msgTag = msgTag;
    }

    @Override
    public void writeTo(BundleWrapper bundleWrapper) {
        bundleWrapper.putString("MsgArriveCommand.MSG_TAG", msgTag);
    }

    @Override
    public void readFrom(BundleWrapper bundleWrapper) {
        msgTag = bundleWrapper.getString("MsgArriveCommand.MSG_TAG");
    }
}
