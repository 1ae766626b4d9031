package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import o0000OOO.OooOOO0_2;

/**
 * Holds typed references to the views of item_gift_show, whose root is a LinearLayout. Every field
 * is non-null once built.
 */
public final class GiftShowBinding implements OooOOO0_2 {

    @OooO0o0.o0000O0_2
    private final LinearLayout root;

    @OooO0o0.o0000O0_2

    public final ImageView gift;
    @OooO0o0.o0000O0_2

    public final OvalImageView senderAvatar;
    @OooO0o0.o0000O0_2

    public final TextView receiver;
    @OooO0o0.o0000O0_2

    public final TextView sender;
    @OooO0o0.o0000O0_2

    public final FontTextView giftNum;

    private GiftShowBinding(@OooO0o0.o0000O0_2 LinearLayout root, @OooO0o0.o0000O0_2 ImageView gift, @OooO0o0.o0000O0_2 OvalImageView senderAvatar, @OooO0o0.o0000O0_2 TextView receiver,
                            @OooO0o0.o0000O0_2 TextView sender, @OooO0o0.o0000O0_2 FontTextView giftNum) {
        this.root = root;

        this.gift = gift;
        this.senderAvatar = senderAvatar;
        this.receiver = receiver;
        this.sender = sender;
        this.giftNum = giftNum;
    }

    @Override
    @OooO0o0.o0000O0_2
    public LinearLayout OooO00o() {
        return root;
    }

    @OooO0o0.o0000O0_2
    public static GiftShowBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static GiftShowBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is a separate step, so a null parent
        // is fine unless attachToParent is true, in which case the next call throws.
        View root = inflater.inflate(R.layout.item_gift_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static GiftShowBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId:
        {

            id = R.id.id_iv_gift;
            ImageView gift = rootView.findViewById(id);
            if (gift == null) {
                break missingId;
            }

            id = R.id.id_iv_sender;
            OvalImageView senderAvatar = rootView.findViewById(id);
            if (senderAvatar == null) {
                break missingId;
            }

            id = R.id.id_tv_receiver;
            TextView receiver = rootView.findViewById(id);
            if (receiver == null) {
                break missingId;
            }

            id = R.id.id_tv_sender;
            TextView sender = rootView.findViewById(id);
            if (sender == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            FontTextView giftNum = rootView.findViewById(id);
            if (giftNum == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new GiftShowBinding((LinearLayout) rootView, gift, senderAvatar, receiver, sender, giftNum);
        }
        // Reached only through a break, so id holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
