// Stand-in for the cloud-config key enum of the MiPush SDK (the SDK is not served): the int keys
// that ConfigManager stores config values under. The keys are this stand-in's own, numbered in
// the order listed.
package app.util4;

public enum ConfigKey {
    AggregatePushSwitch(1),
    AwakeInfoUploadWaySwitch(2),
    StatDataSwitch(3),
    StatDataProcessFrequency(4);

    private final int key;

    ConfigKey(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
