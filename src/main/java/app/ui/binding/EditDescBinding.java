/*
 * Gives typed access to the activity_edit_desc layout: a LinearLayout root and one required
 * FrameLayout child. The inflate methods create the tree and pass it to bind, which returns the
 * binding or throws when that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class EditDescBinding implements ViewBinding {
    /**
     * Same object as the bound root view; bind casts it, so the layout's root must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FrameLayout flRootView;

    private EditDescBinding(@NonNull LinearLayout root, @NonNull FrameLayout flRootView) {
        this.root = root;
        this.flRootView = flRootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching happens only through addView below, only
        // when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_edit_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditDescBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the missing view.
        missingId: {
            id = R.id.fl_rootView;
            FrameLayout flRootView = (FrameLayout) rootView.findViewById(id);
            if (flRootView == null) {
                break missingId;
            }

            return new EditDescBinding((LinearLayout) rootView, flRootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
