// Stand-in for the config-type enum of the MiPush SDK's config structs (the SDK is not served;
// NormalConfig carries it). The wire values are this stand-in's own.
package app.util4;

public enum ConfigType {
    MISC_CONFIG(1),
    PLUGIN_CONFIG(2);

    private final int value;

    ConfigType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of a wire value, or null for an unknown one. */
    public static ConfigType findByValue(int value) {
        for (ConfigType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
