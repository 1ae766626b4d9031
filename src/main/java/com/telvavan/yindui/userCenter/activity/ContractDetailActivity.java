/*
 * Shows a user's contracts and, when the viewed user is the signed-in user, the incoming contract
 * requests that still await an answer. initPage reads the target user id from the route data,
 * installs a single outer adapter and asks ContractPresenter for the contracts, plus the waiting
 * requests when viewing oneself. The presenter and RoomAdminPresenter report back through the
 * callback methods, which fill contractList and waitProcessList and refresh the adapter. The outer
 * adapter stacks request rows (or an empty placeholder), one row holding a nested contract list,
 * and a trailing description row. The signed-in user can drag contracts into a new order and
 * submit it.
 */
package com.telvavan.yindui.userCenter.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractWaitProcessBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.ItemViewHolder;
import app.ui.binding.ContractBinding;
import app.ui.binding.ContractDescItemBinding;
import app.ui.binding.ContractDetailBinding;
import app.ui.binding.ContractDetailItemBinding;
import app.ui.binding.ItemContractWaitProcessBinding;
import app.ui.binding.ItemContractWaitProcessNoDataBinding;
import org.greenrobot.eventbus.EventBus;
import app.callback3.ContractCallbacks;
import app.contract2.FollowContract;
import app.ui.dialog.LoadingDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import app.room.event.ContractChangedEvent;
import io.reactivex.functions.Consumer;
import app.http.ConfigCache;
import app.manager.ContractManager;
import app.manager.UserContractManager;
import app.presenter3.ContractPresenter;
import app.session.UserSession;
import touch.DragCallback;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.lantaren.presenter.RoomAdminPresenter;

public class ContractDetailActivity extends BaseActivity<ContractBinding> implements ContractCallbacks.Presenter, FollowContract.View2 {
    /**
     * Route-data key whose int value selects whose contracts are shown; initPage compares it with
     * the session user to set isSelf.
     */
    public static final String USER_ID_KEY = "user_id";

    /**
     * Loads contracts, loads waiting requests and submits a reordered list; created in initPage
     * before any load is issued.
     */
    private ContractCallbacks.View2 contractPresenter;
    /**
     * Sends agree or refuse answers for waiting requests; assigned only when isSelf, and request
     * rows only ever load in that case.
     */
    private FollowContract.Listener processPresenter;

    /**
     * Kept as one list object for the screen's life: loads clear and refill it, and
     * ContractListHolder hands this same object to the nested adapter and swaps its entries when
     * dragging.
     */
    private List<UserContractInfoBean> contractList = new ArrayList<>();
    /**
     * Requests are appended by onWaitProcessLoaded; each request is shown as one outer row at its
     * own index.
     */
    private List<ContractWaitProcessBean> waitProcessList = new ArrayList<>();

    // 当前用户
    private boolean isSelf;
    /**
     * True while the signed-in user is reordering; it switches contract rows between showing drag
     * handles and showing experience, and sets the edit button label.
     */
    private boolean editing;
    /**
     * The request whose agree or refuse call is in flight, so the result callbacks know which row
     * to mark; a later click replaces it.
     */
    private ContractWaitProcessBean pendingBean;
    private ContractAdapter adapter;

    @Override
    public ContractBinding createViewDelegate() {
        return ContractBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // Without route data or a logged-in user there is no id to load or compare, so the screen
        // shows an error and closes before anything else is set up.
        if (activityHelper.getRouteData() == null
                || UserSession.getInstance().getUser() == null) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }

        int userId = activityHelper.getRouteData().getInt(USER_ID_KEY);
        isSelf = userId == UserSession.getInstance().getUser().userId;

        adapter = new ContractAdapter();
        viewDelegate.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        viewDelegate.recyclerView.setAdapter(adapter);

        // 请求
        contractPresenter = new ContractPresenter(this);
        // The dialog stays up until onContractsLoaded or one of the failure callbacks dismisses
        // it.
        LoadingDialog.getInstance(this).show();
        contractPresenter.loadUserContracts(userId);

