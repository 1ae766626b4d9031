/*
 * Lets the user report an item by choosing one of six fixed reasons, typing a description and
 * attaching up to three photos, then sends these through a pic presenter. One RecyclerView holds a
 * header row, with the text box and photo grid, followed by the reason rows. Choosing a reason and
 * typing text both call refreshSubmitState, which enables or disables the toolbar's submit item.
 * Each picked photo starts a file transfer whose progress, success and failure callbacks update
 * its PicListBean and redraw its grid cell. Submit needs at least one finished upload and picks
 * the request by the route's data type.
 */
package com.telvavan.yindui.userCenter.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.userCenter.bean.PicListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemViewHolder;
import app.ui.binding.ActivityReportBinding;
import app.ui.binding.ItemReportAddPhotoBinding;
import app.ui.binding.ItemReportBinding;
import app.ui.binding.ItemReportPhotoBinding;
import app.ui.binding.ReportHeaderBinding;
import app.chat.rongyun.RongCloudManager;
import app.http.ConfigCache;
import app.callback3.FileTransferContract;
import app.callback3.PicUploadContract;
import app.ui.dialog.ListDialog;
import app.ui.dialog.LoadingDialog;
import app.presenter3.FileUploadPresenter;
import app.presenter3.PicListPresenter;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.CropHelper;
import app.util3.ImageUtils;

import io.reactivex.functions.Consumer;

public class ReportActivity extends BaseActivity<ActivityReportBinding> implements PicUploadContract.View2, FileTransferContract.View2 {
    /**
     * Reason labels in display order; reason row i+1 shows REASONS[i], because row 0 is the
     * header.
     */
    private static final String[] REASONS = {"营销广告", "政治反动或敏感话题", "淫秽色情", "恶意谩骂攻击", "垃圾内容", "血腥暴力",};
    public static final String EXTRA_DATA_ID = "DATA_ID";
    public static final String EXTRA_DATA_TYPE = "DATA_TYPE";
    public static final String EXTRA_DATA_ROOM_TYPE = "DATA_ROOM_TYPE";
    /**
     * Null until the user types; the header's text watcher sets it, and submit needs it non-empty.
     */
    private String reportContent;
    private static final int PHOTO_COLUMNS = 3;
    private static final int MAX_CONTENT_LENGTH = 500;
    /**
     * Holds the adapter position of the chosen reason row, so a choice ranges from 1 to
     * REASONS.length and is not a zero-based index into REASONS; -1 means no choice, which keeps
     * submit disabled. This value is what the report request receives.
     */
    private int reasonIndex = -1;
    private PicUploadContract.Presenter picPresenter;
    private FileTransferContract.Presenter fileTransferPresenter;
    private String dataId;
    private int dataType;
    private int roomType;
    private ReasonAdapter reasonAdapter;
    /**
     * Replaced each time the header row binds, so the transfer callbacks notify whichever adapter
     * was created last.
     */
    private HeaderViewHolder.PhotoAdapter photoAdapter;
    /**
     * Photos currently shown, in grid order; null until the first photo is picked, and a delete
     * removes its entry.
     */
    private List<PicListBean> picList;
    /**
     * Every photo picked, never removed: its index here is the key its transfer callbacks carry,
     * so a delete that shifts picList does not send them to another photo.
     */
    private final List<PicListBean> uploadList = new ArrayList<>();


    /**
     * Success callback: an uploadStatus of 100 is what the submit handler looks for, and the url
     * stays in the bean that is later handed to the report request.
     */
    @Override
    public void showTransferName(int pos, String url) {
        // The pos given to applyTransfer is the photo's key in uploadList; its current index in
        // picList is looked up here.
        pos = picList.indexOf(uploadList.get(pos));
        picList.get(pos).progress = 100;
        picList.get(pos).url = url;
        picList.get(pos).uploadStatus = 100;
        photoAdapter.notifyItemChanged(pos);
    }

