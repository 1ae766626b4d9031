/*
 * Binds a screen with a RelativeLayout root that holds a toolbar, a scrolling marquee, four
 * images, three text labels and a recycler list. inflate builds the view tree from its layout
 * resource and passes the root to bind. bind resolves ten children by ID in a fixed order and
 * either returns a binding holding all of them or throws, naming the first missing one. Callers
 * reach the children through the public final fields and the root through getRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

import androidx.viewbinding.ViewBinding;

public final class SpreadApplicationBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivButtonCheckone;

    @NonNull
    public final ImageView ivShareMoney;

    @NonNull
    public final ImageView ivWealthAsh;

    @NonNull
    public final ImageView ivWealthShow;

    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvButtonPrizehistory;

    /**
     * Typed as the recycler list view rather than a TextView, even though its ID is
     * tv_id_weal_list.
     */
    @NonNull
    public final EasyRecyclerAndHolderView tvIdWealList;

    @NonNull
    public final TextView tvIdWealListTitle;

    @NonNull
    public final TextView tvLuckyprizeNum;

    /**
     * Private, so bind is the only route to an instance and every field is already null-checked.
     */
    private SpreadApplicationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivButtonCheckone,
            @NonNull ImageView ivShareMoney, @NonNull ImageView ivWealthAsh,
            @NonNull ImageView ivWealthShow, @NonNull MarqueeView marqueeView,
            @NonNull BaseToolBar toolbar, @NonNull TextView tvButtonPrizehistory,
            @NonNull EasyRecyclerAndHolderView tvIdWealList, @NonNull TextView tvIdWealListTitle,
            @NonNull TextView tvLuckyprizeNum) {
        this.rootView = rootView;
        this.ivButtonCheckone = ivButtonCheckone;
        this.ivShareMoney = ivShareMoney;
        this.ivWealthAsh = ivWealthAsh;
        this.ivWealthShow = ivWealthShow;
        this.marqueeView = marqueeView;
        this.toolbar = toolbar;
        this.tvButtonPrizehistory = tvButtonPrizehistory;
        this.tvIdWealList = tvIdWealList;
        this.tvIdWealListTitle = tvIdWealListTitle;
        this.tvLuckyprizeNum = tvLuckyprizeNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpreadApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the root gets no layout parameters from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpreadApplicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; the parent only supplies layout parameters, and
        // the manual addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_spread_application, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpreadApplicationBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // A break jumps past the return to the exception code, with id still holding the ID whose
        // lookup came back null.
        missingId: {
            id = R.id.iv_button_checkone;
            ImageView ivButtonCheckone = (ImageView) rootView.findViewById(id);
            if (ivButtonCheckone == null) {
                break missingId;
            }

            id = R.id.iv_share_money;
            ImageView ivShareMoney = (ImageView) rootView.findViewById(id);
            if (ivShareMoney == null) {
                break missingId;
            }

            id = R.id.iv_wealth_ash;
            ImageView ivWealthAsh = (ImageView) rootView.findViewById(id);
            if (ivWealthAsh == null) {
                break missingId;
            }

            id = R.id.iv_wealth_show;
            ImageView ivWealthShow = (ImageView) rootView.findViewById(id);
            if (ivWealthShow == null) {
                break missingId;
            }

            // Each cast must match the class the layout declares for that ID; a mismatch throws
            // ClassCastException rather than the missing-view error.
            id = R.id.marqueeView;
            MarqueeView marqueeView = (MarqueeView) rootView.findViewById(id);
            if (marqueeView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_button_prizehistory;
            TextView tvButtonPrizehistory = (TextView) rootView.findViewById(id);
            if (tvButtonPrizehistory == null) {
                break missingId;
            }

            id = R.id.tv_id_weal_list;
            EasyRecyclerAndHolderView tvIdWealList = (EasyRecyclerAndHolderView) rootView.findViewById(id);
            if (tvIdWealList == null) {
                break missingId;
            }

            id = R.id.tv_id_weal_list_title;
            TextView tvIdWealListTitle = (TextView) rootView.findViewById(id);
            if (tvIdWealListTitle == null) {
                break missingId;
            }

            id = R.id.tv_luckyprize_num;
            TextView tvLuckyprizeNum = (TextView) rootView.findViewById(id);
            if (tvLuckyprizeNum == null) {
                break missingId;
            }

            // Assumes the layout root is a RelativeLayout; any other root throws
            // ClassCastException here.
            return new SpreadApplicationBinding((RelativeLayout) rootView, ivButtonCheckone,
                    ivShareMoney, ivWealthAsh, ivWealthShow, marqueeView, toolbar,
                    tvButtonPrizehistory, tvIdWealList, tvIdWealListTitle, tvLuckyprizeNum);
        }
        // getResourceName turns the numeric ID into its full resource name. Example: if the first
        // nine views resolve but tv_luckyprize_num is absent, id is R.id.tv_luckyprize_num and the
        // message ends with that name. If iv_button_checkone is missing, no other lookup runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
