/*
 * Binds the slice_room_sound_adjust layout, whose LinearLayout root holds a SeekBar, an RMSwitch
 * and eight TextViews. inflate builds the tree and calls bind, which checks ten children by id in
 * a fixed order. It constructs the binding only when all ten are present. containerLayout is the
 * root itself rather than a looked-up child, so getRoot and containerLayout return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

public final class RoomSoundAdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final SeekBar loopBackVolume;

  @NonNull
  public final RMSwitch loopBackSwitch;

  @NonNull
  public final TextView effectChildText;

  @NonNull
  public final TextView effectFemaleText;

  @NonNull
  public final TextView effectMaleText;

  @NonNull
  public final TextView effectNoneText;

  @NonNull
  public final TextView reverbClubText;

  @NonNull
  public final TextView reverbConcertText;

  @NonNull
  public final TextView reverbNoneText;

  @NonNull
  public final TextView reverbRoomText;

  /**
   * Eight TextView parameters sit side by side, so only the argument order in bind keeps each
   * label on its own field. The compiler cannot catch a swap among them. Here the seek bar comes
   * before containerLayout, unlike in the field order.
   */
  private RoomSoundAdjustBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar loopBackVolume, @NonNull LinearLayout containerLayout,
      @NonNull RMSwitch loopBackSwitch, @NonNull TextView effectChildText,
      @NonNull TextView effectFemaleText, @NonNull TextView effectMaleText,
      @NonNull TextView effectNoneText, @NonNull TextView reverbClubText,
      @NonNull TextView reverbConcertText, @NonNull TextView reverbNoneText,
      @NonNull TextView reverbRoomText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.loopBackVolume = loopBackVolume;
    this.loopBackSwitch = loopBackSwitch;
    this.effectChildText = effectChildText;
    this.effectFemaleText = effectFemaleText;
    this.effectMaleText = effectMaleText;
    this.effectNoneText = effectNoneText;
    this.reverbClubText = reverbClubText;
    this.reverbConcertText = reverbConcertText;
    this.reverbNoneText = reverbNoneText;
    this.reverbRoomText = reverbRoomText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSoundAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSoundAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and the parent is used only for layout params. It is added
    // below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.slice_room_sound_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSoundAdjustBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.sb_loop_back_volume;
      // The seek bar is checked first, so its id is the one reported when it is missing, even if
      // later children are absent too.
      SeekBar loopBackVolume = rootView.findViewById(id);
      if (loopBackVolume == null) {
        break missingId;
      }

      // Taking the root as containerLayout happens between two lookups but needs no null check. If
      // the root is not a LinearLayout, the cast throws ClassCastException rather than the
      // missing-view exception.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.switch_loop_back;
      RMSwitch loopBackSwitch = rootView.findViewById(id);
      if (loopBackSwitch == null) {
        break missingId;
      }

      // Each of the eight labels, the four effect ones and then the four reverb ones, is required.
      // Any single absent label aborts binding with its own id in the message.
      id = R.id.tv_effect_child;
      TextView effectChildText = rootView.findViewById(id);
      if (effectChildText == null) {
        break missingId;
      }

      id = R.id.tv_effect_female;
      TextView effectFemaleText = rootView.findViewById(id);
      if (effectFemaleText == null) {
        break missingId;
      }

      id = R.id.tv_effect_male;
      TextView effectMaleText = rootView.findViewById(id);
      if (effectMaleText == null) {
        break missingId;
      }

      id = R.id.tv_effect_none;
      TextView effectNoneText = rootView.findViewById(id);
      if (effectNoneText == null) {
        break missingId;
      }

      id = R.id.tv_reverb_club;
      TextView reverbClubText = rootView.findViewById(id);
      if (reverbClubText == null) {
        break missingId;
      }

      id = R.id.tv_reverb_concert;
      TextView reverbConcertText = rootView.findViewById(id);
      if (reverbConcertText == null) {
        break missingId;
      }

      id = R.id.tv_reverb_none;
      TextView reverbNoneText = rootView.findViewById(id);
      if (reverbNoneText == null) {
        break missingId;
      }

      id = R.id.tv_reverb_room;
      TextView reverbRoomText = rootView.findViewById(id);
      if (reverbRoomText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, where loopBackVolume precedes
      // containerLayout. The rest follow in lookup order.
      return new RoomSoundAdjustBinding((LinearLayout) rootView, loopBackVolume, containerLayout,
          loopBackSwitch, effectChildText, effectFemaleText, effectMaleText, effectNoneText,
          reverbClubText, reverbConcertText, reverbNoneText, reverbRoomText);
    }
    // id is the last value assigned before the break. For example, if every lookup up to the
    // reverb labels succeeded and tv_reverb_club was null, that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
