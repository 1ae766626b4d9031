/*
 * Binds the activity_my_wallet layout: a LinearLayout root and twenty child views exposed as
 * public final fields. The children include an EditText for a custom price, two ImageView pairs
 * and two RelativeLayout rows for the Alipay and WeChat ids, several LinearLayout containers, two
 * FontTextView balances, plain TextViews, a list and a toolbar. inflate builds the tree and passes
 * it to bind. bind resolves the children one by one in a fixed order and throws on the first id it
 * cannot find, so a returned binding never holds a null view.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import androidx.viewbinding.ViewBinding;

public final class MyWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only editable view in this binding; every other field is a display view, a container,
     * the list or the toolbar.
     */
    @NonNull
    public final EditText customPriceEdit;

    /**
     * bind resolves iv_alipay before iv_alipay_select, so a layout missing both reports iv_alipay.
     */
    @NonNull
    public final ImageView alipayIcon;

    @NonNull
    public final ImageView alipaySelect;

    /**
     * The WeChat pair is looked up after both Alipay images, in the same icon-then-select order.
     */
    @NonNull
    public final ImageView weChatIcon;

    @NonNull
    public final ImageView weChatSelect;

    /**
     * aliTags and weixinTags are not looked up next to each other: ll_coin_container,
     * ll_diamond_container and ll_recharge_tip are checked between them.
     */
    @NonNull
    public final LinearLayout aliTags;

    @NonNull
    public final LinearLayout coinContainer;

    @NonNull
    public final LinearLayout diamondContainer;

    @NonNull
    public final LinearLayout rechargeTipContainer;

    @NonNull
    public final LinearLayout weixinTags;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout aliPayLayout;

    @NonNull
    public final RelativeLayout weChatLayout;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * Declared as FontTextView, so the view at tv_coin_balance must be that class or a subclass. A
     * plain TextView there would throw ClassCastException when findViewById's result is assigned
     * in bind. The same holds for diamondBalance.
     */
    @NonNull
    public final FontTextView coinBalance;

    /**
     * Declared before customDesc, but the constructor and bind both take customDesc first; the two
     * orders differ on purpose only in position, not in meaning.
     */
    @NonNull
    public final TextView customPrice;

    @NonNull
    public final TextView customDesc;

    @NonNull
    public final FontTextView diamondBalance;

    @NonNull
    public final TextView rechargeTipText;

    @NonNull
    public final TextView withdrawText;

    /**
     * Parameters are positional and customDesc comes before customPrice, which is the reverse of
     * the field order. Both are TextView, so swapping those two arguments at the call site would
     * compile and silently exchange the two views.
     */
    private MyWalletBinding(@NonNull LinearLayout rootView,
            @NonNull EditText customPriceEdit, @NonNull ImageView alipayIcon,
            @NonNull ImageView alipaySelect, @NonNull ImageView weChatIcon,
            @NonNull ImageView weChatSelect, @NonNull LinearLayout aliTags,
            @NonNull LinearLayout coinContainer,
            @NonNull LinearLayout diamondContainer,
            @NonNull LinearLayout rechargeTipContainer,
            @NonNull LinearLayout weixinTags,
            @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout aliPayLayout,
            @NonNull RelativeLayout weChatLayout,
            @NonNull BaseToolBar toolbar,
            @NonNull FontTextView coinBalance, @NonNull TextView customDesc,
            @NonNull TextView customPrice,
            @NonNull FontTextView diamondBalance,
            @NonNull TextView rechargeTipText,
            @NonNull TextView withdrawText) {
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
        // Assignment is by name, so the reversed parameter order does not reach the fields:
        // customPrice still gets the view found at tv_custom_price.
        this.customPrice = customPrice;
        this.customDesc = customDesc;
        this.diamondBalance = diamondBalance;
        this.rechargeTipText = rechargeTipText;
        this.withdrawText = withdrawText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyWalletBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyWalletBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // As in the other bindings, inflation is detached and attaching happens only through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyWalletBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each step sets id before its lookup, so breaking out leaves id at the failing view. For
        // example, if ll_recharge_tip is missing, the first eight lookups succeed, id becomes
        // ll_recharge_tip, and the break skips the remaining eleven checks.
        missingId: {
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

            // The list is the eleventh lookup, so any missing id before it, from et_custom_price
            // to ll_weixin_tags, is reported first.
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

            // tv_custom_desc is checked before tv_custom_price. This matches the constructor's
            // parameter order, not the field order.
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

            // The twenty arguments must line up with the constructor's parameters by position. The
            // cast requires a LinearLayout root, otherwise ClassCastException follows even after
            // all lookups succeed.
            return new MyWalletBinding((LinearLayout) rootView, customPriceEdit, alipayIcon,
                    alipaySelect, weChatIcon, weChatSelect, aliTags, coinContainer, diamondContainer,
                    rechargeTipContainer, weixinTags, recyclerView, aliPayLayout, weChatLayout,
                    toolbar, coinBalance, customDesc, customPrice, diamondBalance, rechargeTipText,
                    withdrawText);
        }
        // The message joins the fixed prefix with the full resource name of the id left by the
        // break, e.g. the name of ll_recharge_tip in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
