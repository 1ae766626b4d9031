/*
 * Binds the activity_withdraw_sign layout, a LinearLayout root, to thirteen child views: four
 * EditTexts, three ImageViews, a LinearLayout row, a BaseToolBar and four TextViews. bind checks
 * the thirteen IDs one by one, in the same order the fields are declared. The binding exists only
 * if every ID resolves. Both inflate overloads feed their new root to bind, and getRoot returns
 * that root as a LinearLayout.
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
import com.telvavan.yindui.base.custom.BaseToolBar;

public final class WithdrawSignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText accountEdit;
    @NonNull
    public final EditText idCardEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final ImageView agreeSelectImage;
    @NonNull
    public final ImageView identityNationalImage;
    @NonNull
    public final ImageView identityPositiveImage;
    @NonNull
    public final LinearLayout agreeLayout;
    @NonNull
    public final BaseToolBar toolbar;
    @NonNull
    public final TextView agreeText;
    @NonNull
    public final TextView bindInfoText;
    @NonNull
    public final TextView cardEndTimeText;
    @NonNull
    public final TextView cardStartTimeText;

    /**
     * Only bind calls this private constructor, so each argument comes from a lookup that already
     * returned non-null. The argument order in that call must match this parameter list, because
     * many neighbouring parameters share a type and a swap would still compile.
     */
    private WithdrawSignBinding(@NonNull LinearLayout root, @NonNull EditText accountEdit, @NonNull EditText idCardEdit, @NonNull EditText nameEdit, @NonNull EditText phoneEdit, @NonNull ImageView agreeSelectImage, @NonNull ImageView identityNationalImage, @NonNull ImageView identityPositiveImage, @NonNull LinearLayout agreeLayout, @NonNull BaseToolBar toolbar, @NonNull TextView agreeText, @NonNull TextView bindInfoText, @NonNull TextView cardEndTimeText, @NonNull TextView cardStartTimeText) {
        this.rootView = root;
        this.accountEdit = accountEdit;
        this.idCardEdit = idCardEdit;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.agreeSelectImage = agreeSelectImage;
        this.identityNationalImage = identityNationalImage;
        this.identityPositiveImage = identityPositiveImage;
        this.agreeLayout = agreeLayout;
        this.toolbar = toolbar;
        this.agreeText = agreeText;
        this.bindInfoText = bindInfoText;
        this.cardEndTimeText = cardEndTimeText;
        this.cardStartTimeText = cardStartTimeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WithdrawSignBinding bind(@NonNull View view) {
        // i starts at the first ID and is reassigned before each lookup, so at the throw it always
        // names the lookup that returned null. For example, if every view before et_name exists
        // but et_name does not, i equals R.id.et_name and the ten IDs after it are never searched.
        int i = R.id.et_aplipy_account;
        EditText accountEdit = (EditText) view.findViewById(R.id.et_aplipy_account);
        if (accountEdit != null) {
            i = R.id.et_id_card;
            EditText idCardEdit = (EditText) view.findViewById(R.id.et_id_card);
            if (idCardEdit != null) {
                i = R.id.et_name;
                EditText nameEdit = (EditText) view.findViewById(R.id.et_name);
                if (nameEdit != null) {
                    i = R.id.et_phone_num;
                    EditText phoneEdit = (EditText) view.findViewById(R.id.et_phone_num);
                    if (phoneEdit != null) {
                        i = R.id.iv_agree_select;
                        ImageView agreeSelectImage = (ImageView) view.findViewById(R.id.iv_agree_select);
                        if (agreeSelectImage != null) {
                            i = R.id.iv_identity_national;
                            ImageView identityNationalImage = (ImageView) view.findViewById(R.id.iv_identity_national);
                            if (identityNationalImage != null) {
                                i = R.id.iv_identity_positive;
                                ImageView identityPositiveImage = (ImageView) view.findViewById(R.id.iv_identity_positive);
                                if (identityPositiveImage != null) {
                                    i = R.id.ll_agree;
                                    LinearLayout agreeLayout = (LinearLayout) view.findViewById(R.id.ll_agree);
                                    if (agreeLayout != null) {
                                        i = R.id.toolbar;
                                        // BaseToolBar is a custom class. A view with ID toolbar of
                                        // another class fails this cast with ClassCastException,
                                        // which escapes bind instead of the missing-view message.
                                        BaseToolBar toolbar = (BaseToolBar) view.findViewById(R.id.toolbar);
                                        if (toolbar != null) {
                                            i = R.id.tv_agree;
                                            TextView agreeText = (TextView) view.findViewById(R.id.tv_agree);
                                            if (agreeText != null) {
                                                i = R.id.tv_bind_info;
                                                TextView bindInfoText = (TextView) view.findViewById(R.id.tv_bind_info);
                                                if (bindInfoText != null) {
                                                    i = R.id.tv_card_end_time;
                                                    TextView cardEndTimeText = (TextView) view.findViewById(R.id.tv_card_end_time);
                                                    if (cardEndTimeText != null) {
                                                        i = R.id.tv_card_start_time;
                                                        // This is the last of the thirteen lookups. Only
                                                        // when it succeeds does control reach the
                                                        // constructor call, which also casts the root to
                                                        // LinearLayout.
                                                        TextView cardStartTimeText = (TextView) view.findViewById(R.id.tv_card_start_time);
                                                        if (cardStartTimeText != null) {
                                                            return new WithdrawSignBinding((LinearLayout) view, accountEdit, idCardEdit, nameEdit, phoneEdit, agreeSelectImage, identityNationalImage, identityPositiveImage, agreeLayout, toolbar, agreeText, bindInfoText, cardEndTimeText, cardStartTimeText);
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
        // Any failed null check falls through to here. For example, if tv_bind_info, the eleventh
        // lookup, is absent, the ten before it succeeded, i holds R.id.tv_bind_info, and the
        // message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static WithdrawSignBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses a null parent and no attach, so the root's XML layout params are not turned into
        // LayoutParams. The caller must attach getRoot() itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WithdrawSignBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_withdraw_sign, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so when attaching and a child is missing, the root is already
        // in viewGroup when the exception propagates.
        return bind(root);
    }
}
