/*
 * Exposes eighteen required views of the fragment_friend_list layout, rooted in a FrameLayout, as
 * final fields. Either inflate overload loads the layout and hands the root to bind. bind checks
 * each id in a fixed order inside a labeled block and throws once for the first missing view. Only
 * when all eighteen are found does bind call the private constructor, which stores the views once;
 * after that the holder never changes and every field is non-null.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FriendListFragmentBinding implements ViewBinding {
    /**
     * The root is kept private and reached only through getRoot, while each child view is public
     * and final.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FrameLayout predecessorFrame;

    @NonNull
    public final FrameLayout relationFrame;

    @NonNull
    public final TextView sortTypeText;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final ImageView filterFriendIcon;

    @NonNull
    public final ImageView friendCloseIcon;

    @NonNull
    public final ImageView searchFriendIcon;

    /**
     * containerLayout and secondContainerLayout come from ll_container and ll_container1. Both are
     * LinearLayouts, so swapping their arguments would compile unnoticed.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout secondContainerLayout;

    @NonNull
    public final SwipeRecyclerView friendRecyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout applyListLayout;

    @NonNull
    public final LinearLayout scrollFlagLayout;

    @NonNull
    public final TextView messageTypeText;

    @NonNull
    public final TextView applyNumText;

    @NonNull
    public final TextView notifyStateText;

    /**
     * Several parameters share a type, five ImageViews and four TextViews among them, so the
     * compiler cannot catch a swapped argument. bind must pass views in exactly this parameter
     * order, which lists applyNumText before messageTypeText even though the fields are declared
     * the other way round.
     */
    private FriendListFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull FrameLayout predecessorFrame,
            @NonNull FrameLayout relationFrame,
            @NonNull TextView sortTypeText, @NonNull ImageView clearIcon,
            @NonNull ImageView filterIcon,
            @NonNull ImageView filterFriendIcon,
            @NonNull ImageView friendCloseIcon,
            @NonNull ImageView searchFriendIcon,
            @NonNull LinearLayout containerLayout,
            @NonNull LinearLayout secondContainerLayout,
            @NonNull SwipeRecyclerView friendRecyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout applyListLayout,
            @NonNull LinearLayout scrollFlagLayout,
            @NonNull TextView applyNumText, @NonNull TextView messageTypeText,
            @NonNull TextView notifyStateText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.predecessorFrame = predecessorFrame;
        this.relationFrame = relationFrame;
        this.sortTypeText = sortTypeText;
        this.clearIcon = clearIcon;
        this.filterIcon = filterIcon;
        this.filterFriendIcon = filterFriendIcon;
        this.friendCloseIcon = friendCloseIcon;
        this.searchFriendIcon = searchFriendIcon;
        this.containerLayout = containerLayout;
        this.secondContainerLayout = secondContainerLayout;
        this.friendRecyclerView = friendRecyclerView;
        this.refreshLayout = refreshLayout;
        this.applyListLayout = applyListLayout;
        this.scrollFlagLayout = scrollFlagLayout;
        this.applyNumText = applyNumText;
        this.messageTypeText = messageTypeText;
        this.notifyStateText = notifyStateText;
    }

    /**
     * getRoot narrows the ViewBinding return type to FrameLayout, so callers need no cast to use
     * FrameLayout methods on the root.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendListFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Eighteen lookups run top to bottom, and each miss breaks out before the return. With
        // both iv_filter and tv_notify_state absent, id ends as iv_filter, because that check
        // comes sixth and the break stops the rest.
        missingId: {
            AppBarLayout appBar = rootView.findViewById(R.id.appBar);
            if (appBar == null) {
                id = R.id.appBar;
                break missingId;
            }

            FrameLayout predecessorFrame = rootView.findViewById(R.id.fl_predecessor);
            if (predecessorFrame == null) {
                id = R.id.fl_predecessor;
                break missingId;
            }

            FrameLayout relationFrame = rootView.findViewById(R.id.fl_relation);
            if (relationFrame == null) {
                id = R.id.fl_relation;
                break missingId;
            }

            // Each findViewById result is cast to the variable's type on assignment, so a view
            // under id_sort_type that is not a TextView throws ClassCastException instead of
            // taking the null path.
            TextView sortTypeText = rootView.findViewById(R.id.id_sort_type);
            if (sortTypeText == null) {
                id = R.id.id_sort_type;
                break missingId;
            }

            ImageView clearIcon = rootView.findViewById(R.id.iv_clear);
            if (clearIcon == null) {
                id = R.id.iv_clear;
                break missingId;
            }

            ImageView filterIcon = rootView.findViewById(R.id.iv_filter);
            if (filterIcon == null) {
                id = R.id.iv_filter;
                break missingId;
            }

            ImageView filterFriendIcon = rootView.findViewById(R.id.iv_filter_friend);
            if (filterFriendIcon == null) {
                id = R.id.iv_filter_friend;
                break missingId;
            }

            ImageView friendCloseIcon = rootView.findViewById(R.id.iv_friend_close);
            if (friendCloseIcon == null) {
                id = R.id.iv_friend_close;
                break missingId;
            }

            ImageView searchFriendIcon = rootView.findViewById(R.id.iv_search_friend);
            if (searchFriendIcon == null) {
                id = R.id.iv_search_friend;
                break missingId;
            }

            LinearLayout containerLayout = rootView.findViewById(R.id.ll_container);
            if (containerLayout == null) {
                id = R.id.ll_container;
                break missingId;
            }

            LinearLayout secondContainerLayout = rootView.findViewById(R.id.ll_container1);
            if (secondContainerLayout == null) {
                id = R.id.ll_container1;
                break missingId;
            }

            // The friend list is looked up under recycler_view_friend_list, not recycler_view. It
            // must be a SwipeRecyclerView or the assignment cast fails.
            SwipeRecyclerView friendRecyclerView = rootView.findViewById(R.id.recycler_view_friend_list);
            if (friendRecyclerView == null) {
                id = R.id.recycler_view_friend_list;
                break missingId;
            }

            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                id = R.id.refreshLayout;
                break missingId;
            }

            RelativeLayout applyListLayout = rootView.findViewById(R.id.rl_apply_list);
            if (applyListLayout == null) {
                id = R.id.rl_apply_list;
                break missingId;
            }

            LinearLayout scrollFlagLayout = rootView.findViewById(R.id.scroll_flag_layout);
            if (scrollFlagLayout == null) {
                id = R.id.scroll_flag_layout;
                break missingId;
            }

            // The three text lookups follow the constructor's parameter order, applyNumText then
            // messageTypeText then notifyStateText, so a miss on tv_apply_num is reported before
            // one on tv_message_type.
            TextView applyNumText = rootView.findViewById(R.id.tv_apply_num);
            if (applyNumText == null) {
                id = R.id.tv_apply_num;
                break missingId;
            }

            TextView messageTypeText = rootView.findViewById(R.id.tv_message_type);
            if (messageTypeText == null) {
                id = R.id.tv_message_type;
                break missingId;
            }

            TextView notifyStateText = rootView.findViewById(R.id.tv_notify_state);
            if (notifyStateText == null) {
                id = R.id.tv_notify_state;
                break missingId;
            }

            // Arguments go in the constructor's parameter order. The FrameLayout cast applies to
            // the root only and needs the layout's top element to be a FrameLayout.
            return new FriendListFragmentBinding((FrameLayout) rootView, appBar, predecessorFrame,
                    relationFrame, sortTypeText, clearIcon, filterIcon, filterFriendIcon,
                    friendCloseIcon, searchFriendIcon, containerLayout, secondContainerLayout,
                    friendRecyclerView, refreshLayout, applyListLayout, scrollFlagLayout,
                    applyNumText, messageTypeText, notifyStateText);
        }
        // getResourceName expands the id saved before the break into its full resource name for
        // the message. The NullPointerException then reaches the caller of bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FriendListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is true, addView attaches
        // the root instead, and a null parent would throw there.
        View root = inflater.inflate(R.layout.fragment_friend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
