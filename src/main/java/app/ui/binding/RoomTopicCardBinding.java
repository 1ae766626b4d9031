/*
 * Binds slice_room_topic_card, a layout whose root is a LinearLayout, exposing an OvalImageView, a
 * nested LinearLayout and two TextViews. Inflation funnels into bind, which checks iv_head,
 * ll_topic_next, tv_title and tv_topic in order and throws naming the first missing one.
 * llTopicRoot is not looked up but taken from the root itself.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;

import androidx.viewbinding.ViewBinding;

public final class RoomTopicCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final OvalImageView ivHead;

  @NonNull
  public final LinearLayout llTopicNext;

  /**
   * Same object as root, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout llTopicRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  private RoomTopicCardBinding(@NonNull LinearLayout root,
      @NonNull OvalImageView ivHead, @NonNull LinearLayout llTopicNext,
      @NonNull LinearLayout llTopicRoot, @NonNull TextView tvTitle,
      @NonNull TextView tvTopic) {
    this.root = root;
    this.ivHead = ivHead;
    this.llTopicNext = llTopicNext;
    this.llTopicRoot = llTopicRoot;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomTopicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTopicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_topic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTopicCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    missingId: {
      id = R.id.iv_head;
      OvalImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_topic_next;
      LinearLayout llTopicNext = rootView.findViewById(id);
      if (llTopicNext == null) {
        break missingId;
      }

      // The root cast happens mid-sequence, after ll_topic_next and before tv_title. A root that
      // is not a LinearLayout throws ClassCastException here even if tv_title or tv_topic is also
      // missing, so the missing-id message is never reached for them.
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

      // This second cast of rootView repeats the earlier one and cannot fail once that one has
      // succeeded.
      return new RoomTopicCardBinding((LinearLayout) rootView, ivHead, llTopicNext, llTopicRoot,
          tvTitle, tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
