/*
 * Undo command with code 20 carrying a long message value and an integer type, written after the
 * OnVerifyCallBackCommand fields.
 */
package app.command;

import app.bundle.BundleWrapper;

public final class OnUndoMsgCommand extends OnVerifyCallBackCommand {
    private long undoMsg;
    private int undoMsgType;

    public OnUndoMsgCommand() {
        super(20);
        undoMsg = -1;
    }

    @Override
    public void writeTo(BundleWrapper wrapper) {
        super.writeTo(wrapper);
        wrapper.putLong("undo_msg_v1", undoMsg);
        wrapper.putInt("undo_msg_type_v1", undoMsgType);
    }

    @Override
    public void readFrom(BundleWrapper wrapper) {
        super.readFrom(wrapper);
        undoMsg = wrapper.getLong("undo_msg_v1", undoMsg);
        undoMsgType = wrapper.getInt("undo_msg_type_v1", 0);
    }

    public final long getUndoMsg() {
        return undoMsg;
    }

    /**
     * -1 means unset and gives null; any other value gives its decimal text, so 42 becomes "42".
     */
    public final String getUndoMsgText() {
        return undoMsg != -1 ? String.valueOf(undoMsg) : null;
    }

    @Override
    public String toString() {
        return "OnUndoMsgCommand";
    }
}
