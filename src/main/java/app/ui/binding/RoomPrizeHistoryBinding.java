/*
 * Gives typed access to the prize-history layout: a RelativeLayout root, an
 * EasyRecyclerAndHolderView and a BaseToolBar. inflate loads activity_roomprizehistory and hands
 * its root to bind. bind confirms that the recycler and the toolbar exist before creating the
 * binding; otherwise it throws a NullPointerException naming the absent ID.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.viewbinding.ViewBinding;

public final class RoomPrizeHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    /**
     * Found under R.id.easyrecyclerandholderview, not R.id.recycler_view, so a layout that only
     * has the latter ID fails in bind.
     */
    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;
    @NonNull
    public final BaseToolBar toolbar;
    private RoomPrizeHistoryBinding(@NonNull RelativeLayout root, @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull BaseToolBar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
    @NonNull
    public static RoomPrizeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static RoomPrizeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself. With true,
        // LayoutInflater would return the parent instead, and bind would then search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.activity_roomprizehistory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static RoomPrizeHistoryBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, reports its resource name.
        int id;
        missingId: {
            id = R.id.easyrecyclerandholderview;
            EasyRecyclerAndHolderView recyclerView = (EasyRecyclerAndHolderView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Reaching here means both lookups returned non-null; rootView must also be a
            // RelativeLayout for this cast to succeed.
            return new RoomPrizeHistoryBinding((RelativeLayout) rootView, recyclerView, toolbar);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
