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

/**
 * Binding for item_noble_reward_content, with a LinearLayout root and four required children.
 */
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
     * Parameter order (icon, name, num, bg) differs from field declaration order. bind passes
     * views in this order, and the two TextViews are interchangeable to the compiler.
     */
    private ItemRenveVoContentBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull OvalImageView ovalImageView) {
        this.rootView = linearLayout;
        this.iconView = imageView;
        this.nameText = textView;
        this.numText = textView2;
        this.bgView = ovalImageView;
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
    public static ItemRenveVoContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_noble_reward_content, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemRenveVoContentBinding bind(@NonNull View view) {
        int i = R.id.iv_gift_icon;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.tv_gift_name;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.tv_gift_num;
                TextView textView2 = (TextView) view.findViewById(i);
                if (textView2 != null) {
                    i = R.id.view_bg;
                    OvalImageView ovalImageView = (OvalImageView) view.findViewById(i);
                    if (ovalImageView != null) {
                        // The root is cast without a check, so a layout whose root is not a
                        // LinearLayout throws ClassCastException here and not the missing-view
                        // error.
                        return new ItemRenveVoContentBinding((LinearLayout) view, imageView, textView, textView2, ovalImageView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
