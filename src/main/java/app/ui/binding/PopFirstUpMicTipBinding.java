/*
 * Binds the pop_first_up_mic_tip layout, whose LinearLayout root has no bound children. The single
 * public field, layout, is the root itself, so it is the same object that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

import java.util.Objects;

public final class PopFirstUpMicTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout layout;

    private PopFirstUpMicTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFirstUpMicTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFirstUpMicTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; a non-null parent then
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.pop_first_up_mic_tip, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFirstUpMicTipBinding bind(@NonNull View rootView) {
        // Fails early with message "rootView" on null input.
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the root is not a LinearLayout.
        LinearLayout layout = (LinearLayout) rootView;
        return new PopFirstUpMicTipBinding((LinearLayout) rootView, layout);
    }
}
