package app.ui.binding;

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

import o0000OOO.OooOOO0_2;

/**
 * Holds the ten views of activity_spread_application so callers read fields instead of repeating
 * lookups. Only bind builds an instance, and only after every lookup has succeeded.
 */
public final class SpreadApplicationBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final RelativeLayout rootView;

    @OooO0o0.o0000O0_2
    public final ImageView ivButtonCheckone;

    @OooO0o0.o0000O0_2
    public final ImageView ivShareMoney;

    @OooO0o0.o0000O0_2
    public final ImageView ivWealthAsh;

    @OooO0o0.o0000O0_2
    public final ImageView ivWealthShow;

    @OooO0o0.o0000O0_2
    public final MarqueeView marqueeView;

    @OooO0o0.o0000O0_2
    public final BaseToolBar toolbar;

    @OooO0o0.o0000O0_2
    public final TextView tvButtonPrizehistory;

    @OooO0o0.o0000O0_2
    public final EasyRecyclerAndHolderView tvIdWealList;

    @OooO0o0.o0000O0_2
    public final TextView tvIdWealListTitle;

    @OooO0o0.o0000O0_2
    public final TextView tvLuckyprizeNum;

    private SpreadApplicationBinding(@OooO0o0.o0000O0_2 RelativeLayout rootView, @OooO0o0.o0000O0_2 ImageView ivButtonCheckone,
            @OooO0o0.o0000O0_2 ImageView ivShareMoney, @OooO0o0.o0000O0_2 ImageView ivWealthAsh,
            @OooO0o0.o0000O0_2 ImageView ivWealthShow, @OooO0o0.o0000O0_2 MarqueeView marqueeView,
            @OooO0o0.o0000O0_2 BaseToolBar toolbar, @OooO0o0.o0000O0_2 TextView tvButtonPrizehistory,
            @OooO0o0.o0000O0_2 EasyRecyclerAndHolderView tvIdWealList, @OooO0o0.o0000O0_2 TextView tvIdWealListTitle,
            @OooO0o0.o0000O0_2 TextView tvLuckyprizeNum) {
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
    @OooO0o0.o0000O0_2
    public RelativeLayout OooO00o() {
        return rootView;
    }

    @OooO0o0.o0000O0_2
    public static SpreadApplicationBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static SpreadApplicationBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
            @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater never attaches the view; a parent, if given, only
        // supplies layout params. The addView below is the only attach.
        View root = inflater.inflate(R.layout.activity_spread_application, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static SpreadApplicationBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block with id still set to that view's ID. The success
        // path returns from inside, so the code after the block runs only on failure.
        missingId: {
            // Lookups run in this order, so when several views are missing only the first one here
            // is named in the exception.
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

            // Throws ClassCastException if the layout's root is not a RelativeLayout, even after
            // all child lookups have passed.
            return new SpreadApplicationBinding((RelativeLayout) rootView, ivButtonCheckone,
                    ivShareMoney, ivWealthAsh, ivWealthShow, marqueeView, toolbar,
                    tvButtonPrizehistory, tvIdWealList, tvIdWealListTitle, tvLuckyprizeNum);
        }
        // Turns the numeric ID back into its resource name so the message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
