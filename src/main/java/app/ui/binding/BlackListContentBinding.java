/*
 * Binds the item_black_list_content layout. inflate() builds the tree from that layout, and bind()
 * finds four children by ID, in the order of the constructor parameters, before wrapping them with
 * the RelativeLayout root. The object holds only final references, so another view tree needs a
 * new bind() call. Any ID not found under the root stops binding with a NullPointerException that
 * names it.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class BlackListContentBinding implements ViewBinding {
    @NonNull
    public final OvalImageView ivPic;
    @NonNull
    public final ImageView ivSelectState;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Declared as FontTextView, while BlackListBinding types the same tv_name ID as a plain
     * TextView, so each binding fits only its own layout.
     */
    @NonNull
    public final FontTextView tvName;
    @NonNull
    public final TextView tvUserSurfing;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private BlackListContentBinding(@NonNull RelativeLayout rootView, @NonNull OvalImageView ivPic, @NonNull ImageView ivSelectState, @NonNull FontTextView tvName, @NonNull TextView tvUserSurfing) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.ivSelectState = ivSelectState;
        this.tvName = tvName;
        this.tvUserSurfing = tvUserSurfing;
    }

    @NonNull
    public static BlackListContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent; the result is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlackListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_black_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlackListContentBinding bind(@NonNull View rootView) {
        int i = R.id.iv_pic;
        OvalImageView ivPic = (OvalImageView) rootView.findViewById(R.id.iv_pic);
        if (ivPic != null) {
            i = R.id.iv_select_state;
            ImageView ivSelectState = (ImageView) rootView.findViewById(R.id.iv_select_state);
            if (ivSelectState != null) {
                i = R.id.tv_name;
                // If tv_name exists but is not a FontTextView, this cast throws ClassCastException
                // instead of the missing-view error.
                FontTextView tvName = (FontTextView) rootView.findViewById(R.id.tv_name);
                if (tvName != null) {
                    i = R.id.tv_user_surfing;
                    TextView tvUserSurfing = (TextView) rootView.findViewById(R.id.tv_user_surfing);
                    if (tvUserSurfing != null) {
                        return new BlackListContentBinding((RelativeLayout) rootView, ivPic, ivSelectState, tvName, tvUserSurfing);
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if only iv_select_state is absent, i
        // still holds R.id.iv_select_state from its step, and the message ends with that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
