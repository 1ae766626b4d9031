package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * @Description Toast 布局
 */
public final class ToastBinding implements OooOOO0_2 {
  /**
   * The layout root is itself the TextView, so this binding has no child fields.
   */
  @OooO0o0.o0000O0_2
  private final TextView rootView;

  private ToastBinding(@OooO0o0.o0000O0_2 TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @OooO0o0.o0000O0_2
  public TextView OooO00o() {
    return rootView;
  }

  @OooO0o0.o0000O0_2
  public static ToastBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static ToastBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static ToastBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // No child lookup happens, so null is checked directly. A root that is not a TextView fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToastBinding((TextView) rootView);
  }
}
