/*
 * Wraps the item_room_create_room_tag layout, a RelativeLayout root holding one label TextView, so
 * callers get the label without their own lookup; inflate creates the layout, and bind checks that
 * the label exists before building the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class ItemRoomCreateRoomTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView itemLabelTv;

  private ItemRoomCreateRoomTagBinding(@NonNull RelativeLayout root,
      @NonNull TextView itemLabelTv) {
    this.root = root;
    this.itemLabelTv = itemLabelTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRoomCreateRoomTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomCreateRoomTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is its root; when
    // attachToParent is true it is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_room_create_room_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomCreateRoomTagBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.item_label_tv;
      TextView itemLabelTv = rootView.findViewById(id);
      if (itemLabelTv == null) {
        break missingId;
      }

      // The root cast means bind accepts only a RelativeLayout; any other view type fails with
      // ClassCastException.
      return new ItemRoomCreateRoomTagBinding((RelativeLayout) rootView, itemLabelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
