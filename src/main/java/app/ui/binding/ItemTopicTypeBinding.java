/*
 * Binds the item_topic_type layout, whose root is itself a TextView. No children are looked up by
 * ID, so rootView and topicType always refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

import java.util.Objects;

public final class ItemTopicTypeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView topicType;

    private ItemTopicTypeBinding(@NonNull TextView rootView,
                                 @NonNull TextView topicType) {
        this.rootView = rootView;
        this.topicType = topicType;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicTypeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching to it is a separate step.
        View root = inflater.inflate(R.layout.item_topic_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicTypeBinding bind(@NonNull View rootView) {
        // Gives a NullPointerException with message "rootView" for a null argument, since no
        // lookup would otherwise catch it.
        Objects.requireNonNull(rootView, "rootView");

        // The root itself is exposed as topicType; if the layout root is not a TextView, this cast
        // throws ClassCastException.
        TextView topicType = (TextView) rootView;
        return new ItemTopicTypeBinding((TextView) rootView, topicType);
    }
}
