package app.room.slices;

import OooO0o0.o0000O0_2;

import lib.GenderDialog;

import com.telvavan.yindui.lantaren.activity.RoomActivity;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.SliceListFragment;

import app.ui.base.BaseViewController;

import app.util3.ScreenUtils;

import app.room.panel.RoomMemberFragment;

/**
 * Slice list for the room activity holding a single child slice.
 * 房间活动的切片列表，包含单个子切片
 */
public class RoomFooterSlice extends SliceListFragment<RoomActivity> {
    public RoomMemberFragment pageSlice;

    @o0000O0_2
    @Override
    public List<BaseViewController> getSlices() {
        // Each call builds a new pageSlice, so bindSlice only matches the instance from the most
        // recent list.
        pageSlice = new RoomMemberFragment();

        List<BaseViewController> list = new ArrayList<>();
        list.add(pageSlice);
        return list;
    }

    @Override
    public void bindSlice(BaseViewController slice, GenderDialog helper, int index) {
        // The page slice is the only child here. It is anchored to view id 0 and offset by 76dp.
        if (slice.equals(pageSlice)) {
            helper.setConstraint(index, 3, 0, 3);
            helper.setMargin(index, 3, ScreenUtils.dp2px(76.0F));
        }
    }

    @Override
    public void afterSlicesInit() {
    }

    @Override
    public void initSliceList() {
    }
}
