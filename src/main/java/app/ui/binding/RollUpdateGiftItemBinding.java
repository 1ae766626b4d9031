/*
 * Binds a gift list item laid out in a RelativeLayout with an icon and a name. inflate creates
 * R.layout.item_room_roll_update_gift, optionally adds it to the parent, then calls bind, which
 * looks up both children and either returns the binding or throws naming the first missing id.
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

public final class RollUpdateGiftItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView giftIconView;

    @NonNull
    public final TextView giftNameView;

    private RollUpdateGiftItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView giftIconView, @NonNull TextView giftNameView) {
        this.rootView = rootView;
        this.giftIconView = giftIconView;
        this.giftNameView = giftNameView;
    }

    @NonNull
    public static RollUpdateGiftItemBinding bind(@NonNull View view) {
        // i tracks the id being looked up; if the icon is found but tv_gift_name is not, i has
        // already become R.id.tv_gift_name when the throw runs.
        int i = R.id.iv_gift_icon;
        ImageView giftIconView = (ImageView) view.findViewById(R.id.iv_gift_icon);
        if (giftIconView != null) {
            i = R.id.tv_gift_name;
            TextView giftNameView = (TextView) view.findViewById(R.id.tv_gift_name);
            if (giftNameView != null) {
                // The cast to RelativeLayout comes last, so a missing child is reported before a
                // wrong root type would be.
                return new RollUpdateGiftItemBinding((RelativeLayout) view, giftIconView, giftNameView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RollUpdateGiftItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RollUpdateGiftItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is only passed for layout params here. Adding happens below, so bind gets the
        // item root. attachToParent true with a null parent throws.
        View root = layoutInflater.inflate(R.layout.item_room_roll_update_gift, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binding happens after the optional addView, so a failed bind can leave the view
        // attached.
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
