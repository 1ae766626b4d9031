/*
 * Helpers that turn HTTP responses into results: they decode a body into a Bitmap sized to
 * requested limits, prepare error objects with a fixed label string and a number, look up a MIME
 * type by file name, and stream a body to a file. decodeBitmap reads the whole body into memory
 * and measures the image. It then picks target sides with calculateTargetSize, decodes with a
 * power-of-two sample from calculateInSampleSize, and scales exactly if the result is still too
 * large. The error helpers return the object they prepared, so callers can pass it straight to
 * ResultWrapper.error.
 */
package app.http.response;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.NetworkOnMainThreadException;
import android.widget.ImageView;

import com.meizu.cloud.pushsdk.network.error.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;

import network.Request2;
import network.ResultWrapper;

import httpresponse.Response2;

import iobuffer.SourceBuffers;

public class HttpHelper {

    /**
     * Returns the same object after passing it 0, the label "parseError" and its own message;
     * decodeBitmap uses it when no Bitmap results.
     */
    public static a setParseError(a ex) {
        ex.a(0);
        ex.a("parseError");
        ex.b(ex.getMessage());
        return ex;
    }

    /**
     * Finds the largest power of two not above the smaller of the two ratios, so neither side
     * drops below its requested size. Example: 4000x3000 to 1000x1000 gives ratios 4 and 3; the
     * minimum is 3, and doubling stops at 2 because 4 exceeds 3, so it returns 2.
     */
    public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        double heightRatio = (double) height / reqHeight;
        double widthRatio = (double) width / reqWidth;

        double inSampleSize = Math.min(widthRatio, heightRatio);

        float po2sample = 1.0f;
        while (2.0f * po2sample <= inSampleSize) po2sample *= 2.0f;

