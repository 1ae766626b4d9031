/*
 * Shows bill records as a paged, pull-to-refresh list whose rows are drawn one of three ways,
 * chosen by the filter type set at creation. initView builds a BillPresenter, connects the refresh
 * and load-more listeners to it and starts an automatic refresh. The presenter answers through
 * showBills or showBillEmpty, which update loadedCount, the adapter's rows and the refresh
 * layout's state. Each request sends loadedCount, PAGE_SIZE and type, so loadedCount is the state
 * that requests and responses share. Rows are bound by BillViewHolder, which reads the enclosing
 * fragment's type to pick a branch, and page-view analytics start on resume and end on pause.
 */
package app.account.ui;

import androidx.annotation.NonNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.userCenter.bean.BillRespBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import ui.fragment.BaseFragment;

import app.adapter.ItemViewHolder;

import app.manager.GoodsManager;

import app.ui.binding.BillListFragmentBinding;
import app.ui.binding.BillItemBinding;

import app.callback3.BillContract;

import app.presenter3.BillPresenter;

import app.util3.TimeUtils;
import app.util3.NumberUtils;
import app.util3.ImageUtils;
import app.util3.JsonUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import app.http.ConfigCache;

import model.GoodsNumInfo;

import io.reactivex.functions.Consumer;

public class BillFragment2 extends BaseFragment<BillListFragmentBinding> implements BillContract.View2 {
    /**
     * Used both as the page size sent with each request and as the step by which loadedCount
     * advances while more pages remain.
     */
    private static final int PAGE_SIZE = 100;

    /**
     * Created in initView; every refresh and load-more request goes through it, and it answers
     * through showBills or showBillEmpty.
     */
    private BillContract.Presenter loader;

    /**
     * Reset to 0 on refresh and sent as the first argument of each request; showBills uses 0 to
     * decide that a response replaces the rows instead of appending to them.
     */
    private int loadedCount;
    // 1：支出，2：收入
    private int type = 0;
    /**
     * Created in initView; showBills and showBillEmpty call it, so they rely on initView having
     * run before the presenter answers.
     */
    private BillAdapter adapter;

    /**
     * Stops both the refresh and the load-more indicators, because a response may answer either
     * kind of request.
     */
    private void resetState() {
        viewHolder.refreshLayout.finishRefresh();
        viewHolder.refreshLayout.finishLoadMore();
    }

    /**
     * The type is stored on the instance here and is not written anywhere else: 0 binds rows by
     * foreign type, 1 as expenses and 2 as income in bindItem, and the same value goes out with
     * every request.
     */
    public static BillFragment2 newInstance(int filterType) {
        BillFragment2 fragment = new BillFragment2();
        fragment.type = filterType;
        return fragment;
    }

    /**
     * Shows the failure view rather than the empty view, clears the rows and resets loadedCount so
     * the next response starts a fresh list.
     */
    @Override
    public void showBillEmpty() {
        resetState();
        //  清空数据
        loadedCount = 0;
        adapter.clearItems();
        viewHolder.failedView.showFailed();
    }

