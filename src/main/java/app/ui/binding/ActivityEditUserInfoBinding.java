/*
 * Wraps the edit-user-info layout, whose LinearLayout root holds one required FrameLayout child.
 * Both inflate overloads delegate to bind, which looks that child up by id and either returns the
 * holder or throws with the missing id's name.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class ActivityEditUserInfoBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * This is found by id under the root, so it is a separate view from rootView. It is the only
   * child this binding exposes.
   */
  @NonNull public final FrameLayout flRootView;

  private ActivityEditUserInfoBinding(
      @NonNull LinearLayout rootView,
      @NonNull FrameLayout flRootView) {
    this.rootView = rootView;
    this.flRootView = flRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.fl_rootView;
      FrameLayout flRootView = rootView.findViewById(id);
      if (flRootView == null) {
        break missingId;
      }

      return new ActivityEditUserInfoBinding((LinearLayout) rootView, flRootView);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // exception text can be read as a name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
