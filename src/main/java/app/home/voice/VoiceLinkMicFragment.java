/*
 * One room-list page of the home voice pager, set to the link-mic or amuse list by filterType.
 * initView registers for events, restores filterType from the arguments and loads the list. The
 * banner runs only between resume and pause. EventBus events on the main thread replace the banner
 * data or redraw the list.
 */
package app.home.voice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telvavan.yindui.common.bean.HomeBannerBean;
import com.umeng.analytics.MobclickAgent;

import ui.fragment.BaseFragment;

import app.manager.EventTracker;

import app.ui.binding.VoiceAmuseBinding;

import app.util3.RecentIdCache;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class VoiceLinkMicFragment extends BaseFragment<VoiceAmuseBinding> {

    public static final int LINK_MIC_TYPE = 0;
    public static final int AMUSE_TYPE = 1;
    /**
     * Set through newInstance and restored from the arguments; the int default 0 equals LINK_MIC_TYPE.
     */
    private int filterType;


    public static VoiceLinkMicFragment newInstance(int filterType) {
        VoiceLinkMicFragment fragment = new VoiceLinkMicFragment();
        fragment.filterType = filterType;
        Bundle args = new Bundle();
        args.putInt("filterType", filterType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onVisible() {
        if (viewHolder == null) {
            return;
        }
        // Each time the page becomes visible, the list scrolls to the top and reloads.
        viewHolder.roomList.scrollToTopAndRefresh();
    }

    @Override
    public VoiceAmuseBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return VoiceAmuseBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        registerEvents();
        if (getArguments() != null) {
            // The arguments survive recreation while the field does not; the field value is used
            // only when the key is missing.
            filterType = getArguments().getInt("filterType", filterType);
        }
        viewHolder.roomList.setFilterType(filterType);
        viewHolder.roomList.scrollToTopAndRefresh();

        EventTracker.getInstance().trackEvent("home_room_list");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBannerBean event) {
        // Replaces the list's banner with the data carried by the event.
        viewHolder.roomList.setBannerData(event.data);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewHolder.roomList.stopBanner();
        MobclickAgent.onPageEnd("VoiceLinkMicFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        viewHolder.roomList.startBanner();
        MobclickAgent.onPageStart("VoiceLinkMicFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentIdCache.Marker event) {
        // Any RecentIdCache.Marker event redraws the list adapter without reloading the data.
        viewHolder.roomList.refreshAdapter();
    }
}
