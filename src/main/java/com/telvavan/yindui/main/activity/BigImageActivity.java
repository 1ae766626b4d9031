/*
 * Full-screen image viewer that grows an image out of the on-screen rectangle of the view that
 * opened it and shrinks it back on exit. The static start methods put that view's visible
 * rectangle into the intent, with either a URL resolved through ConfigCache or a drawable
 * resource. initPage prefers the URL, falls back to the resource, and finishes when neither is
 * set. loadImage places the loading frame over the start rectangle. Once the drawable is ready, it
 * stores an adjusted rectangle and a matrix in fields and animates from them to the full view.
 * finish plays that animation in reverse while fading the background out, and only then closes the
 * activity.
 */
package com.telvavan.yindui.main.activity;

import androidx.annotation.Nullable;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.common.views.BigImageView;

import java.util.ArrayList;
import java.util.List;

import app.imageload.ImageLoader3;

import app.ui.dialog.ListDialog;

import app.ui.binding.ActivityPicViewBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.CropHelper;
import app.util3.DownloadUtil;
import app.util3.ScreenUtils;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

public class BigImageActivity extends BaseActivity<ActivityPicViewBinding> {

    /**
     * Holds the URL across the dialog and permission callbacks until onGranted saves it.
     */
    private String pendingSaveUrl;

    @Override
    public ActivityPicViewBinding createViewDelegate() {
        return ActivityPicViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    /**
     * Intent keys written by the start methods and read back by initPage and loadImage.
     */
    private static final String RECT_EXTRA_KEY = "DATA_RECT";
    private static final String IMAGE_URL_EXTRA_KEY = "DATA_IMAGE_URL";
    private static final String IMAGE_RESOURCE_EXTRA_KEY = "DATA_IMAGE_RESOURCE";
    /**
     * Used for every fade, rectangle and matrix animation, on entry and on exit.
     */
    private static final long ANIMATION_DURATION = 300L;

    /**
     * Holds whichever fade ran last; finish checks it and ignores calls while that fade is still
     * running.
     */
    private ObjectAnimator alphaAnimator;
    /**
     * Thumbnail rectangle after the aspect adjustment in onResourceReady; finish animates back to
     * it.
     */
    private RectF rect;
    /**
     * Built in onResourceReady from the two crop rectangles and reused by finish for the reverse
     * animation.
     */
    private Matrix matrix;

    private String imageUrl;
    private int imageResource;

    public static void startWithResource(Context context, View view, int resource) {
        Intent intent = new Intent(context, BigImageActivity.class);
        Rect rect = new Rect();
        // getGlobalVisibleRect fills in only the part of the view visible on screen, in root-view
        // coordinates, so a partly hidden thumbnail gives a smaller start rectangle.
        view.getGlobalVisibleRect(rect);

        intent.putExtra(RECT_EXTRA_KEY, rect);
        intent.putExtra(IMAGE_RESOURCE_EXTRA_KEY, resource);
        context.startActivity(intent);
    }

    public static void startWithUrl(Context context, View view, String url) {
        Intent intent = new Intent(context, BigImageActivity.class);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);

        intent.putExtra(RECT_EXTRA_KEY, rect);
        // The URL is resolved before it goes into the intent, so imageUrl and the save dialog get
        // the resolved form.
        intent.putExtra(IMAGE_URL_EXTRA_KEY, ConfigCache.resolveImageUrl(url));
        context.startActivity(intent);
    }

