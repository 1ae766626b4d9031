/*
 * A tappable mask layer driven entirely by EventBus. Thirteen subscriber methods show it, each
 * when an event of one particular type is posted. The mask reads nothing from any event: the event
 * type alone triggers showPanel. The mask goes away in two ways. A HideMaskEvent dismisses it
 * quietly. A tap on its root view first posts MaskClickEvent and then dismisses it, so other
 * subscribers can react to the tap.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.lantaren.activity.RoomActivity;

import app.ui.base.BasePageFragment;

import app.ui.binding.MaskSliceBinding;

import app.model3.UserInfoHolder;
import app.model3.OpenRoomMusicEvent;
import app.model3.MaskClickEvent;
import app.model3.MenuOpenEvent;
import app.model3.MicInfoRef;
import app.model3.DialogOpenEvent;
import app.model3.HideMaskEvent;
import app.model3.PanelOpenEvent;
import app.model3.SheetOpenEvent;
import app.model3.UserInfoGetter;
import app.model3.ShowRoomRulesEvent;
import app.model3.OverlayOpenEvent;
import app.model3.OpenBgMusicEvent;
import app.model3.PopupOpenEvent;
import app.model3.ListOpenEvent;

import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomRefreshPanel extends BasePageFragment<RoomActivity, MaskSliceBinding>
        implements Consumer<View> {

    @Override
    public MaskSliceBinding createViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup viewGroup) {
        return MaskSliceBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onBackClicked() {
        // The subscription has to be in place for any of the open events below to show the mask,
        // and the mask's whole root view is the click target.
        registerEventBus();

        ClickUtils.clicks(viewHolder.getRoot(), this);
    }

    @Override
    public void accept(View view) throws Exception {
        // The post comes before the dismiss, so MaskClickEvent subscribers hear about the tap
        // while the mask is still up. Tapping anywhere on the mask has this same effect.
        EventBus.getDefault().post(new MaskClickEvent());
        onDismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PanelOpenEvent event) {
        // Each show handler ignores its argument. Posting another event while the mask is already
        // visible just calls showPanel again.
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SheetOpenEvent event) {
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuOpenEvent event) {
        showPanel();
    }

    /**
     * The parameter is named permission but has type UserInfoGetter, and only that type decides
     * when this handler runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoGetter permission) {
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DialogOpenEvent event) {
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicInfoRef bean) {
        // The MicInfoRef and UserInfoHolder handlers also ignore their payloads, even though those
        // payloads look like data objects rather than signals.
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideMaskEvent event) {
        // This is the only subscriber that hides the mask. Unlike a tap, it dismisses without
        // posting MaskClickEvent.
        onDismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OverlayOpenEvent event) {
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenBgMusicEvent event) {
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowRoomRulesEvent event) {
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenRoomMusicEvent event) {
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PopupOpenEvent event) {
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListOpenEvent event) {
        showPanel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoHolder user) {
        showPanel();
    }
}
