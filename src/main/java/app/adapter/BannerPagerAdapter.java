/*
 * Keeps an ordered list of prebuilt page views, with a parallel list of titles, for a ViewPager.
 * Pages are appended through addView or addViewWithTitle. instantiateItem and destroyItem only
 * attach and detach the same stored view objects, so each page view is reused rather than
 * recreated.
 */
package app.adapter;

import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class BannerPagerAdapter extends PagerAdapter {
    private List<View> views = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private Context context;

    public BannerPagerAdapter(Context context) {
        this.context = context;
    }

    public void attachToPager(ViewPager viewPager) {
        viewPager.setAdapter(this);
    }

    public void addView(View view) {
        addViewWithTitle(view, "");
    }

    public void addViewWithTitle(View view, String title) {
        // Views and titles are always appended together, so index i in both lists refers to the
        // same page; getPageTitle depends on this.
        views.add(view);
        titles.add(title);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null means the adapter saves no state of its own across configuration changes.
        return null;
    }

}
