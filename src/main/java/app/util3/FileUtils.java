/*
 * Provides file and gallery helpers: recursive deletion, whole-file reads and stream copies,
 * escaping of non-printable characters, and registering images or videos in MediaStore.
 * saveImageToGallery first writes the bitmap into the pictures directory through saveBitmapToFile,
 * then inserts a MediaStore row. insertToMediaStore registers a file that already exists. Both
 * send a media-scan broadcast with the inserted URI and report failure as false instead of
 * throwing.
 */
package app.util3;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.telvavan.yindui.base.application.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作工具类
 */
public class FileUtils {

    public static boolean deleteFile(File file) {
        // A path that does not exist returns true.
        if (file.exists()) {
            if (file.isFile()) {
                // For a regular file, the result of delete is returned.
                return file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                // listFiles returns null when the directory cannot be listed, and that case also
                // returns true.
                if (files == null) {
                    return true;
                }
                for (File file1 : files) {
                    // The children's results are ignored, and the directory entry itself is never
                    // passed to delete, so a directory path returns true.
                    deleteFile(file1);
                }
            }
        }

        return true;
    }

    //将非可打印ASCII字符转为\\uXXXX转义
    public static String escapeUnicode(String input) {
        try {
            StringBuilder b = new StringBuilder();
            int len = input.length();
            for (int i = 0; i < len; i++) {
                char c = input.charAt(i);
                if (c > 31 && c < 127) {
                    b.append(c);
                } else {
                    b.append(String.format("\\u%04x", (int) c));
                }
            }
            return b.toString();
        } catch (Throwable t) {
            // A null input throws at input.length(), lands here and is returned as null.
            return input;
        }
    }

    public static byte[] readBytes(File image) {
        // Reads in 1 KB chunks. A missing file or any read error returns null, while
        // try-with-resources still closes the stream.
        try (FileInputStream fis = new FileInputStream(image)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int bytes;
            while ((bytes = fis.read(buf)) != -1) {
                bos.write(buf, 0, bytes);
            }
            fis.close();
            bos.close();
            return bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
     * 根据图片名称生成图片路径
     */
    public static String getImagePath(String iamgeName) {
        // Null or empty names give "". Otherwise "abc" maps to <pictures dir>/abc.png.
        if (TextUtils.isEmpty(iamgeName)) {
            return "";
        }

        String imagePath = new File(StoragePaths.getPicturesDir(), iamgeName + ".png").getPath();

        return imagePath;
    }

    public static boolean saveImageToGallery(Bitmap bmp, String bitName) {

        // The bitmap must be on disk first, because before API 29 the MediaStore row only records
        // its absolute path in DATA.
        File file = saveBitmapToFile(bmp, bitName);
        // A null here means the bitmap could not be written, so no MediaStore row is inserted.
        if (file == null) {
            return false;
        }

        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "Camera");
            values.put(MediaStore.Images.Media.DISPLAY_NAME, bitName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // From API 29 on DATA is refused: the row gets a relative path and the picture is
            // written through the resolver.
            if (Build.VERSION.SDK_INT >= 29) {
                // ORIENTATION and DATE_TAKEN are added only on API 29 and later.
                values.put(MediaStore.Images.Media.ORIENTATION, 0);
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            } else {
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            }
            ContentResolver resolver = App.appContext.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (Build.VERSION.SDK_INT >= 29) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // The PNG format ignores the quality argument, so the 0 does not reduce image
                    // quality.
                    bmp.compress(Bitmap.CompressFormat.PNG, 0, out);
                }
            }
            // The scan broadcast carries the content URI returned by insert, not a file URI.
            App.appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError outOfMemoryError) {
            // Out-of-memory errors are caught so the caller gets false instead of a crash. A
            // collection is requested first.
            System.gc();
            outOfMemoryError.printStackTrace();
        }
        return false;
    }

    public static File saveBitmapToFile(Bitmap bmp, String bitName) {
        File appDir = new File(StoragePaths.getPicturesDir());
        if (!appDir.exists()) {
            // mkdir creates only the last path component, so the parent directories must already
            // exist.
            appDir.mkdir();
        }
        String fileName = bitName + ".png";
        File file = new File(appDir, fileName);
        // The file is registered for deletion when the VM exits normally.
        file.deleteOnExit();
        try {
            // createNewFile does nothing if the file exists, and the FileOutputStream truncates it
            // anyway.
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 0, fos);
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns null, which saveImageToGallery turns into false.
            return null;
        }
        return file;
    }

    //同步调用，需要异步线程
    public static boolean insertToMediaStore(File file, String title) {
        // A null file returns false before any resolver call.
        if (file == null) {
            return false;
        }
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.ImageColumns.TITLE, "Camera");
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, title);
            // DATA is set here on every API level, unlike in saveImageToGallery.
            contentValues.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put(MediaStore.Images.Media.ORIENTATION, 0);
                contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            }
            Uri uri;
            if (title.toLowerCase().endsWith(".mp4")) {
                contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "video/mpeg");
                uri = App.appContext.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/*");
                uri = App.appContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
            App.appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // True is returned once insert and the broadcast have run without throwing.
            return true;
        } catch (Exception e) {
        } catch (OutOfMemoryError outOfMemoryError) {
            System.gc();
            outOfMemoryError.printStackTrace();
        }
        // Exceptions are swallowed without logging, and errors such as a null title end up here as
        // false.
        return false;
    }

    /**
     * 读取流将流写入磁盘文件
     *
     * @param stream 流
     * @param file   目标文件
     * @return 成功返回true
     */
    public static boolean writeStreamToFile(InputStream stream, File file) {
        FileOutputStream fileOutputStream = null;
        try {
            // Copies in 2 KB chunks until read returns -1. Only the output stream is closed here,
            // so the input stream stays the caller's to close.
            byte[] bytes = new byte[2048];
            int length;
            fileOutputStream = new FileOutputStream(file);
            while ((length = stream.read(bytes)) > -1) {
                fileOutputStream.write(bytes, 0, length);
            }
            return true;
        } catch (Exception e) {
            // Any exception while opening, reading or writing returns false, and the finally block
            // still closes the output.
            return false;
        } finally {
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
