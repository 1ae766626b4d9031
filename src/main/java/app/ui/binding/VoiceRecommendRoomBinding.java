/*
 * Binds the item_voice_recommend_room layout: inflate builds it and passes its root to bind, which
 * resolves fifteen child views by id and casts the root to RelativeLayout. The lookups run inside
 * a labeled block. The first null result breaks out of it to a single throw that names the id last
 * tried, so only a complete set of views reaches the constructor. The root is stored twice:
 * privately for getRoot and as the public roomLayout.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class VoiceRecommendRoomBinding implements ViewBinding {
    @NonNull
    public final SVGAImageView doorDynamic;
    @NonNull
    public final ImageView doorStatic;
    @NonNull
    public final ImageView defaultRoomBg;
    @NonNull
    public final ImageView footprint;
    @NonNull
    public final ImageView lock;
    @NonNull
    public final ImageView redTip;
    @NonNull
    public final ImageView onlineNumState;
    @NonNull
    public final NiceImageView roomPic;
    /**
     * Private and reached through getRoot(); roomLayout holds the same RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout roomLayout;
    @NonNull
    public final LinearLayout onlineNumLayout;
    @NonNull
    public final RelativeLayout roomInfoContainer;
    @NonNull
    public final TextView onlineNumText;
    @NonNull
    public final TextView resetRoomNameText;
    @NonNull
    public final FontTextView roomNameText;
    @NonNull
    public final TextView roomStateText;
    @NonNull
    public final TextView roomTagText;

    /**
     * Parameter order must match the call in bind; many parameters are ImageView or TextView, so
     * swapping two of one type would compile but wire the wrong views.
     */
    private VoiceRecommendRoomBinding(@NonNull RelativeLayout rootView,
                                      @NonNull SVGAImageView doorDynamic,
                                      @NonNull ImageView doorStatic,
                                      @NonNull ImageView defaultRoomBg,
                                      @NonNull ImageView footprint,
                                      @NonNull ImageView lock,
                                      @NonNull ImageView redTip,
                                      @NonNull ImageView onlineNumState,
                                      @NonNull NiceImageView roomPic,
                                      @NonNull RelativeLayout roomLayout,
                                      @NonNull LinearLayout onlineNumLayout,
                                      @NonNull RelativeLayout roomInfoContainer,
                                      @NonNull TextView onlineNumText,
                                      @NonNull TextView resetRoomNameText,
                                      @NonNull FontTextView roomNameText,
                                      @NonNull TextView roomStateText,
                                      @NonNull TextView roomTagText) {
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

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VoiceRecommendRoomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceRecommendRoomBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                    @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item root instead of the parent;
        // the root is then added by hand, which requires a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_voice_recommend_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceRecommendRoomBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value is still readable at the throw after a
        // break.
        int id;
        // Every failed lookup leaves the block with break, and the only normal exit is the return
        // at its end, so control reaches the throw only when a view is missing.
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
            // For example, if iv_lock is absent, id holds R.id.iv_lock when the break runs, the
            // message ends with the resource name of iv_lock, and the later ids are never looked
            // up.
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

            // This cast sits between lookups and leaves id unchanged, so a root that is not a
            // RelativeLayout fails with ClassCastException only after the first eight children
            // were found; a missing earlier child is reported instead.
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

            // The root is cast again for the private root field; both casts yield the object that
            // roomLayout holds.
            return new VoiceRecommendRoomBinding((RelativeLayout) rootView, doorDynamic, doorStatic, defaultRoomBg, footprint, lock, redTip, onlineNumState, roomPic, roomLayout, onlineNumLayout, roomInfoContainer, onlineNumText, resetRoomNameText, roomNameText, roomStateText, roomTagText);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable name rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
