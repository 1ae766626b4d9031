/*
 * Bubble-style view that plays one animation or image at a time. It inflates its layout through
 * GifViewBinding, gives contentView a rounded white background and stacks four players inside it.
 * setMovieResource posts a GifPlayEvent and then picks a player by the name's prefix and suffix,
 * hiding and stopping the others as it switches. The visible flag follows layout, visibility,
 * window and screen changes, and is used to skip invalidation while hidden. On each layout, when
 * hosted with window LayoutParams, it moves triangleView toward whichever side the view is placed
 * on.
 */
package com.telvavan.yindui.main.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.R;

import app.ui.binding.GifViewBinding;

import app.util3.ImageUtils;
import app.util3.SvgaUtils;
import app.util3.ShapeBuilder;
import app.util3.PagPlayer;

import model.GifPlayEvent;

import org.greenrobot.eventbus.EventBus;

import app.http.ConfigCache;

import org.libpag.PAGView;

public class GifView extends FrameLayout {
    private ImageView imageView;
    private LottieAnimationView lottieView;
    private SVGAImageView svgaView;
    private PAGView pagView;
    private GifViewBinding binding;
    /**
     * Updated by every visibility-related callback; the latest one to run wins.
     */
    private boolean visible = true;
    private volatile boolean pendingRedraw = false;


    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated unattached and then added explicitly, so the binding root becomes this frame's
        // only direct child.
        binding = GifViewBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        // Gives contentView a fill of R.color.c_ffffff with corner radius 8.
        ShapeBuilder.create().setRadius(8).setFillColor(R.color.c_ffffff).buildDrawable(binding.contentView);



        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        imageView = new ImageView(getContext());

        imageView.setLayoutParams(params);
        binding.contentView.addView(imageView);
        lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(params);
        lottieView.loop(true);
        binding.contentView.addView(lottieView);
        svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(params);
        binding.contentView.addView(svgaView);
        pagView = new PAGView(getContext());
        PagPlayer.playLoop(pagView);
        binding.contentView.addView(pagView);
    }

    @SuppressLint("NewApi")
    private void invalidateIfVisible() {
        if (visible) {
            // postInvalidateOnAnimation is available from JELLY_BEAN (API 16); older levels redraw
            // with invalidate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    private void translateX(float... values) {
        // A zero duration jumps triangleView straight to the last value, so this sets its
        // translation rather than animating it.
        ObjectAnimator oa = ObjectAnimator.ofFloat(binding.triangleView, "translationX", values);
        oa.setDuration(0);
        oa.start();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        visible = getVisibility() == VISIBLE;

        //reset
        translateX(0f, 0f);

        ViewGroup.LayoutParams lp = getLayoutParams();
        // The edge shift applies only when this view sits directly in a window with
        // WindowManager.LayoutParams.
        if (lp instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams wlp = (WindowManager.LayoutParams) lp;
            // Near the left: width 300 and x 50 gives 50 < 100, so the triangle moves -300/5 = -60
            // (integer division).
            if (wlp.x < wlp.width / 3) {
                translateX(0f, -wlp.width / 5);
            }
            // This is x > 2 × width; width 300 and x 700 gives 1000 > 900, so the triangle moves
            // +60. With a non-negative width both shifts cannot apply together.
            if (wlp.x + wlp.width > wlp.width * 3) {
                translateX(0f, wlp.width / 5);
            }
        }
    }

    /**
     * Asset names choose a player by the letters they end with; names with no matching suffix load
     * from the asset folder as images.
     */
    private void loadAssetMovie(String url) {
        try {
            if (url.endsWith("json")) {
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(GONE);
                pagView.stop();
                imageView.setVisibility(GONE);
                lottieView.setVisibility(VISIBLE);
                lottieView.setAnimation(url);
                lottieView.playAnimation();
            } else if (url.endsWith("svga")) {
                lottieView.setVisibility(GONE);
                lottieView.cancelAnimation();
                pagView.setVisibility(GONE);
                pagView.stop();
                imageView.setVisibility(GONE);
                svgaView.setVisibility(VISIBLE);
                SvgaUtils.loadAsset(svgaView, url);
            } else if (url.endsWith("pag")) {
                lottieView.setVisibility(GONE);
                lottieView.cancelAnimation();
                imageView.setVisibility(GONE);
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(VISIBLE);
                PagPlayer.playFile(pagView, url);
            } else {
                lottieView.setVisibility(GONE);
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(GONE);
                pagView.stop();
                lottieView.cancelAnimation();
                imageView.setVisibility(VISIBLE);
                ImageUtils.loadAny(imageView, "file:///android_asset/" + url);
            }

        } catch (Throwable th) {

        }
    }

    private void loadNetworkMovie(String urla) {
        // Resolved before the try, so a failure in resolution is not caught here.
        String url = ConfigCache.resolveImageUrl(urla);
        try {
            if (url.endsWith("json")) {
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(GONE);
                pagView.stop();
                imageView.setVisibility(GONE);
                lottieView.setVisibility(VISIBLE);
                lottieView.setAnimationFromUrl(url);
                lottieView.playAnimation();
            } else if (url.endsWith("svga")) {
                lottieView.setVisibility(GONE);
                lottieView.cancelAnimation();
                imageView.setVisibility(GONE);
                pagView.setVisibility(GONE);
                pagView.stop();
                svgaView.setVisibility(VISIBLE);
                SvgaUtils.loadUrl(svgaView, url);
            } else if (urla.endsWith("pag")) {
                lottieView.setVisibility(GONE);
                lottieView.cancelAnimation();
                imageView.setVisibility(GONE);
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(VISIBLE);
                PagPlayer.loadFromUrl(pagView, url);
            } else {
                lottieView.setVisibility(GONE);
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                lottieView.cancelAnimation();
                pagView.setVisibility(GONE);
                pagView.stop();
                imageView.setVisibility(VISIBLE);
                ImageUtils.loadObjectDefault(imageView, url);
            }
        } catch (Throwable th) {
            // ignore

        }

    }

    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Only SCREEN_STATE_ON counts as visible; the redraw runs only in that case.
        visible = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @SuppressLint("NewApi")
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The reported visibility may belong to an ancestor, and this view's flag simply takes
        // that value.
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        invalidateIfVisible();
    }

    public void setMovieResource(String url) {
        // The event is posted before loading starts and whether or not loading succeeds; a null
        // url throws on the next line, after the post.
        EventBus.getDefault().post(new GifPlayEvent());
        if (url.startsWith("emoj")) {
            loadAssetMovie(url);
        } else {
            loadNetworkMovie(url);
        }
    }
}
