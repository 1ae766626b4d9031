package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.view.MicAnimPlayView;
import com.telvavan.yindui.lantaren.view.MicNameView;
import com.telvavan.yindui.lantaren.view.WaveView;

/**
 * Holds typed references to the views of the item_mics_six layout. Every field is looked up once
 * in bind and never reassigned.
 */
public final class ItemMicsSixBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final MicAnimPlayView animView;
    @NonNull
    public final ImageView animGifView;
    @NonNull
    public final SVGAImageView contractView;
    @NonNull
    public final ImageView giftView;
    @NonNull
    public final OvalImageView micDefaultPicView;
    @NonNull
    public final View micDefaultPicMongoliaView;
    @NonNull
    public final ImageView micPositionView;
    @NonNull
    public final ImageView muteView;
    @NonNull
    public final ImageView resultView;
    @NonNull
    public final RelativeLayout micLockLayout;
    @NonNull
    public final TextView countDownText;
    @NonNull
    public final WaveView waveView;
    @NonNull
    public final UserPicView userPicView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RelativeLayout micInfoLayout;
    @NonNull
    public final SVGAImageView interactiveGiftView;
    @NonNull
    public final MicNameView micNameView;

    /**
     * Argument order must match the call in bind exactly. Several parameters share a type, so
     * swapping two ImageViews or two SVGAImageViews would still compile and wire the wrong view.
     */
    private ItemMicsSixBinding(@NonNull LinearLayout linearLayout, @NonNull MicAnimPlayView micAnimPlayView, @NonNull ImageView imageView, @NonNull SVGAImageView sVGAImageView, @NonNull ImageView imageView2, @NonNull OvalImageView ovalImageView, @NonNull View view, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull WaveView waveView2, @NonNull UserPicView userPicView2, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout2, @NonNull SVGAImageView sVGAImageView2, @NonNull MicNameView micNameView2) {
        this.rootView = linearLayout;
        this.animView = micAnimPlayView;
        this.animGifView = imageView;
        this.contractView = sVGAImageView;
        this.giftView = imageView2;
        this.micDefaultPicView = ovalImageView;
        this.micDefaultPicMongoliaView = view;
        this.micPositionView = imageView3;
        this.muteView = imageView4;
        this.resultView = imageView5;
        this.micLockLayout = relativeLayout;
        this.countDownText = textView;
        this.waveView = waveView2;
        this.userPicView = userPicView2;
        // containerLayout gets the same LinearLayout as rootView, so both fields refer to one
        // view.
        this.containerLayout = linearLayout2;
        this.micInfoLayout = relativeLayout2;
        this.interactiveGiftView = sVGAImageView2;
        this.micNameView = micNameView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMicsSixBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false so the parent still supplies layout params.
     * The view is then added separately, so the binding always wraps the inflated root and not the
     * parent. With z true, viewGroup must be non-null or addView throws a NullPointerException.
     */
    @NonNull
    public static ItemMicsSixBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_mics_six, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemMicsSixBinding bind(@NonNull View view) {
        // i always holds the id of the most recent lookup, so a missing view is reported by its
        // exact id. Each assignment to i must come before its findViewById.
        View findViewById;
        int i = R.id.id_anim_view;
        MicAnimPlayView micAnimPlayView = (MicAnimPlayView) view.findViewById(i);
        if (micAnimPlayView != null) {
            i = R.id.id_anim_view_gif;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = R.id.id_iv_contract;
                SVGAImageView sVGAImageView = (SVGAImageView) view.findViewById(i);
                if (sVGAImageView != null) {
                    i = R.id.id_iv_gift;
                    ImageView imageView2 = (ImageView) view.findViewById(i);
                    if (imageView2 != null) {
                        i = R.id.id_iv_mic_defaultPic;
                        OvalImageView ovalImageView = (OvalImageView) view.findViewById(i);
                        // i is assigned inside the condition. If the OvalImageView is missing, i
                        // still names id_iv_mic_defaultPic; otherwise it names the mongolia id.
                        // That view is kept as a plain View with no cast.
                        if (ovalImageView != null && (findViewById = view.findViewById((i = R.id.id_iv_mic_defaultPic_mongolia))) != null) {
                            i = R.id.id_iv_mic_position;
                            ImageView imageView3 = (ImageView) view.findViewById(i);
                            if (imageView3 != null) {
                                i = R.id.id_iv_mute;
                                ImageView imageView4 = (ImageView) view.findViewById(i);
                                if (imageView4 != null) {
                                    i = R.id.id_iv_result;
                                    ImageView imageView5 = (ImageView) view.findViewById(i);
                                    if (imageView5 != null) {
                                        i = R.id.id_rl_mic_lock;
                                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                                        if (relativeLayout != null) {
                                            i = R.id.id_tv_count_down;
                                            TextView textView = (TextView) view.findViewById(i);
                                            if (textView != null) {
                                                i = R.id.id_wave_view;
                                                WaveView waveView2 = (WaveView) view.findViewById(i);
                                                if (waveView2 != null) {
                                                    i = R.id.iv_pic;
                                                    UserPicView userPicView2 = (UserPicView) view.findViewById(i);
                                                    if (userPicView2 != null) {
                                                        // The root cast runs only after the earlier lookups
                                                        // succeed. A root that is not a LinearLayout throws
                                                        // ClassCastException only once those views are
                                                        // found.
                                                        LinearLayout linearLayout = (LinearLayout) view;
                                                        i = R.id.rl_mic_info;
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(i);
                                                        if (relativeLayout2 != null) {
                                                            i = R.id.svga_interactive_gift;
                                                            SVGAImageView sVGAImageView2 = (SVGAImageView) view.findViewById(i);
                                                            if (sVGAImageView2 != null) {
                                                                i = R.id.view_mic_name;
                                                                MicNameView micNameView = (MicNameView) view.findViewById(i);
                                                                if (micNameView != null) {
                                                                    return new ItemMicsSixBinding(linearLayout, micAnimPlayView, imageView, sVGAImageView, imageView2, ovalImageView, findViewById, imageView3, imageView4, imageView5, relativeLayout, textView, waveView2, userPicView2, linearLayout, relativeLayout2, sVGAImageView2, micNameView);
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
        // Reached when any lookup returns null. Only the first missing id in lookup order is
        // reported, and later ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
