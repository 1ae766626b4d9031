/*
 * Binds dialog_swipe_verify, exposing a SeekBar and an RxSwipeCaptcha found in a LinearLayout
 * root. Inflate creates the tree and hands it to bind, which checks that both views exist before
 * building the binding. The binding itself only stores the references.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.brarito.echat.R;
import com.telvavan.yindui.login.widget.RxSwipeCaptcha;

import androidx.viewbinding.ViewBinding;

public final class SwipeVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RxSwipeCaptcha swipeCaptcha;

  private SwipeVerifyBinding(@NonNull LinearLayout root,
      @NonNull SeekBar seekBar, @NonNull RxSwipeCaptcha swipeCaptcha) {
    this.root = root;
    this.seekBar = seekBar;
    this.swipeCaptcha = swipeCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwipeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_swipe_verify, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeVerifyBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // The SeekBar is checked first, so if both views are missing the error names seek, not
      // swipe.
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

      // The root is cast last, after both lookups pass.
      return new SwipeVerifyBinding((LinearLayout) rootView, seekBar, swipeCaptcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
