package app.room.panel;

import OooO0o0.o0000O0_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.lantaren.activity.RoomActivity;

import app.ui.base.BaseViewController;

import app.ui.binding.BlessingBagBinding;

import o0OooOoo.y4;

/**
 * Inflates BlessingBagBinding. onBackClicked and accept are both empty, so this slice binds no
 * clicks and reacts to none.
 */
public class RoomGiftPlaceholderSlice extends BaseViewController<RoomActivity, BlessingBagBinding> implements y4<View> {

    @Override
    public BlessingBagBinding createViewHolder(@o0000O0_2 LayoutInflater inflater, @o0000O0_2 ViewGroup parent) {
        return BlessingBagBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBackClicked() {

    }

    @Override
    public void accept(View view) throws Exception {

    }
}
