/*
 * Holds typed references to the eight child views of a friend-request item, so callers reach them
 * without repeated lookups. Either inflate overload loads the layout and hands its root to bind.
 * bind finds each view by id in a fixed order and stops at the first one absent. A missing view
 * ends in a NullPointerException naming that id. Otherwise all views, plus the root cast to
 * RelativeLayout, go into the private constructor, and the instance keeps no other state.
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
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

public final class FriendApplyContentBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;


    @NonNull

    public final UserPicView userPic;
    @NonNull

    public final SexImageView sex;
    @NonNull

    public final LinearLayout cityLayout;
    @NonNull

    public final LinearLayout topHeaderLayout;
    @NonNull

    public final TextView city;
    @NonNull

    public final TextView complexContent;
    @NonNull

    public final FontTextView name;
    @NonNull

    public final TextView state;

    private FriendApplyContentBinding(@NonNull RelativeLayout root, @NonNull UserPicView userPic,
                                      @NonNull SexImageView sex, @NonNull LinearLayout cityLayout, @NonNull LinearLayout topHeaderLayout, @NonNull TextView city
            , @NonNull TextView complexContent, @NonNull FontTextView name, @NonNull TextView state) {
        this.root = root;

        this.userPic = userPic;
        this.sex = sex;
        this.cityLayout = cityLayout;
        this.topHeaderLayout = topHeaderLayout;
        this.city = city;
        this.complexContent = complexContent;
        this.name = name;
        this.state = state;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FriendApplyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendApplyContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets the parent supply layout params for the root without adding
        // it. Adding happens only when asked, and then parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.item_friend_apply_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendApplyContentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the return and falls to the error path below,
        // with id still holding the lookup that failed.
        missingId:
        {

            id = R.id.iv_pic;
            // findViewById searches the root and its descendants. A view under this id of another
            // type fails the assignment with a ClassCastException rather than reaching the null
            // check.
            UserPicView userPic = rootView.findViewById(id);
            if (userPic == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView sex = rootView.findViewById(id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.ll_city;
            LinearLayout cityLayout = rootView.findViewById(id);
            if (cityLayout == null) {
                break missingId;
            }


            id = R.id.ll_top_header;
            LinearLayout topHeaderLayout = rootView.findViewById(id);
            if (topHeaderLayout == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView city = rootView.findViewById(id);
            if (city == null) {
                break missingId;
            }


            id = R.id.tv_complex_content;
            TextView complexContent = rootView.findViewById(id);
            if (complexContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            FontTextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_state;
            TextView state = rootView.findViewById(id);
            if (state == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the root cast requires the layout's top
            // view to be a RelativeLayout.
            return new FriendApplyContentBinding((RelativeLayout) rootView, userPic, sex, cityLayout, topHeaderLayout, city, complexContent, name, state);
        }
        // For example, if iv_pic and iv_sex are found but ll_city is not, id is R.id.ll_city and
        // the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
