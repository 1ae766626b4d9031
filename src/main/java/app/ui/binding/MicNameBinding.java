/*
 * Binds a layout whose LinearLayout root holds a FrameLayout, an ImageView, a PAGView, a TextView
 * and a FontTextView for the mic name and position. Both inflate overloads produce the root and
 * delegate to bind, which resolves the five children in a fixed order. The binding is built only
 * when every child is found. The fields are set once in the private constructor, so a binding
 * refers to the same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import org.libpag.PAGView;

public final class MicNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout nameplateLayout;

  @NonNull
  public final ImageView nobleNameplateView;

  @NonNull
  public final PAGView micPagView;

  @NonNull
  public final TextView micNameView;

  @NonNull
  public final FontTextView micPositionView;

  /**
   * The caller must pass views in this parameter order. Only bind calls the constructor, so it is
   * the one place that order has to match.
   */
  private MicNameBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout nameplateLayout,
      @NonNull ImageView nobleNameplateView, @NonNull PAGView micPagView,
      @NonNull TextView micNameView,
      @NonNull FontTextView micPositionView) {
    this.rootView = rootView;
    this.nameplateLayout = nameplateLayout;
    this.nobleNameplateView = nobleNameplateView;
    this.micPagView = micPagView;
    this.micNameView = micNameView;
    this.micPositionView = micPositionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params, so
    // a caller must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent afterwards, only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mic_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicNameBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The children are checked in the listed order. For example, if fl_nameplate and
    // iv_noble_nameplate are found but pag_view_mic is not, the block exits with id equal to
    // R.id.pag_view_mic. getResourceName then turns that number into the full resource name for
    // the message.
    missingId: {
      id = R.id.fl_nameplate;
      FrameLayout nameplateLayout = rootView.findViewById(id);
      if (nameplateLayout == null) {
        break missingId;
      }

      id = R.id.iv_noble_nameplate;
      ImageView nobleNameplateView = rootView.findViewById(id);
      if (nobleNameplateView == null) {
        break missingId;
      }

      id = R.id.pag_view_mic;
      PAGView micPagView = rootView.findViewById(id);
      if (micPagView == null) {
        break missingId;
      }

      id = R.id.tv_mic_name;
      TextView micNameView = rootView.findViewById(id);
      if (micNameView == null) {
        break missingId;
      }

      id = R.id.tv_mic_position;
      FontTextView micPositionView = rootView.findViewById(id);
      if (micPositionView == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout; otherwise a ClassCastException
      // is thrown instead.
      return new MicNameBinding((LinearLayout) rootView, nameplateLayout, nobleNameplateView,
          micPagView, micNameView, micPositionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
