/*
 * Wraps a layout whose root is a single FrameLayout. Both inflate overloads build the view tree
 * and pass its root to bind, which looks up no children and only checks and casts that root.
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

public final class BaseEmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentView;

    private BaseEmptyLayoutBinding(@NonNull FrameLayout rootView,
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
    public static BaseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, because attaching is done by hand below;
        // when attachToParent is true the parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_base_emptyl_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseEmptyLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // contentView and rootView end up as the same object; a root of any other type fails here
        // with ClassCastException.
        FrameLayout contentView = (FrameLayout) rootView;

        return new BaseEmptyLayoutBinding((FrameLayout) rootView, contentView);
    }
}
