/*
 * Binds view_global_notify_lower, a FrameLayout root containing a LinearLayout with a
 * MarqueeTextView for a notice text. inflate builds the tree and passes the root to bind. bind
 * casts the root first, then finds the two children by id, and either returns a binding or throws
 * with the missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.view.MarqueeTextView;

public final class ViewGlobalNotifyLowerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, exposed publicly while rootView itself stays private
   * behind getRoot.
   */
  @NonNull
  public final FrameLayout globalNotifyFrame;

  @NonNull
  public final LinearLayout globalNotifyLayout;

  @NonNull
  public final MarqueeTextView globalDescText;

  private ViewGlobalNotifyLowerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout globalNotifyFrame,
      @NonNull LinearLayout globalNotifyLayout,
      @NonNull MarqueeTextView globalDescText) {
    this.rootView = rootView;
    this.globalNotifyFrame = globalNotifyFrame;
    this.globalNotifyLayout = globalNotifyLayout;
    this.globalDescText = globalDescText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGlobalNotifyLowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGlobalNotifyLowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_global_notify_lower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGlobalNotifyLowerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is set. That is allowed because it either succeeds or throws,
      // so every break below still finds id assigned. A wrong root type therefore fails before the
      // children are checked.
      FrameLayout globalNotifyFrame = (FrameLayout) rootView;

      id = R.id.ll_global_notify;
      LinearLayout globalNotifyLayout = rootView.findViewById(id);
      if (globalNotifyLayout == null) {
        break missingId;
      }

      id = R.id.tv_global_desc;
      MarqueeTextView globalDescText = rootView.findViewById(id);
      if (globalDescText == null) {
        break missingId;
      }

      return new ViewGlobalNotifyLowerBinding((FrameLayout) rootView, globalNotifyFrame,
          globalNotifyLayout, globalDescText);
    }
    // id here is the first of ll_global_notify and tv_global_desc that was missing, turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
