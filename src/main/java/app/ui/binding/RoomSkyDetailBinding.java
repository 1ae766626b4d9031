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

/**
 * Binds the 17 child views of dialog_room_sky_detail plus its RelativeLayout root. Every child is
 * required; bind fails if any one is absent.
 */
public final class RoomSkyDetailBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flAllContainer;
    @NonNull
    public final FrameLayout flControllerContainer;
    @NonNull
    public final FrameLayout flTimerContainer;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivBgReady;
    @NonNull
    public final ImageView ivBgResult;
    @NonNull
    public final ImageView ivOpen;
    /**
     * ivThanks2 and tvThanks are separate views: ivThanks2 comes from iv_thanks_2, tvThanks from
     * tv_thanks.
     */
    @NonNull
    public final ImageView ivThanks2;
    @NonNull
    public final OvalImageView ivUserPic;
    @NonNull
    public final ProgressBar pbTimer;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FontTextView tvResultDesc;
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
        return this.rootView;
    }

    /**
     * Argument order must match the final call in bind; several parameters share a type, so a swap
     * still compiles but binds the wrong view.
     */
    private RoomSkyDetailBinding(@NonNull RelativeLayout rootView2, @NonNull FrameLayout flAllContainer2, @NonNull FrameLayout flControllerContainer2, @NonNull FrameLayout flTimerContainer2, @NonNull ImageView ivBg2, @NonNull ImageView ivBgReady2, @NonNull ImageView ivBgResult2, @NonNull ImageView ivOpen2, @NonNull ImageView ivThanks22, @NonNull OvalImageView ivUserPic2, @NonNull ProgressBar pbTimer2, @NonNull FontTextView tvResultDesc2, @NonNull FontTextView tvResultTitle2, @NonNull TextView tvSeeOtherLuck2, @NonNull TextView tvThanks2, @NonNull FontTextView tvTimerTime2, @NonNull FontTextView tvTimerTitle2, @NonNull TextView tvUserName2) {
        this.rootView = rootView2;
        this.flAllContainer = flAllContainer2;
        this.flControllerContainer = flControllerContainer2;
        this.flTimerContainer = flTimerContainer2;
        this.ivBg = ivBg2;
        this.ivBgReady = ivBgReady2;
        this.ivBgResult = ivBgResult2;
        this.ivOpen = ivOpen2;
        // Parameters carry a trailing 2, so ivThanks22 is the value for field ivThanks2.
        this.ivThanks2 = ivThanks22;
        this.ivUserPic = ivUserPic2;
        this.pbTimer = pbTimer2;
        this.tvResultDesc = tvResultDesc2;
        this.tvResultTitle = tvResultTitle2;
        this.tvSeeOtherLuck = tvSeeOtherLuck2;
        // tvThanks2 here is the parameter for tvThanks, unrelated to the image field ivThanks2.
        this.tvThanks = tvThanks2;
        this.tvTimerTime = tvTimerTime2;
        this.tvTimerTitle = tvTimerTitle2;
        this.tvUserName = tvUserName2;
    }

    @NonNull
    public static RoomSkyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomSkyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; the dialog root is added to it below just when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_room_sky_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomSkyDetailBinding bind(@NonNull View rootView2) {
        // i is updated before each findViewById so that, when a lookup returns null, the exception
        // reports that view's ID rather than an earlier one.
        int i = R.id.fl_all_container;
        // Each cast assumes the ID has the matching widget type in the layout; a different type
        // throws ClassCastException here, not the missing-view exception.
        FrameLayout flAllContainer2 = (FrameLayout) rootView2.findViewById(R.id.fl_all_container);
        if (flAllContainer2 != null) {
            i = R.id.fl_controller_container;
            FrameLayout flControllerContainer2 = (FrameLayout) rootView2.findViewById(R.id.fl_controller_container);
            if (flControllerContainer2 != null) {
                i = R.id.fl_timer_container;
                FrameLayout flTimerContainer2 = (FrameLayout) rootView2.findViewById(R.id.fl_timer_container);
                if (flTimerContainer2 != null) {
                    i = R.id.iv_bg;
                    ImageView ivBg2 = (ImageView) rootView2.findViewById(R.id.iv_bg);
                    if (ivBg2 != null) {
                        i = R.id.iv_bg_ready;
                        ImageView ivBgReady2 = (ImageView) rootView2.findViewById(R.id.iv_bg_ready);
                        if (ivBgReady2 != null) {
                            i = R.id.iv_bg_result;
                            ImageView ivBgResult2 = (ImageView) rootView2.findViewById(R.id.iv_bg_result);
                            if (ivBgResult2 != null) {
                                i = R.id.iv_open;
                                ImageView ivOpen2 = (ImageView) rootView2.findViewById(R.id.iv_open);
                                if (ivOpen2 != null) {
                                    i = R.id.iv_thanks_2;
                                    ImageView ivThanks22 = (ImageView) rootView2.findViewById(R.id.iv_thanks_2);
                                    if (ivThanks22 != null) {
                                        i = R.id.iv_user_pic;
                                        OvalImageView ivUserPic2 = (OvalImageView) rootView2.findViewById(R.id.iv_user_pic);
                                        if (ivUserPic2 != null) {
                                            i = R.id.pb_timer;
                                            ProgressBar pbTimer2 = (ProgressBar) rootView2.findViewById(R.id.pb_timer);
                                            if (pbTimer2 != null) {
                                                i = R.id.tv_result_desc;
                                                FontTextView tvResultDesc2 = (FontTextView) rootView2.findViewById(R.id.tv_result_desc);
                                                if (tvResultDesc2 != null) {
                                                    // tvResultTitle is bound from the ID tv_result_tile,
                                                    // so the layout must declare that exact ID and
                                                    // renames must keep both sides in step.
                                                    i = R.id.tv_result_tile;
                                                    FontTextView tvResultTitle2 = (FontTextView) rootView2.findViewById(R.id.tv_result_tile);
                                                    if (tvResultTitle2 != null) {
                                                        i = R.id.tv_see_other_luck;
                                                        TextView tvSeeOtherLuck2 = (TextView) rootView2.findViewById(R.id.tv_see_other_luck);
                                                        if (tvSeeOtherLuck2 != null) {
                                                            i = R.id.tv_thanks;
                                                            TextView tvThanks2 = (TextView) rootView2.findViewById(R.id.tv_thanks);
                                                            if (tvThanks2 != null) {
                                                                i = R.id.tv_timer_time;
                                                                FontTextView tvTimerTime2 = (FontTextView) rootView2.findViewById(R.id.tv_timer_time);
                                                                if (tvTimerTime2 != null) {
                                                                    i = R.id.tv_timer_title;
                                                                    FontTextView tvTimerTitle2 = (FontTextView) rootView2.findViewById(R.id.tv_timer_title);
                                                                    if (tvTimerTitle2 != null) {
                                                                        i = R.id.tv_user_name;
                                                                        TextView tvUserName2 = (TextView) rootView2.findViewById(R.id.tv_user_name);
                                                                        if (tvUserName2 != null) {
                                                                            // Arguments follow the constructor's parameter
                                                                            // order; the root must be a RelativeLayout for this
                                                                            // cast.
                                                                            return new RoomSkyDetailBinding((RelativeLayout) rootView2, flAllContainer2, flControllerContainer2, flTimerContainer2, ivBg2, ivBgReady2, ivBgResult2, ivOpen2, ivThanks22, ivUserPic2, pbTimer2, tvResultDesc2, tvResultTitle2, tvSeeOtherLuck2, tvThanks2, tvTimerTime2, tvTimerTitle2, tvUserName2);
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
        // Reached from any failed lookup; with 17 required views, the message names only the first
        // one missing in the order above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
