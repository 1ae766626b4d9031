/*
 * Gives callers typed references to the views of the view_chat_top_tip layout so they need no
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind casts
 * the root to FrameLayout, finds four children by id and only then builds an immutable instance,
 * so any instance holds all of its views.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;

import androidx.viewbinding.ViewBinding;

public final class ChatTopTipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final OvalImageView picImage;
    @NonNull
    public final LinearLayout callBackLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;

    private ChatTopTipBinding(@NonNull FrameLayout rootView,
                              @NonNull FrameLayout contentFrame,
                              @NonNull OvalImageView picImage,
                              @NonNull LinearLayout callBackLayout,
                              @NonNull TextView contentText,
                              @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.picImage = picImage;
        this.callBackLayout = callBackLayout;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatTopTipBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout_ attributes from the XML are not applied until a caller adds the root to a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatTopTipBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root rather than the parent,
        // which is what bind needs; attaching is done by hand below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_chat_top_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatTopTipBinding bind(@NonNull View rootView) {
        // The layout root itself serves as the content frame; a root of any other type fails here
        // with ClassCastException before any child lookup.
        FrameLayout contentFrame = (FrameLayout) rootView;

        // Lookups run in this fixed order and the first miss throws, so a layout lacking both
        // iv_pic and tv_title reports only iv_pic.
        int id = R.id.iv_pic;
        OvalImageView picImage = rootView.findViewById(id);
        if (picImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.ll_call_back;
        LinearLayout callBackLayout = rootView.findViewById(id);
        if (callBackLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_content;
        TextView contentText = rootView.findViewById(id);
        if (contentText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tv_title;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root is passed twice: as the private field returned by getRoot and as the public
        // contentFrame.
        return new ChatTopTipBinding(contentFrame, contentFrame, picImage, callBackLayout, contentText, titleText);
    }

}
