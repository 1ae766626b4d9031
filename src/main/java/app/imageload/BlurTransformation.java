/*
 * Downsamples a bitmap by an integer sampling factor and blurs it with a set radius, for use as a
 * transform in the image-loading pipeline. Every constructor funnels into the four-argument one
 * and takes the pool from RequestManager when none is given. The disk cache key, equals and
 * hashCode depend only on radius and sampling.
 */
package app.imageload;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import app.request.RequestManager;

import app.pool.BitmapReusePool;

import app.transform.BitmapTransform;

import app.blur.RenderScriptBlur;
import app.blur.SoftwareBlur;

public class BlurTransformation extends BitmapTransform {

    private static String CHARSET_NAME = "UTF-8";
    private static final String ID = "com.example.glidetest.MyBlurTransformation";
    private static Charset CHARSET = Charset.forName(CHARSET_NAME);
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private static int DEFAULT_RADIUS = 25;
    private static int DEFAULT_SAMPLING = 1;

    private Context context;
    private int radius;
    private int sampling;
    private BitmapReusePool bitmapPool;

    public BlurTransformation(Context context) {
        this(context, RequestManager.get(context).getBitmapPool(), DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends radius, then sampling, as two big-endian ints, eight bytes in all. Radius 25
        // with sampling 1 adds 00 00 00 19 00 00 00 01, so each distinct pair yields a distinct
        // key.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampling).array());
    }

    @Override
    public Bitmap transform(@NonNull BitmapReusePool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {

        // Integer division by sampling, which must be at least 1. A 1000x750 source at sampling 4
        // gives a 250x187 target.
        int width = toTransform.getWidth() / sampling;
        int height = toTransform.getHeight() / sampling;

        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source, drawn at 0,0, fill the
        // smaller bitmap. The filter flag smooths that downscale.
        canvas.scale(1/(float)sampling, 1/(float)sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // RenderScript is tried only from API 18 up. If it throws RSRuntimeException, the software
        // blur runs on the same downsampled bitmap instead. Either way the result keeps the
        // downsampled size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                bitmap = RenderScriptBlur.blur(context, bitmap, radius);
            } catch (RSRuntimeException e) {
                bitmap = SoftwareBlur.blur(bitmap, radius, true);
            }
        } else {
            bitmap = SoftwareBlur.blur(bitmap, radius, true);
        }

        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * -1817574035 + radius) + sampling;
    }

    public BlurTransformation(Context context, BitmapReusePool bitmapPool) {
        this(context, bitmapPool, DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapReusePool bitmapPool, int radius) {
        this(context, bitmapPool, radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, RequestManager.get(context).getBitmapPool(), radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, RequestManager.get(context).getBitmapPool(), radius, sampling);
    }

    public BlurTransformation(Context context, BitmapReusePool bitmapPool, int radius, int sampling) {
        // Keeps the application context so the transform holds no reference to a shorter-lived
        // context such as an activity.
        this.context = context.getApplicationContext();
        this.bitmapPool = bitmapPool;
        this.radius = radius;
        this.sampling = sampling;
    }
}
