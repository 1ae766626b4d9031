package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.view.GifPanelView;

import o0000OOO.OooOOO0_2;

/**
 * @Description 房间内表情面板布局
 *
 */
public final class RoomEmojPanelBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final FrameLayout rootView;

  @OooO0o0.o0000O0_2
  public final GifPanelView facePanelView;

  @OooO0o0.o0000O0_2
  public final FrameLayout rootFrame;

  @OooO0o0.o0000O0_2
  public final View mask;

  /**
   * Private: instances come only from bind, after each child view has passed its null check.
   */
  private RoomEmojPanelBinding(@OooO0o0.o0000O0_2 FrameLayout rootView,
      @OooO0o0.o0000O0_2 GifPanelView facePanelView, @OooO0o0.o0000O0_2 FrameLayout rootFrame,
      @OooO0o0.o0000O0_2 View mask) {
    this.rootView = rootView;
    this.facePanelView = facePanelView;
    this.rootFrame = rootFrame;
    this.mask = mask;
  }

  @Override
  @OooO0o0.o0000O0_2
  public FrameLayout OooO00o() {
    return rootView;
  }

  @OooO0o0.o0000O0_2
  public static RoomEmojPanelBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static RoomEmojPanelBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it. Attaching is left to the next step,
    // so it happens at most once.
    View root = inflater.inflate(R.layout.slice_room_emoj_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static RoomEmojPanelBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.face_panel_view;
      GifPanelView facePanelView = rootView.findViewById(id);
      if (facePanelView == null) {
        break missingId;
      }

      // rootFrame is the root itself, so it is never null here. A root that is not a FrameLayout
      // fails this cast with ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.v_mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      return new RoomEmojPanelBinding((FrameLayout) rootView, facePanelView, rootFrame, mask);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
