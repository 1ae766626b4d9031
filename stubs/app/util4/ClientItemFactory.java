// Stand-in for the MiPush SDK's maker of a stat item from a tracked line (the SDK is not served):
// the line becomes the data of a "push_stat" item of this app.
package app.util4;

import android.content.Context;

public final class ClientItemFactory {
    private ClientItemFactory() {
    }

    public static ClientUploadDataItem create(Context context, String data) {
        return new ClientUploadDataItem()
                .setCategory("push_stat")
                .setName("stat")
                .setData(data)
                .setPkgName(context.getPackageName())
                .setSourcePackage(context.getPackageName())
                .setTimestamp(System.currentTimeMillis());
    }
}
