/*
 * Holds typed references to every view of a user-detail contract list item. These cover the lock
 * and empty overlay, the pit state frame and the avatar. They also cover the contract and
 * contract-info rows, the pit price and buy texts, and the name, nickname, start time and last
 * time texts. The inflate overloads inflate the item layout and hand the root to bind. bind looks
 * up the fourteen children one by one and constructs the holder only when all are present;
 * otherwise it throws naming the first missing ID. Three texts are held as FontTextView and the
 * avatar as OvalImageView, each cast directly from its lookup.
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

import com.brarito.echat.R;

public final class ItemUserDetailContractBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    /**
     * Found under R.id.fl_lock_null_content; this and flPitState are the two FrameLayout children,
     * and they are looked up before anything else in bind.
     */
    @NonNull
    public final FrameLayout flLockNullContent;
    @NonNull
    public final FrameLayout flPitState;
    /**
     * A fully qualified type name is used in place of an import; this is the OvalImageView found
     * under R.id.id_iv_head.
     */
    @NonNull
    public final com.telvavan.yindui.common.views.OvalImageView idIvHead;
    /**
     * contractLayout (id_ll_contract) and contractInfoLayout (ll_contract_info) are different
     * views; keep that pairing when editing bind.
     */
    @NonNull
    public final LinearLayout contractLayout;
    /**
     * lastTimeText, nickNameText and startTimeText are FontTextView while nameText is a plain
     * TextView; bind casts to these exact types.
     */
    @NonNull
    public final com.telvavan.yindui.common.views.font.FontTextView lastTimeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final com.telvavan.yindui.common.views.font.FontTextView nickNameText;
    @NonNull
    public final com.telvavan.yindui.common.views.font.FontTextView startTimeText;
    @NonNull
    public final ImageView contractLockIcon;
    @NonNull
    public final LinearLayout contractInfoLayout;
    @NonNull
    public final LinearLayout pitMoneyLayout;
    @NonNull
    public final TextView buyPitText;
    @NonNull
    public final TextView nullDescText;
    @NonNull
    public final TextView pitPriceText;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private ItemUserDetailContractBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLockNullContent, @NonNull FrameLayout flPitState, @NonNull com.telvavan.yindui.common.views.OvalImageView idIvHead, @NonNull LinearLayout contractLayout, @NonNull com.telvavan.yindui.common.views.font.FontTextView lastTimeText, @NonNull TextView nameText, @NonNull com.telvavan.yindui.common.views.font.FontTextView nickNameText, @NonNull com.telvavan.yindui.common.views.font.FontTextView startTimeText, @NonNull ImageView contractLockIcon, @NonNull LinearLayout contractInfoLayout, @NonNull LinearLayout pitMoneyLayout, @NonNull TextView buyPitText, @NonNull TextView nullDescText, @NonNull TextView pitPriceText) {
        this.root = rootView;
        this.flLockNullContent = flLockNullContent;
        this.flPitState = flPitState;
        this.idIvHead = idIvHead;
        this.contractLayout = contractLayout;
        this.lastTimeText = lastTimeText;
        this.nameText = nameText;
        this.nickNameText = nickNameText;
        this.startTimeText = startTimeText;
        this.contractLockIcon = contractLockIcon;
        this.contractInfoLayout = contractInfoLayout;
        this.pitMoneyLayout = pitMoneyLayout;
        this.buyPitText = buyPitText;
        this.nullDescText = nullDescText;
        this.pitPriceText = pitPriceText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemUserDetailContractBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the item is created detached and without parent-based
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserDetailContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params from
        // parent without adding it; attaching is then done explicitly below, and a true flag with
        // a null parent would fail there.
        View root = inflater.inflate(R.layout.item_user_detail_contract_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserDetailContractBinding bind(@NonNull View rootView) {
        // Each step overwrites id before searching, so on failure id names the view that was not
        // found; e.g. if everything through iv_contract_lock is present but ll_contract_info is
        // absent, the exception reports ll_contract_info and the later IDs are never tried.
        int id = R.id.fl_lock_null_content;
        FrameLayout flLockNullContent = (FrameLayout) rootView.findViewById(id);
        if (flLockNullContent != null) {
            id = R.id.fl_pit_state;
            FrameLayout flPitState = (FrameLayout) rootView.findViewById(id);
            if (flPitState != null) {
                id = R.id.id_iv_head;
                // The cast assumes the view under id_iv_head is an OvalImageView; a view of
                // another class there would throw ClassCastException instead of the missing-view
                // error.
                com.telvavan.yindui.common.views.OvalImageView idIvHead = (com.telvavan.yindui.common.views.OvalImageView) rootView.findViewById(id);
                if (idIvHead != null) {
                    id = R.id.id_ll_contract;
                    LinearLayout contractLayout = (LinearLayout) rootView.findViewById(id);
                    if (contractLayout != null) {
                        id = R.id.id_tv_last_time;
                        com.telvavan.yindui.common.views.font.FontTextView lastTimeText = (com.telvavan.yindui.common.views.font.FontTextView) rootView.findViewById(id);
                        if (lastTimeText != null) {
                            id = R.id.id_tv_name;
                            TextView nameText = (TextView) rootView.findViewById(id);
                            if (nameText != null) {
                                id = R.id.id_tv_nick_name;
                                com.telvavan.yindui.common.views.font.FontTextView nickNameText = (com.telvavan.yindui.common.views.font.FontTextView) rootView.findViewById(id);
                                if (nickNameText != null) {
                                    id = R.id.id_tv_start_time;
                                    com.telvavan.yindui.common.views.font.FontTextView startTimeText = (com.telvavan.yindui.common.views.font.FontTextView) rootView.findViewById(id);
                                    if (startTimeText != null) {
                                        id = R.id.iv_contract_lock;
                                        ImageView contractLockIcon = (ImageView) rootView.findViewById(id);
                                        if (contractLockIcon != null) {
                                            id = R.id.ll_contract_info;
                                            LinearLayout contractInfoLayout = (LinearLayout) rootView.findViewById(id);
                                            if (contractInfoLayout != null) {
                                                id = R.id.ll_pit_money;
                                                LinearLayout pitMoneyLayout = (LinearLayout) rootView.findViewById(id);
                                                if (pitMoneyLayout != null) {
                                                    id = R.id.tv_buy_pit;
                                                    TextView buyPitText = (TextView) rootView.findViewById(id);
                                                    if (buyPitText != null) {
                                                        id = R.id.tv_null_desc;
                                                        TextView nullDescText = (TextView) rootView.findViewById(id);
                                                        if (nullDescText != null) {
                                                            id = R.id.tv_pit_price;
                                                            TextView pitPriceText = (TextView) rootView.findViewById(id);
                                                            if (pitPriceText != null) {
                                                                // All fourteen children were found; the root is cast
                                                                // to FrameLayout, matching the type getRoot returns.
                                                                return new ItemUserDetailContractBinding((FrameLayout) rootView, flLockNullContent, flPitState, idIvHead, contractLayout, lastTimeText, nameText, nickNameText, startTimeText, contractLockIcon, contractInfoLayout, pitMoneyLayout, buyPitText, nullDescText, pitPriceText);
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
        // Only a null lookup reaches here; getResourceName yields the full resource name of the
        // absent ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
