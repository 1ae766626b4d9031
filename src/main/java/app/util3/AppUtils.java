/*
 * Static helpers for the app's Android UI and device checks: coloured announcement text for gift
 * messages, mic-seat badges, confirm and list dialogs, clipboard copying, per-user effect
 * switches, channel and version lookups, and platform checks such as notification permission and
 * keyboard visibility. Many helpers read the signed-in user from UserSession and resources from
 * App.appContext, so calls that reach getUser() expect a user to be signed in. Dialog helpers
 * build a ConfirmDialog2 or ListDialog, wire callbacks that start activities, navigate or leave
 * the current room through LantaRenManager, and then show it. The effect switches share per-user
 * preference keys that are read with a default of true.
 */
package app.util3;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.activity.LoginActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.shop.activity.MyShopPackageActivity;
import com.telvavan.yindui.shop.activity.RollMachineActivity;
import com.telvavan.yindui.userCenter.activity.MyWalletActivity;
import com.telvavan.yindui.lantaren.bean.MicInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;

import app.message.GiftMessage;

import app.manager.EventTracker;
import app.manager.GoodsManager;
import app.manager.LantaRenManager;

import app.ui.dialog.ListDialog;
import app.ui.dialog.ConfirmDialog2;

import app.task.PhotoPickContract;

import app.service.ServiceManager;

import app.contract2.MemberContract;

import app.lantaren.presenter.FollowPresenter;

import app.http.ConfigCache;

import app.lifecycle.AppActivityTracker;

import app.channel.HumeChannelReader;

import router.RouteNavigator;

import app.apkchannel.ChannelHelper;

public class AppUtils {

    /**
     * On API 21 and later every task of this app is finished and removed, and then System.exit(0)
     * ends the process. Below API 21 the process is killed outright, so the exit call is never
     * reached. If no ActivityManager is returned, the method goes straight to System.exit(0).
     */
    public static void exitApp(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                List<ActivityManager.AppTask> appTaskList = activityManager.getAppTasks();
                if (appTaskList != null) {
                    for (ActivityManager.AppTask appTask : appTaskList) {
                        appTask.finishAndRemoveTask();
                    }
                }
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
        System.exit(0);
    }

