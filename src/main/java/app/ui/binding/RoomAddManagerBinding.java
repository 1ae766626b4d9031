/*
 * Binds the activity_room_add_manager layout, rooted at a FrameLayout, to a text view named
 * failedView, a nested search bar binding, a recycler view and a toolbar. bind finds each by id in
 * that order. For the search bar it finds the ll_search_friend view and wraps it with
 * SearchBarBinding.bind, storing that binding rather than the raw view. inflate builds the layout,
 * may attach it, and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

public final class RoomAddManagerBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView failedView;

    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;

    @NonNull
    public final SearchBarBinding searchFriendLayout;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * The constructor takes searchFriendLayout before recyclerView, unlike the field declaration
     * order, and bind passes its arguments in this parameter order.
     */
    private RoomAddManagerBinding(@NonNull FrameLayout rootView, @NonNull TextView failedView, @NonNull SearchBarBinding searchFriendLayout, @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.failedView = failedView;
        this.searchFriendLayout = searchFriendLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static RoomAddManagerBinding bind(@NonNull View view) {
        int i = R.id.failedView;
        TextView failedView = (TextView) view.findViewById(R.id.failedView);
        if (failedView != null) {
            i = R.id.ll_search_friend;
            View searchFriendLayoutRoot = view.findViewById(R.id.ll_search_friend);
            if (searchFriendLayoutRoot != null) {
                // The nested binding is built from the ll_search_friend view, so the search bar's
                // own children are reached through searchFriendLayout; i is still
                // R.id.ll_search_friend during this call.
                SearchBarBinding searchFriendLayout = SearchBarBinding.bind(searchFriendLayoutRoot);
                i = R.id.recycler_view;
                EasyRecyclerAndHolderView recyclerView = (EasyRecyclerAndHolderView) view.findViewById(R.id.recycler_view);
                if (recyclerView != null) {
                    i = R.id.toolbar;
                    BaseToolBar toolbar = (BaseToolBar) view.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        // The cast requires a FrameLayout root; any other root type throws
                        // ClassCastException.
                        return new RoomAddManagerBinding((FrameLayout) view, failedView, searchFriendLayout, recyclerView, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoomAddManagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomAddManagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached, with viewGroup only supplying layout params; with
        // attachToParent true, viewGroup must be non-null for addView.
        View root = layoutInflater.inflate(R.layout.activity_room_add_manager, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
