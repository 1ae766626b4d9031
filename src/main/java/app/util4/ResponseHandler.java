package app.util4;

public interface ResponseHandler {

    void onResultReceived(PushResponse push);

    void onPacketReceived(PushBlob blob);
}
