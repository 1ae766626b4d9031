/*
 * Holds the four TextViews of the dialog_ban_notify layout, rooted in a RelativeLayout, for code
 * that fills in and reacts to that dialog. inflate creates the views and delegates to bind, which
 * resolves id_tv_ok, tv_title_id, tv_title_notify and tv_title_time in that order and throws on
 * the first one that is absent.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class DialogBanNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView idTvOk;

  @NonNull
  public final TextView tvTitleId;

  @NonNull
  public final TextView tvTitleNotify;

  @NonNull
  public final TextView tvTitleTime;

  private DialogBanNotifyBinding(@NonNull RelativeLayout root,
      @NonNull TextView idTvOk, @NonNull TextView tvTitleId,
      @NonNull TextView tvTitleNotify, @NonNull TextView tvTitleTime) {
    this.root = root;
    this.idTvOk = idTvOk;
    this.tvTitleId = tvTitleId;
    this.tvTitleNotify = tvTitleNotify;
    this.tvTitleTime = tvTitleTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBanNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_ban_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanNotifyBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so a match may sit at any depth. Every
      // id here must be found for bind to succeed.
      id = R.id.id_tv_ok;
      TextView idTvOk = rootView.findViewById(id);
      if (idTvOk == null) {
        break missingId;
      }

      id = R.id.tv_title_id;
      TextView tvTitleId = rootView.findViewById(id);
      if (tvTitleId == null) {
        break missingId;
      }

      id = R.id.tv_title_notify;
      TextView tvTitleNotify = rootView.findViewById(id);
      if (tvTitleNotify == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      TextView tvTitleTime = rootView.findViewById(id);
      if (tvTitleTime == null) {
        break missingId;
      }

      return new DialogBanNotifyBinding((RelativeLayout) rootView, idTvOk, tvTitleId,
          tvTitleNotify, tvTitleTime);
    }
    // Example: if tv_title_notify is absent, id still holds R.id.tv_title_notify and the message
    // ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
