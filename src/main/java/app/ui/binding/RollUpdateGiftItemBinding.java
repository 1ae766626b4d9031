package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * Binds item_room_roll_update_gift. Both the gift icon and the gift name view are required.
 */
public final class RollUpdateGiftItemBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final RelativeLayout rootView;

    @OooO0o0.o0000O0_2
    public final ImageView giftIconView;

    @OooO0o0.o0000O0_2
    public final TextView giftNameView;

    private RollUpdateGiftItemBinding(@OooO0o0.o0000O0_2 RelativeLayout relativeLayout, @OooO0o0.o0000O0_2 ImageView imageView, @OooO0o0.o0000O0_2 TextView textView) {
        this.rootView = relativeLayout;
        this.giftIconView = imageView;
        this.giftNameView = textView;
    }

    @OooO0o0.o0000O0_2
    public static RollUpdateGiftItemBinding bind(@OooO0o0.o0000O0_2 View view) {
        // i is updated before each lookup, so the message names the view that was missing. The
        // root must be a RelativeLayout.
        int i = R.id.iv_gift_icon;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_gift_icon);
        if (imageView != null) {
            i = R.id.tv_gift_name;
            TextView textView = (TextView) view.findViewById(R.id.tv_gift_name);
            if (textView != null) {
                return new RollUpdateGiftItemBinding((RelativeLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @OooO0o0.o0000O0_2
    public static RollUpdateGiftItemBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static RollUpdateGiftItemBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater layoutInflater, @OooO0o0.o0000O0O_2 ViewGroup viewGroup, boolean z) {
        // The parent is only passed for layout params here. Adding happens below, so bind gets the
        // item root. z true with a null parent throws.
        View inflate = layoutInflater.inflate(R.layout.item_room_roll_update_gift, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @OooO0o0.o0000O0_2
    public RelativeLayout OooO00o() {
        return this.rootView;
    }
}
