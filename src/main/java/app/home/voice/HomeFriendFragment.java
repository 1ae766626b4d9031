/*
 * Shows one row per friend that passes the filter, plus the helper row, rebuilt each time by the
 * chain loadConversations, then the RongCloud callback, then showConversations. showConversations
 * joins FriendManager3's friends with the fetched conversations, sorts them, hands the rows to
 * ConversationManager and refills the shared messages list that the inner adapter reads. The same
 * full reload runs when the view is created, on pull-to-refresh, on a filter or sort change, and
 * on three EventBus events. filterType and sortType persist across reloads and decide which
 * friends pass and in what order.
 */
package app.home.voice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.telvavan.yindui.bussinessModel.api.message.chat.BaseChatMessage;
import com.telvavan.yindui.bussinessModel.api.message.system.BaseSystemMessage;
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.chat.bean.MessageListBean;
import com.telvavan.yindui.friend.activity.ExListActivity;
import com.telvavan.yindui.friend.activity.FriendApplyActivity;
import com.telvavan.yindui.friend.activity.RelationWallActivity;
import com.telvavan.yindui.friend.activity.SearchFriendActivity;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.adapter.ItemViewHolder;
import app.chat.rongyun.RongCloudManager;
import app.data.FriendListChangedEvent;
import app.dialog2.FriendFilterDialog;
import app.manager.ConversationManager;
import app.manager.FriendManager;
import app.manager.FriendManager3;
import app.model2.ConversationsChangedEvent;
import app.ui.binding.FriendListContentBinding;
import app.ui.binding.FriendListFragmentBinding;
import app.util3.ClickUtils;
import app.util3.TimeUtils;
import callback.ResultCallback;
import ui.fragment.BaseFragment;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The friends tab: the conversations with friends (the helper "-8" first), each with its latest
 * message, time and unread count, filtered and sorted by FriendFilterDialog; entries to the relation
 * wall, the ex-friend list, the friend applications (with their count) and the friend search. A row
 * opens the chat. newInstance(100) is the home tab, newInstance(200) the stand-alone page.
 */
public class HomeFriendFragment extends BaseFragment<FriendListFragmentBinding> implements Consumer<View>, FriendFilterDialog.FilterListener {
    /**
     * Bundle key under which newInstance stores the from code.
     */
    public static final String FROM_KEY = "DATA_FROM";
    /**
     * The cap passed to RongCloudManager.getConversationList together with 0.
     */
    private static final int MAX_CONVERSATIONS = 500;

    /**
     * The adapter's backing list. It is cleared and refilled in place, so the adapter keeps the
     * same reference.
     */
    private final List<MessageListBean> messages = new ArrayList<>();
    private MessageAdapter adapter;
    /**
     * Created on the first filter tap and reused after that, not rebuilt.
     */
    private FriendFilterDialog filterDialog;
    /**
     * The filter and sort start at all and default, and change only through the dialog's listener
     * callbacks.
     */
    private int filterType = FriendFilterDialog.FILTER_ALL;
    private int sortType = FriendFilterDialog.SORT_DEFAULT;

