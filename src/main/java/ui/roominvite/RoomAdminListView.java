/*
 * Paged list of room users with a search bar and multi-select removal. searchMode switches between
 * the paged list from the base class and the private searchResults list, and getList returns
 * whichever is active; an Integer 1 entry stands for an empty placeholder row. Row clicks toggle
 * string user ids in selectedIds, and the toolbar remove menu stays enabled only while something
 * is selected. The menu click (accept) sends the joined ids to the presenter, and showNextPage
 * drops those rows and resets the search. showUserDetailInfo puts a single found user into search
 * mode, and showPageCount puts in an empty placeholder.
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

import app.contract2.PagedUserContract;
import app.http.ConfigCache;
import app.im.message.UserOperateMessage;
import app.manager.LantaRenManager;
import app.recycler.ViewHolders;
import app.ui.binding.BlackListBinding;
import app.ui.binding.BlackListSearchBinding;
import app.ui.binding.NoDataViewBinding;
import app.ui.dialog.LoadingDialog;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ContextKeyboardUtils;
import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.lantaren.presenter.RoomMemberPresenter;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public class RoomAdminListView extends EasyRecyclerAndHolderView implements
        PagedUserContract.PagedUserView, RoomBlackListActivity.ToolBarCallback, Consumer<View> {

    private PagedUserContract.PagedUserPresenter presenter;
    public SearchBarHolderFactory.SearchBarViewHolder searchBarHolder;
    private boolean searchMode;
    /**
     * Holds the single search-mode row: either a UserInfoRespBean or the Integer placeholder 1.
     */
    private ArrayList searchResults = new ArrayList<>();
    /**
     * String forms of user ids, e.g. "1024", compared against "" + userId by the row holders and
     * by showNextPage.
     */
    public List<String> selectedIds = new ArrayList<>();
    private BaseToolBar toolBar;

    public RoomAdminListView(@NonNull Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        setMloadSmartRefreshLayout(true);
    }

    /**
     * Shows one found user in place of the paged list. Refresh and load-more are turned off so
     * paging cannot replace it until the clear button turns them back on.
     */
    @Override
    public void showUserDetailInfo(UserInfoRespBean response) {
        clearSelection();
        LoadingDialog.hideDialog(getBaseActivity());
        this.searchResults.clear();
        this.searchResults.add(response);
        getSmartRefreshLayout().setEnableRefresh(false);
        getSmartRefreshLayout().setEnableLoadMore(false);
        this.searchMode = true;
        notifyDataChanged();
    }

    @Override
    public void bindToolBar(BaseToolBar toolBar) {
        this.toolBar = toolBar;
        // The menu starts enabled only if a selection already exists; this view handles the menu
        // click itself through accept.
        this.toolBar.setMenuEnable(this.selectedIds.size() > 0);
        this.toolBar.setMenuText("移除", this);
    }

    @Override
    public void showTotalCount(int total) {
    }

    /**
     * Enters search mode with only the placeholder row, so the empty view appears and tapping it
     * reruns the search.
     */
    @Override
    public void showPageCount(int pageCount) {
        clearSelection();
        LoadingDialog.hideDialog(getBaseActivity());
        this.searchResults.clear();
        this.searchResults.add(1);
        getSmartRefreshLayout().setEnableRefresh(false);
        getSmartRefreshLayout().setEnableLoadMore(false);
        this.searchMode = true;
        notifyDataChanged();
    }

    /**
     * Every other method here reads and edits getList, so in search mode they all work on
     * searchResults rather than the paged data.
     */
    @Override
    public List getList() {
        if (this.searchMode) {
            return this.searchResults;
        }
        return super.getList();
    }

    /**
     * Like showEmptyPage and showUserPage, this inserts a single placeholder when the active list
     * is empty, so the empty view is shown instead of a blank list.
     */
    @Override
    public void showPageNumber(int pageNumber) {

        if (getList().size() == 0) {
            List<Object> result = new ArrayList<>();
            result.add(1);
            setNewDate(result);
        }
        LoadingDialog.hideDialog(getBaseActivity());
    }

    @Override
    public void showEmptyPage() {
        this.finishLoading();
        if (getList().size() == 0) {
            List<Object> result = new ArrayList<>();
            result.add(1);
            setNewDate(result);
        }
    }

    @Override
    public void hidePageLoading() {
    }

    /**
     * Removes every listed user whose id is selected, unselecting each one along the way, then
     * restores the placeholder if nothing is left.
     */
    @Override
    public void showNextPage() {
        // Leaving search mode first makes getList return the paged list, so the removal applies to
        // the loaded page data and not to the search result.
        this.searchMode = false;
        this.searchResults.clear();
        Iterator iterator =  getList().iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof UserInfoRespBean) {
                UserInfoRespBean info = (UserInfoRespBean) next;
                if (selectedIds.contains(info.getUserId() + "")) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the list.
                    iterator.remove();
                    selectedIds.remove(info.getUserId() + "");
                }
            }
        }
        if (getList().size() == 0) {
            List<Object> result = new ArrayList<>();
            result.add(1);
            setNewDate(result);
        }
        // Clicking clear resets the search bar, re-enables paging and redraws the list.
        searchBarHolder.item.clearView.performClick();
        LoadingDialog.getInstance(getBaseActivity()).dismiss();
        if (this.toolBar != null) {
            this.toolBar.setMenuEnable(this.selectedIds.size() > 0);
        }
        ToastUtils.show(AppUtils.getStringById(R.string.text_room_op_success));
        // Posts an operation message of type 2 so other EventBus subscribers are told of the
        // change.
        UserOperateMessage message = new UserOperateMessage("");
        message.operateType = 2;
        EventBus.getDefault().post(message);
    }

    @Override
    public void showUserPage(PageBean<UserInfoRespBean> userInfoPageBean) {
        setPageData(userInfoPageBean);
        finishLoading();
        if (getList().size() == 0) {
            List<Object> result = new ArrayList<>();
            result.add(1);
            setNewDate(result);
        }
    }

    /**
     * Joins the selected ids with commas and no trailing comma: ["12","34","56"] gives "12,34,56",
     * and a single id gives just that id. An empty selection yields an empty string, but the menu
     * is disabled in that case.
     */
    @Override
    public void accept(View view) throws Exception {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < this.selectedIds.size(); i++) {
            stringBuilder.append(this.selectedIds.get(i));
            if (this.selectedIds.size() - 1 > i && this.selectedIds.size() > 1) {
                stringBuilder.append(",");
            }
        }
        this.presenter.unbanUserMessages(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType(), stringBuilder.toString());
        LoadingDialog.showDialog(getBaseActivity());
    }

    /**
     * The selection is cleared only after bindToolBar has run; before that, selectedIds is left as
     * it is.
     */
    public void clearSelection() {
        if (this.toolBar != null) {
            this.selectedIds.clear();
            this.toolBar.setMenuEnable(this.selectedIds.size() > 0);
        }
    }

    @Override
    public void onFirstAttached() {
        super.onFirstAttached();
        // The fallback holder is the search bar, and its instance is kept so showNextPage and
        // placeholder clicks can reach it. Other rows get user item holders.
        setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createFallbackHolder(int type, ViewGroup parent) {
                searchBarHolder = (SearchBarHolderFactory.SearchBarViewHolder) new SearchBarHolderFactory(parent).createHolder();
                return searchBarHolder  ;
            }

            @Override
            public ViewHolders.ViewHolderBase createHolder(int type, ViewGroup parent) {
                return new UserItemHolderFactory(parent).createHolder();
            }
        });
        // Integer data rows, i.e. the placeholder 1 entries, are drawn with the empty-view holder.
        addConvertViewHolder(new ViewHolders.HolderFactory<Integer>() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int type, ViewGroup parent) {
                return new SearchHolderFactory(parent).createHolder();
            }
        });
        // Load-more asks for the next range from getIndex() with 20 per page, while refresh always
        // starts again at 0.
        setPageSize(20);
        setOnRefreshListener(new ViewHolders.RefreshListener() {
            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout type) {
                presenter.loadUserRange( LantaRenManager.getInstance().getRoomId(),  LantaRenManager.getInstance().getRoomType(), getIndex(), getPageSize());
            }

            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView recyclerView, RefreshLayout type) {
                presenter.loadUserRange( LantaRenManager.getInstance().getRoomId(),  LantaRenManager.getInstance().getRoomType(), 0, getPageSize());
            }
        });
        // The listeners read presenter only when they fire, so creating it after registering them
        // is enough.
        this.presenter = new RoomMemberPresenter(this);
        finishRefresh();
        bindTopTagHolder("");
    }

    public class SearchHolderFactory extends ViewHolders.ViewHolderBase.InflaterHolderCreator {
        public SearchHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new SearchViewHolder(NoDataViewBinding.inflate(inflater, parent, false));
        }

        public class SearchViewHolder extends ViewHolders.ViewHolderBase<Integer, NoDataViewBinding> {
            public SearchViewHolder(NoDataViewBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(Integer data, int position) {
                item.failedView.showEmpty();
                ClickUtils.clicks(this.itemView, new Consumer<View>() {
                    @Override
                    public void accept(View it) throws Exception {
                        // In search mode, tapping the empty view reruns the current search;
                        // otherwise it finishes the refresh on the holder view.
                        if (searchMode) {
                            if (searchBarHolder != null) {
                                searchBarHolder.performSearch();
                                return;
                            }
                            return;
                        }
                        getHolderView().finishRefresh();
                    }
                });
            }
        }
    }

    public class UserItemHolderFactory extends ViewHolders.ViewHolderBase.InflaterHolderCreator {
        public UserItemHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new UserItemViewHolder(BlackListBinding.inflate(inflater, parent, false));
        }

        public class UserItemViewHolder extends ViewHolders.ViewHolderBase<UserInfoRespBean, BlackListBinding> {
            public UserItemViewHolder(BlackListBinding binding) {
                super(binding);
            }

            @Override
            public void bindData(UserInfoRespBean data, int position) {
                // userInfo is final so the click handlers capture this row's user and not whatever
                // the holder is bound to next.
                final UserInfo userInfo = data.toUserInfo();
                item.tvName.setText(userInfo.getNickName());
                ImageUtils.loadUrlWith(
                        item.ivPic,
                        ConfigCache.resolveImageUrl( userInfo.getHeadPic()),
                        R.mipmap.ic_pic_default_oval);
                ClickUtils.clicks(item.ivPic,  new Consumer<View>() {
                    @Override
                    public void accept(View it) throws Exception {
                        RoomJoinHelper.openDialogById(getHolderActivity(), userInfo.getUserId(), 7);
                    }
                });
                item.tvUserSurfing.setText(String.format(AppUtils.getStringById(R.string.id_d), userInfo.getSurfing()));
                // The remove marker's selected state mirrors whether this row's id is in
                // selectedIds. It is reapplied on every bind because rows are reused.
                item.tvRemove.setSelected(selectedIds.contains("" + userInfo.getUserId()));
                ClickUtils.clicks(this.itemView, new Consumer<View>() {
                    @Override
                    public void accept(View it) throws Exception {
                        // Toggles the id, redraws all rows so the markers update, and enables the
                        // menu only while at least one id is selected.
                        if (selectedIds.contains("" + userInfo.getUserId())) {
                            selectedIds.remove("" + userInfo.getUserId());
                        } else {
                            selectedIds.add("" + userInfo.getUserId());
                        }
                        getHolderView().notifyDataChanged();
                        if (toolBar  != null) {
                            toolBar.setMenuEnable(selectedIds.size() > 0);
                        }
                    }
                });
            }
        }
    }

    public class SearchBarHolderFactory extends ViewHolders.ViewHolderBase.InflaterHolderCreator {
        public SearchBarHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new SearchBarViewHolder(BlackListSearchBinding.inflate(inflater, parent, false));
        }

        public class SearchBarViewHolder extends ViewHolders.ViewHolderBase<Object, BlackListSearchBinding> {
            private boolean textWatcherAdded;

            public SearchBarViewHolder(BlackListSearchBinding binding) {
                super(binding);
            }

            /**
             * Accepts only a whole-number user id: "  123 " is trimmed to 123. A blank field is
             * emptied, and "12a" or a value beyond int range fails parsing; each rejection shows
             * the same toast and sends no request.
             */
            private void performSearch() {
                ContextKeyboardUtils.hideKeyboard(this.item.searchEditText);
                if (TextUtils.isEmpty(this.item.searchEditText.getText())) {
                    ToastUtils.show(R.string.please_input_search_content);
                    return;
                }
                String searchId = this.item.searchEditText.getText().toString().trim();
                if (TextUtils.isEmpty(searchId)) {
                    this.item.searchEditText.setText("");
                    ToastUtils.show(R.string.please_input_search_content);
                    return;
                }
                int userId;
                try {
                    userId = Integer.parseInt(searchId);
                } catch (NumberFormatException e) {
                    ToastUtils.show(R.string.please_input_search_content);
                    return;
                }
                // showUserDetailInfo and showPageCount both hide this loading dialog again.
                LoadingDialog.getInstance(getHolderActivity()).show();
                presenter.loadUserDetail( LantaRenManager.getInstance().getRoomId(),  LantaRenManager.getInstance().getRoomType(), userId);
            }

            @Override
            public void bindData(Object data, int position) {
                // The editor action listener is simply replaced on each bind, but TextWatchers
                // would stack, so textWatcherAdded ensures only one is ever added.
                this.item.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                        // 3 is the IME search action
                        if (actionId != 3) {
                            return false;
                        }
                        performSearch();
                        return true;
                    }
                });
                if (!textWatcherAdded) {
                textWatcherAdded = true;
                this.item.searchEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Erasing the text by hand clicks clear, which leaves search mode and
                        // restores the paged list. The clear button is shown only while there is
                        // text.
                        if (TextUtils.isEmpty(s.toString())) {
                            item.clearView.performClick();
                            item.clearView.setVisibility(View.GONE);
                        } else {
                            item.clearView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
                }
                ClickUtils.clicks(this.item.clearView, new Consumer<View>() {
                    @Override
                    public void accept(View it) throws Exception {
                        // Clearing returns the view to paged mode: refresh and load-more are
                        // turned back on, the selection is dropped, and the list is redrawn from
                        // the paged data.
                        SearchBarViewHolder.this.item.searchEditText.setText("");
                        RoomAdminListView.this.getSmartRefreshLayout().setEnableRefresh(true);
                        RoomAdminListView.this.getSmartRefreshLayout().setEnableLoadMore(true);
                        RoomAdminListView.this.searchMode = false;
                        RoomAdminListView.this.clearSelection();
                        RoomAdminListView.this.notifyDataChanged();
                    }
                });
            }
        }
    }
}
