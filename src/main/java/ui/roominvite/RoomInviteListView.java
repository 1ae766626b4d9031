/*
 * Shows a paged, selectable list of room users under a search row, lets the user mark several and
 * remove them in one request, and can swap the paged list for one user found by id. Paging, search
 * and removal all go through the presenter built in onFirstAttached, and results come back through
 * showPage, showUser, showCount, showEmpty, hideLoading and showRemoveSuccess. The loaded flag
 * decides whether getList returns the one-item resultList or the base paged list, so each path
 * that switches mode sets it before redrawing. selectedUserIds is shared by the item rows, the
 * toolbar menu and the removal request.
 */
package ui.roominvite;

import androidx.annotation.NonNull;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.activity.RoomBlackListActivity;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoRespBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.manager.LantaRenManager;

import app.im.message.UserOperateMessage;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.BlackListSearchBinding;
import app.ui.binding.BlackListBinding;
import app.ui.binding.NoDataViewBinding;

import app.util3.ImageUtils;
import app.util3.ContextKeyboardUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import app.contract2.UserListContract;

import app.lantaren.presenter.RoomUserListPresenter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import app.recycler.ViewHolders.BaseHolderAdapter;
import app.recycler.ViewHolders.RefreshListener;
import app.recycler.ViewHolders.HolderFactory;
import app.recycler.ViewHolders.ViewHolderBase;
import app.recycler.ViewHolders.ViewHolderBase.InflaterHolderCreator;

import app.http.ConfigCache;

/**
 * Serves as its own toolbar menu click handler: bindToolBar passes this as the Consumer, so accept
 * runs when the menu is tapped.
 */
public class RoomInviteListView extends EasyRecyclerAndHolderView implements UserListContract.View2, RoomBlackListActivity.ToolBarCallback, Consumer<View> {

    /**
     * Assigned only in onFirstAttached, so the refresh listener, accept and performSearch can
     * reach it only after the view has first been attached.
     */
    private UserListContract.Listener presenter;

    /**
     * Raw list holding either the single UserInfoRespBean from a search or the Integer 1 that
     * PlaceholderHolder draws as the no-data row; it is shown only while loaded is true.
     */
    private ArrayList resultList = new ArrayList<>();
    // true while a single search result replaces the paged list
    private boolean loaded;

    /**
     * Ids are stored as decimal strings built with "" + id, so add, remove and contains must all
     * build the key the same way; the row click toggles an id, so it appears at most once.
     */
    public List<String> selectedUserIds = new ArrayList<>();

    private BaseToolBar toolBar;

    /**
     * Null until the recycler has created the search row.
     */
    public SearchHolder.SearchViewHolder searchHolder;

    public RoomInviteListView(@NonNull Context context) {
        super(context);
        // -1 is MATCH_PARENT, so the list fills its parent in both directions.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        setMloadSmartRefreshLayout(true);

    }

    /**
     * Replaces the list with the one found user and disables pull-to-refresh and load-more so
     * paging can't write into the search view; any selection made on the paged rows is dropped
     * first.
     */
    @Override
    public void showUser(UserInfoRespBean data) {
        clearSelection();
        LoadingDialog.hideDialog(getBaseActivity());
        resultList.clear();
        resultList.add(data);
        getSmartRefreshLayout().setEnableLoadMore(false);
        getSmartRefreshLayout().setEnableRefresh(false);
        loaded = true;
        notifyDataChanged();
    }

    @Override
    public void bindToolBar(BaseToolBar toolBar) {
        this.toolBar = toolBar;
        toolBar.setMenuEnable(selectedUserIds.size() > 0);
        toolBar.setMenuText("移除", this);
    }

    /**
     * Ignores the count it receives and puts the Integer 1 into resultList, so search mode shows
     * the no-data row, and tapping that row re-runs performSearch because loaded is true.
     */
    @Override
    public void showCount(int data) {
        clearSelection();
        LoadingDialog.hideDialog(getBaseActivity());
        resultList.clear();
        resultList.add(1);
        getSmartRefreshLayout().setEnableLoadMore(false);
        getSmartRefreshLayout().setEnableRefresh(false);
        loaded = true;
        notifyDataChanged();
    }

    @Override
    public List getList() {
        // While loaded is true, every caller of getList sees resultList instead of the paged data.
        if (loaded) return resultList;
        return super.getList();
    }

    @Override
    public void showEmpty() {
        // Adds the placeholder only when nothing is shown, so rows already on screen stay when an
        // empty result arrives.
        if (getList().size() == 0) {
            ArrayList placeholder = new ArrayList<>();
            placeholder.add(1);
            setNewDate(placeholder);
        }
        LoadingDialog.hideDialog(getBaseActivity());
    }

