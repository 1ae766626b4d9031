package popupbase;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Popup window whose size comes from its subclass: getPopupWidth and getPopupHeight are read once,
 * when the popup is built.
 */
public abstract class BasePopup extends PopupWindow {

    public BasePopup(Context context) {
        super(context);
        setWidth(getPopupWidth());
        setHeight(getPopupHeight());
    }

    public abstract int getPopupWidth();

    public abstract int getPopupHeight();
}
