package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * Typed view references for dialog_exchange_result. All six TextViews are required.
 */
public final class ExchangeResultBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final LinearLayout rootView;

  @OooO0o0.o0000O0_2
  public final TextView cancelButton;

  @OooO0o0.o0000O0_2
  public final TextView diamondBalanceNum;

  @OooO0o0.o0000O0_2
  public final TextView exchangeGoldNum;

  @OooO0o0.o0000O0_2
  public final TextView exchangeGoldTitle;

  @OooO0o0.o0000O0_2
  public final TextView transactionTime;

  @OooO0o0.o0000O0_2
  public final TextView useDiamondNum;

  /**
   * All six children share the type TextView, so a swapped argument compiles silently. Keep this
   * order in step with the call in bind().
   */
  private ExchangeResultBinding(@OooO0o0.o0000O0_2 LinearLayout rootView,
      @OooO0o0.o0000O0_2 TextView cancelButton, @OooO0o0.o0000O0_2 TextView diamondBalanceNum,
      @OooO0o0.o0000O0_2 TextView exchangeGoldNum,
      @OooO0o0.o0000O0_2 TextView exchangeGoldTitle,
      @OooO0o0.o0000O0_2 TextView transactionTime, @OooO0o0.o0000O0_2 TextView useDiamondNum) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.diamondBalanceNum = diamondBalanceNum;
    this.exchangeGoldNum = exchangeGoldNum;
    this.exchangeGoldTitle = exchangeGoldTitle;
    this.transactionTime = transactionTime;
    this.useDiamondNum = useDiamondNum;
  }

  @Override
  @OooO0o0.o0000O0_2
  public LinearLayout OooO00o() {
    return rootView;
  }

  @OooO0o0.o0000O0_2
  public static ExchangeResultBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static ExchangeResultBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this root for bind(). When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_exchange_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static ExchangeResultBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    int id;
    // id tracks the lookup in progress, so the exception reports the first missing view. The
    // remaining lookups are skipped.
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

      // The cast to LinearLayout happens only after every lookup succeeds. A different root type
      // fails here with ClassCastException.
      return new ExchangeResultBinding((LinearLayout) rootView, cancelButton, diamondBalanceNum,
          exchangeGoldNum, exchangeGoldTitle, transactionTime, useDiamondNum);
    }
    // The message gives the full resource name, for example <package>:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
