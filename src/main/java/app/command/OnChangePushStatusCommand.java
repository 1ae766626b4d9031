/*
 * Result of a push status change with code 12, carrying a service status and a receiver status
 * after the base request id and status code.
 */
package app.command;

import app.bundle.BundleWrapper;

public final class OnChangePushStatusCommand extends OnReceiveCommand {

    /**
     * -1 marks a status that was never set; readFrom uses the current value as its default, so a
     * missing key leaves -1 on a new instance.
     */
    private int serviceStatus = -1;
    private int receiverStatus = -1;

    public OnChangePushStatusCommand() {
        super(12);
    }

    @Override
    public void writeTo(BundleWrapper wrapper) {
        super.writeTo(wrapper);
        wrapper.putInt("OnChangePushStatus.EXTRA_REQ_SERVICE_STATUS", serviceStatus);
        wrapper.putInt("OnChangePushStatus.EXTRA_REQ_RECEIVER_STATUS", receiverStatus);
    }

    @Override
    public void readFrom(BundleWrapper wrapper) {
        super.readFrom(wrapper);
        serviceStatus = wrapper.getInt("OnChangePushStatus.EXTRA_REQ_SERVICE_STATUS", serviceStatus);
        receiverStatus = wrapper.getInt("OnChangePushStatus.EXTRA_REQ_RECEIVER_STATUS", receiverStatus);
    }

    public final int getServiceStatus() {
        return serviceStatus;
    }

    public final int getReceiverStatus() {
        return receiverStatus;
    }

    @Override
    public String toString() {
        return "OnChangePushStatusCommand";
    }
}
