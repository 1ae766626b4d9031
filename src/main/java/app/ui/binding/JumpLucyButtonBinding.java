/*
 * Typed view holder for the slice_jump_lucy_button layout: a RelativeLayout root with one required
 * ActionEnterView child. inflate creates the tree, optionally adds it to a parent, and passes it
 * to bind. bind finds the child by iv_jump_lucy_button and wraps it with the root, or throws a
 * NullPointerException naming the ID if it is absent. contentLayout and getRoot return the same
 * root object.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.ActionEnterView;

import androidx.viewbinding.ViewBinding;

public final class JumpLucyButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ActionEnterView actionEnterView;

    @NonNull
    public final RelativeLayout contentLayout;

    private JumpLucyButtonBinding(@NonNull RelativeLayout rootView, @NonNull ActionEnterView actionEnterView, @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.actionEnterView = actionEnterView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JumpLucyButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, leaving the caller to place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JumpLucyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slice_jump_lucy_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JumpLucyButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_jump_lucy_button;
            // findViewById searches the root and all its descendants, so the button may sit at any
            // depth in the layout.
            ActionEnterView actionEnterView = rootView.findViewById(id);
            if (actionEnterView != null) {
                RelativeLayout contentLayout = (RelativeLayout) rootView;

                return new JumpLucyButtonBinding((RelativeLayout) rootView, actionEnterView, contentLayout);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
