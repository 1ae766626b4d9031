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

/**
 * Holds typed references to the views of item_room_message_luck_bag, including a nested binding
 * for the included nickname layout.
 */
public final class RoomMessageLuckBagBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView ivGift;
    @NonNull
    public final UserPicView ivHead;
    @NonNull
    public final TextView tvReceiver;
    @NonNull
    public final RoomNickViewBinding nickView;
    @NonNull
    public final TextView tvLuckBagName;

    private RoomMessageLuckBagBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull UserPicView userPicView, @NonNull TextView textView, @NonNull RoomNickViewBinding roomNickViewBinding, @NonNull TextView textView2) {
        this.rootLayout = relativeLayout;
        this.ivGift = imageView;
        this.ivHead = userPicView;
        this.tvReceiver = textView;
        this.nickView = roomNickViewBinding;
        this.tvLuckBagName = textView2;
    }

    @NonNull
    public static RoomMessageLuckBagBinding bind(@NonNull View view) {
        int i;
        ImageView imageView = (ImageView) view.findViewById(R.id.id_iv_gift);
        if (imageView != null) {
            UserPicView userPicView = (UserPicView) view.findViewById(R.id.id_iv_head);
            if (userPicView != null) {
                TextView textView = (TextView) view.findViewById(R.id.id_tv_receiver);
                if (textView != null) {
                    // The include is found by its include ID, not by the IDs inside it. Its root
                    // view is handed to RoomNickViewBinding to resolve the inner views.
                    View findViewById = view.findViewById(R.id.include_room_nick_view);
                    if (findViewById != null) {
                        // This nested bind runs before tv_luck_bag_name is checked, so it happens
                        // even when this bind then fails on that later view.
                        RoomNickViewBinding bind = RoomNickViewBinding.bind(findViewById);
                        TextView textView2 = (TextView) view.findViewById(R.id.tv_luck_bag_name);
                        if (textView2 != null) {
                            return new RoomMessageLuckBagBinding((RelativeLayout) view, imageView, userPicView, textView, bind, textView2);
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
        // i holds the ID of the first view found missing, and only that one is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoomMessageLuckBagBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true the parent must be non-null, because the view is attached by hand after
     * inflating with attachToRoot false.
     */
    @NonNull
    public static RoomMessageLuckBagBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_room_message_luck_bag, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // bindingcore.RootViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
