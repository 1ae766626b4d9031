/*
 * Supplies a one-slice list for the room activity and pins that slice's top to the parent's top
 * with a 76dp margin. getSlices must run before bindSlice, because binding matches against the
 * field it sets.
 */
package app.room.slices;

import androidx.annotation.NonNull;

import androidx.constraintlayout.widget.ConstraintSet;

import com.telvavan.yindui.lantaren.activity.RoomActivity;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.SliceListFragment;

import app.ui.base.BasePageFragment;

import app.util3.ScreenUtils;

import app.room.panel.RoomMemberFragment;

/**
 * Slice list for the room activity holding a single child slice.
 * 房间活动的切片列表，包含单个子切片
 */
public class RoomFooterSlice extends SliceListFragment<RoomActivity> {
    /**
     * Set by getSlices and read by bindSlice to recognise the slice.
     */
    public RoomMemberFragment pageSlice;

    @NonNull
    @Override
    public List<BasePageFragment> getSlices() {
        // A new fragment is made on each call and replaces the field, so bindSlice matches only
        // the latest instance.
        pageSlice = new RoomMemberFragment();

        List<BasePageFragment> list = new ArrayList<>();
        list.add(pageSlice);
        return list;
    }

    @Override
    public void bindSlice(BasePageFragment slice, ConstraintSet helper, int index) {
        // Only the slice from the latest getSlices call gets constraints, and any other slice is
        // left untouched.
        if (slice.equals(pageSlice)) {
            // In ConstraintSet terms, the TOP (3) of the view whose id is index connects to the
            // parent's TOP (PARENT_ID, 0).
            helper.connect(index, 3, 0, 3);
            // The margin is converted from dp to pixels for the current screen.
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
