package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * Binding for item_topic. Both child lookups use id_ prefixed ids and both are required.
 */
public final class TopicItemBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final RelativeLayout root;

  @OooO0o0.o0000O0_2
  public final RelativeLayout rlSelected;

  @OooO0o0.o0000O0_2
  public final TextView tvTopic;

  private TopicItemBinding(@OooO0o0.o0000O0_2 RelativeLayout root,
      @OooO0o0.o0000O0_2 RelativeLayout rlSelected, @OooO0o0.o0000O0_2 TextView tvTopic) {
    this.root = root;
    this.rlSelected = rlSelected;
    this.tvTopic = tvTopic;
  }

  @Override
  @OooO0o0.o0000O0_2
  public RelativeLayout OooO00o() {
    return root;
  }

  @OooO0o0.o0000O0_2
  public static TopicItemBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static TopicItemBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. Attaching needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static TopicItemBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // A missing required view breaks out with its id still set.
    int id;
    missingId: {
      id = R.id.id_rl_selected;
      RelativeLayout rlSelected = rootView.findViewById(id);
      if (rlSelected == null) {
        break missingId;
      }

      id = R.id.id_tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // The top element of item_topic must be a RelativeLayout, or this cast throws.
      return new TopicItemBinding((RelativeLayout) rootView, rlSelected, tvTopic);
    }
    // Names whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
