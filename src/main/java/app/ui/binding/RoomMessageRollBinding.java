package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.lantaren.view.InterceptFrameLayout;

import o0000OOO.OooOOO0_2;

import org.libpag.PAGView;

/**
 * Binding for item_room_message_roll_update. flContainer is a child InterceptFrameLayout, separate
 * from the root FrameLayout.
 */
public final class RoomMessageRollBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final FrameLayout root;

  @OooO0o0.o0000O0_2
  public final InterceptFrameLayout flContainer;

  @OooO0o0.o0000O0_2
  public final PAGView pagBt;

  @OooO0o0.o0000O0_2
  public final PAGView pagRollIcon;

  @OooO0o0.o0000O0_2
  public final RecyclerView recyclerView;

  @OooO0o0.o0000O0_2
  public final FontTextView tvText;

  private RoomMessageRollBinding(@OooO0o0.o0000O0_2 FrameLayout root,
      @OooO0o0.o0000O0_2 InterceptFrameLayout flContainer, @OooO0o0.o0000O0_2 PAGView pagBt,
      @OooO0o0.o0000O0_2 PAGView pagRollIcon, @OooO0o0.o0000O0_2 RecyclerView recyclerView,
      @OooO0o0.o0000O0_2 FontTextView tvText) {
    this.root = root;
    this.flContainer = flContainer;
    this.pagBt = pagBt;
    this.pagRollIcon = pagRollIcon;
    this.recyclerView = recyclerView;
    this.tvText = tvText;
  }

  @Override
  @OooO0o0.o0000O0_2
  public FrameLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static RoomMessageRollBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static RoomMessageRollBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true. A null parent with true
    // throws in addView.
    View root = inflater.inflate(R.layout.item_room_message_roll_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static RoomMessageRollBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    missingId: {
      // fl_container must be an InterceptFrameLayout or a subclass. A plain FrameLayout with this
      // id throws ClassCastException here.
      id = R.id.fl_container;
      InterceptFrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pag_bt;
      PAGView pagBt = rootView.findViewById(id);
      if (pagBt == null) {
        break missingId;
      }

      // Both PAGView lookups are required. Losing either one from the layout makes bind throw.
      id = R.id.pag_roll_icon;
      PAGView pagRollIcon = rootView.findViewById(id);
      if (pagRollIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      FontTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root element must itself be a FrameLayout for this cast.
      return new RoomMessageRollBinding((FrameLayout) rootView, flContainer, pagBt, pagRollIcon,
          recyclerView, tvText);
    }
    // Only the first id that came back null is named, so fixing one may reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
