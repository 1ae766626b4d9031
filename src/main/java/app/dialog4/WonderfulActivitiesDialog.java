/*
 * Bottom sheet listing the current activity entries from StaticResourceManager. onPrepare installs
 * the row binder and then filters the entries. An entry is kept only if it is inside its show
 * window, has showType 0 or 1, and does not match a first-recharge record whose state is true.
 * hasWonderfulActivities repeats the same filter to report whether anything would be listed.
 * showIfAvailable opens the dialog on the tracked current activity, and tapping an entry hands its
 * link to RoomJoinHelper and closes the dialog.
 */
package app.dialog4;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.ActivityItemBean;
import com.telvavan.yindui.main.bean.FirstRechargeStateBeanRecord;
import com.telvavan.yindui.main.view.WonderfulActivitiesReadView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.session.UserSession;

import app.ui.dialog.AbstractDialog;

import app.ui.binding.WonderfulActivityItemBinding;
import app.ui.binding.WonderfulActivitiesBinding;

import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;

import app.download2.StaticResourceManager;

import app.lifecycle.AppActivityTracker;

import app.recycler.ViewHolders;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

public class WonderfulActivitiesDialog extends AbstractDialog<WonderfulActivitiesBinding> {

    public WonderfulActivitiesDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }


    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public WonderfulActivitiesBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return WonderfulActivitiesBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onPrepare() {
        // The factory is set before setNewDate so that rows can be built. Each row shows its
        // item's icon and handles its own tap.
        binding.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int itemType, ViewGroup parent) {
                return new ViewHolders.ViewHolderBase.HolderCreator<ActivityItemBean.ActivityEnterItem, WonderfulActivityItemBinding>(parent) {
                    @Override
                    public void bindItem(WonderfulActivityItemBinding d, ActivityItemBean.ActivityEnterItem item, int position) {
                        // The icon path goes through ConfigCache.resolveImageUrl before the image
                        // loads with the default options.
                        ImageUtils.loadObjectDefault(d.ivPic, ConfigCache.resolveImageUrl(ConfigCache.resolveImageUrl(item.icon)));


                        ClickUtils.clicks(itemHolder.itemView, new Consumer<View>() {
                            @Override
                            public void accept(View view) throws Exception {
                                // The item's url goes through ConfigCache.getParam and is handled
                                // as a scheme with this dialog's context. The sheet is dismissed
                                // after the link is handled.
                                RoomJoinHelper.handleScheme(WonderfulActivitiesDialog.this.getContext(), ConfigCache.getParam(item.url));
                                WonderfulActivitiesDialog.this.dismiss();
                            }
                        });

                    }
                }.getItemHolder();
            }
        });
        ActivityItemBean activityItemBean = StaticResourceManager.getInstance().getActivityItem();
        // With no data or an empty list, onPrepare returns before setNewDate and the list stays
        // unfilled.
        if (activityItemBean == null)
            return;
        List<ActivityItemBean.ActivityEnterItem> items = activityItemBean.roomRoomWonderfulActivities;
        if (items == null || items.size() <= 0)
            return;
        List<ActivityItemBean.ActivityEnterItem> dataList = new ArrayList<>();
        for (ActivityItemBean.ActivityEnterItem item : items) {
            // The time is read again for each item, and both bounds are strict. With showTime 1000
            // and hiddenTime 2000, an item is kept at 1500 but not at 1000 or 2000.
            long nowTime = System.currentTimeMillis();
            if (nowTime > item.showTime && nowTime < item.hiddenTime) {
                if (item.showType == 0 || item.showType == 1) {
                    dataList.add(item);
                }
            }
        }

        // This second pass removes entries through the iterator, which avoids the
        // ConcurrentModificationException that removal inside a for-each loop would throw. A
        // missing record, or one whose state is false, keeps the item.
        Iterator<ActivityItemBean.ActivityEnterItem> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            ActivityItemBean.ActivityEnterItem item = iterator.next();
            FirstRechargeStateBeanRecord record = UserSession.getInstance().findFirstRechargeRecord(item.taskId);
            if (record != null && record.state) {
                iterator.remove();
            }
        }
        binding.recyclerView.setNewDate(dataList);
    }

    /**
     * This must use the same filter as onPrepare. If the two drift apart, it can report activities
     * the dialog would not list, or miss ones it would.
     */
    public static boolean hasWonderfulActivities() {
        ActivityItemBean activityItemBean = StaticResourceManager.getInstance().getActivityItem();
        if (activityItemBean == null)
            return false;
        List<ActivityItemBean.ActivityEnterItem> items = activityItemBean.roomRoomWonderfulActivities;
        if (items == null || items.size() <= 0)
            return false;
        List<ActivityItemBean.ActivityEnterItem> dataList = new ArrayList<>();
        for (ActivityItemBean.ActivityEnterItem item : items) {
            long nowTime = System.currentTimeMillis();
            if (nowTime > item.showTime && nowTime < item.hiddenTime) {
                if (item.showType == 0 || item.showType == 1) {
                    dataList.add(item);
                }
            }
        }

        Iterator<ActivityItemBean.ActivityEnterItem> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            ActivityItemBean.ActivityEnterItem item = iterator.next();
            FirstRechargeStateBeanRecord record = UserSession.getInstance().findFirstRechargeRecord(item.taskId);
            if (record != null && record.state) {
                iterator.remove();
            }
        }

        return dataList.size() > 0;
    }

    /**
     * This does not call hasWonderfulActivities, so callers should check that first if an empty
     * sheet must not appear. It returns without showing anything when no activity is tracked.
     */
    public static void showIfAvailable() {
        final Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return;
        }
        WonderfulActivitiesDialog dialog = new WonderfulActivitiesDialog(activity);
        dialog.show();
        // Called only on the path where the dialog was shown, and after show.
        WonderfulActivitiesReadView.disableFeature();
    }
}
