/*
 * Binds dialog_room_wonderful_activities, exposing an EasyRecyclerAndHolderView and a FontTextView
 * from a LinearLayout root. Inflate produces the tree and calls bind, which checks both children
 * in order and only then builds the binding.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class WonderfulActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @NonNull
  public final FontTextView wonderfulActivitiesText;

  private WonderfulActivitiesBinding(@NonNull LinearLayout root,
      @NonNull EasyRecyclerAndHolderView recyclerView,
      @NonNull FontTextView wonderfulActivitiesText) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.wonderfulActivitiesText = wonderfulActivitiesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WonderfulActivitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WonderfulActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params; the returned view stays the inflated root, and
    // attaching happens next.
    View root = inflater.inflate(R.layout.dialog_room_wonderful_activities, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WonderfulActivitiesBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing required view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // Found under recycler_view but held as EasyRecyclerAndHolderView; a view of another class
      // under that ID throws ClassCastException.
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_wonderful_activities;
      FontTextView wonderfulActivitiesText = rootView.findViewById(id);
      if (wonderfulActivitiesText == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a non-LinearLayout root fails only here.
      return new WonderfulActivitiesBinding((LinearLayout) rootView, recyclerView,
          wonderfulActivitiesText);
    }
    // id is whichever of the two IDs was not found, recycler_view being checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
