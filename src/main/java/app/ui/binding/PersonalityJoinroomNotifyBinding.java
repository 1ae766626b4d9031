package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import viewbase.RootBinding;

/**
 * Holds the six required views of activity_personality_joinroom_notify. All are non-null once bind
 * returns an instance.
 */
public final class PersonalityJoinroomNotifyBinding implements RootBinding {
    @annotations.NeverNull
    private final LinearLayout rootView;

    @annotations.NeverNull
    public final EditText descEdit;

    @annotations.NeverNull
    public final ImageView clearIcon;

    @annotations.NeverNull
    public final LinearLayout coinNotifyLayout;

    @annotations.NeverNull
    public final BaseToolBar toolbar;

    @annotations.NeverNull
    public final TextView auditStatusText;

    @annotations.NeverNull
    public final TextView freeText;

    private PersonalityJoinroomNotifyBinding(@annotations.NeverNull LinearLayout rootView,
            @annotations.NeverNull EditText descEdit, @annotations.NeverNull ImageView clearIcon,
            @annotations.NeverNull LinearLayout coinNotifyLayout,
            @annotations.NeverNull BaseToolBar toolbar, @annotations.NeverNull TextView auditStatusText,
            @annotations.NeverNull TextView freeText) {
        this.rootView = rootView;
        this.descEdit = descEdit;
        this.clearIcon = clearIcon;
        this.coinNotifyLayout = coinNotifyLayout;
        this.toolbar = toolbar;
        this.auditStatusText = auditStatusText;
        this.freeText = freeText;
    }

    @Override
    @annotations.NeverNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @annotations.NeverNull
    public static PersonalityJoinroomNotifyBinding inflate(
            @annotations.NeverNull LayoutInflater inflater) {
        // Inflates detached with no parent. The caller adds getRoot() to a container, and root
        // layout_ attributes are not resolved.
        return inflate(inflater, null, false);
    }

    @annotations.NeverNull
    public static PersonalityJoinroomNotifyBinding inflate(
            @annotations.NeverNull LayoutInflater inflater, @annotations.MaybeNull ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so root is always the layout's top view. Attaching
        // is left to the branch below.
        View root = inflater.inflate(R.layout.activity_personality_joinroom_notify, parent, false);
        // With a null parent this addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @annotations.NeverNull
    public static PersonalityJoinroomNotifyBinding bind(@annotations.NeverNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Assigned before the lookup so a null result reports this id and not the previous
            // one.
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

            // auditStatusText and freeText are both TextView, so swapping them here compiles but
            // binds each field to the other view. The root must be a LinearLayout, or the cast
            // throws ClassCastException.
            return new PersonalityJoinroomNotifyBinding((LinearLayout) rootView, descEdit, clearIcon,
                    coinNotifyLayout, toolbar, auditStatusText, freeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
