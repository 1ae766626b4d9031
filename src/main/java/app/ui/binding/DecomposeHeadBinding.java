/*
 * Holds typed references to the twelve child views of the dialog_decompose_head layout under a
 * LinearLayout root, among them a RangeSeekBar, a StarsLevelView and two FontTextViews. The
 * constructor is private, so inflate and bind are the only ways in: inflate builds the tree from
 * the layout resource, optionally attaches it, then hands the root to bind, which checks and casts
 * each child before building the instance. Once built, every field is final and non-null, so
 * callers can read them without null checks for the binding's whole lifetime.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.jaygoo.widget.RangeSeekBar;
import com.telvavan.yindui.common.views.StarsLevelView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class DecomposeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final TextView contentName;

  @NonNull
  public final TextView countText;

  /**
   * The lookup casts the view under id_text_fragmentcount to FontTextView, so a plain TextView
   * with that id makes bind throw ClassCastException instead of the missing-view
   * NullPointerException.
   */
  @NonNull
  public final FontTextView fragmentCount;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as the library's RangeSeekBar, so the view under seek_bar must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final StarsLevelView headStars;

  @NonNull
  public final FontTextView goodDayText;

  @NonNull
  public final ImageView minusButton;

  private DecomposeHeadBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flIcon, @NonNull TextView contentName,
      @NonNull TextView countText, @NonNull FontTextView fragmentCount,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull ImageView circleImage, @NonNull ImageView iconImage,
      @NonNull RangeSeekBar seekBar, @NonNull StarsLevelView headStars,
      @NonNull FontTextView goodDayText, @NonNull ImageView minusButton) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.contentName = contentName;
    this.countText = countText;
    this.fragmentCount = fragmentCount;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.circleImage = circleImage;
    this.iconImage = iconImage;
    this.seekBar = seekBar;
    this.headStars = headStars;
    this.goodDayText = goodDayText;
    this.minusButton = minusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecomposeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecomposeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params for
    // parent without adding it; the explicit addView below then attaches it. With attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_decompose_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecomposeHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The twelve checks run in this fixed order, and any one that fails skips the rest, so only
      // the first missing id is ever reported even if several are absent.
      id = R.id.fl_icon;
      FrameLayout flIcon = (FrameLayout) rootView.findViewById(id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.id_text_contentname;
      TextView contentName = (TextView) rootView.findViewById(id);
      if (contentName == null) {
        break missingId;
      }

      id = R.id.id_text_cout;
      TextView countText = (TextView) rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.id_text_fragmentcount;
      FontTextView fragmentCount = (FontTextView) rootView.findViewById(id);
      if (fragmentCount == null) {
        break missingId;
      }

      id = R.id.id_tv_cancel;
      TextView cancelButton = (TextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.id_tv_confirm;
      TextView confirmButton = (TextView) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView circleImage = (ImageView) rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      RangeSeekBar seekBar = (RangeSeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.slv_head_stars;
      StarsLevelView headStars = (StarsLevelView) rootView.findViewById(id);
      if (headStars == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      // Like fragmentCount, the view under tv_good_day must be a FontTextView or subclass, or the
      // cast throws.
      FontTextView goodDayText = (FontTextView) rootView.findViewById(id);
      if (goodDayText == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      // The view under tv_minus must be an ImageView or subclass for this cast to pass.
      ImageView minusButton = (ImageView) rootView.findViewById(id);
      if (minusButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views; the root itself must be a
      // LinearLayout or the cast throws ClassCastException.
      return new DecomposeHeadBinding((LinearLayout) rootView, flIcon, contentName, countText,
          fragmentCount, cancelButton, confirmButton, circleImage, iconImage, seekBar, headStars,
          goodDayText, minusButton);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: ...:id/tv_minus" for the last check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
