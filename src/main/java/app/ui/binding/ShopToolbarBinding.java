/*
 * Binds a toolbar layout whose LinearLayout root holds three FrameLayouts, two ImageViews, a
 * LinearLayout and three FontTextViews. inflate builds the tree, and bind resolves all nine
 * children by ID in a single pass. The first child not found stops construction with a
 * NullPointerException naming it. Every reference is public and final and set once in the private
 * constructor, so callers read the fields directly and the tree is never searched again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

public final class ShopToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final FrameLayout goldLayout;

  @NonNull
  public final FrameLayout rollLayout;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView redPointView;

  @NonNull
  public final LinearLayout packageLayout;

  @NonNull
  public final FontTextView fragmentNumView;

  @NonNull
  public final FontTextView goldNumView;

  @NonNull
  public final FontTextView rollNumView;

  /**
   * Several adjacent parameters share a type: three FrameLayouts, two ImageViews and three
   * FontTextViews. Swapping any two of the same type would still compile but would bind views to
   * the wrong fields, so the argument order in bind must match this list.
   */
  private ShopToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentLayout, @NonNull FrameLayout goldLayout,
      @NonNull FrameLayout rollLayout, @NonNull ImageView backView,
      @NonNull ImageView redPointView, @NonNull LinearLayout packageLayout,
      @NonNull FontTextView fragmentNumView,
      @NonNull FontTextView goldNumView,
      @NonNull FontTextView rollNumView) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.goldLayout = goldLayout;
    this.rollLayout = rollLayout;
    this.backView = backView;
    this.redPointView = redPointView;
    this.packageLayout = packageLayout;
    this.fragmentNumView = fragmentNumView;
    this.goldNumView = goldNumView;
    this.rollNumView = rollNumView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens here, after inflation, only when attachToParent is true; in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.shop_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopToolbarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The lookups run in the listed order and stop at the first failure. For example, if both
    // iv_back and tv_roll_num are missing, the error names iv_back, because it is checked first
    // and the block exits there.
    missingId: {
      id = R.id.fl_top_bar_fragment;
      FrameLayout fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.fl_top_bar_gold;
      FrameLayout goldLayout = rootView.findViewById(id);
      if (goldLayout == null) {
        break missingId;
      }

      id = R.id.fl_top_bar_roll;
      FrameLayout rollLayout = rootView.findViewById(id);
      if (rollLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.iv_my_package_red_point;
      ImageView redPointView = rootView.findViewById(id);
      if (redPointView == null) {
        break missingId;
      }

      id = R.id.ll_my_package;
      LinearLayout packageLayout = rootView.findViewById(id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_fragment_num;
      FontTextView fragmentNumView = rootView.findViewById(id);
      if (fragmentNumView == null) {
        break missingId;
      }

      id = R.id.tv_my_gold_num;
      FontTextView goldNumView = rootView.findViewById(id);
      if (goldNumView == null) {
        break missingId;
      }

      id = R.id.tv_roll_num;
      FontTextView rollNumView = rootView.findViewById(id);
      if (rollNumView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. The nine resolved children are passed in
      // the same order as the constructor parameters.
      return new ShopToolbarBinding((LinearLayout) rootView, fragmentLayout, goldLayout,
          rollLayout, backView, redPointView, packageLayout, fragmentNumView, goldNumView,
          rollNumView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
