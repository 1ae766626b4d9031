/*
 * Sends every room-join request through LantaRenManager and then opens RoomActivity, and turns
 * scheme strings into web pages, room joins, dialogs or screens. Each joinRoom variant ends in
 * doJoinRoom. doJoinRoom first asks confirmRejoin whether to show a re-entry dialog and otherwise
 * calls joinRoomConfirmed. joinRoomConfirmed either reuses the room already held or leaves it and
 * requests the new one, and its callback opens RoomActivity or maps the error code to a toast or
 * dialog. The other methods are small Intent helpers for activities, the web view and the app
 * settings screen.
 */
package app.util3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.activity.WebViewActivity;
import com.telvavan.yindui.shop.activity.RollMachineActivity;
import com.telvavan.yindui.userCenter.activity.ContractDetailActivity;
import com.telvavan.yindui.userCenter.activity.SpreadApplicationActivity;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.activity.RoomLuckDrawPannelActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.lantaren.view.EggMachineView;

import java.util.HashMap;

import app.dialog2.DailySignDialog;
import app.dialog4.FirstRechargeDialog;
import app.dialog4.InputDialog;
import org.greenrobot.eventbus.EventBus;
import app.lifecycle.AppActivityTracker;
import app.manager.LantaRenManager;
import app.model3.RefreshEvent;
import app.model3.UnusedTypeI;
import app.room2.RoomHistory;
import app.service.ServiceManager;
import app.session.UserSession;
import app.session2.ChatModuleHolder;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.LoadingDialog;

import org.json.JSONObject;

/**
 * 房间加入工具类，封装房间加入流程及默认处理方案。
 */
public class RoomJoinHelper {

    /**
     * The id is parsed as a decimal int. Text such as "12a" only shows the join-failed toast.
     * Otherwise it joins with an inspect flag of false.
     */
    public static void joinRoomByText(Context context, String roomId, int type, String password, String source) {
        int id;
        try {
            id = Integer.parseInt(roomId);
        } catch (NumberFormatException e) {
            ToastUtils.show(R.string.join_room_failed);
            return;
        }
        joinRoomWithPassword(context, id, type, password, source, false);
    }

