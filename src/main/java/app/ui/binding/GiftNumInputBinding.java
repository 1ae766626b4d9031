/*
 * Binds the pop_gift_num_input layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up the EditText and the send ImageView by id and
 * wraps them with the root LinearLayout. Callers reach the views through the public final fields,
 * and getRoot returns the root to place on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class GiftNumInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final ImageView sendImage;

  private GiftNumInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contentEdit, @NonNull ImageView sendImage) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.sendImage = sendImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftNumInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftNumInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. A non-null parent still supplies
    // the new view's layout params, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.pop_gift_num_input, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftNumInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found.
    // For example, a layout without iv_send reports that name and never reaches the return.
    missingId: {
      id = R.id.et_content;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView sendImage = rootView.findViewById(id);
      if (sendImage == null) {
        break missingId;
      }

      return new GiftNumInputBinding((LinearLayout) rootView, contentEdit, sendImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
