// Stand-in for the command message of the OPPO/Heytap push SDK ("mcssdk"; not served): the push
// of type PushCode.TYPE_MESSAGE. No Heytap push service reaches this machine, so none is made.
package push.message;

import push.constants.PushCode;

public class PushCommandMessage extends PushMessage {
    @Override
    public int getType() {
        return PushCode.TYPE_MESSAGE;
    }
}
