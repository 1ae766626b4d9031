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

/**
 * Typed handles to the views of activity_withdraw. withdrawNumInput is bound from id
 * et_withdraw_num, so unlike the other fields its name does not follow its id.
 */
public final class WithdrawBinding implements ViewBinding {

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

    @NonNull
    public final EditText withdrawNumInput;

    /**
     * Parameter order differs from field declaration order: the EditText comes right after the
     * root, matching the lookup order in bind. Several adjacent parameters share the TextView
     * type, so a swapped argument still compiles and binds the wrong view.
     */
    private WithdrawBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView, @NonNull BaseToolBar baseToolBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull FontTextView fontTextView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
        this.rootView = linearLayout;
        this.withdrawNumInput = editText;
        this.ivAccountEdit = imageView;
        this.llWithdrawListContainer = linearLayout2;
        this.recyclerViewWithdrawList = recyclerView;
        this.toolbar = baseToolBar;
        this.tvAccountName = textView;
        this.tvAccountNum = textView2;
        this.tvDiamondsBalance = fontTextView;
        this.tvDiamondsExchangeTv = textView3;
        this.tvExamineState = textView4;
        this.tvMax = textView5;
        this.tvWithdraw = textView6;
        this.tvWithdrawTip = textView7;
    }

    @NonNull
    public static WithdrawBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so the thrown message names the first missing id in
        // the order below.
        int i = R.id.et_withdraw_num;
        EditText editText = (EditText) view.findViewById(R.id.et_withdraw_num);
        if (editText != null) {
            i = R.id.iv_account_edit;
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_account_edit);
            if (imageView != null) {
                i = R.id.ll_withdraw_list_container;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_withdraw_list_container);
                if (linearLayout != null) {
                    i = R.id.recycler_view_withdraw_list;
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_withdraw_list);
                    if (recyclerView != null) {
                        i = R.id.toolbar;
                        // The casts to BaseToolBar and, further down, FontTextView throw
                        // ClassCastException if the layout declares another view class under these
                        // ids. That error replaces the missing-view message.
                        BaseToolBar baseToolBar = (BaseToolBar) view.findViewById(R.id.toolbar);
                        if (baseToolBar != null) {
                            i = R.id.tv_account_name;
                            TextView textView = (TextView) view.findViewById(R.id.tv_account_name);
                            if (textView != null) {
                                i = R.id.tv_account_num;
                                TextView textView2 = (TextView) view.findViewById(R.id.tv_account_num);
                                if (textView2 != null) {
                                    i = R.id.tv_diamonds_balance;
                                    FontTextView fontTextView = (FontTextView) view.findViewById(R.id.tv_diamonds_balance);
                                    if (fontTextView != null) {
                                        i = R.id.tv_diamonds_exchange_tv;
                                        TextView textView3 = (TextView) view.findViewById(R.id.tv_diamonds_exchange_tv);
                                        if (textView3 != null) {
                                            i = R.id.tv_examine_state;
                                            TextView textView4 = (TextView) view.findViewById(R.id.tv_examine_state);
                                            if (textView4 != null) {
                                                i = R.id.tv_max;
                                                TextView textView5 = (TextView) view.findViewById(R.id.tv_max);
                                                if (textView5 != null) {
                                                    i = R.id.tv_withdraw;
                                                    TextView textView6 = (TextView) view.findViewById(R.id.tv_withdraw);
                                                    if (textView6 != null) {
                                                        i = R.id.tv_withdraw_tip;
                                                        TextView textView7 = (TextView) view.findViewById(R.id.tv_withdraw_tip);
                                                        if (textView7 != null) {
                                                            // textView to textView7 map, in order, to
                                                            // tvAccountName, tvAccountNum, tvDiamondsExchangeTv,
                                                            // tvExamineState, tvMax, tvWithdraw and
                                                            // tvWithdrawTip. fontTextView sits between the
                                                            // second and third of these.
                                                            return new WithdrawBinding((LinearLayout) view, editText, imageView, linearLayout, recyclerView, baseToolBar, textView, textView2, fontTextView, textView3, textView4, textView5, textView6, textView7);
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
        // Reached only when some lookup returned null. The root cast has not run yet at that
        // point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WithdrawBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The layout is inflated detached so viewGroup only supplies layout params. Attachment
        // follows when z is true.
        View inflate = layoutInflater.inflate(R.layout.activity_withdraw, viewGroup, false);
        // A true z requires a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
