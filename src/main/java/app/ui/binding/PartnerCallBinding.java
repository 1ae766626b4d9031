/*
 * Binds the view_partner_call layout: a FrameLayout root, also exposed as container, holding a
 * background image, a close image, a sex icon, an oval user picture and three text views. The
 * inflate overloads inflate the layout, optionally attach it, and delegate to bind. bind casts the
 * root first, then resolves seven children in a fixed order, stopping at the first missing one and
 * throwing with its resource name. The constructor runs only after every lookup succeeds, so
 * callers get a fully populated binding or an exception.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.SexImageView;

import androidx.viewbinding.ViewBinding;

public final class PartnerCallBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, because bind assigns both from the root.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final SexImageView ivSex;

    @NonNull
    public final OvalImageView ivUserPic;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TextView tvUserName;

    private PartnerCallBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull SexImageView ivSex, @NonNull OvalImageView ivUserPic, @NonNull TextView tvDesc, @NonNull TextView tvGo, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.container = container;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivSex = ivSex;
        this.ivUserPic = ivUserPic;
        this.tvDesc = tvDesc;
        this.tvGo = tvGo;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartnerCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null,  false);
    }

    @NonNull
    public static PartnerCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the parent only contributes layout params. Attaching is
        // done below and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_partner_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartnerCallBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException even when child views are also missing.
            FrameLayout container = (FrameLayout) rootView;

            // Lookups run in this order and the first failure wins. If both iv_close and tv_go are
            // missing, id is still R.id.iv_close at the break, so only iv_close is reported.
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView ivSex = rootView.findViewById(id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.iv_user_pic;
            OvalImageView ivUserPic = rootView.findViewById(id);
            if (ivUserPic == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = rootView.findViewById(id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            return new PartnerCallBinding((FrameLayout) rootView, container, ivBg, ivClose, ivSex,
                    ivUserPic, tvDesc, tvGo, tvUserName);
        }
        // getResourceName gives the id in package:type/entry form, so the exception message ends
        // in, for example, id/tv_user_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
