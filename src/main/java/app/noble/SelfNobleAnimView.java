/*
 * Full-screen overlay that draws one level-up notice and then tells the manager it is finished.
 * show picks a path by levelType: wealth (1) and charm (2) get a fading banner with a coloured
 * hint and an icon, and noble (3) plays an animation file, then reveals text with see and confirm
 * buttons. When a level resource is missing, the view removes itself from the window manager and
 * posts DismissEvent. When the banner fades out or confirm is tapped, it removes itself and runs
 * onConfirm. Clicks reach accept, which the view implements as an RxJava Consumer.
 */
package app.noble;

import androidx.annotation.NonNull;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.brarito.echat.R;

import java.io.File;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import app.chat.payload.RenveVoPayload;

import app.http.ConfigCache;

import app.level.LevelManager;

import app.level2.LevelResourceInfo;

import app.renvevo.RenveVoDialog;

import app.renvevo.event.DismissEvent;

import app.ui.binding.SelfLevelAnimBinding;

import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.PagPlayer;
import app.util3.Logger;
import app.util3.AppUtils;
import app.util3.RoomJoinHelper;
import app.util3.StoragePaths;

import ralmelia.CharmGradeInfo;

import app.wealth.grade.WealthGradeInfo;

public class SelfNobleAnimView extends FrameLayout implements Consumer<View> {

    public static final String TAG = "SelfNobleAnimView_";
    /**
     * Used for both fades. The banner stays until 4000 ms after its fade-in starts, then fades out
     * over this duration.
     */
    private static final int ANIM_DURATION_MS = 600;
    /**
     * Set by show before any drawing. While it holds a payload, onConfirm opens the rewards dialog
     * instead of posting DismissEvent.
     */
    private RenveVoPayload eventData;
    /**
     * Label handed to the rewards dialog. Each show path sets it before anything is displayed.
     */
    private String title;

    private SelfLevelAnimBinding binding;
    private AlphaAnimation inAnim;
    private AlphaAnimation outAnim;

    public SelfNobleAnimView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Either opens the rewards dialog for the held payload, or posts DismissEvent so the manager
     * can show its next queued payload.
     */
    private void onConfirm() {
        if (eventData != null) {
            new RenveVoDialog(getContext()).showRewards(title, eventData.nobleRewards);
        } else {
            EventBus.getDefault().post(new DismissEvent());
        }
    }

