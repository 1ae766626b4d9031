/*
 * Collects typed references to the fourteen views of a screen rooted in a relative layout, among
 * them a failure view, a title area, a filter row, a user list and a wave view. The inflate
 * overloads create the layout and pass its root to bind. bind looks up every child by ID in
 * declaration order and builds the binding only when all are present. The first absent ID stops
 * the search and is reported through a NullPointerException carrying its resource name. Holders
 * read the public final fields directly and call getRoot to get the view to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brarito.echat.R;
import com.telvavan.yindui.common.views.FailedView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.lantaren.view.WaveView;

public final class HomeFindBinding implements ViewBinding {
    /**
     * Kept private; callers reach it only through getRoot, which meets the ViewBinding contract.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FailedView failedView;

    @NonNull
    public final FontTextView titleText;

    @NonNull
    public final LottieAnimationView cpAnim;

    @NonNull
    public final ImageView cpImage;

    @NonNull
    public final ImageView filterImage;

    @NonNull
    public final ImageView lightImage;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final RelativeLayout userListLayout;

    /**
     * This class sets no adapter or layout manager on the list; whatever uses the binding has to
     * supply them.
     */
    @NonNull
    public final RecyclerView userList;

    @NonNull
    public final TextView femaleText;

    @NonNull
    public final TextView maleText;

    @NonNull
    public final WaveView waveView;

    @NonNull
    public final TextView surplusText;

    /**
     * The root and all fourteen child references arrive already null-checked by bind, which is the
     * only caller.
     */
    private HomeFindBinding(@NonNull RelativeLayout root, @NonNull FailedView failedView,
                            @NonNull FontTextView titleText, @NonNull LottieAnimationView cpAnim,
                            @NonNull ImageView cpImage, @NonNull ImageView filterImage,
                            @NonNull ImageView lightImage, @NonNull LinearLayout filterLayout,
                            @NonNull RelativeLayout titleLayout, @NonNull RelativeLayout userListLayout,
                            @NonNull RecyclerView userList, @NonNull TextView femaleText,
                            @NonNull TextView maleText, @NonNull WaveView waveView,
                            @NonNull TextView surplusText) {
        this.root = root;
        this.failedView = failedView;
        this.titleText = titleText;
        this.cpAnim = cpAnim;
        this.cpImage = cpImage;
        this.filterImage = filterImage;
        this.lightImage = lightImage;
        this.filterLayout = filterLayout;
        this.titleLayout = titleLayout;
        this.userListLayout = userListLayout;
        this.userList = userList;
        this.femaleText = femaleText;
        this.maleText = maleText;
        this.waveView = waveView;
        this.surplusText = surplusText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeFindBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent for layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply the root's layout
        // attributes for that parent type while still returning the root. The addView below then
        // attaches it, and that call throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_home_find, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFindBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the block is left early it holds the ID
        // that came back null. Once all fourteen lookups succeed, it is never read.
        int id;
        missingId:
        {
            id = R.id.failed_view;
            FailedView failedView = rootView.findViewById(R.id.failed_view);
            if (failedView == null) {
                break missingId;
            }

            id = R.id.ftv_title;
            FontTextView titleText = rootView.findViewById(R.id.ftv_title);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.id_anim_cp;
            LottieAnimationView cpAnim = rootView.findViewById(R.id.id_anim_cp);
            if (cpAnim == null) {
                break missingId;
            }

            id = R.id.id_iv_cp;
            ImageView cpImage = rootView.findViewById(R.id.id_iv_cp);
            if (cpImage == null) {
                break missingId;
            }

            id = R.id.id_iv_filter;
            ImageView filterImage = rootView.findViewById(R.id.id_iv_filter);
            if (filterImage == null) {
                break missingId;
            }

            id = R.id.id_iv_light;
            ImageView lightImage = rootView.findViewById(R.id.id_iv_light);
            if (lightImage == null) {
                break missingId;
            }

            // Resource IDs are matched exactly, including the capital F here, and renaming the
            // view in the layout breaks this reference at compile time.
            id = R.id.id_ll_Filter;
            LinearLayout filterLayout = rootView.findViewById(R.id.id_ll_Filter);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.id_rl_title;
            RelativeLayout titleLayout = rootView.findViewById(R.id.id_rl_title);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.id_rl_user_list;
            RelativeLayout userListLayout = rootView.findViewById(R.id.id_rl_user_list);
            if (userListLayout == null) {
                break missingId;
            }

            id = R.id.id_rv_user_list;
            RecyclerView userList = rootView.findViewById(R.id.id_rv_user_list);
            if (userList == null) {
                break missingId;
            }

            id = R.id.id_tv_female;
            TextView femaleText = rootView.findViewById(R.id.id_tv_female);
            if (femaleText == null) {
                break missingId;
            }

            id = R.id.id_tv_male;
            TextView maleText = rootView.findViewById(R.id.id_tv_male);
            if (maleText == null) {
                break missingId;
            }

            id = R.id.id_wave_view;
            WaveView waveView = rootView.findViewById(R.id.id_wave_view);
            if (waveView == null) {
                break missingId;
            }

            id = R.id.tv_surplus;
            TextView surplusText = rootView.findViewById(R.id.tv_surplus);
            if (surplusText == null) {
                break missingId;
            }

            // The root is cast only after the lookups, so a wrong root type surfaces as a
            // ClassCastException rather than as the missing-view error.
            return new HomeFindBinding((RelativeLayout) rootView, failedView, titleText, cpAnim, cpImage, filterImage,
                    lightImage, filterLayout, titleLayout, userListLayout, userList, femaleText, maleText, waveView,
                    surplusText);
        }
        // Reached only through a break. getResourceName converts the stored numeric ID into a
        // readable name, so a missing waveView, for example, produces a message ending in
        // id/id_wave_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
