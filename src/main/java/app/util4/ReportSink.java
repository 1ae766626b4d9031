/*
 * Contract for storing and for sending a log string against a directory under a given Context.
 */
package app.util4;

import android.content.Context;

public interface ReportSink {
    /**
     * 保存日志数据
     */
    void saveEntry(Context context, String fileDir, String logData);

    /**
     * 发送日志数据
     */
    void sendEntry(Context context, String fileDir, String logData);
}
