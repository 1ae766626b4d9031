/*
 * Gives typed access to the item_room_message_roll_update layout: a FrameLayout root containing an
 * InterceptFrameLayout, two PAGView views, a RecyclerView and a FontTextView. inflate builds the
 * tree and passes it to bind. bind finds the five views by id in declaration order, then either
 * constructs the binding with all of them or throws naming the first missing id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.lantaren.view.InterceptFrameLayout;

import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

public final class RoomMessageRollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final InterceptFrameLayout flContainer;

  /**
   * pagBt and pagRollIcon share one type, so only the ids pag_bt and pag_roll_icon tell them
   * apart; if those ids were swapped in the layout, binding would still succeed, with each field
   * on the other view.
   */
  @NonNull
  public final PAGView pagBt;

  @NonNull
  public final PAGView pagRollIcon;

  /**
   * Only located here; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FontTextView tvText;

  private RoomMessageRollBinding(@NonNull FrameLayout root,
      @NonNull InterceptFrameLayout flContainer, @NonNull PAGView pagBt,
      @NonNull PAGView pagRollIcon, @NonNull RecyclerView recyclerView,
      @NonNull FontTextView tvText) {
    this.root = root;
    this.flContainer = flContainer;
    this.pagBt = pagBt;
    this.pagRollIcon = pagRollIcon;
    this.recyclerView = recyclerView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomMessageRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageRollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not parent, which bind needs
    // for its FrameLayout cast.
    View root = inflater.inflate(R.layout.item_room_message_roll_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageRollBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    missingId: {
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

      // Reached only when all five lookups succeeded; the FrameLayout cast of rootView is first
      // checked here, after the lookups.
      return new RoomMessageRollBinding((FrameLayout) rootView, flContainer, pagBt, pagRollIcon,
          recyclerView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
