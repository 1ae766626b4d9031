/*
 * Runnable that sends the given key first, stopping if that send fails, then drains up to four
 * stored records. Each pass sends the store's oldest value and stops on an empty store or a failed
 * send; a successful send removes matching entries, so the next peek sees another record.
 */
package app.statistic;

import android.content.Context;
import android.text.TextUtils;

public final class StatSendTask implements Runnable {

    public final String key;
    public final Context context;

    public StatSendTask(String key, Context context) {
        this.key = key;
        this.context = context;
    }

    @Override
    public void run() {
        // submit sub
        if (!TextUtils.isEmpty(key)) {
            if (!StatisticUtils.StatSender.trySend(context, key)) {
                return;
            }
        }

        // submit record
        for (int i = 0; i < 4; ++i) {
            final String record = StatisticUtils.StatRecordStore.peekRecord(context);
            if (TextUtils.isEmpty(record)) {
                break;
            }

            if (!StatisticUtils.StatSender.trySend(context, record)) {
                break;
            }
        }
    }
}
