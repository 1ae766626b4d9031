/*
 * Wraps the item_chat_face_small layout, whose root is itself the single TextView, so the binding
 * carries one view under two fields.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.echat.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ChatFaceSmallBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView textView;

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    private ChatFaceSmallBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static ChatFaceSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFaceSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_face_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatFaceSmallBinding bind(@NonNull View rootView) {
        // No child lookup happens here. A null root fails at this line with a NullPointerException
        // whose message is "rootView", and a root that is not a TextView fails in the cast below
        // with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        // The same TextView is passed as both rootView and textView, so getRoot() and textView
        // return one object.
        return new ChatFaceSmallBinding(textView, textView);
    }
}
