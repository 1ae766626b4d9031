/*
 * Exposes the views of the custom mic background picture dialog: an image view and two text views
 * under a LinearLayout root. inflate produces the view tree and bind turns it into a binding.
 * Because the lookups happen before construction, every public field is non-null for the life of
 * the object. Any required id that is missing aborts bind with a NullPointerException that carries
 * the resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CustomMicBgPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllmicSelect;

  @NonNull
  public final TextView tvResetPhoto;

  @NonNull
  public final TextView tvSelectPhoto;

  private CustomMicBgPictureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAllmicSelect, @NonNull TextView tvResetPhoto,
      @NonNull TextView tvSelectPhoto) {
    this.rootView = rootView;
    this.ivAllmicSelect = ivAllmicSelect;
    this.tvResetPhoto = tvResetPhoto;
    this.tvSelectPhoto = tvSelectPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMicBgPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMicBgPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added manually after inflation because inflating with attach true would return
    // the parent, which bind cannot treat as this layout's root.
    View root = inflater.inflate(R.layout.dialog_custom_mic_bg_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMicBgPictureBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the error below names the first missing view
    int id;
    missingId: {
      // A view found under this id but not an ImageView throws ClassCastException here, not the
      // named-id error.
      id = R.id.iv_allmic_select;
      ImageView ivAllmicSelect = (ImageView) rootView.findViewById(id);
      if (ivAllmicSelect == null) {
        break missingId;
      }

      id = R.id.tv_reset_photo;
      TextView tvResetPhoto = (TextView) rootView.findViewById(id);
      if (tvResetPhoto == null) {
        break missingId;
      }

      id = R.id.tv_select_photo;
      TextView tvSelectPhoto = (TextView) rootView.findViewById(id);
      if (tvSelectPhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout; other root types fail on this cast.
      return new CustomMicBgPictureBinding((LinearLayout) rootView, ivAllmicSelect, tvResetPhoto,
          tvSelectPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so nothing forces callers to handle a layout that lacks a
    // required view, and an uncaught one ends the calling code path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