    /**
     * Only the progress changes here; the status stays 102, so the cell keeps showing the value as
     * a percentage.
     */
    @Override
    public void showTransferSize(int pos, int progress) {
        pos = picList.indexOf(uploadList.get(pos));
        picList.get(pos).progress = progress;
        photoAdapter.notifyItemChanged(pos);
    }

    @Override
    public void showTransferState(int pos, int errorCode) {
        // Code 41004 gets its own toast string; any other code goes to the shared error display.
        if (errorCode == 41004) {
            ToastUtils.show(AppUtils.getStringById(R.string.img_max_upload_failed));
        } else {
            AppUtils.showRequestError(errorCode);
        }
        // The error is shown even before any header has bound; the photo update is skipped then
        // because no adapter exists to notify.
        if (photoAdapter == null) {
            return;
        }
        // Status 101 makes the cell show its error layout, and tapping that layout opens the
        // re-upload/delete menu.
        pos = picList.indexOf(uploadList.get(pos));
        picList.get(pos).progress = 0;
        picList.get(pos).uploadStatus = 101;
        photoAdapter.notifyItemChanged(pos);
    }

    /**
     * The failure path of the report request: the loading dialog is
     * closed and the error is shown.
     */
    @Override
    public void showUploadError(int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    /**
     * Success path of the report request: after the dialog closes and the toast shows, a system
     * tip message is inserted through RongCloudManager and the screen closes.
     */
    @Override
    public void showUploadDone() {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show(R.string.report_success);
        RongCloudManager.getInstance().insertMessageNow(getString(R.string.system_report_message_tip), null);
        onBackPressed();
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // Without route data there is nothing to report, so the screen closes before any presenter
        // or adapter is created.
        if (activityHelper.getRouteData() == null) {
            ToastUtils.show("请传递UserId");
            onBackPressed();
            return;
        }
        picPresenter = new PicListPresenter(this);
        fileTransferPresenter = new FileUploadPresenter(this);
        dataId = activityHelper.getRouteData().getString(EXTRA_DATA_ID);
        // A missing type defaults to 1. For types 1 and 3, dataId must be numeric, because submit
        // parses it with Integer.parseInt, which throws NumberFormatException otherwise.
        dataType = activityHelper.getRouteData().getInt(EXTRA_DATA_TYPE, 1);
        roomType = activityHelper.getRouteData().getInt(EXTRA_DATA_ROOM_TYPE);
        viewDelegate.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        reasonAdapter = new ReasonAdapter();
        viewDelegate.recyclerView.setAdapter(reasonAdapter);
    }

    /**
     * Enables submit only when a reason row is chosen and the content is non-empty; photos are
     * checked later, when submit is tapped.
     */
    private void refreshSubmitState() {
        if (reasonIndex < 0 || TextUtils.isEmpty(reportContent)) {
            viewDelegate.toolbar.setMenuEnable(false);
        } else {
            viewDelegate.toolbar.setMenuEnable(true);
        }
    }

    @Override
    public void setupToolBar(BaseToolBar toolBar) {
        viewDelegate.toolbar.setMenuText(AppUtils.getStringById(R.string.submit), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Photos are checked at tap time, not in refreshSubmitState, so the button can be
                // enabled while uploads are still running. One finished upload is enough; failed
                // or uploading photos may sit beside it.
                if (picList == null || picList.size() == 0) {
                    ToastUtils.show(R.string.please_upload_report_pic);
                    return;
                }
                boolean isPicUploaded = false;
                for (int i = 0; i < picList.size(); i++) {
                    if (picList.get(i).uploadStatus == 100) {
                        isPicUploaded = true;
                        break;
                    }
                }
                if (!isPicUploaded) {
                    ToastUtils.show(R.string.please_upload_report_pic);
                    return;

                }
                LoadingDialog.getInstance(ReportActivity.this).show();
                // Type 1 sends the id, reason and content with the photos; type 3 also sends
                // roomType. The whole picList is passed as it stands.
                switch (dataType) {
                    case 1:
                        picPresenter.applyPics(Integer.parseInt(dataId), reasonIndex, reportContent, picList);
                        break;
                    case 3:
                        picPresenter.applyPicsWithMeta(Integer.parseInt(dataId), roomType, reasonIndex, reportContent, picList);
                        break;
                    default:
                        break;
                }
            }
        });
        // Starts disabled until both a reason and content exist; the color selector gives the menu
        // item its disabled look.
        viewDelegate.toolbar.setMenuEnable(false);
        toolBar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public ActivityReportBinding createViewDelegate() {
        return ActivityReportBinding.inflate(getLayoutInflater());
    }

