/*
 * Search screen that combines a keyword search, a locally stored history of past keywords, hot
 * room tags from a presenter and a list of audio rooms. initPage sets up the shared tag style and
 * all listeners, then loads history, requests tags and requests rooms. A search from the keyboard
 * action, the search icon or a tapped tag ends in performSearch. performSearch hands the keyword
 * to the result view, stores it in the greenDAO history table and redraws the history row. Back
 * first closes visible results before leaving, and the search label panel follows keyboard
 * visibility.
 */
package com.telvavan.yindui.search.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.bean.LocalSearchBean;
import com.telvavan.yindui.main.bean.RoomListRespBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.ui.dialog.ConfirmDialog2;

import app.ui.binding.TextViewBinding;
import app.ui.binding.SearchBinding2;

import app.roomlist.presenter.RoomListPresenter;

import app.roomlist.contract.RoomListContract;

import app.util3.ContextKeyboardUtils;
import app.util3.ClickUtils;
import app.util3.ShapeBuilder;
import app.util3.KeyboardHeightWatcher;
import app.util3.AppUtils;
import app.util3.ScreenUtils;
import app.util3.RecentIdCache;

import app.session2.ChatModuleHolder;

import app.recycler.ViewHolders;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import com.greendao.gen.LocalSearchBeanDao;

import data.DatabaseManager;