    @Override
    public void finish() {

        // A running fade makes this call do nothing, whether it is the entry fade-in or an earlier
        // exit. Taps during the 300 ms entry are therefore ignored, and a second tap does not
        // restart the exit.
        if (alphaAnimator != null && alphaAnimator.isRunning()) {
            return;
        }
        // Starts from the background's current alpha, so an exit fades from wherever the entry
        // left it.
        alphaAnimator = ObjectAnimator.ofFloat(viewDelegate.background, "alpha", viewDelegate.background.getAlpha(), 0);
        alphaAnimator.setDuration(ANIMATION_DURATION);
        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The real finish runs only after the fade ends; passing 0, 0 to
                // overridePendingTransition stops a window animation from playing on top of the
                // custom one.
                BigImageActivity.super.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        alphaAnimator.start();

        // Both calls target the values saved in onResourceReady, reversing the entry animation
        // over the same duration.
        viewDelegate.ivOnePic.animateRect(rect, ANIMATION_DURATION);
        viewDelegate.ivOnePic.animateMatrix(matrix, ANIMATION_DURATION);
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        imageUrl = getIntent().getStringExtra(IMAGE_URL_EXTRA_KEY);
        imageResource = getIntent().getIntExtra(IMAGE_RESOURCE_EXTRA_KEY, 0);

        // An empty URL counts as absent; a resource of 0 counts as absent too, because 0 is the
        // default returned when the extra is missing.
        if (!TextUtils.isEmpty(imageUrl)) {
            loadImage(imageUrl);
        } else if (imageResource != 0) {
            loadImage(imageResource);
        } else {
            finish();
        }
    }

