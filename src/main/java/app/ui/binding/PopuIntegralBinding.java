/*
 * Wraps a layout whose root is a LinearLayout and exposes its one FontTextView child. inflate
 * builds the view tree from popu_integral and may add it to a parent. bind then finds the child by
 * id and builds the binding. If the child is absent, bind throws a NullPointerException naming the
 * missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

public final class PopuIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView integralNumText;

  private PopuIntegralBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView integralNumText) {
    this.rootView = rootView;
    this.integralNumText = integralNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true, inflate would
    // return the parent, and bind would search and cast the wrong view. Attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.popu_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuIntegralBinding bind(@NonNull View rootView) {
    // The looked-up id is kept so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, so reaching the
    // return means the child was found.
    missingId: {
      id = R.id.tv_integral_num;
      FontTextView integralNumText = rootView.findViewById(id);
      if (integralNumText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new PopuIntegralBinding((LinearLayout) rootView, integralNumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
