/*
 * Wraps the report add-photo item layout, whose root is a FrameLayout that is returned both by
 * getRoot and through the rootLayout field. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called directly on a view that is already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemReportAddPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout rootLayout;

    private ItemReportAddPhotoBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReportAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReportAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout's own root, while a
        // non-null parent still supplies its layout params; attaching happens separately below.
        View root = inflater.inflate(R.layout.item_report_add_photo, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportAddPhotoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child is looked up, so the only failure here is a ClassCastException when the view is
        // not a FrameLayout.
        FrameLayout rootLayout = (FrameLayout) rootView;

        return new ItemReportAddPhotoBinding(rootLayout, rootLayout);
    }
}
