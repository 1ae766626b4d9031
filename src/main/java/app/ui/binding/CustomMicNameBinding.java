/*
 * Binds the custom mic name dialog layout, whose LinearLayout root holds one EditText and two text
 * views. inflate creates the tree and then calls bind. bind checks each id in turn and, once all
 * three are found, passes them to the private constructor. The resulting object keeps the found
 * views themselves, so reading or setting text through its fields acts on what is on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CustomMicNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only editable view in the binding. Its text is read live from the widget and is
   * not stored by the binding.
   */
  @NonNull
  public final EditText etPutUsername;

  @NonNull
  public final TextView tvResetButtom;

  @NonNull
  public final TextView tvSaveButtom;

  private CustomMicNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etPutUsername,
      @NonNull TextView tvResetButtom, @NonNull TextView tvSaveButtom) {
    this.rootView = rootView;
    this.etPutUsername = etPutUsername;
    this.tvResetButtom = tvResetButtom;
    this.tvSaveButtom = tvSaveButtom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMicNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that bind receives the layout root rather than the
    // parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_custom_mic_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMicNameBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error below names the first missing view
    int id;
    missingId: {
      id = R.id.et_put_username;
      // The cast demands an EditText; a plain TextView under this id would throw
      // ClassCastException even though the lookup itself succeeded.
      EditText etPutUsername = (EditText) rootView.findViewById(id);
      if (etPutUsername == null) {
        break missingId;
      }

      id = R.id.tv_reset_buttom;
      TextView tvResetButtom = (TextView) rootView.findViewById(id);
      if (tvResetButtom == null) {
        break missingId;
      }

      id = R.id.tv_save_buttom;
      TextView tvSaveButtom = (TextView) rootView.findViewById(id);
      if (tvSaveButtom == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last check. It runs only after all three child
      // lookups have passed.
      return new CustomMicNameBinding((LinearLayout) rootView, etPutUsername, tvResetButtom,
          tvSaveButtom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
