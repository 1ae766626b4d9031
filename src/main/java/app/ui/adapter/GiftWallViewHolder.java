/*
 * Binds one gift-wall entry into a recycled cell. A gift with a zero count is drawn unlit:
 * animation, sender avatar, level icon, stroke and count hidden, and the name in a dim colour. A
 * counted gift shows its count, a sender avatar chosen by firstSendState, backgrounds picked by
 * item type, and either a level badge or a looping upgrade animation when the count reaches the
 * entry in biographyList for its current level. Tapping the avatar opens a user card dialog;
 * tapping the cell reports the gift to the listener.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.GiftBiographyItem;
import com.telvavan.yindui.userCenter.bean.GiftWallInfo;
import com.telvavan.yindui.userCenter.bean.UserDetailItem;
import com.telvavan.yindui.userCenter.activity.UserDetailActivity;

import java.util.List;

import app.adapter.ItemViewHolder;

import app.ui.binding.ItemUserDetailGiftBinding;

import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.SvgaUtils;
import app.util3.AppUtils;

import app.session2.ChatModuleHolder;

import app.dialog3.UserCardDialog;

import app.http.ConfigCache;

/**
 * Cells are reused, so bindItem sets the visibility of the animation, avatar, level icon, stroke
 * and count on every path, and reattaches its click handlers on each bind.
 */
public class GiftWallViewHolder extends ItemViewHolder<GiftWallInfo, ItemUserDetailGiftBinding> {
    /**
     * May be null; the cell click checks it before calling.
     */
    private OnGiftClickListener listener;
    /**
     * Fixed at construction and used only to choose between showing the badge and trying the
     * upgrade animation.
     */
    private final int pageType;

    public GiftWallViewHolder(ItemUserDetailGiftBinding binding, int pageType, OnGiftClickListener listener) {
        super(binding);
        this.pageType = pageType;
        this.listener = listener;
    }

