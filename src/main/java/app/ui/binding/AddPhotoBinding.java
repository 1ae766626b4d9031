/*
 * Wraps the item_add_photo layout, whose FrameLayout root is the only view exposed. inflate
 * creates the layout and hands it to bind, which builds the holder without any child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

import java.util.Objects;

public final class AddPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout photoContainer;

    private AddPhotoBinding(@NonNull FrameLayout root, @NonNull FrameLayout photoContainer) {
        this.root = root;
        this.photoContainer = photoContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AddPhotoBinding bind(@NonNull View rootView) {
        // No findViewById call runs here and casting null never throws, so without this check a
        // null root would produce a holder whose fields are null.
        Objects.requireNonNull(rootView, "rootView");
        // photoContainer is the root view itself, so it and getRoot return the same object.
        FrameLayout photoContainer = (FrameLayout) rootView;

        return new AddPhotoBinding((FrameLayout) rootView, photoContainer);
    }

    @NonNull
    public static AddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
