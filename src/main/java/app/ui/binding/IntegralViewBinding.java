/*
 * Gives typed access to the views of the item_view_integral layout. The inflate overloads build
 * the view tree and pass it to bind, which looks up each required child by ID. bind then either
 * creates an instance or throws, naming the first ID it could not find. The root is a FrameLayout
 * held twice, as the private rootView returned by getRoot and as the public frameLayout field.
 * Every field is final and set once in the private constructor, so an instance refers only to the
 * tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

/**
 * item_view_integral.xml
 */
public final class IntegralViewBinding implements ViewBinding{

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView headgearIcon;

    @NonNull
    public final LinearLayout fragmentLayout;

    @NonNull
    public final ImageView tagImage;

    @NonNull
    public final TextView exchangeText;

    @NonNull
    public final TextView fragmentNumText;

    @NonNull
    public final FontTextView headgearName;

    /**
     * Arguments are positional and several share a type (two ImageViews, two TextViews), so
     * swapping two of them in the call from bind would still compile but attach the wrong views to
     * the fields.
     */
    private IntegralViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ImageView headgearIcon, @NonNull LinearLayout fragmentLayout,
            @NonNull ImageView tagImage, @NonNull TextView exchangeText,
            @NonNull TextView fragmentNumText, @NonNull FontTextView headgearName) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.headgearIcon = headgearIcon;
        this.fragmentLayout = fragmentLayout;
        this.tagImage = tagImage;
        this.exchangeText = exchangeText;
        this.fragmentNumText = fragmentNumText;
        this.headgearName = headgearName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntegralViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntegralViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from the parent while leaving attachment to the check below; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_view_integral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntegralViewBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so a break out of the labelled block
        // reaches the throw carrying the first missing view's ID; for example, a tree without
        // tv_exchange stops there and is reported by that name, and the three views already found
        // are discarded.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException instead of the missing-view message.
            FrameLayout frameLayout = (FrameLayout) rootView;
            id = R.id.iv_headgear_icon;
            ImageView headgearIcon = (ImageView) rootView.findViewById(id);
            if (headgearIcon == null) {
                break missingId;
            }

            id = R.id.ll_fragment;
            LinearLayout fragmentLayout = (LinearLayout) rootView.findViewById(id);
            if (fragmentLayout == null) {
                break missingId;
            }

            id = R.id.tlv_tag;
            ImageView tagImage = (ImageView) rootView.findViewById(id);
            if (tagImage == null) {
                break missingId;
            }

            id = R.id.tv_exchange;
            TextView exchangeText = (TextView) rootView.findViewById(id);
            if (exchangeText == null) {
                break missingId;
            }

            id = R.id.tv_fragment_num;
            TextView fragmentNumText = (TextView) rootView.findViewById(id);
            if (fragmentNumText == null) {
                break missingId;
            }

            id = R.id.tv_headgear_name;
            FontTextView headgearName = (FontTextView) rootView.findViewById(id);
            if (headgearName == null) {
                break missingId;
            }

            return new IntegralViewBinding((FrameLayout) rootView, frameLayout, headgearIcon,
                    fragmentLayout, tagImage, exchangeText, fragmentNumText, headgearName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
