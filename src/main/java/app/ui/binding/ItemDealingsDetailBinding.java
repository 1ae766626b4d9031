/*
 * Binds the dealings detail item layout, exposing a user picture, a user name and two gift-count
 * text views over a relative-layout root. The inflate overloads inflate the layout and pass its
 * root to bind, which finds each child by ID in declaration order and constructs the binding only
 * when all four exist. The first missing child ends the search, and its resource name goes into
 * the thrown NullPointerException.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemDealingsDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final OvalImageView userPic;

    @NonNull
    public final TextView receiveGiftNum;

    @NonNull
    public final TextView sendGiftNum;

    @NonNull
    public final TextView userName;

    /**
     * Reached only from bind, after every view passed in has been found.
     */
    private ItemDealingsDetailBinding(@NonNull RelativeLayout rootView, @NonNull OvalImageView userPic, @NonNull TextView receiveGiftNum, @NonNull TextView sendGiftNum, @NonNull TextView userName) {
        this.root = rootView;
        this.userPic = userPic;
        this.receiveGiftNum = receiveGiftNum;
        this.sendGiftNum = sendGiftNum;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDealingsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDealingsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; it is attached below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_dealings_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDealingsDetailBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each findViewById lets one error path below report whichever lookup
        // failed; if both gift counts are absent, only tv_receive_gift_num is reported because it
        // is checked first.
        missingId: {
            id = R.id.iv_user_pic;
            OvalImageView userPic = rootView.findViewById(id);
            if (userPic == null) {
                break missingId;
            }
            id = R.id.tv_receive_gift_num;
            TextView receiveGiftNum = rootView.findViewById(id);
            if (receiveGiftNum == null) {
                break missingId;
            }
            id = R.id.tv_send_gift_num;
            TextView sendGiftNum = rootView.findViewById(id);
            if (sendGiftNum == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // The root element must be a RelativeLayout for this cast to succeed.
            return new ItemDealingsDetailBinding((RelativeLayout) rootView, userPic, receiveGiftNum,
                    sendGiftNum, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
