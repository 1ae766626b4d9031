/*
 * Wraps a layout whose root is a single FrameLayout. Both inflate overloads build the tree and
 * hand its root to bind, which checks and casts the root and looks up no children.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class VerifyOldPhoneBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentView;

    private VerifyOldPhoneBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only gives layout parameters because attaching is done by hand below;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_verify_old_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyOldPhoneBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The binding's contentView is the root itself; a root that is not a FrameLayout throws
        // ClassCastException here.
        FrameLayout contentView = (FrameLayout) rootView;

        return new VerifyOldPhoneBinding((FrameLayout) rootView, contentView);
    }
}
