package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.StrokeEditText;

import o0000OOO.OooOOO0_2;

/**
 * Typed handles to dialog_lock_room, rooted in a RelativeLayout. Fields are never null after bind
 * succeeds.
 */
public final class LockRoomDialogBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final RelativeLayout root;

  @OooO0o0.o0000O0_2
  public final StrokeEditText inputEdit;

  @OooO0o0.o0000O0_2
  public final TextView cancelText;

  @OooO0o0.o0000O0_2
  public final TextView confirmText;

  private LockRoomDialogBinding(@OooO0o0.o0000O0_2 RelativeLayout root,
      @OooO0o0.o0000O0_2 StrokeEditText inputEdit, @OooO0o0.o0000O0_2 TextView cancelText,
      @OooO0o0.o0000O0_2 TextView confirmText) {
    this.root = root;
    this.inputEdit = inputEdit;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @OooO0o0.o0000O0_2
  public RelativeLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static LockRoomDialogBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static LockRoomDialogBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root passed to bind.
    View root = inflater.inflate(R.layout.dialog_lock_room, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static LockRoomDialogBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    int id;
    // Each lookup first records its ID so a break can report which view was missing, the first in
    // this order.
    missingId: {
      id = R.id.et_input_content;
      StrokeEditText inputEdit = (StrokeEditText) rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new LockRoomDialogBinding((RelativeLayout) rootView, inputEdit, cancelText,
          confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
