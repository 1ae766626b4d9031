/*
 * Collects six required views of the fragment_friend_apply layout, whose root is a LinearLayout,
 * into final fields. inflate loads the layout and delegates to bind. bind looks the views up one
 * by one inside a labeled block and either constructs the holder or throws once for the first
 * absent id. Every field is non-null after construction, so callers can use them without checks.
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

import com.brarito.echat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.FailedView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FriendApplyFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final FrameLayout topTipLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final BaseToolBar toolbar;

    private FriendApplyFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FailedView failedView,
            @NonNull FrameLayout topTipLayout, @NonNull ImageView closeIcon,
            @NonNull SwipeRecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.topTipLayout = topTipLayout;
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FriendApplyFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // The six lookups run in declaration order. If fl_top_tip and toolbar are both missing,
        // the break at fl_top_tip fires first and only that id is reported.
        missingId: {
            FailedView failedView = rootView.findViewById(R.id.failed_view);
            if (failedView == null) {
                id = R.id.failed_view;
                break missingId;
            }

            FrameLayout topTipLayout = rootView.findViewById(R.id.fl_top_tip);
            if (topTipLayout == null) {
                id = R.id.fl_top_tip;
                break missingId;
            }

            ImageView closeIcon = rootView.findViewById(R.id.iv_close);
            if (closeIcon == null) {
                id = R.id.iv_close;
                break missingId;
            }

            // The view under recycler_view must be a SwipeRecyclerView, since the result is cast
            // to the assigned type; a plain RecyclerView there throws ClassCastException rather
            // than returning null.
            SwipeRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }

            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                id = R.id.refreshLayout;
                break missingId;
            }

            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }

            // Only reached when no break fired; the cast needs the layout's root to be a
            // LinearLayout.
            return new FriendApplyFragmentBinding((LinearLayout) rootView, failedView, topTipLayout,
                    closeIcon, recyclerView, refreshLayout, toolbar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FriendApplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params. When attachToParent is true,
        // the root is added by hand and parent must not be null.
        View root = inflater.inflate(R.layout.fragment_friend_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
