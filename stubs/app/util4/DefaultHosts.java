// Stand-in for the MiPush SDK's default host name (the SDK is not served): the host that
// app/util4's ConnectionConfig falls back to, the same one it names itself.
package app.util4;

public final class DefaultHosts {
    public static final String HOST = "app.chat.xiaomi.net";

    private DefaultHosts() {
    }
}
