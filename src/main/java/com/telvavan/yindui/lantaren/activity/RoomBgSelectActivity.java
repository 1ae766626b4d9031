/*
 * Lets the user pick a new room background from a two-column grid of the backgrounds held by
 * StaticResourceManager, or upload a cropped photo instead. The tile that matches the room's
 * current background is preselected. A tap moves the selection by updating selectedBackground and
 * selectedIndex and redrawing the two affected tiles. Confirm sends the chosen item to the
 * presenter with the room id and type, while uploads go through CropHelper and
 * presenter.onFileChosen. Presenter replies arrive on the BackgroundContract.View2 callbacks,
 * which dismiss the loading dialog and then either show an error or leave the page.
 */
package com.telvavan.yindui.lantaren.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.BackgroundItemBean;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.io.File;
import java.util.List;

import app.manager.LantaRenManager;

import app.ui.dialog.LoadingDialog;

import app.download2.StaticResourceManager;

import app.ui.binding.ItemRoomBgContentBinding;
import app.ui.binding.RoomBgSelectBinding;

import app.adapter.ItemViewHolder;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.CropHelper;
import app.util3.ScreenUtils;
import app.util3.ImageUtils;

import app.http.ConfigCache;

import app.contract2.BackgroundContract;

import app.lantaren.presenter.RoomBackgroundPresenter;

import io.reactivex.functions.Consumer;

