/*
 * Binds the fragment_realtion_wall layout: a FrameLayout root with a search bar container, a
 * SwipeRecyclerView, a WaveSideBar and a BaseToolBar. inflate builds the tree and passes the root
 * to bind. bind looks up each child by id in order and throws, naming the first missing one. The
 * search bar is held as a nested SearchBarBinding built from its container view, not as a plain
 * view field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class RelationWallBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Nested binding created from the ll_search_friend container, rather than a direct view
     * reference.
     */
    @NonNull
    public final SearchBarBinding searchFriend;

    @NonNull
    public final SwipeRecyclerView recyclerViewRelationWall;

    @NonNull
    public final WaveSideBar sideBar;

    @NonNull
    public final BaseToolBar toolbar;

    private RelationWallBinding2(@NonNull FrameLayout rootView,
            @NonNull SearchBarBinding searchFriend,
            @NonNull SwipeRecyclerView recyclerViewRelationWall, @NonNull WaveSideBar sideBar,
            @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.searchFriend = searchFriend;
        this.recyclerViewRelationWall = recyclerViewRelationWall;
        this.sideBar = sideBar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelationWallBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelationWallBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The view is attached by the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_realtion_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelationWallBinding2 bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.ll_search_friend;
            View llSearchFriend = rootView.findViewById(id);
            if (llSearchFriend == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it throws propagates
            // before recycler_view_relation_wall, side_bar or toolbar are checked.
            SearchBarBinding searchFriend = SearchBarBinding.bind(llSearchFriend);

            id = R.id.recycler_view_relation_wall;
            SwipeRecyclerView recyclerViewRelationWall = rootView.findViewById(id);
            if (recyclerViewRelationWall == null) {
                break missingId;
            }

            id = R.id.side_bar;
            WaveSideBar sideBar = rootView.findViewById(id);
            if (sideBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new RelationWallBinding2((FrameLayout) rootView, searchFriend,
                    recyclerViewRelationWall, sideBar, toolbar);
        }
        // id still holds the id being resolved at the break. A missing toolbar, for example,
        // reports R.id.toolbar after the three earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
