package app.util4;

import app.connection.CloudConfigStore;

import app.packet.Packet;

public class CommandResultListener extends CloudConfigStore.ConfigListener {

    public final StatsManager receiver;

    public CommandResultListener(StatsManager statsManager) {
        this.receiver = statsManager;
    }

    @Override
    public void onPacket(Packet packet) {
        // Packets without a payload are ignored. Otherwise the payload goes to the shared
        // StatsManager instance, not to receiver.
        if (packet.hasPayload()) {
            StatsManager.getInstance().enableDot(packet.getPayload());
        }

    }
}
