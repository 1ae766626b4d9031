/*
 * Lets the user edit a room-entry prompt, shows its review state, and submits new text through a
 * ProfileUpdatePresenter. refreshExamineUi rebuilds the page from the session user's examineState,
 * currentIntoVoiceTips, examineIntoVoiceTips and freeNum; it runs at start and on each
 * RefreshSelfUserInfoEvent. saveJoinTips submits directly when the last review failed or free
 * attempts remain; otherwise it checks the goods-100 count and either opens recharge or asks for
 * confirmation first. On success the session user is marked as under review with the new text and
 * the page finishes; on failure the loading dialog closes and the error code picks a message.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.callback3.UserInfoCallbacks;
import app.dialog3.ConfirmDialog;
import app.download2.GoodsDataManager;
import app.event.RefreshSelfUserInfoEvent;
import app.manager.DialogQueue;
import app.presenter3.ProfileUpdatePresenter;
import io.reactivex.functions.Consumer;
import app.session.UserSession;
import app.ui.binding.PersonalityJoinroomNotifyBinding;
import app.ui.dialog.LoadingDialog;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ContextKeyboardUtils;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.login.bean.User;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class PersonalityJoinRoomNotifyActivity extends BaseActivity<PersonalityJoinroomNotifyBinding>
        implements Consumer<View>, UserInfoCallbacks.Presenter {
    /**
     * Created in initPage; submitJoinTips sends the edited text through it.
     */
    private UserInfoCallbacks.View2 presenter;

    //审核中，展示审核状态，不支持修改
    //有免费次数时展示免费文字，点击保存直接提交审核
    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
