/*
 * Binds a gift-display item to its LinearLayout root and five child views. inflate loads the
 * layout and hands the root to bind. bind resolves each id in order and either builds the binding
 * or throws a NullPointerException naming the first missing id.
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
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class GiftShowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull

    public final ImageView gift;
    @NonNull

    public final OvalImageView senderAvatar;
    @NonNull

    public final TextView receiver;
    @NonNull

    public final TextView sender;
    @NonNull

    public final FontTextView giftNum;

    private GiftShowBinding(@NonNull LinearLayout root, @NonNull ImageView gift, @NonNull OvalImageView senderAvatar, @NonNull TextView receiver,
                            @NonNull TextView sender, @NonNull FontTextView giftNum) {
        this.root = root;

        this.gift = gift;
        this.senderAvatar = senderAvatar;
        this.receiver = receiver;
        this.sender = sender;
        this.giftNum = giftNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GiftShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root. The optional addView below
        // does that, and it requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_gift_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftShowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return, leaving id at the lookup that just
        // returned null.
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

            // This is the last lookup. A view under this id that is not a FontTextView fails the
            // assignment with a ClassCastException.
            id = R.id.tv_gift_num;
            FontTextView giftNum = rootView.findViewById(id);
            if (giftNum == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast requires the top view to be a
            // LinearLayout.
            return new GiftShowBinding((LinearLayout) rootView, gift, senderAvatar, receiver, sender, giftNum);
        }
        // For example, if only id_tv_sender is missing, the first three lookups pass, id equals
        // R.id.id_tv_sender, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
