/*
 * Shows one animation or image at a time, chosen by the file suffix, from four stacked players: an
 * ImageView, a Lottie view, an SVGA view and a PAG view. setMovieResource sends names starting
 * with "emoj" to the asset loader and everything else to the network loader, which first passes
 * the string through ConfigCache.resolveImageUrl. Every branch hides and stops the other players
 * before it shows and starts its own, so only one player is visible and the others stay stopped.
 * setResourceId uses the same switching to show a drawable resource in the ImageView.
 */
package com.telvavan.yindui.main.view;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

import app.util3.ImageUtils;
import app.util3.SvgaUtils;
import app.util3.PagPlayer;

import app.http.ConfigCache;

import org.libpag.PAGView;

public class AnimationGifView extends FrameLayout {
    private SVGAImageView svgaView;
    private ImageView imageView;
    private LottieAnimationView lottieView;
    private PAGView pagView;


    public AnimationGifView(@NonNull Context context) {
        this(context, null);
    }

    public AnimationGifView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationGifView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {



        // One params object is shared by the first three children; pagView is added without params
        // and gets the frame's defaults.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        imageView = new ImageView(getContext());

        imageView.setLayoutParams(params);
        // Add order sets drawing order, so later children draw over earlier ones and pagView is on
        // top.
        addView(imageView);
        lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(params);
        // Lottie animations repeat until cancelled by another branch.
        lottieView.loop(true);
        addView(lottieView);
        svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(params);
        addView(svgaView);
        pagView = new PAGView(getContext());
        // Loop playback is set up once here, before any file is loaded.
        PagPlayer.playLoop(pagView);
        addView(pagView);
    }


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
        // Resolution happens outside the try, so an exception here reaches the caller.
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
                // Strings ending in none of the three suffixes are treated as images.
                ImageUtils.loadObjectDefault(imageView, url);
            }
        } catch (Throwable th) {
            // ignore

        }

    }


    /**
     * The argument must be non-null, because startsWith is called on it before any check.
     */
    public void setMovieResource(String urla) {
        if (urla.startsWith("emoj")) {
            loadAssetMovie(urla);
        } else {
            loadNetworkMovie(urla);
        }
    }

    /**
     * Stops and hides every animation player, then shows the resource in the ImageView.
     */
    public void setResourceId(int resid) {

        lottieView.setVisibility(GONE);
        svgaView.setVisibility(GONE);
        svgaView.stopAnimation();
        pagView.setVisibility(GONE);
        pagView.stop();
        lottieView.cancelAnimation();
        imageView.setVisibility(VISIBLE);
        ImageUtils.loadObjectDefault(imageView, resid);
    }
}
