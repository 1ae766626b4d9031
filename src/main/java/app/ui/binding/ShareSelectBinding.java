/*
 * Binds dialog_share_select, whose LinearLayout root holds seven share option rows plus cancel and
 * title text views, each exposed as a public final field. Inflate builds the tree and passes it to
 * bind, which looks up each view by ID in a fixed order and stops at the first one absent. The
 * root appears twice: getRoot returns the private field, and the public rootView field holds the
 * same object.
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

import androidx.viewbinding.ViewBinding;

public final class ShareSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Set from the same cast in bind as root, so it always refers to the view getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareLink;

  @NonNull
  public final LinearLayout shareMore;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareQqZone;

  @NonNull
  public final LinearLayout shareQrCode;

  @NonNull
  public final LinearLayout shareWeChat;

  @NonNull
  public final LinearLayout shareWeChatCircle;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView idTitleText;

  private ShareSelectBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootView, @NonNull LinearLayout shareLink,
      @NonNull LinearLayout shareMore, @NonNull LinearLayout shareQq,
      @NonNull LinearLayout shareQqZone,
      @NonNull LinearLayout shareQrCode,
      @NonNull LinearLayout shareWeChat,
      @NonNull LinearLayout shareWeChatCircle, @NonNull TextView cancelText,
      @NonNull TextView idTitleText) {
    this.root = root;
    this.rootView = rootView;
    this.shareLink = shareLink;
    this.shareMore = shareMore;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareQrCode = shareQrCode;
    this.shareWeChat = shareWeChat;
    this.shareWeChatCircle = shareWeChatCircle;
    this.cancelText = cancelText;
    this.idTitleText = idTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs layout params here; attaching is left to the next step so the
    // binding wraps the inflated view itself.
    View root = inflater.inflate(R.layout.dialog_share_select, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSelectBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // Unlike the other binding classes, this one casts the root first, so a root that is not a
      // LinearLayout throws ClassCastException before any child is searched. The trailing
      // underscore keeps it apart from the parameter.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.ll_share_link;
      LinearLayout shareLink = rootView.findViewById(id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.ll_share_more;
      LinearLayout shareMore = rootView.findViewById(id);
      if (shareMore == null) {
        break missingId;
      }

      id = R.id.ll_share_qq;
      LinearLayout shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.ll_share_qq_zone;
      LinearLayout shareQqZone = rootView.findViewById(id);
      if (shareQqZone == null) {
        break missingId;
      }

      id = R.id.ll_share_qr_code;
      LinearLayout shareQrCode = rootView.findViewById(id);
      if (shareQrCode == null) {
        break missingId;
      }

      id = R.id.ll_share_weChat;
      LinearLayout shareWeChat = rootView.findViewById(id);
      if (shareWeChat == null) {
        break missingId;
      }

      id = R.id.ll_share_weChat_circle;
      LinearLayout shareWeChatCircle = rootView.findViewById(id);
      if (shareWeChatCircle == null) {
        break missingId;
      }

      // Searched only within this tree, so the same ID used in other layouts does not interfere.
      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      TextView idTitleText = rootView.findViewById(id);
      if (idTitleText == null) {
        break missingId;
      }

      // The one cast root is passed twice, filling both the private root and the public rootView
      // field.
      return new ShareSelectBinding(rootView_, rootView_, shareLink, shareMore, shareQq,
          shareQqZone, shareQrCode, shareWeChat, shareWeChatCircle, cancelText, idTitleText);
    }
    // id still holds the ID that failed; for example, ll_share_qq if both earlier rows were found
    // but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
