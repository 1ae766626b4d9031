/*
 * OkHttp interceptor that lets each request proceed and peeks at the buffered response body. It
 * parses the body as a BaseBean and posts a reaction to special result codes to its handler: an
 * upgrade prompt, ban or blocking dialogs, toasts, or forced logout. The response is then returned
 * unchanged. The shared loadingDialog field holds the current confirm dialog. showBlockingDialog
 * and showMessageDialog dismiss any earlier dialog before creating their own, and the confirm
 * listeners clear the field.
 */
package app.network;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.bean.BaseBean;
import com.telvavan.yindui.common.bean.UpgradeInfoItem;
import com.telvavan.yindui.login.activity.SplashActivity;

import java.io.IOException;
import java.nio.charset.Charset;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.LoadingDialog;

import app.dialog2.BanDialog;
import app.dialog2.UpgradeDialog;

import app.util3.AppUtils;
import app.util3.JsonUtils;
import app.util3.TimeUtils;

import app.lifecycle.AppActivityTracker;

import app.manager.LantaRenManager;

import app.session.UserSession;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 备注: 登录过期拦截器
 */
public class NetworkInterceptor implements Interceptor {

    /**
     * A Handler built with no looper uses the looper of the thread that constructs the
     * interceptor, so the posted switch runs there rather than on the OkHttp thread that calls
     * intercept.
     */
    private Handler handler = new Handler();
    private ConfirmDialog loadingDialog;
    private UpgradeDialog upgradeDialog;
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();

        long contentLength = responseBody.contentLength();
        BufferedSource source = responseBody.source();
        // Asking for Long.MAX_VALUE buffers the whole body in memory so it can be inspected
        // without consuming the stream.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();

