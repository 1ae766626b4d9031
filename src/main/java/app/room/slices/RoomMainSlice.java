/*
 * Builds the room activity's main layout from twelve slices and chains them with ConstraintSet
 * rules. getSlices creates every slice and stores it in a field. bindSlice then matches each
 * incoming slice against those fields and anchors it to the parent or to other slices' view ids,
 * so getSlices must run first. Room type 2 swaps one bottom toolbar slice for another, and both
 * methods read that choice again each time.
 */
package app.room.slices;

import androidx.annotation.NonNull;

import app.manager.LantaRenManager;
import androidx.constraintlayout.widget.ConstraintSet;

import com.telvavan.yindui.lantaren.activity.RoomActivity;
import com.telvavan.yindui.lantaren.slice.RoomSkyRedListSlice;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.SliceListFragment;

import app.ui.base.BasePageFragment;

import app.util3.ScreenUtils;

import app.room.panel.GiftHistorySlice;
import app.room.panel.RoomEnterEffectSlice;
import app.room.panel.RoomGiftPlaceholderSlice;
import app.room.panel.RoomHistoryFragment;
import app.room.panel.RoomMicsSlice;
import app.room.panel.RoomOnlineFragment;
import app.room.panel.RoomSkyJumpPanel;
import app.room.panel.RoomToolbarPanel;
import app.room.panel.RoomInfoExtraSlice;
import app.room.panel.RoomToolbarSlice;
import app.room.panel.RoomTopicCardSlice;
import app.room.panel.VoiceLuckDrawFragment;

/**
 * Main content slice for room that manages the primary room components layout.
 * 房间主要内容切片，管理房间主要组件布局
 */
public class RoomMainSlice extends SliceListFragment<RoomActivity> {

    /**
     * Each field holds the instance from the latest getSlices call, and bindSlice identifies
     * slices by equals against these fields.
     */
    private RoomInfoExtraSlice topBarSlice;
    private RoomToolbarPanel gridSlice;
    private RoomTopicCardSlice bannerSlice;
    private RoomMicsSlice titleSlice;
    private RoomHistoryFragment micSlice;
    private RoomToolbarSlice seatSlice;
    private VoiceLuckDrawFragment bottomSlice;

    private RoomOnlineFragment chatSlice;
    private RoomSkyRedListSlice redListSlice;
    private RoomGiftPlaceholderSlice toolbarSlice;
    private RoomSkyJumpPanel notifySlice;
    private RoomEnterEffectSlice footerSlice;
    private GiftHistorySlice giftSlice;

    @NonNull
    @Override
    public List<BasePageFragment> getSlices() {
        topBarSlice = new RoomInfoExtraSlice();
        titleSlice = new RoomMicsSlice();
        bannerSlice = new RoomTopicCardSlice();
        micSlice = new RoomHistoryFragment();
        // Only one of gridSlice and seatSlice is created here. The other one gets no new instance,
        // so it is not in the returned list.
        if (isCompactLayout()) {
            gridSlice = new RoomToolbarPanel();
        } else {
            seatSlice = new RoomToolbarSlice();
        }
        chatSlice = new RoomOnlineFragment();
        footerSlice = new RoomEnterEffectSlice();
        bottomSlice = new VoiceLuckDrawFragment();
        redListSlice = new RoomSkyRedListSlice();
        notifySlice = new RoomSkyJumpPanel();
        toolbarSlice = new RoomGiftPlaceholderSlice();
        giftSlice = new GiftHistorySlice();

        // The list order is topBar, title, chat, gift, banner, toolbar (grid or seat), mic,
        // bottom, redList, notify, toolbarSlice and footer. That makes twelve entries in either
        // layout.
        List<BasePageFragment> list = new ArrayList<>();
        list.add(topBarSlice);
        list.add(titleSlice);
        list.add(chatSlice);
        list.add(giftSlice);
        list.add(bannerSlice);
        if (isCompactLayout()) {
            list.add(gridSlice);
        } else {
            list.add(seatSlice);
        }
        list.add(micSlice);
        list.add(bottomSlice);
        list.add(redListSlice);
        list.add(notifySlice);
        list.add(toolbarSlice);
        list.add(footerSlice);
        return list;
    }

