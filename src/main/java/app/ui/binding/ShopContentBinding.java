/*
 * Turns the shop goods item layout into typed references to two images, two LinearLayouts and five
 * text views under a FrameLayout root. inflate builds the view tree and hands it to bind, which
 * casts the root first, then looks up nine children in a fixed order and throws naming the first
 * absent id. The root fills both root and container, so those fields always hold the same view,
 * and the private constructor means only bind creates instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 【商店商品项】布局绑定类
 *
 * ═══════════════════════════════════════════════════════════════════════════════
 * 绑定的布局：res/layout/item_shop_content.xml
 * ═══════════════════════════════════════════════════════════════════════════════
 */
public final class ShopContentBinding implements ViewBinding {

    // 根视图：即布局文件的根 <FrameLayout> 标签
    @NonNull
    private final FrameLayout root;

    /**
     * 与 root 相同，是 FrameLayout
     */
    @NonNull
    public final FrameLayout container;

    /**
     * 【商品标签图标】布局中 id="iv_goods_tag" 的 ImageView
     */
    @NonNull
    public final ImageView goodsTagIcon;

    /**
     * 【头饰图标】布局中 id="iv_headgear_icon" 的 ImageView
     */
    @NonNull
    public final ImageView headgearIcon;

    /**
     * 【按钮容器】布局中 id="ll_bt_container" 的 LinearLayout
     */
    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * 【碎片区域】布局中 id="ll_fragment" 的 LinearLayout
     */
    @NonNull
    public final LinearLayout fragmentLayout;

    /**
     * 【兑换文字】布局中 id="tv_exchange" 的 TextView
     */
    @NonNull
    public final TextView exchangeText;

    /**
     * 【碎片数量】布局中 id="tv_fragment_num" 的 FontTextView
     */
    @NonNull
    public final FontTextView fragmentNumText;

    /**
     * 【天数】布局中 id="tv_good_day" 的 FontTextView
     */
    @NonNull
    public final FontTextView goodDayText;

    /**
     * 【商品名称】布局中 id="tv_headgear_name" 的 TextView
     */
    @NonNull
    public final TextView headgearNameText;

    /**
     * 【赠送/获取按钮文字】布局中 id="tv_send_or_get" 的 TextView
     */
    @NonNull
    public final TextView sendOrGetText;

    /**
     * Several parameters share a type (two ImageViews, two LinearLayouts, TextViews and
     * FontTextViews), so reordering arguments in bind can compile yet attach the wrong views; keep
     * bind's argument order in step with this list.
     */
    private ShopContentBinding(@NonNull FrameLayout rootView,
                      @NonNull FrameLayout container,
                      @NonNull ImageView goodsTagIcon,
                      @NonNull ImageView headgearIcon,
                      @NonNull LinearLayout buttonContainer,
                      @NonNull LinearLayout fragmentLayout,
                      @NonNull TextView exchangeText,
                      @NonNull FontTextView fragmentNumText,
                      @NonNull FontTextView goodDayText,
                      @NonNull TextView headgearNameText,
                      @NonNull TextView sendOrGetText) {
        this.root = rootView;
        this.container = container;
        this.goodsTagIcon = goodsTagIcon;
        this.headgearIcon = headgearIcon;
        this.buttonContainer = buttonContainer;
        this.fragmentLayout = fragmentLayout;
        this.exchangeText = exchangeText;
        this.fragmentNumText = fragmentNumText;
        this.goodDayText = goodDayText;
        this.headgearNameText = headgearNameText;
        this.sendOrGetText = sendOrGetText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShopContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the returned view the layout root, not the parent; the parent,
        // if given, still supplies layout params. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_shop_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopContentBinding bind(@NonNull View rootView) {
        // Set before each lookup so the exception after the block names the id that came back
        // null.
        int id;
        // 任一必需视图缺失时跳出，按缺失的 id 抛出异常
        missingId: {
            // The cast runs before any lookup: a root that is not a FrameLayout throws
            // ClassCastException even when every child id is present, and no missing-id message is
            // produced.
            FrameLayout frameLayout = (FrameLayout) rootView;
            id = R.id.iv_goods_tag;
            ImageView ivGoodsTag = rootView.findViewById(id);
            if (ivGoodsTag == null) {
                break missingId;
            }

            id = R.id.iv_headgear_icon;
            ImageView ivHeadgearIcon = rootView.findViewById(id);
            if (ivHeadgearIcon == null) {
                break missingId;
            }

            id = R.id.ll_bt_container;
            LinearLayout llBtContainer = rootView.findViewById(id);
            if (llBtContainer == null) {
                break missingId;
            }

            id = R.id.ll_fragment;
            LinearLayout llFragment = rootView.findViewById(id);
            if (llFragment == null) {
                break missingId;
            }

            // Example: if tv_exchange and tv_send_or_get are both absent, the block exits here and
            // the message names tv_exchange, since lookups stop at the first failure.
            id = R.id.tv_exchange;
            TextView tvExchange = rootView.findViewById(id);
            if (tvExchange == null) {
                break missingId;
            }

            // findViewById's generic return is cast to FontTextView on assignment, so a view of
            // another type under this id or tv_good_day throws ClassCastException before the null
            // check.
            id = R.id.tv_fragment_num;
            FontTextView tvFragmentNum = rootView.findViewById(id);
            if (tvFragmentNum == null) {
                break missingId;
            }

            id = R.id.tv_good_day;
            FontTextView tvGoodDay = rootView.findViewById(id);
            if (tvGoodDay == null) {
                break missingId;
            }

            id = R.id.tv_headgear_name;
            TextView tvHeadgearName = rootView.findViewById(id);
            if (tvHeadgearName == null) {
                break missingId;
            }

            // Last lookup; passing it means all nine required views were found.
            id = R.id.tv_send_or_get;
            TextView tvSendOrGet = rootView.findViewById(id);
            if (tvSendOrGet == null) {
                break missingId;
            }

            // Casts rootView again and also passes frameLayout, the same object, so root and
            // container match.
            return new ShopContentBinding((FrameLayout) rootView, frameLayout, ivGoodsTag, ivHeadgearIcon,
                    llBtContainer, llFragment, tvExchange, tvFragmentNum, tvGoodDay, tvHeadgearName,
                    tvSendOrGet);
        }
        // Reached only through a break, with id still holding the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
