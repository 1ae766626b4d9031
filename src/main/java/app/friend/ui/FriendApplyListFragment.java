package app.friend.ui;

import androidx.annotation.NonNull;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.view.TryLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ui.fragment.BaseFragment;

import app.chat.rongyun.RongCloudManager;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ListDialog;

import app.ui.binding.FriendApplyFragmentBinding;
import app.ui.binding.FriendApplyContentBinding;

import app.adapter.ItemViewHolder;

import app.data.FriendApplyChangedEvent;

import app.friend.presenter.ApplyListPresenter;
import app.friend.presenter.ApplyActionPresenter;

import app.social.contract.FriendApplyContract;
import app.social.contract.ApplyActionContract;

import app.manager.FriendManager;

import app.session.UserSession;

import app.http.ConfigCache;

import app.model2.ConversationsChangedEvent;

import app.util3.TimeUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.AppUtils;
import app.util3.ScreenUtils;

import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists incoming friend applications, backed by FriendManager's list. The fragment also serves as
 * the view callback for both presenters, and every callback that touches the views must dismiss
 * the shared LoadingDialog.
 */
public class FriendApplyListFragment extends BaseFragment<FriendApplyFragmentBinding> implements FriendApplyContract.ApplyPresenter, ApplyActionContract.ApplyActionView, Consumer<View> {
    private FriendApplyContract.ApplyView listPresenter;
    private ApplyActionContract.ApplyActionPresenter applyPresenter;
    private ApplyAdapter adapter;
    /**
     * The adapter reads this list directly, so every change to it must be followed by a matching
     * notify call on the adapter.
     */
    private List<FriendInfoBean> applyList = new ArrayList<>();

    public static FriendApplyListFragment newInstance() {
        return new FriendApplyListFragment();
    }

