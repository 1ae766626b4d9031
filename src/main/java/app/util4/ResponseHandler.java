/*
 * Callback that receives either a push result or a packet blob.
 */
package app.util4;

public interface ResponseHandler {

    void onResultReceived(PushResult push);

    void onPacketReceived(PushBlob blob);
}
