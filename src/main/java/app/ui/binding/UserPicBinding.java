/*
 * Binds the view_user_pic layout, a FrameLayout that stacks a user picture with two animation
 * views, ban and logout state icons, a picture-checking view and a mask description text. inflate
 * builds the tree and passes it to bind, which looks up the seven IDs in order. bind returns a
 * binding that holds them all, or throws on the first one that is absent. All fields are final and
 * set once in the private constructor, so a binding always refers to views of one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.AppAnimView;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.userCenter.view.PicCheckingView;

import androidx.viewbinding.ViewBinding;

public final class UserPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and newUserAnimView share the AppAnimView type but come from different IDs,
   * anim_view_headgear and anim_view_new_user.
   */
  @NonNull
  public final AppAnimView headgearAnimView;

  @NonNull
  public final AppAnimView newUserAnimView;

  @NonNull
  public final ImageView banStateImage;

  @NonNull
  public final ImageView logoutStateImage;

  @NonNull
  public final PicCheckingView picCheckingView;

  @NonNull
  public final OvalImageView userPicImage;

  @NonNull
  public final TextView maskDescText;

  private UserPicBinding(@NonNull FrameLayout rootView, @NonNull AppAnimView headgearAnimView,
      @NonNull AppAnimView newUserAnimView, @NonNull ImageView banStateImage,
      @NonNull ImageView logoutStateImage, @NonNull PicCheckingView picCheckingView,
      @NonNull OvalImageView userPicImage, @NonNull TextView maskDescText) {
    this.rootView = rootView;
    this.headgearAnimView = headgearAnimView;
    this.newUserAnimView = newUserAnimView;
    this.banStateImage = banStateImage;
    this.logoutStateImage = logoutStateImage;
    this.picCheckingView = picCheckingView;
    this.userPicImage = userPicImage;
    this.maskDescText = maskDescText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. Passing true with a null parent through the other
    // overload would fail at addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; parent, if given, supplies only the layout params until addView runs.
    View root = inflater.inflate(R.layout.view_user_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches rootView and all its descendants, and id records the ID being searched.
    // For example, if only tv_mask_desc is absent, the first six lookups succeed and the message
    // names tv_mask_desc.
    missingId: {
      id = R.id.anim_view_headgear;
      AppAnimView headgearAnimView = rootView.findViewById(R.id.anim_view_headgear);
      if (headgearAnimView == null) {
        break missingId;
      }

      id = R.id.anim_view_new_user;
      AppAnimView newUserAnimView = rootView.findViewById(R.id.anim_view_new_user);
      if (newUserAnimView == null) {
        break missingId;
      }

      id = R.id.iv_ban_state;
      ImageView banStateImage = rootView.findViewById(R.id.iv_ban_state);
      if (banStateImage == null) {
        break missingId;
      }

      id = R.id.iv_logout_state;
      ImageView logoutStateImage = rootView.findViewById(R.id.iv_logout_state);
      if (logoutStateImage == null) {
        break missingId;
      }

      id = R.id.iv_pic_checking;
      PicCheckingView picCheckingView = rootView.findViewById(R.id.iv_pic_checking);
      if (picCheckingView == null) {
        break missingId;
      }

      id = R.id.iv_user_pic_view_pic;
      OvalImageView userPicImage = rootView.findViewById(R.id.iv_user_pic_view_pic);
      if (userPicImage == null) {
        break missingId;
      }

      id = R.id.tv_mask_desc;
      TextView maskDescText = rootView.findViewById(R.id.tv_mask_desc);
      if (maskDescText == null) {
        break missingId;
      }

      return new UserPicBinding((FrameLayout) rootView, headgearAnimView, newUserAnimView,
          banStateImage, logoutStateImage, picCheckingView, userPicImage, maskDescText);
    }
    // The message is the fixed prefix followed by the resource name that getResourceName returns
    // for the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
