/*
 * Binds the dialog_room_sky_detail layout, whose root must be a RelativeLayout, to seventeen typed
 * child views: three FrameLayouts, five ImageViews, an OvalImageView, a ProgressBar and seven text
 * views, four of them FontTextView. inflate() builds the tree from the layout and passes it to
 * bind(). bind() checks every ID in one nested chain and constructs the binding only when all
 * seventeen are present. The resulting object holds only final references, so callers reach the
 * views through its fields, and a new tree needs a new bind() call.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class RoomSkyDetailBinding implements ViewBinding {
    /**
     * Every public field is final and set once in the private constructor, so a binding stays tied
     * to the views found in the tree it was built from.
     */
    @NonNull
    public final FrameLayout flAllContainer;
    @NonNull
    public final FrameLayout flControllerContainer;
    @NonNull
    public final FrameLayout flTimerContainer;
    /**
     * The five ImageView fields and ivUserPic are each found by a single findViewById on the root,
     * which searches the root and all its descendants.
     */
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivBgReady;
    @NonNull
    public final ImageView ivBgResult;
    @NonNull
    public final ImageView ivOpen;
    @NonNull
    public final ImageView ivThanks2;
    @NonNull
    public final OvalImageView ivUserPic;
    /**
     * Checked only by the cast in bind(): a view under pb_timer that is not a ProgressBar gives a
     * ClassCastException, not the missing-view NullPointerException.
     */
    @NonNull
    public final ProgressBar pbTimer;
    @NonNull
    private final RelativeLayout rootView;
    /**
     * FontTextView fields require the views under their IDs to be FontTextView instances or
     * subclasses; a plain TextView there fails the cast in bind().
     */
    @NonNull
    public final FontTextView tvResultDesc;
    /**
     * Bound to the ID spelled tv_result_tile, so the layout must keep that exact ID for this field
     * to be found.
     */
    @NonNull
    public final FontTextView tvResultTitle;
    @NonNull
    public final TextView tvSeeOtherLuck;
    @NonNull
    public final TextView tvThanks;
    @NonNull
    public final FontTextView tvTimerTime;
    @NonNull
    public final FontTextView tvTimerTitle;
    @NonNull
    public final TextView tvUserName;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returned as RelativeLayout, the type the root was cast to in bind().
        return this.rootView;
    }

    private RoomSkyDetailBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAllContainer, @NonNull FrameLayout flControllerContainer, @NonNull FrameLayout flTimerContainer, @NonNull ImageView ivBg, @NonNull ImageView ivBgReady, @NonNull ImageView ivBgResult, @NonNull ImageView ivOpen, @NonNull ImageView ivThanks2, @NonNull OvalImageView ivUserPic, @NonNull ProgressBar pbTimer, @NonNull FontTextView tvResultDesc, @NonNull FontTextView tvResultTitle, @NonNull TextView tvSeeOtherLuck, @NonNull TextView tvThanks, @NonNull FontTextView tvTimerTime, @NonNull FontTextView tvTimerTitle, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.flAllContainer = flAllContainer;
        this.flControllerContainer = flControllerContainer;
        this.flTimerContainer = flTimerContainer;
        this.ivBg = ivBg;
        this.ivBgReady = ivBgReady;
        this.ivBgResult = ivBgResult;
        this.ivOpen = ivOpen;
        this.ivThanks2 = ivThanks2;
        this.ivUserPic = ivUserPic;
        this.pbTimer = pbTimer;
        this.tvResultDesc = tvResultDesc;
        this.tvResultTitle = tvResultTitle;
        this.tvSeeOtherLuck = tvSeeOtherLuck;
        this.tvThanks = tvThanks;
        this.tvTimerTime = tvTimerTime;
        this.tvTimerTitle = tvTimerTitle;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static RoomSkyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached and without parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomSkyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies LayoutParams; passing
        // attachToParent as true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_room_sky_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() does all the ID checks, so inflate() fails the same way as a direct bind() call
        // when the layout lacks a view.
        return bind(root);
    }

    @NonNull
    public static RoomSkyDetailBinding bind(@NonNull View rootView) {
        // Lookups run in the order of the constructor parameters, and i is reassigned before each
        // one, so it always holds the ID that was just looked for.
        int i = R.id.fl_all_container;
        FrameLayout flAllContainer = (FrameLayout) rootView.findViewById(R.id.fl_all_container);
        if (flAllContainer != null) {
            i = R.id.fl_controller_container;
            FrameLayout flControllerContainer = (FrameLayout) rootView.findViewById(R.id.fl_controller_container);
            if (flControllerContainer != null) {
                i = R.id.fl_timer_container;
                FrameLayout flTimerContainer = (FrameLayout) rootView.findViewById(R.id.fl_timer_container);
                if (flTimerContainer != null) {
                    i = R.id.iv_bg;
                    ImageView ivBg = (ImageView) rootView.findViewById(R.id.iv_bg);
                    if (ivBg != null) {
                        i = R.id.iv_bg_ready;
                        ImageView ivBgReady = (ImageView) rootView.findViewById(R.id.iv_bg_ready);
                        if (ivBgReady != null) {
                            i = R.id.iv_bg_result;
                            ImageView ivBgResult = (ImageView) rootView.findViewById(R.id.iv_bg_result);
                            if (ivBgResult != null) {
                                i = R.id.iv_open;
                                ImageView ivOpen = (ImageView) rootView.findViewById(R.id.iv_open);
                                if (ivOpen != null) {
                                    i = R.id.iv_thanks_2;
                                    ImageView ivThanks2 = (ImageView) rootView.findViewById(R.id.iv_thanks_2);
                                    if (ivThanks2 != null) {
                                        i = R.id.iv_user_pic;
                                        OvalImageView ivUserPic = (OvalImageView) rootView.findViewById(R.id.iv_user_pic);
                                        if (ivUserPic != null) {
                                            i = R.id.pb_timer;
                                            // pb_timer is the tenth lookup, so the first nine IDs
                                            // must all resolve before a wrong type here can
                                            // surface.
                                            ProgressBar pbTimer = (ProgressBar) rootView.findViewById(R.id.pb_timer);
                                            if (pbTimer != null) {
                                                i = R.id.tv_result_desc;
                                                FontTextView tvResultDesc = (FontTextView) rootView.findViewById(R.id.tv_result_desc);
                                                if (tvResultDesc != null) {
                                                    i = R.id.tv_result_tile;
                                                    FontTextView tvResultTitle = (FontTextView) rootView.findViewById(R.id.tv_result_tile);
                                                    if (tvResultTitle != null) {
                                                        i = R.id.tv_see_other_luck;
                                                        TextView tvSeeOtherLuck = (TextView) rootView.findViewById(R.id.tv_see_other_luck);
                                                        if (tvSeeOtherLuck != null) {
                                                            i = R.id.tv_thanks;
                                                            TextView tvThanks = (TextView) rootView.findViewById(R.id.tv_thanks);
                                                            if (tvThanks != null) {
                                                                i = R.id.tv_timer_time;
                                                                FontTextView tvTimerTime = (FontTextView) rootView.findViewById(R.id.tv_timer_time);
                                                                if (tvTimerTime != null) {
                                                                    i = R.id.tv_timer_title;
                                                                    FontTextView tvTimerTitle = (FontTextView) rootView.findViewById(R.id.tv_timer_title);
                                                                    if (tvTimerTitle != null) {
                                                                        i = R.id.tv_user_name;
                                                                        TextView tvUserName = (TextView) rootView.findViewById(R.id.tv_user_name);
                                                                        if (tvUserName != null) {
                                                                            // Reached only when all seventeen lookups succeed;
                                                                            // the root cast throws ClassCastException if the
                                                                            // layout root is not a RelativeLayout.
                                                                            return new RoomSkyDetailBinding((RelativeLayout) rootView, flAllContainer, flControllerContainer, flTimerContainer, ivBg, ivBgReady, ivBgResult, ivOpen, ivThanks2, ivUserPic, pbTimer, tvResultDesc, tvResultTitle, tvSeeOtherLuck, tvThanks, tvTimerTime, tvTimerTitle, tvUserName);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if fl_all_container is found but fl_controller_container is not, i holds
        // R.id.fl_controller_container from the second step. The second if then fails, control
        // drops out of every enclosing block, and the message ends with that ID's full resource
        // name from getResourceName().
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
