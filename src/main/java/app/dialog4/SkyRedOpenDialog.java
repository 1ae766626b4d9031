/*
 * Shows a single room red packet and drives it through its states: countdown, openable, all taken
 * and received. The constructor subscribes the dialog to the shared RedPacketItem, so countdown
 * ticks update the timer and countdown end switches to the openable state. Clicks come in through
 * accept. Tapping open asks the presenter, which answers through showNameTag with an error code or
 * showNameState with a gold count. Each answer writes the new state into the item before calling
 * refreshView, so the list and this dialog show the same state. dismiss stops the pulse and drops
 * the callback.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.telvavan.yindui.lantaren.bean.AtUser;
import com.telvavan.yindui.lantaren.slice.RoomSkyRedListSlice.RedPacketItem;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.BaseDialog;

import app.ui.binding.RoomSkyDetailBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.ScreenUtils;
import app.util3.TimeUtils;

import app.contract2.NameQueryContract;

import app.model3.AtUserList;

import app.lantaren.presenter.RoomPasswordPresenter;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

import org.greenrobot.eventbus.EventBus;

public class SkyRedOpenDialog extends BaseDialog<RoomSkyDetailBinding> implements RedPacketItem.RedPacketCallback, Consumer<View>, NameQueryContract.View2 {

    /**
     * Duration in milliseconds shared by the avatar and name slide, the result text fades and the
     * thanks fade.
     */
    private static final int ANIMATION_DURATION = 300;

    /**
     * Shared with the list, which reads its state, hintText and countdown; this dialog writes
     * state and hintText back into it.
     */
    private RedPacketItem redListSlice;
    private NameQueryContract.Listener  presenter;
    /**
     * Holds the running pulse so a new pulse or dismiss can cancel it; without this the infinite
     * animators would keep running.
     */
    private AnimatorSet pulseAnimator;

    @Override
    public void onCountdownFinish() {
        // Any Throwable from redrawing is swallowed so the item's countdown caller never sees it.
        try {
            updateState(2, true);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onCountdownTick(long restTime) {
        updateCountdown(restTime);
    }

    public SkyRedOpenDialog(@NonNull Context context, final RedPacketItem redListSlice) {
        super(context);
        this.redListSlice = redListSlice;
        // Created before initView so it exists before the open button can be clicked.
        this.presenter = new RoomPasswordPresenter(this);
        initView();
    }

    /**
     * Slides the avatar and name up by 26 dp while both result texts fade from 0 to 1, all over
     * 300 ms; the same offset is set instantly when no animation is wanted.
     */
    private void playEntranceAnimation() {
        binding.ivUserPic.animate().translationY(-ScreenUtils.dp2px(26f)).setDuration(ANIMATION_DURATION).start();
        binding.tvUserName.animate().translationY(-ScreenUtils.dp2px(26f)).setDuration(ANIMATION_DURATION).start();
        binding.tvResultTitle.setAlpha(0f);
        binding.tvResultDesc.setAlpha(0f);
        binding.tvResultTitle.animate().alphaBy(0f).alpha(1f).setDuration(ANIMATION_DURATION).start();
        binding.tvResultDesc.animate().alphaBy(0f).alpha(1f).setDuration(ANIMATION_DURATION).start();
    }

    private void initView() {
        // Registers first, then draws the current countdown and state without animation, so the
        // dialog can open in any state the item has already reached.
        redListSlice.setCallback(this);
        updateCountdown(redListSlice.countdownMillis);
        updateState(redListSlice.state, false);
    }

    /**
     * Scales the view on both axes from min to max and back to min in a 2000 ms cycle that repeats
     * forever. With (1, 1.2) the button grows 20% and returns. Any earlier pulse is cancelled
     * first so animators don't stack.
     */
    private void startPulseAnimation(View view, float min, float max) {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        List<Animator> animations = new ArrayList<>();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", min, max, min);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        animations.add(scaleY);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", min, max, min);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        animations.add(scaleX);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animations);
        set.setDuration(2000);
        pulseAnimator = set;
        set.start();
    }

    /**
     * Draws one countdown value: the bar gets whole seconds and the label gets the formatted time.
     * For example, 45,500 ms gives progress 45. Errors are swallowed.
     */
    private void updateCountdown(long restTime) {
        try {
            String label = TimeUtils.formatMillis(restTime, TimeUtils.getTimePattern());
            binding.pbTimer.setProgress((int) (restTime / 1000));
            binding.tvTimerTime.setText(label);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void dismiss() {
        // The callback is cleared only while it is still this dialog, so a callback registered on
        // the same item afterwards stays in place.
        super.dismiss();
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        if (redListSlice.getCallback() == this) {
            redListSlice.setCallback(null);
        }
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_open:
                // Stays disabled until the presenter answers; both showNameTag and showNameState
                // enable it again.
                binding.ivOpen.setEnabled(false);
                presenter.onNameFound(redListSlice.redInfo.redId);
                break;
            case R.id.iv_thanks_2:
            case R.id.tv_thanks:
                // Builds a thank-you chat line that mentions the sender and posts it on the
                // EventBus together with the mention range.
                String content = "感谢 @" + redListSlice.redInfo.user.getNickName() + " 的红包，谢谢老板❤️";

                AtUser atUser = new AtUser();
                // Position 3 is the index of '@' after the two leading characters and a space. The
                // length covers '@', the nickname and the space after it: a nickname "Tom" gives
                // length 5 over "@Tom ".
                atUser.position = 3;
                atUser.length = redListSlice.redInfo.user.getNickName().length() + 2;
                atUser.userId = redListSlice.redInfo.user.getUserId();
                List<AtUser> temp = new ArrayList<>();
                temp.add(atUser);
                EventBus.getDefault().post(new AtUserList(content, temp));
                dismiss();
                break;
            case R.id.tv_see_other_luck:
                // Opens the list of other recipients for this packet id, passes the packet type
                // for its text, then closes this dialog.
                RoomLuckListDialog roomLuckListDialog = new RoomLuckListDialog(getContext(), redListSlice.redInfo.redId);
                roomLuckListDialog.updateDescription(redListSlice.type);
                roomLuckListDialog.show();
                dismiss();
                break;
        }
    }

    @Override
    public RoomSkyDetailBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return RoomSkyDetailBinding.inflate(inflater, viewGroup, false);
    }

    // state: 1 waiting for the countdown, 2 openable, 3 all taken, 4 received
    public void updateState(int state, boolean showAnimator) {
        // Every call first applies the type-dependent header: type 2 and 3 show the timer
        // container, and any other type hides it. Then it loads the avatar, and then applies the
        // state. A state outside 1–4 changes only the header and avatar.
        CacheUserSimpleInfo user = redListSlice.redInfo.user;


        if (redListSlice.type == 3) {
            binding.flTimerContainer.setVisibility(View.VISIBLE);
            binding.tvUserName.setText(String.format("%s的黄金巨龙", user.getNickName()));
            binding.ivBgResult.setImageResource(R.mipmap.bg_sky_red_detail_dragon_open);
            binding.ivBgReady.setImageResource(R.mipmap.bg_sky_red_detail_dragon_ready);
        } else if (redListSlice.type == 2) {
            binding.flTimerContainer.setVisibility(View.VISIBLE);
            binding.tvUserName.setText(String.format("%s的穿云箭·尊", user.getNickName()));
            binding.ivBgResult.setImageResource(R.mipmap.bg_sky_red_detail_super_open);
            binding.ivBgReady.setImageResource(R.mipmap.bg_sky_red_detail_super_ready);
        } else {
            binding.flTimerContainer.setVisibility(View.GONE);
            binding.tvUserName.setText(String.format("%s的穿云箭", user.getNickName()));
            binding.ivBgResult.setImageResource(R.mipmap.bg_sky_red_detail_default_open);
            binding.ivBgReady.setImageResource(R.mipmap.bg_sky_red_detail_default_ready);
        }
        ImageUtils.loadUrlWith(binding.ivUserPic, ConfigCache.resolveImageUrl(user.getHeadPic(), 200), R.mipmap.ic_pic_default_oval);
        switch (state) {
            case 1:
                binding.ivBgResult.setVisibility(View.INVISIBLE);
                binding.ivBgReady.setVisibility(View.VISIBLE);
                binding.tvTimerTitle.setVisibility(View.VISIBLE);
                binding.pbTimer.setVisibility(View.VISIBLE);
                binding.ivOpen.setVisibility(View.VISIBLE);
                binding.ivOpen.setEnabled(false);
                binding.tvResultTitle.setVisibility(View.INVISIBLE);
                binding.tvResultDesc.setVisibility(View.INVISIBLE);
                // Types 2 and 3 use ivThanks2 and others use tvThanks. Only the view of the
                // current type is hidden; the other one keeps its visibility. The same split
                // recurs in every state.
                if (redListSlice.type == 2 || redListSlice.type == 3) {
                    binding.ivThanks2.setVisibility(View.GONE);
                } else {
                    binding.tvThanks.setVisibility(View.GONE);
                }

                binding.tvSeeOtherLuck.setVisibility(View.GONE);
                break;
            case 2:
                binding.ivBgResult.setVisibility(View.INVISIBLE);
                binding.ivBgReady.setVisibility(View.VISIBLE);
                binding.tvTimerTitle.setVisibility(View.INVISIBLE);
                binding.pbTimer.setVisibility(View.INVISIBLE);
                binding.ivOpen.setVisibility(View.VISIBLE);
                binding.ivOpen.setEnabled(true);
                binding.tvResultTitle.setVisibility(View.INVISIBLE);
                binding.tvResultDesc.setVisibility(View.INVISIBLE);
                if (redListSlice.type == 2 || redListSlice.type == 3) {
                    binding.ivThanks2.setVisibility(View.GONE);
                } else {
                    binding.tvThanks.setVisibility(View.GONE);
                }
                binding.tvSeeOtherLuck.setVisibility(View.GONE);
                // Only the openable state pulses the open button; no other state in this method
                // stops it, and only a new pulse or dismiss cancels it.
                startPulseAnimation(binding.ivOpen, 1, 1.2f);
                break;
            case 3:
                binding.ivBgResult.setVisibility(View.VISIBLE);
                binding.ivBgReady.setVisibility(View.INVISIBLE);
                binding.tvTimerTitle.setVisibility(View.INVISIBLE);
                binding.pbTimer.setVisibility(View.INVISIBLE);
                binding.ivOpen.setVisibility(View.GONE);
                binding.tvResultTitle.setVisibility(View.VISIBLE);
                binding.tvResultTitle.setText("来晚啦");
                binding.tvResultDesc.setVisibility(View.VISIBLE);
                binding.tvResultDesc.setText("红包已经被抢光了");

                if (redListSlice.type == 2 || redListSlice.type == 3) {
                    binding.ivThanks2.setVisibility(View.GONE);
                } else {
                    binding.tvThanks.setVisibility(View.GONE);
                }
                binding.tvSeeOtherLuck.setVisibility(View.VISIBLE);

                // With animation the header slides and the texts fade in. Without it, for example
                // when the dialog first opens in this state, the header is moved to its final
                // offset at once.
                if (showAnimator) {
                    playEntranceAnimation();
                } else {
                    binding.ivUserPic.setTranslationY(-ScreenUtils.dp2px(26f));
                    binding.tvUserName.setTranslationY(-ScreenUtils.dp2px(26f));
                }
                break;
            case 4:
                binding.ivBgResult.setVisibility(View.VISIBLE);
                binding.ivBgReady.setVisibility(View.INVISIBLE);
                binding.tvTimerTitle.setVisibility(View.INVISIBLE);
                binding.pbTimer.setVisibility(View.INVISIBLE);
                binding.ivOpen.setVisibility(View.GONE);
                binding.tvResultTitle.setVisibility(View.VISIBLE);
                // Reads hintText, so callers must set it before requesting state 4, as
                // showNameState does.
                binding.tvResultTitle.setText(redListSlice.hintText);
                binding.tvResultDesc.setVisibility(View.VISIBLE);
                binding.tvResultDesc.setText("已经加入到账户中");
                binding.tvSeeOtherLuck.setVisibility(View.VISIBLE);
                // The thanks button appears with a fade only on an animated switch to state 4.
                // When the dialog opens already in state 4 it stays hidden.
                if (showAnimator) {
                    playEntranceAnimation();
                    if (redListSlice.type == 2 || redListSlice.type == 3) {
                        binding.ivThanks2.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvThanks.setVisibility(View.VISIBLE);
                    }
                    View thanks = (redListSlice.type == 2 || redListSlice.type == 3) ? binding.ivThanks2 : binding.tvThanks;
                    thanks.setAlpha(0f);
                    thanks.animate().alphaBy(0f).alpha(1f).setDuration(ANIMATION_DURATION).start();
                } else {
                    if (redListSlice.type == 2 || redListSlice.type == 3) {
                        binding.ivThanks2.setVisibility(View.GONE);
                    } else {
                        binding.tvThanks.setVisibility(View.GONE);
                    }
                    binding.ivUserPic.setTranslationY(-ScreenUtils.dp2px(26f));
                    binding.tvUserName.setTranslationY(-ScreenUtils.dp2px(26f));
                }
                break;
        }
    }

    @Override
    public void initViews() {
        ClickUtils.clicks(binding.ivBg, this);
        // The open button is throttled to 100 ms, and the click also disables it until the
        // presenter answers, which blocks repeated requests.
        ClickUtils.throttleClicks(binding.ivOpen, this, 100);
        ClickUtils.clicks(binding.tvThanks, this);
        ClickUtils.clicks(binding.ivThanks2, this);
        ClickUtils.clicks(binding.tvSeeOtherLuck, this);
    }

    @Override
    public void showNameTag(int errCode) {
        // Handles the presenter's error codes. Some codes only show a toast. Three codes remove
        // the item from the list and close the dialog. 170007 stores state 3 in the item, animates
        // to it here and refreshes the list. Any other code does nothing beyond the final
        // re-enable.
        switch (errCode) {
            case 170001:
            case 170010:
                ToastUtils.show("红包开启失败，请重试");
                break;
            case 170002:
                ToastUtils.show(AppUtils.getStringById(R.string.red_package_no_existence));
                redListSlice.removeFromList();
                dismiss();
                break;
            case 170005:
                ToastUtils.show(AppUtils.getStringById(R.string.red_package_overdue));
                redListSlice.removeFromList();
                dismiss();
                break;
            case 170006:
                ToastUtils.show(AppUtils.getStringById(R.string.red_package_already_get_desc));
                redListSlice.removeFromList();
                dismiss();
                break;
            case 170007:
                redListSlice.state = 3;
                updateState(3, true);
                redListSlice.refreshView();
                break;
            case 170008:
                ToastUtils.show("每天最多可以抢6个红包，明天再来～");
                break;
            case 170009:
                ToastUtils.show("同一设备每天最多可以抢6个红包，明天再来～");
                break;
        }
        // Runs for every code, including after dismiss. In state 3 the button is already GONE, so
        // enabling it has no visible effect.
        binding.ivOpen.setEnabled(true);
    }

    @Override
    public void showNameState(int goldCount) {
        // Formats the gold count into hintText first, because updateState(4) reads it for the
        // result title and refreshView shows the item's data in the list.
        redListSlice.hintText = String.format(AppUtils.getStringById(R.string.gold_d), goldCount);
        redListSlice.state = 4;
        updateState(4, true);
        redListSlice.refreshView();
        binding.ivOpen.setEnabled(true);
    }
}
