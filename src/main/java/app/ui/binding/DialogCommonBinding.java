/*
 * Binding for the dialog_common layout that exposes only its RelativeLayout root, since no child
 * views are looked up. Both inflate overloads end in bind, which just checks the view and wraps
 * it.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  private DialogCommonBinding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // With no children to resolve, a null rootView is the only failure checked here. The message
    // names the argument instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogCommonBinding((RelativeLayout) rootView);
  }
}
