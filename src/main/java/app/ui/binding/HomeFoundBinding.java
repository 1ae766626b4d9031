/*
 * Binds the views of the fragment_home_found_sd layout to typed final fields so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * inflaterBind. inflaterBind looks up nine child views by ID in a fixed order and stops at the
 * first one it cannot find, throwing with that ID's resource name. When all nine are found, it
 * builds an instance whose root is the layout's FrameLayout. Callers that inflated the layout
 * themselves can call inflaterBind directly.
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
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.OvalImageView;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * view tree it was built from.
 */
public final class HomeFoundBinding implements ViewBinding {

    @NonNull
    public final OvalImageView onlineCpPic;

    @NonNull
    public final LinearLayout foundChuCp;

    @NonNull
    public final LinearLayout foundOnlineCp;

    @NonNull
    public final LinearLayout foundRandomDoor;

    @NonNull
    public final LinearLayout foundRank;

    @NonNull
    public final LinearLayout foundRoom;

    @NonNull
    public final LinearLayout onlineCpNum;

    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView onlineCpNumText;

    private HomeFoundBinding(@NonNull FrameLayout rootView,
                             @NonNull OvalImageView onlineCpPic, @NonNull LinearLayout foundChuCp,
                             @NonNull LinearLayout foundOnlineCp,
                             @NonNull LinearLayout foundRandomDoor,
                             @NonNull LinearLayout foundRank, @NonNull LinearLayout foundRoom,
                             @NonNull LinearLayout onlineCpNum,
                             @NonNull BaseToolBar toolbar,
                             @NonNull TextView onlineCpNumText) {
        this.rootLayout = rootView;
        this.onlineCpPic = onlineCpPic;
        this.foundChuCp = foundChuCp;
        this.foundOnlineCp = foundOnlineCp;
        this.foundRandomDoor = foundRandomDoor;
        this.foundRank = foundRank;
        this.foundRoom = foundRoom;
        this.onlineCpNum = onlineCpNum;
        this.toolbar = toolbar;
        this.onlineCpNumText = onlineCpNumText;
    }

    @NonNull
    public static HomeFoundBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is attached nowhere;
        // the caller adds it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFoundBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes attachToRoot false because inflating with true would return the parent
        // rather than the layout's own root; a given parent still supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.fragment_home_found_sd, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root as the layout's top view for binding; parent must be
            // non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return inflaterBind(root);
    }

    @NonNull
    public static HomeFoundBinding inflaterBind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the chain stops it still holds the ID that
        // returned null. For example, if ll_found_rank is absent, the four earlier lookups
        // succeed, id equals R.id.ll_found_rank, and no later views are searched.
        int id;
        id = R.id.iv_online_cp_pic;
        OvalImageView onlineCpPic = (OvalImageView) rootView.findViewById(id);
        if (onlineCpPic != null) {
            id = R.id.ll_found_chu_cp;
            LinearLayout foundChuCp = (LinearLayout) rootView.findViewById(id);
            if (foundChuCp != null) {
                id = R.id.ll_found_online_cp;
                LinearLayout foundOnlineCp = (LinearLayout) rootView.findViewById(id);
                if (foundOnlineCp != null) {
                    id = R.id.ll_found_random_door;
                    LinearLayout foundRandomDoor = (LinearLayout) rootView.findViewById(id);
                    if (foundRandomDoor != null) {
                        id = R.id.ll_found_rank;
                        LinearLayout foundRank = (LinearLayout) rootView.findViewById(id);
                        if (foundRank != null) {
                            id = R.id.ll_found_room;
                            LinearLayout foundRoom = (LinearLayout) rootView.findViewById(id);
                            if (foundRoom != null) {
                                id = R.id.ll_online_cp_num;
                                LinearLayout onlineCpNum = (LinearLayout) rootView.findViewById(id);
                                if (onlineCpNum != null) {
                                    id = R.id.toolbar;
                                    BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
                                    if (toolbar != null) {
                                        id = R.id.tv_online_cp_num;
                                        TextView onlineCpNumText = (TextView) rootView.findViewById(id);
                                        if (onlineCpNumText != null) {
                                            // The cast requires the layout's top view to be a
                                            // FrameLayout; any other root type fails here with a
                                            // ClassCastException instead of the missing-view
                                            // exception.
                                            return new HomeFoundBinding((FrameLayout) rootView, onlineCpPic, foundChuCp,
                                                    foundOnlineCp, foundRandomDoor, foundRank, foundRoom, onlineCpNum,
                                                    toolbar, onlineCpNumText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Holds the view passed to inflaterBind and is returned by getRoot; callers attach or display
     * this view, not any child field.
     */
    @NonNull
    private final FrameLayout rootLayout;
}
