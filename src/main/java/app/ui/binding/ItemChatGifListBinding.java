/*
 * Binds a layout whose root is a single ImageView and exposes that same object both as the root
 * and as gifView. bind does no id lookups, so no view can be reported missing. It only rejects a
 * null root and casts it to ImageView.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarito.echat.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemChatGifListBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView gifView;

    private ItemChatGifListBinding(@NonNull ImageView rootView, @NonNull ImageView gifView) {
        this.rootView = rootView;
        this.gifView = gifView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatGifListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatGifListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and the image view is attached to it below
        // only if the flag is set; a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_chat_gif_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatGifListBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before the cast runs. A non-null root
        // that is not an ImageView throws ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");
        // The layout consists of the image view alone, so it is both root and gif view.
        ImageView gifViewImageView = (ImageView) rootView;
        // Both fields refer to one object, so any change made through gifView also shows on the
        // view that getRoot returns.
        return new ItemChatGifListBinding(gifViewImageView, gifViewImageView);
    }
}
