/*
 * Wraps another RequestBody, passing its length and content type through unchanged, and counts the
 * bytes as they are written to the outgoing sink. Each counted write posts the total and written
 * counts to a Handler, which turns them into a percentage for ProgressObserver.onProgress. Writes
 * into an in-memory Buffer skip counting, so only real sinks report progress.
 */
package app.upload;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import app.callback.ProgressObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 文件上传进度代理
 */
public final class ProgressRequestBody <T> extends RequestBody {
    private RequestBody delegate;
    private ProgressObserver<T> listener;
    private BufferedSink bufferedSink;

    // 实现上报进度的Handler
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 当前上传进度
            double total = msg.arg1;
            double progress = msg.arg2;
            // Example: total 2000 and written 500 give 500 / 2000 * 100 = 25 percent. The handler
            // has no explicit looper, so onProgress runs on the thread that created this body.
            listener.onProgress((int) (progress / total * 100));
        }
    };

    public ProgressRequestBody(RequestBody delegate, ProgressObserver<T> listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            // 已经写入的字节数
            long bytesWritten = 0L;
            // 总字节数
            long totalBytes = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The total length is fetched lazily on the first write and then reused for each
                // later report.
                if (totalBytes == 0) {
                    // 获取要上传的总长度
                    totalBytes = contentLength();
                }
                // 叠加已经写入的长度
                bytesWritten += byteCount;
                // 使用Handler上报进度, 使用Message来传递数据
                Message message = Message.obtain();
                // 多个Int值进行传递
                message.arg1 = (int) totalBytes;
                // Both counts are narrowed to int to fit the Message arg fields.
                message.arg2 = (int) bytesWritten;
                progressHandler.sendMessage(message);
            }
        };
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Writes into a Buffer go straight to the delegate with no wrapping and no progress
        // reports.
        if (sink instanceof Buffer) {
            delegate.writeTo(sink);
            return;
        }

        // Each sink is wrapped anew, so a repeated write (retry, redirect) goes to the new sink and
        // its byte counter starts from zero.
        bufferedSink = Okio.buffer(wrapSink(sink));

        delegate.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes through the counting sink, so the final report
        // covers the whole body.
        bufferedSink.flush();
    }

}
