package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.SexImageView;

import o0000OOO.OooOOO0_2;

/**
 * Holds typed references to the views of item_friend_recommend_sd. All fields are non-null once
 * built, because bind throws instead of constructing it with a missing view.
 */
public final class FriendRecommendSdBinding implements OooOOO0_2 {

    @OooO0o0.o0000O0_2
    private final RelativeLayout root;

    @OooO0o0.o0000O0_2

    public final OvalImageView pic;
    @OooO0o0.o0000O0_2

    public final SexImageView sex;
    @OooO0o0.o0000O0_2

    public final LinearLayout extra;
    @OooO0o0.o0000O0_2

    public final TextView addFriend;
    @OooO0o0.o0000O0_2

    public final TextView name;
    @OooO0o0.o0000O0_2

    public final TextView userId;
    @OooO0o0.o0000O0_2

    public final TextView userInfoExtra;

    private FriendRecommendSdBinding(@OooO0o0.o0000O0_2 RelativeLayout root, @OooO0o0.o0000O0_2 OvalImageView pic, @OooO0o0.o0000O0_2 SexImageView sex, @OooO0o0.o0000O0_2 LinearLayout extra,
                                     @OooO0o0.o0000O0_2 TextView addFriend,
                                     @OooO0o0.o0000O0_2 TextView name, @OooO0o0.o0000O0_2 TextView userId, @OooO0o0.o0000O0_2 TextView userInfoExtra) {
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
    @OooO0o0.o0000O0_2
    public RelativeLayout OooO00o() {
        return root;
    }

    @OooO0o0.o0000O0_2
    public static FriendRecommendSdBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static FriendRecommendSdBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The parent only provides layout params, and attaching is done
        // below if requested.
        View root = inflater.inflate(R.layout.item_friend_recommend_sd, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static FriendRecommendSdBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId:
        {

            id = R.id.iv_pic;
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

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new FriendRecommendSdBinding((RelativeLayout) rootView, pic, sex, extra, addFriend, name, userId, userInfoExtra);
        }
        // Only a break reaches this line, so id holds the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
