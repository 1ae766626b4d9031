/*
 * Binds a list item layout whose root LinearLayout holds a selection overlay, an icon, a
 * FontTextView, and count and name labels. inflate hands the inflated root to bind, which looks up
 * each child by id in order, aborts with an exception naming the first missing one, and otherwise
 * returns a holder whose fields stay fixed. The root is exposed twice: privately as rootView
 * behind getRoot, and publicly as llRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

/**
 * 分解 item
 */
public final class ItemBachDecompositionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlSelected;

    @NonNull
    public final ImageView ivHeadgearIcon;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final FontTextView tvGoodDay;

    @NonNull
    public final TextView tvHeadgearCount;

    @NonNull
    public final TextView tvIconName;

    private ItemBachDecompositionBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlSelected, @NonNull ImageView ivHeadgearIcon, @NonNull LinearLayout llRoot, @NonNull FontTextView tvGoodDay, @NonNull TextView tvHeadgearCount, @NonNull TextView tvIconName) {
        this.rootView = rootView;
        this.rlSelected = rlSelected;
        this.ivHeadgearIcon = ivHeadgearIcon;
        this.llRoot = llRoot;
        this.tvGoodDay = tvGoodDay;
        this.tvHeadgearCount = tvHeadgearCount;
        this.tvIconName = tvIconName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBachDecompositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBachDecompositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the item root itself, which bind needs; the parent
        // only contributes layout params, and a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_bach_decomposition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBachDecompositionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The resource id is id_rl_selected while the field is rlSelected, so renaming the id
            // in the layout means updating this lookup, not a field with the matching name.
            id = R.id.id_rl_selected;
            RelativeLayout rlSelected = rootView.findViewById(id);
            if (rlSelected == null) {
                break missingId;
            }

            id = R.id.iv_headgear_icon;
            ImageView ivHeadgearIcon = rootView.findViewById(id);
            if (ivHeadgearIcon == null) {
                break missingId;
            }

            // llRoot is the root cast, not a lookup, so it cannot be missing and leaves id
            // unchanged; a non-LinearLayout root throws ClassCastException here before the
            // remaining lookups run.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tv_good_day;
            FontTextView tvGoodDay = rootView.findViewById(id);
            if (tvGoodDay == null) {
                break missingId;
            }

            id = R.id.tv_headgear_count;
            TextView tvHeadgearCount = rootView.findViewById(id);
            if (tvHeadgearCount == null) {
                break missingId;
            }

            id = R.id.tv_icon_name;
            TextView tvIconName = rootView.findViewById(id);
            if (tvIconName == null) {
                break missingId;
            }

            // rootView and llRoot are passed the same object, so getRoot() and llRoot always refer
            // to one view.
            return new ItemBachDecompositionBinding((LinearLayout) rootView, rlSelected, ivHeadgearIcon,
                    llRoot, tvGoodDay, tvHeadgearCount, tvIconName);
        }
        // id still holds the lookup that broke out, e.g. tv_icon_name when only that label is
        // absent, and getResourceName turns it into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
