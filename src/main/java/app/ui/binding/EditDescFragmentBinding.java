package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import o0000OOO.OooOOO0_2;

/**
 * Binding for fragment_edit_desc, whose root must be a LinearLayout. Each of the three child views
 * is required.
 */
public final class EditDescFragmentBinding implements OooOOO0_2 {
    @OooO0o0.o0000O0_2
    private final LinearLayout rootView;

    @OooO0o0.o0000O0_2
    public final EditText descText;

    @OooO0o0.o0000O0_2
    public final ImageView clearIcon;

    @OooO0o0.o0000O0_2
    public final BaseToolBar toolbar;

    private EditDescFragmentBinding(@OooO0o0.o0000O0_2 LinearLayout rootView,
            @OooO0o0.o0000O0_2 EditText descText, @OooO0o0.o0000O0_2 ImageView clearIcon,
            @OooO0o0.o0000O0_2 BaseToolBar toolbar) {
        this.rootView = rootView;
        this.descText = descText;
        this.clearIcon = clearIcon;
        this.toolbar = toolbar;
    }

    @Override
    @OooO0o0.o0000O0_2
    public LinearLayout OooO00o() {
        return rootView;
    }

    @OooO0o0.o0000O0_2
    public static EditDescFragmentBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Every success path returns inside the block. The code after it runs only when a break
        // has set id, which is what lets id be read there unassigned otherwise.
        missingId: {
            EditText descText = rootView.findViewById(R.id.et_desc);
            if (descText == null) {
                id = R.id.et_desc;
                break missingId;
            }

            ImageView clearIcon = rootView.findViewById(R.id.iv_clear);
            if (clearIcon == null) {
                id = R.id.iv_clear;
                break missingId;
            }

            BaseToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }

            // Reached only when all three views were found. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new EditDescFragmentBinding((LinearLayout) rootView, descText, clearIcon, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @OooO0o0.o0000O0_2
    public static EditDescFragmentBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static EditDescFragmentBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
            @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the root itself. A null parent with attachToParent true
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_edit_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
