/*
 * Filters the current room's online users by a typed nickname fragment or numeric ID and shows the
 * matches in a RecyclerView. initPage checks the routed page type, fetches the presenter, attaches
 * the adapter and hooks up the input and click listeners. search() rebuilds the shared userList
 * and keyword fields, and the inner adapter reads both when it binds rows. The page type chosen at
 * start decides which row holder the adapter builds and what a row tap does. A BootEvent only
 * redraws the existing rows without filtering again.
 */
package com.telvavan.yindui.lantaren.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.util.ArrayList;
import java.util.List;

import app.manager.LantaRenManager;

import app.ui.binding.RoomInviteMicItemBinding;
import app.ui.binding.SearchFriendBinding;
import app.ui.binding.ItemRoomOnlineManagerBinding;

import app.util3.ContextKeyboardUtils;
import app.util3.PhoneMasker;
import app.util3.ClickUtils;

import app.contract2.SeatUserContract;

import app.model3.BootEvent;
import app.model3.UserInfoRef;

import ui.roominvite.UserInviteHolder;
import ui.roominvite.RoomAdminHolder;
import ui.roominvite.HighlightUserHolder;

import app.lantaren.presenter.OnlineUserPresenter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

/****************************************************************
 * 在房间用户列表页面搜索在线用户
 *****************************************************************
 */
public class SearchRoomUserActivity extends BaseActivity<SearchFriendBinding> implements Consumer<View>, SeatUserContract.View2 {

    /**
     * These are the values read from EXTRA_PAGE_TYPE in the route bundle. onCreateViewHolder
     * switches on them to choose the row layout and the tap action.
     */
    public static final short PAGE_TYPE_INVITE = 1002;
    public static final short PAGE_TYPE_VIEW = 1003;
    public static final String EXTRA_PAGE_TYPE = "PAGE_TYPE";

    /**
     * Read once in initPage. A value of 0 means the key was missing, because Bundle.getShort
     * defaults to 0, and the page closes.
     */
    private short pageType;

