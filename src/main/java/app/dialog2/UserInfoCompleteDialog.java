/*
 * Collects the nickname and, when needed, the sex of a new user, and keeps the confirm button
 * disabled until the required input is there. onPrepare reads the user setting initSex to decide
 * whether the sex choice is shown, wires the clicks and creates the ProfileUpdatePresenter. The
 * presenter reports back through showSaveSuccess or showSaveFailed. The optional DismissListener
 * is called on a successful save and on cancel, just before the dialog closes.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;

import app.session.UserSession;

import app.manager.EventTracker;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.AbstractDialog;

import app.ui.binding.NewPeopleNotifyBinding;

import app.callback3.UserInfoCallbacks;

import app.presenter3.ProfileUpdatePresenter;

import app.util3.ClickUtils;
import app.util3.ShapeBuilder;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

/**
 * Dialog asking a new user for a nickname, and for a sex when the account has none set yet. The
 * loading dialog shown on submit is closed again in both showSaveSuccess and showSaveFailed.
 */
public class UserInfoCompleteDialog extends AbstractDialog<NewPeopleNotifyBinding> implements Consumer<View>, UserInfoCallbacks.Presenter {

    /**
     * Created in onPrepare; submit relies on it being there.
     */
    private ProfileUpdatePresenter presenter;
    /**
     * True only when the account has no sex set yet. It decides which presenter call submit makes
     * and whether a sex choice is needed to enable confirm.
     */
    private boolean sexRequired;

    public UserInfoCompleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void showSaveSuccess() {
        LoadingDialog.getInstance(getContext()).dismiss();
        if (dismissListener != null) {
            this.dismissListener.onDismiss();
        }
        dismiss();
    }

