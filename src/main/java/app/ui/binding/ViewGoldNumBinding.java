/*
 * Binds a small gold-amount view whose LinearLayout root holds one FontTextView for the number.
 * inflate creates the layout and bind finds that text view, exposing it as numberText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

public final class ViewGoldNumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final FontTextView numberText;

    private ViewGoldNumBinding(@NonNull LinearLayout rootView, @NonNull FontTextView numberText) {
        this.root = rootView;
        this.numberText = numberText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ViewGoldNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGoldNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens separately below and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_gold_num, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGoldNumBinding bind(@NonNull View rootView) {
        // Unlike the multi-view bindings, a single check is enough here: if tv_number is absent
        // the exception names it at once; otherwise the root is cast to LinearLayout, which throws
        // ClassCastException for any other root type.
        int id = R.id.tv_number;
        FontTextView numberText = (FontTextView) rootView.findViewById(id);
        if (numberText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ViewGoldNumBinding((LinearLayout) rootView, numberText);
    }
}
