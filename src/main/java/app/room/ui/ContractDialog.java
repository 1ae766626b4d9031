/*
 * Full-screen popup that shows two users' avatars and nicknames from a RoomContractInfo. It plays
 * an SVGA file from the goods directory and closes after 2.5 seconds or on a tap anywhere. bind
 * must run before showAt, which reads the stored info to find the animation file.
 */
package app.room.ui;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.yindui.lantaren.bean.RoomContractInfo;

import java.io.File;

import app.popup.AnimatedPopup;

import app.ui.binding.PopContractBinding;

import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.SvgaUtils;
import app.util3.StoragePaths;
import app.util3.ScreenUtils;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

public class ContractDialog extends AnimatedPopup<PopContractBinding> {

    private RoomContractInfo contractInfo;
    /**
     * This handler and runnable form the auto-dismiss timer; the handler uses the looper of the
     * thread that constructs the dialog.
     */
    public Handler handler = new Handler();
    public Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            ContractDialog.this.dismiss();
        }
    };

    public ContractDialog(Context context) {
        super(context, PopContractBinding.inflate(LayoutInflater.from(context), null, false));
        // With clipping off, the window may extend past the screen bounds, and the full screen
        // height lets the root act as a tap-to-close area.
        setClippingEnabled(false);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(ScreenUtils.getScreenHeight());

        ClickUtils.clicks(contentHolder.getRoot(), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
    }

    public void bind(RoomContractInfo info) {
        this.contractInfo = info;
        ImageUtils.loadObjectWithPlaceholder(getContext(),
            contentHolder.userHead,
            ConfigCache.resolveImageUrl(info.getUserInfo().getHeadPic()));
        contentHolder.userName.setText(info.getUserInfo().getNickName());
        ImageUtils.loadObjectWithPlaceholder(getContext(),
            contentHolder.toUserHead,
            ConfigCache.resolveImageUrl(info.getToUser().getHeadPic()));
        contentHolder.toUserName.setText(info.getToUser().getNickName());
    }

    public void showAt(View view) {
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);

        // The file name is the contract's trigger resource, resolved under the goods directory.
        SvgaUtils.loadFile(contentHolder.animView,
            new File(StoragePaths.getGoodsDir(),
                contractInfo.getContractInfo().getTriggerResource()));

        contentHolder.descLayout.startAnimation(showAnimation);

        // Closes the dialog 2500 ms after it is shown.
        handler.postDelayed(dismissTask, 2500);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the pending task means that after an early tap, no stale dismiss call stays
        // queued.
        handler.removeCallbacks(dismissTask);
    }
}
