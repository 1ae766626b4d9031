/*
 * Binds the item_gift_marking_user layout: it inflates the layout or takes an inflated root, looks
 * up nine child views by ID and keeps them, with the RelativeLayout root, in fields set once by
 * the private constructor. Both inflate overloads end in bind, so every path runs the same
 * lookups, and a binding exists only if all nine views were found. A layout that loses one of
 * these IDs fails in bind, not later at a null field.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

import androidx.viewbinding.ViewBinding;

public final class GiftMarkingUserItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final OvalImageView ivPic;

    @NonNull
    public final LinearLayout llPicContainer;

    @NonNull
    public final RMSwitch switchMystical;

    @NonNull
    public final TextView tvSecondTitle;

    @NonNull
    public final TextView tvSetMystical;

    @NonNull
    public final TextView tvShow;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBottomLine;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     */
    private GiftMarkingUserItemBinding(@NonNull RelativeLayout rootView, @NonNull OvalImageView ivPic, @NonNull LinearLayout llPicContainer, @NonNull RMSwitch switchMystical, @NonNull TextView tvSecondTitle, @NonNull TextView tvSetMystical, @NonNull TextView tvShow, @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.llPicContainer = llPicContainer;
        this.switchMystical = switchMystical;
        this.tvSecondTitle = tvSecondTitle;
        this.tvSetMystical = tvSetMystical;
        this.tvShow = tvShow;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
        this.viewBottomLine = viewBottomLine;
    }

    @Override
    @NonNull()
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull()
    public static GiftMarkingUserItemBinding inflate(@NonNull() LayoutInflater inflater) {
        return GiftMarkingUserItemBinding.inflate(inflater, null, false);
    }

    @NonNull()
    public static GiftMarkingUserItemBinding inflate(@NonNull() LayoutInflater inflater,
            @Nullable() ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while false stops it
        // from attaching the view. Attaching happens below only when asked for, and then parent
        // must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_gift_marking_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return GiftMarkingUserItemBinding.bind(root);
    }

    @NonNull()
    public static GiftMarkingUserItemBinding bind(@NonNull() View rootView) {
        // Look up each child view; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out with id still holding the ID just tried. For example, if
        // tv_show is missing, tv_tag and the later IDs are never searched.
        missingId: {
            id = R.id.iv_pic;
            // The result is cast to the declared type on assignment, so a view with this ID but
            // another class throws ClassCastException instead of breaking out.
            OvalImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ll_pic_container;
            LinearLayout llPicContainer = rootView.findViewById(id);
            if (llPicContainer == null) {
                break missingId;
            }

            id = R.id.switch_mystical;
            RMSwitch switchMystical = rootView.findViewById(id);
            if (switchMystical == null) {
                break missingId;
            }

            id = R.id.tv_second_title;
            TextView tvSecondTitle = rootView.findViewById(id);
            if (tvSecondTitle == null) {
                break missingId;
            }

            id = R.id.tv_set_mystical;
            TextView tvSetMystical = rootView.findViewById(id);
            if (tvSetMystical == null) {
                break missingId;
            }

            id = R.id.tv_show;
            TextView tvShow = rootView.findViewById(id);
            if (tvShow == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Here id is set only on failure; without that assignment it would still hold
            // tv_title's ID and the message would name the wrong view.
            View viewBottomLine = rootView.findViewById(R.id.view_bottom_line);
            if (viewBottomLine == null) {
                id = R.id.view_bottom_line;
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new GiftMarkingUserItemBinding((RelativeLayout) rootView, ivPic,
                    llPicContainer, switchMystical, tvSecondTitle, tvSetMystical, tvShow, tvTag,
                    tvTitle, viewBottomLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
