/*
 * Gives typed access to the views of a room message item layout: a user picture view, content and
 * sender text views, and a follow-state text view, all under a LinearLayout root. inflate builds
 * the tree and passes it to bind. bind finds each child by id in a fixed order and constructs the
 * binding only when every one is found. The fields are final and set once, so a binding stays tied
 * to the views it was created from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

public final class RoomMessageButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserPicView idIvHead;

  @NonNull
  public final TextView idTvContent;

  @NonNull
  public final TextView idTvSender;

  @NonNull
  public final TextView tvFollowState;

  private RoomMessageButtonBinding(@NonNull LinearLayout rootView, @NonNull UserPicView idIvHead,
      @NonNull TextView idTvContent, @NonNull TextView idTvSender,
      @NonNull TextView tvFollowState) {
    this.rootView = rootView;
    this.idIvHead = idIvHead;
    this.idTvContent = idTvContent;
    this.idTvSender = idTvSender;
    this.tvFollowState = tvFollowState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; the view is
    // added to it below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_message_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent id in lookup order. For example, if the head and content views are
   * found but the sender view is not, id still holds R.id.id_tv_sender, and the message names that
   * entry.
   */
  @NonNull
  public static RoomMessageButtonBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block so that the missing view's id can be reported.
    int id;
    missingId: {
      id = R.id.id_iv_head;
      UserPicView idIvHead = rootView.findViewById(id);
      if (idIvHead == null) {
        break missingId;
      }

      id = R.id.id_tv_content;
      TextView idTvContent = rootView.findViewById(id);
      if (idTvContent == null) {
        break missingId;
      }

      id = R.id.id_tv_sender;
      TextView idTvSender = rootView.findViewById(id);
      if (idTvSender == null) {
        break missingId;
      }

      id = R.id.tv_follow_state;
      TextView tvFollowState = rootView.findViewById(id);
      if (tvFollowState == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new RoomMessageButtonBinding((LinearLayout) rootView, idIvHead, idTvContent,
          idTvSender, tvFollowState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
