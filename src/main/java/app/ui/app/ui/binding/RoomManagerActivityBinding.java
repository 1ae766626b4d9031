package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import o0000OOO.OooOOO0_2;

/**
 * Typed handles to the views of activity_room_manager, rooted in a RelativeLayout. Fields are
 * final and never null after bind succeeds.
 */
public final class RoomManagerActivityBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final RelativeLayout root;

  @OooO0o0.o0000O0_2
  public final TextView roomManagerCountText;

  @OooO0o0.o0000O0_2
  public final EasyRecyclerAndHolderView recyclerView;

  @OooO0o0.o0000O0_2
  public final BaseToolBar toolbar;

  @OooO0o0.o0000O0_2
  public final TextView managerCountText;

  private RoomManagerActivityBinding(@OooO0o0.o0000O0_2 RelativeLayout root,
      @OooO0o0.o0000O0_2 TextView roomManagerCountText,
      @OooO0o0.o0000O0_2 EasyRecyclerAndHolderView recyclerView,
      @OooO0o0.o0000O0_2 BaseToolBar toolbar, @OooO0o0.o0000O0_2 TextView managerCountText) {
    this.root = root;
    this.roomManagerCountText = roomManagerCountText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.managerCountText = managerCountText;
  }

  @Override
  @OooO0o0.o0000O0_2
  public RelativeLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static RoomManagerActivityBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static RoomManagerActivityBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, which bind casts and
    // searches.
    View root = inflater.inflate(R.layout.activity_room_manager, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static RoomManagerActivityBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // id is reassigned before each lookup so a failed check can report exactly which view was
    // absent, the earliest one in this order.
    int id;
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

      // rootView must be a RelativeLayout, or this cast fails with ClassCastException.
      return new RoomManagerActivityBinding((RelativeLayout) rootView, roomManagerCountText,
          recyclerView, toolbar, managerCountText);
    }
    // The exception message carries the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
