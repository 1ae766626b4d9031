/*
 * Binds the room online-user section. inflate builds slice_room_online, and bind resolves the
 * online container, the RecyclerView and the online-number text view by ID. rootLayout is the root
 * LinearLayout itself rather than a looked-up child, so it is the same object getRoot returns.
 * bind sets no adapter or layout manager on recyclerView; that is left to whoever holds the
 * binding.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

/**
 * 直播间在线用户列表 (slice_room_online.xml)
 */
public final class SliceRoomOnlineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llOnlineContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvOnlineNumber;

    private SliceRoomOnlineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llOnlineContainer, @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout, @NonNull TextView tvOnlineNumber) {
        this.rootView = rootView;
        this.llOnlineContainer = llOnlineContainer;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.tvOnlineNumber = tvOnlineNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root take layout params from parent. Attaching
        // is done by hand on the next step and then requires parent to be non-null.
        View root = inflater.inflate(R.layout.slice_room_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomOnlineBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ll_online_container;
        LinearLayout llOnlineContainer = (LinearLayout) rootView.findViewById(id);
        if (llOnlineContainer != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView != null) {
                // This cast happens between two lookups and does not touch id, so it never changes
                // which ID a missing-view error reports.
                LinearLayout rootLayout = (LinearLayout) rootView;
                id = R.id.tv_online_number;
                TextView tvOnlineNumber = (TextView) rootView.findViewById(id);
                if (tvOnlineNumber != null) {
                    return new SliceRoomOnlineBinding((LinearLayout) rootView, llOnlineContainer, recyclerView, rootLayout, tvOnlineNumber);
                }
            }
        }
        // Reached only when one of the three lookups returned null. id then holds that view's ID,
        // and getResourceName turns it into the readable resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
