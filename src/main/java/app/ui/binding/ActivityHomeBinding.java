/*
 * Gives typed access to the activity_home layout: a RelativeLayout root and thirty-four required
 * children, among them an EditText, FrameLayouts, OvalImageViews, two RecyclerViews, a PAGView, an
 * ActionEnterView and several TextViews. inflate builds the tree and passes it to bind. bind looks
 * the ids up one after another in a fixed order and stops at the first one not found, throwing a
 * NullPointerException with that id's resource name. Only when every lookup succeeds does bind
 * call the private constructor, so all public fields of a returned binding are non-null. The
 * binding only keeps references; it sets no text, adapter or listener.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.ActionEnterView;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import org.libpag.PAGView;

/**
 * getRoot is narrowed to RelativeLayout through a covariant return, so callers get the root's
 * layout type without a cast.
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Exposed only through getRoot(), which returns it unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound from id et_room_Name, whose mixed casing differs from the field name; renaming the id
     * in the layout means changing the lookup in bind as well.
     */
    @NonNull
    public final EditText etRoomName;

    @NonNull
    public final FrameLayout flCreateRoom;

    /**
     * flOnlineCp2 and flOnlineCp3 come from fl_online_cp_2 and fl_online_cp_3, the same digits
     * used by the second and third groups of ivOnlineCp fields.
     */
    @NonNull
    public final FrameLayout flOnlineCp2;

    @NonNull
    public final FrameLayout flOnlineCp3;

    @NonNull
    public final FrameLayout flPic;

    /**
     * Bound from id_fl_container, not an fl_ id like the other FrameLayouts; homeEnter below
     * likewise comes from id_home_enter.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ActionEnterView homeEnter;

    @NonNull
    public final OvalImageView ivMeIcon;

    @NonNull
    public final ImageView ivMessageIcon;

    @NonNull
    public final OvalImageView ivOnlineCp1;

    /**
     * The digits mirror the id suffix: ivOnlineCp21 is iv_online_cp_2_1 and ivOnlineCp33 is
     * iv_online_cp_3_3, while ivOnlineCp1 is the single iv_online_cp_1.
     */
    @NonNull
    public final OvalImageView ivOnlineCp21;

    @NonNull
    public final OvalImageView ivOnlineCp22;

    @NonNull
    public final OvalImageView ivOnlineCp31;

    @NonNull
    public final OvalImageView ivOnlineCp32;

    @NonNull
    public final OvalImageView ivOnlineCp33;

    @NonNull
    public final ImageView ivVoiceDefault;

    @NonNull
    public final ImageView ivVoiceRefresh;

    @NonNull
    public final LinearLayout llBottomBar;

    @NonNull
    public final LinearLayout llCreateRoomContainer;

    @NonNull
    public final LinearLayout llRoomTag;

    /**
     * A PAGView from libpag. bind only locates it, so loading or playing a file is left to the
     * caller.
     */
    @NonNull
    public final PAGView pagGuide;

    /**
     * This class sets neither an adapter nor a layout manager on either RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerViewRoomTag;

    @NonNull
    public final RecyclerView recyclerViewRoomType;

    @NonNull
    public final RelativeLayout rlFindCp;

    @NonNull
    public final RelativeLayout rlMe;

    @NonNull
    public final RelativeLayout rlMessage;

    @NonNull
    public final RelativeLayout rlOnlineCp;

    @NonNull
    public final RelativeLayout rlOnlineCpDate;

    /**
     * Looked up by id rl_online_cp_no_data despite the tv prefix, and typed TextView; if the
     * element under that id is not a TextView, bind throws ClassCastException.
     */
    @NonNull
    public final TextView tvOnlineCpNoData;

    @NonNull
    public final RelativeLayout rlVoice;

    @NonNull
    public final TextView tvCreateRoom;

    @NonNull
    public final FontTextView tvOnlineCpNum;

    /**
     * Bound from tv_unRead_me_num; tvUnreadMessageNum below comes from tv_unRead_message_num, both
     * with an upper-case R in the id.
     */
    @NonNull
    public final TextView tvUnreadMeNum;

    @NonNull
    public final TextView tvUnreadMessageNum;

    /**
     * Private so only bind can build it. All thirty-five arguments are positional and many share a
     * type, such as the five FrameLayouts or seven OvalImageViews. Swapping two of them in the
     * call at the end of bind still compiles but wires the wrong views to the fields.
     */
    private ActivityHomeBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etRoomName,
            @NonNull FrameLayout flCreateRoom,
            @NonNull FrameLayout flOnlineCp2,
            @NonNull FrameLayout flOnlineCp3,
            @NonNull FrameLayout flPic,
            @NonNull FrameLayout flContainer,
            @NonNull ActionEnterView homeEnter,
            @NonNull OvalImageView ivMeIcon,
            @NonNull ImageView ivMessageIcon,
            @NonNull OvalImageView ivOnlineCp1,
            @NonNull OvalImageView ivOnlineCp21,
            @NonNull OvalImageView ivOnlineCp22,
            @NonNull OvalImageView ivOnlineCp31,
            @NonNull OvalImageView ivOnlineCp32,
            @NonNull OvalImageView ivOnlineCp33,
            @NonNull ImageView ivVoiceDefault,
            @NonNull ImageView ivVoiceRefresh,
            @NonNull LinearLayout llBottomBar,
            @NonNull LinearLayout llCreateRoomContainer,
            @NonNull LinearLayout llRoomTag,
            @NonNull PAGView pagGuide,
            @NonNull RecyclerView recyclerViewRoomTag,
            @NonNull RecyclerView recyclerViewRoomType,
            @NonNull RelativeLayout rlFindCp,
            @NonNull RelativeLayout rlMe,
            @NonNull RelativeLayout rlMessage,
            @NonNull RelativeLayout rlOnlineCp,
            @NonNull RelativeLayout rlOnlineCpDate,
            @NonNull TextView tvOnlineCpNoData,
            @NonNull RelativeLayout rlVoice,
            @NonNull TextView tvCreateRoom,
            @NonNull FontTextView tvOnlineCpNum,
            @NonNull TextView tvUnreadMeNum,
            @NonNull TextView tvUnreadMessageNum) {
        // Plain field assignment; nothing is checked again here, since bind has already rejected
        // every missing view.
        this.rootView = rootView;
        this.etRoomName = etRoomName;
        this.flCreateRoom = flCreateRoom;
        this.flOnlineCp2 = flOnlineCp2;
        this.flOnlineCp3 = flOnlineCp3;
        this.flPic = flPic;
        this.flContainer = flContainer;
        this.homeEnter = homeEnter;
        this.ivMeIcon = ivMeIcon;
        this.ivMessageIcon = ivMessageIcon;
        this.ivOnlineCp1 = ivOnlineCp1;
        this.ivOnlineCp21 = ivOnlineCp21;
        this.ivOnlineCp22 = ivOnlineCp22;
        this.ivOnlineCp31 = ivOnlineCp31;
        this.ivOnlineCp32 = ivOnlineCp32;
        this.ivOnlineCp33 = ivOnlineCp33;
        this.ivVoiceDefault = ivVoiceDefault;
        this.ivVoiceRefresh = ivVoiceRefresh;
        this.llBottomBar = llBottomBar;
        this.llCreateRoomContainer = llCreateRoomContainer;
        this.llRoomTag = llRoomTag;
        this.pagGuide = pagGuide;
        this.recyclerViewRoomTag = recyclerViewRoomTag;
        this.recyclerViewRoomType = recyclerViewRoomType;
        this.rlFindCp = rlFindCp;
        this.rlMe = rlMe;
        this.rlMessage = rlMessage;
        this.rlOnlineCp = rlOnlineCp;
        this.rlOnlineCpDate = rlOnlineCpDate;
        this.tvOnlineCpNoData = tvOnlineCpNoData;
        this.rlVoice = rlVoice;
        this.tvCreateRoom = tvCreateRoom;
        this.tvOnlineCpNum = tvOnlineCpNum;
        this.tvUnreadMeNum = tvUnreadMeNum;
        this.tvUnreadMessageNum = tvUnreadMessageNum;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root gets no layout params from a
        // parent and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params. Attaching happens just
        // below, and with attachToParent true a null parent throws in addView.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Every lookup sets id before calling findViewById, so a break out of this labeled block
        // reaches the throw with id naming the view that failed. Ids later in the list are never
        // looked up.
        missingId: {
            id = R.id.et_room_Name;
            EditText etRoomName = rootView.findViewById(id);
            if (etRoomName == null) {
                break missingId;
            }

            id = R.id.fl_create_room;
            FrameLayout flCreateRoom = rootView.findViewById(id);
            if (flCreateRoom == null) {
                break missingId;
            }

            id = R.id.fl_online_cp_2;
            FrameLayout flOnlineCp2 = rootView.findViewById(id);
            if (flOnlineCp2 == null) {
                break missingId;
            }

            id = R.id.fl_online_cp_3;
            FrameLayout flOnlineCp3 = rootView.findViewById(id);
            if (flOnlineCp3 == null) {
                break missingId;
            }

            id = R.id.fl_pic;
            FrameLayout flPic = rootView.findViewById(id);
            if (flPic == null) {
                break missingId;
            }

            id = R.id.id_fl_container;
            FrameLayout flContainer = rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.id_home_enter;
            ActionEnterView homeEnter = rootView.findViewById(id);
            if (homeEnter == null) {
                break missingId;
            }

            // ivMeIcon must be an OvalImageView, so a plain ImageView under iv_me_icon would fail
            // the cast, while ivMessageIcon below accepts any ImageView.
            id = R.id.iv_me_icon;
            OvalImageView ivMeIcon = rootView.findViewById(id);
            if (ivMeIcon == null) {
                break missingId;
            }

            id = R.id.iv_message_icon;
            ImageView ivMessageIcon = rootView.findViewById(id);
            if (ivMessageIcon == null) {
                break missingId;
            }

            id = R.id.iv_online_cp_1;
            OvalImageView ivOnlineCp1 = rootView.findViewById(id);
            if (ivOnlineCp1 == null) {
                break missingId;
            }

            id = R.id.iv_online_cp_2_1;
            OvalImageView ivOnlineCp21 = rootView.findViewById(id);
            if (ivOnlineCp21 == null) {
                break missingId;
            }

            id = R.id.iv_online_cp_2_2;
            OvalImageView ivOnlineCp22 = rootView.findViewById(id);
            if (ivOnlineCp22 == null) {
                break missingId;
            }

            id = R.id.iv_online_cp_3_1;
            OvalImageView ivOnlineCp31 = rootView.findViewById(id);
            if (ivOnlineCp31 == null) {
                break missingId;
            }

            id = R.id.iv_online_cp_3_2;
            OvalImageView ivOnlineCp32 = rootView.findViewById(id);
            if (ivOnlineCp32 == null) {
                break missingId;
            }

            id = R.id.iv_online_cp_3_3;
            OvalImageView ivOnlineCp33 = rootView.findViewById(id);
            if (ivOnlineCp33 == null) {
                break missingId;
            }

            id = R.id.iv_voice_default;
            ImageView ivVoiceDefault = rootView.findViewById(id);
            if (ivVoiceDefault == null) {
                break missingId;
            }

            id = R.id.iv_voice_refresh;
            ImageView ivVoiceRefresh = rootView.findViewById(id);
            if (ivVoiceRefresh == null) {
                break missingId;
            }

            // llBottomBar, llCreateRoomContainer and llRoomTag are all LinearLayouts, so the
            // compiler cannot catch a mix-up among them in the constructor call.
            id = R.id.ll_bottom_bar;
            LinearLayout llBottomBar = rootView.findViewById(id);
            if (llBottomBar == null) {
                break missingId;
            }

            id = R.id.ll_create_room_container;
            LinearLayout llCreateRoomContainer = rootView.findViewById(id);
            if (llCreateRoomContainer == null) {
                break missingId;
            }

            id = R.id.ll_room_tag;
            LinearLayout llRoomTag = rootView.findViewById(id);
            if (llRoomTag == null) {
                break missingId;
            }

            id = R.id.pag_guide;
            // The result is cast to PAGView by the generic findViewById; a view of another class
            // under pag_guide throws ClassCastException, not the missing-view error.
            PAGView pagGuide = rootView.findViewById(id);
            if (pagGuide == null) {
                break missingId;
            }

            id = R.id.recycler_view_room_tag;
            RecyclerView recyclerViewRoomTag = rootView.findViewById(id);
            if (recyclerViewRoomTag == null) {
                break missingId;
            }

            id = R.id.recycler_view_room_type;
            RecyclerView recyclerViewRoomType = rootView.findViewById(id);
            if (recyclerViewRoomType == null) {
                break missingId;
            }

            id = R.id.rl_find_cp;
            RelativeLayout rlFindCp = rootView.findViewById(id);
            if (rlFindCp == null) {
                break missingId;
            }

            id = R.id.rl_me;
            RelativeLayout rlMe = rootView.findViewById(id);
            if (rlMe == null) {
                break missingId;
            }

            id = R.id.rl_message;
            RelativeLayout rlMessage = rootView.findViewById(id);
            if (rlMessage == null) {
                break missingId;
            }

            id = R.id.rl_online_cp;
            RelativeLayout rlOnlineCp = rootView.findViewById(id);
            if (rlOnlineCp == null) {
                break missingId;
            }

            id = R.id.rl_online_cp_date;
            RelativeLayout rlOnlineCpDate = rootView.findViewById(id);
            if (rlOnlineCpDate == null) {
                break missingId;
            }

            // Example: a layout that has rl_online_cp_date but lacks rl_online_cp_no_data breaks
            // here with id set to rl_online_cp_no_data, and the message ends with that entry's
            // resource name.
            id = R.id.rl_online_cp_no_data;
            TextView tvOnlineCpNoData = rootView.findViewById(id);
            if (tvOnlineCpNoData == null) {
                break missingId;
            }

            id = R.id.rl_voice;
            RelativeLayout rlVoice = rootView.findViewById(id);
            if (rlVoice == null) {
                break missingId;
            }

            id = R.id.tv_create_room;
            TextView tvCreateRoom = rootView.findViewById(id);
            if (tvCreateRoom == null) {
                break missingId;
            }

            id = R.id.tv_online_cp_num;
            FontTextView tvOnlineCpNum = rootView.findViewById(id);
            if (tvOnlineCpNum == null) {
                break missingId;
            }

            id = R.id.tv_unRead_me_num;
            TextView tvUnreadMeNum = rootView.findViewById(id);
            if (tvUnreadMeNum == null) {
                break missingId;
            }

            id = R.id.tv_unRead_message_num;
            TextView tvUnreadMessageNum = rootView.findViewById(id);
            if (tvUnreadMessageNum == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all thirty-four lookups, and the
            // argument order here has to follow the constructor's parameter list exactly.
            return new ActivityHomeBinding((RelativeLayout) rootView, etRoomName, flCreateRoom,
                    flOnlineCp2, flOnlineCp3, flPic, flContainer, homeEnter, ivMeIcon, ivMessageIcon,
                    ivOnlineCp1, ivOnlineCp21, ivOnlineCp22, ivOnlineCp31, ivOnlineCp32, ivOnlineCp33,
                    ivVoiceDefault, ivVoiceRefresh, llBottomBar, llCreateRoomContainer, llRoomTag,
                    pagGuide, recyclerViewRoomTag, recyclerViewRoomType, rlFindCp, rlMe, rlMessage,
                    rlOnlineCp, rlOnlineCpDate, tvOnlineCpNoData, rlVoice, tvCreateRoom, tvOnlineCpNum,
                    tvUnreadMeNum, tvUnreadMessageNum);
        }
        // Reached only through a break. getResourceName turns the integer id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
