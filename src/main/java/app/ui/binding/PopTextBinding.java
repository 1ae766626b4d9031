/*
 * Binds a layout whose root is itself a single TextView, so the binding just holds that view.
 * inflate inflates the layout and passes the root to bind, which needs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

import java.util.Objects;

public final class PopTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private PopTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTextBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check is that rootView is non-null, failing with a
        // NullPointerException whose message is "rootView"; the cast then requires the root to be
        // a TextView.
        Objects.requireNonNull(rootView, "rootView");
        return new PopTextBinding((TextView) rootView);
    }
}
