/*
 * Binds a recommended-friend item layout to seven typed child views and its RelativeLayout root.
 * Both inflate overloads funnel into bind, which fetches each child by id in declaration order and
 * stops at the first null result. In that case it throws a NullPointerException carrying the
 * resource name of that id. Otherwise every reference is stored once in final fields.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.SexImageView;

import androidx.viewbinding.ViewBinding;

public final class FriendRecommendSdBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull

    public final OvalImageView pic;
    @NonNull

    public final SexImageView sex;
    @NonNull

    public final LinearLayout extra;
    @NonNull

    public final TextView addFriend;
    @NonNull

    public final TextView name;
    @NonNull

    public final TextView userId;
    @NonNull

    public final TextView userInfoExtra;

    private FriendRecommendSdBinding(@NonNull RelativeLayout root, @NonNull OvalImageView pic, @NonNull SexImageView sex, @NonNull LinearLayout extra,
                                     @NonNull TextView addFriend,
                                     @NonNull TextView name, @NonNull TextView userId, @NonNull TextView userInfoExtra) {
        this.root = root;

        this.pic = pic;
        this.sex = sex;
        this.extra = extra;
        this.addFriend = addFriend;
        this.name = name;
        this.userId = userId;
        this.userInfoExtra = userInfoExtra;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FriendRecommendSdBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendRecommendSdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout params. addView below attaches the
        // root when requested, and it needs a non-null parent then.
        View root = inflater.inflate(R.layout.item_friend_recommend_sd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendRecommendSdBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking this block jumps past the return to the error path, with id set to the id that
        // failed.
        missingId:
        {

            id = R.id.iv_pic;
            // R.id.iv_pic is also bound in FriendApplyContentBinding with a different view type.
            // Here it must resolve to an OvalImageView, or this assignment throws a
            // ClassCastException.
            OvalImageView pic = rootView.findViewById(id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView sex = rootView.findViewById(id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.ll_extra;
            LinearLayout extra = rootView.findViewById(id);
            if (extra == null) {
                break missingId;
            }

            id = R.id.tv_add_friend;
            TextView addFriend = rootView.findViewById(id);
            if (addFriend == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView userId = rootView.findViewById(id);
            if (userId == null) {
                break missingId;
            }

            id = R.id.tv_user_info_extra;
            TextView userInfoExtra = rootView.findViewById(id);
            if (userInfoExtra == null) {
                break missingId;
            }

            // Each field gets the view found under its id; the root cast needs the top view to be
            // a RelativeLayout.
            return new FriendRecommendSdBinding((RelativeLayout) rootView, pic, sex, extra, addFriend, name, userId, userInfoExtra);
        }
        // For instance, a layout lacking only tv_user_id passes the first five lookups, leaves id
        // at R.id.tv_user_id, and reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