    @Override
    public BillListFragmentBinding createViewHolder(LayoutInflater inflater, ViewGroup container) {
        // Inflates the list layout without attaching it to container.
        return BillListFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void showBills(BillRespBean billRespBean) {
        resetState();
        // A null body or a total of 0 clears the list, shows the empty view and closes load-more.
        if (null == billRespBean || 0 == billRespBean.getTotal()) {
            loadedCount = 0;
            //  清空数据
            adapter.clearItems();
            viewHolder.failedView.showEmpty();
            viewHolder.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // loadedCount 0 means this response answers a refresh, so the old rows are dropped
            // before the new ones are added.
            if (0 == loadedCount) {
                adapter.clearItems();
            }
            viewHolder.failedView.hideImage();
            // Example with total 250: the first response has loadedCount 0, 250 > 100, so it
            // becomes 100 and load-more stays on; the next gives 250 > 200, so 200; the third
            // gives 250 > 300 false, so no more data is loaded.
            if (billRespBean.getTotal() > loadedCount + PAGE_SIZE) {
                // 成功加载下一页
                loadedCount += PAGE_SIZE;
                viewHolder.refreshLayout.setEnableLoadMore(true);
            } else {
                // 不再加载更多
                if (null != billRespBean.getList()) {
                    // On the last page loadedCount takes the size of this response's list, and a
                    // null list leaves it unchanged.
                    loadedCount = billRespBean.getList().size();
                }
                viewHolder.refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // addItems accepts a null list, so a non-zero total with no list adds no rows.
            adapter.addItems(billRespBean.getList());
        }
    }


    @Override
    public void initView() {
        loader = new BillPresenter(this);
        viewHolder.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadedCount = 0;
                // A refresh always asks from the start; showBills then sees loadedCount 0 and
                // replaces the rows.
                loader.applyBillFilter(loadedCount, PAGE_SIZE, type);
            }
        });
        viewHolder.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the current loadedCount, which showBills advanced by PAGE_SIZE after the
                // previous page.
                loader.applyBillFilter(loadedCount, PAGE_SIZE, type);
            }
        });


        adapter = new BillAdapter();
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        viewHolder.recyclerView.setAdapter(adapter);

        viewHolder.failedView.hideImage();
        // autoRefresh fires the onRefresh listener set above, so the first page is requested by
        // the same path as a manual pull.
        viewHolder.refreshLayout.autoRefresh();
    }

    /**
     * Binds one bill row; the branch taken depends on the enclosing fragment's type, so every row
     * in one list uses the same style.
     */
    public class BillViewHolder extends ItemViewHolder<BillRespBean.BillDetailBean, BillItemBinding> {

        public BillViewHolder(BillItemBinding view) {
            super(view);
        }

        /**
         * Used when type is 0: it hides the gift views, shows picImage and disables msgText, then
         * sets texts by foreign type code; a code not listed here leaves msgText, countText and
         * picImage as an earlier binding set them.
         */
        private void bindForeignType(BillRespBean.BillDetailBean bean) {
            item.giftImage.setVisibility(View.GONE);
            item.giftNumText.setVisibility(View.GONE);

            item.picImage.setVisibility(View.VISIBLE);
            item.msgText.setEnabled(false);
            if (bean.getForeignType().equals("2")) {
                //  充值
                double recharge = (Double) bean.getGoodsNumInfo().get("money") / 100;
                item.msgText.setText(String.format(getString(R.string.text_recharge_money), NumberUtils.formatDecimal(recharge, 2)));
                item.countText.setText(String.format(getString(R.string.add_d), bean.getGoodsNum()));
                item.picImage.setImageResource(R.mipmap.ic_gold_coin);
            } else if (bean.getForeignType().equals("5")) {
                //  兑换金币
                item.msgText.setText(String.format(getString(R.string.text_exchange_coin), bean.getGoodsNum() + ""));
                int cions = 0;
                for (GoodsNumInfo numInfo : bean.getGoodsNumInfoList()) {
                    // Only an entry whose goodsType is 101 sets the count.
                    // When no entry matches, the count shown is 0.
                    if (((Double) numInfo.get("goodsType")).intValue() == 101) {
                        // If several entries have goodsType 101, the last one sets the count.
                        cions = ((Double) numInfo.get("goodsNum")).intValue();
                    }
                }
                item.picImage.setImageResource(R.mipmap.ic_diamonds);
                item.countText.setText(String.format(getString(R.string.sub_d), cions));
            } else if (bean.getForeignType().equals("9")) {
                //  签到补签
                item.msgText.setText("签到补签");
                item.countText.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                item.picImage.setImageResource(R.mipmap.ic_gold_coin);
            } else if (bean.getForeignType().equals("10")) {
                //  契约位购买
                item.msgText.setText("契约位购买");
                item.countText.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                item.picImage.setImageResource(R.mipmap.ic_gold_coin);
            } else if (bean.getForeignType().equals("6")) {
                //  提现
                item.giftImage.setVisibility(View.VISIBLE);
                // Withdrawals show the diamond count in the gift views and hide picImage,
                // reversing the defaults set at the top of this method.
                item.giftNumText.setVisibility(View.VISIBLE);
                item.picImage.setVisibility(View.GONE);
                item.msgText.setText(String.format(getString(R.string.text_withdraw_money), "" + bean.getGoodsNum()));
                int cions = 0;
                for (GoodsNumInfo numInfo : bean.getGoodsNumInfoList()) {
                    if (((Double) numInfo.get("goodsType")).intValue() == 101) {
                        cions = ((Double) numInfo.get("goodsNum")).intValue();
                        // The diamond icon is set only when a goodsType 101 entry exists;
                        // otherwise giftImage keeps its earlier image.
                        item.giftImage.setImageResource(R.mipmap.ic_diamonds);
                    }
                }
                item.giftNumText.setText(String.format(getString(R.string.sub_d), cions));

                // States 0 to 2 all read as in progress; a state outside 0 to 5 leaves countText
                // unchanged.
                switch (bean.getExtractState()) {
                    case 0:
                    case 1:
                    case 2:
                        item.countText.setText(getString(R.string.withdraw_ing));
                        break;
                    case 3:
                        item.countText.setText(getString(R.string.withdraw_success));
                        break;
                    case 4:
                        item.countText.setText(getString(R.string.withdraw_failed));
                        break;
                    case 5:
                        item.countText.setText(AppUtils.getStringById(R.string.already_call_withdraw));
                        break;
                }
            } else if (bean.getForeignType().equals("109")) {
                //  分享抽奖
                item.msgText.setText(AppUtils.getStringById(R.string.share_luck_draw));
                item.countText.setText(String.format(getString(R.string.add_d), bean.getGoodsNum()));
                item.picImage.setImageResource(R.mipmap.ic_gold_coin);
            } else if (bean.getForeignType().equals("101")) {
                //  升级加入房间特权
                item.msgText.setText(AppUtils.getStringById(R.string.update_joinroom_notify));
                item.countText.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                item.picImage.setImageResource(R.mipmap.ic_gold_coin);
            } else if (bean.getForeignType().equals("110") || bean.getForeignType().equals("111")) {
                //  转盘抽奖
                int roteCount = 1;
                // extend is a JSON string whose times value sets the draw count shown, read as a
                // Double; for example {"times": 10} gives 10, and a missing extend or times keeps
                // the default of 1.
                HashMap<String, Object> extend = JsonUtils.fromJson(bean.getExtend(), HashMap.class);
                if (null != extend) {
                    Object times = extend.get("times");
                    if (null != times) {
                        roteCount = ((Double) times).intValue();
                    }
                }

                // 110 and 111 share the count and cost lines and differ only in the message
                // string.
                if (bean.getForeignType().equals("110")) {
                    item.msgText.setText(String.format(AppUtils.getStringById(R.string.shop_roll_luck_draw), roteCount));
                } else {
                    item.msgText.setText(String.format(AppUtils.getStringById(R.string.bill_room_roll_d), roteCount));
                }
                item.countText.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                item.picImage.setImageResource(R.mipmap.ic_gold_coin);
            }else if (bean.getForeignType().equals("113")) {
                //  天降红包
                Object redState = bean.getGoodsNumInfo().get("redState");
                // redState 4 picks the balance text; a missing redState or any other value picks
                // the default text.
                if(null == redState){
                    item.msgText.setText(AppUtils.getStringById(R.string.bill_sky_red_default_text));
                }else {
                    if((Double)redState == 4){
                        item.msgText.setText(AppUtils.getStringById(R.string.oven_sky_red_balance));
                    }else {
                        item.msgText.setText(AppUtils.getStringById(R.string.bill_sky_red_default_text));
                    }
                }
                // This check runs after redState and overwrites msgText: level 3 or 2 wins even
                // when redState is 4, while any other level keeps the redState text.
                Object redGoodsLevel = bean.getGoodsNumInfo().get("redGoodsLevel");
                if(null != redGoodsLevel){
                    if((Double)redGoodsLevel ==  3){
                        item.msgText.setText(AppUtils.getStringById(R.string.bill_sky_red_dragon_text));
                    }else if((Double)redGoodsLevel ==  2){
                        item.msgText.setText(AppUtils.getStringById(R.string.bill_sky_red_super_text));
                    }
                }
                item.countText.setText(String.format(getString(R.string.add_d), bean.getGoodsNum()));
                item.picImage.setImageResource(R.mipmap.ic_gold_coin);
            }else if (bean.getForeignType().equals("121")) {
                //  合伙人领取
                item.msgText.setText("合伙人领取");
                item.countText.setText(String.format(getString(R.string.sub_d), bean.getGoodsNum()));
                item.picImage.setImageResource(R.mipmap.ic_gold_coin);
            }

        }

        @Override
        public void bindItem(BillRespBean.BillDetailBean data, int position) {
            // Resets the views that the type branches toggle, because RecyclerView reuses holders
            // for rows with different content.
            item.dateText.setText(TimeUtils.formatTime(data.getCreateTime()));
            item.meiCountText.setVisibility(View.GONE);
            item.meiPicImage.setVisibility(View.GONE);
            item.giftImage.setVisibility(View.VISIBLE);
            item.giftNumText.setVisibility(View.VISIBLE);
            // type belongs to the enclosing fragment, not to the row.
            switch (type) {
                case 0:
                    bindForeignType(data);
                    break;

                case 1:
                    // 支出
                    item.msgText.setEnabled(true);
                    item.msgText.setText(data.getToUser().getNickName());
                    // Tapping the nickname opens a dialog for toUser's id; the listener is
                    // attached again on each bind.
                    ClickUtils.clicks(item.msgText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomJoinHelper.openDialogById(getContext(), data.getToUser().getUserId(), 10);
                        }
                    });
                    // A row without consumeGoods shows a cost of 0.
                    item.countText.setText(String.format(getString(R.string.sub_d),
                            data.getConsumeGoods() != null ? data.getConsumeGoods().getGoodsNum() : 0));
                    // The gift icon comes from a GoodsManager lookup by the row's goods type and
                    // id; an unknown item falls back to the default image.
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsByTypeAndId(data.getGoods().getGoodsType(),
                            data.getGoods().getGoodsId());
                    if (null != goodsItemBean) {
                        ImageUtils.loadObjectDefault(item.giftImage, ConfigCache.resolveImageUrl(goodsItemBean.goodsIoc));

                    } else {
                        item.giftImage.setImageResource(R.mipmap.ic_default_main);
                    }

                    //  消耗的类型
                    switch (null != data.getConsumeGoods() ? data.getConsumeGoods().getGoodsType() : 0) {
                        case 2:
                            item.picImage.setVisibility(View.VISIBLE);
                            if (null != goodsItemBean) {
                                ImageUtils.loadObjectDefault(item.picImage, ConfigCache.resolveImageUrl(goodsItemBean.goodsIoc));
                            } else {
                                item.picImage.setImageResource(R.mipmap.ic_default_main);
                            }
                            break;
                        case 100:
                            item.picImage.setVisibility(View.VISIBLE);
                            item.picImage.setImageResource(R.mipmap.ic_gold_coin);
                            break;

                        default:
                            item.picImage.setVisibility(View.INVISIBLE);
                            break;
                    }
                    item.giftNumText.setText(String.format(getString(R.string.x_d), data.getGoods().getGoodsNum()));
                    // 涂鸦标示
                    HashMap<String, Object> goodsNumInfo = data.getGoodsNumInfo();
                    // The graffiti flag is shown only when isHandPainted equals 1; a missing map
                    // or key hides it.
                    if (null == goodsNumInfo) {
                        item.graffitiFlagImage.setVisibility(View.GONE);
                    } else {
                        Object flag = goodsNumInfo.get("isHandPainted");
                        if (null == flag) {
                            item.graffitiFlagImage.setVisibility(View.GONE);
                        } else if ((Double) flag == 1) {
                            item.graffitiFlagImage.setVisibility(View.VISIBLE);
                        } else {
                            item.graffitiFlagImage.setVisibility(View.GONE);
                        }
                    }
                    break;

                case 2:
                    // 收入
                    item.msgText.setEnabled(true);
                    // Like the expense branch, the income branch enables msgText and makes the
                    // nickname open toUser's dialog.
                    item.msgText.setText(data.getToUser().getNickName());
                    ClickUtils.clicks(item.msgText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomJoinHelper.openDialogById(getContext(), data.getToUser().getUserId(), 10);
                        }
                    });
                    // Income rows also show the second count views that were hidden at the start
                    // of bindItem.
                    item.meiCountText.setVisibility(View.VISIBLE);
                    item.meiPicImage.setVisibility(View.VISIBLE);

                    int meiCount = 0;
                    // Only the first revenueGoods entry is read; a null or empty list shows +0 in
                    // both count views.
                    if (null == data.getRevenueGoods() || 0 == data.getRevenueGoods().size()) {
                    } else {
                        meiCount = data.getRevenueGoods().get(0).getGoodsNum();
                    }
                    item.meiCountText.setText(String.format(getString(R.string.add_d), meiCount));
                    item.countText.setText(String.format(getString(R.string.add_d), meiCount));
                    item.picImage.setImageResource(R.mipmap.ic_diamonds);

                    GoodsItemBean goods = GoodsManager.getInstance().getGoodsByTypeAndId(data.getGoods().getGoodsType(), data.getGoods().getGoodsId());
                    if (null != goods) {
                        // The icon URL here is resolved with the extra argument 200, which the
                        // expense branch does not pass.
                        ImageUtils.loadObjectDefault(item.giftImage, ConfigCache.resolveImageUrl(goods.getGoodsIoc(), 200));
                    } else {
                        item.giftImage.setImageResource(R.mipmap.ic_default_main);
                    }
                    item.giftNumText.setText(String.format(getString(R.string.x_d), data.getGoods().getGoodsNum()));
                    // 涂鸦标示
                    HashMap<String, Object> giftNumInfo = data.getGoodsNumInfo();
                    // Same rule as for expenses: only isHandPainted equal to 1 shows the flag.
                    if (null == giftNumInfo) {
                        item.graffitiFlagImage.setVisibility(View.GONE);
                    } else {
                        Object flag = giftNumInfo.get("isHandPainted");
                        if (null == flag) {
                            item.graffitiFlagImage.setVisibility(View.GONE);
                        } else {
                            if ((Double) flag == 1) {
                                item.graffitiFlagImage.setVisibility(View.VISIBLE);
                            } else {
                                item.graffitiFlagImage.setVisibility(View.GONE);
                            }

                        }
                    }
                    break;
            }
        }
    }

    /**
     * Holds the rows for the list; items is created on the first addItems, so counts and clears
     * before then treat the list as empty.
     */
    public class BillAdapter extends RecyclerView.Adapter<BillViewHolder> {
        private List<BillRespBean.BillDetailBean> items;

        @Override
        public int getItemCount() {
            return null == this.items ? 0 : this.items.size();
        }

        public void addItems(List<BillRespBean.BillDetailBean> data) {
            if (null == this.items) {
                this.items = new ArrayList<>();
            }
            if (null != data) {
                this.items.addAll(data);
            }
            // notifyDataSetChanged redraws every row, even when data was null and nothing was
            // added.
            notifyDataSetChanged();
        }

        public void clearItems() {
            if (null == this.items) {
                // Before the first addItems there is nothing to clear or notify.
                return;
            }
            this.items.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new BillViewHolder(BillItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
            // items is non-null whenever getItemCount is above 0, so this lookup only runs on a
            // created list.
            holder.bindItem(this.items.get(position), position);
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume started under the same name, so the two calls stay
        // paired.
        MobclickAgent.onPageEnd("BillFragment");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page tracking each time the fragment resumes.
        MobclickAgent.onPageStart("BillFragment");

    }

}
