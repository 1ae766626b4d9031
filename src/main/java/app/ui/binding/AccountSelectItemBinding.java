/*
 * Wraps the item_account_select layout: a FrameLayout root holding an avatar, a register-type
 * icon, an account state row with its time, and text views for the current account, the id and the
 * name. Callers either inflate the layout through inflate, which always ends in bind, or pass an
 * already inflated root to bind. bind looks up each child by id once and stores it in a final
 * field, so later code reads the views directly. A child absent from the layout makes bind throw
 * at once rather than leave a null field behind.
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
import com.telvavan.yindui.common.views.OvalImageView;

public final class AccountSelectItemBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, which returns it typed as FrameLayout
     * rather than as a plain View.
     */
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final OvalImageView avatar;

    @NonNull
    public final ImageView registerType;

    @NonNull
    public final LinearLayout accountStateLayout;

    @NonNull
    public final TextView accountState;

    @NonNull
    public final TextView accountStateTime;

    @NonNull
    public final TextView currentAccount;

    @NonNull
    public final TextView accountId;

    @NonNull
    public final TextView accountName;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private AccountSelectItemBinding(@NonNull FrameLayout root, @NonNull OvalImageView avatar, @NonNull ImageView registerType, @NonNull LinearLayout accountStateLayout, @NonNull TextView accountState, @NonNull TextView accountStateTime, @NonNull TextView currentAccount, @NonNull TextView accountId, @NonNull TextView accountName) {
        this.root = root;
        this.avatar = avatar;
        this.registerType = registerType;
        this.accountStateLayout = accountStateLayout;
        this.accountState = accountState;
        this.accountStateTime = accountStateTime;
        this.currentAccount = currentAccount;
        this.accountId = accountId;
        this.accountName = accountName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountSelectItemBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so after a break it names the view that was not found.
        int id;
        // Each lookup below breaks out of this block on the first null. The checks run top to
        // bottom, so when several views are absent only the earliest one in this order is
        // reported.
        missingId: {
            id = R.id.iv_pic;
            OvalImageView avatar = (OvalImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.iv_register_type;
            ImageView registerType = (ImageView) rootView.findViewById(id);
            if (registerType == null) {
                break missingId;
            }

            id = R.id.ll_account_state;
            LinearLayout accountStateLayout = (LinearLayout) rootView.findViewById(id);
            if (accountStateLayout == null) {
                break missingId;
            }

            id = R.id.tv_account_state;
            TextView accountState = (TextView) rootView.findViewById(id);
            if (accountState == null) {
                break missingId;
            }

            id = R.id.tv_account_state_time;
            TextView accountStateTime = (TextView) rootView.findViewById(id);
            if (accountStateTime == null) {
                break missingId;
            }

            id = R.id.tv_current_account;
            TextView currentAccount = (TextView) rootView.findViewById(id);
            if (currentAccount == null) {
                break missingId;
            }

            id = R.id.tv_id;
            TextView accountId = (TextView) rootView.findViewById(id);
            if (accountId == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView accountName = (TextView) rootView.findViewById(id);
            if (accountName == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast requires the root itself to
            // be a FrameLayout, or a ClassCastException is thrown.
            return new AccountSelectItemBinding((FrameLayout) rootView, avatar,
                    registerType, accountStateLayout, accountState, accountStateTime,
                    currentAccount, accountId, accountName);
        }
        // Turns the numeric id into its resource name for the message, so a layout without tv_name
        // reports that id's full name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static AccountSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToRoot false, so when given it supplies the layout params
        // for the root without adding the view; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.item_account_select, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
