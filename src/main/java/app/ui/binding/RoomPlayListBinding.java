/*
 * Binds the play list panel layout: add, last, mode, next and play image views, the track list,
 * playback and volume seek bars, a play switch, two time labels and a trash label. inflate creates
 * the tree from the layout and forwards its root to bind. bind resolves twelve children by id in
 * declaration order and builds the binding once all of them are found. slicePlayListBottom is not
 * looked up; it is the root layout itself, the same object getRoot returns, so the root must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

import androidx.viewbinding.ViewBinding;

public final class RoomPlayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView rvPlayList;

  @NonNull
  public final SeekBar sbPlayback;

  @NonNull
  public final SeekBar sbVolume;

  /**
   * Holds the same object as rootView; it is set from a cast of the root in bind, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout slicePlayListBottom;

  @NonNull
  public final RMSwitch switchPlay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTrash;

  private RoomPlayListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivLast, @NonNull ImageView ivMode, @NonNull ImageView ivNext,
      @NonNull ImageView ivPlay, @NonNull RecyclerView rvPlayList, @NonNull SeekBar sbPlayback,
      @NonNull SeekBar sbVolume, @NonNull LinearLayout slicePlayListBottom,
      @NonNull RMSwitch switchPlay, @NonNull TextView tvTime, @NonNull TextView tvTimeEnd,
      @NonNull TextView tvTrash) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivLast = ivLast;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.rvPlayList = rvPlayList;
    this.sbPlayback = sbPlayback;
    this.sbVolume = sbVolume;
    this.slicePlayListBottom = slicePlayListBottom;
    this.switchPlay = switchPlay;
    this.tvTime = tvTime;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTrash = tvTrash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params; the view is added to it
    // below when attachToParent is true, and bind always runs on the new root.
    View root = inflater.inflate(R.layout.slice_room_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPlayListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block so that the missing view's id can be reported.
    int id;
    // Each step overwrites id before its lookup, so after a break id names the view that was
    // missing. For example, if the first seven lookups succeed and sb_volume is absent, the report
    // names sb_volume and no later lookup runs.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_last;
      ImageView ivLast = rootView.findViewById(id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageView ivMode = rootView.findViewById(id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rv_play_list;
      RecyclerView rvPlayList = rootView.findViewById(id);
      if (rvPlayList == null) {
        break missingId;
      }

      id = R.id.sb_playback;
      SeekBar sbPlayback = rootView.findViewById(id);
      if (sbPlayback == null) {
        break missingId;
      }

      id = R.id.sb_volume;
      SeekBar sbVolume = rootView.findViewById(id);
      if (sbVolume == null) {
        break missingId;
      }

      // This cast happens only after sb_volume is found. A root that is not a LinearLayout throws
      // ClassCastException here rather than producing the missing-view message.
      LinearLayout slicePlayListBottom = (LinearLayout) rootView;

      id = R.id.switch_play;
      RMSwitch switchPlay = rootView.findViewById(id);
      if (switchPlay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = rootView.findViewById(id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_trash;
      TextView tvTrash = rootView.findViewById(id);
      if (tvTrash == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as slicePlayListBottom.
      return new RoomPlayListBinding((LinearLayout) rootView, ivAdd, ivLast, ivMode, ivNext, ivPlay,
          rvPlayList, sbPlayback, sbVolume, slicePlayListBottom, switchPlay, tvTime, tvTimeEnd,
          tvTrash);
    }
    // getResourceName gives the id's full name in package:type/entry form, which is appended to
    // the message. The exception is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
