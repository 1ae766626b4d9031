/*
 * Binds a message row whose LinearLayout root holds an icon ImageView and a message TextView, and
 * also exposes that root as contentLayout. inflate builds the tree and then delegates to bind.
 * bind resolves the two children by ID and throws, naming the missing one, if either lookup fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class WealthCharmMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * This field is the same LinearLayout object that getRoot returns, not a nested child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageView;

  private WealthCharmMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconView, @NonNull LinearLayout contentLayout,
      @NonNull TextView messageView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WealthCharmMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WealthCharmMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added to parent only when attachToParent is true; a null
    // parent in that case fails on addView.
    View root = inflater.inflate(R.layout.item_room_wealth_charm_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WealthCharmMessageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // The content layout is taken from the root by a cast, not by a lookup. A non-LinearLayout
      // root therefore throws a ClassCastException here, before tv_message is checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_message;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      return new WealthCharmMessageBinding((LinearLayout) rootView, iconView, contentLayout,
          messageView);
    }
    // Only iv_icon or tv_message can reach this point, since the content layout has no lookup of
    // its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
