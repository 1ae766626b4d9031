package animation;

import com.telvavan.yindui.userCenter.view.font.base.HTextView;

/**
 * Told when a text view's animation effect has finished.
 */
public interface EffectCallback {
    void onEffectEnd(HTextView view);
}
