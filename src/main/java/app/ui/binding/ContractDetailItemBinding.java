/*
 * Binds a row layout with a round avatar, a sort icon, two contract text views and a nick-name
 * view under a relative-layout root. inflate loads the layout without attaching it, optionally
 * adds it to the parent, then passes it to bind. bind looks up the five children in declaration
 * order and either returns a binding holding them or throws naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

public final class ContractDetailItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final OvalImageView head;

    @NonNull
    public final ImageView sort;

    @NonNull
    public final TextView contractExp;

    @NonNull
    public final TextView contractName;

    @NonNull
    public final FontTextView nickName;

    private ContractDetailItemBinding(@NonNull RelativeLayout root, @NonNull OvalImageView head,
            @NonNull ImageView sort, @NonNull TextView contractExp,
            @NonNull TextView contractName, @NonNull FontTextView nickName) {
        this.root = root;
        this.head = head;
        this.sort = sort;
        this.contractExp = contractExp;
        this.contractName = contractName;
        this.nickName = nickName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ContractDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContractDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the inflater uses parent, when given, only for layout
        // params; a parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.item_contract_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContractDetailItemBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing view.
        int id;
        // Lookups run in the order iv_head, iv_sort, tv_contract_exp, tv_contract_name,
        // tv_nick_name; with both iv_sort and tv_nick_name absent, the break happens at iv_sort
        // and only that name appears in the message.
        missingId: {
            id = R.id.iv_head;
            // findViewById infers its type from the target, so a view that has this id but is not
            // an OvalImageView throws ClassCastException rather than the missing-view error.
            OvalImageView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.iv_sort;
            ImageView sort = rootView.findViewById(id);
            if (sort == null) {
                break missingId;
            }

            id = R.id.tv_contract_exp;
            TextView contractExp = rootView.findViewById(id);
            if (contractExp == null) {
                break missingId;
            }

            id = R.id.tv_contract_name;
            TextView contractName = rootView.findViewById(id);
            if (contractName == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            FontTextView nickName = rootView.findViewById(id);
            if (nickName == null) {
                break missingId;
            }

            return new ContractDetailItemBinding((RelativeLayout) rootView, head, sort, contractExp,
                    contractName, nickName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
