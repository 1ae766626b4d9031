/*
 * Binds pop_gift_num_select, a layout made of one RecyclerView, and exposes it only through
 * getRoot, since the class has no other fields. inflate builds the view, and bind casts the root
 * after rejecting null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class PopGiftNumSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private PopGiftNumSelectBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGiftNumSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGiftNumSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the check below, while a non-null parent still gives the new view
    // its layout params.
    View root = inflater.inflate(R.layout.pop_gift_num_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGiftNumSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is any view other than a RecyclerView.
    return new PopGiftNumSelectBinding((RecyclerView) rootView);
  }
}
