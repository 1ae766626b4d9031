package app.resources;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.telvavan.yindui.userCenter.view.font.base.HTextView;

import java.util.ArrayList;
import java.util.List;

import animation.EffectCallback;

/**
 * Base of the per-character text effects that an HTextView hands its drawing to. It keeps the
 * current and the previous text, their character widths, the paints and the animation progress;
 * setText swaps the texts and starts the subclass's animation.
 */
public abstract class BaseTextView {

    protected HTextView textView;
    protected TextPaint paint;
    protected TextPaint oldPaint;
    protected CharSequence text = "";
    protected CharSequence oldText = "";
    protected List<Float> charWidths = new ArrayList<>();
    protected List<Float> oldCharWidths = new ArrayList<>();
    protected float textSize;
    protected float progress = 1f;
    protected EffectCallback callback;

    public void init(HTextView view, AttributeSet attrs, int defStyle) {
        textView = view;
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        oldPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        syncPaints();
        CharSequence current = view.getText();
        text = current == null ? "" : current;
        oldText = "";
        measure(text, paint, charWidths);
    }

    private void syncPaints() {
        textSize = textView.getTextSize();
        paint.setTextSize(textSize);
        paint.setColor(textView.getCurrentTextColor());
        paint.setTypeface(textView.getTypeface());
        oldPaint.setTextSize(textSize);
        oldPaint.setColor(textView.getCurrentTextColor());
        oldPaint.setTypeface(textView.getTypeface());
    }

    private static void measure(CharSequence value, Paint paint, List<Float> widths) {
        widths.clear();
        for (int i = 0; i < value.length(); i++) {
            widths.add(paint.measureText(String.valueOf(value.charAt(i))));
        }
    }

    /**
     * The shown text becomes the old text, sequence the new one; then the subclass prepares its
     * characters and animates.
     */
    public void setText(CharSequence sequence) {
        CharSequence next = sequence == null ? "" : sequence;
        textView.setText(next);
        oldText = text;
        text = next;
        syncPaints();
        measure(oldText, oldPaint, oldCharWidths);
        measure(text, paint, charWidths);
        prepareChars(next);
        animateText(next);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        textView.invalidate();
    }

    public void setAnimationListener(EffectCallback callback) {
        this.callback = callback;
    }

    public abstract void animateText(CharSequence text);

    public abstract void prepareChars(CharSequence sequence);

    public abstract void onDraw(Canvas canvas);

    public abstract void release();
}
