package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.brarito.echat.R;
import com.telvavan.yindui.login.widget.RxSwipeCaptcha;

import o0000OOO.OooOOO0_2;

/**
 * Binds the dialog_swipe_verify layout. Both the seek bar and the captcha view are required.
 */
public final class SwipeVerifyBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final LinearLayout root;

  @OooO0o0.o0000O0_2
  public final SeekBar seekBar;

  @OooO0o0.o0000O0_2
  public final RxSwipeCaptcha swipeCaptcha;

  private SwipeVerifyBinding(@OooO0o0.o0000O0_2 LinearLayout root,
      @OooO0o0.o0000O0_2 SeekBar seekBar, @OooO0o0.o0000O0_2 RxSwipeCaptcha swipeCaptcha) {
    this.root = root;
    this.seekBar = seekBar;
    this.swipeCaptcha = swipeCaptcha;
  }

  @Override
  @OooO0o0.o0000O0_2
  public LinearLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static SwipeVerifyBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static SwipeVerifyBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated view as the result. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_swipe_verify, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static SwipeVerifyBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // Breaks out at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // id must be set before each lookup, because the exception names whatever id holds when the
      // block is left.
      id = R.id.seek;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.swipe;
      RxSwipeCaptcha swipeCaptcha = rootView.findViewById(id);
      if (swipeCaptcha == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SwipeVerifyBinding((LinearLayout) rootView, seekBar, swipeCaptcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
