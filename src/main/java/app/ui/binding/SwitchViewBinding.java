/*
 * Binds a switch layout whose root RelativeLayout holds a background ImageView and a
 * SquareImageView toggle. Inflation leads into bind, which checks both children in turn and builds
 * the binding only when each is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.swtich.SquareImageView;

public final class SwitchViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Refers to the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout switchView;
    @NonNull
    public final ImageView switchViewBkg;
    @NonNull
    public final SquareImageView switchViewToggle;

    private SwitchViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout switchView, @NonNull ImageView switchViewBkg, @NonNull SquareImageView switchViewToggle) {
        this.rootView = rootView;
        this.switchView = switchView;
        this.switchViewBkg = switchViewBkg;
        this.switchViewToggle = switchViewToggle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only for layout params, and attaching is done here by
     * addView, so parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static SwitchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.switch_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchViewBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so if the toggle is missing after the background was
        // found, the message names rm_switch_view_toggle.
        int id = R.id.rm_switch_view_bkg;
        ImageView switchViewBkg = (ImageView) rootView.findViewById(R.id.rm_switch_view_bkg);
        if (switchViewBkg != null) {
            // The root is cast rather than searched for, so no ID is set for it, and a root that
            // is not a RelativeLayout throws ClassCastException here.
            RelativeLayout switchView = (RelativeLayout) rootView;
            id = R.id.rm_switch_view_toggle;
            SquareImageView switchViewToggle = (SquareImageView) rootView.findViewById(R.id.rm_switch_view_toggle);
            if (switchViewToggle != null) {
                return new SwitchViewBinding(switchView, switchView, switchViewBkg, switchViewToggle);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
