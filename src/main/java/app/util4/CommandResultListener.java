/*
 * Listens for config updates and, for each update that carries a payload, passes that payload to
 * enableDot on the shared StatsManager instance.
 */
package app.util4;

import app.connection.CloudConfigStore;

import app.util4.ConfigUpdates;

public class CommandResultListener extends CloudConfigStore.ConfigListener {

    public final StatsManager receiver;

    public CommandResultListener(StatsManager statsManager) {
        this.receiver = statsManager;
    }

    @Override
    public void onPacket(ConfigUpdates.ConfigUpdate packet) {
        if (packet.hasPayload()) {
            StatsManager.getInstance().enableDot(packet.getPayload());
        }

    }
}
