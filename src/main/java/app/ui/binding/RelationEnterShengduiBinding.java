/*
 * Binds the item_relation_enter_shengdui layout, a FrameLayout root with four required child
 * views, to typed fields. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, then call bind. bind looks up iv_icon, tv_red_num, tv_title and
 * view_bottom_line in that order and throws on the first absent one.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class RelationEnterShengduiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvRedNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class carrying the view_bottom_line id satisfies the lookup;
   * callers need a cast for subtype methods.
   */
  @NonNull
  public final View viewBottomLine;

  private RelationEnterShengduiBinding(@NonNull FrameLayout root,
      @NonNull ImageView ivIcon, @NonNull TextView tvRedNum,
      @NonNull TextView tvTitle, @NonNull View viewBottomLine) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvRedNum = tvRedNum;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RelationEnterShengduiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelationEnterShengduiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to the parent
    // while leaving the attaching to addView; attachToParent true with a null parent fails on that
    // addView.
    View root = inflater.inflate(R.layout.item_relation_enter_shengdui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelationEnterShengduiBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_red_num;
      TextView tvRedNum = rootView.findViewById(id);
      if (tvRedNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, after all four ids resolved; a layout whose root is
      // another type throws ClassCastException here.
      return new RelationEnterShengduiBinding((FrameLayout) rootView, ivIcon, tvRedNum, tvTitle,
          viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
