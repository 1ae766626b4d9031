/*
 * Binds the popu_timing_gift layout, a FrameLayout root with one required ImageView under iv_icon.
 * inflate builds the tree and calls bind. bind returns a binding with the icon when it is found
 * and otherwise throws a NullPointerException naming iv_icon.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class PopuTimingGiftBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView iconView;

    private PopuTimingGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconView) {
        this.rootView = rootView;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopuTimingGiftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root is left unattached and gets no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation. The view is added afterwards
     * only when attachToParent is true, which then requires a non-null viewGroup.
     */
    @NonNull
    public static PopuTimingGiftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.popu_timing_gift, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuTimingGiftBinding bind(@NonNull View view) {
        // Only one id is required, so it is used directly instead of being tracked in a variable;
        // the lookup and the error message both use iv_icon.
        ImageView iconView = (ImageView) view.findViewById(R.id.iv_icon);
        if (iconView != null) {
            // The cast to FrameLayout happens only after the icon is found, so a different root
            // type raises a ClassCastException here.
            return new PopuTimingGiftBinding((FrameLayout) view, iconView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_icon)));
    }
}
