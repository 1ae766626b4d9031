/*
 * Holds typed references to the views of the item_room_message_graffiti_gift layout, whose root
 * must be a RelativeLayout. inflate builds the tree from the layout and passes it to bind. bind
 * finds six children by ID in a fixed order and wraps the included nick layout in its own
 * RoomNickViewBinding, so its children are reached through nickBinding. Any absent child ends bind
 * with a NullPointerException carrying the resource name of that ID.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

public final class GraffitiGiftItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final UserPicView headView;

    /**
     * Child binding made by RoomNickViewBinding.bind from the included view, not a view itself.
     */
    @NonNull
    public final RoomNickViewBinding nickBinding;

    @NonNull
    public final LinearLayout topContainer;

    @NonNull
    public final LinearLayout totalWorthContainer;

    @NonNull
    public final TextView receiverNameView;

    @NonNull
    public final TextView totalWorthView;

    /**
     * Private: instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private GraffitiGiftItemBinding(@NonNull RelativeLayout rootView, @NonNull UserPicView headView,
                                    @NonNull RoomNickViewBinding nickBinding, @NonNull LinearLayout topContainer,
                                    @NonNull LinearLayout totalWorthContainer, @NonNull TextView receiverNameView,
                                    @NonNull TextView totalWorthView) {
        this.rootView = rootView;
        this.headView = headView;
        this.nickBinding = nickBinding;
        this.topContainer = topContainer;
        this.totalWorthContainer = totalWorthContainer;
        this.receiverNameView = receiverNameView;
        this.totalWorthView = totalWorthView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout params on the layout's root tag are not applied and
     * the view is left unattached.
     */
    @NonNull
    public static GraffitiGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GraffitiGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // false is passed whatever attachToParent is. parent only supplies layout params here, and
        // the addView below does the attach, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_room_message_graffiti_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GraffitiGiftItemBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // id is set before each lookup, so on a break it still holds the ID that failed. For
        // example, if ll_total_worth is absent, the message names that ID and no later lookup
        // runs.
        missingId: {
            id = R.id.id_iv_head;
            UserPicView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }

            id = R.id.include_room_nick_view;
            View nickBinding = rootView.findViewById(id);
            if (nickBinding == null) {
                break missingId;
            }
            // Runs only after the null check above, so RoomNickViewBinding.bind never receives
            // null.
            RoomNickViewBinding binding_nickBinding = RoomNickViewBinding.bind(nickBinding);

            id = R.id.ll_top_container;
            LinearLayout topContainer = rootView.findViewById(id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.ll_total_worth;
            LinearLayout totalWorthContainer = rootView.findViewById(id);
            if (totalWorthContainer == null) {
                break missingId;
            }

            id = R.id.tv_receiver_name;
            TextView receiverNameView = rootView.findViewById(id);
            if (receiverNameView == null) {
                break missingId;
            }

            id = R.id.tv_total_worth;
            TextView totalWorthView = rootView.findViewById(id);
            if (totalWorthView == null) {
                break missingId;
            }

            return new GraffitiGiftItemBinding((RelativeLayout) rootView, headView, binding_nickBinding, topContainer,
                    totalWorthContainer, receiverNameView, totalWorthView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
