package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import bindingcore.RootViewBinding;

/**
 * Holds typed references to the views of item_spread_gift_wall: a LinearLayout root with one image
 * and one title.
 */
public final class SpreadGiftWallBinding implements RootViewBinding {
    @Annotations.NeverNull
    private final LinearLayout rootLayout;
    @Annotations.NeverNull
    public final ImageView ivPic;
    @Annotations.NeverNull
    public final TextView tvTitle;

    private SpreadGiftWallBinding(@Annotations.NeverNull LinearLayout linearLayout, @Annotations.NeverNull ImageView imageView, @Annotations.NeverNull TextView textView) {
        this.rootLayout = linearLayout;
        this.ivPic = imageView;
        this.tvTitle = textView;
    }

    /**
     * iv_pic is checked before tv_title, so when both are missing the exception names only iv_pic.
     */
    @Annotations.NeverNull
    public static SpreadGiftWallBinding bind(@Annotations.NeverNull View view) {
        int i;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_pic);
        if (imageView != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            if (textView != null) {
                return new SpreadGiftWallBinding((LinearLayout) view, imageView, textView);
            }
            i = R.id.tv_title;
        } else {
            i = R.id.iv_pic;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Annotations.NeverNull
    public static SpreadGiftWallBinding inflate(@Annotations.NeverNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null or addView throws NullPointerException.
     */
    @Annotations.NeverNull
    public static SpreadGiftWallBinding inflate(@Annotations.NeverNull LayoutInflater layoutInflater, @Annotations.MaybeNull ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_spread_gift_wall, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // bindingcore.RootViewBinding
    @Annotations.NeverNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
