/*
 * Binds a list layout with a FrameLayout root that holds a RecyclerView and the toolbar. Callers
 * either inflate a fresh tree or pass an existing one to bind, and both paths run the same id
 * lookups. A layout edit that drops or renames either child therefore makes both paths throw.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class ActivityExListBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;

  /**
   * The lookup's generic return is cast to the platform RecyclerView on assignment, so any view
   * under recycler_view that is not a RecyclerView fails with ClassCastException.
   */
  @NonNull public final RecyclerView recyclerView;

  @NonNull public final BaseToolBar toolbar;

  private ActivityExListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ex_list, parent, false);
    // Inflation above runs with attach set to false, so the root keeps its parent-derived layout
    // parameters and is added exactly once here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExListBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This differs from the LinearLayout bindings only in the root cast, which must match the
      // layout's top-level element.
      return new ActivityExListBinding((FrameLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
