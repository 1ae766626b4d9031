/*
 * Binds the treasure result gift item layout, whose root is a RelativeLayout, to typed references
 * for its eleven named children: image views, frame containers and text views. The inflate
 * overloads inflate that layout and delegate to bind. bind resolves the children one id at a time
 * and either returns a fully populated binding or throws for the first id it cannot find. Every
 * field is final and assigned only in the private constructor, so a binding never has a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemTreasureResultGiftBinding implements ViewBinding {
    /**
     * Returned by getRoot; the root itself has no separate public field in this binding.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flImgContainer;

    @NonNull
    public final ImageView ivGiftPic;

    @NonNull
    public final ImageView ivGiftPicReplace;

    @NonNull
    public final ImageView ivMask;

    @NonNull
    public final ImageView ivStroke;

    @NonNull
    public final FrameLayout tagOtherside;

    @NonNull
    public final FrameLayout tagPositive;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftNum;

    @NonNull
    public final TextView tvGoodDay;

    @NonNull
    public final FontTextView tvGoodTag;

    private ItemTreasureResultGiftBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flImgContainer, @NonNull ImageView ivGiftPic,
            @NonNull ImageView ivGiftPicReplace, @NonNull ImageView ivMask,
            @NonNull ImageView ivStroke, @NonNull FrameLayout tagOtherside,
            @NonNull FrameLayout tagPositive, @NonNull TextView tvGiftName,
            @NonNull TextView tvGiftNum, @NonNull TextView tvGoodDay,
            @NonNull FontTextView tvGoodTag) {
        this.rootView = rootView;
        this.flImgContainer = flImgContainer;
        this.ivGiftPic = ivGiftPic;
        this.ivGiftPicReplace = ivGiftPicReplace;
        this.ivMask = ivMask;
        this.ivStroke = ivStroke;
        this.tagOtherside = tagOtherside;
        this.tagPositive = tagPositive;
        this.tvGiftName = tvGiftName;
        this.tvGiftNum = tvGiftNum;
        this.tvGoodDay = tvGoodDay;
        this.tvGoodTag = tvGoodTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTreasureResultGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root detached and without parent layout params; a caller that adds
        // it to a container later supplies those params then.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTreasureResultGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root, while parent, when
        // given, still provides its layout params.
        View root = inflater.inflate(R.layout.item_treasure_result_gift, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true would fail here, so callers must pass both
            // together.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTreasureResultGiftBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up, for the error message when it is missing
        int id;
        // A break jumps past the constructor call to the throw below, with id holding the last id
        // that was tried. If only tv_good_day is missing, nine lookups succeed, the tenth breaks,
        // and the message names tv_good_day.
        missingId: {
            id = R.id.fl_img_container;
            // A view with this id but of an incompatible class throws ClassCastException rather
            // than reaching the missing-view path.
            FrameLayout flImgContainer = (FrameLayout) rootView.findViewById(id);
            if (flImgContainer == null) {
                break missingId;
            }

            id = R.id.iv_gift_pic;
            ImageView ivGiftPic = (ImageView) rootView.findViewById(id);
            if (ivGiftPic == null) {
                break missingId;
            }

            id = R.id.iv_gift_pic_replace;
            ImageView ivGiftPicReplace = (ImageView) rootView.findViewById(id);
            if (ivGiftPicReplace == null) {
                break missingId;
            }

            // The order of lookups decides which id is reported when several are absent: if both
            // iv_mask and tv_gift_num are missing, only iv_mask is named, because it is checked
            // first.
            id = R.id.iv_mask;
            ImageView ivMask = (ImageView) rootView.findViewById(id);
            if (ivMask == null) {
                break missingId;
            }

            id = R.id.iv_stroke;
            ImageView ivStroke = (ImageView) rootView.findViewById(id);
            if (ivStroke == null) {
                break missingId;
            }

            id = R.id.tag_otherside;
            FrameLayout tagOtherside = (FrameLayout) rootView.findViewById(id);
            if (tagOtherside == null) {
                break missingId;
            }

            id = R.id.tag_positive;
            FrameLayout tagPositive = (FrameLayout) rootView.findViewById(id);
            if (tagPositive == null) {
                break missingId;
            }

            id = R.id.tv_gift_name;
            TextView tvGiftName = (TextView) rootView.findViewById(id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tv_gift_num;
            TextView tvGiftNum = (TextView) rootView.findViewById(id);
            if (tvGiftNum == null) {
                break missingId;
            }

            id = R.id.tv_good_day;
            TextView tvGoodDay = (TextView) rootView.findViewById(id);
            if (tvGoodDay == null) {
                break missingId;
            }

            id = R.id.tv_good_tag;
            FontTextView tvGoodTag = (FontTextView) rootView.findViewById(id);
            if (tvGoodTag == null) {
                break missingId;
            }

            // Reached only when all eleven children were found; the cast requires the inflated
            // root to be a RelativeLayout.
            return new ItemTreasureResultGiftBinding((RelativeLayout) rootView, flImgContainer,
                    ivGiftPic, ivGiftPicReplace, ivMask, ivStroke, tagOtherside, tagPositive,
                    tvGiftName, tvGiftNum, tvGoodDay, tvGoodTag);
        }
        // Converts the numeric id of the missing view into its resource name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
