/*
 * Wraps the delete-button layout whose root is itself the only view, so binding needs no child
 * lookups: bind casts the given view and stores it as both the root and ivFaceDel.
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

/**
 * 小表情删除按钮
 */
public final class ChatFaceSmallDelBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivFaceDel;

    private ChatFaceSmallDelBinding(@NonNull ImageView rootView, @NonNull ImageView ivFaceDel) {
        this.rootView = rootView;
        this.ivFaceDel = ivFaceDel;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFaceSmallDelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFaceSmallDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_face_small_del, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatFaceSmallDelBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException naming "rootView" instead of failing later inside
        // the cast or getRoot.
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException if the view is not an ImageView; after it succeeds,
        // rootView and ivFaceDel refer to the same object.
        ImageView rootView_ = (ImageView) rootView;
        return new ChatFaceSmallDelBinding(rootView_, rootView_
        );
    }
}
