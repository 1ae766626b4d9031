/*
 * Wraps the apdid lookup as a Callable so ClientInfo can run it on an executor thread and bound
 * the wait; the constructor captures the three arguments, and call forwards them through
 * computeApdid to ClientInfo.getApdid.
 */
package app.pay.core;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

import app.pay.env.AppConfig;

public final class ApdidTask implements Callable {
    public final AppConfig taskContext;
    public final Context context;
    public final HashMap params;

    public ApdidTask(AppConfig taskContext, Context context, HashMap params) {
        this.taskContext = taskContext;
        this.context = context;
        this.params = params;
    }

    public String computeApdid() throws Exception {
        return ClientInfo.getApdid(this.taskContext, this.context, this.params);
    }

    @Override
    public Object call() throws Exception {
        return this.computeApdid();
    }
}
