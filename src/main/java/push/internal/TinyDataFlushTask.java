/*
 * Runnable over a MiTinyDataClient.a.a_2 batch: if its a_6 collection has entries, it calls the
 * static b on the batch. Otherwise it cancels the object returned by a(batch), when that is
 * non-null.
 */
package push.internal;

import com.xiaomi.mipush.sdk.MiTinyDataClient;

public class TinyDataFlushTask implements Runnable {

    public final MiTinyDataClient.a.a_2 batch;

    public TinyDataFlushTask(MiTinyDataClient.a.a_2 batch) {
        this.batch = batch;
    }

    /**
     * Flushes pending items, or cancels the scheduled flush when nothing is pending.
     */
    @Override
    public void run() {
        if (batch.a_6.size() != 0) {
            MiTinyDataClient.a.a_2.b(batch);
        } else if (MiTinyDataClient.a.a_2.a(batch) != null) {
            MiTinyDataClient.a.a_2.a(batch).cancel(false);
            // Storing null here means a later run on an empty batch finds null and does nothing.
            MiTinyDataClient.a.a_2.a(batch, null);
        }
    }
}