public class RoomBgSelectActivity extends BaseActivity<RoomBgSelectBinding> implements Consumer<View>, BackgroundContract.View2 {
    private RoomBgSelectActivity.BackgroundAdapter adapter;
    private BackgroundContract.Listener presenter;
    /**
     * The currently chosen item. While it is null nothing is highlighted, and Confirm shows a
     * prompt instead of sending.
     */
    private BackgroundItemBean.BackgroundContentBean selectedBackground;
    /**
     * Position of the highlighted tile in backgroundList. It stays 0 when the selection comes from
     * the first-item default and when no match was found.
     */
    private int selectedIndex;
    /**
     * Assigned in showBackgrounds; until then the adapter reports zero items.
     */
    private List<BackgroundItemBean.BackgroundContentBean> backgroundList;

    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        // The upload menu crops to the screen's width-to-height ratio with rotation allowed, and
        // asks for camera and storage permissions first.
        toolBar.setMenuText(AppUtils.getStringById(R.string.upload), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                CropHelper.CropBuilder mCropBuilder = CropHelper.CropBuilder.forActivity(RoomBgSelectActivity.this);
                mCropBuilder.allowRotate = true;
                mCropBuilder.aspectX = ScreenUtils.getScreenWidth();
                mCropBuilder.aspectY = ScreenUtils.getScreenHeight();
                mCropBuilder.setPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                CropHelper mCropHelper = mCropBuilder.build();
                mCropHelper.startCrop(new CropHelper.CropCallback() {

                    // Crop errors are ignored without any message.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSuccess(File cropFile) {
                        // The dialog stays up until one of the View2 callbacks dismisses it.
                        LoadingDialog.getInstance(RoomBgSelectActivity.this).show();
                        presenter.onFileChosen(cropFile);
                    }
                });
            }

        });

    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // The presenter is created first so that the confirm and upload handlers can use it.
        presenter = new RoomBackgroundPresenter(this);
        viewDelegate.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RoomBgSelectActivity.BackgroundAdapter();
        viewDelegate.recyclerView.setAdapter(adapter);
        // Confirm stays disabled until the user taps a tile that is not already selected.
        viewDelegate.tvConfirm.setEnabled(false);
        ClickUtils.clicks(viewDelegate.tvConfirm, this);

        BackgroundItemBean backgroundItemBean = StaticResourceManager.getInstance().getRoomBackground();
        // If the list is missing, empty or starts with null, a data error is shown and the grid
        // stays empty; the page is not closed.
        if (backgroundItemBean == null ||
                backgroundItemBean.roomBgList == null ||
                backgroundItemBean.roomBgList.size() == 0 ||
                backgroundItemBean.roomBgList.get(0) == null) {
            ToastUtils.show(AppUtils.getStringById(R.string.data_error));
            return;
        }
        // showBackgrounds dismisses the dialog itself, so this dialog closes as soon as the list
        // is bound.
        LoadingDialog.getInstance(this).show();
        showBackgrounds(backgroundItemBean.roomBgList);
    }

    public void showBackgrounds(List<BackgroundItemBean.BackgroundContentBean> list) {
        LoadingDialog.getInstance(this).dismiss();
        // A null or empty list leaves the previous list and selection untouched.
        if (list == null || list.size() == 0) return;
        backgroundList = list;
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        // A non-empty room background selects the first item with the same icon url, and an empty
        // one selects the first item. Example: a room background equal to item 3's icon gives
        // selectedIndex 3, while no match leaves the selection unchanged. Null room info
        // preselects nothing.
        if (null != roomInfo) {
            String roomBg = roomInfo.getRoomBackground();
            if (!TextUtils.isEmpty(roomBg)) {
                for (int i = 0; i < list.size(); i++) {
                    if (roomBg.equals(list.get(i).backgroundIcon)) {
                        selectedBackground = list.get(i);
                        selectedIndex = i;
                        break;
                    }
                }
            } else {
                selectedBackground = backgroundList.get(0);
            }
        }
        // The whole list is redrawn because both the items and the highlighted tile may have
        // changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUploading() {
        LoadingDialog.getInstance(this).dismiss();
        // After a successful upload a pending-review toast is shown and the page is left.
        ToastUtils.show("上传成功，请耐心等待审核");
        onBackPressed();
    }

    @Override
    public void showProgress(int progress) {
        LoadingDialog.getInstance(this).dismiss();
        // The int received here is passed as a code to the shared request-error handler.
        AppUtils.showRequestError(progress);
    }

    @Override
    public void hideProgress() {
        LoadingDialog.getInstance(this).dismiss();
        // Dismisses the dialog and leaves the page without a message.
        onBackPressed();
    }

    @Override
    public void showError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
    }

    public class BackgroundAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        @Override
        public int getItemCount() {
            // Before showBackgrounds runs, the grid is empty rather than failing on a null list.
            if (backgroundList == null) return 0;
            return backgroundList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bindItem(backgroundList.get(position), position);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemRoomBgContentBinding binding = ItemRoomBgContentBinding.inflate(LayoutInflater
                    .from(parent.getContext()), parent, false);
            return new RoomBgSelectActivity.BackgroundViewHolder(binding);
        }
    }

    public class BackgroundViewHolder extends ItemViewHolder
            <BackgroundItemBean.BackgroundContentBean, ItemRoomBgContentBinding> {

        public BackgroundViewHolder(ItemRoomBgContentBinding binding) {
            super(binding);
        }

        /**
         * INVISIBLE rather than GONE keeps each tile the same size whether or not it is selected.
         */
        public void setSelectionVisible(boolean isVisible) {
            if (isVisible) {
                item.selectStateView.setVisibility(View.VISIBLE);
                item.selectIconView.setVisibility(View.VISIBLE);
            } else {
                item.selectStateView.setVisibility(View.INVISIBLE);
                item.selectIconView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void bindItem(BackgroundItemBean.BackgroundContentBean bean, int position) {
            // Only the first tile shows the title text.
            if (position == 0) {
                item.titleText.setVisibility(View.VISIBLE);
            } else {
                item.titleText.setVisibility(View.GONE);
            }

            ImageUtils.loadObjectDefault(item.picView, ConfigCache.resolveImageUrl(bean.backgroundIcon));
            if (bean.isActive()) {
                item.activeText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the label's space, so active and inactive tiles line up.
                item.activeText.setVisibility(View.INVISIBLE);
            }

            if (selectedBackground == null) {
                setSelectionVisible(false);
            } else {
                // The highlight is decided by comparing ids with the selected item, not by
                // position, so the previous tile loses its highlight when it is rebound.
                setSelectionVisible(bean.id.equals(selectedBackground.id));
            }

            ClickUtils.clicks(item.picView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Tapping the tile that is already highlighted does nothing. When nothing is
                    // selected, a tap at selectedIndex still goes through because
                    // selectedBackground is null.
                    if (selectedBackground != null && selectedIndex == position) return;
                    viewDelegate.tvConfirm.setEnabled(true);
                    selectedBackground = bean;
                    // Both the old and new positions are redrawn before selectedIndex moves.
                    // Example: with the highlight on 2, a tap on 5 redraws tiles 2 and 5, and then
                    // selectedIndex becomes 5.
                    adapter.notifyItemChanged(selectedIndex);
                    adapter.notifyItemChanged(position);
                    selectedIndex = position;
                }
            });
        }
    }

    @Override
    public RoomBgSelectBinding createViewDelegate() {
        return RoomBgSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Confirm is enabled only after a tap, but this check still stops a request from
                // being sent with no item.
                if (selectedBackground == null) {
                    ToastUtils.show(R.string.select_bg);
                    return;
                }
                LoadingDialog.getInstance(this).show();
                // The loading dialog shown above is dismissed by whichever View2 callback the
                // presenter calls.
                presenter.onBackgroundSelected(LantaRenManager.getInstance().getRoomId(),
                        selectedBackground, LantaRenManager.getInstance().getRoomType());
                break;
        }
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }
}
