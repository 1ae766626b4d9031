/*
 * Binds the item_relation_content layout, a FrameLayout root holding five child views, into typed
 * public fields. inflate inflates the layout, optionally adds it to a parent, and passes the root
 * to bind. bind looks up each child by id and builds the binding only when all five are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.view.TextViewDrawable;

import androidx.viewbinding.ViewBinding;

public final class RelationContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Found under id iv_pic, which does not match the field name.
     */
    @NonNull
    public final UserPicView userPic;
    @NonNull
    public final TextViewDrawable tvActiveTime;
    @NonNull
    public final TextView tvCpNum;
    @NonNull
    public final UserNameView tvUserName;
    @NonNull
    public final TextView tvUserTitle;

    /**
     * Private; bind is the only caller and passes only views it has already checked for null.
     */
    private RelationContentBinding(@NonNull FrameLayout rootView, @NonNull UserPicView userPic,
            @NonNull TextViewDrawable tvActiveTime, @NonNull TextView tvCpNum,
            @NonNull UserNameView tvUserName, @NonNull TextView tvUserTitle) {
        this.rootView = rootView;
        this.userPic = userPic;
        this.tvActiveTime = tvActiveTime;
        this.tvCpNum = tvCpNum;
        this.tvUserName = tvUserName;
        this.tvUserTitle = tvUserTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelationContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with the parent so layout params fit it, but detached, then attaches by hand;
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static RelationContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_relation_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order below and stop at the first missing one. For example, if tv_cp_num
     * is absent, tv_user_name and tv_user_title are never searched and the message names
     * tv_cp_num. The root must be a FrameLayout for the final cast.
     */
    @NonNull
    public static RelationContentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing one can be reported by name
        int id;
        missingId: {
            id = R.id.iv_pic;
            UserPicView userPic = (UserPicView) rootView.findViewById(id);
            if (userPic == null) {
                break missingId;
            }
            id = R.id.tv_active_time;
            TextViewDrawable tvActiveTime = (TextViewDrawable) rootView.findViewById(id);
            if (tvActiveTime == null) {
                break missingId;
            }
            id = R.id.tv_cp_num;
            TextView tvCpNum = (TextView) rootView.findViewById(id);
            if (tvCpNum == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            UserNameView tvUserName = (UserNameView) rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.tv_user_title;
            TextView tvUserTitle = (TextView) rootView.findViewById(id);
            if (tvUserTitle == null) {
                break missingId;
            }

            return new RelationContentBinding((FrameLayout) rootView, userPic, tvActiveTime,
                    tvCpNum, tvUserName, tvUserTitle);
        }
        // Runs only when the labelled block was left by a break; id then holds the missing view's
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
