// Stand-in for the collection-type enum of the MiPush SDK's DataCollectionItem (the SDK is not
// served): what kind of device data an item holds. The wire values are this stand-in's own.
package app.util4;

public enum CollectionType {
    WIFI(1),
    CELL(2),
    APP_LIST(3);

    private final int value;

    CollectionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of a wire value, or null for an unknown one. */
    public static CollectionType findByValue(int value) {
        for (CollectionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
