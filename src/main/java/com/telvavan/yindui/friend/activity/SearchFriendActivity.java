/*
 * Filters the user's existing friend list on the device by a typed keyword and shows the matches
 * with the matching part of each name coloured. performSearch reads the search field and takes
 * every friend from FriendManager3. It keeps those whose remarks, or nickname when remarks are
 * empty, contain the keyword ignoring case. It stores the result in matchedFriends and the keyword
 * in keyword, and FriendAdapter and FriendViewHolder read those two fields on every bind. A search
 * starts from the keyboard's search action, the Enter key or the search icon. Tapping a result
 * opens a chat with that friend.
 */
package com.telvavan.yindui.friend.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemViewHolder;
import app.manager.FriendManager3;

import app.ui.binding.SearchUserResultBinding;
import app.ui.binding.SearchFriendBinding;

import app.util3.TimeUtils;
import app.util3.ContextKeyboardUtils;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

public class SearchFriendActivity extends BaseActivity<SearchFriendBinding> implements Consumer<View> {
    public static final short REQUEST_CODE_FRIEND = 1002;
    public static final short REQUEST_CODE_ROOM = 1003;
    /**
     * Last accepted trimmed search term, which bindItem reads to find and colour the match, so it
     * must be set before the adapter is notified.
     */
    private String keyword;
    /**
     * A null value means no results, and the adapter then reports zero rows; each search replaces
     * this list as a whole instead of editing it.
     */
    private List<FriendInfoBean> matchedFriends;
    private FriendAdapter friendAdapter;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        viewDelegate.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        friendAdapter = new FriendAdapter();
        viewDelegate.recyclerView.setAdapter(friendAdapter);
        viewDelegate.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME search action or an Enter key event starts a search; returning
                // true consumes the event so the editor does not also act on it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    performSearch();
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
                // The clear icon is shown only while the field has text; emptying the field
                // through the clear icon hides it again through this same callback.
                if (TextUtils.isEmpty(s.toString())) {
                    viewDelegate.ivClear.setVisibility(View.GONE);
                } else {
                    viewDelegate.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // The back, search and clear icons all send their clicks to accept(View), which tells them
        // apart by view id.
        ClickUtils.clicks(viewDelegate.ivBack, this);
        ClickUtils.clicks(viewDelegate.ivSearch, this);
        ClickUtils.clicks(viewDelegate.ivClear, this);
        // The failure view starts without its image, so nothing appears before the first search.
        viewDelegate.failedView.hideImage();
        viewDelegate.etSearchContent.requestFocus();
    }

    private void performSearch() {
        // The keyboard is hidden before validation, so it closes even when the input is rejected.
        ContextKeyboardUtils.hideKeyboard(viewDelegate.etSearchContent);
        // The raw-text check catches an empty field; the trimmed check below catches
        // whitespace-only input such as "   ", which is then cleared so the field and clear icon
        // reset.
        if (TextUtils.isEmpty(viewDelegate.etSearchContent.getText())) {
            ToastUtils.show(R.string.please_input_search_content);
            return;
        }
        String key = viewDelegate.etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            viewDelegate.etSearchContent.setText("");
            ToastUtils.show(R.string.please_input_search_content);
            return;
        }

