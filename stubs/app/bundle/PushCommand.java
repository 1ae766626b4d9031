// Stand-in for the vivo push SDK's command base (the SDK is not served; app/command copies its
// commands). A command is a type code plus the fields each subclass writes to and reads from a
// BundleWrapper; the source is the package a received command came from.
package app.bundle;

public abstract class PushCommand {
    private final int command;
    private String source;

    public PushCommand(int command) {
        this.command = command;
    }

    public final int getCommand() {
        return command;
    }

    public final String getSource() {
        return source;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    /**
     * True for the commands the push service sends to itself; the app's commands are not.
     */
    public boolean isSystemCommand() {
        return false;
    }

    public abstract void writeTo(BundleWrapper bundle);

    public abstract void readFrom(BundleWrapper bundle);
}
