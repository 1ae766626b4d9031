package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.echat.R;

import viewbinding.ViewBinding;

/**
 * Binds the long-click dialog layout: its FrameLayout root, the background image and the confirm
 * text.
 */
public final class RoomLongClickDialogBinding implements ViewBinding {
  @Annotations.NonNull
  private final FrameLayout rootView;

  @Annotations.NonNull
  public final ImageView ivBg;

  @Annotations.NonNull
  public final TextView tvConfirm;

  private RoomLongClickDialogBinding(@Annotations.NonNull FrameLayout rootView,
      @Annotations.NonNull ImageView ivBg, @Annotations.NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @Annotations.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Annotations.NonNull
  public static RoomLongClickDialogBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Annotations.NonNull
  public static RoomLongClickDialogBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. Attaching is done by hand below, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_longclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Annotations.NonNull
  public static RoomLongClickDialogBinding bind(@Annotations.NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found, so a root of another
      // type throws ClassCastException here.
      return new RoomLongClickDialogBinding((FrameLayout) rootView, ivBg, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
