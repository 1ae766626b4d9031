/*
 * Shows a modal notice when the account, IP or device is banned. The static showBan leaves any
 * active room, takes the foreground activity, builds the dialog, fills the reason, ID and end-time
 * strings and then shows it. The setters only store strings, and onPrepare copies them into the
 * bound views, so they take effect only if set before onPrepare runs. The static shown flag is set
 * by show and never cleared in this class, so later calls to showBan return without a second
 * dialog. The OK button reaches accept, which dismisses the dialog and calls the listener; the
 * listener set in showBan signs the user out.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.login.activity.AccountSelectActivity;
import com.telvavan.yindui.login.activity.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.session.UserSession;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.DialogBanNotifyBinding;

import app.lifecycle.AppActivityTracker;
import app.manager.LantaRenManager;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.TimeUtils;

import io.reactivex.functions.Consumer;

public class BanDialog extends AbstractDialog<DialogBanNotifyBinding> implements Consumer<View> {

    private Listener listener;

    /**
     * Shared by all instances. It becomes true once any BanDialog has been shown, and showBan
     * returns early while it is true.
     */
    public static boolean shown = false;

    public BanDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * These start empty, so onPrepare writes blank text for any field whose setter was never
     * called, as happens with an unknown ban code.
     */
    private String idText = "";
    private String banTimeText = "";
    private String reasonText = "";

    public static void showBan(long banTime, int code) {
        // Takes the numeric ID from the signed-in user and falls back to
        // AccountSelectActivity.retryCount when it is 0. A positive result is later shown as "ID:"
        // followed by the number.
        int surfing = UserSession.getInstance().getUser().surfing;
        if (surfing == 0) {
            surfing = AccountSelectActivity.retryCount;
        }
        // The room is left before the shown check, so a repeated ban notice still leaves the room
        // even though no new dialog appears.
        if (LantaRenManager.getInstance().hasRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        if (shown) return;
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();

        // Nothing is shown over the splash screen or when no activity is tracked. shown stays
        // false in both cases, so a later call can still show the dialog.
        if (activity instanceof SplashActivity) {
            return;
        }

        if (activity != null) {
            BanDialog banDialog = new BanDialog(activity);
            banDialog.setCanceledOnTouchOutside(false);
            String banDuration = TimeUtils.formatDuration(banTime, System.currentTimeMillis(), 3);
            // 601: account, 602: IP, 603: device; bans longer than a year are shown as permanent
            switch (code) {
                case 601 -> {

                    // A ban ending after now and at most 365 days ahead shows the remaining
                    // duration and the end date. That limit is 365*24*60*60 = 31,536,000 in int,
                    // times 1000L, giving 31,536,000,000 ms as a long. For example, banTime = now
                    // + 1 hour takes this branch. An end time already past or further ahead takes
                    // the permanent-ban text instead. The two replace calls strip those characters
                    // from the duration text.
                    if (banTime - System.currentTimeMillis() > 0 && banTime - System.currentTimeMillis() <= 365 * 24 * 60 * 60 * 1000L) {
                        banDialog.setReason("你已被封禁" + banDuration.replace("小", "").replace("钟", ""));
                        banDialog.setBanTime("截止时间" + TimeUtils.formatDate(banTime, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));
                    } else {
                        banDialog.setReason("你已被封禁");
                        banDialog.setBanTime(AppUtils.getStringById(R.string.account_ban_forever));
                    }
                }
                // Same rule as 601; only the reason wording differs.
                case 602 -> {

                    if (banTime - System.currentTimeMillis() > 0 && banTime - System.currentTimeMillis() <= 365 * 24 * 60 * 60 * 1000L) {
                        banDialog.setReason("该IP被封禁" + banDuration.replace("小", "").replace("钟", ""));
                        banDialog.setBanTime("截止时间" + TimeUtils.formatDate(banTime, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));
                    } else {
                        banDialog.setReason("该IP已经被封禁");
                        banDialog.setBanTime(AppUtils.getStringById(R.string.account_ban_forever));
                    }
                }
                // Same rule as 601; only the reason wording differs.
                case 603 -> {

                    if (banTime - System.currentTimeMillis() > 0 && banTime - System.currentTimeMillis() <= 365 * 24 * 60 * 60 * 1000L) {
                        banDialog.setReason("该设备被封禁" + banDuration.replace("小", "").replace("钟", ""));
                        banDialog.setBanTime("截止时间" + TimeUtils.formatDate(banTime, new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())));
                    } else {
                        banDialog.setReason("该设备已经被封禁");
                        banDialog.setBanTime(AppUtils.getStringById(R.string.account_ban_forever));
                    }
                }
                // Any other code leaves the reason and end-time text empty, but the dialog is
                // still shown with the ID line.
                default -> {
                }
            }
            // A zero or negative ID, from both the user and the fallback, gives an empty ID line.
            if (surfing > 0) {
                banDialog.setId("ID:" + surfing);
            } else {
                banDialog.setId("");
            }
            banDialog.setListener(new Listener() {
                @Override
                public void onConfirm() {
                    UserSession.getInstance().signOut(true);
                }
            });
            banDialog.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void accept(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void onPrepare() {
        // Routes OK-button clicks to accept.
        ClickUtils.clicks(binding.idTvOk, this);
        setCanceledOnTouchOutside(false);
        binding.tvTitleNotify.setText(reasonText);
        binding.tvTitleId.setText(idText);
        binding.tvTitleTime.setText(banTimeText);
    }

    @Override
    public DialogBanNotifyBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogBanNotifyBinding.inflate(inflater, parent, false);
    }

    public interface Listener {
        void onConfirm();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setReason(String reason) {
        this.reasonText = reason;
    }

    public void setId(String id) {
        this.idText = id;
    }

    public void setBanTime(String info) {
        this.banTimeText = info;
    }

    @Override
    public void show() {
        // The flag is set only after super.show has run, so a show that throws leaves it false.
        super.show();
        shown = true;
    }
}
