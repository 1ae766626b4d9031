/*
 * Gives typed access to the child views of the item_mics layout, whose root must be a FrameLayout.
 * The inflate overloads create the layout and hand its root to bind. bind finds each child by
 * resource id, in the alphabetical order of the id names, and builds the binding only after all
 * are found. The first missing view ends it with a NullPointerException naming that id. The
 * micFrame field is not looked up by id but is the root itself, so micFrame and getRoot return the
 * same object.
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
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.view.MicAnimPlayView;
import com.telvavan.yindui.lantaren.view.MicNameView;
import com.telvavan.yindui.lantaren.view.WaveView;

public final class MicItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and is the same object stored in micFrame. bind casts the incoming view to
   * FrameLayout before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView ftvGiftNum;

  @NonNull
  public final MicAnimPlayView idAnimView;

  @NonNull
  public final ImageView idAnimViewGif;

  @NonNull
  public final SVGAImageView idIvContract;

  @NonNull
  public final ImageView idIvGift;

  @NonNull
  public final OvalImageView idIvMicDefaultPic;

  @NonNull
  public final View idIvMicDefaultPicMongolia;

  @NonNull
  public final ImageView idIvMicPosition;

  @NonNull
  public final ImageView idIvMute;

  @NonNull
  public final ImageView idIvResult;

  @NonNull
  public final RelativeLayout idRlMicLock;

  @NonNull
  public final TextView idTvCountDown;

  @NonNull
  public final WaveView idWaveView;

  @NonNull
  public final ImageView ivMicHideState;

  @NonNull
  public final LinearLayout llDefaultContainer;

  @NonNull
  public final LinearLayout llFireContainer;

  @NonNull
  public final LinearLayout llGiftContainer;

  @NonNull
  public final LinearLayout llMicHideContainer;

  /**
   * Holds the root view itself, not a separately found child.
   */
  @NonNull
  public final FrameLayout micFrame;

  @NonNull
  public final RelativeLayout rlMicBg;

  @NonNull
  public final RelativeLayout rlMicInfo;

  @NonNull
  public final SVGAImageView svgaInteractiveGift;

  @NonNull
  public final FontTextView tvFireNum;

  @NonNull
  public final TextView tvMicHideName;

  @NonNull
  public final TextView tvMicHidePosition;

  @NonNull
  public final MicNameView viewMicName;

  /**
   * Declared last, but passed to the constructor right after ivMicHideState, matching where its
   * iv_pic lookup falls in bind.
   */
  @NonNull
  public final UserPicView userPic;

  /**
   * Parameter order mirrors the lookup order in bind, not the field order. Runs of same-typed
   * parameters mean a misordered call still compiles: the ImageViews from idIvMicPosition to
   * idIvResult, the four LinearLayouts, rlMicBg and rlMicInfo, and the two closing TextViews. The
   * body assigns by name, so only the call site must get the order right.
   */
  private MicItemBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView ftvGiftNum, @NonNull MicAnimPlayView idAnimView,
      @NonNull ImageView idAnimViewGif, @NonNull SVGAImageView idIvContract,
      @NonNull ImageView idIvGift, @NonNull OvalImageView idIvMicDefaultPic,
      @NonNull View idIvMicDefaultPicMongolia,
      @NonNull ImageView idIvMicPosition, @NonNull ImageView idIvMute,
      @NonNull ImageView idIvResult, @NonNull RelativeLayout idRlMicLock,
      @NonNull TextView idTvCountDown, @NonNull WaveView idWaveView,
      @NonNull ImageView ivMicHideState, @NonNull UserPicView userPic,
      @NonNull LinearLayout llDefaultContainer,
      @NonNull LinearLayout llFireContainer,
      @NonNull LinearLayout llGiftContainer,
      @NonNull LinearLayout llMicHideContainer, @NonNull FrameLayout micFrame,
      @NonNull RelativeLayout rlMicBg, @NonNull RelativeLayout rlMicInfo,
      @NonNull SVGAImageView svgaInteractiveGift, @NonNull FontTextView tvFireNum,
      @NonNull TextView tvMicHideName, @NonNull TextView tvMicHidePosition,
      @NonNull MicNameView viewMicName) {
    this.rootView = rootView;
    this.ftvGiftNum = ftvGiftNum;
    this.idAnimView = idAnimView;
    this.idAnimViewGif = idAnimViewGif;
    this.idIvContract = idIvContract;
    this.idIvGift = idIvGift;
    this.idIvMicDefaultPic = idIvMicDefaultPic;
    this.idIvMicDefaultPicMongolia = idIvMicDefaultPicMongolia;
    this.idIvMicPosition = idIvMicPosition;
    this.idIvMute = idIvMute;
    this.idIvResult = idIvResult;
    this.idRlMicLock = idRlMicLock;
    this.idTvCountDown = idTvCountDown;
    this.idWaveView = idWaveView;
    this.ivMicHideState = ivMicHideState;
    this.llDefaultContainer = llDefaultContainer;
    this.llFireContainer = llFireContainer;
    this.llGiftContainer = llGiftContainer;
    this.llMicHideContainer = llMicHideContainer;
    this.micFrame = micFrame;
    this.rlMicBg = rlMicBg;
    this.rlMicInfo = rlMicInfo;
    this.svgaInteractiveGift = svgaInteractiveGift;
    this.tvFireNum = tvFireNum;
    this.tvMicHideName = tvMicHideName;
    this.tvMicHidePosition = tvMicHidePosition;
    this.viewMicName = viewMicName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added by addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_mics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout lacking any required id makes inflate
    // throw rather than return.
    return bind(root);
  }

  @NonNull
  public static MicItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A failed check breaks out of this labelled block, skipping every later lookup and the
    // return, so a partly built binding is never produced.
    missingId: {
      id = R.id.ftv_gift_num;
      // findViewById casts its result to the local's declared type. A view of another class under
      // this id therefore throws ClassCastException instead of reaching the missing-view path.
      FontTextView ftvGiftNum = rootView.findViewById(id);
      if (ftvGiftNum == null) {
        break missingId;
      }

      id = R.id.id_anim_view;
      MicAnimPlayView idAnimView = rootView.findViewById(id);
      if (idAnimView == null) {
        break missingId;
      }

      id = R.id.id_anim_view_gif;
      ImageView idAnimViewGif = rootView.findViewById(id);
      if (idAnimViewGif == null) {
        break missingId;
      }

      id = R.id.id_iv_contract;
      SVGAImageView idIvContract = rootView.findViewById(id);
      if (idIvContract == null) {
        break missingId;
      }

      id = R.id.id_iv_gift;
      ImageView idIvGift = rootView.findViewById(id);
      if (idIvGift == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_defaultPic;
      OvalImageView idIvMicDefaultPic = rootView.findViewById(id);
      if (idIvMicDefaultPic == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_defaultPic_mongolia;
      View idIvMicDefaultPicMongolia = rootView.findViewById(id);
      if (idIvMicDefaultPicMongolia == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_position;
      ImageView idIvMicPosition = rootView.findViewById(id);
      if (idIvMicPosition == null) {
        break missingId;
      }

      id = R.id.id_iv_mute;
      ImageView idIvMute = rootView.findViewById(id);
      if (idIvMute == null) {
        break missingId;
      }

      id = R.id.id_iv_result;
      ImageView idIvResult = rootView.findViewById(id);
      if (idIvResult == null) {
        break missingId;
      }

      id = R.id.id_rl_mic_lock;
      RelativeLayout idRlMicLock = rootView.findViewById(id);
      if (idRlMicLock == null) {
        break missingId;
      }

      id = R.id.id_tv_count_down;
      TextView idTvCountDown = rootView.findViewById(id);
      if (idTvCountDown == null) {
        break missingId;
      }

      id = R.id.id_wave_view;
      WaveView idWaveView = rootView.findViewById(id);
      if (idWaveView == null) {
        break missingId;
      }

      id = R.id.iv_mic_hide_state;
      ImageView ivMicHideState = rootView.findViewById(id);
      if (ivMicHideState == null) {
        break missingId;
      }

      // The iv_pic view becomes the userPic field. It sits here in the middle because lookups
      // follow the id names alphabetically, not the field names.
      id = R.id.iv_pic;
      UserPicView userPic = rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.ll_default_container;
      LinearLayout llDefaultContainer = rootView.findViewById(id);
      if (llDefaultContainer == null) {
        break missingId;
      }

      id = R.id.ll_fire_container;
      LinearLayout llFireContainer = rootView.findViewById(id);
      if (llFireContainer == null) {
        break missingId;
      }

      id = R.id.ll_gift_container;
      LinearLayout llGiftContainer = rootView.findViewById(id);
      if (llGiftContainer == null) {
        break missingId;
      }

      id = R.id.ll_mic_hide_container;
      LinearLayout llMicHideContainer = rootView.findViewById(id);
      if (llMicHideContainer == null) {
        break missingId;
      }

      // micFrame is the root itself rather than a found child, so id is not updated. A root that
      // is not a FrameLayout throws ClassCastException here, before the remaining lookups run.
      FrameLayout micFrame = (FrameLayout) rootView;

      id = R.id.rl_mic_bg;
      RelativeLayout rlMicBg = rootView.findViewById(id);
      if (rlMicBg == null) {
        break missingId;
      }

      id = R.id.rl_mic_info;
      RelativeLayout rlMicInfo = rootView.findViewById(id);
      if (rlMicInfo == null) {
        break missingId;
      }

      id = R.id.svga_interactive_gift;
      SVGAImageView svgaInteractiveGift = rootView.findViewById(id);
      if (svgaInteractiveGift == null) {
        break missingId;
      }

      id = R.id.tv_fire_num;
      FontTextView tvFireNum = rootView.findViewById(id);
      if (tvFireNum == null) {
        break missingId;
      }

      id = R.id.tv_mic_hide_name;
      TextView tvMicHideName = rootView.findViewById(id);
      if (tvMicHideName == null) {
        break missingId;
      }

      id = R.id.tv_mic_hide_position;
      TextView tvMicHidePosition = rootView.findViewById(id);
      if (tvMicHidePosition == null) {
        break missingId;
      }

      // Final lookup; once it passes, every lookup in this block has succeeded and construction
      // follows.
      id = R.id.view_mic_name;
      MicNameView viewMicName = rootView.findViewById(id);
      if (viewMicName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again for the private rootView field, giving the same
      // object as micFrame.
      return new MicItemBinding((FrameLayout) rootView, ftvGiftNum, idAnimView, idAnimViewGif,
          idIvContract, idIvGift, idIvMicDefaultPic, idIvMicDefaultPicMongolia, idIvMicPosition,
          idIvMute, idIvResult, idRlMicLock, idTvCountDown, idWaveView, ivMicHideState, userPic,
          llDefaultContainer, llFireContainer, llGiftContainer, llMicHideContainer, micFrame,
          rlMicBg, rlMicInfo, svgaInteractiveGift, tvFireNum, tvMicHideName, tvMicHidePosition,
          viewMicName);
    }
    // Example: if rl_mic_info is absent, every lookup before it passes and micFrame is already
    // cast. id holds R.id.rl_mic_info, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
