/*
 * Binds slice_room_contract_effect, a RelativeLayout holding an SVGA animation view, two oval
 * avatar images with their name texts, and a description layout. inflate creates the tree and bind
 * resolves six children by id in a fixed order. It reuses the root itself as parentLayout and
 * throws with the resource name of the first child it cannot find. The resulting fields stay fixed
 * for the life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.views.OvalImageView;

/**
 * 房间签约生效ViewBinding
 */
public final class RoomContractEffectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView animView;

  @NonNull
  public final OvalImageView toUserHeadView;

  @NonNull
  public final OvalImageView userHeadView;

  @NonNull
  public final RelativeLayout descLayout;

  /**
   * This is not a child view: bind assigns the root itself here, so parentLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView toUserNameView;

  @NonNull
  public final TextView userNameView;

  private RoomContractEffectBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView animView,
      @NonNull OvalImageView toUserHeadView,
      @NonNull OvalImageView userHeadView,
      @NonNull RelativeLayout descLayout,
      @NonNull RelativeLayout parentLayout,
      @NonNull TextView toUserNameView, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.animView = animView;
    this.toUserHeadView = toUserHeadView;
    this.userHeadView = userHeadView;
    this.descLayout = descLayout;
    this.parentLayout = parentLayout;
    this.toUserNameView = toUserNameView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomContractEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only lends layout params for the root. With
   * attachToParent true the root is then added by addView, so parent must be non-null in that
   * case.
   */
  @NonNull
  public static RoomContractEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_contract_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomContractEffectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.anim_view;
      SVGAImageView animView = rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.iv_to_user_head;
      OvalImageView toUserHeadView = rootView.findViewById(id);
      if (toUserHeadView == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      OvalImageView userHeadView = rootView.findViewById(id);
      if (userHeadView == null) {
        break missingId;
      }

      id = R.id.rl_desc;
      RelativeLayout descLayout = rootView.findViewById(id);
      if (descLayout == null) {
        break missingId;
      }

      // This step sits between the lookups but needs no null check, since it is a cast of the
      // root. A root of another type throws ClassCastException here, after the first four children
      // have already been found.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.tv_to_user_name;
      TextView toUserNameView = rootView.findViewById(id);
      if (toUserNameView == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameView = rootView.findViewById(id);
      if (userNameView == null) {
        break missingId;
      }

      return new RoomContractEffectBinding((RelativeLayout) rootView, animView, toUserHeadView,
          userHeadView, descLayout, parentLayout, toUserNameView, userNameView);
    }
    // Example: if every view is present except tv_user_name, the block is left at the last check
    // and the exception names tv_user_name's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
