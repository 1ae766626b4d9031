package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.view.UserNameView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.view.TextViewDrawable;

import o0000OOO.OooOOO0_2;

/**
 * Holds typed references to the views of item_friend_list_content. Every field is non-null once
 * built, because bind throws before constructing it with a missing view.
 */
public final class FriendListContentBinding implements OooOOO0_2 {

    @OooO0o0.o0000O0_2
    private final RelativeLayout root;

    @OooO0o0.o0000O0_2

    public final ImageView messageState;
    @OooO0o0.o0000O0_2

    public final UserPicView pic;
    @OooO0o0.o0000O0_2

    public final LinearLayout cpNumLayout;
    @OooO0o0.o0000O0_2

    public final LinearLayout userTitleNameLayout;
    @OooO0o0.o0000O0_2

    public final RelativeLayout contentLayout;
    @OooO0o0.o0000O0_2

    public final TextViewDrawable activeTime;
    @OooO0o0.o0000O0_2

    public final TextView content;
    @OooO0o0.o0000O0_2

    public final TextView cpNum;
    @OooO0o0.o0000O0_2

    public final TextView messageNum;
    @OooO0o0.o0000O0_2

    public final UserNameView name;
    @OooO0o0.o0000O0_2

    public final TextView readState;
    @OooO0o0.o0000O0_2

    public final TextView userTitle;

    private FriendListContentBinding(@OooO0o0.o0000O0_2 RelativeLayout root, @OooO0o0.o0000O0_2 ImageView messageState, @OooO0o0.o0000O0_2 UserPicView pic, @OooO0o0.o0000O0_2 LinearLayout cpNumLayout,
                                     @OooO0o0.o0000O0_2 LinearLayout userTitleNameLayout,
                                     @OooO0o0.o0000O0_2 RelativeLayout contentLayout, @OooO0o0.o0000O0_2 TextViewDrawable activeTime, @OooO0o0.o0000O0_2 TextView content,
                                     @OooO0o0.o0000O0_2 TextView cpNum, @OooO0o0.o0000O0_2 TextView messageNum, @OooO0o0.o0000O0_2 UserNameView name,
                                     @OooO0o0.o0000O0_2 TextView readState,
                                     @OooO0o0.o0000O0_2 TextView userTitle) {
        this.root = root;

        this.messageState = messageState;
        this.pic = pic;
        this.cpNumLayout = cpNumLayout;
        this.userTitleNameLayout = userTitleNameLayout;
        this.contentLayout = contentLayout;
        this.activeTime = activeTime;
        this.content = content;
        this.cpNum = cpNum;
        this.messageNum = messageNum;
        this.name = name;
        this.readState = readState;
        this.userTitle = userTitle;
    }

    @Override
    @OooO0o0.o0000O0_2
    public RelativeLayout OooO00o() {
        return root;
    }

    @OooO0o0.o0000O0_2
    public static FriendListContentBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @OooO0o0.o0000O0_2
    public static FriendListContentBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater, @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. The parent only supplies layout params, and attaching
        // happens below so the binding is built from a detached root.
        View root = inflater.inflate(R.layout.item_friend_list_content, parent, false);
        if (attachToParent) {
            // With attachToParent true a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @OooO0o0.o0000O0_2
    public static FriendListContentBinding bind(@OooO0o0.o0000O0_2 View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId:
        {

            id = R.id.iv_message_state;
            ImageView messageState = rootView.findViewById(id);
            if (messageState == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            UserPicView pic = rootView.findViewById(id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.ll_cp_num;
            LinearLayout cpNumLayout = rootView.findViewById(id);
            if (cpNumLayout == null) {
                break missingId;
            }

            id = R.id.ll_user_title_name;
            LinearLayout userTitleNameLayout = rootView.findViewById(id);
            if (userTitleNameLayout == null) {
                break missingId;
            }

            // contentLayout is the root itself, not a looked-up child, so it needs no null check.
            // Because this cast comes before the remaining lookups, a root that is not a
            // RelativeLayout throws ClassCastException here even if a later view is also missing.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.tv_active_time;
            TextViewDrawable activeTime = rootView.findViewById(id);
            if (activeTime == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_cp_num;
            TextView cpNum = rootView.findViewById(id);
            if (cpNum == null) {
                break missingId;
            }

            id = R.id.tv_message_num;
            TextView messageNum = rootView.findViewById(id);
            if (messageNum == null) {
                break missingId;
            }

            id = R.id.tv_name;
            UserNameView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_read_state;
            TextView readState = rootView.findViewById(id);
            if (readState == null) {
                break missingId;
            }

            id = R.id.tv_user_title;
            TextView userTitle = rootView.findViewById(id);
            if (userTitle == null) {
                break missingId;
            }

            // contentLayout and the cast rootView are the same object, so the binding holds it
            // twice.
            return new FriendListContentBinding((RelativeLayout) rootView, messageState, pic, cpNumLayout, userTitleNameLayout, contentLayout, activeTime,
                    content, cpNum, messageNum, name, readState, userTitle);
        }
        // Reached only through a break, so id holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