        // UTF-8 is used unless the response's content type declares another charset.
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"));
        }

        // contentLength is -1 when the length is unknown, so such bodies are still parsed; only a
        // body declared empty is skipped.
        if (contentLength != 0) {
            // Reading from a clone leaves the original buffer intact, so the caller still receives
            // the full body.
            String result = buffer.clone().readString(charset);
            BaseBean baseBean = JsonUtils.fromJson(result, BaseBean.class);
            // If the body does not parse into a BaseBean, nothing is posted and the response
            // passes through untouched.
            if (baseBean != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        switch (baseBean.code) {
                            // 应用升级
                            case 600:
                                showUpgrade(baseBean.dataInfo);

                                break;
                            // 账号、IP、设备封禁
                            case 601:
                            case 602:
                            case 603:
                                // With no dataInfo the ban is permanent, and the message text is
                                // chosen by code. Otherwise dataInfo is cast to Double, so a
                                // non-Double value throws here. The value is added to the current
                                // time to give the ban end; for example, 3600000.0 ends the ban
                                // one hour from now.
                                if(baseBean.dataInfo==null){
                                    switch (baseBean.code) {
                                        case 601:
                                            showMessageDialog(AppUtils.getStringById(R.string.account_ban_forever));
                                            break;
                                        case 603:
                                            showMessageDialog(AppUtils.getStringById(R.string.device_ban_forever));
                                            break;
                                        case 602:
                                            showMessageDialog(AppUtils.getStringById(R.string.ip_ban_forever));
                                            break;
                                    }
                                }else{
                                    BanDialog.showBan((long) ((Double) baseBean.dataInfo).doubleValue() + System.currentTimeMillis(), baseBean.code);
                                }
                                break;
                            // 房间封禁
                            case 40032:
                                timeDispatchBlocking(baseBean.dataInfo);
                                break;
                            // 权限不足
                            case 160004:
                                ToastUtils.show(AppUtils.getStringById(R.string.permission_less));
                                break;
                            // 登录过期
                            case 98:
                            case 99:
                                // A logged-in user has every activity except the home one closed
                                // and gets a dialog that signs out on confirm. Otherwise any stale
                                // dialog is dropped, a toast is shown and signOut(false) runs
                                // immediately.
                                if (UserSession.getInstance().isLoggedIn()) {
                                    AppActivityTracker.getInstance().finishAllExceptHome();
                                    showMessageDialog(AppUtils.getStringById(R.string.login_expired_desc));
                                } else {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                        loadingDialog = null;
                                    }
                                    ToastUtils.show(R.string.login_expired_desc);
                                    UserSession.getInstance().signOut(false);
                                }

                                break;
                            // 系统升级
                            case -1:
                                // The global loading dialog is dismissed first so it does not
                                // remain behind the blocking notice.
                                LoadingDialog.getInstance(App.appContext).dismiss();
                                showBlockingDialog(AppUtils.getStringById(R.string.system_update_desc));
                                break;
                            case 800:

                                ToastUtils.show("功能不可用，请升级应用");

                                break;

                            case 610:
                                ToastUtils.show("服务繁忙，请稍后再试");
                                break;
                            case 614:
                                ToastUtils.show("功能维护中，请稍后再试");

                                break;
                            case 613:
                                ToastUtils.show("功能不可用，请升级应用");


                                break;
                            case 611:
                            case 612:
                                ToastUtils.show("访问频繁，请稍后再试");
                                break;
                        }
                    }
                });
            }
        }

        return response;
    }

    /**
     * dataInfo is a room-ban length in milliseconds. A null or non-Double value, zero, a negative
     * number, or anything above 31536000000 (365 days in milliseconds) shows the permanent-ban
     * text. For example, 7200000.0 shows the timed text filled with
     * TimeUtils.formatDuration(7200000).
     */
    private void timeDispatchBlocking(Object dataInfo) {
        if(dataInfo==null){
            showBlockingDialog(AppUtils.getStringById(R.string.you_room_ban_forver));
        }else{
            long dataInfo1=0;
            if(dataInfo instanceof Double){
                dataInfo1=  (long) ((double) dataInfo);
            }
            if(dataInfo1>0&&dataInfo1<=31536000000l){
                showBlockingDialog(String.format(AppUtils.getStringById(R.string.you_room_ban_time), TimeUtils.formatDuration(dataInfo1)));
            }else{
                showBlockingDialog(AppUtils.getStringById(R.string.you_room_ban_forver));
            }
        }
    }

    private void showBlockingDialog(final String message) {
        // Nothing is shown while the splash activity is in front or when no activity is tracked.
        Activity currentActivity = AppActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity instanceof SplashActivity) {
            return;
        }
        if (currentActivity != null) {
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    // The dialog is built on the activity fetched again inside the UI runnable,
                    // which may differ from the one checked above.
                    loadingDialog = new ConfirmDialog(AppActivityTracker.getInstance().getCurrentActivity());
                    loadingDialog.setTitle(message);
                    loadingDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            LoadingDialog.getInstance(App.appContext).dismiss();
                            loadingDialog = null;
                        }
                    });
                    loadingDialog.show();
                }
            });
        }
    }

    private void showMessageDialog(final String message) {
        // Any active room is left first, even if the dialog is then skipped because the splash
        // activity is in front.
        if (LantaRenManager.getInstance().hasRoom()) {
            LantaRenManager.getInstance().leaveRoom();
        }

        Activity currentActivity = AppActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity instanceof SplashActivity) {
            return;
        }
        if (currentActivity != null) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            // The token is saved as empty as soon as the dialog is shown, before the user
            // confirms; signOut(true) runs only on confirm.
            UserSession.getInstance().saveToken("");
            loadingDialog = new ConfirmDialog(currentActivity);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setTitle(message);
            loadingDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    loadingDialog = null;
                    LoadingDialog.getInstance(App.appContext).dismiss();
                    UserSession.getInstance().signOut(true);
                }
            });
            loadingDialog.show();
        }
    }

    /**
     * 版本升级
     */
    private void showUpgrade(Object dataInfo) {
        Activity currentActivity = AppActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity==null){
            return;
        }
        if (currentActivity instanceof SplashActivity) {
            return;
        }
        // At most one upgrade dialog is ever created per interceptor, because this field is never
        // cleared; later code-600 responses show nothing.
        if (upgradeDialog!=null){
            return;
        }
           // A round trip through JSON maps whatever generic structure dataInfo holds into an
           // UpgradeInfoItem; a null result or an empty appUrl means no dialog is shown.
           String json=JsonUtils.toJson(dataInfo);
            UpgradeInfoItem upgradeInfoItem=JsonUtils.fromJson(json,UpgradeInfoItem.class);
        if (upgradeInfoItem==null||TextUtils.isEmpty(upgradeInfoItem.appUrl)){
            return;
        }
        upgradeDialog=new UpgradeDialog(currentActivity);
        upgradeDialog.showUpgradeInfo(upgradeInfoItem);
        upgradeDialog.show();

    }
}
