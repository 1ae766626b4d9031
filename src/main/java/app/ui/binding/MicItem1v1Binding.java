/*
 * Gives typed access to the nine child views of the item_mics_1v1 layout, including WaveView,
 * UserPicView, MicNameView and SVGAImageView children. The inflate overloads create the layout and
 * pass its root to bind. bind finds each child by resource id, in the alphabetical order of the id
 * names, and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a RelativeLayout, since bind
 * casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.view.MicNameView;
import com.telvavan.yindui.lantaren.view.WaveView;

public final class MicItem1v1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final OvalImageView micDefaultPic;

  @NonNull
  public final View micDefaultPicMongolia;

  @NonNull
  public final ImageView micPosition;

  @NonNull
  public final ImageView micMute;

  @NonNull
  public final MicNameView micNameView;

  @NonNull
  public final SVGAImageView svgaInteractiveGift;

  @NonNull
  public final UserPicView userPic;

  @NonNull
  public final WaveView waveView;

  /**
   * Parameters follow the lookup order in bind rather than the field declaration order. Assignment
   * is by name, so each field gets the right view whatever that order is.
   */
  private MicItem1v1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGift, @NonNull OvalImageView micDefaultPic,
      @NonNull View micDefaultPicMongolia, @NonNull ImageView micPosition,
      @NonNull ImageView micMute, @NonNull WaveView waveView,
      @NonNull UserPicView userPic, @NonNull SVGAImageView svgaInteractiveGift,
      @NonNull MicNameView micNameView) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.micDefaultPic = micDefaultPic;
    this.micDefaultPicMongolia = micDefaultPicMongolia;
    this.micPosition = micPosition;
    this.micMute = micMute;
    this.micNameView = micNameView;
    this.svgaInteractiveGift = svgaInteractiveGift;
    this.userPic = userPic;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicItem1v1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicItem1v1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater, so parent contributes only
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mics_1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicItem1v1Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each missing view breaks out of this labelled block, so the constructor call is reached only
    // when all nine lookups succeed.
    missingId: {
      id = R.id.id_iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_defaultPic;
      OvalImageView micDefaultPic = rootView.findViewById(id);
      if (micDefaultPic == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_defaultPic_mongolia;
      View micDefaultPicMongolia = rootView.findViewById(id);
      if (micDefaultPicMongolia == null) {
        break missingId;
      }

      id = R.id.id_iv_mic_position;
      ImageView micPosition = rootView.findViewById(id);
      if (micPosition == null) {
        break missingId;
      }

      id = R.id.id_iv_mute;
      ImageView micMute = rootView.findViewById(id);
      if (micMute == null) {
        break missingId;
      }

      id = R.id.id_wave_view;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // The iv_pic view is stored as userPic and must be a UserPicView. findViewById's generic
      // result is cast to the local's type, so a different view class under this id throws
      // ClassCastException rather than taking the missing-view path.
      id = R.id.iv_pic;
      UserPicView userPic = rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.svga_interactive_gift;
      SVGAImageView svgaInteractiveGift = rootView.findViewById(id);
      if (svgaInteractiveGift == null) {
        break missingId;
      }

      id = R.id.view_mic_name;
      MicNameView micNameView = rootView.findViewById(id);
      if (micNameView == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. ivGift, micPosition and micMute
      // are all ImageView, so swapping two of them would still compile yet bind the wrong views.
      return new MicItem1v1Binding((RelativeLayout) rootView, ivGift, micDefaultPic,
          micDefaultPicMongolia, micPosition, micMute, waveView, userPic, svgaInteractiveGift,
          micNameView);
    }
    // Example: if view_mic_name is missing, the first eight lookups pass, id holds
    // R.id.view_mic_name, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
