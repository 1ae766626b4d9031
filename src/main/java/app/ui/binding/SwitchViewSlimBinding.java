/*
 * Binds a slim switch layout made of a background image and a SquareImageView toggle inside a
 * RelativeLayout root. inflate creates R.layout.switch_view_slim, adds it to the parent only on
 * request, then calls bind, which requires both images and throws naming the first missing id. The
 * root also serves as switchToggleContainer.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.swtich.SquareImageView;

import androidx.viewbinding.ViewBinding;

public final class SwitchViewSlimBinding implements ViewBinding {
    @NonNull
    public final ImageView switchBkgView;

    /**
     * The same RelativeLayout as rootView, since bind passes the root for both parameters.
     */
    @NonNull
    public final RelativeLayout switchToggleContainer;

    @NonNull
    public final SquareImageView switchToggleView;

    @NonNull
    private final RelativeLayout rootView;

    private SwitchViewSlimBinding(@NonNull RelativeLayout rootView, @NonNull ImageView switchBkgView, @NonNull RelativeLayout switchToggleContainer, @NonNull SquareImageView switchToggleView) {
        this.rootView = rootView;
        this.switchBkgView = switchBkgView;
        this.switchToggleContainer = switchToggleContainer;
        this.switchToggleView = switchToggleView;
    }

    @NonNull
    public static SwitchViewSlimBinding bind(@NonNull View view) {
        // i starts at the background id and changes only on the toggle's failure path, so each
        // failing case still reports its own missing id.
        int i = R.id.rm_switch_view_bkg;
        ImageView switchBkgView = (ImageView) view.findViewById(R.id.rm_switch_view_bkg);
        if (switchBkgView != null) {
            RelativeLayout rootView = (RelativeLayout) view;
            SquareImageView switchToggleView = (SquareImageView) view.findViewById(R.id.rm_switch_view_toggle);
            if (switchToggleView != null) {
                // The root is passed twice, filling both rootView and switchToggleContainer.
                return new SwitchViewSlimBinding(rootView, switchBkgView, rootView, switchToggleView);
            }
            // Unlike the other lookups, the id is switched after the null check; reaching this
            // line means only the toggle was missing.
            i = R.id.rm_switch_view_toggle;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SwitchViewSlimBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SwitchViewSlimBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is added to viewGroup only when attachToParent is true. attachToParent true
        // with a null viewGroup throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.switch_view_slim, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
