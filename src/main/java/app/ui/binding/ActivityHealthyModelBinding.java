/*
 * Gives typed access to the activity_healthymodel layout, rooted at a RelativeLayout, with eight
 * required children: two ImageViews, a BaseToolBar, three TextViews and two FontTextViews. inflate
 * builds the tree and passes it to bind, which looks each id up in a fixed order. The first id not
 * found stops the search and turns into a NullPointerException naming that id. A returned binding
 * therefore holds only non-null views, so callers can use its fields without checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ActivityHealthyModelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivHealthyModelNoOpen;

    @NonNull
    public final ImageView ivHealthyModelOpen;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvCloseHealthModel;

    @NonNull
    public final FontTextView tvHealthyModelNoOpen;

    @NonNull
    public final FontTextView tvHealthyModelOpen;

    @NonNull
    public final TextView tvOpenHealthModel;

    @NonNull
    public final TextView tvResetPassword;

    /**
     * Private, so instances come only from bind, after all eight lookups have succeeded. Arguments
     * are positional and several share a type, so their order must match the call in bind.
     */
    private ActivityHealthyModelBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivHealthyModelNoOpen,
            @NonNull ImageView ivHealthyModelOpen,
            @NonNull BaseToolBar toolbar,
            @NonNull TextView tvCloseHealthModel,
            @NonNull FontTextView tvHealthyModelNoOpen,
            @NonNull FontTextView tvHealthyModelOpen,
            @NonNull TextView tvOpenHealthModel,
            @NonNull TextView tvResetPassword) {
        this.rootView = rootView;
        this.ivHealthyModelNoOpen = ivHealthyModelNoOpen;
        this.ivHealthyModelOpen = ivHealthyModelOpen;
        this.toolbar = toolbar;
        this.tvCloseHealthModel = tvCloseHealthModel;
        this.tvHealthyModelNoOpen = tvHealthyModelNoOpen;
        this.tvHealthyModelOpen = tvHealthyModelOpen;
        this.tvOpenHealthModel = tvOpenHealthModel;
        this.tvResetPassword = tvResetPassword;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHealthyModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHealthyModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only supplies layout params. When
        // attachToParent is true the view is added here, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_healthymodel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHealthyModelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // A break leaves this block and skips the return, so control reaches the resource-name
        // lookup below with id still set to the view that was not found.
        missingId: {
            id = R.id.iv_healthy_model_no_open;
            ImageView ivHealthyModelNoOpen = rootView.findViewById(id);
            if (ivHealthyModelNoOpen == null) {
                break missingId;
            }

            // Example: if iv_healthy_model_no_open is found but iv_healthy_model_open is not, id
            // holds iv_healthy_model_open when the break fires, and the message names that entry
            // rather than the first id.
            id = R.id.iv_healthy_model_open;
            ImageView ivHealthyModelOpen = rootView.findViewById(id);
            if (ivHealthyModelOpen == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // findViewById is generic, so the result is cast to BaseToolBar here; a view of
            // another class under this id throws ClassCastException rather than the missing-view
            // error.
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_close_health_model;
            TextView tvCloseHealthModel = rootView.findViewById(id);
            if (tvCloseHealthModel == null) {
                break missingId;
            }

            id = R.id.tv_healthy_model_no_open;
            FontTextView tvHealthyModelNoOpen = rootView.findViewById(id);
            if (tvHealthyModelNoOpen == null) {
                break missingId;
            }

            id = R.id.tv_healthy_model_open;
            FontTextView tvHealthyModelOpen = rootView.findViewById(id);
            if (tvHealthyModelOpen == null) {
                break missingId;
            }

            id = R.id.tv_open_health_model;
            TextView tvOpenHealthModel = rootView.findViewById(id);
            if (tvOpenHealthModel == null) {
                break missingId;
            }

            id = R.id.tv_reset_password;
            TextView tvResetPassword = rootView.findViewById(id);
            if (tvResetPassword == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only at this point, so a mismatched root type
            // fails after every child lookup has passed.
            return new ActivityHealthyModelBinding((RelativeLayout) rootView, ivHealthyModelNoOpen,
                    ivHealthyModelOpen, toolbar, tvCloseHealthModel, tvHealthyModelNoOpen,
                    tvHealthyModelOpen, tvOpenHealthModel, tvResetPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
