/*
 * Shows two titled list pages in a ViewPager whose tabs sit in the toolbar, and lets the visible
 * page configure that shared toolbar. initPage builds the pages into a BannerPagerAdapter and also
 * keeps them in tabViews in the same order, so a pager position indexes tabViews directly. A page
 * that implements ToolBarCallback gets the toolbar whenever it is selected, and the first page
 * gets it once at startup. setupToolBar starts the toolbar menu disabled.
 */
package com.telvavan.yindui.lantaren.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BannerPagerAdapter;
import app.ui.binding.BlackListInRoomBinding;

import ui.roominvite.RoomAdminListView;
import ui.roominvite.RoomInviteListView;

public class RoomBlackListActivity extends BaseActivity<BlackListInRoomBinding> {

    /**
     * Tab titles in page order; their count sets how many pages createTabs tries to build, but
     * only indexes 0 and 1 have a case, so an extra title would add no page.
     */
    private String[] titles = new String[]{"房间黑名单", "禁言黑名单"};

    private List<EasyRecyclerAndHolderView> tabViews;

    /**
     * Optional interface for a page view that wants to set up the shared toolbar when it becomes
     * the current page.
     */
    public interface ToolBarCallback {
        void bindToolBar(BaseToolBar toolBar);
    }

    /**
     * Each page is added to the adapter and to the returned list in the same iteration, which
     * keeps adapter positions and list indexes aligned.
     */
    private List<EasyRecyclerAndHolderView> createTabs(BannerPagerAdapter adapter) {
        List<EasyRecyclerAndHolderView> views = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            switch (i) {
                case 0:
                    RoomInviteListView inviteListView = new RoomInviteListView(RoomBlackListActivity.this);
                    adapter.addViewWithTitle(inviteListView, titles[i]);
                    views.add(inviteListView);
                    break;
                case 1:
                    RoomAdminListView adminListView = new RoomAdminListView(RoomBlackListActivity.this);
                    adapter.addViewWithTitle(adminListView, titles[i]);
                    views.add(adminListView);
                    break;
            }
        }
        return views;
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        BannerPagerAdapter adapter = new BannerPagerAdapter(this);
        tabViews = createTabs(adapter);
        viewDelegate.toolbar.getTabLayout().setupWithViewPager(viewDelegate.viewPager);
        adapter.attachToPager(viewDelegate.viewPager);
        viewDelegate.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // let the selected tab configure the toolbar
                EasyRecyclerAndHolderView recyclerView = tabViews.get(position);
                if (recyclerView instanceof ToolBarCallback) {
                    ((ToolBarCallback) recyclerView).bindToolBar(viewDelegate.toolbar);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager does not call onPageSelected for the page already showing when the listener is
        // added, so the first page is bound here by hand.
        EasyRecyclerAndHolderView view = tabViews.get(0);
        if (view instanceof ToolBarCallback) {
            ((ToolBarCallback) view).bindToolBar(viewDelegate.toolbar);
        }
    }

    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        toolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
        toolBar.setMenuEnable(false);
    }

    @Override
    public BlackListInRoomBinding createViewDelegate() {
        return BlackListInRoomBinding.inflate(getLayoutInflater());
    }


}
