/*
 * Shows one level of a gift biography in one of four states, chosen by bindData. The choice
 * depends on whether the item is null, whether the wall is the viewer's own (self) and whether the
 * level is within goodsLockLevel. In the unlockable state a tap on the state icon reaches accept,
 * which checks ownership and order before asking the presenter to unlock. The presenter answers
 * through showSeqIndex, which fades the lock UI and reveals the text, or through showSeqCount.
 */
package app.gift.wall;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.common.bean.GiftBiographyItem;
import com.telvavan.yindui.userCenter.bean.GiftWallInfo;

import app.ui.binding.GiftBiographyBinding2;

import app.callback3.SeqContract;

import app.presenter3.CoinPresenter;

import app.util3.ClickUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

/**
 * 礼物传记的item View
 */
public class GiftBiographyItemView extends FrameLayout implements Consumer<View>, SeqContract.View2 {

    private GiftBiographyBinding2 binding;
    private int                  level;
    private UnlockListener       unlockListener;
    private GiftBiographyItem    item;
    private GiftWallInfo         wallInfo;
    private boolean              self;

    private SeqContract.Presenter presenter;

    private void initViews(Context context) {
        binding = GiftBiographyBinding2.inflate(LayoutInflater.from(context), this, true);
        presenter = new CoinPresenter(this);
    }

    private String getBiographyText() {
        // Formats the level into the level description and appends the item's lockDesc; both the
        // static text and the animated reveal use it, so item must be non-null here.
        return String.format(AppUtils.getStringById(R.string.biography_level_desc_d), level) + item.lockDesc;
    }

    public GiftBiographyItemView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    private void fadeOutAndRefresh() {
        //  第一步：设置透明度变换
        binding.ivState.animate().alpha(0).setDuration(500).start();
        binding.tvNumDesc.animate().alpha(0).setDuration(500).start();
        binding.tvTitleLock.animate().alpha(0).setDuration(500).start();
        //  第二步：完成解锁动画回调
        binding.tvTitleLock.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after the same 500 ms as the fades, so the animated text appears only once
                // the lock UI is gone; the listener then receives the unlocked level.
                binding.animBiographyView.setVisibility(VISIBLE);
                binding.animBiographyView.animateText(getBiographyText());
                if (unlockListener != null) {
                    unlockListener.onUnlock(level);
                }
            }
        }, 500);
    }

    private void showEmptyState() {
        //  第一项：传记空位
        binding.tvTitleLock.setVisibility(INVISIBLE);
        // Used when bindData receives a null item; the state icon stays disabled, so no unlock can
        // start from this row.
        binding.tvNumDesc.setText("该礼物暂无传记哦");
        binding.tvNumDesc.setAlpha(1);
        binding.tvNumDesc.setVisibility(VISIBLE);

        binding.ivState.setVisibility(VISIBLE);
        binding.ivState.setAlpha(1);
        binding.ivState.setEnabled(false);
    }

    private void showLockedState() {
        //  先显示 还没解锁呢
        binding.tvTitleLock.setText(String.format(AppUtils.getStringById(R.string.biography_level_d), level));
        binding.tvTitleLock.setVisibility(VISIBLE);

        binding.ivState.setVisibility(VISIBLE);
        binding.ivState.setEnabled(false);

        //  第三项：解锁描述信息
        binding.tvNumDesc.setVisibility(VISIBLE);
        binding.tvNumDesc.setText(String.format(
                AppUtils.getStringById(R.string.biograyphy_receive_d_un_lock),
                item.lockNum));
    }

    private void showCompleteState() {
        //  第一步：显示 “传记等级”
        binding.tvTitleLock.setText(String.format(AppUtils.getStringById(R.string.biography_level_d), level));
        binding.tvTitleLock.setVisibility(VISIBLE);
        //  第二步：显示 “完成icon”
        binding.ivState.setVisibility(VISIBLE);
        binding.ivState.setImageResource(R.mipmap.ic_gift_biography_complete);
        //  第三项：解锁描述信息
        binding.tvNumDesc.setVisibility(VISIBLE);
        binding.tvNumDesc.setText(String.format(
                AppUtils.getStringById(R.string.biograyphy_receive_d_un_lock),
                item.lockNum));
    }


    private void showUnlockableState() {
        //  第一步：显示 “传记等级” 条目
        binding.tvTitleLock.setText(String.format(AppUtils.getStringById(R.string.biography_level_d), level));
        binding.tvTitleLock.setVisibility(VISIBLE);
        //  第二步：显示 “锁” icon
        binding.ivState.setVisibility(VISIBLE);
        //  数量足够 才能点击去解锁
        if (wallInfo.getNum >= item.lockNum) {
            // Only when the owned count reaches lockNum (for example 5 owned against a lockNum of
            // 5) is the icon enabled and its clicks routed to accept.
            binding.ivState.setEnabled(true);
            ClickUtils.clicks(binding.ivState, this);
        } else {
            binding.ivState.setEnabled(false);
        }
        //  第三项：解锁描述信息
        binding.tvNumDesc.setVisibility(VISIBLE);
        binding.tvNumDesc.setText(String.format(
                AppUtils.getStringById(R.string.biograyphy_receive_d_un_lock),
                item.lockNum));
    }

    private void showBiographyText() {
        binding.tvBiographyText.setVisibility(VISIBLE);
        binding.tvBiographyText.setText(getBiographyText());
    }

    @Override
    public void accept(View view) throws Exception {
        // Refuses on someone else's wall, and when the level skips ahead: with goodsLockLevel 2
        // only level 3 may be unlocked, so level 4 gets the toast.
        if (view.getId() == R.id.iv_state) {
            if (!self) {
                ToastUtils.show("无法帮别人解锁传记");
                return;
            }
            if (level > wallInfo.goodsLockLevel + 1) {
                ToastUtils.show("请先解锁上一等级的传记");
                return;
            }
            presenter.applySeq(item.goodsId, wallInfo.goodsType, level);
        }
    }

    public void bindData(int position, GiftBiographyItem item, GiftWallInfo info, boolean self) {
        // Position is zero-based and level one-based, so position 0 is level 1.
        this.level = position + 1;
        this.item = item;
        this.wallInfo = info;
        this.self = self;
        if (item == null) {
            showEmptyState();
            return;
        }
        // The owner sees unlocked levels as text and the rest as unlockable; other viewers see
        // complete or locked rows. With goodsLockLevel 2, levels 1 and 2 count as unlocked and
        // level 3 upward does not.
        if (self) {
            if (level <= info.goodsLockLevel) {
                showBiographyText();
            } else {
                showUnlockableState();
            }
        } else {
            if (level <= info.goodsLockLevel) {
                showCompleteState();
            } else {
                showLockedState();
            }
        }
    }

    @Override
    public void showSeqCount(int count) {
        // The count is passed on to AppUtils.showRequestError.
        AppUtils.showRequestError(count);
    }

    @Override
    public void showSeqIndex(int index) {
        // The index is not read; any call starts the unlock animation.
        fadeOutAndRefresh();
    }

    /**
     * Only one listener is kept; a later call replaces it, and with null the unlock passes
     * unreported.
     */
    public void setUnLockCallback(UnlockListener listener) {
        this.unlockListener = listener;
    }

    public interface UnlockListener {
        void onUnlock(int level);
    }
}
