/*
 * Binds item_topic, a RelativeLayout-rooted layout, to two typed children found by the ids
 * id_rl_selected and id_tv_topic. Both inflate overloads route through bind, which returns a
 * binding only when both views exist.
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

public final class TopicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * A RelativeLayout found by id inside the root, unlike root itself, which is the view passed to
   * bind.
   */
  @NonNull
  public final RelativeLayout rlSelected;

  @NonNull
  public final TextView tvTopic;

  private TopicItemBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rlSelected, @NonNull TextView tvTopic) {
    this.root = root;
    this.rlSelected = rlSelected;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemBinding bind(@NonNull View rootView) {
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

      return new TopicItemBinding((RelativeLayout) rootView, rlSelected, tvTopic);
    }
    // Reached only through a break. id holds id_rl_selected if that lookup failed, or id_tv_topic
    // otherwise, and getResourceName expands it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