        // Waiting requests belong to the signed-in user only, so other users' pages skip this load
        // and never create the answer presenter.
        if (isSelf) {
            // 我的申请
            processPresenter = new RoomAdminPresenter(this);
            contractPresenter.loadWaitingContracts();
        }
    }

    @Override
    public void showFollowing() {
        // Marks the answered request as agreed (result 1), then reloads the user's contracts so
        // the new one shows; the loading dialog is left open for onContractsLoaded to close.
        if (pendingBean != null) {
            pendingBean.processResult = 1;
        }
        contractPresenter.loadUserContracts(UserSession.getInstance().getUser().userId);
    }

    @Override
    public void showFollowers(int code) {
        // Closes the dialog opened by an agree or refuse click and shows the error for the
        // returned code.
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onEmptyResult(int subCode) {
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void showFollowCount(int subCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(subCode);
    }

    @Override
    public void showUnfollowed() {
        LoadingDialog.getInstance(this).dismiss();
        // Marks the answered request as refused (result 2); no contract changes, so only the rows
        // are redrawn.
        if (pendingBean != null) {
            pendingBean.processResult = 2;
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onContractsSigned() {
        LoadingDialog.getInstance(this).dismiss();
        editing = false;
        // Stores the reordered list in the shared cache, then posts ContractChangedEvent so other screens
        // can refresh.
        UserContractManager.getInstance().updateContracts(contractList);
        EventBus.getDefault().post(new ContractChangedEvent());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onWaitProcessLoaded(@Nullable List<ContractWaitProcessBean> beanList) {
        // An empty or missing result leaves the list and rows as they are, so the empty
        // placeholder row stays for the signed-in user.
        if (beanList == null || beanList.size() == 0) {
            return;
        }
        waitProcessList.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onContractsLoaded(@NonNull List<UserContractInfoBean> contractList) {
        LoadingDialog.getInstance(this).dismiss();
        // Only the signed-in user's own contracts go into the shared cache; another user's list
        // must not overwrite it.
        if (isSelf) {
            UserContractManager.getInstance().updateContracts(contractList);
        }

        // Refilling the field in place, rather than replacing it, keeps the list object already
        // held by the nested adapter valid.
        this.contractList.clear();
        this.contractList.addAll(contractList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(int subCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(subCode);
    }

    /**
     * Outer adapter: its row count and row types come from waitProcessList, contractList and
     * isSelf rather than from one backing list.
     */
    public class ContractAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private static final short TYPE_TITLE = 1;
        private static final short TYPE_LIST = 2;
        private static final short TYPE_WAIT = 3;
        private static final short TYPE_EMPTY = 4;

        @Override
        public int getItemViewType(int position) {
            // For the signed-in user with no requests, row 0 is the placeholder instead of a
            // request row.
            if (position == 0 && waitProcessList.size() == 0 && isSelf) {
                return TYPE_EMPTY;
            }
            if (position < waitProcessList.size()) {
                return TYPE_WAIT;
            }

            // The nested contract list takes one row right after the requests or placeholder, and
            // only if a contract exists. Example: signed-in, no requests, two contracts gives 0
            // empty, 1 list, 2 title; with three requests it gives 0 to 2 wait, 3 list, 4 title;
            // another user with contracts gives 0 list, 1 title.
            if ((waitProcessList.size() == 0 && isSelf && position < 1 + (contractList.size() > 0 ? 1 : 0))
                    || (position < waitProcessList.size() + (contractList.size() > 0 ? 1 : 0))) {
                return TYPE_LIST;
            }

            return TYPE_TITLE;
        }

        @Override
        public int getItemCount() {
            // Counts the request rows (or one placeholder row), one trailing title row, and one
            // list row when contracts exist. Example: signed-in with no requests and no contracts
            // gives 2 rows, placeholder then title.
            return (waitProcessList.size() == 0 && isSelf ? 2 : waitProcessList.size() + 1)
                    + (contractList.size() > 0 ? 1 : 0);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemViewHolder holder = null;

            switch (viewType) {
                case TYPE_WAIT:
                    holder = new WaitProcessHolder(ItemContractWaitProcessBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    break;
                case TYPE_LIST:
                    holder = new ContractListHolder(ContractDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    break;
                case TYPE_TITLE:
                    holder = new SpacerHolder(ContractDescItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    break;
                case TYPE_EMPTY:
                    holder = new EmptyHolder(ItemContractWaitProcessNoDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Request rows bind by their own index, since they fill the first rows in order.
            if (holder instanceof WaitProcessHolder) {
                holder.bindItem(waitProcessList.get(position), position);
            } else if (holder instanceof ContractListHolder) {
                // The list row's offset is one past the placeholder or one past the requests, so
                // the index passed here works out to 0 either way.
                if (waitProcessList.size() == 0 && isSelf) {
                    holder.bindItem(contractList, position - 1);
                } else {
                    holder.bindItem(contractList, position - waitProcessList.size());
                }
            }
        }
    }

    /**
     * Placeholder row shown in place of requests; the layout carries all its content.
     */
    public class EmptyHolder extends ItemViewHolder<String, ItemContractWaitProcessNoDataBinding> {

        public EmptyHolder(@NonNull ItemContractWaitProcessNoDataBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(@Nullable String bean, int position) {

        }
    }


    /**
     * One incoming request with agree and refuse buttons, or the recorded answer once one is
     * known.
     */
    public class WaitProcessHolder extends ItemViewHolder<ContractWaitProcessBean, ItemContractWaitProcessBinding> {

        public WaitProcessHolder(@NonNull ItemContractWaitProcessBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(@Nullable ContractWaitProcessBean bean, int position) {
            // Only the first request row shows the section title and only the last shows the
            // bottom spacer, so the rows look like one block.
            if (position == 0) {
                item.title.setVisibility(View.VISIBLE);
            } else {
                item.title.setVisibility(View.GONE);
            }
            if (position == waitProcessList.size() - 1) {
                item.placeBottom.setVisibility(View.VISIBLE);
            } else {
                item.placeBottom.setVisibility(View.GONE);
            }


            // A result of 1 or 2 is set by the answer callbacks and hides both buttons, so a
            // request can't be answered twice from this row. Any other value shows the buttons
            // again.
            switch (bean.processResult) {
                case 1:
                    item.agree.setVisibility(View.GONE);
                    item.refuse.setVisibility(View.GONE);
                    item.result.setVisibility(View.VISIBLE);
                    item.result.setText("已同意");
                    break;
                case 2:
                    item.agree.setVisibility(View.GONE);
                    item.refuse.setVisibility(View.GONE);
                    item.result.setVisibility(View.VISIBLE);
                    item.result.setText("已拒绝");
                    break;
                case 0:
                default:
                    item.agree.setVisibility(View.VISIBLE);
                    item.refuse.setVisibility(View.VISIBLE);
                    item.result.setVisibility(View.GONE);
                    break;
            }

            ImageUtils.loadUrlInContext(ContractDetailActivity.this, item.head,
                    ConfigCache.resolveImageUrl(bean.userInfoBean.getHeadPic()),
                    R.mipmap.ic_pic_default_oval);
            item.nickName.setText(bean.userInfoBean.getNickName());

            // The request carries a contract type code; ContractManager maps it to the display
            // name put into the sentence.
            String typeName = ContractManager.getInstance().getContractName(bean.contractType);
            item.contractName.setText("想和你建立" + typeName + "契约");

            // 同意
            ClickUtils.clicks(item.agree, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    LoadingDialog.getInstance(ContractDetailActivity.this).show();
                    // Stored before the request goes out, since the result callbacks do not return
                    // which request was answered.
                    pendingBean = bean;
                    processPresenter.onFollowed(bean.userInfoBean, bean.drawKey);
                }
            });

            // 拒绝
            ClickUtils.clicks(item.refuse, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    LoadingDialog.getInstance(ContractDetailActivity.this).show();
                    pendingBean = bean;
                    processPresenter.onUnfollowed(bean.userInfoBean, bean.drawKey);
                }
            });
        }
    }

    /**
     * Trailing row after the contract list; its layout needs no data.
     */
    public class SpacerHolder extends ItemViewHolder<String, ContractDescItemBinding> {

        public SpacerHolder(@NonNull ContractDescItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(@Nullable String bean, int position) {

        }
    }

    /**
     * Row holding the contract list in its own RecyclerView, plus the edit button that turns drag
     * reordering on and off for the signed-in user.
     */
    public class ContractListHolder extends ItemViewHolder<List<UserContractInfoBean>, ContractDetailBinding> {
        private List<UserContractInfoBean> contracts;
        private ContractItemAdapter itemAdapter;
        private ItemTouchHelper itemTouchHelper;

        public ContractListHolder(ContractDetailBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(@Nullable List<UserContractInfoBean> bean, int position) {
            // Receives the activity's contractList object itself, so drag swaps, nested binding
            // and the later submit all work on one list.
            contracts = bean;
            // Each bind builds a new nested adapter and layout manager, so the nested rows always
            // match the current list and editing flag.
            itemAdapter = new ContractItemAdapter();
            item.recyclerView.setLayoutManager(new LinearLayoutManager(ContractDetailActivity.this, RecyclerView.VERTICAL, false));
            item.recyclerView.setAdapter(itemAdapter);

            if (isSelf) {
                if (editing) {
                    item.edit.setText(AppUtils.getStringById(R.string.finish));
                    item.edit.setTextColor(AppUtils.getColorById(R.color.c_f7b500));
                } else {
                    item.edit.setText(AppUtils.getStringById(R.string.edit));
                    item.edit.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                }

                itemAdapter.setListener(new OnContractSelectListener() {
                    @Override
                    public void onContractSelect(ContractItemHolder holder) {
                        // Hands the touched row to the helper so a drag starts at once from the
                        // handle, without waiting for a long press.
                        itemTouchHelper.startDrag(holder);
                    }
                });

                DragCallback callback = new DragCallback();
                callback.setOnMoveListener(new DragCallback.OnMoveListener() {
                    @Override
                    public void onMove(int fromPosition, int toPosition) {
                        // Moves the dragged contract by swapping neighbours one step at a time,
                        // which shifts the contracts in between. Example: [A,B,C] from 0 to 2
                        // swaps (0,1) to get [B,A,C], then (1,2) to get [B,C,A].
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i = i + 1) {
                                Collections.swap(contractList, i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i = i - 1) {
                                Collections.swap(contractList, i, i - 1);
                            }
                        }
                        itemAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                });

                // The previous helper is detached first, so a rebind never leaves two helpers
                // reacting to drags on the same list.
                if (itemTouchHelper != null) {
                    itemTouchHelper.attachToRecyclerView(null);
                }
                itemTouchHelper = new ItemTouchHelper(callback);
                itemTouchHelper.attachToRecyclerView(item.recyclerView);
            } else {
                // Other users' contracts are read-only, so the edit control is hidden but still
                // takes up its space.
                item.title.setText("TA的契约");
                item.edit.setVisibility(View.INVISIBLE);
            }

            ClickUtils.clicks(item.edit, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Finishing an edit submits the current order. The label and handles are reset
                    // here, so they match the editing flag even if the save fails.
                    if (editing) {
                        editing = false;
                        item.edit.setText(AppUtils.getStringById(R.string.edit));
                        item.edit.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                        itemAdapter.notifyDataSetChanged();
                        LoadingDialog.getInstance(ContractDetailActivity.this).show();
                        // 结束
                        contractPresenter.signContracts(contractList);
                    } else {
                        editing = true;
                        item.edit.setText(AppUtils.getStringById(R.string.finish));
                        item.edit.setTextColor(AppUtils.getColorById(R.color.c_f7b500));
                        itemAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Nested adapter that shows each contract in order and passes the drag-start listener to
         * every row it creates.
         */
        public class ContractItemAdapter extends RecyclerView.Adapter<ContractItemHolder> {
            private OnContractSelectListener listener;

            @NonNull
            @Override
            public ContractItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ContractItemHolder(ContractDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
            }

            @Override
            public void onBindViewHolder(@NonNull ContractItemHolder holder, int position) {
                holder.bindItem(contracts.get(position), position);
            }

            @Override
            public int getItemCount() {
                // Before bindItem has supplied a list, the nested list shows no rows.
                return contracts == null ? 0 : contracts.size();
            }

            /**
             * Must be called before rows are created, because each row keeps the listener it was
             * built with.
             */
            public void setListener(OnContractSelectListener listener) {
                this.listener = listener;
            }
        }

        /**
         * One contract row with avatar, name, type and level title, and either a drag handle or
         * the experience text.
         */
        public class ContractItemHolder extends ItemViewHolder<UserContractInfoBean, ContractDetailItemBinding> {
            private OnContractSelectListener listener;

            public ContractItemHolder(ContractDetailItemBinding binding, OnContractSelectListener listener) {
                super(binding);
                this.listener = listener;
            }

            @Override
            public void bindItem(@Nullable UserContractInfoBean bean, int position) {
                ImageUtils.loadUrlInContext(ContractDetailActivity.this, item.head, ConfigCache.resolveImageUrl(bean.getUser().getHeadPic()), R.mipmap.ic_pic_default_oval);
                item.nickName.setText(bean.getUser().getNickName());

                // The title string gets the contract's type name and its level, in that order.
                item.contractName.setText(String.format(getString(R.string.contract_detail_title),
                        ContractManager.getInstance().getContractName(bean.getContractType()),
                        bean.getContractLevel()));

                if (editing) {
                    item.sort.setVisibility(View.VISIBLE);
                    item.contractExp.setVisibility(View.INVISIBLE);
                    // 排序
                    item.sort.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Only a touch-down while editing starts a drag. Returning false lets
                            // the handle's other touch handling still run.
                            if (editing && event.getAction() == MotionEvent.ACTION_DOWN) {
                                listener.onContractSelect(ContractItemHolder.this);
                            }
                            return false;
                        }
                    });
                } else {
                    item.sort.setVisibility(View.INVISIBLE);
                    item.contractExp.setVisibility(View.VISIBLE);
                    // The maximum comes from the contract's type and level, and the shown value is
                    // capped at it. Example: a score of 150 with a level maximum of 100 is shown
                    // as 100 out of 100.
                    int maxExp = ContractManager.getInstance().getContractScore(bean.getContractType(), bean.getContractLevel());
                    int exp = Math.min(bean.getContractScore(), maxExp);
                    item.contractExp.setText(String.format(AppUtils.getStringById(R.string.text_exp), exp, maxExp));
                }
            }
        }

    }

    /**
     * Links a contract row's drag handle to the ItemTouchHelper owned by the enclosing list row.
     */
    public interface OnContractSelectListener {
        void onContractSelect(ContractListHolder.ContractItemHolder holder);
    }

}
