/*
 * Serves a small byte payload from a local JDK HttpServer on a free port, attaches a PAGView to an
 * activity, and asks PagPlayer to load the payload from that URL. A listener records the thread
 * that receives onAnimationStart. The test polls up to 100 times, sleeping 50 ms and draining the
 * main looper on each pass, then expects that thread to be the main looper's.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.libpag.PAGView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A PAG animation downloaded from a URL is played by the view it was loaded into. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagPlayerTest {

    @Test
    public void downloadedAnimationPlaysOnTheMainThread() throws Exception {
        byte[] pag = "PAG placeholder".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back through getAddress when
        // building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gift.pag", exchange -> {
            // The exact length is sent as a fixed content length, so the body is complete when the
            // exchange closes.
            exchange.sendResponseHeaders(200, pag.length);
            exchange.getResponseBody().write(pag);
            exchange.close();
        });
        server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PAGView view = new PAGView(activity);
        activity.setContentView(view);
        // A one-slot array lets the anonymous listener hand the thread back to the test; null
        // means the animation has not started yet.
        Thread[] startedOn = new Thread[1];
        view.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView v) {
                startedOn[0] = Thread.currentThread();
            }

            @Override
            public void onAnimationEnd(PAGView v) {
            }

            @Override
            public void onAnimationCancel(PAGView v) {
            }

            @Override
            public void onAnimationRepeat(PAGView v) {
            }
        });
        try {
            PagPlayer.loadFromUrl(view, "http://127.0.0.1:" + server.getAddress().getPort() + "/gift.pag");
            // Polls for at most about 5 s. Sleeping gives background work real time, and idling
            // runs whatever it posted to the main looper.
            for (int i = 0; i < 100 && startedOn[0] == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // The server is stopped even if polling throws, with no grace delay.
            server.stop(0);
        }

        assertEquals(Looper.getMainLooper().getThread(), startedOn[0]);
    }
}
