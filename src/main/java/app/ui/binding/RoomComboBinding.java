/*
 * Binds slice_room_combo, exposing a CircleProgressView, an ImageView and the FrameLayout root
 * under a public name. inflate builds the view tree and passes its root to bind, which looks up
 * the two children by id. If either lookup returns null it throws naming that id; otherwise it
 * wraps both children and the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.view.CircleProgressView;

import androidx.viewbinding.ViewBinding;

public final class RoomComboBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CircleProgressView comboProgress;

  @NonNull
  public final ImageView comboIcon;

  /**
   * Same object as root, since bind fills both from the one root view; it gives public access to
   * the frame that getRoot also returns.
   */
  @NonNull
  public final FrameLayout rootFrame;

  private RoomComboBinding(@NonNull FrameLayout root, @NonNull CircleProgressView comboProgress,
      @NonNull ImageView comboIcon, @NonNull FrameLayout rootFrame) {
    this.root = root;
    this.comboProgress = comboProgress;
    this.comboIcon = comboIcon;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false yields layout params from the parent
    // without adding the view; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.slice_room_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomComboBinding bind(@NonNull View rootView) {
    // On the first missing view, report its resource name.
    int id;
    missingId: {
      id = R.id.cpv_combo;
      CircleProgressView comboProgress = rootView.findViewById(id);
      if (comboProgress == null) {
        break missingId;
      }

      id = R.id.iv_combo;
      ImageView comboIcon = rootView.findViewById(id);
      if (comboIcon == null) {
        break missingId;
      }

      // Taken from the root itself rather than by lookup, so it cannot be missing. The cast comes
      // after both lookups, so a root of the wrong type is reported only once both children are
      // found.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new RoomComboBinding((FrameLayout) rootView, comboProgress, comboIcon, rootFrame);
    }
    // For example, with cpv_combo present but iv_combo absent, id holds R.id.iv_combo here, and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
