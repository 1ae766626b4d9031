/*
 * Gives typed access to slice_room_info_extra, a LinearLayout holding room id and popularity text,
 * music player views, and layouts for invite, fire and rules entries. The music player views are
 * an SVGA animation view and a track name. inflate builds the tree from the layout and hands the
 * root to bind. bind resolves each child by id in a fixed order and returns the binding, or throws
 * with the name of the first id it could not find. The root appears twice, as rootView behind
 * getRoot and as the public containerLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

public final class SliceRoomInfoExtraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView idText;

  @NonNull
  public final FontTextView popularityText;

  @NonNull
  public final LinearLayout musicPlayerLayout;

  @NonNull
  public final LinearLayout roomInviteLayout;

  @NonNull
  public final SVGAImageView musicSvga;

  @NonNull
  public final TextView musicNameText;

  @NonNull
  public final LinearLayout fireLayout;

  @NonNull
  public final LinearLayout rulesLayout;

  private SliceRoomInfoExtraBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView idText,
      @NonNull FontTextView popularityText,
      @NonNull LinearLayout musicPlayerLayout,
      @NonNull LinearLayout roomInviteLayout, @NonNull SVGAImageView musicSvga,
      @NonNull TextView musicNameText, @NonNull LinearLayout fireLayout,
      @NonNull LinearLayout rulesLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.idText = idText;
    this.popularityText = popularityText;
    this.musicPlayerLayout = musicPlayerLayout;
    this.roomInviteLayout = roomInviteLayout;
    this.musicSvga = musicSvga;
    this.musicNameText = musicNameText;
    this.fireLayout = fireLayout;
    this.rulesLayout = rulesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceRoomInfoExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliceRoomInfoExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slice_room_info_extra, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliceRoomInfoExtraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with fire and rules, then continue after the root cast. This order decides
      // which id the error names when several are missing. For example, with both id_ll_rules and
      // tv_music_name absent, only id_ll_rules is reported.
      id = R.id.id_ll_fire;
      LinearLayout fireLayout = rootView.findViewById(id);
      if (fireLayout == null) {
        break missingId;
      }

      id = R.id.id_ll_rules;
      LinearLayout rulesLayout = rootView.findViewById(id);
      if (rulesLayout == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout but has fire and rules
      // children fails here with ClassCastException before the later ids are checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.id_tv_id;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.id_tv_popularity;
      FontTextView popularityText = rootView.findViewById(id);
      if (popularityText == null) {
        break missingId;
      }

      id = R.id.ll_music_player;
      LinearLayout musicPlayerLayout = rootView.findViewById(id);
      if (musicPlayerLayout == null) {
        break missingId;
      }

      id = R.id.ll_room_invite;
      LinearLayout roomInviteLayout = rootView.findViewById(id);
      if (roomInviteLayout == null) {
        break missingId;
      }

      // bind only finds this view and checks its type; it starts no animation.
      id = R.id.svga_music_player;
      SVGAImageView musicSvga = rootView.findViewById(id);
      if (musicSvga == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView musicNameText = rootView.findViewById(id);
      if (musicNameText == null) {
        break missingId;
      }

      return new SliceRoomInfoExtraBinding((LinearLayout) rootView, containerLayout, idText,
          popularityText, musicPlayerLayout, roomInviteLayout, musicSvga, musicNameText, fireLayout,
          rulesLayout);
    }
    // Reached only after a break, with id set to the first missing view, which getResourceName
    // turns into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
