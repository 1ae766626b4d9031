/*
 * Shows the saved accounts handed to newInstance as a list and logs in with the one the user taps,
 * either as a first login or as a switch away from the current account. initView fills the list,
 * shows the loading dialog and asks accountPresenter for the account limit. onAccountLimitLoaded
 * stores surplusNum, which decides whether a trailing add-account row appears. A tap stores the
 * row in selectedHolder and calls loginSelected, and the presenter callbacks either reach
 * enterHome or show an error. Row holders start ban countdown timers that are also kept in
 * banTimers, so the fragment can cancel all of them when it is destroyed.
 */
package app.login.account;

import androidx.annotation.NonNull;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.login.activity.AccountSelectActivity;
import com.telvavan.yindui.login.bean.AccountLimitBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import app.manager.EventTracker;
import app.ui.dialog.LoadingDialog;
import app.ui.binding.AccountSelectCreateBinding;
import app.ui.binding.AccountSelectItemBinding;
import app.ui.binding.FragmentAccountSelectBinding;
import app.login.contract.SettingContract;
import app.login.contract.UserContract;
import app.login.presenter.LoginPresenter;
import app.login.presenter.UserInfoPresenter;
import app.adapter.ItemViewHolder;
import app.session.UserSession;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.JsonUtils;
import app.util3.TimeUtils;
import app.http.ConfigCache;
import app.model2.SelectHomeTabEvent;
import ui.fragment.BaseFragment;
import app.event.FinishLoginEvent;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

/**
 * 账户选择
 */

public class AccountSelectFragment extends BaseFragment<FragmentAccountSelectBinding> implements UserContract.UserView, SettingContract.SettingView {

    /**
     * Accounts to list, already filtered in newInstance; the adapter indexes it directly and
     * treats position == size as the add-account row.
     */
    private List<User> userList;
    /**
     * Remaining account slots from the limit request; it is 0 until onAccountLimitLoaded runs, so
     * the add row stays hidden until then.
     */
    private int surplusNum;
    /**
     * Backed by LoginPresenter; it loads the limit, sends the login in loginSelected and logs out
     * from the add row.
     */
    private UserContract.UserPresenter accountPresenter;
    /**
     * Backed by UserInfoPresenter; its only use is the logout before retrying a login that failed
     * with error code 20002.
     */
    private SettingContract.SettingPresenter loginPresenter;
    /**
     * Row last tapped; loginSelected reads its user, including when onLogoutSuccess repeats the
     * login.
     */
    private UserViewHolder selectedHolder;
    private UserListAdapter userAdapter;
    //true 为切换账号，false 为选择账号登录
    private boolean changeMode;
    private String source;
    /**
     * Holds every running ban timer from any row, so onDestroy can stop timers whose holders are
     * no longer bound.
     */
    private final List<CountDownTimer> banTimers = new ArrayList<>();

    /**
     * Each item becomes a User by serializing it to JSON and parsing it back, so any object with
     * matching fields works. Items that fail to parse, or that have userId 0 or userState 4, are
     * dropped; for example, three items where one has userId 0 give two rows.
     */
    public static AccountSelectFragment newInstance(boolean changeMode, String source, List<Object> userList) {
        AccountSelectFragment fragment = new AccountSelectFragment();
        fragment.changeMode = changeMode;
        fragment.source = source;
        List<User> list = new ArrayList<>();
        for (Object object : userList) {
            User user = JsonUtils.fromJson(JsonUtils.toJson(object), User.class);
            if (user == null || user.userId == 0 || user.userState == 4) {
                continue;
            }
            list.add(user);
        }
        fragment.userList = list;
        return fragment;
    }

