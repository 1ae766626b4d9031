package app.room.ui;

import android.content.Context;

import o0000OOO.OooOOO0_2;

import app.popup.AnimatedPopup;

/**
 * Passes the context and binding straight to AnimatedPopup and adds nothing.
 */
public class BaseRoomDialog extends AnimatedPopup {

    public BaseRoomDialog(Context context, OooOOO0_2 viewBinding) {
        super(context, viewBinding);
    }

}
