/*
 * Wraps the edit-name layout and gives callers typed references to its name field, clear icon and
 * toolbar. Both inflate overloads end in bind. bind looks up each view once by id and either
 * builds the holder or throws, naming the first id it could not find. The references are final and
 * set once in the constructor, so each instance belongs to one inflated view tree and callers read
 * the fields directly.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class ActivityEditNameBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final EditText etName;

  @NonNull public final ImageView ivClear;

  @NonNull public final BaseToolBar toolbar;

  private ActivityEditNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull ImageView ivClear,
      @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClear = ivClear;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout parameters are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced to false here, so the parent only supplies layout parameters. Attaching
    // happens separately in addView below, which throws if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout. A root of any other type fails here
      // with ClassCastException, even when all three children exist.
      return new ActivityEditNameBinding((LinearLayout) rootView, etName, ivClear, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
