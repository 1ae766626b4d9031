/*
 * Turns Uris into local file paths and names. Document Uris from the external storage, downloads
 * and media providers are resolved by their document id, other content Uris through the _data
 * column, and file Uris directly. For a downloads document with no path to be found, the content
 * is copied into a unique file under the cache directory's documents folder, and that copy's path
 * is returned. getFileName also uses getPath for Uris whose type the resolver does not report.
 */
package app.util3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.telvavan.yindui.base.application.App;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UriUtils {
    public static final String DOCUMENTS_DIR_NAME = "documents";

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Copies the whole stream in 1 KB chunks. An error while closing is only printed, and the file
     * is kept.
     */
    private static void copyToFile(Context context, Uri storageUri, String privateUriPathStr) {
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(storageUri);
            // An existing file is overwritten. On an IO error the partial copy is deleted, so
            // getPath returns null instead of its path.
            out = new BufferedOutputStream(new FileOutputStream(privateUriPathStr, false));
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            new File(privateUriPathStr).delete();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    @Nullable
    public static File createUniqueFile(@Nullable String fileName, File uriDir) {
        if (fileName == null) {
            return null;
        }
        File file = new File(uriDir, fileName);
        // Rejects names that resolve outside uriDir, such as "../x".
        if (!isInsideDir(file, uriDir)) {
            return null;
        }
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    return file;
                }
                return null;
            } catch (IOException e) {
                return null;
            }
        }
        String name = fileName;
        String suffix = "";
        // The extension is split at the last dot, and only when that dot is not the first
        // character. "a.txt" gives name "a" and suffix ".txt", "x.tar.gz" gives "x.tar" and ".gz",
        // and ".rc" keeps the whole name with no suffix.
        int lastLinePos = fileName.lastIndexOf('.');
        if (lastLinePos > 0) {
            name = fileName.substring(0, lastLinePos);
            suffix = fileName.substring(lastLinePos);
        }
        int index = 0;
        // Counts up until a free name is found: "a.txt" becomes "a(1).txt", then "a(2).txt", and
        // so on.
        while (file.exists()) {
            index++;
            file = new File(uriDir, name + "(" + index + ")" + suffix);
        }
        // Checked again because the numbered name is a different path from the one checked above.
        if (!isInsideDir(file, uriDir)) {
            return null;
        }
        try {
            // createNewFile returns false if the file appeared since the exists check; that case
            // also gives null.
            if (file.createNewFile()) {
                return file;
            }
            return null;
        } catch (IOException e2) {
            return null;
        }
    }

    private static boolean isInsideDir(File file, File dir) {
        try {
            // The separator is appended so that a sibling such as "documents2" does not match
            // "documents". The directory itself also does not count as inside.
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the _data value of the first row. A missing cursor, an empty result or any
     * exception, such as an absent column, gives null. The cursor is always closed.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = {"_data"};
        try {
            try {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
                if (cursor == null || !cursor.moveToFirst()) {
                    return null;
                }
                int column_index = cursor.getColumnIndexOrThrow("_data");
                return cursor.getString(column_index);
            } catch (Exception ex) {
                Log.e("UriUtil", "Unable to get path");
                return null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static File getDocumentsCacheDir(@NonNull Context context) {
        File dir = new File(context.getCacheDir(), DOCUMENTS_DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getFileName(Uri uri) {
        String fileName;
        // getType returns the MIME type or null. Without one, the name comes from the resolved
        // path, or else from the Uri text.
        String scheme = App.appContext.getContentResolver().getType(uri);
        if (scheme == null) {
            String path = getPath(uri);
            if (path == null) {
                fileName = getNameFromPath(uri.toString());
            } else {
                File file = new File(path);
                fileName = file.getName();
            }
        } else {
            Cursor cursor = App.appContext.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                int nameIndex = cursor.getColumnIndex("_display_name");
                // Null when the provider has no _display_name column or returns no rows.
                fileName = nameIndex >= 0 && cursor.moveToFirst() ? cursor.getString(nameIndex) : null;
                cursor.close();
            } else {
                fileName = null;
            }
        }
        return fileName;
    }

    public static String getNameFromPath(String path) {
        if (path == null) {
            return null;
        }
        int lastSlashIndex = path.lastIndexOf(47);
        // When the character is absent, lastIndexOf returns -1, so the whole string is returned.
        return path.substring(lastSlashIndex + 1);
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static String getPath(Uri uri) {
        Uri contentUri;
        if (uri == null) {
            return null;
        }
        int i = Build.VERSION.SDK_INT;
        if (i >= 19 && DocumentsContract.isDocumentUri(App.appContext, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Example: "primary:DCIM/a.jpg" resolves to <external root>/DCIM/a.jpg. Other
                // volumes fall through to the final null.
                String[] split = docId.split(":", -1);
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                // A "raw:" id already carries the file path after its 4-character prefix.
                if (id != null && id.startsWith("raw:")) {
                    return id.substring(4);
                }
                String id2 = id;
                String[] contentUriPrefixesToTry = {"content://downloads/public_downloads", "content://downloads/my_downloads", "content://downloads/all_downloads"};
                for (String contentUriPrefix : contentUriPrefixesToTry) {
                    try {
                        // A non-numeric id throws here; the exception is swallowed and the next
                        // prefix is tried, so the copy fallback is reached.
                        Uri contentUri2 = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(id2).longValue());
                        String path = getDataColumn(App.appContext, contentUri2, null, null);
                        if (path != null) {
                            return path;
                        }
                    } catch (Exception e) {
                    }
                }
                // No file path is known: copy the content into the app's cache and return that copy.
                String fileName = getFileName(uri);
                File cacheDir = getDocumentsCacheDir(App.appContext);
                File file = createUniqueFile(fileName, cacheDir);
                String path2 = file != null ? file.getAbsolutePath() : null;
                if (path2 != null) {
                    copyToFile(App.appContext, uri, path2);
                    // copyToFile deletes its partial file on a read or write error, so a missing
                    // file here means the copy failed.
                    if (!file.exists()) {
                        path2 = null;
                    }
                }
                return path2;
            } else if (isMediaDocument(uri)) {
                String docId2 = DocumentsContract.getDocumentId(uri);
                // Example: "image:42" queries the images collection with _id=42.
                String[] split2 = docId2.split(":");
                String type2 = split2[0];
                if ("image".equals(type2)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type2)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else {
                    // For any other type, contentUri stays null, and getDataColumn catches
                    // whatever the query throws and returns null.
                    contentUri = "audio".equals(type2) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
                }
                String[] selectionArgs = {split2[1]};
                return getDataColumn(App.appContext, contentUri, "_id=?", selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A plain content Uri is resolved through the provider's _data column.
            return getDataColumn(App.appContext, uri, null, null);
        } else {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        // Also reached by document Uris from other authorities and by non-primary storage volumes.
        return null;
    }
}
