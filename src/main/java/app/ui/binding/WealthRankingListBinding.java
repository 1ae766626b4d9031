/*
 * Binds a wealth ranking list item with a RelativeLayout root. The item holds frames for the
 * online state and picture, a user name view, icon and position images, a Lottie animation view,
 * an oval picture view, a right-hand linear layout, a nested relative layout and four text views.
 * inflate turns the layout into views and hands the root to bind. bind looks up thirteen children
 * by id, stopping at the first one absent, and only then casts the root and constructs the
 * binding. Unlike the other bindings here, every public field comes from its own id lookup, and
 * none aliases the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.UserNameView;

import androidx.viewbinding.ViewBinding;

public final class WealthRankingListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the only field not found by id; it is taken from the view passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flOnlineState;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final UserNameView idTvName;

  @NonNull
  public final ImageView ivIconChare;

  /**
   * bind only finds this animation view and starts nothing, so any playback must be set up by
   * whoever uses the binding.
   */
  @NonNull
  public final LottieAnimationView ivOnlineAnim;

  @NonNull
  public final OvalImageView ivPic;

  @NonNull
  public final ImageView ivPositionImg;

  @NonNull
  public final LinearLayout llWealthRight;

  @NonNull
  public final RelativeLayout rlLable;

  @NonNull
  public final TextView tvGiftTag;

  @NonNull
  public final FontTextView tvIdWealth;

  @NonNull
  public final TextView tvPositionText;

  @NonNull
  public final FontTextView tvWealth;

  private WealthRankingListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flOnlineState, @NonNull FrameLayout flPic,
      @NonNull UserNameView idTvName, @NonNull ImageView ivIconChare,
      @NonNull LottieAnimationView ivOnlineAnim, @NonNull OvalImageView ivPic,
      @NonNull ImageView ivPositionImg, @NonNull LinearLayout llWealthRight,
      @NonNull RelativeLayout rlLable, @NonNull TextView tvGiftTag,
      @NonNull FontTextView tvIdWealth, @NonNull TextView tvPositionText,
      @NonNull FontTextView tvWealth) {
    this.rootView = rootView;
    this.flOnlineState = flOnlineState;
    this.flPic = flPic;
    this.idTvName = idTvName;
    this.ivIconChare = ivIconChare;
    this.ivOnlineAnim = ivOnlineAnim;
    this.ivPic = ivPic;
    this.ivPositionImg = ivPositionImg;
    this.llWealthRight = llWealthRight;
    this.rlLable = rlLable;
    this.tvGiftTag = tvGiftTag;
    this.tvIdWealth = tvIdWealth;
    this.tvPositionText = tvPositionText;
    this.tvWealth = tvWealth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WealthRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WealthRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to produce layout params. The new view is attached to it
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wealth_rankinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are absent. For example, if both
   * iv_pic and tv_wealth are missing, only iv_pic is named, because the search stops at the first
   * miss.
   */
  @NonNull
  public static WealthRankingListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block so that the missing view's id can be reported.
    int id;
    missingId: {
      id = R.id.fl_online_state;
      FrameLayout flOnlineState = rootView.findViewById(id);
      if (flOnlineState == null) {
        break missingId;
      }

      id = R.id.fl_pic;
      FrameLayout flPic = rootView.findViewById(id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      UserNameView idTvName = rootView.findViewById(id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.iv_icon_chare;
      ImageView ivIconChare = rootView.findViewById(id);
      if (ivIconChare == null) {
        break missingId;
      }

      id = R.id.iv_online_anim;
      LottieAnimationView ivOnlineAnim = rootView.findViewById(id);
      if (ivOnlineAnim == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      OvalImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_position_img;
      ImageView ivPositionImg = rootView.findViewById(id);
      if (ivPositionImg == null) {
        break missingId;
      }

      id = R.id.ll_wealth_right;
      LinearLayout llWealthRight = rootView.findViewById(id);
      if (llWealthRight == null) {
        break missingId;
      }

      id = R.id.rl_lable;
      RelativeLayout rlLable = rootView.findViewById(id);
      if (rlLable == null) {
        break missingId;
      }

      id = R.id.tv_gift_tag;
      TextView tvGiftTag = rootView.findViewById(id);
      if (tvGiftTag == null) {
        break missingId;
      }

      id = R.id.tv_id_wealth;
      FontTextView tvIdWealth = rootView.findViewById(id);
      if (tvIdWealth == null) {
        break missingId;
      }

      id = R.id.tv_position_text;
      TextView tvPositionText = rootView.findViewById(id);
      if (tvPositionText == null) {
        break missingId;
      }

      id = R.id.tv_wealth;
      FontTextView tvWealth = rootView.findViewById(id);
      if (tvWealth == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all thirteen lookups, so a root of another type throws
      // ClassCastException here rather than the missing-view message.
      return new WealthRankingListBinding((RelativeLayout) rootView, flOnlineState, flPic, idTvName,
          ivIconChare, ivOnlineAnim, ivPic, ivPositionImg, llWealthRight, rlLable, tvGiftTag,
          tvIdWealth, tvPositionText, tvWealth);
    }
    // The message gives the full resource name, in package:type/entry form, of the first missing
    // view. No binding is returned for a partial layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
