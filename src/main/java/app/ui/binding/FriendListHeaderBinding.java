/*
 * Binds a friend-list header layout to five typed child views plus its RelativeLayout root.
 * inflate loads the layout and passes its root to bind. bind looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Otherwise it stores
 * all the views in a new instance.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class FriendListHeaderBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull

    public final FrameLayout predecessor;
    @NonNull

    public final FrameLayout relation;
    @NonNull

    public final ImageView searchFriend;
    @NonNull

    public final RelativeLayout applyList;
    @NonNull

    public final TextView applyNum;

    private FriendListHeaderBinding(@NonNull RelativeLayout root, @NonNull FrameLayout predecessor, @NonNull FrameLayout relation,
                                    @NonNull ImageView searchFriend,
                                    @NonNull RelativeLayout applyList, @NonNull TextView applyNum) {
        this.root = root;

        this.predecessor = predecessor;
        this.relation = relation;
        this.searchFriend = searchFriend;
        this.applyList = applyList;
        this.applyNum = applyNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FriendListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false keeps the root detached while still letting the parent
        // create its layout params.
        View root = inflater.inflate(R.layout.item_friend_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendListHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break out of this block skips the return; id then holds the id whose lookup returned
        // null.
        missingId:
        {

            id = R.id.fl_predecessor;
            FrameLayout predecessor = rootView.findViewById(id);
            if (predecessor == null) {
                break missingId;
            }

            id = R.id.fl_relation;
            FrameLayout relation = rootView.findViewById(id);
            if (relation == null) {
                break missingId;
            }

            id = R.id.iv_search_friend;
            // The view type is fixed by this variable, so a view of another class under this id
            // throws a ClassCastException instead of reaching the null check.
            ImageView searchFriend = rootView.findViewById(id);
            if (searchFriend == null) {
                break missingId;
            }

            id = R.id.rl_apply_list;
            RelativeLayout applyList = rootView.findViewById(id);
            if (applyList == null) {
                break missingId;
            }

            id = R.id.tv_apply_num;
            TextView applyNum = rootView.findViewById(id);
            if (applyNum == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a RelativeLayout; otherwise a
            // ClassCastException escapes here.
            return new FriendListHeaderBinding((RelativeLayout) rootView, predecessor, relation, searchFriend, applyList, applyNum);
        }
        // If, say, rl_apply_list is absent while the three earlier lookups succeed, the message
        // reports rl_apply_list's resource name and tv_apply_num is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
