/*
 * Shows what the egg draw can award as four tabbed lists, each tab a ShopListFragment built with
 * first argument 2 and its own second argument. The tab strip takes its titles from the pager
 * adapter's getPageTitle.
 */
package com.telvavan.yindui.shop.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import ui.fragment.BaseFragment;

import app.ui.binding.RollPrizePreviewBinding;

import app.shop.inventory.ShopListFragment;

import app.util3.AppUtils;

import androidx.fragment.app.FragmentStatePagerAdapter;

public class RollPrizePreviewActivity extends BaseActivity<RollPrizePreviewBinding> {

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        PrizePagerAdapter adapter = new PrizePagerAdapter(getSupportFragmentManager());
        viewDelegate.viewPager.setAdapter(adapter);

        // With 10 and only four pages, every page stays alive once created.
        viewDelegate.viewPager.setOffscreenPageLimit(10);
        viewDelegate.tabLayout.setupWithViewPager(viewDelegate.viewPager);

    }

    @Override
    public RollPrizePreviewBinding createViewDelegate() {
        return RollPrizePreviewBinding.inflate(getLayoutInflater());
    }

    /**
     * All fragments are built once in the constructor, and getItem hands out those same instances
     * by index.
     */
    public class PrizePagerAdapter extends FragmentStatePagerAdapter {
        private final BaseFragment[] fragments;
        private final String[] titles;

        /**
         * Returning null means the adapter saves no page state of its own.
         */
        @Override
        @Nullable
        public Parcelable saveState() {
            return null;
        }

        public PrizePagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragments = new BaseFragment[4];
            this.fragments[0] = ShopListFragment.newInstance(2, 3);
            this.fragments[1] = ShopListFragment.newInstance(2, 6);
            this.fragments[2] = ShopListFragment.newInstance(2, 7);
            this.fragments[3] = ShopListFragment.newInstance(2, 4);

            // Titles are indexed in parallel with fragments, so their order must match when a tab
            // is added or moved.
            this.titles = new String[4];
            this.titles[0] = AppUtils.getStringById(R.string.pic_headgear);
            this.titles[1] = AppUtils.getStringById(R.string.chat_bubble);
            this.titles[2] = AppUtils.getStringById(R.string.nick_tag);
            this.titles[3] = AppUtils.getStringById(R.string.room_door);
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments[i];
        }

        @Override
        public int getCount() {
            return this.fragments.length;
        }


        @Override
        @Nullable
        public CharSequence getPageTitle(int i) {
            return this.titles[i];
        }

    }
}