        return (int) po2sample;
    }

    /**
     * Computes the target length of one side (first, whose source length is srcFirst) from the
     * limits on both sides; decodeBitmap calls it once per side with the arguments swapped, and a
     * zero limit means that side is unbounded.
     */
    private static int calculateTargetSize(int first, int second, int srcFirst, int srcSecond,
                                           ImageView.ScaleType scaleType) {
        if (first == 0 && second == 0) {
            return srcFirst;
        }

        // FIT_XY stretches the image, so the limit is used as is, falling back to the source
        // length when this side is unbounded.
        if (scaleType == ImageView.ScaleType.FIT_XY) {
            if (first == 0) {
                return srcFirst;
            }
            return first;
        }

        // Only the other side is bounded, so this side is scaled by the same factor to keep the
        // aspect ratio: a 400x200 source with height limit 100 gives a width of 400*0.5=200.
        if (first == 0) {
            double ratio = (double) second / srcSecond;
            return (int) (srcFirst * ratio);
        }

        if (second == 0) {
            return first;
        }

        // ratio is the source's second-to-first aspect. With limits 200 by 100 on a 400x400 source
        // (ratio 1), CENTER_CROP returns 200 for the width and 200/1=200 for the height, covering
        // the box; other types return 100 and 100, fitting inside it.
        double ratio = (double) srcSecond / srcFirst;
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if (first * ratio < second) {
                // In this case, just return the calculated size on the other side
                return (int) (second / ratio);
            }
            return first;
        }

        // To fit inside, if this side at its limit would push the other side past its limit, this
        // side is derived from the other limit instead.
        if (first * ratio > second) {
            return (int) (second / ratio);
        }

        return first;
    }

    /**
     * Zero for both limits decodes at full size; any failure ends as a ResultWrapper error built
     * from the response.
     */
    public static ResultWrapper<Bitmap> decodeBitmap(Response2 response,
                                                     int maxWidth,
                                                     int maxHeight,
                                                     Bitmap.Config decodeConfig,
                                                     ImageView.ScaleType scaleType) {
        byte[] data = new byte[0];
        try {
            // An IOException here is only printed and leaves the empty array, which decodes to no
            // bitmap and so becomes the parse error below.
            data = SourceBuffers.from(response.getBody().getSource()).i();
        } catch (IOException e) {
            e.printStackTrace();
        }

        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        Bitmap bitmap = null;
        if (maxWidth == 0 && maxHeight == 0) {
            decodeOptions.inPreferredConfig = decodeConfig;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        } else {
            // If we have to resize this image, first get the natural bounds.
            decodeOptions.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this decode only fills outWidth and outHeight and
            // allocates no pixels.
            BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            int actualWidth = decodeOptions.outWidth;
            int actualHeight = decodeOptions.outHeight;

            // Then compute the dimensions we would ideally like to decode to.
            int desiredWidth = calculateTargetSize(maxWidth, maxHeight,
                    actualWidth, actualHeight, scaleType);
            int desiredHeight = calculateTargetSize(maxHeight, maxWidth,
                    actualHeight, actualWidth, scaleType);

            // Decode to the nearest power of two scaling factor.
            decodeOptions.inJustDecodeBounds = false;
            // The decoder shrinks each side by this factor, which uses far less memory than a
            // full-size decode followed by scaling.
            decodeOptions.inSampleSize =
                    calculateInSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
            Bitmap tempBitmap =
                    BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);

            // If necessary, scale down to the maximal acceptable size.
            if (tempBitmap != null && (tempBitmap.getWidth() > desiredWidth ||
                    tempBitmap.getHeight() > desiredHeight)) {
                // A power-of-two sample can leave the image larger than the targets; the exact
                // resize makes a new Bitmap, so the sampled one is recycled to free its pixels at
                // once.
                bitmap = Bitmap.createScaledBitmap(tempBitmap,
                        desiredWidth, desiredHeight, true);
                tempBitmap.recycle();
            } else {
                bitmap = tempBitmap;
            }
        }
        if (bitmap == null) {
            a ex = new a(response);
            return ResultWrapper.error(setParseError(ex));
        } else {
            return ResultWrapper.success(bitmap);
        }
    }

    /**
     * Same as setParseError but with the label "connectionError"; returns the object it was given.
     */
    public static a setConnectionError(a ex) {
        ex.a("connectionError");
        ex.a(0);
        ex.b(ex.getMessage());
        return ex;
    }

    /**
     * Wraps a thrown exception in a new error object with code 0; the version check guards the
     * NetworkOnMainThreadException test, since that class only exists from API level 11.
     */
    public static a createNetworkError(Exception ex) {
        a error = new a(ex);
        error.a(Build.VERSION.SDK_INT >= 11 && ex instanceof NetworkOnMainThreadException ?
                "networkOnMainThreadError" :
                "connectionError");
        error.a(0);
        return error;
    }

    /**
     * The returned object is whatever the request's wrapError gives back, not necessarily ex; code
     * is passed through unchanged alongside the label "responseFromServerError".
     */
    public static a applyServerError(a ex, Request2 request, int code) {
        a error = request.wrapError(ex);
        error.a(code);
        error.a("responseFromServerError");
        return error;
    }

    /**
     * Looks the type up by the file name's extension in the JDK's built-in map; an unknown or
     * missing extension falls back to the generic binary type.
     */
    public static String getMimeType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(fileName);
        if (type == null) {
            //if type isn't found, use octet stream
            type = "application/octet-stream";
        }
        return type;
    }

    /**
     * Creates missing directories and overwrites any existing file of that name. Read and write
     * errors reach the caller, but errors while closing are only printed, and both streams are
     * closed even when the copy fails.
     */
    public static void saveToFile(Response2 response, String savePath,String fileName) throws IOException{
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try{
            inputStream = response.getBody().getByteStream();
            byte[] buffer = new byte[2048];
            int bytesRead = -1;
            File path = new File(savePath);
            if (!path.exists()) {
                path.mkdirs();
            }
            final File file = new File(path, fileName);
            fileOutputStream = new FileOutputStream(file);
            // read returns -1 at end of stream; only bytesRead bytes of each 2048-byte chunk are
            // written, because the last chunk is usually partial.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, bytesRead);
            }
            fileOutputStream.flush();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
