package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * Binding for dialog_ban_notify: a RelativeLayout root plus four TextViews, all required.
 */
public final class DialogBanNotifyBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final RelativeLayout root;

  @OooO0o0.o0000O0_2
  public final TextView idTvOk;

  @OooO0o0.o0000O0_2
  public final TextView tvTitleId;

  @OooO0o0.o0000O0_2
  public final TextView tvTitleNotify;

  @OooO0o0.o0000O0_2
  public final TextView tvTitleTime;

  private DialogBanNotifyBinding(@OooO0o0.o0000O0_2 RelativeLayout root,
      @OooO0o0.o0000O0_2 TextView idTvOk, @OooO0o0.o0000O0_2 TextView tvTitleId,
      @OooO0o0.o0000O0_2 TextView tvTitleNotify, @OooO0o0.o0000O0_2 TextView tvTitleTime) {
    this.root = root;
    this.idTvOk = idTvOk;
    this.tvTitleId = tvTitleId;
    this.tvTitleNotify = tvTitleNotify;
    this.tvTitleTime = tvTitleTime;
  }

  @Override
  @OooO0o0.o0000O0_2
  public RelativeLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static DialogBanNotifyBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    // Returns a detached view whose root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static DialogBanNotifyBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params; addView then
    // attaches only on request, and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_ban_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static DialogBanNotifyBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // The first null lookup breaks out with id still set to that view's id, which the message
    // below turns into a name.
    missingId: {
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

      // Fails with ClassCastException if the layout root is not a RelativeLayout.
      return new DialogBanNotifyBinding((RelativeLayout) rootView, idTvOk, tvTitleId,
          tvTitleNotify, tvTitleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
