/*
 * Holds typed references to the views of the layout_topic_list layout: a FailedView, a
 * RecyclerView and a SmartRefreshLayout under a FrameLayout root. inflate builds the tree and
 * passes it to bind. bind finds the three children by ID in order and stops at the first missing
 * one with a NullPointerException naming it; otherwise it calls the private constructor.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.common.views.FailedView;

import androidx.viewbinding.ViewBinding;

public final class TopicListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FailedView failedView;

    /**
     * findViewById searches the whole subtree, so this view and refreshLayout are found whether or
     * not one contains the other.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private TopicListBinding(@NonNull FrameLayout rootView, @NonNull FailedView failedView,
                             @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_topic_list, parent, false);
        // Adding only after inflating with attachToRoot false keeps the returned root the layout's
        // own view. LayoutInflater would return parent instead if it did the attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be given a tree inflated elsewhere. Its root must be a FrameLayout, because the cast
     * runs after the lookups and would otherwise throw ClassCastException.
     */
    @NonNull
    public static TopicListBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(id);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new TopicListBinding((FrameLayout) rootView, failedView, recyclerView, refreshLayout
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
