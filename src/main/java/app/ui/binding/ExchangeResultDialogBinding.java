/*
 * Holds typed references to the five text views of the dialog_room_exchange_result layout, for
 * diamond balance, gold amount and title, transaction time and diamonds used. A binding is made
 * either by inflating the layout, which hands the new root to bind, or by calling bind on a root
 * inflated elsewhere. bind checks each id in declaration order and throws on the first one
 * missing, so a returned binding always has every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class ExchangeResultDialogBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as the LinearLayout that bind casts the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDiamondBalanceNum;

    @NonNull
    public final TextView tvExchangeGoldNum;

    @NonNull
    public final TextView tvExchangeGoldTitle;

    @NonNull
    public final TextView tvTransactionTime;

    @NonNull
    public final TextView tvUseDiamondNum;

    private ExchangeResultDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDiamondBalanceNum, @NonNull TextView tvExchangeGoldNum,
            @NonNull TextView tvExchangeGoldTitle, @NonNull TextView tvTransactionTime,
            @NonNull TextView tvUseDiamondNum) {
        this.rootView = rootView;
        this.tvDiamondBalanceNum = tvDiamondBalanceNum;
        this.tvExchangeGoldNum = tvExchangeGoldNum;
        this.tvExchangeGoldTitle = tvExchangeGoldTitle;
        this.tvTransactionTime = tvTransactionTime;
        this.tvUseDiamondNum = tvUseDiamondNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExchangeResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchangeResultDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent while not attaching lets the root take layout params built for that
        // parent; attaching, when asked, follows as a separate step.
        View root = inflater.inflate(R.layout.dialog_room_exchange_result, parent, false);
        if (attachToParent) {
            // parent is nullable in the signature but must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExchangeResultDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // The ids are tried in this order, so when several are missing only the first in this
            // sequence is reported.
            id = R.id.tv_diamond_balance_num;
            TextView tvDiamondBalanceNum = rootView.findViewById(id);
            if (tvDiamondBalanceNum == null) {
                break missingId;
            }

            id = R.id.tv_exchange_gold_num;
            TextView tvExchangeGoldNum = rootView.findViewById(id);
            if (tvExchangeGoldNum == null) {
                break missingId;
            }

            id = R.id.tv_exchange_gold_title;
            TextView tvExchangeGoldTitle = rootView.findViewById(id);
            if (tvExchangeGoldTitle == null) {
                break missingId;
            }

            id = R.id.tv_transaction_time;
            TextView tvTransactionTime = rootView.findViewById(id);
            if (tvTransactionTime == null) {
                break missingId;
            }

            id = R.id.tv_use_diamond_num;
            TextView tvUseDiamondNum = rootView.findViewById(id);
            if (tvUseDiamondNum == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException when bind is given a root of
            // another type.
            return new ExchangeResultDialogBinding((LinearLayout) rootView, tvDiamondBalanceNum,
                    tvExchangeGoldNum, tvExchangeGoldTitle, tvTransactionTime, tvUseDiamondNum);
        }
        // If tv_transaction_time is the first id not found, id still holds that value here and the
        // message names it, ending in id/tv_transaction_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
