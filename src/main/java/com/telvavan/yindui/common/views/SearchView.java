/*
 * Shows a two-page search panel in a tabbed pager: page 0 lists rooms and page 1 lists users, each
 * as a paged, pull-to-refresh list. search stores the keyword and calls onRefresh for both pages.
 * onRefresh and onLoadMore send the room page's requests to a RoomListPresenter and the user
 * page's requests to a UserSearchPresenter. The presenters' callbacks find their page by checking
 * whether it is a UserSearchView. Both pages keep at most 200 items, and an empty first result
 * becomes one Integer item, which RoomItemFactory draws as an empty row.
 */
package com.telvavan.yindui.common.views;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.bean.RoomListRespBean;

import app.adapter.BannerPagerAdapter;
import app.social.contract.ContentContract;
import app.social.contract.UserSearchContract;
import app.ui.binding.NoDataViewBinding;
import app.ui.binding.SearchBinding;
import app.ui.binding.SearchUserBinding;
import app.ui.dialog.LoadingDialog;
import app.manager.FriendManager;
import app.manager.FriendManager2;
import app.manager.FriendManager3;
import app.session2.ChatModuleHolder;
import app.base.presenter.PresenterList;
import app.popup2.TextSendPopup;
import app.friend.presenter.FriendAddPresenter;
import app.friend.presenter.UserSearchPresenter;
import app.recycler.ViewHolders;
import app.recycler.ViewHolders.BaseHolderAdapter;
import app.recycler.ViewHolders.HolderFactory;
import app.recycler.ViewHolders.ViewHolderBase;
import app.recycler.ViewHolders.ViewHolderBase.InflaterHolderCreator;
import app.roomlist.presenter.RoomListPresenter;
import app.roomlist.contract.RoomListContract;
import app.session.UserSession;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.EventBusUtils;
import app.util3.RecentIdCache;
import app.util3.RoomJoinHelper;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * This one object is the view of both presenters and the refresh listener of both pages, so each
 * callback tells the pages apart by type, not by which presenter called it.
 */
public class SearchView extends RelativeLayout implements RoomListContract.View2, UserSearchContract.UserSearchPresenter, ViewHolders.RefreshListener {
    private final Context context;
    private SearchBinding binding;
    private RoomListPresenter roomPresenter;
    private UserSearchPresenter userPresenter;
    /**
     * Holds the pages in tab order; it is filled once, by initTabs from the constructor, and
     * search and every callback loop over it.
     */
    private List<EasyRecyclerAndHolderView> views;

    /**
     * Builds one page per title. Index 0 gets the room list from createRoomView and index 1 gets a
     * UserSearchView. Each page is tagged with its index, asks for 30 items per request, is added
     * to the pager under its title and reports refresh and load-more back to this view.
     */
    private List<EasyRecyclerAndHolderView> buildTabViews(BannerPagerAdapter pagerAdapter) {
        List<EasyRecyclerAndHolderView> pageList = new ArrayList<>();
        String[] arr = {"找房","找人"};
        for (int i = 0; i < arr.length; i++) {
            EasyRecyclerAndHolderView views;
            if(i == 0){//找房
                views = createRoomView();
            }else{//找人
                views = new UserSearchView(context);
            }
            views.setTag(i);
            views.setPageSize(30);
            pageList.add(views);
            pagerAdapter.addViewWithTitle(views, arr[i]);
            views.setOnRefreshListener(this);
        }
        return pageList;
    }

