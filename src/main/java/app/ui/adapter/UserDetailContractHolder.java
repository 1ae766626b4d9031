/*
 * Binds one row of a user's contract list. A row that has contractData shows the partner's avatar
 * and nickname, the contract title, the start date and the days elapsed, on a background pair
 * picked by contract level; on the profile page a long press reports the contract. A row without
 * contractData shows a pit slot: status 1 shows the empty state, and any other status shows the
 * lock icon, the price and the buy button. All taps go to the ContractActionListener, and every
 * callback first checks that it is not null.
 */
package app.ui.adapter;

import android.view.View;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.bean.UserDetailContractBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractPitBean;
import com.telvavan.yindui.userCenter.activity.UserDetailActivity;

import app.adapter.ItemViewHolder;

import app.manager.ContractManager;

import app.ui.binding.ItemUserDetailContractBinding;

import app.util3.TimeUtils;
import app.util3.NumberUtils;
import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

public class UserDetailContractHolder extends ItemViewHolder<UserDetailContractBean, ItemUserDetailContractBinding> {
    private ContractActionListener listener;
    private int pageType;

    /**
     * Indexed by contract level minus one and paired index-for-index with backgrounds: the row's
     * outer layout uses this array, the contract layout uses the other.
     */
    public int[] connectedBackgrounds = {R.drawable.bg_gradient_82e3d7_67ddce_r8,
            R.drawable.bg_gradient_57d3e9_5dd4e9_r8,
            R.drawable.bg_gradient_4ac9ff_4fa5ff_r8,
            R.drawable.bg_gradient_9170ef_933aee_r8,
            R.drawable.bg_gradient_ff4fa9_b24fff_r8,
            R.drawable.bg_gradient_f45858_be1818_r8,
            R.drawable.bg_gradient_fad961_f76b1c_r8,
            R.drawable.bg_gradient_593aff_0ff700_r8,
            R.drawable.bg_gradient_ff6a00_ff48c1_r8,
            R.drawable.bg_gradient_00c8ff_bb2bd6_ff2929_r8};

    public int[] backgrounds = {R.drawable.bg_3368decf_r8,
            R.drawable.bg_3360d4e9_r8,
            R.drawable.bg_334ea8ff_r8,
            R.drawable.bg_33933aee_r8,
            R.drawable.bg_33b250ff_r8,
            R.drawable.bg_33b250ff_r8,
            R.drawable.bg_33fedc14_r8,
            R.drawable.bg_33ffd872_r8,
            R.drawable.bg_33fd8dd7_r8,
            R.drawable.bg_gradient_4fff02d_fedc14_r8};

    public UserDetailContractHolder(ItemUserDetailContractBinding binding, int userDetailPage, ContractActionListener listener) {
        super(binding);
        this.pageType = userDetailPage;
        this.listener = listener;
    }

