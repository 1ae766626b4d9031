/*
 * Wraps a RelativeLayout list row that contains a single label TextView. inflate builds the row
 * and bind resolves the label, throwing with the label's resource name if it is absent. The view
 * reference is final, so a bound row always exposes the same label.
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

public final class RoomTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemLabelView;

  private RoomTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemLabelView) {
    this.rootView = rootView;
    this.itemLabelView = itemLabelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is inflated detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached by the inflater. It is added to parent only when attachToParent is
    // true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_room_create_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTypeItemBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, it is reported by its ID.
    int id;
    // With only one child to find, the block either returns a complete binding or falls through
    // with id set to item_label_tv for the error message.
    missingId: {
      id = R.id.item_label_tv;
      TextView itemLabelView = rootView.findViewById(id);
      if (itemLabelView == null) {
        break missingId;
      }

      // This cast requires the row root to be a RelativeLayout.
      return new RoomTypeItemBinding((RelativeLayout) rootView, itemLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