    private void initTabs(){
        EventBusUtils.register(this);
        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(context);
        // The pages must exist before the adapter is attached to the pager, and views is set here
        // before anything can iterate it.
        views = buildTabViews(pagerAdapter);
        pagerAdapter.attachToPager(binding.viewPager);
        // Links the tab strip to the pager only after the adapter is attached, so the tabs follow
        // the pager's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * One of three paths that unregister this view from the event bus; the other two are
     * unregisterBus and onDetachedFromWindow.
     */
    @Override
    public void detachAllViewsFromParent() {
        super.detachAllViewsFromParent();
        EventBusUtils.unregister(this);
    }
    /**
     * Public way to stop event delivery while the panel stays attached.
     */
    public void unregisterBus(){
        EventBusUtils.unregister(this);
    }
    /**
     * Shows the panel, stores the key and restarts both pages from index 0 through onRefresh,
     * passing no RefreshLayout. The keyword must be stored before the loop, because onRefresh
     * reads the field and does not take the key as an argument.
     */
    public void search(String key){
        setVisibility(VISIBLE);
        keyword = key;
        for (EasyRecyclerAndHolderView view : views) {
            // A page still loading an earlier term ends that load, so this search starts its own.
            view.finishLoading();
            view.finishRefresh();
            onRefresh(view, null);
        }
        setVisibility(VISIBLE);
    }
    /**
     * Holds the last term passed to search; every refresh and load-more request reads it, so it is
     * null until search has run once.
     */
    private String keyword;//关键词
    @Override
    public void onLoadMore(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
        // This is the follow-up request. The room page asks for the page index it currently holds,
        // while onRefresh always starts at 0.
        if(view instanceof UserSearchView){
            //找人
            userPresenter.showSearchEmpty();
        }else{//找房
            roomPresenter.requestRoomList(keyword
                    ,view.getIndex()
                    ,view.getPageSize());
        }

    }

    /**
     * On a failed room request, redraws only the room page with the list it already holds; the
     * error code is not used.
     */
    @Override
    public void onRoomListError(int errorCode) {
        for (EasyRecyclerAndHolderView view : views) {
            if(view instanceof UserSearchView){
                continue;
            }
            view.notifyDataChanged();
        }
    }

    /**
     * The count, audio-room and tag callbacks of RoomListContract.View2 are left empty here, so
     * those results are never shown on this panel.
     */
    @Override
    public void onRoomCountError(int errorCode) {

    }

    @Override
    public void onAudioRoomsError(int errorCode) {

    }

    @Override
    public void onAudioRoomsLoaded(List<RoomListRespBean.CylaRaInfo> allRooms) {

    }

    @Override
    public void onTagsLoaded(List<String> tags) {

    }

    /**
     * Turns a room response into a PageBean for the room page. The total is capped at 200 before a
     * later page is trimmed to fit. For example, with 180 items held, a cap of 200 and 30 new
     * items, size is 200 - 180 = 20, so only the first 20 are kept. An empty first page gets one
     * Integer item so the empty row appears.
     */
    @Override
    public void onRoomListLoaded(RoomListRespBean roomListRespBean) {
        for (EasyRecyclerAndHolderView view : views) {
            if(view instanceof UserSearchView){
                continue;
            }
            // Writes the cap into the response itself, so the page's total and the trimming below
            // both use the capped value.
            if(roomListRespBean.total >200){
                roomListRespBean.total = 200;
            }
            PageBean<RoomListRespBean.CylaRaInfo> page = new PageBean<>();
            page.setIndex(roomListRespBean.index);
            page.setTotal(roomListRespBean.total);
            // Only later pages (index above 0) are checked against the items the page already
            // holds.
            if(roomListRespBean.index > 0){
                if(view.getList().size()+roomListRespBean.list.size() > roomListRespBean.total){
                    int size = roomListRespBean.total - view.getList().size();
                    // Takes the sublist of a copy, so the kept items are not a view into the
                    // response's own list.
                    List<RoomListRespBean.CylaRaInfo> newLists = new ArrayList<>(roomListRespBean.list).subList(0,size);
                    roomListRespBean.list = newLists;
                }
            }
            page.setList(roomListRespBean.list);
            view.setPageData(page);
            if(roomListRespBean.index == 0){
                //首页
                List<RoomListRespBean.CylaRaInfo> list = roomListRespBean.list;
                if(list != null){
                    // Adds one Integer item, which the Integer convert holder set in
                    // createRoomView draws as the empty row; a null list gets nothing added.
                    if(list.size() == 0){
                        view.addItem(1);
                        view.notifyDataChanged();
                    }
                }

            }

        }

    }

    /**
     * Only redraws the user page; no data is added here.
     */
    @Override
    public void loadMoreUsers() {
        for (EasyRecyclerAndHolderView view : views) {
            if(view instanceof UserSearchView){
                view.notifyDataChanged();
            }
        }
    }

    /**
     * Builds the empty-result row that both pages use for Integer items: a NoDataViewBinding
     * showing its empty state.
     */
    public static class RoomItemFactory extends InflaterHolderCreator {

        public RoomItemFactory(ViewGroup viewGroup) {
            super(viewGroup);
        }

        public static class RoomItemViewHolder extends ViewHolderBase<Integer, NoDataViewBinding> {

            public RoomItemViewHolder(NoDataViewBinding room) {
                super(room);
            }

            /**
             * The item's value and position are not used; every bind shows the same empty state
             * and attaches a tap handler that calls finishRefresh on the owning list.
             */
            @Override
            public void bindData(Integer integer, int i) {
                item.failedView.showEmpty();
                ClickUtils.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        getHolderView().finishRefresh();
                    }
                });
            }
        }

        @Override
        public ViewHolderBase createHolder() {
            NoDataViewBinding room = NoDataViewBinding.inflate(inflater, parent, false);
            return new RoomItemViewHolder(room);
        }
    }
    /**
     * Builds the room page with pull-to-refresh on. Normal rows come from the chat module's room
     * holder, and Integer items come from RoomItemFactory, which draws the empty row added by
     * onRoomListLoaded.
     */
    public EasyRecyclerAndHolderView createRoomView(){
        EasyRecyclerAndHolderView.Builder builder = EasyRecyclerAndHolderView.Builder.create(context);
        builder.setSmartRefreshEnabled(true);

        EasyRecyclerAndHolderView holderView = builder.build();
        //设置holder
        holderView.setHolderFactory(new BaseHolderAdapter() {
            @Override
            public ViewHolderBase createHolder(int i, ViewGroup viewGroup) {
                //找房
                return ChatModuleHolder.getInstance().getModule().createRoomHolder(SearchView.this.context,viewGroup);
            }
        });



        holderView.addConvertViewHolder(new HolderFactory<Integer>() {
            @Override
            public ViewHolderBase createHolder(int i, ViewGroup viewGroup) {
                return new RoomItemFactory(viewGroup).createHolder();
            }
        });
        return holderView;
    }

    /**
     * Called from each page's pull-to-refresh and from search with a null RefreshLayout, which
     * neither branch reads. The room page always restarts at index 0; the user page hands the
     * current keyword to its presenter.
     */
    @Override
    public void onRefresh(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
        if(view instanceof UserSearchView){
            //找人
            userPresenter.showSearchKey(keyword);
        }else{//找房
            roomPresenter.requestRoomList(keyword
                    ,0
                    ,view.getPageSize());
        }
    }

    /**
     * Replaces the user page's list with a new first page. An empty result becomes a list holding
     * one Integer item so the empty row shows. Load-more is then switched on or off from noMore.
     */
    @Override
    public void showUserList(List<UserInfo> list, boolean noMore) {
        for (EasyRecyclerAndHolderView view : views) {
            if(view instanceof UserSearchView){
                List<Object> data = new ArrayList<>();
                data.addAll(list);
                if(data.size() == 0){
                    //数据为空
                    data.add(1);
                }
                view.setNewDate(data);
                view.notifyDataChanged();
                // Ends the refresh this search started, so the next search can start another.
                view.finishLoading();
                if(noMore){
                    view.getSmartRefreshLayout().setEnableLoadMore(false);
                }else{
                    view.getSmartRefreshLayout().setEnableLoadMore(true);
                }
            }
        }
    }

    /**
     * Adds a further page of users and keeps the total at 200. For example, with 190 held and 30
     * arriving, size is 200 - 190 = 10, so only the first 10 are added and load-more is turned
     * off. Otherwise all items are added, and load-more is only ever turned off here, when noMore
     * is true, never back on.
     */
    @Override
    public void appendUserList(List<UserInfo> list, boolean noMore) {
        for (EasyRecyclerAndHolderView view : views) {
            if(view instanceof UserSearchView){
                if(view.getList().size()+list.size() > 200){
                    int size = 200 - view.getList().size();
                    view.addItems(new ArrayList<>(list).subList(0,size));
                    view.setEnableLoadMore(false);
                }else{
                    view.addItems(list);
                }
                view.finishLoading();
                if(noMore){
                    view.getSmartRefreshLayout().setEnableLoadMore(false);
                }
                view.notifyDataChanged();
                view.notifyDataChanged();
            }
        }
    }

    /**
     * Only redraws the user page; nothing is removed from its list here.
     */
    @Override
    public void clearUserList() {
        for (EasyRecyclerAndHolderView view : views) {
            if(view instanceof UserSearchView){
                view.notifyDataChanged();
            }
        }
    }

    /**
     * Stops event delivery when the panel leaves the window; registration happens only once, in
     * initTabs from the constructor.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }
    /**
     * ================================
     * UserSearchView
     * ================================
     */
    public static class UserSearchView extends EasyRecyclerAndHolderView implements ContentContract.ContentPresenter{
        /**
         * Friend-apply presenter obtained from the App component with this page as its view and
         * typed as ContentContract.ContentView. Rows call sendFriendApply on it, and results come
         * back through onFriendApplySent and onFriendApplyFailed.
         */
        private ContentContract.ContentView presenter;
        /**
         * Set by a row just before it sends an apply and cleared by either callback; both
         * callbacks act only while it is set.
         */
        private boolean loading;

        /**
         * Sets up the user page: smart refresh on, filling its parent (-1 is MATCH_PARENT), the
         * friend-apply presenter with this page as its view, UserItemFactory for user rows and
         * RoomItemFactory for Integer empty rows. The cast to App throws unless getBaseActivity
         * returns an activity whose application is App.
         */
        public UserSearchView(@NonNull Context context) {
            super(context);
            setMloadSmartRefreshLayout(true);
            setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
            App app = (App) getBaseActivity().getApplication();
            presenter = (ContentContract.ContentView) app.getComponent(FriendAddPresenter.class, this);
            //设置holder

            setHolderFactory(new ViewHolders.BaseHolderAdapter() {
                @Override
                public ViewHolders.ViewHolderBase createHolder(int i, ViewGroup viewGroup) {
                    return new UserItemFactory(viewGroup).createHolder();
                }
            });
            addConvertViewHolder(new HolderFactory<Integer>() {
                @Override
                public ViewHolderBase createHolder(int i, ViewGroup viewGroup) {
                    return new RoomItemFactory(viewGroup).createHolder();
                }
            });
        }
        /**
         * Hides the loading dialog, clears the flag, shows the request error for the code and
         * redraws the rows.
         */
        @Override
        public void onFriendApplyFailed(int i) {
            if(loading){
                LoadingDialog.getInstance(getBaseActivity()).dismiss();
                loading = false;
                AppUtils.showRequestError(i);
                notifyDataChanged();
            }
        }

        /**
         * On success, redraws so each row binds again against the friend managers' current state.
         */
        @Override
        public void onFriendApplySent() {
            if(loading){
                LoadingDialog.getInstance(getBaseActivity()).dismiss();
                loading = false;
                notifyDataChanged();
            }
        }

        /**
         * Removes this page from the presenter's views once it leaves the window; the presenter
         * has to be cast to PresenterList for removeView.
         */
        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if(presenter != null){
                ((PresenterList)presenter).removeView(this);
            }
        }

        /**
         * An inner, non-static class, so its holders can reach this page's presenter and loading
         * flag.
         */
        public class UserItemFactory extends InflaterHolderCreator {
            public UserItemFactory(ViewGroup viewGroup) {
                super(viewGroup);
            }

            public class UserItemViewHolder extends ViewHolderBase<UserInfo, SearchUserBinding> {

                public UserItemViewHolder(SearchUserBinding user) {
                    super(user);
                    //加粗
                    item.nameView.setTextStyle(Typeface.BOLD);
                }

                /**
                 * Fills the row from the user, then picks one of three action states. The
                 * signed-in user's own row gets no action labels. A user FriendManager3 reports as
                 * a friend shows the label from getYourCpLabel. A user FriendManager2 contains
                 * shows the recombine action, which opens a text popup. Anyone else gets the apply
                 * button, disabled and marked as applied if FriendManager recently recorded an
                 * apply to them.
                 */
                @Override
                public void bindData(UserInfo user, int i) {
                    item.picView.setUserInfo(user.getHeadPic(), user.getUserState(),user.getHeadgearId(),user.getSex(),user.isNewUser());
                    item.nameView.setStyledText(user.getNickName(), user.getNobleLevel());
                    item.sexImage.setSex(user.getSex());
                    item.userIdText.setText( "ID:" + user.getSurfing());
                    item.userInfoExtra.setUserInfoExtra(user);

                    // Holders are reused, so each branch sets the visibility of all three labels
                    // and nothing from a holder's previous row stays visible.
                    if(user.getUserId() == UserSession.getInstance().getUser().userId){
                        //是自己
                        itemView.setOnClickListener(null);
                        item.yourCpText.setVisibility(View.GONE);
                        item.cpText.setVisibility(View.GONE);
                        item.recombineText.setVisibility(View.GONE);
                    }else{
                        ClickUtils.clicks(itemView, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // Checks the session user again when the tap happens, not only
                                // when the row was bound.
                                if(UserSession.getInstance().getUser().userId == user.getUserId()){
                                    return;
                                }
                                RoomJoinHelper.openDialogById(UserSearchView.this.getContext(),user.getUserId(),1);
                            }
                        });
                        if(FriendManager3.getInstance().isFriend(user.getUserId())){
                            //显示是你的CP
                            item.yourCpText.setVisibility(View.VISIBLE);
                            item.yourCpText.setText(ChatModuleHolder.getInstance().getModule().getYourCpLabel(user.getSex()));
                            item.cpText.setVisibility(View.GONE);
                            item.recombineText.setVisibility(View.GONE);

                        }else if(FriendManager2.getInstance().containsUser(user.getUserId())){
                            item.yourCpText.setVisibility(View.GONE);
                            item.cpText.setVisibility(View.GONE);
                            item.recombineText.setVisibility(View.VISIBLE);
                            ClickUtils.clicks(item.recombineText, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {

                                    TextSendPopup popup = new TextSendPopup(getHolderView().getBaseActivity());
                                    popup.setSendListener(new TextSendPopup.OnSendListener() {
                                        @Override
                                        public void onSend(String words) {
                                            // The dialog and the flag go up before the request so
                                            // that onFriendApplyFailed or onFriendApplySent can take
                                            // them down.
                                            LoadingDialog.getInstance(getHolderView().getBaseActivity()).show();
                                            loading = true;
                                            presenter.sendFriendApply(user.getUserId(), 2,words);
                                        }
                                    });
                                    popup.showAtBottom(item.recombineText);
                                }
                            });
                        }else{
                            item.yourCpText.setVisibility(View.GONE);
                            item.cpText.setVisibility(View.VISIBLE);
                            // The applied check runs on every bind, so a redraw picks up any
                            // change in FriendManager's record.
                            if(FriendManager.getInstance().isRecentlyApplied(user.getUserId())){
                                //已申请
                                item.cpText.setEnabled(false);
                                item.cpText.setSelected(true);
                                item.cpText.setText(R.string.already_apply);
                            }else{
                                item.cpText.setSelected(false);
                                item.cpText.setEnabled(true);
                                item.cpText.setText(ChatModuleHolder.getInstance().getModule().getCpLabel(user.getSex()));

                            }
                            // Shows the dialog and sets loading before the request so the page's
                            // callbacks can clear them; this path sends an empty message, while
                            // the recombine path sends the words typed in the popup.
                            ClickUtils.clicks(item.cpText, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    LoadingDialog.getInstance(getHolderView().getBaseActivity()).show();
                                    loading = true;
                                    presenter.sendFriendApply(user.getUserId(), 2,"");
                                }
                            });
                            item.recombineText.setVisibility(View.GONE);

                        }


                    }
                }
            }

            @Override
            public ViewHolderBase createHolder() {
                SearchUserBinding user = SearchUserBinding.inflate(inflater, parent, false);
                return new UserItemViewHolder(user);
            }
        }
    }
    public SearchView(Context context) {
        this(context,null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both presenters take this view as their view; the user presenter asks for 30 items per page,
     * the same size buildTabViews sets on each page. The layout must be inflated and added before
     * initTabs, which reads the binding's pager and tab strip.
     */
    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        roomPresenter = new RoomListPresenter(this);
        userPresenter = new UserSearchPresenter(this);
        userPresenter.setPageSize(30);
        //初始化
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = SearchBinding.inflate(layoutInflater);
        addView(binding.getRoot());
        //添加tab
        initTabs();

    }
    /**
     * Position 0 is the room page and 1 the user page, in the order buildTabViews creates them.
     */
    public void setCurrentItem(int position){
        binding.viewPager.setCurrentItem(position);
    }
    /**
     * Runs on the main thread for each RecentIdCache.Marker and redraws only the room page so its
     * rows bind again; the user page is left alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentIdCache.Marker marker){
        for (EasyRecyclerAndHolderView view : views) {
            if(view instanceof UserSearchView){

            }else{
                //房间列表
                view.notifyDataChanged();
            }
        }
    }

}
