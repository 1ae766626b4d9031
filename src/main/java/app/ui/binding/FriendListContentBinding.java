/*
 * Gives typed access to the twelve public view fields of a friend-list row. The inflate overloads
 * load the row layout and pass its root to bind. bind looks up each view by id in order and aborts
 * at the first missing one with a NullPointerException that names it. One field, contentLayout, is
 * never looked up; it is the root itself, so root and contentLayout are the same object. The
 * constructor only stores the references.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import androidx.viewbinding.ViewBinding;

public final class FriendListContentBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull

    public final ImageView messageState;
    @NonNull

    public final UserPicView pic;
    @NonNull

    public final LinearLayout cpNumLayout;
    @NonNull

    public final LinearLayout userTitleNameLayout;
    /**
     * Holds the root view again rather than a child, as bind shows.
     */
    @NonNull

    public final RelativeLayout contentLayout;
    @NonNull

    public final TextViewDrawable activeTime;
    @NonNull

    public final TextView content;
    @NonNull

    public final TextView cpNum;
    @NonNull

    public final TextView messageNum;
    @NonNull

    public final UserNameView name;
    @NonNull

    public final TextView readState;
    @NonNull

    public final TextView userTitle;

    private FriendListContentBinding(@NonNull RelativeLayout root, @NonNull ImageView messageState, @NonNull UserPicView pic, @NonNull LinearLayout cpNumLayout,
                                     @NonNull LinearLayout userTitleNameLayout,
                                     @NonNull RelativeLayout contentLayout, @NonNull TextViewDrawable activeTime, @NonNull TextView content,
                                     @NonNull TextView cpNum, @NonNull TextView messageNum, @NonNull UserNameView name,
                                     @NonNull TextView readState,
                                     @NonNull TextView userTitle) {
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
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FriendListContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to create layout params for the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FriendListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to the explicit addView below, which fails with a
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_friend_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FriendListContentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break from this labeled block skips the return and lands on the error path, with id
        // naming the failed lookup.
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

            // No id is recorded here because no lookup can fail. The cast needs the root to be a
            // RelativeLayout, the same cast applied for the root field.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.tv_active_time;
            // A view under this id that is not a TextViewDrawable fails this assignment with a
            // ClassCastException before the null check.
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

            // Reached only when all eleven lookups found a view. The lookup order above decides
            // which missing id is reported when several are absent.
            return new FriendListContentBinding((RelativeLayout) rootView, messageState, pic, cpNumLayout, userTitleNameLayout, contentLayout, activeTime,
                    content, cpNum, messageNum, name, readState, userTitle);
        }
        // For example, if both tv_cp_num and tv_name are missing, tv_cp_num is looked up first, so
        // id holds R.id.tv_cp_num and only its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
