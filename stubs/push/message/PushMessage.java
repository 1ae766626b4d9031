// Stand-in for the base message of the OPPO/Heytap push SDK ("mcssdk"; not served): a push of
// one type (push.constants.PushCode, e.g. TYPE_MESSAGE for a command).
package push.message;

public abstract class PushMessage {
    public abstract int getType();
}