import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity<SearchBinding2> implements Consumer<View>, RoomListContract.View2, View.OnClickListener, KeyboardHeightWatcher.KeyboardListener {
    private String keyword;
    private RoomListContract.Presenter presenter;
    /**
     * Stroke 1.0 and radius 12.0 background used for both history and hot tags. It is null until
     * initPage sets it, so no tag may be built before that.
     */
    private ShapeBuilder textStyle;


    /**
     * Rebuilds the history row from every stored entry. The loaded list is reversed, so the
     * entries loaded last are shown first.
     */
    private void loadHistory() {
        ArrayList<String> tags = new ArrayList<>();
        List<LocalSearchBean> localSearchBeans = DatabaseManager.getInstance().getDaoSession().getLocalSearchBeanDao().loadAll();
        for (LocalSearchBean localSearchBean : localSearchBeans) {
            tags.add(localSearchBean.Name);
        }
        Collections.reverse(tags);
        fillTags(viewDelegate.historyLine, tags, this);
    }


    @Override
    public void onAudioRoomsError(int code) {
        // On error the room list is emptied and hidden rather than keeping the rooms of a previous
        // load.
        viewDelegate.roomRecycler.clear();
        viewDelegate.roomRecycler.setVisibility(View.GONE);
    }

    @Override
    public void onAudioRoomsLoaded(List<RoomListRespBean.CylaRaInfo> data) {
        viewDelegate.roomRecycler.clear();
        // An empty result hides the list; the clear above has already dropped the old rooms.
        if (data.size() > 0) {
            viewDelegate.roomRecycler.setNewDate(data);
            viewDelegate.roomRecycler.setVisibility(View.VISIBLE);
        } else {
            viewDelegate.roomRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        // The panel is hidden whenever the keyboard closes, whatever the height value.
        viewDelegate.searchLabels.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        viewDelegate.searchLabels.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTagsLoaded(List<String> data) {
        // Hot tags use recycler holders from TagHolderFactory, while history uses plain TextViews
        // built by fillTags.
        viewDelegate.hotLine.setNewDate(data);
    }

    /**
     * An inner class, so its holders can use the activity as click listener and reach the shared
     * textStyle.
     */
    public class TagHolderFactory extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public TagHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new TagViewHolder(TextViewBinding.inflate(inflater, parent, false));
        }

        public class TagViewHolder extends ViewHolders.ViewHolderBase<String, TextViewBinding> {
            private final TextView tagView;

            public TagViewHolder(TextViewBinding viewDelegate) {
                super(viewDelegate);
                // The binding root is cast to TextView, so the layout root must be a TextView.
                // Clicks go to onClick, which searches the tag's text.
                tagView = (TextView) itemView;
                tagView.setOnClickListener(SearchActivity.this);

                textStyle.buildDrawable(itemView);
            }

            @Override
            public void bindData(String s, int i) {
                tagView.setText(s);
            }
        }
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // Tag holders are created only after tags arrive, and that request is made after textStyle
        // is set below.
        viewDelegate.hotLine.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new TagHolderFactory(parent).createHolder();
            }
        });
        textStyle = ShapeBuilder.create()
                .setStroke(1.0f, R.color.c_text_main_color)
                .setRadius(12.0f);
        presenter = new RoomListPresenter(this);
        viewDelegate.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the input holds text.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    viewDelegate.clearButton.setVisibility(View.VISIBLE);
                } else {
                    viewDelegate.clearButton.setVisibility(View.GONE);
                }
            }
        });
        viewDelegate.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Labels are hidden on any editor action, even one that does not lead to a search.
                viewDelegate.labels.setVisibility(View.GONE);
                String content = v.getText().toString().trim();
                // Searches on the IME search action or an Enter key event. Other actions return
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchKeyword(SearchActivity.this, content);
                    return true;
                }

                return false;
            }
        });
        viewDelegate.searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input reopens the label panel even when the keyboard is already up.
                viewDelegate.searchLabels.setVisibility(View.VISIBLE);
            }
        });
        // These four views reach accept through ClickUtils, not onClick, which handles only tag
        // TextViews.
        ClickUtils.clicks(viewDelegate.backButton, this);
        ClickUtils.clicks(viewDelegate.searchButton, this);
        ClickUtils.clicks(viewDelegate.clearButton, this);
        ClickUtils.clicks(viewDelegate.removeHistory, this);

        loadHistory();
        viewDelegate.roomRecycler.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return ChatModuleHolder.getInstance().getModule().createRoomHolder(SearchActivity.this, parent);
            }
        });
        presenter.requestRoomTags();
        // Pull-to-refresh reloads the audio rooms; load-more does nothing.
        viewDelegate.roomRecycler.setOnRefreshListener(new ViewHolders.RefreshListener() {
            @Override
            public void onLoadMore(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refreshLayout) {

                presenter.requestAudioRooms();
            }
        });
        presenter.requestAudioRooms();
        // Registers this activity for the keyboard show and hide callbacks above.
        KeyboardHeightWatcher.attach(this, this);
    }


    /**
     * Replaces all children of output with one padded TextView per item, each styled with
     * textStyle and wired to listener. An empty list leaves output empty.
     */
    private void fillTags(final ViewGroup output, List<String> data, View.OnClickListener listener) {
        output.removeAllViews();
        for (String item : data) {
            TextView textView = new TextView(this);
            textView.setText(item);
            textView.setPadding(ScreenUtils.dp2px(10.0f), ScreenUtils.dp2px(2.0f), ScreenUtils.dp2px(10.0f), ScreenUtils.dp2px(2.0f));
            textView.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
            textStyle.buildDrawable(textView);
            textView.setOnClickListener(listener);
            output.addView(textView);
        }
    }

    @Override
    public SearchBinding2 createViewDelegate() {
        return SearchBinding2.inflate(getLayoutInflater());
    }

    private void performSearch(final String content) {
        // Only a null or empty string is rejected, with a toast and no further action.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        ContextKeyboardUtils.hideKeyboard(viewDelegate.searchInput);
        this.keyword = content;
        viewDelegate.resultView.search(content);
        viewDelegate.labels.setVisibility(View.GONE);
        viewDelegate.searchLabels.setVisibility(View.GONE);
        // A failure while writing history is only printed. The results are already showing, and
        // the history row is reloaded either way.
        try {
            LocalSearchBeanDao dao = DatabaseManager.getInstance().getDaoSession().getLocalSearchBeanDao();
            // An earlier entry of the same keyword is removed, so it moves to the newest place.
            dao.queryBuilder().where(LocalSearchBeanDao.Properties.Name.eq(content)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            // For example, with earlier searches a and b, searching a again deletes the old a row
            // and inserts a new one, so a appears only once.
            dao.insert(new LocalSearchBean(content));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadHistory();
    }

    @Override
    public void onBackPressed() {
        // While results are visible, back resets to the label view instead of closing; a second
        // back then reaches super and finishes.
        if (viewDelegate.resultView.getVisibility() == View.VISIBLE) {
            viewDelegate.searchInput.setText("");
            viewDelegate.labels.setVisibility(View.VISIBLE);
            viewDelegate.resultView.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only TextViews register this listener, so the cast holds. The tag text is copied into
        // the input before the search.
        String content = ((TextView) v).getText().toString();
        viewDelegate.searchInput.setText(content);
        performSearch(content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecentIdCache.Marker marker) {
        // Redraws the room list on the main thread whenever a RecentIdCache.Marker event arrives.
        viewDelegate.roomRecycler.notifyDataChanged();
    }


    @Override
    public void accept(View view) throws Exception {
        // Dispatches by view id for the four views registered through ClickUtils in initPage.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                performSearch(viewDelegate.searchInput.getText().toString());
                break;
            case R.id.iv_content_clear:
                // Clearing returns to the label view and also hides the search label panel.
                viewDelegate.searchInput.setText("");
                viewDelegate.labels.setVisibility(View.VISIBLE);
                viewDelegate.resultView.setVisibility(View.GONE);
                viewDelegate.searchLabels.setVisibility(View.GONE);
                break;
            case R.id.tv_remove_history:
                // History is deleted only after confirmation, and then the now empty row is
                // rebuilt.
                ConfirmDialog2 dialog = new ConfirmDialog2(this);
                dialog.setHint("清除历史记录");
                dialog.setMessage("确定");
                dialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog2 dialog) {

                        DatabaseManager.getInstance().getDaoSession().getLocalSearchBeanDao().deleteAll();
                        SearchActivity.this.loadHistory();
                        ToastUtils.show("删除成功");
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Static entry point that delegates to performSearch on the given activity.
     */
    public static void searchKeyword(SearchActivity activity, String keyword) {
        activity.performSearch(keyword);
    }

    /**
     * The room count and room list callbacks from RoomListContract.View2 are empty here.
     */
    @Override
    public void onRoomCountError(int code) {

    }

    @Override
    public void onRoomListLoaded(RoomListRespBean roomListRespBean) {

    }

    @Override
    public void onRoomListError(int code) {

    }
}
