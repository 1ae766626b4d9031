package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarito.echat.R;

import java.util.Objects;

import viewbinding.ViewBinding;

/**
 * 小表情删除按钮
 */
public final class ChatFaceSmallDelBinding implements ViewBinding {

    @Annotations.NonNull
    private final ImageView rootView;

    @Annotations.NonNull
    public final ImageView ivFaceDel;

    private ChatFaceSmallDelBinding(@Annotations.NonNull ImageView rootView, @Annotations.NonNull ImageView ivFaceDel) {
        this.rootView = rootView;
        this.ivFaceDel = ivFaceDel;
    }

    @Override
    @Annotations.NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @Annotations.NonNull
    public static ChatFaceSmallDelBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Annotations.NonNull
    public static ChatFaceSmallDelBinding inflate(@Annotations.NonNull LayoutInflater inflater, @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_face_small_del, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The layout's root is itself the ImageView, so no child lookup happens and the missing-view
     * error cannot occur.
     */
    @Annotations.NonNull
    public static ChatFaceSmallDelBinding bind(@Annotations.NonNull View rootView) {
        // A null view fails here with a NullPointerException whose message is "rootView".
        Objects.requireNonNull(rootView, "rootView");
        ImageView rootView_ = (ImageView) rootView;
        // rootView and ivFaceDel are the same object.
        return new ChatFaceSmallDelBinding(rootView_, rootView_
        );
    }
}
