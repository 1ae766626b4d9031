/*
 * Chat input bar fragment for a room screen. It keeps the message box, the emoji panel and the
 * soft keyboard in step, and sends text, @-mentions and cropped pictures through
 * chatInputPresenter. Setup happens in onBackClicked, which registers the event bus, wires clicks
 * to accept, attaches the text watcher and creates the presenters, so the handlers below assume it
 * has run. The atUsers list records each mention's position and length in the edit text, and the
 * text watcher shifts or drops entries on every edit so that a copy of the list can be sent with
 * the message. Bus events open the input, insert a mention, report the keyboard height or trigger
 * switchToKeyboard, while presenter callbacks post a local echo of a sent message and turn error
 * codes into toasts.
 */
package app.room.panel;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.snail.antifake.jni.EmulatorDetectUtil;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.AtUser;
import com.telvavan.yindui.lantaren.bean.RoomMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.context.ContextHolder;
import app.context.ContextWithCode;

import app.session.UserSession;

import app.ui.base.BasePageFragment;

import app.manager.RoomUserCache;

import app.adapter2.TextChoiceAdapter;

import app.ui.binding.RoomSendMessageBinding;

import app.util3.ContextKeyboardUtils;
import app.util3.Logger;
import app.util3.ClickUtils;
import app.util3.AppUtils;
import app.util3.CropHelper;

import app.contract2.UserInfoContract;
import app.contract2.RoomStateContract;
import app.contract2.ChatInputContract;

import app.model3.ShowInputEvent;
import app.model3.InputClosedEvent;
import app.model3.FirstSpeakEvent;
import app.model3.RoomMessageHolder;
import app.model3.UserInfoHolder;
import app.model3.AtUserList;

