/*
 * Binds the popu_first_gift layout: a FrameLayout root that holds one ImageView with the ID
 * iv_icon. inflate loads the layout detached, attaches it to a parent if asked, and delegates to
 * bind, which fails if the image view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brarito.echat.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PopuFirstGiftBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    private final FrameLayout rootView;

    private PopuFirstGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuFirstGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root stays detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuFirstGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated root, not the parent. A true
        // attachToParent with a null parent throws a NullPointerException in addView.
        View root = inflater.inflate(R.layout.popu_first_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuFirstGiftBinding bind(@NonNull View rootView) {
        ImageView icon = rootView.findViewById(R.id.iv_icon);
        // With only one required view, no ID tracking is needed, and the check names iv_icon
        // directly.
        if (icon == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_icon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root that is not a FrameLayout makes this cast throw a ClassCastException.
        return new PopuFirstGiftBinding((FrameLayout) rootView, icon);
    }
}
