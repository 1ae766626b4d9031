/*
 * Binds the room toolbar layout, whose root is a ConstraintLayout, into eleven typed fields: ten
 * child views found by id, plus the root again as contentLayout. The public inflate overloads
 * create the tree and funnel into bind, which does the lookups in a fixed order and builds the
 * binding only after every one succeeds. A caller either gets a binding with every field set or a
 * NullPointerException naming the first view not found, so code using the fields needs no null
 * checks of its own.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.lantaren.view.TimingGiftView;

import androidx.viewbinding.ViewBinding;

public final class RoomToolBarBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout privateMessageLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView emojiIcon;

    @NonNull
    public final RelativeLayout funcButton;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final ImageView muteIcon;

    @NonNull
    public final ImageView privateMessageIcon;

    @NonNull
    public final ImageView roomMuteIcon;

    @NonNull
    public final TimingGiftView timingGift;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView unreadMessageNum;

    private RoomToolBarBinding2(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout privateMessageLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView emojiIcon, @NonNull RelativeLayout funcButton,
            @NonNull ImageView giftIcon, @NonNull ImageView muteIcon,
            @NonNull ImageView privateMessageIcon,
            @NonNull ImageView roomMuteIcon, @NonNull TimingGiftView timingGift,
            @NonNull TextView messageText, @NonNull TextView unreadMessageNum) {
        this.rootView = rootView;
        this.privateMessageLayout = privateMessageLayout;
        this.contentLayout = contentLayout;
        this.emojiIcon = emojiIcon;
        this.funcButton = funcButton;
        this.giftIcon = giftIcon;
        this.muteIcon = muteIcon;
        this.privateMessageIcon = privateMessageIcon;
        this.roomMuteIcon = roomMuteIcon;
        this.timingGift = timingGift;
        this.messageText = messageText;
        this.unreadMessageNum = unreadMessageNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomToolBarBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the root gets no layout params from a
        // parent and must be added to the hierarchy by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomToolBarBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is carried out by the explicit addView below rather than by the inflater,
        // so bind always receives the inflated root itself. Passing true with a null parent makes
        // that call fail.
        View root = inflater.inflate(R.layout.slice_room_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomToolBarBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // findViewById also matches the root itself and searches the whole subtree, so an id found
        // at any depth passes the check. The breaks in this block carry the failing id down to the
        // throw after it.
        missingId: {
            id = R.id.fl_private_message;
            FrameLayout privateMessageLayout = rootView.findViewById(id);
            if (privateMessageLayout == null) {
                break missingId;
            }

            // contentLayout reuses the root cast to ConstraintLayout. A layout with another root
            // type throws ClassCastException here, before any of the later child lookups run.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.iv_emoj;
            ImageView emojiIcon = rootView.findViewById(id);
            if (emojiIcon == null) {
                break missingId;
            }

            id = R.id.iv_func;
            RelativeLayout funcButton = rootView.findViewById(id);
            if (funcButton == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView giftIcon = rootView.findViewById(id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.iv_mute;
            ImageView muteIcon = rootView.findViewById(id);
            if (muteIcon == null) {
                break missingId;
            }

            id = R.id.iv_private_message;
            ImageView privateMessageIcon = rootView.findViewById(id);
            if (privateMessageIcon == null) {
                break missingId;
            }

            id = R.id.iv_room_mute;
            ImageView roomMuteIcon = rootView.findViewById(id);
            if (roomMuteIcon == null) {
                break missingId;
            }

            id = R.id.tg;
            TimingGiftView timingGift = rootView.findViewById(id);
            if (timingGift == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tv_unRead_message_num;
            TextView unreadMessageNum = rootView.findViewById(id);
            if (unreadMessageNum == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The argument order must match the
            // constructor's parameter list, because several neighbouring parameters share a type
            // and swapping them would still compile.
            return new RoomToolBarBinding2((ConstraintLayout) rootView, privateMessageLayout,
                    contentLayout, emojiIcon, funcButton, giftIcon, muteIcon, privateMessageIcon,
                    roomMuteIcon, timingGift, messageText, unreadMessageNum);
        }
        // For example, if iv_mute is absent, id holds R.id.iv_mute, the four lookups after it are
        // skipped, and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
