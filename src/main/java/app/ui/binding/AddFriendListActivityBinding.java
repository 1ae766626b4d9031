/*
 * Turns the friend-list layout into a holder of typed view references. `inflate` builds the tree
 * and passes its root to `bind`, which finds the recycler view, toolbar and search text by id. If
 * a view cannot be found, `bind` throws instead of returning a holder with a null field.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

public final class AddFriendListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView searchContentText;

  private AddFriendListActivityBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerView, @NonNull BaseToolBar toolbar,
      @NonNull TextView searchContentText) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.searchContentText = searchContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddFriendListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFriendListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching
    // happens by hand below, so `attachToParent` true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sd_add_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFriendListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves `id` at the first view
    // not found, and the lines after the block name it.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView searchContentText = (TextView) rootView.findViewById(id);
      if (searchContentText == null) {
        break missingId;
      }

      // The root cast runs only once all children exist; a root that is not a `LinearLayout`
      // throws `ClassCastException`.
      return new AddFriendListActivityBinding((LinearLayout) rootView, recyclerView, toolbar,
          searchContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
