/*
 * Binds the item_roll_result_item layout to typed view fields. inflate loads the layout without
 * attaching it, adds it to a parent if asked, and passes it to bind. bind looks up four child
 * views by ID under a LinearLayout root and throws on the first one it cannot find, so any holder
 * it returns has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.StarsLevelView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and is set once by the private constructor, so instances exist only through
 * inflate or bind.
 */
public final class ItemRollResultItemBinding implements ViewBinding {
    @NonNull
    public final ImageView picture;
    @NonNull
    public final StarsLevelView starsLevel;
    @NonNull
    public final FontTextView greetingText;
    @NonNull
    public final TextView nameText;
    @NonNull
    private final LinearLayout rootView;

    private ItemRollResultItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView picture,
            @NonNull StarsLevelView starsLevel, @NonNull FontTextView greetingText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.picture = picture;
        this.starsLevel = starsLevel;
        this.greetingText = greetingText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRollResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is nothing to attach to, so attachToParent is false and the root
        // gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRollResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false because LayoutInflater returns the parent, not the inflated
        // view, when it attaches itself. Adding the view by hand keeps root as the layout's own
        // root for bind. If attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_roll_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRollResultItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a null result breaks out with id naming exactly that
        // view, and the code after the block reports it.
        missingId: {
            id = R.id.iv_pic;
            ImageView picture = rootView.findViewById(R.id.iv_pic);
            if (picture != null) {
                id = R.id.slv_head_stars;
                StarsLevelView starsLevel = rootView.findViewById(R.id.slv_head_stars);
                if (starsLevel != null) {
                    id = R.id.tv_good_day;
                    FontTextView greetingText = rootView.findViewById(R.id.tv_good_day);
                    if (greetingText != null) {
                        id = R.id.tv_name;
                        TextView nameText = rootView.findViewById(R.id.tv_name);
                        if (nameText != null) {
                            // The root is cast rather than looked up, so a root that is not a
                            // LinearLayout throws a ClassCastException instead of the missing-view
                            // error.
                            LinearLayout rootView2 = (LinearLayout) rootView;
                            return new ItemRollResultItemBinding(rootView2, picture, starsLevel, greetingText, nameText);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
