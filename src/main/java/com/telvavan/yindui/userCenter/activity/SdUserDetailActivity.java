/*
 * Shows another user's profile, picked by a user id carried in the launching intent, and lets the
 * viewer send that user a friend request. start packs the id, initPage creates the presenter and
 * calls initData, and initData checks the id, shows a loading dialog and asks the presenter for
 * the details. The presenter answers through showUserDetail on success or showState on failure,
 * and both dismiss the dialog. showUserDetail fills the header, signature and friend button, and
 * sets up a horizontal photo strip whose adapter reads the activity's picList field. The other
 * contract callbacks, such as showGiftPanel and showCoins, have empty bodies here.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;
import com.telvavan.yindui.userCenter.bean.UserDetailContractBean;
import com.telvavan.yindui.userCenter.bean.UserDetailItem;

import java.util.List;

import app.adapter.ItemViewHolder;
import app.http.ConfigCache;
import app.manager.FriendApplyCache;
import app.presenter3.UserDetailPresenter;
import app.callback3.UserDetailContract;
import app.ui.binding.PersonalDetailsBinding;
import app.ui.binding.PhotoLayoutBinding;
import app.ui.dialog.LoadingDialog;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.TimeUtils;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public class SdUserDetailActivity extends BaseActivity<PersonalDetailsBinding>
        implements Consumer<View>, UserDetailContract.View2 {

    /**
     * Extra key written by start and read back by initData; both sides must use the same key.
     */
    private static final String USER_ID_KEY = "USER_ID";
    private UserDetailContract.Presenter presenter;

    private int userId;
    private PicAdapter picAdapter;
    /**
     * Photos for PicAdapter; stays null until showUserDetail runs, and the adapter then reports
     * zero items.
     */
    private List<User.PicListData> picList;

    /**
     * Stores applyUserId under USER_ID_KEY in a Bundle so that initData can read it back as an
     * int.
     */
    public static void start(Context context, int applyUserId) {
        Intent intent = new Intent(context, SdUserDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(USER_ID_KEY, applyUserId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initData() {
        // The default of 0 means missing: an intent without the extra, or one carrying id 0, gets
        // a toast and the page closes.
        userId = getIntent().getIntExtra(USER_ID_KEY, 0);
        if (userId == 0) {
            ToastUtils.show("数据异常");
            finish();
            // Returning here skips the request, so no loading dialog is opened on a finishing
            // page.
            return;
        }
        // The dialog stays up until the presenter calls showUserDetail or showState, since each of
        // them dismisses it.
        LoadingDialog.getInstance(this).show();
        presenter.applyUserId(String.valueOf(userId));
    }


    @Override
    public void showUserDetail(UserDetailBean detailBean) {
        LoadingDialog.getInstance(this).dismiss();
        // The button state comes from the local FriendApplyCache, keyed by the loaded
        // detailBean.userId, so a request sent earlier shows as disabled "已添加".
        if (FriendApplyCache.getInstance().hasApplied(detailBean.userId)) {
            viewDelegate.addFriendText.setEnabled(false);
            viewDelegate.addFriendText.setText("已添加");
        } else {
            viewDelegate.addFriendText.setEnabled(true);
            viewDelegate.addFriendText.setText("添加好友");
        }
        viewDelegate.toolbar.setTitle(detailBean.nickName);
        // Assigned before the adapter is attached, because PicAdapter reads this field directly
        // for its count and items.
        picList = detailBean.getPicList(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picAdapter = new PicAdapter();
        viewDelegate.recycleView.setLayoutManager(manager);
        viewDelegate.recycleView.setAdapter(picAdapter);
        // The click handler is attached only once details arrive, so the button does nothing while
        // loading or after a failed request.
        ClickUtils.clicks(viewDelegate.addFriendText, this);
        ImageUtils.loadObjectInContext(this, viewDelegate.headPortrait,
                ConfigCache.resolveImageUrl(detailBean.headPic), R.mipmap.ic_default_main);
        viewDelegate.sexImage.setSex(detailBean.getSex());
        viewDelegate.nameText.setText(detailBean.nickName);
        viewDelegate.idText.setText(String.format(AppUtils.getStringById(R.string.id_d), detailBean.surfing));
        viewDelegate.ageText.setText(String.format(AppUtils.getStringById(R.string.age_d), TimeUtils.getAge(detailBean.birthday)));
        viewDelegate.cityText.setText("地区: " + detailBean.city);
        // An empty or null userDesc falls back to placeholder text in grey; a real signature is
        // drawn in the darker colour.
        if (TextUtils.isEmpty(detailBean.userDesc)) {
            viewDelegate.signatureText.setText("这个人很懒，什么都没有留下");
            viewDelegate.signatureText.setTextColor(getResources().getColor(R.color.c_999999));
        } else {
            viewDelegate.signatureText.setText(detailBean.userDesc);
            viewDelegate.signatureText.setTextColor(getResources().getColor(R.color.c_242323));
        }
    }

    /**
     * Failure path: the code i is passed on to AppUtils.showRequestError for the user-facing
     * message.
     */
    @Override
    public void showState(int i) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(i);
    }

    @Override
    public void showGiftPanel(BaseGiftPanelBean bean, int packageVer, boolean isAllowGiftInBlackList, GoodsNumInfoBean goodsNumInfoBean, int protection) {

    }

    @Override
    public void showSize(int maxSize, int strongSize) {

    }

    @Override
    public void showDetailItems(List<UserDetailItem> items) {

    }

    @Override
    public void showGoodsItem(GoodsItemBean item, int packageVer, boolean isAllowGiftInBlackList, GoodsNumInfoBean goodsNumBean) {

    }

    @Override
    public void showContracts(List<UserDetailContractBean> beans) {

    }

    @Override
    public void showContractCount(int size) {

    }

    @Override
    public void showContract(UserDetailContractBean bean) {

    }

    @Override
    public void showIndex(int index) {

    }

    @Override
    public void showLevel(int level) {

    }

    @Override
    public void showCoins(int coin) {

    }

    @Override
    public void showVersion(int version) {

    }

    @Override
    public void initPage(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The presenter must exist before initData, which calls presenter.applyUserId straight
        // away.
        applyStatusBarStyle(103);
        presenter = new UserDetailPresenter(this);
        initData();
    }

    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        viewDelegate.toolbar.hideLine();
        viewDelegate.toolbar.setBackIcon(R.mipmap.icon_back_gray);
        viewDelegate.toolbar.setBackgroundToolbar(R.color.c_ffffff);
    }

    @Override
    public PersonalDetailsBinding createViewDelegate() {
        return PersonalDetailsBinding.inflate(getLayoutInflater());
    }

    /**
     * The button is disabled and relabelled before applyFriend is called, and the request uses
     * userId from the intent, not the id in the loaded bean.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_add_friend:
                ToastUtils.show("好友申请已发送");
                viewDelegate.addFriendText.setEnabled(false);
                viewDelegate.addFriendText.setText("已添加");
                FriendApplyCache.getInstance().applyFriend(this, userId, null);
                break;
        }
    }

    /**
     * Inner (non-static) class, so it reads the outer picList; getItemCount guards against null,
     * and onBindViewHolder relies on that count to stay in range.
     */
    public class PicAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @Override
        public int getItemCount() {
            return picList != null ? picList.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull ItemViewHolder holder, int position) {
            holder.bindItem(picList.get(position), position);
        }

        @Override
        @NonNull
        @NotNull
        public ItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            return new PicViewHolder(PhotoLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public class PicViewHolder extends ItemViewHolder<User.PicListData, PhotoLayoutBinding> {

        public PicViewHolder(PhotoLayoutBinding viewDelegate) {
            super(viewDelegate);
        }

        @Override
        public void bindItem(User.PicListData data, int position) {
            // Loads each photo's resolved URL into the bound image view, with ic_default_main
            // passed as the default image.
            ImageUtils.loadObjectInContext(getBaseContext(), item.photoImage, ConfigCache.resolveImageUrl(data.picUrl), R.mipmap.ic_default_main);
        }
    }
}
