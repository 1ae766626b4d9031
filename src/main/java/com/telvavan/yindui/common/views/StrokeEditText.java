/*
 * A fixed-length code entry field that draws its own row of bordered boxes, with one character
 * centred in each box, or a filled dot in password mode, and a blinking vertical cursor in the
 * next empty box. onSizeChanged splits the view width into maxLength equal boxes separated by
 * spacing gaps. onTextChanged caches the text and notifies the listener, and onDraw paints boxes,
 * text and cursor from those cached values. A Timer flips cursorOn on its own thread and posts a
 * redraw; it is scheduled on attach and cancelled on detach. Selection is pinned to the end and
 * context-menu actions are swallowed, so input only appends or deletes at the end.
 */
package com.telvavan.yindui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvavan.yindui.R;

import java.util.Timer;
import java.util.TimerTask;

import app.util3.AppUtils;

public class StrokeEditText extends AppCompatEditText {
    /**
     * Content text color
     **/
    private int textColor;
    /**
     * Border color
     **/
    private int borderColor;
    /**
     * Cursor color
     **/
    private int cursorColor;
    /**
     * Border box spacing
     **/
    private int spacing;
    /**
     * Border box corner
     **/
    private int corner;
    /**
     * Whether to display as a ciphertext
     **/
    private boolean password;
    /**
     * Whether showing cursor
     **/
    private boolean showCursor;
    /**
     * Max length
     **/
    private int maxLength;
    /**
     * Cursor flashing interval
     **/
    private int cursorDuration;
    /**
     * Cursor line width
     **/
    private int cursorWidth;
    /**
     * Border width
     **/
    private int borderWidth;
    /**
     * Cursor blink state, toggled by the timer; the cursor is drawn while it is false
     **/
    private boolean cursorOn;

    /***
     * Border line box area
     **/
    private RectF viewRect;
    /**
     * Part of the border (a single)
     **/
    private RectF boxRect;
    /**
     * Border Paint
     **/
    private Paint borderPaint;
    /**
     * Text Paint
     **/
    private Paint textPaint;
    /**
     * Cursor Paint
     **/
    private Paint cursorPaint;
    /**
     * View width
     **/
    private int viewWidth;
    /**
     * View height
     **/
    private int viewHeight;
    /**
     * view frame width
     **/
    private int boxWidth;
    /**
     * View frame height
     **/
    private int boxHeight;
    /**
     * Text changed callback
     **/
    private TextChangedListener textListener;
    /**
     * Cursor flashing timer
     **/
    private Timer cursorTimer;
    /**
     * Cursor flashing task
     **/
    private TimerTask cursorTask;
    /**
     * text content
     **/
    private CharSequence text;

    public StrokeEditText(Context context) {
        this(context, null);
    }

