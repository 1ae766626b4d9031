/*
 * Passes its context and view binding unchanged to AnimatedPopup and adds no behavior.
 */
package app.room.ui;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import app.popup.AnimatedPopup;

public class BaseRoomDialog extends AnimatedPopup {

    public BaseRoomDialog(Context context, ViewBinding viewBinding) {
        super(context, viewBinding);
    }

}
