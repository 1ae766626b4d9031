/*
 * Gives typed access to the views of the view_room_chat_message layout: inflate creates the tree
 * and bind finds the four AppAnimView corners and the content text by ID, throwing if any is
 * absent. Unlike the other bindings here, the root has no public field of its own and is reachable
 * only through getRoot. The private constructor sets every final field once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.AppAnimView;

/**
 * view_room_chat_message.xml
 */
public final class RoomChatMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppAnimView animViewLeftBottom;

    @NonNull
    public final AppAnimView animViewLeftTop;

    @NonNull
    public final AppAnimView animViewRightBottom;

    @NonNull
    public final AppAnimView animViewRightTop;

    @NonNull
    public final TextView tvContent;

    /**
     * Four arguments share the AppAnimView type, so their order must match the constructor
     * exactly; a swap would compile and silently bind the wrong corner to each field.
     */
    private RoomChatMessageBinding(@NonNull FrameLayout rootView,
            @NonNull AppAnimView animViewLeftBottom, @NonNull AppAnimView animViewLeftTop,
            @NonNull AppAnimView animViewRightBottom, @NonNull AppAnimView animViewRightTop,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.animViewLeftBottom = animViewLeftBottom;
        this.animViewLeftTop = animViewLeftTop;
        this.animViewRightBottom = animViewRightBottom;
        this.animViewRightTop = animViewRightTop;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomChatMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because addView is invoked on it without
        // a check.
        View root = inflater.inflate(R.layout.view_room_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomChatMessageBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the throw below names the first view not found; with
        // anim_view_right_top missing, the two left views and right bottom are found, then right
        // top is reported.
        int id;
        missingId: {
            id = R.id.anim_view_left_bottom;
            AppAnimView animViewLeftBottom = (AppAnimView) rootView.findViewById(id);
            if (animViewLeftBottom == null) {
                break missingId;
            }

            id = R.id.anim_view_left_top;
            AppAnimView animViewLeftTop = (AppAnimView) rootView.findViewById(id);
            if (animViewLeftTop == null) {
                break missingId;
            }

            id = R.id.anim_view_right_bottom;
            AppAnimView animViewRightBottom = (AppAnimView) rootView.findViewById(id);
            if (animViewRightBottom == null) {
                break missingId;
            }

            id = R.id.anim_view_right_top;
            AppAnimView animViewRightTop = (AppAnimView) rootView.findViewById(id);
            if (animViewRightTop == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded, so a missing child is
            // reported before a root of the wrong type would be.
            return new RoomChatMessageBinding((FrameLayout) rootView, animViewLeftBottom,
                    animViewLeftTop, animViewRightBottom, animViewRightTop, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
