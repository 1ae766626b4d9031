/*
 * Drops a gift's image over the layout as a rain of falling ImageViews. showGift maps a send count
 * to drops per tick and a total duration, loads the gift image with Glide, and starts the rain
 * once the image arrives. startRain builds a pool of hidden views, then emits `amount` drops every
 * dropFrequency ms for duration/dropFrequency ticks. Each drop takes a pooled view, animates it
 * down the screen and puts it back in the pool when the animation ends; drops with no free view
 * are skipped. finishCallback runs duration + dropDuration ms after the start.
 */
package com.telvavan.yindui.gift.view.fall;

import androidx.annotation.DrawableRes;

import androidx.core.content.ContextCompat;

import androidx.core.util.Pools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.common.bean.GoodsItemBean;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import app.manager.GoodsManager;

import app.popup3.GiftCountPopup;

import app.random.RandomUtil;

import app.util3.Logger;
import app.util3.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

import com.bumptech.glide.request.target.SimpleTarget;

public class EmojiRainLayout extends FrameLayout {
    /**
     * Static, so it is computed once when the class loads: 30dp in pixels, the side of each square
     * emoji view.
     */
    private static int iconSize = ScreenUtils.dp2px(30.0F);
    private int duration;
    private int amount;
    /**
     * Adds 25% headroom to the pool size in fillPool and is passed to RandomUtil when each fall's
     * length is chosen.
     */
    private final static float DEFAULT_SCALE = .25F;
    private int screenWidth;

    private Pools.SimplePool<ImageView> viewPool;
    /**
     * Default length of one fall in ms, followed by the default gap between emission ticks in ms.
     */
    private int dropDuration = 2400;
    private int dropFrequency = 500;
    private Disposable rainSubscription;
    private int screenHeight;
    private Drawable emojiDrawable;
    private FinishCallback finishCallback;

    public EmojiRainLayout(Context context) {
        this(context, null);
    }

