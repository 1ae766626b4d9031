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

/**
 * Binds the views of dialog_withdraw_result. Its LinearLayout root doubles as contentLayout.
 */
public final class WithdrawResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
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

    private WithdrawResultBinding(@NonNull LinearLayout rootView2, @NonNull LinearLayout contentLayout2, @NonNull TextView tvAlipayNum2, @NonNull TextView tvBalanceNum2, @NonNull TextView tvCancel2, @NonNull TextView tvResultDesc2, @NonNull TextView tvTransactionTime2, @NonNull TextView tvWithdrawNum2) {
        this.rootView = rootView2;
        this.contentLayout = contentLayout2;
        this.tvAlipayNum = tvAlipayNum2;
        this.tvBalanceNum = tvBalanceNum2;
        this.tvCancel = tvCancel2;
        this.tvResultDesc = tvResultDesc2;
        this.tvTransactionTime = tvTransactionTime2;
        this.tvWithdrawNum = tvWithdrawNum2;
    }

    @NonNull
    public static WithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout params; the view is added to it below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_withdraw_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawResultBinding bind(@NonNull View rootView2) {
        // contentLayout is the root view itself, not a child found by ID, so it is never reported
        // missing and getRoot() returns the same object.
        LinearLayout contentLayout2 = (LinearLayout) rootView2;
        // i tracks the current lookup; six text views are checked in order and the first missing
        // one is named in the exception.
        int i = R.id.tv_alipay_num;
        TextView tvAlipayNum2 = (TextView) rootView2.findViewById(R.id.tv_alipay_num);
        if (tvAlipayNum2 != null) {
            i = R.id.tv_balance_num;
            TextView tvBalanceNum2 = (TextView) rootView2.findViewById(R.id.tv_balance_num);
            if (tvBalanceNum2 != null) {
                i = R.id.tv_cancel;
                TextView tvCancel2 = (TextView) rootView2.findViewById(R.id.tv_cancel);
                if (tvCancel2 != null) {
                    i = R.id.tv_result_desc;
                    TextView tvResultDesc2 = (TextView) rootView2.findViewById(R.id.tv_result_desc);
                    if (tvResultDesc2 != null) {
                        i = R.id.tv_transaction_time;
                        TextView tvTransactionTime2 = (TextView) rootView2.findViewById(R.id.tv_transaction_time);
                        if (tvTransactionTime2 != null) {
                            i = R.id.tv_withdraw_num;
                            TextView tvWithdrawNum2 = (TextView) rootView2.findViewById(R.id.tv_withdraw_num);
                            if (tvWithdrawNum2 != null) {
                                return new WithdrawResultBinding((LinearLayout) rootView2, contentLayout2, tvAlipayNum2, tvBalanceNum2, tvCancel2, tvResultDesc2, tvTransactionTime2, tvWithdrawNum2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName(i) turns the numeric ID into its resource name so the message shows
        // which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
