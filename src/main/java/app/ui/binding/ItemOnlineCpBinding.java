/*
 * Binds the views of the item_onlice_cp layout, whose root is a RelativeLayout, into one holder
 * with a public final field per child view, so callers reach them without repeated lookups. Both
 * inflate overloads create the layout and hand its root to bind. bind resolves every required
 * child by id in a fixed order and either returns a filled holder or throws a NullPointerException
 * naming the first id not found. The holder keeps no state beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.UserPicView;

public final class ItemOnlineCpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final UserPicView avatarIv;

  @NonNull
  public final TextView numOnlineTv;

  @NonNull
  public final TextView itemNumTv;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMaster;

  @NonNull
  public final LinearLayout llOnlineNum;

  @NonNull
  public final LinearLayout llRoomName;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final FontTextView tvUserName;

  private ItemOnlineCpBinding(@NonNull RelativeLayout root,
      @NonNull UserPicView avatarIv, @NonNull TextView numOnlineTv,
      @NonNull TextView itemNumTv, @NonNull ImageView ivLock,
      @NonNull ImageView ivMaster, @NonNull LinearLayout llOnlineNum,
      @NonNull LinearLayout llRoomName, @NonNull TextView tvRoomName,
      @NonNull FontTextView tvUserName) {
    this.root = root;
    this.avatarIv = avatarIv;
    this.numOnlineTv = numOnlineTv;
    this.itemNumTv = itemNumTv;
    this.ivLock = ivLock;
    this.ivMaster = ivMaster;
    this.llOnlineNum = llOnlineNum;
    this.llRoomName = llRoomName;
    this.tvRoomName = tvRoomName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOnlineCpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent supplies layout params and nothing is attached; the caller
    // adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a given parent only supplies layout params, and attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.item_onlice_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineCpBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id before calling findViewById, so after a break id still holds the id that
    // returned null; for example, if item_num_tv is absent, the two earlier lookups succeed, the
    // third breaks, and item_num_tv is reported.
    missingId: {
      id = R.id.item_avatar_iv;
      UserPicView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.item_num_online_tv;
      TextView numOnlineTv = rootView.findViewById(id);
      if (numOnlineTv == null) {
        break missingId;
      }

      id = R.id.item_num_tv;
      TextView itemNumTv = rootView.findViewById(id);
      if (itemNumTv == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_master;
      ImageView ivMaster = rootView.findViewById(id);
      if (ivMaster == null) {
        break missingId;
      }

      id = R.id.ll_online_num;
      LinearLayout llOnlineNum = rootView.findViewById(id);
      if (llOnlineNum == null) {
        break missingId;
      }

      id = R.id.ll_room_name;
      LinearLayout llRoomName = rootView.findViewById(id);
      if (llRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      FontTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast requires the bound root to be a
      // RelativeLayout, and any other view type throws ClassCastException.
      return new ItemOnlineCpBinding((RelativeLayout) rootView, avatarIv, numOnlineTv, itemNumTv,
          ivLock, ivMaster, llOnlineNum, llRoomName, tvRoomName, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
