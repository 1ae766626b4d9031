/*
 * Shows up to two sender rows for one gift on a gift wall: the user who sent it first and the user
 * who sent it most. bindData stores the GiftWallInfo and owner flag, then shows either the list or
 * an empty-state layout. UserAdapter works out its item count and view types from which of the two
 * sender fields are non-null. When the owner taps a row's show button, a loading dialog opens and
 * the presenter's applyRange runs. The View2 callbacks flip state fields on the shared giftInfo,
 * refresh the list and post a GiftWallHolder event carrying that same object.
 */
package app.gift.wall;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.GiftWallInfo;

import app.ui.dialog.LoadingDialog;

import app.ui.binding.GiftInfoMarkingBinding;
import app.ui.binding.GiftMarkingUserItemBinding;

import app.callback3.ModeContract;

import app.event.GiftWallHolder;

import app.presenter3.RoomSeatPresenter;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.TimeUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import app.http.ConfigCache;

import app.adapter.ItemViewHolder;

/**
 * Implements View2 so that the RoomSeatPresenter built in init reports the outcome of applyRange
 * back to this view.
 */
public class GiftSendListView extends FrameLayout implements ModeContract.View2 {
    /**
     * The TYPE values are compared both with the result codes in onShownSenderChanged and onShowTypeChanged and with
     * the two show-type fields.
     */
    public static final byte TYPE_ON  = 1;
    public static final byte TYPE_OFF = 0;

    /**
     * STATE values are stored in firstSendState and maxSendState; a row whose state equals
     * STATE_ON shows the show_ing label with its button disabled.
     */
    public static final byte STATE_ON  = 1;
    public static final byte STATE_OFF = 0;


    /**
     * giftInfo is shared by the adapter and both holders, and the View2 callbacks change it in
     * place; isMine decides whether rows offer the show button.
     */
    private GiftInfoMarkingBinding     binding;
    private UserAdapter                adapter;
    private ModeContract.Presenter presenter;
    private GiftWallInfo               giftInfo;
    private boolean                    isMine;

    /**
     * Adapter with at most two rows, whose content comes from the outer giftInfo rather than from
     * a list of its own.
     */
    public class UserAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private static final short TYPE_FIRST_SEND = 11;
        private static final short TYPE_MAX_SEND   = 22;

        /**
         * Counts the non-null sender fields, for example 2 when both are set and 1 when only
         * maxSendUserInfo is set; a null giftInfo gives 0.
         */
        @Override
        public int getItemCount() {
            if (giftInfo == null) {
                return 0;
            } else {
                int count = 0;
                if (giftInfo.firstSendUser != null) {
                    count++;
                }

                if (giftInfo.maxSendUserInfo != null) {
                    count++;
                }

                return count;
            }
        }

