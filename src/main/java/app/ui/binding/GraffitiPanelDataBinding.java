/*
 * Binds item_graffiti_panel_data, whose RelativeLayout root holds three ImageViews, a nested
 * RelativeLayout rlGiftPic and four TextViews. inflate builds the hierarchy and always calls bind.
 * bind checks the eight IDs in a fixed order and hands the found views to the private constructor,
 * so the public fields are set once and never reassigned. When a view is missing, nothing is
 * built, and a NullPointerException carries that view's resource name.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class GraffitiPanelDataBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivGiftIcon;

    @NonNull
    public final ImageView ivGiftTag;

    @NonNull
    public final ImageView ivNobleLock;

    /**
     * A child RelativeLayout separate from the root; getRoot returns the outer layout, not this
     * one.
     */
    @NonNull
    public final RelativeLayout rlGiftPic;

    @NonNull
    public final TextView tvGiftDesc;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftNum;

    @NonNull
    public final TextView tvGiftPrice;

    /**
     * Several parameters share a type, so the argument order in bind must match this signature; a
     * swapped pair of TextViews would still compile.
     */
    private GraffitiPanelDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGiftIcon, @NonNull ImageView ivGiftTag, @NonNull ImageView ivNobleLock, @NonNull RelativeLayout rlGiftPic, @NonNull TextView tvGiftDesc, @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum, @NonNull TextView tvGiftPrice) {
        this.rootView = rootView;
        this.ivGiftIcon = ivGiftIcon;
        this.ivGiftTag = ivGiftTag;
        this.ivNobleLock = ivNobleLock;
        this.rlGiftPic = rlGiftPic;
        this.tvGiftDesc = tvGiftDesc;
        this.tvGiftName = tvGiftName;
        this.tvGiftNum = tvGiftNum;
        this.tvGiftPrice = tvGiftPrice;
    }

    @Override
    @NonNull()
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull()
    public static GraffitiPanelDataBinding inflate(@NonNull() LayoutInflater inflater) {
        return GraffitiPanelDataBinding.inflate(inflater, null, false);
    }

    @NonNull()
    public static GraffitiPanelDataBinding inflate(@NonNull() LayoutInflater inflater,
            @Nullable() ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false means the addView below is the only place the root
        // joins parent, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.item_graffiti_panel_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return GraffitiPanelDataBinding.bind(root);
    }

    @NonNull()
    public static GraffitiPanelDataBinding bind(@NonNull() View rootView) {
        // Look up each child view; the first missing one is reported by its resource name.
        int id;
        // The eight lookups run in declaration order. For example, with iv_noble_lock absent,
        // iv_gift_icon and iv_gift_tag are found, id is left at iv_noble_lock, and the five later
        // IDs are never searched.
        missingId: {
            id = R.id.iv_gift_icon;
            ImageView ivGiftIcon = rootView.findViewById(id);
            if (ivGiftIcon == null) {
                break missingId;
            }

            id = R.id.iv_gift_tag;
            ImageView ivGiftTag = rootView.findViewById(id);
            if (ivGiftTag == null) {
                break missingId;
            }

            id = R.id.iv_noble_lock;
            ImageView ivNobleLock = rootView.findViewById(id);
            if (ivNobleLock == null) {
                break missingId;
            }

            id = R.id.rl_gift_pic;
            // Cast to RelativeLayout on assignment; a view of another class with this ID throws
            // ClassCastException rather than breaking out.
            RelativeLayout rlGiftPic = rootView.findViewById(id);
            if (rlGiftPic == null) {
                break missingId;
            }

            id = R.id.tv_gift_desc;
            TextView tvGiftDesc = rootView.findViewById(id);
            if (tvGiftDesc == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = rootView.findViewById(id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            TextView tvGiftNum = rootView.findViewById(id);
            if (tvGiftNum == null) {
                break missingId;
            }

            id = R.id.tv_gift_price;
            TextView tvGiftPrice = rootView.findViewById(id);
            if (tvGiftPrice == null) {
                break missingId;
            }

            // Also casts the root to RelativeLayout, which throws ClassCastException if the
            // layout's top view is another class.
            return new GraffitiPanelDataBinding((RelativeLayout) rootView, ivGiftIcon, ivGiftTag,
                    ivNobleLock, rlGiftPic, tvGiftDesc, tvGiftName, tvGiftNum, tvGiftPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
