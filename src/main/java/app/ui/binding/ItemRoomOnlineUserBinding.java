/*
 * Provides typed access to the views of item_room_online_user, a RelativeLayout row. The row
 * combines a head picture, name, gender icon, several text labels, a car icon, an extra-info view
 * and a relationship frame. Instances come only from bind, called directly with an existing view
 * or through inflate, which first builds the tree from the layout. bind checks eleven ids in turn.
 * It either returns a binding whose fields all point at found views or throws naming the first id
 * that was absent.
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
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.userCenter.view.UserInfoExtraView;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;

public final class ItemRoomOnlineUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout relationshipLayout;

  @NonNull
  public final SexImageView genderImage;

  @NonNull
  public final UserPicView headPic;

  @NonNull
  public final TextView cpText;

  @NonNull
  public final TextView forbiddenText;

  @NonNull
  public final UserNameView nameView;

  @NonNull
  public final TextView recombineText;

  @NonNull
  public final TextView yourCpText;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final UserInfoExtraView userInfoExtraView;

  @NonNull
  public final TextView userTagText;

  /**
   * The constructor is private, so every instance passes through bind's checks and no field can
   * hold null.
   */
  private ItemRoomOnlineUserBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout relationshipLayout,
      @NonNull SexImageView genderImage, @NonNull UserPicView headPic,
      @NonNull TextView cpText, @NonNull TextView forbiddenText,
      @NonNull UserNameView nameView, @NonNull TextView recombineText,
      @NonNull TextView yourCpText, @NonNull ImageView carIcon,
      @NonNull UserInfoExtraView userInfoExtraView,
      @NonNull TextView userTagText) {
    this.rootView = rootView;
    this.relationshipLayout = relationshipLayout;
    this.genderImage = genderImage;
    this.headPic = headPic;
    this.cpText = cpText;
    this.forbiddenText = forbiddenText;
    this.nameView = nameView;
    this.recombineText = recombineText;
    this.yourCpText = yourCpText;
    this.carIcon = carIcon;
    this.userInfoExtraView = userInfoExtraView;
    this.userTagText = userTagText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using a non-null parent for layout
    // params. Attaching happens next only if asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomOnlineUserBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the failure path after it can still read the
    // last id tried.
    int id;
    missingId: {
      // Each step sets id, then looks up the view. A null result breaks out of missingId, skipping
      // the remaining lookups and the return.
      id = R.id.fl_relationship;
      FrameLayout relationshipLayout = rootView.findViewById(id);
      if (relationshipLayout == null) {
        break missingId;
      }

      id = R.id.id_iv_gender;
      SexImageView genderImage = rootView.findViewById(id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      UserPicView headPic = rootView.findViewById(id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.id_tv_cp;
      TextView cpText = rootView.findViewById(id);
      if (cpText == null) {
        break missingId;
      }

      id = R.id.id_tv_forbidden;
      TextView forbiddenText = rootView.findViewById(id);
      if (forbiddenText == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      UserNameView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.id_tv_recombine;
      TextView recombineText = rootView.findViewById(id);
      if (recombineText == null) {
        break missingId;
      }

      id = R.id.id_tv_your_cp;
      TextView yourCpText = rootView.findViewById(id);
      if (yourCpText == null) {
        break missingId;
      }

      id = R.id.iv_car_icon;
      ImageView carIcon = rootView.findViewById(id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      // findViewById's result is cast to the declared type. If the view with this id has another
      // class, a ClassCastException is thrown instead of the missing-id error.
      UserInfoExtraView userInfoExtraView = rootView.findViewById(id);
      if (userInfoExtraView == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView userTagText = rootView.findViewById(id);
      if (userTagText == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose top view is not a RelativeLayout therefore
      // fails here with ClassCastException, after all lookups succeed.
      return new ItemRoomOnlineUserBinding((RelativeLayout) rootView, relationshipLayout,
          genderImage, headPic, cpText, forbiddenText, nameView, recombineText, yourCpText, carIcon,
          userInfoExtraView, userTagText);
    }
    // The message is the fixed prefix followed by the full resource name. When the name view is
    // absent, that name ends in id/id_tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
