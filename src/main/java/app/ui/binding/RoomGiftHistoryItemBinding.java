/*
 * Binds one row of the room gift history. inflate builds the view tree from
 * view_room_gift_history_item, and bind resolves six child views by ID, each looked up only after
 * the one before it is found. The instance exposes the global notice container, the content layout
 * and the text views for gift, receiver, sender and song tag, while getRoot returns the outer
 * RelativeLayout. Lookups happen only once, in bind, so later updates go straight to these fields.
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

import androidx.viewbinding.ViewBinding;

/**
 * 直播间礼物记录子项 (view_room_gift_history_item.xml)
 */
public final class RoomGiftHistoryItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llGlobalNotify;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvReceiverName;

    @NonNull
    public final TextView tvSendName;

    @NonNull
    public final TextView tvSongTag;

    private RoomGiftHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llGlobalNotify, @NonNull RelativeLayout rlContent, @NonNull TextView tvGiftName, @NonNull TextView tvReceiverName, @NonNull TextView tvSendName, @NonNull TextView tvSongTag) {
        this.rootView = rootView;
        this.llGlobalNotify = llGlobalNotify;
        this.rlContent = rlContent;
        this.tvGiftName = tvGiftName;
        this.tvReceiverName = tvReceiverName;
        this.tvSendName = tvSendName;
        this.tvSongTag = tvSongTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomGiftHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomGiftHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens on the next step and
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_room_gift_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomGiftHistoryItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: ll_global_notify, rl_content, tv_gift_name, tv_receiver_name,
        // tv_send_name, tv_song_tag. id keeps the current one, so if the first three are found and
        // tv_receiver_name is not, the error names tv_receiver_name and the later views are never
        // searched.
        id = R.id.ll_global_notify;
        LinearLayout llGlobalNotify = (LinearLayout) rootView.findViewById(id);
        if (llGlobalNotify != null) {
            id = R.id.rl_content;
            RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
            if (rlContent != null) {
                id = R.id.tv_gift_name;
                TextView tvGiftName = (TextView) rootView.findViewById(id);
                if (tvGiftName != null) {
                    id = R.id.tv_receiver_name;
                    TextView tvReceiverName = (TextView) rootView.findViewById(id);
                    if (tvReceiverName != null) {
                        id = R.id.tv_send_name;
                        TextView tvSendName = (TextView) rootView.findViewById(id);
                        if (tvSendName != null) {
                            id = R.id.tv_song_tag;
                            TextView tvSongTag = (TextView) rootView.findViewById(id);
                            if (tvSongTag != null) {
                                return new RoomGiftHistoryItemBinding((RelativeLayout) rootView, llGlobalNotify, rlContent, tvGiftName, tvReceiverName, tvSendName, tvSongTag);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its full resource name, which makes the missing view readable in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
