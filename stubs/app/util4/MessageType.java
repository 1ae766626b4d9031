// Stand-in for the action-type enum of the MiPush SDK's message structs (the SDK is not served;
// app/util4's PushActionContainer carries it and app/connection's PacketFactory picks the struct
// of each type). The wire values are this stand-in's own, numbered in the order the types are
// listed; no MiPush server reads them here.
package app.util4;

public enum MessageType {
    Registration(1),
    UnRegistration(2),
    Subscription(3),
    UnSubscription(4),
    SendMessage(5),
    AckMessage(6),
    SetConfig(7),
    ReportFeedback(8),
    Notification(9),
    Command(10);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The type of a wire value, or null for an unknown one. */
    public static MessageType findByValue(int value) {
        for (MessageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