    /**
     * The from code goes into the fragment arguments, which Android keeps when it recreates the
     * fragment.
     */
    public static HomeFriendFragment newInstance(int from) {
        HomeFriendFragment fragment = new HomeFriendFragment();
        Bundle args = new Bundle();
        args.putInt(FROM_KEY, from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FriendListFragmentBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return FriendListFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        registerEvents();
        adapter = new MessageAdapter();
        viewHolder.friendRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        viewHolder.friendRecyclerView.setAdapter(adapter);
        // Only pull-to-refresh is used; the whole list is loaded at once, with no paging.
        viewHolder.refreshLayout.setEnableLoadMore(false);
        viewHolder.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is rebuilt when FriendManager3 posts FriendListChangedEvent after the reload.
                FriendManager3.getInstance().loadFriendList();
                // This reloads now from the friends already cached, and again when the friend-list
                // event arrives, so one pull can rebuild the list twice.
                loadConversations();
            }
        });
        // All five clickable views share this fragment as their Consumer, and accept tells them
        // apart by identity.
        ClickUtils.clicks(viewHolder.relationFrame, this);
        ClickUtils.clicks(viewHolder.predecessorFrame, this);
        ClickUtils.clicks(viewHolder.applyListLayout, this);
        ClickUtils.clicks(viewHolder.searchFriendIcon, this);
        ClickUtils.clicks(viewHolder.filterIcon, this);
        loadConversations();
    }

    @Override
    public void accept(View view) throws Exception {
        if (view == viewHolder.relationFrame) {
            RelationWallActivity.start(navigator, null);
        } else if (view == viewHolder.predecessorFrame) {
            navigator.navigate(ExListActivity.class);
        } else if (view == viewHolder.applyListLayout) {
            navigator.navigate(FriendApplyActivity.class);
        } else if (view == viewHolder.searchFriendIcon) {
            navigator.navigate(SearchFriendActivity.class);
        } else if (view == viewHolder.filterIcon) {
            if (filterDialog == null) {
                filterDialog = new FriendFilterDialog(getContext());
                filterDialog.setFilterListener(this);
            }
            filterDialog.show();
        }
    }

    /**
     * Stores the new type and shows its title, then reloads so that showConversations applies the
     * filter.
     */
    @Override
    public void onFilterChanged(String filterTitle, int filterType) {
        this.filterType = filterType;
        viewHolder.messageTypeText.setText(filterTitle);
        loadConversations();
    }

    @Override
    public void onSortChanged(String sortTitle, int sortType) {
        this.sortType = sortType;
        viewHolder.sortTypeText.setText(sortTitle);
        loadConversations();
    }

    /**
     * Splits friends on friendState 4. FILTER_DEPTH_FRIEND keeps only state 4, FILTER_FRIEND keeps
     * every other state, and any other filterType keeps everyone. For example, state 2 passes
     * FILTER_FRIEND but not FILTER_DEPTH_FRIEND.
     */
    private boolean matchesFilter(FriendInfoBean friend) {
        if (filterType == FriendFilterDialog.FILTER_DEPTH_FRIEND) {
            return friend.getFriendState() == 4;
        }
        if (filterType == FriendFilterDialog.FILTER_FRIEND) {
            return friend.getFriendState() != 4;
        }
        return true;
    }

    /**
     * SORT_CP and SORT_ONLINE pick their own comparators. Any other sortType, SORT_DEFAULT
     * included, sorts by last message time.
     */
    private Comparator<MessageListBean> comparator() {
        if (sortType == FriendFilterDialog.SORT_CP) {
            return new MessageListBean.CompareByCp();
        }
        if (sortType == FriendFilterDialog.SORT_ONLINE) {
            return new MessageListBean.CompareByActiveTime();
        }
        return new MessageListBean.CompareByLastMessageTime();
    }

    /**
     * Joins the stored private conversations with the friend list: every friend gets a row, with
     * its conversation when there is one, and the helper's conversation stays on top.
     */
    private void loadConversations() {
        // Both outcomes call showConversations. On an error or a null list, the rows are built
        // from friends alone, with no previews and no helper row.
        RongCloudManager.getInstance().getConversationList(0, MAX_CONVERSATIONS, new ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                showConversations(conversations == null ? new ArrayList<>() : conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                showConversations(new ArrayList<>());
            }
        });
    }

    private void showConversations(List<Conversation> conversations) {
        // The result arrives asynchronously. If the binding is gone by then, nothing is touched,
        // not even the refresh spinner.
        if (viewHolder == null) {
            return;
        }
        // Ends the refresh animation on every load, including loads that were not started by a
        // pull.
        viewHolder.refreshLayout.finishRefresh();
        MessageListBean helper = null;
        List<MessageListBean> rows = new ArrayList<>();
        List<FriendInfoBean> friends = FriendManager3.getInstance().getAllFriends();
        // Each friend is matched by comparing its id as a string with each conversation's target
        // id, and the first match wins. With 30 friends and 500 conversations that is up to 15000
        // comparisons.
        for (FriendInfoBean friend : friends) {
            if (!matchesFilter(friend)) {
                continue;
            }
            MessageListBean bean = new MessageListBean();
            bean.userData = friend;
            for (Conversation conversation : conversations) {
                if (String.valueOf(friend.getUserId()).equals(conversation.getTargetId())) {
                    bean.conversation = conversation;
                    // isTop is copied for the comparators. A friend with no conversation keeps the
                    // bean's default value.
                    bean.isTop = conversation.isTop();
                    break;
                }
            }
            rows.add(bean);
        }
        // The helper is found in a separate pass that skips matchesFilter, so it shows under every
        // filter. If several conversations had target "-8", the last one would be kept.
        for (Conversation conversation : conversations) {
            if ("-8".equals(conversation.getTargetId())) {
                helper = new MessageListBean();
                helper.isHelper = true;
                helper.conversation = conversation;
            }
        }
        // Only the friend rows are sorted. The helper is added afterwards, so it stays first
        // whatever the comparator.
        Collections.sort(rows, comparator());
        // Receives the filtered, sorted rows together with the full friend list, before messages
        // is replaced.
        ConversationManager.getInstance().updateConversations(rows, friends, false);
        // messages is refilled in place, and a full notifyDataSetChanged then redraws every row.
        messages.clear();
        if (helper != null) {
            messages.add(helper);
        }
        messages.addAll(rows);
        adapter.notifyDataSetChanged();
        // The pending count comes from FriendManager, not FriendManager3. At 0 the badge is
        // hidden, but its text is still set to "0".
        int pending = FriendManager.getInstance().getPendingCount();
        viewHolder.applyNumText.setVisibility(pending > 0 ? View.VISIBLE : View.GONE);
        viewHolder.applyNumText.setText(String.valueOf(pending));
    }

    // The conversations changed.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationsChangedEvent event) {
        // Each of the three events triggers a full reload, so several events in a row each fetch
        // the conversation list again.
        loadConversations();
    }

    // The friend list was reloaded.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendListChangedEvent event) {
        loadConversations();
    }

    // The server's conversation list was applied.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationManager.SyncListener event) {
        loadConversations();
    }

    /**
     * An inner class, so it can call the fragment's getString and reach its members.
     */
    public class ConversationViewHolder extends ItemViewHolder<MessageListBean, FriendListContentBinding> {

        public ConversationViewHolder(FriendListContentBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(final MessageListBean data, int pos) {
            final String targetId;
            // The helper row uses the fixed id "-8" with the app's name and icon, and clears the
            // cp number and title left over from a recycled friend row.
            if (data.isHelper) {
                targetId = "-8";
                item.name.setText(getString(com.brarito.echat.R.string.chili_helper));
                item.pic.setPic(com.brarito.echat.R.mipmap.ic_app_helper);
                item.cpNum.setText("");
                item.userTitle.setText("");
            } else {
                targetId = String.valueOf(data.userData.getUserId());
                // The name falls back from remark, to nickname, to the id string. With no remark
                // and no user object, 1024 shows as "1024".
                String name = !TextUtils.isEmpty(data.userData.getRemarks()) ? data.userData.getRemarks()
                        : data.userData.getUser() != null ? data.userData.getUser().getNickName() : targetId;
                item.name.setText(name);
                if (data.userData.getUser() != null) {
                    UserInfo user = data.userData.getUser();
                    item.pic.setUserInfo(user.getHeadPic(), user.getUserState(), user.getHeadgearId(), user.getSex(), user.isNewUser());
                }
                item.cpNum.setText(String.valueOf(data.userData.getFriendIntegral()));
                item.userTitle.setText(data.userData.getFriendTitle());
            }
            Conversation conversation = data.conversation;
            // A friend with no conversation shows 0 unread, and the badge is hidden.
            int unread = conversation == null ? 0 : conversation.getUnreadMessageCount();
            item.messageNum.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            item.messageNum.setText(String.valueOf(unread));
            // Only chat and system messages produce a preview and a time. Any other latest
            // message, or no conversation at all, clears both.
            if (conversation != null && conversation.getLatestMessage() instanceof BaseChatMessage) {
                item.content.setText(CustomChatHistoryBean.getContentByMessageType((BaseChatMessage) conversation.getLatestMessage()));
                item.activeTime.setText(TimeUtils.formatTime(conversation.getReceivedTime()));
            } else if (conversation != null && conversation.getLatestMessage() instanceof BaseSystemMessage) {
                // The helper's latest row may be a system message, e.g. goods a friend gave.
                item.content.setText(CustomChatHistoryBean.getSystemContentByMessageType((BaseSystemMessage) conversation.getLatestMessage()));
                item.activeTime.setText(TimeUtils.formatTime(conversation.getReceivedTime()));
            } else {
                item.content.setText("");
                item.activeTime.setText("");
            }
            // The listener is set again on every bind, replacing the one from the row's previous
            // item. For the helper, targetId is "-8".
            itemView.setOnClickListener(v -> ChatActivity.start(v.getContext(), targetId));
        }
    }

    /**
     * Reads messages directly, so it must be notified after every change to that list.
     */
    public class MessageAdapter extends RecyclerView.Adapter<ConversationViewHolder> {
        @Override
        public int getItemCount() {
            return messages.size();
        }

        @NonNull
        @Override
        public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ConversationViewHolder(FriendListContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
            // position indexes into messages. When the helper is present it sits at 0 and friends
            // start at 1; otherwise friends start at 0.
            holder.bindItem(messages.get(position), position);
        }
    }
}
