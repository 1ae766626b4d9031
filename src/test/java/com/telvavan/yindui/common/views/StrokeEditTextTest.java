/*
 * Checks that colours, widths, max length and spacing set on the code-box view after it is created
 * and laid out show up in what it draws. Each test builds a fixed 300 x 60 view, changes its
 * settings, then draws it to a bitmap and samples single pixels at positions worked out from the
 * box geometry.
 */
package com.telvavan.yindui.common.views;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.base.application.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The code boxes, drawn (300 x 60, six boxes): what a caller sets after creation shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StrokeEditTextTest {

    /**
     * Builds the view at an exact 300 x 60, so every pixel position in the tests rests on those
     * two numbers.
     */
    private StrokeEditText laidOut() {
        App.appContext = RuntimeEnvironment.getApplication();
        StrokeEditText view = new StrokeEditText(App.appContext);
        // Clears the default background so the sampled pixels come only from the view's own boxes,
        // dot and cursor.
        view.setBackground(null);
        view.setLayoutParams(new ViewGroup.LayoutParams(300, 60));
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 60);
        return view;
    }

    /**
     * Draws the whole view into a fresh bitmap on each call, so the pixel reflects the settings at
     * that moment.
     */
    private static int pixel(View view, int x, int y) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn.getPixel(x, y);
    }

    @Test
    public void coloursAndWidthsSetAfterCreationAreDrawn() {
        StrokeEditText view = laidOut();
        // Password mode draws the typed character as a dot, which is the red pixel sampled at the
        // first box's centre.
        view.setPassword(true);
        view.setText("1");
        view.requestFocus();
        view.setTextColor(Color.RED);
        view.setBorderColor(Color.BLUE);
        view.setBorderWidth(10);
        view.setCursorColor(Color.GREEN);
        // With six 50-wide boxes, the second box's centre is at 75, and an 8-wide cursor spans 71
        // to 79.
        view.setCursorWidth(8);
        // First box's left border (-5..5), the dot in its middle, the cursor in the second box (71..79).
        assertEquals(Color.BLUE, pixel(view, 3, 30));
        assertEquals(Color.RED, pixel(view, 25, 30));
        assertEquals(Color.GREEN, pixel(view, 77, 30));
    }

    @Test
    public void maxLengthAndSpacingSetAfterLayoutRefitTheBoxesAndTheInput() {
        StrokeEditText view = laidOut();
        view.setBorderColor(Color.BLUE);
        view.setMaxLength(4);
        view.setText("123456");
        assertEquals("1234", view.getText().toString());
        // Four 75-wide boxes: the second starts at 75; with 10-wide gaps, 62-wide ones: at 82.
        assertEquals(Color.BLUE, pixel(view, 75, 30));
        // The 82 assumes five 10-wide gaps, outer edges included: 10 + 62 + 10.
        view.setSpacing(10);
        assertEquals(Color.BLUE, pixel(view, 82, 30));
    }
}
