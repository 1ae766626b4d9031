// Stand-in for the notification-type enum of the MiPush SDK (the SDK is not served): the name a
// notification struct carries to say what it is about.
package app.util4;

public enum CommandType {
    ClientInfoUpdate("client_info_update"),
    AppDataCleared("app_data_cleared"),
    CancelPushMessageACK("cancel_push_message_ack");

    public final String value;

    CommandType(String value) {
        this.value = value;
    }
}
