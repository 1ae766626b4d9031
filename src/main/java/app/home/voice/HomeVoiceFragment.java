/*
 * Builds the home voice tab: a ViewPager of room-list child fragments, a TabLayout whose tabs show
 * custom font labels, and three header icons for the user's own room, search and the weekly rank.
 * initView picks the titles and pages from the random-door switch and from whether the data
 * service is a MicLinkRecommendPolicy. It then hands the fragments array to the inner adapter and
 * wires tab colors, clicks and the page listener. The fragments array is state shared by the
 * adapter and onVisible, so initView must run before either reads it. Resume and un-hide both run
 * the underage-mode check, and resume and pause report page start and end to analytics.
 */
package app.home.voice;

import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.google.android.material.tabs.TabLayout;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.lantaren.bean.RoomInfo;
import com.telvavan.yindui.main.activity.RankListActivity;
import com.telvavan.yindui.main.bean.HealthyManager;
import com.telvavan.yindui.search.activity.SearchActivity;
import com.umeng.analytics.MobclickAgent;

import ui.fragment.BaseFragment;

import app.api.UserRequests;
import app.callback.ApiObserver;
import app.manager.EventTracker;

import app.font.FontType;

import app.ui.binding.HomeVoiceBinding;

import app.model2.OpenCreateRoomEvent;

import app.service.ServiceManager;

import obletro.policy.MicLinkRecommendPolicy;

import app.util3.FeatureSwitches;
import app.util3.Logger;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.AppUtils;
import app.util3.PagPlayer;
import app.util3.RoomJoinHelper;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.session.UserSession;

import androidx.annotation.Nullable;

import org.libpag.PAGView;

public class HomeVoiceFragment extends BaseFragment<HomeVoiceBinding> implements Consumer<View> {


    private HomePagerAdapter pagerAdapter;
    /**
     * Titles indexed in step with fragments; the tab loop in initView relies on both arrays having
     * the same length, 2 or 3.
     */
    private String[] tabTitles;

    /**
     * Built once in initView and returned as-is by the adapter, so the pager shows these exact
     * instances; cleared in onDestroy.
     */
    private BaseFragment[] fragments;

    /**
     * Passes visibility only to the page now shown; the early return covers calls made before the
     * view exists.
     */
    @Override
    public void onVisible() {
        if (viewHolder == null) {
            return;
        }
        fragments[viewHolder.viewPager.getCurrentItem()].onVisible();
    }

