/*
 * Builds the shop top bar from ShopToolbarBinding, but only when its context is a BaseActivity,
 * since clicks navigate through that activity. Clicks on the back, package, gold and fragment
 * areas all go to accept, which branches on the view id. It then goes back, opens the wallet or
 * package screen, or shows a two-item menu. Public show, hide and refresh methods let the host
 * screen toggle sections and fill in counts. While attached to a window, the bar listens on the
 * default EventBus so that count changes repaint the fragment and coin numbers.
 */
package com.telvavan.yindui.shop.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.shop.activity.MyShopPackageActivity;
import com.telvavan.yindui.shop.activity.RollMachineActivity;
import com.telvavan.yindui.userCenter.activity.MyWalletActivity;

import java.util.ArrayList;
import java.util.List;

import factory.ViewCreator;

import app.manager.EventTracker;
import app.manager.BackpackManager;

import app.ui.dialog.ListDialog;

import app.download2.GoodsDataManager;

import app.ui.binding.ShopToolbarBinding;

import app.event.GoodsCountChangedEvent;

import app.util3.ClickUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Top bar for shop screens. It handles its own clicks through accept and refreshes the shown
 * amounts on GoodsCountChangedEvent events while attached to a window.
 */
public class ShopToolBar extends FrameLayout implements Consumer<View>, ViewCreator<ShopToolbarBinding> {

    /**
     * Null until init inflates the layout, and it stays null when the context is not a
     * BaseActivity.
     */
    private ShopToolbarBinding binding;
    /**
     * Host screen taken from the constructor context; it handles back presses and navigation and
     * owns the menu dialog.
     */
    private BaseActivity     activity;

    public ShopToolBar(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ShopToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShopToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    /**
     * All three constructors call this, so setup is the same whether the view is built in code or
     * from XML with attrs.
     */
    private void init(Context context, AttributeSet attrs) {
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }

        // Without a BaseActivity nothing is inflated and no click handlers are set, which leaves
        // an empty FrameLayout.
        if (activity == null) return;

        // create inflates with attachToRoot false, so the root has to be added by hand on the next
        // line.
        binding = create(context, this);
        addView(binding.getRoot());

        // 注册点击事件
        ClickUtils.clicks(binding.backView, this);
        ClickUtils.clicks(binding.packageLayout, this);
        ClickUtils.clicks(binding.goldLayout, this);
        ClickUtils.clicks(binding.fragmentLayout, this);

    }

    /**
     * Hides rollLayout rather than the gold-count area.
     */
    public void hideGoldIcon() {
        binding.rollLayout.setVisibility(View.GONE);
    }

    public void showGoldIcon() {
        binding.rollLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides packageLayout.
     */
    public void hideRollIcon() {
        binding.packageLayout.setVisibility(View.GONE);
    }

    public void hideCouponIcon() {
        binding.fragmentLayout.setVisibility(View.GONE);
    }

    /**
     * Writes the goods-106 count text into fragmentNumView; onEvent calls this on every count
     * change.
     */
    public void refreshGoldAmount() {
        binding.fragmentNumView.setText(GoodsDataManager.getInstance().getGoods106CountText());

    }

    public void refreshCoinAmount() {
        binding.goldNumView.setText(GoodsDataManager.getInstance().getGoods100CountText());
    }


    /**
     * Reads the count from BackpackManager's getNormalLuckTimesOrDefault result. onEvent does not
     * refresh it, so callers must invoke this themselves.
     */
    public void refreshLuckTimes() {
        binding.rollNumView.setText(String.valueOf(BackpackManager.getInstance().getNormalLuckTimesOrDefault().getLuckTimes()));
    }

    public void setRedDotVisible(boolean isVisible) {
        if (isVisible) {
            binding.redPointView.setVisibility(View.VISIBLE);
        } else {
            binding.redPointView.setVisibility(View.GONE);
        }
    }

    @Override
    public void accept(View v) throws Exception {
        // Branches on the clicked view's id; an id not listed here has no effect.
        switch (v.getId()) {
            case R.id.fl_top_bar_gold:
                activity.activityHelper.navigate(MyWalletActivity.class);
                break;
            case R.id.iv_back:
                // Skips onBackPressed when the activity is missing or already finishing.
                if (activity != null && !activity.isFinishing()) {
                    activity.onBackPressed();
                }
                break;
            // Logs the shop_roll_egg_enter event before opening the package screen; the menu's
            // first item does the same.
            case R.id.ll_my_package:
                EventTracker.getInstance().trackEvent("shop_roll_egg_enter");
                activity.activityHelper.navigate(MyShopPackageActivity.class);
                break;

            case R.id.fl_top_bar_fragment:
                showPackageMenu();
                break;
        }
    }

    /**
     * Items carry ids 1 and 2, and onItemSelected compares itemId rather than position, so
     * reordering the list keeps each choice mapped to its screen.
     */
    private void showPackageMenu() {
        List<ListDialog.ListItem> removeMenu = new ArrayList<>();
        removeMenu.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.package_decompose), 1L));
        removeMenu.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.get_shop), 2L));

        ListDialog dialog = new ListDialog(activity, AppUtils.getStringById(R.string.cancel), removeMenu, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {

                if (item.itemId == 1) {
                    EventTracker.getInstance().trackEvent("shop_roll_egg_enter");
                    activity.activityHelper.navigate(MyShopPackageActivity.class);
                } else if (item.itemId == 2) {
                    activity.activityHelper.navigate(RollMachineActivity.class);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        // The header text tells the user that outfit fragments come from breaking down outfits.
        dialog.addHeader("装扮碎片，可以通过分解装扮获取");
        dialog.show();

    }
    @Override
    public ShopToolbarBinding create(Context context, ViewGroup viewGroup) {
        return ShopToolbarBinding.inflate(LayoutInflater.from(context), viewGroup, false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach ties the subscription to the window
        // lifetime, so a removed bar stops receiving events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the text views can be updated directly. Luck times are left
     * untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsCountChangedEvent event) {
        refreshGoldAmount();
        refreshCoinAmount();
    }


}
