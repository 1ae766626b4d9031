/*
 * Shows a room list with a banner and two drop-down filter panels: one picks a sex filter and one
 * picks a room tag from a four-column grid. Clicks on headers, options and panel backgrounds all
 * go to accept, which opens at most one panel at a time, updates the header text and color, passes
 * the choice to the room list and refreshes it. The tag grid and its click handler share tagList
 * and selectedTagIndex. Event-bus messages supply banner data and trigger adapter refreshes, while
 * onResume and onPause start and stop the banner.
 */
package app.home.voice;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.HomeBannerBean;
import com.telvavan.yindui.common.bean.HomeVoiceItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.BaseFragment;

import app.adapter.ItemViewHolder;

import app.manager.EventTracker;

import app.download2.StaticResourceManager;

import app.ui.binding.VoiceLinkMicBinding;
import app.ui.binding.FilterRoomTagBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.RecentIdCache;
import app.util3.ScreenUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

public class VoiceLinkMicFragment2 extends BaseFragment<VoiceLinkMicBinding> implements Consumer<View>  {

    private TagAdapter tagAdapter;
    /**
     * Position in tagList of the highlighted tag; the default 0 is the "all" entry that initView
     * inserts, so no tag filter is shown as selected at first.
     */
    private int selectedTagIndex;
    /**
     * Tag entries for the grid, with the synthetic "all" entry always at index 0 once initView has
     * run.
     */
    private List<HomeVoiceItem> tagList;

    public static VoiceLinkMicFragment2 newInstance() {
        return new VoiceLinkMicFragment2();
    }

    @Override
    public void onVisible() {
        // With no binding yet there is no list to refresh, so the callback does nothing.
        if (viewHolder == null) return;
        viewHolder.roomListView.scrollToTopAndRefresh();
    }

    @Override
    public VoiceLinkMicBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return VoiceLinkMicBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        registerEvents();
        viewHolder.tvFilterSexAll.setSelected(true);
        viewHolder.tvFilterSex.setText(AppUtils.getStringById(R.string.sex_no_limit));
        tagList = StaticResourceManager.getInstance().getHomeVoices();
        // A null result from StaticResourceManager becomes an empty list, so the grid still shows
        // the "all" entry.
        if (tagList == null){
            tagList = new ArrayList<>();
        }
        //首页标签
        HomeVoiceItem item = new HomeVoiceItem();
        item.setTagId("");
        item.setTagName(AppUtils.getStringById(R.string.all));
        // Index 0 holds a synthetic tag with an empty id, so position 0 means no tag filter;
        // TagHolder's click handler relies on this position to show the "all rooms" header.
        tagList.add(0,item);

