/*
 * Shows a user's profile as a grid list, either the signed-in user's own page or another user's
 * page, with gift sending, friend requests, admin and block actions, photo previews and a
 * gift-wall filter panel. The fragment is the view for several presenters. Their callbacks form a
 * chain: detail, contract and gift-wall results are each stored in a field and passed back into
 * giftPresenter.applyUserDetail, whose showDetailItems output becomes the adapter's list. On the
 * own page, data comes from the session user through refreshUserInfo, which token, level, edit and
 * event-bus callbacks trigger. On another user's page, loading starts from applyUserId and
 * continues in showUserDetail. initView must create giftPresenter, giftWallPresenter and the
 * adapter before loadPageData runs.
 */
package app.account.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.gift.view.GiftPanelView;
import com.telvavan.yindui.login.bean.TokenBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.login.bean.UserLevelBean;
import com.telvavan.yindui.main.activity.BigImageActivity;
import com.telvavan.yindui.main.activity.UserPicListPreviewActivity;
import com.telvavan.yindui.userCenter.activity.ContractDetailActivity;
import com.telvavan.yindui.userCenter.activity.EditUserInfoActivity;
import com.telvavan.yindui.userCenter.activity.ReportActivity;
import com.telvavan.yindui.userCenter.activity.UserPraiseListActivity;
import com.telvavan.yindui.userCenter.bean.GiftWallInfo;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;
import com.telvavan.yindui.userCenter.bean.UserDetailContractBean;
import com.telvavan.yindui.userCenter.bean.UserDetailItem;
import com.telvavan.yindui.userCenter.bean.UserDetailTitleBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractPitBean;
import com.telvavan.yindui.userCenter.holder.UserDetailInfoHolder;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ui.fragment.BaseFragment;

import app.session.UserSession;

import app.callback.ApiObserver;

import app.manager.UserContractManager;
import app.manager.EventTracker;
import app.manager.BackpackManager;
import app.manager.FriendManager3;

import app.message.ProfileEvent;
import app.message.FriendApplyMessage;

import app.download2.GoodsDataManager;

import app.ui.binding.ItemUserDetailTitleBinding;
import app.ui.binding.UserDetailInfoBinding;
import app.ui.binding.UserDetailBinding2;
import app.ui.binding.ItemUserDetailContractBinding;
import app.ui.binding.ItemUserDetailGiftBinding;
import app.ui.binding.UserDetailNoDataBinding;
import app.ui.binding.UserDetailPicItemBinding;

import app.friend.presenter.FriendAddPresenter;

import app.social.contract.ContentContract;

import app.popup2.TextSendPopup;

import app.level.LevelUtil;

import app.session2.ChatModuleHolder;

import app.service.ServiceManager;

import app.chat.rongyun.RongCloudManager;

import app.chat.holder.TextBox;

import app.base.presenter.PresenterList;

import app.api.RoomApi;
import app.api.UserRequests;

import app.ui.dialog.ListDialog;
import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.LoadingDialog;

import app.storage.DatabaseManager;

import app.adapter.ItemViewHolder;

import app.dialog3.GiftWallDialog;

import app.callback3.GiftWallContract;
import app.callback3.AdminContract;
import app.callback3.FileUploadContract;
import app.callback3.UnblockUserCallbacks;
import app.callback3.BlockUserCallbacks;
import app.callback3.UserDetailContract;

import app.event.NamedCount;
import app.event.TypedIntHolder;
import app.event.HeadPicUploadedEvent;
import app.event.PicListChangedEvent;
import app.event.TextHolder;
import app.event.RefreshSelfUserInfoEvent;
import app.event.GoodsCountChangedEvent;
import app.room.event.ContractChangedEvent;

import app.ui.adapter.UserDetailNoDataHolder;
import app.ui.adapter.UserDetailContractHolder;
import app.ui.adapter.UserDetailTitleHolder;
import app.ui.adapter.GiftWallViewHolder;
import app.ui.adapter.PicListViewHolder;

import app.presenter3.AdminPresenter;
import app.presenter3.BlockUserPresenter;
import app.presenter3.GiftWallPresenter;
import app.presenter3.SingleFilePresenter;
import app.presenter3.UserDetailPresenter;
import app.presenter3.UnblockUserPresenter;

import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.AppUtils;
import app.util3.CropHelper;
import app.util3.ScreenUtils;

import app.login.contract.TokenContract;
import app.login.contract.LevelContract;
import app.login.presenter.UserLevelPresenter;
import app.login.presenter.TokenPresenterImpl;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;

/**
 * One fragment serves both page kinds, and mode decides which presenters exist. Own-page
 * presenters (level, token, file) and other-page presenters (admin, block, unblock, friend) are
 * created in separate branches of loadPageData. The presenters from the branch that did not run
 * stay null.
 */
