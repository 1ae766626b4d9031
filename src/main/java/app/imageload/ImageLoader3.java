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

import java.security.MessageDigest;

import app.source.LoadSource;

import app.request.RequestManager;

import app.gif.AnimatedGif;

import app.transform.CornerRounding;
import app.transform.CropTransform;

import app.options.LoadListener;
import app.options.LoadOptions;

import app.util3.Logger;

import app.effect.ContextBitmapTransform;

import app.cache.CacheStrategy;

import app.target.LoadTarget;

import app.transition.TransitionSettings;

import app.pool.BitmapReusePool;

/**
 * Static entry points that build image requests through ImageLoader2 or RequestManager; each call
 * starts a load and returns before the image arrives.
 */
public class ImageLoader3 {

    public static final String LOG_TAG_PREFIX = "ImageLoad_";

    /**
     * Load an image with custom transformation and disk strategy.
     */
    public static void loadWithTransform(Context context, ImageView target, Object url, int edgeRadius,
                                         ImageLoadConfig.DiskStrategy diskStrategy, int placeholderRes) {
        ImageLoader2.withApplicationContext(context)
                .load(url)
                .apply(defaultOptions(placeholderRes))
                .transform(new ImageLoadConfig(edgeRadius, 0, diskStrategy))
                .into(target);
    }

    /**
     * Load an image and apply a blur of radius 25 with 8x downsampling.
     */
    public static void loadBlurred(Context context, ImageView target, Object url, int placeholderRes) {
        // Radius 25 with sampling 8, so an 800x600 source is blurred at 100x75 before display.
        loadBlurredWithSampling(context, target, url, placeholderRes, 25, 8);
    }

    /**
     * Load an image and apply blur with custom radius and sampling factor.
     */
    public static void loadBlurredWithSampling(Context context, ImageView target, Object url,
                                               int placeholderRes, int blurRadius, int sampling) {
        // The crop is listed before the blur, so the blur works on the already cropped pixels.
        CropTransform animationOptions = new CropTransform();

        ImageLoader2.withApplicationContext(context)
                .load(url)
                .multiTransform(animationOptions, new BlurTransformation(context, blurRadius, sampling))
                .into(target);
    }

    /**
     * Load a gif with fit-center scaling.
     */
    public static void loadWithTransition(Context context, ImageView target, Object url, int placeholderRes) {
        ImageLoader2.withApplicationContext(context)
                .asGif()
                .load(url)
                .apply(defaultOptions(placeholderRes))
                .fitCenter()
                .diskCacheStrategy(CacheStrategy.ALL)
                .into(target);
    }

