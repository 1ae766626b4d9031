/*
 * Binds the dialog_room_gift_history layout to typed fields for a close image, a title row and
 * title text, a tip text view, a RecyclerView and a SmartRefreshLayout. inflate creates the tree
 * and hands its root to bind, which looks up six ids in order and fails on the first missing one.
 * Views from AndroidX and from the refresh library pass through the same checks, and the binding
 * keeps nothing but the views it found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Sets no adapter, listener or text on the views it exposes; it only collects them.
 */
public final class RoomGiftHistoryDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as SmartRefreshLayout, so the view under this id must be that class or a subclass, or
     * the lookup's cast throws.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvNoTip;

    @NonNull
    public final TextView tvTitle;

    private RoomGiftHistoryDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull LinearLayout llTitle,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvNoTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llTitle = llTitle;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvNoTip = tvNoTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomGiftHistoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomGiftHistoryDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent informs the root's layout params without attaching; the addView below
        // attaches only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_room_gift_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomGiftHistoryDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // The id here is recycler_view while the refresh layout's is refreshLayout; both
            // spellings must match the layout file exactly.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_no_tip;
            TextView tvNoTip = rootView.findViewById(id);
            if (tvNoTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all six views are found; the cast then requires a LinearLayout
            // root.
            return new RoomGiftHistoryDialogBinding((LinearLayout) rootView, ivClose, llTitle, recyclerView,
                    refreshLayout, tvNoTip, tvTitle);
        }
        // For instance, a layout without tv_no_tip fails after four lookups, leaving id at
        // R.id.tv_no_tip, whose resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