    private void initAnimations() {
        inAnim = new AlphaAnimation(0.0f, 1.0f);
        inAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        inAnim.setDuration(ANIM_DURATION_MS);

        outAnim = new AlphaAnimation(1.0f, 0.0f);
        outAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        outAnim.setDuration(ANIM_DURATION_MS);
        // Only the fade-out has a listener. When it ends, the view detaches and then runs
        // onConfirm, which is how the wealth and charm banners finish.
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                removeSelf();
                onConfirm();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void initView(Context context) {
        // Inflated with attachToRoot false and then added explicitly, so the binding root becomes
        // this frame's sole child.
        binding = SelfLevelAnimBinding.inflate(LayoutInflater.from(context), this, false);
        View view = binding.getRoot();
        addView(view);
        // Both buttons route to accept, which switches on the clicked view's id.
        ClickUtils.clicks(binding.seeText, this);
        ClickUtils.clicks(binding.confirmText, this);
        initAnimations();
        // This PagPlayer call runs at construction, before any payload is known.
        PagPlayer.playRepeat(binding.pagView, 1);
    }

    private void showCharmLevel(RenveVoPayload data) {
        CharmGradeInfo charmGradeInfo = LevelManager.getInstance().getCharmLevel(data.level);
        // A level with no icon aborts: the view detaches and posts DismissEvent so the manager's
        // queue keeps moving.
        if (TextUtils.isEmpty(charmGradeInfo.getIconUrl())) {
            removeSelf();
            EventBus.getDefault().post(new DismissEvent());
            Logger.log(TAG, "魅力等级资源为空");
            return;
        }
        title = "魅力等级";
        SpannableStringBuilder hintBuilder = new SpannableStringBuilder();
        hintBuilder.append("恭喜你魅力等级提升到 ");
        // The white span covers only the prefix. levelStart marks where the formatted level
        // begins, so the second span colours just that part. Example: for level 5, the prefix
        // stays white and the text formatted from level_d with 5 gets c_room_text.
        hintBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), 0, hintBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int levelStart = hintBuilder.length();
        hintBuilder.append(
                String.format(
                        AppUtils.getStringById(R.string.level_d),
                        data.level
                )
        );
        hintBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_room_text)), levelStart, hintBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The icon value is used as a file name under the local level directory.
        showBanner(R.mipmap.bg_charm_upgrade, hintBuilder, new File(StoragePaths.getLevelDir(), charmGradeInfo.getIconUrl()));
    }

    private void showWealthLevel(RenveVoPayload data) {
        WealthGradeInfo wealthGradeInfo = LevelManager.getInstance().getWealthLevel(data.level);
        // Same abort rule as the charm path: no icon means detach and post DismissEvent.
        if (TextUtils.isEmpty(wealthGradeInfo.getIcon())) {
            removeSelf();
            EventBus.getDefault().post(new DismissEvent());
            Logger.log(TAG, "财富等级资源为空");
            return;
        }
        title = "财富等级";
        SpannableStringBuilder hintBuilder = new SpannableStringBuilder();
        hintBuilder.append("恭喜你财富等级提升到 ");
        hintBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), 0, hintBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int levelStart = hintBuilder.length();
        hintBuilder.append(
                String.format(
                        AppUtils.getStringById(R.string.level_d),
                        data.level
                )
        );
        hintBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_room_text)), levelStart, hintBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Differs from the charm banner only in background, title and text.
        showBanner(R.mipmap.bg_wealth_upgrade, hintBuilder, new File(StoragePaths.getLevelDir(), wealthGradeInfo.getIcon()));
    }

    private void showNobleLevel(RenveVoPayload data) {
        LevelResourceInfo nobleLevelRes = LevelManager.getInstance().getNobleLevel(data.level);
        // A noble level needs a name, because it serves as the dialog title and fills the
        // description.
        if (TextUtils.isEmpty(nobleLevelRes.getLevelName())) {
            removeSelf();
            EventBus.getDefault().post(new DismissEvent());
            Logger.log(TAG, "贵族等级资源为空");
            return;
        }
        title = nobleLevelRes.getLevelName();
        // Hides the banner and shows the noble container, the reverse of what showBanner does.
        binding.wealthCharmUpgrade.setVisibility(GONE);
        binding.nobleContainer.setVisibility(VISIBLE);
        File file = new File(StoragePaths.getLevelDir(), nobleLevelRes.getUpgradePag());
        if (file.exists()) {
            PagPlayer.playFile(binding.pagView, file.getPath());
            binding.descText.setText(
                    String.format(
                            AppUtils.getStringById(R.string.self_noble_upgrade_desc),
                            nobleLevelRes.getLevelName()
                    )
            );
            // After 1500 ms of animation, the text block with the buttons fades in. The check
            // detaches the view if the binding content is gone.
            binding.pagView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding == null || binding.nobleContent == null) {
                        removeSelf();
                    } else {
                        binding.nobleContent.setVisibility(VISIBLE);
                        binding.nobleContent.startAnimation(inAnim);
                    }
                }
            }, 1500);
        } else {
            // With no animation file, the view detaches and posts DismissEvent at once, so the
            // manager moves on.
            removeSelf();
            EventBus.getDefault().post(new DismissEvent());
        }
    }

    /**
     * Shared by the wealth and charm paths. It fades the banner in, waits 4000 ms from the start
     * of the fade-in, then starts the fade-out, whose listener removes the view and calls
     * onConfirm.
     */
    private void showBanner(int bgRes, SpannableStringBuilder hintBuilder, File file) {
        binding.wealthCharmUpgrade.setVisibility(VISIBLE);
        binding.nobleContainer.setVisibility(GONE);
        binding.wealthCharmUpgrade.setBackgroundResource(bgRes);
        binding.wealthCharmDesc.setText(hintBuilder);
        ImageUtils.loadFileDefault(binding.wealthCharmIcon, file);
        binding.wealthCharmUpgrade.startAnimation(inAnim);
        binding.wealthCharmUpgrade.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    removeSelf();
                    EventBus.getDefault().post(new DismissEvent());
                    return;
                }
                binding.wealthCharmUpgrade.startAnimation(outAnim);
            }
        }, 4000);
    }

    @Override
    public void accept(View view) throws Exception {
        // See opens the configured nobility page and leaves the overlay in place. Confirm detaches
        // the view and runs onConfirm.
        switch (view.getId()) {
            case R.id.tv_see: {
                // The page address is read from the cached config under the key nobility.
                RoomJoinHelper.openWebViewByUrl(getContext(), ConfigCache.getParam("nobility"));
            }
            break;
            case R.id.tv_confirm: {
                removeSelf();
                onConfirm();
            }
            break;
        }
    }

    /**
     * 移除自身
     */
    public void removeSelf() {
        // Looked up from the view's context, which the manager supplies as the current activity.
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        try {
            // Exceptions, such as removing a view that is no longer attached, are swallowed, so
            // removeSelf can safely run from more than one path.
            wm.removeViewImmediate(this);
        } catch (Exception ex) {
        }
    }

    public void show(RenveVoPayload data) {
        // Stored before dispatch so onConfirm holds the payload whichever path ends the view.
        this.eventData = data;
        switch (data.levelType) {
            case 1:
                showWealthLevel(data);
                break;
            case 2:
                showCharmLevel(data);
                break;
            case 3:
                showNobleLevel(data);
                break;
            default:
                break;
        }
    }

}