    /**
     * Load a gif to ImageView with callback.
     */
    public static void displayGif2(Context context, ImageView target, Object url, GifLoadListener listener) {
        Logger.log("RoomMicsSlice___", "displayGif()");

        ImageLoader2.withApplicationContext(context)
                .asGif()
                .load(url)
                .error(com.brarito.echat.R.mipmap.ic_default_main)
                .diskCacheStrategy(CacheStrategy.ALL)
                .listener(new LoadListener<AnimatedGif>() {
                    @Override
                    public boolean onResourceReady(AnimatedGif resource, Object model, LoadTarget<AnimatedGif> target,
                                          LoadSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            // The loop count is forced to 1 only when a listener is given; without
                            // one it is left unchanged.
                            resource.setLoopCount(1);
                            listener.onResourceReady(resource);
                        }
                        // Returning false lets the loader go on to put the gif into the target as
                        // usual.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, LoadTarget<AnimatedGif> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                        // Returning false lets the loader still show the error image on the
                        // target.
                        return false;
                    }
                })
                .into(target);
    }

    /**
     * Load an image and receive the Drawable via listener.
     */
    public static void loadDrawable(Context context, ImageView target, Object url,
                                    int placeholderRes, LoadListener<Drawable> listener) {
        // The same resource serves as placeholder and error image, so a failed load keeps showing
        // the placeholder.
        ImageLoader2.withApplicationContext(context)
                .load(url)
                .placeholder(placeholderRes)
                .diskCacheStrategy(CacheStrategy.ALL)
                .listener(listener)
                .error(placeholderRes)
                .into(target);
    }

    /**
     * Load an image with placeholder and error image.
     */
    public static void loadPlaceholder(Context context, ImageView target, Object url, int placeholderRes) {
        ImageLoader2.withApplicationContext(context)
                .load(url)
                .placeholder(placeholderRes)
                .diskCacheStrategy(CacheStrategy.ALL)
                .error(placeholderRes)
                .into(target);
    }

    /**
     * Load an image with rounded corners using direct RequestManager call.
     */
    public static void loadRoundedCorners(Context context, ImageView target, Object url, int radius, int placeholderRes) {
        LoadOptions options = LoadOptions
                .bitmapTransform(new CornerRounding(radius))
                .placeholder(placeholderRes);

        RequestManager.with(context)
                .load(url)
                .apply(options)
                .into(target);
    }

    /**
     * Load an image with a crop and an ImageLoadConfig transformation.
     */
    public static void loadTransformed(Context context, ImageView target, Object url,
                                       int glideTransformation) {
        // glideTransformation goes into the same ImageLoadConfig slot that loadWithTransform fills
        // with edgeRadius.
        ImageLoader2.withApplicationContext(context)
                .load(url)
                .transforms(new CropTransform(),
                          new ImageLoadConfig(glideTransformation, 0, ImageLoadConfig.DiskStrategy.ALL))
                .into(target);
    }

    /**
     * Load an image as a Bitmap.
     */
    public static void loadAsBitmap(Context context, ImageView target, Object url, int placeholderRes) {
        ImageLoader2.withApplicationContext(context)
                .asBitmap()
                .load(url)
                .placeholder(placeholderRes)
                .diskCacheStrategy(CacheStrategy.ALL)
                .error(placeholderRes)
                .into(target);
    }

    /**
     * Load a Bitmap via callback listener.
     */
    public static void loadBitmapCallback(Context context, Object url, BitmapLoadListener listener) {
        // No view is bound; submit() starts the load and the bitmap reaches the caller only
        // through the listener.
        ImageLoader2.withApplicationContext(context)
                .asBitmap()
                .load(url)
                .listener(new LoadListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, LoadTarget<Bitmap> target,
                                          LoadSource dataSource, boolean isFirstResource) {
                        // A null bitmap is dropped silently, and failures are not passed to the
                        // listener here.
                        if (resource != null && listener != null) {
                            listener.onResourceReady(resource);
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                           LoadTarget<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .submit();
    }

    // --- Private helpers ---

    private static LoadOptions defaultOptions(int placeholderRes) {
        // The default scale type is centre crop.
        return buildOptions(placeholderRes, ImageView.ScaleType.CENTER_CROP);
    }

    private static TransitionSettings newRequestOptions() {
        return new TransitionSettings().crossFade();
    }

    private static LoadOptions buildOptions(int placeholderRes, ImageView.ScaleType scaleType) {
        // Placeholder, error and fallback share one resource, so every non-success state shows the
        // same image.
        LoadOptions options = new LoadOptions()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .fallback(placeholderRes)
                .diskCacheStrategy(CacheStrategy.ALL);

        // Any scale type other than these three ends up as centre crop.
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

    /**
     * Loads the url and converts it to greyscale before it is shown.
     */
    public static void loadGrayscale(Context context, ImageView imageView, String imageUrl, int placeholderResourceId) {
        LoadOptions options = new LoadOptions()
                .error(placeholderResourceId)
                .diskCacheStrategy(CacheStrategy.ALL)
                .placeholder(placeholderResourceId)
                .transform(new ContextBitmapTransform() {

            @Override
            public Bitmap transform(@NonNull Context context, @NonNull BitmapReusePool pool,
                    @NonNull Bitmap toTransform, int outWidth, int outHeight) {

                // A new bitmap the size of the source is created each time; the pool argument is
                // not used.
                Bitmap grayBitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_4444);
                Canvas canvas = new Canvas(grayBitmap);
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                // Saturation 0 turns every pixel grey while keeping its alpha.
                colorMatrix.setSaturation(0f);
                ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
                paint.setColorFilter(colorFilter);
                canvas.drawBitmap(toTransform, 0, 0, paint);

                // Scales and centre-crops the grey bitmap to outWidth x outHeight.
                return ThumbnailUtils.extractThumbnail(grayBitmap, outWidth, outHeight);
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}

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
        ImageLoader2.withApplicationContext(context)
                .loadUrl(imageUrl)
                .apply(options)
                .into(imageView);
    }

    public interface GifLoadListener {
        void onResourceReady(AnimatedGif resource);
        void onLoadFailed();
    }

    public interface BitmapLoadListener {
        void onResourceReady(Bitmap bitmap);
        void onLoadFailed();
    }
}
