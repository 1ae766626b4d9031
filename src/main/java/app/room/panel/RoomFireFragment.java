/*
 * Drives a slide-up room panel whose buttons show either the open button or the clear and close
 * pair, depending on RoomInfo.isShowGift() from LantaRenManager. Open and confirmed close send a
 * one-key JSON setting through RoomSettingsPresenter, and confirmed clear goes through
 * RoomActionPresenter. Each request shows the shared LoadingDialog, and each result or error
 * callback below dismisses it. Successful results post IntHolderD, which this fragment also
 * subscribes to at low priority so that it redraws the buttons.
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

import org.json.JSONException;
import org.json.JSONObject;

import app.contract2.IntOpContract;
import app.contract2.JsonRequestContract;
import app.manager.LantaRenManager;
import app.model3.IntHolderD;
import app.model3.CloseMaskLayersEvent;
import app.model3.ShowGifSettingEvent;
import app.model3.OverlayClosedEvent;
import app.ui.base.BasePageFragment;
import app.ui.binding.RoomGifSettingBinding;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.LoadingDialog;
import app.util3.AppUtils;
import app.util3.ScreenUtils;
import app.lantaren.presenter.RoomActionPresenter;
import app.lantaren.presenter.RoomSettingsPresenter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.util3.ClickUtils;

public class RoomFireFragment extends BasePageFragment<RoomActivity, RoomGifSettingBinding> implements Consumer<View>, JsonRequestContract.View2, IntOpContract.View2 {

    /**
     * Built with this fragment as its view, so the IntOpContract callbacks below (showIntResult,
     * showIntError) belong to the clear request.
     */
    private IntOpContract.Listener roomPresenter;
    /**
     * Built with this fragment as its view for the setting request from sendFireSetting, which the
     * JsonRequestContract callbacks below answer.
     */
    private JsonRequestContract.Listener roomSettingPresenter;

    /**
     * Registers for the events below, builds both presenters and routes clicks on the frame, the
     * container and the three buttons to accept(). The presenters must exist before any click
     * arrives, since accept() and sendFireSetting call them.
     */
    @Override
    public void onBackClicked() {
        registerEventBus();
        roomSettingPresenter = new RoomSettingsPresenter(this);
        roomPresenter = new RoomActionPresenter(this);
        ClickUtils.clicks(viewHolder.frameLayout, this);
        ClickUtils.clicks(viewHolder.containerLayout, this);
        ClickUtils.clicks(viewHolder.openFireText, this);
        ClickUtils.clicks(viewHolder.clearFireText, this);
        ClickUtils.clicks(viewHolder.closeFireText, this);
    }

    /**
     * Runs on the main thread because showPanel changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowGifSettingEvent event) {
        showPanel();
    }

    /**
     * Hides the panel without posting OverlayClosedEvent, unlike the root-click path in accept().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseMaskLayersEvent event) {
        onDismiss();
    }

    /**
     * Slides the panel down by 257dp (converted to pixels) over 200 ms. ABSOLUTE makes the deltas
     * pixel values rather than fractions of the view size.
     */
    @Override
    public Animation getHideAnimation() {
        int height = ScreenUtils.dp2px(257);
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, height);
        animation.setDuration(200);
        return animation;
    }

    /**
     * Mirror of the hide animation: it starts 257dp below the resting position and moves up to 0
     * in 200 ms.
     */
    @Override
    public Animation getShowAnimation() {
        int height = ScreenUtils.dp2px(257);
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, height, Animation.ABSOLUTE, 0);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public void showPanel() {
        // The buttons are refreshed before super.showPanel() so the panel appears with the current
        // state.
        refreshGiftVisibility();
        super.showPanel();
    }

    /**
     * Error callback of the clear request: the code goes to AppUtils.showRequestError, and the
     * button state is left as it was.
     */
    @Override
    public void showIntError(int msg) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(msg);
    }

    /**
     * Success callback of the clear request: it resets the profits held by LantaRenManager and
     * posts IntHolderD(3), which also reaches onEvent(IntHolderD) here and redraws the buttons.
     */
    @Override
    public void showIntResult(int result) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        LantaRenManager.getInstance().clearProfits();
        EventBus.getDefault().post(new IntHolderD(3));
    }

    @Override
    public void showJsonCode(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);
    }

    /**
     * Success callback of the setting request: the buttons follow RoomInfo.isShowGift(), and
     * IntHolderD carries 1 when that is true and 2 when it is false. Without RoomInfo nothing is
     * redrawn or posted.
     */
    @Override
    public void showJsonEmpty() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) return;
        setGiftViewsVisible(roomInfo.isShowGift());
        EventBus.getDefault().post(new IntHolderD(roomInfo.isShowGift() ? 1 : 2));
    }


    /**
     * Dispatches by view id. Ids that have no case fall through and are ignored.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // Posts OverlayClosedEvent first, then hides the panel.
            case R.id.slice_room_fire_setting:
                EventBus.getDefault().post(new OverlayClosedEvent());
                onDismiss();
                break;
            // Open needs no confirmation and is sent at once with true.
            case R.id.tv_open_fire:
                sendFireSetting(true);
                break;
            // Only onConfirm shows the loading dialog and sends the room id, the room type and 0
            // through roomPresenter, so cancelling the dialog sends nothing.
            case R.id.tv_clear_fire:
                ConfirmDialog2 confirmDialog = new ConfirmDialog2(getActivity());
                confirmDialog.setHint(AppUtils.getStringById(R.string.clear_gif_confirm));
                confirmDialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog2 dialog) {
                        final LoadingDialog loading = LoadingDialog.getInstance(getActivity());
                        loading.show();
                        roomPresenter.onIntOpFailed(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), 0);
                    }
                });
                confirmDialog.show();
                break;
            // Confirmed counterpart of open: it sends false through the same sendFireSetting path.
            case R.id.tv_close_fire:
                ConfirmDialog2 closeDialog = new ConfirmDialog2(getActivity());
                closeDialog.setHint(AppUtils.getStringById(R.string.close_gif_confirm));
                closeDialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog2 dialog) {
                        sendFireSetting(false);
                    }

                });
                closeDialog.show();
                break;
        }
    }

    @Override
    public RoomGifSettingBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomGifSettingBinding.inflate(inflater, parent, false);
    }


    /**
     * Priority -100 makes EventBus deliver each IntHolderD here after subscribers at the default
     * priority 0. The redraw therefore runs last and covers posts from any source, including this
     * class.
     */
    @Subscribe(priority = -100, threadMode = ThreadMode.MAIN)
    public void onEvent(IntHolderD event) {
        refreshGiftVisibility();
    }

    /**
     * Builds a one-entry JSON object whose key "71" holds the string "true" or "false" rather than
     * a boolean. It shows the loading dialog and passes the object with a null first argument. If
     * put throws, the dialog is dismissed and the exception text is toasted.
     */
    private void sendFireSetting(boolean enable) {
        try {
            JSONObject params = new JSONObject();
            params.put("71", enable ? "true" : "false");
            LoadingDialog.getInstance(getActivity()).show();
            roomSettingPresenter.onJsonResult(null, params);
        } catch (JSONException e) {
            LoadingDialog.getInstance(getActivity()).dismiss();
            ToastUtils.show(e.getLocalizedMessage());
        }
    }

    /**
     * Without RoomInfo the panel falls back to the off state: open is shown, clear and close are
     * hidden.
     */
    private void refreshGiftVisibility() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            setGiftViewsVisible(false);
            return;
        }
        setGiftViewsVisible(roomInfo.isShowGift());
    }

    /**
     * The two states exclude each other: true shows clear and close and hides open, and false
     * shows only open. GONE also frees the hidden buttons' layout space.
     */
    private void setGiftViewsVisible(boolean isShowGift) {
        if (isShowGift) {
            viewHolder.openFireText.setVisibility(View.GONE);
            viewHolder.clearFireText.setVisibility(View.VISIBLE);
            viewHolder.closeFireText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.openFireText.setVisibility(View.VISIBLE);
            viewHolder.clearFireText.setVisibility(View.GONE);
            viewHolder.closeFireText.setVisibility(View.GONE);
        }
    }


}
