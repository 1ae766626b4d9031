/*
 * Binds item_sky_luck_list, a LinearLayout row with an oval user image, a number text and a user
 * name text. inflate passes the new root to bind. bind finds the three children by id in that
 * order and builds the binding, or throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;

/**
 * 天降列表ViewBinding
 */
public final class SkyLuckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvalImageView userPicView;

  @NonNull
  public final TextView numView;

  @NonNull
  public final TextView userNameView;

  private SkyLuckItemBinding(@NonNull LinearLayout rootView,
      @NonNull OvalImageView userPicView, @NonNull TextView numView,
      @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.userPicView = userPicView;
    this.numView = numView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkyLuckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater does not attach, so parent only supplies layout params for the row. A true
   * attachToParent then adds the root explicitly and requires a non-null parent.
   */
  @NonNull
  public static SkyLuckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sky_luck_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkyLuckItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_user_pic;
      OvalImageView userPicView = rootView.findViewById(id);
      if (userPicView == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView numView = rootView.findViewById(id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameView = rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all three lookups succeed. Any other root type
      // throws ClassCastException here.
      return new SkyLuckItemBinding((LinearLayout) rootView, userPicView, numView, userNameView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // id/tv_num rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
