/*
 * Wraps the views of one inflated layout in typed, non-null fields, so callers reach six child
 * views without repeated lookups. Both inflate methods build the view tree and hand its root to
 * bind. bind resolves each child by id and calls the private constructor only when all six are
 * found; otherwise it throws, naming the first id that failed. The fields are final and set once,
 * so a binding stays tied to the tree it was built from.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.views.OvalImageView;

import androidx.viewbinding.ViewBinding;

public final class PopContractBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts it to RelativeLayout, so a layout
     * with any other root type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SVGAImageView animView;

    @NonNull
    public final OvalImageView toUserHead;

    @NonNull
    public final OvalImageView userHead;

    @NonNull
    public final RelativeLayout descLayout;

    @NonNull
    public final TextView toUserName;

    @NonNull
    public final TextView userName;

    private PopContractBinding(@NonNull RelativeLayout rootView,
            @NonNull SVGAImageView animView, @NonNull OvalImageView toUserHead,
            @NonNull OvalImageView userHead,
            @NonNull RelativeLayout descLayout,
            @NonNull TextView toUserName,
            @NonNull TextView userName) {
        this.rootView = rootView;
        this.animView = animView;
        this.toUserHead = toUserHead;
        this.userHead = userHead;
        this.descLayout = descLayout;
        this.toUserName = toUserName;
        this.userName = userName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopContractBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left false here and done by the addView below, so a true attachToParent
        // with a null parent fails on that call.
        View root = inflater.inflate(R.layout.pop_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopContractBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and landing on the
        // throw with id still set to the view that was missing. For example, if both head views
        // are absent, id is R.id.iv_to_user_head and only that name is reported, because later
        // lookups never run.
        missingId: {
            id = R.id.anim_view;
            SVGAImageView animView = rootView.findViewById(id);
            if (animView == null) {
                break missingId;
            }

            id = R.id.iv_to_user_head;
            OvalImageView toUserHead = rootView.findViewById(id);
            if (toUserHead == null) {
                break missingId;
            }

            id = R.id.iv_user_head;
            OvalImageView userHead = rootView.findViewById(id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.rl_desc;
            RelativeLayout descLayout = rootView.findViewById(id);
            if (descLayout == null) {
                break missingId;
            }

            id = R.id.tv_to_user_name;
            TextView toUserName = rootView.findViewById(id);
            if (toUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            return new PopContractBinding((RelativeLayout) rootView, animView, toUserHead,
                    userHead, descLayout, toUserName, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
