/*
 * Lets the user set or remove the title shown for one friend. initPage reads a user id from the
 * route data and looks the friend up in FriendManager3. If any step fails, it shows a data-error
 * toast and closes. Otherwise it loads TitleManager, fills the field with the current title, and
 * asks PhrasePresenter for the user's earlier titles. Button taps reach accept, which starts a
 * random-pick, add or delete request. The ListPickerContract.ListPickerPresenter methods then fill
 * the field, show errors, or close the page on success.
 */
package com.telvavan.yindui.friend.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

import app.manager.TitleManager;
import app.manager.FriendManager3;

import app.ui.dialog.LoadingDialog;

import app.ui.dialog.ListDialog;

import app.ui.binding.ActivityGrantTitleBinding;

import app.friend.presenter.PhrasePresenter;

import app.social.contract.ListPickerContract;

import app.util3.ClickUtils;
import app.util3.AppUtils;

import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.functions.Consumer;

/**
 * 授予称号/移除称号
 */
public class GrantTitleActivity extends BaseActivity<ActivityGrantTitleBinding> implements Consumer<View>,
        ListPickerContract.ListPickerPresenter {
    /**
     * Route-data key that holds the friend's user id; a missing key reads as 0, which initPage
     * rejects.
     */
    public static final String USER_ID_KEY = "DATA_USER_ID";
    public ListPickerContract.ListPickerView titlePresenter;
    public FriendInfoBean friendInfo;

    public UsedTitleAdapter usedTitleAdapter;
    public List<String> usedTitleList;

    /**
     * True when the friend already had a title on entry; it decides whether the cancel-title
     * button is shown.
     */
    public boolean hasTitle = false;


    @Override
    public ActivityGrantTitleBinding createViewDelegate() {
        return ActivityGrantTitleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        if (activityHelper.getRouteData() == null) {
            ToastUtils.show(AppUtils.getStringById(R.string.data_error));
            finish();
            return;
        }
        // 0 is both the default for a missing key and the rejected value, so an absent id and a
        // stored 0 both close the page.
        int userId = activityHelper.getRouteData().getInt(USER_ID_KEY, 0);
        if (userId == 0) {
            ToastUtils.show(AppUtils.getStringById(R.string.data_error));
            finish();
            return;
        }
        friendInfo = FriendManager3.getInstance().getFriend(userId);
        if (friendInfo == null) {
            ToastUtils.show(AppUtils.getStringById(R.string.data_error));
            finish();
            return;
        }

        // Paired with TitleManager.getInstance().clear() in onDestroy.
        TitleManager.getInstance().load();
        ClickUtils.clicks(viewDelegate.idTvRandom, this);
        ClickUtils.clicks(viewDelegate.idTvGrantTitle, this);
        ClickUtils.clicks(viewDelegate.idTvCancelTitle, this);
        viewDelegate.idEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = viewDelegate.idEtTitle.getText().toString();
                // Caps the title at 6 characters: typing "ABCDEFGH" leaves "ABCDEF" with the
                // cursor at 6 and shows a toast. The setText call runs this watcher again, but the
                // text is then 6 long, so it stops there. The length counts UTF-16 units.
                if (string.length() > 6) {
                    viewDelegate.idEtTitle.setText(string.substring(0, 6));
                    viewDelegate.idEtTitle.setSelection(6);
                    ToastUtils.show(R.string.text_title_length_limit);
                }
            }
        });

        // The current title is set through the watcher above, so a stored title longer than 6 is
        // cut when the page opens.
        if (!TextUtils.isEmpty(friendInfo.getFriendTitle())) {
            hasTitle = true;
            String friendTitle = friendInfo.getFriendTitle();
            viewDelegate.idEtTitle.setText(friendTitle);
            viewDelegate.idEtTitle.setSelection(friendTitle.length());
        }
        refreshHeader();
        titlePresenter = new PhrasePresenter(this);
        titlePresenter.loadUserTitles();
    }

    private void refreshHeader() {
        viewDelegate.idTvName.setText(friendInfo.getUser().getNickName());
        // Runs only once, from initPage, so the cancel button reflects whether a title existed on
        // entry, not later edits.
        viewDelegate.idTvCancelTitle.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TitleManager.getInstance().clear();
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }


    @Override
    public void accept(View view) throws Exception {
        // Dispatches on the id of the tapped view; the three ids match the three views registered
        // with ClickUtils in initPage.
        switch (view.getId()) {
            case R.id.id_tv_random:
                titlePresenter.pickRecommendTitle();
                break;
            case R.id.id_tv_grant_title:
                // An empty field stops here with a toast, before any dialog is shown or request is
                // sent.
                if (TextUtils.isEmpty(viewDelegate.idEtTitle.getText().toString())) {
                    ToastUtils.show(R.string.text_title_empty);
                    return;
                }
                // onAddTitleFailed and onDeleteTitlesFailed dismiss this dialog.
                LoadingDialog.getInstance(this).show();
                titlePresenter.addTitle(friendInfo.getUserId(), viewDelegate.idEtTitle.getText().toString());
                break;
            case R.id.id_tv_cancel_title:
                // Asks for confirmation first. Only choosing the confirm item shows the loading
                // dialog and sends deleteTitles; cancelling does nothing.
                AppUtils.showActionSheet(GrantTitleActivity.this, getString(R.string.text_cancel_title_confirm), getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        LoadingDialog.getInstance(GrantTitleActivity.this).show();
                        titlePresenter.deleteTitles(friendInfo.getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;

        }

    }

    @Override
    public void onUserTitlesLoaded(List<String> titleList) {
        // With no earlier titles, the flow layout gets no adapter and shows no tags.
        if (titleList == null || titleList.size() == 0) {
            return;
        }
        this.usedTitleList = titleList;
        usedTitleAdapter = new UsedTitleAdapter(this.usedTitleList);
        viewDelegate.flowLayout.setAdapter(usedTitleAdapter);
    }

    @Override
    public void onNoRecommendTitle() {
    }

    @Override
    public void onAddTitleFailed(int index) {
        LoadingDialog.getInstance(this).dismiss();
        // Two codes get their own messages; every other code goes to the generic showRequestError.
        switch (index) {
            case 30016:
                ToastUtils.show(getString(R.string.title_contain_key_desc));
                break;
            case 30010:
                ToastUtils.show(getString(R.string.title_max_desc));
                break;
            default:
                AppUtils.showRequestError(index);
                break;
        }
    }

    /**
     * Closes the page without a toast of its own; onTitleAdded does the same.
     */
    @Override
    public void onTitlesDeleted() {
        finish();

    }

    @Override
    public void onRecommendTitle(String title) {
        // A non-empty suggestion replaces the field and puts the cursor at the end; null or empty
        // clears the field. The watcher cuts a suggestion longer than 6 characters.
        if (!TextUtils.isEmpty(title)) {
            viewDelegate.idEtTitle.setText(title);
            viewDelegate.idEtTitle.setSelection(title.length());
        } else {
            viewDelegate.idEtTitle.setText("");
        }
    }

    @Override
    public void onUserTitlesFailed() {
    }

    @Override
    public void onTitleAdded() {
        finish();
    }

    /**
     * Dismisses the loading dialog and shows the generic error, without the special codes handled
     * in onAddTitleFailed.
     */
    @Override
    public void onDeleteTitlesFailed(int index) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(index);
    }

    /**
     * Builds one tag view for each earlier title in the flow layout; tapping a tag copies its text
     * into the title field.
     */
    public class UsedTitleAdapter extends TagAdapter<String> {

        public UsedTitleAdapter(List<String> dataSet) {
            super(dataSet);
        }

        @Override
        public View getView(FlowLayout parent, int position, String data) {
            // Inflated without a parent; the root of item_used_title must be a TextView for this
            // cast to succeed.
            TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_used_title, null, false);
            view.setText(data);
            return view;
        }

        @Override
        public void onItemClick(int position, View view) {
            // Reads the text back from the tapped view, which is the string getView set, and puts
            // the cursor at its end.
            String title = ((TextView) view).getText().toString();
            viewDelegate.idEtTitle.setText(title);
            viewDelegate.idEtTitle.setSelection(title.length());
        }
    }
}
