/*
 * Holds the two views of the pager_gift_panel layout, a RecyclerView list and a TextView, under a
 * FrameLayout root. The inflate overloads create the layout and pass it to bind, which finds both
 * children by ID and either builds the object or throws naming the child it could not find.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class PagerGiftPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView emptyText;

    private PagerGiftPanelBinding(@NonNull FrameLayout root, @NonNull RecyclerView itemList,
                                  @NonNull TextView emptyText) {
        this.root = root;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static PagerGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerGiftPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the layout's own root is returned; attaching, when
        // requested, happens afterwards through addView.
        View root = inflater.inflate(R.layout.pager_gift_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerGiftPanelBinding bind(@NonNull View rootView) {
        // id tracks the current lookup; if recycler_view_item is missing, tv_no_data is never
        // searched and the message names recycler_view_item.
        int id;
        id = R.id.recycler_view_item;
        RecyclerView itemList = rootView.findViewById(R.id.recycler_view_item);
        if (itemList != null) {
            id = R.id.tv_no_data;
            TextView emptyText = rootView.findViewById(R.id.tv_no_data);
            if (emptyText != null) {
                // The root cast to FrameLayout happens only after both children are found, so a
                // missing child is reported before a wrong root type.
                return new PagerGiftPanelBinding((FrameLayout) rootView, itemList,
                        emptyText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
