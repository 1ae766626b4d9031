/*
 * Binds the dialog_room_sky_luck_list layout, whose root is a LinearLayout, to three typed child
 * views. The one-argument inflate defers to the three-argument form with no parent; that form
 * inflates, adds the root to the parent if asked, and calls bind. bind checks ivClose,
 * recyclerView and tvContentNotify in that order and throws on the first one that is absent. A
 * returned binding therefore has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class SkyLuckListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivClose;

    /**
     * The recycler_view id is cast to a plain RecyclerView here, while another binding casts the
     * same id to its own list class, so each binding depends on its own layout's class for that
     * id.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvContentNotify;

    private SkyLuckListBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvContentNotify) {
        this.root = root;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvContentNotify = tvContentNotify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SkyLuckListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root comes back detached, with no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkyLuckListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_room_sky_luck_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkyLuckListBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_content_notify;
            TextView tvContentNotify = (TextView) rootView.findViewById(id);
            if (tvContentNotify == null) {
                break missingId;
            }

            return new SkyLuckListBinding((LinearLayout) rootView, ivClose, recyclerView,
                    tvContentNotify);
        }
        // id still holds the lookup that just failed. If the root's Resources cannot resolve it,
        // getResourceName throws Resources.NotFoundException instead of this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
