package push.internal;

import com.xiaomi.mipush.sdk.MiTinyDataClient;

import app.util4.ClientUploadDataItem;

/**
 * Task that queues a data item and triggers its processing.
 */
public class TinyDataTask implements Runnable {

    public final MiTinyDataClient.a.a_2 client;
    public final ClientUploadDataItem item;

    /**
     * Constructs a new data task.
     *
     * @param client the queue owner
     * @param item the data item to upload
     */
    public TinyDataTask(MiTinyDataClient.a.a_2 client, ClientUploadDataItem item) {
        this.client = client;
        this.item = item;
    }

    /**
     * Adds the item to the queue and processes it.
     */
    @Override
    public void run() {
        // The item is queued first, so the static call below runs with it already in client.a_6.
        client.a_6.add(this.item);
        MiTinyDataClient.a.a_2.a_5(this.client);
    }
}
