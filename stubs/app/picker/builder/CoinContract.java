// Stand-in for the Android-PickerView library's time-picker builder (its classes renamed into the
// project's packages; no registry here serves the library). Collects the options the callers set
// and builds the picker view with them.
package app.picker.builder;

import android.content.Context;

import java.util.Calendar;

import app.picker.SplashAdView;
import app.picker.listener.OnTimeSelectListener;

public class CoinContract {

    public final Context context;
    public final OnTimeSelectListener listener;
    public String[] labels = {"", "", "", "", "", ""};
    public boolean[] type = {true, true, true, false, false, false};
    public String cancelText;
    public String submitText;
    public int submitTextSize = 17;
    public int cancelTextSize = 17;
    public boolean cyclic;
    public boolean outsideCancelable = true;
    public int submitColor;
    public int titleColor;
    public int subtitleColor;
    public int bgColor;
    public int textColorCenter;
    public int textColorOut;
    public Calendar startDate;
    public Calendar endDate;
    public boolean dividerVisible = true;
    public boolean drawBackground = true;

    public CoinContract(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Units shown after year, month, day, hour, minute and second. */
    public CoinContract setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    /** Which of year, month, day, hour, minute and second get a wheel. */
    public CoinContract setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public CoinContract setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public CoinContract setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public CoinContract setSubmitTextSize(int size) {
        submitTextSize = size;
        return this;
    }

    public CoinContract setCancelTextSize(int size) {
        cancelTextSize = size;
        return this;
    }

    /** Whether the wheels wrap around from their last value to their first. */
    public CoinContract setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public CoinContract setOutsideCancelable(boolean cancelable) {
        outsideCancelable = cancelable;
        return this;
    }

    public CoinContract setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public CoinContract setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public CoinContract setSubtitleColor(int color) {
        subtitleColor = color;
        return this;
    }

    public CoinContract setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public CoinContract setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    public CoinContract setTextColorOut(int color) {
        textColorOut = color;
        return this;
    }

    /** The earliest and the latest date that can be picked. */
    public CoinContract setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public CoinContract setDividerVisible(boolean visible) {
        dividerVisible = visible;
        return this;
    }

    public CoinContract setDrawBackground(boolean draw) {
        drawBackground = draw;
        return this;
    }

    public SplashAdView build() {
        return new SplashAdView(this);
    }
}
