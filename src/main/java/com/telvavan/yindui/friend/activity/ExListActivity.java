/*
 * Shows ExBean entries in a two-column grid below a full-width header with a total count and
 * active/passive counts. Users can remove one entry, remove all, send an apply with a remark, or
 * open a profile. initPage builds the grid and asks the presenter to load. Each presenter callback
 * dismisses the loading dialog, updates beans and the three counters, and refreshes the adapter.
 * The header holder reads those counters and shows or hides the toolbar's delete-all menu.
 * Per-item actions go through ListDialog listeners that hold the activity and the bean and call
 * back into the presenter.
 */
package com.telvavan.yindui.friend.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.bussinessModel.bean.ExBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemViewHolder;
import app.social.contract.ExContract;
import app.ui.binding.ActivityExListBinding;
import app.ui.binding.ItemExListBinding;
import app.ui.binding.ItemExListHeaderBinding;
import app.ui.dialog.ListDialog;
import app.ui.dialog.LoadingDialog;
import io.reactivex.functions.Consumer;
import app.http.ConfigCache;
import app.manager.FriendManager;
import app.popup2.TextSendPopup;
import app.friend.presenter.UserRelationPresenter;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.ScreenUtils;
import app.util3.TimeUtils;

public class ExListActivity extends BaseActivity<ActivityExListBinding> implements ExContract.ExPresenter {
    /**
     * Null until onExFriendsLoaded receives a non-empty list; the adapter then shows only the
     * header row.
     */
    public List<ExBean> beans;
    /**
     * After a load, totalCount equals beans.size() and activeCount + passiveCount equals
     * totalCount, split by isPassive.
     */
    public int totalCount;
    public int activeCount;
    public int passiveCount;
    public ExContract.ExView presenter;
    public ExListAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public ActivityExListBinding createViewDelegate() {
        return ActivityExListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // Two columns; the span lookup gives adapter position 0, the header, both spans so it
        // fills its row, and every entry one span.
        layoutManager = new GridLayoutManager(this, 2);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (i == 0) {
                    return 2;
                }
                return 1;
            }
        });
        viewDelegate.recyclerView.setLayoutManager(layoutManager);
        adapter = new ExListAdapter();
        viewDelegate.recyclerView.setAdapter(adapter);
        viewDelegate.recyclerView.addItemDecoration(new SpacingDecoration());
        presenter = new UserRelationPresenter(this);
        // Shown before each request; every success and failure callback dismisses it.
        LoadingDialog.getInstance(this).show();
        presenter.loadExFriends();
    }

    @Override
    public void setupToolBar(BaseToolBar toolbar) {
        toolbar.setMenuText(getString(R.string.text_ex_del), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Selecting the sheet's item clears all entries; the result arrives in
                // onExFriendsCleared or onClearExFriendsFailed.
                AppUtils.showActionSheet(ExListActivity.this, getString(R.string.text_ex_del_all_confirm), getString(R.string.text_ex_del_confirm_btn), new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int index) {
                        presenter.clearExFriends();
                        LoadingDialog.getInstance(ExListActivity.this).show();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
        // Initial visibility uses the counts at toolbar setup; header binding toggles the menu
        // again whenever counts change.
        if (totalCount == 0) {
            toolbar.hideMenu();
        } else {
            toolbar.showMenu();
        }
    }

    @Override
    public void onExFriendRemoved(ExBean bean) {
        LoadingDialog.getInstance(this).dismiss();
        removeBean(bean);
    }

    @Override
    public void onExFriendsCleared() {
        LoadingDialog.getInstance(this).dismiss();
        beans.clear();
        totalCount = passiveCount = activeCount = 0;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSendApplyFailed(int id) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(id);
    }

    @Override
    public void onExFriendsLoaded(List<ExBean> items) {
        LoadingDialog.getInstance(this).dismiss();
        // A null or empty result leaves beans and the counters as they were, so an earlier list
        // stays on screen.
        if (items == null || items.size() == 0) return;
        List<ExBean> showed = new ArrayList<>();
        for (ExBean item : items) {
            // Users that FriendManager reports as recently applied are left out of both the list
            // and the counts.
            boolean recentlyApplied = FriendManager.getInstance().isRecentlyApplied(item.getUserInfo().getUserId());
            if (!recentlyApplied) {
                showed.add(item);
            }
        }
        beans = showed;
        totalCount = beans.size();
        // Counters are reset before recounting so repeated loads don't accumulate.
        activeCount = passiveCount = 0;
        for (ExBean showedBean:beans) {
            if(showedBean.isPassive()){
                passiveCount +=1;
            }else{
                activeCount +=1;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadExFriendsFailed(int id) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(id);
    }

    @Override
    public void onApplySent(ExBean bean) {
        LoadingDialog.getInstance(this).dismiss();
        removeBean(bean);
    }

    /**
     * The decrements mirror the counting in onExFriendsLoaded. notifyDataSetChanged also rebinds the
     * header with the new counts.
     */
    private void removeBean(ExBean bean) {
        beans.remove(bean);
        totalCount--;
        if (bean.isPassive()) {
            passiveCount--;
        } else {
            activeCount--;
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClearExFriendsFailed(int id) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(id);
    }

    @Override
    public void onRemoveExFriendFailed(int id) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(id);
    }

    /**
     * Dispatches menu choices by the itemIds set in showItemMenu: 999 opens the profile, 111 asks
     * for a remark before applying, 222 asks to confirm removal.
     */
    public static class ItemMenuListener implements ListDialog.OnItemSelectListener {

        private final ExListActivity activity;
        private final ExBean bean;

        public ItemMenuListener(ExListActivity activity, ExBean bean) {
            this.activity = activity;
            this.bean = bean;
        }

        @Override
        public void onItemSelected(ListDialog.ListItem item, int position) {
            if (item.itemId == 111L) {
                //复合
                //填写备注
                TextSendPopup popup = new TextSendPopup(activity);
                // On send, RemarkInputListener shows the loading dialog and calls sendApply; the
                // result comes back in onApplySent or onSendApplyFailed.
                popup.setSendListener(new RemarkInputListener(this));
                popup.showAtBottom(activity.viewDelegate.recyclerView);
            } else if (item.itemId == 222L) {
                //抹除
                AppUtils.showActionSheet(activity, activity.getString(R.string.text_ex_del_confirm), activity.getString(R.string.text_ex_del_confirm_btn), new DeleteConfirmListener(this));
            } else if (item.itemId == 999L) {
                RoomJoinHelper.openDialogById(activity, bean.getUserInfo().getUserId(), 13);
            }
        }

        public static class DeleteConfirmListener implements ListDialog.OnItemSelectListener {


            private final ItemMenuListener itemMenuListener;

            public DeleteConfirmListener(ItemMenuListener itemMenuListener) {
                this.itemMenuListener = itemMenuListener;
            }

            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                // The result arrives in onExFriendRemoved or onRemoveExFriendFailed; both dismiss
                // the dialog shown next.
                itemMenuListener.activity.presenter.removeExFriend(itemMenuListener.bean);
                LoadingDialog.getInstance(itemMenuListener.activity).show();
            }

            @Override
            public void onCancel() {

            }
        }

        public static class RemarkInputListener implements TextSendPopup.OnSendListener {

            private final ItemMenuListener itemMenuListener;

            public RemarkInputListener(ItemMenuListener itemMenuListener) {
                this.itemMenuListener = itemMenuListener;
            }

            @Override
            public void onSend(String text) {
                LoadingDialog.getInstance(itemMenuListener.activity).show();
                itemMenuListener.activity.presenter.sendApply(itemMenuListener.bean, text);
            }
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Static entry point that the avatar click in ExBeanViewHolder uses to open the per-entry
     * menu.
     */
    public static void showOptions(ExListActivity activity, ExBean bean) {
        activity.showItemMenu(bean);
    }

    private void showItemMenu(ExBean bean) {
        List<ListDialog.ListItem> items = new ArrayList<>();
        items.add(new ListDialog.ListItem("前往个人主页", 999L));
        items.add(new ListDialog.ListItem("复合", 111L));
        // Only this item passes a color resource. All three ids must match the checks in
        // ItemMenuListener.
        items.add(new ListDialog.ListItem("抹除", 222L, R.color.c_e03520));
        new ListDialog(this, AppUtils.getStringById(R.string.cancel), items, new ItemMenuListener(this, bean)).show();
    }

    public class ExListAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private static final int TYPE_HEADER = 101;
        private static final int TYPE_ITEM = 102;

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_HEADER;
            return TYPE_ITEM;
        }

        @Override
        public int getItemCount() {
            // The header always occupies position 0, so entry i of beans is at adapter position i
            // + 1, matching beans.get(i - 1) in onBindViewHolder.
            return beans != null ? 1 + beans.size() : 1;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {
            if (itemViewHolder instanceof ExBeanViewHolder) {
                itemViewHolder.bindItem(beans.get(i - 1), i);
            } else if (itemViewHolder instanceof CountViewHolder) {
                // The position is passed only to satisfy the signature; the header reads the
                // activity's counters, so notifyDataSetChanged is what refreshes it.
                itemViewHolder.bindItem(i, i);
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // getItemViewType returns only the two handled types, so a holder is created for every
            // row.
            ItemViewHolder viewHolder = null;
            switch (i) {
                case TYPE_HEADER:
                    viewHolder = new CountViewHolder(ItemExListHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                    break;
                case TYPE_ITEM:
                    viewHolder = new ExBeanViewHolder(ItemExListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
                    break;
            }
            return viewHolder;
        }

    }

    public class CountViewHolder extends ItemViewHolder<Integer, ItemExListHeaderBinding> {
        public CountViewHolder(ItemExListHeaderBinding item) {
            super(item);
        }

        @Override
        public void bindItem(Integer integer, int position) {
            item.exNum.setText(String.format(getResources().getString(R.string.text_ex_num), totalCount + ""));
            item.breakTimes.setText(activeCount + "");
            item.beBrokenTimes.setText(passiveCount + "");
            // The header controls the delete-all menu: it is hidden whenever the count drops to
            // zero, such as after clearing or removing the last entry.
            if (totalCount == 0) {
                viewDelegate.toolbar.hideMenu();
            } else {
                viewDelegate.toolbar.showMenu();
            }
        }
    }

    public class ExBeanViewHolder extends ItemViewHolder<ExBean, ItemExListBinding> {

        public ExBeanViewHolder(ItemExListBinding item) {
            super(item);
        }


        @Override
        public void bindItem(ExBean bean, int position) {

            ImageUtils.loadObjectDefault(item.head, ConfigCache.resolveImageUrl(bean.getUserInfo().getHeadPic(), 200));
            item.name.setText(bean.getUserInfo().getNickName());
            // A userState of 2 shows the ban marker; any other value hides it, which matters
            // because holders are reused.
            if (bean.getUserInfo().getUserState() == 2) {
                item.userBan.setVisibility(View.VISIBLE);
            } else {
                item.userBan.setVisibility(View.GONE);
            }

            // The listener is registered on each bind with that bind's bean, so the menu acts on
            // the entry shown.
            ClickUtils.clicks(item.head, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    showOptions(ExListActivity.this, bean);
                }
            });

            item.duration.setText(String.format(getResources().getString(R.string.text_duration), TimeUtils.formatDuration(bean.getFriendTime()) + ""));

            item.breakTime.setText(String.format(getResources().getString(R.string.text_break_time), TimeUtils.formatTime(bean.getBreakTime())));
        }
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The header gets zero offsets. Entries sit at odd adapter positions in the left
            // column and even ones in the right, because the header takes position 0. Each gets 16
            // dp on its outer side and 8 dp on its inner side, making a 16 dp gap between columns,
            // plus 16 dp below.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = ScreenUtils.dp2px(0);
                outRect.left = ScreenUtils.dp2px(0);
                outRect.right = ScreenUtils.dp2px(0);
            } else {
                outRect.bottom = ScreenUtils.dp2px(16);
                if (parent.getChildAdapterPosition(view) % 2 != 0) {//说明在左边
                    outRect.left = ScreenUtils.dp2px(16);
                    outRect.right = ScreenUtils.dp2px(8);
                } else {//在右边
                    outRect.left = ScreenUtils.dp2px(8);
                    outRect.right = ScreenUtils.dp2px(16);
                }
            }//规定下面间距都16
        }
    }
}
