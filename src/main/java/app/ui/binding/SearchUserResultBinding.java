/*
 * Typed view holder for the item_search_user_result layout: a RelativeLayout root with five
 * required children. They are a user picture, a sex icon, an active-time text, a name view and an
 * extra-info view. inflate creates the tree, optionally adds it to a parent, and calls bind. bind
 * looks up iv_pic, iv_sex, tv_active_time, tv_name and tv_user_info_extra in that order, each only
 * after the previous was found, and throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.userCenter.view.UserInfoExtraView;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.view.TextViewDrawable;

import androidx.viewbinding.ViewBinding;

public final class SearchUserResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final UserPicView picView;

    @NonNull
    public final SexImageView sexIcon;

    @NonNull
    public final TextViewDrawable activeTimeText;

    @NonNull
    public final UserNameView nameView;

    @NonNull
    public final UserInfoExtraView infoExtraView;

    /**
     * Only bind calls this, after each child lookup returned non-null, so all fields hold views
     * from the one tree under rootView.
     */
    private SearchUserResultBinding(@NonNull RelativeLayout rootView, @NonNull UserPicView picView, @NonNull SexImageView sexIcon, @NonNull TextViewDrawable activeTimeText, @NonNull UserNameView nameView, @NonNull UserInfoExtraView infoExtraView) {
        this.rootView = rootView;
        this.picView = picView;
        this.sexIcon = sexIcon;
        this.activeTimeText = activeTimeText;
        this.nameView = nameView;
        this.infoExtraView = infoExtraView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchUserResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach, so the root gets no
        // LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchUserResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_user_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchUserResultBinding bind(@NonNull View rootView) {
        int id;
        // Each branch sets id before its lookup, so the break always carries the ID that failed.
        // For example, a layout with iv_pic and iv_sex but no tv_active_time exits here with id
        // equal to R.id.tv_active_time.
        missingId:
        {
            id = R.id.iv_pic;
            UserPicView picView = rootView.findViewById(id);
            if (picView != null) {
                id = R.id.iv_sex;
                SexImageView sexIcon = rootView.findViewById(id);
                if (sexIcon != null) {
                    id = R.id.tv_active_time;
                    TextViewDrawable activeTimeText = rootView.findViewById(id);
                    if (activeTimeText != null) {
                        id = R.id.tv_name;
                        UserNameView nameView = rootView.findViewById(id);
                        if (nameView != null) {
                            id = R.id.tv_user_info_extra;
                            UserInfoExtraView infoExtraView = rootView.findViewById(id);
                            if (infoExtraView != null) {
                                // The root cast assumes a RelativeLayout and throws
                                // ClassCastException otherwise.
                                return new SearchUserResultBinding((RelativeLayout) rootView, picView, sexIcon, activeTimeText, nameView, infoExtraView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName maps the numeric ID back to its resource name so the message is
        // readable. It throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
