/*
 * Lets the user choose a province and then one of its cities, as two pages of a ViewPager in this
 * activity. Page 0 is a CitySelectFragment, which is given this activity, and page 1 is a
 * CityPickerFragment. showCities hands a province's cities to page 1, switches to it and titles
 * the toolbar with the province name. Back from page 1 undoes both steps instead of closing the
 * activity.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.userCenter.bean.ProvinceItemBean;

import ui.fragment.BaseFragment;

import app.ui.binding.CitySelectActivityBinding;

import app.account.ui.CityPickerFragment;
import app.account.ui.CitySelectFragment;

import app.util3.AppUtils;



/**
 * The array has exactly two slots, and index 1 must hold a CityPickerFragment because showCities
 * casts it.
 */
public class CitySelectActivity extends BaseActivity<CitySelectActivityBinding> { public static final String EXTRA_CITY_NAME = "DATA_CITY_NAME"; private BaseFragment[] fragments = new BaseFragment[2]; private CityPagerAdapter pagerAdapter;
    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        fragments[0] = CitySelectFragment.newInstance(this);
        fragments[1] = CityPickerFragment.newInstance();
        // The adapter is created only after both slots are filled, since getItem returns the array
        // entries directly.
        pagerAdapter = new CityPagerAdapter(getSupportFragmentManager());
        viewDelegate.viewPager.setAdapter(pagerAdapter);
    }
    /**
     * Must run after initPage, because it reads fragments[1]; the province name becomes the
     * toolbar title until back is pressed on page 1.
     */
    public void showCities(ProvinceItemBean item) {
        ((CityPickerFragment) fragments[1]).showCities(item.cityList);
        viewDelegate.viewPager.setCurrentItem(1);
        viewDelegate.toolbar.setTitle(item.getName());
    }
    @Override
    public CitySelectActivityBinding createViewDelegate() {
        return CitySelectActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // From the city page, go back to the province page instead of closing
        if (viewDelegate.viewPager.getCurrentItem() == 1) {
            // Restores the generic province title that showCities replaced with a province's name.
            viewDelegate.toolbar.setTitle(AppUtils.getStringById(R.string.province));
            viewDelegate.viewPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }
    public class CityPagerAdapter extends FragmentPagerAdapter {
        public CityPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }
        @NonNull
        @Override
        public BaseFragment getItem(int i) {
            // Returns the fragment built in initPage rather than a new one, so i is 0 or 1 as
            // bounded by getCount.
            return fragments[i];
        }
        @Override
        public int getCount() {
            return fragments.length;
        }
        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
