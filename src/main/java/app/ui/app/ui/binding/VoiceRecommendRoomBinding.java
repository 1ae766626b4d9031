package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import o0000OOO.OooOOO0_2;

/**
 * Holds direct references to the views of R.layout.item_voice_recommend_room, so callers avoid
 * repeated lookups. Every field is set once in the constructor and never reassigned.
 */
public final class VoiceRecommendRoomBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    public final SVGAImageView doorDynamic;
    @OooO0o0.o0000O0_2
    public final ImageView doorStatic;
    @OooO0o0.o0000O0_2
    public final ImageView defaultRoomBg;
    @OooO0o0.o0000O0_2
    public final ImageView footprint;
    @OooO0o0.o0000O0_2
    public final ImageView lock;
    @OooO0o0.o0000O0_2
    public final ImageView redTip;
    @OooO0o0.o0000O0_2
    public final ImageView onlineNumState;
    @OooO0o0.o0000O0_2
    public final NiceImageView roomPic;
    /**
     * This is the same object as roomLayout, because bind passes the cast root for both. This
     * private copy is reached only through OooO00o.
     */
    @OooO0o0.o0000O0_2
    private final RelativeLayout rootView;
    @OooO0o0.o0000O0_2
    public final RelativeLayout roomLayout;
    @OooO0o0.o0000O0_2
    public final LinearLayout onlineNumLayout;
    @OooO0o0.o0000O0_2
    public final RelativeLayout roomInfoContainer;
    @OooO0o0.o0000O0_2
    public final TextView onlineNumText;
    @OooO0o0.o0000O0_2
    public final TextView resetRoomNameText;
    @OooO0o0.o0000O0_2
    public final FontTextView roomNameText;
    @OooO0o0.o0000O0_2
    public final TextView roomStateText;
    @OooO0o0.o0000O0_2
    public final TextView roomTagText;

    /**
     * Private, so bind is the only way to build an instance, and every view has already been
     * checked non-null by then.
     */
    private VoiceRecommendRoomBinding(@OooO0o0.o0000O0_2 RelativeLayout rootView,
                                      @OooO0o0.o0000O0_2 SVGAImageView doorDynamic,
                                      @OooO0o0.o0000O0_2 ImageView doorStatic,
                                      @OooO0o0.o0000O0_2 ImageView defaultRoomBg,
                                      @OooO0o0.o0000O0_2 ImageView footprint,
                                      @OooO0o0.o0000O0_2 ImageView lock,
                                      @OooO0o0.o0000O0_2 ImageView redTip,
                                      @OooO0o0.o0000O0_2 ImageView onlineNumState,
                                      @OooO0o0.o0000O0_2 NiceImageView roomPic,
                                      @OooO0o0.o0000O0_2 RelativeLayout roomLayout,
                                      @OooO0o0.o0000O0_2 LinearLayout onlineNumLayout,
                                      @OooO0o0.o0000O0_2 RelativeLayout roomInfoContainer,
                                      @OooO0o0.o0000O0_2 TextView onlineNumText,
                                      @OooO0o0.o0000O0_2 TextView resetRoomNameText,
                                      @OooO0o0.o0000O0_2 FontTextView roomNameText,
                                      @OooO0o0.o0000O0_2 TextView roomStateText,
                                      @OooO0o0.o0000O0_2 TextView roomTagText) {
        this.rootView = rootView;
        this.doorDynamic = doorDynamic;
        this.doorStatic = doorStatic;
        this.defaultRoomBg = defaultRoomBg;
        this.footprint = footprint;
        this.lock = lock;
        this.redTip = redTip;
        this.onlineNumState = onlineNumState;
        this.roomPic = roomPic;
        this.roomLayout = roomLayout;
        this.onlineNumLayout = onlineNumLayout;
        this.roomInfoContainer = roomInfoContainer;
        this.onlineNumText = onlineNumText;
        this.resetRoomNameText = resetRoomNameText;
        this.roomNameText = roomNameText;
        this.roomStateText = roomStateText;
        this.roomTagText = roomTagText;
    }

    /**
     * Returns the RelativeLayout that bind received, not a child of it.
     */
    @Override
    @OooO0o0.o0000O0_2
    public RelativeLayout OooO00o() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root's XML layout attributes are not
     * turned into LayoutParams.
     */
    @OooO0o0.o0000O0_2
    public static VoiceRecommendRoomBinding inflate(@OooO0o0.o0000O0_2 android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @OooO0o0.o0000O0_2
    public static VoiceRecommendRoomBinding inflate(@OooO0o0.o0000O0_2 android.view.LayoutInflater inflater,
                                                    @OooO0o0.o0000O0O_2 android.view.ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams that fit
        // parent while still returning the inflated root. With true it would return parent, and
        // bind would search the wrong view.
        View root = inflater.inflate(R.layout.item_voice_recommend_room, parent, false);
        // Attaching separately keeps the LayoutParams computed above and still hands the inflated
        // root to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static VoiceRecommendRoomBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        int id;
        // Every failed lookup breaks out of this block to the throw below. Because id always holds
        // the ID of the lookup that just failed, the message names the first missing view in this
        // order.
        missingId:
        {
            id = R.id.door_dynamic;
            SVGAImageView doorDynamic = rootView.findViewById(id);
            if (doorDynamic == null) break missingId;

            id = R.id.door_static;
            ImageView doorStatic = rootView.findViewById(id);
            if (doorStatic == null) break missingId;

            id = R.id.iv_default_room_bg;
            ImageView defaultRoomBg = rootView.findViewById(id);
            if (defaultRoomBg == null) break missingId;

            id = R.id.iv_footprint;
            ImageView footprint = rootView.findViewById(id);
            if (footprint == null) break missingId;

            id = R.id.iv_lock;
            ImageView lock = rootView.findViewById(id);
            if (lock == null) break missingId;

            id = R.id.iv_red_tip;
            ImageView redTip = rootView.findViewById(id);
            if (redTip == null) break missingId;

            id = R.id.iv_room_online_num_state;
            ImageView onlineNumState = rootView.findViewById(id);
            if (onlineNumState == null) break missingId;

            id = R.id.iv_room_pic;
            NiceImageView roomPic = rootView.findViewById(id);
            if (roomPic == null) break missingId;

            // The root itself is the room layout, so no lookup is needed. A root that is not a
            // RelativeLayout fails here with ClassCastException, but only after the eight lookups
            // above have passed.
            RelativeLayout roomLayout = (RelativeLayout) rootView;

            id = R.id.ll_online_num;
            LinearLayout onlineNumLayout = rootView.findViewById(id);
            if (onlineNumLayout == null) break missingId;

            id = R.id.rl_room_info_container;
            RelativeLayout roomInfoContainer = rootView.findViewById(id);
            if (roomInfoContainer == null) break missingId;

            id = R.id.tv_online_num;
            TextView onlineNumText = rootView.findViewById(id);
            if (onlineNumText == null) break missingId;

            id = R.id.tv_reset_room_name;
            TextView resetRoomNameText = rootView.findViewById(id);
            if (resetRoomNameText == null) break missingId;

            id = R.id.tv_room_name;
            FontTextView roomNameText = rootView.findViewById(id);
            if (roomNameText == null) break missingId;

            id = R.id.tv_room_state;
            TextView roomStateText = rootView.findViewById(id);
            if (roomStateText == null) break missingId;

            id = R.id.tv_room_tag;
            TextView roomTagText = rootView.findViewById(id);
            if (roomTagText == null) break missingId;

            return new VoiceRecommendRoomBinding((RelativeLayout) rootView, doorDynamic, doorStatic, defaultRoomBg, footprint, lock, redTip, onlineNumState, roomPic, roomLayout, onlineNumLayout, roomInfoContainer, onlineNumText, resetRoomNameText, roomNameText, roomStateText, roomTagText);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
