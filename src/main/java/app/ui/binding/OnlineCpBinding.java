package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import app.annotations.Annotations;
import viewbinding.ViewBinding;

/**
 * Holds the toolbar and recycler view of activity_online_cp. The private constructor means bind is
 * the only way in, and bind rejects a layout missing either view.
 */
public final class OnlineCpBinding implements ViewBinding {
  @Annotations.NonNull
  private final LinearLayout rootView;

  @Annotations.NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @Annotations.NonNull
  public final BaseToolBar toolbar;

  private OnlineCpBinding(@Annotations.NonNull LinearLayout rootView,
      @Annotations.NonNull EasyRecyclerAndHolderView recyclerView,
      @Annotations.NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @Annotations.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Annotations.NonNull
  public static OnlineCpBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater drops the root's layout_* attributes from the XML. Use the
    // three-argument form when those matter.
    return inflate(inflater, null, false);
  }

  @Annotations.NonNull
  public static OnlineCpBinding inflate(@Annotations.NonNull LayoutInflater inflater,
      @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Adding to the
    // parent is left to the flag below.
    View root = inflater.inflate(R.layout.activity_online_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Annotations.NonNull
  public static OnlineCpBinding bind(@Annotations.NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new OnlineCpBinding((LinearLayout) rootView, recyclerView, toolbar);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no name. That exception
    // would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
