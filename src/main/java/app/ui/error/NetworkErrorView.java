/*
 * Text view that shows a fixed Chinese message asking the user to check the network and retry, in
 * 12sp centered text using R.color.c_ffffff on R.color.c_e02020. It has only a Context
 * constructor, so it is built in code.
 */
package app.ui.error;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarito.echat.R;

import app.util3.AppUtils;

public class NetworkErrorView extends AppCompatTextView {
    public NetworkErrorView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setText("网络好像有点问题，请检查后重试！");
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(AppUtils.getColorById(R.color.c_ffffff));
        setBackgroundColor(AppUtils.getColorById(R.color.c_e02020));
        setGravity(Gravity.CENTER);
    }
}
