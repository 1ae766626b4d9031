/*
 * A named thread that calls readPackets on the reader obtained from its PushClient, and hands any
 * Exception to the client's notifyError with code 9.
 */
package app.util4;

public class PushWorkerThread extends Thread {
    public final PushClient client;

    public PushWorkerThread(PushClient pushClient, String str) {
        super(str);
        this.client = pushClient;
    }

    @Override
    public void run() {
        try {
            PushClient.getReader(this.client).readPackets();
        } catch (Exception e) {
            this.client.notifyError(9, e);
        }
    }
}