        /**
         * Position 0 is the first-send row only when firstSendUser exists, otherwise every
         * position maps to max-send; with only maxSendUserInfo set, position 0 gets TYPE_MAX_SEND.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0 && giftInfo.firstSendUser != null) {
                return TYPE_FIRST_SEND;
            } else {
                return TYPE_MAX_SEND;
            }
        }

        /**
         * Picks the user by holder class, not by position, so the first-send user lands in its own
         * row whether the list has one row or two.
         */
        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            if (holder instanceof FirstSendHolder) {
                holder.bindItem(giftInfo.firstSendUser, position);
            } else if (holder instanceof MaxSendHolder) {
                holder.bindItem(giftInfo.maxSendUserInfo, position);
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both view types inflate the same item layout; only the holder class differs, and it
            // decides which user, tag and second line are bound.
            switch (viewType) {
                case TYPE_FIRST_SEND:
                    return new FirstSendHolder(GiftMarkingUserItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_MAX_SEND:
                    return new MaxSendHolder(GiftMarkingUserItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return null;
        }
    }

    public class FirstSendHolder extends UserHolder {

        public FirstSendHolder(GiftMarkingUserItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(UserInfo item, int position) {
            super.bindItem(item, position);
            this.item.viewBottomLine.setVisibility(VISIBLE);
            this.item.tvTag.setText("首次赠送");
            // A createTime of 0 hides the time line; INVISIBLE rather than GONE keeps the row
            // height unchanged.
            if (giftInfo.createTime == 0) {
                this.item.tvSecondTitle.setVisibility(INVISIBLE);
            } else {
                this.item.tvSecondTitle.setVisibility(VISIBLE);
                this.item.tvSecondTitle.setText("时间：" + TimeUtils.formatTime(giftInfo.createTime, TimeUtils.dateFormat()));
            }

            if (isMine) {
                ImageUtils.loadUrlWith(this.item.ivPic, ConfigCache.resolveImageUrl(item.getHeadPic(), 200), R.mipmap.ic_pic_default_oval);
                this.item.tvTitle.setText(item.getNickName());
                if (giftInfo.firstSendState == GiftSendListView.STATE_ON) {
                    this.item.tvShow.setText(R.string.show_ing);
                    this.item.tvShow.setEnabled(false);
                } else {
                    this.item.tvShow.setEnabled(true);
                    this.item.tvShow.setText(R.string.show);

                    // Only an enabled button gets a click handler; the third argument 0 tells
                    // applyRange this is the first-send row, while the max-send row passes 1.
                    ClickUtils.clicks(this.item.tvShow, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // Each View2 callback dismisses this dialog.
                            LoadingDialog.getInstance(getContext()).show();
                            presenter.applyRange(giftInfo.goodsId, giftInfo.goodsType, 0, 1);
                        }
                    });
                }

                // The mystical switch and its label stay hidden for the owner as well as for other
                // viewers.
                this.item.switchMystical.setVisibility(GONE);
                this.item.tvSetMystical.setVisibility(GONE);
            } else {
                // For other viewers the show button is removed entirely, leaving only avatar,
                // nickname, tag and time.
                this.item.tvShow.setVisibility(GONE);
                this.item.switchMystical.setVisibility(GONE);
                this.item.tvSetMystical.setVisibility(GONE);
                ImageUtils.loadUrlWith(this.item.ivPic, ConfigCache.resolveImageUrl(item.getHeadPic(), 200), R.mipmap.ic_pic_default_oval);
                this.item.tvTitle.setText(item.getNickName());
            }
        }
    }

    public class MaxSendHolder extends UserHolder {

        public MaxSendHolder(GiftMarkingUserItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(UserInfo item, int position) {
            super.bindItem(item, position);

            // The max-send row is always the last row, either position 1 or the only row, so its
            // bottom divider is hidden while the first-send row shows one.
            this.item.viewBottomLine.setVisibility(INVISIBLE);

            this.item.tvTag.setText("赠送最多");
            // The quantity line is set for every viewer and is never hidden, unlike the first-send
            // time line.
            this.item.tvSecondTitle.setText("数量：" + giftInfo.maxSendNum);
            if (isMine) {
                ImageUtils.loadUrlWith(this.item.ivPic, ConfigCache.resolveImageUrl(item.getHeadPic()), R.mipmap.ic_pic_default_oval);
                this.item.tvTitle.setText(item.getNickName());
                if (giftInfo.maxSendState == GiftSendListView.STATE_ON) {
                    this.item.tvShow.setText(R.string.show_ing);
                    this.item.tvShow.setEnabled(false);
                } else {
                    this.item.tvShow.setText(R.string.show);
                    this.item.tvShow.setEnabled(true);

                    ClickUtils.clicks(this.item.tvShow, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            LoadingDialog.getInstance(getContext()).show();
                            // Same flow as the first-send row, but with 1 as the third argument to
                            // applyRange.
                            presenter.applyRange(giftInfo.goodsId, giftInfo.goodsType, 1, 1);
                        }
                    });
                }

                this.item.switchMystical.setVisibility(GONE);
                this.item.tvSetMystical.setVisibility(GONE);
            } else {
                this.item.tvShow.setVisibility(GONE);
                this.item.switchMystical.setVisibility(GONE);
                this.item.tvSetMystical.setVisibility(GONE);
                ImageUtils.loadUrlWith(this.item.ivPic, ConfigCache.resolveImageUrl(item.getHeadPic()), R.mipmap.ic_pic_default_oval);
                this.item.tvTitle.setText(item.getNickName());
            }
        }
    }

