/*
 * Binds the pop_complex_apply layout, whose root is a FrameLayout holding a text field and a send
 * image, to typed fields. Both inflate overloads inflate the layout detached, optionally add it to
 * the parent, and pass the root to bind. bind looks up each child by ID and throws on the first
 * one missing, so every instance holds all three views non-null.
 */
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

public final class ComplexApplyPopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivSend;

    private ComplexApplyPopBinding(@NonNull FrameLayout rootLayout, @NonNull EditText etContent, @NonNull ImageView ivSend) {
        this.rootLayout = rootLayout;
        this.etContent = etContent;
        this.ivSend = ivSend;
    }

    @NonNull
    public static ComplexApplyPopBinding bind(@NonNull View view) {
        // The lookup order decides which ID is reported: et_content is checked first, so if both
        // views are missing the message names et_content.
        EditText etContent = (EditText) view.findViewById(R.id.et_content);
        if (etContent != null) {
            ImageView ivSend = (ImageView) view.findViewById(R.id.iv_send);
            if (ivSend != null) {
                // The cast assumes the layout root is a FrameLayout; binding a view of any other
                // type throws ClassCastException here.
                return new ComplexApplyPopBinding((FrameLayout) view, etContent, ivSend);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_send)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.et_content)));
    }

    @NonNull
    public static ComplexApplyPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params derived from a parent.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater itself never attaches. Passing true for attachToParent with a null parent fails
     * at addView.
     */
    @NonNull
    public static ComplexApplyPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.pop_complex_apply, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // bindingcore.RootViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
