package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.views.font.FontTextView;

import o0000OOO.OooOOO0_2;

/**
 * Binds the dialog_room_wonderful_activities layout. Every public field is non-null once bind
 * returns, because bind throws rather than leaving one unset.
 */
public final class WonderfulActivitiesBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final LinearLayout root;

  @OooO0o0.o0000O0_2
  public final EasyRecyclerAndHolderView recyclerView;

  @OooO0o0.o0000O0_2
  public final FontTextView wonderfulActivitiesText;

  private WonderfulActivitiesBinding(@OooO0o0.o0000O0_2 LinearLayout root,
      @OooO0o0.o0000O0_2 EasyRecyclerAndHolderView recyclerView,
      @OooO0o0.o0000O0_2 FontTextView wonderfulActivitiesText) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.wonderfulActivitiesText = wonderfulActivitiesText;
  }

  @Override
  @OooO0o0.o0000O0_2
  public LinearLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static WonderfulActivitiesBinding inflate(
      @OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static WonderfulActivitiesBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view itself rather than the parent, so bind
    // always receives this layout's root. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_room_wonderful_activities, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static WonderfulActivitiesBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // Breaks out at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // Assign id before each lookup. The exception below names whatever id holds at the break, so
      // a lookup placed before its assignment would report the wrong view.
      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_wonderful_activities;
      FontTextView wonderfulActivitiesText = rootView.findViewById(id);
      if (wonderfulActivitiesText == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new WonderfulActivitiesBinding((LinearLayout) rootView, recyclerView,
          wonderfulActivitiesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
