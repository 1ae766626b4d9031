// Stand-in for the vivo push SDK's message callback (the SDK is not served): what the app is told
// about its registration, alias, tags and push-service log lines.
package app.push.receiver;

import android.content.Context;

import java.util.List;

public interface PushReceiver {
    void onReceiveRegId(Context context, String regId);

    void onBind(Context context, int status, String appId);

    void onUnBind(Context context, int status, String appId);

    void onSetTags(Context context, int status, List<String> successTags, List<String> failedTags, String requestId);

    void onDelTags(Context context, int status, List<String> successTags, List<String> failedTags, String requestId);

    void onSetAlias(Context context, int status, List<String> successAliases, List<String> failedAliases, String requestId);

    void onDelAlias(Context context, int status, List<String> successAliases, List<String> failedAliases, String requestId);

    void onListTags(Context context, int status, List<String> tags, String requestId);

    void onLog(Context context, String content, int level, boolean serverLog);
}
