/*
 * Wraps the item_room_message_op layout, a LinearLayout that holds an avatar view, a name text, an
 * operation text and a user-type text. inflate produces the view tree and delegates to bind, which
 * resolves the four IDs in order. bind returns the filled binding, or throws with the name of the
 * first ID that is absent.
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

public final class RoomMessageOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserPicView avatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView opText;

  @NonNull
  public final TextView userTypeText;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private RoomMessageOpBinding(@NonNull LinearLayout rootView, @NonNull UserPicView avatarView,
      @NonNull TextView nameText, @NonNull TextView opText, @NonNull TextView userTypeText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.opText = opText;
    this.userTypeText = userTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMessageOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMessageOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent while leaving it detached; the addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.item_room_message_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMessageOpBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // left on the lookup that failed.
    missingId: {
      id = R.id.id_iv_head;
      UserPicView avatarView = rootView.findViewById(R.id.id_iv_head);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      TextView nameText = rootView.findViewById(R.id.id_tv_name);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.id_tv_op;
      TextView opText = rootView.findViewById(R.id.id_tv_op);
      if (opText == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView userTypeText = rootView.findViewById(R.id.tv_user_type);
      if (userTypeText == null) {
        break missingId;
      }

      return new RoomMessageOpBinding((LinearLayout) rootView, avatarView, nameText, opText,
          userTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it; it is
    // raised when the layout lacks a required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
