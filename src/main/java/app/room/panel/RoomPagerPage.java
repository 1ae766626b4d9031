/*
 * Hosts a three-page ViewPager of room slices (header, main, footer) that opens on the middle
 * page. onBackClicked builds the page fragments and adapter and registers for events; each page
 * change is tracked and posted as a PageChangedEvent. PageSelectEvent jumps to a page, and
 * BoolCarrier locks swiping and returns to the center when true, or unlocks it when false.
 * unregisterEventBus also calls onDestroy on each page fragment.
 */
package app.room.panel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.telvavan.yindui.lantaren.activity.RoomActivity;

import app.ui.base.BasePageFragment;

import app.manager.EventTracker;

import app.ui.binding.RoomPagerBinding;

import app.model3.BoolCarrier;
import app.model3.PageSelectEvent;
import app.model3.PageChangedEvent;

import app.room.slices.RoomHeaderSlice;
import app.room.slices.RoomMainSlice;
import app.room.slices.RoomFooterSlice;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import androidx.fragment.app.FragmentStatePagerAdapter;

import org.greenrobot.eventbus.ThreadMode;

public class RoomPagerPage extends BasePageFragment<RoomActivity, RoomPagerBinding> {

    /**
     * Indexes into pages: 0 is the header slice, 1 the main slice, 2 the footer slice.
     */
    public static final int PAGE_LEFT   = 0;
    public static final int PAGE_CENTER = 1;
    public static final int PAGE_RIGHT  = 2;


    public PageAdapter pagerAdapter;
    public Fragment[]  pages;

    @Override
    public void onBackClicked() {
        registerEventBus();

        RoomMainSlice mainSlice = new RoomMainSlice();
        pages = new Fragment[]{
                new RoomHeaderSlice(), mainSlice, new RoomFooterSlice()
        };
        pagerAdapter = new PageAdapter(getActivity().getSupportFragmentManager());
        viewHolder.pager.setAdapter(pagerAdapter);
        // The pager starts on the main slice.
        viewHolder.pager.setCurrentItem(PAGE_CENTER);
        // A limit of 3 is more than the two neighbours of any page, so all three slices stay
        // attached wherever the pager rests.
        viewHolder.pager.setOffscreenPageLimit(3);
        viewHolder.pager.setNoScroll(false);
        viewHolder.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 0 is tracked as "room_page_right" and 2 as "room_page_left"; selecting the
                // center tracks nothing but still posts the event.
                if (i == 0)
                    EventTracker.getInstance().trackEvent("room_page_right");
                else if (i == 2)
                    EventTracker.getInstance().trackEvent("room_page_left");
                EventBus.getDefault().post(new PageChangedEvent(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // Each page fragment gets onDestroy called on it directly when this page unregisters;
        // nothing runs if onBackClicked never built pages.
        if (pages != null && pages.length > 0) {
            for (Fragment view : pages) {
                view.onDestroy();
            }
        }
    }

    public int getCurrentPage() {
        // Before the view holder exists, this returns 1, the PAGE_CENTER index.
        return viewHolder == null ? 1 : viewHolder.pager.getCurrentItem();
    }

    @Override
    public RoomPagerBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return RoomPagerBinding.inflate(inflater, parent, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PageSelectEvent selectEvent) {
        // The event value is used directly as the page index.
        viewHolder.pager.setCurrentItem(selectEvent.value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BoolCarrier event) {
        // True locks swiping and snaps back to the main slice; false only unlocks, leaving the
        // current page.
        if (event.flag) {
            viewHolder.pager.setNoScroll(true);
            viewHolder.pager.setCurrentItem(PAGE_CENTER);
        } else viewHolder.pager.setNoScroll(false);
    }

    public class PageAdapter extends FragmentStatePagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instances built in onBackClicked rather than new fragments.
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            // Returning null means the adapter saves no page state.
            return null;
        }
    }
}
