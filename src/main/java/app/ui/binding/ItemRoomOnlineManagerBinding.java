/*
 * Holds typed references to the seven named child views of the room online manager row layout,
 * whose root is a LinearLayout. Both inflate overloads inflate that layout and hand its root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when every
 * lookup succeeds. All fields are final and set once in the private constructor, so an instance
 * keeps pointing at the one hierarchy it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.UserPicView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemRoomOnlineManagerBinding implements ViewBinding {
    /**
     * The same object that getRoot returns; it is private, so callers reach it only through that
     * method.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flSetManager;

    @NonNull
    public final UserPicView ivHead;

    @NonNull
    public final SexImageView ivSex;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvManagerState;

    @NonNull
    public final FontTextView tvName;

    @NonNull
    public final TextView tvUserId;

    private ItemRoomOnlineManagerBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flSetManager, @NonNull UserPicView ivHead,
            @NonNull SexImageView ivSex, @NonNull TextView tvLocation,
            @NonNull TextView tvManagerState, @NonNull FontTextView tvName,
            @NonNull TextView tvUserId) {
        this.rootView = rootView;
        this.flSetManager = flSetManager;
        this.ivHead = ivHead;
        this.ivSex = ivSex;
        this.tvLocation = tvLocation;
        this.tvManagerState = tvManagerState;
        this.tvName = tvName;
        this.tvUserId = tvUserId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomOnlineManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root unattached and without layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomOnlineManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's root rather than the parent, and
        // bind needs that root.
        View root = inflater.inflate(R.layout.item_room_online_manager, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomOnlineManagerBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up, for the error message when it is missing
        int id;
        // Each failed lookup breaks out of this block to the throw below while id still holds the
        // id that was not found. For example, if iv_sex is absent, the first two lookups succeed,
        // id equals R.id.iv_sex, and the error names that id.
        missingId: {
            id = R.id.fl_set_manager;
            // findViewById checks the root and its descendants; a view with this id but of another
            // class fails the cast with ClassCastException, not with the missing-view error.
            FrameLayout flSetManager = (FrameLayout) rootView.findViewById(id);
            if (flSetManager == null) {
                break missingId;
            }

            id = R.id.iv_head;
            UserPicView ivHead = (UserPicView) rootView.findViewById(id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_sex;
            SexImageView ivSex = (SexImageView) rootView.findViewById(id);
            if (ivSex == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = (TextView) rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_manager_state;
            TextView tvManagerState = (TextView) rootView.findViewById(id);
            if (tvManagerState == null) {
                break missingId;
            }

            id = R.id.tv_name;
            FontTextView tvName = (FontTextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView tvUserId = (TextView) rootView.findViewById(id);
            if (tvUserId == null) {
                break missingId;
            }

            // This line is reached only after all seven lookups have found a view, and it requires
            // the layout's root to be a LinearLayout.
            return new ItemRoomOnlineManagerBinding((LinearLayout) rootView, flSetManager, ivHead,
                    ivSex, tvLocation, tvManagerState, tvName, tvUserId);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // ends in id/iv_sex or similar rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
