package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds typed references to the views of pop_complex_apply: an input field and a send button under
 * a FrameLayout root.
 */
public final class ComplexApplyPopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivSend;

    private ComplexApplyPopBinding(@NonNull FrameLayout frameLayout, @NonNull EditText editText, @NonNull ImageView imageView) {
        this.rootLayout = frameLayout;
        this.etContent = editText;
        this.ivSend = imageView;
    }

    /**
     * et_content is checked first, then iv_send. Each missing view throws at once with its own ID,
     * so at most one is reported per call.
     */
    @NonNull
    public static ComplexApplyPopBinding bind(@NonNull View view) {
        EditText editText = (EditText) view.findViewById(R.id.et_content);
        if (editText != null) {
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_send);
            if (imageView != null) {
                return new ComplexApplyPopBinding((FrameLayout) view, editText, imageView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_send)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.et_content)));
    }

    @NonNull
    public static ComplexApplyPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater itself never attaches. Passing true for z with a null parent fails at addView.
     */
    @NonNull
    public static ComplexApplyPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.pop_complex_apply, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // bindingcore.RootViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
