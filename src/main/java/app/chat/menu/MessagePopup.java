/*
 * Shows a small popup above a chat message with copy, withdraw and delete actions. The caller
 * builds it with the conversation's target id, then calls bind to set the message, its list
 * position and whether the current user sent it. bind picks the visible buttons and measures the
 * content, and showAbove then uses that size to place the popup. Clicks reach accept through
 * ClickUtils. Withdraw goes through a presenter that reports back through showRollbackError or
 * showRolledBack, and delete goes through RongCloudManager. Each success is posted on EventBus as
 * a holder carrying the message and its position, and dismiss fades the content out over 200 ms
 * before closing.
 */
package app.chat.menu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import callback.ResultCallback;

import app.callback2.MessageRollbackCallbacks;

import app.chat.holder.BeanIndexHolder;
import app.chat.holder.BeanPositionHolder;

import app.chat.rongyun.RongCloudManager;

import app.presenter.MessageRollbackPresenter;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ListDialog;

import app.ui.binding.ChatItemMenuPopBinding;

import app.util3.TimeUtils;
import app.util3.ClickUtils;
import app.util3.AppUtils;
import app.util3.ScreenUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class MessagePopup extends PopupWindow implements Consumer<View>, MessageRollbackCallbacks.RollbackView {

    private ChatItemMenuPopBinding binding;
    private CustomChatHistoryBean message;
    private MessageRollbackCallbacks.RollbackSender callback;
    private Context context;
    private int position;
    private boolean fromSelf;
    private String targetId;
    private int popupWidth;
    private int popupHeight;

    public MessagePopup(Context context, String str) {
        super(context);
        // The target id is passed to the presenter as the withdraw target.
        this.targetId = str;
        initView(context);
    }

    private void initView(Context context2) {
        this.context = context2;
        ChatItemMenuPopBinding inflate = ChatItemMenuPopBinding.inflate(LayoutInflater.from(context2), (ViewGroup) null, false);
        this.binding = inflate;
        setContentView(inflate.getRoot());
        // The presenter gets this popup as its view, so its results come back through
        // showRollbackError and showRolledBack.
        this.callback = new MessageRollbackPresenter(this);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the window takes the size of its content.
        setHeight(-2);
        setWidth(-2);
        setFocusable(true);
        setTouchable(true);
        // Returning false leaves every touch to PopupWindow's normal handling.
        setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // A non-null background lets a focusable popup close when the user touches outside it on
        // platform levels that need one.
        setBackgroundDrawable(new BitmapDrawable());
        ClickUtils.clicks(this.binding.withdrawLayout, this);
        ClickUtils.clicks(this.binding.deleteText, this);
        ClickUtils.clicks(this.binding.copyContentLayout, this);
    }

    /**
     * Copy shows only for messageType 1 with gifType 0. Withdraw shows only for the user's own
     * messages that did not fail to send and whose type is not 5 to 8; for example an own message
     * of type 6 hides it.
     */
    private void updateButtons() {
        if (this.message.messageType != 1 || this.message.gifType != 0) {
            this.binding.copyContentLayout.setVisibility(View.GONE);
        } else {
            this.binding.copyContentLayout.setVisibility(View.VISIBLE);
        }
        if (!this.fromSelf) {
            this.binding.withdrawLayout.setVisibility(View.GONE);
        } else if (this.message.messageSendStatus == Message.SentStatus.FAILED) {
            this.binding.withdrawLayout.setVisibility(View.GONE);
        } else {
            int i = this.message.messageType;
            if (i == 5 || i == 6 || i == 7 || i == 8) {
                this.binding.withdrawLayout.setVisibility(View.GONE);
            } else {
                this.binding.withdrawLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The fade runs from the current alpha to 0 over 200 ms, and the real dismiss is posted for
     * the same delay, so each action path closes through this animation.
     */
    public void dismiss() {
        this.binding.getRoot().animate().alphaBy(1.0F).alpha(0.0F).setDuration(200L).start();
        this.binding.getRoot().postDelayed(() -> dismissAfterAnimation(), 200L);
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.ll_copy_content) {
            AppUtils.copyToClipboard(this.message.message);
            ToastUtils.show("复制成功");
            dismiss();
        } else if (id == R.id.ll_withdraw) {
            // The popup closes before the null check, so it is gone even when an error toast
            // follows.
            dismiss();
            if (this.message == null) {
                ToastUtils.show(R.string.data_error);
            } else if (TimeUtils.currentTimeMillis() - this.message.sendTime > 120000) {
                // Messages can only be withdrawn within two minutes of sending
                ToastUtils.show(R.string.withdraw_message_timeout_tip);
            } else {
                AppUtils.showActionSheet(this.context, AppUtils.getStringById(R.string.withdraw_message_confirm), AppUtils.getStringById(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                    public void onItemSelected(ListDialog.ListItem listItem, int i) {
                        // The loading dialog shown here is closed in showRollbackError or showRolledBack.
                        LoadingDialog.getInstance(app.chat.menu.MessagePopup.this.context).show();
                        app.chat.menu.MessagePopup.this.callback.rollbackMessage(String.valueOf(app.chat.menu.MessagePopup.this.message.rongCloudMessageId), app.chat.menu.MessagePopup.this.targetId);
                    }

                    public void onCancel() {
                    }
                });
            }
        } else if (id == R.id.tv_delete) {
            dismiss();
            if (this.message == null) {
                ToastUtils.show(R.string.data_error);
                return;
            }
            // Deletion uses the RongCloud message id; a failure only shows a data error toast.
            RongCloudManager.getInstance().deleteMessageById(this.message.rongCloudMessageId, new ResultCallback<Boolean>() {
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtils.show(R.string.data_error);
                }

                public void onSuccess(Boolean bool) {
                    // Delete success posts a BeanIndexHolder, while withdraw success posts a
                    // BeanPositionHolder, so subscribers can tell the two apart by type.
                    EventBus.getDefault().post(new BeanIndexHolder(app.chat.menu.MessagePopup.this.message, app.chat.menu.MessagePopup.this.position));
                }
            });
        }
    }

    @Override
    public void showRollbackError(int i) {
        LoadingDialog.getInstance(this.context).dismiss();
        // 20028 is reported when the withdraw time limit has passed
        if (i != 20028) {
            AppUtils.showRequestError(i);
        } else {
            ToastUtils.show(R.string.withdraw_message_timeout_tip);
        }
    }

    @Override
    public void showRolledBack(String str) {
        LoadingDialog.getInstance(this.context).dismiss();
        EventBus.getDefault().post(new BeanPositionHolder(this.message, this.position));
    }

    /**
     * Must run before showAbove, which uses the sizes measured here; measure(0, 0) passes
     * UNSPECIFIED specs, so the content is measured at its natural size.
     */
    public void bind(boolean fromSelf, CustomChatHistoryBean message, int position) {
        this.message = message;
        this.position = position;
        this.fromSelf = fromSelf;
        updateButtons();
        this.binding.getRoot().measure(0, 0);
        this.popupHeight = this.binding.getRoot().getMeasuredHeight();
        this.popupWidth = this.binding.getRoot().getMeasuredWidth();
    }

    /**
     * Gravity 0 with screen coordinates places the popup popupHeight plus 5 dp above the anchor.
     * Own messages align with the anchor's left edge, and others are centred over it; for example
     * an anchor at x 100 with width 200 and a popup width of 120 gives 100 + 100 - 60 = 140.
     */
    public void showAbove(View view) {
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        if (this.fromSelf) {
            showAtLocation(view, 0, iArr[0], (iArr[1] - this.popupHeight) - ScreenUtils.dp2px(5.0f));
        } else {
            showAtLocation(view, 0, (iArr[0] + (view.getWidth() / 2)) - (this.popupWidth / 2), (iArr[1] - this.popupHeight) - ScreenUtils.dp2px(5.0f));
        }
        this.binding.getRoot().animate().alphaBy(0.0F).alpha(1.0F).setDuration(200L).start();
    }

    private void dismissAfterAnimation() {
        // Calls PopupWindow.dismiss directly, bypassing the animated override so the delayed call
        // doesn't start a new fade.
        super.dismiss();
    }
}
