/*
 * Shows a gift's biography entries as pages of a ViewPager, with a row of dot indicators and a
 * star row whose filled stars count unlocked levels. bindInfo stores the gift data and lock flag
 * that the adapter shares, then either shows the empty layout or refreshes the stars, rebuilds the
 * indicators and notifies the adapter. Each page is a GiftBiographyItemView. When a page reports
 * an unlock, the shared info's level is updated, the stars are redrawn and the change is posted on
 * EventBus. currentPage ties the pager position to the selected indicator.
 */
package com.telvavan.yindui.userCenter.view.giftDetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.GiftBiographyItem;
import com.telvavan.yindui.userCenter.bean.GiftWallInfo;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.binding.GiftBiographyBinding;

import app.event.GiftWallHolder;

import app.gift.wall.GiftBiographyItemView;

import app.util3.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 礼物详情的礼物传记
 */
public class GiftDetailBiographyView extends FrameLayout {

    private GiftPagerAdapter pagerAdapter;
    private GiftBiographyBinding binding;
    /**
     * Index of the indicator currently marked selected; addIndicators resets it to 0 and
     * onPageSelected moves it.
     */
    private int currentPage;

    /**
     * Set only by bindInfo; refreshPager and addIndicators dereference it, so they must not run
     * before the first bind.
     */
    private GiftWallInfo info;

    private boolean locked;

    public GiftDetailBiographyView(@NonNull Context context) {
        super(context, null);
        initView(context);
    }

    /**
     * The total number of stars equals the number of biography entries, and the filled stars equal
     * goodsLockLevel; with 4 entries and level 2, two filled stars are followed by two empty ones.
     */
    private void refreshPager() {
        // 刷新星星ui
        int backdropStarNum = info.biographyList.size();
        int filledCount = info.goodsLockLevel;
        binding.startView.setStars(backdropStarNum, filledCount);
        binding.startView.refreshStars();
    }

    public GiftDetailBiographyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public GiftDetailBiographyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        binding = GiftBiographyBinding.inflate(LayoutInflater.from(context), this, true);
        pagerAdapter = new GiftPagerAdapter();
        binding.biographyPager.setAdapter(pagerAdapter);
        binding.biographyPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // One indicator is created per biography entry, matching getCount, so
            // getChildAt(position) exists for every page. The new dot is selected before the
            // previous one, found through currentPage, is cleared.
            @Override
            public void onPageSelected(int position) {
                // 选中新的indicator
                binding.indicatorLayout.getChildAt(position).setSelected(true);

                // 取消原本选中的indicator
                binding.indicatorLayout.getChildAt(currentPage).setSelected(false);


                // 更新当前下标
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void addIndicators() {
        //添加底部的指示器
        binding.indicatorLayout.removeAllViews();
        // Reset to 0 because the first dot built below starts selected; onPageSelected relies on
        // this to know which dot to clear.
        currentPage = 0;
        for (int i = 0; i < info.biographyList.size(); i++) {
            ImageView indicator = new ImageView(getContext());
            // Each dot is 6dp square with 4dp on both sides, so each one takes 14dp of the row's
            // width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(6f), ScreenUtils.dp2px(6f));
            layoutParams.leftMargin = ScreenUtils.dp2px(4f);
            layoutParams.rightMargin = ScreenUtils.dp2px(4f);
            indicator.setLayoutParams(layoutParams);
            indicator.setBackgroundResource(R.drawable.selector_oval_ffffff_666666);
            if (i == 0) {
                indicator.setSelected(true);
            } else {
                indicator.setSelected(false);
            }
            binding.indicatorLayout.addView(indicator);
        }
    }

    /**
     * 绑定数据
     */
    public void bindInfo(GiftWallInfo info, boolean isLock) {
        // Both fields are stored first because refreshPager, addIndicators and the adapter's pages
        // all read them.
        this.locked = isLock;
        this.info = info;
        List<GiftBiographyItem> biographyList = info.biographyList;
        // A null or empty list shows the no-data layout and leaves the stars, indicators and
        // adapter untouched.
        if (biographyList == null || biographyList.size() == 0) {
            //无数据
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.biographyContainer.setVisibility(View.GONE);
        } else {
            binding.noDataLayout.setVisibility(View.GONE);
            binding.biographyContainer.setVisibility(View.VISIBLE);
            refreshPager();
            addIndicators();
            // Notifying last makes the pager re-read getCount from the newly bound info.
            pagerAdapter.notifyDataSetChanged();
        }

    }

    public class GiftPagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            // Returns 0 until info with a list is bound, so the adapter can be attached in
            // initView before any data exists.
            return info != null && info.biographyList != null ? info.biographyList.size() : 0;
        }


        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity
            // comparison is enough.
            return view == object;
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GiftBiographyItemView biographyItemView = new GiftBiographyItemView(getContext());
            // The callback writes the new level into the shared info object, so the star row and
            // the GiftWallHolder event sent to EventBus subscribers both carry the updated level.
            biographyItemView.setUnLockCallback(new GiftBiographyItemView.UnlockListener() {
                @Override
                public void onUnlock(int goodsLockLevel) {
                    info.goodsLockLevel = goodsLockLevel;
                    refreshPager();
                    EventBus.getDefault().post(new GiftWallHolder(info));
                }
            });
            // If fetching or binding the entry throws, the page is bound again with a null entry
            // so the pager still gets a view.
            try {
                biographyItemView.bindData(position, info.biographyList.get(position), info, locked);
            } catch (Exception e) {
                biographyItemView.bindData(position, null, info, locked);
            }
            container.addView(biographyItemView);

            return biographyItemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

    }

}