    /**
     * Click handler registered through ClickUtils for the three header icons; it dispatches by
     * view id, and any other id does nothing.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_my_room:
                // As the Me tab's row: one's own room is entered; without one, OpenCreateRoomEvent opens the
                // create-room panel.
                RoomInfo roomInfo = UserSession.getInstance().getRoomInfo();
                if (roomInfo != null) {
                    RoomJoinHelper.joinRoom(getContext(), roomInfo.getRoomId(), roomInfo.getRoomType(), "");
                    break;
                }
                // With no cached room, the server is asked. A null result or room id 0 means there
                // is no room yet. Otherwise the room is cached in UserSession before joining, so
                // the next click skips the request.
                UserRequests.fetchSelfRoom(new ApiObserver<RoomInfo>() {
                    @Override
                    public void onSuccess(RoomInfo data) {
                        if (data == null || data.getRoomId() == 0) {
                            EventBus.getDefault().post(new OpenCreateRoomEvent());
                        } else {
                            UserSession.getInstance().setRoomInfo(data);
                            RoomJoinHelper.joinRoom(getContext(), data.getRoomId(), data.getRoomType(), "");
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Code 40004 is handled like "no room" and opens the create panel; any
                        // other code shows the generic request error.
                        if (e.getCode() == 40004) {
                            EventBus.getDefault().post(new OpenCreateRoomEvent());
                        } else {
                            AppUtils.showRequestError(e.getCode());
                        }
                    }
                });
                break;
            case R.id.rl_search:
                navigator.navigate(SearchActivity.class);
                EventTracker.getInstance().trackEvent("home_search");
                break;
            case R.id.iv_home_king:
                EventTracker.getInstance().trackEvent("home_week_rank_enter");
                navigator.navigate(RankListActivity.class);
                break;
        }
    }

    @Override
    public HomeVoiceBinding createViewHolder(LayoutInflater inflater, ViewGroup view) {
        return HomeVoiceBinding.inflate(inflater, view, false);
    }

    @Override
    public void initView() {

        // Keeps up to 3 pages on each side alive, which covers every page of the 3-tab layout, so
        // switching tabs does not rebuild them.
        viewHolder.viewPager.setOffscreenPageLimit(3);

        // The pager opens on the link-mic page: index 1 when the random-door page is put first,
        // else index 0.
        int defaultSelectItem = 0;
        if (FeatureSwitches.isRandomDoorEnabled()) {//随机开门
            this.tabTitles = new String[]{AppUtils.getStringById(R.string.random_door), AppUtils.getStringById(R.string.link_mic), AppUtils.getStringById(R.string.amuse)};
            // Under a MicLinkRecommendPolicy data service the link-mic page is
            // VoiceLinkMicFragment2, otherwise a VoiceLinkMicFragment of LINK_MIC_TYPE; the last
            // page is the amuse list in every case.
            if (ServiceManager.getInstance().getDataService() instanceof MicLinkRecommendPolicy) {
                fragments = new BaseFragment[]{VoiceRandomFragment.newInstance(), VoiceLinkMicFragment2.newInstance(), VoiceLinkMicFragment.newInstance(VoiceLinkMicFragment.AMUSE_TYPE)};
            } else {
                fragments = new BaseFragment[]{VoiceRandomFragment.newInstance(), VoiceLinkMicFragment.newInstance(VoiceLinkMicFragment.LINK_MIC_TYPE), VoiceLinkMicFragment.newInstance(VoiceLinkMicFragment.AMUSE_TYPE)};
            }
            defaultSelectItem = 1;
        } else {
            this.tabTitles = new String[]{AppUtils.getStringById(R.string.link_mic), AppUtils.getStringById(R.string.amuse)};
            if (ServiceManager.getInstance().getDataService() instanceof MicLinkRecommendPolicy) {
                fragments = new BaseFragment[]{VoiceLinkMicFragment2.newInstance(), VoiceLinkMicFragment.newInstance(VoiceLinkMicFragment.AMUSE_TYPE)};
            } else {
                fragments = new BaseFragment[]{VoiceLinkMicFragment.newInstance(VoiceLinkMicFragment.LINK_MIC_TYPE), VoiceLinkMicFragment.newInstance(VoiceLinkMicFragment.AMUSE_TYPE)};
            }
        }


        // The child fragment manager ties the pages to this fragment's lifecycle.
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        viewHolder.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt below finds a tab for
        // each title only while tabTitles and fragments have equal lengths.
        viewHolder.tabLayout.setupWithViewPager(viewHolder.viewPager);
        for (int position = 0; position < tabTitles.length; position++) {
            FontTextView fontTextView = new FontTextView(getContext());
            fontTextView.setText(tabTitles[position]);
            fontTextView.setGravity(Gravity.CENTER);
            // Tab 0 starts in the selected color, but setCurrentItem(defaultSelectItem) later
            // selects the default tab and the listener recolors it. With random door on, tab 0
            // turns grey and tab 1 takes the main color.
            if (position == 0) {
                fontTextView.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
            } else {
                fontTextView.setTextColor(AppUtils.getColorById(R.color.c_9092a5));
            }
            fontTextView.setFontType(FontType.GameFont);
            fontTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            viewHolder.tabLayout.getTabAt(position).setCustomView(fontTextView);
        }


        viewHolder.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView()).setTextColor(AppUtils.getColorById(R.color.c_9092a5));
            }
        });
        ClickUtils.clicks(viewHolder.myRoomIcon, this);
        ClickUtils.clicks(viewHolder.searchIcon, this);
        ClickUtils.clicks(viewHolder.homeKingIcon, this);

        // The default page is selected before the page listener is attached, so the guide check in
        // onPageSelected does not run for it.
        viewHolder.viewPager.setCurrentItem(defaultSelectItem);
        viewHolder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // First-time guide: on the random-door page, for a new user, the GUIDE_RANDOM_DOOR
                // flag is stored before playing, so the animation shows at most once per stored
                // preferences. It plays one repeat and hides itself when it ends.
                if (FeatureSwitches.isRandomDoorEnabled()) {
                    if (position == 0) {
                        if (UserSession.getInstance().getUser().newUser) {
                            if (!PreferenceStore.getInstance().getBooleanOrDefault("GUIDE_RANDOM_DOOR", false)) {
                                PreferenceStore.getInstance().putBoolean("GUIDE_RANDOM_DOOR", true);
                                PagPlayer.playRepeat(viewHolder.guideAnimation, 1);
                                PagPlayer.loadAsset(viewHolder.guideAnimation, "guide/pag_guide_mx.pag");
                                viewHolder.guideAnimation.addListener(new PAGView.PAGViewListener() {
                                    @Override
                                    public void onAnimationStart(PAGView pagView) {

                                    }

                                    @Override
                                    public void onAnimationEnd(PAGView pagView) {
                                        viewHolder.guideAnimation.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationCancel(PAGView pagView) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(PAGView pagView) {

                                    }
                                });

                                viewHolder.guideAnimation.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls onDestroy on each child directly; the guard covers a destroy that comes before
        // initView built the array.
        if (fragments != null && fragments.length > 0) {
            for (BaseFragment fragment : fragments) {
                fragment.onDestroy();
            }
        }
        // After these fields are cleared, getCount returns 0 if the adapter is still queried.
        pagerAdapter = null;
        tabTitles = null;
        fragments = null;
    }

    public static HomeVoiceFragment newInstance() {
        return new HomeVoiceFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again runs the underage-mode check, just as resume does.
        super.onHiddenChanged(hidden);
        if (hidden) {
            Logger.d("HomeVoiceFragment:隐藏");
        } else {
            checkHealthy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeVoiceFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeVoiceFragment");
        checkHealthy();
    }

    //进入这个界面检查未成年模式
    private void checkHealthy() {
        HealthyManager.instance().checkHealthyModel(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * A non-static inner class, so it reads the outer fragments array; adapter positions map one
     * to one onto that array.
     */
    public class HomePagerAdapter extends FragmentStatePagerAdapter {
        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.length;
        }

        /**
         * Returns no saved state, so the adapter keeps no page states when the pager's state is
         * saved.
         */
        @Override
        @Nullable
        public Parcelable saveState() {
            return null;
        }
    }
}
