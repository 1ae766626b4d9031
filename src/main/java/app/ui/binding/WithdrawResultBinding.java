/*
 * Binds the dialog_withdraw_result layout, whose root must be a LinearLayout, to six TextViews
 * found by ID plus the root itself. inflate() builds the tree and passes it to bind(), which casts
 * the root first and then checks each ID in a nested chain. The binding, with all-final fields, is
 * built only when all six are found. A missing ID ends with a NullPointerException that names it.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class WithdrawResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Private and reached through getRoot(), which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAlipayNum;
    @NonNull
    public final TextView tvBalanceNum;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvResultDesc;
    @NonNull
    public final TextView tvTransactionTime;
    @NonNull
    public final TextView tvWithdrawNum;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private WithdrawResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView tvAlipayNum, @NonNull TextView tvBalanceNum, @NonNull TextView tvCancel, @NonNull TextView tvResultDesc, @NonNull TextView tvTransactionTime, @NonNull TextView tvWithdrawNum) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tvAlipayNum = tvAlipayNum;
        this.tvBalanceNum = tvBalanceNum;
        this.tvCancel = tvCancel;
        this.tvResultDesc = tvResultDesc;
        this.tvTransactionTime = tvTransactionTime;
        this.tvWithdrawNum = tvWithdrawNum;
    }

    @NonNull
    public static WithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root unattached and without parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the parent only provides LayoutParams; passing
        // attachToParent as true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.dialog_withdraw_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawResultBinding bind(@NonNull View rootView) {
        // contentLayout is the root view itself, not a child found by ID, so it is never reported
        // missing and getRoot() returns the same object.
        LinearLayout contentLayout = (LinearLayout) rootView;
        // The cast above runs before any lookup, so a non-LinearLayout root throws
        // ClassCastException even when every ID exists. After it, i tracks the ID being searched
        // for.
        int i = R.id.tv_alipay_num;
        TextView tvAlipayNum = (TextView) rootView.findViewById(R.id.tv_alipay_num);
        if (tvAlipayNum != null) {
            i = R.id.tv_balance_num;
            TextView tvBalanceNum = (TextView) rootView.findViewById(R.id.tv_balance_num);
            if (tvBalanceNum != null) {
                i = R.id.tv_cancel;
                TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
                if (tvCancel != null) {
                    i = R.id.tv_result_desc;
                    TextView tvResultDesc = (TextView) rootView.findViewById(R.id.tv_result_desc);
                    if (tvResultDesc != null) {
                        i = R.id.tv_transaction_time;
                        TextView tvTransactionTime = (TextView) rootView.findViewById(R.id.tv_transaction_time);
                        if (tvTransactionTime != null) {
                            i = R.id.tv_withdraw_num;
                            TextView tvWithdrawNum = (TextView) rootView.findViewById(R.id.tv_withdraw_num);
                            if (tvWithdrawNum != null) {
                                // Arguments follow the lookup order, which is also the
                                // constructor's parameter order.
                                return new WithdrawResultBinding((LinearLayout) rootView, contentLayout, tvAlipayNum, tvBalanceNum, tvCancel, tvResultDesc, tvTransactionTime, tvWithdrawNum);
                            }
                        }
                    }
                }
            }
        }
        // For example, with tv_alipay_num and tv_balance_num present but tv_cancel absent, i was
        // set to R.id.tv_cancel at the third step, and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
