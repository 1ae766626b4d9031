/*
 * Wraps the pop_chat_item_menu layout, a FrameLayout root holding two LinearLayouts and a
 * TextView, and exposes them as final fields. inflate creates the root detached, optionally adds
 * it to a parent, and passes it to bind. bind resolves the three children in order and returns the
 * binding only when all are present. getRoot returns the same FrameLayout that was passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class ChatItemMenuPopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout copyContentLayout;
    @NonNull
    public final LinearLayout withdrawLayout;
    @NonNull
    public final TextView deleteText;

    private ChatItemMenuPopBinding(@NonNull FrameLayout root, @NonNull LinearLayout copyContentLayout, @NonNull LinearLayout withdrawLayout, @NonNull TextView deleteText) {
        this.rootView = root;
        this.copyContentLayout = copyContentLayout;
        this.withdrawLayout = withdrawLayout;
        this.deleteText = deleteText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChatItemMenuPopBinding bind(@NonNull View view) {
        // Lookups run in the order ll_copy_content, ll_withdraw, tv_delete, and i is updated
        // before each one. If ll_copy_content exists but ll_withdraw does not, the exception names
        // ll_withdraw and tv_delete is never searched.
        int i = R.id.ll_copy_content;
        // Each findViewById result is cast to its field type. A view with the right ID but another
        // class throws ClassCastException here, not the missing-view message below.
        LinearLayout copyContentLayout = (LinearLayout) view.findViewById(R.id.ll_copy_content);
        if (copyContentLayout != null) {
            i = R.id.ll_withdraw;
            LinearLayout withdrawLayout = (LinearLayout) view.findViewById(R.id.ll_withdraw);
            if (withdrawLayout != null) {
                i = R.id.tv_delete;
                TextView deleteText = (TextView) view.findViewById(R.id.tv_delete);
                if (deleteText != null) {
                    return new ChatItemMenuPopBinding((FrameLayout) view, copyContentLayout, withdrawLayout, deleteText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ChatItemMenuPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, LayoutInflater builds no LayoutParams for the root, so the root's
        // XML layout_* attributes are dropped until a container assigns params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChatItemMenuPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated detached. addView below runs only when attachToParent is true, and then
        // needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.pop_chat_item_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
