/*
 * Binds the room settings sheet: a FrameLayout root with name and content inputs, a tag list, two
 * check boxes, option rows with RMSwitch toggles, a close icon and a confirm label. inflate builds
 * it from slice_room_setting, and bind resolves twenty child ids in turn. bind stops at the first
 * one not found and throws with its resource name. rootFrame is the root itself rather than a
 * looked-up child, and it is the same object as the private rootView returned by getRoot. All
 * fields are final and set once in the private constructor.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.StrokeEditText;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

import androidx.viewbinding.ViewBinding;

/**
 * @Description 房间设置布局
 */
public final class RoomSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cpCheck;

  @NonNull
  public final CheckBox followRoomCheck;

  /**
   * Declared as StrokeEditText rather than EditText, so the view under et_input_content must be
   * that custom class or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final StrokeEditText contentInput;

  /**
   * Plain EditText, so any EditText subclass under this id is accepted.
   */
  @NonNull
  public final EditText roomNameInput;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout settingContainer;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final RecyclerView tagRecycler;

  /**
   * The six RelativeLayout rows share a type, as do the five RMSwitch fields. The compiler
   * therefore cannot catch a row or switch passed into the wrong constructor slot, so the order in
   * bind's final call must track the parameter list.
   */
  @NonNull
  public final RelativeLayout changeVoiceRow;

  @NonNull
  public final RelativeLayout lockRoomRow;

  @NonNull
  public final RelativeLayout reverberationRow;

  @NonNull
  public final RelativeLayout saveRoomBgRow;

  @NonNull
  public final RelativeLayout saveRoomBgCheckRow;

  @NonNull
  public final RelativeLayout showDetailRow;

  /**
   * Same object as rootView; it has no id lookup, so it can never be the reported missing view.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Each switch is looked up separately from its row, so a layout that keeps a row but drops its
   * switch still fails bind.
   */
  @NonNull
  public final RMSwitch banChangeVoiceSwitch;

  @NonNull
  public final RMSwitch banReverberationSwitch;

  @NonNull
  public final RMSwitch roomLockSwitch;

  @NonNull
  public final RMSwitch saveRoomBgSwitch;

  @NonNull
  public final RMSwitch showUserDetailSwitch;

  @NonNull
  public final TextView confirmText;

  /**
   * Takes twenty-two arguments, root first, in the order of the fields; it does no checks of its
   * own and relies on bind having rejected every null.
   */
  private RoomSettingBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cpCheck, @NonNull CheckBox followRoomCheck,
      @NonNull StrokeEditText contentInput, @NonNull EditText roomNameInput,
      @NonNull ImageView closeIcon,
      @NonNull LinearLayout settingContainer,
      @NonNull LinearLayout tagContainer, @NonNull RecyclerView tagRecycler,
      @NonNull RelativeLayout changeVoiceRow,
      @NonNull RelativeLayout lockRoomRow,
      @NonNull RelativeLayout reverberationRow,
      @NonNull RelativeLayout saveRoomBgRow,
      @NonNull RelativeLayout saveRoomBgCheckRow,
      @NonNull RelativeLayout showDetailRow, @NonNull FrameLayout rootFrame,
      @NonNull RMSwitch banChangeVoiceSwitch,
      @NonNull RMSwitch banReverberationSwitch,
      @NonNull RMSwitch roomLockSwitch, @NonNull RMSwitch saveRoomBgSwitch,
      @NonNull RMSwitch showUserDetailSwitch, @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.cpCheck = cpCheck;
    this.followRoomCheck = followRoomCheck;
    this.contentInput = contentInput;
    this.roomNameInput = roomNameInput;
    this.closeIcon = closeIcon;
    this.settingContainer = settingContainer;
    this.tagContainer = tagContainer;
    this.tagRecycler = tagRecycler;
    this.changeVoiceRow = changeVoiceRow;
    this.lockRoomRow = lockRoomRow;
    this.reverberationRow = reverberationRow;
    this.saveRoomBgRow = saveRoomBgRow;
    this.saveRoomBgCheckRow = saveRoomBgCheckRow;
    this.showDetailRow = showDetailRow;
    this.rootFrame = rootFrame;
    this.banChangeVoiceSwitch = banChangeVoiceSwitch;
    this.banReverberationSwitch = banReverberationSwitch;
    this.roomLockSwitch = roomLockSwitch;
    this.saveRoomBgSwitch = saveRoomBgSwitch;
    this.showUserDetailSwitch = showUserDetailSwitch;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of the inflater keeps the returned view as the sheet's
    // root; attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.slice_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // Lookups run in declaration order, so when several views are absent only the earliest is
    // named. For example, with both rl_lock_room and tv_confirm missing, the exception names
    // rl_lock_room and the later lookups never run.
    missingId: {
      id = R.id.check_cp;
      CheckBox cpCheck = rootView.findViewById(id);
      if (cpCheck == null) {
        break missingId;
      }

      id = R.id.check_follow_room;
      CheckBox followRoomCheck = rootView.findViewById(id);
      if (followRoomCheck == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      StrokeEditText contentInput = rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.et_room_Name;
      EditText roomNameInput = rootView.findViewById(id);
      if (roomNameInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_room_setting_container;
      LinearLayout settingContainer = rootView.findViewById(id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.ll_tag_container;
      LinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_tag;
      // RecyclerView comes from the androidx library; a framework or other list class under this
      // id throws ClassCastException on assignment.
      RecyclerView tagRecycler = rootView.findViewById(id);
      if (tagRecycler == null) {
        break missingId;
      }

      id = R.id.rl_change_voice;
      RelativeLayout changeVoiceRow = rootView.findViewById(id);
      if (changeVoiceRow == null) {
        break missingId;
      }

      id = R.id.rl_lock_room;
      RelativeLayout lockRoomRow = rootView.findViewById(id);
      if (lockRoomRow == null) {
        break missingId;
      }

      id = R.id.rl_reverberation;
      RelativeLayout reverberationRow = rootView.findViewById(id);
      if (reverberationRow == null) {
        break missingId;
      }

      id = R.id.rl_save_room_bg;
      RelativeLayout saveRoomBgRow = rootView.findViewById(id);
      if (saveRoomBgRow == null) {
        break missingId;
      }

      id = R.id.rl_save_room_bg_check;
      RelativeLayout saveRoomBgCheckRow = rootView.findViewById(id);
      if (saveRoomBgCheckRow == null) {
        break missingId;
      }

      id = R.id.rl_show_detail;
      RelativeLayout showDetailRow = rootView.findViewById(id);
      if (showDetailRow == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root that is not a FrameLayout throws
      // ClassCastException only after the fourteen earlier ids were all found, and before any
      // switch is checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.switch_ban_change_voice;
      RMSwitch banChangeVoiceSwitch = rootView.findViewById(id);
      if (banChangeVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.switch_ban_reverberation;
      RMSwitch banReverberationSwitch = rootView.findViewById(id);
      if (banReverberationSwitch == null) {
        break missingId;
      }

      id = R.id.switch_room_lock;
      RMSwitch roomLockSwitch = rootView.findViewById(id);
      if (roomLockSwitch == null) {
        break missingId;
      }

      id = R.id.switch_save_room_bg;
      RMSwitch saveRoomBgSwitch = rootView.findViewById(id);
      if (saveRoomBgSwitch == null) {
        break missingId;
      }

      id = R.id.switch_show_user_detail;
      RMSwitch showUserDetailSwitch = rootView.findViewById(id);
      if (showUserDetailSwitch == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast root and rootFrame are the same view passed twice; the other twenty arguments
      // follow the constructor's parameter order one for one.
      return new RoomSettingBinding((FrameLayout) rootView, cpCheck, followRoomCheck, contentInput,
          roomNameInput, closeIcon, settingContainer, tagContainer, tagRecycler, changeVoiceRow,
          lockRoomRow, reverberationRow, saveRoomBgRow, saveRoomBgCheckRow, showDetailRow,
          rootFrame, banChangeVoiceSwitch, banReverberationSwitch, roomLockSwitch,
          saveRoomBgSwitch, showUserDetailSwitch, confirmText);
    }
    // getResourceName returns the package:type/entry form, so the message carries the fully
    // qualified id name rather than only the short entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
