/*
 * Generic contract where each method accepts one kind of source, such as a drawable, URI, bytes,
 * file, bitmap, resource id, object or string, and returns a T.
 */
package app.request;

import Annotations.ContractManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import Annotations.BaseDialog;
import androidx.annotation.AnyRes;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.net.URL;

public interface TypedLoader<T> {

    /**
     * Every parameter in this interface is Nullable, so implementations must accept a null source.
     */
    @ContractManager
    @NonNull
    T load(@Nullable Drawable drawable);

    @ContractManager
    @NonNull
    T loadUri(@Nullable Uri uri);

    /**
     * Deprecated, and unlike the other methods its return value carries no NonNull marker.
     */
    @Deprecated
    @ContractManager
    T loadUrl(@Nullable URL url);

    @ContractManager
    @NonNull
    T loadBytes(@Nullable byte[] bytes);

    @ContractManager
    @NonNull
    T loadFile(@Nullable File file);

    @ContractManager
    @NonNull
    T loadBitmap(@Nullable Bitmap bitmap);

    /**
     * The id is a boxed Integer so that null can be passed, and AnyRes allows any resource type.
     */
    @ContractManager
    @NonNull
    T loadResource(@Nullable @BaseDialog @AnyRes Integer resourceId);

    @ContractManager
    @NonNull
    T loadObject(@Nullable Object model);

    @ContractManager
    @NonNull
    T loadString(@Nullable String string);
}
