/*
 * Binds the views of the dialog_room_pay layout to typed fields so callers can reach them without
 * doing their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view straight to bind. bind looks
 * up each of the eleven child views by id in a fixed order. It builds the object only if every one
 * is found; otherwise it throws, naming the first missing id. All fields are final and set once in
 * the private constructor, so a binding keeps pointing at the views it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and eleven child views of one inflated layout. The public fields give callers
 * direct access, while the root is reached only through getRoot.
 */
public final class RoomPayDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView alipayIcon;

    @NonNull
    public final ImageView alipaySelectIcon;

    @NonNull
    public final ImageView weChatIcon;

    @NonNull
    public final ImageView weChatSelectIcon;

    @NonNull
    public final LinearLayout alipayTagsLayout;

    @NonNull
    public final LinearLayout weChatTagsLayout;

    @NonNull
    public final RelativeLayout alipayLayout;

    @NonNull
    public final RelativeLayout weChatLayout;

    @NonNull
    public final TextView coinNumText;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView priceText;

    private RoomPayDialogBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView alipayIcon,
                                  @NonNull ImageView alipaySelectIcon, @NonNull ImageView weChatIcon,
                                  @NonNull ImageView weChatSelectIcon, @NonNull LinearLayout alipayTagsLayout,
                                  @NonNull LinearLayout weChatTagsLayout, @NonNull RelativeLayout alipayLayout,
                                  @NonNull RelativeLayout weChatLayout, @NonNull TextView coinNumText,
                                  @NonNull TextView moneyText, @NonNull TextView priceText) {
        this.rootLayout = rootLayout;
        this.alipayIcon = alipayIcon;
        this.alipaySelectIcon = alipaySelectIcon;
        this.weChatIcon = weChatIcon;
        this.weChatSelectIcon = weChatSelectIcon;
        this.alipayTagsLayout = alipayTagsLayout;
        this.weChatTagsLayout = weChatTagsLayout;
        this.alipayLayout = alipayLayout;
        this.weChatLayout = weChatLayout;
        this.coinNumText = coinNumText;
        this.moneyText = moneyText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RoomPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent, and the caller must add it to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomPayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is always false because LayoutInflater.inflate returns the parent, not the
        // new view, when it attaches, and bind needs the inflated root. The parent is still passed
        // so its layout params apply. Attaching is done by hand below, and with attachToParent
        // true the parent must not be null.
        View root = inflater.inflate(R.layout.dialog_room_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomPayDialogBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup returns null and the block is left, id still
        // names that view. For example, if tv_money is absent, id holds R.id.tv_money and tv_price
        // is never searched.
        int id;
        // Leaving this block early keeps the id of the first view that was not found.
        missingId:
        {
            id = R.id.iv_alipay;
            ImageView alipayIcon = rootView.findViewById(id);
            if (alipayIcon == null) break missingId;

            id = R.id.iv_alipay_select;
            ImageView alipaySelectIcon = rootView.findViewById(id);
            if (alipaySelectIcon == null) break missingId;

            id = R.id.iv_we_chat;
            ImageView weChatIcon = rootView.findViewById(id);
            if (weChatIcon == null) break missingId;

            id = R.id.iv_we_chat_select;
            ImageView weChatSelectIcon = rootView.findViewById(id);
            if (weChatSelectIcon == null) break missingId;

            id = R.id.ll_ali_tags;
            LinearLayout alipayTagsLayout = rootView.findViewById(id);
            if (alipayTagsLayout == null) break missingId;

            id = R.id.ll_weixin_tags;
            LinearLayout weChatTagsLayout = rootView.findViewById(id);
            if (weChatTagsLayout == null) break missingId;

            id = R.id.rl_ali_pay;
            RelativeLayout alipayLayout = rootView.findViewById(id);
            if (alipayLayout == null) break missingId;

            id = R.id.rl_we_chat;
            RelativeLayout weChatLayout = rootView.findViewById(id);
            if (weChatLayout == null) break missingId;

            id = R.id.tv_coin_num;
            TextView coinNumText = rootView.findViewById(id);
            if (coinNumText == null) break missingId;

            id = R.id.tv_money;
            TextView moneyText = rootView.findViewById(id);
            if (moneyText == null) break missingId;

            id = R.id.tv_price;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) break missingId;

            // Reached only when all eleven lookups succeeded. The cast requires the bound view
            // itself to be a LinearLayout; any other root type throws ClassCastException here,
            // after the lookups.
            return new RoomPayDialogBinding(
                    (LinearLayout) rootView, alipayIcon, alipaySelectIcon, weChatIcon, weChatSelectIcon,
                    alipayTagsLayout, weChatTagsLayout, alipayLayout, weChatLayout,
                    coinNumText, moneyText, priceText
            );
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
