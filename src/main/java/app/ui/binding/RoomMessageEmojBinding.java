package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.view.MicAnimPlayView;

import OooO0o0.o0000O0O_2;
import OooO0o0.o0000O0_2;
import o0000OOO.OooOOO0_2;

/**
 * Binds R.layout.item_room_message_emoj. roomNickView is a nested binding for an included layout,
 * not a plain view.
 */
public final class RoomMessageEmojBinding implements OooOOO0_2 {
    @o0000O0_2
    private final RelativeLayout rootView;

    @o0000O0_2
    public final MicAnimPlayView animView;

    @o0000O0_2
    public final ImageView animGifView;

    @o0000O0_2
    public final UserPicView headPic;

    @o0000O0_2
    public final ImageView resultImage;

    @o0000O0_2
    public final RoomNickViewBinding roomNickView;

    private RoomMessageEmojBinding(@o0000O0_2 RelativeLayout rootView,
            @o0000O0_2 MicAnimPlayView animView, @o0000O0_2 ImageView animGifView,
            @o0000O0_2 UserPicView headPic, @o0000O0_2 ImageView resultImage,
            @o0000O0_2 RoomNickViewBinding roomNickView) {
        this.rootView = rootView;
        this.animView = animView;
        this.animGifView = animGifView;
        this.headPic = headPic;
        this.resultImage = resultImage;
        this.roomNickView = roomNickView;
    }

    @Override
    @o0000O0_2
    public RelativeLayout OooO00o() {
        return rootView;
    }

    @o0000O0_2
    public static RoomMessageEmojBinding inflate(@o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0000O0_2
    public static RoomMessageEmojBinding inflate(@o0000O0_2 LayoutInflater inflater,
            @o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_message_emoj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0000O0_2
    public static RoomMessageEmojBinding bind(@o0000O0_2 View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // id is rewritten before each lookup, so the error path names the first view not found.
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
            // The include's id is looked up as a plain View. Only its presence is checked here;
            // its own children are bound by RoomNickViewBinding.bind.
            View roomNickView = rootView.findViewById(id);
            if (roomNickView == null) {
                break missingId;
            }
            // Runs only after the include root is found. Anything this call throws passes straight
            // out of bind instead of going through the missing-view message below.
            RoomNickViewBinding binding_roomNickView = RoomNickViewBinding.bind(roomNickView);

            // The cast to RelativeLayout comes last. A wrong root type shows as ClassCastException
            // only after every child, including the include, was found.
            return new RoomMessageEmojBinding((RelativeLayout) rootView, animView, animGifView,
                    headPic, resultImage, binding_roomNickView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
