/*
 * Binds the item_room_message_emoj layout: a MicAnimPlayView, two ImageViews, a UserPicView and an
 * included block, all under a RelativeLayout root. inflate builds the layout and passes its root
 * to bind. bind resolves the children in a fixed order and hands the included block to
 * RoomNickViewBinding.bind. The resulting object holds only view references and keeps no other
 * state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.view.MicAnimPlayView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RoomMessageEmojBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MicAnimPlayView animView;

    @NonNull
    public final ImageView animGifView;

    @NonNull
    public final UserPicView headPic;

    @NonNull
    public final ImageView resultImage;

    /**
     * Nested binding for the included layout, not a raw view. The views inside that include are
     * reached through this object.
     */
    @NonNull
    public final RoomNickViewBinding roomNickView;

    private RoomMessageEmojBinding(@NonNull RelativeLayout rootView,
            @NonNull MicAnimPlayView animView, @NonNull ImageView animGifView,
            @NonNull UserPicView headPic, @NonNull ImageView resultImage,
            @NonNull RoomNickViewBinding roomNickView) {
        this.rootView = rootView;
        this.animView = animView;
        this.animGifView = animGifView;
        this.headPic = headPic;
        this.resultImage = resultImage;
        this.roomNickView = roomNickView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomMessageEmojBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMessageEmojBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the inflater uses parent only for layout
        // parameters and the addView below does the attaching. Setting attachToParent with a null
        // parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_room_message_emoj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMessageEmojBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // The five lookups run in the order of the constructor arguments. The first one returning
        // null breaks out with id still set to that id, so the later ids are never checked.
        missingId: {
            id = R.id.id_anim_view;
            MicAnimPlayView animView = rootView.findViewById(id);
            if (animView == null) {
                break missingId;
            }

            id = R.id.id_anim_view_gif;
            ImageView animGifView = rootView.findViewById(id);
            if (animGifView == null) {
                break missingId;
            }

            id = R.id.id_iv_head;
            UserPicView headPic = rootView.findViewById(id);
            if (headPic == null) {
                break missingId;
            }

            id = R.id.id_iv_result;
            ImageView resultImage = rootView.findViewById(id);
            if (resultImage == null) {
                break missingId;
            }

            id = R.id.include_room_nick_view;
            // The include is found as a plain View and then handed to the nested binding. Only a
            // missing include is reported by this method's own message; anything
            // RoomNickViewBinding.bind throws passes straight through.
            View roomNickView = rootView.findViewById(id);
            if (roomNickView == null) {
                break missingId;
            }
            RoomNickViewBinding binding_roomNickView = RoomNickViewBinding.bind(roomNickView);

            return new RoomMessageEmojBinding((RelativeLayout) rootView, animView, animGifView,
                    headPic, resultImage, binding_roomNickView);
        }
        // getResourceName turns the integer id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
