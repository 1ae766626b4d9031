package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.font.FontTextView;

import viewbase.RootBinding;

/**
 * Holds the 20 required views of activity_my_wallet. bind fills every field or throws, so no field
 * is ever null after construction.
 */
public final class MyWalletBinding implements RootBinding {
    @annotations.NeverNull
    private final LinearLayout rootView;

    @annotations.NeverNull
    public final EditText customPriceEdit;

    @annotations.NeverNull
    public final ImageView alipayIcon;

    @annotations.NeverNull
    public final ImageView alipaySelect;

    @annotations.NeverNull
    public final ImageView weChatIcon;

    @annotations.NeverNull
    public final ImageView weChatSelect;

    @annotations.NeverNull
    public final LinearLayout aliTags;

    @annotations.NeverNull
    public final LinearLayout coinContainer;

    @annotations.NeverNull
    public final LinearLayout diamondContainer;

    @annotations.NeverNull
    public final LinearLayout rechargeTipContainer;

    @annotations.NeverNull
    public final LinearLayout weixinTags;

    @annotations.NeverNull
    public final RecyclerView recyclerView;

    @annotations.NeverNull
    public final RelativeLayout aliPayLayout;

    @annotations.NeverNull
    public final RelativeLayout weChatLayout;

    @annotations.NeverNull
    public final BaseToolBar toolbar;

    @annotations.NeverNull
    public final FontTextView coinBalance;

    @annotations.NeverNull
    public final TextView customPrice;

    @annotations.NeverNull
    public final TextView customDesc;

    @annotations.NeverNull
    public final FontTextView diamondBalance;

    @annotations.NeverNull
    public final TextView rechargeTipText;

    @annotations.NeverNull
    public final TextView withdrawText;

    /**
     * Parameter order differs from field order: customDesc comes before customPrice here, while
     * the fields declare customPrice first. Callers must follow this parameter list, not the field
     * list.
     */
    private MyWalletBinding(@annotations.NeverNull LinearLayout rootView,
            @annotations.NeverNull EditText customPriceEdit, @annotations.NeverNull ImageView alipayIcon,
            @annotations.NeverNull ImageView alipaySelect, @annotations.NeverNull ImageView weChatIcon,
            @annotations.NeverNull ImageView weChatSelect, @annotations.NeverNull LinearLayout aliTags,
            @annotations.NeverNull LinearLayout coinContainer,
            @annotations.NeverNull LinearLayout diamondContainer,
            @annotations.NeverNull LinearLayout rechargeTipContainer,
            @annotations.NeverNull LinearLayout weixinTags,
            @annotations.NeverNull RecyclerView recyclerView,
            @annotations.NeverNull RelativeLayout aliPayLayout,
            @annotations.NeverNull RelativeLayout weChatLayout,
            @annotations.NeverNull BaseToolBar toolbar,
            @annotations.NeverNull FontTextView coinBalance, @annotations.NeverNull TextView customDesc,
            @annotations.NeverNull TextView customPrice,
            @annotations.NeverNull FontTextView diamondBalance,
            @annotations.NeverNull TextView rechargeTipText,
            @annotations.NeverNull TextView withdrawText) {
        this.rootView = rootView;
        this.customPriceEdit = customPriceEdit;
        this.alipayIcon = alipayIcon;
        this.alipaySelect = alipaySelect;
        this.weChatIcon = weChatIcon;
        this.weChatSelect = weChatSelect;
        this.aliTags = aliTags;
        this.coinContainer = coinContainer;
        this.diamondContainer = diamondContainer;
        this.rechargeTipContainer = rechargeTipContainer;
        this.weixinTags = weixinTags;
        this.recyclerView = recyclerView;
        this.aliPayLayout = aliPayLayout;
        this.weChatLayout = weChatLayout;
        this.toolbar = toolbar;
        this.coinBalance = coinBalance;
        // customPrice and customDesc are both TextView. A swapped argument at the call site
        // compiles and silently ties each field to the other view.
        this.customPrice = customPrice;
        this.customDesc = customDesc;
        this.diamondBalance = diamondBalance;
        this.rechargeTipText = rechargeTipText;
        this.withdrawText = withdrawText;
    }