    /**
     * Base holder whose bindItem does nothing; both subclasses call it first and then fill in the
     * shared item layout themselves.
     */
    public class UserHolder extends ItemViewHolder<UserInfo, GiftMarkingUserItemBinding> {

        public UserHolder(GiftMarkingUserItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(UserInfo item, int position) {
        }
    }

    public GiftSendListView(@NonNull Context context) {
        super(context, null);
        init(context);
    }

    /**
     * The presenter receives this view as its View2 before any row can call applyRange; the
     * inflated layout is attached to this FrameLayout.
     */
    private void init(Context context) {
        presenter = new RoomSeatPresenter(this);
        binding = GiftInfoMarkingBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new UserAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * giftWallInfo must be non-null because its sender fields are read at once; in the empty case
     * the adapter is not notified, since the list is hidden anyway.
     */
    public void bindData(GiftWallInfo giftWallInfo, boolean isMine) {
        this.isMine = isMine;
        this.giftInfo = giftWallInfo;
        if (giftInfo.firstSendUser == null && giftInfo.maxSendUserInfo == null) {
            binding.recyclerView.setVisibility(GONE);
            binding.biographyNoDataLayout.setVisibility(VISIBLE);
            if (isMine) {
                binding.noDataSecondTitleText.setText("快去收集一些礼物吧");
            } else {
                binding.noDataSecondTitleText.setText("快去给TA送些礼物吧");
            }
        } else {
            binding.recyclerView.setVisibility(VISIBLE);
            binding.biographyNoDataLayout.setVisibility(GONE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a toast chosen by row, then flips both states whatever row is, so a pair such as
     * first=1, max=0 becomes first=0, max=1 and the shown slot swaps.
     */
    @Override
    public void onShownSenderChanged(int row) {
        LoadingDialog.getInstance(getContext()).dismiss();

        switch (row) {
            case TYPE_ON:
                ToastUtils.show("已设置「赠送最多」展示");
                break;
            case TYPE_OFF:
                ToastUtils.show("已设置「首次赠送」展示");
                break;
        }

        giftInfo.firstSendState = giftInfo.firstSendState == STATE_ON ? STATE_OFF : STATE_ON;
        giftInfo.maxSendState = giftInfo.maxSendState == STATE_ON ? STATE_OFF : STATE_ON;

        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new GiftWallHolder(giftInfo));
    }

    /**
     * Row TYPE_ON toggles maxSendShowType and TYPE_OFF toggles firstSendShowType, for example 0 to
     * 1; any other row changes nothing but still refreshes and posts.
     */
    @Override
    public void onShowTypeChanged(int row) {
        LoadingDialog.getInstance(getContext()).dismiss();

        switch (row) {
            case TYPE_ON:
                giftInfo.maxSendShowType = giftInfo.maxSendShowType == TYPE_OFF ? TYPE_ON : TYPE_OFF;
                break;
            case TYPE_OFF:
                giftInfo.firstSendShowType = giftInfo.firstSendShowType == TYPE_OFF ? TYPE_ON : TYPE_OFF;
                break;
        }

        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new GiftWallHolder(giftInfo));
    }

    /**
     * Refreshes the list so the rows rebind from the unchanged giftInfo after the error message.
     */
    @Override
    public void onShowTypeError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();

        AppUtils.showRequestError(code);
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike onShowTypeError, this only dismisses the dialog and reports the code, leaving the
     * list as it is.
     */
    @Override
    public void onShownSenderError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(code);
    }


}
