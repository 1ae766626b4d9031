/*
 * Performs one background refresh of DynamicConfig. It fetches a response with ConfigFetcher,
 * feeds the body to the given DynamicConfig, and then persists the resulting values. A null result
 * leaves the config untouched, and any Throwable is logged and swallowed, so the thread ends
 * quietly.
 */
package app.pay.core;

import android.content.Context;

import app.pay.packet.FetchResult;

import app.pay.request.ConfigFetcher;

import app.pay.env.AppConfig;

import app.pay.util.Logger;

public class ConfigFetchTask implements Runnable {
    public final DynamicConfig config;
    public final AppConfig taskContext;
    public final Context context;

    public ConfigFetchTask(DynamicConfig config, AppConfig taskContext, Context context) {
        this.config = config;
        this.taskContext = taskContext;
        this.context = context;
    }
    @Override
    public void run() {
        try {
            FetchResult result = (new ConfigFetcher()).fetch(taskContext, context);
            if (result != null) {
                DynamicConfig.feedConfig(this.config, result.getBody());
                // Persists through the shared AppConfig instance rather than taskContext. This
                // runs even when parsing found no usable wrapper, which rewrites the current
                // values.
                DynamicConfig.persistConfig(config, AppConfig.getInstance());
            }
        } catch (Throwable e) {
            Logger.error(e);
        }

    }
}