    @Override
    public void bindItem(GiftWallInfo info, int position) {
        // A null or empty goodsName is shown as empty text.
        item.giftName.setText(TextUtils.isEmpty(info.goodsName) ? "" : info.goodsName);
        if (info.getNum == 0) {//还未点亮
            //0礼物展示
            item.svgaAnim.stopAnimation();
            item.svgaAnim.setVisibility(View.INVISIBLE);
            item.senderAvatar.setVisibility(View.GONE);
            item.levelIcon.setVisibility(View.INVISIBLE);
            item.avatarStroke.setVisibility(View.INVISIBLE);
            item.giftName.setTextColor(AppUtils.getColorById(R.color.c_no_light_gift_text_color));
            item.giftNum.setVisibility(View.INVISIBLE);
            ImageUtils.loadObjectWithPlaceholder(itemView.getContext(), item.giftImage, ConfigCache.resolveImageUrl(info.goodsPic, 200));
        } else {
            item.giftName.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
            item.giftNum.setVisibility(View.VISIBLE);
            // For example a getNum of 5 shows "x5".
            item.giftNum.setText("x" + info.getNum);
            ImageUtils.loadObjectDefault(item.giftImage, ConfigCache.resolveImageUrl(info.goodsPic, 200));
            // A firstSendState of 1 features the first sender; any other value features
            // maxSendUserInfo. In either case a null user hides the avatar.
            if (info.firstSendState == 1) {
                if (info.firstSendUser == null) {
                    item.senderAvatar.setVisibility(View.GONE);
                } else {
                    item.senderAvatar.setVisibility(View.VISIBLE);
                    ImageUtils.loadUrlWith(item.senderAvatar, ConfigCache.resolveImageUrl(info.firstSendUser.getHeadPic(), 200), R.mipmap.ic_pic_default_oval);
                    ClickUtils.clicks(item.senderAvatar, view -> {
                        // Each tap creates a new dialog from the chat module and fills it with the
                        // user captured at this bind.
                        UserCardDialog dialog = ChatModuleHolder.getInstance().getModule().createUserDialog(itemView.getContext());
                        dialog.onUserUpdated(info.firstSendUser);
                        dialog.show();
                    });
                }
            } else {
                if (info.maxSendUserInfo == null) {
                    item.senderAvatar.setVisibility(View.GONE);
                } else {
                    item.senderAvatar.setVisibility(View.VISIBLE);
                    ImageUtils.loadUrlWith(item.senderAvatar, ConfigCache.resolveImageUrl(info.maxSendUserInfo.getHeadPic(), 200), R.mipmap.ic_pic_default_oval);
                    ClickUtils.clicks(item.senderAvatar, view -> {
                        UserCardDialog dialog = ChatModuleHolder.getInstance().getModule().createUserDialog(itemView.getContext());
                        dialog.onUserUpdated(info.maxSendUserInfo);
                        dialog.show();
                    });
                }
            }
            item.avatarStroke.setVisibility(View.VISIBLE);
            // Each item type sets a matching pair of backgrounds for the count label and the
            // avatar stroke.
            switch (info.getItemType()) {
                case UserDetailItem.ITEM_TYPE_GIFT_HIGH_NOTIFY:
                    item.giftNum.setBackgroundResource(R.drawable.bg_66ffcc45_bottom_r8);
                    item.avatarStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_high);
                    break;
                case UserDetailItem.ITEM_TYPE_GIFT_NOTIFY:
                    item.giftNum.setBackgroundResource(R.drawable.bg_66a335ef_bottom_r8);
                    item.avatarStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_mid);
                    break;
                case UserDetailItem.ITEM_TYPE_GIFT_LOW:
                    item.giftNum.setBackgroundResource(R.drawable.bg_660070dd_bottom_r8);
                    item.avatarStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_default);
                    break;
            }

            // A pageType of 11536, or lock level 3 (the highest badge), always shows the badge and
            // never the upgrade animation.
            if (pageType == UserDetailActivity.PAGE_TYPE_SECONDARY || info.goodsLockLevel == 3) {
                setLevelBadge(info.goodsLockLevel);//展示徽章
            } else {
                //有,显示动画
                List<GiftBiographyItem> biographyList = info.biographyList;
                if (biographyList != null) {
                    try {
                        // The entry at index goodsLockLevel holds the count needed to rise from
                        // that level: with level 1 and biographyList.get(1).lockNum of 10, a count
                        // of 10 or more shows the animation and 9 shows the level 1 badge.
                        GiftBiographyItem item1 = biographyList.get(info.goodsLockLevel);
                        if (info.getNum >= item1.lockNum) {//能升阶
                            item.levelIcon.setVisibility(View.INVISIBLE);
                            item.svgaAnim.setVisibility(View.VISIBLE);
                            SvgaUtils.loadAssetWithLoops(item.svgaAnim, "biography_upgrade.svga", true);
                        } else {
                            setLevelBadge(info.goodsLockLevel);//展示徽章
                        }
                    } catch (IndexOutOfBoundsException e) {
                        setLevelBadge(info.goodsLockLevel);//展示徽章
                    }
                } else {
                    setLevelBadge(info.goodsLockLevel);//展示徽章
                }
            }
        }
        // Set on every bind so the tap reports this bind's info, for lit and unlit gifts alike.
        ClickUtils.clicks(itemView, view -> {
            if (listener != null) {
                listener.onClick(info);
            }
        });
    }

    /**
     * Always stops and hides the upgrade animation first. Levels 1 to 3 show their icon, level 0
     * hides it, and any other value leaves the icon as it was.
     */
    private void setLevelBadge(int levelIndex) {
        item.svgaAnim.stopAnimation();
        item.svgaAnim.setVisibility(View.INVISIBLE);
        switch (levelIndex) {
            case 0:
                item.levelIcon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                item.levelIcon.setVisibility(View.VISIBLE);
                item.levelIcon.setImageResource(R.mipmap.ic_biography_level_1);
                break;
            case 2:
                item.levelIcon.setVisibility(View.VISIBLE);
                item.levelIcon.setImageResource(R.mipmap.ic_biography_level_2);
                break;
            case 3:
                item.levelIcon.setVisibility(View.VISIBLE);
                item.levelIcon.setImageResource(R.mipmap.ic_biography_level_3);
                break;
        }
    }

    /**
     * Receives the bound GiftWallInfo when the whole cell is tapped.
     */
    public interface OnGiftClickListener {
        void onClick(GiftWallInfo info);
    }

}
