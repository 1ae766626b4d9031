/*
 * Builds a bottom panel of sound controls. A seek bar and a switch send their changes straight to
 * LantaRenManager. Two groups of four text rows, one for voice effect and one for reverb, act as
 * single choice buttons. onBackClicked registers the event bus and wires every listener, and
 * showPanel reads the current values back from the manager and marks the matching rows before the
 * panel appears. Each row click writes its constant to the manager and moves the selected mark
 * within its group, so the highlight changes without reopening the panel.
 */
package app.room.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvavan.yindui.lantaren.activity.RoomActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.manager.LantaRenManager;
import app.model3.ShowSoundConsoleEvent;
import app.ui.base.BasePageFragment;
import app.ui.binding.RoomSoundAdjustBinding;
import app.util3.ClickUtils;
import io.reactivex.functions.Consumer;

/**
 * 调音台：耳返开关和耳返音量、变声、混响。设置经 LantaRenManager 交给语音引擎。
 * 菜单里的调音台入口发出 ShowSoundConsoleEvent 时显示。
 */
public class VoiceEffectPanel extends BasePageFragment<RoomActivity, RoomSoundAdjustBinding> implements Consumer<View> {

    /**
     * 变声：0 原声，1 童声，2 男声，3 女声
     */
    private static final int EFFECT_NONE = 0;
    private static final int EFFECT_CHILD = 1;
    private static final int EFFECT_MALE = 2;
    private static final int EFFECT_FEMALE = 3;

    /**
     * 混响：0 无，1 房间，2 音乐厅，3 俱乐部
     */
    private static final int REVERB_NONE = 0;
    private static final int REVERB_ROOM = 1;
    private static final int REVERB_CONCERT = 2;
    private static final int REVERB_CLUB = 3;

    @Override
    public RoomSoundAdjustBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomSoundAdjustBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBackClicked() {
        registerEventBus();
        // Progress runs from 0 to 100 and is passed on unchanged as the volume, so dragging to the
        // middle sends 50.
        viewHolder.loopBackVolume.setMax(100);
        viewHolder.loopBackVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user reach the manager. The setProgress call in showPanel also
                // fires this listener, but with fromUser false, so refreshing the panel does not
                // write the value back.
                if (fromUser) {
                    LantaRenManager.getInstance().setSpeakVolume(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The checked state goes to setEngineMuted as it is, and showPanel sets it from
        // isEngineMuted before showing.
        viewHolder.loopBackSwitch.setOnSwitchChangeListener((switchView, isChecked) ->
                LantaRenManager.getInstance().setEngineMuted(isChecked));
        ClickUtils.clicks(viewHolder.effectNoneText, this);
        ClickUtils.clicks(viewHolder.effectChildText, this);
        ClickUtils.clicks(viewHolder.effectMaleText, this);
        ClickUtils.clicks(viewHolder.effectFemaleText, this);
        ClickUtils.clicks(viewHolder.reverbNoneText, this);
        ClickUtils.clicks(viewHolder.reverbRoomText, this);
        ClickUtils.clicks(viewHolder.reverbConcertText, this);
        ClickUtils.clicks(viewHolder.reverbClubText, this);
        // The root also routes its clicks to accept, where the last branch closes the panel.
        ClickUtils.clicks(viewHolder.getRoot(), this);
    }

    /**
     * 显示前按当前设置刷新各控件
     */
    @Override
    public void showPanel() {
        LantaRenManager manager = LantaRenManager.getInstance();
        viewHolder.loopBackVolume.setProgress(manager.getMicVolume());
        viewHolder.loopBackSwitch.setChecked(manager.isEngineMuted());
        // The effect group is marked from getSpeakVolumeValue and the reverb group from
        // getSpeakVolume. A value outside 0 to 3 leaves every row of that group unselected.
        selectEffect(manager.getSpeakVolumeValue());
        selectReverb(manager.getSpeakVolume());
        // The parent call comes last, so the panel appears already showing the current values.
        super.showPanel();
    }

    @Override
    public void accept(View view) throws Exception {
        LantaRenManager manager = LantaRenManager.getInstance();
        // Views are compared by identity, not by id, so each branch matches exactly one bound row.
        // For example, tapping effectMaleText sends 2 to setMicVolume and selects only that row.
        if (view == viewHolder.effectNoneText) {
            manager.setMicVolume(EFFECT_NONE);
            selectEffect(EFFECT_NONE);
        } else if (view == viewHolder.effectChildText) {
            manager.setMicVolume(EFFECT_CHILD);
            selectEffect(EFFECT_CHILD);
        } else if (view == viewHolder.effectMaleText) {
            manager.setMicVolume(EFFECT_MALE);
            selectEffect(EFFECT_MALE);
        } else if (view == viewHolder.effectFemaleText) {
            manager.setMicVolume(EFFECT_FEMALE);
            selectEffect(EFFECT_FEMALE);
        } else if (view == viewHolder.reverbNoneText) {
            // Reverb rows go through setSpeakLevel instead of setMicVolume, using the same 0 to 3
            // numbering as the effect rows.
            manager.setSpeakLevel(REVERB_NONE);
            selectReverb(REVERB_NONE);
        } else if (view == viewHolder.reverbRoomText) {
            manager.setSpeakLevel(REVERB_ROOM);
            selectReverb(REVERB_ROOM);
        } else if (view == viewHolder.reverbConcertText) {
            manager.setSpeakLevel(REVERB_CONCERT);
            selectReverb(REVERB_CONCERT);
        } else if (view == viewHolder.reverbClubText) {
            manager.setSpeakLevel(REVERB_CLUB);
            selectReverb(REVERB_CLUB);
        } else if (view == viewHolder.getRoot()) {
            onDismiss();
        }
    }

    /**
     * The four constants are distinct, so a value from 0 to 3 marks exactly one row and clears the
     * other three. selectEffect(3) leaves only effectFemaleText selected.
     */
    private void selectEffect(int effect) {
        select(viewHolder.effectNoneText, effect == EFFECT_NONE);
        select(viewHolder.effectChildText, effect == EFFECT_CHILD);
        select(viewHolder.effectMaleText, effect == EFFECT_MALE);
        select(viewHolder.effectFemaleText, effect == EFFECT_FEMALE);
    }

    private void selectReverb(int reverb) {
        select(viewHolder.reverbNoneText, reverb == REVERB_NONE);
        select(viewHolder.reverbRoomText, reverb == REVERB_ROOM);
        select(viewHolder.reverbConcertText, reverb == REVERB_CONCERT);
        select(viewHolder.reverbClubText, reverb == REVERB_CLUB);
    }

    /**
     * Only the view's selected flag changes and no manager call happens, so refreshing from
     * showPanel writes nothing back.
     */
    private void select(TextView view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * Runs on the main thread because showPanel touches views; nothing from the event itself is
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowSoundConsoleEvent event) {
        showPanel();
    }
}
