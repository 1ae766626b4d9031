package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of item_black_list; unlike the content row it has a tvRemove text view and no
 * selection image.
 */
public final class BlackListBinding implements ViewBinding {
    @NonNull
    public final OvalImageView ivPic;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRemove;
    @NonNull
    public final TextView tvUserSurfing;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private BlackListBinding(@NonNull RelativeLayout rootView2, @NonNull OvalImageView ivPic2, @NonNull TextView tvName2, @NonNull TextView tvRemove2, @NonNull TextView tvUserSurfing2) {
        this.rootView = rootView2;
        this.ivPic = ivPic2;
        this.tvName = tvName2;
        this.tvRemove = tvRemove2;
        this.tvUserSurfing = tvUserSurfing2;
    }

    @NonNull
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same pattern: parent supplies layout params, and the root is added to it only when
        // attachToParent is set, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlackListBinding bind(@NonNull View rootView2) {
        // Lookups run in fixed order and stop at the first null; i then names that view in the
        // exception.
        int i = R.id.iv_pic;
        OvalImageView ivPic2 = (OvalImageView) rootView2.findViewById(R.id.iv_pic);
        if (ivPic2 != null) {
            i = R.id.tv_name;
            TextView tvName2 = (TextView) rootView2.findViewById(R.id.tv_name);
            if (tvName2 != null) {
                i = R.id.tv_remove;
                TextView tvRemove2 = (TextView) rootView2.findViewById(R.id.tv_remove);
                if (tvRemove2 != null) {
                    i = R.id.tv_user_surfing;
                    TextView tvUserSurfing2 = (TextView) rootView2.findViewById(R.id.tv_user_surfing);
                    if (tvUserSurfing2 != null) {
                        // The cast requires the top view of item_black_list to be a
                        // RelativeLayout.
                        return new BlackListBinding((RelativeLayout) rootView2, ivPic2, tvName2, tvRemove2, tvUserSurfing2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
