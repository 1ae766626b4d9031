// Stand-in for the packet-id source of the MiPush SDK (the SDK is not served): a random prefix per
// process and a counter.
package app.util4;

import java.util.concurrent.atomic.AtomicLong;

public final class PacketIdGenerator {
    private static final String PREFIX = IdGenerator.generate(5) + "-";
    private static final AtomicLong COUNTER = new AtomicLong();

    private PacketIdGenerator() {
    }

    public static String generate() {
        return PREFIX + COUNTER.getAndIncrement();
    }
}
