package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarito.echat.R;

import OooO0o0.o0000O0O_2;
import OooO0o0.o0000O0_2;
import o0000OOO.OooOOO0_2;

/**
 * 【房间消息项】布局绑定类
 *
 * ═══════════════════════════════════════════════════════════════════════════════
 * 绑定的布局：res/layout/item_room_message.xml
 * ═══════════════════════════════════════════════════════════════════════════════
 */
public final class RoomMessageItemBinding implements OooOOO0_2 {

    // 根视图：即布局文件中唯一的那个<TextView>标签
    @o0000O0_2
    private final TextView root;

    /**
     * 【消息文字】与 root 相同，即布局中的 TextView 本身
     */
    @o0000O0_2
    public final TextView messageText;

    /**
     * bind passes the same TextView for both arguments, so root and messageText are always one
     * view.
     */
    private RoomMessageItemBinding(@o0000O0_2 TextView rootView,
                      @o0000O0_2 TextView messageText) {
        this.root = rootView;
        this.messageText = messageText;
    }

    @Override
    @o0000O0_2
    public TextView OooO00o() {
        return root;
    }

    @o0000O0_2
    public static RoomMessageItemBinding inflate(@o0000O0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @o0000O0_2
    public static RoomMessageItemBinding inflate(@o0000O0_2 LayoutInflater inflater, @o0000O0O_2 ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build the root's layout params; it is attached by hand below.
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_room_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0000O0_2
    public static RoomMessageItemBinding bind(@o0000O0_2 View rootView) {
        // This check is needed because casting null succeeds, so without it null would reach the
        // constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout has no child ids to look up. A root that is not a TextView throws
        // ClassCastException here.
        TextView t =(TextView)rootView;
        return new RoomMessageItemBinding(t, t);
    }
}
