/*
 * Binds the activity_personality_joinroom_notify layout under a LinearLayout root: an EditText, an
 * ImageView at iv_clear, a LinearLayout at ll_coin_notify, a toolbar and two TextViews. inflate
 * builds the tree and attaches it only on request, then bind finds the six children in turn. If a
 * child is missing, bind throws with the resource name of the first one it cannot find. The fields
 * are public and final, so callers read the views directly and cannot replace them.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

public final class PersonalityJoinroomNotifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only editable view in this binding, found at et_desc; it is the first lookup bind makes.
     */
    @NonNull
    public final EditText descEdit;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final LinearLayout coinNotifyLayout;

    @NonNull
    public final BaseToolBar toolbar;

    /**
     * auditStatusText and freeText are both TextView. They are told apart only by their ids,
     * tv_audit_status and tv_free, and by their position in the constructor.
     */
    @NonNull
    public final TextView auditStatusText;

    @NonNull
    public final TextView freeText;

    /**
     * Parameters are positional; exchanging auditStatusText and freeText at the call site would
     * compile and bind each field to the other view.
     */
    private PersonalityJoinroomNotifyBinding(@NonNull LinearLayout rootView,
            @NonNull EditText descEdit, @NonNull ImageView clearIcon,
            @NonNull LinearLayout coinNotifyLayout,
            @NonNull BaseToolBar toolbar, @NonNull TextView auditStatusText,
            @NonNull TextView freeText) {
        this.rootView = rootView;
        this.descEdit = descEdit;
        this.clearIcon = clearIcon;
        this.coinNotifyLayout = coinNotifyLayout;
        this.toolbar = toolbar;
        this.auditStatusText = auditStatusText;
        this.freeText = freeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalityJoinroomNotifyBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalityJoinroomNotifyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, then adds the root to parent only if attachToParent is true; in that
        // case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_personality_joinroom_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalityJoinroomNotifyBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // For example, if iv_clear is missing, et_desc is found first, id moves to iv_clear, and
        // the break skips the remaining four lookups. That id's name is then reported.
        missingId: {
            id = R.id.et_desc;
            EditText descEdit = rootView.findViewById(R.id.et_desc);
            if (descEdit == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView clearIcon = rootView.findViewById(R.id.iv_clear);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.ll_coin_notify;
            LinearLayout coinNotifyLayout = rootView.findViewById(R.id.ll_coin_notify);
            if (coinNotifyLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_audit_status;
            TextView auditStatusText = rootView.findViewById(R.id.tv_audit_status);
            if (auditStatusText == null) {
                break missingId;
            }

            id = R.id.tv_free;
            TextView freeText = rootView.findViewById(R.id.tv_free);
            if (freeText == null) {
                break missingId;
            }

            // The arguments follow the lookup order. The cast needs a LinearLayout root or throws
            // ClassCastException after all six lookups have passed.
            return new PersonalityJoinroomNotifyBinding((LinearLayout) rootView, descEdit, clearIcon,
                    coinNotifyLayout, toolbar, auditStatusText, freeText);
        }
        // Builds the message from the fixed prefix and the full resource name of the id where the
        // lookups stopped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
