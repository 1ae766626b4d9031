/*
 * Binds the contract wait-process item layout. The static inflate methods inflate it and pass the
 * root to bind, which finds eight child views by ID and stores them as public final fields beside
 * the private relative-layout root. Lookups run in a fixed order and stop at the first absent
 * view, which is reported by resource name in a NullPointerException, so a returned binding has
 * every field filled. Callers then reach the head image, the agree and refuse text views, result,
 * title and the bottom placeholder directly through the fields.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemContractWaitProcessBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final OvalImageView head;

    @NonNull
    public final TextView agree;

    @NonNull
    public final TextView contractName;

    @NonNull
    public final FontTextView nickName;

    @NonNull
    public final TextView refuse;

    @NonNull
    public final TextView result;

    @NonNull
    public final TextView title;

    /**
     * Typed as plain View, so a view of any class with this ID satisfies the lookup in bind.
     */
    @NonNull
    public final View placeBottom;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ItemContractWaitProcessBinding(@NonNull RelativeLayout rootView, @NonNull OvalImageView head, @NonNull TextView agree, @NonNull TextView contractName, @NonNull FontTextView nickName, @NonNull TextView refuse, @NonNull TextView result, @NonNull TextView title, @NonNull View placeBottom) {
        this.root = rootView;
        this.head = head;
        this.agree = agree;
        this.contractName = contractName;
        this.nickName = nickName;
        this.refuse = refuse;
        this.result = result;
        this.title = title;
        this.placeBottom = placeBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemContractWaitProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContractWaitProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater size the root from the
        // parent's layout params without adding it; the addView below attaches it only on request,
        // and that requires a non-null parent.
        View root = inflater.inflate(R.layout.item_contract_wait_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContractWaitProcessBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break leaves id naming the missing view;
        // e.g. a layout with every child but tv_refuse breaks after the fifth lookup with id set
        // to R.id.tv_refuse.
        missingId: {
            id = R.id.iv_head;
            OvalImageView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }
            id = R.id.tv_agree;
            TextView agree = rootView.findViewById(id);
            if (agree == null) {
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
            id = R.id.tv_refuse;
            TextView refuse = rootView.findViewById(id);
            if (refuse == null) {
                break missingId;
            }
            id = R.id.tv_result;
            TextView result = rootView.findViewById(id);
            if (result == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.view_place_bottom;
            View placeBottom = rootView.findViewById(id);
            if (placeBottom == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a RelativeLayout; a root of another
            // class fails here with a ClassCastException.
            return new ItemContractWaitProcessBinding((RelativeLayout) rootView, head, agree,
                    contractName, nickName, refuse, result, title, placeBottom);
        }
        // Reached only through a break; the resource name is looked up so the message names the
        // missing ID rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
