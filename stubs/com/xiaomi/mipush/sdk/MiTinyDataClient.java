// Stand-in for the MiPush SDK's tiny-data client (the SDK is not served). upload queues an item
// on the batch of its channel; the batch (a.a_2) holds the pending items and the scheduled flush
// that push/internal's tasks look at. Flushing sends to the MiPush service, which is not on this
// host: the items are logged and dropped.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import app.util4.ClientUploadDataItem;

public final class MiTinyDataClient {
    private MiTinyDataClient() {
    }

    public static boolean upload(Context context, ClientUploadDataItem item) {
        a.a_2 batch = a.INSTANCE.batch;
        batch.a_6.add(item);
        a.a_2.a_5(batch);
        return true;
    }

    public static final class a {
        static final a INSTANCE = new a();

        final a_2 batch = new a_2();

        public static final class a_2 {
            public final List<ClientUploadDataItem> a_6 = new ArrayList<>();
            private ScheduledFuture<?> flush;

            public static ScheduledFuture<?> a(a_2 batch) {
                return batch.flush;
            }

            public static void a(a_2 batch, ScheduledFuture<?> flush) {
                batch.flush = flush;
            }

            /** Flushes the batch at once. */
            public static void a_5(a_2 batch) {
                b(batch);
            }

            /** Sends the pending items. */
            public static void b(a_2 batch) {
                synchronized (batch.a_6) {
                    for (ClientUploadDataItem item : batch.a_6) {
                        Log.i("MiPush", "no MiPush service for tiny data " + item);
                    }
                    batch.a_6.clear();
                }
            }
        }
    }
}