public class UserDetailFragment extends BaseFragment<UserDetailBinding2>
        implements UserDetailContract.View2, BlockUserCallbacks.BlockView, UnblockUserCallbacks.UnblockView,
        Consumer<View>, ContentContract.ContentPresenter, LevelContract.LevelView, GiftWallContract.View2,
        AdminContract.View2, FileUploadContract.View2, TokenContract.TokenView {

    // 11535 为自己的资料页，11536 为他人的资料页
    private int mode = 11535;
    /**
     * Rows the adapter shows. It stays null until the first showDetailItems call, and getItemCount
     * reports a null list as zero rows.
     */
    private List<UserDetailItem> detailItems;
    /**
     * Created only on the other-user page in loadPageData, together with addBlackPresenter,
     * friendAddPresenter and managePresenter. On the own page all four stay null.
     */
    private UnblockUserCallbacks.UnblockPresenter removeBlackPresenter;
    private BlockUserCallbacks.BlockPresenter addBlackPresenter;
    /**
     * Value supplied by the caller through newInstance and forwarded unchanged with every friend
     * request.
     */
    private int pageType;
    private ContentContract.ContentView friendAddPresenter;
    /**
     * Last alpha applied to the status bar and toolbar, between 0 and 1. The scroll listener
     * compares against it, so it stops re-applying once both the old and new values are 1.
     */
    private float scrollFraction;
    /**
     * Id of the profile shown, kept as a string. On the own page loadPageData overwrites it with
     * the session user's id. Several handlers parse it with Integer.parseInt, so it must hold a
     * decimal integer.
     */
    private String targetUserId;
    /**
     * Current profile data. showUserDetail replaces it on the other page, and refreshUserInfo
     * rebuilds it from the session user on the own page. Event handlers and action callbacks patch
     * single fields in place and then redraw row 0.
     */
    private UserDetailBean userDetail;
    private DetailAdapter detailAdapter;
    private LevelContract.LevelPresenter userLevelPresenter;
    /**
     * Drives the whole detail pipeline, not only gifts. It builds the item list, fetches contract
     * info, sends gifts and unlocks contract positions. Created in initView before loadPageData.
     */
    private UserDetailContract.Presenter giftPresenter;
    private GiftWallContract.Presenter giftWallPresenter;
    private AdminContract.Presenter managePresenter;
    /**
     * Gift-wall lists keyed by goodsNoticeType, and DetailAdapter.onClick reads keys 0, 1 and 2.
     * showGiftWallInfo replaces the whole map.
     */
    private SparseArray<List<GiftWallInfo>> giftWallMap = new SparseArray<>();
    /**
     * Filter choice for each gift-wall section, named after item types 1004, 1005 and 1006. The
     * filter buttons in accept store 1 to 4, and the starting value 1 is the one the "now have
     * gift" button stores.
     */
    private short filterState1004 = 1;
    private short filterState1005 = 1;
    private short filterState1006 = 1;
    /**
     * Title row whose filter panel is open. onGiftClick sets it and setFilterState reads its item
     * type, so a title must be tapped before any filter button acts.
     */
    private UserDetailTitleBean selectedTitle;
    /**
     * Last contract list from showContracts. Every later rebuild reuses it, and it is null until
     * the first result.
     */
    private List<UserDetailContractBean> contractBeans;
    private SingleFilePresenter singleFilePresenter;
    /**
     * Grid width in spans. The span lookup in initView divides these 12 spans between row types.
     */
    private static final short SPAN_COUNT = 12;
    /**
     * Scroll distance in pixels at which the toolbar becomes fully opaque. It is 90 dp converted
     * for the screen density.
     */
    private static final float SCROLL_FADE_DISTANCE = ScreenUtils.dp2px(90.0F);
    /**
     * Request code for the profile edit screen, matched in onActivityResult.
     */
    private static final int REQUEST_EDIT_USER_INFO = 1234;
    /**
     * Running sum of scroll deltas from onScrolled, used as the list's scroll offset for the
     * toolbar fade.
     */
    private int scrollY;
    private TokenContract.TokenPresenter tokenPresenter;

    /**
     * Sets fields directly on a new instance. mode picks the own page (11535) or another user's
     * page (11536), and pageType is forwarded with friend requests.
     */
    public static UserDetailFragment newInstance(int mode, String userId, int pageType) {
        UserDetailFragment f = new UserDetailFragment();
        f.mode = mode;
        f.targetUserId = userId;
        f.pageType = pageType;
        return f;
    }
    /**
     * The panel is hidden only when the slide-up animation ends, so it stays on screen for the
     * whole 200 ms slide.
     */
    private void hideFilterPanel() {
        Animation exitAnimation = createSlideOutAnimation();
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                viewHolder.filterContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        viewHolder.filterContainer.startAnimation(exitAnimation);
    }

    /**
     * Styles the relation button from userDetail. A positive deleteUserId takes precedence:
     * friendState 1 then shows a disabled "already applied" state, and any other state offers a
     * popup for sending an apply with a message. Without it, friendState 0 or 5 sends an apply
     * with an empty message, 2 to 4 open chat, and 1 is disabled. Any other value leaves the
     * button visible with its previous styling and listener.
     */
    private void updateFriendButton() {
        viewHolder.friendState.setVisibility(View.VISIBLE);
        if (userDetail.deleteUserId > 0) {
            if (userDetail.friendState != 1) {
                viewHolder.friendState.setBackgroundResource(R.drawable.bg_user_card_complex);
                viewHolder.friendState.setTextColor(AppUtils.getColorById(R.color.complex_text_color));
                viewHolder.friendState.setText(AppUtils.getStringById(R.string.complex));
                viewHolder.friendState.setEnabled(true);
                ClickUtils.clicks(viewHolder.friendState, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // The typed text becomes the apply message. The loading dialog shown on
                        // send is dismissed by onFriendApplySent or onFriendApplyFailed.
                        TextSendPopup popup = new TextSendPopup(getActivity());
                        popup.setSendListener(new TextSendPopup.OnSendListener() {
                            @Override
                            public void onSend(String text) {
                                LoadingDialog.getInstance(getActivity()).show();
                                friendAddPresenter.sendFriendApply(Integer.parseInt(targetUserId), pageType, text);
                            }
                        });
                        popup.showAtBottom(viewHolder.friendState);
                    }
                });
            } else {
                viewHolder.friendState.setBackgroundResource(R.drawable.bg_afbecf_r24);
                viewHolder.friendState.setText(R.string.already_apply);
                viewHolder.friendState.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                viewHolder.friendState.setEnabled(false);
            }
        } else {
            switch (userDetail.friendState) {
                case 0:
                case 5:
                    viewHolder.friendState.setBackgroundResource(R.drawable.bg_user_card_chu_cp);
                    // The label comes from the chat module's getSexLabel for the viewed user's
                    // sex.
                    viewHolder.friendState.setText(ChatModuleHolder.getInstance().getModule().getSexLabel(userDetail.getSex()));
                    viewHolder.friendState.setTextColor(AppUtils.getColorById(R.color.c_text_color_black));
                    viewHolder.friendState.setEnabled(true);
                    ClickUtils.clicks(viewHolder.friendState, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            LoadingDialog.getInstance(getActivity()).show();
                            // An empty message is sent here, unlike the popup path, which sends
                            // the typed text.
                            friendAddPresenter.sendFriendApply(Integer.parseInt(targetUserId), pageType, "");
                            EventTracker.getInstance().trackEvent("user_detail_cp");
                        }
                    });
                    break;
                case 2:
                case 3:
                case 4:
                    viewHolder.friendState.setBackgroundResource(R.drawable.bg_32c5ff_r24);
                    viewHolder.friendState.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                    viewHolder.friendState.setText(R.string.chat);
                    viewHolder.friendState.setEnabled(true);
                    ClickUtils.clicks(viewHolder.friendState, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // Chat opens with the loaded detail's user id, not with targetUserId.
                            ChatActivity.start(getActivity(), String.valueOf(userDetail.userId));
                        }
                    });
                    break;
                case 1:
                    viewHolder.friendState.setBackgroundResource(R.drawable.bg_user_card_chu_cp_un_enable);
                    viewHolder.friendState.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                    viewHolder.friendState.setText(R.string.already_apply);
                    viewHolder.friendState.setEnabled(false);
                    break;
            }
        }
    }

    /**
     * 设置筛选状态
     */
    private void setFilterState(short filterState) {
        // The choice is stored in the field that matches the selected title's item type. Any other
        // type changes no field, but the panel still closes and the list is still rebuilt. The
        // rebuild passes all three states, so the other sections keep their own filters.
        switch (selectedTitle.getItemType()) {
            case 1006:
                filterState1006 = filterState;
                break;
            case 1004:
                filterState1004 = filterState;
                break;
            case 1005:
                filterState1005 = filterState;
                break;
            default:
                break;
        }
        hideFilterPanel();
        giftPresenter.applyUserDetail(userDetail, giftWallMap, contractBeans, filterState1004, filterState1005, filterState1006);
    }

    /**
     * 创建滑入动画
     */
    private Animation createSlideInAnimation() {
        // 计算向上偏移的距离（负值）
        int viewHeight = ScreenUtils.dp2px(-153);
        // The animation starts 153 dp above the panel's place and ends at rest. dp2px turns the dp
        // value into pixels for the current screen.
        TranslateAnimation anim = new TranslateAnimation(
                0, 0,           // X 方向：无移动
                viewHeight, 0   // Y 方向：从上方移动到正常位置
        );
        // Slide-in and slide-out both last 200 ms, so opening and closing take equal time.
        anim.setDuration(200);
        return anim;
    }

    /**
     * 创建滑出动画
     */
    private Animation createSlideOutAnimation() {
        // 计算向上偏移的距离（负值）
        int viewHeight = ScreenUtils.dp2px(-153);
        TranslateAnimation anim = new TranslateAnimation(
                0, 0,           // X 方向：无移动
                0, viewHeight   // Y 方向：从正常位置移动到上方
        );
        // hideFilterPanel waits for this animation to end before it sets the panel to GONE.
        anim.setDuration(200);
        return anim;
    }

    /**
     * Starts or restarts loading. It is also the pull-to-refresh handler, so each call creates
     * fresh presenters and registers the click listeners again. On the own page the list fills in
     * later, when the level, token and contract callbacks call back into the pipeline. On the
     * other page, results arrive through showUserDetail.
     */
    private void loadPageData() {
        if (mode == 11535) {
            // Without a session user the page has nothing to show. It asks for a refresh of the
            // user and closes the host activity.
            if (UserSession.getInstance().getUser() == null) {
                ToastUtils.show(R.string.data_error);
                UserSession.getInstance().refreshSelfUserInfo(false);
                getActivity().finish();
            } else {
                // The own page always shows the session user, whatever id newInstance was given.
                targetUserId = String.valueOf(UserSession.getInstance().getUser().userId);
                userLevelPresenter = new UserLevelPresenter(this);
                tokenPresenter = new TokenPresenterImpl(this);
                singleFilePresenter = new SingleFilePresenter(this);
                ClickUtils.clicks(viewHolder.filterContainer, this);
                ClickUtils.clicks(viewHolder.filterAlreadyStar, this);
                ClickUtils.clicks(viewHolder.filterCanStar, this);
                ClickUtils.clicks(viewHolder.filterNowGift, this);
                ClickUtils.clicks(viewHolder.filterOutOfPrint, this);
                // The result only updates the session's room info. Errors are ignored, so the page
                // loads either way.
                UserRequests.fetchSelfRoom(new ApiObserver<RoomInfo>() {
                    @Override
                    public void onSuccess(RoomInfo roomInfo) {
                        UserSession.getInstance().setRoomInfo(roomInfo);
                    }

                    @Override
                    public void onApiError(ApiException e) {

                    }
                });
                giftWallPresenter.clearGiftWall();
                userLevelPresenter.loadLevels();
                tokenPresenter.checkToken();
                if (ChatModuleHolder.getInstance().getModule().isCpEnabled()) {
                    // Contract info comes from the local UserContractManager list and only when
                    // the chat module enables CP. Otherwise contractBeans stays as it was.
                    giftPresenter.applyContractInfo(targetUserId, UserContractManager.getInstance().getContractList());
                }
            }
        } else if (mode == 11536) {
            managePresenter = new AdminPresenter(this);
            removeBlackPresenter = new UnblockUserPresenter(this);
            addBlackPresenter = new BlockUserPresenter(this);
            friendAddPresenter = new FriendAddPresenter(this);
            // Routes a send to the presenter. With isBay and mulSend it calls applyGiftPanel with
            // 2. With isBay alone, goods type 112 goes through handleContractPurchase and other
            // goods go to applyPackageInfo, which casts the bean to PackageInfoBean. Without
            // isBay, type 112 goes through handleContractPurchase and other goods go to
            // applyGiftPanel with 1.
            viewHolder.giftPanel.setGiftPanelCallback(new GiftPanelView.GiftPanelCallback() {
                @Override
                public void onGiftSend(BaseGiftPanelBean giftBean, int num, boolean isBay, boolean mulSend, int giftType, int rowPosition, UserInfo userInfo) {
                    if (isBay) {
                        if (mulSend) {
                            giftPresenter.applyGiftPanel(targetUserId, giftBean, num, rowPosition, 2, giftType, RoomApi.userInfoJson(UserInfo.buildSelf()));
                        } else {
                            if (giftBean.getGoodsType() == 112) {
                                handleContractPurchase(targetUserId, giftBean, true, rowPosition, giftType);
                            } else {
                                giftPresenter.applyPackageInfo(targetUserId, (PackageInfoBean) giftBean, num, rowPosition, RoomApi.userInfoJson(UserInfo.buildSelf()));
                            }
                        }
                    } else {
                        if (giftBean.getGoodsType() == 112) {
                            handleContractPurchase(targetUserId, giftBean, false, rowPosition, giftType);
                        } else {
                            giftPresenter.applyGiftPanel(targetUserId, giftBean, num, rowPosition, 1, giftType, RoomApi.userInfoJson(UserInfo.buildSelf()));
                        }
                    }

                }
            });
            // The other page asks for the profile by id, and the result comes back through
            // showUserDetail.
            giftPresenter.applyUserId(targetUserId);
        }
    }

    /**
     * Sends a goods type 112 item with a count of 1, whatever count the panel chose. If the
     * current user has a contract with this user for a different goods id, a confirm dialog runs
     * first. With no contract, or a contract for the same goods id, the item is sent at once.
     * isBay picks applyPackageInfo; otherwise applyGiftPanel is called with 1.
     */
    private void handleContractPurchase(String userId, BaseGiftPanelBean giftBean, boolean isBay, int rowPosition, int giftType) {
        // userId is parsed with Integer.parseInt, which throws NumberFormatException if it is not
        // a decimal integer.
        UserContractInfoBean contractBean = UserContractManager.getInstance().getContractByUserId(Integer.parseInt(userId));
        if (contractBean == null) {
            if (isBay) {
                giftPresenter.applyPackageInfo(targetUserId, (PackageInfoBean) giftBean, 1, rowPosition, RoomApi.userInfoJson(UserInfo.buildSelf()));
            } else {
                giftPresenter.applyGiftPanel(targetUserId, giftBean, 1, rowPosition, 1, giftType, RoomApi.userInfoJson(UserInfo.buildSelf()));
            }
        } else {
            if (contractBean.getContractInfo().getGoodsId() == giftBean.getGoodsId()) {
                if (isBay) {
                    giftPresenter.applyPackageInfo(targetUserId, (PackageInfoBean) giftBean, 1, rowPosition, RoomApi.userInfoJson(UserInfo.buildSelf()));
                } else {
                    giftPresenter.applyGiftPanel(targetUserId, giftBean, 1, rowPosition, 1, giftType, RoomApi.userInfoJson(UserInfo.buildSelf()));
                }
            } else {
                ConfirmDialog2 dialog = new ConfirmDialog2(getActivity()).setHintRes(R.string.text_change_contract_confirm);
                dialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog2 confirmDialog) {
                        if (isBay) {
                            giftPresenter.applyPackageInfo(targetUserId, (PackageInfoBean) giftBean, 1, rowPosition, RoomApi.userInfoJson(UserInfo.buildSelf()));
                        } else {
                            giftPresenter.applyGiftPanel(targetUserId, giftBean, 1, rowPosition, 1, giftType, RoomApi.userInfoJson(UserInfo.buildSelf()));
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Builds the admin and report menu from the data service's permission flags. The chosen item
     * is matched by its text, not its id, because the two optional reset entries share id 555. The
     * block entry shows "add" or "remove" depending on userDetail.black, which onUsersRemoved and
     * showUserBlocked update after each action.
     */
    private void showMoreMenu() {
        if (userDetail == null) {
            return;
        }
        List<ListDialog.ListItem> items = new ArrayList<>();
        if (ServiceManager.getInstance().getDataService().allowShareRoom()
                && ChatModuleHolder.getInstance().getModule().isResetNameEnabled()) {
            // The name reset entry needs both the allowShareRoom flag and the chat module's
            // isResetNameEnabled.
            items.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.reset_user_username), 555L));
        }
        if (ServiceManager.getInstance().getDataService().allowVideoOpen()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.reset_user_user_desc), 555L));
        }
        items.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.text_report), 111L));
        if (ServiceManager.getInstance().getDataService().allowHostNotify()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.ban), 11L, R.color.c_e03520));
        }
        if (ServiceManager.getInstance().getDataService().allowGuestMic()) {
            items.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.reset_user_head), 333L, R.color.c_e03520));
            items.add(new ListDialog.ListItem(AppUtils.getStringById(R.string.reset_user_custom_bg), 444L, R.color.c_e03520));
        }
        if (userDetail.black) {
            items.add(new ListDialog.ListItem(getString(R.string.remove_black), 222L));
        } else {
            items.add(new ListDialog.ListItem(getString(R.string.add_black), 222L, R.color.c_e03520));
        }
        new ListDialog(getActivity(), AppUtils.getStringById(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
            // These helpers run after the user confirms. Each shows the loading dialog before
            // calling managePresenter, and a later callback dismisses it.
            private void confirmResetName(ConfirmDialog2 confirmDialog) {
                LoadingDialog.getInstance(getActivity()).show();
                managePresenter.resetNickName(userDetail.userId, userDetail.nickName);
            }

            private void confirmResetDesc(ConfirmDialog2 confirmDialog) {
                LoadingDialog.getInstance(getActivity()).show();
                managePresenter.resetDescription(userDetail.userId, userDetail.userDesc);
            }

            private void confirmAddBlack(ConfirmDialog2 confirmDialog) {
                LoadingDialog.getInstance(getActivity()).show();
                addBlackPresenter.blockUser(targetUserId);
            }

            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                // Ban asks for a duration first. The chosen value is passed to revokeUserProhibit
                // as the time argument.
                if (AppUtils.getStringById(R.string.ban).equals(item.text)) {
                    AppUtils.showSelectionDialog(getActivity(), new AppUtils.SelectCallback() {
                        @Override
                        public void onIdSelected(long time) {
                            LoadingDialog.getInstance(getActivity()).show();
                            managePresenter.revokeUserProhibit(userDetail.userId, time);
                        }
                    });
                } else if (AppUtils.getStringById(R.string.text_report).equals(item.text)) {
                    // ReportActivity receives the profile's id as DATA_ID, with DATA_TYPE set to
                    // 1.
                    Bundle bundle = new Bundle();
                    bundle.putString("DATA_ID", String.valueOf(userDetail.userId));
                    bundle.putInt("DATA_TYPE", 1);
                    navigator.navigateWithData(ReportActivity.class, bundle);
                } else if (AppUtils.getStringById(R.string.reset_user_head).equals(item.text)) {
                    LoadingDialog.getInstance(getActivity()).show();
                    managePresenter.resetUserHead(userDetail.userId, userDetail.headPic);
                } else if (AppUtils.getStringById(R.string.reset_user_custom_bg).equals(item.text)) {
                    LoadingDialog.getInstance(getActivity()).show();
                    // The background reset passes the current background and an empty third
                    // argument.
                    managePresenter.resetUserBack(userDetail.userId, userDetail.background, "");
                } else if (AppUtils.getStringById(R.string.reset_user_username).equals(item.text)) {
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2(getActivity());
                    confirmDialog.setHint(AppUtils.getStringById(R.string.reset_user_name_confirm));
                    confirmDialog.setConfirmCallback(d -> confirmResetName(d));
                    confirmDialog.show();
                } else if (AppUtils.getStringById(R.string.reset_user_user_desc).equals(item.text)) {
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2(getActivity());
                    confirmDialog.setHint(AppUtils.getStringById(R.string.reset_user_desc_confirm));
                    confirmDialog.setConfirmCallback(d -> confirmResetDesc(d));
                    confirmDialog.show();
                } else if (AppUtils.getStringById(R.string.add_black).equals(item.text)) {
                    ConfirmDialog2 confirmDialog = new ConfirmDialog2(getActivity());
                    confirmDialog.setHint(getString(R.string.add_black_confirm));
                    confirmDialog.setConfirmCallback(d -> confirmAddBlack(d));
                    confirmDialog.show();
                } else if (AppUtils.getStringById(R.string.remove_black).equals(item.text)) {
                    // Unblocking needs no confirmation and sends a list with only the target id.
                    // onUsersRemoved then clears the black flag.
                    LoadingDialog.getInstance(getActivity()).show();
                    List<String> userIds = new ArrayList<>();
                    userIds.add(targetUserId);
                    removeBlackPresenter.unblockUsers(userIds);
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Runs after a send succeeds. It closes the panel, plays the gift animation, and updates local
     * chat and level data. Goods type 2 plays through dispatchGift, and type 112 is queued with
     * queueHighGift. Other types play no animation, but the chat and score steps below still run.
     */
    private void onGiftSent(GoodsItemBean goodsItem, int goodsNum) {
        viewHolder.giftPanel.closePanel();
        if (goodsItem != null) {
            if (goodsItem.getGoodsType() == 2) {
                viewHolder.giftShowView.dispatchGift(UserInfo.buildSelf(), UserInfo.buildUserDetail(userDetail), goodsItem, goodsNum, 0L, 0);
            } else if (goodsItem.getGoodsType() == 112) {
                viewHolder.giftShowView.queueHighGift(UserInfo.buildSelf(), UserInfo.buildUserDetail(userDetail), goodsItem);
            }
            // Worth of the whole send. For example, 3 items worth 100 each give 300.
            int totalWorth = goodsItem.getGoodsWorth() * goodsNum;
            if (userDetail != null) {
                short friendState = userDetail.friendState;
                // Only for friendState 2 or 4: a gift message is written straight into local chat
                // history as already sent. A TextBox event for the target then goes out, and the
                // worth is added to the friend integral.
                if (friendState == 2 || friendState == 4) {
                    int goodsId = goodsItem.getGoodsId();
                    Message.SentStatus status = Message.SentStatus.SENT;
                    CustomChatHistoryBean historyBean = CustomChatHistoryBean.createSelfGiftMessage(goodsId, goodsNum, status);
                    RongCloudManager.getInstance().insertOutgoingMessageNow(targetUserId, status, historyBean.toGiftMessage(), null);
                    EventBus.getDefault().post(new TextBox(targetUserId));
                    FriendManager3.getInstance().addFriendIntegral(Integer.parseInt(targetUserId), totalWorth);
                }
                // The worth is added to the level entry of type 2. The base is read with
                // getCharmScore and written back with setScoreOfType, so a base of 500 plus 300
                // gives 800. Only row 0 is redrawn.
                int wealthValue = LevelUtil.getCharmScore(userDetail.levelList);
                LevelUtil.setScoreOfType(userDetail.levelList, 2, wealthValue + totalWorth);
                detailAdapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * Error handler for gift and contract calls. Codes 60003 and 130012 reload goods counts and
     * open the recharge dialog, and 130008 shows a fixed toast. Every other code goes to the
     * generic error display.
     */
    @Override
    public void showIndex(int index) {
        LoadingDialog.getInstance(getContext()).dismiss();
        switch (index) {
            case 60003:
            case 130012:
                GoodsDataManager.getInstance().loadGoodsNums();
                AppUtils.showRechargeDialog(getContext());
                break;
            case 130008:
                ToastUtils.show("该契约位已解锁");
                break;
            default:
                AppUtils.showRequestError(index);
                break;
        }
    }

    /**
     * Own-page rebuild. It replaces userDetail with a bean built from the session user and resets
     * the toolbar title. It then re-runs applyUserDetail with the stored gift-wall map, contracts
     * and filter states. Without a session user it closes the activity instead.
     */
    private void refreshUserInfo() {
        User newUser = UserSession.getInstance().getUser();
        if (newUser == null) {
            ToastUtils.show(R.string.data_error);
            getActivity().finish();
            return;
        }
        userDetail = UserDetailBean.build(newUser);
        viewHolder.toolbar.setTitle(userDetail.nickName);
        giftPresenter.applyUserDetail(userDetail, giftWallMap, contractBeans, filterState1004, filterState1005, filterState1006);
    }

    /**
     * The toolbar starts fully transparent, title included. The scroll listener in initView fades
     * it in as the list moves.
     */
    private void initToolbar() {
        viewHolder.toolbar.setBackgroundToolbar(R.color.c_two_level_bg);
        viewHolder.toolbar.setToolBarAlpha(0);
        viewHolder.toolbar.setTitleAlpha(0);
        viewHolder.toolbar.clearRightIcons();
        if (mode == 11535) {
            // On the own page the right icon opens a two-entry menu, with entries told apart by
            // the ids 111 and 222.
            viewHolder.toolbar.setRightIcon(R.mipmap.ic_user_detail_edit, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    List<ListDialog.ListItem> items = new ArrayList<>();
                    items.add(new ListDialog.ListItem("修改个人资料", 111));
                    items.add(new ListDialog.ListItem("更改背景", 222));
                    new ListDialog(getContext(), AppUtils.getStringById(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
                        @Override
                        public void onItemSelected(ListDialog.ListItem item, int position) {
                            switch ((int) item.itemId) {
                                case 111:
                                    // The edit screen's result returns to onActivityResult under
                                    // REQUEST_EDIT_USER_INFO.
                                    navigator.navigateForResultFromFragment(UserDetailFragment.this, EditUserInfoActivity.class, REQUEST_EDIT_USER_INFO);
                                    break;
                                case 222:
                                    // The host activity must be a BaseActivity, or this cast
                                    // throws. The crop ratio is 6 wide by 5 high.
                                    CropHelper.CropBuilder builder = CropHelper.CropBuilder.forActivity((BaseActivity) getActivity());
                                    builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                                    builder.aspectY = 5;
                                    builder.aspectX = 6;
                                    CropHelper helper = builder.build();
                                    helper.startCrop(new CropHelper.CropCallback() {
                                        @Override
                                        public void onSuccess(File croppedFile) {
                                            LoadingDialog.getInstance(getActivity()).show();
                                            // The cropped file is uploaded through
                                            // singleFilePresenter, which exists only on the own
                                            // page. This menu is also built only on the own page.
                                            singleFilePresenter.applyFile(croppedFile);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtils.show("更改背景失败");
                                        }
                                    });
                                    break;
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
            });
        } else {
            // The other page's right icon opens the admin and report menu instead.
            viewHolder.toolbar.setRightIcon(R.mipmap.ic_user_detail_more, new Consumer<View>() {
                @Override
                public void accept(View v) {
                    showMoreMenu();
                }
            });
        }

    }

    @Override
    public UserDetailBinding2 createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return UserDetailBinding2.inflate(inflater, parent, false);
    }

    /**
     * Back first closes an open gift panel, and only when the panel is not visible does the
     * activity handle it. The ban and cancel-account overlays also use this through accept.
     */
    public void onBackPressedInPage() {
        if (viewHolder.giftPanel.getVisibility() == View.VISIBLE) {
            viewHolder.giftPanel.closePanel();
        } else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Order matters. detailAdapter must exist before the span lookup first runs. giftPresenter and
     * giftWallPresenter must exist before loadPageData, which calls both. initToolbar reads mode,
     * which newInstance has already set.
     */
    @Override
    public void initView() {
        registerEvents();
        if (mode == 11536) {
            // Only the other page shows the send-gift button. Its click reaches accept and opens
            // the gift panel.
            viewHolder.sendGift.setVisibility(View.VISIBLE);
            ClickUtils.clicks(viewHolder.sendGift, this);
        }
        // Spans per row type out of 12: 500, 501 and 1000 take the full width; 1002 takes 4,
        // giving three per row; 1003 to 1006 take 3, giving four per row. Any other type takes 1.
        GridLayoutManager manager = new GridLayoutManager(getContext(), SPAN_COUNT);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemType = detailAdapter.getItemViewType(position);
                switch (itemType) {
                    case 500:
                    case 501:
                    case 1000:
                        return 12;
                    case 1002:
                        return 4;
                    case 1003:
                    case 1004:
                    case 1005:
                    case 1006:
                        return 3;
                    default:
                        return 1;

                }
            }
        });
        viewHolder.recyclerView.setLayoutManager(manager);
        detailAdapter = new DetailAdapter();
        viewHolder.recyclerView.setAdapter(detailAdapter);

        viewHolder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Worked example: at a density of 3 the fade distance is 270 px, so scrolling a
                // total of 135 px gives an alpha of 0.5. Scrolling back subtracts dy again, so the
                // toolbar fades out.
                scrollY += dy;
                float f = (float) scrollY / SCROLL_FADE_DISTANCE;
                if (f > 1) {
                    f = 1;
                }
                // Once both the previous and the new alpha are 1, further scrolling skips the
                // updates. Any value below 1 is still applied.
                if (f < 1 || scrollFraction < 1) {
                    viewHolder.viewTopStatusBar.setAlpha(f);
                    viewHolder.toolbar.setToolBarAlpha(f);
                    viewHolder.toolbar.setTitleAlpha(f);
                    scrollFraction = f;
                }
            }
        });
        giftPresenter = new UserDetailPresenter(this);
        giftWallPresenter = new GiftWallPresenter(this);
        EventTracker.getInstance().trackEvent("user_detail");
        // Pull-to-refresh reruns the whole load, and the callbacks that end it call finishRefresh.
        viewHolder.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPageData();
            }
        });

        // The loading dialog shown here is dismissed by whichever callback ends this load, such as
        // showDetailItems or an error handler.
        LoadingDialog.getInstance(getContext()).show();
        loadPageData();
        initToolbar();
    }

    @Override
    public void onDestroy() {
        // friendAddPresenter exists only on the other page. It is detached through the
        // PresenterList cast so it stops calling this fragment. The gift queues and panel are
        // released only while the view binding still exists.
        super.onDestroy();
        if (friendAddPresenter != null) {
            ((PresenterList) friendAddPresenter).removeView(this);
        }
        if (viewHolder != null) {
            viewHolder.giftShowView.clearQueues();
            viewHolder.giftPanel.onDestroyPanel();
        }
    }

    /**
     * Goods counts can change anything the rows show, so every row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsCountChangedEvent unused) {
        if (detailAdapter != null) {
            detailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These own-page handlers return early until userDetail has loaded, because they patch its
     * fields or redraw rows that depend on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadPicUploadedEvent unused) {
        if (mode != 11535 || userDetail == null) {
            return;
        }
        detailAdapter.notifyItemChanged(0);
    }

    /**
     * Photo list changes rebuild the whole list from the session user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicListChangedEvent unused) {
        if (mode != 11535) {
            return;
        }
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypedIntHolder c) {
        if (mode != 11535 || userDetail == null) {
            return;
        }
        // The new head picture is read from the session user, not from the event.
        userDetail.headPic = UserSession.getInstance().getUser().headPic;
        detailAdapter.notifyItemChanged(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextHolder h) {
        String newBackground = h.text;
        // Empty values are ignored. Otherwise the session user is updated, and on the own page the
        // loaded detail too before the header is redrawn.
        if (!TextUtils.isEmpty(newBackground)) {
            UserSession.getInstance().getUser().background = newBackground;
            if (mode == 11535 && userDetail != null) {
                userDetail.background = newBackground;
                detailAdapter.notifyItemChanged(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NamedCount c) {
        if (mode != 11535) {
            return;
        }
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshSelfUserInfoEvent f) {
        if (mode != 11535) {
            return;
        }
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FriendApplyMessage message) {
        // Messages about other users, or before the detail loads, are ignored.
        if (userDetail == null || message.toUserId != userDetail.userId) {
            return;
        }
        // The state is stored before the redraw because updateFriendButton reads friendState from
        // userDetail.
        userDetail.friendState = message.friendState;
        updateFriendButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileEvent profile) {
        if (mode != 11535) {
            return;
        }
        User updatedUser = UserSession.getInstance().getUser();
        // Update nickname
        userDetail.nickName = updatedUser.nickName;
        // Update user desc
        userDetail.userDesc = updatedUser.userDesc;
        detailAdapter.notifyItemChanged(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContractChangedEvent eventData) {
        if (mode != 11535) {
            return;
        }
        // A contract change reloads contract info from the manager's list, and showContracts then
        // rebuilds the list.
        giftPresenter.applyContractInfo(targetUserId, UserContractManager.getInstance().getContractList());
     }

    /**
     * Shared click handler for every view registered with ClickUtils.clicks(view, this). The
     * filter buttons store already star 2, can star 3, now gift 1 and out of print 4. These are
     * the same numbers onGiftClick reads from giftFilterType to mark the current choice. A tap on
     * the panel's container closes it without changing a filter.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_send_gift:
                viewHolder.giftPanel.openPanel();
                EventTracker.getInstance().trackEvent("user_detail_gift");
                break;

            case R.id.ll_filter_container:
                hideFilterPanel();
                break;

            case R.id.tv_filter_already_star:
                setFilterState((short) 2);
                break;
            case R.id.tv_filter_can_star:
                setFilterState((short) 3);
                break;
            case R.id.tv_filter_now_gift:
                setFilterState((short) 1);
                break;
            case R.id.tv_filter_out_of_print:
                setFilterState((short) 4);
                break;

            // Back buttons on the ban and cancel-account overlays shown by showUserDetail.
            case R.id.iv_ban_back:
            case R.id.iv_cancel_account_back:
                onBackPressedInPage();
                break;
        }
    }

    @Override
    public void onUserRefreshed(User user) {
        // The viewHolder check drops results that arrive after the view is gone.
        if (viewHolder == null) {
            return;
        }
        LoadingDialog.getInstance(getContext()).dismiss();
        viewHolder.refreshLayout.finishRefresh();
        // The user is saved to the session first, because refreshUserInfo builds the detail from
        // the session.
        UserSession.getInstance().saveUser(user);
        refreshUserInfo();
    }

    @Override
    public void onFriendApplyFailed(int index) {
        LoadingDialog.getInstance(getContext()).dismiss();
        switch (index) {
            // Code 30012 gets its own message, and every other failure goes to the generic error
            // display.
            case 30012:
                ToastUtils.show(R.string.text_apply_reach_limit);
                break;
            default:
                AppUtils.showRequestError(index);
                break;
        }
    }

    /**
     * Re-requests contract info. The own page uses the manager's list, and the other page uses the
     * loaded detail's contracts, so userDetail must be set there.
     */
    @Override
    public void showLevel(int index) {
        LoadingDialog.getInstance(getContext()).dismiss();
        if (mode == 11535) {
            giftPresenter.applyContractInfo(targetUserId, UserContractManager.getInstance().getContractList());
        } else if (mode == 11536) {
            giftPresenter.applyContractInfo(targetUserId, userDetail.contractInfoBeans);
        }
    }

    @Override
    public void showEmpty() {
        LoadingDialog.getInstance(getContext()).dismiss();
        ToastUtils.show(R.string.text_room_op_success);
    }

    @Override
    public void showBlockError(int index) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(index);
    }

    @Override
    public void showCoins(int errorCode) {
        viewHolder.refreshLayout.finishRefresh();
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    /**
     * Clearing deleteUserId makes updateFriendButton take the friendState switch, where 1 shows
     * the disabled "already applied" state.
     */
    @Override
    public void onFriendApplySent() {
        LoadingDialog.getInstance(getContext()).dismiss();
        userDetail.friendState = 1;
        userDetail.deleteUserId = 0;
        updateFriendButton();
    }

    @Override
    public void onLevelsLoaded(List<UserLevelBean> levels) {
        // Levels are kept on the session. If the detail has already loaded, they are also put on
        // it, because onGiftSent adjusts userDetail.levelList.
        UserSession.getInstance().setUserLevels(levels);
        if (userDetail != null)
            userDetail.levelList = levels;
    }

    @Override
    public void showSize(int code, int sizeRemaining) {
        // Code 60003 opens recharge only when sizeRemaining is 1, and any other value shows the
        // package limit toast. Other codes go to the generic error display.
        switch (code) {
            case 60003:
                if (sizeRemaining == 1) {
                    GoodsDataManager.getInstance().loadGoodsNums();
                    AppUtils.showRechargeDialog(getContext());
                } else {
                    ToastUtils.show(R.string.text_package_limit);
                }
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
    }

    @Override
    public void onTokenResult(int code, Object obj, TokenBean tokenBean, int order) {
        // Whatever the code or token, a result ends the refresh and rebuilds the page from the
        // session user.
        if (viewHolder == null) {
            return;
        }
        LoadingDialog.getInstance(getContext()).dismiss();
        viewHolder.refreshLayout.finishRefresh();
        refreshUserInfo();
    }

    @Override
    public void onRemoveFailed(int index) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(index);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_EDIT_USER_INFO:
                // Only a successful edit triggers a rebuild. RESULT_OK is also passed on to the
                // host activity's own caller.
                if (resultCode == Activity.RESULT_OK) {
                    refreshUserInfo();
                    getActivity().setResult(Activity.RESULT_OK);
                }
                break;
        }
    }

    @Override
    public void showState(int index) {
        // Ends both the pull-to-refresh and the loading dialog before showing the error, so the
        // page never stays stuck loading.
        viewHolder.refreshLayout.finishRefresh();
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(index);
    }

    @Override
    public void showContracts(List<UserDetailContractBean> contractInfoBeans) {
        // The list is stored so later rebuilds (filter change, gift wall, session refresh) reuse
        // it without fetching again.
        contractBeans = contractInfoBeans;
        giftPresenter.applyUserDetail(userDetail, giftWallMap, contractInfoBeans, filterState1004, filterState1005, filterState1006);
    }

    /**
     * Entry point for the other page. It stores the detail and requests contracts and the gift
     * wall, and each result later calls applyUserDetail. userState 2 shows the ban overlay and 3
     * the cancel-account overlay, both with back handlers in accept. Other states hide both
     * overlays.
     */
    @Override
    public void showUserDetail(UserDetailBean detailBean) {
        userDetail = detailBean;
        giftPresenter.applyContractInfo(targetUserId, detailBean.contractInfoBeans);
        giftWallPresenter.applyGiftWall(detailBean.userRevenueGoodsList);
        if (detailBean.userState == 2) {
            viewHolder.userBanDesc.container.setVisibility(View.VISIBLE);
            viewHolder.userCancelAccount.containerLayout.setVisibility(View.GONE);
            ClickUtils.clicks(viewHolder.userBanDesc.container, this);
            ClickUtils.clicks(viewHolder.userBanDesc.backImage, this);
        } else if (detailBean.userState == 3) {
            viewHolder.userBanDesc.container.setVisibility(View.GONE);
            viewHolder.userCancelAccount.containerLayout.setVisibility(View.VISIBLE);
            ClickUtils.clicks(viewHolder.userCancelAccount.containerLayout, this);
            ClickUtils.clicks(viewHolder.userCancelAccount.backButton, this);
        } else {
            viewHolder.userBanDesc.container.setVisibility(View.GONE);
            viewHolder.userCancelAccount.containerLayout.setVisibility(View.GONE);
        }
        viewHolder.toolbar.setTitle(detailBean.nickName);
        // The friend button is styled only after userDetail is stored, because updateFriendButton
        // reads it.
        updateFriendButton();
    }

    @Override
    public void showGiftWallInfo(SparseArray<List<GiftWallInfo>> giftWallInfoListMap) {
        // The map is stored so that DetailAdapter.onClick and later rebuilds use the same lists.
        giftWallMap = giftWallInfoListMap;
        giftPresenter.applyUserDetail(userDetail, giftWallInfoListMap, contractBeans, filterState1004, filterState1005, filterState1006);
    }

    @Override
    public void showDetailItems(List<UserDetailItem> data) {
        // Final step of every rebuild. It ends refresh and loading and swaps in the new rows, and
        // a full redraw follows because row counts and types may change.
        viewHolder.refreshLayout.finishRefresh();
        LoadingDialog.getInstance(getContext()).dismiss();
        detailItems = data;
        detailAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUploadIndex(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        switch (code) {
            // Code 41004 gets the image-upload message, and every other code goes to the generic
            // error display.
            case 41004:
                ToastUtils.show(AppUtils.getStringById(R.string.img_max_upload_failed));
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
    }

    @Override
    public void showUploadName(String s) {
        // The upload is accepted but takes effect only after approval, so the background shown is
        // left unchanged.
        ToastUtils.show("自定义背景已经上传，审核通过后生效");
        LoadingDialog.getInstance(getActivity()).dismiss();
    }

    @Override
    public void showVersion(int version) {
        // Rebuilds with the stored map, contracts and filters unchanged.
        giftPresenter.applyUserDetail(userDetail, giftWallMap, contractBeans, filterState1004, filterState1005, filterState1006);
    }

    @Override
    public void onLevelError(int index) {
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void showGiftPanel(BaseGiftPanelBean giftItem, int goodsNum, boolean isAllSend, GoodsNumInfoBean giftBalanceInfo, int state) {
        // State 1 updates the stored count of goods 100 and the panel's balance. State 2 updates
        // the backpack entry and the package tab. In either case the send result is then played by
        // onGiftSent.
        switch (state) {
            case 1:
                GoodsDataManager.getInstance().setGoods100Count(giftBalanceInfo.getGoodsNum());
                viewHolder.giftPanel.refreshBalance();
                break;
            case 2:
                BackpackManager.getInstance().updatePackage(giftBalanceInfo.getGoodsId(), giftBalanceInfo.getGoodsNum());
                viewHolder.giftPanel.refreshPackageTab();
                break;
            default:
                break;
        }
        onGiftSent(giftItem.getGoodsInfo(), goodsNum);
    }

    @Override
    public void showGoodsItem(GoodsItemBean giftInfoBean, int goodsNum, boolean isAllSend, GoodsNumInfoBean packageNumInfoBean) {
        // A package send always updates the backpack count before the animation and chat steps.
        BackpackManager.getInstance().updatePackage(packageNumInfoBean.getGoodsId(), packageNumInfoBean.getGoodsNum());
        viewHolder.giftPanel.refreshPackageTab();
        onGiftSent(giftInfoBean, goodsNum);
    }

    @Override
    public void showContract(UserDetailContractBean data) {
        // The contract list is reloaded from the manager, not from the returned item.
        giftPresenter.applyContractInfo(targetUserId, UserContractManager.getInstance().getContractList());
    }

    @Override
    public void showContractCount(int index) {
        AppUtils.showRequestError(index);
    }

    @Override
    public void showStatus(int index) {
        LoadingDialog.getInstance(getContext()).dismiss();
        switch (index) {
            // Codes 160002 and 160003 have their own messages for admin actions, and every other
            // code goes to the generic error display.
            case 160002:
                ToastUtils.show(AppUtils.getStringById(R.string.please_check_your_permissions));
                break;
            case 160003:
                ToastUtils.show(AppUtils.getStringById(R.string.can_not_reset_super_tube_or_patrol_tube_user));
                break;
            default:
                AppUtils.showRequestError(index);
                break;
        }
    }

    @Override
    public void onUsersRemoved(List<String> userIds) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // The flag is cleared so that the next showMoreMenu offers "add to blacklist" again.
        userDetail.black = false;
        ToastUtils.show(R.string.remove_black_success);
    }

    @Override
    public void showUserBlocked(String curRemark) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // The flag is set so that the next showMoreMenu offers "remove from blacklist".
        userDetail.black = true;
        ToastUtils.show(R.string.add_black_success_tip);
    }

    @Override
    public void showGiftCategory(int goodsNoticeType) {

    }

    @Override
    public void showGiftIndex(int goodsNoticeType) {

    }

    /**
     * Adapter over detailItems that also listens to every row holder. Holders receive mode, so
     * they can render the own or the other page, and their callbacks act on the fragment's fields
     * and presenters.
     */
    public class DetailAdapter extends RecyclerView.Adapter<ItemViewHolder> implements UserDetailInfoHolder.UserDetailListener,
            PicListViewHolder.OnPicActionListener, UserDetailContractHolder.ContractActionListener,
            GiftWallViewHolder.OnGiftClickListener, UserDetailTitleHolder.TitleActionListener {

        private void resetPicTag(String picUrl, ConfirmDialog2 confirmDialog) {
            LoadingDialog.getInstance(getActivity()).show();
            // managePresenter exists only on the other page; onPicLongClick checks the mode before
            // reaching this.
            managePresenter.resetUserBackWall(userDetail.userId, picUrl);
        }

        @Override
        public void onUserClick(int userId) {
            // Opens the user's room dialog by id with 11, and then closes this page.
            RoomJoinHelper.openDialogById(getActivity(), userId, 11);
            getActivity().finish();

        }

        @Override
        @NonNull
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View types and holders: 500 title, 501 no-data, 1000 info, 1002 contract, 1003
            // photo, and 1004 to 1006 one gift-wall holder. Unknown types return null.
            switch (viewType) {
                case 501:
                    return new UserDetailNoDataHolder(UserDetailNoDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case 1004:
                case 1005:
                case 1006:
                    return new GiftWallViewHolder(ItemUserDetailGiftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mode, this);
                case 1002:
                    return new UserDetailContractHolder(ItemUserDetailContractBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mode, this);
                case 1000:
                    return new UserDetailInfoHolder(UserDetailInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mode, this);
                case 500:
                    return new UserDetailTitleHolder(ItemUserDetailTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mode, this);
                case 1003:
                    return new PicListViewHolder(UserDetailPicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int pos) {
            holder.bindItem(detailItems.get(pos), pos);
        }

        @Override
        public int getItemCount() {
            return (detailItems == null) ? 0 : detailItems.size();
        }

        /**
         * Rows with dataType 1 use the title type 500, and dataType 3 the no-data type 501,
         * whatever their itemType. All other rows use itemType directly, and onCreateViewHolder
         * must handle it.
         */
        @Override
        public int getItemViewType(int pos) {
            short dataType;
            dataType = detailItems.get(pos).getDataType();
            switch (dataType) {
                case 1:
                    return 500;
                case 3:
                    return 501;
                default:
                    return detailItems.get(pos).getItemType();
            }

        }

        @Override
        public void onPicClick(UserPicView view) {
            switch (mode) {
                case 11535:
                    // The own page reads the head picture from the session user, so it reflects
                    // uploads before userDetail is rebuilt.
                    String url = UserSession.getInstance().getUser().headPic;
                    if (TextUtils.isEmpty(url)) {
                        BigImageActivity.startWithResource(getActivity(), view, R.mipmap.ic_pic_default_oval);
                    } else {
                        BigImageActivity.startWithUrl(getActivity(), view, url);
                    }
                    break;
                case 11536:
                    // The other page waits until the detail has loaded. An empty URL on either
                    // page shows the default oval picture.
                    if (userDetail == null)
                        return;
                    String headPic = userDetail.headPic;

                    if (TextUtils.isEmpty(headPic)) {
                        BigImageActivity.startWithResource(getActivity(), view, R.mipmap.ic_pic_default_oval);
                    } else {
                        BigImageActivity.startWithUrl(getActivity(), view, headPic);
                    }
                    break;
            }
        }

        @Override
        public void onPicClick(View view, String picUrl) {
            ArrayList<UserPicListPreviewActivity.PicItem> items = new ArrayList<>();
            int index = 0;
            UserDetailBean detail = userDetail;
            // The preview list follows the own-page or other-page photo list from getPicList. The
            // start index is the position of the tapped URL. If the URL is found at no position,
            // the preview starts at 0. If it is found more than once, the last match wins.
            List<User.PicListData> realData = detail.getPicList(mode == 11535);
            for (int i = 0; i < realData.size(); i++) {
                UserPicListPreviewActivity.PicItem picItem = new UserPicListPreviewActivity.PicItem();
                picItem.url = realData.get(i).picUrl;
                picItem.picId = realData.get(i).index;
                items.add(picItem);
                if (realData.get(i).picUrl.equals(picUrl)) {
                    index = i;
                }
            }
            UserPicListPreviewActivity.launch(getActivity(), items, index, mode == 11535);
        }

        @Override
        public void onPicLongClick(View view, String url) {
            // The reset needs managePresenter, which only the other-user page has.
            if (mode != 11536) {
                return;
            }
            // Asks for confirmation first; resetPicTag then sends the photo URL to
            // resetUserBackWall.
            ConfirmDialog2 resetPicTagConfirmDialog = new ConfirmDialog2(getActivity());
            resetPicTagConfirmDialog.setHint(AppUtils.getStringById(R.string.reset_pic_confirm));
            resetPicTagConfirmDialog.setConfirmCallback(d -> resetPicTag(url, d));
            resetPicTagConfirmDialog.show();
        }

        @Override
        public void onPitClick(ContractPitBean bean) {
            // positionWorth fills the placeholder in the confirm text. The own page passes 0 as
            // the user id, and the other page the target's parsed id.
            AppUtils.showActionSheet(getActivity(), String.format(AppUtils.getStringById(R.string.unlock_contract_pit_confirm), bean.positionWorth), AppUtils.getStringById(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(ListDialog.ListItem item, int position) {
                    LoadingDialog.getInstance(getActivity()).show();
                    if (mode == 11535) {
                        giftPresenter.applyPosition(bean.positionId, 0);
                    } else {
                        giftPresenter.applyPosition(bean.positionId, Integer.parseInt(targetUserId));
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }

        @Override
        public void onContractLongClick(UserDetailContractBean data) {
            // Deletion only happens after the action sheet confirms; applyContract receives the
            // long-pressed item.
            AppUtils.showActionSheet(getActivity(), getString(R.string.text_contract_delete), getString(R.string.delete), new ListDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(ListDialog.ListItem item, int position) {
                    giftPresenter.applyContract(data);
                }

                @Override
                public void onCancel() {
                }
            });
        }

        @Override
        public void onClick(GiftWallInfo info) {
            // The dialog is obtained from DatabaseManager. Its list is filtered by the section's
            // stored state: goodsNoticeType 0 uses filterState1006, 1 uses filterState1005 and 2
            // uses filterState1004. Any other type passes null instead of a list.
            GiftWallDialog dialog = DatabaseManager.getInstance().getDatabase(getContext());
            int goodsNoticeType = info.goodsNoticeType;
            dialog.showGifts(goodsNoticeType == 0
                    ? giftPresenter.filterGiftWall(giftWallMap.get(goodsNoticeType), filterState1006)
                    : goodsNoticeType == 1
                    ? giftPresenter.filterGiftWall(giftWallMap.get(goodsNoticeType), filterState1005)
                    : goodsNoticeType == 2
                    ? giftPresenter.filterGiftWall(giftWallMap.get(goodsNoticeType), filterState1004)
                    : null, info, mode == 11535);
            dialog.show();
        }

        @Override
        public void onGiftClick(UserDetailTitleBean item) {
            //选中某个礼物墙标题
            selectedTitle = item;
            viewHolder.filterAlreadyStar.setSelected(false);
            viewHolder.filterCanStar.setSelected(false);
            viewHolder.filterNowGift.setSelected(false);
            viewHolder.filterOutOfPrint.setSelected(false);
            // For example, a title "Gifts" with starNum 3 and totalNum 10 shows "Gifts  3/10".
            viewHolder.filterTitle.setText(item.titleContent + "  " + item.starNum + "/" + item.totalNum);
            // Only one filter button stays selected. Values 2 to 4 select their buttons, and any
            // other value, including 1, selects "now have gift".
            switch (item.giftFilterType) {
                case 2:
                    viewHolder.filterAlreadyStar.setSelected(true);
                    viewHolder.filterText.setText(AppUtils.getStringById(R.string.already_star));
                    break;
                case 3:
                    viewHolder.filterCanStar.setSelected(true);
                    viewHolder.filterText.setText(AppUtils.getStringById(R.string.can_star));
                    break;
                case 4:
                    viewHolder.filterOutOfPrint.setSelected(true);
                    viewHolder.filterText.setText(AppUtils.getStringById(R.string.out_of_print));
                    break;
                default:
                    viewHolder.filterNowGift.setSelected(true);
                    viewHolder.filterText.setText(AppUtils.getStringById(R.string.now_have_gift));
                    break;
            }

            // 显示筛选面板并播放滑入动画
            viewHolder.filterContainer.setVisibility(View.VISIBLE);
            Animation slideIn = createSlideInAnimation();
            viewHolder.filterContainer.startAnimation(slideIn);
        }

        @Override
        public void onItemClick(UserDetailTitleBean item) {
            // Only contract title rows (1002) open the detail screen. The own page passes the
            // session user's id and the other page the target's parsed id.
            if (item.getItemType() == 1002) {
                Bundle bundle = new Bundle();
                bundle.putInt("user_id", mode == 11535 ?
                        UserSession.getInstance().getUser().userId : Integer.parseInt(targetUserId));
                navigator.navigateWithData(ContractDetailActivity.class, bundle);
            }
        }

        @Override
        public void onCharmClick() {
            // Opens the configured "level_type_2" web page, telling it whether this is the own
            // page and whose data to show.
            HashMap<String, String> extra = new HashMap<>();
            extra.put("is_self", mode == 11535 ? "1" : "0");
            extra.put("to_user_id", targetUserId);
            RoomJoinHelper.openWebViewWithMap(getActivity(), ConfigCache.getParam("level_type_2"), extra);
        }

        @Override
        public void onPraiseClick() {
            navigator.navigate(UserPraiseListActivity.class);
        }

        @Override
        public void onWealthClick() {
            // Same as onCharmClick, but with the "level_type_1" page.
            HashMap<String, String> extra = new HashMap<>();
            extra.put("is_self", mode == 11535 ? "1" : "0");
            extra.put("to_user_id", targetUserId);
            RoomJoinHelper.openWebViewWithMap(getActivity(), ConfigCache.getParam("level_type_1"), extra);
        }

        @Override
        public void onRankClick() {
            HashMap<String, String> extra = new HashMap<>();
            // rank1 and rank2 invert the detail flags: true sends "0" and false sends "1".
            // userDetail must be loaded before this runs.
            extra.put("rank1", userDetail.relation ? "0" : "1");
            extra.put("rank2", userDetail.milepostState ? "0" : "1");
            extra.put("is_self", mode == 11535 ? "1" : "0");
            extra.put("to_user_id", targetUserId);
            RoomJoinHelper.openWebViewWithMap(getActivity(), ConfigCache.getParam("level"), extra);

        }
    }
}
