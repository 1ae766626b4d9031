// Stand-in for the intent actions and extra keys of the MiPush SDK's push service (the SDK is not
// served; app/connection/PushServiceClient builds its intents with them). The strings are this
// stand-in's own: the only service that reads them here is the XMPushService stand-in.
package app.connection;

public final class PushConstants {
    public static final String ACTION_COMMAND = "mipush.action.command";
    public static final String ACTION_CONTROL_COMMAND = "mipush.action.control_command";
    public static final String ACTION_SEND_COMMAND_MAPS = "mipush.action.send_command_maps";
    public static final String ACTION_SEND_COMMAND_PARAMS = "mipush.action.send_command_params";
    public static final String ACTION_SEND_ENCRYPTED_PACKET = "mipush.action.send_encrypted_packet";
    public static final String ACTION_SEND_MESSAGE = "mipush.action.send_message";
    public static final String ACTION_SEND_MESSAGE_MAPS = "mipush.action.send_message_maps";
    public static final String ACTION_SEND_PACKET = "mipush.action.send_packet";
    public static final String ACTION_SEND_PACKETS = "mipush.action.send_packets";
    public static final String EXTRA_ARG1 = "mipush.extra.arg1";
    public static final String EXTRA_ARG2 = "mipush.extra.arg2";
    public static final String EXTRA_ARG3 = "mipush.extra.arg3";
    public static final String EXTRA_ARG4 = "mipush.extra.arg4";
    public static final String EXTRA_ARG5 = "mipush.extra.arg5";
    public static final String EXTRA_ARG6 = "mipush.extra.arg6";
    public static final String EXTRA_ARG7 = "mipush.extra.arg7";
    public static final String EXTRA_CLIENT_MESSENGER = "mipush.extra.client_messenger";
    public static final String EXTRA_ENCRYPT = "mipush.extra.encrypt";
    public static final String EXTRA_PACKAGE_NAME = "mipush.extra.package_name";
    public static final String EXTRA_PAIRS = "mipush.extra.pairs";
    public static final String EXTRA_PARAMS = "mipush.extra.params";
    public static final String EXTRA_REG_ID = "mipush.extra.reg_id";

    private PushConstants() {
    }
}