    /**
     * Position 0 is the header and positions 1 to REASONS.length are reasons, hence a count of
     * REASONS.length + 1, seven rows.
     */
    public class ReasonAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private static final int TYPE_HEADER = 100;
        private static final int TYPE_REASON = 102;

        @Override
        public int getItemCount() {
            return REASONS.length + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            } else {
                return TYPE_REASON;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            if (holder instanceof ReasonViewHolder) {
                // Shifted by one for the header: row 3 shows REASONS[2].
                holder.bindItem(REASONS[position - 1], position);
            } else if (holder instanceof HeaderViewHolder) {
                holder.bindItem(position, position);
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER:
                    return new HeaderViewHolder(ReportHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_REASON:
                    return new ReasonViewHolder(ItemReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                default:
                    return null;
            }
        }
    }

    public class ReasonViewHolder extends ItemViewHolder<String, ItemReportBinding> {

        public ReasonViewHolder(ItemReportBinding viewDelegate) {
            super(viewDelegate);
        }

        @Override
        public void bindItem(String item, int position) {
            this.item.contentText.setText(item);
            // The icon is selected when this row's position equals reasonIndex. A tap therefore
            // redraws the whole list, so the previously chosen row is unselected.
            this.item.selectStateIcon.setSelected(position == reasonIndex);
            ClickUtils.clicks(this.item.containerLayout, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The tap handler created on this bind captures the position from that bind.
                    reasonIndex = position;
                    reasonAdapter.notifyDataSetChanged();
                    refreshSubmitState();
                }
            });
        }
    }

    public class HeaderViewHolder extends ItemViewHolder<Integer, ReportHeaderBinding> {
        /**
         * Kept so that a rebind can detach the previous watcher; otherwise every bind would add
         * one more watcher to the same EditText.
         */
        private TextWatcher textWatcher;

        public HeaderViewHolder(ReportHeaderBinding viewDelegate) {
            super(viewDelegate);
            // The counter starts at the full limit of 500.
            this.item.tvContentNum.setText(String.format(AppUtils.getStringById(R.string.can_input_length_tip), MAX_CONTENT_LENGTH));
        }

        @Override
        public void bindItem(Integer item, int position) {
            if (textWatcher != null) {
                this.item.etContent.removeTextChangedListener(textWatcher);
            }
            this.item.etContent.addTextChangedListener(textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s == null) {
                        viewDelegate.toolbar.setMenuEnable(false);
                        HeaderViewHolder.this.item.tvContentNum.setText(String.format(AppUtils.getStringById(R.string.can_input_length_tip), MAX_CONTENT_LENGTH));
                        return;
                    }
                    reportContent = s.toString();
                    // An empty box disables submit directly and resets the counter to the full
                    // 500.
                    if (TextUtils.isEmpty(reportContent)) {
                        HeaderViewHolder.this.item.tvContentNum.setText(String.format(AppUtils.getStringById(R.string.can_input_length_tip), MAX_CONTENT_LENGTH));
                        viewDelegate.toolbar.setMenuEnable(false);
                        return;
                    }
                    refreshSubmitState();
                    // The counter shows the characters left: 20 typed characters give 500 - 20 =
                    // 480.
                    HeaderViewHolder.this.item.tvContentNum.setText(String.format(AppUtils.getStringById(R.string.can_input_length_tip), MAX_CONTENT_LENGTH - reportContent.length()));
                }
            });
            this.item.recyclerViewItem.setLayoutManager(new GridLayoutManager(ReportActivity.this, PHOTO_COLUMNS));
            // A new adapter reads the shared picList, so photos picked earlier reappear after a
            // rebind. The activity's photoAdapter field now points at this adapter for the
            // transfer callbacks.
            photoAdapter = new PhotoAdapter();
            this.item.recyclerViewItem.setAdapter(photoAdapter);
        }

        public class PhotoAdapter extends RecyclerView.Adapter<ItemViewHolder> {
            private static final int TYPE_PHOTO = 123;
            private static final int TYPE_ADD_PHOTO = 124;

            /**
             * With no list yet, only the add cell shows. Examples: 2 photos give 3 cells, the last
             * being the add cell; 3 photos give 3 cells, all of them photos.
             */
            @Override
            public int getItemCount() {
                if (picList == null) {
                    return 1;
                }
                // the add button is hidden once the photo limit is reached
                if (picList.size() == PHOTO_COLUMNS) {
                    return PHOTO_COLUMNS;
                }
                return picList.size() + 1;
            }

            @Override
            public int getItemViewType(int position) {
                // The add cell sits just after the last photo, at index picList.size(); when the
                // grid is full that index lies past the count, so every cell is a photo.
                if (picList == null || position == picList.size()) {
                    return TYPE_ADD_PHOTO;
                } else {
                    return TYPE_PHOTO;
                }
            }

            @Override
            public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
                if (holder instanceof PhotoViewHolder) {
                    holder.bindItem(picList.get(position), position);
                } else if (holder instanceof AddPhotoViewHolder) {
                    holder.bindItem("", position);
                }
            }

            @NonNull
            @Override
            public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                switch (viewType) {
                    case TYPE_PHOTO:
                        return new PhotoViewHolder(ItemReportPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    case TYPE_ADD_PHOTO:
                        return new AddPhotoViewHolder(ItemReportAddPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    default:
                        return null;
                }
            }

            public class AddPhotoViewHolder extends ItemViewHolder<Object, ItemReportAddPhotoBinding> {

                public AddPhotoViewHolder(ItemReportAddPhotoBinding viewDelegate) {
                    super(viewDelegate);
                }

                @Override
                public void bindItem(Object item, int position) {
                    ClickUtils.clicks(this.item.rootLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // Picks a photo through CropHelper with rotation turned off, asking
                            // for camera and storage permissions first.
                            CropHelper.CropBuilder builder = CropHelper.CropBuilder.forActivity(ReportActivity.this);
                            builder.allowRotate = false;
                            builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                            builder.build().startCrop(new CropHelper.CropCallback() {
                                @Override
                                public void onSuccess(File file) {
                                    if (picList == null) {
                                        picList = new ArrayList<>();
                                    }
                                    PicListBean picListBean = new PicListBean();
                                    picListBean.filePath = file.getPath();
                                    // The photo is added as uploading before the transfer starts,
                                    // so progress callbacks find it by its key in uploadList.
                                    picListBean.uploadStatus = 102;
                                    picList.add(picListBean);
                                    uploadList.add(picListBean);
                                    // The transfer key is this photo's index in uploadList, which
                                    // never shrinks, so the key stays valid after deletes.
                                    fileTransferPresenter.applyTransfer(uploadList.size() - 1, 6, file);
                                    // Adding the third photo turns the add cell into a photo cell,
                                    // so that position changes rather than a new one being
                                    // inserted. Going from 2 to 3 photos changes position 2, while
                                    // going from 1 to 2 inserts at position 1.
                                    if (picList.size() == PHOTO_COLUMNS) {
                                        photoAdapter.notifyItemChanged(picList.size() - 1);
                                    } else {
                                        photoAdapter.notifyItemInserted(picList.size() - 1);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.show(e.getMessage());
                                }
                            });
                        }
                    });
                }
            }

            public class PhotoViewHolder extends ItemViewHolder<PicListBean, ItemReportPhotoBinding> {

                public PhotoViewHolder(ItemReportPhotoBinding viewDelegate) {
                    super(viewDelegate);
                }

                @Override
                public void bindItem(PicListBean item, int position) {
                    // Status 100 means uploaded, 102 uploading with a percentage, and 101 failed
                    // with a tappable error layout. Any other value leaves the views as the
                    // recycled holder last set them.
                    switch (item.uploadStatus) {
                        case 100:
                            //已上传
                            this.item.errorLayout.setVisibility(View.GONE);
                            this.item.progressText.setVisibility(View.GONE);
                            this.item.picImage.setEnabled(false);
                            break;
                        case 102:
                            //上传中
                            this.item.errorLayout.setVisibility(View.GONE);
                            this.item.progressText.setVisibility(View.VISIBLE);
                            this.item.progressText.setText(item.progress + "%");
                            break;
                        case 101:
                            //上传失败
                            this.item.errorLayout.setVisibility(View.VISIBLE);
                            this.item.picImage.setEnabled(true);
                            ClickUtils.clicks(this.item.errorLayout, new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    // The position is read at tap time, so it is still correct
                                    // after earlier deletes have shifted the grid.
                                    HeaderViewHolder.this.showReasonMenu(getAdapterPosition());
                                }
                            });
                            this.item.progressText.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                    // A bean without a local path loads from its server url through ConfigCache;
                    // photos picked on this screen always have a local path.
                    if (TextUtils.isEmpty(item.filePath)) {
                        ImageUtils.loadUrlWith(this.item.picImage, ConfigCache.resolveImageUrl(item.url), R.mipmap.ic_default_main);
                    } else {
                        ImageUtils.loadUrlWith(this.item.picImage, item.filePath, R.mipmap.ic_default_main);
                    }

                }
            }
        }

        /**
         * Offers re-upload (id 111) and delete (id 222) for the photo at grid position pos;
         * cancelling does nothing.
         */
        private void showReasonMenu(int pos) {
            List<ListDialog.ListItem> listItems = new ArrayList<>();
            listItems.add(new ListDialog.ListItem(getString(R.string.re_upload), 111L));
            listItems.add(new ListDialog.ListItem(getString(R.string.delete), 222L, R.color.c_ff0186));
            new ListDialog(ReportActivity.this, AppUtils.getStringById(R.string.cancel), listItems, new ListDialog.OnItemSelectListener() {
                @Override
                public void onItemSelected(ListDialog.ListItem item, int position) {
                    switch ((int) item.itemId) {
                        case 111:
                            // Retry marks the entry uploading again and resends the same local
                            // file under the same key.
                            picList.get(pos).uploadStatus = 102;
                            fileTransferPresenter.applyTransfer(uploadList.indexOf(picList.get(pos)), 6, new File(picList.get(pos).filePath));
                            photoAdapter.notifyItemChanged(pos);
                            break;
                        case 222:
                            // Deleting from a full grid must also bring the add cell back. With 3
                            // photos, deleting position 1 removes that cell, leaves 2 photos and
                            // inserts the add cell at position 2. The photo stays in uploadList,
                            // so no other photo's key shifts.
                            boolean wasFull = picList.size() == PHOTO_COLUMNS;
                            picList.remove(pos);
                            photoAdapter.notifyItemRemoved(pos);
                            if (wasFull) {
                                photoAdapter.notifyItemInserted(picList.size());
                            }
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onCancel() {

                }
            }).show();
        }
    }


}