    private void loadImage(Object resource) {
        // The start rectangle is read from the intent on each call, so the retry after a failed
        // load starts again from the unadjusted thumbnail bounds.
        Rect startRect = getIntent().getParcelableExtra(RECT_EXTRA_KEY);

        //设置加载时窗口的大小
        ViewGroup.LayoutParams layoutParams = viewDelegate.flLoading.getLayoutParams();
        // Math.abs keeps the size positive whichever way round the edges are ordered.
        layoutParams.width = Math.abs(startRect.right - startRect.left);
        layoutParams.height = Math.abs(startRect.bottom - startRect.top);
        viewDelegate.flLoading.setLayoutParams(layoutParams);

        //设置加载时窗口的位置
        viewDelegate.flLoading.setX(startRect.left);
        viewDelegate.flLoading.setY(startRect.top);

        ImageLoader3.loadDrawable(this, viewDelegate.ivOnePic, resource, 0, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The retry with the default image is posted to run later on the view's thread
                // instead of running inside Glide's failure callback; returning false leaves
                // Glide's own failure handling in place.
                viewDelegate.flLoading.post(new Runnable() {
                    @Override
                    public void run() {
                        loadImage(R.mipmap.ic_default_main);
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                // Both ratios are height over width; when they are equal, neither branch below
                // runs and the start rectangle stays as it is.
                float imageWidth = resource.getIntrinsicWidth();
                float imageHeight = resource.getIntrinsicHeight();
                float aspectRatioImage = imageHeight / imageWidth;

                float displayHeight = ScreenUtils.getScreenHeight();
                float screenWidth = ScreenUtils.getScreenWidth();
                float aspectRatioWindow = displayHeight / screenWidth;
                // The image is relatively taller than the screen, so at full screen it fills the
                // height and leaves side margins, and diffY is half of that margin. Example:
                // screen 1080x1920, image 500x1000 and a thumbnail 200 high give a shown width of
                // 960, a half margin of 60 and a scaled margin of 60*200/1920 = 6.25.
                if (aspectRatioImage > aspectRatioWindow) // 需要进行裁剪高度
                {
                    //根据图片缩放比例得出原来startRect的四边会被裁剪掉多少,缩放比例
                    float diffY = (screenWidth - displayHeight / imageHeight * imageWidth) / 2;
                    // Scales the margin from screen size down to thumbnail size using thumbnail
                    // height over screen height.
                    diffY *= Math.abs(startRect.bottom - startRect.top) / displayHeight;
                    // The int cast truncates, so with positive coordinates the left edge can move
                    // out one pixel more than the right edge.
                    startRect.left = (int) (startRect.left - diffY);
                    startRect.right = (int) (startRect.right + diffY);
                } else if (aspectRatioImage < aspectRatioWindow) // 需要进行裁剪宽度
                {
                    //根据图片缩放比例得出原来startRect的四边会被裁剪掉多少,缩放比例
                    float diffX = (displayHeight - aspectRatioImage * screenWidth) / 2;
                    // The image is relatively wider than the screen, so it fills the width and
                    // leaves margins above and below, and diffX is half of that margin scaled by
                    // thumbnail width over screen width. Example: screen 1080x1920, image 1000x500
                    // and a thumbnail 300 wide give a shown height of 540, a half margin of 690
                    // and a scaled margin of about 191.7.
                    diffX *= Math.abs(startRect.right - startRect.left) / screenWidth;
                    startRect.top = (int) (startRect.top - diffX);
                    startRect.bottom = (int) (startRect.bottom + diffX);
                }

                //动画从原来的startRect扩大到目标Rect位置。
                rect = new RectF(startRect);

                //初始化的时候是全透明，然后逐渐递增到全不透明
                alphaAnimator = ObjectAnimator.ofFloat(viewDelegate.background, "alpha", 0, 1);
                // Reassigning alphaAnimator means the running check in finish also covers this
                // fade-in.
                alphaAnimator.setDuration(ANIMATION_DURATION);
                alphaAnimator.start();

                //开始执行动画变换到全屏大小
                RectF visibleRectF = new RectF(0, 0, viewDelegate.ivOnePic.getWidth(), viewDelegate.ivOnePic.getHeight());
                // The zero-duration call places the image at the thumbnail rectangle before the
                // timed call grows it to the view's current full bounds.
                viewDelegate.ivOnePic.animateRect(rect, 0);
                viewDelegate.ivOnePic.animateRect(visibleRectF, ANIMATION_DURATION);

                RectF initialCropRectF = new RectF();
                // One crop rectangle is computed for the thumbnail and one for the full view;
                // setRectMatrix takes the full-view one first and the thumbnail one second, and
                // fills matrix.
                BigImageView.MatrixUtils.calcCropRect(new RectF(startRect), 1, 1, ImageView.ScaleType.CENTER_CROP, initialCropRectF);

                RectF destinationCropRectF = new RectF();
                BigImageView.MatrixUtils.calcCropRect(new RectF(0, 0, viewDelegate.ivOnePic.getWidth(), viewDelegate.ivOnePic.getHeight()), 1, 1, ImageView.ScaleType.CENTER_CROP, destinationCropRectF);

                matrix = new Matrix();
                BigImageView.MatrixUtils.setRectMatrix(destinationCropRectF, initialCropRectF, matrix);

                // As with the rectangle, the matrix is set at once and then animated toward the
                // identity matrix; finish later animates back to it.
                viewDelegate.ivOnePic.animateMatrix(matrix, 0L);
                viewDelegate.ivOnePic.animateMatrix(new Matrix(), ANIMATION_DURATION);

                // The loading frame is hidden only once a drawable is ready, including the default
                // image after a failure.
                viewDelegate.flLoading.setVisibility(View.GONE);
                return false;
            }
        });

        //点击则为返回
        ClickUtils.clicks(viewDelegate.ivOnePic, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Goes through the overridden finish, so a tap plays the exit animation.
                finish();
            }
        });

        viewDelegate.ivOnePic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSaveDialog(imageUrl);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    private void showSaveDialog(String url) {
        pendingSaveUrl = url;

        List<ListDialog.ListItem> listItems = new ArrayList<>();
        // The dialog has a single Save entry, so onItemSelected starts the save path without
        // checking which item was picked.
        listItems.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.save), 111));
        new ListDialog(BigImageActivity.this, AppUtils.getStringById(R.string.cancel), listItems, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {

                // The save happens only in onGranted, once the WRITE_EXTERNAL_STORAGE request set
                // here is granted. onFailure does nothing.
                CropHelper.CropBuilder.forActivity(BigImageActivity.this)
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build()
                        .startCrop(new CropHelper.CropCallbackAdapter() {
                            @Override
                            public void onGranted() {
                                DownloadUtil.getInstance().saveImage(BigImageActivity.this, pendingSaveUrl);
                            }

                            @Override
                            public void onFailure(Throwable cause) {
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        }).show();

    }
}
