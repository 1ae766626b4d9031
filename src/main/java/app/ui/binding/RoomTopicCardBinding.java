package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;

import o0000OOO.OooOOO0_2;

/**
 * Binding for slice_room_topic_card. All four child views must exist or bind throws, so a partly
 * filled binding is never returned.
 */
public final class RoomTopicCardBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final LinearLayout root;

  @OooO0o0.o0000O0_2
  public final OvalImageView ivHead;

  @OooO0o0.o0000O0_2
  public final LinearLayout llTopicNext;

  @OooO0o0.o0000O0_2
  public final LinearLayout llTopicRoot;

  @OooO0o0.o0000O0_2
  public final TextView tvTitle;

  @OooO0o0.o0000O0_2
  public final TextView tvTopic;

  private RoomTopicCardBinding(@OooO0o0.o0000O0_2 LinearLayout root,
      @OooO0o0.o0000O0_2 OvalImageView ivHead, @OooO0o0.o0000O0_2 LinearLayout llTopicNext,
      @OooO0o0.o0000O0_2 LinearLayout llTopicRoot, @OooO0o0.o0000O0_2 TextView tvTitle,
      @OooO0o0.o0000O0_2 TextView tvTopic) {
    this.root = root;
    this.ivHead = ivHead;
    this.llTopicNext = llTopicNext;
    this.llTopicRoot = llTopicRoot;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
  }

  @Override
  @OooO0o0.o0000O0_2
  public LinearLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static RoomTopicCardBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static RoomTopicCardBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // parent only resolves the root's layout params. Attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_topic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static RoomTopicCardBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    missingId: {
      id = R.id.iv_head;
      // The assignment casts the found view. An element of another type under iv_head throws
      // ClassCastException.
      OvalImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_topic_next;
      LinearLayout llTopicNext = rootView.findViewById(id);
      if (llTopicNext == null) {
        break missingId;
      }

      // llTopicRoot is the root LinearLayout itself, so the layout's top element must be a
      // LinearLayout.
      LinearLayout llTopicRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      return new RoomTopicCardBinding((LinearLayout) rootView, ivHead, llTopicNext, llTopicRoot,
          tvTitle, tvTopic);
    }
    // Names the first id that was not found, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
