/*
 * Wraps the slice_mask layout, whose root is a FrameLayout and which has no child views looked up;
 * inflate builds the layout and passes the root to bind, which only checks for null and casts.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.brarito.echat.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class MaskSliceBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    private MaskSliceBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaskSliceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaskSliceBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                           @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaskSliceBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView"; a root
        // that is not a FrameLayout fails on the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        // Both fields receive the same FrameLayout, so frameLayout and getRoot() return one
        // object.
        return new MaskSliceBinding((android.widget.FrameLayout) rootView, (android.widget.FrameLayout) rootView);
    }

}