        // matchedFriends is reset before filtering, so a search that finds nothing shows an empty
        // list instead of the previous search's matches.
        keyword = key;
        matchedFriends = null;
        List<FriendInfoBean> allFriends = FriendManager3.getInstance().getAllFriends();
        // With no friends at all, notifying the adapter while matchedFriends is null drops any old
        // rows, and the failure view is shown.
        if (allFriends == null || allFriends.size() == 0) {
            friendAdapter.notifyDataSetChanged();
            viewDelegate.failedView.showFailed();
        } else {
            // Filter friends by keyword (match remarks or nickname)
            List<FriendInfoBean> matched = new ArrayList<>();
            for (FriendInfoBean friendInfo : allFriends) {
                // Remarks take priority over the nickname, the same rule bindItem uses, so the
                // name tested is the name shown; with remarks "Bob", nickname "Robert" and keyword
                // "rob", only "Bob" is tested and the friend is not kept.
                String name = friendInfo.getRemarks();
                if (TextUtils.isEmpty(name)) {
                    name = friendInfo.getUser().getNickName();
                }
                // Both sides are lowercased, so keyword "AL" matches the name "Alice".
                if (name.toLowerCase().contains(keyword.toLowerCase())) {
                    matched.add(friendInfo);
                }
            }

            if (matched.size() == 0) {
                friendAdapter.notifyDataSetChanged();
                viewDelegate.failedView.showFailed();
            } else {
                // matchedFriends is assigned before notifyDataSetChanged so that getItemCount and
                // onBindViewHolder see the new list.
                matchedFriends = matched;
                viewDelegate.failedView.hideImage();
                friendAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public SearchFriendBinding createViewDelegate() {
        return SearchFriendBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                viewDelegate.etSearchContent.setText("");
                break;
            case R.id.iv_search:
                performSearch();
                break;
        }
    }

    public class FriendAdapter extends RecyclerView.Adapter<FriendViewHolder> {

        @Override
        public int getItemCount() {
            // Before the first search, and after a search with no results, the null list gives
            // zero rows, so onBindViewHolder never reads it.
            return matchedFriends == null ? 0 : matchedFriends.size();
        }

        @Override
        public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {
            holder.bindItem(matchedFriends.get(position), position);
        }

        @NonNull
        @Override
        public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            SearchUserResultBinding viewBinding = SearchUserResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FriendViewHolder(viewBinding);
        }
    }

    public class FriendViewHolder extends ItemViewHolder<FriendInfoBean, SearchUserResultBinding> {

        public FriendViewHolder(SearchUserResultBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bindItem(FriendInfoBean friendInfoBean, int position) {
            item.picView.setUserInfoSimple(friendInfoBean.getUser().getHeadPic(), friendInfoBean.getUser().getUserState(), friendInfoBean.getUser().getHeadgearId(), friendInfoBean.getUser().isNewUser());
            String name = friendInfoBean.getRemarks();
            if (TextUtils.isEmpty(name)) {
                name = friendInfoBean.getUser().getNickName();
            }
            // Highlight the part of the name that matches the keyword
            int startIndex = name.toLowerCase().indexOf(keyword.toLowerCase());
            String beforeMatch = name.substring(0, startIndex);
            String matched = name.substring(startIndex, startIndex + keyword.length());
            String afterMatch = name.substring(startIndex + keyword.length());
            SpannableStringBuilder sb = new SpannableStringBuilder(beforeMatch + matched + afterMatch);
            // Three spans cover the whole name: the main text colour before and after the match,
            // and the button colour on the matched part.
            sb.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_text_main_color)), 0, beforeMatch.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_bt_main_color)), beforeMatch.length(), beforeMatch.length() + matched.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_text_main_color)), beforeMatch.length() + matched.length(), name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // The coloured name is passed together with the user's noble level to the name view.
            item.nameView.setStyledText(sb, friendInfoBean.getUser().getNobleLevel());
            item.sexIcon.setSex(friendInfoBean.getUser().getSex());
            item.infoExtraView.setUserInfoExtra(friendInfoBean.getUser());

            // Users who hide their online status get a fixed label in place of their last active
            // time.
            if (friendInfoBean.getUser().isOnlineHidden()) {
                item.activeTimeText.setText("隐身中");
            } else {
                String time = TimeUtils.formatTime(friendInfoBean.getUser().getLastActiveTime());
                // The formatted last active time is placed into the time_last_active format
                // string.
                item.activeTimeText.setText(String.format(AppUtils.getStringById(R.string.time_last_active), time));
            }

            // The click listener is registered again on every bind, so a recycled row opens the
            // chat of the friend it now shows, passing the user id as a string.
            ClickUtils.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    ChatActivity.start(SearchFriendActivity.this, String.valueOf(friendInfoBean.getUserId()));
                }
            });
        }
    }
}
