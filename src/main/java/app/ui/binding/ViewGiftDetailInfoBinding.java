/*
 * Collects the views of the view_gift_detail_info layout, whose root is a Rotate3dFrameLayout,
 * into one object with a typed field for each. The inflate overloads create the layout and pass it
 * to bind. bind looks up fourteen child views by ID in a fixed order, casts the root once, and
 * either builds the object or throws naming the first view it could not find. The root is held
 * twice, as the private root returned by getRoot and as the public rotateLayout, so both give the
 * same view.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.google.android.material.tabs.TabLayout;
import com.telvavan.yindui.common.views.NoScrollViewPager;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.giftDetail.animation.Rotate3dFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewGiftDetailInfoBinding implements ViewBinding {
    /**
     * Same instance as rotateLayout; getRoot exposes it under the Rotate3dFrameLayout type so
     * callers need no cast.
     */
    @NonNull
    private final Rotate3dFrameLayout root;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final ImageView positiveBackground;
    @NonNull
    public final ImageView strokeImage;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final RelativeLayout positiveLayout;
    /**
     * Not a child lookup: bind fills it with the root view itself, so changes made through this
     * field affect the whole layout.
     */
    @NonNull
    public final Rotate3dFrameLayout rotateLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView giftDesc;
    @NonNull
    public final TextView giftDetailState;
    @NonNull
    public final TextView giftName;
    @NonNull
    public final FontTextView giftNum;
    @NonNull
    public final FontTextView worthNum;
    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Private, so only bind creates instances, and it calls this only after every lookup
     * succeeded; no field is ever null.
     */
    private ViewGiftDetailInfoBinding(@NonNull Rotate3dFrameLayout root, @NonNull FrameLayout imageContainer,
                                      @NonNull ImageView backgroundImage, @NonNull ImageView giftImage,
                                      @NonNull ImageView positiveBackground, @NonNull ImageView strokeImage,
                                      @NonNull LinearLayout priceLayout, @NonNull RelativeLayout positiveLayout,
                                      @NonNull Rotate3dFrameLayout rotateLayout, @NonNull TabLayout tabLayout,
                                      @NonNull TextView giftDesc, @NonNull TextView giftDetailState,
                                      @NonNull TextView giftName, @NonNull FontTextView giftNum,
                                      @NonNull FontTextView worthNum, @NonNull NoScrollViewPager viewPager) {
        this.root = root;
        this.imageContainer = imageContainer;
        this.backgroundImage = backgroundImage;
        this.giftImage = giftImage;
        this.positiveBackground = positiveBackground;
        this.strokeImage = strokeImage;
        this.priceLayout = priceLayout;
        this.positiveLayout = positiveLayout;
        this.rotateLayout = rotateLayout;
        this.tabLayout = tabLayout;
        this.giftDesc = giftDesc;
        this.giftDetailState = giftDetailState;
        this.giftName = giftName;
        this.giftNum = giftNum;
        this.worthNum = worthNum;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public Rotate3dFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewGiftDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGiftDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root rather
        // than the parent; when attaching is asked for, addView does it afterwards, and the
        // parent's layout params still apply to the root.
        View root = inflater.inflate(R.layout.view_gift_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGiftDetailInfoBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that on failure it holds the ID that came back
        // null; for example if fl_img_container through iv_stroke are found but ll_gift_price is
        // not, the error names ll_gift_price and the remaining eight lookups are skipped.
        int id;
        id = R.id.fl_img_container;
        FrameLayout imageContainer = rootView.findViewById(R.id.fl_img_container);
        if (imageContainer != null) {
            id = R.id.iv_back_bg;
            ImageView backgroundImage = rootView.findViewById(R.id.iv_back_bg);
            if (backgroundImage != null) {
                id = R.id.iv_gift_pic;
                ImageView giftImage = rootView.findViewById(R.id.iv_gift_pic);
                if (giftImage != null) {
                    id = R.id.iv_positive_bg;
                    ImageView positiveBackground = rootView.findViewById(R.id.iv_positive_bg);
                    if (positiveBackground != null) {
                        id = R.id.iv_stroke;
                        ImageView strokeImage = rootView.findViewById(R.id.iv_stroke);
                        if (strokeImage != null) {
                            id = R.id.ll_gift_price;
                            LinearLayout priceLayout = rootView.findViewById(R.id.ll_gift_price);
                            if (priceLayout != null) {
                                id = R.id.rl_positive;
                                RelativeLayout positiveLayout = rootView.findViewById(R.id.rl_positive);
                                if (positiveLayout != null) {
                                    // The cast sits between the rl_positive and tabLayout lookups,
                                    // so a root of the wrong type throws ClassCastException only
                                    // once the first seven children exist; a missing earlier child
                                    // is reported first. id is left unchanged because the root
                                    // needs no lookup.
                                    Rotate3dFrameLayout rotateLayout = (Rotate3dFrameLayout) rootView;
                                    id = R.id.tabLayout;
                                    TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
                                    if (tabLayout != null) {
                                        id = R.id.tv_gift_desc;
                                        TextView giftDesc = rootView.findViewById(R.id.tv_gift_desc);
                                        if (giftDesc != null) {
                                            id = R.id.tv_gift_detail_state;
                                            TextView giftDetailState = rootView.findViewById(R.id.tv_gift_detail_state);
                                            if (giftDetailState != null) {
                                                id = R.id.tv_gift_name;
                                                TextView giftName = rootView.findViewById(R.id.tv_gift_name);
                                                if (giftName != null) {
                                                    id = R.id.tv_gift_num;
                                                    FontTextView giftNum = rootView.findViewById(R.id.tv_gift_num);
                                                    if (giftNum != null) {
                                                        id = R.id.tv_worth_num;
                                                        FontTextView worthNum = rootView.findViewById(R.id.tv_worth_num);
                                                        if (worthNum != null) {
                                                            id = R.id.view_pager;
                                                            // Last lookup in the chain; reaching it means all
                                                            // thirteen earlier children were found.
                                                            NoScrollViewPager viewPager = rootView.findViewById(R.id.view_pager);
                                                            if (viewPager != null) {
                                                                // rotateLayout is passed as both the root and the
                                                                // rotateLayout argument, matching the two fields
                                                                // that share it.
                                                                return new ViewGiftDetailInfoBinding(rotateLayout,
                                                                        imageContainer, backgroundImage, giftImage,
                                                                        positiveBackground, strokeImage, priceLayout,
                                                                        positiveLayout, rotateLayout, tabLayout,
                                                                        giftDesc, giftDetailState, giftName, giftNum,
                                                                        worthNum, viewPager);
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
        // Only reached through a failed lookup, since the one success path returns above;
        // getResourceName gives the full resource name of the missing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