    @Override
    public FriendApplyFragmentBinding createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FriendApplyFragmentBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void initView() {
        listPresenter = new ApplyListPresenter(this);
        applyPresenter = new ApplyActionPresenter(this);
        ((FriendApplyFragmentBinding) viewHolder).recyclerView.setLayoutManager(new TryLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Each row gets exactly one right-side item. The click handler below treats menu position
        // 0 as that delete item, so adding or reordering items changes that mapping.
        SwipeMenuCreator creator = (leftMenu, rightMenu, position) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setWidth(ScreenUtils.dp2px(80));
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setBackground(R.color.c_e03520);
            deleteItem.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
            deleteItem.setText(getString(R.string.delete));
            rightMenu.addMenuItem(deleteItem);
        };
        ((FriendApplyFragmentBinding) viewHolder).recyclerView.setSwipeMenuCreator(creator);
        ((FriendApplyFragmentBinding) viewHolder).recyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu closes before the confirm sheet opens, so the row is back at rest
                // whether or not the user confirms.
                menuBridge.closeMenu();
                // the delete item is the first menu item
                int menuPosition = menuBridge.getPosition();
                if (menuPosition == 0) {
                    AppUtils.showActionSheet(getContext(), getString(R.string.refuse_apply_confirm), getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                        @Override
                        public void onItemSelected(ListDialog.ListItem item, int pos) {
                            // An empty list does nothing and shows no loading dialog. The swipe
                            // position was captured before the sheet opened and the list may have
                            // been reloaded since, so a stale index is caught and the dialog is
                            // dismissed again.
                            if (null != applyList && applyList.size() > 0) {
                                try {
                                    LoadingDialog.getInstance(getContext()).show();
                                    int userId = applyList.get(position).getUserId();
                                    // onApplyRefused uses its argument as an index into
                                    // applyList, so the value passed here must stay a list
                                    // position.
                                    applyPresenter.refuseApply(String.valueOf(userId), position);

                                } catch (IndexOutOfBoundsException e) {
                                    LoadingDialog.getInstance(getContext()).dismiss();
                                    ToastUtils.show(R.string.data_error);
                                }
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });

        adapter = new ApplyAdapter();
        ((FriendApplyFragmentBinding) viewHolder).recyclerView.setAdapter(adapter);
        ((FriendApplyFragmentBinding) viewHolder).refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                listPresenter.loadApplyList();
            }
        });
        ((FriendApplyFragmentBinding) viewHolder).refreshLayout.setEnableLoadMore(false);
        ClickUtils.clicks(((FriendApplyFragmentBinding) viewHolder).closeIcon, this);
        // The tip banner is shown by default until the close icon stores false under the same key
        // in accept().
        if (PreferenceStore.getInstance().getBooleanOrDefault("FRIEND_APPLY_TIP_SHOW", true)) {
            ((FriendApplyFragmentBinding) viewHolder).topTipLayout.setVisibility(View.VISIBLE);
        } else {
            ((FriendApplyFragmentBinding) viewHolder).topTipLayout.setVisibility(View.GONE);
        }
        ((FriendApplyFragmentBinding) viewHolder).toolbar.setRightText(getString(R.string.text_clear), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                AppUtils.showActionSheet(getContext(), getString(R.string.clear_all_confirm), getString(R.string.text_confirm), new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int pos) {
                        LoadingDialog.getInstance(getContext()).show();
                        applyPresenter.clearAllApplies();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        ((FriendApplyFragmentBinding) viewHolder).refreshLayout.autoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart for the analytics pair to close.
        MobclickAgent.onPageEnd("FriendApplyListFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FriendApplyListFragment");
    }

    @Override
    public void onRefuseApplyFailed(int errorCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    @Override
    public void onAppliesCleared() {
        LoadingDialog.getInstance(getContext()).dismiss();
        FriendManager.getInstance().clearAll();
        applyList.clear();
        adapter.notifyDataSetChanged();
        if (null != viewHolder) updateEmptyState();
    }

    @Override
    public void acceptAll() {
        // Results can arrive after the view is gone, so the null check guards every binding access
        // below.
        if (null == viewHolder) return;
        ((FriendApplyFragmentBinding) viewHolder).refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void onApplyListFailed(int errorCode) {
        if(null == viewHolder) return;
        AppUtils.showRequestError(errorCode);
        ((FriendApplyFragmentBinding) viewHolder).refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void onApplyListLoaded() {
        if(null == viewHolder) return;
        reloadList();
    }

    /**
     * Requires a live binding. Callers check viewHolder before reaching here.
     */
    private void updateEmptyState() {
        if (applyList.size() == 0) {
            ((FriendApplyFragmentBinding) viewHolder).failedView.showEmpty();
        } else {
            ((FriendApplyFragmentBinding) viewHolder).failedView.hideImage();
        }
    }

    /**
     * Copies FriendManager's list, then rebuilds the already-applied ID set from it. The set is
     * cleared first, so it ends up with exactly the listed user IDs, and an empty list persists an
     * empty set.
     */
    private void reloadList() {
        applyList.clear();
        applyList.addAll(FriendManager.getInstance().getFriendList());
        // 重新生成已经向其申请过好友的列表
        FriendManager.getInstance().getAlreadyAppliedIds().clear();
        if (applyList.size() > 0) {
            for (FriendInfoBean applicationUser : applyList) {
                FriendManager.getInstance().getAlreadyAppliedIds().add(applicationUser.getUserId());
            }
        }
        // 保存向其申请过好友的列表
        PreferenceStore.getInstance().putObject("ALREADY_APPLY_USER_ID_LIST" + UserSession.getInstance().getUser().userId, FriendManager.getInstance().getAlreadyAppliedIds());
        EventBus.getDefault().post(new FriendApplyChangedEvent());
        EventBus.getDefault().post(new ConversationsChangedEvent());

        ((FriendApplyFragmentBinding) viewHolder).refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void onClearAppliesFailed(int errorCode) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    @Override
    public void onAgreeApplyFailed(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // 30004/30006: apply expired, 30013: own friend limit, 30014: other side's friend limit
        switch (code) {
            case 30013:
                ToastUtils.show(R.string.friend_max_desc);
                break;
            case 30014:
                ToastUtils.show(R.string.other_friend_max_desc);
                break;
            case 30004:
            case 30006:
                ToastUtils.show(R.string.apply_already_expired);
                break;
            default:
                AppUtils.showRequestError(code);
                break;
        }
    }

    @Override
    public void onApplyRefused(int position) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // Both IDs are read before applyList.remove, because removing the row shifts every later
        // row down one index.
        FriendManager.getInstance().removeFriend(applyList.get(position).getUserId());
        FriendManager.getInstance().removeAlreadyApplied(applyList.get(position).getUserId());
        applyList.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onApplyAgreed(int position) {
        LoadingDialog.getInstance(getContext()).dismiss();
        // remove user in already applied list
        FriendInfoBean friendInfoBean = applyList.get(position);
        // Integer.valueOf makes this call List.remove(Object) rather than remove(int index), which
        // would drop whatever sits at that index. The set is saved only when the ID was actually
        // present.
        if (FriendManager.getInstance().getAlreadyAppliedIds().remove(Integer.valueOf(friendInfoBean.getUserId()))) { // 保存向其申请过好友的列表
            PreferenceStore.getInstance().putObject("ALREADY_APPLY_USER_ID_LIST" + UserSession.getInstance().getUser().userId, FriendManager.getInstance().getAlreadyAppliedIds());
        }
        // With no apply message, a become-friend tip is sent. Otherwise the apply message itself
        // is inserted into the conversation as text, stamped with the current time.
        if (TextUtils.isEmpty(friendInfoBean.getApplyMessage())) {
            RongCloudManager.getInstance().sendBecomeFriendTip(friendInfoBean.getUserId(), System.currentTimeMillis());
        } else {
            RongCloudManager.getInstance().insertTextMessage(String.valueOf(friendInfoBean.getUserId()), friendInfoBean.getApplyMessage(), false, System.currentTimeMillis());
        }
        // State 2 is what bind() treats as accepted: the button is greyed out and disabled.
        applyList.get(position).setFriendState(2);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the tip's close icon is routed here. Other clicks are ignored.
        if (view.getId() == R.id.iv_close) {
            PreferenceStore.getInstance().putBoolean("FRIEND_APPLY_TIP_SHOW", false);
            ((FriendApplyFragmentBinding) viewHolder).topTipLayout.setVisibility(View.GONE);
        }
    }

    public class ApplyAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public int getItemCount() {
            return applyList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bindItem(applyList.get(position), position);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ApplyViewHolder(FriendApplyContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public class ApplyViewHolder extends ItemViewHolder<FriendInfoBean, FriendApplyContentBinding> {

        public ApplyViewHolder(FriendApplyContentBinding item) {
            super(item);
        }

        @Override
        public void bindItem(FriendInfoBean data, int position) {
            // Every branch sets enabled, background, color and text, because a recycled holder may
            // still carry a disabled, accepted look from an earlier row.
            if (data.getFriendState() != 2) {
                item.state.setEnabled(true);
                item.state.setBackgroundResource(R.drawable.sel_friend_apply_state);
                item.state.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                // The selected flag picks the selector drawable's state. It is selected when there
                // is no message (accept), and unselected when there is a message (the complex
                // label).
                if (TextUtils.isEmpty(data.getApplyMessage())) {
                    item.state.setSelected(true);
                    item.state.setText(FriendApplyListFragment.this.getString(R.string.text_accept));
                } else {
                    item.state.setSelected(false);
                    item.state.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                    item.state.setText(FriendApplyListFragment.this.getString(R.string.complex));
                }
            } else {
                item.state.setBackgroundResource(R.drawable.bg_bt_un_enable_r24);
                item.state.setTextColor(AppUtils.getColorById(R.color.c_666666));
                item.state.setText(FriendApplyListFragment.this.getString(R.string.already_accept));
                item.state.setEnabled(false);
            }

            UserInfo bean = data.getUser();
            // Rows without a message show age, birthday and, only when non-empty, city, joined by
            // "·". For example, age text A, birthday text B and city C give "A·B·C", and without a
            // city the result is "A·B". Rows with a message show the message instead.
            if (TextUtils.isEmpty(data.getApplyMessage())) {
                item.complexContent.setVisibility(View.GONE);
                item.cityLayout.setVisibility(View.VISIBLE);
                String age = String.format(AppUtils.getStringById(R.string.age_d), TimeUtils.getAge(bean.getBirthday()));
                String birth = TimeUtils.formatBirthday(bean.getBirthday());
                if (TextUtils.isEmpty(bean.getCity())) {
                    item.city.setText(age + "·" + birth);
                } else {
                    item.city.setText(age + "·" + birth + "·" + bean.getCity());
                }
            } else {
                item.complexContent.setVisibility(View.VISIBLE);
                item.cityLayout.setVisibility(View.GONE);
                item.complexContent.setText(data.getApplyMessage());
            }
            item.userPic.setUserInfo(ConfigCache.resolveImageUrl(bean.getHeadPic()), bean.getUserState(), bean.getHeadgearId(), bean.getSex(), bean.isNewUser());
            // Listeners are set on every bind so they capture this row's data rather than a
            // previous row's.
            ClickUtils.clicks(item.userPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomJoinHelper.openDialogById(FriendApplyListFragment.this.getContext(), data.getUserId(), 0);
                }
            });
            item.name.setText(bean.getNickName());
            item.sex.setSex(bean.getSex());
            ClickUtils.clicks(item.state, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The dialog stays up until a presenter callback dismisses it.
                    LoadingDialog.getInstance(FriendApplyListFragment.this.getContext()).show();
                    applyPresenter.agreeApply(String.valueOf(data.getUserId()), ApplyViewHolder.this.getAdapterPosition(), data.getApplyMessage());
                }
            });
        }
    }
}
