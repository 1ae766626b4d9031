/*
 * A character span that fills its text with a horizontal linear gradient of the given colors. It
 * fixes the text size at 11sp and places the gradient's two ends from the offsets, counted in
 * units of the text size.
 */
package app.text;

import androidx.annotation.DrawableRes;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import app.util3.ScreenUtils;

public class GradientTextStyle extends CharacterStyle implements UpdateAppearance {
    private final int[] colors;
    private final int endOffset;
    private int startOffset;

    private GradientTextStyle(int startOffset, int endOffset, int[] colors) {
        this.colors = colors;
        this.endOffset = endOffset;
        this.startOffset = startOffset;
    }

    public static GradientTextStyle create(int startOffset, int endOffset, @DrawableRes int... colors) {
        return new GradientTextStyle(startOffset, endOffset, colors);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(ScreenUtils.sp2px(11.0f));
        float textSize = textPaint.getTextSize();
        // With a 30px size, startOffset 2 and endOffset 5, the gradient runs from x=30 to
        // x=(2+5-3)*30=120. Colors past either end are clamped.
        float startOffsetX = (startOffset - 1) * textSize;
        float endOffsetX = textPaint.getTextSize() * (startOffset + endOffset - 3);
        Shader shader = new LinearGradient(startOffsetX, 0, endOffsetX, 0, colors, null, Shader.TileMode.CLAMP);
        textPaint.setShader(shader);
    }
}
