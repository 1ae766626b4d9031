/*
 * Wraps the user-detail layout, whose root is a single FrameLayout, without looking up any child
 * views. bind checks the root for null and casts it. It stores that same object as both the root
 * and frameRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class UserDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameRoot;

    private UserDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameRoot) {
        this.rootView = rootView;
        this.frameRoot = frameRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserDetailBinding bind(@NonNull View rootView) {
        // This throws instead of relying on the annotation, with the parameter name as the
        // message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is made: frameRoot is the root itself, so getRoot() and frameRoot return the
        // same object. A non-FrameLayout root throws ClassCastException.
        FrameLayout frameRoot = (FrameLayout) rootView;

        return new UserDetailBinding((FrameLayout) rootView, frameRoot);
    }
}
