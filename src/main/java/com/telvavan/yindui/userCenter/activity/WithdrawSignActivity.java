/*
 * Collects and submits the identity details needed to sign up for withdrawals: name, ID number,
 * phone, account, both sides of an ID card image and the card's validity dates. initPage wires
 * clicks and text watchers to this activity. When the route data carries a WithdrawSignBean, it
 * prefills the fields from that bean. Card images go through a crop, then the upload presenter,
 * whose success callback stores the returned names in the two URL fields, and dates come from the
 * picker or the long-term option. Every input change funnels into updateSubmitButtonState, and a
 * successful submission through the submit presenter sets RESULT_OK and finishes.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.userCenter.bean.resp.WithdrawSignBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.picker.SplashAdView;

import app.picker.builder.CoinContract;

import app.ui.dialog.ListDialog;
import app.ui.dialog.LoadingDialog;

import app.ui.binding.WithdrawSignBinding;

import app.callback3.FileTransferContract;
import app.callback3.SubmitInfoContract;

import app.presenter3.FileUploadPresenter;
import app.presenter3.SubmitInfoPresenter;

import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.AppUtils;
import app.util3.CropHelper;
import app.util3.RoomJoinHelper;

import app.http.ConfigCache;

import io.reactivex.functions.Consumer;

/**
 * 提现签约
 */
public class WithdrawSignActivity extends BaseActivity<WithdrawSignBinding> implements Consumer<View>, TextWatcher, SubmitInfoContract.View2, FileTransferContract.View2 {

    /**
     * Key under which the caller puts a serializable WithdrawSignBean in the route data; when
     * present the page opens already filled in.
     */
    public static final String INTENT_DATA_KEY = "INTENT_DATA";
    //有效期截至时间(长期有效)
    private static final String LONG_TERM_END_DATE = "2099-12-31";

    private FileTransferContract.Presenter uploadPresenter;//图片上传接口
    private SubmitInfoContract.Presenter submitPresenter;//提交信息接口
    /**
     * True once the page was prefilled from an existing bean or a submission succeeded;
     * onBackPressed reports RESULT_CANCELED only while it is false.
     */
    private boolean submitted;
    /**
     * These hold names returned by the upload presenter or taken from the bean, not local files;
     * both must be non-empty to enable the button and to pass the submit checks.
     */
    private String identityNationalUrl, identityPositiveUrl;//身份证国徽版和人像版 地址

    /**
     * Built lazily on first use and shared by the start and end fields, so selectedTimeViewId
     * alone decides which field a picked date lands in.
     */
    private SplashAdView timePicker;
    //当前有效期选中的开始/结束时间，年-月-日 格式
    private String startDate, endDate;
    //当前选择有效期的控件 id
    private int selectedTimeViewId;

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // Both presenters get this activity as their view, so results come back through
        // showTransferName/showTransferState and onSubmitSuccess/onSubmitFailed.
        submitPresenter = new SubmitInfoPresenter(this);
        uploadPresenter = new FileUploadPresenter(this);
        ClickUtils.clicks(viewDelegate.agreeText, this);
        ClickUtils.throttleClicks(viewDelegate.agreeLayout, this, 0);
        ClickUtils.clicks(viewDelegate.bindInfoText, this);
        ClickUtils.clicks(viewDelegate.identityNationalImage, this);
        ClickUtils.clicks(viewDelegate.identityPositiveImage, this);
        ClickUtils.clicks(viewDelegate.cardStartTimeText, this);
        ClickUtils.clicks(viewDelegate.cardEndTimeText, this);
        // The watchers are attached before the prefill below, so each setText there re-runs
        // updateSubmitButtonState after the URLs, dates and agreement flag are already set,
        // leaving the button state correct for the loaded data.
        viewDelegate.nameEdit.addTextChangedListener(this);
        viewDelegate.idCardEdit.addTextChangedListener(this);
        viewDelegate.phoneEdit.addTextChangedListener(this);
        viewDelegate.accountEdit.addTextChangedListener(this);

