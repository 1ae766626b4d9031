/*
 * Shows a user card that slides up from the bottom when shown and slides down before it closes. It
 * is filled either by onUserUpdated with a UserInfo or by the presenter through showUserDetail.
 * The dialog is the view for a UserDetailPresenter, and only showUserDetail among its display
 * callbacks acts. The card's own dismiss callback and taps on the frame container both lead to the
 * animated dismiss.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;
import com.telvavan.yindui.userCenter.bean.UserDetailContractBean;
import com.telvavan.yindui.userCenter.bean.UserDetailItem;
import com.telvavan.yindui.lantaren.view.UserCardView;

import java.util.List;

import app.ui.binding.UserCardDialogBinding;

import app.presenter3.UserDetailPresenter;

import app.util3.ClickUtils;
import app.util3.Logger;

import app.callback3.UserDetailContract;

import ui.listener.UserInfoListener;

import io.reactivex.functions.Consumer;

public class UserCardDialog extends Dialog implements Consumer<View>, UserDetailContract.View2, UserInfoListener {
    /**
     * Created in initView with this dialog as its view, so presenter results come back through
     * showUserDetail.
     */
    private UserDetailContract.Presenter presenter;
    private boolean dismissing;
    public UserCardDialogBinding binding;

    public UserCardDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.Dialog);
        initView();
    }

    /**
     * Runs from the constructor, so the binding and presenter exist before any other method is
     * called.
     */
    private void initView() {
        binding = UserCardDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.userCardView.setCardCallback(new UserCardView.CardCallback() {
            @Override
            public void onDismiss() {
                // The card asks to close through the same animated dismiss path that taps on the
                // container use.
                dismiss();
            }
        });
        presenter = new UserDetailPresenter(this);
        ClickUtils.clicks(binding.frameLayout, this);
    }

    @Override
    public void showState(int state) {

    }

    /**
     * Treats a refresh request as a request to show the dialog again.
     */
    @Override
    public void onRefresh() {
        show();
    }

    /**
     * The window is removed only after the slide-down ends, and calls during the slide are
     * ignored. The flag is cleared once the window is removed, so the dialog can be dismissed
     * again after it is shown again.
     */
    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                UserCardDialog.super.dismiss();
                // Cleared only after the window has been removed.
                dismissing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.userCardView.startAnimation(animation);
    }

    @Override
    public void onUserUpdated(UserInfo userInfo) {
        // Passes the user id as a decimal string, so an id of 1024 is sent as "1024". The card is
        // then filled from the given UserInfo straight away, without waiting for the presenter.
        presenter.applyNickname(String.valueOf(userInfo.getUserId()));
        binding.userCardView.setData(userInfo);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only taps on the registered container view close the card.
        if (view.getId() == binding.frameLayout.getId()) {
            dismiss();
        }
    }

    @Override
    public void showUserDetail(UserDetailBean userDetailBean) {
        // Converts the presenter's detail bean into a UserInfo so that both data paths feed the
        // card the same way.
        binding.userCardView.setData(UserInfo.buildUserDetail(userDetailBean));
    }

    @Override
    public void showIndex(int index) {

    }

    @Override
    public void showCoins(int coins) {

    }

    @Override
    public void showGiftPanel(BaseGiftPanelBean giftBean, int tabPosition, boolean isLucky, GoodsNumInfoBean goodsNumInfo, int levelIconId) {

    }

    @Override
    public void showDetailItems(List<UserDetailItem> items) {

    }

    @Override
    public void showContracts(List<UserDetailContractBean> contractBeans) {

    }

    @Override
    public void showContractCount(int count) {

    }

    @Override
    public void showVersion(int versionCode) {

    }

    /**
     * If the window cannot be added because the Activity is gone, the slide-in is skipped and an
     * error is logged instead of crashing.
     */
    @Override
    public void show() {
        try {
            super.show();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
            binding.userCardView.startAnimation(animation);
        } catch (WindowManager.BadTokenException e){
            Logger.error("创建弹窗失败，Activity已销毁");
        }
    }

    @Override
    public void showLevel(int level) {

    }

    @Override
    public void showGoodsItem(GoodsItemBean goodsItem, int position, boolean isRefresh, GoodsNumInfoBean goodsNumInfoBean) {

    }

    @Override
    public void showContract(UserDetailContractBean contractBean) {

    }

    @Override
    public void showSize(int width, int height) {

    }
}
