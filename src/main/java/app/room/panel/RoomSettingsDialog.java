/*
 * Lets the user edit the settings of the current voice room in a slide-down panel, and sends only
 * the settings the user actually changed. onBackClicked attaches the listeners and the presenter,
 * and bindRoomInfo fills the views from LantaRenManager's room info whenever a RoomSettingEvent
 * arrives. Each edit sets one of the *Changed flags, and updateConfirmButton decides whether the
 * confirm button can be pressed. On confirm, accept builds a JSONObject that holds just the
 * flagged settings and passes it to the presenter. showJsonEmpty and showJsonCode then close the
 * loading dialog and report the outcome. TagAdapter and TagViewHolder share the tagList and tagId
 * fields with the dialog, so only one room tag can be selected.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.common.views.StrokeEditText;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.util.List;

import app.context.ContextWithCode;

import app.context.ContextHolder;

import app.adapter.ItemViewHolder;

import app.ui.base.BasePageFragment;

import app.manager.LantaRenManager;
import app.manager.RoomTagManager;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.RoomTypeItemBinding;
import app.ui.binding.RoomSettingBinding;

import app.service.ServiceManager;

import app.util3.FeatureSwitches;
import app.util3.ContextKeyboardUtils;
import app.util3.ClickUtils;
import app.util3.AppUtils;
import app.util3.ScreenUtils;

import app.contract2.JsonRequestContract;

import app.model3.UserInfoIndex;
import app.model3.UserInfoIndexed;
import app.model3.UserInfoCount;
import app.model3.RoomSettingEvent;

import app.lantaren.presenter.RoomSettingsPresenter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RoomSettingsDialog extends BasePageFragment<RoomActivity, RoomSettingBinding> implements Consumer<View>, JsonRequestContract.View2 {
    /**
     * Created only when the room type has a non-empty tag list; until then it stays null.
     */
    private TagAdapter tagAdapter;

    /**
     * The tags for the current room type, read by TagAdapter. A null list counts as zero items.
     */
    private List<RoomTypeTagItemBean.TagInfoBeansBean> tagList;

    private RoomInfo roomInfo;

    /**
     * Set by the room-name TextWatcher, and cleared again when the typed name equals the stored
     * name.
     */
    private boolean roomNameChanged;

    private boolean passwordChanged;

    private boolean voiceChangeChanged;
    private boolean downloadChanged;
    private boolean reverbChanged;
    private boolean showInUserChanged;
    private boolean tagChanged;
    /**
     * The text of the password input, updated on every change. updateConfirmButton checks its
     * length.
     */
    private String roomPassword = "";
    /**
     * The id of the selected tag, compared with each tag's getRoomTagId. It is empty when no tag
     * is selected, so no tag is highlighted then.
     */
    private String tagId = "";

    private JsonRequestContract.Listener presenter;

    /**
     * Fills the panel from LantaRenManager's room info. Each row shows only when its net-service
     * switch allows it. Returns early, leaving views as they were, when room info is disabled or
     * missing.
     */
    private void bindRoomInfo() {
        if (!ServiceManager.getInstance().getNetService().isRoomInfoEnabled()) {
            return;
        }
        roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        // Tags are shown only for room types other than 2, and only when the tag service is
        // enabled.
        if (roomInfo.getRoomType() != 2 && ServiceManager.getInstance().getNetService().isRoomTagEnabled()) {
            tagList = RoomTagManager.getInstance().findRoomType(roomInfo.getRoomType()).getTagInfoBeans();
            if (tagList == null || tagList.size() == 0) {
                this.viewHolder.tagContainer.setVisibility(View.GONE);
            } else {
                this.viewHolder.tagContainer.setVisibility(View.VISIBLE);
                this.viewHolder.tagRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                this.tagAdapter = new TagAdapter();
                this.viewHolder.tagRecycler.setAdapter(this.tagAdapter);
                // Only the first stored tag id is preselected.
                if (roomInfo.getTagIds() != null && roomInfo.getTagIds().size() > 0)
                    this.tagId = String.valueOf(roomInfo.getTagIds().get(0));
            }
        } else {
            this.viewHolder.tagContainer.setVisibility(View.GONE);
        }
        if (ServiceManager.getInstance().getNetService().isRoomNameEnabled()) {
            this.viewHolder.roomNameInput.setVisibility(View.VISIBLE);
            this.viewHolder.roomNameInput.setText(roomInfo.getRoomName());
        } else {
            this.viewHolder.roomNameInput.setVisibility(View.GONE);
        }
        if (ServiceManager.getInstance().getNetService().isRoomPasswordEnabled()) {
            this.viewHolder.lockRoomRow.setVisibility(View.VISIBLE);
            if (roomInfo.getPasswordState() == 1) {
                this.viewHolder.roomLockSwitch.setChecked(true);
                String str = roomInfo.getRoomPassword();
                // A stored password shorter than 4 characters is treated as absent, so the input
                // stays hidden even though the lock switch is on.
                if (TextUtils.isEmpty(str) || str.length() < 4) {
                    this.viewHolder.contentInput.setVisibility(View.GONE);
                } else {
                    this.viewHolder.contentInput.setVisibility(View.VISIBLE);
                    this.viewHolder.contentInput.setText(str);
                }
            } else {
                this.viewHolder.roomLockSwitch.setChecked(false);
                this.viewHolder.contentInput.setVisibility(View.GONE);
            }
        } else {
            this.viewHolder.lockRoomRow.setVisibility(View.GONE);
            this.viewHolder.contentInput.setVisibility(View.GONE);
        }
        if (ServiceManager.getInstance().getNetService().isBackgroundDownloadEnabled()) {
            this.viewHolder.saveRoomBgRow.setVisibility(View.VISIBLE);
            String str = roomInfo.getBackgroundDownloadSwitch();
            // A stored value containing both "1" and "2" ticks both options.
            if (TextUtils.isEmpty(str)) {
                this.viewHolder.saveRoomBgSwitch.setChecked(false);
                this.viewHolder.saveRoomBgCheckRow.setVisibility(View.GONE);
            } else if (str.contains("1")) {
                this.viewHolder.saveRoomBgSwitch.setChecked(true);
                this.viewHolder.cpCheck.setChecked(true);
                this.viewHolder.followRoomCheck.setChecked(str.contains("2"));
                this.viewHolder.saveRoomBgCheckRow.setVisibility(View.VISIBLE);
            } else if (str.contains("2")) {
                this.viewHolder.saveRoomBgSwitch.setChecked(true);
                this.viewHolder.followRoomCheck.setChecked(true);
                this.viewHolder.saveRoomBgCheckRow.setVisibility(View.VISIBLE);
            } else {
                this.viewHolder.saveRoomBgCheckRow.setVisibility(View.GONE);
            }
        } else {
            this.viewHolder.saveRoomBgCheckRow.setVisibility(View.GONE);
            this.viewHolder.saveRoomBgRow.setVisibility(View.GONE);
        }
        if (ServiceManager.getInstance().getNetService().isShowInUserEnabled()) {
            this.viewHolder.showDetailRow.setVisibility(View.VISIBLE);
            this.viewHolder.showUserDetailSwitch.setChecked(roomInfo.isShowInUser());
        } else {
            this.viewHolder.showDetailRow.setVisibility(View.GONE);
        }
        if (ServiceManager.getInstance().getNetService().isReverberationEnabled()) {
            this.viewHolder.reverberationRow.setVisibility(View.VISIBLE);
            this.viewHolder.banReverberationSwitch.setChecked((roomInfo.getRoomReverberationStatus() == 1));
        } else {
            this.viewHolder.reverberationRow.setVisibility(View.GONE);
        }
        if (ServiceManager.getInstance().getNetService().isVoiceChangeEnabled()) {
            this.viewHolder.changeVoiceRow.setVisibility(View.VISIBLE);
            this.viewHolder.banChangeVoiceSwitch.setChecked((roomInfo.getRoomVoiceChangeStatus() == 1));
        } else {
            this.viewHolder.changeVoiceRow.setVisibility(View.GONE);
        }
        // Cleared last so that any listener fired by the setText and setChecked calls above does
        // not leave a flag set; a freshly bound panel has nothing pending.
        this.tagChanged = this.roomNameChanged = this.passwordChanged = this.voiceChangeChanged = this.reverbChanged = this.showInUserChanged = this.downloadChanged = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomSettingEvent eventRoomInfoUpdate) {
        bindRoomInfo();
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextWithCode event) {
        if (!isVisible()) {
            return;
        }
        // When the password input is visible, this scrolls the container so the input's area sits
        // above the height carried in event.code. Example: container height 800, screen 2000,
        // dp2px(104)=312 and code 900 give 800-(2000-312-900)=12, so the container scrolls 12px. A
        // negative result is clamped to 0.
        if (this.viewHolder.contentInput.getVisibility() == View.VISIBLE) {
            int i = this.viewHolder.settingContainer.getHeight() - (ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(104.0F) - event.code);
            this.viewHolder.settingContainer.scrollTo(0, Math.max(0, i));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder event) {
        // Returns the container to the top, undoing the scroll applied by the ContextWithCode
        // handler.
        if (isVisible())
            this.viewHolder.settingContainer.scrollTo(0, 0);
    }

    @Override
    public void onBackClicked() {
        // Registers for the EventBus events handled above and creates the presenter. This must run
        // before accept can submit anything, because accept calls the presenter.
        registerEventBus();
        this.presenter = new RoomSettingsPresenter(this);
        // All three views send their clicks to accept. Clicks on settingContainer match neither
        // case there, so they do nothing.
        ClickUtils.clicks(this.viewHolder.closeIcon, this);
        ClickUtils.clicks(this.viewHolder.settingContainer, this);
        ClickUtils.clicks(this.viewHolder.confirmText, this);
        // Both callbacks store the text and mark the password as changed, so even a partly typed
        // password counts as an edit.
        this.viewHolder.contentInput.setTextChangedListener(new StrokeEditText.TextChangedListener() {
                    @Override
                    public void onChanged(CharSequence text) {
                        RoomSettingsDialog.this.passwordChanged = true;
                        RoomSettingsDialog.this.roomPassword = text.toString();
                        RoomSettingsDialog.this.updateConfirmButton();
                    }

                    @Override
                    public void onComplete(CharSequence text) {
                        RoomSettingsDialog.this.passwordChanged = true;
                        RoomSettingsDialog.this.roomPassword = text.toString();
                        RoomSettingsDialog.this.updateConfirmButton();
                    }
                });
        this.viewHolder.roomLockSwitch.setOnSwitchChangeListener((row, isOn) -> {
                    onPasswordSwitchChanged(row, isOn);
                });
        this.viewHolder.saveRoomBgSwitch.setOnSwitchChangeListener((row, isOn) -> {
                    onBackgroundSwitchChanged(row, isOn);
                });
        this.viewHolder.cpCheck.setOnCheckedChangeListener((view, isChecked) -> {
                    onDownloadOption1Changed(view, isChecked);
                });
        this.viewHolder.followRoomCheck.setOnCheckedChangeListener((view, isChecked) -> {
                    onDownloadOption2Changed(view, isChecked);
                });
        this.viewHolder.showUserDetailSwitch.setOnSwitchChangeListener((row, isOn) -> {
                    onShowInUserSwitchChanged(row, isOn);
                });
        // When the switch is off, the voice and reverb listeners are never attached, so their
        // flags stay false and accept never sends those settings.
        if (FeatureSwitches.isDebugVoiceEnabled()) {
            this.viewHolder.banChangeVoiceSwitch.setOnSwitchChangeListener((row, isOn) -> {
                        onVoiceChangeSwitchChanged(row, isOn);
                    });
            this.viewHolder.banReverberationSwitch.setOnSwitchChangeListener((row, isOn) -> {
                        onReverbSwitchChanged(row, isOn);
                    });
        } else {
            this.viewHolder.changeVoiceRow.setVisibility(View.GONE);
            this.viewHolder.reverberationRow.setVisibility(View.GONE);
        }
        this.viewHolder.roomNameInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}


                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}


                    @Override
                    public void afterTextChanged(Editable s) {
                        // An empty name disables confirm at once but leaves roomNameChanged as it
                        // was.
                        if (s == null || TextUtils.isEmpty(s.toString())) {
                            RoomSettingsDialog.this.viewHolder.confirmText.setEnabled(false);
                            return;
                        }
                        String roomName = s.toString();
                        // Typing the name back to its stored value counts as no change.
                        if (RoomSettingsDialog.this.roomInfo != null && roomName.equals(RoomSettingsDialog.this.roomInfo.getRoomName())) {
                            RoomSettingsDialog.this.roomNameChanged = false;
                        } else {
                            RoomSettingsDialog.this.roomNameChanged = true;
                        }
                        RoomSettingsDialog.this.updateConfirmButton();
                    }
                });
        updateConfirmButton();
    }

    /**
     * Runs three checks in order, and the first one that fails disables confirm. The name must be
     * non-empty, with room info loaded, when the name row is enabled. A lock that is on needs a
     * password of at least 4 characters, so "123" disables confirm. When background saving is on,
     * at least one of its two options must be ticked.
     */
    private void updateConfirmButton() {
        if (ServiceManager.getInstance().getNetService().isRoomNameEnabled() && (this.roomInfo == null || TextUtils.isEmpty(this.viewHolder.roomNameInput.getText().toString()))) {
            this.viewHolder.confirmText.setEnabled(false);
            return;
        }
        if (ServiceManager.getInstance().getNetService().isRoomPasswordEnabled() && this.viewHolder.roomLockSwitch.isChecked() && this.roomPassword.length() < 4) {
            this.viewHolder.confirmText.setEnabled(false);
            return;
        }
        if (ServiceManager.getInstance().getNetService().isBackgroundDownloadEnabled() && this.viewHolder.saveRoomBgSwitch.isChecked() && !this.viewHolder.cpCheck.isChecked() && !this.viewHolder.followRoomCheck.isChecked()) {
            this.viewHolder.confirmText.setEnabled(false);
            return;
        }
        this.viewHolder.confirmText.setEnabled(true);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // With no flag set there is nothing to send, so the panel simply closes without a
                // request.
                if (!this.roomNameChanged && !this.passwordChanged && !this.tagChanged && !this.showInUserChanged && !this.voiceChangeChanged && !this.reverbChanged && !this.downloadChanged) {
                    onDismiss();
                    return;
                }
                // Both callbacks below dismiss this loading dialog.
                LoadingDialog.getInstance(getActivity()).show();
                JSONObject data = new JSONObject();
                // Each key is added only when its flag is set, so the request carries only the
                // changed settings.
                if (this.roomNameChanged)
                    data.put("1", this.viewHolder.roomNameInput.getText().toString().trim());
                if (this.passwordChanged)
                    data.put("54", this.roomPassword);
                if (this.voiceChangeChanged)
                    data.put("109", this.viewHolder.banChangeVoiceSwitch.isChecked() ? "1" : "2");
                // Both ticked gives "1,2,", and only the first gives "1,". A switched-off download
                // row sends an empty string.
                if (this.downloadChanged)
                    if (this.viewHolder.saveRoomBgSwitch.isChecked()) {
                        StringBuilder sb = new StringBuilder();
                        if (this.viewHolder.cpCheck.isChecked()) {
                            sb.append("1");
                            sb.append(",");
                        }
                        if (this.viewHolder.followRoomCheck.isChecked()) {
                            sb.append("2");
                            sb.append(",");
                        }
                        data.put("113", sb.toString());
                    } else {
                        data.put("113", "");
                    }
                if (this.reverbChanged)
                    data.put("108", this.viewHolder.banReverberationSwitch.isChecked() ? "1" : "2");
                // Sent as the text "true" or "false", unlike the "1"/"2" values above.
                if (this.showInUserChanged)
                    data.put("61", "" + this.viewHolder.showUserDetailSwitch.isChecked());
                // The tag id goes as a separate argument, and only when a tag was clicked;
                // otherwise null is passed.
                this.presenter.onJsonResult(this.tagChanged ? this.tagId : null, data);
                break;
            case R.id.iv_close:
                onDismiss();
                break;
        }
    }

    @Override
    public void showJsonEmpty() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Each changed switch is posted as an event with 1 when on and 2 when off, matching the
        // values sent in the request.
        if (this.passwordChanged)
            EventBus.getDefault().post(new UserInfoIndex(UserInfo.buildSelf(), (this.viewHolder.roomLockSwitch.isChecked() ? 1 : 2)));
        if (this.voiceChangeChanged)
            EventBus.getDefault().post(new UserInfoIndexed(UserInfo.buildSelf(), (this.viewHolder.banChangeVoiceSwitch.isChecked() ? 1 : 2)));
        if (this.reverbChanged)
            EventBus.getDefault().post(new UserInfoCount(UserInfo.buildSelf(), (this.viewHolder.banReverberationSwitch.isChecked() ? 1 : 2)));
        // The toasts appear only when isNameAuditEnabled returns false. A changed name then gets
        // its own message instead of the generic success message.
        if (!app.session2.ChatModuleHolder.getInstance().getModule().isNameAuditEnabled())
            if (this.roomNameChanged) {
                ToastUtils.show(R.string.you_room_name_already_upload_verify);
            } else {
                ToastUtils.show(R.string.text_modify_success);
            }
        onDismiss();
    }

    @Override
    public void showJsonCode(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Code 40045 shows the contain_key_desc string; every other code goes to the shared
        // request-error display. The panel stays open in both cases, so the user can edit and
        // retry.
        if (code != 40045) {
            AppUtils.showRequestError(code);
        } else {
            ToastUtils.show(R.string.contain_key_desc);
        }
    }

    @Override
    public Animation getHideAnimation() {
        // Slides the panel up 453dp over 200 ms. getShowAnimation uses the same distance in
        // reverse.
        TranslateAnimation hideAnim = new TranslateAnimation(0.0F, 0.0F, 0.0F, ScreenUtils.dp2px(-453.0F));
        hideAnim.setDuration(200L);
        return hideAnim;
    }

    @Override
    public Animation getShowAnimation() {
        TranslateAnimation hideAnim = new TranslateAnimation(0.0F, 0.0F, ScreenUtils.dp2px(-453.0F), 0.0F);
        hideAnim.setDuration(200L);
        return hideAnim;
    }

    /**
     * Turning the lock on reveals the input, focuses it and opens the keyboard. Confirm stays
     * disabled until the text listener sees at least 4 characters. Turning it off clears the input
     * and the stored password, so an empty password is what accept sends.
     */
    private void onPasswordSwitchChanged(RMSwitch view, boolean isChecked) {
        this.viewHolder.contentInput.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        this.passwordChanged = true;
        if (isChecked) {
            this.viewHolder.contentInput.requestFocus();
            ContextKeyboardUtils.showKeyboard(this.viewHolder.contentInput);
            this.viewHolder.confirmText.setEnabled(false);
        } else {
            this.viewHolder.contentInput.clearText();
            this.roomPassword = "";
            updateConfirmButton();
        }
    }

    private void onBackgroundSwitchChanged(RMSwitch view, boolean isChecked) {
        // The option row is shown only while saving is switched on. Confirm is rechecked because
        // switching on with neither option ticked must disable it.
        this.viewHolder.saveRoomBgCheckRow.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        this.downloadChanged = true;
        updateConfirmButton();
    }

    private void onDownloadOption1Changed(CompoundButton view, boolean isChecked) {
        this.downloadChanged = true;
        updateConfirmButton();
    }

    private void onDownloadOption2Changed(CompoundButton view, boolean isChecked) {
        this.downloadChanged = true;
        updateConfirmButton();
    }

    private void onShowInUserSwitchChanged(RMSwitch view, boolean isChecked) {
        // The flag is flipped rather than set, so toggling the switch an even number of times
        // leaves the setting marked unchanged. The voice and reverb handlers below work the same
        // way.
        this.showInUserChanged = !this.showInUserChanged;
    }

    private void onVoiceChangeSwitchChanged(RMSwitch view, boolean isChecked) {
        this.voiceChangeChanged = !this.voiceChangeChanged;
    }

    private void onReverbSwitchChanged(RMSwitch view, boolean isChecked) {
        this.reverbChanged = !this.reverbChanged;
    }

    @Override
    public RoomSettingBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomSettingBinding.inflate(inflater, parent, false);
    }

    /**
     * A four-column grid of the tags for the current room type, backed by the dialog's tagList.
     */
    public class TagAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        @NonNull
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TagViewHolder(RoomTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bindItem(RoomSettingsDialog.this.tagList.get(position), position);
        }


        @Override
        public int getItemCount() {
            return (RoomSettingsDialog.this.tagList == null) ? 0 : RoomSettingsDialog.this.tagList.size();
        }
    }

    public class TagViewHolder extends ItemViewHolder<RoomTypeTagItemBean.TagInfoBeansBean, RoomTypeItemBinding> {
        public TagViewHolder(RoomTypeItemBinding viewHolder) {
            super(viewHolder);
        }

        @Override
        public void bindItem(RoomTypeTagItemBean.TagInfoBeansBean item, int position) {
            this.item.itemLabelView.setText(item.getName());
            // A tag is drawn as selected when its id equals the dialog's tagId.
            this.item.itemLabelView.setSelected(RoomSettingsDialog.this.tagId.equals(item.getRoomTagId()));
            ClickUtils.clicks(this.itemView, view -> onTagClicked(item, view));
        }

        /**
         * Rebinding every row after tagId changes clears the old highlight, so only the clicked
         * tag stays selected. Setting tagChanged makes accept send the new tag id.
         */
        private void onTagClicked(RoomTypeTagItemBean.TagInfoBeansBean item, View view2) throws Exception {
            RoomSettingsDialog.this.tagId = item.getRoomTagId();
            RoomSettingsDialog.this.tagAdapter.notifyDataSetChanged();
            RoomSettingsDialog.this.tagChanged = true;
        }
    }
}
