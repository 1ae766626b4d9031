/*
 * Binds item_withdraw_bill, a RelativeLayout row with a callback-withdraw LinearLayout and three
 * texts for time, description and number. inflate creates the tree and bind resolves the four
 * children by id in that order. It returns the binding or throws with the resource name of the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

/**
 * 提现记录ViewBinding
 */
public final class WithdrawBillItemBinding
    implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This LinearLayout sits under ll_callback_withdraw. It is checked first, so its absence is
   * reported ahead of any missing text view.
   */
  @NonNull
  public final LinearLayout callbackWithdrawLayout;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView withdrawDescView;

  @NonNull
  public final TextView withdrawNumView;

  private WithdrawBillItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout callbackWithdrawLayout,
      @NonNull TextView timeView, @NonNull TextView withdrawDescView,
      @NonNull TextView withdrawNumView) {
    this.rootView = rootView;
    this.callbackWithdrawLayout = callbackWithdrawLayout;
    this.timeView = timeView;
    this.withdrawDescView = withdrawDescView;
    this.withdrawNumView = withdrawNumView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params while inflating, since the inflater is told not to attach.
   * The root is added here when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static WithdrawBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_withdraw_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawBillItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_callback_withdraw;
      LinearLayout callbackWithdrawLayout = rootView.findViewById(id);
      if (callbackWithdrawLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_desc;
      TextView withdrawDescView = rootView.findViewById(id);
      if (withdrawDescView == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_num;
      TextView withdrawNumView = rootView.findViewById(id);
      if (withdrawNumView == null) {
        break missingId;
      }

      // The root is cast only after the four lookups, so a non-RelativeLayout root fails here with
      // ClassCastException even though every child was found.
      return new WithdrawBillItemBinding((RelativeLayout) rootView, callbackWithdrawLayout,
          timeView, withdrawDescView, withdrawNumView);
    }
    // Example: if tv_time is present but tv_withdraw_desc is not, tv_withdraw_num is never
    // searched and the message names tv_withdraw_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
