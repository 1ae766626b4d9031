/*
 * Hosts one goods animation or image at a time. It chooses an ImageView, a Lottie view, an SVGA
 * view or a PAG view from the resource's extension and from whether the file already exists in
 * StoragePaths.getGoodsDir(). Every show method first removes all children, so only the view from
 * the latest call stays. The create* factories build the child view and, only when repeat > 0,
 * forward playback events to the shared AnimPlayListener. createPagView adds its view to the
 * layout itself, while the Lottie and SVGA views are added by the calling show method.
 */
package com.telvavan.yindui.common.views;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.ContractInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.opensource.svgaplayer.SVGACallback;

import app.manager.GoodsManager;
import app.manager.GiftPanelManager;

import app.util3.DownloadUtil;
import app.util3.ImageUtils;
import app.util3.StoragePaths;
import app.util3.UriUtils;
import app.util3.PagPlayer;
import app.util3.SvgaUtils;

import app.http.ConfigCache;

import org.libpag.PAGView;

/**
 * 支持的格式 json ，svga，pag，图片
 */
public class AppAnimView extends FrameLayout {

    /**
     * The callbacks read this field when the events fire, so it may be set after a show call as
     * long as that happens before playback ends.
     */
    private AnimPlayListener animListener;


    public AppAnimView(@NonNull Context context) {
        super(context);
    }

