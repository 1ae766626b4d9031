/*
 * Gives typed access to the views of the item_search_user layout: inflate creates the tree and
 * bind resolves each required child by ID, throwing on the first one not found. The LinearLayout
 * root has no public field and is returned only by getRoot. Several fields are custom view types,
 * so bind both finds and casts each one; a view with the right ID but the wrong class fails the
 * cast instead of the missing check. The private constructor assigns every final field once.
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
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.userCenter.view.UserInfoExtraView;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;

/**
 * item_search_user.xml
 */
public final class SearchUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout relationshipLayout;

    @NonNull
    public final TextView cpText;

    @NonNull
    public final UserNameView nameView;

    @NonNull
    public final TextView recombineText;

    @NonNull
    public final TextView yourCpText;

    @NonNull
    public final UserPicView picView;

    @NonNull
    public final SexImageView sexImage;

    @NonNull
    public final UserInfoExtraView userInfoExtra;

    @NonNull
    public final TextView userIdText;

    /**
     * Four TextView arguments sit among the custom views, and all are positional; reordering them
     * in the call from bind would compile but bind texts to the wrong fields.
     */
    private SearchUserBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout relationshipLayout, @NonNull TextView cpText,
            @NonNull UserNameView nameView, @NonNull TextView recombineText,
            @NonNull TextView yourCpText, @NonNull UserPicView picView,
            @NonNull SexImageView sexImage, @NonNull UserInfoExtraView userInfoExtra,
            @NonNull TextView userIdText) {
        this.rootView = rootView;
        this.relationshipLayout = relationshipLayout;
        this.cpText = cpText;
        this.nameView = nameView;
        this.recombineText = recombineText;
        this.yourCpText = yourCpText;
        this.picView = picView;
        this.sexImage = sexImage;
        this.userInfoExtra = userInfoExtra;
        this.userIdText = userIdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params for the root; when attachToParent is true it must be
        // non-null, as addView is called on it.
        View root = inflater.inflate(R.layout.item_search_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchUserBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the break leads to a throw naming that view;
        // if iv_sex is missing, the first six views are found and the exception reports iv_sex.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first in
            // this order is reported.
            id = R.id.fl_relationship;
            FrameLayout relationshipLayout = (FrameLayout) rootView.findViewById(id);
            if (relationshipLayout == null) {
                break missingId;
            }

            id = R.id.id_tv_cp;
            TextView cpText = (TextView) rootView.findViewById(id);
            if (cpText == null) {
                break missingId;
            }

            id = R.id.id_tv_name;
            UserNameView nameView = (UserNameView) rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.id_tv_recombine;
            TextView recombineText = (TextView) rootView.findViewById(id);
            if (recombineText == null) {
                break missingId;
            }

            id = R.id.id_tv_your_cp;
            TextView yourCpText = (TextView) rootView.findViewById(id);
            if (yourCpText == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            UserPicView picView = (UserPicView) rootView.findViewById(id);
            if (picView == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            // A view with this ID that is not a SexImageView passes findViewById and then fails
            // here with ClassCastException, not the missing-view error.
            SexImageView sexImage = (SexImageView) rootView.findViewById(id);
            if (sexImage == null) {
                break missingId;
            }

            id = R.id.tv_user_info_extra;
            UserInfoExtraView userInfoExtra = (UserInfoExtraView) rootView.findViewById(id);
            if (userInfoExtra == null) {
                break missingId;
            }

            id = R.id.tv_userid;
            TextView userIdText = (TextView) rootView.findViewById(id);
            if (userIdText == null) {
                break missingId;
            }

            // The root is cast only at this point, after every child lookup has succeeded, so a
            // missing view is reported before a root that is not a LinearLayout.
            return new SearchUserBinding((LinearLayout) rootView, relationshipLayout,
                    cpText, nameView, recombineText, yourCpText, picView, sexImage, userInfoExtra,
                    userIdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
