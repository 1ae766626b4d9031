/*
 * Lets the room owner turn the room's fire display on or off, or clear it, from a slide-up panel.
 * Taps reach accept, which either sends the on/off flag through firePresenter or, after a
 * confirmation dialog, asks fireSwitchPresenter to clear. The presenters answer through the
 * JsonRequestContract and IntOpContract callbacks. Those callbacks dismiss the shared loading
 * dialog and post FireStateEvent on EventBus. The panel itself subscribes to that event and
 * redraws its buttons from the room info cached in LantaRenManager.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import app.ui.base.BasePageFragment;

import app.manager.LantaRenManager;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ConfirmDialog2;

import app.ui.binding.RoomFireSettingBinding;

import app.util3.AppUtils;
import app.util3.ScreenUtils;
import app.util3.ClickUtils;

import app.contract2.IntOpContract;
import app.contract2.JsonRequestContract;

import app.lantaren.presenter.RoomSettingsPresenter;
import app.lantaren.presenter.RoomActionPresenter;

import app.model3.FireSettingClickEvent;
import app.model3.ShowFireSettingEvent;
import app.model3.DismissSliceEvent;
import app.model3.FireStateEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomFirePanel extends BasePageFragment<RoomActivity, RoomFireSettingBinding>
        implements Consumer<View>, JsonRequestContract.View2, IntOpContract.View2 {

    /**
     * Sends the on/off request and answers through showJsonEmpty or showJsonCode; it stays null
     * until onBackClicked creates it.
     */
    private JsonRequestContract.Listener firePresenter;
    /**
     * Performs the clear operation and answers through showIntResult or showIntError; it is also
     * created in onBackClicked.
     */
    private IntOpContract.Listener fireSwitchPresenter;

    /**
     * A missing room info is drawn the same as fire switched off.
     */
    private void refreshFireState() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            showFireState(false);
        } else {
            showFireState(roomInfo.isShowFire());
        }
    }

    /**
     * The two states are exclusive: off shows only the open button, and on hides it and shows the
     * clear and close buttons together.
     */
    private void showFireState(boolean isShowFire) {
        if (isShowFire) {
            viewHolder.openFireView.setVisibility(View.GONE);
            viewHolder.clearFireView.setVisibility(View.VISIBLE);
            viewHolder.closeFireView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.openFireView.setVisibility(View.VISIBLE);
            viewHolder.clearFireView.setVisibility(View.GONE);
            viewHolder.closeFireView.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is sent as the string "true" or "false", not a JSON boolean. The loading dialog is
     * shown before the call because every result callback dismisses it. If building the JSON
     * fails, the dialog is dismissed at once and the exception message is toasted.
     */
    private void requestFireSwitch(boolean isShowFire) {
        try {
            JSONObject params = new JSONObject();
            params.put("56", isShowFire ? "true" : "false");
            LoadingDialog.getInstance(getActivity()).show();
            firePresenter.onJsonResult(null, params);
        } catch (JSONException e) {
            LoadingDialog.getInstance(getActivity()).dismiss();
            ToastUtils.show(e.getLocalizedMessage());
        }
    }

    @Override
    public void showIntError(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);
    }

    /**
     * A successful clear also resets the profits held by LantaRenManager, then posts
     * FireStateEvent(3). This panel's own subscriber receives it too and redraws from room info.
     */
    @Override
    public void showIntResult(int status) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        LantaRenManager.getInstance().clearProfits();
        EventBus.getDefault().post(new FireStateEvent(3));
    }

    @Override
    public void showJsonCode(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);

    }

    /**
     * The buttons are redrawn from the cached room info rather than from the value just requested.
     * The event posted is 1 when fire is on and 2 when off. With no room info, only the dialog is
     * dismissed and no event is posted.
     */
    @Override
    public void showJsonEmpty() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        showFireState(roomInfo.isShowFire());
        EventBus.getDefault().post(new FireStateEvent(roomInfo.isShowFire() ? 1 : 2));
    }

    @Override
    public Animation getHideAnimation() {
        // Slides the panel down by 257 dp over 200 ms. getShowAnimation starts from the same
        // offset, so the two values must change together.
        int offset = ScreenUtils.dp2px(257);
        TranslateAnimation hideAnim = new TranslateAnimation(0, 0, 0, offset);
        hideAnim.setDuration(200);

        return hideAnim;
    }

    @Override
    public Animation getShowAnimation() {
        int offset = ScreenUtils.dp2px(257);
        TranslateAnimation hideAnim = new TranslateAnimation(0, 0, offset, 0);
        hideAnim.setDuration(200);

        return hideAnim;
    }

    /**
     * Registers this panel on EventBus, creates both presenters and routes every clickable view to
     * accept. This has to run before any tap or event, since both depend on the presenters
     * existing.
     */
    @Override
    public void onBackClicked() {
        registerEventBus();
        firePresenter = new RoomSettingsPresenter(this);
        fireSwitchPresenter = new RoomActionPresenter(this);
        ClickUtils.clicks(viewHolder.fireFrame, this);
        ClickUtils.clicks(viewHolder.containerView, this);
        ClickUtils.clicks(viewHolder.openFireView, this);
        ClickUtils.clicks(viewHolder.clearFireView, this);
        ClickUtils.clicks(viewHolder.closeFireView, this);
    }

    @Override
    public void showPanel() {
        // State is refreshed before the base class shows the panel, so it never appears with stale
        // buttons.
        refreshFireState();
        super.showPanel();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_open_fire:
                requestFireSwitch(true);
                break;
            // Clearing needs confirmation; on confirm the room id, room type and 0 go to the clear
            // operation, and the outcome arrives in showIntResult.
            case R.id.tv_clear_fire:
                ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(getActivity());
                confirmDialog2.setHint(AppUtils.getStringById(R.string.clear_fire_confirm));
                confirmDialog2.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog2 dialog) {
                        LoadingDialog.getInstance(getActivity()).show();
                        fireSwitchPresenter.onIntOpDone(
                                LantaRenManager.getInstance().getRoomId(),
                                LantaRenManager.getInstance().getRoomType(), 0);
                    }
                });
                confirmDialog2.show();
                break;
            // Closing is confirmed first and then uses the same switch request as opening, with
            // false. Opening has no confirmation.
            case R.id.tv_close_fire:
                ConfirmDialog2 closeConfirmDialog2 = new ConfirmDialog2(getActivity());
                closeConfirmDialog2.setHint(AppUtils.getStringById(R.string.close_fire_confirm));
                closeConfirmDialog2.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog2 dialog) {
                        requestFireSwitch(false);
                    }
                });
                closeConfirmDialog2.show();
                break;
            // Posts FireSettingClickEvent for other subscribers and then dismisses this panel.
            case R.id.slice_room_fire_setting:
                EventBus.getDefault().post(new FireSettingClickEvent());
                onDismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public RoomFireSettingBinding createViewHolder(@NonNull LayoutInflater v, @NonNull ViewGroup vg) {
        return RoomFireSettingBinding.inflate(v, vg, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowFireSettingEvent messageEvent) {
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DismissSliceEvent event) {
        onDismiss();
    }

    /**
     * With priority -100, this runs after main-thread subscribers of default priority 0 that
     * receive the same FireStateEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -100)
    public void onEvent(FireStateEvent event) {
        refreshFireState();

    }
}
