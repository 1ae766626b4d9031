/*
 * Collects typed references to every required child of the slice_room_luckdraw_pannel layout, so
 * callers can reach them without repeated lookups. Both inflate overloads produce the root view
 * and hand it to bind. bind looks up each child in a fixed order, and each later lookup is nested
 * inside the null check of the one before. The id local always holds the ID of the lookup just
 * attempted, so when a check fails, control falls out of the nest to a single throw that names
 * exactly the first missing view. The root RelativeLayout is stored twice, as rootView and as
 * luckdrawPanel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.common.views.lucyturntable.WheelSurfView;

/**
 * Instances come only from bind through the private constructor, so every field is non-null once
 * an instance exists. All fields are final.
 */
public final class RoomLuckdrawPanelBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot and also exposed as luckdrawPanel.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * bind checks the thirteen FontTextView fields first, in declaration order, so a missing
     * ftv_100_draw_text_quan is reported before any later view.
     */
    @NonNull
    public final FontTextView text100DrawQuan;
    @NonNull
    public final FontTextView text10DrawQuan;
    @NonNull
    public final FontTextView textFreeDrawQuan;
    @NonNull
    public final FontTextView text100Draw;
    @NonNull
    public final FontTextView text10Draw;
    @NonNull
    public final FontTextView textBlessedLand;
    @NonNull
    public final FontTextView idFreeDraw;
    @NonNull
    public final FontTextView textFuxing;
    @NonNull
    public final FontTextView idGiftBackpack;
    @NonNull
    public final FontTextView idWinningRecord;
    @NonNull
    public final FontTextView balanceText;
    @NonNull
    public final FontTextView certificateNum;
    @NonNull
    public final FontTextView integralText;
    /**
     * Typed as ImageView, so bind casts the found view and throws ClassCastException if the layout
     * places another view type under iv_icon_sign.
     */
    @NonNull
    public final ImageView signIcon;
    @NonNull
    public final LinearLayout layout100DrawText;
    @NonNull
    public final LinearLayout layout100DrawTextQuan;
    @NonNull
    public final LinearLayout layout10DrawText;
    @NonNull
    public final LinearLayout layout10DrawTextQuan;
    /**
     * One of eleven LinearLayout fields bound from ll_ IDs. Each must be a LinearLayout in the
     * layout for its cast in bind to succeed.
     */
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final LinearLayout freeDrawLayout;
    @NonNull
    public final LinearLayout freeDrawQuanLayout;
    @NonNull
    public final LinearLayout lucyBottoms;
    @NonNull
    public final LinearLayout myBalanceLayout;
    @NonNull
    public final LinearLayout myGiftCertificateLayout;
    @NonNull
    public final LinearLayout myIntegralLayout;
    /**
     * The layout must declare this class or a subclass under R.id.marqueeView, or the cast in bind
     * throws.
     */
    @NonNull
    public final MarqueeView marqueeView;
    @NonNull
    public final RelativeLayout lucyLayout;
    @NonNull
    public final RelativeLayout topLayout;
    /**
     * Not looked up by ID, because bind casts the root itself, so this always refers to the same
     * object as rootView.
     */
    @NonNull
    public final RelativeLayout luckdrawPanel;
    /**
     * Declared LinearLayout even though its ID starts with tv_, so the layout must use a
     * LinearLayout for tv_jump_shop. The same rule holds for lucyExplain and lucyExplain2.
     */
    @NonNull
    public final LinearLayout jumpShopLayout;
    /**
     * The three button fields are declared TextView, so any TextView or subclass in the layout
     * passes their casts.
     */
    @NonNull
    public final TextView luckdrawFreeButton;
    @NonNull
    public final TextView luckdrawTwoHundredButton;
    @NonNull
    public final TextView luckdrawTwoThousandButton;
    @NonNull
    public final LinearLayout lucyExplain;
    @NonNull
    public final LinearLayout lucyExplain2;
    /**
     * surplusNum and unreadText are plain TextView fields, so their casts accept any TextView or
     * subclass.
     */
    @NonNull
    public final TextView surplusNum;
    @NonNull
    public final TextView unreadText;
    /**
     * Kept as a plain View with no cast, so v_close may be any view type, unlike vClose2, which
     * must be an ImageView.
     */
    @NonNull
    public final View vClose;
    @NonNull
    public final ImageView vClose2;
    /**
     * Cast to WheelSurfView in bind. It is among the last lookups, so it is searched for only
     * after every earlier view has been found.
     */
    @NonNull
    public final WheelSurfView wheelSurfView;
    @NonNull
    public final ImageView wheelSurfViewBack;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The argument order must match the call in bind exactly, because many neighbouring parameters
     * share a type and a swap would still compile.
     */
    private RoomLuckdrawPanelBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView text100DrawQuan, @NonNull FontTextView text10DrawQuan, @NonNull FontTextView textFreeDrawQuan, @NonNull FontTextView text100Draw, @NonNull FontTextView text10Draw, @NonNull FontTextView textBlessedLand, @NonNull FontTextView idFreeDraw, @NonNull FontTextView textFuxing, @NonNull FontTextView idGiftBackpack, @NonNull FontTextView idWinningRecord, @NonNull FontTextView balanceText, @NonNull FontTextView certificateNum, @NonNull FontTextView integralText, @NonNull ImageView signIcon, @NonNull LinearLayout layout100DrawText, @NonNull LinearLayout layout100DrawTextQuan, @NonNull LinearLayout layout10DrawText, @NonNull LinearLayout layout10DrawTextQuan, @NonNull LinearLayout bottomBar, @NonNull LinearLayout freeDrawLayout, @NonNull LinearLayout freeDrawQuanLayout, @NonNull LinearLayout lucyBottoms, @NonNull LinearLayout myBalanceLayout, @NonNull LinearLayout myGiftCertificateLayout, @NonNull LinearLayout myIntegralLayout, @NonNull MarqueeView marqueeView, @NonNull RelativeLayout lucyLayout, @NonNull RelativeLayout topLayout, @NonNull RelativeLayout luckdrawPanel, @NonNull LinearLayout jumpShopLayout, @NonNull TextView luckdrawFreeButton, @NonNull TextView luckdrawTwoHundredButton, @NonNull TextView luckdrawTwoThousandButton, @NonNull LinearLayout lucyExplain, @NonNull LinearLayout lucyExplain2, @NonNull TextView surplusNum, @NonNull TextView unreadText, @NonNull View vClose, @NonNull ImageView vClose2, @NonNull WheelSurfView wheelSurfView, @NonNull ImageView wheelSurfViewBack) {
        this.rootView = rootView;
        this.text100DrawQuan = text100DrawQuan;
        this.text10DrawQuan = text10DrawQuan;
        this.textFreeDrawQuan = textFreeDrawQuan;
        this.text100Draw = text100Draw;
        this.text10Draw = text10Draw;
        this.textBlessedLand = textBlessedLand;
        this.idFreeDraw = idFreeDraw;
        this.textFuxing = textFuxing;
        this.idGiftBackpack = idGiftBackpack;
        this.idWinningRecord = idWinningRecord;
        this.balanceText = balanceText;
        this.certificateNum = certificateNum;
        this.integralText = integralText;
        this.signIcon = signIcon;
        this.layout100DrawText = layout100DrawText;
        this.layout100DrawTextQuan = layout100DrawTextQuan;
        this.layout10DrawText = layout10DrawText;
        this.layout10DrawTextQuan = layout10DrawTextQuan;
        this.bottomBar = bottomBar;
        this.freeDrawLayout = freeDrawLayout;
        this.freeDrawQuanLayout = freeDrawQuanLayout;
        this.lucyBottoms = lucyBottoms;
        this.myBalanceLayout = myBalanceLayout;
        this.myGiftCertificateLayout = myGiftCertificateLayout;
        this.myIntegralLayout = myIntegralLayout;
        this.marqueeView = marqueeView;
        this.lucyLayout = lucyLayout;
        this.topLayout = topLayout;
        this.luckdrawPanel = luckdrawPanel;
        this.jumpShopLayout = jumpShopLayout;
        this.luckdrawFreeButton = luckdrawFreeButton;
        this.luckdrawTwoHundredButton = luckdrawTwoHundredButton;
        this.luckdrawTwoThousandButton = luckdrawTwoThousandButton;
        this.lucyExplain = lucyExplain;
        this.lucyExplain2 = lucyExplain2;
        this.surplusNum = surplusNum;
        this.unreadText = unreadText;
        this.vClose = vClose;
        this.vClose2 = vClose2;
        this.wheelSurfView = wheelSurfView;
        this.wheelSurfViewBack = wheelSurfViewBack;
    }

    /**
     * Returns the RelativeLayout root, narrowing the ViewBinding return type so callers need no
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and the caller
     * must add it to a hierarchy.
     */
    @NonNull
    public static RoomLuckdrawPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates slice_room_luckdraw_pannel and binds it. With attachToParent true, parent must be
     * non-null, or addView throws NullPointerException after inflation.
     */
    @NonNull
    public static RoomLuckdrawPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent is passed only so the inflater can build
        // matching layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.slice_room_luckdraw_pannel, parent, false);
        // Adding after inflation keeps root as the returned view, because inflating with
        // attachToRoot true would return parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding right after inflation checks all required children at once, so a mismatched
        // layout fails here rather than at first use of a field.
        return bind(root);
    }

    /**
     * Performs 40 ID lookups in a fixed order plus one cast of the root, and returns only when all
     * succeed. The first null stops the chain and leads to a NullPointerException naming that ID.
     * A view of the wrong type throws ClassCastException from its cast instead, and rootView must
     * be a RelativeLayout.
     */
    @NonNull
    public static RoomLuckdrawPanelBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, on failure, it still holds the ID that returned
        // null. It starts at the first ID because that lookup may fail too.
        int id = R.id.ftv_100_draw_text_quan;
        // findViewById searches rootView and its descendants, so a matching ID anywhere in the
        // tree satisfies the check. With duplicate IDs, the first match found is used.
        FontTextView text100DrawQuan = (FontTextView) rootView.findViewById(R.id.ftv_100_draw_text_quan);
        // Each later lookup runs only inside this chain of checks, so views after the first
        // missing one are never searched for.
        if (text100DrawQuan != null) {
            id = R.id.ftv_10_draw_text_quan;
            FontTextView text10DrawQuan = (FontTextView) rootView.findViewById(R.id.ftv_10_draw_text_quan);
            if (text10DrawQuan != null) {
                id = R.id.ftv_free_draw_quan;
                FontTextView textFreeDrawQuan = (FontTextView) rootView.findViewById(R.id.ftv_free_draw_quan);
                if (textFreeDrawQuan != null) {
                    id = R.id.ftv_id_100_draw_text;
                    FontTextView text100Draw = (FontTextView) rootView.findViewById(R.id.ftv_id_100_draw_text);
                    if (text100Draw != null) {
                        id = R.id.ftv_id_10_draw_text;
                        FontTextView text10Draw = (FontTextView) rootView.findViewById(R.id.ftv_id_10_draw_text);
                        if (text10Draw != null) {
                            id = R.id.ftv_id_blessedland;
                            FontTextView textBlessedLand = (FontTextView) rootView.findViewById(R.id.ftv_id_blessedland);
                            if (textBlessedLand != null) {
                                id = R.id.ftv_id_free_draw;
                                FontTextView idFreeDraw = (FontTextView) rootView.findViewById(R.id.ftv_id_free_draw);
                                if (idFreeDraw != null) {
                                    id = R.id.ftv_id_fuxing;
                                    FontTextView textFuxing = (FontTextView) rootView.findViewById(R.id.ftv_id_fuxing);
                                    if (textFuxing != null) {
                                        id = R.id.ftv_id_giftbackpack;
                                        FontTextView idGiftBackpack = (FontTextView) rootView.findViewById(R.id.ftv_id_giftbackpack);
                                        if (idGiftBackpack != null) {
                                            id = R.id.ftv_id_winningrecord;
                                            FontTextView idWinningRecord = (FontTextView) rootView.findViewById(R.id.ftv_id_winningrecord);
                                            if (idWinningRecord != null) {
                                                // Example trace: if id_tv_balance is absent, id is
                                                // set to R.id.id_tv_balance just before the lookup
                                                // and this test fails. Control then drops past every
                                                // closing brace to the throw, and the message names
                                                // id_tv_balance, not the certificate or integral
                                                // views that follow.
                                                id = R.id.id_tv_balance;
                                                FontTextView balanceText = (FontTextView) rootView.findViewById(R.id.id_tv_balance);
                                                if (balanceText != null) {
                                                    id = R.id.id_tv_certificate_num;
                                                    FontTextView certificateNum = (FontTextView) rootView.findViewById(R.id.id_tv_certificate_num);
                                                    if (certificateNum != null) {
                                                        id = R.id.id_tv_integral;
                                                        FontTextView integralText = (FontTextView) rootView.findViewById(R.id.id_tv_integral);
                                                        if (integralText != null) {
                                                        // The nesting continues in the same pattern from
                                                        // here, and only the indentation stops growing, so
                                                        // each closing brace below still matches one check.
                                                        id = R.id.iv_icon_sign;
                                                        ImageView signIcon = (ImageView) rootView.findViewById(R.id.iv_icon_sign);
                                                        if (signIcon != null) {
                                                        id = R.id.ll_100_draw_text;
                                                        LinearLayout layout100DrawText = (LinearLayout) rootView.findViewById(R.id.ll_100_draw_text);
                                                        if (layout100DrawText != null) {
                                                        id = R.id.ll_100_draw_text_quan;
                                                        LinearLayout layout100DrawTextQuan = (LinearLayout) rootView.findViewById(R.id.ll_100_draw_text_quan);
                                                        if (layout100DrawTextQuan != null) {
                                                        id = R.id.ll_10_draw_text;
                                                        LinearLayout layout10DrawText = (LinearLayout) rootView.findViewById(R.id.ll_10_draw_text);
                                                        if (layout10DrawText != null) {
                                                        id = R.id.ll_10_draw_text_quan;
                                                        LinearLayout layout10DrawTextQuan = (LinearLayout) rootView.findViewById(R.id.ll_10_draw_text_quan);
                                                        if (layout10DrawTextQuan != null) {
                                                        id = R.id.ll_bottom_bar;
                                                        LinearLayout bottomBar = (LinearLayout) rootView.findViewById(R.id.ll_bottom_bar);
                                                        if (bottomBar != null) {
                                                        id = R.id.ll_free_draw;
                                                        LinearLayout freeDrawLayout = (LinearLayout) rootView.findViewById(R.id.ll_free_draw);
                                                        if (freeDrawLayout != null) {
                                                        id = R.id.ll_free_draw_quan;
                                                        LinearLayout freeDrawQuanLayout = (LinearLayout) rootView.findViewById(R.id.ll_free_draw_quan);
                                                        if (freeDrawQuanLayout != null) {
                                                        id = R.id.ll_lucy_bottoms;
                                                        LinearLayout lucyBottoms = (LinearLayout) rootView.findViewById(R.id.ll_lucy_bottoms);
                                                        if (lucyBottoms != null) {
                                                        id = R.id.ll_my_balance;
                                                        LinearLayout myBalanceLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_balance);
                                                        if (myBalanceLayout != null) {
                                                        id = R.id.ll_my_gift_certificate;
                                                        LinearLayout myGiftCertificateLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_gift_certificate);
                                                        if (myGiftCertificateLayout != null) {
                                                        id = R.id.ll_my_integral;
                                                        LinearLayout myIntegralLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_integral);
                                                        if (myIntegralLayout != null) {
                                                        id = R.id.marqueeView;
                                                        MarqueeView marqueeView = (MarqueeView) rootView.findViewById(R.id.marqueeView);
                                                        if (marqueeView != null) {
                                                        id = R.id.rl_lucy;
                                                        RelativeLayout lucyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_lucy);
                                                        if (lucyLayout != null) {
                                                        id = R.id.rl_top;
                                                        RelativeLayout topLayout = (RelativeLayout) rootView.findViewById(R.id.rl_top);
                                                        if (topLayout != null) {
                                                        // The root is reused as luckdrawPanel without a
                                                        // lookup, so id stays at rl_top. This cast cannot
                                                        // yield null and adds no check to the chain, but it
                                                        // throws ClassCastException if the root is not a
                                                        // RelativeLayout.
                                                        RelativeLayout luckdrawPanel = (RelativeLayout) rootView;
                                                        id = R.id.tv_jump_shop;
                                                        LinearLayout jumpShopLayout = (LinearLayout) rootView.findViewById(R.id.tv_jump_shop);
                                                        if (jumpShopLayout != null) {
                                                        // Resource names are case-sensitive, so
                                                        // tv_Luckdraw_free_buttom must match the layout
                                                        // exactly, capital L included, unlike the two
                                                        // neighbouring button IDs.
                                                        id = R.id.tv_Luckdraw_free_buttom;
                                                        TextView luckdrawFreeButton = (TextView) rootView.findViewById(R.id.tv_Luckdraw_free_buttom);
                                                        if (luckdrawFreeButton != null) {
                                                        id = R.id.tv_luckdraw_twohundred_buttom;
                                                        TextView luckdrawTwoHundredButton = (TextView) rootView.findViewById(R.id.tv_luckdraw_twohundred_buttom);
                                                        if (luckdrawTwoHundredButton != null) {
                                                        id = R.id.tv_luckdraw_twothousand_buttom;
                                                        TextView luckdrawTwoThousandButton = (TextView) rootView.findViewById(R.id.tv_luckdraw_twothousand_buttom);
                                                        if (luckdrawTwoThousandButton != null) {
                                                        id = R.id.tv_lucy_explain;
                                                        LinearLayout lucyExplain = (LinearLayout) rootView.findViewById(R.id.tv_lucy_explain);
                                                        if (lucyExplain != null) {
                                                        id = R.id.tv_lucy_explain2;
                                                        LinearLayout lucyExplain2 = (LinearLayout) rootView.findViewById(R.id.tv_lucy_explain2);
                                                        if (lucyExplain2 != null) {
                                                        id = R.id.tv_surplus_num;
                                                        TextView surplusNum = (TextView) rootView.findViewById(R.id.tv_surplus_num);
                                                        if (surplusNum != null) {
                                                        id = R.id.tv_unRead;
                                                        TextView unreadText = (TextView) rootView.findViewById(R.id.tv_unRead);
                                                        if (unreadText != null) {
                                                        id = R.id.v_close;
                                                        // No cast is applied, so this lookup can fail only
                                                        // by returning null.
                                                        View vClose = rootView.findViewById(R.id.v_close);
                                                        if (vClose != null) {
                                                        id = R.id.v_close2;
                                                        ImageView vClose2 = (ImageView) rootView.findViewById(R.id.v_close2);
                                                        if (vClose2 != null) {
                                                        id = R.id.wheelSurfView;
                                                        WheelSurfView wheelSurfView = (WheelSurfView) rootView.findViewById(R.id.wheelSurfView);
                                                        if (wheelSurfView != null) {
                                                        // Last lookup. If it succeeds the binding is built,
                                                        // and otherwise id already names wheelSurfView_back
                                                        // for the throw.
                                                        id = R.id.wheelSurfView_back;
                                                        ImageView wheelSurfViewBack = (ImageView) rootView.findViewById(R.id.wheelSurfView_back);
                                                        if (wheelSurfViewBack != null) {
                                                            // Arguments follow constructor order, with
                                                            // luckdrawPanel passed twice: first as the root and
                                                            // again as the luckdrawPanel field.
                                                            return new RoomLuckdrawPanelBinding(luckdrawPanel, text100DrawQuan, text10DrawQuan, textFreeDrawQuan, text100Draw, text10Draw, textBlessedLand, idFreeDraw, textFuxing, idGiftBackpack, idWinningRecord, balanceText, certificateNum, integralText, signIcon, layout100DrawText, layout100DrawTextQuan, layout10DrawText, layout10DrawTextQuan, bottomBar, freeDrawLayout, freeDrawQuanLayout, lucyBottoms, myBalanceLayout, myGiftCertificateLayout, myIntegralLayout, marqueeView, lucyLayout, topLayout, luckdrawPanel, jumpShopLayout, luckdrawFreeButton, luckdrawTwoHundredButton, luckdrawTwoThousandButton, lucyExplain, lucyExplain2, surplusNum, unreadText, vClose, vClose2, wheelSurfView, wheelSurfViewBack);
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
        // Reached only when some lookup returned null, since every successful path returns above.
        // getResourceName turns the integer ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here as a NullPointerException surfaces a layout mismatch at bind time, instead
        // of a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
