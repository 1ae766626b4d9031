// Stand-in for the value-type enum of the MiPush SDK's online config items (the SDK is not
// served): which of an OnlineConfigItem's values is set. The type codes are this stand-in's own.
package app.util4;

public enum ValueType {
    INT(1),
    LONG(2),
    STRING(3),
    BOOLEAN(4);

    private final int code;

    ValueType(int code) {
        this.code = code;
    }

    /** The type of a code, or null for an unknown one. */
    public static ValueType of(int code) {
        for (ValueType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