    /**
     * Comes from the App component registry and is the only source of the user list that search()
     * filters.
     */
    private SeatUserContract.Listener presenter;
    private SearchRoomUserActivity.SearchUserAdapter searchAdapter;
    /**
     * Holds the trimmed term of the last search that passed the empty checks. It is set even when
     * that search matched nobody.
     */
    private String keyword;
    /**
     * Stays null before any search and after a search with no matches. getItemCount counts null as
     * zero rows, so the list shows empty.
     */
    private List<UserInfo> userList;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // With no route data the page toasts and finishes, and returns before any view is set up.
        Bundle bundle = activityHelper.getRouteData();
        if (bundle == null) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }
        // getShort returns 0 when the key is absent, which is why the next check treats 0 as an
        // error.
        pageType = bundle.getShort(EXTRA_PAGE_TYPE);
        if (pageType == 0) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }
        // search() filters whatever presenter.getOnlineUsers() returns at that moment, so results
        // reflect the list at search time.
        presenter = (SeatUserContract.Listener) ((App) getApplication()).getComponent(OnlineUserPresenter.class, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        viewDelegate.recyclerView.setLayoutManager(layoutManager);
        searchAdapter = new SearchRoomUserActivity.SearchUserAdapter();
        viewDelegate.recyclerView.setAdapter(searchAdapter);

        viewDelegate.etSearchContent.setHint("输入用户昵称或者ID进行搜索");
        // A search starts on the IME search action or on a hardware Enter key. The event is null
        // for pure IME actions, hence the null check. Returning true consumes the action.
        viewDelegate.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });

        viewDelegate.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field holds text.
                if (TextUtils.isEmpty(s.toString())) viewDelegate.ivClear.setVisibility(View.GONE);
                else viewDelegate.ivClear.setVisibility(View.VISIBLE);
            }
        });


        // ClickUtils.clicks sends taps on these three views to accept(View) below.
        ClickUtils.clicks(viewDelegate.ivBack, this);
        ClickUtils.clicks(viewDelegate.ivSearch, this);
        ClickUtils.clicks(viewDelegate.ivClear, this);
        // Status views start hidden, so the empty message appears only after a search finds
        // nothing.
        viewDelegate.failedView.hideStatusViews();
        viewDelegate.failedView.setEmptyText("哎呀，没有找到你的小伙伴呢！");

        viewDelegate.etSearchContent.requestFocus();
    }

    @Override
    public SearchFriendBinding createViewDelegate() {
        return SearchFriendBinding.inflate(getLayoutInflater());
    }

    /**
     * 搜索
     */
    private void search() {
        // The keyboard is hidden first, so even a rejected search dismisses it.
        ContextKeyboardUtils.hideKeyboard(viewDelegate.etSearchContent);
        if (TextUtils.isEmpty(viewDelegate.etSearchContent.getText())) {
            ToastUtils.show(R.string.please_input_search_content);
            return;
        }
        // Whitespace-only input such as "   " passes the first check but trims to empty. The field
        // is then reset and the same toast is shown.
        String keyword = viewDelegate.etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            viewDelegate.etSearchContent.setText("");
            ToastUtils.show(R.string.please_input_search_content);
            return;
        }
        this.keyword = keyword;
        // A numeric keyword also matches users by the digits of getSurfing().
        boolean isSearchId = PhoneMasker.isNumber(keyword);
        // Cleared before filtering, so every early exit below leaves zero rows.
        userList = null;
        List<UserInfo> seatUserList = presenter.getOnlineUsers();
        if (seatUserList == null || seatUserList.size() == 0) {
            searchAdapter.notifyDataSetChanged();
            viewDelegate.failedView.showEmpty();
        } else {
            List<UserInfo> arrayList = new ArrayList<>();
            // The room is needed to leave its owner out of the results. If there is no room the
            // page closes.
            RoomInfo currentRoom = LantaRenManager.getInstance().getRoomInfo();
            if (currentRoom == null) {
                ToastUtils.show(R.string.data_error);
                finish();
                return;
            }
            for (UserInfo u : seatUserList) {
                // the room owner is not listed
                if (u.getUserId() == currentRoom.getUserId()) {
                    continue;
                }
                // An ID hit adds the user. Otherwise the nickname is tested case-insensitively, so
                // keyword "12" adds both surfing 51203 and nickname "ab12". Keyword "Ab" matches
                // nickname "cAbin".
                if (isSearchId && String.valueOf(u.getSurfing()).contains(this.keyword)) {
                    arrayList.add(u);
                } else if (u.getNickName().toLowerCase().contains(this.keyword.toLowerCase())) {
                    arrayList.add(u);
                }
            }
            if (arrayList.size() == 0) {
                searchAdapter.notifyDataSetChanged();
                viewDelegate.failedView.showEmpty();
            } else {
                // Assigned only when there is at least one match, so a non-null userList is never
                // empty.
                userList = arrayList;
                viewDelegate.failedView.hideStatusViews();
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only redraws rows from the current userList on the main thread. Which users are listed stays
     * the same until the next search().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BootEvent bootEvent) {
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void accept(View view) throws Exception {
        // Dispatches by view id for the three views registered in initPage.
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clears only the field. The TextWatcher then hides the clear icon, but the
                // results stay until the next search.
                viewDelegate.etSearchContent.setText("");
                break;
            case R.id.iv_search:
                search();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The View2 callbacks do nothing here, because search() pulls users directly from
     * presenter.getOnlineUsers().
     */
    @Override
    public void showUsers(List<UserInfo> users) {

    }

    @Override
    public void showUser(UserInfo user) {

    }

    @Override
    public void showUserCount(int count) {

    }

    /**
     * As an inner class it reads the activity's userList, keyword and pageType directly. Every
     * data change therefore reaches the screen through notifyDataSetChanged.
     */
    public class SearchUserAdapter extends RecyclerView.Adapter<HighlightUserHolder> {

        @Override
        public int getItemCount() {
            return userList == null ? 0 : userList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull HighlightUserHolder holder, int position) {
            // keyword is the term of the search that produced userList, so highlighting matches
            // the filter.
            holder.bindItem(userList.get(position), position);
            holder.setKeyword(keyword);
        }

        @NonNull
        @Override
        public HighlightUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Invite rows call inviteUser. View rows only post a UserInfoRef for the tapped user.
            switch (pageType) {
                case PAGE_TYPE_INVITE: {
                    RoomInviteMicItemBinding viewBinding = RoomInviteMicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new UserInviteHolder(viewBinding, userInfo -> inviteUser(userInfo));
                }
                case PAGE_TYPE_VIEW: {
                    ItemRoomOnlineManagerBinding viewBinding = ItemRoomOnlineManagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new RoomAdminHolder(viewBinding, userInfo -> EventBus.getDefault().post(new UserInfoRef(userInfo)));
                }
            }
            return null;
        }

        /**
         * Sets the invite flag on the UserInfo taken from presenter.getOnlineUsers(), not on a copy.
         * It then redraws every row so the holder can show the new state.
         */
        private void inviteUser(UserInfo userInfo) {
            EventBus.getDefault().post(new UserInfoRef(userInfo));
            userInfo.setInviteMic(true);
            searchAdapter.notifyDataSetChanged();
        }
    }
}
