/*
 * Binds one row of the gift quantity popup: a RelativeLayout holding a number label, a second
 * label and a bottom divider view. inflate builds the row from item_pop_gift_num. bind resolves
 * the three children in a fixed order and throws on the first missing one, so a returned binding
 * always has all three fields set.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

/**
 * @Description 礼物数量弹窗的条目布局
 */
public final class GiftNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView numStrText;

  @NonNull
  public final View bottomLine;

  private GiftNumBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView numText, @NonNull TextView numStrText,
      @NonNull View bottomLine) {
    this.rootView = rootView;
    this.numText = numText;
    this.numStrText = numStrText;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so the row still gets layout params from parent; passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_pop_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftNumBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_num;
      // findViewById's result is cast to the local's type on assignment, so an id that exists but
      // belongs to a different widget class throws ClassCastException rather than breaking out.
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_num_str;
      TextView numStrText = rootView.findViewById(id);
      if (numStrText == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // Typed as plain View, so any widget class under this id is accepted.
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; a root that is not a RelativeLayout still
      // fails here with ClassCastException.
      return new GiftNumBinding((RelativeLayout) rootView, numText, numStrText, bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
