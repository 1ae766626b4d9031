/*
 * Binds dialog_system_permission_desc, whose root is a RelativeLayout rather than a LinearLayout.
 * The linear layout, RecyclerView and two text views inside it become public final fields. Inflate
 * builds the view tree and passes it to bind, which checks all four children in order before
 * constructing the binding.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class SystemPermissionDescBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView knowText;

  private SystemPermissionDescBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView helpText,
      @NonNull TextView knowText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.helpText = helpText;
    this.knowText = knowText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers get the root's layout class
    // without a cast.
    return root;
  }

  @NonNull
  public static SystemPermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemPermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a given parent only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_system_permission_desc, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemPermissionDescBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing required view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_content;
      // Looked up under iv_content but held as a LinearLayout; the implicit cast throws
      // ClassCastException if the view with that ID is of another class.
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView helpText = rootView.findViewById(id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView knowText = rootView.findViewById(id);
      if (knowText == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all four lookups, so a tree with a different root
      // type fails here, not earlier.
      return new SystemPermissionDescBinding((RelativeLayout) rootView, contentLayout, recyclerView,
          helpText, knowText);
    }
    // id names the first missing child; for example, tv_help when the layout and list were found
    // but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
