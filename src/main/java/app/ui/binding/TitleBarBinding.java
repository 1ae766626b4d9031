package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import o0000OOO.OooOOO0_2;

/**
 * Binds the dialog_title_bar layout. All four text views are required, and the first one missing
 * stops binding.
 */
public final class TitleBarBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final LinearLayout root;

  @OooO0o0.o0000O0_2
  public final TextView cancelText;

  @OooO0o0.o0000O0_2
  public final TextView confirmText;

  @OooO0o0.o0000O0_2
  public final FontTextView descText;

  @OooO0o0.o0000O0_2
  public final TextView titleText;

  private TitleBarBinding(@OooO0o0.o0000O0_2 LinearLayout root,
      @OooO0o0.o0000O0_2 TextView cancelText, @OooO0o0.o0000O0_2 TextView confirmText,
      @OooO0o0.o0000O0_2 FontTextView descText, @OooO0o0.o0000O0_2 TextView titleText) {
    this.root = root;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @OooO0o0.o0000O0_2
  public LinearLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static TitleBarBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static TitleBarBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated view as the return value. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_title_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static TitleBarBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // Breaks out at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // Reassign id before each lookup so the exception reports the view that was actually absent.
      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      FontTextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must match the constructor. Three are TextView and descText is a
      // FontTextView, so a misordered TextView pair would compile but bind the wrong views.
      return new TitleBarBinding((LinearLayout) rootView, cancelText, confirmText, descText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
