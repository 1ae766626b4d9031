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

/**
 * Binding for pop_chat_item_menu: a FrameLayout root holding the copy, withdraw and delete
 * entries.
 */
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
        // i follows the lookup in progress. If only ll_withdraw is missing, the message names
        // ll_withdraw because ll_copy_content was already found.
        int i = R.id.ll_copy_content;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_copy_content);
        if (linearLayout != null) {
            i = R.id.ll_withdraw;
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_withdraw);
            if (linearLayout2 != null) {
                i = R.id.tv_delete;
                TextView textView = (TextView) view.findViewById(R.id.tv_delete);
                if (textView != null) {
                    // The root must be a FrameLayout for this cast to succeed.
                    return new ChatItemMenuPopBinding((FrameLayout) view, linearLayout, linearLayout2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ChatItemMenuPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChatItemMenuPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflated detached. addView below runs only when z is true, and then needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.pop_chat_item_menu, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
