/*
 * Wraps the daily sign-in dialog's layout and exposes its views as fields, from a text view and a
 * seek bar to open and hidden image pairs and animation views. Either inflate method builds the
 * layout and passes its root to bind; a view built elsewhere can go to bind directly. bind checks
 * all fifteen IDs in a fixed order and stops at the first missing one, throwing a
 * NullPointerException with that resource name. Nothing here changes what the views show; callers
 * act on the returned fields.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.jaygoo.widget.RangeSeekBar;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.FailedView;

import androidx.viewbinding.ViewBinding;

public final class DaySignDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cumulativeSignText;

  /**
   * Each box label (three, five, seven) has an open and a hide image view. Both of each pair must
   * exist in the layout even if only one is shown at a time.
   */
  @NonNull
  public final ImageView treasureBoxThreeOpen;

  @NonNull
  public final ImageView treasureBoxThreeHide;

  @NonNull
  public final ImageView treasureBoxSevenOpen;

  @NonNull
  public final ImageView treasureBoxSevenHide;

  @NonNull
  public final ImageView treasureBoxFiveOpen;

  @NonNull
  public final ImageView treasureBoxFiveHide;

  /**
   * One animation view per box label, looked up like any other child, so a layout without one of
   * them fails binding.
   */
  @NonNull
  public final SVGAImageView animationThree;

  @NonNull
  public final SVGAImageView animationSeven;

  @NonNull
  public final SVGAImageView animationFive;

  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FailedView failedView;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  /**
   * Parameters follow field order, not the order bind looks the views up in. Only the order of
   * arguments at the single call in bind ties them together.
   */
  private DaySignDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cumulativeSignText,
      @NonNull ImageView treasureBoxThreeOpen,
      @NonNull ImageView treasureBoxThreeHide,
      @NonNull ImageView treasureBoxSevenOpen,
      @NonNull ImageView treasureBoxSevenHide,
      @NonNull ImageView treasureBoxFiveOpen,
      @NonNull ImageView treasureBoxFiveHide,
      @NonNull SVGAImageView animationThree,
      @NonNull SVGAImageView animationSeven,
      @NonNull SVGAImageView animationFive, @NonNull RangeSeekBar seekBar,
      @NonNull LinearLayout tagContainer, @NonNull ImageView closeButton,
      @NonNull FailedView failedView,
      @NonNull EasyRecyclerAndHolderView recyclerView) {
    this.rootView = rootView;
    this.cumulativeSignText = cumulativeSignText;
    this.treasureBoxThreeOpen = treasureBoxThreeOpen;
    this.treasureBoxThreeHide = treasureBoxThreeHide;
    this.treasureBoxSevenOpen = treasureBoxSevenOpen;
    this.treasureBoxSevenHide = treasureBoxSevenHide;
    this.treasureBoxFiveOpen = treasureBoxFiveOpen;
    this.treasureBoxFiveHide = treasureBoxFiveHide;
    this.animationThree = animationThree;
    this.animationSeven = animationSeven;
    this.animationFive = animationFive;
    this.seekBar = seekBar;
    this.tagContainer = tagContainer;
    this.closeButton = closeButton;
    this.failedView = failedView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaySignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is deferred, so the returned view is the dialog root
    // rather than the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_day_sign_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySignDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of their resource IDs, not field order. That order decides which ID
    // is reported when several are missing: if the close button and the seek bar are both absent,
    // the message names id_iv_close.
    missingId: {
      id = R.id.easyrecyclerandholderview;
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.failed_view;
      FailedView failedView = rootView.findViewById(id);
      if (failedView == null) {
        break missingId;
      }

      id = R.id.id_iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_tag_container;
      LinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      RangeSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.siv_animation_five;
      SVGAImageView animationFive = rootView.findViewById(id);
      if (animationFive == null) {
        break missingId;
      }

      id = R.id.siv_animation_seven;
      SVGAImageView animationSeven = rootView.findViewById(id);
      if (animationSeven == null) {
        break missingId;
      }

      id = R.id.siv_animation_three;
      SVGAImageView animationThree = rootView.findViewById(id);
      if (animationThree == null) {
        break missingId;
      }

      id = R.id.treasurebox_five_hide;
      ImageView treasureBoxFiveHide = rootView.findViewById(id);
      if (treasureBoxFiveHide == null) {
        break missingId;
      }

      id = R.id.treasurebox_five_open;
      ImageView treasureBoxFiveOpen = rootView.findViewById(id);
      if (treasureBoxFiveOpen == null) {
        break missingId;
      }

      id = R.id.treasurebox_seven_hide;
      ImageView treasureBoxSevenHide = rootView.findViewById(id);
      if (treasureBoxSevenHide == null) {
        break missingId;
      }

      id = R.id.treasurebox_seven_open;
      ImageView treasureBoxSevenOpen = rootView.findViewById(id);
      if (treasureBoxSevenOpen == null) {
        break missingId;
      }

      id = R.id.treasurebox_three_hide;
      ImageView treasureBoxThreeHide = rootView.findViewById(id);
      if (treasureBoxThreeHide == null) {
        break missingId;
      }

      id = R.id.treasurebox_three_open;
      ImageView treasureBoxThreeOpen = rootView.findViewById(id);
      if (treasureBoxThreeOpen == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all fifteen views were found.
      id = R.id.tv_id_cumulative_sign;
      TextView cumulativeSignText = rootView.findViewById(id);
      if (cumulativeSignText == null) {
        break missingId;
      }

      // Six of the arguments are ImageView and three are SVGAImageView, so swapping two of the
      // same type still compiles but wires the wrong view to a field. The order must match the
      // constructor. The root cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new DaySignDialogBinding((LinearLayout) rootView, cumulativeSignText,
          treasureBoxThreeOpen, treasureBoxThreeHide, treasureBoxSevenOpen, treasureBoxSevenHide,
          treasureBoxFiveOpen, treasureBoxFiveHide, animationThree, animationSeven, animationFive,
          seekBar, tagContainer, closeButton, failedView, recyclerView);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed. If even that
    // ID is unknown to the resources, this call throws instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
