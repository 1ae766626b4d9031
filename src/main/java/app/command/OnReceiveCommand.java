/*
 * Base for result commands: writeTo and readFrom handle a request id and a status code, and the
 * subclasses here call super first and then add their own keys.
 */
package app.command;

import app.bundle.PushCommand;
import app.bundle.BundleWrapper;

public class OnReceiveCommand extends PushCommand {
    private String reqId;
    private int statusMsgCode;

    public OnReceiveCommand(int destType) {
        super(destType);
        this.reqId = null;
        this.statusMsgCode = 0;
    }

    @Override
    public void writeTo(BundleWrapper wrapper) {
        wrapper.putString("req_id", reqId);
        wrapper.putInt("status_msg_code", statusMsgCode);
    }

    @Override
    public void readFrom(BundleWrapper wrapper) {
        reqId = wrapper.getString("req_id");
        // A missing status code keeps the current value, which is 0 on a new instance.
        statusMsgCode = wrapper.getInt("status_msg_code", statusMsgCode);
    }

    public final String getReqId() {
        return reqId;
    }

    public final int getStatusMsgCode() {
        return statusMsgCode;
    }

    @Override
    public String toString() {
        return "OnReceiveCommand";
    }
}
