package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import o0000OOO.OooOOO0_2;

/**
 * Typed handles to activity_sd_add_friend_list. Each field is non-null once bind has returned.
 */
public final class AddFriendListActivityBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final LinearLayout root;

  @OooO0o0.o0000O0_2
  public final RecyclerView recyclerView;

  @OooO0o0.o0000O0_2
  public final BaseToolBar toolbar;

  @OooO0o0.o0000O0_2
  public final TextView searchContentText;

  private AddFriendListActivityBinding(@OooO0o0.o0000O0_2 LinearLayout root,
      @OooO0o0.o0000O0_2 RecyclerView recyclerView, @OooO0o0.o0000O0_2 BaseToolBar toolbar,
      @OooO0o0.o0000O0_2 TextView searchContentText) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.searchContentText = searchContentText;
  }

  @Override
  @OooO0o0.o0000O0_2
  public LinearLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static AddFriendListActivityBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static AddFriendListActivityBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind requires, instead of
    // parent.
    View root = inflater.inflate(R.layout.activity_sd_add_friend_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static AddFriendListActivityBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    int id;
    // Lookups run in this order and stop at the first null. id then names that view in the
    // exception.
    missingId: {
      // recycler_view and toolbar also appear in other layouts. findViewById only searches below
      // rootView, so the shared IDs cannot clash.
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

      // The layout root must be a LinearLayout or this cast throws.
      return new AddFriendListActivityBinding((LinearLayout) rootView, recyclerView, toolbar,
          searchContentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
