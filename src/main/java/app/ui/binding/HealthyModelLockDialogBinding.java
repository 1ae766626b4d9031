/*
 * Binds the `dialog_lock_healthymodel` layout to typed fields: a `StrokeEditText` for input and
 * three text views. `inflate` creates the tree and `bind` resolves each child by id, so a holder
 * exists only when all four are present. Otherwise an exception names the first absent view. The
 * holder keeps no other state, and its root is the `LinearLayout` returned by `getRoot`.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.StrokeEditText;

import androidx.viewbinding.ViewBinding;

public final class HealthyModelLockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final StrokeEditText inputEdit;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView titleText;

  private HealthyModelLockDialogBinding(@NonNull LinearLayout root,
      @NonNull StrokeEditText inputEdit, @NonNull TextView confirmText,
      @NonNull TextView nextText, @NonNull TextView titleText) {
    this.root = root;
    this.inputEdit = inputEdit;
    this.confirmText = confirmText;
    this.nextText = nextText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HealthyModelLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthyModelLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToParent` is not forwarded to the inflater; the parent just shapes layout parameters
    // and is added to below, so true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_lock_healthymodel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthyModelLockDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this labeled block skips the constructor call; `id` still holds the value set
    // just before the failed lookup, which the following lines report.
    missingId: {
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

      // The cast runs after the four lookups, so a non-`LinearLayout` root passes every check and
      // then throws `ClassCastException`.
      return new HealthyModelLockDialogBinding((LinearLayout) rootView, inputEdit, confirmText,
          nextText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
