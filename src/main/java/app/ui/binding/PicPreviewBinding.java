/*
 * Holds typed references for the activity_pic_preview layout: a LinearLayout root with a
 * BigImageView, a BaseToolBar and a TextView. The inflate overloads build and optionally attach
 * the tree, then call bind. bind looks the children up in order and returns a holder whose final
 * fields are all non-null, or throws.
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
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.BigImageView;

import androidx.viewbinding.ViewBinding;

public final class PicPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is resolved from R.id.pic, not from an id matching its name, so renaming that
   * layout id means changing bind, not this field.
   */
  @NonNull
  public final BigImageView picView;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvSend;

  private PicPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull BigImageView picView, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.picView = picView;
    this.toolbar = toolbar;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pic_preview, parent, false);
    if (attachToParent) {
      // Runs after an inflate that never attaches, so parent must not be null when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pic;
      BigImageView picView = rootView.findViewById(id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new PicPreviewBinding((LinearLayout) rootView, picView, toolbar, tvSend);
    }
    // id still holds the lookup that returned null, because each check breaks out before id is
    // reassigned; a missing tv_send, for example, leaves id at R.id.tv_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
