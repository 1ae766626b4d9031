/*
 * Binds item_shop_tab_header, a LinearLayout with a StarsLevelView and a description TextView.
 * Both inflate overloads end in bind. bind resolves the two children by id, stars first, and wraps
 * them with the root, or throws naming the first id whose lookup returned null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.StarsLevelView;

import androidx.viewbinding.ViewBinding;

public final class ShopTabHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final StarsLevelView starsLevel;

  @NonNull
  public final TextView levelDesc;

  private ShopTabHeaderBinding(@NonNull LinearLayout root, @NonNull StarsLevelView starsLevel,
      @NonNull TextView levelDesc) {
    this.root = root;
    this.starsLevel = starsLevel;
    this.levelDesc = levelDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShopTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent produce layout params;
    // attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.item_shop_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopTabHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, report its resource name.
    int id;
    missingId: {
      id = R.id.slv_head_stars;
      StarsLevelView starsLevel = rootView.findViewById(id);
      if (starsLevel == null) {
        break missingId;
      }

      // Reached only once slv_head_stars was found; if tv_level_desc is absent, id holds
      // R.id.tv_level_desc for the exception message.
      id = R.id.tv_level_desc;
      TextView levelDesc = rootView.findViewById(id);
      if (levelDesc == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      return new ShopTabHeaderBinding((LinearLayout) rootView, starsLevel, levelDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
