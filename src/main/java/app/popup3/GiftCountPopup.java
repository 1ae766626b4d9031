/*
 * A small list popup shown above an anchor view for picking how many gifts to send. Rows come from
 * PRESET_COUNTS with matching PRESET_LABELS, plus a final row that opens a CustomCountPopup for
 * typed input. Either a preset tap or a custom entry reports the count to CountListener and then
 * fades this popup out. The list is measured once at construction, so showAtAnchor can place the
 * popup above the anchor using that height.
 */
package app.popup3;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;

import app.adapter.ItemViewHolder;

import app.ui.binding.GiftNumBinding;

import app.util3.ClickUtils;
import app.util3.ScreenUtils;

import io.reactivex.functions.Consumer;

public class GiftCountPopup extends PopupWindow {

    /**
     * Parallel to PRESET_LABELS: index i of both arrays describes row i, so both must keep the
     * same length and order.
     */
    public static final int[] PRESET_COUNTS = {1314, 520, 188, 66, 30, 10, 1};
    private static final String[] PRESET_LABELS = {
            "一生一世", "我爱你", "要抱抱", "一切顺利", "想你", "十全十美", "一心一意"
    };

    private Context context;
    private RecyclerView list;

    private CountListener listener;

    /**
     * Set by showAtAnchor and reused as the anchor for the custom-count popup, so it is null until
     * the first show.
     */
    private View anchorView;
    /**
     * Measured once in initView; showAtAnchor subtracts it to place the popup above the anchor.
     */
    private int popupHeight;
    private int popupWidth;
    private CustomCountPopup customPopup;

    public GiftCountPopup(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public void setListener(CountListener listener) {
        this.listener = listener;
    }

    public void showAtAnchor(View anchorView) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Puts the popup's left edge 15 dp left of the anchor and its bottom 6 dp above the
        // anchor's top; e.g. anchor at (300, 1500) px, popupHeight 700 px and 3 px per dp gives
        // (255, 782).
        showAtLocation(anchorView, Gravity.NO_GRAVITY,
                location[0] - ScreenUtils.dp2px(15),
                location[1] - popupHeight - ScreenUtils.dp2px(6));

        // Restores full opacity after an earlier dismiss faded the list to 0.
        list.animate().alphaBy(0).alpha(1).setDuration(200).start();
        this.anchorView = anchorView;
    }

    @Override
    public void dismiss() {
        // Fades over 200 ms and closes after the same delay; the window is closed only through
        // dismissDelayed, because this override does not call super directly.
        list.animate().alphaBy(1).alpha(0).setDuration(200).start();
        list.postDelayed(() -> dismissDelayed(), 200);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        list = (RecyclerView) inflater.inflate(R.layout.pop_gift_num_select, null, false);

        list.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,
                false));
        list.setAdapter(new CountAdapter());
        setContentView(list);
        setFocusable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        setBackgroundDrawable(new BitmapDrawable());

        // Unconstrained measuring gives the list's size before it is shown, which showAtAnchor
        // needs for its y offset.
        list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupHeight = list.getMeasuredHeight();
        popupWidth = list.getMeasuredWidth();

        // One custom popup is created per instance and reused; a typed count is forwarded to
        // listener like a preset, and then this popup is dismissed.
        customPopup = new CustomCountPopup(this.context);
        customPopup.setCallback(new CustomCountPopup.CountSelectedListener() {
            @Override
            public void onCountSelected(int count) {
                if (listener != null) {
                    listener.onCountSelected(count);
                }
                dismiss();
            }
        });
    }

    private void dismissDelayed() {
        super.dismiss();
    }

    public class CountAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        // 预设数量之后多一项“其他数量”
        @Override
        public int getItemCount() {
            return PRESET_COUNTS.length + 1;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int i) {
            // Preset rows show their count as text; the last row shows the custom-count label
            // instead.
            if (i < PRESET_COUNTS.length) {
                viewHolder.bindItem(PRESET_COUNTS[i] + "", i);
            } else {
                viewHolder.bindItem("其他数量", i);
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CountViewHolder(GiftNumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public class CountViewHolder extends ItemViewHolder<String, GiftNumBinding> {

        public CountViewHolder(GiftNumBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindItem(String text, int position) {
            ((GiftNumBinding) item).numText.setText(text);
            // The last row hides its label and bottom divider; a preset row shows the label at its
            // own index.
            if (position == PRESET_COUNTS.length) {
                ((GiftNumBinding) item).bottomLine.setVisibility(View.GONE);
                ((GiftNumBinding) item).numStrText.setVisibility(View.GONE);
            } else {
                ((GiftNumBinding) item).numStrText.setVisibility(View.VISIBLE);
                ((GiftNumBinding) item).numStrText.setText(PRESET_LABELS[position]);
            }
            // The handler captures the position passed to this bind, which decides between a
            // preset and the custom input.
            ClickUtils.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // A preset reports its count and closes this popup; the last row leaves it
                    // open and shows the custom input at the stored anchor.
                    if (position < PRESET_COUNTS.length) {
                        if (listener != null) {
                            listener.onCountSelected(PRESET_COUNTS[position]);
                        }
                        dismiss();
                    } else {
                        // “其他数量”：打开自定义数量输入框
                        customPopup.showAtAnchor(anchorView);
                    }
                }
            });

        }
    }

    public interface CountListener {
        void onCountSelected(int count);
    }

}
