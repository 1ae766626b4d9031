package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.StrokeEditText;

import o0000OOO.OooOOO0_2;

/**
 * Typed handles to the views of dialog_lock_healthymodel. All fields are non-null after
 * construction.
 */
public final class HealthyModelLockDialogBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final LinearLayout root;

  @OooO0o0.o0000O0_2
  public final StrokeEditText inputEdit;

  @OooO0o0.o0000O0_2
  public final TextView confirmText;

  @OooO0o0.o0000O0_2
  public final TextView nextText;

  @OooO0o0.o0000O0_2
  public final TextView titleText;

  private HealthyModelLockDialogBinding(@OooO0o0.o0000O0_2 LinearLayout root,
      @OooO0o0.o0000O0_2 StrokeEditText inputEdit, @OooO0o0.o0000O0_2 TextView confirmText,
      @OooO0o0.o0000O0_2 TextView nextText, @OooO0o0.o0000O0_2 TextView titleText) {
    this.root = root;
    this.inputEdit = inputEdit;
    this.confirmText = confirmText;
    this.nextText = nextText;
    this.titleText = titleText;
  }

  @Override
  @OooO0o0.o0000O0_2
  public LinearLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static HealthyModelLockDialogBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static HealthyModelLockDialogBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_lock_healthymodel, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static HealthyModelLockDialogBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    int id;
    // id holds the ID of the current lookup. On failure, the message names the first absent view
    // in this order.
    missingId: {
      // dialog_lock_room uses the same ID. The search is confined to rootView's tree, so the two
      // layouts do not interfere.
      id = R.id.et_input_content;
      StrokeEditText inputEdit = (StrokeEditText) rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextText = (TextView) rootView.findViewById(id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise ClassCastException.
      return new HealthyModelLockDialogBinding((LinearLayout) rootView, inputEdit, confirmText,
          nextText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
