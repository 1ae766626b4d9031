/*
 * Holds typed references to the views of the view_gift_show layout so callers can reach them
 * without their own id lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up twenty-one views by id in a fixed order, stops at the first one that is absent and throws
 * with that id's resource name. Otherwise it hands all of them to the private constructor, so
 * every public field of a returned instance is set.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.AppAnimView;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.gift.view.fall.EmojiRainLayout;
import com.telvavan.yindui.lantaren.view.graffiti.GraffitiPlayView;

import androidx.viewbinding.ViewBinding;

public final class GiftShowBinding2 implements ViewBinding {
  /**
   * Top view of the layout as given to bind, readable only through getRoot; every public field
   * below is a view found by id within it and fixed at construction.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppAnimView animHigh;

  @NonNull
  public final AppAnimView animMiddle;

  @NonNull
  public final FrameLayout flAnimHigh;

  /**
   * flGiftTrack1 and flGiftTrack2 share a type, so only their ids tell them apart; if
   * fl_gift_track_1 and fl_gift_track_2 were swapped in the layout, each field would still bind,
   * but to the other frame.
   */
  @NonNull
  public final FrameLayout flGiftTrack1;

  @NonNull
  public final FrameLayout flGiftTrack2;

  @NonNull
  public final FrameLayout flHighDesc;

  @NonNull
  public final EmojiRainLayout giftRainView;

  @NonNull
  public final GraffitiPlayView graffitiPlayView;

  @NonNull
  public final OvalImageView ivContractReceiverPic;

  @NonNull
  public final TextView tvContractReceiverName;

  @NonNull
  public final OvalImageView ivContractSenderPic;

  @NonNull
  public final OvalImageView ivReceiverPic;

  @NonNull
  public final OvalImageView ivSenderPic;

  @NonNull
  public final RelativeLayout rlContractDesc;

  @NonNull
  public final FrameLayout rlHighDescLeft;

  @NonNull
  public final FrameLayout rlHighDescRight;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvContractSenderName;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvTo;

  private GiftShowBinding2(@NonNull RelativeLayout root,
      @NonNull AppAnimView animHigh,
      @NonNull AppAnimView animMiddle, @NonNull FrameLayout flAnimHigh,
      @NonNull FrameLayout flGiftTrack1, @NonNull FrameLayout flGiftTrack2,
      @NonNull FrameLayout flHighDesc, @NonNull EmojiRainLayout giftRainView,
      @NonNull GraffitiPlayView graffitiPlayView,
      @NonNull OvalImageView ivContractReceiverPic,
      @NonNull TextView tvContractReceiverName,
      @NonNull OvalImageView ivContractSenderPic,
      @NonNull OvalImageView ivReceiverPic, @NonNull OvalImageView ivSenderPic,
      @NonNull RelativeLayout rlContractDesc,
      @NonNull FrameLayout rlHighDescLeft,
      @NonNull FrameLayout rlHighDescRight, @NonNull TextView tvContractName,
      @NonNull TextView tvContractSenderName,
      @NonNull TextView tvReceiverName,
      @NonNull TextView tvSenderName, @NonNull TextView tvTo) {
    this.root = root;
    this.animHigh = animHigh;
    this.animMiddle = animMiddle;
    this.flAnimHigh = flAnimHigh;
    this.flGiftTrack1 = flGiftTrack1;
    this.flGiftTrack2 = flGiftTrack2;
    this.flHighDesc = flHighDesc;
    this.giftRainView = giftRainView;
    this.graffitiPlayView = graffitiPlayView;
    this.ivContractReceiverPic = ivContractReceiverPic;
    this.tvContractReceiverName = tvContractReceiverName;
    this.ivContractSenderPic = ivContractSenderPic;
    this.ivReceiverPic = ivReceiverPic;
    this.ivSenderPic = ivSenderPic;
    this.rlContractDesc = rlContractDesc;
    this.rlHighDescLeft = rlHighDescLeft;
    this.rlHighDescRight = rlHighDescRight;
    this.tvContractName = tvContractName;
    this.tvContractSenderName = tvContractSenderName;
    this.tvReceiverName = tvReceiverName;
    this.tvSenderName = tvSenderName;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiftShowBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the layout's root element are not applied; use
    // the three-argument overload with a parent when its width and height attributes must take
    // effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftShowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The parent still lets the
    // inflater build matching layout params, and the addView below does the attaching. This way
    // inflate returns the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.view_gift_show, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly;
    // true with null throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a required view has already been added to
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static GiftShowBinding2 bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    // Lookups stop at the first miss, so only one absent view is reported per call: if anim_high
    // is found but anim_middle is not, the message names anim_middle even when later views are
    // absent too.
    missingId: {
      id = R.id.anim_high;
      // findViewById checks rootView and its descendants; if an id occurs more than once, the
      // first match found is the one bound.
      AppAnimView animHigh = rootView.findViewById(id);
      if (animHigh == null) {
        break missingId;
      }

      id = R.id.anim_middle;
      AppAnimView animMiddle = rootView.findViewById(id);
      if (animMiddle == null) {
        break missingId;
      }

      id = R.id.fl_anim_high;
      FrameLayout flAnimHigh = rootView.findViewById(id);
      if (flAnimHigh == null) {
        break missingId;
      }

      id = R.id.fl_gift_track_1;
      FrameLayout flGiftTrack1 = rootView.findViewById(id);
      if (flGiftTrack1 == null) {
        break missingId;
      }

      id = R.id.fl_gift_track_2;
      FrameLayout flGiftTrack2 = rootView.findViewById(id);
      if (flGiftTrack2 == null) {
        break missingId;
      }

      id = R.id.fl_high_desc;
      FrameLayout flHighDesc = rootView.findViewById(id);
      if (flHighDesc == null) {
        break missingId;
      }

      id = R.id.gift_rain_view;
      EmojiRainLayout giftRainView = rootView.findViewById(id);
      if (giftRainView == null) {
        break missingId;
      }

      id = R.id.graffiti_play_view;
      GraffitiPlayView graffitiPlayView = rootView.findViewById(id);
      if (graffitiPlayView == null) {
        break missingId;
      }

      id = R.id.id_iv_contract_receiver_pic;
      OvalImageView ivContractReceiverPic = rootView.findViewById(id);
      if (ivContractReceiverPic == null) {
        break missingId;
      }

      id = R.id.id_tv_contract_receiver_name;
      TextView tvContractReceiverName = rootView.findViewById(id);
      if (tvContractReceiverName == null) {
        break missingId;
      }

      id = R.id.iv_contract_sender_pic;
      OvalImageView ivContractSenderPic = rootView.findViewById(id);
      if (ivContractSenderPic == null) {
        break missingId;
      }

      id = R.id.iv_receiver_pic;
      OvalImageView ivReceiverPic = rootView.findViewById(id);
      if (ivReceiverPic == null) {
        break missingId;
      }

      id = R.id.iv_sender_pic;
      OvalImageView ivSenderPic = rootView.findViewById(id);
      if (ivSenderPic == null) {
        break missingId;
      }

      id = R.id.rl_contract_desc;
      RelativeLayout rlContractDesc = rootView.findViewById(id);
      if (rlContractDesc == null) {
        break missingId;
      }

      id = R.id.rl_high_desc_left;
      FrameLayout rlHighDescLeft = rootView.findViewById(id);
      if (rlHighDescLeft == null) {
        break missingId;
      }

      id = R.id.rl_high_desc_right;
      FrameLayout rlHighDescRight = rootView.findViewById(id);
      if (rlHighDescRight == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView tvContractName = rootView.findViewById(id);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tv_contract_sender_name;
      TextView tvContractSenderName = rootView.findViewById(id);
      if (tvContractSenderName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = rootView.findViewById(id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the RelativeLayout cast of
      // rootView happens here, after them, so a root of another type fails with ClassCastException
      // rather than the missing-view message.
      return new GiftShowBinding2((RelativeLayout) rootView, animHigh, animMiddle, flAnimHigh,
          flGiftTrack1, flGiftTrack2, flHighDesc, giftRainView, graffitiPlayView,
          ivContractReceiverPic, tvContractReceiverName, ivContractSenderPic, ivReceiverPic,
          ivSenderPic, rlContractDesc, rlHighDescLeft, rlHighDescRight, tvContractName,
          tvContractSenderName, tvReceiverName, tvSenderName, tvTo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // the local may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true, so a layout mismatch
    // surfaces here rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
