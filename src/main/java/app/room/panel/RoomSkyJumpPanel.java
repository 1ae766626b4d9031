/*
 * Shows a red-envelope banner in the room. The static show method posts a UserEvent, and the
 * subscriber stores the message and fills in the avatar, the nickname and a background picked by
 * redGoodsLevel. It then calls showPanel, which slides the banner in from the left over 500 ms and
 * starts a 6000 ms auto-hide timer. A tap dismisses the banner and joins the room whose id the
 * stored message carries. Unregistering from the bus also cancels any pending auto-hide.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.animation.ObjectAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.activity.RoomActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BasePageFragment;

import app.im.message.RedEnvelopeMessage;

import app.ui.binding.RoomSkyJumpShowBinding;

import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.ShapeBuilder;
import app.util3.RoomJoinHelper;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示飞屏
 */

public class RoomSkyJumpPanel extends BasePageFragment<RoomActivity, RoomSkyJumpShowBinding> implements Consumer<View> {

    /**
     * Holds the most recently shown message, written by onEvent and read by accept. It stays null
     * until the first UserEvent arrives.
     */
    private RedEnvelopeMessage currentUser;

    // 限制：显示持续时间
    private static final int HIDE_DELAY_MS = 6000;
    /**
     * Any message reaching this handler dismisses the panel, whatever its what value. Because no
     * Looper is passed in, the handler is bound to the looper of the thread that constructs the
     * fragment.
     */
    private Handler hideHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            onDismiss();
            return false;
        }
    });

    private void resetHideTimer() {
        // Pending hides are cleared first so each new banner gets the full delay. For example, a
        // banner at t=0 and another at t=4 s hide at t=10 s, not at t=6 s.
        hideHandler.removeCallbacksAndMessages(null);
        hideHandler.sendEmptyMessageDelayed(0, HIDE_DELAY_MS);
    }

    private void slideInAnimation() {
        // The slide starts one full root width to the left of the resting position. If the view
        // has not been laid out yet, its width is 0 and no movement is visible.
        int width = viewHolder.getRoot().getWidth();
        ObjectAnimator shoppingTranslate = ObjectAnimator.ofFloat(viewHolder.getRoot(), "translationX", -width, 0);
        shoppingTranslate.setDuration(500L);
        shoppingTranslate.start();
    }

    @Override
    public RoomSkyJumpShowBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return RoomSkyJumpShowBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onBackClicked() {
        registerEventBus();
        ClickUtils.clicks(viewHolder.getRoot(), this);
        // Builds the mask background as a gradient running from c_80000000 at the bottom to
        // c_transparent at the top, with the two top corners rounded by 8.
        ShapeBuilder shapeBuilder = ShapeBuilder.create();
        List<Integer> ds = new ArrayList<>();
        ds.add(R.color.c_80000000);
        ds.add(R.color.c_transparent);

        shapeBuilder.setColors(GradientDrawable.Orientation.BOTTOM_TOP, ds);
        shapeBuilder.setTopLeftRadius(8).setTopRightRadius(8);
        shapeBuilder.buildDrawable(viewHolder.maskView);
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // Removing queued messages here stops a late auto-hide from calling onDismiss after the
        // panel has left the bus.
        if (hideHandler != null) hideHandler.removeCallbacksAndMessages(null);
    }

    public static void show(RedEnvelopeMessage userInfo) {
        // The event is not sticky, so it is only handled if a RoomSkyJumpPanel is registered on
        // the bus at the moment of posting.
        EventBus.getDefault().post(new UserEvent(userInfo));
    }

    @Override
    public void showPanel() {
        // The base class shows the panel before the slide and the timer start, and the timer is
        // reset on every call, not only the first.
        super.showPanel();
        slideInAnimation();

        resetHideTimer();
    }

    @Override
    public void accept(View view) throws Exception {
        // The panel is dismissed before the room join starts. The numeric roomId becomes text by
        // concatenating it with an empty string.
        onDismiss();
        RoomJoinHelper.joinRoomByText(getActivity(), currentUser.roomId + "", 0, "", "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        currentUser = event.user;
        ImageUtils.loadUrlWith(viewHolder.picView, ConfigCache.resolveImageUrl(currentUser.userInfo.getHeadPic(), 200), R.mipmap.ic_default_main);
        viewHolder.nameView.setText(currentUser.userInfo.getNickName());

        // Level 3 selects the dragon background and level 2 the super background. Every other
        // value, such as 0 or 1, falls through to the default background.
        if (currentUser.redGoodsLevel == 3) {
            viewHolder.backgroundView.setImageResource(R.mipmap.bg_sky_red_jump_dragon);
        } else if (currentUser.redGoodsLevel == 2) {
            viewHolder.backgroundView.setImageResource(R.mipmap.bg_sky_red_jump_super);
        } else {
            viewHolder.backgroundView.setImageResource(R.mipmap.bg_sky_red_jump_default);
        }
        // showPanel also slides the banner in and restarts the hide timer.
        showPanel();
    }

    /**
     * This bus event carries the red-envelope message from the static show method to onEvent.
     * Being its own nested type keeps other subscribers from catching it by accident.
     */
    public static class UserEvent {
        public RedEnvelopeMessage user;

        public UserEvent(RedEnvelopeMessage user) {
            this.user = user;
        }
    }
}
