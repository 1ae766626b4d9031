/*
 * Turns the slice_room_invite layout into an object holding typed references to a FailedView, two
 * LinearLayouts and a RecyclerView. inflate builds the tree, can add it to a parent, and hands it
 * to bind. bind looks up the four children in a fixed order and either returns the holder or
 * throws with the resource name of the first missing id. The root LinearLayout is kept both
 * privately for getRoot and in the public rootView field.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.FailedView;

import androidx.viewbinding.ViewBinding;

public final class RoomInviteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * bind passes the same LinearLayout for root and rootView, so the two always refer to one
     * view.
     */
    private RoomInviteBinding(@NonNull LinearLayout root, @NonNull FailedView failedView, @NonNull LinearLayout llInviteQq, @NonNull LinearLayout llInviteWeChat, @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView) {
        this.root = root;
        this.failedView = failedView;
        this.llInviteQq = llInviteQq;
        this.llInviteWeChat = llInviteWeChat;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
    }

    @NonNull
    public static RoomInviteBinding bind(@NonNull View rootView) {
        // Lookup order is failed_view, ll_invite_qq, ll_invite_weChat, recycler_view. id is
        // updated before each step, so if both invite rows are missing, only ll_invite_qq is
        // reported.
        int id = R.id.failed_view;
        FailedView failedView = (FailedView) rootView.findViewById(R.id.failed_view);
        if (failedView != null) {
            id = R.id.ll_invite_qq;
            LinearLayout llInviteQq = (LinearLayout) rootView.findViewById(R.id.ll_invite_qq);
            if (llInviteQq != null) {
                id = R.id.ll_invite_weChat;
                LinearLayout llInviteWeChat = (LinearLayout) rootView.findViewById(R.id.ll_invite_weChat);
                if (llInviteWeChat != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
                    if (recyclerView != null) {
                        // The root is cast twice to the same instance only after every child is
                        // found, so a wrong root type surfaces as ClassCastException here.
                        return new RoomInviteBinding((LinearLayout) rootView, failedView, llInviteQq, llInviteWeChat, recyclerView, (LinearLayout) rootView);
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static RoomInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so the returned view is the layout root; when
        // attachToParent is true it is added to a parent that must be non-null.
        View root = inflater.inflate(R.layout.slice_room_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final LinearLayout llInviteQq;

    @NonNull
    public final LinearLayout llInviteWeChat;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same instance that getRoot() returns.
     */
    @NonNull
    public final LinearLayout rootView;
}
