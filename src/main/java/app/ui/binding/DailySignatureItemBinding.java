/*
 * Binds a daily-signature item layout: a frame-layout root holding two frame layouts, three image
 * views, an SVGA animation view and four text views. The factories inflate the layout or take an
 * existing view, and bind resolves all ten children by id before constructing the binding,
 * throwing with the first missing id's resource name. A built binding therefore never has a null
 * field, and callers read the public final fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

public final class DailySignatureItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout alreadyGet;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView goodsPic;

    @NonNull
    public final ImageView signBg;

    @NonNull
    public final ImageView signCompletion;

    @NonNull
    public final SVGAImageView animation;

    @NonNull
    public final TextView dayNum;

    @NonNull
    public final TextView goodsCount;

    @NonNull
    public final FontTextView goodsName;

    @NonNull
    public final TextView validityTime;

    private DailySignatureItemBinding(@NonNull FrameLayout root, @NonNull FrameLayout alreadyGet,
            @NonNull FrameLayout container, @NonNull ImageView goodsPic,
            @NonNull ImageView signBg, @NonNull ImageView signCompletion,
            @NonNull SVGAImageView animation, @NonNull TextView dayNum,
            @NonNull TextView goodsCount, @NonNull FontTextView goodsName,
            @NonNull TextView validityTime) {
        this.root = root;
        this.alreadyGet = alreadyGet;
        this.container = container;
        this.goodsPic = goodsPic;
        this.signBg = signBg;
        this.signCompletion = signCompletion;
        this.animation = animation;
        this.dayNum = dayNum;
        this.goodsCount = goodsCount;
        this.goodsName = goodsName;
        this.validityTime = validityTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DailySignatureItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailySignatureItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses item_daily_signature; parent only supplies layout params unless
        // attachToParent is true, in which case it must be non-null.
        View root = inflater.inflate(R.layout.item_daily_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailySignatureItemBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing view.
        int id;
        // Each step sets id before its lookup so the shared error below can name it; the ten
        // checks run in field order, from fl_already_get to tv_goods_validity_time, and the first
        // null ends the search.
        missingId: {
            id = R.id.fl_already_get;
            FrameLayout alreadyGet = rootView.findViewById(id);
            if (alreadyGet == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_goods_pic;
            ImageView goodsPic = rootView.findViewById(id);
            if (goodsPic == null) {
                break missingId;
            }

            id = R.id.iv_sign_bg;
            ImageView signBg = rootView.findViewById(id);
            if (signBg == null) {
                break missingId;
            }

            id = R.id.iv_sign_completion;
            ImageView signCompletion = rootView.findViewById(id);
            if (signCompletion == null) {
                break missingId;
            }

            // SVGAImageView is checked like the plain views: the lookup needs only the id, and a
            // view under siv_animation of another class would throw ClassCastException at this
            // assignment instead.
            id = R.id.siv_animation;
            SVGAImageView animation = rootView.findViewById(id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.tv_day_num;
            TextView dayNum = rootView.findViewById(id);
            if (dayNum == null) {
                break missingId;
            }

            id = R.id.tv_goods_count;
            TextView goodsCount = rootView.findViewById(id);
            if (goodsCount == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            FontTextView goodsName = rootView.findViewById(id);
            if (goodsName == null) {
                break missingId;
            }

            // The id here is tv_goods_validity_time while the field is validityTime, so a rename
            // in the layout has to be made here as well.
            id = R.id.tv_goods_validity_time;
            TextView validityTime = rootView.findViewById(id);
            if (validityTime == null) {
                break missingId;
            }

            // The root is cast only now, so a root that is not a FrameLayout fails with
            // ClassCastException after all ten lookups have passed.
            return new DailySignatureItemBinding((FrameLayout) rootView, alreadyGet, container,
                    goodsPic, signBg, signCompletion, animation, dayNum, goodsCount, goodsName,
                    validityTime);
        }
        // For example, a layout lacking iv_sign_bg passes the first three lookups, breaks with id
        // set to R.id.iv_sign_bg, and the message ends with that resource's package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
