/*
 * Binds the item_user_detail_gift layout, whose root is a RelativeLayout, to nine child views
 * found by ID. inflate loads the layout detached, adds it to the given parent only when
 * attachToParent is true, and hands it to bind. bind searches for the children in a fixed order,
 * one nested null check per view, and throws on the first absent one, naming it by its resource
 * name. Only when all nine are found is the holder built, so callers can read every public field
 * without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.echat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.views.OvalImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Each public field points into the one inflated hierarchy, so a holder belongs to one root, and
 * every new inflation needs a new holder.
 */
public final class ItemUserDetailGiftBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animUpgrade;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final OvalImageView senderAvatar;
    @NonNull
    public final ImageView avatarStroke;
    @NonNull
    public final SVGAImageView svgaAnim;
    @NonNull
    public final TextView giftName;
    @NonNull
    public final TextView giftNum;
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    private ItemUserDetailGiftBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView animUpgrade,
            @NonNull FrameLayout imageContainer, @NonNull ImageView levelIcon, @NonNull ImageView giftImage,
            @NonNull OvalImageView senderAvatar, @NonNull ImageView avatarStroke, @NonNull SVGAImageView svgaAnim,
            @NonNull TextView giftName, @NonNull TextView giftNum) {
        this.rootView = rootView;
        this.animUpgrade = animUpgrade;
        this.imageContainer = imageContainer;
        this.levelIcon = levelIcon;
        this.giftImage = giftImage;
        this.senderAvatar = senderAvatar;
        this.avatarStroke = avatarStroke;
        this.svgaAnim = svgaAnim;
        this.giftName = giftName;
        this.giftNum = giftNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserDetailGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserDetailGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // instead of the parent, which bind needs. When attachToParent is true, a null parent
        // makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.item_user_detail_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserDetailGiftBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives one exit for all nine failed checks. Before each lookup, id is
        // set to the ID being searched, so the break leaves it naming the missing view. For
        // example, if iv_stroke is absent, the five lookups before it have succeeded and id equals
        // R.id.iv_stroke when the block exits.
        missingId: {
            id = R.id.anim_biography_upgrade;
            LottieAnimationView animUpgrade = rootView.findViewById(R.id.anim_biography_upgrade);
            if (animUpgrade != null) {
                id = R.id.fl_img_container;
                FrameLayout imageContainer = rootView.findViewById(R.id.fl_img_container);
                if (imageContainer != null) {
                    id = R.id.iv_biography_level;
                    ImageView levelIcon = rootView.findViewById(R.id.iv_biography_level);
                    if (levelIcon != null) {
                        id = R.id.iv_gift_pic;
                        ImageView giftImage = rootView.findViewById(R.id.iv_gift_pic);
                        if (giftImage != null) {
                            id = R.id.iv_send_gift_user_pic;
                            OvalImageView senderAvatar = rootView.findViewById(R.id.iv_send_gift_user_pic);
                            if (senderAvatar != null) {
                                id = R.id.iv_stroke;
                                ImageView avatarStroke = rootView.findViewById(R.id.iv_stroke);
                                if (avatarStroke != null) {
                                    id = R.id.svga_biography_upgrade;
                                    SVGAImageView svgaAnim = rootView.findViewById(R.id.svga_biography_upgrade);
                                    if (svgaAnim != null) {
                                        id = R.id.tv_gift_name;
                                        TextView giftName = rootView.findViewById(R.id.tv_gift_name);
                                        if (giftName != null) {
                                            id = R.id.tv_gift_num;
                                            TextView giftNum = rootView.findViewById(R.id.tv_gift_num);
                                            if (giftNum != null) {
                                                // The root is cast rather than found by ID, so a
                                                // root of another type fails with a
                                                // ClassCastException, not the missing-view message.
                                                return new ItemUserDetailGiftBinding((RelativeLayout) rootView,
                                                        animUpgrade, imageContainer, levelIcon, giftImage, senderAvatar,
                                                        avatarStroke, svgaAnim, giftName, giftNum);
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // The message joins the fixed prefix to the full resource name of the ID that was tracked.
        // When several views are missing, the nesting order decides which one is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
