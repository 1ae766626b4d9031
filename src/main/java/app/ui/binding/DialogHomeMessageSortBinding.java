/*
 * Holds the views of the dialog_home_message_sort layout: a FrameLayout root, two LinearLayouts
 * and seven TextViews. inflate creates the tree and passes the root to bind. bind is the sole
 * caller of the private constructor and looks up all nine children once, in field declaration
 * order, then either builds the binding or throws. Callers then read the public final fields
 * directly instead of searching the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class DialogHomeMessageSortBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout llFilterContainer;

    @NonNull
    public final LinearLayout llMessageFilter;

    @NonNull
    public final TextView tvFilterAll;

    @NonNull
    public final TextView tvFilterDepthFriend;

    @NonNull
    public final TextView tvFilterFriend;

    @NonNull
    public final TextView tvMessageFilter;

    @NonNull
    public final TextView tvSortActiveTime;

    @NonNull
    public final TextView tvSortCpNum;

    @NonNull
    public final TextView tvSortDefault;

    /**
     * Being private leaves bind as the only way to create an instance. Each argument is stored as
     * given and is non-null because bind checks it before this call.
     */
    private DialogHomeMessageSortBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llFilterContainer,
            @NonNull LinearLayout llMessageFilter, @NonNull TextView tvFilterAll,
            @NonNull TextView tvFilterDepthFriend, @NonNull TextView tvFilterFriend,
            @NonNull TextView tvMessageFilter, @NonNull TextView tvSortActiveTime, @NonNull TextView tvSortCpNum,
            @NonNull TextView tvSortDefault) {
        this.rootView = rootView;
        this.llFilterContainer = llFilterContainer;
        this.llMessageFilter = llMessageFilter;
        this.tvFilterAll = tvFilterAll;
        this.tvFilterDepthFriend = tvFilterDepthFriend;
        this.tvFilterFriend = tvFilterFriend;
        this.tvMessageFilter = tvMessageFilter;
        this.tvSortActiveTime = tvSortActiveTime;
        this.tvSortCpNum = tvSortCpNum;
        this.tvSortDefault = tvSortDefault;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHomeMessageSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeMessageSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false keeps root as the layout's own root, even when a parent is passed
        // to supply layout params. Adding it to the parent by hand afterwards lets bind receive
        // the right view. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_home_message_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHomeMessageSortBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each of the nine lookups, so at a break it names the one that
        // failed. A layout lacking both tv_sort_cp_num and tv_sort_default reports only
        // tv_sort_cp_num, because the search stops there and tv_sort_default is never tried.
        missingId: {
            id = R.id.ll_filter_container;
            LinearLayout llFilterContainer = rootView.findViewById(id);
            if (llFilterContainer == null) {
                break missingId;
            }

            id = R.id.ll_message_filter;
            LinearLayout llMessageFilter = rootView.findViewById(id);
            if (llMessageFilter == null) {
                break missingId;
            }

            id = R.id.tv_filter_all;
            TextView tvFilterAll = rootView.findViewById(id);
            if (tvFilterAll == null) {
                break missingId;
            }

            id = R.id.tv_filter_depth_friend;
            TextView tvFilterDepthFriend = rootView.findViewById(id);
            if (tvFilterDepthFriend == null) {
                break missingId;
            }

            id = R.id.tv_filter_friend;
            TextView tvFilterFriend = rootView.findViewById(id);
            if (tvFilterFriend == null) {
                break missingId;
            }

            id = R.id.tv_message_filter;
            TextView tvMessageFilter = rootView.findViewById(id);
            if (tvMessageFilter == null) {
                break missingId;
            }

            id = R.id.tv_sort_active_time;
            TextView tvSortActiveTime = rootView.findViewById(id);
            if (tvSortActiveTime == null) {
                break missingId;
            }

            id = R.id.tv_sort_cp_num;
            TextView tvSortCpNum = rootView.findViewById(id);
            if (tvSortCpNum == null) {
                break missingId;
            }

            id = R.id.tv_sort_default;
            TextView tvSortDefault = rootView.findViewById(id);
            if (tvSortDefault == null) {
                break missingId;
            }

            // All nine views are confirmed present by now. The FrameLayout cast is the last check
            // and throws ClassCastException if the root is of another type.
            return new DialogHomeMessageSortBinding((FrameLayout) rootView, llFilterContainer, llMessageFilter,
                    tvFilterAll, tvFilterDepthFriend, tvFilterFriend, tvMessageFilter, tvSortActiveTime, tvSortCpNum,
                    tvSortDefault);
        }
        // Runs only after a break. The resource name makes the message identify the missing view
        // rather than showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
