/*
 * Wraps the activity_cancel_account layout so callers reach its image, toolbar and text views
 * through typed fields instead of repeated lookups. Both inflate overloads hand the new root to
 * bind, and callers can also pass a root they already have to bind directly. bind resolves every
 * child id once and fails at the first one absent. The binding holds no state beyond the views it
 * found, all fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

public final class CancelAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvCancelAccount;

    /**
     * Private, so instances only come from bind, which passes a non-null view for every field.
     */
    private CancelAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
            @NonNull BaseToolBar toolbar, @NonNull TextView tvCancelAccount) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.toolbar = toolbar;
        this.tvCancelAccount = tvCancelAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CancelAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from the parent without adding it; a true attachToParent then needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancelAccountBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_cancel;
            ImageView ivCancel = rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_cancel_account;
            TextView tvCancelAccount = rootView.findViewById(id);
            if (tvCancelAccount == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout, even
            // when all three children were found.
            return new CancelAccountBinding((LinearLayout) rootView, ivCancel, toolbar, tvCancelAccount);
        }
        // If, say, iv_cancel resolves but toolbar does not, id still holds R.id.toolbar, so the
        // message ends with that id's full name in package:id/toolbar form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