    public AppAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * repeat <= 0 goes through PagPlayer.reset and gets no listener, so no start or end callbacks
     * arrive for that case.
     */
    private PAGView createPagView(int repeat) {
        PAGView pagView = new PAGView(getContext());
        if(repeat <= 0){
            PagPlayer.reset(pagView);
        } else {
            PagPlayer.playRepeat(pagView,repeat);
        }
        if(repeat > 0) {
            pagView.addListener(new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView pagView) {
                    if (animListener != null) {
                        animListener.onAnimStart();
                    }
                }

                @Override
                public void onAnimationEnd(PAGView pagView) {
                    if (animListener != null) {
                        animListener.onAnimEnd();
                    }
                }

                @Override
                public void onAnimationCancel(PAGView pagView) {

                }

                @Override
                public void onAnimationRepeat(PAGView pagView) {

                }
            });
        }
        // The PAG view is attached here, so callers of createPagView must not add it again.
        pagView.setLayoutParams(getMatchLayoutParams());
        addView(pagView);
        return pagView;
    }

    @NonNull
    private LottieAnimationView createLottieView(int repeat) {
        LottieAnimationView lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(getMatchLayoutParams());
        // Lottie treats a repeat count of 0 as a single play. The listener is attached only for
        // positive counts.
        lottieView.setRepeatCount(repeat);
        if(repeat > 0){
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (animListener != null) {
                        animListener.onAnimStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animListener != null) {
                        animListener.onAnimEnd();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        // Image assets referenced by the JSON are looked up in the "images" folder.
        lottieView.setImageAssetsFolder("images");
        return lottieView;
    }

    private SVGAImageView createSvgaView(int repeat) {
        SVGAImageView svgaImageView = new SVGAImageView(getContext());
        svgaImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        svgaImageView.setLayoutParams(getMatchLayoutParams());
        svgaImageView.setLoops(repeat);
        if(repeat > 0) {
            svgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    if (animListener != null) {
                        animListener.onAnimEnd();
                    }
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });
        }
        return svgaImageView;
    }

    private ViewGroup.LayoutParams getMatchLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    //====================== public ==================================
    /**
     * 隐藏
     */
    public void hide() {
        setVisibility(GONE);
        removeAllViews();
    }

    /**
     * Resource priority is the animation resource, then the goodsResource image, then the goodsIoc
     * icon, whose URL is still resolved even if it is empty.
     */
    public void showGoods(GoodsItemBean goodsBean, int repeat) {
        removeAllViews();
        if (goodsBean == null) {
            hide();
            return;
        }
        setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(goodsBean.goodsResourceAnimation)) {
            showGoodsAnim(goodsBean,repeat);
        } else if (!TextUtils.isEmpty(goodsBean.goodsResource)) {
            showImage(ConfigCache.resolveImageUrl(goodsBean.goodsResource));
        } else {
            showImage(ConfigCache.resolveImageUrl(goodsBean.goodsIoc));
        }
    }

    public void showGoodsById(int goodsId, int goodsType, int repeat) {
        // A type and id pair with no match gives null, which showGoods turns into hide().
        showGoods(GoodsManager.getInstance().getGoodsByTypeAndId(goodsType, goodsId),repeat);
    }

    public void showGoodsAnimById(int goodsId, int goodsType, int repeat) {
        showGoodsAnim(GoodsManager.getInstance().getGoodsByTypeAndId(goodsType, goodsId),repeat);
    }
    /**
     * 显示礼物动效资源
     *
     * @param repeat 重复次数
     */
    public void showGoodsAnim(GoodsItemBean goodsBean, int repeat) {
        removeAllViews();
        if (goodsBean == null) {
            hide();
            return;
        }
        if (TextUtils.isEmpty(goodsBean.goodsResourceAnimation)) {
            hide();
            return;
        }
        setVisibility(VISIBLE);
        // The extension test ignores case. Static images placed in the animation field are shown
        // as plain images.
        if (goodsBean.goodsResourceAnimation.toLowerCase().endsWith("png")
                || goodsBean.goodsResourceAnimation.toLowerCase().endsWith("jpg")
                || goodsBean.goodsResourceAnimation.toLowerCase().endsWith("gif")
                || goodsBean.goodsResourceAnimation.toLowerCase().endsWith("jpeg")) {
            showImage(ConfigCache.resolveImageUrl(goodsBean.goodsResourceAnimation));
        } else {
            File file;
            // 112: 契约类物品，资源取自契约信息
            if (goodsBean.goodsType == 112) {
                // The cast relies on createGiftInfo returning a ContractInfo for type 112, and the
                // apply resource name is used directly as the file name in the goods directory.
                String applyResource = ((ContractInfo) GiftPanelManager.getInstance().createGiftInfo(goodsBean, 0, 0, "")).getApplyResource();
                file = new File(StoragePaths.getGoodsDir(), applyResource);
            } else {
                // Other types look for a file named after the last segment of the animation URL.
                file = new File(StoragePaths.getGoodsDir() + "/" + UriUtils.getNameFromPath(goodsBean.goodsResourceAnimation));
            }
            // A local file with an extension other than svga, json or pag leaves the view visible
            // but empty.
            if (file.exists()) {
                if (file.getPath().toLowerCase().endsWith("svga")) {
                    showSvgaFile(file,repeat);
                } else if (file.getPath().toLowerCase().endsWith("json")) {
                    showLottieFile(file,repeat);
                } else if (file.getPath().toLowerCase().endsWith("pag")) {
                    showPagFile(file,repeat);
                }
            } else {
                // When the file is missing, the extension of the expected local path picks the
                // remote loader. Those loaders fetch goodsResourceAnimation, not the type-112
                // apply resource.
                if (file.getPath().toLowerCase().endsWith("svga")) {
                    showSvgaUrl(goodsBean,repeat);
                } else if (file.getPath().toLowerCase().endsWith("json")) {
                    showLottieUrl(goodsBean,repeat);
                } else if (file.getPath().toLowerCase().endsWith("pag")) {
                    showPagBean(goodsBean,repeat);
                }
            }
        }
    }

    public void clearAll() {
        removeAllViews();
    }

    /**
     * 显示图片
     */
    public void showImage(Object url) {
        // -1122 tells showImageWithPlaceholder to use R.mipmap.ic_default_main as the placeholder.
        showImageWithPlaceholder(url, -1122);
    }

    /**
     * 显示有默认逐渐的图片
     */
    public void showImageWithPlaceholder(Object imageResOrUrl,int placeholderRes){
        removeAllViews();
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(getMatchLayoutParams());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if(placeholderRes == -1122) {
            ImageUtils.loadObjectWith(imageView, imageResOrUrl, R.mipmap.ic_default_main);
        }else{
            ImageUtils.loadObjectWith(imageView, imageResOrUrl, placeholderRes);
        }
        addView(imageView);
    }

    /**
     * 播放本地 lottie 资源动效
     */
    public void showLottieFile(File file,int repeat) {
        removeAllViews();
        if (file == null || !file.exists()) {
            return;
        }
        LottieAnimationView lottieView = createLottieView(repeat);
        try {
            // If the file vanishes between the exists check and this open, the Lottie view is made
            // invisible but is still added below.
            FileInputStream in = new FileInputStream(file);
            lottieView.setVisibility(View.VISIBLE);
            lottieView.setAnimation(in, file.getPath());
            lottieView.playAnimation();
        } catch (FileNotFoundException e) {
            lottieView.setVisibility(View.INVISIBLE);
            lottieView.clearAnimation();
        }
        addView(lottieView);
    }

    /**
     * 播放线上 lottie 资源动效
     */
    public void showLottieUrl(GoodsItemBean goodsBean, int repeat) {
        removeAllViews();
        if (goodsBean == null) {
            return;
        }
        File file = new File(StoragePaths.getGoodsDir() + "/" + UriUtils.getNameFromPath(goodsBean.goodsResourceAnimation));
        if (!file.exists()) {
            String url = ConfigCache.resolveImageUrl(goodsBean.goodsResourceAnimation);
            // The download is saved under the same file name the exists check uses, so a later
            // call can find it and play it through showLottieFile. This call does not wait and
            // streams the animation from the URL instead.
            DownloadUtil.getInstance().downloadToDir(url, UriUtils.getNameFromPath(goodsBean.goodsResourceAnimation), new DownloadUtil.DownloadCallback() {
                @Override
                public void onSuccess(File file, String fileName) {

                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
            LottieAnimationView lottieView = createLottieView(repeat);
            lottieView.setVisibility(View.VISIBLE);
            lottieView.setAnimationFromUrl(url);
            lottieView.playAnimation();
            addView(lottieView);
        } else {
            showLottieFile(file, repeat);
        }
    }

    public void showPagBean(GoodsItemBean goodsBean, int repeat){
        removeAllViews();
        // No null check here, and createPagView has already attached the view before loading
        // starts.
        PAGView pagView = createPagView(repeat);
        PagPlayer.loadGoodsAnimation(pagView, goodsBean);
    }

    public void showPagFile(File file, int repeat){
        removeAllViews();
        if(file == null || !file.exists()){
            return;
        }
        PAGView pagView = createPagView(repeat);
        PagPlayer.playFile(pagView, file.getPath());
    }

    /**
     * 显示线上 svga 动效
     *
     */
    public void showSvgaUrl(GoodsItemBean goodsBean, int repeat) {
        removeAllViews();
        if (goodsBean == null) {
            return;
        }
        SVGAImageView svgaImageView = createSvgaView(repeat);
        // When loading cannot start, onAnimEnd fires at once so a waiting caller is not stuck, and
        // the view is never added.
        if (!SvgaUtils.loadGoodsAnim(svgaImageView, goodsBean)) {
            if (animListener != null) {
                animListener.onAnimEnd();
            }
            return;
        }
        addView(svgaImageView);
    }

    public void showPagUrl(String pagUrl, int repeat) {
        removeAllViews();
        // An empty URL leaves the view cleared but still in its current visibility.
        if (TextUtils.isEmpty(pagUrl)){
            return;
        }

        PAGView pagView = createPagView(repeat);
        PagPlayer.loadAsset(pagView,pagUrl);
    }

    /**
     * 显示本地 svga 动效
     *
     */
    public void showSvgaFile(File file, int repeat) {
        removeAllViews();
        if (file == null || !file.exists()) {
            return;
        }
        SVGAImageView svgaImageView = createSvgaView(repeat);
        SvgaUtils.loadFile(svgaImageView, file);
        addView(svgaImageView);
    }

    public void setAnimPlayListener(AnimPlayListener animPlayListener) {
        this.animListener = animPlayListener;
    }

    public interface AnimPlayListener {

        void onAnimStart();

        void onAnimEnd();
    }
}
