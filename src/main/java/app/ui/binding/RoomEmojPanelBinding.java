/*
 * Binds the in-room emoji panel: a FrameLayout root holding a GifPanelView and a mask view.
 * inflate builds it from slice_room_emoj_panel, and bind checks face_panel_view and then v_mask,
 * throwing with the first missing id. The root is exposed twice, privately as rootView for getRoot
 * and publicly as rootFrame, and both fields point at the same object.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.view.GifPanelView;

import androidx.viewbinding.ViewBinding;

/**
 * @Description 房间内表情面板布局
 *
 */
public final class RoomEmojPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GifPanelView facePanelView;

  /**
   * Not looked up by id: this is the root view itself, so it can never be the missing view.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final View mask;

  private RoomEmojPanelBinding(@NonNull FrameLayout rootView,
      @NonNull GifPanelView facePanelView, @NonNull FrameLayout rootFrame,
      @NonNull View mask) {
    this.rootView = rootView;
    this.facePanelView = facePanelView;
    this.rootFrame = rootFrame;
    this.mask = mask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomEmojPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomEmojPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_emoj_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomEmojPanelBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.face_panel_view;
      // GifPanelView is a custom class; a view of another class under this id throws
      // ClassCastException on assignment instead of breaking out.
      GifPanelView facePanelView = rootView.findViewById(id);
      if (facePanelView == null) {
        break missingId;
      }

      // The cast runs before v_mask is looked up, so a root that is not a FrameLayout throws
      // ClassCastException even when the mask is also absent.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.v_mask;
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      // The first and third arguments are the same instance.
      return new RoomEmojPanelBinding((FrameLayout) rootView, facePanelView, rootFrame, mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
