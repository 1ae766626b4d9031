/*
 * Binds the fragment_home_voice layout's views to typed final fields. inflate inflates the layout,
 * optionally adds it to a parent, and passes the root to inflaterBind. inflaterBind looks up six
 * child views by ID in a fixed order and either builds the binding or throws, naming the first ID
 * not found. The root must be a FrameLayout, and getRoot returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;

import org.libpag.PAGView;

public final class HomeVoiceBinding implements ViewBinding {

    @NonNull
    public final ImageView homeKingIcon;

    @NonNull
    public final ImageView myRoomIcon;

    @NonNull
    public final PAGView guideAnimation;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so a binding exists only after inflaterBind has found all six views.
     */
    private HomeVoiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView homeKingIcon,
                             @NonNull ImageView myRoomIcon, @NonNull PAGView guideAnimation,
                             @NonNull ImageView searchIcon,
                             @NonNull CustomTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootLayout = rootView;
        this.homeKingIcon = homeKingIcon;
        this.myRoomIcon = myRoomIcon;
        this.guideAnimation = guideAnimation;
        this.searchIcon = searchIcon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static HomeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeVoiceBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root itself, not the
        // parent; attaching then happens explicitly below.
        View root = inflater.inflate(R.layout.fragment_home_voice, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return inflaterBind(root);
    }

    @NonNull
    public static HomeVoiceBinding inflaterBind(@NonNull View rootView) {
        // Each lookup first stores its ID here, so after a failed lookup the exception can report
        // exactly which view was missing, and later lookups are skipped.
        int id;
        id = R.id.iv_home_king;
        ImageView homeKingIcon = (ImageView) rootView.findViewById(id);
        if (homeKingIcon != null) {
            id = R.id.iv_my_room;
            ImageView myRoomIcon = (ImageView) rootView.findViewById(id);
            if (myRoomIcon != null) {
                id = R.id.pag_guide;
                PAGView guideAnimation = (PAGView) rootView.findViewById(id);
                if (guideAnimation != null) {
                    id = R.id.rl_search;
                    // The cast requires the view with ID rl_search to be an ImageView or a
                    // subclass; another type fails with a ClassCastException.
                    ImageView searchIcon = (ImageView) rootView.findViewById(id);
                    if (searchIcon != null) {
                        id = R.id.tabLayout;
                        CustomTabLayout tabLayout = (CustomTabLayout) rootView.findViewById(id);
                        if (tabLayout != null) {
                            id = R.id.view_pager;
                            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
                            if (viewPager != null) {
                                // The root cast requires the layout's top view to be a
                                // FrameLayout.
                                return new HomeVoiceBinding((FrameLayout) rootView, homeKingIcon, myRoomIcon,
                                        guideAnimation, searchIcon, tabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Only reached through a null lookup; the message carries the resource name of the ID held
        // in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * The same view that inflaterBind received, exposed through getRoot for callers to attach or
     * show.
     */
    @NonNull
    private final FrameLayout rootLayout;
}