        viewHolder.recyclerViewRoomTag.setLayoutManager(new GridLayoutManager(getContext(),4));
        tagAdapter = new TagAdapter();
        viewHolder.recyclerViewRoomTag.setAdapter(tagAdapter);
        viewHolder.tvFilterRoomTag.setText(AppUtils.getStringById(R.string.all_room));
        ClickUtils.throttleClicks(viewHolder.llFilterSex,this,0);
        ClickUtils.clicks(viewHolder.llFilterSexView,this);
        ClickUtils.clicks(viewHolder.tvFilterSexAll,this);
        ClickUtils.clicks(viewHolder.llFilterSexMan,this);
        ClickUtils.clicks(viewHolder.llFilterSexWoman,this);
        ClickUtils.clicks(viewHolder.llFilterSexView,this);
        ClickUtils.throttleClicks(viewHolder.llFilterRoomTag,this,0);
        ClickUtils.clicks(viewHolder.llFilterRoomTagView,this);
        // The filter container starts hidden.
        viewHolder.flFilterContainer.setVisibility(View.GONE);
        viewHolder.roomListView.setShowBanner(true);
        // The first load happens here, with the sex filter at its initial state and no tag.
        viewHolder.roomListView.scrollToTopAndRefresh();
        EventTracker.getInstance().trackEvent("home_room_list");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBannerBean event) {
        // Runs on the main thread because it touches the list view; banner data arrives only
        // through this event.
        viewHolder.roomListView.setBannerData(event.data);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Banner scrolling stops while the page is paused and restarts in onResume, which is
        // paired with the same analytics page name.
        viewHolder.roomListView.stopBanner();
        MobclickAgent.onPageEnd("VoiceLinkMicFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        viewHolder.roomListView.startBanner();
        MobclickAgent.onPageStart("VoiceLinkMicFragment");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentIdCache.Marker eventBean) {
        // Only redraws the existing rows; it does not refetch the list.
        viewHolder.roomListView.refreshAdapter();
    }

    @Override
    public void accept(View view) throws Exception {
        // Dispatches on view id; option clicks first set the list filter and then call
        // highlightFilterOption, so the refresh there already uses the new value.
        switch (view.getId()){
            case R.id.ll_filter_sex:
                if (viewHolder.llFilterSexView.getVisibility() == View.VISIBLE){
                    collapseFilterPanel(viewHolder.ivFilterSex,viewHolder.llFilterSexView);
                }else {
                    // The other panel is collapsed before this one opens, so the two panels never
                    // stay open together; collapsing an already hidden panel is a no-op.
                    collapseFilterPanel(viewHolder.ivFilterRoomTag,viewHolder.llFilterRoomTagView);
                    expandFilterPanel(viewHolder.ivFilterSex,viewHolder.llFilterSexView);
                }
                break;
            case R.id.tv_filter_sex_all:
                // Sex filter codes match the header texts: 0 no limit, 1 men only, 2 women only.
                viewHolder.roomListView.setFilterSex(0);
                highlightFilterOption(viewHolder.tvFilterSexAll);
                viewHolder.tvFilterSex.setText(AppUtils.getStringById(R.string.sex_no_limit));
                // The header turns gray when no filter is set and white when one is active.
                viewHolder.tvFilterSex.setTextColor(AppUtils.getColorById(R.color.c_9092a5));
                break;
            case R.id.ll_filter_sex_man:
                viewHolder.roomListView.setFilterSex(1);
                highlightFilterOption(viewHolder.llFilterSexMan);
                viewHolder.tvFilterSex.setText(AppUtils.getStringById(R.string.sex_only_man));
                viewHolder.tvFilterSex.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                break;
            case R.id.ll_filter_sex_woman:
                viewHolder.roomListView.setFilterSex(2);
                highlightFilterOption(viewHolder.llFilterSexWoman);
                viewHolder.tvFilterSex.setText(AppUtils.getStringById(R.string.sex_only_woman));
                viewHolder.tvFilterSex.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                break;
            case R.id.ll_filter_sex_view:
                // The panel's own background is clickable, so a tap outside its options closes it.
                collapseFilterPanel(viewHolder.ivFilterSex,viewHolder.llFilterSexView);
                break;

            case R.id.ll_filter_room_tag:
                if (viewHolder.llFilterRoomTagView.getVisibility() == View.VISIBLE){
                    collapseFilterPanel(viewHolder.ivFilterRoomTag,viewHolder.llFilterRoomTagView);
                }else {
                    collapseFilterPanel(viewHolder.ivFilterSex,viewHolder.llFilterSexView);
                    expandFilterPanel(viewHolder.ivFilterRoomTag,viewHolder.llFilterRoomTagView);
                }
                break;
            case R.id.ll_filter_room_tag_view:
                collapseFilterPanel(viewHolder.ivFilterRoomTag,viewHolder.llFilterRoomTagView);
                break;
        }
    }


    /**
     * Grid adapter over tagList; every row is rebound when the selection changes.
     */
    public class TagAdapter extends RecyclerView.Adapter<ItemViewHolder>{

        @Override
        public int getItemCount() {
            // Returns 0 while tagList is null, so binding never reads a missing list.
            return tagList == null ? 0 : tagList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull @Nullable ItemViewHolder holder, int position) {
            holder.bindItem(tagList.get(position),position);
        }

        @NonNull
        @Nullable
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull @Nullable ViewGroup parent, int viewType) {
            return new TagHolder(FilterRoomTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * One tag cell; selection state comes from the shared selectedTagIndex, not from the item.
     */
    public class TagHolder extends ItemViewHolder<HomeVoiceItem, FilterRoomTagBinding>{

        public TagHolder(FilterRoomTagBinding item) {
            super(item);
        }

        @Override
        public void bindItem(HomeVoiceItem tagItem, int position) {
            item.text.setText(tagItem.getTagName());
            // Only the cell at selectedTagIndex is drawn as selected.
            item.text.setSelected(selectedTagIndex == position);
            // A new listener is set on each bind and captures this bind's position and item, so a
            // recycled cell always reports its current entry.
            ClickUtils.clicks(item.text, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    selectedTagIndex = position;
                    // Rebinds every cell so the old selection loses its highlight and the new one
                    // gains it.
                    tagAdapter.notifyDataSetChanged();
                    // Position 0 is the "all" entry, so the header shows the generic text in gray;
                    // any other tag shows its own name in white.
                    if (position ==0){
                        viewHolder.tvFilterRoomTag.setText(AppUtils.getStringById(R.string.all_room));
                        viewHolder.tvFilterRoomTag.setTextColor(AppUtils.getColorById(R.color.c_9092a5));
                    }else {
                        viewHolder.tvFilterRoomTag.setText(tagItem.getTagName());
                        viewHolder.tvFilterRoomTag.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                    }
                    collapseFilterPanel(viewHolder.ivFilterRoomTag,viewHolder.llFilterRoomTagView);
                    // The "all" entry passes an empty id here; the list is then scrolled to the
                    // top and reloaded with the new tag.
                    viewHolder.roomListView.setFilterTagId(tagItem.getTagId());
                    viewHolder.roomListView.scrollToTopAndRefresh();
                }
            });
        }
    }


    /**
     * Clears all three sex options before selecting the tapped one, so exactly one stays selected;
     * it then closes the panel and reloads the list.
     */
    private void highlightFilterOption(View view){
        viewHolder.tvFilterSexAll.setSelected(false);
        viewHolder.llFilterSexMan.setSelected(false);
        viewHolder.llFilterSexWoman.setSelected(false);
        view.setSelected(true);
        collapseFilterPanel(viewHolder.ivFilterSex,viewHolder.llFilterSexView);
        viewHolder.roomListView.scrollToTopAndRefresh();
    }

    private void expandFilterPanel(ImageView arrowView,LinearLayout filterView) {
        arrowView.setImageResource(R.mipmap.ic_arrow_bottom_select);
        // The panel is made visible before the slide starts, because a view that is GONE would not
        // show the animation.
        filterView.setVisibility(View.VISIBLE);
        Animation expandAnimation = createExpandAnimation();
        filterView.startAnimation(expandAnimation);
    }


    private void collapseFilterPanel(ImageView arrowView, LinearLayout bannerView) {
        // Returns early for a panel that is already hidden, which lets callers collapse the other
        // panel without checking it first.
        if (bannerView.getVisibility() == View.GONE) {
            return;
        }
        arrowView.setImageResource(R.mipmap.ic_arrow_bottom_default);
        // Visibility changes to GONE only in onAnimationEnd, so the panel stays visible while it
        // slides up.
        Animation collapseAnimation = createCollapseAnimation();
        collapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bannerView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        bannerView.startAnimation(collapseAnimation);
    }

    private Animation createExpandAnimation() {
        // Starts 153 dp above the resting position and slides down to 0 over 200 ms.
        int md360 = ScreenUtils.dp2px(-153f);
        TranslateAnimation animation =
                new TranslateAnimation(0,0, md360, 0);
        animation.setDuration(200);
        return animation;
    }

    private Animation createCollapseAnimation() {
        // The reverse of the expand animation: from 0 up to 153 dp above over the same 200 ms.
        int md360 = ScreenUtils.dp2px(-153f);
        TranslateAnimation animation =
                new TranslateAnimation(0, 0,  0, md360);
        animation.setDuration(200);
        return animation;
    }
}
