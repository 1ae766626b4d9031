/*
 * Holds typed references to the twelve child views of a bill list row whose root is a relative
 * layout. Callers either inflate the row layout through an inflate overload, which delegates to
 * bind, or pass an existing view to bind directly. bind resolves each child by ID in a fixed order
 * and records the ID it is about to look up. On the first miss it turns that ID into its resource
 * name and throws. The binding keeps no other state and never changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

public final class BillItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; the other fields are views found inside it.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FontTextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final TextView giftNumText;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final FontTextView meiCountText;

    @NonNull
    public final ImageView meiPicImage;

    @NonNull
    public final TextView msgText;

    @NonNull
    public final ImageView picImage;

    @NonNull
    public final ImageView graffitiFlagImage;

    @NonNull
    public final LinearLayout goldInfoLayout;

    @NonNull
    public final LinearLayout topContainer;

    /**
     * Private, so every instance comes through bind, which ensures all twelve references are
     * non-null.
     */
    private BillItemBinding(@NonNull RelativeLayout root, @NonNull FontTextView countText,
                            @NonNull TextView dateText, @NonNull ImageView giftImage,
                            @NonNull TextView giftNumText, @NonNull RelativeLayout leftLayout,
                            @NonNull FontTextView meiCountText, @NonNull ImageView meiPicImage,
                            @NonNull TextView msgText, @NonNull ImageView picImage,
                            @NonNull ImageView graffitiFlagImage, @NonNull LinearLayout goldInfoLayout,
                            @NonNull LinearLayout topContainer) {
        this.root = root;
        this.countText = countText;
        this.dateText = dateText;
        this.giftImage = giftImage;
        this.giftNumText = giftNumText;
        this.leftLayout = leftLayout;
        this.meiCountText = meiCountText;
        this.meiPicImage = meiPicImage;
        this.msgText = msgText;
        this.picImage = picImage;
        this.graffitiFlagImage = graffitiFlagImage;
        this.goldInfoLayout = goldInfoLayout;
        this.topContainer = topContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BillItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout attributes on the root element are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and attaching happens on the next line. Because of
        // that, bind always receives the row root itself rather than the parent.
        View root = inflater.inflate(R.layout.item_bill_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. When a lookup returns null, breaking out of the
        // labelled block leaves it naming the absent view. Example: if item_date_tv is missing, id
        // equals R.id.item_date_tv when the message is built, and the later lookups are skipped.
        int id;
        missingId:
        {
            id = R.id.item_count_tv;
            // findViewById searches the whole subtree, so these views may sit at any depth under
            // the root, not only as direct children.
            FontTextView countText = rootView.findViewById(R.id.item_count_tv);
            if (countText == null) {
                break missingId;
            }

            id = R.id.item_date_tv;
            TextView dateText = rootView.findViewById(R.id.item_date_tv);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.item_gift_iv;
            ImageView giftImage = rootView.findViewById(R.id.item_gift_iv);
            if (giftImage == null) {
                break missingId;
            }

            id = R.id.item_gift_num_tv;
            TextView giftNumText = rootView.findViewById(R.id.item_gift_num_tv);
            if (giftNumText == null) {
                break missingId;
            }

            id = R.id.item_left_rl;
            RelativeLayout leftLayout = rootView.findViewById(R.id.item_left_rl);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.item_mei_count_tv;
            FontTextView meiCountText = rootView.findViewById(R.id.item_mei_count_tv);
            if (meiCountText == null) {
                break missingId;
            }

            id = R.id.item_mei_pic_iv;
            ImageView meiPicImage = rootView.findViewById(R.id.item_mei_pic_iv);
            if (meiPicImage == null) {
                break missingId;
            }

            id = R.id.item_msg_tv;
            TextView msgText = rootView.findViewById(R.id.item_msg_tv);
            if (msgText == null) {
                break missingId;
            }

            id = R.id.item_pic_iv;
            ImageView picImage = rootView.findViewById(R.id.item_pic_iv);
            if (picImage == null) {
                break missingId;
            }

            id = R.id.iv_graffiti_flag;
            ImageView graffitiFlagImage = rootView.findViewById(R.id.iv_graffiti_flag);
            if (graffitiFlagImage == null) {
                break missingId;
            }

            id = R.id.ll_gold_info;
            LinearLayout goldInfoLayout = rootView.findViewById(R.id.ll_gold_info);
            if (goldInfoLayout == null) {
                break missingId;
            }

            id = R.id.ll_top_container;
            LinearLayout topContainer = rootView.findViewById(R.id.ll_top_container);
            if (topContainer == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after every child is found. A root of
            // another type therefore passes the ID checks and then fails here with
            // ClassCastException.
            return new BillItemBinding((RelativeLayout) rootView, countText, dateText, giftImage, giftNumText,
                    leftLayout, meiCountText, meiPicImage, msgText, picImage, graffitiFlagImage, goldInfoLayout,
                    topContainer);
        }
        // getResourceName yields the full package:type/entry form, so the message names the absent
        // view, for example ending in id/item_date_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