        final Bundle data = activityHelper.getRouteData();
        if (data != null) {
            final WithdrawSignBean bean = (WithdrawSignBean) data.getSerializable(INTENT_DATA_KEY);
            if (bean != null) {
                // Marking it submitted means backing out of an edit of existing data does not set
                // RESULT_CANCELED.
                submitted = true;
                viewDelegate.agreeSelectImage.setSelected(true);

                //预填充基本信息
                if (!TextUtils.isEmpty(bean.infoPageUrl)) {
                    identityPositiveUrl = bean.infoPageUrl;
                    ImageUtils.loadObjectDefault(viewDelegate.identityPositiveImage, ConfigCache.resolveImageUrl(identityPositiveUrl));
                }
                if (!TextUtils.isEmpty(bean.emblemPageUrl)) {
                    identityNationalUrl = bean.emblemPageUrl;
                    ImageUtils.loadObjectDefault(viewDelegate.identityNationalImage, ConfigCache.resolveImageUrl(identityNationalUrl));
                }
                if (!TextUtils.isEmpty(bean.expiryStart)) {
                    startDate = bean.expiryStart;
                    viewDelegate.cardStartTimeText.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                    viewDelegate.cardStartTimeText.setText(startDate);
                }
                if (!TextUtils.isEmpty(bean.expiryEnd)) {
                    endDate = bean.expiryEnd;
                    viewDelegate.cardEndTimeText.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                    // The long-term sentinel is shown as a label instead of the raw date, while
                    // endDate keeps the sentinel so it is what gets submitted.
                    if (LONG_TERM_END_DATE.equals(bean.expiryEnd)) {
                        viewDelegate.cardEndTimeText.setText("长期");
                    } else {
                        viewDelegate.cardEndTimeText.setText(endDate);
                    }
                }
                viewDelegate.nameEdit.setText(bean.name);
                viewDelegate.phoneEdit.setText(bean.bindMobile);
                viewDelegate.accountEdit.setText(bean.account);
                viewDelegate.idCardEdit.setText(bean.idNumber);
            }
        }
    }

    @Override
    public WithdrawSignBinding createViewDelegate() {
        return WithdrawSignBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onBackPressed() {
        if (!submitted) {
            //确保是用户手动取消签约，不包括签约完成的退出
            setResult(RESULT_CANCELED);
        }
        super.onBackPressed();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_identity_positive:
            case R.id.iv_identity_national:
                // Both ID images share one crop flow; aspect 160:100 (8:5) fixes the crop frame
                // shape, and the camera and storage permissions are requested through the builder.
                CropHelper.CropBuilder builder = CropHelper.CropBuilder.forActivity(this);
                builder.allowCrop = true;
                builder.aspectX = 160;
                builder.aspectY = 100;
                builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                builder.build().startCrop(new CropHelper.CropCallback() {
                    @Override
                    public void onSuccess(File file) {
                        LoadingDialog.showDialog(WithdrawSignActivity.this);
                        // The clicked view's id travels with the upload so showTransferName can
                        // tell which side finished; the loading dialog shown here is hidden by
                        // either upload callback.
                        uploadPresenter.applyTransfer(view.getId(), 10, file);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
                break;

            case R.id.tv_card_start_time:
                //有效期-生效时间
                selectedTimeViewId = R.id.tv_card_start_time;
                // The start date always goes straight to the picker.
                showTimePicker();
                break;

            case R.id.tv_card_end_time:
                //有效期-截至时间
                selectedTimeViewId = R.id.tv_card_end_time;
                // The end date first offers long-term or a specific date; choosing a date reuses
                // the same picker, with selectedTimeViewId already pointing at the end field.
                showExpiryOptions();
                break;


            case R.id.ll_agree:
                // Toggling agreement must recompute the button, since no text watcher fires for
                // it.
                viewDelegate.agreeSelectImage.setSelected(!viewDelegate.agreeSelectImage.isSelected());
                updateSubmitButtonState();
                break;

            case R.id.tv_agree:
                RoomJoinHelper.openWebViewByUrl(this, ConfigCache.getParam(AppUtils.getStringById(R.string.key_withdraw_agree)));
                break;

            case R.id.tv_bind_info:
                // The checks run in order and stop at the first failure: the phone must be exactly
                // 11 characters, so a 10-character entry is rejected, then the agreement box, then
                // both ID images. Empty text fields and missing dates are not rechecked here; only
                // the button state from updateSubmitButtonState covers them.
                if (viewDelegate.phoneEdit.getText().toString().length() != 11) {
                    ToastUtils.show("手机不符合规则，请检查");
                    return;
                }
                if (!viewDelegate.agreeSelectImage.isSelected()) {
                    ToastUtils.show("请先查看并同意《" + AppUtils.getStringById(R.string.projectName) + "提现协议》");
                    return;
                }
                if (TextUtils.isEmpty(identityPositiveUrl) || TextUtils.isEmpty(identityNationalUrl)) {
                    ToastUtils.show("请上传身份证照片");
                    return;
                }
                LoadingDialog.getInstance(this).show();
                // Field values go to the presenter as typed; startDate and endDate are the strings
                // built in onTimeSelected, the bean's values or the long-term sentinel. The
                // loading dialog shown above is dismissed in onSubmitSuccess or onSubmitFailed.
                submitPresenter.submitInfo(viewDelegate.nameEdit.getText().toString(), viewDelegate.idCardEdit.getText().toString(),
                        viewDelegate.phoneEdit.getText().toString(), "2", viewDelegate.accountEdit.getText().toString(),
                        "5", identityPositiveUrl, identityNationalUrl, startDate, endDate);
                break;
        }
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit in any of the four fields recomputes the button state; the other two watcher
        // methods stay empty.
        updateSubmitButtonState();
    }

    /**
     * 上传成功的回调
     *
     * @param viewId
     * @param transferName
     */
    @Override
    public void showTransferName(int viewId, String transferName) {
        // Any id other than the portrait side counts as the emblem side, which holds because
        // uploads start only from these two image views.
        if (viewId == R.id.iv_identity_positive) {
            identityPositiveUrl = transferName;
        } else {
            identityNationalUrl = transferName;
        }
        // The view is looked up by the id returned with the upload, and the stored name is
        // resolved to a full image URL before loading.
        ImageUtils.loadObjectDefault(((ImageView) findViewById(viewId)), ConfigCache.resolveImageUrl(transferName));
        updateSubmitButtonState();
        LoadingDialog.hideDialog(WithdrawSignActivity.this);
    }

    public void updateSubmitButtonState() {
        // The button is enabled only when three groups pass, checked in order: the four text
        // fields non-empty, then both image names and both dates set, then the agreement box
        // selected; the first failing group disables it and returns.
        if (TextUtils.isEmpty(viewDelegate.nameEdit.getText().toString()) || TextUtils.isEmpty(viewDelegate.idCardEdit.getText().toString())
                || TextUtils.isEmpty(viewDelegate.phoneEdit.getText().toString()) || TextUtils.isEmpty(viewDelegate.accountEdit.getText().toString())
        ) {
            viewDelegate.bindInfoText.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(identityPositiveUrl) || TextUtils.isEmpty(identityNationalUrl)|| TextUtils.isEmpty(endDate) || TextUtils.isEmpty(startDate)) {
            viewDelegate.bindInfoText.setEnabled(false);
            return;
        }
        if (!viewDelegate.agreeSelectImage.isSelected()) {
            viewDelegate.bindInfoText.setEnabled(false);
            return;
        }
        viewDelegate.bindInfoText.setEnabled(true);
    }

    /**
     * 上传失败的回调
     *
     * @param viewId
     * @param error
     */
    @Override
    public void showTransferState(int viewId, int error) {
        // The dialog is hidden before any message. Error 41004 shows a dedicated string resource,
        // and every other code goes to the shared request-error display.
        LoadingDialog.hideDialog(WithdrawSignActivity.this);
        switch (error) {

            case 41004:
                ToastUtils.show(AppUtils.getStringById(R.string.img_max_upload_failed));
                break;
            default:
                AppUtils.showRequestError(error);
                break;
        }
    }

    @Override
    public void showTransferSize(int viewId, int progress) {

    }



    @Override
    public void onSubmitSuccess() {
        // Setting submitted before finishing keeps the result RESULT_OK and keeps the cancel path
        // in onBackPressed from running.
        LoadingDialog.getInstance(this).dismiss();
        submitted = true;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSubmitFailed(final int errorCode) {
        LoadingDialog.getInstance(this).dismiss();
        // Code 60026 shows a mismatch prompt and any other code uses the shared error display; the
        // page stays open so the user can correct and resubmit.
        switch (errorCode) {
            case 60026:
                ToastUtils.show("信息不匹配，请检查后重试");
                break;

            default:
                AppUtils.showRequestError(errorCode);
        }
    }

    private void showTimePicker() {
        // The range is computed once, when the picker is first built: for a current year Y it runs
        // from Y-50 to Y+20 on today's month and day. These local Calendars shadow the startDate
        // and endDate fields.
        if (timePicker == null) {
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            int year = endDate.get(Calendar.YEAR);
            int month = endDate.get(Calendar.MONTH);
            int day = endDate.get(Calendar.DATE);
            startDate.set(year - 50, month, day);
            endDate.set(year + 20, month, day);
            int timeColor = AppUtils.getColorById(R.color.c_text_main_color);
            timePicker = new CoinContract(this, (date, v) -> {
                onTimeSelected(date, v);
            })
                    .setLabels("年", "月", "日", "时", "分", "秒")
                    //只显示年月日
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.save))
                    .setSubmitTextSize(18)
                    .setCancelTextSize(18)
                    //是否循环滚动
                    .setCyclic(true)
                    .setOutsideCancelable(false)
                    .setSubmitColor(AppUtils.getColorById(R.color.c_242323))
                    .setTitleColor(AppUtils.getColorById(R.color.c_242323))
                    .setSubtitleColor(AppUtils.getColorById(R.color.c_sub_title))
                    .setTitleColor(AppUtils.getColorById(R.color.c_242323))
                    .setBgColor(AppUtils.getColorById(R.color.c_eeeeee))
                    .setTextColorCenter(timeColor)
                    .setTextColorOut(timeColor)
                    .setRangeDate(startDate, endDate)
                    .setDividerVisible(false)
                    .setDrawBackground(false)
                    .build();
        }
        // Each opening resets the wheels to today rather than to a previously chosen date.
        Calendar selectDate = Calendar.getInstance();
        timePicker.setDate(selectDate);
        timePicker.show();
    }

    private void onTimeSelected(Date date, View v) {
        Calendar selectDate = Calendar.getInstance();
        selectDate.setTime(date);
        int year = selectDate.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1. Parts are not zero-padded, so the fifth
        // day of the third month of year Y yields "Y-3-5".
        int month = selectDate.get(Calendar.MONTH) + 1;
        int day = selectDate.get(Calendar.DATE);
        // The field last clicked decides which date is written; with no field recorded, neither
        // date changes, but the button state is still refreshed.
        switch (selectedTimeViewId) {
            case R.id.tv_card_start_time:
                //生效时间
                viewDelegate.cardStartTimeText.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                startDate = year + "-" + month + "-" + day;
                viewDelegate.cardStartTimeText.setText(startDate);
                break;

            case R.id.tv_card_end_time:
                //截至时间
                viewDelegate.cardEndTimeText.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                endDate = year + "-" + month + "-" + day;
                viewDelegate.cardEndTimeText.setText(endDate);
                break;

            default:
                break;
        }
        updateSubmitButtonState();
    }

    private void showExpiryOptions() {
        final List<ListDialog.ListItem> items = new ArrayList<>();
        // The item ids, not the labels, drive the choice: 1 stores the long-term sentinel as
        // endDate and shows the long-term label, 2 opens the date picker.
        items.add(new ListDialog.ListItem("永久", 1L));
        items.add(new ListDialog.ListItem("非永久", 2L));
        new ListDialog(this, AppUtils.getStringById(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int index) {
                final long itemId = item.itemId;
                if (itemId == 1) {
                    viewDelegate.cardEndTimeText.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                    viewDelegate.cardEndTimeText.setText("长期");
                    endDate = LONG_TERM_END_DATE;
                    updateSubmitButtonState();
                } else if (itemId == 2) {
                    showTimePicker();
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }
}
