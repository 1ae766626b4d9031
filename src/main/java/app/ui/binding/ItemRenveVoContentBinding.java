/*
 * Holds four child views of the item_noble_reward_content layout, whose root is a LinearLayout, so
 * callers can fill them without repeated lookups. inflate builds the tree and hands it to bind.
 * bind checks each id in order and throws a NullPointerException naming the first one that is
 * missing.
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
import com.telvavan.yindui.common.views.OvalImageView;

public final class ItemRenveVoContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final OvalImageView bgView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView numText;

    /**
     * Parameter order differs from field declaration order: bgView is last here and in the call
     * from bind, so a change to the views must keep both in step.
     */
    private ItemRenveVoContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull TextView nameText, @NonNull TextView numText, @NonNull OvalImageView bgView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameText = nameText;
        this.numText = numText;
        this.bgView = bgView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRenveVoContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRenveVoContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout resource is item_noble_reward_content. bind only succeeds if that layout
        // contains all four ids it looks up.
        View root = layoutInflater.inflate(R.layout.item_noble_reward_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRenveVoContentBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so the throw reports the id whose lookup returned
        // null. For example, if tv_gift_name is absent, i holds that id when control reaches the
        // throw.
        int i = R.id.iv_gift_icon;
        ImageView iconView = (ImageView) view.findViewById(i);
        if (iconView != null) {
            i = R.id.tv_gift_name;
            TextView nameText = (TextView) view.findViewById(i);
            if (nameText != null) {
                i = R.id.tv_gift_num;
                TextView numText = (TextView) view.findViewById(i);
                if (numText != null) {
                    i = R.id.view_bg;
                    OvalImageView bgView = (OvalImageView) view.findViewById(i);
                    if (bgView != null) {
                        // The root is cast to LinearLayout only after all four views are found, so
                        // a different root type raises a ClassCastException here.
                        return new ItemRenveVoContentBinding((LinearLayout) view, iconView, nameText, numText, bgView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
