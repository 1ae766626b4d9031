/*
 * Typed view holder for the view_app_refresh_footer layout: a LinearLayout root with a state
 * TextView and a Lottie animation view. bind looks up tv_state_desc and then view_refresh, each
 * only if the one before was found, and wraps both with the root. If either is missing it throws a
 * NullPointerException carrying the first missing ID's resource name. inflate goes through bind,
 * so an inflated instance has passed the same checks.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class RefreshFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView stateDesc;

    @NonNull
    public final LottieAnimationView refreshView;

    private RefreshFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView stateDesc, @NonNull LottieAnimationView refreshView) {
        this.rootView = rootView;
        this.stateDesc = stateDesc;
        this.refreshView = refreshView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_app_refresh_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_state_desc;
            TextView stateDesc = rootView.findViewById(id);
            if (stateDesc != null) {
                // Reached only after tv_state_desc was found. If view_refresh is missing, id now
                // holds its value, so the error names view_refresh rather than tv_state_desc.
                id = R.id.view_refresh;
                LottieAnimationView refreshView = rootView.findViewById(id);
                if (refreshView != null) {
                    // The root cast requires a LinearLayout. Any other root type throws
                    // ClassCastException here, even though both children were found.
                    return new RefreshFooterBinding((LinearLayout) rootView, stateDesc, refreshView);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
