/*
 * Binds the picture list preview screen. inflate builds the layout and hands the root to bind,
 * which looks up the toolbar and the recycler view by id and wraps them with the root. Callers use
 * the public fields instead of repeating findViewById.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

/**
 * Holds the views of activity_user_pic_list_preview; bind either fills every field with a non-null
 * view or throws.
 */
public final class ActivityUserPicListPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityUserPicListPreviewBinding(@NonNull LinearLayout root, @NonNull BaseToolBar toolbar,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserPicListPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPicListPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation only takes layout params from the parent and never attaches. Attaching is done
    // just below, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_pic_list_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPicListPreviewBinding bind(@NonNull View rootView) {
    // id always holds the view currently being looked up, so after a failed lookup the message
    // names that view. A missing recycler_view reports recycler_view, not toolbar.
    int id = R.id.toolbar;
    BaseToolBar toolbar = rootView.findViewById(id);
    if (toolbar != null) {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView != null) {
        // The root is cast to LinearLayout without a check, so a root of any other type throws
        // ClassCastException here.
        return new ActivityUserPicListPreviewBinding((LinearLayout) rootView, toolbar, recyclerView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
