// Stand-in for the MiPush SDK's names of status-change reasons (the SDK is not served): used in
// the client status log line.
package app.connection;

public final class ReasonNames {
    private ReasonNames() {
    }

    public static String getName(int reason) {
        return "reason " + reason;
    }
}
