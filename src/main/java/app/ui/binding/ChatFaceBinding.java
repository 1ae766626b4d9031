/*
 * Wraps the include_chat_face layout: a LinearLayout root containing a ViewPager and a
 * CustomTabLayout. bind checks the pager first and the tab layout second, and throws with the
 * resource name of the first one absent. inflate always routes through bind, so a holder returned
 * by either path has every field set.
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
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;

public final class ChatFaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ViewPager facePager;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CustomTabLayout tabLayout;

    private ChatFaceBinding(@NonNull LinearLayout root, @NonNull ViewPager facePager, @NonNull LinearLayout container, @NonNull CustomTabLayout tabLayout) {
        this.root = root;
        this.facePager = facePager;
        this.container = container;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatFaceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.face_view_pager;
            ViewPager facePager = (ViewPager) rootView.findViewById(id);
            if (facePager == null) {
                break missingId;
            }

            // container is the root itself, so no lookup or null check is done for it; it and
            // getRoot refer to the same LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tabLayout_face;
            CustomTabLayout tabLayout = (CustomTabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type makes this cast throw.
            return new ChatFaceBinding((LinearLayout) rootView, facePager, container,
                    tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChatFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only supplies layout params here. The view is added to it below
        // only if attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.include_chat_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
