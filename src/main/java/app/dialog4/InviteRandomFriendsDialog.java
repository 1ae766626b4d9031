/*
 * Shows a random room invitation with the room owner's avatar and name, and closes it after five
 * seconds. showInviteDialog keeps one dialog in the static instance and replaces any earlier one
 * on the current activity. Declining reports the choice to the server; accepting reports it and
 * joins the room. A per-user boolean preference is toggled from the notify row, and its icon
 * mirrors it; resetInviteState can clear it from outside.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import app.api.RoomApi;

import app.ui.dialog.BaseDialog;

import app.ui.binding.InviteRandomFriendsDialogBinding;

import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.ShapeBuilder;
import app.util3.AsyncUtils;

import io.reactivex.functions.Consumer;

import app.lifecycle.AppActivityTracker;

import app.http.ConfigCache;

public class InviteRandomFriendsDialog extends BaseDialog<InviteRandomFriendsDialogBinding> implements Consumer<View> {

    /**
     * Holds the dialog that showInviteDialog manages; dismiss clears it only while it still points
     * at the closing dialog.
     */
    private static InviteRandomFriendsDialog instance;
    private RoomInfo roomInfo;

    private static String dialogName = "inviteRandomFriendsDialog";
    /**
     * The current user's id is appended to this prefix, so each user on the device gets a separate
     * flag.
     */
    private static String keyPrefix = "com.telvavan.yindui.lantaren.dialog.inviteRandomFriendsDialog";

    /**
     * Any message closes the dialog if it is showing, and scheduleAutoDismiss posts one after 5000
     * ms. The handler uses the looper of the thread that constructs the dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            dismissIfShowing();
        }
    };

    public InviteRandomFriendsDialog(@NonNull Context context) {
        super(context);
    }

    public static InviteRandomFriendsDialog getInstance() {
        return instance;
    }

    public static InviteRandomFriendsDialog setInstance(InviteRandomFriendsDialog dialog){
        instance = dialog;
        return dialog;
    }

    public static void bindRoomInfo(InviteRandomFriendsDialog dialog, RoomInfo roomInfo) {
        dialog.setRoomInfo(roomInfo);
    }

    /**
     * accept is 1 for agree and 0 for decline, and the room type is sent as a string.
     */
    private static void reportInvite(RoomInfo roomInfo, int accept) {
        if (roomInfo == null) {
            return;
        }

        RoomApi.postRandomInvitationResult(roomInfo.getRoomId() , roomInfo.getRoomType()+"" , accept);
    }

    /**
     * Writes false and then refreshes the icon to match.
     */
    private void clearInviteState() {
        PreferenceStore.getInstance().putBoolean(buildPreferenceKey(), false);
        updateIcon();
    }

    private static String buildPreferenceKey() {
        return keyPrefix + UserInfo.buildSelf().getUserId();
    }

    /**
     * Static variant with no icon refresh, usable when no dialog exists.
     */
    public static void resetInviteState() {
        PreferenceStore.getInstance().putBoolean(buildPreferenceKey(), false);
    }

    private void scheduleAutoDismiss() {
        handler.sendEmptyMessageDelayed(0 ,5000);
    }

    private void enableInvite() {
        PreferenceStore.getInstance().putBoolean(buildPreferenceKey(), true);
        updateIcon();
    }

    /**
     * Reads the flag stored under the current user's key.
     */
    private static boolean isInviteEnabled() {
        return PreferenceStore.getInstance().getBoolean(buildPreferenceKey());
    }

    private void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    private void updateIcon() {
        if (isInviteEnabled()) {
            binding.loginNotifyImage.setImageResource(R.mipmap.icon_invite_confirirm);
        } else {
            binding.loginNotifyImage.setImageResource(R.mipmap.icon_invite_cancel);
        }
    }

    /**
     * Creating and showing are posted through AsyncUtils with zero delay, so the synchronized lock
     * covers only the posting, not the posted work. Nothing is shown when there is no current
     * activity.
     */
    public static synchronized void showInviteDialog(RoomInfo roomInfo) {
            AsyncUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
                    if (activity != null) {
                        // Any earlier dialog is closed first; setInstance then overwrites the
                        // reference with the new one.
                        if (InviteRandomFriendsDialog.getInstance() != null) {
                            InviteRandomFriendsDialog.getInstance().dismissIfShowing();
                        }
                        InviteRandomFriendsDialog.setInstance(new InviteRandomFriendsDialog(activity));
                        bindRoomInfo(InviteRandomFriendsDialog.getInstance(),roomInfo);
                        getInstance().show();
                    }
                }
            }, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The pending auto-dismiss is removed so a later message cannot act on a closed dialog.
        handler.removeCallbacksAndMessages(null);
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void initViews() {
            updateIcon();
        setCanceledOnTouchOutside(false);
        ClickUtils.clicks(binding.loginNotifyLayout, this);
        // Image clicks are forwarded as clicks on the layout, so both views toggle the preference.
        ClickUtils.clicks(binding.loginNotifyImage, v -> accept(binding.loginNotifyLayout));
        ClickUtils.clicks(binding.confirmText, this);
        ClickUtils.clicks(binding.cancelText, this);
        ShapeBuilder builder = ShapeBuilder.create()
                .setRadius(21.0F);

        // One builder with the 21 radius is reused, and each button gets its own colour pair.
        builder.setColorArray(GradientDrawable.Orientation.RIGHT_LEFT, R.color.c_ffffff, R.color.c_f7f7f7)
                .buildDrawable(binding.cancelText);

        builder.setColorArray(GradientDrawable.Orientation.RIGHT_LEFT, R.color.c_e85ee9, R.color.c_f74f53).buildDrawable(binding.confirmText);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.id_tv_cancel :
                // Reports the decline, then closes.
                reportInvite(roomInfo , 0);
                dismissIfShowing();
                break;
            case R.id.id_tv_confirm :
                //同意随机邀请
                reportInvite(roomInfo ,1);

                RoomJoinHelper.joinRoomWithJumpInfo(getContext(), roomInfo.getRoomId(), roomInfo.getRoomType(), "", 4,  UserInfo.buildSelf().getNickName());
                dismissIfShowing();
                break;
            case R.id.ll_login_notify : {
                // Flips the stored flag, and both branches refresh the icon.
                if (isInviteEnabled()) {
                    clearInviteState();
                } else {
                    enableInvite();
                }
            }
        }
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            // Only a showing dialog is closed; a hidden one keeps its pending messages.
            handler.removeCallbacksAndMessages(null);
            dismiss();
        }
    }

    @Override
    public InviteRandomFriendsDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return InviteRandomFriendsDialogBinding.inflate(inflater, parent, false);
    }

    @Override
    public void show() {
        super.show();
        // Failures, such as a missing room info or owner, are swallowed; the dialog then stays
        // open and no auto-dismiss is scheduled.
        try {
            UserInfo userInfo = roomInfo.getOwner();
            ImageUtils.loadUrlWith(binding.selfPicImage, ConfigCache.resolveImageUrl(userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
            binding.userNameText.setText(userInfo.getNickName());
            scheduleAutoDismiss();
        } catch (Throwable ignore) {
        }
    }
}
