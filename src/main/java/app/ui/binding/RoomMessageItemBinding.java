/*
 * Binds the room message item, whose layout root is a single TextView, so no child lookup is
 * needed: bind casts the root and uses it as both root and messageText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 【房间消息项】布局绑定类
 *
 * ═══════════════════════════════════════════════════════════════════════════════
 * 绑定的布局：res/layout/item_room_message.xml
 * ═══════════════════════════════════════════════════════════════════════════════
 */
public final class RoomMessageItemBinding implements ViewBinding {

    // 根视图：即布局文件中唯一的那个<TextView>标签
    @NonNull
    private final TextView root;

    /**
     * 【消息文字】与 root 相同，即布局中的 TextView 本身
     */
    @NonNull
    public final TextView messageText;

    /**
     * Both arguments are the same TextView when built by bind.
     */
    private RoomMessageItemBinding(@NonNull TextView rootView,
                      @NonNull TextView messageText) {
        this.root = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static RoomMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the TextView itself as the returned view; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_room_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomMessageItemBinding bind(@NonNull View rootView) {
        // Explicit check despite the annotation, so a null root fails with a message naming the
        // parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException; no id is checked.
        TextView t =(TextView)rootView;
        return new RoomMessageItemBinding(t, t);
    }
}