    @Override
    public void showRemoveSuccess() {
        // Clearing loaded first makes getList return the paged list, so the iterator below removes
        // entries from the paged data and not from the search result.
        loaded = false;
        resultList.clear();
        Iterator iterator = getList().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof UserInfoRespBean) {
                UserInfoRespBean data = ((UserInfoRespBean) object);
                // Example: with selectedUserIds ["5","9"] and rows for ids 5, 7 and 9, only the
                // row for 7 remains, and 5 and 9 are also dropped from the selection.
                if (selectedUserIds.contains("" + data.getUserId())) {
                    iterator.remove();
                    selectedUserIds.remove("" + data.getUserId());
                }
            }
        }
        if (getList().size() == 0) {
            ArrayList placeholder = new ArrayList<>();
            placeholder.add(1);
            setNewDate(placeholder);
        }
        // Clicking the search row's clear button resets the search text, re-enables refresh and
        // load-more, clears the selection and redraws the list.
        searchHolder.item.clearView.performClick();
        LoadingDialog.getInstance(getBaseActivity()).dismiss();
        if (toolBar != null) {
            toolBar.setMenuEnable(selectedUserIds.size() > 0);
        }
        ToastUtils.show(AppUtils.getStringById(R.string.text_room_op_success));
        // After a successful removal, posts a UserOperateMessage with operateType 2 on the default
        // EventBus for any subscribers.
        UserOperateMessage message = new UserOperateMessage("");
        message.operateType = 2;
        EventBus.getDefault().post(message);
    }

    @Override
    public void showPage(PageBean<UserInfoRespBean> data) {
        // Hands the page to the base class and then stops the refresh and load-more indicators;
        // the placeholder row is added only if the list is still empty afterwards.
        setPageData(data);

        finishLoading();

        if (getList().size() == 0) {
            ArrayList placeholder = new ArrayList<>();
            placeholder.add(1);
            setNewDate(placeholder);
        }
    }

    @Override
    public void hideLoading() {
        // Ends loading without new data, so an empty list still gets the no-data row, whose click
        // calls finishRefresh in paged mode.
        finishLoading();

        if (getList().size() == 0) {
            ArrayList placeholder = new ArrayList<>();
            placeholder.add(1);
            setNewDate(placeholder);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Joins the ids with commas and no trailing comma: ["5","9"] gives "5,9", ["5"] gives "5",
        // and an empty selection gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedUserIds.size(); i++) {
            builder.append(selectedUserIds.get(i));
            if (selectedUserIds.size() - 1 > i && selectedUserIds.size() > 1) {
                builder.append(",");
            }
        }
        // Sends the room id, the room type as a string and the joined ids to the presenter, then
        // shows the loading dialog.
        presenter.onTextChanged(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", builder.toString());
        LoadingDialog.showDialog(getBaseActivity());
    }

    /**
     * Does nothing until a toolbar has been bound, so selections made before bindToolBar are kept;
     * otherwise it empties the selection and disables the menu.
     */
    public void clearSelection() {
        if (toolBar != null) {
            selectedUserIds.clear();
            toolBar.setMenuEnable(selectedUserIds.size() > 0);
        }
    }

    @Override
    public void onFirstAttached() {
        super.onFirstAttached();
        // The fallback holder is the search row, and it is kept in `searchHolder` because
        // showRemoveSuccess and the placeholder click both call into it.
        setHolderFactory(new BaseHolderAdapter() {
            @Override
            public ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new UserItemHolder(parent).createHolder();
            }

            @Override
            public ViewHolderBase createFallbackHolder(int viewType, ViewGroup parent) {
                searchHolder = (SearchHolder.SearchViewHolder) new SearchHolder(parent).createHolder();
                return searchHolder;
            }
        });
        // Registers PlaceholderHolder for Integer items such as the 1 that is added whenever the
        // list would otherwise be empty.
        addConvertViewHolder(new HolderFactory<Integer>() {
            @Override
            public ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new PlaceholderHolder(parent).createHolder();
            }
        });

        // Pages hold 20 users: onLoadMore asks for the page at getIndex(), while onRefresh starts
        // again at index 0 with the same size.
        setPageSize(20);
        setOnRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
                presenter.onCountUpdated(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", getIndex(), getPageSize());
            }

            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
                presenter.onCountUpdated(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", 0, getPageSize());
            }
        });
        presenter = new RoomUserListPresenter(this);
        bindTopTagHolder("");
        finishRefresh();
    }


    public class SearchHolder extends InflaterHolderCreator {

        public SearchHolder(ViewGroup parent) {
            super(parent);
        }

        public class SearchViewHolder extends ViewHolderBase<Object, BlackListSearchBinding> {

            private TextWatcher searchWatcher;

            public SearchViewHolder(BlackListSearchBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(Object data, int position) {
                // The keyboard's search action runs performSearch and consumes the event; any
                // other action falls through to default handling.
                item.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            SearchViewHolder.this.performSearch();
                            return true;
                        }
                        return false;
                    }
                });
                // The previous watcher is removed before a new one is added, so rebinding this row
                // doesn't stack watchers on the same EditText.
                item.searchEditText.removeTextChangedListener(searchWatcher);
                searchWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Emptying the text behaves like tapping clear, which returns to the paged
                        // list, and also hides the clear button; any text shows it again.
                        if (TextUtils.isEmpty(s.toString())) {
                            item.clearView.performClick();
                            item.clearView.setVisibility(View.GONE);
                        } else {
                            item.clearView.setVisibility(View.VISIBLE);
                        }
                    }
                };
                item.searchEditText.addTextChangedListener(searchWatcher);
                // Leaves search mode: re-enables paging, drops the loaded flag so getList returns
                // the paged list again, clears the selection and redraws.
                ClickUtils.clicks(item.clearView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        item.searchEditText.setText("");
                        getSmartRefreshLayout().setEnableLoadMore(true);
                        getSmartRefreshLayout().setEnableRefresh(true);
                        loaded = false;
                        clearSelection();
                        RoomInviteListView.this.notifyDataChanged();
                    }
                });
            }

            private void performSearch() {
                ContextKeyboardUtils.hideKeyboard(item.searchEditText);
                // Three inputs are rejected with the same toast: empty text, whitespace-only text
                // (which is also cleared), and text that isn't an int; for example " 123 " trims
                // to 123 and is searched, while "abc" is rejected.
                if (TextUtils.isEmpty(item.searchEditText.getText())) {
                    ToastUtils.show(R.string.please_input_search_content);
                    return;
                }
                String trim = item.searchEditText.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    item.searchEditText.setText("");
                    ToastUtils.show(R.string.please_input_search_content);
                    return;
                }
                int userId;
                try {
                    userId = Integer.parseInt(trim);
                } catch (NumberFormatException e) {
                    ToastUtils.show(R.string.please_input_search_content);
                    return;
                }
                LoadingDialog.getInstance(getHolderActivity()).show();
                // The query is parsed as an int above, so only a numeric id within int range
                // reaches this line.
                presenter.onStatusChanged(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType() + "", userId);
            }
        }

        @Override
        public ViewHolderBase<?, ?> createHolder() {
            return new SearchViewHolder(BlackListSearchBinding.inflate(inflater, parent, false));
        }
    }

    public class UserItemHolder extends InflaterHolderCreator {

        public UserItemHolder(ViewGroup parent) {
            super(parent);
        }

        public class UserItemViewHolder extends ViewHolderBase<UserInfoRespBean, BlackListBinding> {

            public UserItemViewHolder(BlackListBinding binding) {
                super(binding);
            }

            /**
             * Rebuilds name, avatar and surfing id from the bean on every bind, and a tap on the
             * avatar opens the dialog for this user's id through RoomJoinHelper.
             */
            @Override
            public void bindData(UserInfoRespBean data, int position) {
                UserInfo userInfo = data.toUserInfo();
                item.tvName.setText(userInfo.getNickName());
                ImageUtils.loadUrlWith(item.ivPic, ConfigCache.resolveImageUrl(userInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
                ClickUtils.clicks(item.ivPic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomJoinHelper.openDialogById(getHolderActivity(), userInfo.getUserId(), 7);
                    }
                });
                item.tvUserSurfing.setText(String.format(AppUtils.getStringById(R.string.id_d), userInfo.getSurfing()));
                // The remove marker's selected state mirrors whether this id string is in
                // selectedUserIds, so it is recomputed on each bind.
                if (selectedUserIds.contains("" + userInfo.getUserId())) {
                    item.tvRemove.setSelected(true);
                } else {
                    item.tvRemove.setSelected(false);
                }
                // A row tap toggles the id in selectedUserIds and redraws the whole list so every
                // marker refreshes; the toolbar menu stays enabled only while something is
                // selected.
                ClickUtils.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (selectedUserIds.contains("" + userInfo.getUserId())) {
                            selectedUserIds.remove("" + userInfo.getUserId());
                        } else {
                            selectedUserIds.add("" + userInfo.getUserId());
                        }
                        getHolderView().notifyDataChanged();
                        if (toolBar != null) {
                            toolBar.setMenuEnable(selectedUserIds.size() > 0);
                        }
                    }
                });
            }
        }

        @Override
        public ViewHolderBase<?, ?> createHolder() {
            return new UserItemViewHolder(BlackListBinding.inflate(inflater, parent, false));
        }
    }

    public class PlaceholderHolder extends InflaterHolderCreator {

        public PlaceholderHolder(ViewGroup parent) {
            super(parent);
        }

        public class PlaceholderViewHolder extends ViewHolderBase<Integer, NoDataViewBinding> {

            public PlaceholderViewHolder(NoDataViewBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(Integer data, int position) {
                // Shows the failed state; a tap re-runs the last search while in search mode, or
                // calls finishRefresh on the list otherwise.
                item.failedView.showFailed();
                ClickUtils.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (loaded) {
                            searchHolder.performSearch();
                        } else {
                            getHolderView().finishRefresh();
                        }
                    }
                });
            }
        }

        @Override
        public ViewHolderBase<?, ?> createHolder() {
            return new PlaceholderViewHolder(NoDataViewBinding.inflate(inflater, parent, false));
        }
    }
}
