/*
 * Binds the pop_fire_intro layout, whose root is itself a TextView, so the binding wraps that one
 * view with no child lookups.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class PopFireIntroBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private PopFireIntroBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFireIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFireIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached from parent and added afterwards only when attachToParent is true;
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.pop_fire_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFireIntroBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException with the message
        // rootView; after it, a root that is not a TextView fails the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PopFireIntroBinding((TextView) rootView);
    }
}
