/*
 * Typed view holder for the slice_gift_history layout. inflate turns the layout into views and
 * passes the root to bind. bind checks that the fl_global_tag child exists and wraps the root and
 * that child in an immutable instance. The root must be a LinearLayout, and it is exposed both
 * through getRoot and through contentLayout.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class GiftHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flGlobalTag;

    @NonNull
    public final LinearLayout contentLayout;

    private GiftHistoryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flGlobalTag, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.flGlobalTag = flGlobalTag;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have no container to build LayoutParams
        // from, so the caller must size and place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build LayoutParams from
        // that parent and still returns the layout root. Attaching is decided by the next step,
        // and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.slice_gift_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftHistoryBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID looked up, so when the break is reached it names the view
        // that was not found, and the exception message then reports it.
        missingId:
        {
            id = R.id.fl_global_tag;
            FrameLayout flGlobalTag = rootView.findViewById(id);
            if (flGlobalTag != null) {
                // contentLayout is the root itself rather than the result of a child lookup, so it
                // and getRoot return the same LinearLayout.
                LinearLayout contentLayout = (LinearLayout) rootView;

                return new GiftHistoryBinding((LinearLayout) rootView, flGlobalTag, contentLayout);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
