/*
 * A BasePopup that fills its parent, returning MATCH_PARENT for both width and height.
 */
package app.popup2;

import android.content.Context;
import android.view.ViewGroup;

import popupbase.BasePopup;

public class MatchParentPopup extends BasePopup {

    public MatchParentPopup(Context context) {
        super(context);
    }

    @Override
    public int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getPopupHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