import app.lantaren.presenter.RoomChatPresenter;
import app.lantaren.presenter.UserBanPresenter;
import app.lantaren.presenter.RoomMessagePresenter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class RoomSendMessageSlice extends BasePageFragment<RoomActivity, RoomSendMessageBinding>
        implements Consumer<View>, ChatInputContract.ChatInputView, UserInfoContract.View2, RoomStateContract.View2 {
    private static final String TAG = "RoomSendMessageSlice";
    public boolean keyboardVisible;
    public boolean emojiVisible;
    /**
     * Zero until the first height arrives through applyKeyboardHeight; after that it is never
     * overwritten.
     */
    public int keyboardHeight;
    /**
     * Mentions currently in the edit text. Each entry holds a start index and a length that covers
     * the '@', the nickname and the trailing space, kept in sync by textWatcher.
     */
    public List<AtUser> atUsers = new ArrayList<>();

    public UserInfoContract.Listener userInfoListener;
    public ChatInputContract.ChatInputPresenter chatInputPresenter;
    public RoomStateContract.Listener roomStateListener;

    /**
     * A button id (iv_send or iv_send_pic) whose action waits for setBlockState; 0 means nothing
     * is pending.
     */
    public int pendingActionId;
    /**
     * Makes FirstSpeakEvent fire only once per fragment instance, on the first successful upload
     * or text send.
     */
    private boolean firstTyping = true;

    // 编辑框内容变化监听
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            Logger.debug(TAG, "onTextChanged:" + charSequence + ", start:" + start + ", before:" + before + ", count:" + count);
            // Send is only enabled while the box holds at least one character.
            viewHolder.sendButton.setEnabled(charSequence.length() != 0);
            // 当输入监听为空时，不保存@列表
            if (charSequence.length() == 0) {
                atUsers.clear();
                Logger.debug(TAG, "clear atUser");
                return;
            }
            // 获取当前操作受影响的@用户列表
            List<AtUser> deleteAtUsers = findAtUsersInRange(start, before, count);
            // 编辑框内容被删除
            if (before == 1 && count == 0) {
                for (AtUser atUser : deleteAtUsers) {
                    if (atUser.position + atUser.length == start + 1) {
                        // The watcher is detached while deleting so the nested change does not
                        // rerun this bookkeeping on a list that is half updated.
                        viewHolder.messageEdit.removeTextChangedListener(this);
                        // The end is length - 1 because one character of the mention is already
                        // gone.
                        viewHolder.messageEdit.getText().delete(atUser.position, atUser.position + atUser.length - 1);
                        viewHolder.messageEdit.addTextChangedListener(this);
                        start = atUser.position;
                        before = atUser.length;
                    }
                }
            }
            Logger.debug(TAG, "delete atUser:" + deleteAtUsers.size());
            atUsers.removeAll(deleteAtUsers);
            Logger.debug(TAG, "update atUser:" + atUsers.size());
            // Shifts every mention at or after the edit point by the net change. Example:
            // inserting two characters at 0 (before 0, count 2) moves a mention from 3 to 5.
            for (AtUser atUser : atUsers) {
                if (atUser.position >= start) {
                    atUser.position -= before;
                    atUser.position += count;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * True only when index lies strictly between start and end. An empty or inverted range always
     * gives false. For 3..8, only 4 to 7 count.
     */
    private boolean isIndexInside(int start, int end, int index) {
        if (start >= end) {
            return false;
        }
        return index > start && index < end;
    }

    /**
     * The arguments are the edit's start, the count of removed characters and the count of added
     * characters. A removal hits a mention if either end of the removed range falls strictly
     * inside it or the range covers it whole. A pure insertion hits a mention only when it lands
     * strictly inside it, so typing right at a mention's start just shifts it. Example: removing
     * 0..3 before a mention at 3..8 finds nothing, and the watcher moves that mention to 0.
     */
    private List<AtUser> findAtUsersInRange(int ci, int cb, int ca) {
        List<AtUser> find = new ArrayList<>();
        for (AtUser atUser : atUsers) {
            int start = atUser.position;
            int end = atUser.position + atUser.length;
            if (cb > 0) {
                if (isIndexInside(start, end, ci)
                        || isIndexInside(start, end, ci + cb)
                        || (ci <= start && ci + cb >= end)) {
                    find.add(atUser);
                    continue;
                }
            } else if (isIndexInside(start, end, ci)) {
                find.add(atUser);
                continue;
            }
        }
        return find;
    }

    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        // A tap on the background layout lets touches hide the keyboard again and closes both
        // input panels.
        if (id == R.id.slice_room_send_msg) {
            getActivity().setHideKeyboardOnTouch(true);
            closePanels();
        }
        // 图片
        else if (id == R.id.iv_send_pic) {
            // 判断发言状态
            if (roomStateListener.isStateOpen()) {
                ToastUtils.show(R.string.text_message_closed);
                return;
            }
            // 调用系统相册和相机
            CropHelper.CropBuilder cropBuilder = CropHelper.CropBuilder.forActivity(getActivity());
            cropBuilder.cropMode = 1;
            cropBuilder.allowRotate = false;
            cropBuilder.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA");
            // Closes the panels whether the crop succeeds or fails; only a successful file goes on
            // to the presenter.
            cropBuilder.build()
                    .startCrop(new CropHelper.CropCallback() {
                        @Override
                        public void onSuccess(File file) {
                            closePanels();
                            chatInputPresenter.onFileSelected(file);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            closePanels();
                            ToastUtils.show(R.string.text_send_error);
                        }
                    });
        }
        // 发送
        else if (id == R.id.iv_send) {
            if (roomStateListener.isStateOpen()) {
                ToastUtils.show(R.string.text_message_closed);
                return;
            }
            if (viewHolder.messageEdit.getText().length() > 0) {
                String message = viewHolder.messageEdit.getText().toString();
                // 如果是全空格消息
                if (TextUtils.isEmpty(message.trim())) {
                    ToastUtils.show(R.string.no_send_space_message);
                    viewHolder.messageEdit.setText("");
                } else {
                    // A copy of atUsers is passed, because clearing the text empties atUsers
                    // through the watcher right after.
                    chatInputPresenter.sendAtMessage(message, new ArrayList<>(atUsers));
                    viewHolder.messageEdit.setText("");
                    closePanels();
                }
            }
        }
        // 表情
        else if (id == R.id.iv_kb_emoj) {
            // Flips between keyboard and emoji panel: showing the keyboard clears the flag, and
            // hiding it marks the emoji panel as shown.
            if (emojiVisible) {
                emojiVisible = false;
                ContextKeyboardUtils.showKeyboard(viewHolder.messageEdit);
            } else {
                emojiVisible = true;
                ContextKeyboardUtils.hideKeyboard(viewHolder.messageEdit);
            }
        }
    }

    @Override
    public RoomSendMessageBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomSendMessageBinding.inflate(inflater, parent, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoHolder holder) {
        // Inserts "@nickname " at the caret. The length is nickname length + 2, for example 5 for
        // "Bob". The text is inserted before the entry is added, so the watcher shifts only the
        // existing mentions and not the new one. Duplicates are judged by AtUser's own equality.
        if (holder.user != null && !TextUtils.isEmpty(holder.user.getNickName())) {
            AtUser atUser = new AtUser();
            atUser.position = viewHolder.messageEdit.getSelectionStart();
            atUser.length = holder.user.getNickName().length() + 2;
            atUser.userId = holder.user.getUserId();
            if (!atUsers.contains(atUser)) {
                Logger.debug(TAG, "add atUser");
                viewHolder.messageEdit.getText().insert(atUser.position, "@" + holder.user.getNickName() + " ");
                atUsers.add(atUser);
            }
            // Whether or not the mention was new, the input is opened as if a ShowInputEvent had
            // arrived.
            onEvent(new ShowInputEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowInputEvent holder) {
        getActivity().setHideKeyboardOnTouch(false);
        ContextKeyboardUtils.showKeyboard(viewHolder.messageEdit);
        keyboardVisible = true;
        // On real devices the panel is shown later, when applyKeyboardHeight sees keyboardVisible.
        // Where EmulatorDetectUtil reports an emulator, it is shown here directly.
        if (EmulatorDetectUtil.isEmulator(getActivity())) {
            showPanel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextWithCode holder) {
        // Height reports for other activities are ignored.
        if (getActivity().equals(holder.context)) {
            applyKeyboardHeight(holder.code);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtUserList ul) {
        // Sends text with a mention list supplied by another component, bypassing the edit box.
        chatInputPresenter.sendAtMessage(ul.text, ul.atUsers);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder holder) {
        if (getActivity().equals(holder.context)) {
            switchToKeyboard();
        }
    }

    /**
     * 切换到软键盘
     */
    private void switchToKeyboard() {
        // Nothing is done while the fragment is not visible.
        if (!isVisible()) {
            return;
        }
        if (!keyboardVisible) {
            onDismiss();
        }
        // Unless the emoji panel is marked shown, the input is treated as closed and listeners are
        // told through InputClosedEvent.
        if (!emojiVisible) {
            keyboardVisible = false;
            onDismiss();
            EventBus.getDefault().post(new InputClosedEvent());
        }
        viewHolder.emojiToggleIcon.setImageResource(R.mipmap.ic_room_chat_kb);
    }

    /**
     * 关闭附加面板，包括表情面板和软键盘
     */
    private void closePanels() {
        // InputClosedEvent is posted on every path. The keyboard is hidden only when the emoji
        // panel was not the one showing.
        keyboardVisible = false;
        if (emojiVisible) {
            onDismiss();
        } else {
            if (EmulatorDetectUtil.isEmulator(getActivity())) {
                onDismiss();
            }
            ContextKeyboardUtils.hideKeyboard(viewHolder.messageEdit);
        }
        EventBus.getDefault().post(new InputClosedEvent());
    }

    @Override
    public void onBackClicked() {
        // One-time wiring of the input. Presenters are created after the listeners are attached,
        // so a callback that arrives first would find them null.
        registerEventBus();

        viewHolder.sendButton.setEnabled(false);
        viewHolder.messageEdit.addTextChangedListener(textWatcher);
        viewHolder.messageEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the IME send action or an Enter key, and consumes it even when the box
                // is empty so no newline is typed.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (viewHolder.messageEdit.getText().length() > 0) {
                        chatInputPresenter.sendAtMessage(viewHolder.messageEdit.getText().toString(), new ArrayList<>(atUsers));
                        viewHolder.messageEdit.setText("");
                        closePanels();
                    }
                    return true;
                }
                return false;
            }
        });
        ClickUtils.clicks(viewHolder.sendButton, this);
        ClickUtils.clicks(viewHolder.parentLayout, this);
        ClickUtils.clicks(viewHolder.sendPicButton, this);
        ClickUtils.clicks(viewHolder.emojiToggleIcon, this);

        chatInputPresenter = new RoomChatPresenter(this);
        userInfoListener = getActivity().getComponent(UserBanPresenter.class, this);
        roomStateListener = getActivity().getComponent(RoomMessagePresenter.class, this);

        viewHolder.emojiPanelView.setOnePageTotalNum(27);
        viewHolder.emojiPanelView.setSelectListener(new TextChoiceAdapter.OnChoiceListener() {
            @Override
            public void onItemClick(String emoji) {
                // Chosen emoji are always appended at the end of the text, not at the caret.
                viewHolder.messageEdit.append("" + emoji);
            }

            @Override
            public void onAddClick() {
                // Acts as backspace for emoji: it removes the two characters before the caret only
                // if the panel recognises them as one emoji. The index > 1 check keeps substring
                // from starting below 0.
                int index = viewHolder.messageEdit.getSelectionStart();
                if (index > 1) {
                    String emo = viewHolder.messageEdit.getText().toString();
                    String eString = emo.substring(index - 2, index);
                    if (viewHolder.emojiPanelView.containsEmoji(eString)) {
                        viewHolder.messageEdit.getText().delete(index - 2, index);
                    }
                }
            }
        });
    }

    /**
     * 记录软键盘高度并应用到表情面板
     */
    private void applyKeyboardHeight(int height) {
        // Only the first reported height sizes the emoji panel to match the keyboard. Later
        // reports still reset the toggle icon and flag.
        if (keyboardHeight == 0) {
            keyboardHeight = height;

            final ViewGroup.LayoutParams lp = viewHolder.emojiPanelView.getLayoutParams();
            lp.height = height;
            viewHolder.emojiPanelView.setLayoutParams(lp);
        }
        if (keyboardVisible) {
            showPanel();
        }
        viewHolder.emojiToggleIcon.setImageResource(R.mipmap.ic_room_chat_emoj);
        emojiVisible = false;
    }


    @Override
    public void showUploadResult(String response) {
        if (firstTyping) {
            EventBus.getDefault().post(new FirstSpeakEvent());
            firstTyping = false;
        }
    }

    @Override
    public void showMessageSent(String message, String response) {
        if (firstTyping) {
            EventBus.getDefault().post(new FirstSpeakEvent());
            firstTyping = false;
        }
        // Builds a local copy of the sent text from the current user and posts it for display. The
        // contract info comes from RoomUserCache for the session user.
        RoomMessage msg = new RoomMessage();
        UserInfo from = UserInfo.buildSelf();
        msg.setContent(message);
        msg.setSender(from);
        msg.setMessageType(3);
        msg.setContractInfo(RoomUserCache.getInstance().getBestContract(UserSession.getInstance().getUser().userId));
        EventBus.getDefault().post(new RoomMessageHolder(msg));
    }

    /**
     * The room-state callbacks from here to refreshRoom, like several below, take no action in
     * this input bar.
     */
    @Override
    public void showRank(int rank) {
    }

    @Override
    public void showRoomUser(UserInfo users, boolean changeSeat) {
    }

    @Override
    public void showRoomState(int hotScore, int sexRatio) {
    }

    @Override
    public void refreshRoom() {
    }


    @Override
    public void showUploadProgress(int error) {
        switch (error) {
            case 40011:
                ToastUtils.show(R.string.forbidden_key_desc);
                break;
            case 40042:
                ToastUtils.show(R.string.text_message_closed);
                break;
            case 40044:
                ToastUtils.show(R.string.contain_key_desc);
                break;
            default:
                AppUtils.showRequestError(error);
                break;
        }
    }

    @Override
    public void showFileProgress(File file, int p) {

    }

    @Override
    public void showInfo(int diamond, int level) {

    }

    @Override
    public void showCoins(int coin) {

    }

    @Override
    public void showSendFailed() {
        ToastUtils.show(R.string.text_send_error);
    }

    @Override
    public void showPair(int diamond, int level) {

    }

    @Override
    public void setOnlineState(boolean isOnline) {

    }

    @Override
    public void setBlockState(boolean block) {
        // Replays the pending send or picture action once the block check answers, or shows a
        // toast if the user is blocked. Resetting to 0 afterwards stops a later block-state
        // callback from replaying it again.
        if (pendingActionId != 0) {
            if (block) {
                ToastUtils.show(R.string.text_forbidden);
            } else {
                if (pendingActionId == R.id.iv_send) {
                    // Unlike the button path, this replay does not filter messages made only of
                    // spaces.
                    if (viewHolder.messageEdit.getText().length() > 0) {
                        String message = viewHolder.messageEdit.getText().toString();
                        chatInputPresenter.sendAtMessage(message, new ArrayList<>(atUsers));
                        viewHolder.messageEdit.setText("");
                        closePanels();
                    }
                } else if (pendingActionId == R.id.iv_send_pic) {
                    CropHelper.CropBuilder cropBuilder = CropHelper.CropBuilder.forActivity(getActivity());
                    cropBuilder.cropMode = 1;
                    cropBuilder.allowRotate = false;
                    cropBuilder.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE");
                    cropBuilder.build()
                            .startCrop(new CropHelper.CropCallback() {
                                @Override
                                public void onSuccess(File file) {
                                    closePanels();
                                    chatInputPresenter.onFileSelected(file);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    closePanels();
                                    ToastUtils.show(R.string.text_send_error);
                                }
                            });
                }
            }
            pendingActionId = 0;
        }
    }

    @Override
    public void showRoomEmpty() {
    }

    @Override
    public void showRoomOpen() {
    }

    @Override
    public void hideRoom() {
    }

    @Override
    public void showUserBlank() {
        ToastUtils.show(R.string.text_send_error);
    }
}
