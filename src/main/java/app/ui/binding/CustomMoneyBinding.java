/*
 * Collects the views of the custom money dialog into one object. That covers two
 * EasyRecyclerAndHolderView lists, a LinearLayout and a RelativeLayout container, and three text
 * views, all under a LinearLayout root. Calls run from either inflate to bind, and bind performs
 * seven id lookups in a fixed order before it calls the private constructor. Because bind uses
 * early breaks, nothing is built until every lookup has succeeded. Any failure reports only the
 * first absent id, even if later ones are also missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CustomMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView eysFixedSelePrice;

  @NonNull
  public final EasyRecyclerAndHolderView eysNumberInputFixed;

  /**
   * The field is typed as LinearLayout, so bind rejects a view with this id that uses another
   * container type by throwing ClassCastException.
   */
  @NonNull
  public final LinearLayout numberInputFixedExtend;

  /**
   * Stored as a RelativeLayout, so a different ViewGroup type under rl_del fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout rlDel;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecharge;

  private CustomMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView eysFixedSelePrice,
      @NonNull EasyRecyclerAndHolderView eysNumberInputFixed,
      @NonNull LinearLayout numberInputFixedExtend, @NonNull RelativeLayout rlDel,
      @NonNull TextView tvCustom, @NonNull TextView tvPrice, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.eysFixedSelePrice = eysFixedSelePrice;
    this.eysNumberInputFixed = eysNumberInputFixed;
    this.numberInputFixedExtend = numberInputFixedExtend;
    this.rlDel = rlDel;
    this.tvCustom = tvCustom;
    this.tvPrice = tvPrice;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back with no layout params, which is enough when a dialog
    // window sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned view equal to
    // the layout root, which bind needs, while the parent still provides layout params.
    View root = inflater.inflate(R.layout.dialog_custom_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMoneyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error below names the first missing view
    int id;
    missingId: {
      // This is the first of seven checks. If eys_fixed_sele_price and tv_price are both absent,
      // the message names only eys_fixed_sele_price.
      id = R.id.eys_fixed_sele_price;
      EasyRecyclerAndHolderView eysFixedSelePrice =
          (EasyRecyclerAndHolderView) rootView.findViewById(id);
      if (eysFixedSelePrice == null) {
        break missingId;
      }

      id = R.id.eys_number_input_fixed;
      EasyRecyclerAndHolderView eysNumberInputFixed =
          (EasyRecyclerAndHolderView) rootView.findViewById(id);
      if (eysNumberInputFixed == null) {
        break missingId;
      }

      id = R.id.number_input_fixed_extend;
      LinearLayout numberInputFixedExtend = (LinearLayout) rootView.findViewById(id);
      if (numberInputFixedExtend == null) {
        break missingId;
      }

      id = R.id.rl_del;
      RelativeLayout rlDel = (RelativeLayout) rootView.findViewById(id);
      if (rlDel == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = (TextView) rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = (TextView) rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      // findViewById also tests the root itself, so a LinearLayout root carrying the
      // number_input_fixed_extend id would serve as both the root and that field.
      return new CustomMoneyBinding((LinearLayout) rootView, eysFixedSelePrice, eysNumberInputFixed,
          numberInputFixedExtend, rlDel, tvCustom, tvPrice, tvRecharge);
    }
    // id still holds the failed lookup, so the reported name matches the view that broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
