/*
 * Static helpers that each build one Glide request for a model object and start it, either into an
 * ImageView or, for bitmap callbacks, through submit with results reported only to a listener.
 * Several share the option set from buildOptions: placeholder, error and fallback images, full
 * disk caching and a scale transform. Transform chains passed together run in the order given, so
 * crops come before rounding or blurring. The GIF and bitmap callback variants adapt Glide's
 * RequestListener to the two small listener interfaces at the end, returning false so Glide still
 * delivers the result or error image to its target.
 */
package app.imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import app.util3.Logger;

import jp.wasabeef.glide.transformations.BitmapTransformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Static entry points that build image requests through Glide; each call
 * starts a load and returns before the image arrives.
 */
public class ImageLoader3 {

    public static final String LOG_TAG_PREFIX = "ImageLoad_";

    /**
     * Load an image with custom transformation and disk strategy.
     */
    public static void loadWithTransform(Context context, ImageView target, Object url, int edgeRadius,
                                         RoundedCornersTransformation.CornerType diskStrategy, int placeholderRes) {
        // diskStrategy is passed as the corner type and edgeRadius as the corner radius, with zero
        // margin.
        Glide.with(context)
                .load(url)
                .apply(defaultOptions(placeholderRes))
                .transform(new RoundedCornersTransformation(edgeRadius, 0, diskStrategy))
                .into(target);
    }

    /**
     * Load an image and apply a blur of radius 25 with 8x downsampling.
     */
    public static void loadBlurred(Context context, ImageView target, Object url, int placeholderRes) {
        // Defaults to blur radius 25 and sampling factor 8, as passed on to the blur transform.
        loadBlurredWithSampling(context, target, url, placeholderRes, 25, 8);
    }

    /**
     * Load an image and apply blur with custom radius and sampling factor.
     */
    public static void loadBlurredWithSampling(Context context, ImageView target, Object url,
                                               int placeholderRes, int blurRadius, int sampling) {
        CenterCrop animationOptions = new CenterCrop();

        // The single-type import of the wasabeef BlurTransformation takes precedence over the
        // same-package class, so that library's transform is used here. The chain runs center crop
        // first, then blur, and the same resource serves as both placeholder and error image.
        Glide.with(context)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .transform(animationOptions, new BlurTransformation(blurRadius, sampling))
                .into(target);
    }

    /**
     * Load a gif with fit-center scaling.
     */
    public static void loadWithTransition(Context context, ImageView target, Object url, int placeholderRes) {
        // defaultOptions supplies the placeholder, error, fallback, full disk caching and its
        // center crop, and fitCenter is set after it. ALL caches both the source data and the
        // decoded result.
        Glide.with(context)
                .asGif()
                .load(url)
                .apply(defaultOptions(placeholderRes))
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }

    /**
     * Load a gif to ImageView with callback.
     */
    public static void displayGif(Context context, ImageView target, Object url, GifLoadListener listener) {
        Logger.log("RoomMicsSlice___", "displayGif()");

        // On error the request shows the default mipmap. The listener is consulted before the
        // target is updated.
        Glide.with(context)
                .asGif()
                .load(url)
                .error(com.brarito.echat.R.mipmap.ic_default_main)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                          DataSource dataSource, boolean isFirstResource) {
                        // The loop count is set to one only when a listener exists, so without one
                        // the GIF keeps its own looping. Returning false in both callbacks leaves
                        // Glide to show the result or the error image in the view.
                        if (listener != null) {
                            resource.setLoopCount(1);
                            listener.onResourceReady(resource);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                        return false;
                    }
                })
                .into(target);
    }

    /**
     * Load an image and receive the Drawable via listener.
     */
    public static void loadDrawable(Context context, ImageView target, Object url,
                                    int placeholderRes, RequestListener<Drawable> listener) {
        // The caller's listener sees success or failure first, and its return value decides
        // whether Glide still updates the view.
        Glide.with(context)
                .load(url)
                .placeholder(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(listener)
                .error(placeholderRes)
                .into(target);
    }

    /**
     * Load an image with placeholder and error image.
     */
    public static void loadPlaceholder(Context context, ImageView target, Object url, int placeholderRes) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(placeholderRes)
                .into(target);
    }

    /**
     * Load an image with rounded corners using direct Glide call.
     */
    public static void loadRoundedCorners(Context context, ImageView target, Object url, int radius, int placeholderRes) {
        // bitmapTransform builds options holding only RoundedCorners, with the radius in pixels.
        // No disk strategy is set, so Glide's default caching applies.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(radius))
                .placeholder(placeholderRes);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(target);
    }

    /**
     * Load an image with a crop and an ImageLoadConfig transformation.
     */
    public static void loadTransformed(Context context, ImageView target, Object url,
                                       int glideTransformation) {
        // glideTransformation is used as the corner radius for all four corners, applied after the
        // center crop. No placeholder or error image is set.
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(),
                          new RoundedCornersTransformation(glideTransformation, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(target);
    }

    /**
     * Load an image as a Bitmap.
     */
    public static void loadAsBitmap(Context context, ImageView target, Object url, int placeholderRes) {
        // asBitmap decodes to a Bitmap even for animated sources, so a GIF shows only its first
        // frame.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .placeholder(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(placeholderRes)
                .into(target);
    }

    /**
     * Load a Bitmap via callback listener.
     */
    public static void loadBitmapCallback(Context context, Object url, BitmapLoadListener listener) {
        // No view is involved: submit starts the load at the source's original size and the
        // returned future is discarded, so the listener is the only way results reach the caller.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                          DataSource dataSource, boolean isFirstResource) {
                        // A null bitmap is dropped silently.
                        if (resource != null && listener != null) {
                            listener.onResourceReady(resource);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                           Target<Bitmap> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                        return false;
                    }
                })
                .submit();
    }

    // --- Private helpers ---

    private static RequestOptions defaultOptions(int placeholderRes) {
        // Always passes CENTER_CROP, so callers of defaultOptions get a center crop.
        return buildOptions(placeholderRes, ImageView.ScaleType.CENTER_CROP);
    }

    private static DrawableTransitionOptions newRequestOptions() {
        return new DrawableTransitionOptions().crossFade();
    }

    private static RequestOptions buildOptions(int placeholderRes, ImageView.ScaleType scaleType) {
        // One resource covers loading, failure and a null model (fallback).
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .fallback(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // CENTER_INSIDE, CENTER_CROP and FIT_CENTER map to Glide's transforms of the same name.
        // Any other scale type falls back to center crop.
        if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            options.centerInside();
        } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            options.centerCrop();
        } else if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            options.fitCenter();
        } else {
            options.centerCrop();
        }
        return options;
    }

    public static void loadGrayscale(Context context, ImageView imageView, String imageUrl, int placeholderResourceId) {
        RequestOptions options = new RequestOptions()
                .error(placeholderResourceId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderResourceId)
                .transform(new BitmapTransformation() {

            @Override
            public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool,
                    @NonNull Bitmap toTransform, int outWidth, int outHeight) {

                // Draws the source at full size into a new ARGB_4444 bitmap through a color matrix
                // with saturation zero, which leaves only luminance. The pool argument is not
                // used.
                Bitmap grayBitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(grayBitmap);
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0f);
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                paint.setColorFilter(colorFilter);
                canvas.drawBitmap(toTransform, 0, 0, paint);

                // extractThumbnail scales and center-crops the gray bitmap to exactly outWidth by
                // outHeight. A 400x300 image with a 100x100 target is scaled to 133x100 and then
                // cropped at the middle.
                return ThumbnailUtils.extractThumbnail(grayBitmap, outWidth, outHeight);
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                // A fixed string, so every grayscale load contributes the same key part and shares
                // cached results with other calls that have the same model and size.
                messageDigest.update("app.imageload.ImageLoader3.grayscale".getBytes(StandardCharsets.UTF_8));
            }

            @Override
            public boolean equals(Object o) {
                return false;
            }

            @Override
            public int hashCode() {
                return 0;
            }
        });

        // 加载图片
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * Receives the decoded GIF, already set to play once, or a failure signal that carries no
     * exception.
     */
    public interface GifLoadListener {
        void onResourceReady(GifDrawable resource);
        void onLoadFailed();
    }

    /**
     * onResourceReady is only called with a non-null bitmap, and failures carry no cause.
     */
    public interface BitmapLoadListener {
        void onResourceReady(Bitmap bitmap);
        void onLoadFailed();
    }
}
