/*
 * Wraps the exchange result dialog's layout in one object whose six text fields show a cancel
 * control, balances, amounts, a title and a time. Callers get it from an inflate method, which
 * inflates the dialog layout and calls bind, or from bind on an existing view. bind looks up the
 * six views in order and throws a NullPointerException naming the first missing ID; otherwise it
 * returns a binding over a LinearLayout root.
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

public final class ExchangeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView diamondBalanceNum;

  @NonNull
  public final TextView exchangeGoldNum;

  @NonNull
  public final TextView exchangeGoldTitle;

  @NonNull
  public final TextView transactionTime;

  @NonNull
  public final TextView useDiamondNum;

  private ExchangeResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView diamondBalanceNum,
      @NonNull TextView exchangeGoldNum,
      @NonNull TextView exchangeGoldTitle,
      @NonNull TextView transactionTime, @NonNull TextView useDiamondNum) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.diamondBalanceNum = diamondBalanceNum;
    this.exchangeGoldNum = exchangeGoldNum;
    this.exchangeGoldTitle = exchangeGoldTitle;
    this.transactionTime = transactionTime;
    this.useDiamondNum = useDiamondNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind sees the dialog root, not the parent.
    // addView runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exchange_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeResultBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup failed; id keeps that ID for the message. With
    // tv_cancel missing, no other view is looked up.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_diamond_balance_num;
      TextView diamondBalanceNum = rootView.findViewById(id);
      if (diamondBalanceNum == null) {
        break missingId;
      }

      id = R.id.tv_exchange_gold_num;
      TextView exchangeGoldNum = rootView.findViewById(id);
      if (exchangeGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_exchange_gold_title;
      TextView exchangeGoldTitle = rootView.findViewById(id);
      if (exchangeGoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_time;
      TextView transactionTime = rootView.findViewById(id);
      if (transactionTime == null) {
        break missingId;
      }

      id = R.id.tv_use_diamond_num;
      TextView useDiamondNum = rootView.findViewById(id);
      if (useDiamondNum == null) {
        break missingId;
      }

      // All six views share one type, so argument order is the only thing matching each view to
      // its field; it must follow the constructor's parameter order. The cast needs a LinearLayout
      // root.
      return new ExchangeResultBinding((LinearLayout) rootView, cancelButton, diamondBalanceNum,
          exchangeGoldNum, exchangeGoldTitle, transactionTime, useDiamondNum);
    }
    // For example, if tv_transaction_time is absent, the message ends with that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
