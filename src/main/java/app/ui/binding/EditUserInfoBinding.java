/*
 * Holds typed references to every view the edit-profile layout needs: a picture area with its
 * error frame, checking view and progress label, a RecyclerView, a set of RelativeLayout rows with
 * their TextView labels, and the toolbar. An inflate overload inflates the layout and passes its
 * root to bind, or callers bind a view inflated elsewhere. bind resolves all nineteen children by
 * id in a fixed order and either returns a fully populated binding or throws, naming the first id
 * it could not find. Every field is final, so the set of views is fixed once bind returns.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.userCenter.view.PicCheckingView;

import androidx.viewbinding.ViewBinding;

/**
 * 编辑用户资料
 */
public final class EditUserInfoBinding implements ViewBinding {

    /**
     * The layout's top-level LinearLayout, kept private and exposed only through getRoot, which is
     * what a host attaches to show the screen.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flPicError;

    @NonNull
    public final OvalImageView ivPic;

    @NonNull
    public final PicCheckingView ivPicChecking;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlBirthday;

    @NonNull
    public final RelativeLayout rlCity;

    @NonNull
    public final RelativeLayout rlDesc;

    @NonNull
    public final RelativeLayout rlGender;

    @NonNull
    public final RelativeLayout rlNickName;

    @NonNull
    public final RelativeLayout rlPersonalityNotify;

    @NonNull
    public final RelativeLayout rlUserPic;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvGender;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvNobleDesc;

    @NonNull
    public final TextView tvPersonalityNotify;

    @NonNull
    public final TextView tvPicProgress;

    /**
     * Only bind calls this, after it has checked each argument for null, so code holding a binding
     * can read any field without its own null checks.
     */
    private EditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPicError, @NonNull OvalImageView ivPic, @NonNull PicCheckingView ivPicChecking, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlCity, @NonNull RelativeLayout rlDesc, @NonNull RelativeLayout rlGender, @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlPersonalityNotify, @NonNull RelativeLayout rlUserPic, @NonNull BaseToolBar toolbar, @NonNull TextView tvBirthday, @NonNull TextView tvCity, @NonNull TextView tvGender, @NonNull TextView tvNickName, @NonNull TextView tvNobleDesc, @NonNull TextView tvPersonalityNotify, @NonNull TextView tvPicProgress) {
        this.rootView = rootView;
        this.flPicError = flPicError;
        this.ivPic = ivPic;
        this.ivPicChecking = ivPicChecking;
        this.recyclerView = recyclerView;
        this.rlBirthday = rlBirthday;
        this.rlCity = rlCity;
        this.rlDesc = rlDesc;
        this.rlGender = rlGender;
        this.rlNickName = rlNickName;
        this.rlPersonalityNotify = rlPersonalityNotify;
        this.rlUserPic = rlUserPic;
        this.toolbar = toolbar;
        this.tvBirthday = tvBirthday;
        this.tvCity = tvCity;
        this.tvGender = tvGender;
        this.tvNickName = tvNickName;
        this.tvNobleDesc = tvNobleDesc;
        this.tvPersonalityNotify = tvPersonalityNotify;
        this.tvPicProgress = tvPicProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root instead of the parent, and
        // the parent, when given, still provides layout params; the root is then added by hand so
        // bind always receives the layout root.
        View root = inflater.inflate(R.layout.fragment_edit_user_info, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditUserInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that just failed, which the error path turns into a name.
        int id;
        // Each step assigns id, looks the view up and breaks out on null; the block ends normally
        // only through its return, so control reaching the lines after it means a view was
        // missing.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null, so if both fl_pic_error
            // and tv_pic_progress were absent, only fl_pic_error would be reported.
            id = R.id.fl_pic_error;
            FrameLayout flPicError = rootView.findViewById(id);
            if (flPicError == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            // findViewById is generic, so assigning the result to OvalImageView casts it; a view
            // with this id but another type throws ClassCastException here instead of taking the
            // missing-view path.
            OvalImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.iv_pic_checking;
            // The same implicit cast applies to PicCheckingView and, further down, to BaseToolBar
            // and RecyclerView, so changing a view's class in the layout must be matched in the
            // field type.
            PicCheckingView ivPicChecking = rootView.findViewById(id);
            if (ivPicChecking == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_birthday;
            RelativeLayout rlBirthday = rootView.findViewById(id);
            if (rlBirthday == null) {
                break missingId;
            }

            id = R.id.rl_city;
            RelativeLayout rlCity = rootView.findViewById(id);
            if (rlCity == null) {
                break missingId;
            }

            id = R.id.rl_desc;
            RelativeLayout rlDesc = rootView.findViewById(id);
            if (rlDesc == null) {
                break missingId;
            }

            id = R.id.rl_gender;
            RelativeLayout rlGender = rootView.findViewById(id);
            if (rlGender == null) {
                break missingId;
            }

            id = R.id.rl_nick_name;
            RelativeLayout rlNickName = rootView.findViewById(id);
            if (rlNickName == null) {
                break missingId;
            }

            id = R.id.rl_personality_notify;
            RelativeLayout rlPersonalityNotify = rootView.findViewById(id);
            if (rlPersonalityNotify == null) {
                break missingId;
            }

            id = R.id.rl_user_pic;
            RelativeLayout rlUserPic = rootView.findViewById(id);
            if (rlUserPic == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = rootView.findViewById(id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_gender;
            TextView tvGender = rootView.findViewById(id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_noble_desc;
            TextView tvNobleDesc = rootView.findViewById(id);
            if (tvNobleDesc == null) {
                break missingId;
            }

            id = R.id.tv_personality_notify;
            TextView tvPersonalityNotify = rootView.findViewById(id);
            if (tvPersonalityNotify == null) {
                break missingId;
            }

            id = R.id.tv_pic_progress;
            TextView tvPicProgress = rootView.findViewById(id);
            if (tvPicProgress == null) {
                break missingId;
            }

            // Reached only once all nineteen lookups succeed; the root cast assumes the layout's
            // top element is a LinearLayout and throws ClassCastException otherwise.
            return new EditUserInfoBinding((LinearLayout) rootView, flPicError, ivPic, ivPicChecking, recyclerView, rlBirthday, rlCity, rlDesc, rlGender, rlNickName, rlPersonalityNotify, rlUserPic, toolbar, tvBirthday, tvCity, tvGender, tvNickName, tvNobleDesc, tvPersonalityNotify, tvPicProgress);
        }
        // getResourceName expands the numeric id into its package:type/entry form, so a missing
        // tv_city yields a message ending in "id/tv_city", reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
