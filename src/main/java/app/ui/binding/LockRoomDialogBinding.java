/*
 * Binds the `dialog_lock_room` layout, whose root is a `RelativeLayout`, to a `StrokeEditText` and
 * cancel and confirm text views. `inflate` builds the tree and `bind` looks up the three children
 * by id, returning a holder only if all exist; the first missing one ends binding with an
 * exception.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.StrokeEditText;

import androidx.viewbinding.ViewBinding;

public final class LockRoomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final StrokeEditText inputEdit;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  private LockRoomDialogBinding(@NonNull RelativeLayout root,
      @NonNull StrokeEditText inputEdit, @NonNull TextView cancelText,
      @NonNull TextView confirmText) {
    this.root = root;
    this.inputEdit = inputEdit;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LockRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if given, only shapes layout
    // parameters, and `attachToParent` true requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_lock_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockRoomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go input, cancel, confirm; if both cancel and confirm are absent, `id` still holds
    // the cancel id when the block exits, so only that one is named.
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

      return new LockRoomDialogBinding((RelativeLayout) rootView, inputEdit, cancelText,
          confirmText);
    }
    // `getResourceName` yields the full package:type/entry name of the id, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
