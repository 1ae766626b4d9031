/*
 * Text field that takes a typeface from its XML attributes like the other font views and also
 * reports soft-keyboard key events to an optional listener. onCreateInputConnection wraps the
 * editor's InputConnection in KeyInputConnection, which turns a one-character backward delete into
 * DEL key events and passes every key event to softKeyListener before forwarding it.
 */
package com.telvavan.yindui.common.views.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvavan.yindui.R;

import app.font.FontType;
import app.font.FontHelper;

public class FontEditText extends AppCompatEditText {
    private FontType fontType;


    /**
     * Notified of every key event sent through KeyInputConnection; null means no notification.
     */
    private View.OnKeyListener softKeyListener;


    public FontEditText(Context context) {
        super(context);
    }

    public FontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readFontAttributes(context, attrs);
    }

    public FontEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readFontAttributes(context, attrs);
    }

    private void readFontAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontEditText);
        fontType = FontType.values()[a.getInt(0,0)];
        a.recycle();
        setFontType(fontType);
    }

    public void setFontType(FontType fontType) {
        this.fontType = fontType;
        FontHelper.applyFont(this, fontType);
    }


    /**
     * Takes effect for key events sent after the call, since KeyInputConnection reads the field
     * each time; passing null stops notification.
     */
    public void setSoftKeyListener(View.OnKeyListener softKeyListener) {
        this.softKeyListener = softKeyListener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        // When the superclass creates no connection there is nothing to wrap, so null is returned
        // unchanged.
        if (target == null) {
            return null;
        }
        return new KeyInputConnection(target, true);
    }


    //内部类
    public class KeyInputConnection extends InputConnectionWrapper {

        public KeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // deleteSurroundingText(1, 0) is treated as a backspace key press
            if (beforeLength == 1 && afterLength == 0) {
                // With &&, the UP event is sent only if the DOWN event returned true, and this
                // result replaces the normal delete.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {

            if (softKeyListener != null) {
                // The listener's return value is ignored, so it cannot consume the event; it is
                // always forwarded to the wrapped connection.
                softKeyListener.onKey(FontEditText.this, event.getKeyCode(), event);
            }

            return super.sendKeyEvent(event);
        }
    }

}
