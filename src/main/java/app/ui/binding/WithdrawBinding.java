/*
 * Binds the activity_withdraw layout, rooted at a LinearLayout, to thirteen child views: an edit
 * text, an image view, a list container and a recycler view, a toolbar, a font text view and seven
 * plain text views. bind looks these up in a fixed order starting at et_withdraw_num, keeping the
 * current id in i so the thrown message names the first one missing. It builds the holder only
 * when all of them are found. The inflate overloads inflate the layout detached, optionally attach
 * it to a parent, and then bind it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.font.FontTextView;

public final class WithdrawBinding implements ViewBinding {

    /**
     * rootView is the bound view itself, cast to LinearLayout, and is what getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAccountEdit;

    @NonNull
    public final LinearLayout llWithdrawListContainer;

    @NonNull
    public final RecyclerView recyclerViewWithdrawList;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvAccountNum;

    /**
     * Typed as FontTextView rather than TextView, so bind casts the tv_diamonds_balance view to
     * that class; a plain TextView under that id throws ClassCastException.
     */
    @NonNull
    public final FontTextView tvDiamondsBalance;

    @NonNull
    public final TextView tvDiamondsExchangeTv;

    @NonNull
    public final TextView tvExamineState;

    @NonNull
    public final TextView tvMax;

    @NonNull
    public final TextView tvWithdraw;

    @NonNull
    public final TextView tvWithdrawTip;

    /**
     * Filled from the view with id et_withdraw_num; unlike the other fields, its name does not
     * follow its id.
     */
    @NonNull
    public final EditText withdrawNumInput;

    /**
     * The parameter order differs from the field declaration order, with withdrawNumInput second
     * here but declared last; bind passes its arguments in this parameter order.
     */
    private WithdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText withdrawNumInput, @NonNull ImageView ivAccountEdit, @NonNull LinearLayout llWithdrawListContainer, @NonNull RecyclerView recyclerViewWithdrawList, @NonNull BaseToolBar toolbar, @NonNull TextView tvAccountName, @NonNull TextView tvAccountNum, @NonNull FontTextView tvDiamondsBalance, @NonNull TextView tvDiamondsExchangeTv, @NonNull TextView tvExamineState, @NonNull TextView tvMax, @NonNull TextView tvWithdraw, @NonNull TextView tvWithdrawTip) {
        this.rootView = rootView;
        this.withdrawNumInput = withdrawNumInput;
        this.ivAccountEdit = ivAccountEdit;
        // llWithdrawListContainer and recyclerViewWithdrawList are found independently by id, and
        // bind does not check that the recycler view sits inside that container.
        this.llWithdrawListContainer = llWithdrawListContainer;
        this.recyclerViewWithdrawList = recyclerViewWithdrawList;
        this.toolbar = toolbar;
        this.tvAccountName = tvAccountName;
        this.tvAccountNum = tvAccountNum;
        this.tvDiamondsBalance = tvDiamondsBalance;
        this.tvDiamondsExchangeTv = tvDiamondsExchangeTv;
        this.tvExamineState = tvExamineState;
        this.tvMax = tvMax;
        this.tvWithdraw = tvWithdraw;
        this.tvWithdrawTip = tvWithdrawTip;
    }

    @NonNull
    public static WithdrawBinding bind(@NonNull View view) {
        // The lookup chain starts here; for example, if et_withdraw_num through tv_account_num are
        // found but tv_diamonds_balance is not, i holds R.id.tv_diamonds_balance when control
        // reaches the throw.
        int i = R.id.et_withdraw_num;
        EditText withdrawNumInput = (EditText) view.findViewById(R.id.et_withdraw_num);
        if (withdrawNumInput != null) {
            i = R.id.iv_account_edit;
            ImageView ivAccountEdit = (ImageView) view.findViewById(R.id.iv_account_edit);
            if (ivAccountEdit != null) {
                i = R.id.ll_withdraw_list_container;
                LinearLayout llWithdrawListContainer = (LinearLayout) view.findViewById(R.id.ll_withdraw_list_container);
                if (llWithdrawListContainer != null) {
                    i = R.id.recycler_view_withdraw_list;
                    RecyclerView recyclerViewWithdrawList = (RecyclerView) view.findViewById(R.id.recycler_view_withdraw_list);
                    if (recyclerViewWithdrawList != null) {
                        i = R.id.toolbar;
                        // RoomAddManagerBinding also uses R.id.toolbar; findViewById searches only
                        // this view and its descendants, so the two layouts do not interfere.
                        BaseToolBar toolbar = (BaseToolBar) view.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            i = R.id.tv_account_name;
                            TextView tvAccountName = (TextView) view.findViewById(R.id.tv_account_name);
                            if (tvAccountName != null) {
                                i = R.id.tv_account_num;
                                TextView tvAccountNum = (TextView) view.findViewById(R.id.tv_account_num);
                                if (tvAccountNum != null) {
                                    i = R.id.tv_diamonds_balance;
                                    FontTextView tvDiamondsBalance = (FontTextView) view.findViewById(R.id.tv_diamonds_balance);
                                    if (tvDiamondsBalance != null) {
                                        i = R.id.tv_diamonds_exchange_tv;
                                        TextView tvDiamondsExchangeTv = (TextView) view.findViewById(R.id.tv_diamonds_exchange_tv);
                                        if (tvDiamondsExchangeTv != null) {
                                            i = R.id.tv_examine_state;
                                            TextView tvExamineState = (TextView) view.findViewById(R.id.tv_examine_state);
                                            if (tvExamineState != null) {
                                                i = R.id.tv_max;
                                                TextView tvMax = (TextView) view.findViewById(R.id.tv_max);
                                                if (tvMax != null) {
                                                    i = R.id.tv_withdraw;
                                                    TextView tvWithdraw = (TextView) view.findViewById(R.id.tv_withdraw);
                                                    if (tvWithdraw != null) {
                                                        i = R.id.tv_withdraw_tip;
                                                        TextView tvWithdrawTip = (TextView) view.findViewById(R.id.tv_withdraw_tip);
                                                        // tv_withdraw_tip is the last of thirteen checks,
                                                        // and only here is the binding built, so a returned
                                                        // WithdrawBinding always has every field set.
                                                        if (tvWithdrawTip != null) {
                                                            // The text views map, in order, to
                                                            // tvAccountName, tvAccountNum, tvDiamondsExchangeTv,
                                                            // tvExamineState, tvMax, tvWithdraw and
                                                            // tvWithdrawTip. tvDiamondsBalance sits between the
                                                            // second and third of these.
                                                            return new WithdrawBinding((LinearLayout) view, withdrawNumInput, ivAccountEdit, llWithdrawListContainer, recyclerViewWithdrawList, toolbar, tvAccountName, tvAccountNum, tvDiamondsBalance, tvDiamondsExchangeTv, tvExamineState, tvMax, tvWithdraw, tvWithdrawTip);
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
        // Any failed lookup falls through to here; the message joins the fixed prefix with the
        // full resource name of i, such as the name for tv_max when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and no attachment, the returned root has no parent-derived layout params
        // and is not added to any parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached so viewGroup only supplies layout params. Attachment
        // follows when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.activity_withdraw, viewGroup, false);
        // A true attachToParent requires a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received.
        return this.rootView;
    }
}