//修改回显逻辑
        refreshExamineUi();
        presenter = new ProfileUpdatePresenter(this);
        // Clicks on the clear icon go to accept(View) below, which empties the text when the id is
        // R.id.iv_clear.
        ClickUtils.clicks(viewDelegate.clearIcon, this);
        // Keeps the save menu and clear icon in step with the text: empty text disables saving and
        // hides the icon, and any text enables saving and shows it.
        viewDelegate.descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable only disables the menu and leaves the clear icon as it was.
                if (s == null) {
                    viewDelegate.toolbar.setMenuEnable(false);
                    return;
                }
                if (TextUtils.isEmpty(s.toString())) {
                    viewDelegate.toolbar.setMenuEnable(false);
                    viewDelegate.clearIcon.setVisibility(View.GONE);
                } else {
                    viewDelegate.toolbar.setMenuEnable(true);
                    viewDelegate.clearIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setupToolBar(BaseToolBar helper) {
        // The save menu's enabled state is set both by the text watcher and by refreshExamineUi.
        helper.setMenuText("保存", new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                saveJoinTips();
            }
        });
        helper.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    @Override
    public PersonalityJoinroomNotifyBinding createViewDelegate() {
        return PersonalityJoinroomNotifyBinding.inflate(getLayoutInflater());
    }

    /**
     * Runs on the main thread because it updates views; it re-reads the session user so the page
     * shows the latest review state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshSelfUserInfoEvent event) {

        refreshExamineUi();
    }

    /**
     * 根据审核状态刷新界面
     */
    private void refreshExamineUi() {
        // Starts from a common baseline: the status is visible, the coin hint and free text are
        // hidden, and the menu reads 保存. It then loads the current prompt when that is non-empty,
        // and the switch adjusts this per state. Every branch disables the menu after any setText,
        // so saving stays off until the user edits, even if the watcher had enabled it.
        User user = UserSession.getInstance().getUser();
        viewDelegate.auditStatusText.setVisibility(View.VISIBLE);
        viewDelegate.coinNotifyLayout.setVisibility(View.GONE);
        viewDelegate.freeText.setVisibility(View.GONE);
        viewDelegate.toolbar.updateMenuText("保存");
        if (!TextUtils.isEmpty(UserSession.getInstance().getUser().currentIntoVoiceTips)) {
            viewDelegate.descEdit.setText(UserSession.getInstance().getUser().currentIntoVoiceTips);

        }
        // examineState 1 is handled as under review, 2 as rejected, and any other value as
        // editable with no pending review.
        switch (user.examineState) {
            // Under review: shows the submitted text and disables the edit text, clear icon and
            // menu, so nothing can be saved while the state stays 1.
            case 1: {
                viewDelegate.auditStatusText.setText("审核中");
                viewDelegate.auditStatusText.setTextColor(AppUtils.getColorById(R.color.c_20c8e0));
                viewDelegate.auditStatusText.setVisibility(View.VISIBLE);
                viewDelegate.coinNotifyLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(UserSession.getInstance().getUser().examineIntoVoiceTips)) {
                    viewDelegate.descEdit.setText(UserSession.getInstance().getUser().examineIntoVoiceTips);
                }
                viewDelegate.descEdit.setSelection(viewDelegate.descEdit.length());
                viewDelegate.toolbar.setMenuEnable(false);
                viewDelegate.clearIcon.setEnabled(false);
                viewDelegate.descEdit.setEnabled(false);
                viewDelegate.clearIcon.setVisibility(View.GONE);
                viewDelegate.freeText.setVisibility(View.GONE);
            }
            break;
            // Rejected: puts the rejected text back for editing; the clear icon appears only when
            // that text is non-empty.
            case 2://审核未通过
            {
                if (!TextUtils.isEmpty(UserSession.getInstance().getUser().examineIntoVoiceTips)) {
                    viewDelegate.descEdit.setText(UserSession.getInstance().getUser().examineIntoVoiceTips);
                }
                if (viewDelegate.descEdit.length() > 0) {
                    viewDelegate.descEdit.setSelection(viewDelegate.descEdit.length());
                    viewDelegate.clearIcon.setVisibility(View.VISIBLE);
                }
                viewDelegate.auditStatusText.setText("审核未通过");
                viewDelegate.auditStatusText.setTextColor(AppUtils.getColorById(R.color.c_e02020));
                viewDelegate.auditStatusText.setVisibility(View.VISIBLE);
                viewDelegate.coinNotifyLayout.setVisibility(View.GONE);
                viewDelegate.toolbar.updateMenuText("保存");
                viewDelegate.toolbar.setMenuEnable(false);
                viewDelegate.descEdit.setEnabled(true);
                viewDelegate.clearIcon.setEnabled(true);
                viewDelegate.freeText.setVisibility(View.GONE);
            }
            break;
            // The coin hint is shown unless freeNum > 0, in which case the free text replaces it;
            // for example, freeNum 0 shows the coin hint and freeNum 2 shows the free text.
            default: {
                viewDelegate.toolbar.setMenuEnable(false);
                viewDelegate.auditStatusText.setVisibility(View.GONE);
                viewDelegate.coinNotifyLayout.setVisibility(View.VISIBLE);
                viewDelegate.toolbar.updateMenuText("保存");
                viewDelegate.descEdit.setEnabled(true);
                viewDelegate.clearIcon.setEnabled(true);
                if (viewDelegate.descEdit.length() > 0) {
                    viewDelegate.descEdit.setSelection(viewDelegate.descEdit.length());
                    viewDelegate.clearIcon.setVisibility(View.VISIBLE);
                } else {
                    viewDelegate.clearIcon.setVisibility(View.GONE);
                }
                if (UserSession.getInstance().getUser().freeNum > 0) {
                    viewDelegate.coinNotifyLayout.setVisibility(View.GONE);
                    viewDelegate.freeText.setVisibility(View.VISIBLE);
                }
            }
            break;
        }
    }

    private void saveJoinTips() {
        ContextKeyboardUtils.hideKeyboard(viewDelegate.descEdit);

        // Trimmed for the emptiness check; submitJoinTips sends the untrimmed field text, and
        // showSaveSuccess stores the trimmed text.
        String joinTips = viewDelegate.descEdit.getText().toString().trim();
        //如果没有内容弹出提示
        if (TextUtils.isEmpty(joinTips)) {
            ToastUtils.show("请输入进房提示");
            return;
        }
        //如果是审核失败
        if (UserSession.getInstance().getUser().examineState == 2) {
            // After a failed review the text is resubmitted at once, with no free-count or coin
            // check.
            submitJoinTips();
        } else {
            //有免费次数
            if (UserSession.getInstance().getUser().freeNum > 0) {
                submitJoinTips();
            } else {
                //如果金币不足则弹出充值弹窗
                final ConfirmDialog confirmDialog = new ConfirmDialog(this);
                // Paid path: with fewer than 10 goods-100 the recharge dialog opens and nothing is
                // submitted; for example, a count of 9 returns here.
                int goodsCount = GoodsDataManager.getInstance().getGoods100Count();
                if (goodsCount < 10) {
                    AppUtils.showRechargeDialog(PersonalityJoinRoomNotifyActivity.this);
                    return;
                }
                // The message is the confirm text formatted with 10, followed by the current
                // count; start marks where the count text begins, so the colour span covers only
                // that part.
                SpannableStringBuilder content = new SpannableStringBuilder();
                content.append(String.format(AppUtils.getStringById(R.string.update_room_tip_confirm), 10));
                int color = AppUtils.getColorById(R.color.c_ffffff);
                if (goodsCount < 10) {
                    color = AppUtils.getColorById(R.color.c_e02020);
                    confirmDialog.setConfirmText("充值");
                }
                int start = content.length();
                String text = String.format(getString(R.string.current_coin_num), goodsCount);
                content.append(text);
                content.setSpan(new ForegroundColorSpan(color), start, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.setTitleText("确认修改");
                confirmDialog.getMessageView().setText(content);
                confirmDialog.getCancelView().setVisibility(View.VISIBLE);

                // The count is read again on confirm because it can change while the dialog is
                // open; below 10 the wallet opens instead of a submit.
                confirmDialog.setConfirmListener(confirmDialog1 -> {
                    int goodsCount1 = GoodsDataManager.getInstance().getGoods100Count();
                    if (goodsCount1 < 10) {
                        activityHelper.navigate(MyWalletActivity.class);
                    } else {
                        submitJoinTips();
                    }
                });
                DialogQueue.getInstance().enqueueDialog(confirmDialog);
            }
        }

    }

    /**
     * Changes no local state; the session user is updated only in showSaveSuccess.
     */
    private void submitJoinTips() {
        //提交审核
        presenter.updateExtra224(viewDelegate.descEdit.getText().toString());
        // Dismissed again in showSaveFailed or showSaveSuccess.
        LoadingDialog.showDialog(this);
    }


    @Override
    public void accept(View view) throws Exception {
        // Emptying the text lets the watcher disable saving and hide the icon.
        if (view.getId() == R.id.iv_clear) {
            viewDelegate.descEdit.setText("");
        }
    }

    @Override
    public void showSaveFailed(int eCode) {
        LoadingDialog.getInstance(PersonalityJoinRoomNotifyActivity.this).dismiss();
        // 20048 shows the personality_name_contain_key string, 60003 opens recharge, and any other
        // code goes to the generic request-error display.
        switch (eCode) {
            case 20048:
                ToastUtils.show(AppUtils.getStringById(R.string.personality_name_contain_key));
                break;
            case 60003://金币不足
                AppUtils.showRechargeDialog(this);
                break;
            default:
                AppUtils.showRequestError(eCode);
                break;

        }
    }

    @Override
    public void showSaveSuccess() {
        ToastUtils.show("个性进房提示已提交审核，审核通过后生效。");
        // Updates the session user locally so refreshExamineUi renders state 1 with the submitted
        // trimmed text before the page finishes.
        User user = UserSession.getInstance().getUser();
        user.examineState = 1;
        user.examineIntoVoiceTips = viewDelegate.descEdit.getText().toString().trim();
        LoadingDialog.getInstance(PersonalityJoinRoomNotifyActivity.this).dismiss();
        viewDelegate.toolbar.updateMenuText("成功");
        refreshExamineUi();
        finish();
    }
}
