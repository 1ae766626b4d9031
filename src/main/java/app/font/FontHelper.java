/*
 * Applies one of the FontType choices to a TextView without doing the lookup inline. applyFont
 * builds an ApiObserver that sets the resulting typeface, then hands AsyncUtils.subscribeAsync a
 * source that picks the typeface and emits it once. The source reads the view's current typeface
 * as a fallback, so an unmatched enum value re-applies what the view already had.
 */
package app.font;

import android.graphics.Typeface;
import android.widget.TextView;

import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.request.exception.ApiException;

import app.callback.ApiObserver;
import app.util3.AsyncUtils;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public class FontHelper {
    public static void applyFont(final TextView textView, final FontType fontType) {

        // Receives the single emitted typeface; API errors are ignored, so a failed lookup leaves
        // the view's font unchanged.
        ApiObserver<Typeface> observer = new ApiObserver<Typeface>() {
            @Override
            public void onSuccess(Typeface s) {
                if (textView != null) {
                    textView.setTypeface(s);
                }
            }

            @Override
            public void onApiError(ApiException e) {

            }
        };

        AsyncUtils.subscribeAsync(observer, new ObservableOnSubscribe<Typeface>() {
            @Override
            public void subscribe(ObservableEmitter<Typeface> emitter) throws Exception {
                // Starting value for the switch, kept when no case below matches.
                Typeface fontTypeface = textView.getTypeface();

                switch (fontType) {
                    case No:
                        fontTypeface = Typeface.DEFAULT;
                        break;
                    case GameFont:
                        fontTypeface = Typeface.DEFAULT_BOLD;
                        break;
                    case DinBold:
                        fontTypeface = Typeface.createFromAsset(App.appContext.getAssets(), "font/dinBold.ttf");
                        break;
                    case YouSheHei:
                        fontTypeface = Typeface.createFromAsset(App.appContext.getAssets(), "font/ysbth.ttf");
                        break;

                }

                // Exactly one value is emitted per call; no onComplete is sent here.
                emitter.onNext(fontTypeface);
            }
        });
    }
}
