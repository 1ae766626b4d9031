/*
 * Wraps a layout whose root is a single ConstraintLayout. Both inflate overloads build the tree
 * and pass it to bind, which casts the root and looks up no children.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class SliceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentView;

    private SliceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so the parent only gives layout parameters;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_slice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceBinding bind(@NonNull View rootView) {
        // Gives a NullPointerException that names rootView before the cast; a non-null root that
        // is not a ConstraintLayout fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ConstraintLayout contentView = (ConstraintLayout) rootView;

        return new SliceBinding((ConstraintLayout) rootView, contentView);
    }
}
