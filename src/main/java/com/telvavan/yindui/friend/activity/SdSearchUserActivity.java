/*
 * Searches users by keyword and shows the results in a paged pull-to-refresh list driven by
 * UserSearchPresenter. doSearch runs on the keyboard search action or Enter. It checks the trimmed
 * text, stores it in searchKeyword and calls autoRefresh. The refresh callback then asks the
 * presenter to search for that keyword, and the presenter reports back through showUserList,
 * appendUserList and the other contract methods. The clear icon appears only while the field has
 * text. Clear empties the field and cancel closes the screen.
 */
package com.telvavan.yindui.friend.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.ui.binding.SdSearchUserBinding;

import app.friend.presenter.UserSearchPresenter;

import app.social.contract.UserSearchContract;

import app.util3.ContextKeyboardUtils;
import app.util3.ClickUtils;

import io.reactivex.functions.Consumer;

import app.recycler.ViewHolders;

/**
 * 用户搜索页
 */
public class SdSearchUserActivity extends BaseActivity<SdSearchUserBinding> implements UserSearchContract.UserSearchPresenter, ViewHolders.RefreshListener, Consumer<View> {

    private UserSearchPresenter presenter;
    private String searchKeyword;

    /**
     * Static entry point used by the editor-action listener to reach the private doSearch.
     */
    public static void triggerSearch(SdSearchUserActivity searchUserActivity) {
        searchUserActivity.doSearch();
    }

    private void doSearch() {

        ContextKeyboardUtils.hideKeyboard(viewDelegate.etSearchContent);

        // This check catches an empty field. The trim check below catches text made only of
        // spaces. For example, "  " passes here, trims to "", so the field is reset and the same
        // prompt is shown.
        if (TextUtils.isEmpty(viewDelegate.etSearchContent.getText())) {
            ToastUtils.show(R.string.please_input_search_content);
            return;
        }
        String content = viewDelegate.etSearchContent.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            viewDelegate.etSearchContent.setText("");
            ToastUtils.show(R.string.please_input_search_content);
            return;
        }
        // The keyword has to be stored before autoRefresh, because onRefresh reads searchKeyword
        // to start the query.
        searchKeyword = content;
        //调用 首次刷新
        viewDelegate.searchUserView.getSmartRefreshLayout().autoRefresh();
    }


    @Override
    public void onLoadMore(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
        // Loading more calls the presenter without the keyword; only onRefresh passes
        // searchKeyword.
        presenter.showSearchEmpty();
    }

    @Override
    public void loadMoreUsers() {
        // Only ends the refresh state; the list contents are not changed.
        viewDelegate.searchUserView.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {
        presenter.showSearchKey(searchKeyword);
    }

    @Override
    public void showUserList(List<UserInfo> userInfoList, boolean isLastPage) {
        // The raw list allows a non-UserInfo item. When there are no results, the Integer 1
        // becomes the only element, so the view gets one item instead of none.
        List list = new ArrayList();
        list.addAll(userInfoList);
        if (list.size() == 0) {
            list.add(1);
        }

        viewDelegate.searchUserView.setNewDate(list);

        viewDelegate.searchUserView.finishLoading();

        // Load more stays enabled only while the presenter reports that pages remain.
        if (isLastPage) {
            //设置最后一页
            viewDelegate.searchUserView.getSmartRefreshLayout().setEnableLoadMore(false);
        } else {
            //非最后一页，上拉加载
            viewDelegate.searchUserView.getSmartRefreshLayout().setEnableLoadMore(true);
        }
    }


    @Override
    public void appendUserList(List<UserInfo> userInfoList, boolean isLastPage) {
        // Caps the list at 200 rows. With the page size of 30, 180 rows shown plus 30 new gives
        // 210, so size is 20, only the first 20 are added and load more is turned off. A total of
        // exactly 200 takes the else branch.
        if (viewDelegate.searchUserView.getList().size() + userInfoList.size() > 200) {
            int size = 200 - viewDelegate.searchUserView.getList().size();
            // subList is a view backed by the fresh ArrayList copy, not by the presenter's list.
            List<UserInfo> addList = new ArrayList<>(userInfoList).subList(0, size);
            viewDelegate.searchUserView.addItems(addList);
            viewDelegate.searchUserView.setEnableLoadMore(false);
        } else {
            viewDelegate.searchUserView.addItems(userInfoList);
        }
        if (isLastPage) {
            //设置最后一页
            viewDelegate.searchUserView.getSmartRefreshLayout().setEnableLoadMore(false);
        }

        // Load-more and loading states are finished on every path, whether or not the list was
        // capped.
        viewDelegate.searchUserView.getSmartRefreshLayout().finishLoadMore();
        viewDelegate.searchUserView.finishLoading();


    }


    @Override
    public void clearUserList() {
        // Ends the refresh only; rows already shown are not removed here.
        viewDelegate.searchUserView.finishRefresh();

    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        applyStatusBarStyle(109);
        presenter = new UserSearchPresenter(this);
        // The page size also sets the step in the 200-row cap arithmetic in appendUserList.
        viewDelegate.searchUserView.setPageSize(30);
        // This activity receives both the refresh and the load-more callbacks.
        viewDelegate.searchUserView.setOnRefreshListener(this);

        viewDelegate.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action or an Enter key event. The event can be null for
                // IME actions, hence the null check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    triggerSearch(SdSearchUserActivity.this);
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
                // Runs after every edit, including the setText("") from the clear button, so the
                // icon hides itself once the field is emptied.
                if (TextUtils.isEmpty(s.toString())) {
                    viewDelegate.ivClear.setVisibility(View.GONE);
                } else {
                    viewDelegate.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        viewDelegate.failedView.hideImage();


        // Focus starts in the search field.
        viewDelegate.etSearchContent.requestFocus();

        ClickUtils.clicks(viewDelegate.ivClear, this);
        ClickUtils.clicks(viewDelegate.tvCancel, this);
    }



    @Override
    public SdSearchUserBinding createViewDelegate() {
        return SdSearchUserBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Emptying the text fires the watcher, which hides ivClear.
                viewDelegate.etSearchContent.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
