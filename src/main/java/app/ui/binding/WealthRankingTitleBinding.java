/*
 * Binds item_wealth_rankinglist_title, a LinearLayout row with thirteen named children. They are
 * frames around the online state and picture, a UserNameView, a Lottie animation view, an
 * OvalImageView, two icons, two RelativeLayouts, a FontTextView and three marker views. inflate
 * inflates the layout and hands the root to bind, which resolves all thirteen in a fixed order
 * with one findViewById and null check each. It builds the binding only when every lookup
 * succeeded. The first missing id stops the remaining lookups and becomes the exception message,
 * and the root is cast to LinearLayout only at the end.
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

public final class WealthRankingTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout onlineStateLayout;

  @NonNull
  public final FrameLayout picLayout;

  @NonNull
  public final UserNameView nameView;

  @NonNull
  public final LottieAnimationView onlineAnim;

  @NonNull
  public final OvalImageView avatarImage;

  @NonNull
  public final ImageView rankingTopIcon;

  @NonNull
  public final ImageView wealthIcon;

  @NonNull
  public final RelativeLayout noDateTag;

  @NonNull
  public final RelativeLayout rankingTopBar;

  @NonNull
  public final FontTextView wealthIdText;

  /**
   * Typed as a plain View, as is topMarker, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View bottomMarker;

  @NonNull
  public final TextView bottomMarkerText;

  @NonNull
  public final View topMarker;

  /**
   * Arguments are positional, and several share a type: two FrameLayouts, two ImageViews, two
   * RelativeLayouts and two plain Views. Swapping two of the same type still compiles but binds
   * the wrong views; bind passes them in the same order as the fields.
   */
  private WealthRankingTitleBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout onlineStateLayout, @NonNull FrameLayout picLayout,
      @NonNull UserNameView nameView, @NonNull LottieAnimationView onlineAnim,
      @NonNull OvalImageView avatarImage, @NonNull ImageView rankingTopIcon,
      @NonNull ImageView wealthIcon, @NonNull RelativeLayout noDateTag,
      @NonNull RelativeLayout rankingTopBar, @NonNull FontTextView wealthIdText,
      @NonNull View bottomMarker, @NonNull TextView bottomMarkerText, @NonNull View topMarker) {
    this.root = root;
    this.onlineStateLayout = onlineStateLayout;
    this.picLayout = picLayout;
    this.nameView = nameView;
    this.onlineAnim = onlineAnim;
    this.avatarImage = avatarImage;
    this.rankingTopIcon = rankingTopIcon;
    this.wealthIcon = wealthIcon;
    this.noDateTag = noDateTag;
    this.rankingTopBar = rankingTopBar;
    this.wealthIdText = wealthIdText;
    this.bottomMarker = bottomMarker;
    this.bottomMarkerText = bottomMarkerText;
    this.topMarker = topMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WealthRankingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WealthRankingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root, but the root is added to it only by
    // the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wealth_rankinglist_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WealthRankingTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, report its resource name.
    int id;
    // Lookups run in the order of the fields. Each one sets id before its findViewById, so
    // whichever returns null leaves its own id for the message below.
    missingId: {
      id = R.id.fl_online_state;
      FrameLayout onlineStateLayout = rootView.findViewById(id);
      if (onlineStateLayout == null) {
        break missingId;
      }

      id = R.id.fl_pic;
      FrameLayout picLayout = rootView.findViewById(id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      UserNameView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.iv_online_anim;
      LottieAnimationView onlineAnim = rootView.findViewById(id);
      if (onlineAnim == null) {
        break missingId;
      }

      // findViewById is generic, so if a view of another class sits under iv_pic, the assignment
      // to OvalImageView fails with ClassCastException rather than the missing-view message.
      id = R.id.iv_pic;
      OvalImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_ranking_top;
      ImageView rankingTopIcon = rootView.findViewById(id);
      if (rankingTopIcon == null) {
        break missingId;
      }

      id = R.id.iv_wealth_icon;
      ImageView wealthIcon = rootView.findViewById(id);
      if (wealthIcon == null) {
        break missingId;
      }

      id = R.id.rl_nodate_tag;
      RelativeLayout noDateTag = rootView.findViewById(id);
      if (noDateTag == null) {
        break missingId;
      }

      id = R.id.rl_ranking_top_bar;
      RelativeLayout rankingTopBar = rootView.findViewById(id);
      if (rankingTopBar == null) {
        break missingId;
      }

      id = R.id.tv_id_wealth;
      FontTextView wealthIdText = rootView.findViewById(id);
      if (wealthIdText == null) {
        break missingId;
      }

      // Example: if only v_botom_marker is absent, the ten lookups before it succeed, id becomes
      // R.id.v_botom_marker, and the break skips the last two lookups so the message names this
      // resource.
      id = R.id.v_botom_marker;
      View bottomMarker = rootView.findViewById(id);
      if (bottomMarker == null) {
        break missingId;
      }

      id = R.id.v_botom_marker_text;
      TextView bottomMarkerText = rootView.findViewById(id);
      if (bottomMarkerText == null) {
        break missingId;
      }

      id = R.id.v_top_marker;
      View topMarker = rootView.findViewById(id);
      if (topMarker == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the LinearLayout cast of the
      // root is the last check.
      return new WealthRankingTitleBinding((LinearLayout) rootView, onlineStateLayout, picLayout,
          nameView, onlineAnim, avatarImage, rankingTopIcon, wealthIcon, noDateTag, rankingTopBar,
          wealthIdText, bottomMarker, bottomMarkerText, topMarker);
    }
    // getResourceName resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
