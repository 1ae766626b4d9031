/*
 * Turns the room play settings layout into typed references to a back image, an input field, a
 * list, a save label and a title label under a LinearLayout root. inflate builds the tree, then
 * bind looks up five children in a fixed order, throwing with the first absent id, and passes the
 * root twice so root and layout always refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 【房间玩法设置】布局绑定类
 *
 * ═══════════════════════════════════════════════════════════════════════════════
 * 绑定的布局：res/layout/slice_room_play.xml
 * ═══════════════════════════════════════════════════════════════════════════════
 */
public final class RoomPlayBinding implements ViewBinding {

    // 根视图：即布局文件的根 <LinearLayout> 标签
    @NonNull
    private final LinearLayout root;

    /**
     * 【返回按钮】id="slice_back_iv" 的 ImageView
     */
    @NonNull
    public final ImageView backImage;

    /**
     * 【根容器本身】与 root 相同的 LinearLayout
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * 【玩法列表】id="slice_play_rv" 的 RecyclerView
     */
    @NonNull
    public final RecyclerView playRecyclerView;

    /**
     * 【输入框】id="slice_play_et" 的 EditText
     */
    @NonNull
    public final EditText playEditText;

    /**
     * 【保存按钮】id="slice_save_tv" 的 TextView
     */
    @NonNull
    public final TextView saveText;

    /**
     * 【标题文字】id="slice_title_tv" 的 TextView
     */
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order; saveText and titleText share a type, so swapping
     * those two arguments in bind would still compile but bind the wrong views.
     */
    private RoomPlayBinding(@NonNull LinearLayout rootView,
                @NonNull ImageView backImage,
                @NonNull EditText playEditText,
                @NonNull RecyclerView playRecyclerView,
                @NonNull LinearLayout layout,
                @NonNull TextView saveText,
                @NonNull TextView titleText) {
        this.root = rootView;
        this.backImage = backImage;
        this.playEditText = playEditText;
        this.playRecyclerView = playRecyclerView;
        this.layout = layout;
        this.saveText = saveText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the layout root itself; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.slice_room_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomPlayBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the exception after the block can name it.
        int id;
        // 任一必需视图缺失时跳出，按缺失的 id 抛出异常
        missingId: {
            id = R.id.slice_back_iv;
            ImageView sliceBackIv = rootView.findViewById(id);
            if (sliceBackIv == null) {
                break missingId;
            }

            // Example: with slice_play_et and slice_title_tv both absent, the block breaks here
            // and the message names slice_play_et.
            id = R.id.slice_play_et;
            EditText slicePlayEt = rootView.findViewById(id);
            if (slicePlayEt == null) {
                break missingId;
            }

            id = R.id.slice_play_rv;
            RecyclerView slicePlayRv = rootView.findViewById(id);
            if (slicePlayRv == null) {
                break missingId;
            }

            // The cast sits between lookups: a non-LinearLayout root throws ClassCastException
            // only if the first three views were found; a missing one of them is reported first.
            LinearLayout llRoot = (LinearLayout) rootView;
            id = R.id.slice_save_tv;
            TextView sliceSaveTv = rootView.findViewById(id);
            if (sliceSaveTv == null) {
                break missingId;
            }

            // Last lookup; once it succeeds every required view is present.
            id = R.id.slice_title_tv;
            TextView sliceTitleTv = rootView.findViewById(id);
            if (sliceTitleTv == null) {
                break missingId;
            }

            // llRoot goes in both the root and layout slots.
            return new RoomPlayBinding(llRoot, sliceBackIv, slicePlayEt, slicePlayRv, llRoot, sliceSaveTv,
                    sliceTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
