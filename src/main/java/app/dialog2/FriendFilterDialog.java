/*
 * Drop-down panel for the message list with two groups of options: a filter choice and a sort
 * choice. initViews shows the filter group only when the chat module enables message filtering,
 * while the sort group is always available. Every option click goes to accept, which calls
 * selectFilter or selectSort to update the highlighted view, the stored type and title, and the
 * FilterListener, then dismisses the panel. Callers can also call the select methods directly, and
 * can read the current titles and types through the getters. The panel slides in from above and
 * slides back out over 200 ms.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.brarito.echat.R;

import app.manager.EventTracker;

import app.ui.dialog.BaseDialog;

import app.ui.binding.DialogHomeMessageSortBinding;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ScreenUtils;

import app.session2.ChatModuleHolder;

import io.reactivex.functions.Consumer;

/**
 * 消息筛选对话框
 */
public class FriendFilterDialog extends BaseDialog<DialogHomeMessageSortBinding> implements Consumer<View> {

    // 筛选类型
    public static final int FILTER_ALL          = 1;  // 全部消息
    public static final int FILTER_DEPTH_FRIEND = 2;  // 深度好友
    public static final int FILTER_FRIEND       = 3;  // CP好友

    // 排序类型
    public static final int SORT_DEFAULT = 1;  // 默认排序
    public static final int SORT_CP      = 2;  // CP值排序
    public static final int SORT_ONLINE  = 3;  // 在线排序

    /**
     * Both titles start at their default text, but filterType and sortType start at 0, which
     * matches no constant, until a select method runs.
     */
    private String       filterTitle;
    private String       sortTitle;
    /**
     * Because it starts at 0, the first selectSort call always passes the unchanged check, even
     * for SORT_DEFAULT, and getSortType returns 0 until then.
     */
    private int          sortType;
    private int          filterType;
    private FilterListener listener;

    public FriendFilterDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        filterTitle = "全部消息";
        sortTitle = "默认排序";
    }

    @Override
    public Animation getExitAnimation() {
        // Slides the view up by the full screen height over 200 ms; the enter animation below is
        // the same move in reverse.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -(ScreenUtils.getScreenHeight()));
        animation.setDuration(200);
        return animation;
    }

    @Override
    public Animation getEnterAnimation() {
        TranslateAnimation animation = new TranslateAnimation(0, 0, -(ScreenUtils.getScreenHeight()), 0);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public void initViews() {
        // Filter option clicks are registered only in this branch, so when filtering is disabled
        // those views are hidden and never reach accept.
        if (ChatModuleHolder.getInstance().getModule().isMessageFilterEnabled()) {
            binding.tvMessageFilter.setVisibility(View.VISIBLE);
            binding.llMessageFilter.setVisibility(View.VISIBLE);
            ClickUtils.clicks(binding.tvFilterAll, this);
            ClickUtils.clicks(binding.tvFilterDepthFriend, this);
            ClickUtils.clicks(binding.tvFilterFriend, this);
        } else {
            binding.tvMessageFilter.setVisibility(View.GONE);
            binding.llMessageFilter.setVisibility(View.GONE);
        }

        // The default options are highlighted directly rather than through selectFilter or
        // selectSort, so the listener is not called here and both types stay 0.
        binding.tvFilterAll.setSelected(true);
        binding.tvSortDefault.setSelected(true);

        ClickUtils.clicks(binding.tvSortCpNum, this);
        ClickUtils.clicks(binding.tvSortDefault, this);
        ClickUtils.clicks(binding.tvSortActiveTime, this);
        // The container is registered so that taps on the panel body are consumed; accept returns
        // early for it, which keeps the panel open.
        ClickUtils.clicks(binding.llFilterContainer, this);
    }

    @Override
    public DialogHomeMessageSortBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return DialogHomeMessageSortBinding.inflate(inflater, parent, false);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.ll_filter_container) {
            return;
        }

        if (id == R.id.tv_filter_all) {
            // All three filter options log the same event name, so the event alone does not record
            // which filter was chosen.
            EventTracker.getInstance().trackEvent("chat_friend_filter_click");
            selectFilter(FILTER_ALL);
        } else if (id == R.id.tv_filter_depth_friend) {
            EventTracker.getInstance().trackEvent("chat_friend_filter_click");
            selectFilter(FILTER_DEPTH_FRIEND);
        } else if (id == R.id.tv_filter_friend) {
            EventTracker.getInstance().trackEvent("chat_friend_filter_click");
            selectFilter(FILTER_FRIEND);
        } else if (id == R.id.tv_sort_cp_num) {
            selectSort(SORT_CP);
        } else if (id == R.id.tv_sort_active_time) {
            selectSort(SORT_ONLINE);
        } else if (id == R.id.tv_sort_default) {
            selectSort(SORT_DEFAULT);
        }

        // Reached for every option, so choosing the sort that is already active still closes the
        // panel even though selectSort returns early.
        dismiss();
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public int getFilterType() {
        return filterType;
    }

    public String getSortTitle() {
        return sortTitle;
    }

    /**
     * Unlike selectSort there is no unchanged check, so choosing the current filter again still
     * calls the listener. A type outside the three constants is stored, but the title and
     * highlights keep their previous values and the listener is still called with them.
     */
    public void selectFilter(int type) {
        filterType = type;
        switch (type) {
            case FILTER_ALL:
                filterTitle = "全部消息";
                binding.tvFilterAll.setSelected(true);
                binding.tvFilterDepthFriend.setSelected(false);
                binding.tvFilterFriend.setSelected(false);
                break;
            case FILTER_DEPTH_FRIEND:
                filterTitle = "后宫好友消息";
                binding.tvFilterAll.setSelected(false);
                binding.tvFilterDepthFriend.setSelected(true);
                binding.tvFilterFriend.setSelected(false);
                break;
            case FILTER_FRIEND:
                filterTitle = "CP好友消息";
                binding.tvFilterAll.setSelected(false);
                binding.tvFilterDepthFriend.setSelected(false);
                binding.tvFilterFriend.setSelected(true);
                break;
        }
        if (null != listener) {
            listener.onFilterChanged(filterTitle, filterType);
        }
    }

    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Returns before touching the views or the listener when the type is already active; for
     * example, choosing SORT_CP twice only notifies the listener once.
     */
    public void selectSort(int type) {
        if (type == sortType) {
            return;
        }
        sortType = type;

        switch (type) {
            case SORT_DEFAULT:
                sortTitle = "默认排序";
                binding.tvSortDefault.setSelected(true);
                binding.tvSortCpNum.setSelected(false);
                binding.tvSortActiveTime.setSelected(false);
                break;
            case SORT_CP:
                sortTitle = "CP值排序";
                binding.tvSortDefault.setSelected(false);
                binding.tvSortCpNum.setSelected(true);
                binding.tvSortActiveTime.setSelected(false);
                break;
            case SORT_ONLINE:
                // Unlike the other titles, this one is built from the online string resource
                // followed by the sort suffix.
                sortTitle = AppUtils.getStringById(R.string.online) + "排序";
                binding.tvSortDefault.setSelected(false);
                binding.tvSortCpNum.setSelected(false);
                binding.tvSortActiveTime.setSelected(true);
                break;
        }
        if (null != listener) {
            listener.onSortChanged(sortTitle, sortType);
        }
    }

    public int getSortType() {
        return sortType;
    }

    /**
     * Called by selectFilter and selectSort with the new display title and the type value stored
     * by that call.
     */
    public interface FilterListener {
        void onFilterChanged(String filterTitle, int filterType);

        void onSortChanged(String sortTitle, int sortType);
    }


}
