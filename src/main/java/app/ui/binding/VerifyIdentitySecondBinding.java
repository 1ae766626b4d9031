/*
 * Provides typed access to a screen rooted in a linear layout that holds a StrokeEditText input
 * and a text view with ID tv_send_code. inflate builds the layout and passes it to bind. bind
 * resolves the input before the text view and throws naming the first ID it cannot find.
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
import com.telvavan.yindui.common.views.StrokeEditText;

public final class VerifyIdentitySecondBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Looked up by et_input_content; bind ensures it is non-null for the life of the binding.
     */
    @NonNull
    public final StrokeEditText inputEdit;

    @NonNull
    public final TextView sendCodeText;

    private VerifyIdentitySecondBinding(@NonNull LinearLayout root, @NonNull StrokeEditText inputEdit,
                                        @NonNull TextView sendCodeText) {
        this.root = root;
        this.inputEdit = inputEdit;
        this.sendCodeText = sendCodeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VerifyIdentitySecondBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyIdentitySecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation plus a manual addView keeps the returned root as the layout itself. A
        // null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_verify_identity_second, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyIdentitySecondBinding bind(@NonNull View rootView) {
        // Records the ID being resolved, so the error path after the block can name the view that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.et_input_content;
            StrokeEditText inputEdit = rootView.findViewById(R.id.et_input_content);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            TextView sendCodeText = rootView.findViewById(R.id.tv_send_code);
            if (sendCodeText == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded, and the root must be a LinearLayout or
            // this cast throws.
            return new VerifyIdentitySecondBinding((LinearLayout) rootView, inputEdit, sendCodeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
