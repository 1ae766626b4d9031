/*
 * Binds one entry of the gift receiver list. inflate builds item_send_gift_receivers, and bind
 * looks up the circle frame, the receiver image, the selected mark and two text views by ID. Each
 * lookup is nested inside the success of the one before, so the first missing view ends the search
 * and is named in a NullPointerException. The root is a FrameLayout returned by getRoot, and all
 * five children are held as final fields for direct use.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;

import androidx.viewbinding.ViewBinding;

/**
 * 发送礼物接收人列表子项 (item_send_gift_receivers.xml)
 */
public final class SendGiftReceiversBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flCircle;

    @NonNull
    public final OvalImageView ivReceiver;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvAllMic;

    @NonNull
    public final TextView tvNo;

    private SendGiftReceiversBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCircle, @NonNull OvalImageView ivReceiver, @NonNull ImageView ivSelected, @NonNull TextView tvAllMic, @NonNull TextView tvNo) {
        this.rootView = rootView;
        this.flCircle = flCircle;
        this.ivReceiver = ivReceiver;
        this.ivSelected = ivSelected;
        this.tvAllMic = tvAllMic;
        this.tvNo = tvNo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SendGiftReceiversBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SendGiftReceiversBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is consulted only for layout params here. When attachToParent is true, parent
        // must be non-null because the root is added to it on the next step.
        View root = inflater.inflate(R.layout.item_send_gift_receivers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SendGiftReceiversBinding bind(@NonNull View rootView) {
        // Holds the ID being searched. For example, with fl_circle, iv_receiver and iv_selected
        // present but tv_all_mic absent, the nesting ends with id set to tv_all_mic, and tv_no is
        // never looked up.
        int id;
        id = R.id.fl_circle;
        FrameLayout flCircle = (FrameLayout) rootView.findViewById(id);
        if (flCircle != null) {
            id = R.id.iv_receiver;
            OvalImageView ivReceiver = (OvalImageView) rootView.findViewById(id);
            if (ivReceiver != null) {
                id = R.id.iv_selected;
                ImageView ivSelected = (ImageView) rootView.findViewById(id);
                if (ivSelected != null) {
                    id = R.id.tv_all_mic;
                    TextView tvAllMic = (TextView) rootView.findViewById(id);
                    if (tvAllMic != null) {
                        id = R.id.tv_no;
                        TextView tvNo = (TextView) rootView.findViewById(id);
                        if (tvNo != null) {
                            // rootView is cast to FrameLayout here, after all lookups have
                            // succeeded. A root of another type would fail with ClassCastException
                            // at this point.
                            return new SendGiftReceiversBinding((FrameLayout) rootView, flCircle, ivReceiver, ivSelected, tvAllMic, tvNo);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
