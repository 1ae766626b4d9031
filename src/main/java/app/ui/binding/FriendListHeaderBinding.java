package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * Holds typed references to the views of item_friend_list_header. All fields are non-null once
 * built, because bind throws on any missing view.
 */
public final class FriendListHeaderBinding implements OooOOO0_2 {

    @OooO0o0.o0000O0_2
    private final RelativeLayout root;

    @OooO0o0.o0000O0_2

    public final FrameLayout predecessor;
    @OooO0o0.o0000O0_2

    public final FrameLayout relation;
    @OooO0o0.o0000O0_2

    public final ImageView searchFriend;
    @OooO0o0.o0000O0_2

    public final RelativeLayout applyList;
    @OooO0o0.o0000O0_2

    public final TextView applyNum;

    private FriendListHeaderBinding(@OooO0o0.o0000O0_2 RelativeLayout root, @OooO0o0.o0000O0_2 FrameLayout predecessor, @OooO0o0.o0000O0_2 FrameLayout relation,
                                    @OooO0o0.o0000O0_2 ImageView searchFriend,
                                    @OooO0o0.o0000O0_2 RelativeLayout applyList, @OooO0o0.o0000O0_2 TextView applyNum) {
        this.root = root;

        this.predecessor = predecessor;
        this.relation = relation;
        this.searchFriend = searchFriend;
        this.applyList = applyList;
        this.applyNum = applyNum;
    }

    @Override
    @OooO0o0.o0000O0_2
    public RelativeLayout OooO00o() {
        return root;
    }

    @OooO0o0.o0000O0_2
    public static FriendListHeaderBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static FriendListHeaderBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is a separate step so a null parent
        // is allowed when attachToParent is false.
        View root = inflater.inflate(R.layout.item_friend_list_header, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static FriendListHeaderBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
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

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new FriendListHeaderBinding((RelativeLayout) rootView, predecessor, relation, searchFriend, applyList, applyNum);
        }
        // Only a break reaches this line, so id is the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
