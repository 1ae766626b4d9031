/*
 * Wraps the item_report layout, a RelativeLayout root holding a text view and a selection-state
 * icon, in a ViewBinding. inflate creates the tree and delegates to bind. bind resolves each child
 * by id and fails fast with the missing id's resource name. Otherwise it returns an object whose
 * final fields give direct access to those views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself into this field rather
   * than looking it up by id.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView selectStateIcon;

  private ItemReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull TextView contentText,
      @NonNull ImageView selectStateIcon) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.contentText = contentText;
    this.selectStateIcon = selectStateIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when both views are absent the exception names
      // iv_select_state, the first one tried.
      id = R.id.iv_select_state;
      ImageView selectStateIcon = rootView.findViewById(id);
      if (selectStateIcon == null) {
        break missingId;
      }

      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      return new ItemReportBinding((RelativeLayout) rootView, containerLayout, contentText,
          selectStateIcon);
    }
    // getResourceName turns the int id into its full resource name for the message. This line is
    // only reached through a break, so id always holds the value of a lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