    public EmojiRainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiRainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        initSizes(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDropDuration(int dropDuration) {
        this.dropDuration = dropDuration;
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    public void setDropFrequency(int dropFrequency) {
        this.dropFrequency = dropFrequency;
    }

    private void initSizes(Context context, AttributeSet attrs) {

        screenHeight = ScreenUtils.getScreenHeight();
        screenWidth = ScreenUtils.getScreenWidth();
    }

    public void setPer(int amount) {
        this.amount = amount;
    }

    public void setEmojiBitmap(Bitmap bitmap) {
        this.emojiDrawable = new BitmapDrawable(getResources(), bitmap);
    }

    public void setEmojiResource(@DrawableRes int resource) {
        this.emojiDrawable = ContextCompat.getDrawable(getContext(), resource);
    }

    public void setEmojiDrawable(Drawable drawable) {
        this.emojiDrawable = drawable;
    }

    private ImageView createEmojiView(Drawable drawable) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(drawable);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(iconSize, iconSize);
        // A negative top margin of one icon size starts the view just above the top edge, so it
        // enters from off screen.
        flp.topMargin = -iconSize;
        // The left margin is random in [-iconSize, screenWidth - iconSize), which lets some emojis
        // start partly off the left edge.
        flp.leftMargin = new Random().nextInt(screenWidth) - iconSize;
        imageView.setLayoutParams(flp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setElevation(100.0F);
        }
        return imageView;
    }

    private void fillPool() {
        if (emojiDrawable == null) {
            throw new IllegalStateException("There are no emojis");
        }
        // Removes any views still held in the previous pool before a new pool replaces it.
        clearViews();
        // Sized for the drops in flight during one fall, plus headroom; for example, 40 per tick ×
        // 1.25 × 2400 / 500 gives 240 views.
        int poolSize = (int) (amount * (1 + DEFAULT_SCALE) * dropDuration / dropFrequency);
        viewPool = new Pools.SimplePool<>(poolSize);
        for (int i = 0; i < poolSize; i++) {
            ImageView imageView = createEmojiView(emojiDrawable);
            // Index 0 puts each new view below the existing children in drawing order.
            addView(imageView, 0);
            viewPool.release(imageView);
        }
    }

    public boolean showGift(int uid, int count) {
        // Returns false when the gift is unknown, so the caller knows nothing will play.
        GoodsItemBean currentGift = GoodsManager.getInstance().getGoodsByTypeAndId(2, uid);
        if (currentGift == null) {
            return false;
        }
        // The first matching threshold wins, checked from PRESET_COUNTS[0] through [5]; a count
        // below all of them leaves the previous amount and duration unchanged (both start at 0).
        if (count >= GiftCountPopup.PRESET_COUNTS[0]) {
            setPer(40);
            setDuration(6000);
        } else if (count >= GiftCountPopup.PRESET_COUNTS[1]) {
            setPer(30);
            setDuration(4000);
        } else if (count >= GiftCountPopup.PRESET_COUNTS[2]) {
            setPer(20);
            setDuration(3000);
        } else if (count >= GiftCountPopup.PRESET_COUNTS[3]) {
            setPer(10);
            setDuration(3000);
        } else if (count >= GiftCountPopup.PRESET_COUNTS[4]) {
            setPer(5);
            setDuration(2000);
        } else if (count >= GiftCountPopup.PRESET_COUNTS[5]) {
            setPer(3);
            setDuration(2000);
        }

        // Glide delivers the drawable asynchronously, so showGift returns true before any drop
        // appears, and the rain starts only if loading succeeds.
        SimpleTarget<Drawable> ecViewTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                setEmojiDrawable(resource);
                startRain();
            }
        };
        // The application context keeps the request from being tied to an Activity's lifecycle.
        Glide.with(App.appContext)
                .load(ConfigCache.resolveImageUrl(currentGift.getGoodsIoc(), 200))
                .into(ecViewTarget);
        return true;
    }

    public void startRain() {
        // A running rain is disposed first, so two intervals never feed the same pool.
        if (rainSubscription != null) {
            stopRain();
        }
        fillPool();
        RandomUtil.setRandomSeed(7L);
        // With duration 6000 and dropFrequency 500, take emits 12 ticks (the first after 500 ms)
        // of 40 drops each, up to 480 drops. Only as many can fall at once as the pool holds. The
        // map step runs on the interval's scheduler, and observeOn moves to the main thread before
        // any view is animated.
        rainSubscription = Observable.interval(dropFrequency, TimeUnit.MILLISECONDS)
                .take(duration / dropFrequency)
                .flatMap(new Function<Long, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Long aLong) {
                        return Observable.range(0, amount);
                    }
                })
                .map(new Function<Object, ImageView>() {
                    @Override
                    public ImageView apply(Object o) throws Exception {
                        // Returns null when there is no pool or it is empty; the filter step then
                        // drops that emission.
                        if (viewPool != null) {
                            return viewPool.acquire();
                        }
                        return null;
                    }
                }).filter(imageView -> (imageView != null))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImageView>() {
                    @Override
                    public void accept(ImageView imageView) {
                        startFall(imageView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error is only logged, and the rain subscription ends.
                        Logger.show("播放礼物雨异常");
                    }
                });

        // 掉落全部结束后通知回调
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, 6000 + 2400 = 8400 ms after the start, which covers the last tick
                // plus one default fall.
                if (EmojiRainLayout.this.finishCallback != null) {
                    EmojiRainLayout.this.finishCallback.onFinish();
                }
            }
        }, duration + dropDuration);
    }

    /**
     * 停止下雨
     */
    public void stopRain() {
        if (rainSubscription != null) {
            // Disposing stops new drops; views already falling finish their animation and return
            // to the pool.
            rainSubscription.dispose();
            rainSubscription = null;
        }

    }


    public interface FinishCallback {
        void onFinish();
    }

    /**
     * 清除view
     */
    private void clearViews() {
        // Nothing to clear before the first rain.
        if (viewPool == null) {
            return;
        }
        // Drains the pool until acquire returns null; views still mid-animation are not in the
        // pool, so they stay attached.
        while (true) {
            ImageView imageView = viewPool.acquire();
            if (imageView == null) {
                return;
            }
            removeView(imageView);
        }
    }

    /**
     * 设置每个view的动画
     * @param view
     */
    private void startFall(final ImageView view) {
        // X drifts from 0 to RandomUtil.random(0, 5) icon widths (relative to self), while Y moves
        // from the start position down by screenHeight pixels.
        TranslateAnimation anim =
                new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF
                        , 0.0F
                        , Animation.RELATIVE_TO_SELF
                        , RandomUtil.random(0.0F, 5.0F)
                        , Animation.RELATIVE_TO_PARENT, 0.0F
                        , Animation.ABSOLUTE
                        , screenHeight);
        // Scales dropDuration by a RandomUtil value, so each fall's length varies from view to
        // view.
        int averageDuration = (int) (dropDuration * RandomUtil.random(1.0F, DEFAULT_SCALE));
        anim.setDuration(averageDuration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view stays attached. Since fillAfter is not set, it snaps back to its layout
                // spot above the top edge, out of sight, ready to be reused.
                viewPool.release(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(anim);
    }
}
