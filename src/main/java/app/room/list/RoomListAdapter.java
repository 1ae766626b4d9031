/*
 * Builds holders that draw one room entry each into an inflated VoiceRecommendRoomBinding and make
 * it clickable. createHolder makes a RoomViewHolder, and bindData reads the entry's fields to
 * choose the visibility and content of each indicator. Door goods come from GoodsManager and tag
 * names from RoomTagManager. Tapping the room checks the session, asks for a password when the
 * room is locked and owned by someone else, then passes the entry to RoomJoinHelper. For some
 * users a reset link goes through showResetDialog to a confirmation dialog that calls
 * UserApi.resetRoomName.
 */
package app.room.list;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.main.bean.RoomListRespBean;

import app.callback.ApiObserver;

import app.manager.EventTracker;
import app.manager.RoomTagManager;
import app.manager.GoodsManager;

import app.api.UserApi;

import app.ui.dialog.ConfirmDialog2;

import app.ui.binding.VoiceRecommendRoomBinding;

import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.SvgaUtils;
import app.util3.AppUtils;
import app.util3.RecentIdCache;

import app.dialog4.InputDialog;

import io.reactivex.functions.Consumer;

import app.recycler.ViewHolders;

import app.http.ConfigCache;

import app.session.UserSession;

public class RoomListAdapter extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

    public RoomListAdapter(ViewGroup parent) {
        super(parent);
    }

    @Override
    public ViewHolders.ViewHolderBase createHolder() {
        // Inflates with attachToRoot false, so parent only supplies layout parameters and the view
        // is not added to it here.
        return new RoomViewHolder(VoiceRecommendRoomBinding.inflate(inflater, parent, false));
    }

    /**
     * Binds one CylaRaInfo into its binding; bindData can run again on the same holder for another
     * entry.
     */
    public class RoomViewHolder extends ViewHolders.ViewHolderBase<RoomListRespBean.CylaRaInfo, VoiceRecommendRoomBinding> {

        public RoomViewHolder(VoiceRecommendRoomBinding item) {
        super(item);
    }
    /**
     * Static entry point used by the reset-name click handler, which passes RoomViewHolder.this
     * and the bound entry.
     */
    public static void showResetDialog(RoomViewHolder roomViewHolder, RoomListRespBean.CylaRaInfo cylaRaInfo) {

        roomViewHolder.showResetNameDialog(cylaRaInfo);

    }

    /**
     * Asks for confirmation, then sends the entry's owner userId and current roomName to
     * UserApi.resetRoomName; the request is made only from onConfirm.
     */
    private void showResetNameDialog(RoomListRespBean.CylaRaInfo cylaRaInfo) {
        ConfirmDialog2 dialog = new ConfirmDialog2(itemView.getContext());
        dialog.setHint("确定重置房名吗？");
        dialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog2 dialog) {

                UserApi.resetRoomName(cylaRaInfo.userId, cylaRaInfo.roomName, new ApiObserver<Object>() {

                    @Override
                    public void onApiError(ApiException e) {
                        // Failures are reported by API error code only, and neither outcome
                        // changes any state in this holder.
                        AppUtils.showRequestError(e.getCode());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show("操作成功");
                    }
                });
            }
        });
        dialog.show();
    }

    @Override
    public void bindData(RoomListRespBean.CylaRaInfo roomInfo, int position) {
            final RoomListRespBean.CylaRaInfo roomInfo1 = roomInfo;
            // 足迹 最近访问的时候 在这里 加显示
            if (RecentIdCache.contains(roomInfo.roomId)) {
                // Visibility is set in both branches so a holder rebound to another entry keeps no
                // footprint from the earlier one.
                item.footprint.setVisibility(View.VISIBLE);
            } else {
                item.footprint.setVisibility(View.GONE);
            }

            // Only when isUserTypeOne is true is the reset link shown and given a click handler;
            // for other users it is hidden.
            if (AppUtils.isUserTypeOne()) {
                item.resetRoomNameText.setVisibility(View.VISIBLE);
                ClickUtils.clicks(item.resetRoomNameText, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        showResetDialog(RoomViewHolder.this,roomInfo1);
                    }
                });
            } else {
                item.resetRoomNameText.setVisibility(View.GONE);
            }

            if (roomInfo.red) {
                item.redTip.setVisibility(View.VISIBLE);
            } else {
                item.redTip.setVisibility(View.GONE);
            }
            // Autoplay is turned on before any animation is loaded into doorDynamic further down.
            item.doorDynamic.setAutoPlay(true);
            // Both doorId 0 and a door id that GoodsManager does not know fall back to the default
            // background, with both door views hidden.
            if (roomInfo.doorId == 0) {
                item.doorStatic.setVisibility(View.GONE);
                item.doorDynamic.setVisibility(View.GONE);
                item.defaultRoomBg.setVisibility(View.VISIBLE);
            } else {

                GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsOfType4(roomInfo.doorId);

                if (goodsItemBean == null) {
                    item.doorStatic.setVisibility(View.GONE);
                    item.doorDynamic.setVisibility(View.GONE);
                    item.defaultRoomBg.setVisibility(View.VISIBLE);
                } else {
                    item.defaultRoomBg.setVisibility(View.GONE);

                    // 没有 goodsResourceAnimation 时显示 goodsResource 静态图，否则播放动画

                    if (TextUtils.isEmpty(goodsItemBean.goodsResourceAnimation)) {
                        item.doorStatic.setVisibility(View.VISIBLE);
                        item.doorDynamic.setVisibility(View.GONE);
                        // The suffix check is case-sensitive: a .gif resource loads through
                        // loadAny with no placeholder argument, and anything else loads through
                        // loadUrlWith with ic_door_default as placeholder.
                        if (goodsItemBean.goodsResource.endsWith(".gif")) {
                            ImageUtils.loadAny(item.doorStatic, ConfigCache.resolveImageUrl(goodsItemBean.goodsResource));
                        } else {
                            ImageUtils.loadUrlWith(item.doorStatic, ConfigCache.resolveImageUrl(goodsItemBean.goodsResource),R.mipmap.ic_door_default);
                        }
                    } else {
                        item.doorStatic.setVisibility(View.GONE);
                        item.doorDynamic.setVisibility(View.VISIBLE);
                        SvgaUtils.loadGoodsAnim(item.doorDynamic, goodsItemBean);
                    }
                }
            }

            // Maps roomCurrentState 1 to 5 to fixed strings, and other values write an empty
            // string so no earlier text stays. For state 2, owner sex 1 fills owner_sex_s with 男
            // and sex 2 with 女; any other sex or a null currentUser leaves the text empty.
            switch (roomInfo.roomCurrentState) {
                case 1:
                    item.roomStateText.setText(AppUtils.getStringById(R.string.girl_many));
                    break;
                case 2:
                    if (roomInfo.currentUser == null) {
                        item.roomStateText.setText("");
                        break;
                    }
                    if (roomInfo.currentUser.sex == 1) {
                        item.roomStateText.setText(String.format(AppUtils.getStringById(R.string.owner_sex_s), "男"));
                    } else if (roomInfo.currentUser.sex == 2) {
                        item.roomStateText.setText(String.format(AppUtils.getStringById(R.string.owner_sex_s), "女"));
                    } else {
                        item.roomStateText.setText("");
                    }
                    break;
                case 3:
                    item.roomStateText.setText(AppUtils.getStringById(R.string.my_cp));
                    break;
                case 4:
                    item.roomStateText.setText(AppUtils.getStringById(R.string.very_lively));
                    break;
                case 5:
                    item.roomStateText.setText(AppUtils.getStringById(R.string.home_my_follow_de));
                    break;
                default:
                    item.roomStateText.setText("");
                    break;
            }
            // Runs after the switch, so for roomType 2 with onlineNum 2 already_full replaces
            // whatever state text was set; with onlineNum 1 or 3 the switch text stays.
            if (roomInfo.roomType == 2) {
                item.onlineNumState.setVisibility(View.INVISIBLE);
                if (roomInfo.onlineNum == 2) {
                    item.roomStateText.setText(AppUtils.getStringById(R.string.already_full));
                }
            }
            // Only the first tag id is used, looked up by roomType and its decimal string; for
            // example, tagIds [7, 9] looks up "7". Null, empty or unknown tags hide the label.
            if (roomInfo.tagIds == null || roomInfo.tagIds.size() == 0) {
                item.roomTagText.setVisibility(View.GONE);
            } else {
                Integer tagId = roomInfo.tagIds.get(0);
                RoomTypeTagItemBean.TagInfoBeansBean infoBeansBean = RoomTagManager.getInstance().findTagInfo(roomInfo.roomType, String.valueOf(tagId));
                if (infoBeansBean == null) {
                    item.roomTagText.setVisibility(View.GONE);
                } else {
                    item.roomTagText.setVisibility(View.VISIBLE);
                    item.roomTagText.setText(infoBeansBean.getName());
                }
            }
            ImageUtils.loadObjectDefault(item.roomPic, ConfigCache.resolveImageUrl(roomInfo.roomPic,200));
            item.onlineNumText.setText(String.valueOf(roomInfo.onlineNum));
            // Ten or more online shows the hot icon, and exactly one shows the less icon unless
            // roomType is 2. Any other count, including 0 and 2 to 9, hides the icon but keeps its space.
            if (roomInfo.onlineNum >= 10) {
                item.onlineNumState.setVisibility(View.VISIBLE);
                item.onlineNumState.setImageResource(R.mipmap.ic_home_room_hot);
            } else if (roomInfo.onlineNum == 1 && roomInfo.roomType != 2) {
                item.onlineNumState.setVisibility(View.VISIBLE);
                item.onlineNumState.setImageResource(R.mipmap.ic_home_room_less);
            } else {
                item.onlineNumState.setVisibility(View.INVISIBLE);
            }
            item.roomNameText.setText(roomInfo.roomName);
            // The lock shows only for passwordState 1, and any other value, including 0, hides it.
            item.lock.setVisibility(roomInfo.passwordState == 1 ? View.VISIBLE : View.GONE);
            ClickUtils.clicks(item.roomInfoContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // With no user in the session, the handler signs out with false, shows the
                    // login-expired toast and stops before any join or tracking.
                    if (UserSession.getInstance().getUser() == null) {
                        UserSession.getInstance().signOut(false);
                        ToastUtils.show(R.string.login_expired_desc);
                        return;
                    }
                    // A locked room prompts for text unless the current user owns it; owners and
                    // unlocked rooms join directly with an empty string as the last argument.
                    if (roomInfo.passwordState == 1 && roomInfo.userId != UserSession.getInstance().getUser().userId) {
                        new InputDialog(getHolderActivity())
                                .setConfirmListener(new InputDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm(String inputText) {
                                        // The typed text reaches joinRoom only when the user
                                        // confirms the dialog.
                                        RoomJoinHelper.joinRoom(getHolderActivity(), roomInfo.roomId, roomInfo.roomType, inputText);
                                    }
                                }).setTitleText(R.string.text_confirm).show();
                    }else {
                        RoomJoinHelper.joinRoom(getHolderActivity(), roomInfo.roomId, roomInfo.roomType,"");
                    }
                    // Recorded right after the join call or right after the dialog opens, so it
                    // waits for neither the join nor the dialog's confirmation.
                    EventTracker.getInstance().trackEvent("home_enter_room");
                }
            });
        }
    }
}
