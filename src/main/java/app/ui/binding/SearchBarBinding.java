/*
 * Wraps the include_search_bar layout, whose LinearLayout root is the single exposed view. inflate
 * creates it and bind wraps it without searching for children.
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

import java.util.Objects;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout searchBar;

    private SearchBarBinding(@NonNull LinearLayout root, @NonNull LinearLayout searchBar) {
        this.root = root;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so this check is what stops a null root from producing a
        // holder with null fields.
        Objects.requireNonNull(rootView, "rootView");
        // searchBar is the same object as the root returned by getRoot.
        LinearLayout searchBar = (LinearLayout) rootView;

        return new SearchBarBinding((LinearLayout) rootView, searchBar);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, supplies layout params only; attachToParent true requires it to be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.include_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
