/*
 * Holds typed references to the views of a list screen: a FailedView, an ImageView, a RecyclerView
 * and a SmartRefreshLayout under a FrameLayout root. The inflate methods build the view tree and
 * pass it to bind. Bind looks up each child by ID and either returns a populated instance or
 * throws, so every field is set once and is never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.common.views.FailedView;

import androidx.viewbinding.ViewBinding;

public final class FragmentLantaRenListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FailedView failedView;
    @NonNull
    public final ImageView firstView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentLantaRenListBinding(@NonNull FrameLayout rootView, @NonNull FailedView failedView,
            @NonNull ImageView firstView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.firstView = firstView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLantaRenListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLantaRenListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, so the inflater returns the
        // layout's own root. A given parent only supplies layout parameters, and attaching is done
        // by hand afterwards so that bind receives that root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_voice_room_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLantaRenListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the ID being looked up. For example, if first_view is absent, id equals
        // R.id.first_view when the break runs, and the later lookups are never tried.
        missingId: {
            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(R.id.failed_view);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.first_view;
            ImageView firstView = rootView.findViewById(R.id.first_view);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a tree whose top view is another type fails here
            // with a ClassCastException even when every child was found.
            return new FragmentLantaRenListBinding((FrameLayout) rootView, failedView, firstView, recyclerView,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
