package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.FailedView;

import viewbinding.ViewBinding;

/**
 * Holds the invite layout's views. Every field is non-null once built, because bind throws instead
 * of leaving a view unset.
 */
public final class RoomInviteBinding implements ViewBinding {
    @Annotations.NonNull
    private final LinearLayout root;

    private RoomInviteBinding(@Annotations.NonNull LinearLayout root, @Annotations.NonNull FailedView failedView, @Annotations.NonNull LinearLayout llInviteQq, @Annotations.NonNull LinearLayout llInviteWeChat, @Annotations.NonNull RecyclerView recyclerView, @Annotations.NonNull LinearLayout rootView) {
        this.root = root;
        this.failedView = failedView;
        this.llInviteQq = llInviteQq;
        this.llInviteWeChat = llInviteWeChat;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
    }

    @Annotations.NonNull
    public static RoomInviteBinding bind(@Annotations.NonNull View rootView) {
        // id is updated before each lookup, so a failed lookup reports the first missing view in
        // this order rather than the last one checked.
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
                        // The root is cast without a check: a root that is not a LinearLayout
                        // throws ClassCastException. root and rootView are the same object.
                        return new RoomInviteBinding((LinearLayout) rootView, failedView, llInviteQq, llInviteWeChat, recyclerView, (LinearLayout) rootView);
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Annotations.NonNull
    public static RoomInviteBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Annotations.NonNull
    public static RoomInviteBinding inflate(@Annotations.NonNull LayoutInflater inflater, @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, which bind needs. The
        // parent still supplies layout params. Passing attachToParent true with a null parent
        // throws.
        View root = inflater.inflate(R.layout.slice_room_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Annotations.NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @Annotations.NonNull
    public final FailedView failedView;

    @Annotations.NonNull
    public final LinearLayout llInviteQq;

    @Annotations.NonNull
    public final LinearLayout llInviteWeChat;

    @Annotations.NonNull
    public final RecyclerView recyclerView;

    @Annotations.NonNull
    public final LinearLayout rootView;
}
