/*
 * Draws each character on its own, fading it in and growing it in turn, and wraps to a new line
 * when a character would pass the view width. A ValueAnimator moves progress from 0 to 1 over
 * duration and invalidates the view on each tick. onDraw turns progress into a per-character alpha
 * and text size, staggered by the character's index within its line. init creates the animator, so
 * it must run before animateText.
 */
package text.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.font.base.HTextView;

import java.util.ArrayList;
import java.util.List;

import app.resources.CharItem;
import app.resources.CharItemBuilder;
import android.animation.AnimatorListenerAdapter;
import app.resources.BaseTextView;

import app.util3.ScreenUtils;
import app.util3.AppUtils;

public class CharFadeTextView extends BaseTextView {
    //字体间距
    private static final int charSpacing = ScreenUtils.dp2px(4);

    private int viewWidth;
    //执行动画的
    private ValueAnimator animator;
    public long duration;
    public float stagger = 30;
    public float baseDuration = 600;
    public OvershootInterpolator interpolator = new OvershootInterpolator();
    private List<CharItem> charItems = new ArrayList<>();


    @Override
    public void setText(CharSequence sequence) {
        // The paint gets the view's size before the posted super.setText runs on a later pass of
        // the view's message queue.
        textView.getPaint().setTextSize(textView.getTextSize());
        textView.post(new Runnable() {
            @Override
            public void run() {
                CharFadeTextView.super.setText(sequence);
            }
        });
    }

    @Override
    public void init(HTextView view, AttributeSet attrs, int defStyle) {
        super.init(view, attrs, defStyle);
        animator = new ValueAnimator();
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (callback != null) {
                    callback.onEffectEnd(textView);
                }
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                textView.invalidate();
            }
        });
        int len = text.length();
        if (len <= 0) {
            len = 1;
        }
        // Each character starts baseDuration/stagger ms after the previous one (600/30 = 20 ms),
        // and the last needs a full baseDuration: 5 characters give 600 + 20*4 = 680 ms; empty
        // text counts as one character.
        duration = (long) ((baseDuration + baseDuration / stagger * (len - 1)));
    }

    @Override
    public void animateText(CharSequence text) {
        //每个文字间动画执行的间距(stagger计算的时间间隔)
        int len = this.text.length();
        if (len <= 0) {
            len = 1;
        }
        duration = (long) ((baseDuration + baseDuration / stagger * (len - 1)));

        // Cancelling first restarts a run that is still going from 0.
        animator.cancel();
        animator.setFloatValues(0, 1);
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void prepareChars(CharSequence sequence) {
        charItems.clear();
        List<CharItem> charItems = CharItemBuilder.build(oldText, text);
        this.charItems.addAll(charItems);
        // 计算左下标偏移
        Rect rect = new Rect();
        paint.getTextBounds(text.toString(), 0, text.length(), rect);
        // The shadow is set on the shared paint, so every character drawn in onDraw carries it.
        paint.setShadowLayer(15, 5, 5, AppUtils.getColorById(R.color.c_bt_main_color));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The first draw only records the width and draws nothing; wrapping needs a nonzero width.
        if (viewWidth == 0) {
            viewWidth = textView.getWidth();  //设置当前的宽
            return;
        }
        float oriposX = textView.getLayout().getLineLeft(0);
        float posX = oriposX; //起始位置
        float posY = textView.getBaseline(); //基准线
        float oriPosY = posY;
        //选择当前要执行的最大次数，中断oldText以新纪录text为主
        int lastIndex = 0;
        int count = Math.max(text.length(), oldText.length());
        for (int index = 0; index < count; index++) {
            if (index >= text.length()) {
                return;
            }
            float rawCharWith = charWidths.get(index);
            if (rawCharWith + posX >= viewWidth) { //超过宽度换行
                lastIndex = index;
                // Each wrap moves down by the first baseline plus charSpacing, and lastIndex
                // restarts the stagger count for the new line.
                posY += oriPosY + charSpacing; //换行（基准+下标）
                posX = oriposX; //重置起始X位置
            }
            int u = index - lastIndex; //进入本行的文字下标
            // Alpha climbs from 0 at the character's start to 255 after baseDuration. With
            // duration 680 and progress 0.5 (340 ms), character u = 2 starts at 40 ms, giving
            // 255/600*300 = 127.
            int alpha = (int) (255 / baseDuration * ((float) (progress * duration) - (u * baseDuration) / stagger));  //根据位置计算透明度
            if (alpha > 255) {
                alpha = 255;
            }
            if (alpha < 0) {
                alpha = 0;
            }
            // The size follows the same timing, growing from 0 to textSize and clamped to that
            // range.
            float o = 1f * textSize / baseDuration * ((float) (progress * duration) - (u * baseDuration) / stagger);
            //位置更新
            if (o > textSize) {
                o = textSize;
            }
            if (o < 0) {
                o = 0f;
            }
            paint.setAlpha(alpha);
            paint.setTextSize(o);
            //单个文字的渲染
            canvas.drawText(text.charAt(index) + "", 0, 1, posX, posY, paint);
            //X位置更新
            posX = posX + charWidths.get(index);
        }
    }

    @Override
    public void release() {

    }
}