    @Override
    public FragmentAccountSelectBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return FragmentAccountSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        userAdapter = new UserListAdapter();
        viewHolder.recyclerView.setAdapter(userAdapter);
        if (changeMode) {
            viewHolder.tvTitle.setText(AppUtils.getStringById(R.string.login_user_select_tip_change));
        } else {
            //选择登录
            viewHolder.tvTitle.setText(AppUtils.getStringById(R.string.login_user_select_tip_login));
        }
        loginPresenter = new UserInfoPresenter(this);
        accountPresenter = new LoginPresenter(this);
        // The dialog stays up until one of the presenter callbacks below dismisses it.
        LoadingDialog.getInstance(getContext()).show();
        accountPresenter.loadAccountLimit();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timers keeps their callbacks from writing into rows after the fragment is
        // gone.
        for (CountDownTimer timer : banTimers) {
            timer.cancel();
        }
        banTimers.clear();

    }

    @Override
    public void onLoadError(int errorCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    @Override
    public void onUnbindError(int errorCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(errorCode);

    }

    @Override
    public void onNicknameError(int errorCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Error code 20060 gets the over-limit message; any other code goes through the shared
        // request-error display.
        if (errorCode == 20060) {
            ToastUtils.show(AppUtils.getStringById(R.string.account_over_limit));
        } else {
            AppUtils.showRequestError(errorCode);
        }

    }

    @Override
    public void onUserInfoLoaded(User user) {
        AccountSelectActivity.retryCount = user.surfing;
        enterHome(user);
    }

    @Override
    public void onUpdateError(int errorCode) {
        EventTracker.getInstance().logEventWithType("account_select_login_failed", errorCode);
        // For code 20002 the dialog is left showing and the account is logged out; onLogoutSuccess
        // then calls loginSelected again for the same selected row.
        if (errorCode == 20002) {
            loginPresenter.logoutAccount();
        } else {
            LoadingDialog.getInstance(getContext()).dismiss();
            AppUtils.showRequestError(errorCode);

        }
    }

    @Override
    public void onLogoutError(int errorCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
    }

    @Override
    public void onUserUpdated(User user) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AccountSelectActivity.retryCount = user.surfing;
        enterHome(user);
    }

    @Override
    public void onAccountLimitLoaded(AccountLimitBean accountLimitBean) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // The whole list is refreshed because the row count depends on surplusNum: the add row
        // appears once it is above 0.
        surplusNum = accountLimitBean.surplusNum;
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAccountUpdated(User user) {
        enterHome(user);
    }

    /**
     * 退出登录成功
     */
    @Override
    public void onLogoutSuccess() {
        // Repeats the login with selectedHolder's user after a logout.
        loginSelected();
    }

    private void loginSelected() {
        LoadingDialog.getInstance(getContext()).show();
        // Sends the selected row's userId as a string; the outcome arrives through this fragment's
        // view callbacks above.
        accountPresenter.updateNickname(String.valueOf(selectedHolder.getUser().userId));
    }

    /**
     * 进入主页
     */
    private void enterHome(User user) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // When switching accounts, the old session is cleared before the chosen account's token
        // and user are written.
        if (changeMode) {
            UserSession.getInstance().clearSession(false, false);
        }
        UserSession.getInstance().saveToken(source);
        UserSession.getInstance().onLoginSuccess(user);
        // Tells the login screens to finish and home to select tab 0, then opens HomeActivity and
        // finishes this activity.
        EventBus.getDefault().post(new FinishLoginEvent());
        EventBus.getDefault().post(new SelectHomeTabEvent(0));
        navigator.navigate(HomeActivity.class);
        getActivity().finish();

    }

    /**
     * One account row; it keeps the bound user for clicks and its current ban timer, so a recycled
     * row can stop the timer of its previous user.
     */
    public class UserViewHolder extends ItemViewHolder<User, AccountSelectItemBinding> {

        private User user;
        private CountDownTimer banTimer;

        public UserViewHolder(AccountSelectItemBinding binding) {
            super(binding);
        }

        public User getUser() {
            return user;
        }

        @Override
        public void bindItem(User user, int position) {
            // Holders are reused for other positions, so the previous user's countdown is
            // cancelled and removed from banTimers before rebinding; otherwise it would keep
            // writing the old time into this row.
            if (banTimer != null) {
                banTimer.cancel();
                banTimers.remove(banTimer);
                banTimer = null;
            }
            this.user = user;
            // In switch mode the account matching the session user is labelled current and its
            // state line is hidden; every other row gets the state view.
            if (changeMode && UserSession.getInstance().getUser().userId == user.userId) {
                //当前登录
                item.accountStateLayout.setVisibility(View.GONE);
                item.currentAccount.setVisibility(View.VISIBLE);
                item.currentAccount.setText(AppUtils.getStringById(R.string.current_account));
            } else {
                updateStateView();
                // In login mode the first row, in the order kept from newInstance, gets the
                // latest-login label.
                if (!changeMode && position == 0) {
                    //最近登录
                    item.currentAccount.setVisibility(View.VISIBLE);
                    item.currentAccount.setText(AppUtils.getStringById(R.string.lately_login));
                } else {
                    // INVISIBLE, unlike GONE, keeps the label's space in the layout.
                    item.currentAccount.setVisibility(View.INVISIBLE);
                }
            }



            ImageUtils.loadUrlWith(item.avatar, ConfigCache.resolveImageUrl(user.headPic, 200), R.mipmap.ic_pic_default_oval);

            item.accountName.setText(user.nickName);

            item.accountId.setText(String.format(AppUtils.getStringById(R.string.id_d), user.surfing));

            // Values 7 and 11 both show the phone icon, 8 and 9 each show their own icon, and any
            // other value hides the icon.
            switch (user.registerType) {
                case 7:
                    item.registerType.setVisibility(View.VISIBLE);
                    item.registerType.setImageResource(R.mipmap.ic_register_type_phone);
                    break;
                case 8:
                    item.registerType.setVisibility(View.VISIBLE);
                    item.registerType.setImageResource(R.mipmap.ic_register_type_we_chat);

                    break;
                case 9:
                    item.registerType.setVisibility(View.VISIBLE);
                    item.registerType.setImageResource(R.mipmap.ic_register_type_qq);
                    break;
                case 11:
                    item.registerType.setVisibility(View.VISIBLE);
                    item.registerType.setImageResource(R.mipmap.ic_register_type_phone);
                    break;
                default:
                    item.registerType.setVisibility(View.GONE);
                    break;
            }
            // The listener reads user.userState at click time, so a row whose ban ended after
            // binding can log in.
            ClickUtils.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // State 2 refuses login. userState becomes 1 once the row finds the ban time
                    // past, when drawn or when the ban countdown finishes.
                    if (user.userState == 2) {
                        ToastUtils.show(getString(R.string.this_account_ban_desc));
                    } else {
                        selectedHolder = UserViewHolder.this;
                        EventTracker.getInstance().logSimpleEvent("account_select_click_login");
                        loginSelected();
                    }
                }
            });
        }

        /**
         * A positive cancelWaitPeriod takes priority over userState and shows the remaining wait;
         * if formatDuration returns empty, the zero-minutes text is shown instead.
         */
        private void updateStateView() {
            if (user.cancelWaitPeriod > 0) {
                //注销中
                item.accountStateLayout.setVisibility(View.VISIBLE);
                item.accountStateTime.setVisibility(View.VISIBLE);
                item.accountState.setText(AppUtils.getStringById(R.string.cancel_wait));
                String s = TimeUtils.formatDuration(user.cancelWaitPeriod, 1);
                if (TextUtils.isEmpty(s)) {
                    s = AppUtils.getStringById(R.string.zero_min);
                }
                item.accountStateTime.setText(String.format(AppUtils.getStringById(R.string.remain_time_s), s));

            } else {
                switch (user.userState) {
                    case 2:
                        // The ban end is compared with the current clock. An end in the past hides
                        // the state line and sets userState to 1 on the shared User, which lets
                        // the click handler log in.
                        long userBanTime = user.userBanTime;
                        long time = System.currentTimeMillis();
                        if (userBanTime > time) {
                            //封禁中
                            item.accountStateLayout.setVisibility(View.VISIBLE);
                            item.accountStateTime.setVisibility(View.VISIBLE);
                            item.accountState.setText(R.string.already_account_ban);
                            startBanCountdown(userBanTime - time);
                        } else {
                            //封禁时间到 的  解封
                            item.accountStateLayout.setVisibility(View.GONE);
                            user.userState = 1;
                        }

                        break;
                    case 3:
                        //注销
                        item.accountStateLayout.setVisibility(View.VISIBLE);
                        item.accountState.setText(R.string.already_account_cancel);
                        item.accountStateTime.setVisibility(View.GONE);
                        break;


                    default:
                        item.accountStateLayout.setVisibility(View.GONE);
                        break;

                }
            }
        }

        private void startBanCountdown(long countdown) {

            // 365 * 24 * 3600 fits in an int (31,536,000), and the 1000L makes the product a long,
            // 31,536,000,000 ms; a longer remaining ban shows the permanent text and starts no
            // timer.
            if (countdown > 365 * 24 * 3600 * 1000L) {
                //大于一年 就认为  是永久
                item.accountStateTime.setText(AppUtils.getStringById(R.string.forever_ban));
            } else {
                // Ticks every 20 seconds, so the shown remaining time changes at most that often;
                // CountDownTimer also fires a first tick right after start.
                banTimer = new CountDownTimer(countdown, 1000 * 20) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String res = TimeUtils.formatDuration(millisUntilFinished, 2);
                        item.accountStateTime.setText(String.format(AppUtils.getStringById(R.string.remain_time_s), res));
                    }

                    @Override
                    public void onFinish() {
                        // updateStateView re-checks the ban end against the clock and redraws the
                        // row before userState is set to 1.
                        updateStateView();
                        user.userState = 1;
                    }
                };
                banTimers.add(banTimer);
                banTimer.start();
            }
        }

    }

    /**
     * Trailing row shown while account slots remain; its bound item is just its position.
     */
    public class AddAccountViewHolder extends ItemViewHolder<Integer, AccountSelectCreateBinding> {

        public AddAccountViewHolder(AccountSelectCreateBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(Integer item, int position) {
            ClickUtils.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // Shows the loading dialog, then logs out through accountPresenter.
                    LoadingDialog.getInstance(getContext()).show();
                    //退出登录
                    accountPresenter.logout();

                }
            });

        }
    }

    /**
     * Rows are the users in list order, followed by one add row when surplusNum is above 0.
     */
    public class UserListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private static final short TYPE_ACCOUNT = 11;
        private static final short TYPE_ADD = 22;

        @Override
        public int getItemCount() {
            // For example, 3 users with surplusNum 2 give 4 rows, and position 3 equals
            // userList.size(), so getItemViewType returns TYPE_ADD; with surplusNum 0 only 3 rows
            // exist and no position reaches size.
            int base = surplusNum > 0 ? 1 : 0;
            return userList != null ? (base + userList.size()) : base;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == userList.size()) {
                //添加账号
                return TYPE_ADD;
            }
            return TYPE_ACCOUNT;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Dispatches on holder class rather than on view type; the add row receives its
            // position as its Integer item.
            if (holder instanceof UserViewHolder) {
                holder.bindItem(userList.get(position), position);
            } else {
                holder.bindItem(position, position);

            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_ADD) {
                return new AddAccountViewHolder(AccountSelectCreateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return new UserViewHolder(AccountSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }


}
