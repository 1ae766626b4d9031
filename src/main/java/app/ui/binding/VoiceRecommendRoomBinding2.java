/*
 * Turns the recommended room item layout into typed references to four icons, a room picture, an
 * online-count container and three text views under a LinearLayout root. inflate builds the tree
 * and hands it to bind, which looks the nine children up in a fixed order, throws naming the first
 * absent id, and otherwise passes them to the private constructor; only bind creates instances, so
 * every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NiceImageView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 【推荐房间项】布局绑定类
 *
 * ═══════════════════════════════════════════════════════════════════════════════
 * 绑定的布局：res/layout/item_voice_recommend_room_sd.xml
 * ═══════════════════════════════════════════════════════════════════════════════
 */
public final class VoiceRecommendRoomBinding2 implements ViewBinding {

    // 根视图：即布局文件的根 <LinearLayout> 标签
    @NonNull
    private final LinearLayout root;

    /**
     * 【足迹图标】布局中 id="iv_footprint" 的 ImageView
     */
    @NonNull
    public final ImageView footprintIcon;

    /**
     * 【锁定图标】布局中 id="iv_lock" 的 ImageView
     */
    @NonNull
    public final ImageView lockIcon;

    /**
     * 【红点提示】布局中 id="iv_red_tip" 的 ImageView
     */
    @NonNull
    public final ImageView redTipIcon;

    /**
     * 【房间图片】布局中 id="iv_room_pic" 的 NiceImageView
     */
    @NonNull
    public final NiceImageView roomPicImage;

    /**
     * 【在线人数容器】布局中 id="ll_online_num" 的 LinearLayout
     */
    @NonNull
    public final LinearLayout onlineNumLayout;

    /**
     * 【在线状态图标】布局中 id="iv_room_online_num_state" 的 ImageView
     */
    @NonNull
    public final ImageView onlineStateIcon;

    /**
     * 【在线人数文字】布局中 id="tv_online_num" 的 TextView
     */
    @NonNull
    public final TextView onlineNumText;

    /**
     * 【房间标签】布局中 id="tv_room_tag" 的 TextView
     */
    @NonNull
    public final TextView roomTagText;

    /**
     * 【房间名称】布局中 id="tv_room_name" 的 TextView
     */
    @NonNull
    public final TextView roomNameText;

    /**
     * Parameter order differs from field declaration order: onlineStateIcon comes before
     * roomPicImage and roomNameText before roomTagText. Four ImageViews and three TextViews share
     * types, so a swapped argument in bind would compile yet bind the wrong view.
     */
    private VoiceRecommendRoomBinding2(@NonNull LinearLayout rootView,
                      @NonNull ImageView footprintIcon,
                      @NonNull ImageView lockIcon,
                      @NonNull ImageView redTipIcon,
                      @NonNull ImageView onlineStateIcon,
                      @NonNull NiceImageView roomPicImage,
                      @NonNull LinearLayout onlineNumLayout,
                      @NonNull TextView onlineNumText,
                      @NonNull TextView roomNameText,
                      @NonNull TextView roomTagText) {
        this.root = rootView;
        this.footprintIcon = footprintIcon;
        this.lockIcon = lockIcon;
        this.redTipIcon = redTipIcon;
        this.onlineStateIcon = onlineStateIcon;
        this.roomPicImage = roomPicImage;
        this.onlineNumLayout = onlineNumLayout;
        this.onlineNumText = onlineNumText;
        this.roomNameText = roomNameText;
        this.roomTagText = roomTagText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VoiceRecommendRoomBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceRecommendRoomBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout root itself; a non-null parent still supplies
        // layout params, and attachToParent true requires one.
        View root = inflater.inflate(R.layout.item_voice_recommend_room_sd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceRecommendRoomBinding2 bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the code after the block names whichever view was
        // missing.
        int id;
        // 任一必需视图缺失时跳出，按缺失的 id 抛出异常
        missingId: {
            id = R.id.iv_footprint;
            ImageView ivFootprint = rootView.findViewById(id);
            if (ivFootprint == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = rootView.findViewById(id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_red_tip;
            ImageView ivRedTip = rootView.findViewById(id);
            if (ivRedTip == null) {
                break missingId;
            }

            // Looked up before iv_room_pic; this lookup order also matches the constructor's
            // parameter slots.
            id = R.id.iv_room_online_num_state;
            ImageView ivRoomOnlineNumState = rootView.findViewById(id);
            if (ivRoomOnlineNumState == null) {
                break missingId;
            }

            // findViewById's generic return is cast to NiceImageView on assignment, so a view of
            // another type under this id throws ClassCastException rather than reaching the null
            // check.
            id = R.id.iv_room_pic;
            NiceImageView ivRoomPic = rootView.findViewById(id);
            if (ivRoomPic == null) {
                break missingId;
            }

            id = R.id.ll_online_num;
            LinearLayout llOnlineNum = rootView.findViewById(id);
            if (llOnlineNum == null) {
                break missingId;
            }

            id = R.id.tv_online_num;
            TextView tvOnlineNum = rootView.findViewById(id);
            if (tvOnlineNum == null) {
                break missingId;
            }

            // Example: with tv_room_name and tv_room_tag both absent, the block exits here and the
            // message names tv_room_name.
            id = R.id.tv_room_name;
            TextView tvRoomName = rootView.findViewById(id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tv_room_tag;
            TextView tvRoomTag = rootView.findViewById(id);
            if (tvRoomTag == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all nine lookups succeed; a different root
            // type with a missing child reports the missing id instead.
            return new VoiceRecommendRoomBinding2((LinearLayout) rootView, ivFootprint, ivLock, ivRedTip,
                    ivRoomOnlineNumState, ivRoomPic, llOnlineNum, tvOnlineNum, tvRoomName, tvRoomTag);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
