/*
 * Shows and edits the signed-in user's profile: nickname, birthday, city, description, gender,
 * head picture and a grid of wall photos. All values are read from the user held by UserSession,
 * and most are written back there only after a presenter reports that the server accepted the
 * change. Uploads go through one file presenter keyed by serverIndex, where 1 means the head
 * picture and 2 or more a wall photo; the progress, success and failure callbacks route on that
 * index to headPicBean or to a picList row found by findPicPosition. initView must run first,
 * because it creates the presenters and the adapter that bindUserInfo and bindPics use. EventBus
 * events rebind parts of the screen after other screens change the session user.
 */
package app.account.ui;

import androidx.annotation.NonNull;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.activity.CitySelectActivity;
import com.telvavan.yindui.userCenter.activity.EditDescActivity;
import com.telvavan.yindui.userCenter.activity.EditNameActivity;
import com.telvavan.yindui.userCenter.activity.PersonalityJoinRoomNotifyActivity;
import com.telvavan.yindui.userCenter.bean.PicListBean;
import com.telvavan.yindui.userCenter.view.TryGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import androidx.viewbinding.ViewBinding;

import app.picker.builder.CoinContract;
import app.picker.SplashAdView;

import app.session.UserSession;

import app.message.ProfileEvent;

import app.ui.binding.AddPhotoBinding;
import app.ui.binding.EditUserInfoBinding;
import app.ui.binding.PhotoListItemBinding;

import app.dialog2.SexSelectDialog;

import app.callback3.FileContract;
import app.callback3.RoomContract;
import app.callback3.UserInfoCallbacks;

import app.event.HeadPicUploadedEvent;
import app.event.PicListChangedEvent;
import app.event.RefreshSelfUserInfoEvent;
import app.event.NamedCount;
import app.event.TypedIntHolder;

import app.presenter3.ExchangePresenter;
import app.presenter3.IndexedFileUploadPresenter;
import app.presenter3.ProfileUpdatePresenter;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.CropHelper;
import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.TimeUtils;

import app.session2.ChatModuleHolder;

import app.http.ConfigCache;

import app.adapter.ItemViewHolder;

import app.ui.dialog.ConfirmDialog2;
import app.ui.dialog.ListDialog;
import app.ui.dialog.ListDialog.ListItem;
import app.ui.dialog.LoadingDialog;

import ui.fragment.BaseFragment;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click handler for every form row through Consumer<View>, and as the view side of the
 * profile, upload and remove presenters plus the crop callback.
 */