    /**
     * Uses the activity that AppActivityTracker reports as current, and does nothing when that is
     * null. Joins with type 0 and an empty password.
     */
    public static void joinRoomOnTop(int roomId) {
        Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            joinRoom(activity, roomId, 0, "");
        }
    }

    public static void joinRoom(Context activity, int roomId, int type, String password) {
        joinRoomWithPassword(activity, roomId, type, password, "", false);
    }

    /**
     * Returns true only when it has shown the re-entry dialog, which makes doJoinRoom stop,
     * because the dialog's confirm action performs the join itself. It returns false when
     * AppUtils.isUserTypeOneTen() is false, when roomId is already the manager's room, or when the
     * stored time is 10 or more units old.
     */
    private static boolean confirmRejoin(Context context, int roomId, int type, String password, String source, boolean inspect, boolean keepActivity, JSONObject jumpInfo) {
        long userId = UserInfo.buildSelf().getUserId();
        // The history key is kept per user and per room, so each pair has its own stored time.
        String historyKey = "INSPECTION_HISTORY" + userId + "-" + roomId;
        if (!AppUtils.isUserTypeOneTen()) {
            return false;
        }
        if (LantaRenManager.getInstance().getRoomId() == roomId) {
            return false;
        }
        long current = System.currentTimeMillis();
        long last = PreferenceStore.getInstance().getLong(historyKey);
        // The unit passed is 60 * 1000 ms, one minute, and the check below compares the result
        // with 10.
        long diff = TimeUtils.elapsedUnits(current, last, 60 * 1000);
        if (diff < 10) {
            ConfirmDialog2 confirm = new ConfirmDialog2(context);
            confirm.setHint("您已进入过此房间，是否再次进入");
            confirm.setMessage(AppUtils.getStringById(R.string.text_confirm));
            confirm.setTitleText(AppUtils.getStringById(R.string.cancel));
            confirm.setConfirmCallback(dialog -> {
                // Only the confirm path stores a new time. It then joins through joinRoomConfirmed
                // directly, so the rejoin check is not run a second time.
                PreferenceStore.getInstance().putLong(historyKey, System.currentTimeMillis());
                joinRoomConfirmed(context, roomId, type, password, source, inspect, keepActivity, jumpInfo);
            }).show();
            return true;
        }
        return false;
    }

    /**
     * Unlike joinRoomByText, the id is parsed with no catch, so a non-numeric roomId throws
     * NumberFormatException to the caller.
     */
    public static void joinRoomByTextNoPassword(Context context, String roomId, int type, String password) {
        joinRoomWithPassword(context, Integer.parseInt(roomId), type, password, "", false);
    }

    public static void joinRoomWithPassword(Context context, int roomId, int type, String password, String source, boolean inspect) {
        joinRoomWithOptions(context, roomId, type, password, source, inspect, false);
    }

    /**
     * Puts the jump type under "jt" and the description under "jn" and passes them to doJoinRoom
     * with an empty source and both flags false. Any exception from building the JSON or from the
     * join is printed and not rethrown.
     */
    public static void joinRoomWithJumpInfo(Context context, int roomId, int type, String password, int jumpType, String jumpDesc) {
        try {
            JSONObject jumpInfo = new JSONObject();
            jumpInfo.put("jt", jumpType);
            jumpInfo.put("jn", jumpDesc);
            doJoinRoom(context, roomId, type, password, "", false, false, jumpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void joinRoomWithOptions(Context context, int roomId, int type, String password, String source, boolean inspect, boolean keepActivity) {
        doJoinRoom(context, roomId, type, password, source, inspect, keepActivity, null);
    }

    /**
     * Every public join path comes here. isFromDown is the flag the callers name inspect.
     */
    public static void doJoinRoom(Context activity, int roomId, int type, String password, String source, boolean isFromDown, boolean keepActivity, JSONObject jumpInfo) {
        if (confirmRejoin(activity, roomId, type, password, source, isFromDown, keepActivity, jumpInfo)) {
            return;
        }
        joinRoomConfirmed(activity, roomId, type, password, source, isFromDown, keepActivity, jumpInfo);
    }

    private static void joinRoomConfirmed(Context activity, int roomId, int type, String password, String source, boolean isFromDown, boolean keepActivity, JSONObject jumpInfo) {
        // When the requested room is already held, nothing is requested. RoomActivity is brought
        // forward with CLEAR_TOP, which finishes any activities above an existing instance in the
        // task, and RoomHistory is told with updateSame(true).
        if (LantaRenManager.getInstance().hasRoom() && LantaRenManager.getInstance().getRoomId() == roomId) {
            Intent intent = new Intent(activity, RoomActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            RoomHistory.instance.updateSame(true);
            return;
        }
        // Callers that pass isFromDown get no loading dialog.
        if (!isFromDown) {
            LoadingDialog.getInstance(activity).show();
        }
        // The current room is left before enterRoom is called for the new one.
        if (LantaRenManager.getInstance().hasRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }
        LantaRenManager.getInstance().enterRoom(roomId, type, password, source, jumpInfo, new LantaRenManager.EnterRoomCallback() {
            @Override
            public void onSuccess(RoomInfo roomInfo) {
                // With isFromDown the context is cast to Activity and finished, so it must be an
                // Activity or the cast throws ClassCastException.
                if (isFromDown) {
                    Activity activityCls = (Activity) activity;
                    activityCls.finish();
                }
                LoadingDialog.getInstance(activity).dismiss();
                Intent intent = new Intent(activity, RoomActivity.class);
                // NEW_TASK allows the start from a non-Activity context. CLEAR_TOP is added unless
                // keepActivity is set, so by default activities above an existing RoomActivity are
                // removed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!keepActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                // Posts events on the default EventBus before the room screen starts, and records
                // the room id through RecentIdCache after it starts.
                EventBus.getDefault().post(new UnusedTypeI());
                RefreshEvent.postRefresh();
                activity.startActivity(intent);
                RecentIdCache.markAndDispatch(roomId);
            }

            @Override
            public void onError(int code, Object data) {
                // The calling activity may have finished while the request ran, so the tracker's
                // current activity is used instead. If there is none, the method returns without
                // dismissing the loading dialog or showing any message.
                Context currentActivity = activity;
                if (activity instanceof Activity) {
                    Activity activityCls = (Activity) activity;
                    if (activityCls.isFinishing() || activityCls.isDestroyed()) {
                        currentActivity = AppActivityTracker.getInstance().getCurrentActivity();
                    }
                }
                if (currentActivity == null) {
                    return;
                }
                LoadingDialog.getInstance(currentActivity).dismiss();
                switch (code) {
                    case 999996:
                        ToastUtils.show(AppUtils.getStringById(R.string.net_error));
                        break;
                    // The password toast appears only if a password was sent. An InputDialog then
                    // asks for a new one and retries through joinRoomWithPassword, which runs the
                    // rejoin check again, so a first try with no password simply opens the dialog.
                    case 40031: {
                        if (!TextUtils.isEmpty(password)) {
                            ToastUtils.show(R.string.room_password_error);
                        }
                        // retry the join with the password typed into the dialog
                        Context dialogContext = currentActivity;
                        new InputDialog(dialogContext).setConfirmListener(pass -> joinRoomWithPassword(dialogContext, roomId, type, pass, source, false)).setTitleText(R.string.text_confirm).show();
                        break;
                    }
                    case 40006:
                        ToastUtils.show(R.string.room_is_full);
                        break;
                    // data must be a boxed Double. Any other type fails the cast and shows the
                    // generic kick message. A value above 1471228928 shows the permanent message.
                    // Smaller values are divided by 1000 and truncated, so 90500 is shown as 90.
                    case 40010: {
                        if (data != null) {
                            try {
                                double banTime = (Double) data;
                                if (banTime > 1471228928) {
                                    new ConfirmDialog(currentActivity).setTitle(AppUtils.getStringById(R.string.text_join_room_kick_error_forever)).show();
                                } else {
                                    int bsec = (int) (banTime / 1000);
                                    String desc = String.format(AppUtils.getStringById(R.string.text_join_room_kick_error), String.valueOf(bsec));
                                    new ConfirmDialog(currentActivity).setTitle(desc).show();
                                }
                            } catch (Exception e) {
                                new ConfirmDialog(currentActivity).setTitle(AppUtils.getStringById(R.string.text_join_room_kick_error_desc)).show();
                            }
                        } else {
                            new ConfirmDialog(currentActivity).setTitle(AppUtils.getStringById(R.string.text_join_room_kick_error_desc)).show();
                        }
                        break;
                    }
                    case 1234:
                        ToastUtils.show("当前版本暂不支持体验该房间内最新的功能，请升级到最新版本");
                        break;
                    // Unknown codes show the join-failed text followed by the code: code 500
                    // appends ":500".
                    default:
                        ToastUtils.show(AppUtils.getStringById(R.string.join_room_failed) + ":" + code);
                        break;
                }
            }
        });
    }

    /**
     * Only ActivityNotFoundException is caught, and it is shown as a toast with the class name.
     * Other exceptions reach the caller.
     */
    public static void startActivitySafe(Context context, Class aClass) {
        try {
            Intent intent = new Intent(context, aClass);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("ActivityNotFoundException:" + aClass.getName());
        }
    }

    /**
     * The bundle travels under the extra key "route_data". Exceptions other than
     * ActivityNotFoundException are caught and dropped without a message.
     */
    public static void startActivityWithBundle(Context context, Class aClass, Bundle bundle) {
        try {
            Intent intent = new Intent(context, aClass);
            intent.putExtra("route_data", bundle);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("ActivityNotFoundException:" + aClass.getName());
        } catch (Exception e) {
        }
    }

    /**
     * Prefixes are tested in the order written and the first match wins, so anything starting with
     * "http", https included, opens the web view. Null or empty input does nothing. An unknown
     * prefix shows the update-required toast.
     */
    public static void handleScheme(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (key.startsWith("http")) {
            openWebViewByUrl(context, key);
        } else if (key.startsWith("yutang://")) {
            // replace removes every occurrence of the prefix, not only the leading one, before the
            // rest is parsed as a room id.
            joinRoomByText(context, key.replace("yutang://", ""), 0, "", "");
        } else if (key.startsWith("room://")) {
            joinRoomByText(context, key.replace("room://", ""), 0, "", "");
        } else if (key.startsWith("contractDetail://")) {
            Bundle bundle = new Bundle();
            // The bundle carries the logged-in user's id. Nothing from the scheme string is passed
            // on.
            bundle.putInt("user_id", UserSession.getInstance().getUser().userId);
            RoomJoinHelper.startActivityWithBundle(context, ContractDetailActivity.class, bundle);
        } else if (key.startsWith("luck://")) {
            // The permission check comes before parsing, so only users who pass it reach the
            // luck value.
            if (!ServiceManager.getInstance().getDataService().hasPermission()) {
                ToastUtils.show(AppUtils.getStringById(R.string.permission_less));
                return;
            }
            // A suffix that is not a number becomes 0 and falls to the default branch.
            int i;
            try {
                i = Integer.parseInt(key.replace("luck://", ""));
            } catch (NumberFormatException e) {
                i = 0;
            }
            switch (i) {
                case 1:
                    context.startActivity(new Intent(context, SpreadApplicationActivity.class));
                    break;
                case 2:
                    context.startActivity(new Intent(context, RollMachineActivity.class));
                    break;
                case 3:
                    // The result of ContextKeyboardUtils.getActivity is cast to BaseActivity, so
                    // the context must resolve to one.
                    RoomLuckDrawPannelActivity.launch(((BaseActivity) ContextKeyboardUtils.getActivity(context)));
                    break;
                default:
                    ToastUtils.show(R.string.func_no_support_please_update);
                    break;
            }
        } else if (key.startsWith("recharge://")) {
            // The dialog receives the whole scheme string, prefix included.
            FirstRechargeDialog rechargeDialog = new FirstRechargeDialog(context);
            rechargeDialog.setRechargeUri(key);
            rechargeDialog.show();
        } else if (key.startsWith("to://")) {
            // The suffix must match exactly. luck_egg prepares the egg machine on the chat module
            // before showing the view.
            switch (key.replace("to://", "")) {
                case "luck_egg":
                    ChatModuleHolder.getInstance().getModule().prepareEggMachine();
                    EggMachineView.showEggMachine();
                    break;
                case "sign":
                    DailySignDialog.showOnCurrentActivity();
                    break;
                default:
                    ToastUtils.show(R.string.func_no_support_please_update);
            }
        } else {
            ToastUtils.show(R.string.func_no_support_please_update);
        }
    }

    public static void openWebView(Context context, String url, String title) {
        openWebViewFull(context, url, title, null, false);
    }

    public static void openWebViewByUrl(Context context, String url) {
        openWebViewFull(context, url, "", null, false);
    }

    public static void openWebViewWithMap(Context context, String url, HashMap<String, String> params) {
        openWebViewFull(context, url, "", params, false);
    }

    /**
     * DATA_URL, DATA_TITLE and DATA_IS_SCREEN are always set, and addParam is stored as
     * DATA_IS_SCREEN. DATA_PARAMS is added only when params is non-null.
     */
    public static void openWebViewFull(Context context, String url, String title, HashMap<String, String> params, boolean addParam) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("DATA_URL", url);
        intent.putExtra("DATA_TITLE", title);
        if (params != null) {
            intent.putExtra("DATA_PARAMS", params);
        }
        intent.putExtra("DATA_IS_SCREEN", addParam);
        context.startActivity(intent);
    }

    /**
     * Opens the system app-details screen for this package. The result returns to the activity's
     * onActivityResult with requestCode.
     */
    public static void openAppSettingsForResult(Activity context, int requestCode) {
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivityForResult(localIntent, requestCode);
    }

    public static void openAppSettings(Context context) {
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }

    public static void openDialogById(Context context, int key, int value) {
        ChatModuleHolder.getInstance().getModule().openDialog(context, key, value);
    }
}
