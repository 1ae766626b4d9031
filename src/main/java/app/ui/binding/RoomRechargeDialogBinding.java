/*
 * Binds the dialog_room_recharge layout, a LinearLayout root holding an EasyRecyclerAndHolderView
 * plus two TextViews. bind looks up the three children by ID in that order. A null result at any
 * step ends the search with a NullPointerException naming that ID. Otherwise bind returns a
 * binding whose final fields keep those views for the life of the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;

public final class RoomRechargeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;
    @NonNull
    public final TextView exchangeText;
    @NonNull
    public final TextView balanceText;

    private RoomRechargeDialogBinding(@NonNull LinearLayout root, @NonNull EasyRecyclerAndHolderView recyclerView, @NonNull TextView exchangeText, @NonNull TextView balanceText) {
        this.rootView = root;
        this.recyclerView = recyclerView;
        this.exchangeText = exchangeText;
        this.balanceText = balanceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RoomRechargeDialogBinding bind(@NonNull View view) {
        int i = R.id.easy_recycler_view;
        // The result is cast to the custom EasyRecyclerAndHolderView type. A different view class
        // under easy_recycler_view fails with ClassCastException rather than the missing-view
        // message.
        EasyRecyclerAndHolderView recyclerView = (EasyRecyclerAndHolderView) view.findViewById(R.id.easy_recycler_view);
        if (recyclerView != null) {
            i = R.id.id_tv_exchange;
            TextView exchangeText = (TextView) view.findViewById(R.id.id_tv_exchange);
            if (exchangeText != null) {
                i = R.id.tv_balance;
                TextView balanceText = (TextView) view.findViewById(R.id.tv_balance);
                if (balanceText != null) {
                    // With all three children present, the constructor receives the root cast to
                    // LinearLayout. If tv_balance alone is missing, i was last set to
                    // R.id.tv_balance and the throw below names it.
                    return new RoomRechargeDialogBinding((LinearLayout) view, recyclerView, exchangeText, balanceText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static RoomRechargeDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomRechargeDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching happens below, and only when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.dialog_room_recharge, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
