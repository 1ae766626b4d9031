/*
 * Binds the item_chili_recharge_price layout: an ImageView and four TextViews under a
 * RelativeLayout root. inflate builds the tree and delegates to bind. bind finds each child by id
 * and either constructs the binding or throws, naming the first absent child. Instances only hold
 * references and neither read nor set any text themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class ChiliRechargePriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView coinNum;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView wealthNum;

  private ChiliRechargePriceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coinIcon,
      @NonNull TextView coinNum, @NonNull TextView price, @NonNull TextView tag,
      @NonNull TextView wealthNum) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.coinNum = coinNum;
    this.price = price;
    this.tag = tag;
    this.wealthNum = wealthNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChiliRechargePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the root no layout params from a parent, so whatever
    // adds the view later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChiliRechargePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; attaching happens on the next lines, and only when asked.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_chili_recharge_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChiliRechargePriceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order, starting with the coin icon. If several children are
      // absent, only the first one reached is reported.
      id = R.id.iv_coin;
      ImageView coinIcon = rootView.findViewById(id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView coinNum = rootView.findViewById(id);
      if (coinNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_wealth_num;
      TextView wealthNum = rootView.findViewById(id);
      if (wealthNum == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type fails here with
      // ClassCastException, and only after all five lookups succeed.
      return new ChiliRechargePriceBinding((RelativeLayout) rootView, coinIcon, coinNum, price,
          tag, wealthNum);
    }
    // id holds the identifier of the failed lookup, because bind leaves the block before assigning
    // the next one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
