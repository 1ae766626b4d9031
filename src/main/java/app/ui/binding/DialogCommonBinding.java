package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * Binding for dialog_common, which has no required child views, so only the root is kept.
 */
public final class DialogCommonBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final RelativeLayout root;

  private DialogCommonBinding(@OooO0o0.o0000O0_2 RelativeLayout root) {
    this.root = root;
  }

  @Override
  @OooO0o0.o0000O0_2
  public RelativeLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static DialogCommonBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static DialogCommonBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static DialogCommonBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // Needed because nothing below dereferences rootView: casting null succeeds, so a null root
    // would otherwise be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogCommonBinding((RelativeLayout) rootView);
  }
}