    public static void bindMicSeat(boolean editMode, TextView textView, MicInfo micInfo) {
        String str;
        textView.setVisibility(View.VISIBLE);
        // The badge number is one more than the mic id. For example, mic id 0 shows "1" and mic id
        // 9 shows "10".
        int micId = micInfo.getMicId() + 1;
        // Only ids of 10 and over set a text size (8sp). Smaller ids keep whatever size the view
        // already has.
        if (micId >= 10) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f);
        }
        // micId is 0 only when getMicId() returns -1. That is also the one case the edit-mode
        // owner branch below can colour, and it is labelled "1".
        if (micId == 0) {
            str = "1";
        } else {
            str = micId + "";
        }
        textView.setText(str);
        ShapeBuilder oval = ShapeBuilder.create().oval();
        // In edit mode, only seat 0 seen by the room owner is coloured, using the current user's
        // sex. Every other seat is grey. Otherwise the colour follows the seated user's sex, and
        // an empty seat is grey.
        if (editMode) {
            if (micId == 0 && LantaRenManager.getInstance().isRoomOwner()) {
                if (UserSession.getInstance().getUser().getSex() == 1) {
                    oval.setFillColor(R.color.c_52c4f9);
                } else {
                    oval.setFillColor(R.color.c_fb5b9e);
                }
            } else {
                oval.setFillColor(R.color.c_cccccc);
            }
        } else if (micInfo.getMicUser() != null) {
            if (micInfo.getMicUser().getSex() == 1) {
                oval.setFillColor(R.color.c_52c4f9);
            } else {
                oval.setFillColor(R.color.c_fb5b9e);
            }
        } else {
            oval.setFillColor(R.color.c_cccccc);
        }
        // The fill colour is chosen first and the oval drawable is built onto the view at the end,
        // so each branch above only sets the colour.
        oval.buildDrawable(textView);
    }

    public static void disableGiftEffects() {
        PreferenceStore instance = PreferenceStore.getInstance();
        // The key is the prefix plus the signed-in user's id, for example "KEY_GIFT_AND_EFFECTS42"
        // for user 42. isGiftEffectsEnabled and enableGiftEffects use the same key, so the switch
        // is stored per user.
        instance.putBoolean("KEY_GIFT_AND_EFFECTS" + UserSession.getInstance().getUser().userId, false);
    }

    public static void setCopyableId(TextView textView, String toastText) {
        if (textView != null) {
            Resources resources = App.appContext.getResources();
            // setCompoundDrawables draws a drawable at the bounds it already has, so the 12dp
            // square bounds must be set first or the icon would not appear.
            Drawable drawable = resources.getDrawable(R.mipmap.icon_copy);
            drawable.setBounds(0, 0, ScreenUtils.dp2px(12.0f), ScreenUtils.dp2px(12.0f));
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setCompoundDrawablePadding(ScreenUtils.dp2px(2.0f));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is read at click time, so later setText calls are honoured. The
                    // "ID:" prefix is removed before copying, and the toast shows toastText, not the
                    // copied value.
                    String replace = textView.getText().toString().replace("ID:", "");
                    ClipboardManager clipboardManager = (ClipboardManager) App.appContext.getSystemService("clipboard");
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, replace));
                    ToastUtils.show(toastText);
                }
            });
        }
    }

    /**
     * Unlike setCopyableId, this copies the text unchanged, under a fixed clip label, and shows no
     * toast.
     */
    public static void copyToClipboard(String text) {
        ((ClipboardManager) App.appContext.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Label", text));
    }

    /**
     * The text is sender nickname, send connector, receiver nickname and a fixed prefix plus the
     * formatted worth. The four spans alternate highlight and white over those parts by adding up
     * their lengths. For example, a 3-character sender, a 2-character connector and a 2-character
     * receiver give spans [0,3), [3,5), [5,7) and [7, end).
     */
    public static SpannableStringBuilder buildHandGiftMessage(GiftMessage giftMessage) {
        String nickName = giftMessage.user.getNickName();
        String stringById = getStringById(R.string.text_annoucement_send);
        String nickName2 = giftMessage.toUser.getNickName();
        String str = "手绘礼物" + String.format(getStringById(R.string.worth_gold_d), Integer.valueOf(giftMessage.goodsWorth));
        String str2 = nickName + stringById + nickName2 + str;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str2);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_hight_global_notify)), 0, nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_ffffff)), nickName.length(), stringById.length() + nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_hight_global_notify)), nickName.length() + stringById.length(), nickName.length() + stringById.length() + nickName2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_ffffff)), nickName.length() + stringById.length() + nickName2.length(), nickName.length() + stringById.length() + nickName2.length() + str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder buildGoodsMessage(GiftMessage giftMessage, GoodsItemBean goodsItemBean) {
        String nickName = giftMessage.user.getNickName();
        // Goods type 112 uses a different connector and formats the goods name into a template.
        // Every other type shows the name, "X" and the count. The spans below use the same
        // four-part layout as buildHandGiftMessage, taking the length of whichever text was
        // chosen.
        String stringById = getStringById(goodsItemBean.getGoodsType() == 112 ? R.string.text_to : R.string.text_annoucement_send);
        String nickName2 = giftMessage.toUser.getNickName();
        String goodsName = goodsItemBean.getGoodsType() == 112 ? String.format(getStringById(R.string.text_contract_apply_global_notice), goodsItemBean.getGoodsName()) : goodsItemBean.getGoodsName() + "X" + giftMessage.goodsNum;
        String str = nickName + stringById + nickName2 + goodsName;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_hight_global_notify)), 0, nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_ffffff)), nickName.length(), stringById.length() + nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_hight_global_notify)), nickName.length() + stringById.length(), nickName.length() + stringById.length() + nickName2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_ffffff)), nickName.length() + stringById.length() + nickName2.length(), nickName.length() + stringById.length() + nickName2.length() + goodsName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder buildGiftOpenMessage(GiftMessage giftMessage, GoodsItemBean goodsItemBean) {
        // The bag is looked up as goods type 10 by bagId. When it is not found, the plain goods
        // message is returned instead.
        GoodsItemBean goodsByTypeAndId = GoodsManager.getInstance().getGoodsByTypeAndId(10, giftMessage.bagId);
        if (goodsByTypeAndId == null) {
            return buildGoodsMessage(giftMessage, goodsItemBean);
        }
        String nickName = giftMessage.user.getNickName();
        String nickName2 = giftMessage.toUser.getNickName();
        String goodsName = goodsByTypeAndId.getGoodsName();
        String openedText = goodsItemBean.getGoodsName() + "x" + giftMessage.goodsNum;
        // The offsets below hard-code the lengths of the three fixed connectors: 3, 1 and 3
        // characters. Changing those literals means changing the +3, +1 and +3 offsets to match.
        String str = nickName + "赠送给" + nickName2 + "的" + goodsName + "开出了" + openedText;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_hight_global_notify)), 0, nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_ffffff)), nickName.length(), nickName.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_hight_global_notify)), nickName.length() + 3, nickName.length() + 3 + nickName2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_ffffff)), nickName.length() + 3 + nickName2.length(), nickName.length() + 3 + nickName2.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_hight_global_notify)), nickName.length() + 3 + nickName2.length() + 1, nickName.length() + 3 + nickName2.length() + 1 + goodsName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_ffffff)), nickName.length() + 3 + nickName2.length() + 1 + goodsName.length(), nickName.length() + 3 + nickName2.length() + 1 + goodsName.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The last span is measured back from the end of the text. For example, with a 1-character
        // sender, a 1-character receiver, a 3-character bag name and a 6-character opened text,
        // the spans are [0,1), [1,4), [4,5), [5,6), [6,9), [9,12) and [12,18).
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColorById(R.color.c_hight_global_notify)), spannableStringBuilder.length() - openedText.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * The result is true when the strings differ. A null first argument throws inside the try and
     * returns false. A null second argument with a non-null first one returns true.
     */
    public static boolean isDifferent(String first, String second) {
        try {
            if (first.equals(second)) {
                return false;
            }
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * This returns a new list in the input order, holding the users whose type passes
     * canAccessUserType. The input list is left unchanged.
     */
    public static List<UserInfo> filterUsersByType(List<UserInfo> list) {
        ArrayList<UserInfo> arrayList = new ArrayList<>();
        for (UserInfo userInfo : list) {
            if (canAccessUserType(userInfo.getUserType())) {
                arrayList.add(userInfo);
            }
        }
        return arrayList;
    }

    public static void showFollowRoomDialog(RoomInfo roomInfo) {
        Activity currentActivity = AppActivityTracker.getInstance().getCurrentActivity();
        // Nothing is shown, and the room is not left, when no current activity is tracked.
        if (currentActivity != null) {
            ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(currentActivity);
            StringBuilder sb = new StringBuilder();
            sb.append("不关注一下\"");
            sb.append(roomInfo.getRoomName());
            sb.append("\"就走吗？");
            ConfirmDialog2 hint = confirmDialog2.setHint(sb.toString());
            hint.setMessage("关注并离开").setTitleText("离开").setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                @Override
                public void onConfirm(final ConfirmDialog2 confirmDialog2) {
                    // The presenter reports back through this view. onRefreshComplete is handled
                    // as success, and showUserCount is handled as failure with a toast. Both paths
                    // dismiss the dialog and leave the room.
                    new FollowPresenter(new MemberContract.MemberView() {
                        @Override
                        public void showUserList() {
                        }

                        @Override
                        public void showPageIndex(int i) {
                        }

                        @Override
                        public void showUserDetail(UserInfo userInfo) {
                        }

                        @Override
                        public void onRefreshComplete() {
                            LantaRenManager.getInstance().leaveRoom();
                            ToastUtils.show(R.string.follow_success);
                            confirmDialog2.dismiss();
                        }

                        @Override public void showUserCount(int i) {
                            ToastUtils.show("关注失败");
                            confirmDialog2.dismiss();
                            LantaRenManager.getInstance().leaveRoom();
                        }
                    }).changeUserState(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType());
                }
            }).setCancelCallback(new ConfirmDialog2.OnCancelListener() {
                @Override
                public void onCancel(ConfirmDialog2 confirmDialog) {
                    // Cancelling still leaves the room, so every choice in this dialog ends in
                    // leaving.
                    LantaRenManager.getInstance().leaveRoom();
                }
            }).show();
        }
    }

    /**
     * The argument is compared with the signed-in user's sex. A different value gives the cp
     * label. A match gives one label for sex 1 and another for any other value. For example, a
     * user with sex 1 gets chu_jiyou for argument 1 and chu_cp for argument 2.
     */
    public static String getCpLabel(int i) {
        int sex = UserSession.getInstance().getUser().getSex();
        if (sex != i) {
            return getStringById(R.string.chu_cp);
        }
        return sex == 1 ? getStringById(R.string.chu_jiyou) : getStringById(R.string.chu_guimi);
    }

    public static int getColorById(int i) {
        return App.appContext.getResources().getColor(i);
    }

    public static String getChannelName() {
        String channel = ChannelHelper.getChannel(App.appContext);
        // A null or empty channel gives "". One specific channel value is swapped for the id read
        // by HumeChannelReader, and any other channel is returned as it is.
        if (TextUtils.isEmpty(channel)) {
            return "";
        }
        return channel.equals("douyin") ? HumeChannelReader.getChannelId(App.appContext) : channel;
    }

    /**
     * This uses the same sex comparison as getCpLabel, but picks the your_* strings.
     */
    public static String getYourCpText(int i) {
        int sex = UserSession.getInstance().getUser().getSex();
        if (sex != i) {
            return getStringById(R.string.your_cp);
        }
        return sex == 1 ? getStringById(R.string.your_jiyou) : getStringById(R.string.your_guimi);
    }

    /**
     * Example: a parameter P, user 42 and shareType = 3 give "P?userId=42&shareType=3&_at=8". The
     * configured value is expected to carry no query of its own.
     */
    public static String buildShareInviteUrl(int shareType) {
        String param = ConfigCache.getParam("share_invitation");
        // With string concatenation, a missing (null) parameter would produce the text
        // "null?userId=...".
        String url = param + "?userId=" + UserSession.getInstance().getUser().userId;
        return (url + "&shareType=" + shareType) + "&_at=8";
    }

    public static Bitmap loadBitmapResource(int i) {
        Bitmap bitmap = null;
        try {
            // Both a decode that returns null and any Throwable during decoding give a null
            // result, so callers must handle null.
            bitmap = BitmapFactory.decodeResource(App.getInstance().getResources(), i);
        } catch (Throwable unused) {
        }
        return bitmap;
    }

    public static String getStringById(int i) {
        return App.appContext.getResources().getString(i);
    }

    public static boolean isActivityAvailable(String action) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which is what an
        // implicit startActivity would use. The result is true when at least one such activity
        // exists.
        return App.appContext.getPackageManager().queryIntentActivities(new Intent(action), PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    public static void logLoginEvent(String eventName, String params, int result) {
        // Known event keys are replaced with readable labels before logging. Unknown keys are
        // logged unchanged. A null eventName throws NullPointerException, because a switch on a
        // null String does.
        switch (eventName) {
            case "mobile_input_ver_code_ui_suc":
                eventName = "手机登录页-跳转到验证码输入页";
                break;
            case "mobile_user_privacy_click":
                eventName = "手机登录页-协议点击";
                break;
            case "host_success":
                eventName = "导航加载成功";
                break;
            case "ali_login_click_other_type":
                eventName = "阿里登录页：点击其他登录方式";
                break;
            case "ali_login_click_agree":
                eventName = "阿里登录协议点击";
                break;
            case "ali_login_init":
                eventName = "自动唤起阿里登录";
                break;
            case "click_third_login":
                eventName = "点击第三方登录";
                break;
            case "third_login_result":
                eventName = "第三方登录结果";
                break;
            case "login_privacy_alert_agree_no":
                eventName = "隐私协议-弹窗不同意";
                break;
            case "login_privacy_alert_agree":
                eventName = "隐私协议-弹窗同意";
                break;
            case "home_ui_init_suc":
                eventName = "手机登录页-初始化首页成功";
                break;
            case "mobile_ver_code_click_suc":
                eventName = "手机登录页-点击获取验证码";
                break;
            case "mobile_ver_code_result_back_failed":
                eventName = "手机登录页-获取验证码失败";
                break;
            case "mobile_ver_code_agree_click_suc":
                eventName = "手机登录页-点击重新发送验证码";
                break;
            case "mobile_ver_code_again_back_failed":
                eventName = "手机登录页-点击重新发送验失败";
                break;
            case "mobile_check_ver_code_input_suc":
                eventName = "手机登录页-验证码输入完成";
                break;
            case "mobile_check_ver_code_back_failed":
                eventName = "手机登录页-验证码校验结果返回";
                break;
            case "login_create":
                eventName = "登录页创建";
                break;
            case "account_select_create":
                eventName = "多账号选择页创建";
                break;
            case "account_select_click_login":
                eventName = "多账号选择点击登录";
                break;
            case "account_select_login_failed":
                eventName = "多账号登录失败";
                break;
            default:
                break;
        }
        // Exactly one line is written under the "loginUpload" tag. For example, ("login_create",
        // "p", 1) logs the mapped label with params (p) and result (1).
        Logger.log("loginUpload", "eventName:  (" + eventName + ")   __params:  (" + params + ")    __result:(" + result + ")");
    }

    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        int i = 0;
        try {
            // The result is 0 when the package lookup fails, so 0 also means "unknown".
            i = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return i;
    }

    public static void installApk(Context context, File file) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 24) {
                // From API 24 on, a content URI from FileProvider under the fixed authority is
                // used, and flag 1 (FLAG_GRANT_READ_URI_PERMISSION) lets the installer read it.
                // getUriForFile throws for a file outside the provider's configured paths. That
                // exception, like every other one here, is swallowed, and nothing is started.
                Uri uri = FileProvider.getUriForFile(context, "com.brarito.echat.provider", file);
                intent.addFlags(1);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception unused) {
        }
    }

    public static boolean isAlipayInstalled(Context context) {
        // This is true when some installed activity resolves a VIEW intent for this URI scheme.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * A missing user gives false instead of throwing. Otherwise the user type is compared with 1.
     */
    public static boolean isUserTypeOne() {
        User user = UserSession.getInstance().getUser();
        if (user == null) {
            return false;
        }
        return UserSession.getInstance().getUser().userType == 1;
    }

    /**
     * This is the same check as isUserTypeOne, but compares the user type with 110.
     */
    public static boolean isUserTypeOneTen() {
        User user = UserSession.getInstance().getUser();
        if (user == null) {
            return false;
        }
        return UserSession.getInstance().getUser().userType == 110;
    }

    public static boolean areNotificationsEnabled(Context context) {
        boolean enabled = false;
        // API 24 and later ask NotificationManager directly. Below API 19, true is returned
        // without any check.
        if (Build.VERSION.SDK_INT >= 24) {
            return ((NotificationManager) context.getSystemService("notification")).areNotificationsEnabled();
        }
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            // Older releases: query the notification app-op through reflection; any failure counts as enabled
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                int intValue = ((Integer) appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, Integer.valueOf(((Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class)).intValue()), Integer.valueOf(uid), packageName)).intValue();
                // Mode 0 is AppOpsManager.MODE_ALLOWED. Any other mode returned, such as ignored,
                // gives false.
                if (intValue == 0) {
                    enabled = true;
                }
                return enabled;
            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException | ClassNotFoundException unused) {
                return true;
            }
        }
        return true;
    }

    public static boolean isJoinEffectsEnabled() {
        // The per-user key is read with a default of true, so a user who has never changed the
        // setting gets join effects.
        return PreferenceStore.getInstance().getBooleanOrDefault("KEY_JOIN_EFFECTS" + UserSession.getInstance().getUser().userId, true);
    }

    public static boolean isGiftEffectsEnabled() {
        PreferenceStore instance = PreferenceStore.getInstance();
        return instance.getBooleanOrDefault("KEY_GIFT_AND_EFFECTS" + UserSession.getInstance().getUser().userId, true);
    }

    public static boolean isKeyboardShowing(Activity activity) {
        // The keyboard is taken as shown when the visible frame ends above two thirds of the window height
        int height = (activity.getWindow().getDecorView().getHeight() * 2) / 3;
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return height > rect.bottom;
    }

    public static void enableGiftEffects() {
        PreferenceStore instance = PreferenceStore.getInstance();
        instance.putBoolean("KEY_GIFT_AND_EFFECTS" + UserSession.getInstance().getUser().userId, true);
    }

    public static void showActionSheet(Context context, String header, String itemText, ListDialog.OnItemSelectListener onItemSelectListener) {
        List<ListDialog.ListItem> arrayList = new ArrayList<>();
        // A single item with id 111 and a highlight colour.
        arrayList.add(new ListDialog.ListItem(itemText, 111L, R.color.c_e03520));
        // The cancel label comes from resources, and the caller's listener receives both selection
        // and cancel. The header is added before show.
        ListDialog listDialog = new ListDialog(context, getStringById(R.string.cancel), arrayList, onItemSelectListener);
        listDialog.addHeader(header);
        listDialog.show();
    }

    public static void startLoginActivity() {
        Intent intent = new Intent(App.appContext, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.appContext.startActivity(intent);
    }

    public static void showRechargeDialog(final Context context) {
        ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(context);
        confirmDialog2.setHint(getStringById(R.string.text_balance_insufficient));
        confirmDialog2.setMessage(getStringById(R.string.go_recharge));
        // Confirming opens the wallet screen. No cancel callback is set, so cancel does nothing
        // extra here.
        confirmDialog2.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 confirmDialog2) {
                context.startActivity(new Intent(context, MyWalletActivity.class));
            }
        });
        confirmDialog2.show();
    }

    public static void showSelectionDialog(Activity activity, final SelectCallback callback) {
        String[] timeOptions = ServiceManager.getInstance().getDataService().getBanTimes();
        // An empty list shows an error toast and opens no dialog.
        if (timeOptions.length == 0) {
            ToastUtils.show(R.string.resource_get_error_reset_app);
            return;
        }
        List<ListDialog.ListItem> arrayList = new ArrayList<>();
        for (int i = 0; i < timeOptions.length; i++) {
            // Each option must be numeric (minutes). A non-numeric entry throws
            // NumberFormatException before the dialog appears. The parsed value is both the item
            // id and the value handed to the callback; the item reads its length ("10分钟").
            long parseLong = Long.parseLong(timeOptions[i]);
            arrayList.add(new ListDialog.ListItem(TimeUtils.formatDuration(parseLong * 60 * 1000L), parseLong));
        }
        ListDialog listDialog = new ListDialog(activity, getStringById(R.string.cancel), arrayList, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem listItem, int i2) {
                // The callback is checked at selection time, so a null callback just makes the
                // choice a no-op. Cancelling does nothing.
                SelectCallback selectCallback = callback;
                if (selectCallback != null) {
                    selectCallback.onIdSelected(listItem.itemId);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        listDialog.show();
    }

    public static void showRequestError(int code) {
        // Code -9 shows a fixed local-failure message. Any other code is formatted into the
        // general template, for example 500 into request_failed_desc.
        if (code != -9) {
            ToastUtils.show(String.format(getStringById(R.string.request_failed_desc), Integer.valueOf(code)));
        } else {
            ToastUtils.show(R.string.request_failed_local_desc);
        }
    }

    public static void showExchangeFailedDialog(Context context, final RouteNavigator routeNavigator) {
        ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(context);
        confirmDialog2.setHint(getStringById(R.string.fragment_less_exchange_failed));
        confirmDialog2.setTitleText(getStringById(R.string.package_decompose));
        confirmDialog2.setMessage(getStringById(R.string.get_shop));
        // The cancel button is not a plain dismiss: it records a tracking event and navigates to
        // the package screen. Confirm goes to the roll-machine screen.
        confirmDialog2.setCancelCallback(new ConfirmDialog2.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog2 confirmDialog2) {
                EventTracker.getInstance().trackEvent("shop_roll_egg_enter");
                routeNavigator.navigate(MyShopPackageActivity.class);
            }
        });
        confirmDialog2.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 confirmDialog2) {
                routeNavigator.navigate(RollMachineActivity.class);
            }
        });
        confirmDialog2.show();
    }

    public static void startTopActivity(Class<? extends Activity> cls) {
        // The tracked foreground activity is used as the launch context, so no new-task flag is
        // needed. Nothing happens when no activity is tracked.
        Activity currentActivity = AppActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            Intent intent = new Intent();
            intent.setClass(currentActivity, cls);
            currentActivity.startActivity(intent);
        }
    }

    public static void showImageSourceDialog(final Fragment fragment, final PhotoPickContract.Picker picker) {
        List<ListDialog.ListItem> arrayList = new ArrayList<>();
        // Ids 111 and 222 tie the two items to the branches in onItemSelected below. Any other id
        // is ignored.
        arrayList.add(new ListDialog.ListItem(getStringById(R.string.camera), 111L));
        arrayList.add(new ListDialog.ListItem(getStringById(R.string.from_album), 222L));
        // fragment.getContext() is null when the fragment is not attached, so call this only while
        // it is attached.
        new ListDialog(fragment.getContext(), getStringById(R.string.cancel), arrayList, new ListDialog.OnItemSelectListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onItemSelected(ListDialog.ListItem listItem, int i) {
                int itemId = (int) listItem.itemId;
                if (itemId != 111) {
                    if (itemId == 222) {
                        picker.openGallery(fragment);
                    }
                } else {
                    picker.openCamera(fragment);
                }
            }
        }).show();
    }

    /**
     * The rules reduce to this: a current type of 1 may access every type. A current type of 110
     * may access every type except 1. Any other current type may access every type except 110. The
     * same type always passes.
     */
    public static boolean canAccessUserType(int targetType) {
        int currentType = UserSession.getInstance().getUser().userType;
        if (currentType == targetType) {
            return true;
        }
        if (currentType == 1) {
            return true;
        }
        if (currentType == 110 && targetType == 1) {
            return false;
        }
        // Reached only when the current type is not 1 and is not the target. This reduces to: current
        // 110 passes, any other current type passes unless the target is 110.
        return currentType == 110 || currentType == 1 || targetType != 110;
    }

    /**
     * Theme ids 1 to 7 and 9 map to animation asset paths. Theme 8 and any unlisted id return
     * null, which callers must check.
     */
    public static String getMatchAnimationPath(int themeId) {
        switch (themeId) {
            case 1:
                return "room_match/1_1v1.svga";
            case 2:
                return "room_match/2_font_chat.svga";
            case 3:
                return "room_match/3_cp.svga";
            case 4:
                return "room_match/4_chat.svga";
            case 5:
                return "room_match/5_pia_xi.svga";
            case 6:
                return "room_match/6_fm.svga";
            case 7:
                return "room_match/7_game.svga";
            case 9:
                return "room_match/9_music.svga";
            default: return null;
        }
    }

    /**
     * onIdSelected receives the chosen item's id, which showSelectionDialog sets to the parsed
     * minute value.
     */
    public interface SelectCallback {
        void onIdSelected(long j);
    }
}
