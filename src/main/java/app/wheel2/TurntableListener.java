/*
 * Callbacks for a turntable: one to set up the wheel with an image view, one for the chosen
 * position and its text, and one receiving the spin's ValueAnimator.
 */
package app.wheel2;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.telvavan.yindui.common.views.lucyturntable.WheelSurfView;

public interface TurntableListener {
    void setupWheel(ImageView drawable, WheelSurfView wheelSurfView);
    void onItemSelected(int position, String selectedText);
    void onSpinAnimation(ValueAnimator animation);
}
