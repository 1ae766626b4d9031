/*
 * Wraps a layout that is a single TextView, so the root and textView fields refer to the same
 * view. inflate builds it from item_user_detail_no_data, and bind wraps the result without any id
 * lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class UserDetailNoDataBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private UserDetailNoDataBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the TextView itself rather than the parent, which
    // the casts in bind require.
    View root = inflater.inflate(R.layout.item_user_detail_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailNoDataBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts without error and give a binding
    // holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a TextView throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new UserDetailNoDataBinding((TextView) rootView, textView);
  }
}
