/*
 * Wraps one inflated item_mics_six layout, whose root is a LinearLayout, and exposes seventeen of
 * its views as public final fields so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves each required id in a fixed
 * order and returns a binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id it could not find. All fields are set once in the
 * private constructor and never reassigned.
 */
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

public final class ItemMicsSixBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind also passes this same object as containerLayout, so both fields
     * refer to one view.
     */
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
    /**
     * Typed as plain View because bind stores the lookup result without a cast, so any view class
     * under this id is accepted.
     */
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
    /**
     * Not looked up by id: bind passes the root here, so containerLayout is the same view as
     * getRoot() and changes to it affect the whole item.
     */
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RelativeLayout micInfoLayout;
    @NonNull
    public final SVGAImageView interactiveGiftView;
    @NonNull
    public final MicNameView micNameView;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null. Arguments are stored exactly as given, with no further checks.
     */
    private ItemMicsSixBinding(@NonNull LinearLayout rootView, @NonNull MicAnimPlayView animView, @NonNull ImageView animGifView, @NonNull SVGAImageView contractView, @NonNull ImageView giftView, @NonNull OvalImageView micDefaultPicView, @NonNull View micDefaultPicMongoliaView, @NonNull ImageView micPositionView, @NonNull ImageView muteView, @NonNull ImageView resultView, @NonNull RelativeLayout micLockLayout, @NonNull TextView countDownText, @NonNull WaveView waveView, @NonNull UserPicView userPicView, @NonNull LinearLayout containerLayout, @NonNull RelativeLayout micInfoLayout, @NonNull SVGAImageView interactiveGiftView, @NonNull MicNameView micNameView) {
        this.rootView = rootView;
        this.animView = animView;
        this.animGifView = animGifView;
        this.contractView = contractView;
        this.giftView = giftView;
        this.micDefaultPicView = micDefaultPicView;
        this.micDefaultPicMongoliaView = micDefaultPicMongoliaView;
        this.micPositionView = micPositionView;
        this.muteView = muteView;
        this.resultView = resultView;
        this.micLockLayout = micLockLayout;
        this.countDownText = countDownText;
        this.waveView = waveView;
        this.userPicView = userPicView;
        this.containerLayout = containerLayout;
        this.micInfoLayout = micInfoLayout;
        this.interactiveGiftView = interactiveGiftView;
        this.micNameView = micNameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMicsSixBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no parent-derived layout params and is left unattached, so
        // the caller must add getRoot() to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false so the parent still supplies layout params.
     * The view is then added separately, so the binding always wraps the inflated root and not the
     * parent. With attachToParent true, viewGroup must be non-null or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ItemMicsSixBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_mics_six, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so when attachToParent is true and an id is missing, the
        // exception is thrown with the view already added to the parent.
        return bind(root);
    }

    @NonNull
    public static ItemMicsSixBinding bind(@NonNull View view) {
        // Declared outside the conditions so that the assignment inside the combined check below
        // leaves a value usable in the constructor call.
        View micDefaultPicMongoliaView;
        // i always holds the id of the view currently being looked up. When a lookup returns null,
        // control falls out of the nesting to the throw, which reports i: the first missing id in
        // this order.
        int i = R.id.id_anim_view;
        MicAnimPlayView animView = (MicAnimPlayView) view.findViewById(i);
        if (animView != null) {
            i = R.id.id_anim_view_gif;
            ImageView animGifView = (ImageView) view.findViewById(i);
            if (animGifView != null) {
                i = R.id.id_iv_contract;
                SVGAImageView contractView = (SVGAImageView) view.findViewById(i);
                if (contractView != null) {
                    i = R.id.id_iv_gift;
                    ImageView giftView = (ImageView) view.findViewById(i);
                    if (giftView != null) {
                        i = R.id.id_iv_mic_defaultPic;
                        OvalImageView micDefaultPicView = (OvalImageView) view.findViewById(i);
                        // Two lookups share one condition. If micDefaultPicView is null,
                        // short-circuit skips the second lookup and i still holds
                        // id_iv_mic_defaultPic, so that id is reported. Only when the first view
                        // is found is i switched to id_iv_mic_defaultPic_mongolia before its
                        // lookup.
                        if (micDefaultPicView != null && (micDefaultPicMongoliaView = view.findViewById((i = R.id.id_iv_mic_defaultPic_mongolia))) != null) {
                            i = R.id.id_iv_mic_position;
                            ImageView micPositionView = (ImageView) view.findViewById(i);
                            if (micPositionView != null) {
                                i = R.id.id_iv_mute;
                                ImageView muteView = (ImageView) view.findViewById(i);
                                if (muteView != null) {
                                    i = R.id.id_iv_result;
                                    ImageView resultView = (ImageView) view.findViewById(i);
                                    if (resultView != null) {
                                        i = R.id.id_rl_mic_lock;
                                        RelativeLayout micLockLayout = (RelativeLayout) view.findViewById(i);
                                        if (micLockLayout != null) {
                                            i = R.id.id_tv_count_down;
                                            TextView countDownText = (TextView) view.findViewById(i);
                                            if (countDownText != null) {
                                                i = R.id.id_wave_view;
                                                WaveView waveView = (WaveView) view.findViewById(i);
                                                if (waveView != null) {
                                                    i = R.id.iv_pic;
                                                    UserPicView userPicView = (UserPicView) view.findViewById(i);
                                                    if (userPicView != null) {
                                                        // The cast happens only after every earlier view was
                                                        // found. A root that is not a LinearLayout but also
                                                        // lacks, say, id_anim_view therefore fails with the
                                                        // NullPointerException below, not a
                                                        // ClassCastException.
                                                        LinearLayout rootView = (LinearLayout) view;
                                                        i = R.id.rl_mic_info;
                                                        RelativeLayout micInfoLayout = (RelativeLayout) view.findViewById(i);
                                                        if (micInfoLayout != null) {
                                                            i = R.id.svga_interactive_gift;
                                                            SVGAImageView interactiveGiftView = (SVGAImageView) view.findViewById(i);
                                                            if (interactiveGiftView != null) {
                                                                i = R.id.view_mic_name;
                                                                MicNameView micNameView = (MicNameView) view.findViewById(i);
                                                                if (micNameView != null) {
                                                                    // rootView appears twice in this call, filling both
                                                                    // the rootView and containerLayout parameters.
                                                                    return new ItemMicsSixBinding(rootView, animView, animGifView, contractView, giftView, micDefaultPicView, micDefaultPicMongoliaView, micPositionView, muteView, resultView, micLockLayout, countDownText, waveView, userPicView, rootView, micInfoLayout, interactiveGiftView, micNameView);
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
        // getResourceName turns the numeric id in i into its full resource name, so the message
        // identifies the view by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
