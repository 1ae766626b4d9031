/*
 * Binds the score popup layout: inflate creates R.layout.popu_scrore, optionally adds it to a
 * parent and passes the root to bind, which requires a single FontTextView child and returns a
 * binding holding it and the FrameLayout root.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class PopupScoreBinding implements ViewBinding {
    @NonNull
    public final FontTextView contentView;

    @NonNull
    private final FrameLayout rootView;

    private PopupScoreBinding(@NonNull FrameLayout rootView, @NonNull FontTextView contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @NonNull
    public static PopupScoreBinding bind(@NonNull View view) {
        // Only one required child, so the missing-view message can name R.id.tv_content directly
        // without tracking an id variable.
        FontTextView contentView = (FontTextView) view.findViewById(R.id.tv_content);
        if (contentView != null) {
            // The root cast happens only after the child is found; a root that is not a
            // FrameLayout then fails with ClassCastException.
            return new PopupScoreBinding((FrameLayout) view, contentView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_content)));
    }

    @NonNull
    public static PopupScoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PopupScoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false the caller must attach the returned root itself.
        // attachToParent true with a null viewGroup throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.popu_scrore, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
