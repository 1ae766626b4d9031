/*
 * Offers a two-choice filter popup. Picking the first row reports type 0 and the second reports
 * type 1. Either pick moves the check icon to the chosen row and closes the popup. The listener
 * comes in through the constructor and may be null.
 */
package app.dialog4;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.brarito.echat.R;

import app.ui.binding.PopGiftHistorySelectBinding;

import app.util3.ClickUtils;
import app.util3.ScreenUtils;

import io.reactivex.functions.Consumer;

public class FilterPopup extends PopupWindow implements Consumer<View> {

    private SelectListener listener;
    private final PopGiftHistorySelectBinding binding;

    public interface SelectListener {
        void onSelect(short type);
    }

    public FilterPopup(Context context, SelectListener listener) {
        super(context);
        setWidth(ScreenUtils.dp2px(136.0F));
        setHeight(ScreenUtils.dp2px(76.0F));
        // The popup has a fixed size of 136 by 76 dp. It is focusable and uses an empty bitmap
        // drawable as its background.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);

        binding = PopGiftHistorySelectBinding.inflate(LayoutInflater.from(context), null, false);
        this.listener = listener;
        setContentView(binding.getRoot());

        ClickUtils.clicks(binding.llSelectAll, this);
        ClickUtils.clicks(binding.llSelectCondition, this);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // Here the listener runs before the icons change, while in the other case it runs
            // after them. In both cases it runs before dismiss.
            case R.id.ll_select_all:
                if (listener != null)
                    listener.onSelect((short) 0);

                binding.vSelectConditionIcon.setBackground(null);
                binding.vSelectAllIcon.setBackgroundResource(R.mipmap.icon_xuanze);
                break;
            case R.id.ll_select_condition:
                binding.vSelectConditionIcon.setBackgroundResource(R.mipmap.icon_xuanze);
                binding.vSelectAllIcon.setBackground(null);

                if (listener != null)
                    listener.onSelect((short) 1);
                break;
        }

        // This runs for every click routed here, so the popup closes after any choice.
        dismiss();
    }
}