public class UserInfoEditFragment extends BaseFragment<EditUserInfoBinding> implements Consumer<View>,
        UserInfoCallbacks.Presenter, FileContract.View2, RoomContract.View2, CropHelper.CropCallback {

    /**
     * Defaults give the picker a start date when the user has no stored birthday: 25 January 2000.
     */
    private static final int DEFAULT_YEAR = 2000;
    /**
     * Month values are 1-based in this class; showBirthdayPicker subtracts 1 before handing them
     * to Calendar.
     */
    private static final int DEFAULT_MONTH = 1;
    private static final int DEFAULT_DAY = 25;

    /**
     * Used only for the birthday save; a gender change uses its own presenter instance so that
     * this fragment's showSaveSuccess is not called for it.
     */
    private UserInfoCallbacks.View2 profilePresenter;
    /**
     * Each applyFile call names a serverIndex, and the same index comes back in showFileSize,
     * showFileName and showFileState.
     */
    private FileContract.Presenter filePresenter;
    /**
     * Used to remove a wall photo by serverIndex; the results arrive in showRoomType and
     * showRoomRange.
     */
    private RoomContract.Presenter roomPresenter;
    /**
     * Built on first use in showBirthdayPicker and reused afterwards.
     */
    private SplashAdView birthdayPicker;
    private PhotoAdapter photoAdapter;

    /**
     * Rows of the photo wall; a row's list position equals its adapter position, and the add tile
     * sits at position picList.size().
     */
    private List<PicListBean> picList = new ArrayList<>();
    /**
     * Holds the dash form after bindUserInfo but the slash form after onBirthdayPicked;
     * showSaveSuccess only runs after a pick, so it always parses the slash form.
     */
    private String birthdayText;
    /**
     * Null until bindPics finds a head picture URL or onSuccess receives a cropped file.
     */
    private PicListBean headPicBean;
    // 1: head picture upload, 2: photo wall upload
    private int picType;

    /**
     * Current birthday parts, with month 1-based; they seed the picker each time it opens.
     */
    private int year = DEFAULT_YEAR, month = DEFAULT_MONTH, day = DEFAULT_DAY;

    /**
     * Stores the picked date and sends it. The session user and the label are updated only in
     * showSaveSuccess, once the server accepts the change.
     */
    private void onBirthdayPicked(Date date, View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 keeps the field 1-based like the value parsed
        // in bindUserInfo.
        month = (calendar.get(Calendar.MONTH) + 1);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Day/month/year text, e.g. 25 January 2000 gives "25/1/2000". showSaveSuccess reparses it
        // with the slash pattern, so the two formats must agree.
        birthdayText = day + "/" + month + "/" + year;
        // The loading dialog is dismissed by showSaveSuccess or showSaveFailed.
        LoadingDialog.getInstance(getContext()).show();
        profilePresenter.updateBirthday(birthdayText);
    }

    /**
     * Offers a single delete entry for an uploaded photo; the item id 222 is the same one
     * showPicOptions uses for delete.
     */
    private void showDeleteDialog(PicListBean picListBean) {
        List<ListItem> items = new ArrayList<>();
        items.add(new ListItem(getString(R.string.delete), 222, R.color.c_ff0186));
        new ListDialog(getContext(), AppUtils.getStringById(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListItem item, int position) {
                switch ((int) item.itemId) {
                    case 222:
                        LoadingDialog.getInstance(getContext()).show();
                        // The request carries the photo's serverIndex rather than its position, so
                        // the result can find the row even if the list shifted meanwhile.
                        roomPresenter.applyRoomType(picListBean.serverIndex);
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Success callback of the remove request. The row is looked up again by serverIndex, and an
     * index no longer in picList is ignored.
     */
    @Override
    public void showRoomType(int serverIndex) {
        int index = findPicPosition(serverIndex);
        if (index == -1) {
            return;
        }
        LoadingDialog.getInstance(getContext()).dismiss();
        // The session user's list is matched by URL, so the session and the grid stay in step.
        UserSession.getInstance().getUser().removePic(picList.get(index).url);
        picList.remove(index);
        photoAdapter.notifyItemRemoved(index);
        // Tells other listeners that the picture list changed.
        EventBus.getDefault().post(new PicListChangedEvent());
    }

    /**
     * Required by RoomContract.View2; nothing is done with this result.
     */
    @Override
    public void showRoomSlot(int userId, int slot) {

    }

    /**
     * Failure of the remove request: the row stays and the error code is shown.
     */
    @Override
    public void showRoomRange(int userId, int errorCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    @Override
    public void showRoomPair(int userId, int errorCode) {

    }

    /**
     * Linear scan returning the first row with the given serverIndex, or -1 when none matches;
     * positions cannot be used as keys because inserts and removals shift them.
     */
    private int findPicPosition(int serverIndex) {
        for (int i = 0; i < picList.size(); i++) {
            if (picList.get(i).serverIndex == serverIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * With no session user the screen cannot show anything, so it shows an error toast and closes
     * the host activity.
     */
    private void bindUserInfo() {
        User user = UserSession.getInstance().getUser();
        if (user == null) {
            ToastUtils.show(R.string.data_error);
            getActivity().finish();
            return;
        }
        viewHolder.tvNickName.setText(user.nickName);
        if (user.getBirthday() > 0) {
            // The split parts are read as year, month, day, so the dash pattern must keep that
            // order; for example "2000-01-25" gives year 2000, month 1 and day 25.
            birthdayText = TimeUtils.formatTime(user.getBirthday(), TimeUtils.getDashDatePattern());
            String[] values = birthdayText.split("-");
            year = Integer.valueOf(values[0].trim());
            month = Integer.valueOf(values[1].trim());
            day = Integer.valueOf(values[2].trim());

            viewHolder.tvBirthday.setText(birthdayText);
        }
        // Both branches set the text colour because a rebind can turn a hint into a real value or
        // back.
        if (TextUtils.isEmpty(user.city)) {
            viewHolder.tvCity.setTextColor(AppUtils.getColorById(R.color.c_text_hint));
            viewHolder.tvCity.setText(getString(R.string.input_city_tip));
        } else {
            viewHolder.tvCity.setText(user.city);
            viewHolder.tvCity.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
        }
        if (TextUtils.isEmpty(user.userDesc)) {
            viewHolder.tvNobleDesc.setTextColor(AppUtils.getColorById(R.color.c_text_hint));
            viewHolder.tvNobleDesc.setText(getString(R.string.input_desc_tip));
        } else {
            viewHolder.tvNobleDesc.setText(user.userDesc);
            viewHolder.tvNobleDesc.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
        }
        // Sex codes: 2 shows the female label, 1 the male label, and any other value clears the
        // field; the gender dialog uses the same codes as item ids.
        if (user.getSex() == 2) {
            viewHolder.tvGender.setText("女");
        } else if (user.getSex() == 1) {
            viewHolder.tvGender.setText("男");
        } else {
            viewHolder.tvGender.setText("");
        }
        // The layout's default text stays when the tips are empty.
        if (!TextUtils.isEmpty(UserSession.getInstance().getUser().currentIntoVoiceTips)) {
            viewHolder.tvPersonalityNotify.setText(UserSession.getInstance().getUser().currentIntoVoiceTips);
        }

        bindPics(user.getPicList(), user.headPic);
    }

    /**
     * Rebuilds the photo wall from server data and stores the highest serverIndex as
     * rechargeLevel, which onSuccess uses to number new uploads. Example: indexes 2, 3 and 5
     * leave it at 5.
     */
    private void bindPics(List<User.PicListData> userPicList, String headPicUrl) {
        // Reset before the scan so the maximum is recomputed; with no wall photos it stays 0 and
        // onSuccess later raises the first new index to 2.
        UserSession.getInstance().setRechargeLevel(0);
        // A null or empty list leaves picList and the adapter as they were.
        if (userPicList != null && userPicList.size() > 0) {
            picList.clear();
            for (User.PicListData data : userPicList) {
                PicListBean bean = new PicListBean();
                // Status 100 means uploaded; PhotoHolder hides the progress and error views for it
                // and opens the delete dialog on tap.
                bean.uploadStatus = 100;
                bean.url = data.picUrl;
                bean.serverIndex = data.index;
                picList.add(bean);
                if (bean.serverIndex > UserSession.getInstance().getRechargeLevel()) {
                    UserSession.getInstance().setRechargeLevel(bean.serverIndex);
                }
            }
            photoAdapter.notifyDataSetChanged();
        }

        // A non-empty accountId, which showFileName sets to the name of a newly uploaded head
        // picture, wins over headPicUrl: that image is shown with the checking marker and
        // headPicBean is left unchanged.
        String accountId = UserSession.getInstance().getAccountId();
        if (!TextUtils.isEmpty(accountId)) {
            viewHolder.ivPicChecking.show();
            ImageUtils.loadUrlWith(viewHolder.ivPic, ConfigCache.resolveImageUrl(accountId), R.mipmap.ic_pic_default_oval);
        } else {
            viewHolder.ivPicChecking.hide();
            // Without a head picture URL, headPicBean keeps any earlier value or stays null.
            if (TextUtils.isEmpty(headPicUrl)) {
                ImageUtils.loadObjectDefault(viewHolder.ivPic, R.mipmap.ic_pic_default_oval);
            } else {
                PicListBean bean = new PicListBean();
                bean.uploadStatus = 100;
                bean.url = headPicUrl;
                headPicBean = bean;
                ImageUtils.loadUrlWith(viewHolder.ivPic, ConfigCache.resolveImageUrl(headPicUrl), R.mipmap.ic_pic_default_oval);
            }
        }
    }

    /**
     * The picker is built once; later calls only move it to the stored date before showing it.
     */
    private void showBirthdayPicker() {
        if (birthdayPicker == null) {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // These locals shadow the year, month and day fields and hold today's date only for
            // the range bounds.
            int year = startDate.get(Calendar.YEAR);
            int month = startDate.get(Calendar.MONTH);
            int day = startDate.get(Calendar.DATE);
            // endDate becomes today minus 50 years and startDate today minus 18 years;
            // setRangeDate receives them as earliest then latest, so selectable birthdays lie 18
            // to 50 years back.
            endDate.set(year - 50, month, day);
            startDate.set(year - 18, month, day);

            int textTitleColor = AppUtils.getColorById(R.color.c_text_main_color);
            birthdayPicker =
                    new CoinContract(getContext(),
                            (date, v) -> onBirthdayPicked(date, v))
                            .setLabels("年", "月", "日", "时", "分", "秒")
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setCancelText(getString(R.string.cancel))
                            .setSubmitText(getString(R.string.save))
                            .setSubmitTextSize(18)
                            .setCancelTextSize(18)
                            .setCyclic(true)
                            .setOutsideCancelable(false)
                            .setSubmitColor(AppUtils.getColorById(R.color.c_242323))
                            .setTitleColor(AppUtils.getColorById(R.color.c_242323))
                            .setSubtitleColor(AppUtils.getColorById(R.color.c_sub_title))
                            .setTitleColor(AppUtils.getColorById(R.color.c_242323))
                            .setBgColor(AppUtils.getColorById(R.color.c_eeeeee))
                            .setTextColorCenter(textTitleColor)
                            .setTextColorOut(textTitleColor)
                            .setRangeDate(endDate, startDate)
                            .setDividerVisible(false)
                            .setDrawBackground(false)
                            .build();
        }
        // Uses the fields, not the locals above, with month converted to Calendar's 0-based form.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        birthdayPicker.setDate(calendar);
        birthdayPicker.show();
    }

    /**
     * picIndex is used only for wall photos; head-picture calls pass 0. Delete is offered only
     * when picType is not 1.
     */
    private void showPicOptions(int picIndex) {
        List<ListItem> items = new ArrayList<>();
        items.add(new ListItem(getString(R.string.re_upload), 111));
        if (picType != 1) {
            items.add(new ListItem(getString(R.string.delete), 222, R.color.c_ff0186));
        }
        new ListDialog(getContext(), AppUtils.getStringById(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListItem item, int position) {
                switch ((int) (item.itemId)) {
                    case 111:
                        // Head retry re-sends the cropped file kept in headPicBean.filePath; an
                        // empty path shows a data error and stops.
                        if (picType == 1) {
                            viewHolder.flPicError.setVisibility(View.GONE);
                            viewHolder.tvPicProgress.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(headPicBean.filePath)) {
                                viewHolder.tvPicProgress.setVisibility(View.GONE);
                                ToastUtils.show(R.string.data_error);
                                return;
                            }
                            viewHolder.tvPicProgress.setText("0%");
                            // Status 102 means uploading; the progress callbacks then update the
                            // percentage.
                            headPicBean.uploadStatus = 102;
                            headPicBean.progress = 0;
                            filePresenter.applyFile(1, new File(headPicBean.filePath));
                        } else {
                            // Wall retry reuses the row's existing serverIndex, so the callbacks
                            // find the same row.
                            picList.get(picIndex).uploadStatus = 102;
                            photoAdapter.notifyItemChanged(picIndex);

                            filePresenter.applyFile(picList.get(picIndex).serverIndex, new File(picList.get(picIndex).filePath));
                        }
                        break;
                    case 222:
                        // This delete removes only the local row and sends no request, unlike
                        // showDeleteDialog.
                        picList.remove(picIndex);
                        photoAdapter.notifyItemRemoved(picIndex);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Click handler for the form rows. picType is set before any upload starts, because the crop
     * result and the retry menu branch on its value.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // The error overlay on the head picture opens the retry menu for it.
            case R.id.fl_pic_error:
                picType = 1;
                showPicOptions(0);
                break;
            case R.id.rl_user_pic:
                picType = 1;
                // The cropped file comes back through onSuccess, which reads picType to treat it
                // as the head picture.
                CropHelper.CropBuilder builder = CropHelper.CropBuilder.forActivity((BaseActivity) getActivity());
                builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                builder.circleCrop = true;
                builder.build().startCrop(this);
                break;
            case R.id.rl_birthday:
                showBirthdayPicker();
                break;
            case R.id.rl_city:
                // The result callback ignores the returned Intent and reads the city from the
                // session user.
                CropHelper.CropBuilder.forActivity((BaseActivity) getActivity()).build()
                        .launchActivity(CitySelectActivity.class, new CropHelper.IntentResultHolder() {
                            @Override
                            public void onResult(Intent result) {
                                // Skips the update when the view binding is already gone.
                                if (viewHolder != null) {
                                    viewHolder.tvCity.setText(UserSession.getInstance().getUser().city);
                                    viewHolder.tvCity.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                                }
                            }
                        });
                break;
            case R.id.rl_desc:
                Bundle descBundle = new Bundle();
                // The description and nickname editors receive the text currently shown as their
                // starting value.
                descBundle.putString("DATA_USER_DESC", viewHolder.tvNobleDesc.getText().toString());
                navigator.navigateWithData(EditDescActivity.class, descBundle);
                break;
            case R.id.rl_nick_name:
                Bundle bundle = new Bundle();
                bundle.putString("DATA_USER_NAME", viewHolder.tvNickName.getText().toString());
                navigator.navigateWithData(EditNameActivity.class, bundle);
                break;
            case R.id.rl_personality_notify:
                navigator.navigate(PersonalityJoinRoomNotifyActivity.class);
                break;
            case R.id.rl_gender:
                // Gender can be set only once; after initSex is true the row just shows a toast.
                if (UserSession.getInstance().getUser().getSetting().initSex) {
                    ToastUtils.show("性别已设置，无法再次修改");
                    return;
                }

                List<ListItem> items = new ArrayList<>();
                // Item ids are the sex codes, 2 and 1, that the save and the labels use.
                items.add(new ListItem("女", 2L));
                items.add(new ListItem("男", 1L));
                new ListDialog(getActivity(), AppUtils.getStringById(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListItem item, int position) {
                        // Choosing the current sex does nothing.
                        if (UserSession.getInstance().getUser().getSex() == (int) item.itemId) return;
                        ConfirmDialog2 confirmDialog = new ConfirmDialog2(getContext());
                        confirmDialog.setHint("确定要修改性别么");
                        confirmDialog.setMessage(AppUtils.getStringById(R.string.ok));
                        confirmDialog.setTitleText(AppUtils.getStringById(R.string.cancel));
                        confirmDialog.setConfirmCallback(new ConfirmDialog2.OnConfirmListener() {
                            @Override
                            public void onConfirm(ConfirmDialog2 dialog) {
                                // Captured for the callback, which sends it as a string and casts
                                // it back to int for the session.
                                long sex = item.itemId;
                                LoadingDialog.getInstance(getContext()).show();
                                // A separate presenter with its own callbacks, so the fragment's
                                // showSaveSuccess, which assumes a birthday save, does not run.
                                new ProfileUpdatePresenter(new UserInfoCallbacks.Presenter() {
                                    @Override
                                    public void showSaveSuccess() {
                                        LoadingDialog.getInstance(getContext()).dismiss();
                                        // The session user is updated only after the server
                                        // accepts the change.
                                        UserSession.getInstance().getUser().setSex((int) sex);
                                        if (sex == 2L) {
                                            viewHolder.tvGender.setText("女");
                                        } else if (sex == 1L) {
                                            viewHolder.tvGender.setText("男");
                                        }
                                        ToastUtils.show("修改性别成功");
                                        // Notifies other listeners of the new sex code.
                                        EventBus.getDefault().post(new SexSelectDialog.SexHolder((int) sex));
                                    }

                                    @Override
                                    public void showSaveFailed(int errorCode) {
                                        AppUtils.showRequestError(errorCode);
                                        LoadingDialog.getInstance(getContext()).dismiss();
                                    }
                                }).updateSex(String.valueOf(sex));
                            }
                        }).show();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
        }
    }

    /**
     * An upload finished. Routing depends on serverIndex: 1 is the head picture, others are wall rows.
     */
    @Override
    public void showFileName(int serverIndex, String fileName) {
        if (serverIndex == 1) {
            headPicBean.progress = 100;
            headPicBean.uploadStatus = 100;
            viewHolder.flPicError.setVisibility(View.GONE);
            viewHolder.tvPicProgress.setVisibility(View.GONE);
            // The uploaded file name is stored as accountId, which bindPics then shows with the
            // checking marker.
            UserSession.getInstance().setAccountId(fileName);
            viewHolder.ivPicChecking.show();
            ToastUtils.show(R.string.you_pic_already_upload_verify);
            EventBus.getDefault().post(new HeadPicUploadedEvent());
        } else {
            int index = findPicPosition(serverIndex);
            if (index == -1) {
                return;
            }
            // A matching entry, with verifyState 1, is added to the session user's list so later
            // rebinds still show the photo.
            User.PicListData data = new User.PicListData();
            data.verifyState = 1;
            data.index = serverIndex;
            data.picUrl = fileName;
            picList.get(index).progress = 100;
            picList.get(index).uploadStatus = 100;
            picList.get(index).url = fileName;
            // checkStatus 1 makes PhotoHolder show the checking marker on this photo.
            picList.get(index).checkStatus = 1;
            photoAdapter.notifyItemChanged(index);

            UserSession.getInstance().getUser().addPicToPicList(data);
            EventBus.getDefault().post(new PicListChangedEvent());
        }
    }

    /**
     * Progress for one upload: the head picture updates its text directly, and a wall row stores
     * the value and is rebound.
     */
    @Override
    public void showFileSize(int serverIndex, int progress) {
        Logger.d("serverIndex：" + serverIndex + "---上传进度：" + progress);
        if (serverIndex == 1) {
            headPicBean.progress = progress;
            viewHolder.tvPicProgress.setText(progress + "%");
        } else {
            int index = findPicPosition(serverIndex);
            if (index == -1) {
                return;
            }
            picList.get(index).progress = progress;
            photoAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Upload failure: the head picture shows its error overlay, and a wall row gets status 101,
     * which shows a tappable error layout for retry.
     */
    @Override
    public void showFileState(int serverIndex, int errorCode) {
        if (serverIndex == 1) {
            headPicBean.progress = 0;
            viewHolder.tvPicProgress.setVisibility(View.GONE);
            viewHolder.flPicError.setVisibility(View.VISIBLE);
        } else {
            int index = findPicPosition(serverIndex);
            if (index == -1) {
                return;
            }
            picList.get(index).progress = 0;
            picList.get(index).uploadStatus = 101;
            photoAdapter.notifyItemChanged(index);
        }
        switch (errorCode) {
            // Error 41004 gets its own message; any other code goes to the shared error display.
            case 41004:
                ToastUtils.show(AppUtils.getStringById(R.string.img_max_upload_failed));
                break;
            default:
                AppUtils.showRequestError(errorCode);
                break;
        }
    }

    /**
     * Reached only for the birthday save, since the gender change uses its own callbacks.
     */
    @Override
    public void showSaveSuccess() {
        LoadingDialog.getInstance(getContext()).dismiss();
        getActivity().setResult(Activity.RESULT_OK);

        // The slash text from onBirthdayPicked, for example "25/1/2000", is parsed to a timestamp,
        // stored on the session user and shown again in the dash pattern.
        long birthday = TimeUtils.parseTime(birthdayText, TimeUtils.getSlashDatePattern());
        UserSession.getInstance().getUser().setBirthday(birthday);
        viewHolder.tvBirthday.setText(TimeUtils.formatTime(birthday, TimeUtils.getDashDatePattern()));
    }

    @Override
    public void showSaveFailed(int errorCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    /**
     * Shows the throwable's message as a toast.
     */
    @Override
    public void onError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public EditUserInfoBinding createViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflated without attaching to the parent, as RecyclerView and fragments expect.
        return EditUserInfoBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initView() {

        // Events are registered first so the subscribers below receive updates from this point on.
        registerEvents();

        profilePresenter = new ProfileUpdatePresenter(this);
        filePresenter = new IndexedFileUploadPresenter(this);
        roomPresenter = new ExchangePresenter(this);

        // Four-column grid for the wall photos and the add tile.
        viewHolder.recyclerView.setLayoutManager(new TryGridLayoutManager(getContext(), 4));
        photoAdapter = new PhotoAdapter();
        viewHolder.recyclerView.setAdapter(photoAdapter);

        ClickUtils.clicks(viewHolder.rlUserPic, this);
        ClickUtils.clicks(viewHolder.flPicError, this);
        ClickUtils.clicks(viewHolder.rlNickName, this);
        ClickUtils.clicks(viewHolder.rlBirthday, this);
        ClickUtils.clicks(viewHolder.rlCity, this);
        ClickUtils.clicks(viewHolder.rlDesc, this);
        ClickUtils.clicks(viewHolder.rlGender, this);
        ClickUtils.clicks(viewHolder.rlPersonalityNotify, this);

        // The personality notify row is shown only when the chat module enables it.
        if (ChatModuleHolder.getInstance().getModule().isPersonalityNotifyEnabled()) {
            viewHolder.rlPersonalityNotify.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rlPersonalityNotify.setVisibility(View.GONE);
        }

        // Runs last because bindPics calls notifyDataSetChanged on the adapter created above.
        bindUserInfo();
    }

    /**
     * Hides the checking marker and reloads the head picture from the session user's head URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypedIntHolder event) {
        viewHolder.ivPicChecking.hide();
        ImageUtils.loadUrlWith(viewHolder.ivPic, ConfigCache.resolveImageUrl(UserSession.getInstance().getUser().getHeadPic()), R.mipmap.ic_pic_default_oval);
    }

    /**
     * Refreshes nickname and description; an empty description keeps whatever is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProfileEvent event) {
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            viewHolder.tvNickName.setText(user.nickName);
            if (!TextUtils.isEmpty(user.userDesc)) {
                viewHolder.tvNobleDesc.setText(user.userDesc);
                viewHolder.tvNobleDesc.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
            }
        }
    }

    /**
     * Rebuilds the photo wall and head picture from the session user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NamedCount event) {
        User user = UserSession.getInstance().getUser();
        if (user != null) {
            bindPics(user.getPicList(), user.getHeadPic());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshSelfUserInfoEvent event) {
        bindUserInfo();
    }

    /**
     * Shows every photo followed by one add tile, and drops the tile once the module's maximum
     * count is reached.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private static final int VIEW_TYPE_PHOTO = 123;
        private static final int VIEW_TYPE_ADD = 124;

        @Override
        public int getItemCount() {
            // For a maximum of 8: 3 photos give 4 items with the tile at position 3, and 8 photos
            // give 8 items with no tile.
            if (picList == null) return 1;
            if (picList.size() == ChatModuleHolder.getInstance().getModule().getMaxPicCount()) {
                return ChatModuleHolder.getInstance().getModule().getMaxPicCount();
            }
            return picList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position picList.size() is the add tile; when the list is full, no position
            // reaches it.
            if (picList != null && position != picList.size()) {
                return VIEW_TYPE_PHOTO;
            } else return VIEW_TYPE_ADD;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            if (holder instanceof PhotoHolder) {
                holder.bindItem(picList.get(position), position);
            } else if (holder instanceof AddPhotoHolder) {
                holder.bindItem("", position);
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            switch (viewType) {
                case VIEW_TYPE_PHOTO:
                    PhotoListItemBinding binding = PhotoListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                    return new PhotoHolder(binding);
                case VIEW_TYPE_ADD:
                    AddPhotoBinding addPhotoBinding = AddPhotoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                    return new AddPhotoHolder(addPhotoBinding);
            }
            return null;
        }
    }

    public class PhotoHolder extends ItemViewHolder<PicListBean, PhotoListItemBinding> {

        public PhotoHolder(PhotoListItemBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bindItem(PicListBean picListBean, int pos) {
            switch (picListBean.uploadStatus) {
                case 100:
                    item.errorLayout.setVisibility(View.GONE);
                    item.progressText.setVisibility(View.GONE);
                    // The click listener is set again on every bind so it refers to the bean
                    // currently in this row.
                    ClickUtils.clicks(item.picView, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            Logger.d("条目下标：" + getAdapterPosition());
                            showDeleteDialog(picListBean);
                        }
                    });
                    break;
                case 101:
                    item.errorLayout.setVisibility(View.VISIBLE);
                    ClickUtils.clicks(item.errorLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            picType = 2;
                            // The adapter position is read at click time, so it reflects any
                            // inserts or removals since binding.
                            showPicOptions(getAdapterPosition());
                        }
                    });
                    item.progressText.setVisibility(View.GONE);
                    break;
                case 102:
                    item.errorLayout.setVisibility(View.GONE);
                    item.progressText.setVisibility(View.VISIBLE);
                    item.progressText.setText(picListBean.progress + "%");
                    break;
            }
            // While a local file path is set, the local file is shown; otherwise the server URL is
            // resolved.
            if (TextUtils.isEmpty(picListBean.filePath)) {
                ImageUtils.loadUrlInContext(UserInfoEditFragment.this.getContext(), item.picView, ConfigCache.resolveImageUrl(picListBean.url), R.mipmap.ic_default_main);
            } else {
                ImageUtils.loadUrlInContext(UserInfoEditFragment.this.getContext(), item.picView, picListBean.filePath, R.mipmap.ic_default_main);
            }
            item.picChecking.setVisibility(picListBean.checkStatus == 1 ? View.VISIBLE : View.GONE);
        }
    }

    public class AddPhotoHolder extends ItemViewHolder<Object, AddPhotoBinding> {

        public AddPhotoHolder(AddPhotoBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bindItem(Object o, int pos) {
            // Sets picType to 2 before cropping so onSuccess adds a wall row; unlike the head
            // picture, no circle crop is requested.
            ClickUtils.clicks(item.photoContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    picType = 2;
                    CropHelper.CropBuilder builder = CropHelper.CropBuilder.forActivity((BaseActivity) getActivity());
                    builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    builder.build().startCrop(UserInfoEditFragment.this);
                }
            });
        }
    }

    @Override
    public void onSuccess(File file) {
        switch (picType) {
            case 1:
                viewHolder.tvPicProgress.setVisibility(View.VISIBLE);
                viewHolder.tvPicProgress.setText("0%");
                // headPicBean is null when bindPics found no head URL, so it is created here.
                if (headPicBean == null) {
                    headPicBean = new PicListBean();
                }
                headPicBean.filePath = file.getPath();
                headPicBean.progress = 0;
                // Index 1 is reserved for the head picture, and the upload callbacks route on it.
                filePresenter.applyFile(1/*Index*/, file);
                ImageUtils.loadUrlWith(viewHolder.ivPic, file.getPath(), R.mipmap.ic_pic_default_oval);
                break;
            case 2:
                // A new wall index is the highest seen plus 1, but never below 2, so it cannot
                // clash with the head picture; 0 becomes 2, and 5 becomes 6.
                int rechargeLevel = UserSession.getInstance().getRechargeLevel() + 1;
                if (rechargeLevel < 2) rechargeLevel = 2;

                PicListBean bean = new PicListBean();
                bean.filePath = file.getPath();
                bean.uploadStatus = 102;
                bean.serverIndex = rechargeLevel;
                // Stored so the next added photo continues from this index.
                UserSession.getInstance().setRechargeLevel(rechargeLevel);
                picList.add(bean);

                filePresenter.applyFile(rechargeLevel, file);
                // When this photo fills the grid, the item count stays the same because the tile
                // drops out; with a maximum of 8, position 7 turns from tile into photo, so it is
                // changed rather than inserted.
                if (picList.size() == ChatModuleHolder.getInstance().getModule().getMaxPicCount()) {
                    photoAdapter.notifyItemChanged(picList.size() - 1);
                } else {
                    photoAdapter.notifyItemInserted(picList.size() - 1);
                }
                break;
        }
    }

}
