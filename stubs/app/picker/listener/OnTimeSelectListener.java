// Stand-in for the Android-PickerView library's date-picked callback (its classes renamed into the
// project's packages; no registry here serves the library).
package app.picker.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * The picked moment; v is the view given to show(View), or null when show() was called.
     */
    void onTimeSelect(Date date, View v);
}