    @Override
    public void bindItem(UserDetailContractBean item, int position) {
        if (item.contractData != null) {
            this.item.contractInfoLayout.setVisibility(View.VISIBLE);
            this.item.flLockNullContent.setVisibility(View.GONE);

            // Levels up to the array length (10) map to index level - 1, so level 3 uses index 2.
            // Any higher level falls back to the first entry of both arrays.
            if (item.contractData.getContractLevel() <= connectedBackgrounds.length) {
                this.item.contractInfoLayout.setBackgroundResource(connectedBackgrounds[item.contractData.getContractLevel() - 1]);
                this.item.contractLayout.setBackgroundResource(backgrounds[item.contractData.getContractLevel() - 1]);
            } else {
                this.item.contractInfoLayout.setBackgroundResource(connectedBackgrounds[0]);
                this.item.contractLayout.setBackgroundResource(backgrounds[0]);
            }
            if (item.contractData.getUser() != null) {
                // The head picture path goes through ConfigCache.resolveImageUrl before loading.
                // Without a user, the row shows the default avatar and a blank nickname.
                ImageUtils.loadObjectDefault(this.item.idIvHead, ConfigCache.resolveImageUrl(item.contractData.getUser().getHeadPic()));
                this.item.nickNameText.setText(item.contractData.getUser().getNickName());
            } else {
                ImageUtils.loadObjectDefault(this.item.idIvHead, R.mipmap.ic_default_main);
                this.item.nickNameText.setText("");
            }

            // The title format string is filled with the type name from ContractManager and then
            // the level, in that order.
            this.item.nameText.setText(String.format(AppUtils.getStringById(R.string.contract_detail_title),
                    ContractManager.getInstance().getContractName(item.contractData.getContractType()),
                    item.contractData.getContractLevel()));

            // The creation time is formatted as yyyy.MM.dd, followed by the "至今" suffix.
            this.item.startTimeText.setText(TimeUtils.formatTime(item.contractData.getCreateTime(), "yyyy.MM.dd") + "至今");

            // Elapsed milliseconds divided by one day's worth, rounded up so that a partial day
            // counts as whole. Created 36 hours ago gives 1.5, shown as 2 days; created just now
            // gives 0. A negative result is shown as 1.
            int days = (int) Math.ceil((System.currentTimeMillis() - item.contractData.getCreateTime()) / (1000d * 60 * 60 * 24));
            if (days < 0) {
                days = 1;
            }

            this.item.lastTimeText.setText(days + "天");

            if (this.pageType == UserDetailActivity.PAGE_TYPE_PROFILE) {
                // Returning false leaves the long press unconsumed after the listener is told.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onContractLongClick(item);
                        }
                        return false;
                    }
                });
            }

            ClickUtils.clicks(this.item.idIvHead, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Taps are ignored when the contract has no user, the same case that shows the
                    // default avatar.
                    if (item.contractData.getUser() == null) {
                        return;
                    }
                    if (listener != null) {
                        listener.onUserClick(item.contractData.getUser().getUserId());
                    }
                }
            });
        } else {
            // Clears any long-press listener a contract row left on this recycled view, so pit
            // slots never report a contract.
            itemView.setOnLongClickListener(null);
            if (item.pitData.status == 1) {
                this.item.contractInfoLayout.setVisibility(View.GONE);
                this.item.flLockNullContent.setVisibility(View.VISIBLE);
                this.item.buyPitText.setVisibility(View.GONE);
                this.item.pitMoneyLayout.setVisibility(View.GONE);
                this.item.contractLockIcon.setVisibility(View.GONE);
                this.item.nullDescText.setVisibility(View.VISIBLE);
                this.item.flPitState.setBackgroundResource(R.mipmap.ic_contract_null_state);
            } else {
                this.item.flPitState.setBackgroundResource(R.drawable.bg_1affffff_r100);
                this.item.contractInfoLayout.setVisibility(View.GONE);
                this.item.flLockNullContent.setVisibility(View.VISIBLE);
                this.item.buyPitText.setVisibility(View.VISIBLE);
                if (this.pageType == UserDetailActivity.PAGE_TYPE_SECONDARY) {
                    // Only the secondary page relabels the buy button; other pages keep the text
                    // the view already has.
                    this.item.buyPitText.setText("帮解锁");
                }
                this.item.pitMoneyLayout.setVisibility(View.VISIBLE);
                this.item.contractLockIcon.setVisibility(View.VISIBLE);
                this.item.nullDescText.setVisibility(View.GONE);
                // The slot's positionWorth is shown with 0 decimal places.
                this.item.pitPriceText.setText(NumberUtils.formatNumber(item.pitData.positionWorth, 0));
                ClickUtils.clicks(this.item.buyPitText, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (listener != null) {
                            listener.onPitClick(item.pitData);
                        }
                    }
                });
            }
        }
    }

    public interface ContractActionListener {
        void onContractLongClick(UserDetailContractBean contractBean);

        void onPitClick(ContractPitBean pitBean);

        void onUserClick(int userId);
    }
}