    @Override
    public void showSaveFailed(int i) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // 20009: the nickname contains a blocked keyword
        if (i != 20009) {
            AppUtils.showRequestError(i);
        } else {
            ToastUtils.show(R.string.nick_name_contain_key);
        }
    }

    /**
     * The loading dialog is shown before the request, and both presenter callbacks close it. Male
     * maps to 2, women to 1 and no selection to 0, sent as a string; for example, with llWomen
     * selected the call sends "1". Without the sex choice, only the nickname is sent.
     */
    private void submit() {
        String name = ((NewPeopleNotifyBinding) this.binding).etInputName.getText().toString();
        LoadingDialog.getInstance(getContext()).show();
        if (this.sexRequired) {
            int sex = 0;
            if (((NewPeopleNotifyBinding) this.binding).llMale.isSelected()) {
                sex = 2;
            }
            if (binding.llWomen.isSelected()) {
                sex = 1;
            }
            this.presenter.updateSexAndNickName(String.valueOf(sex), name);
        } else {
            this.presenter.updateNickName(name);
        }
    }

    /**
     * Confirm is enabled only when the name is non-empty and, if a sex is required, one of the two
     * options is selected. For example, with sexRequired true, male picked and an empty name, the
     * button stays disabled.
     */
    private void updateConfirmEnabled() {
        if (!this.sexRequired || ((NewPeopleNotifyBinding) this.binding).llMale.isSelected() || ((NewPeopleNotifyBinding) this.binding).llWomen.isSelected()) {
            ((NewPeopleNotifyBinding) this.binding).tvConfirm.setEnabled(!TextUtils.isEmpty(((NewPeopleNotifyBinding) this.binding).etInputName.getText().toString()));
        } else {
            ((NewPeopleNotifyBinding) this.binding).tvConfirm.setEnabled(false);
        }
    }

    /**
     * Called from the text watcher on every change to the name field.
     */
    public static void onInputChanged(UserInfoCompleteDialog userInfoCompleteDialog) {
        userInfoCompleteDialog.updateConfirmEnabled();
    }

    /**
     * One builder is reused: the selected state gets a stroke of width 2, the normal state a
     * zero-width stroke, and then a selector is built. The stroke colour is switched before the
     * second build, so the order of these calls decides which colour each option gets.
     */
    private void initSexSelectors() {
        ShapeBuilder shapeBuilder = ShapeBuilder.create();
        shapeBuilder.setRadius(20.0f);
        shapeBuilder.setFillColor(R.color.c_1affffff);
        ShapeBuilder stroke = shapeBuilder.setStroke(2.0f, R.color.c_db51e0);
        stroke.selected();
        shapeBuilder.setStrokeWidth(0.0f).normal();
        shapeBuilder.buildSelector(((NewPeopleNotifyBinding) this.binding).llMale);
        ShapeBuilder stroke2 = shapeBuilder.setStroke(2.0f, R.color.c_0091ff);
        stroke2.selected();
        shapeBuilder.setStrokeWidth(0.0f).normal();
        shapeBuilder.buildSelector(((NewPeopleNotifyBinding) this.binding).llWomen);
    }

    @Override
    public void onContentClick(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(((NewPeopleNotifyBinding) this.binding).etInputName.getWindowToken(), 0);
        }
        super.onContentClick(view);
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            // The two sex options act as a radio pair: both are cleared, the clicked one is
            // selected, and then confirm is checked again.
            case R.id.ll_male:
            case R.id.ll_women:
                ((NewPeopleNotifyBinding) this.binding).llMale.setSelected(false);
                ((NewPeopleNotifyBinding) this.binding).llWomen.setSelected(false);
                view.setSelected(true);
                updateConfirmEnabled();
                return;
            // Cancel records an event, notifies the listener and closes without saving.
            case R.id.tv_clear:
                EventTracker.getInstance().trackEvent("user_info_complete_cancel");
                if (this.dismissListener != null) {
                    dismissListener.onDismiss();
                }
                dismiss();
                return;
            // The dialog does not close here; it closes later in showSaveSuccess.
            case R.id.tv_confirm:
                EventTracker.getInstance().trackEvent("user_info_complete_finish");
                submit();
                return;
            default:
                return;
        }
    }

    @Override
    public void onPrepare() {
        setCanceledOnTouchOutside(false);
        this.presenter = new ProfileUpdatePresenter(this);
        ClickUtils.clicks(((NewPeopleNotifyBinding) this.binding).tvConfirm, this);
        ClickUtils.clicks(((NewPeopleNotifyBinding) this.binding).tvClear, this);
        ((NewPeopleNotifyBinding) this.binding).etInputName.requestFocus();
        ((NewPeopleNotifyBinding) this.binding).etInputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                UserInfoCompleteDialog.onInputChanged(UserInfoCompleteDialog.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // With initSex set, the sex section is hidden and its clicks are never registered.
        // sexRequired stays false and only the nickname is saved.
        if (UserSession.getInstance().getUser().getSetting().initSex) {
            this.sexRequired = false;
            ((NewPeopleNotifyBinding) this.binding).llSexContent.setVisibility(View.GONE);
            return;
        }
        initSexSelectors();
        this.sexRequired = true;
        ((NewPeopleNotifyBinding) this.binding).llSexContent.setVisibility(View.VISIBLE);
        ClickUtils.clicks(((NewPeopleNotifyBinding) this.binding).llMale, this);
        ClickUtils.clicks(((NewPeopleNotifyBinding) this.binding).llWomen, this);
    }

    @Override
    public NewPeopleNotifyBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return NewPeopleNotifyBinding.inflate(layoutInflater, viewGroup, false);
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Called only from showSaveSuccess and the cancel button, not on other dismissals.
     */
    private DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * A value of 2 selects male and any other value selects women; the other option is not cleared
     * here.
     */
    public void setSelectedSex(int sex) {
        if (sex == 2) {
            ((NewPeopleNotifyBinding) this.binding).llMale.setSelected(true);
        } else {
            ((NewPeopleNotifyBinding) this.binding).llWomen.setSelected(true);
        }
    }
}
