/*
 * Binds the item_black_list layout to typed view fields. Either inflate() overload builds the view
 * tree and passes it to bind(), which looks up four children by ID under the root and stores them,
 * with the root, in final fields. bind() can also be called directly on a view inflated elsewhere.
 * A missing ID stops binding with a NullPointerException that names it.
 */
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

public final class BlackListBinding implements ViewBinding {
    @NonNull
    public final OvalImageView ivPic;
    /**
     * Private and reached only through getRoot(), which returns it as a RelativeLayout rather than
     * the interface's plain View.
     */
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

    private BlackListBinding(@NonNull RelativeLayout rootView, @NonNull OvalImageView ivPic, @NonNull TextView tvName, @NonNull TextView tvRemove, @NonNull TextView tvUserSurfing) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvName = tvName;
        this.tvRemove = tvRemove;
        this.tvUserSurfing = tvUserSurfing;
    }

    @NonNull
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout_* attributes yield no LayoutParams, and the
        // view stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies LayoutParams; addView below does the
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlackListBinding bind(@NonNull View rootView) {
        // i is set to each ID just before its lookup, so the message names the first view missing
        // in this order.
        int i = R.id.iv_pic;
        OvalImageView ivPic = (OvalImageView) rootView.findViewById(R.id.iv_pic);
        if (ivPic != null) {
            i = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
            if (tvName != null) {
                i = R.id.tv_remove;
                TextView tvRemove = (TextView) rootView.findViewById(R.id.tv_remove);
                if (tvRemove != null) {
                    i = R.id.tv_user_surfing;
                    TextView tvUserSurfing = (TextView) rootView.findViewById(R.id.tv_user_surfing);
                    if (tvUserSurfing != null) {
                        return new BlackListBinding((RelativeLayout) rootView, ivPic, tvName, tvRemove, tvUserSurfing);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