    public StrokeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // remove copy and paste
        setLongClickable(false);
        setTextIsSelectable(false);
        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so no cut/copy/paste toolbar appears.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {
            }
        });

        // Attributes are read by position, so each index must match the declared order of
        // R.styleable.StrokeEditText. The dimension defaults 2 and 5 are raw pixels, not dp.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeEditText);
        password = typedArray.getBoolean(9, false);
        showCursor = typedArray.getBoolean(10, true);
        borderColor = typedArray.getColor(1, AppUtils.getColorById(R.color.c_505664));
        textColor = typedArray.getColor(8, AppUtils.getColorById(R.color.c_text_main_color));
        cursorColor = typedArray.getColor(3, AppUtils.getColorById(R.color.c_bt_main_color));
        corner = (int) typedArray.getDimension(6, 0);
        spacing = (int) typedArray.getDimension(0, 0);
        // Defaults to six boxes; this value is both the input length limit and the box count, and
        // onSizeChanged divides by it.
        maxLength = typedArray.getInt(7, 6);
        cursorDuration = typedArray.getInt(4, 500);
        cursorWidth = (int) typedArray.getDimension(5, 2);
        borderWidth = (int) typedArray.getDimension(2, 5);
        typedArray.recycle();

        initPaints();
    }

    /**
     * Initialize Paint
     */
    private void initPaints() {
        setFocusableInTouchMode(true);
        setFocusable(true);
        // The platform cursor is hidden because drawCursor paints its own; the length filter keeps
        // typed input from growing past the number of boxes.
        setCursorVisible(false);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(1);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);

        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setColor(cursorColor);
        cursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cursorPaint.setStrokeWidth(cursorWidth);

        viewRect = new RectF();
        boxRect = new RectF();

        // Runs on the Timer's background thread, which is why it calls postInvalidate rather than
        // invalidate.
        cursorTask = new TimerTask() {
            @Override
            public void run() {
                cursorOn = !cursorOn;
                postInvalidate();
            }
        };
        cursorTimer = new Timer();
    }

    /**
     * Clear the contents
     */
    public void clearText() {
        setText("");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Delay and period are in milliseconds: with the default 500 the cursor changes state
            // every half second, so a full blink takes one second. Exceptions from scheduling are
            // swallowed.
            cursorTimer.scheduleAtFixedRate(cursorTask, 0, cursorDuration);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer thread so the task no longer posts redraws for a detached view.
        cursorTimer.cancel();
    }

    /**
     * Draw the boxes, the text and the cursor
     */
    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so EditText's own text rendering does not appear; boxes go
        // first so text and cursor are painted on top of them.
        drawBoxes(canvas);
        drawText(canvas, text);
        drawCursor(canvas);
    }

    /**
     * Draw contents of the border
     */
    private void drawText(Canvas canvas, CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            // Left edge of box i, the same formula drawBoxes uses. With width 330, spacing 10 and
            // six boxes, boxWidth is 43, so box 2 starts at 10*3+43*2 = 116.
            int x = boxWidth * i + spacing * (i + 1);
            String word = String.valueOf(text.charAt(i));
            // Centres the glyph horizontally by subtracting half its measured width from the box
            // centre.
            x = (int) (boxWidth / 2 + x - textPaint.measureText(word) / 2);

            // ascent is negative and descent positive, so subtracting half their sum puts the
            // baseline where the glyph is vertically centred in the box.
            int y = (int) (boxHeight / 2 + 0 - (textPaint.descent() + textPaint.ascent()) / 2);

            int cx = boxWidth * i + spacing * (i + 1) + boxWidth / 2;
            int cy = 0 + boxHeight / 2;

            // Dot radius is a sixth of the box's shorter side: a 43 by 60 box gives 7.
            int cr = Math.min(boxWidth, boxHeight) / 6;

            if (password) {
                canvas.drawCircle(cx, cy, cr, textPaint);
            } else {
                canvas.drawText(String.valueOf(text.charAt(i)), x, y, textPaint);
            }
        }
    }

    /**
     * Draw the border
     */
    private void drawBoxes(Canvas canvas) {
        for (int i = 0; i < maxLength; i++) {
            // Each box spans the full view height. Strokes are centred on the rectangle edge, so
            // half the border width lies outside the box.
            boxRect.set(spacing * (i + 1) + boxWidth * i, 0, spacing * (i + 1) + boxWidth * i + boxWidth, boxHeight);
            canvas.drawRoundRect(boxRect, corner, corner, borderPaint);
        }
    }

    /**
     * Draw cursor
     */
    private void drawCursor(Canvas canvas) {
        // Drawn only in the off phase of the blink, with focus, and while at least one box is
        // still empty; a full field shows no cursor.
        if (!cursorOn && showCursor && text.length() < maxLength && hasFocus()) {
            final int inputLen = text.length() + 1;

            // inputLen is the 1-based number of the next empty box, and x is that box's centre.
            // With two characters, inputLen is 3 and x = 10*3+43*2+21 = 137.
            int x = spacing * inputLen + boxWidth * (inputLen - 1) + boxWidth / 2;
            // The cursor runs from a quarter to three quarters of the box height.
            int startY = boxHeight / 4;
            int endY = boxHeight - boxHeight / 4;

            float startX = x;
            canvas.drawLine(startX, startY, startX, endY, cursorPaint);
        }
    }

    /**
     * Prohibit moving the cursor
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        // Any selection other than a collapsed caret at the end is forced back to the end. The
        // setSelection call re-enters this method with end positions and then takes the super
        // path.
        boolean cursorChange = text != null && (selStart != text.length() || selEnd != text.length());
        if (cursorChange) {
            setSelection(text.length(), text.length());
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Reporting every item as handled without calling super makes cut, copy, paste and
        // select-all do nothing.
        return true;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // spacing appears maxLength+1 times: before the first box, between boxes and after the
        // last. Example: (330 - 10*7)/6 = 43, and the 2 leftover pixels of the integer division
        // stay at the right.
        boxWidth = (w - (spacing * (maxLength + 1))) / maxLength;
        boxHeight = h;
        viewRect.set(0, 0, w, h);
        textPaint.setTextSize(boxWidth / 2);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Caches the text that the draw methods read. The listener gets onComplete only when the
        // length equals maxLength; any other length, including deletions and clearing, gets
        // onChanged.
        this.text = text;
        invalidate();

        if (textListener != null) {
            if (text.length() == maxLength) {
                textListener.onComplete(text);
            } else {
                textListener.onChanged(text);
            }
        }
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        postInvalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        postInvalidate();
    }

    public void setCursorColor(int cursorColor) {
        this.cursorColor = cursorColor;
        cursorPaint.setColor(cursorColor);
        postInvalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        postInvalidate();
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        // Recomputes boxWidth at the current size so the new gap takes effect without a real size
        // change.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        postInvalidate();
    }

    public void setCorner(int corner) {
        this.corner = corner;
        postInvalidate();
    }

    public void setShowCursor(boolean showCursor) {
        this.showCursor = showCursor;
        postInvalidate();
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // Replaces all input filters with a single length filter and recomputes box widths for the
        // new count.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        postInvalidate();
    }

    public void setCursorDuration(int cursorDuration) {
        this.cursorDuration = cursorDuration;
        postInvalidate();
    }

    public void setCursorWidth(int cursorWidth) {
        this.cursorWidth = cursorWidth;
        cursorPaint.setStrokeWidth(cursorWidth);
        postInvalidate();
    }

    public void setPassword(boolean password) {
        this.password = password;
        postInvalidate();
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.textListener = listener;
    }

    /**
     * onComplete fires when every box is filled; onChanged fires on every other text change.
     */
    public interface TextChangedListener {

        void onChanged(CharSequence text);

        void onComplete(CharSequence text);
    }
}
