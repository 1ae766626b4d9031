package fadeeffect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.telvavan.yindui.userCenter.view.font.base.HTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.resources.BaseTextView;

/**
 * Fade effect for an HTextView: the characters of the new text fade in one by one, each starting
 * at its own random moment of the run, and the old text is not drawn. Characters are placed where
 * the view's own layout puts them, so wrapping follows the TextView.
 */
public class FadeEffect extends BaseTextView {

    /** Part of the whole run that one character takes to go from transparent to opaque. */
    private static final float CHAR_FADE_PART = 0.4f;
    private static final long DURATION_PER_CHAR = 120;
    private static final long MIN_DURATION = 800;

    private final Random random = new Random();
    private final List<Float> startOffsets = new ArrayList<>();
    private ValueAnimator animator;

    @Override
    public void init(HTextView view, AttributeSet attrs, int defStyle) {
        super.init(view, attrs, defStyle);
        animator = new ValueAnimator();
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            textView.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onEffectEnd(textView);
                }
            }
        });
        prepareChars(text);
    }

    /**
     * A text other than the shown one is set first (setText comes back here); then the fade runs
     * again from the start.
     */
    @Override
    public void animateText(CharSequence sequence) {
        CharSequence next = sequence == null ? "" : sequence;
        if (!TextUtils.equals(next, text)) {
            setText(next);
            return;
        }
        animator.cancel();
        progress = 0f;
        animator.setFloatValues(0f, 1f);
        animator.setDuration(Math.max(MIN_DURATION, DURATION_PER_CHAR * text.length()));
        animator.start();
    }

    @Override
    public void prepareChars(CharSequence sequence) {
        startOffsets.clear();
        int length = sequence == null ? 0 : sequence.length();
        for (int i = 0; i < length; i++) {
            startOffsets.add(random.nextFloat() * (1f - CHAR_FADE_PART));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return;
        }
        int length = Math.min(text.length(), layout.getText().length());
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                continue;
            }
            float start = i < startOffsets.size() ? startOffsets.get(i) : 0f;
            float fade = (progress - start) / CHAR_FADE_PART;
            int alpha = (int) (255 * Math.max(0f, Math.min(1f, fade)));
            if (alpha == 0) {
                continue;
            }
            int line = layout.getLineForOffset(i);
            float x = layout.getPrimaryHorizontal(i) + textView.getCompoundPaddingLeft();
            float y = layout.getLineBaseline(line) + textView.getExtendedPaddingTop();
            paint.setAlpha(alpha);
            canvas.drawText(text, i, i + 1, x, y, paint);
        }
    }

    @Override
    public void release() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
