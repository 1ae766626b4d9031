/*
 * Binds the room info panel layout, whose root is a RelativeLayout, to typed references for twelve
 * named children plus the root itself. The layout ids carry an id_ prefix that the field names
 * drop, so id_tv_room_name becomes tvRoomName. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves each child in a fixed order and throws, naming the first id it
 * cannot find. rootView and rootLayout end up as the same RelativeLayout: one is reached through
 * getRoot and the other as a public field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class SliceRoomInfoBinding implements ViewBinding {
    /**
     * The same object as rootLayout; getRoot returns it typed as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flRank;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGotoRank;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final RelativeLayout rlRank;

    /**
     * Taken from the root by a cast rather than by an id lookup, so it can never cause the
     * missing-view error.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final FontTextView tvFollowNum;

    @NonNull
    public final TextView tvNoRankData;

    @NonNull
    public final TextView tvRandomInvitation;

    @NonNull
    public final TextView tvRoomName;

    private SliceRoomInfoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flRank,
            @NonNull ImageView ivClose, @NonNull ImageView ivGotoRank, @NonNull ImageView ivLock,
            @NonNull ImageView ivMore, @NonNull LinearLayout llName,
            @NonNull RelativeLayout rlRank, @NonNull RelativeLayout rootLayout,
            @NonNull TextView tvFollow, @NonNull FontTextView tvFollowNum,
            @NonNull TextView tvNoRankData, @NonNull TextView tvRandomInvitation,
            @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.flRank = flRank;
        this.ivClose = ivClose;
        this.ivGotoRank = ivGotoRank;
        this.ivLock = ivLock;
        this.ivMore = ivMore;
        this.llName = llName;
        this.rlRank = rlRank;
        this.rootLayout = rootLayout;
        this.tvFollow = tvFollow;
        this.tvFollowNum = tvFollowNum;
        this.tvNoRankData = tvNoRankData;
        this.tvRandomInvitation = tvRandomInvitation;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SliceRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent gives a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SliceRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root, which bind requires,
        // rather than the parent.
        View root = inflater.inflate(R.layout.slice_room_info, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SliceRoomInfoBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up, for the error message when it is missing
        int id;
        // Each break leaves this block for the throw below, with id holding the id that was not
        // found. For example, if id_iv_lock is absent, the first three lookups succeed, id equals
        // R.id.id_iv_lock, and the error names it.
        missingId: {
            id = R.id.id_fl_rank;
            // findViewById checks the root and its descendants; a view found with the wrong class
            // fails the cast with ClassCastException.
            FrameLayout flRank = (FrameLayout) rootView.findViewById(id);
            if (flRank == null) {
                break missingId;
            }

            id = R.id.id_iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.id_iv_goto_rank;
            ImageView ivGotoRank = (ImageView) rootView.findViewById(id);
            if (ivGotoRank == null) {
                break missingId;
            }

            id = R.id.id_iv_lock;
            ImageView ivLock = (ImageView) rootView.findViewById(id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.id_iv_more;
            ImageView ivMore = (ImageView) rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.id_ll_name;
            LinearLayout llName = (LinearLayout) rootView.findViewById(id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.id_rl_rank;
            RelativeLayout rlRank = (RelativeLayout) rootView.findViewById(id);
            if (rlRank == null) {
                break missingId;
            }

            // This cast sits between lookups without assigning id, so a root that is not a
            // RelativeLayout throws ClassCastException and never reaches the missing-view message.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.id_tv_follow;
            TextView tvFollow = (TextView) rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.id_tv_follow_num;
            FontTextView tvFollowNum = (FontTextView) rootView.findViewById(id);
            if (tvFollowNum == null) {
                break missingId;
            }

            id = R.id.id_tv_no_rank_data;
            TextView tvNoRankData = (TextView) rootView.findViewById(id);
            if (tvNoRankData == null) {
                break missingId;
            }

            id = R.id.id_tv_random_invitation;
            TextView tvRandomInvitation = (TextView) rootView.findViewById(id);
            if (tvRandomInvitation == null) {
                break missingId;
            }

            id = R.id.id_tv_room_name;
            TextView tvRoomName = (TextView) rootView.findViewById(id);
            if (tvRoomName == null) {
                break missingId;
            }

            // rootLayout is passed twice, once as the private root and once as the public
            // rootLayout field, so both refer to the same view.
            return new SliceRoomInfoBinding(rootLayout, flRank, ivClose, ivGotoRank,
                    ivLock, ivMore, llName, rlRank, rootLayout, tvFollow, tvFollowNum, tvNoRankData,
                    tvRandomInvitation, tvRoomName);
        }
        // The lookup order determines which id is reported when several views are absent, because
        // only the first failure reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
