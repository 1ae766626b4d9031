/*
 * Binds the dialog_room_exchange layout to nine typed fields: an exchange button, an amount
 * EditText, several text views, a back image and a plain View. Both inflate overloads end in bind,
 * which walks the ids in a fixed order, stops at the first absent one and reports its resource
 * name. Nothing is shared between instances; each binding only holds the views found under one
 * root.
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
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class ExchangeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btExchange;

    @NonNull
    public final EditText etExchangeChiliNum;

    /**
     * Typed as plain View, so bind accepts any widget that carries this id.
     */
    @NonNull
    public final View idBottom;

    @NonNull
    public final ImageView toolBarBack;

    @NonNull
    public final TextView tvCanGetGoldNum;

    @NonNull
    public final TextView tvCanGetWealthNum;

    @NonNull
    public final TextView tvExchangeAll;

    @NonNull
    public final TextView tvExchangeRuleDesc;

    @NonNull
    public final TextView tvPawBalance;

    /**
     * Only bind calls this, after every lookup has returned a view, so no field is ever null.
     */
    private ExchangeDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btExchange, @NonNull EditText etExchangeChiliNum,
            @NonNull View idBottom, @NonNull ImageView toolBarBack,
            @NonNull TextView tvCanGetGoldNum, @NonNull TextView tvCanGetWealthNum,
            @NonNull TextView tvExchangeAll, @NonNull TextView tvExchangeRuleDesc,
            @NonNull TextView tvPawBalance) {
        this.rootView = rootView;
        this.btExchange = btExchange;
        this.etExchangeChiliNum = etExchangeChiliNum;
        this.idBottom = idBottom;
        this.toolBarBack = toolBarBack;
        this.tvCanGetGoldNum = tvCanGetGoldNum;
        this.tvCanGetWealthNum = tvCanGetWealthNum;
        this.tvExchangeAll = tvExchangeAll;
        this.tvExchangeRuleDesc = tvExchangeRuleDesc;
        this.tvPawBalance = tvPawBalance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_width and layout_height attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the explicit addView,
        // so the same root view reaches bind either way.
        View root = inflater.inflate(R.layout.dialog_room_exchange, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExchangeDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.bt_exchange;
            // findViewById searches the root and all its descendants, so a matching id at any
            // depth passes; the widget type is checked only by the cast on assignment, which
            // throws ClassCastException on a mismatch.
            TextView btExchange = rootView.findViewById(id);
            if (btExchange == null) {
                break missingId;
            }

            id = R.id.et_exchange_chili_num;
            EditText etExchangeChiliNum = rootView.findViewById(id);
            if (etExchangeChiliNum == null) {
                break missingId;
            }

            id = R.id.id_bottom;
            View idBottom = rootView.findViewById(id);
            if (idBottom == null) {
                break missingId;
            }

            id = R.id.toolBarBack;
            ImageView toolBarBack = rootView.findViewById(id);
            if (toolBarBack == null) {
                break missingId;
            }

            id = R.id.tv_can_get_gold_num;
            TextView tvCanGetGoldNum = rootView.findViewById(id);
            if (tvCanGetGoldNum == null) {
                break missingId;
            }

            id = R.id.tv_can_get_wealth_num;
            TextView tvCanGetWealthNum = rootView.findViewById(id);
            if (tvCanGetWealthNum == null) {
                break missingId;
            }

            id = R.id.tv_exchange_all;
            TextView tvExchangeAll = rootView.findViewById(id);
            if (tvExchangeAll == null) {
                break missingId;
            }

            id = R.id.tv_exchange_rule_desc;
            TextView tvExchangeRuleDesc = rootView.findViewById(id);
            if (tvExchangeRuleDesc == null) {
                break missingId;
            }

            id = R.id.tv_paw_balance;
            TextView tvPawBalance = rootView.findViewById(id);
            if (tvPawBalance == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root cast fails with
            // ClassCastException for a root other than LinearLayout.
            return new ExchangeDialogBinding((LinearLayout) rootView, btExchange, etExchangeChiliNum, idBottom,
                    toolBarBack, tvCanGetGoldNum, tvCanGetWealthNum, tvExchangeAll, tvExchangeRuleDesc,
                    tvPawBalance);
        }
        // For example, a layout lacking only tv_exchange_all leaves id at R.id.tv_exchange_all
        // after six successful lookups, and that name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