    @Override
    @annotations.NeverNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @annotations.NeverNull
    public static MyWalletBinding inflate(
            @annotations.NeverNull LayoutInflater inflater) {
        // No parent: the root's layout_ attributes go unresolved, and the caller must attach
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @annotations.NeverNull
    public static MyWalletBinding inflate(
            @annotations.NeverNull LayoutInflater inflater, @annotations.MaybeNull ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. The parent, when given, only supplies layout params, and
        // the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
        // True with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotations.NeverNull
    public static MyWalletBinding bind(@annotations.NeverNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // id is updated before each lookup so the thrown message names exactly the view that
            // was absent. Views after the first missing one are never checked.
            id = R.id.et_custom_price;
            EditText customPriceEdit = rootView.findViewById(R.id.et_custom_price);
            if (customPriceEdit == null) {
                break missingId;
            }

            id = R.id.iv_alipay;
            ImageView alipayIcon = rootView.findViewById(R.id.iv_alipay);
            if (alipayIcon == null) {
                break missingId;
            }

            id = R.id.iv_alipay_select;
            ImageView alipaySelect = rootView.findViewById(R.id.iv_alipay_select);
            if (alipaySelect == null) {
                break missingId;
            }

            id = R.id.iv_we_chat;
            ImageView weChatIcon = rootView.findViewById(R.id.iv_we_chat);
            if (weChatIcon == null) {
                break missingId;
            }

            id = R.id.iv_we_chat_select;
            ImageView weChatSelect = rootView.findViewById(R.id.iv_we_chat_select);
            if (weChatSelect == null) {
                break missingId;
            }

            id = R.id.ll_ali_tags;
            LinearLayout aliTags = rootView.findViewById(R.id.ll_ali_tags);
            if (aliTags == null) {
                break missingId;
            }

            id = R.id.ll_coin_container;
            LinearLayout coinContainer = rootView.findViewById(R.id.ll_coin_container);
            if (coinContainer == null) {
                break missingId;
            }

            id = R.id.ll_diamond_container;
            LinearLayout diamondContainer = rootView.findViewById(R.id.ll_diamond_container);
            if (diamondContainer == null) {
                break missingId;
            }

            id = R.id.ll_recharge_tip;
            LinearLayout rechargeTipContainer = rootView.findViewById(R.id.ll_recharge_tip);
            if (rechargeTipContainer == null) {
                break missingId;
            }

            id = R.id.ll_weixin_tags;
            LinearLayout weixinTags = rootView.findViewById(R.id.ll_weixin_tags);
            if (weixinTags == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_ali_pay;
            RelativeLayout aliPayLayout = rootView.findViewById(R.id.rl_ali_pay);
            if (aliPayLayout == null) {
                break missingId;
            }

            id = R.id.rl_we_chat;
            RelativeLayout weChatLayout = rootView.findViewById(R.id.rl_we_chat);
            if (weChatLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_coin_balance;
            FontTextView coinBalance = rootView.findViewById(R.id.tv_coin_balance);
            if (coinBalance == null) {
                break missingId;
            }

            // Looked up before tv_custom_price, matching the constructor's parameter order. If
            // both are absent, tv_custom_desc is the one reported.
            id = R.id.tv_custom_desc;
            TextView customDesc = rootView.findViewById(R.id.tv_custom_desc);
            if (customDesc == null) {
                break missingId;
            }

            id = R.id.tv_custom_price;
            TextView customPrice = rootView.findViewById(R.id.tv_custom_price);
            if (customPrice == null) {
                break missingId;
            }

            id = R.id.tv_diamond_balance;
            FontTextView diamondBalance = rootView.findViewById(R.id.tv_diamond_balance);
            if (diamondBalance == null) {
                break missingId;
            }

            id = R.id.tv_recharge_tip;
            TextView rechargeTipText = rootView.findViewById(R.id.tv_recharge_tip);
            if (rechargeTipText == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_text;
            TextView withdrawText = rootView.findViewById(R.id.tv_withdraw_text);
            if (withdrawText == null) {
                break missingId;
            }

            // Arguments are positional and many share a type: four ImageView, five LinearLayout,
            // several TextView. A swap among them still compiles. Keep this list in step with the
            // constructor.
            return new MyWalletBinding((LinearLayout) rootView, customPriceEdit, alipayIcon,
                    alipaySelect, weChatIcon, weChatSelect, aliTags, coinContainer, diamondContainer,
                    rechargeTipContainer, weixinTags, recyclerView, aliPayLayout, weChatLayout,
                    toolbar, coinBalance, customDesc, customPrice, diamondBalance, rechargeTipText,
                    withdrawText);
        }
        // Reached only through a break, so id always holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
