/*
 * Binds the item_spread_gift_wall layout, whose root is a LinearLayout, to an image and a title
 * text view. inflate creates the root detached, adds it to the parent only when asked, and passes
 * it to bind, which throws naming the first missing child.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class SpreadGiftWallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final TextView tvTitle;

    private SpreadGiftWallBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivPic, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.ivPic = ivPic;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static SpreadGiftWallBinding bind(@NonNull View view) {
        // Holds the missing child's ID for the exception message; only the success path returns
        // before it is read.
        int i;
        // iv_pic is checked first, so if both views are absent the message names iv_pic.
        ImageView ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        if (ivPic != null) {
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            if (tvTitle != null) {
                // The cast requires the layout root to be a LinearLayout, or a ClassCastException
                // is thrown.
                return new SpreadGiftWallBinding((LinearLayout) view, ivPic, tvTitle);
            }
            i = R.id.tv_title;
        } else {
            i = R.id.iv_pic;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SpreadGiftWallBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params derived from a parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static SpreadGiftWallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the layout root itself is returned for bind.
        View root = layoutInflater.inflate(R.layout.item_spread_gift_wall, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // bindingcore.RootViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
