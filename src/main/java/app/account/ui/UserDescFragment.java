/*
 * Edits the user's personal signature. initView prefills the field from route data unless that
 * value is empty or equals the placeholder prompt. It keeps the toolbar's save menu and the clear
 * icon in step with whether the field has text. Save shows a loading dialog and hands the text to
 * a ProfileUpdatePresenter. The presenter reports back through showSaveSuccess, which closes the
 * screen and toasts, or through showSaveFailed. The fragment also serves as the click consumer for
 * the clear icon.
 */
package app.account.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;

import ui.fragment.BaseFragment;

import app.ui.binding.EditDescFragmentBinding;

import app.presenter3.ProfileUpdatePresenter;

import app.callback3.UserInfoCallbacks;

import app.util3.ClickUtils;
import app.util3.AppUtils;

import app.session2.ChatModuleHolder;

import app.ui.dialog.LoadingDialog;

import io.reactivex.functions.Consumer;

/**
 * 保存用户的个性签名、
 */
public class UserDescFragment extends BaseFragment<EditDescFragmentBinding> implements UserInfoCallbacks.Presenter, Consumer<View> {

    /**
     * Created in initView; the save handler depends on it, so initView must run before any save
     * tap.
     */
    private UserInfoCallbacks.View2 presenter;
    private String userDesc;
    private String originalDesc;

    @Override
    public void showSaveSuccess() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        getActivity().finish();
        // The activity is already finishing here. The toast text depends on the module's
        // isDescAudited flag: true shows the upload-success message, false shows the
        // pending-verification message.
        if (ChatModuleHolder.getInstance().getModule().isDescAudited()) {
            ToastUtils.show(R.string.user_desc_already_upload_success);
        } else {
            ToastUtils.show(R.string.user_desc_already_upload_verify);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        //清除按钮
        if (view.getId() == R.id.iv_clear) {
            // Emptying the field fires afterTextChanged, which disables save and hides this icon.
            viewHolder.descText.setText("");
        }
    }

    @Override
    public void showSaveFailed(int errorCode) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Error code 20012 gets its own desc_contain_key message; every other code goes to the
        // shared request-error handler.
        if (errorCode == 20012) {
            ToastUtils.show(R.string.desc_contain_key);
        } else {
            AppUtils.showRequestError(errorCode);
        }
    }

    @Override
    public EditDescFragmentBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return EditDescFragmentBinding.inflate(inflater, container, false);
    }


    @Override
    public void initView() {
        presenter = new ProfileUpdatePresenter(this);
        viewHolder.descText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable disables save but leaves the clear icon's visibility unchanged.
                if (s == null) {
                    viewHolder.toolbar.setMenuEnable(false);
                    return;
                }
                if (TextUtils.isEmpty(s.toString())) {
                    viewHolder.toolbar.setMenuEnable(false);
                    viewHolder.clearIcon.setVisibility(View.GONE);
                    return;
                }
                viewHolder.toolbar.setMenuEnable(true);
                viewHolder.clearIcon.setVisibility(View.VISIBLE);
            }
        });

        // Read from the navigator's route data under DATA_USER_DESC; it may be null, which the
        // check below treats as empty.
        originalDesc = navigator.getRouteData().getString("DATA_USER_DESC");

        // The placeholder prompt counts as no description. In that case the field stays empty and
        // save stays disabled.
        if (!getString(R.string.input_desc_tip).equals(originalDesc) && !TextUtils.isEmpty(originalDesc)) {
            viewHolder.descText.setText(originalDesc);
            // Places the cursor at the end of the text. If the field ends up holding fewer
            // characters than originalDesc, its own length is used so the selection stays in
            // range. Otherwise the two lengths are equal.
            if (originalDesc.length() > viewHolder.descText.getText().toString().length()) {
                viewHolder.descText.setSelection(viewHolder.descText.getText().toString().length());
            } else {
                viewHolder.descText.setSelection(originalDesc.length());
            }
        }

        // Routes clear-icon taps to this fragment's accept.
        ClickUtils.clicks(viewHolder.clearIcon, this);


        // Save reads the field at tap time. The loading dialog shown here is dismissed by
        // showSaveSuccess or showSaveFailed.
        viewHolder.toolbar.setMenuText(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                userDesc = viewHolder.descText.getText().toString();
                LoadingDialog.getInstance(getActivity()).show();
                presenter.updateUserDesc(userDesc);

            }
        });
        // A selector colour, so the menu text shows whether setMenuEnable currently allows saving.
        viewHolder.toolbar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

}
