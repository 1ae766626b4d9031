/*
 * Holds references to the child views of the dialog_luck_room_exchange_chest layout, among them a
 * GridView and an EditText, so dialog code can reach them directly. The inflate overloads build
 * the tree and pass its root to bind. bind finds eleven children by ID in order and throws a
 * NullPointerException naming the first absent one. The private constructor is called only from
 * bind, so every field of an instance is a found view and the root is a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

public final class DialogLuckRoomExchangeChestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The binding only holds the GridView reference. The grid shows nothing until the caller sets
     * an adapter on it.
     */
    @NonNull
    public final GridView grid;

    @NonNull
    public final LinearLayout llFragment;

    @NonNull
    public final LinearLayout llInput;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final EditText tvExchangeNum;

    @NonNull
    public final TextView tvIncrease;

    @NonNull
    public final TextView tvReduce;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final FontTextView tvTotalPrice;

    /**
     * Assigns the views as given; null checks happen earlier in bind.
     */
    private DialogLuckRoomExchangeChestBinding(@NonNull LinearLayout rootView,
            @NonNull GridView grid, @NonNull LinearLayout llFragment,
            @NonNull LinearLayout llInput, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull EditText tvExchangeNum,
            @NonNull TextView tvIncrease, @NonNull TextView tvReduce,
            @NonNull TextView tvTip, @NonNull TextView tvTitle,
            @NonNull FontTextView tvTotalPrice) {
        this.rootView = rootView;
        this.grid = grid;
        this.llFragment = llFragment;
        this.llInput = llInput;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvExchangeNum = tvExchangeNum;
        this.tvIncrease = tvIncrease;
        this.tvReduce = tvReduce;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLuckRoomExchangeChestBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLuckRoomExchangeChestBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only for layout params and returns the layout's own root for
        // bind.
        View root = inflater.inflate(R.layout.dialog_luck_room_exchange_chest, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLuckRoomExchangeChestBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A null lookup breaks out of this block with id still naming the missing view, skipping
        // the return.
        missingId: {
            id = R.id.grid;
            // A view with this ID but of another class throws ClassCastException on assignment,
            // not the missing-view error.
            GridView grid = rootView.findViewById(id);
            if (grid == null) {
                break missingId;
            }

            id = R.id.ll_fragment;
            LinearLayout llFragment = rootView.findViewById(id);
            if (llFragment == null) {
                break missingId;
            }

            id = R.id.ll_input;
            LinearLayout llInput = rootView.findViewById(id);
            if (llInput == null) {
                break missingId;
            }

            // This layout uses plain tv_cancel and tv_confirm IDs, unlike the id_-prefixed ones in
            // the other exchange dialog.
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_exchange_num;
            EditText tvExchangeNum = rootView.findViewById(id);
            if (tvExchangeNum == null) {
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

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            FontTextView tvTotalPrice = rootView.findViewById(id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a missing child is reported
            // before a wrong root type.
            return new DialogLuckRoomExchangeChestBinding((LinearLayout) rootView, grid,
                    llFragment, llInput, tvCancel, tvConfirm, tvExchangeNum, tvIncrease, tvReduce,
                    tvTip, tvTitle, tvTotalPrice);
        }
        // For example, a layout lacking tv_tip produces a message ending in id/tv_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
