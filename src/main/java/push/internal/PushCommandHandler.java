/*
 * Handler on a given Looper that acts only on messages whose what is 19, reading an au ordinal
 * from arg1 and an alias string from obj. Holding the af.class lock, it checks the alias through
 * af's a_6. While af's a(alias) is under 10, it resends the matching command through ao's static a
 * if af reports that command as "syncing", then calls af's b. At 10 or more it calls af's c
 * instead. Because dispatchMessage never calls the superclass, no handleMessage or posted Runnable
 * runs.
 */
package push.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.mipush.sdk.af;
import com.xiaomi.mipush.sdk.ao;
import com.xiaomi.mipush.sdk.au;
import com.xiaomi.mipush.sdk.e;
import com.xiaomi.mipush.sdk.i;

import java.util.HashMap;

public class PushCommandHandler extends Handler {

    public final ao pushManager;

    public PushCommandHandler(ao pushManager, Looper looper) {
        super(looper);
        this.pushManager = pushManager;
    }

    /**
     * Retries a command that is still syncing, or gives it up once it has been retried too often.
     */
    @Override
    public void dispatchMessage(Message msg) {
        if (msg.what == 19) {
            // arg1 is compared with each constant's ordinal(), so reordering the au constants
            // changes which command a queued message names.
            int command = msg.arg1;
            // obj must be a String, or the cast throws on the looper thread.
            String alias = (String) msg.obj;
            // The check, resend and update run as one step against any other code that
            // synchronizes on af.class.
            synchronized (af.class) {
                if (af.a(ao.a(pushManager)).a_6(alias)) {
                    if (af.a(ao.a(pushManager)).a(alias) < 10) {
                        if (au.DISABLE_PUSH.ordinal() == command && "syncing".equals(af.a(ao.a(pushManager))
                                .a(au.DISABLE_PUSH))) {
                            // The push switch commands pass true and no extra map; the token
                            // uploads pass false with a map built by i.a_5 for the matching e
                            // constant.
                            ao.a(pushManager, alias, au.DISABLE_PUSH, true, null);
                        } else if (au.ENABLE_PUSH.ordinal() == command && "syncing".equals(af.a(ao.a(pushManager))
                                .a(au.ENABLE_PUSH))) {
                            ao.a(pushManager, alias, au.ENABLE_PUSH, true, null);
                        } else if (au.UPLOAD_HUAWEI_TOKEN.ordinal() == command && "syncing".equals(af.a(ao.a(pushManager))
                                .a(au.UPLOAD_HUAWEI_TOKEN))) {
                            HashMap<String, String> extra = i.a_5(ao.a(pushManager), e.ASSEMBLE_PUSH_HUAWEI);
                            ao.a(pushManager, alias, au.UPLOAD_HUAWEI_TOKEN, false, extra);
                        } else if (au.UPLOAD_FCM_TOKEN.ordinal() == command && "syncing".equals(af.a(ao.a(pushManager))
                                .a(au.UPLOAD_FCM_TOKEN))) {
                            HashMap<String, String> extra = i.a_5(ao.a(pushManager), e.ASSEMBLE_PUSH_FCM);
                            ao.a(pushManager, alias, au.UPLOAD_FCM_TOKEN, false, extra);
                        } else if (au.UPLOAD_COS_TOKEN.ordinal() == command && "syncing".equals(af.a(ao.a(pushManager))
                                .a(au.UPLOAD_COS_TOKEN))) {
                            HashMap<String, String> extra = i.a_5(ao.a(pushManager), e.ASSEMBLE_PUSH_COS);
                            ao.a(pushManager, alias, au.UPLOAD_COS_TOKEN, false, extra);
                        } else if (au.UPLOAD_FTOS_TOKEN.ordinal() == command && "syncing".equals(af.a(ao.a(pushManager))
                                .a(au.UPLOAD_FTOS_TOKEN))) {
                            HashMap<String, String> extra = i.a_5(ao.a(pushManager), e.ASSEMBLE_PUSH_FTOS);
                            ao.a(pushManager, alias, au.UPLOAD_FTOS_TOKEN, false, extra);
                        }
                        // This runs after every attempt under the limit, even when no branch
                        // matched and nothing was sent.
                        af.a(ao.a(pushManager)).b(alias);
                    } else {
                        af.a(ao.a(pushManager)).c(alias);
                    }
                }
            }
        }
    }
}
