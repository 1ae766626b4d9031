/*
 * Holds references to the child views of the dialog_luck_room_exchange layout so dialog code can
 * reach them directly. The inflate overloads build the tree and hand its root to bind. bind casts
 * that root to LinearLayout first, then finds thirteen children by ID in order, throwing a
 * NullPointerException that names the first absent one. Only bind calls the private constructor,
 * so every field of an instance refers to a view that was actually found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

public final class DialogLuckRoomExchangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind assigns the root to both. This field and
     * getRoot are interchangeable.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final ImageView ivHeadgearIcon;

    @NonNull
    public final LinearLayout llFragment;

    /**
     * Typed as EditText, so its content can be edited by the user and read back through getText,
     * unlike the plain TextView fields.
     */
    @NonNull
    public final EditText tvExchangeNum;

    @NonNull
    public final FontTextView tvFragmentNum;

    @NonNull
    public final TextView tvGoodsDuration;

    @NonNull
    public final TextView tvGoodsNum;

    @NonNull
    public final TextView tvGoodsTypeName;

    @NonNull
    public final TextView tvHeadgearName;

    @NonNull
    public final TextView tvIncrease;

    @NonNull
    public final TextView tvReduce;

    @NonNull
    public final FontTextView tvTotalPrice;

    /**
     * Stores each view as given, with no checks; bind, its only caller, has already verified that
     * none is null.
     */
    private DialogLuckRoomExchangeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootLayout, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull ImageView ivHeadgearIcon,
            @NonNull LinearLayout llFragment, @NonNull EditText tvExchangeNum,
            @NonNull FontTextView tvFragmentNum, @NonNull TextView tvGoodsDuration,
            @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsTypeName,
            @NonNull TextView tvHeadgearName, @NonNull TextView tvIncrease,
            @NonNull TextView tvReduce, @NonNull FontTextView tvTotalPrice) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.ivHeadgearIcon = ivHeadgearIcon;
        this.llFragment = llFragment;
        this.tvExchangeNum = tvExchangeNum;
        this.tvFragmentNum = tvFragmentNum;
        this.tvGoodsDuration = tvGoodsDuration;
        this.tvGoodsNum = tvGoodsNum;
        this.tvGoodsTypeName = tvGoodsTypeName;
        this.tvHeadgearName = tvHeadgearName;
        this.tvIncrease = tvIncrease;
        this.tvReduce = tvReduce;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLuckRoomExchangeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and the caller must place getRoot
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLuckRoomExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout params and returns the layout's own root,
        // which bind expects.
        View root = inflater.inflate(R.layout.dialog_luck_room_exchange, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLuckRoomExchangeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup breaks out here with id holding the missing ID, skipping the return
        // below.
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException ahead of any missing-view report. The second cast at the return
            // therefore cannot fail.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // The resource IDs here are id_tv_cancel and id_tv_confirm, while the field names drop
            // the id_ part. Any rename in the layout must match these resource names.
            id = R.id.id_tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.id_tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.iv_headgear_icon;
            ImageView ivHeadgearIcon = rootView.findViewById(id);
            if (ivHeadgearIcon == null) {
                break missingId;
            }

            id = R.id.ll_fragment;
            LinearLayout llFragment = rootView.findViewById(id);
            if (llFragment == null) {
                break missingId;
            }

            id = R.id.tv_exchange_num;
            // The generic lookup casts on assignment, so a view with this ID that is not an
            // EditText throws ClassCastException instead of a missing-view error.
            EditText tvExchangeNum = rootView.findViewById(id);
            if (tvExchangeNum == null) {
                break missingId;
            }

            id = R.id.tv_fragment_num;
            FontTextView tvFragmentNum = rootView.findViewById(id);
            if (tvFragmentNum == null) {
                break missingId;
            }

            id = R.id.tv_goods_duration;
            TextView tvGoodsDuration = rootView.findViewById(id);
            if (tvGoodsDuration == null) {
                break missingId;
            }

            id = R.id.tv_goods_num;
            TextView tvGoodsNum = rootView.findViewById(id);
            if (tvGoodsNum == null) {
                break missingId;
            }

            id = R.id.tv_goods_type_name;
            TextView tvGoodsTypeName = rootView.findViewById(id);
            if (tvGoodsTypeName == null) {
                break missingId;
            }

            id = R.id.tv_headgear_name;
            TextView tvHeadgearName = rootView.findViewById(id);
            if (tvHeadgearName == null) {
                break missingId;
            }

            id = R.id.tv_increase;
            TextView tvIncrease = rootView.findViewById(id);
            if (tvIncrease == null) {
                break missingId;
            }

            id = R.id.tv_reduce;
            TextView tvReduce = rootView.findViewById(id);
            if (tvReduce == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            FontTextView tvTotalPrice = rootView.findViewById(id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            return new DialogLuckRoomExchangeBinding((LinearLayout) rootView, rootLayout,
                    tvCancel, tvConfirm, ivHeadgearIcon, llFragment, tvExchangeNum, tvFragmentNum,
                    tvGoodsDuration, tvGoodsNum, tvGoodsTypeName, tvHeadgearName, tvIncrease,
                    tvReduce, tvTotalPrice);
        }
        // For example, a layout without tv_total_price yields a message ending in
        // id/tv_total_price, because getResourceName returns the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
