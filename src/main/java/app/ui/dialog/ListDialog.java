/*
 * Bottom sheet that lists ListItem rows above a cancel button, sliding its container up on show
 * and down on dismiss. The constructor inflates the layout, sizes the window and computes
 * hideOffset, the slide distance both animations share. A row tap passes the header offset and the
 * enabled check, then reaches OnItemSelectListener.onItemSelected and closes the sheet. The cancel
 * button, taps on rl_content and item selection all end in dismiss, which also calls onCancel.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarito.echat.R;

import java.util.List;

import app.util3.Logger;
import app.util3.AppUtils;
import app.util3.ScreenUtils;

public class ListDialog extends Dialog {

    private LinearLayout container;
    private TextView cancelView;
    private ListView listView;
    private List<ListItem> items;
    private boolean hasHeader = false;
    private ItemAdapter adapter;
    private OnItemSelectListener listener;
    private boolean dismissing;
    private int screenHeight = ScreenUtils.getScreenHeight();
    /**
     * Slide distance in pixels, fixed at construction from the item count. Later changes to the
     * list do not update it.
     */
    private int hideOffset;

    public ListDialog(Context context, String cancelText, List<ListItem> items, OnItemSelectListener listener) {
        super(context, R.style.Dialog);
        this.items = items;
        this.listener = listener;
        setupContent(cancelText);
        bindListeners();
    }

    private void setupContent(String cancelText) {
        setContentView(R.layout.dialog_list);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        container = findViewById(R.id.ll_container);
        cancelView = findViewById(R.id.tv_cancel_dialog);
        cancelView.setText(cancelText);
        listView = findViewById(R.id.lv_content_dialog);
        adapter = new ItemAdapter();
        listView.setAdapter(adapter);
        // Assumes items.size() plus 2 rows of 55dp, plus 10dp. With a 2000px screen, 3px per dp
        // and 3 items this gives 2000 - (165*5 + 30) = 1145. items must be non-null here, even
        // though the adapter tolerates null.
        hideOffset = screenHeight - (ScreenUtils.dp2px(55f) * (items.size() + 2) + ScreenUtils.dp2px(10f));
        // A tap on rl_content dismisses, the same as the cancel button.
        findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void bindListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener, row taps do nothing and the sheet stays open; disabled rows
                // also leave it open.
                if (listener != null) {
                    if (hasHeader) {
                        // ListView counts the header as position 0, so rows shift by one. A header
                        // tap becomes -1 and fails the range check, and the index passed on is an
                        // index into items.
                        position--;
                        if (position >= 0 && position < items.size() && items.get(position).enabled) {
                            listener.onItemSelected(items.get(position), position);
                            dismiss();
                        }
                    } else {
                        // Without a header there is no range check, and the position comes
                        // straight from the adapter.
                        if (items.get(position).enabled) {
                            listener.onItemSelected(items.get(position), position);
                            dismiss();
                        }
                    }
                }
            }
        });
    }

    public void addHeader(String msg) {
        // Null or empty text adds no header and leaves hasHeader false.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        hasHeader = true;
        View header = View.inflate(getContext(), R.layout.dialog_list_headview, null);
        TextView tvTitle = (TextView) header.findViewById(R.id.tv_title_dialog);
        // The range check in the item listener filters out any header tap that still arrives.
        header.setEnabled(false);
        header.setClickable(false);
        listView.addHeaderView(header);
        tvTitle.setText(msg);
    }

    @Override
    public void dismiss() {
        // This flag is cleared on show, so each showing runs its dismiss animation at most once.
        if (dismissing) {
            return;
        }
        dismissing = true;
        // This four-float constructor takes pixel deltas: y moves from 0 down by hideOffset.
        // Fill-after holds the container there until onAnimationEnd closes the window.
        TranslateAnimation ta = new TranslateAnimation(1, 1, 0, hideOffset);
        ta.setDuration(300);
        ta.setFillAfter(true);
        ta.setInterpolator(new AccelerateDecelerateInterpolator());
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ListDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        container.startAnimation(ta);

        // onCancel runs on the first dismiss of each showing, even right after onItemSelected, and
        // before the animation finishes.
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void show() {
        try {
            dismissing = false;
            super.show();
            // Slides up from hideOffset to the resting position. If the window token is gone, the
            // error is logged and no animation starts.
            TranslateAnimation ta = new TranslateAnimation(1, 1, hideOffset, 0);
            ta.setDuration(300);
            ta.setInterpolator(new AccelerateDecelerateInterpolator());
            container.startAnimation(ta);
        } catch (WindowManager.BadTokenException e) {
            Logger.error("创建弹窗失败，Activity已销毁");
        }
    }

    public static class ListItem {
        public String text;
        /**
         * Holds a resolved colour value, not a resource id; the constructors take the id and
         * resolve it.
         */
        public int color;
        public long itemId;
        public boolean enabled;

        public ListItem(String text, long itemId) {
            this(text, itemId, true);
        }

        public ListItem(String text, long itemId, boolean enabled) {
            // Defaults to enabled and to colour c_242323.
            this(text, itemId, enabled, R.color.c_242323);
        }

        /**
         * Enabled item with a custom colour resource; the int argument selects this overload over
         * the boolean one.
         */
        public ListItem(String text, long itemId, int color) {
            this(text, itemId, true, color);
        }

        public ListItem(String text, long itemId, boolean enabled, int color) {
            this.text = text;
            this.itemId = itemId;
            this.enabled = enabled;
            this.color = AppUtils.getColorById(color);
        }
    }

    public class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the position, not ListItem.itemId.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            View view;
            // Rows are recycled: a new view gets a ViewHolder tag, and a reused view returns its
            // holder.
            if (convertView == null) {
                vh = new ViewHolder();
                view = View.inflate(getContext(), R.layout.dialog_list_item, null);
                vh.textView = (TextView) view.findViewById(R.id.tv_content_dialog_item);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (ViewHolder) convertView.getTag();
            }

            vh.textView.setText(items.get(position).text);
            vh.textView.setEnabled(items.get(position).enabled);
            // Disabled rows are greyed with c_cccccc whatever their own colour.
            if (items.get(position).enabled) {
                vh.textView.setTextColor(items.get(position).color);
            } else {
                vh.textView.setTextColor(AppUtils.getColorById(R.color.c_cccccc));
            }

            return view;
        }
    }

    public static class ViewHolder {
        public TextView textView;
    }

    public interface OnItemSelectListener {
        void onItemSelected(ListItem item, int position);
        void onCancel();
    }
}
