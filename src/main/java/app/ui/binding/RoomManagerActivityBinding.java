/*
 * Binds the `activity_room_manager` layout, rooted in a `RelativeLayout`, to two count text views,
 * an `EasyRecyclerAndHolderView` list and a toolbar. `inflate` creates the tree, and `bind`
 * resolves the four children by id in a fixed order. The holder is built only when all are found;
 * otherwise an exception names the first absent id. Fields are final and public, so callers read
 * views straight from the holder and use `getRoot` as the content view.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.viewbinding.ViewBinding;

public final class RoomManagerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView roomManagerCountText;

  @NonNull
  public final EasyRecyclerAndHolderView recyclerView;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView managerCountText;

  private RoomManagerActivityBinding(@NonNull RelativeLayout root,
      @NonNull TextView roomManagerCountText,
      @NonNull EasyRecyclerAndHolderView recyclerView,
      @NonNull BaseToolBar toolbar, @NonNull TextView managerCountText) {
    this.root = root;
    this.roomManagerCountText = roomManagerCountText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.managerCountText = managerCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters; adding to it is done below, so `attachToParent`
    // true with a null parent fails at `addView`.
    View root = inflater.inflate(R.layout.activity_room_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomManagerActivityBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set before each lookup so that a break leaves it pointing at the missing view; for
    // example, with the count text present but `recycler_view` absent, `id` ends as
    // `recycler_view`.
    missingId: {
      id = R.id.id_tv_room_manager_count;
      TextView roomManagerCountText = (TextView) rootView.findViewById(id);
      if (roomManagerCountText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = (EasyRecyclerAndHolderView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_manager_count;
      TextView managerCountText = (TextView) rootView.findViewById(id);
      if (managerCountText == null) {
        break missingId;
      }

      // Casting the root last means a root of another type passes every child check and then
      // throws `ClassCastException`.
      return new RoomManagerActivityBinding((RelativeLayout) rootView, roomManagerCountText,
          recyclerView, toolbar, managerCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
