/*
 * Binds the item_play_list layout into one object with a field per view. Its RelativeLayout root
 * holds a Lottie animation view, a delete icon and two text views. inflate builds the view tree
 * and passes the root to bind, which resolves the four children by id in order and throws naming
 * the first one that is absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.echat.R;

/**
 * 播放列表 item View Binding
 */
public final class PlayListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first lookup, under id_anim_play. If it is missing, it is the one reported, even
   * when later views are missing too.
   */
  @NonNull
  public final LottieAnimationView animPlayView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView numberView;

  private PlayListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animPlayView,
      @NonNull ImageView deleteIcon, @NonNull TextView nameView,
      @NonNull TextView numberView) {
    this.rootView = rootView;
    this.animPlayView = animPlayView;
    this.deleteIcon = deleteIcon;
    this.nameView = nameView;
    this.numberView = numberView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the root takes layout params from parent without being
   * added twice. A true attachToParent then adds it explicitly, which needs a non-null parent.
   */
  @NonNull
  public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.id_anim_play;
      LottieAnimationView animPlayView = rootView.findViewById(id);
      if (animPlayView == null) {
        break missingId;
      }

      id = R.id.id_iv_delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.id_tv_number;
      TextView numberView = rootView.findViewById(id);
      if (numberView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new PlayListItemBinding((RelativeLayout) rootView, animPlayView, deleteIcon, nameView,
          numberView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
