/*
 * Bill screen with four tabs shown in a ViewPager linked to a TabLayout: three BillFragment2
 * instances for indices 0 to 2 and one BillFragment. The starting tab comes from route data under
 * DATA_SELECT_POSITION. The inner adapter keeps titles and fragments in two parallel arrays, so
 * index i of each describes the same page.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import ui.fragment.BaseFragment;

import app.ui.binding.BillBinding;

import app.account.ui.BillFragment;
import app.account.ui.BillFragment2;

import app.util3.AppUtils;

import androidx.fragment.app.FragmentPagerAdapter;

public class BillActivity extends BaseActivity<BillBinding> {

    /**
     * Route-data key for the tab index to open first; the tab is 0 when the key is absent.
     */
    public static final String DATA_SELECT_POSITION = "DATA_SELECT_POSITION";

    private BillPagerAdapter adapter; // 账单适配器
    private int              selectPosition;  // 选择的页面位置

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        adapter = new BillPagerAdapter(getSupportFragmentManager());
        viewDelegate.viewPager.setAdapter(adapter);
        viewDelegate.tabLayout.setupWithViewPager(viewDelegate.viewPager);

        // Without route data, selectPosition keeps its default of 0 and the first tab opens.
        if (activityHelper.getRouteData() != null) {
            selectPosition = activityHelper.getRouteData().getInt(DATA_SELECT_POSITION, 0);
        }
        // With four pages, a limit of 4 keeps every page alive once created, so switching tabs
        // does not rebuild them.
        viewDelegate.viewPager.setOffscreenPageLimit(4);
        viewDelegate.viewPager.setCurrentItem(selectPosition);
    }

    @Override
    public BillBinding createViewDelegate() {
        return BillBinding.inflate(getLayoutInflater());
    }

    public class BillPagerAdapter extends FragmentPagerAdapter {

        /**
         * Must keep the same order and length as fragments, because getPageTitle and getItem both
         * index by the same position.
         */
        private final String[]          titles    = {
                AppUtils.getStringById(R.string.text_recharge_detail),
                AppUtils.getStringById(R.string.text_send_detail),
                AppUtils.getStringById(R.string.text_receive_detail),
                AppUtils.getStringById(R.string.dealings_detail)
        };

        /**
         * Created once per adapter instance; getItem returns these same objects instead of making
         * new ones.
         */
        private final BaseFragment[]    fragments = {
                BillFragment2.newInstance(0),  // 充值
                BillFragment2.newInstance(1),  // 送礼
                BillFragment2.newInstance(2), // 收礼
                BillFragment.newInstance()// 交易
        };

        public BillPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null means the adapter adds no saved state of its own.
            return null;
        }
    }
}
