/*
 * Binds the recharge price item used in a dialog: a relative-layout root holding a linear-layout
 * content container and five text views for coin count, custom money, price, reward balance and
 * tag. Callers inflate through either inflate overload, which routes the new root to bind; bind
 * can also wrap an already inflated view. bind checks the six children one after another and
 * throws a NullPointerException naming the first absent ID, so every public field of a returned
 * binding is non-null.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDialogChiliRechargePriceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Found under ll_content; a view of another class with that ID would fail the assignment in
     * bind with a ClassCastException.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView coinNum;

    @NonNull
    public final TextView customMoney;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView rewardBalance;

    @NonNull
    public final TextView tag;

    private ItemDialogChiliRechargePriceBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content, @NonNull TextView coinNum, @NonNull TextView customMoney, @NonNull TextView price, @NonNull TextView rewardBalance, @NonNull TextView tag) {
        this.root = rootView;
        this.content = content;
        this.coinNum = coinNum;
        this.customMoney = customMoney;
        this.price = price;
        this.rewardBalance = rewardBalance;
        this.tag = tag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDialogChiliRechargePriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogChiliRechargePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only contributes layout params; attaching is done
        // below on request and then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_dialog_chili_recharge_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogChiliRechargePriceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order decides which ID is reported when several are missing: ll_content
            // first, tv_tag last.
            id = R.id.ll_content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.tv_coin_num;
            TextView coinNum = rootView.findViewById(id);
            if (coinNum == null) {
                break missingId;
            }
            id = R.id.tv_custom_money;
            TextView customMoney = rootView.findViewById(id);
            if (customMoney == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }
            // This ID keeps its camel-case spelling, so the layout must declare the view as
            // tv_rewardBalance for the lookup to succeed.
            id = R.id.tv_rewardBalance;
            TextView rewardBalance = rootView.findViewById(id);
            if (rewardBalance == null) {
                break missingId;
            }
            id = R.id.tv_tag;
            TextView tag = rootView.findViewById(id);
            if (tag == null) {
                break missingId;
            }

            return new ItemDialogChiliRechargePriceBinding((RelativeLayout) rootView, content,
                    coinNum, customMoney, price, rewardBalance, tag);
        }
        // The name of the ID left in id by the break is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
