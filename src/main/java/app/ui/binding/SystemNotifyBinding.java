/*
 * Gives typed access to the seven views of the item_chat_system_notify layout, whose root is a
 * LinearLayout. bind looks up each view under the root in a fixed order and either builds the
 * object or throws, naming the first id it could not find. inflate inflates the layout, optionally
 * adds it to a parent, and then calls bind.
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
import com.telvavan.yindui.common.views.NiceImageView;

public final class SystemNotifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMailImg;

    @NonNull
    public final NiceImageView ivStationMessage;

    @NonNull
    public final LinearLayout llStationMessage;

    /**
     * Only the RecyclerView itself is bound here. Nothing in this binding sets an adapter or
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerViewSafeTip;

    /**
     * Found through R.id.tv_message_time, the same constant the self-message binding uses. Each
     * lookup is limited to its own root, so the two layouts do not interfere.
     */
    @NonNull
    public final TextView tvMessageTime;

    @NonNull
    public final TextView tvStationMessage;

    @NonNull
    public final TextView tvSystemNotify;

    /**
     * Private, so every instance comes from bind with all seven views present.
     */
    private SystemNotifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMailImg, @NonNull NiceImageView ivStationMessage, @NonNull LinearLayout llStationMessage, @NonNull RecyclerView recyclerViewSafeTip, @NonNull TextView tvMessageTime, @NonNull TextView tvStationMessage, @NonNull TextView tvSystemNotify) {
        this.rootView = rootView;
        this.ivMailImg = ivMailImg;
        this.ivStationMessage = ivStationMessage;
        this.llStationMessage = llStationMessage;
        this.recyclerViewSafeTip = recyclerViewSafeTip;
        this.tvMessageTime = tvMessageTime;
        this.tvStationMessage = tvStationMessage;
        this.tvSystemNotify = tvSystemNotify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemNotifyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.iv_mail_img;
            ImageView ivMailImg = rootView.findViewById(id);
            if (ivMailImg == null) {
                break missingId;
            }

            id = R.id.iv_station_message;
            NiceImageView ivStationMessage = rootView.findViewById(id);
            if (ivStationMessage == null) {
                break missingId;
            }

            id = R.id.ll_station_message;
            LinearLayout llStationMessage = rootView.findViewById(id);
            if (llStationMessage == null) {
                break missingId;
            }

            id = R.id.recycler_view_safe_tip;
            // A view under recycler_view_safe_tip that is not a RecyclerView makes this assignment
            // throw ClassCastException.
            RecyclerView recyclerViewSafeTip = rootView.findViewById(id);
            if (recyclerViewSafeTip == null) {
                break missingId;
            }

            id = R.id.tv_message_time;
            TextView tvMessageTime = rootView.findViewById(id);
            if (tvMessageTime == null) {
                break missingId;
            }

            id = R.id.tv_station_message;
            TextView tvStationMessage = rootView.findViewById(id);
            if (tvStationMessage == null) {
                break missingId;
            }

            id = R.id.tv_system_notify;
            TextView tvSystemNotify = rootView.findViewById(id);
            if (tvSystemNotify == null) {
                break missingId;
            }

            return new SystemNotifyBinding((LinearLayout) rootView, ivMailImg, ivStationMessage,
                    llStationMessage, recyclerViewSafeTip, tvMessageTime, tvStationMessage,
                    tvSystemNotify);
        }
        // Turns id into its package:id/name form so the exception names the view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SystemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, while a non-null
        // parent still supplies its layout params.
        View root = inflater.inflate(R.layout.item_chat_system_notify, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
