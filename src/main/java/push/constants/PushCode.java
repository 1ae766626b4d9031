/*
 * Integer codes shared across the push code: operation types in one block starting at 4096
 * (0x1000), result statuses in another starting at 12288 (0x3000).
 */
package push.constants;

public class PushCode {
    /**
     * The type codes are matched in switch statements such as the one in CommandDispatcher, so
     * each value must stay distinct from the other type codes.
     */
    public final static int TYPE_REGISTER = 4096;
    public final static int TYPE_UNREGISTER = 4097;
    public final static int TYPE_SET_ALIAS = 4098;
    public final static int TYPE_UNSET_ALIAS = 4099;
    public final static int TYPE_SET_ACCOUNT = 4100;
    public final static int TYPE_UNSET_ACCOUNT = 4101;
    public final static int TYPE_SET_TAGS = 4102;
    public final static int TYPE_MESSAGE = 4103;
    public final static int TYPE_NOTIFICATION = 4105;
    public final static int TYPE_COMMAND = 4106;
    /**
     * This type code breaks the running sequence of the block above; callers compare it by value.
     */
    public final static int TYPE_REPORT = 4196;
    /**
     * Status codes are a separate range from the type codes, so a status can never equal a type
     * code.
     */
    public static final int STATUS_SUCCESS = 12288;
    public static final int STATUS_ERROR = 12289;
    public static final int STATUS_INVALID = 12290;
    public static final int STATUS_TIMEOUT = 12291;
    public static final int STATUS_CANCELLED = 12292;
    public static final int STATUS_NOT_SUPPORTED = 12298;
    public static final int STATUS_NOT_REGISTERED = 12299;
    public static final int STATUS_ALREADY_REGISTERED = 12300;
    public static final int STATUS_NETWORK_ERROR = 12304;
    public static final int STATUS_SERVER_ERROR = 12305;
    public static final int STATUS_PARAM_ERROR = 12306;
    public static final int STATUS_AUTH_ERROR = 12307;
    public static final int STATUS_UNKNOWN = 12308;
    public static final int STATUS_BUSY = 12309;
    public static final int STATUS_LIMIT = 12310;
    public static final int STATUS_DISABLED = 12311;
    public static final int STATUS_RETRY = 12312;
    public static final int STATUS_PENDING = 12313;

}