    @Override
    public void bindSlice(BasePageFragment slice, ConstraintSet helper, int index) {
        // The constants follow ConstraintSet: 1 is left, 2 right, 3 top, 4 bottom, and 0 the
        // parent. The top bar sits 66dp below the parent's top.
        if (slice.equals(topBarSlice)) {
            helper.connect(index, 3, 0, 3);
            helper.setMargin(index, 3, ScreenUtils.dp2px(66.0F));
        }
        if (slice.equals(titleSlice)) {
            // The title's top meets the top bar's bottom with no margin.
            helper.connect(index, 3, topBarSlice.getViewId(), 4);
        }

        // The chat slice starts 8dp under the title, and the gift slice then follows directly
        // under chat.
        if (slice.equals(chatSlice)) {
            helper.connect(index, 3, titleSlice.getViewId(), 4);
            helper.setMargin(index, 3, ScreenUtils.dp2px(8.0F));
        }

        if (slice.equals(giftSlice)) {
            helper.connect(index, 3, chatSlice.getViewId(), 4);
        }

        // The footer is anchored 40dp under the title, so its position does not depend on the chat
        // or gift slices.
        if (slice.equals(footerSlice)) {
            helper.connect(index, 3, titleSlice.getViewId(), 4);
            helper.setMargin(index, 3, ScreenUtils.dp2px(40.0F));
        }

        // The banner goes 9dp under the gift slice and 8dp in from the parent's left edge.
        if (slice.equals(bannerSlice)) {
            helper.connect(index, 3, giftSlice.getViewId(), 4);
            helper.connect(index, 1, 0, 1);
            helper.setMargin(index, 3, ScreenUtils.dp2px(9.0F));
            helper.setMargin(index, 1, ScreenUtils.dp2px(8.0F));
        }

        // Whichever toolbar exists is pinned to the parent's bottom. The mic, bottom and gift
        // placeholder slices are then anchored above it.
        if (slice.equals(seatSlice)) {
            helper.connect(index, 4, 0, 4);
        }

        if (slice.equals(gridSlice)) {
            helper.connect(index, 4, 0, 4);
        }

        // The mic slice spans from 9dp below the banner down to the toolbar's top. That toolbar is
        // gridSlice in room type 2 and seatSlice otherwise, and only that one was built in
        // getSlices.
        if (slice.equals(micSlice)) {
            helper.connect(index, 3, bannerSlice.getViewId(), 4);
            if (isCompactLayout()) {
                helper.connect(index, 4, gridSlice.getViewId(), 3);
            } else {
                helper.connect(index, 4, seatSlice.getViewId(), 3);
            }
            helper.setMargin(index, 3, ScreenUtils.dp2px(9.0F));
        }
        // The bottom slice sits 28dp above the toolbar and is aligned to the parent's right edge.
        if (slice.equals(bottomSlice)) {
            if (isCompactLayout()) {
                helper.connect(index, 4, gridSlice.getViewId(), 3);
            } else {
                helper.connect(index, 4, seatSlice.getViewId(), 3);
            }
            helper.connect(index, 2, 0, 2);
            helper.setMargin(index, 4, ScreenUtils.dp2px(28.0F));
        }

        // The red list goes 9dp under chat, which is the same anchor the gift slice uses.
        if (slice.equals(redListSlice)) {
            helper.connect(index, 3, chatSlice.getViewId(), 4);
            helper.setMargin(index, 3, ScreenUtils.dp2px(9.0F));
        }

        // The notify panel sits 8dp under the red list and 10dp in from the left.
        if (slice.equals(notifySlice)) {
            helper.connect(index, 3, redListSlice.getViewId(), 4);
            helper.setMargin(index, 3, ScreenUtils.dp2px(8.0F));
            helper.connect(index, 1, 0, 1);
            helper.setMargin(index, 1, ScreenUtils.dp2px(10.0F));
        }

        // The gift placeholder sits 110dp above the toolbar, on the parent's right edge.
        if (slice.equals(toolbarSlice)) {
            if (isCompactLayout()) {
                helper.connect(index, 4, gridSlice.getViewId(), 3);
            } else {
                helper.connect(index, 4, seatSlice.getViewId(), 3);
            }
            helper.connect(index, 2, 0, 2);
            helper.setMargin(index, 4, ScreenUtils.dp2px(110.0F));
        }
    }

    @Override
    public void afterSlicesInit() {
        // Acts on the instances created in getSlices: the notify panel is dismissed and
        // hideView(false) is called on the banner.
        notifySlice.onDismiss();
        bannerSlice.hideView(false);
    }

    // Room type 2 uses the alternate toolbar slice
    public boolean isCompactLayout() {
        // The room type is read afresh from the LantaRenManager singleton on every call. It must
        // read the same in bindSlice as it did in getSlices, or the branch taken there will ask
        // for the toolbar that was not built.
        return LantaRenManager.getInstance().getRoomType() == 2;
    }

    @Override
    public void initSliceList() {

    }
}
