/*
 * Wraps the view tree of the view_custom_login layout: a RelativeLayout root and the one TextView
 * inside it. Both inflate overloads end in bind, which looks up that child by id and either builds
 * the holder or throws with the name of the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView loginTypeText;

    private CustomLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView loginTypeText) {
        this.rootView = rootView;
        this.loginTypeText = loginTypeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When parent is given it only supplies layout
        // parameters, and the addView below does the attaching. If attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.view_custom_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomLoginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.tv_other_login_type;
            TextView loginTypeText = rootView.findViewById(id);
            if (loginTypeText == null) {
                break missingId;
            }

            // The root is cast only here. A root of another class throws ClassCastException once
            // the lookup has succeeded.
            return new CustomLoginBinding((RelativeLayout) rootView, loginTypeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
