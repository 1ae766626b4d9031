/*
 * Binds the timed-gift layout: a RelativeLayout root holding a plain view, a circular progress
 * view, an oval image, an animation view and two text views. Callers inflate or bind once and then
 * read the public final fields. bind looks up each child in a fixed order and builds the object
 * only when all six exist. Otherwise it throws with the resource name of the first missing id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.lantaren.view.CircleProgressView;

import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

public final class TimingGiftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View cpBreathing;

    @NonNull
    public final CircleProgressView idCombo;

    @NonNull
    public final OvalImageView ivIcon;

    @NonNull
    public final PAGView pagAnimation;

    @NonNull
    public final TextView tvRedTiming;

    @NonNull
    public final FontTextView vMantle;

    /**
     * Arguments are positional and are only copied here, and bind is the only caller. Adding a
     * child therefore needs a field, a parameter here, a lookup in bind, and the extra argument at
     * the same position in bind's call.
     */
    private TimingGiftBinding(@NonNull RelativeLayout rootView, @NonNull View cpBreathing,
                              @NonNull CircleProgressView idCombo, @NonNull OvalImageView ivIcon,
                              @NonNull PAGView pagAnimation, @NonNull TextView tvRedTiming,
                              @NonNull FontTextView vMantle) {
        this.rootView = rootView;
        this.cpBreathing = cpBreathing;
        this.idCombo = idCombo;
        this.ivIcon = ivIcon;
        this.pagAnimation = pagAnimation;
        this.tvRedTiming = tvRedTiming;
        this.vMantle = vMantle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimingGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TimingGiftBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached. When attachToParent is true, it is added to parent
        // right after, so parent must then be non-null.
        View root = inflater.inflate(R.layout.timing_gift_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimingGiftBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The lookup order decides which id is reported when several are absent. For example, with
        // both iv_icon and v_mantle missing, the block stops at iv_icon because it is checked
        // third and v_mantle last.
        missingId:
        {
            id = R.id.cp_breathing;
            // cpBreathing is typed as plain View, so any view class under that id passes. The
            // other lookups assign to specific types, so a view of another class under those ids
            // raises ClassCastException rather than the missing-view error.
            View cpBreathing = rootView.findViewById(id);
            if (cpBreathing == null) {
                break missingId;
            }

            id = R.id.id_combo;
            CircleProgressView idCombo = rootView.findViewById(id);
            if (idCombo == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            OvalImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.pag_animation;
            PAGView pagAnimation = rootView.findViewById(id);
            if (pagAnimation == null) {
                break missingId;
            }

            id = R.id.tv_red_timing;
            TextView tvRedTiming = rootView.findViewById(id);
            if (tvRedTiming == null) {
                break missingId;
            }

            id = R.id.v_mantle;
            FontTextView vMantle = rootView.findViewById(id);
            if (vMantle == null) {
                break missingId;
            }

            return new TimingGiftBinding((RelativeLayout) rootView, cpBreathing, idCombo, ivIcon,
                    pagAnimation, tvRedTiming, vMantle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
