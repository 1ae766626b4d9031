/*
 * Inflates the BlessingBagBinding layout as a room panel slice and does nothing else.
 */
package app.room.panel;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.yindui.lantaren.activity.RoomActivity;

import app.ui.base.BasePageFragment;

import app.ui.binding.BlessingBagBinding;

import io.reactivex.functions.Consumer;

public class RoomGiftPlaceholderSlice extends BasePageFragment<RoomActivity, BlessingBagBinding> implements Consumer<View> {

    @Override
    public BlessingBagBinding createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return BlessingBagBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBackClicked() {

    }

    @Override
    public void accept(View view) throws Exception {

    }
}
