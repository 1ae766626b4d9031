/*
 * Binds a gift-list row: a relative-layout root with three image views (icon, tag, noble lock) and
 * four text views (description, name, number, price). Both inflate overloads end in bind, which
 * looks up the seven children by id and either returns a binding with all of them set or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class GiftListItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type narrows the interface's
     * View to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final ImageView giftTag;

    @NonNull
    public final ImageView nobleLock;

    @NonNull
    public final TextView giftDesc;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView giftNum;

    @NonNull
    public final TextView giftPrice;

    private GiftListItemBinding(@NonNull RelativeLayout root, @NonNull ImageView giftIcon,
            @NonNull ImageView giftTag, @NonNull ImageView nobleLock,
            @NonNull TextView giftDesc, @NonNull TextView giftName, @NonNull TextView giftNum,
            @NonNull TextView giftPrice) {
        this.root = root;
        this.giftIcon = giftIcon;
        this.giftTag = giftTag;
        this.nobleLock = nobleLock;
        this.giftDesc = giftDesc;
        this.giftName = giftName;
        this.giftNum = giftNum;
        this.giftPrice = giftPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static GiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView separately gives the same
        // attached result, while parent still supplies layout params when attachToParent is false.
        View root = inflater.inflate(R.layout.item_gift_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftListItemBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing view.
        int id;
        // Lookup order is iv_gift_icon, iv_gift_tag, iv_noble_lock, tv_gift_desc, tv_gift_name,
        // tv_gift_num, tv_gift_price; the label lets every failure share one error path instead of
        // seven throw statements.
        missingId: {
            id = R.id.iv_gift_icon;
            ImageView giftIcon = rootView.findViewById(id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.iv_gift_tag;
            ImageView giftTag = rootView.findViewById(id);
            if (giftTag == null) {
                break missingId;
            }

            id = R.id.iv_noble_lock;
            ImageView nobleLock = rootView.findViewById(id);
            if (nobleLock == null) {
                break missingId;
            }

            id = R.id.tv_gift_desc;
            TextView giftDesc = rootView.findViewById(id);
            if (giftDesc == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView giftName = rootView.findViewById(id);
            if (giftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            TextView giftNum = rootView.findViewById(id);
            if (giftNum == null) {
                break missingId;
            }

            id = R.id.tv_gift_price;
            TextView giftPrice = rootView.findViewById(id);
            if (giftPrice == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views; the root cast comes
            // last, so a wrong root type surfaces as ClassCastException, not as the missing-view
            // error.
            return new GiftListItemBinding((RelativeLayout) rootView, giftIcon, giftTag, nobleLock,
                    giftDesc, giftName, giftNum, giftPrice);
        }
        // For example, a row missing tv_gift_num leaves id at R.id.tv_gift_num, and the thrown
        // message is the fixed prefix followed by that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
