/*
 * Binds the fragment_edit_desc layout, a LinearLayout root holding an EditText, an ImageView and a
 * BaseToolBar, into one holder with final fields. bind resolves the three children and reports the
 * first missing id through a single throw placed after a labeled block. Both inflate overloads end
 * by calling bind on the freshly inflated root.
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

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

public final class EditDescFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText descText;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final BaseToolBar toolbar;

    private EditDescFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull EditText descText, @NonNull ImageView clearIcon,
            @NonNull BaseToolBar toolbar) {
        this.rootView = rootView;
        this.descText = descText;
        this.clearIcon = clearIcon;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditDescFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each break skips the rest of the block, including the return, so control reaches the
        // throw below only with id set to a missing view. For a layout lacking both iv_clear and
        // toolbar, id becomes iv_clear.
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

            // Reached only when all three lookups succeeded; the root must itself be a
            // LinearLayout for this cast to hold.
            return new EditDescFragmentBinding((LinearLayout) rootView, descText, clearIcon, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EditDescFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditDescFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_edit_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
