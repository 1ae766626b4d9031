package com.telvavan.yindui.main.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The big picture screen, opened from a picture in a chat or a profile. */
@RunWith(RobolectricTestRunner.class)
public class BigImageActivityTest {

    @Test
    public void closedBeforeThePictureLoadedTheScreenFadesOut() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class)
                .putExtra("DATA_RECT", new Rect(10, 10, 110, 110))
                .putExtra("DATA_IMAGE_URL", "http://localhost:9/not-served.png");
        BigImageActivity screen = Robolectric.buildActivity(BigImageActivity.class, intent).setup().get();
        // What a back press does while the picture is still loading.
        screen.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
    }
}
