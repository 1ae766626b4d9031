/*
 * Writes one ProgressRequestBody twice, to two separate in-memory sinks, with an observer whose
 * callbacks do nothing. It then checks that the second stream receives the whole wrapped body.
 */
package app.upload;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.telvavan.yindui.base.request.exception.ApiException;
import java.io.ByteArrayOutputStream;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.callback.ProgressObserver;

/** An upload's body is sent through ProgressRequestBody, which reports the progress. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressRequestBodyTest {

    @Test
    public void bodyWrittenAgainGoesToTheNewConnection() throws Exception {
        ProgressRequestBody<String> body = new ProgressRequestBody<>(
                RequestBody.create(MediaType.parse("text/plain"), "photo"), new ProgressObserver<String>() {
                    @Override
                    public void onSuccess(String model) {
                    }

                    @Override
                    public void onApiError(ApiException apiException) {
                    }
                });
        ByteArrayOutputStream first = new ByteArrayOutputStream();
        ByteArrayOutputStream second = new ByteArrayOutputStream();
        // Only the first sink is kept in a variable so it can be closed between the two writes, as
        // a finished connection would be.
        BufferedSink firstSink = Okio.buffer(Okio.sink(first));

        body.writeTo(firstSink);
        // Once closed, an Okio buffered sink rejects further writes. A second write aimed at this
        // sink instead of the new one would fail rather than fill the second stream.
        firstSink.close();
        body.writeTo(Okio.buffer(Okio.sink(second)));

        // Only the second stream is read, and it must hold exactly the five bytes of "photo".
        assertEquals("photo", second.toString("UTF-8"));
    }
}
