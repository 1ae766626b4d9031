package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import binding.ViewBinding;

/**
 * Holds the views of one item_contract_wait_process row, looked up once so callers use fields
 * instead of repeated findViewById calls. Every field is non-null once bind returns.
 */
public final class ItemContractWaitProcessBinding implements ViewBinding {
    @Annotations.NonNull
    private final RelativeLayout root;

    @Annotations.NonNull
    public final OvalImageView head;

    @Annotations.NonNull
    public final TextView agree;

    @Annotations.NonNull
    public final TextView contractName;

    @Annotations.NonNull
    public final FontTextView nickName;

    @Annotations.NonNull
    public final TextView refuse;

    @Annotations.NonNull
    public final TextView result;

    @Annotations.NonNull
    public final TextView title;

    @Annotations.NonNull
    public final View placeBottom;

    private ItemContractWaitProcessBinding(@Annotations.NonNull RelativeLayout rootView, @Annotations.NonNull OvalImageView head, @Annotations.NonNull TextView agree, @Annotations.NonNull TextView contractName, @Annotations.NonNull FontTextView nickName, @Annotations.NonNull TextView refuse, @Annotations.NonNull TextView result, @Annotations.NonNull TextView title, @Annotations.NonNull View placeBottom) {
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
    @Annotations.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @Annotations.NonNull
    public static ItemContractWaitProcessBinding inflate(@Annotations.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from XML are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @Annotations.NonNull
    public static ItemContractWaitProcessBinding inflate(@Annotations.NonNull LayoutInflater inflater, @Annotations.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent's layout params.
        // Adding the view is left to the step below.
        View root = inflater.inflate(R.layout.item_contract_wait_process, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Annotations.NonNull
    public static ItemContractWaitProcessBinding bind(@Annotations.NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it names the first view that
        // was missing.
        int id;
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

            // The root must be a RelativeLayout; any other root type fails this cast with
            // ClassCastException.
            return new ItemContractWaitProcessBinding((RelativeLayout) rootView, head, agree,
                    contractName, nickName, refuse, result, title, placeBottom);
        }
        // Only reached through a break. getResourceName turns the numeric id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
