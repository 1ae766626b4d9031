/*
 * Wraps the include_chat_face_emoji layout, exposing its ViewPager and an indicator LinearLayout
 * under a LinearLayout root. bind finds both children by id in that order and throws a
 * NullPointerException naming the first one absent. Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;

public final class EmojiFaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ViewPager emojiPager;

    @NonNull
    public final LinearLayout indicatorLayout;

    private EmojiFaceBinding(@NonNull LinearLayout root, @NonNull ViewPager emojiPager, @NonNull LinearLayout indicatorLayout) {
        this.root = root;
        this.emojiPager = emojiPager;
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmojiFaceBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the code after the block can name whichever view was not
        // found.
        int id;
        missingId: {
            id = R.id.emoji_view_pager;
            ViewPager emojiPager = (ViewPager) rootView.findViewById(id);
            if (emojiPager == null) {
                break missingId;
            }

            // Only reached once the pager was found, so a layout lacking both views reports
            // emoji_view_pager.
            id = R.id.face_ll_indicator;
            LinearLayout indicatorLayout = (LinearLayout) rootView.findViewById(id);
            if (indicatorLayout == null) {
                break missingId;
            }

            return new EmojiFaceBinding((LinearLayout) rootView, emojiPager,
                    indicatorLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EmojiFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmojiFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the view is inflated with attachToRoot false and added afterwards, the
        // one-argument overload works with a null parent, while attachToParent true requires a
        // parent.
        View root = inflater.inflate(R.layout.include_chat_face_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
