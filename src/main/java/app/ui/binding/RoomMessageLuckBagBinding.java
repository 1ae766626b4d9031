/*
 * Binds the item_room_message_luck_bag layout, a RelativeLayout root, to four child views and to a
 * nested binding for an included nick view. inflate creates the root detached, adds it to the
 * parent only on request, and passes it to bind. bind checks children in a fixed order, delegates
 * the include to RoomNickViewBinding.bind, and throws naming the first missing ID.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.UserPicView;

import androidx.viewbinding.ViewBinding;

public final class RoomMessageLuckBagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final UserPicView ivHead;
    @NonNull
    public final TextView tvReceiver;
    /**
     * A nested binding for the included layout, not a single view; callers reach its views through
     * it.
     */
    @NonNull
    public final RoomNickViewBinding nickView;
    @NonNull
    public final TextView tvLuckBagName;

    private RoomMessageLuckBagBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView ivGift, @NonNull UserPicView ivHead, @NonNull TextView tvReceiver, @NonNull RoomNickViewBinding nickView, @NonNull TextView tvLuckBagName) {
        this.rootLayout = rootLayout;
        this.ivGift = ivGift;
        this.ivHead = ivHead;
        this.tvReceiver = tvReceiver;
        this.nickView = nickView;
        this.tvLuckBagName = tvLuckBagName;
    }

    @NonNull
    public static RoomMessageLuckBagBinding bind(@NonNull View view) {
        // Set on each failure branch to the missing ID and then used in the exception message.
        int i;
        ImageView ivGift = (ImageView) view.findViewById(R.id.id_iv_gift);
        if (ivGift != null) {
            UserPicView ivHead = (UserPicView) view.findViewById(R.id.id_iv_head);
            if (ivHead != null) {
                TextView tvReceiver = (TextView) view.findViewById(R.id.id_tv_receiver);
                if (tvReceiver != null) {
                    // Only the include's root is checked here; the views inside it are bound by
                    // RoomNickViewBinding.bind against that subtree.
                    View nickViewRoot = view.findViewById(R.id.include_room_nick_view);
                    if (nickViewRoot != null) {
                        // Runs before tv_luck_bag_name is looked up, so anything this call throws
                        // comes before that later check.
                        RoomNickViewBinding nickView = RoomNickViewBinding.bind(nickViewRoot);
                        TextView tvLuckBagName = (TextView) view.findViewById(R.id.tv_luck_bag_name);
                        if (tvLuckBagName != null) {
                            // The root cast requires the layout root to be a RelativeLayout.
                            return new RoomMessageLuckBagBinding((RelativeLayout) view, ivGift, ivHead, tvReceiver, nickView, tvLuckBagName);
                        }
                        i = R.id.tv_luck_bag_name;
                    } else {
                        i = R.id.include_room_nick_view;
                    }
                } else {
                    i = R.id.id_tv_receiver;
                }
            } else {
                i = R.id.id_iv_head;
            }
        } else {
            i = R.id.id_iv_gift;
        }
        // For example, if the first three views exist but include_room_nick_view does not, i is
        // R.id.include_room_nick_view, the nested bind is skipped and tv_luck_bag_name is never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoomMessageLuckBagBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomMessageLuckBagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, reaches bind.
        View root = layoutInflater.inflate(R.layout.item_room_message_luck_bag, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // bindingcore.RootViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
