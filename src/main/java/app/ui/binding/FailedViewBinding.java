/*
 * Holds typed references to the views of the view_failed layout: a FrameLayout root containing an
 * empty-state group and a no-network group, each with an icon and a description text. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up every required child by id
 * in a fixed order, then either builds the binding or throws naming the first id it could not
 * find. Callers then read the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

/**
 * 加载失败视图ViewBinding
 */
public final class FailedViewBinding
    implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  /**
   * This is the same object as rootView. bind fills it by casting the root itself, not by looking
   * it up by id.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ImageView noNetIcon;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout noNetLayout;

  @NonNull
  public final TextView emptyDescView;

  @NonNull
  public final TextView noNetDescView;

  private FailedViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout parentLayout,
      @NonNull ImageView emptyIcon,
      @NonNull ImageView noNetIcon,
      @NonNull RelativeLayout emptyLayout,
      @NonNull RelativeLayout noNetLayout,
      @NonNull TextView emptyDescView,
      @NonNull TextView noNetDescView) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.emptyIcon = emptyIcon;
    this.noNetIcon = noNetIcon;
    this.emptyLayout = emptyLayout;
    this.noNetLayout = noNetLayout;
    this.emptyDescView = emptyDescView;
    this.noNetDescView = noNetDescView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params for the root.
   * When attachToParent is true the root is added explicitly, so a null parent in that case fails
   * at addView.
   */
  @NonNull
  public static FailedViewBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailedViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view error.
      FrameLayout parentLayout = (FrameLayout) rootView;
      id = R.id.iv_empty_icon;
      ImageView emptyIcon = rootView.findViewById(id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.iv_no_net_icon;
      ImageView noNetIcon = rootView.findViewById(id);
      if (noNetIcon == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rl_no_net;
      RelativeLayout noNetLayout = rootView.findViewById(id);
      if (noNetLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      TextView emptyDescView = rootView.findViewById(id);
      if (emptyDescView == null) {
        break missingId;
      }

      id = R.id.tv_no_net_desc;
      TextView noNetDescView = rootView.findViewById(id);
      if (noNetDescView == null) {
        break missingId;
      }

      return new FailedViewBinding((FrameLayout) rootView, parentLayout,
          emptyIcon, noNetIcon,
          emptyLayout, noNetLayout,
          emptyDescView,
          noNetDescView);
    }
    // Example: if iv_empty_icon is found but iv_no_net_icon is absent, id still holds
    // R.id.iv_no_net_icon here. The message then ends with its full resource name in the form
    // package:id/iv_no_net_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
