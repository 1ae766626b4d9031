/*
 * Wraps the refresh header layout. inflate builds the view tree from view_app_refresh_header and
 * hands it to bind. bind looks up the state text view and the refresh animation view by ID and
 * stores them with the root LinearLayout. Callers can then update the text or drive the animation
 * through these fields without further lookups.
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

/**
 * 自定义刷新 Header (view_app_refresh_header.xml)
 */
public final class AppRefreshHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvStateDesc;

    @NonNull
    public final LottieAnimationView refreshAnimation;

    private AppRefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStateDesc, @NonNull LottieAnimationView refreshAnimation) {
        this.rootView = rootView;
        this.tvStateDesc = tvStateDesc;
        this.refreshAnimation = refreshAnimation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflated root gets layout params that suit it.
        // Attaching is done by hand on the next step, so when attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.view_app_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppRefreshHeaderBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when a lookup returns null the
        // exception below names that view. For example, if tv_state_desc is found but view_refresh
        // is not, the message names view_refresh.
        int id;
        id = R.id.tv_state_desc;
        TextView tvStateDesc = (TextView) rootView.findViewById(id);
        if (tvStateDesc != null) {
            id = R.id.view_refresh;
            LottieAnimationView refreshAnimation = (LottieAnimationView) rootView.findViewById(id);
            if (refreshAnimation != null) {
                return new AppRefreshHeaderBinding((LinearLayout) rootView, tvStateDesc, refreshAnimation);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
