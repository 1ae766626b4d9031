/*
 * Shows a decorative pendant for a goods id, picking a renderer by how the resolved URL ends.
 * setResource looks the goods item up in a static LruCache, which is shared by every instance and
 * holds 15 entries, or else in GoodsManager. It then hands the animation URL to setResourceUrl.
 * ".json" plays in a looping Lottie view, ".svga" in an SVGAImageView, and anything else loads as
 * a static image. Each branch hides and stops the other two renderers. A load failure or thrown
 * error switches to the static image view through showFallbackImage.
 */
package com.telvavan.yindui.lantaren.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.telvavan.yindui.common.bean.GoodsItemBean;

import java.net.MalformedURLException;
import java.net.URL;

import app.manager.GoodsManager;

import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.SvgaUtils;

import app.http.ConfigCache;

public class NickPendantView extends RelativeLayout {
    private static String logTag = "com.telvavan.yindui.lantaren.view,NickPendantView";
    private        ImageView                                   imageView;    //显示静态图片
    private        LottieAnimationView                         lottieView;   //显示lottie动画
    private        SVGAImageView                               svgaView;     //显示svga动画
    /**
     * Static, so the cache is shared across all pendant views. It keys goods ids as strings and
     * keeps at most 15 entries, evicting the least recently used. Only non-null lookups are
     * stored.
     */
    private        static LruCache<String, GoodsItemBean>      resourceCache = new LruCache<>(15);

    public NickPendantView(Context context) {
        this(context, null);
    }

    public NickPendantView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NickPendantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setVisibility(View.VISIBLE);
        // All three children share one MATCH_PARENT params object and fill the view. Only one of
        // them is meant to be visible at a time.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //ImageView
        this.imageView = new ImageView(getContext());
        imageView.setLayoutParams(layoutParams);
        addView(imageView);
        //LottieAnimation
        this.lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(layoutParams);
        // Looping is set once here, so every Lottie pendant repeats without being restarted.
        lottieView.loop(true);
        addView(lottieView);
        //SVGA
        this.svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(layoutParams);
        addView(svgaView);
    }

    private void showFallbackImage() {
        // Both animations are hidden and stopped before the image view is shown. Otherwise a
        // failed SVGA or Lottie would keep running under it.
        lottieView.setVisibility(View.GONE);
        svgaView.setVisibility(View.GONE);
        svgaView.stopAnimation();
        lottieView.cancelAnimation();
        imageView.setVisibility(View.VISIBLE);
        ImageUtils.loadObjectDefault(imageView, "");
    }

    public void setResource(int goodsId) {
        String key = goodsId + "";
        // A cache miss falls through to GoodsManager. A lookup that returns null or throws is not
        // cached, so it is retried on the next call.
        GoodsItemBean goodsItemBean = resourceCache.get(key);
        if(goodsItemBean == null){
            try {
                goodsItemBean = GoodsManager.getInstance().getGoodsOfType7(goodsId);
                if(goodsItemBean != null){   //只有非空的才放到缓存
                    resourceCache.put(key, goodsItemBean);
                }
            } catch (Throwable t){   //若抛异常不进行缓存

            }
        }
        // A missing item or an empty animation URL collapses the whole view to GONE instead of
        // showing the fallback image.
        if(goodsItemBean == null || TextUtils.isEmpty(goodsItemBean.getGoodsResourceAnimation())) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            setResourceUrl(goodsItemBean.getGoodsResourceAnimation());
        }
    }

    public void setResourceUrl(String url) {
        // The URL is resolved first, so the extension checks below apply to the resolved URL. Both
        // checks are case-sensitive and look at the very end of the string, so "a.json?v=1" takes
        // the static image branch.
        url = ConfigCache.resolveImageUrl(url);
        try {
            if (url.endsWith("json")) {
                //显示lotte动画
                svgaView.setVisibility(View.GONE);
                svgaView.stopAnimation();
                imageView.setVisibility(View.GONE);
                lottieView.setVisibility(View.VISIBLE);
                lottieView.setAnimationFromUrl(url);
                // Setting the listener replaces any earlier one. A Lottie load failure then shows
                // the static image view.
                lottieView.setFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(Throwable throwable) {
                        showFallbackImage();
                    }
                });
                lottieView.playAnimation();
            } else if (url.endsWith("svga")) {
                //显示svga动画
                lottieView.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                imageView.setVisibility(View.GONE);
                svgaView.setVisibility(View.VISIBLE);
                // Besides SvgaUtils.loadUrl, a separate SVGAParser decodes the same URL. Its
                // success callback sets the drawable and starts the animation, and its error
                // callback falls back to the static image.
                SvgaUtils.loadUrl(svgaView, url);
                try {
                    SVGAParser parser = new SVGAParser(svgaView.getContext());
                    parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity entity) {
                            Logger.info(logTag, "HTTP_SVGA_SUCCESS");
                            SVGADrawable drawable = new SVGADrawable(entity);
                            svgaView.setImageDrawable(drawable);
                            svgaView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            Logger.info(logTag, "HTTP_SVGA加载失败");
                            showFallbackImage();
                        }
                    });
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    showFallbackImage();
                }
            } else {
                //显示图片
                lottieView.setVisibility(View.GONE);
                svgaView.setVisibility(View.GONE);
                svgaView.stopAnimation();
                lottieView.cancelAnimation();
                imageView.setVisibility(View.VISIBLE);
                ImageUtils.loadObjectDefault(imageView, url);
            }
        } catch (Throwable throwable){
            showFallbackImage();
        }
    }
}
