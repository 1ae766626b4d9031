/*
 * Binds the gold-exchange form, which has an amount input, an exchange button, the toolbar and
 * five text views. bind resolves eight ids in a fixed order before constructing anything. The
 * constructor therefore only receives non-null views, and a caller holding an instance can use
 * every field without null checks. Both inflate overloads create a fresh tree and end in bind.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class ActivityExchangeGoldBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final Button btExchange;

  /**
   * This is typed as EditText, so reading it yields text. Turning that text into a number is left
   * to whoever reads it.
   */
  @NonNull public final EditText etExchangeChiliNum;

  @NonNull public final BaseToolBar toolbar;

  @NonNull public final TextView tvCanGetGoldNum;

  @NonNull public final TextView tvCanGetWealthNum;

  @NonNull public final TextView tvExchangeAll;

  @NonNull public final TextView tvExchangeRuleDesc;

  /**
   * This is a FontTextView rather than a plain TextView. Changing its layout element to a plain
   * TextView would make the assignment in bind fail with ClassCastException.
   */
  @NonNull public final FontTextView tvPawBalance;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every argument
   * was found. The parameter order must match the constructor call at the end of bind.
   */
  private ActivityExchangeGoldBinding(@NonNull LinearLayout rootView,
      @NonNull Button btExchange, @NonNull EditText etExchangeChiliNum,
      @NonNull BaseToolBar toolbar, @NonNull TextView tvCanGetGoldNum,
      @NonNull TextView tvCanGetWealthNum, @NonNull TextView tvExchangeAll,
      @NonNull TextView tvExchangeRuleDesc,
      @NonNull FontTextView tvPawBalance) {
    this.rootView = rootView;
    this.btExchange = btExchange;
    this.etExchangeChiliNum = etExchangeChiliNum;
    this.toolbar = toolbar;
    this.tvCanGetGoldNum = tvCanGetGoldNum;
    this.tvCanGetWealthNum = tvCanGetWealthNum;
    this.tvExchangeAll = tvExchangeAll;
    this.tvExchangeRuleDesc = tvExchangeRuleDesc;
    this.tvPawBalance = tvPawBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exchange_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeGoldBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    // Lookups stop at the first failure. If both bt_exchange and tv_paw_balance were missing, id
    // would still hold bt_exchange when the block is left, and only that name would appear in the
    // message.
    missingId: {
      id = R.id.bt_exchange;
      Button btExchange = rootView.findViewById(id);
      if (btExchange == null) {
        break missingId;
      }

      id = R.id.et_exchange_chili_num;
      EditText etExchangeChiliNum = rootView.findViewById(id);
      if (etExchangeChiliNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_can_get_gold_num;
      TextView tvCanGetGoldNum = rootView.findViewById(id);
      if (tvCanGetGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_can_get_wealth_num;
      TextView tvCanGetWealthNum = rootView.findViewById(id);
      if (tvCanGetWealthNum == null) {
        break missingId;
      }

      id = R.id.tv_exchange_all;
      TextView tvExchangeAll = rootView.findViewById(id);
      if (tvExchangeAll == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rule_desc;
      TextView tvExchangeRuleDesc = rootView.findViewById(id);
      if (tvExchangeRuleDesc == null) {
        break missingId;
      }

      id = R.id.tv_paw_balance;
      FontTextView tvPawBalance = rootView.findViewById(id);
      if (tvPawBalance == null) {
        break missingId;
      }

      // This is reached only after all eight lookups returned non-null views.
      return new ActivityExchangeGoldBinding((LinearLayout) rootView, btExchange, etExchangeChiliNum,
          toolbar, tvCanGetGoldNum, tvCanGetWealthNum, tvExchangeAll, tvExchangeRuleDesc,
          tvPawBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; the thrown NullPointerException is its only failure signal.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
