/*
 * Static helpers that fill ImageViews and process bitmaps. Most load methods only pick a context,
 * a placeholder or a rewritten URL and pass the rest to ImageLoader3 or Glide. The overloads
 * without a Context use App.appContext, so that field must be set before they run. The remaining
 * methods work on bitmaps directly: grayscale through a color matrix, RenderScript blur, a
 * nine-patch chunk, stepwise JPEG compression and EXIF-aware sampled decoding. The cache methods
 * measure the folder that holds Glide's photo cache.
 */
package app.util3;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.widget.ImageView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.application.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import app.imageload.ImageLoader3;

import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import io.reactivex.functions.Consumer;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ImageUtils {
    /**
     * Same mipmap that most methods here use as their default placeholder.
     */
    public static final int placeholderRes = R.mipmap.ic_default_main;

    /**
     * Goes to Glide directly rather than through ImageLoader3. The default mipmap is shown both
     * while loading and after a failure, and CircleCrop crops the result to a circle.
     */
    public static void loadCircle(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_default_main)
                .error(R.mipmap.ic_default_main)
                .transform(new CircleCrop())
                .into(imageView);
    }

    public static void loadObject(Context context, ImageView imageView, Object object, int loadingDrawabkeId) {
        ImageLoader3.loadPlaceholder(context, imageView, object, loadingDrawabkeId);
    }

    public static void loadObjectWithPlaceholder(Context context, ImageView imageView, Object object) {
        ImageLoader3.loadPlaceholder(context, imageView, object, R.mipmap.ic_default_main);
    }

    public static void loadUrlInContext(Context mContext, ImageView imageView, String url, int loadingDrawableId) {
        ImageLoader3.loadPlaceholder(mContext, imageView, url, loadingDrawableId);
    }

    public static void loadFileDefault(ImageView imageView, File file) {
        ImageLoader3.loadPlaceholder(appContext(), imageView, file, 0);
    }

    public static void loadObjectWith(ImageView imageView, Object object, int loadingDrawableResId) {
        ImageLoader3.loadPlaceholder(appContext(), imageView, object, loadingDrawableResId);
    }

    public static void loadObjectDefault(ImageView imageView, Object object) {
        ImageLoader3.loadPlaceholder(appContext(), imageView, object, R.mipmap.ic_default_main);
    }

    public static void loadUrlWith(ImageView imageView, String url, int loadingDrawableResId) {
        ImageLoader3.loadPlaceholder(appContext(), imageView, url, loadingDrawableResId);
    }

    public static void loadObjectCrossFade(ImageView imageView, Object object, int loadingDrawableResId) {
        ImageLoader3.loadAsBitmap(appContext(), imageView, object, loadingDrawableResId);
    }

    public static void loadUrlWithSize(ImageView imageView, String url, int width, int height) {
        // Only the view is checked; a null url is still handed to the loader.
        if (imageView == null) {
            return;
        }
        ImageLoader3.loadRoundedCorners(appContext(), imageView, url, width, height);
    }

    public static void loadThumbnail(ImageView imageView, String url, int placedholder, int thumBailSize) {
        // The thumbnail is a different URL derived from the size, e.g. "img/a.jpg" with size 200
        // becomes "img/a_200x200.jpg".
        String newUrl = addSizeToFileName(url, thumBailSize, thumBailSize);
        ImageLoader3.loadPlaceholder(appContext(), imageView, newUrl, placedholder);
    }

    public static void loadUrlWithStrategy(ImageView imageView, String url, int placeholder) {
        ImageLoader3.loadGrayscale(appContext(), imageView, url, placeholder);
    }

    public static void loadObjectInContext(Context mContext, ImageView view, Object obj, int placeholderId) {
        ImageLoader3.loadAsBitmap(mContext, view, obj, placeholderId);
    }

    public static void loadResourceRounded(ImageView imageView, int resourceId, int placeholderId, int radius) {
        if (imageView == null) {
            return;
        }
        ImageLoader3.loadWithTransform(appContext(), imageView, resourceId, placeholderId, RoundedCornersTransformation.CornerType.ALL, radius);
    }

    public static void loadResourceFit(ImageView imageView, int resourceId, int placeholderId) {
        if (imageView == null) {
            return;
        }
        ImageLoader3.loadTransformed(appContext(), imageView, resourceId, placeholderId);
    }

    public static void loadBitmap(ImageView imageView, Bitmap bitmap, int placeholderId) {
        if (imageView == null) {
            return;
        }
        ImageLoader3.loadTransformed(appContext(), imageView, bitmap, placeholderId);
    }

    public static void loadUrlDefault(ImageView imageView, String url, int placeholderId) {
        if (imageView == null) {
            return;
        }
        loadUrlRounded(imageView, url, placeholderId, R.mipmap.ic_default_main);
    }

    public static void loadFileWithSize(ImageView imageView, File file, int placeholderId, int radius) {
        // Only the file is checked for null here, not the view.
        if (file == null) {
            return;
        }
        ImageLoader3.loadWithTransform(appContext(), imageView, file, placeholderId, RoundedCornersTransformation.CornerType.ALL, radius);
    }

    public static void loadUrlRounded(ImageView imageView, String url, int placeholderId, int radius) {
        if (imageView == null) {
            return;
        }
        ImageLoader3.loadWithTransform(appContext(), imageView, url, placeholderId, RoundedCornersTransformation.CornerType.ALL, radius);
    }

    public static void loadThumbnailRounded(ImageView imageView, String url, int placeholderId, int radius, int thumbnailSize) {
        String newUrl = addSizeToFileName(url, thumbnailSize, thumbnailSize);
        ImageLoader3.loadWithTransform(appContext(), imageView, newUrl, placeholderId, RoundedCornersTransformation.CornerType.ALL, radius);
    }

    public static void loadUrlWithCachePolicy(ImageView imageView, String url, int placeholderId, RoundedCornersTransformation.CornerType diskStrategy) {
        if (imageView == null) {
            return;
        }
        ImageLoader3.loadWithTransform(appContext(), imageView, url, placeholderId, diskStrategy, R.mipmap.ic_default_main);
    }

    public static void loadFile(ImageView imageView, File file, int placeholderId) {
        // A missing or null file returns before any load, so the view keeps whatever it showed
        // before.
        if (!fileExists(file)) {
            return;
        }
        ImageLoader3.loadBlurred(appContext(), imageView, file, placeholderId);
    }

    public static void loadUrl(ImageView imageView, String url, int placeholderId) {
        ImageLoader3.loadBlurred(appContext(), imageView, url, placeholderId);
    }

    public static void loadAny(ImageView imageView, Object object) {
        ImageLoader3.loadWithTransition(appContext(), imageView, object, 0);
    }

    public static void loadResource(ImageView imageView, int resourceId, int placeholderId) {
        // Resource ids are positive, so zero or negative values are treated as no image and
        // skipped.
        if (resourceId <= 0) {
            return;
        }
        ImageLoader3.loadBlurred(appContext(), imageView, resourceId, placeholderId);
    }

    public static void loadAsset(ImageView imageView, String assetPath) {
        ImageLoader3.loadPlaceholder(appContext(), imageView, "file:///android_asset/" + assetPath, 0);
    }

    public static void preloadImage(Context context, String url, ImageLoader3.BitmapLoadListener loadCallback) {
        // On a null context or an empty url the callback is never invoked, so a caller waiting on
        // it gets no signal.
        if (context == null || isEmptyPath(url)) {
            return;
        }
        ImageLoader3.loadBitmapCallback(context, url, loadCallback);
    }

    public static void loadWithListener(ImageView imageView, Object object, ImageLoader3.GifLoadListener gifLoadListener) {
        ImageLoader3.displayGif(appContext(), imageView, object, gifLoadListener);
    }

    /**
     * Desaturates the bitmap on the io scheduler and sets the result on the main thread. If
     * toGrayscale throws, the view gets the default mipmap instead. The view stays referenced by
     * the anonymous consumers until the work finishes.
     */
    public static void setBitmapAsync(Bitmap bitmap, ImageView imageView) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap grayBitmap = toGrayscale(bitmap);
                emitter.onNext(grayBitmap);

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (imageView != null) {
                            imageView.setImageResource(R.mipmap.ic_default_main);
                        }
                    }
                });
    }

    /**
     * Inserts "_WxH" before the last '.' in the string, e.g. "a/b.png" with 100 and 50 gives
     * "a/b_100x50.png". Null or empty input and strings without a dot come back unchanged. Only
     * the last dot is searched, so when the file name has no extension, a dot earlier in the path
     * or host is treated as the start of the extension.
     */
    public static String addSizeToFileName(final String path, int width, int height) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        int index = path.lastIndexOf(".");
        if (index < 0) {
            return path;
        }
        String startPathName = path.substring(0, index);
        String format = path.substring(index);
        StringBuffer buffer = new StringBuffer();
        buffer.append(startPathName)
                .append("_")
                .append(width)
                .append("x")
                .append(height)
                .append(format);
        return buffer.toString();
    }

    public static Bitmap toGrayscale(Bitmap bitmap) {
        return desaturate(bitmap);
    }

    /**
     * Blurs a mutable copy, leaving the input untouched. The radius goes straight to setRadius,
     * which accepts only values above 0 and up to 25. A new RenderScript context is created and
     * destroyed on every call.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, int radius) {
        //Mutable copy of the bitmap that receives the blurred result
        Bitmap outBitmap = bitmap.copy(bitmap.getConfig(), true);
        //Instantiate a new Render Script
        RenderScript rs = RenderScript.create(appContext());
        //Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
        // The output allocation reuses the input's type, so its size and element match outBitmap
        // for the copy below.
        Allocation allOut = Allocation.createTyped(rs, allIn.getType());
        //Set the radius of the blur
        blurScript.setRadius(radius);
        //Perform the Renderscript
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);
        //Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap);
        // Native RenderScript objects are released explicitly once the pixels have been copied
        // back.
        allIn.destroy();
        allOut.destroy();
        blurScript.destroy();
        rs.destroy();
        return outBitmap;
    }

    /**
     * Serializes a nine-patch chunk whose stretchable band is two pixels wide around the centre on
     * each axis. For example, a 100 by 60 bitmap gives x divisions 49 and 51 and y divisions 29
     * and 31. The buffer is sized exactly: 4 header bytes, 7 ints, 4 division ints and 9 color
     * ints make 84 bytes, so any further put would overflow it. A bitmap narrower than 2 pixels
     * yields a negative first division.
     */
    public static byte[] createNinePatch(Bitmap bitmap) {
        int[] xDivs = new int[]{(bitmap.getWidth() / 2) - 1, (bitmap.getWidth() / 2) + 1};
        int[] yDivs = new int[]{(bitmap.getHeight() / 2) - 1, (bitmap.getHeight() / 2) + 1};
        ByteBuffer buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        // Number of x-axis stretch-able section
        buffer.put((byte) 2);
        // Number of y-axis stretch-able section
        buffer.put((byte) 2);
        // Number of color sections
        buffer.put((byte) 9);
        // Set all mapping to 0
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0);
        // mapping x axis
        buffer.putInt(xDivs[0]);
        buffer.putInt(xDivs[1]);
        // maping y axis
        buffer.putInt(yDivs[0]);
        buffer.putInt(yDivs[1]);
        // Transparent region to display resource
        for (int i = 0; i < 9; i++)
            buffer.putInt(1);
        return buffer.array();

    }

    /**
     * Draws the source through a zero-saturation color matrix into a new ARGB_4444 bitmap. The
     * result keeps alpha but has only 4 bits per channel, and src itself is not modified.
     */
    private static Bitmap desaturate(Bitmap src) {
        Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(filter);
        canvas.drawBitmap(src, 0, 0, paint);
        return newBitmap;
    }

    /**
     * Any IOException while opening or decoding is printed and null is returned. The stream is
     * closed in every case.
     */
    public static Drawable loadAssetDrawable(Context context, String assetPath) {
        InputStream is = null;
        AssetManager assetManager = context.getAssets();
        try {
            is = assetManager.open(assetPath);
            return Drawable.createFromStream(is, null);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Renders the drawable into a size by size square; size must be positive or createBitmap
     * throws. Non-opaque drawables get ARGB_8888 to keep alpha, and opaque ones get the smaller
     * RGB_565. The drawable's own bounds are changed as a side effect.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int size) {
        drawable.setBounds(0, 0, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Maps the current JPEG size in KB to how many quality points to drop next: above 1000 drops
     * 60, above 750 drops 40, above 500 drops 20, and anything else drops 10.
     */
    private static int getCompressStep(int currentSize) {
        int quality = 10;
        if (currentSize > 1000) {
            quality = 60;
        } else if (currentSize > 750) {
            quality = 40;
        } else if (currentSize > 500) {
            quality = 20;
        } else {
            quality = 10;
        }
        return quality;
    }

    /**
     * Decodes the file scaled and rotated, then lowers JPEG quality until the bytes fit and writes
     * them to savePath. maxSize serves as a pixel bound for sampling, not a byte count. Returns
     * false if decoding yields nothing or writing throws.
     */
    public static boolean compressImageToFile(String filePath, long maxSize, String savePath) {
        int size = (int) maxSize;
        Bitmap bitmap = decodeSampledBitmap(filePath, size, size);
        if (bitmap == null) {
            return false;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // The byte target scales with pixel count. For example, a 1200 by 900 bitmap targets
        // 360000 bytes. If quality 100 gives 1200000 bytes (1171 KB), the step is 60 and the next
        // pass uses quality 40.
        int minImageSize = bitmap.getWidth() * bitmap.getHeight() / 3;
        while (baos.toByteArray().length > minImageSize && quality > 0) {
            int compressStep = getCompressStep(baos.toByteArray().length / 1024);
            baos.reset();//重置baos即情况baos
            quality -= compressStep;
            // Clamped at 0 so the last pass encodes at quality 0, after which the loop ends even
            // if the target is still missed.
            quality = quality < 0 ? 0 : quality;
            //第二个参数为图片的压缩程度100为最高，0为最低
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        try {
            File file = new File(savePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            // FileOutputStream truncates an existing file, so its old content is replaced by the
            // new bytes.
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(baos.toByteArray());
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (bitmap != null) {
            // The decoded bitmap is local to this method and never returned, so it is recycled
            // once its bytes are written.
            bitmap.recycle();
        }
        return true;
    }

    /**
     * Runs the same quality loop on a caller's bitmap, but here maxSize is in KB, so 300 means at
     * most 307200 bytes. Returns null for a null bitmap, and otherwise the last encoding even when
     * quality 0 still exceeds the limit. The caller's bitmap is not recycled.
     */
    public static byte[] compressToBytes(Bitmap bitmap, long maxSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        long maxByteSize = maxSize * 1024;
        while (baos.toByteArray().length > maxByteSize && quality > 0) {
            int compressStep = getCompressStep(baos.toByteArray().length / 1024);
            baos.reset();//重置baos即情况baos
            quality -= compressStep;
            quality = quality < 0 ? 0 : quality;
            //第二个参数为图片的压缩程度100为最高，0为最低
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return baos.toByteArray();
    }

    /**
     * Reads only the bounds first, then decodes with inSampleSize set to the longer side divided
     * by its requested bound; halfWidth and halfHeight hold the full dimensions. For example, 4000
     * by 3000 with bounds of 1000 gives 4, while square images and those within bounds give 1. The
     * decoder rounds this down to a power of two. A zero bound divides by zero when the side
     * exceeds it.
     */
    private static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int halfWidth = options.outWidth;
        int halfHeight = options.outHeight;
        int inSanmpleSize = 0;
        if (halfWidth > halfHeight) {
            if (halfWidth > reqWidth) {
                inSanmpleSize = halfWidth / reqWidth;
            }
        } else if (halfWidth < halfHeight) {
            if (halfHeight > reqHeight) {
                inSanmpleSize = halfHeight / reqHeight;
            }
        }
        if (inSanmpleSize < 1) {
            inSanmpleSize = 1;
        }
        options.inSampleSize = inSanmpleSize;
        options.inJustDecodeBounds = false;
        Bitmap scaleBitmap = BitmapFactory.decodeFile(filePath, options);
        // the file could not be decoded as an image
        if (scaleBitmap == null) {
            return null;
        }
        // Rotation is applied after decoding so the returned bitmap matches the EXIF orientation;
        // at 0 degrees the matrix is identity.
        int degrees = readExifRotation(filePath);
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(scaleBitmap, 0, 0, scaleBitmap.getWidth(), scaleBitmap.getHeight(), matrix, false);

    }

    private static boolean isEmptyPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return true;
        }
        return false;
    }

    /**
     * Maps the three pure EXIF rotations to degrees. Mirrored orientations, a missing tag and read
     * errors all give 0.
     */
    private static int readExifRotation(String filePath) {
        int degrees = 0;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
        }
        return degrees;
    }

    /**
     * A null file throws from exists(), and the catch turns that into false.
     */
    public static boolean fileExists(File file) {
        try {
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Every context-free method here depends on this static field; if it is still null, null is
     * what they pass on.
     */
    private static Context appContext() {
        return App.appContext;
    }

    /**
     * Measures the parent of Glide's photo cache directory, so every file stored beside that cache
     * is counted as well.
     */
    public static long getCacheSize() {
        File cacheDir = Glide.getPhotoCacheDir(appContext());
        if (cacheDir == null) {
            return 0;
        }
        File fileDir = cacheDir.getParentFile();
        return calculateDirSize(fileDir);
    }

    /**
     * Divides by 1024 per unit step, passing each step through NumberUtils.round with 2. For
     * example, 1572864 bytes gives 1536 KB and then 1.5M. The value is a double, so a tiny cache
     * reads like "512.0B".
     */
    public static String getCacheSizeText() {
        File cacheDir = Glide.getPhotoCacheDir(appContext());
        if (cacheDir == null) {
            return "0KB";
        }
        File fileDir = cacheDir.getParentFile();
        double length = calculateDirSize(fileDir);
        if (length < 1024) {
            return length + "B";
        }
        length = NumberUtils.round(length / 1024, 2);
        if (length < 1024) {
            return length + "KB";
        }
        length = NumberUtils.round(length / 1024, 2);
        if (length < 1024) {
            return length + "M";
        }
        length = NumberUtils.round(length / 1024, 2);
        return length + "G";
    }

    /**
     * Sums file lengths recursively and also adds each subdirectory's own File.length. A null or
     * non-directory argument gives 0.
     */
    private static long calculateDirSize(File dir) {
        long sum = 0;
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                sum += file.length();
            } else if (file.isDirectory()) {
                sum += file.length();
                sum += calculateDirSize(file);  // 递归调用继续统计
            }
        }
        return sum;
    }

}
