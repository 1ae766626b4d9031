/*
 * Shows a bottom-sliding action menu for one mic seat in a room and carries out the row the user
 * taps. Each MicInfoRef event stores the seat, sets which rows are visible and how two of them are
 * labelled (from the seat state and the user's room role), then opens the panel. Taps go to
 * accept, which navigates, opens a popup, posts an event or calls the presenter, then posts
 * CloseMicMenuEvent and dismisses. The presenter reports back through the AccuProfitView
 * callbacks, most of which are empty or show one generic error toast. Subscriptions, click wiring
 * and the presenter are all set up in onBackClicked.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.activity.RoomInviteMicActivity;
import com.telvavan.yindui.lantaren.bean.MicInfo;
import com.telvavan.yindui.lantaren.bean.resp.AccuProfitRespBean;

import app.contract2.AccuProfitContract;
import app.dialog4.MicNamePopup;
import app.dialog4.MicResetDialog;
import app.manager.RoomAdminManager;
import app.manager.LantaRenManager;
import app.model3.MicInfoEvent;
import app.model3.MicInfoRef;
import app.model3.CloseMicMenuEvent;
import app.model3.CloseMicMenuEvent;
import app.ui.base.BasePageFragment;
import app.ui.binding.RoomMicMenuBinding;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.lantaren.presenter.MicManagePresenter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MicMenuSlice extends BasePageFragment<RoomActivity, RoomMicMenuBinding> implements Consumer<View>, AccuProfitContract.AccuProfitView {
    /**
     * Replaced by every MicInfoRef event and read by every row handler in accept, so it always
     * refers to the seat the menu was last opened for.
     */
    public MicInfo micInfo;

    /**
     * Holds the MicManagePresenter created in onBackClicked; only confirmProfit, loadProfitDetail,
     * submitProfit and withdrawProfit are called on it, each with room id, room type and mic id.
     */
    public AccuProfitContract.AccuProfitPresenter micMenuActions;

    @Override
    public void hideProfitLoading() {

    }

    @Override
    public void showRewardCount(int profit) {

    }

    @Override
    public void showRank2(int rank) {

    }

    @Override
    public void showTotalProfit(int totalProfit) {

    }

    @Override
    public void showProfitSummary(AccuProfitRespBean profitRespBean) {

    }

    @Override
    public void showProfitCount(int profit) {
        // The int result goes straight to AppUtils.showRequestError instead of being displayed as
        // a count.
        AppUtils.showRequestError(profit);
    }

    @Override
    public void showTransferAmount(int transferAmount) {

    }

    @Override
    public void showWithdrawAmount(int withdrawAmount) {

    }

    @Override
    public void showProfitStatus(int status) {

    }

    @Override
    public void showProfitLoading() {
        // showProfitLoading, showEmptyProfit, showProfitError, showProfitSuccess and
        // showProfitRefresh all show this same room-operation error toast.
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void showEmptyProfit() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void showProfitError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void showProfitSuccess() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void showProfitRefresh() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public android.view.animation.Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public void onBackClicked() {
        // Event delivery starts here, and every row, including cancel, is routed to accept through
        // ClickUtils.
        registerEventBus();
        ClickUtils.clicks(viewHolder.item1, this);
        ClickUtils.clicks(viewHolder.item2, this);
        ClickUtils.clicks(viewHolder.item3, this);
        ClickUtils.clicks(viewHolder.item4, this);
        ClickUtils.clicks(viewHolder.itemCancel, this);
        ClickUtils.clicks(viewHolder.item5, this);
        ClickUtils.clicks(viewHolder.item6, this);
        ClickUtils.clicks(viewHolder.item7, this);
        // 初始化麦位控制类
        micMenuActions = new MicManagePresenter(this);
    }

    /**
     * micInfo is the seat from the latest MicInfoRef event. Whatever row is tapped, even an id
     * with no case, a CloseMicMenuEvent is posted and the menu closes.
     */
    @Override
    public void accept(View view) throws Exception {
        // The cancel row has no case, so it only reaches the shared close at the end.
        switch (view.getId()) {
            case R.id.id_rl_menu_item_1: // 邀请连麦
                Bundle bundle1 = new Bundle();
                bundle1.putInt("mic_id", micInfo.getMicId());
                getActivityHelper().navigateWithData(RoomInviteMicActivity.class, bundle1);
                break;
            case R.id.id_rl_menu_item_2:
                // Row 2 branches on the same state that sets its label in onEvent: state 1 shows
                // the open label and calls confirmProfit; any other state calls loadProfitDetail.
                if (micInfo.getMicState() == 1) {
                    micMenuActions.confirmProfit(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), micInfo.getMicId());
                } else {
                    micMenuActions.loadProfitDetail(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), micInfo.getMicId());
                }
                break;
            case R.id.id_rl_menu_item_3:
                // Rows 3 and 7 both post the seat through MicInfoEvent; onEvent shows at most one
                // of them, depending on role and whether the user is on a mic.
                MicInfoEvent.postMicInfo(micInfo);
                break;
            case R.id.id_rl_menu_item_4:
                // Row 4 is labelled "开麦" in onEvent when the state is 3, and that case calls
                // submitProfit; the "闭麦" label in every other state calls withdrawProfit.
                if (micInfo.getMicState() == 3) {
                    micMenuActions.submitProfit(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), micInfo.getMicId());
                } else {
                    micMenuActions.withdrawProfit(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), micInfo.getMicId());
                }
                // Row 4 dismisses here and again through the shared close after the switch.
                onDismiss();
                break;
            case R.id.id_rl_menu_item_5:
                MicNamePopup.showFor(getActivity(), micInfo);
                break;
            case R.id.id_rl_menu_item_6:
                MicResetDialog.showDialog(getActivity(), micInfo);
                break;
            case R.id.id_rl_menu_item_7:
                MicInfoEvent.postMicInfo(micInfo);
                break;
        }
        // Other subscribers are told to close their menus, and this fragment's own
        // CloseMicMenuEvent handler also receives it.
        EventBus.getDefault().post(new CloseMicMenuEvent());
        onDismiss();
    }

    @Override
    public RoomMicMenuBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomMicMenuBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicInfoRef micInfoRef) {
        // Visibility is decided in two passes, and the role pass can override the state pass.
        // Example: a manager who is on a mic opens a state-2 seat; the first pass shows rows 4, 3
        // and 1 and labels row 4 "闭麦"; the role pass hides row 7 and keeps row 3; the panel then
        // opens.
        micInfo = micInfoRef.mic;
        if (micInfo.getMicState() == 1) {
            viewHolder.item3.setVisibility(View.GONE);
            viewHolder.item7.setVisibility(View.GONE);
            viewHolder.item4.setVisibility(View.GONE);
            ((TextView) viewHolder.item2.getChildAt(0)).setText(R.string.text_mic_menu_item_2_open);
        } else {
            // Row 7 is not made visible here, so after a state-1 seat it stays hidden until the
            // role pass shows it.
            viewHolder.item4.setVisibility(View.VISIBLE);
            viewHolder.item3.setVisibility(View.VISIBLE);
            viewHolder.item1.setVisibility(View.VISIBLE);
            ((TextView) viewHolder.item2.getChildAt(0)).setText(R.string.text_mic_menu_item_2);
            if (micInfoRef.mic.getMicState() == 3) {
                ((TextView) viewHolder.item4.getChildAt(0)).setText("开麦");
            } else {
                ((TextView) viewHolder.item4.getChildAt(0)).setText("闭麦");
            }
        }
        // The owner always gets rows 5 and 6 and never rows 3 or 7, whatever the seat state.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            viewHolder.item5.setVisibility(View.VISIBLE);
            viewHolder.item6.setVisibility(View.VISIBLE);
            viewHolder.item3.setVisibility(View.GONE);
            viewHolder.item7.setVisibility(View.GONE);
        } else {
            // For anyone else who is neither a manager nor type-one user, rows 5, 6 and 7 keep
            // whatever visibility they already had.
            if (RoomAdminManager.getInstance().isSelfManager() || AppUtils.isUserTypeOne()) {
                if (LantaRenManager.getInstance().isOnMic()) {
                    viewHolder.item7.setVisibility(View.GONE);
                    viewHolder.item3.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.item7.setVisibility(View.VISIBLE);
                    viewHolder.item3.setVisibility(View.GONE);
                }
                // A state-1 seat hides both rows 3 and 7 even after the on-mic check above.
                if (micInfoRef.mic.getMicState() == 1) {
                    viewHolder.item7.setVisibility(View.GONE);
                    viewHolder.item3.setVisibility(View.GONE);
                }
            }
        }
        // The panel opens only after all rows are configured.
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseMicMenuEvent closeEvent) {
        onDismiss();
    }

}
