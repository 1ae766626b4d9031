/*
 * Wraps R.layout.activity_my_package, a FrameLayout root with seventeen child views: standard
 * widgets plus several custom view classes, such as a tab layout, a ViewPager, star and picture
 * views, and two toolbars. Both inflate overloads inflate without attaching, optionally add the
 * result to the parent, then call bind. bind resolves every child by ID in a fixed order and
 * either builds the binding with all of them or throws a NullPointerException naming the first
 * missing ID. All references are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.AppAnimView;
import com.telvavan.yindui.common.views.StarsLevelView;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;
import com.telvavan.yindui.shop.view.CarPlayView;
import com.telvavan.yindui.shop.view.ShopToolBar;
import com.telvavan.yindui.userCenter.view.UserPicView;

public final class MyPackageBinding implements ViewBinding {
    /**
     * Holds the view that was passed to bind, cast to FrameLayout. getRoot returns it with that
     * narrowed type.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final CarPlayView carPlayView;

    @NonNull
    public final ImageView goodsIcon;

    @NonNull
    public final AppAnimView nameGarnish;

    @NonNull
    public final UserPicView userPic;

    /**
     * The only container in this binding besides the root; its child views are not bound here
     * unless they carry one of the IDs below.
     */
    @NonNull
    public final LinearLayout goodsNumLayout;

    @NonNull
    public final ShopToolBar shopToolbar;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final TextView decomposeText;

    @NonNull
    public final TextView goodsDescText;

    @NonNull
    public final TextView goodsNameText;

    @NonNull
    public final TextView goodsNumText;

    @NonNull
    public final TextView removeText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView wearText;

    @NonNull
    public final StarsLevelView goodsStars;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so an instance can be made only by bind after all seventeen lookups have succeeded.
     * The parameter order matches the lookup order in bind.
     */
    private MyPackageBinding(@NonNull FrameLayout rootLayout,
            @NonNull CarPlayView carPlayView, @NonNull ImageView goodsIcon,
            @NonNull AppAnimView nameGarnish, @NonNull UserPicView userPic,
            @NonNull LinearLayout goodsNumLayout,
            @NonNull ShopToolBar shopToolbar,
            @NonNull CustomTabLayout tabLayout, @NonNull TextView decomposeText,
            @NonNull TextView goodsDescText, @NonNull TextView goodsNameText,
            @NonNull TextView goodsNumText, @NonNull TextView removeText,
            @NonNull TextView timeText, @NonNull TextView userNameText,
            @NonNull TextView wearText, @NonNull StarsLevelView goodsStars,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.carPlayView = carPlayView;
        this.goodsIcon = goodsIcon;
        this.nameGarnish = nameGarnish;
        this.userPic = userPic;
        this.goodsNumLayout = goodsNumLayout;
        this.shopToolbar = shopToolbar;
        this.tabLayout = tabLayout;
        this.decomposeText = decomposeText;
        this.goodsDescText = goodsDescText;
        this.goodsNameText = goodsNameText;
        this.goodsNumText = goodsNumText;
        this.removeText = removeText;
        this.timeText = timeText;
        this.userNameText = userNameText;
        this.wearText = wearText;
        this.goodsStars = goodsStars;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MyPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller receives a detached view whose
        // root layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyPackageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own FrameLayout root. The parent,
        // if any, only supplies matching layout params.
        View root = inflater.inflate(R.layout.activity_my_package, parent, false);
        // A true flag with a null parent throws a NullPointerException here, before any view is
        // bound.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already in the parent at this point, so a failure in bind leaves it
        // attached.
        return bind(root);
    }

    @NonNull
    public static MyPackageBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Each step records its ID in id before searching, and a null result breaks out with that
        // ID still set. For example, if the first five views exist but R.id.shop_toolbar does not,
        // the sixth check breaks, and the tab layout and every later view are never looked up.
        missingId: {
            id = R.id.car_play_view;
            // Custom view types are cast like the built-in ones. A view of another class under
            // this ID throws ClassCastException instead of taking the missing-view path.
            CarPlayView carPlayView = (CarPlayView) rootView.findViewById(id);
            if (carPlayView == null) {
                break missingId;
            }

            id = R.id.iv_goods_icon;
            ImageView goodsIcon = (ImageView) rootView.findViewById(id);
            if (goodsIcon == null) {
                break missingId;
            }

            id = R.id.iv_name_garnish;
            AppAnimView nameGarnish = (AppAnimView) rootView.findViewById(id);
            if (nameGarnish == null) {
                break missingId;
            }

            id = R.id.iv_user_pic;
            UserPicView userPic = (UserPicView) rootView.findViewById(id);
            if (userPic == null) {
                break missingId;
            }

            id = R.id.ll_goods_num;
            LinearLayout goodsNumLayout = (LinearLayout) rootView.findViewById(id);
            if (goodsNumLayout == null) {
                break missingId;
            }

            id = R.id.shop_toolbar;
            ShopToolBar shopToolbar = (ShopToolBar) rootView.findViewById(id);
            if (shopToolbar == null) {
                break missingId;
            }

            // This ID is written R.id.tabLayout, in the same form as the generated R constant, and
            // is matched exactly as written.
            id = R.id.tabLayout;
            CustomTabLayout tabLayout = (CustomTabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_decompose;
            TextView decomposeText = (TextView) rootView.findViewById(id);
            if (decomposeText == null) {
                break missingId;
            }

            id = R.id.tv_goods_desc;
            TextView goodsDescText = (TextView) rootView.findViewById(id);
            if (goodsDescText == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView goodsNameText = (TextView) rootView.findViewById(id);
            if (goodsNameText == null) {
                break missingId;
            }

            id = R.id.tv_goods_num;
            TextView goodsNumText = (TextView) rootView.findViewById(id);
            if (goodsNumText == null) {
                break missingId;
            }

            id = R.id.tv_remove;
            TextView removeText = (TextView) rootView.findViewById(id);
            if (removeText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = (TextView) rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView userNameText = (TextView) rootView.findViewById(id);
            if (userNameText == null) {
                break missingId;
            }

            id = R.id.tv_wear;
            TextView wearText = (TextView) rootView.findViewById(id);
            if (wearText == null) {
                break missingId;
            }

            // The field goodsStars is filled from R.id.view_goods_star, so the field and ID names
            // differ; renaming either must keep this pairing.
            id = R.id.view_goods_star;
            StarsLevelView goodsStars = (StarsLevelView) rootView.findViewById(id);
            if (goodsStars == null) {
                break missingId;
            }

            // The last check. If only R.id.view_pager is missing, all sixteen earlier lookups run
            // and then the exception names view_pager.
            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // FrameLayout.
            return new MyPackageBinding((FrameLayout) rootView, carPlayView, goodsIcon, nameGarnish, userPic, goodsNumLayout, shopToolbar, tabLayout, decomposeText, goodsDescText, goodsNameText, goodsNumText, removeText, timeText, userNameText, wearText, goodsStars, viewPager);
        }
        // Reached only by a break. getResourceName gives the package:type/entry form of the
        // missing ID, and that text is appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
