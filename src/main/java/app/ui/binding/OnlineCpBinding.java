/*
 * Binds the activity_online_cp layout, a LinearLayout root holding an EasyRecyclerAndHolderView
 * and a BaseToolBar, to a final typed wrapper. The inflate overloads produce the view tree and
 * delegate to bind. bind resolves both children by id and either returns the wrapper or throws,
 * naming the missing id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.viewbinding.ViewBinding;

public final class OnlineCpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @NonNull
  public final BaseToolBar toolbar;

  private OnlineCpBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerAndHolderView recyclerView,
      @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_online_cp, parent, false);
    if (attachToParent) {
      // Attaching is kept separate from the inflate call, which always passes false, so parent
      // must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineCpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is reached only after the recycler view was found, so if both children are missing
      // the exception names recycler_view, not toolbar.
      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind accepts only roots of that type and throws
      // ClassCastException for others.
      return new OnlineCpBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
