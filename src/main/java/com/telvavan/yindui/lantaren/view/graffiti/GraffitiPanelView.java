/*
 * A panel that slides up from the bottom, where the user picks a gift from a paged horizontal list
 * and draws copies of it on a drawing view before sending them. loadGifts merges backpack gifts,
 * then regular panel gifts, into one list and splits it into pages of PAGE_SIZE. The pager builds
 * one horizontal RecyclerView per page, and each page's adapter reads its cells from that page.
 * Callbacks from the drawing view change drawCount, totalCost and each backpack gift's used count,
 * and updateSendState then refreshes the send button and cost text. Sending checks the coin
 * balance, then passes a clone of the drawing result and the cost to the SendCallback.
 */
package com.telvavan.yindui.lantaren.view.graffiti;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.GlobalItemBean;
import com.telvavan.yindui.common.bean.LabelItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.gift.bean.PackageInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import app.session.UserSession;

import app.manager.EventTracker;
import app.manager.BackpackManager;
import app.manager.LabelManager;
import app.manager.GiftPanelManager;

import app.download2.GoodsDataManager;
import app.download2.StaticResourceManager;

import app.ui.binding.GraffitiPanelDataBinding;
import app.ui.binding.ViewGraffitiPanelBinding;

import app.level.LevelManager;

import app.util3.NumberUtils;
import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.PreferenceStore;
import app.util3.StoragePaths;
import app.util3.AppUtils;
import app.util3.ScreenUtils;

import app.dialog4.RoomRechargeDialog;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

import app.level2.LevelResourceInfo;

import app.popup.TextPopup;

import app.adapter.ItemViewHolder;

/**
 * 手绘礼物面板
 */
public class GraffitiPanelView extends FrameLayout implements Consumer<View> {
    /**
     * 礼物展示页的每页数量
     */
    private static final short PAGE_SIZE = 5;
    /**
     * Fallback for the minimum number of drawn units before sending is allowed; initView replaces
     * it with the global hand_painted_min_num setting when that value is present.
     */
    private static final short DEFAULT_MIN_NUM = 10;

    public ViewGraffitiPanelBinding binding;

    /**
     * Gifts split into consecutive chunks of at most PAGE_SIZE; pager page i and its
     * GiftPageAdapter both read pages.get(i).
     */
    private List<List<BaseGiftPanelBean>> pages;
    /**
     * Flat list of every gift, with backpack entries first; the drawing listeners search it by
     * goodsId to update used counts.
     */
    private List<BaseGiftPanelBean> gifts;
    private GraffitiPanelView.GiftPagerAdapter pagerAdapter;
    private SendCallback sendCallback;

    private TextPopup noticeDialog;
    /**
     * Index of the highlighted page dot; onPageSelected needs it to clear the old dot before it
     * marks the new one.
     */
    private int currentPage;
    private Animation closeAnimation, openAnimation;

    /**
     * Gift currently highlighted in the list and handed to the drawing view; show sets it, and a
     * cell click replaces it.
     */
    private BaseGiftPanelBean selectedGift;

    /**
     * Number of drawn units: each onGraffitiAdded adds one, and each removal subtracts that item's
     * giftNum. updateSendState compares it with minNum.
     */
    private int drawCount;
    /**
     * Coin cost of drawn regular gifts only; backpack gifts add nothing here. For example, three
     * strokes of a 10-coin gift with useCount 2 give 3 × 10 × 2 = 60.
     */
    private int totalCost;
    private int minNum = DEFAULT_MIN_NUM;

    //1个礼物有多少个
    private int useCount;

    /**
     * Every constructor calls initView, so the binding, click handlers and gift pages exist
     * whichever inflation path creates the view.
     */
    public GraffitiPanelView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public GraffitiPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GraffitiPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public GraffitiPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * Below minNum the send button is disabled and the prompt names the minimum. Otherwise it
     * builds the text "需要 <amount> 金币" with three colour spans. The first three characters, "需要 ",
     * are white. The amount is red when it exceeds the balance from getGoods100Count and uses the
     * main colour otherwise. The rest is white. If moneyStr is "120", the amount span covers
     * indices 3 to 6, and " 金币" runs from 6 to the end.
     */
    private void updateSendState() {
        if (drawCount < minNum) {
            binding.sendText.setEnabled(false);
            binding.descText.setText(String.format(AppUtils.getStringById(R.string.need_draw_send_d), minNum));
            return;
        }
        binding.sendText.setEnabled(true);
        String moneyStr = NumberUtils.format(totalCost, 0);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("需要 " + moneyStr + " 金币");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (totalCost > GoodsDataManager.getInstance().getGoods100Count()) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_fa5959)), 3, moneyStr.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_bt_main_color)), 3, moneyStr.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannableStringBuilder.setSpan(new ForegroundColorSpan(AppUtils.getColorById(R.color.c_ffffff)), 3 + moneyStr.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.descText.setText(spannableStringBuilder);
    }

    /**
     * Adds one 6dp dot per page with 2dp side margins and selects only the first dot; the selector
     * drawable draws the selected state.
     */
    private void buildPageDots() {
        binding.pointLayout.removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(6.0F), ScreenUtils.dp2px(6.0F));
            layoutParams.leftMargin = ScreenUtils.dp2px(2.0F);
            layoutParams.rightMargin = ScreenUtils.dp2px(2.0F);
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundResource(R.drawable.selector_dot);
            if (i == 0) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
            binding.pointLayout.addView(imageView);
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflates the layout and attaches it directly to this FrameLayout, so the binding's root
        // is a child of this view.
        binding = ViewGraffitiPanelBinding.inflate(LayoutInflater.from(context), this, true);
        ClickUtils.clicks(binding.balanceLayout, this);
        ClickUtils.clicks(binding.noticeDescIcon, this);
        ClickUtils.throttleClicks(binding.revokeButton, this, 0);
        ClickUtils.clicks(binding.deleteButton, this);
        ClickUtils.clicks(binding.closeButton, this);
        ClickUtils.clicks(binding.sendText, this);
        // Restores the notice checkbox from a preference keyed by the current user's id, so each
        // user has their own setting; it defaults to checked.
        binding.noticeCheckBox.setChecked(PreferenceStore.getInstance().getBooleanOrDefault("gift_notice_checked_" + UserSession.getInstance().getUser().userId, true));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int page) {
                // The old dot is cleared through currentPage before the new one is selected and
                // currentPage is updated, so only one dot stays highlighted.
                binding.pointLayout.getChildAt(currentPage).setSelected(false);
                binding.pointLayout.getChildAt(page).setSelected(true);
                currentPage = page;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        binding.drawView.setOnGraffitiChangedListener(new GraffitiDrawView.GraffitiChangedListener() {

            @Override
            public void onGraffitiRemoved(GraffitiBean graffitiBean) {
                // A removed item takes back all the units it covered (giftNum), and the
                // empty-state image returns once the count reaches zero.
                drawCount -= graffitiBean.giftNum;
                if (drawCount == 0) {
                    binding.noDataImage.setVisibility(VISIBLE);
                } else {
                    binding.noDataImage.setVisibility(GONE);
                }
                if (graffitiBean.isPackage()) {
                    // Packages sit before regular gifts in gifts, so the first goodsId match is
                    // the backpack entry. Its used count drops by giftNum × useCount, and only
                    // that cell is refreshed. For example, giftNum 3 with useCount 2 returns 6.
                    for (BaseGiftPanelBean baseGiftPanelBean : gifts) {
                        if (baseGiftPanelBean.getGoodsId() == graffitiBean.goodsId) {
                            baseGiftPanelBean.setGraffitiUseNum(((PackageInfoBean) baseGiftPanelBean).getGraffitiUseNum() - graffitiBean.giftNum * useCount);
                            pagerAdapter.notifyGiftChanged(true, graffitiBean.goodsId);
                            break;
                        }
                    }
                } else {
                    // Refunds the coins this item added. For example, price 5, giftNum 4 and
                    // useCount 1 subtract 20.
                    totalCost -= graffitiBean.goodsPrice * graffitiBean.giftNum * useCount;
                }
                updateSendState();
            }

            @Override
            public void onGraffitiCleared() {
                // Clearing resets both counters, sets the used count of every backpack gift
                // (tabType 10021) to zero, and rebinds all pages so the remaining counts show
                // again.
                binding.noDataImage.setVisibility(VISIBLE);
                drawCount = 0;
                totalCost = 0;
                updateSendState();
                for (BaseGiftPanelBean baseGiftPanelBean : gifts) {
                    if (baseGiftPanelBean.getTabType() == 10021) {
                        baseGiftPanelBean.setGraffitiUseNum(0);
                    }
                }
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onGraffitiAdded(int goodsId, boolean isPackage, int singlePrice) {
                binding.noDataImage.setVisibility(GONE);
                // Each added stroke counts as one unit, whatever its price.
                drawCount++;
                if (isPackage) {
                    for (BaseGiftPanelBean baseGiftPanelBean : gifts) {
                        if (baseGiftPanelBean.getGoodsId() == goodsId) {
                            // A backpack stroke uses useCount pieces from that gift's stock rather
                            // than coins. The cell then shows goodsNum minus the new used count.
                            baseGiftPanelBean.setGraffitiUseNum(((PackageInfoBean) baseGiftPanelBean).getGraffitiUseNum() + useCount);
                            pagerAdapter.notifyGiftChanged(true, goodsId);
                            break;
                        }
                    }
                } else {
                    // A regular stroke costs its unit price times useCount.
                    totalCost += singlePrice * useCount;
                }
                updateSendState();
            }
        });
        pagerAdapter = new GraffitiPanelView.GiftPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
        // A very large offscreen limit keeps every page's RecyclerView alive, so pageViews holds
        // each page when notifyGiftChanged looks it up by page index.
        binding.viewPager.setOffscreenPageLimit(999);
        // Runs after the adapter is attached, so the refresh in loadGifts reaches the pager.
        loadGifts();
        updateBalance();
        GlobalItemBean global = StaticResourceManager.getInstance().getGlobal();
        // The global setting overrides the default minimum only when it is a non-empty string,
        // which is parsed as a decimal integer.
        if (global != null && !TextUtils.isEmpty(global.hand_painted_min_num)) {
            minNum = Integer.parseInt(global.hand_painted_min_num);
        }
        binding.descText.setText(String.format(AppUtils.getStringById(R.string.need_draw_send_d), minNum));
    }

    @Override
    public void accept(View view) throws Exception {
        // Handles every click registered in initView, choosing the action by view id.
        switch (view.getId()) {
            case R.id.ll_my_balance:
                RoomRechargeDialog.showDialog(getContext());
                hide();
                EventTracker.getInstance().trackEvent("giftboard_rechargeBtn_click");
                break;
            case R.id.tv_graffiti_send:
                // If the cost exceeds the coin balance, a recharge dialog opens instead and the
                // callback is not called.
                if (totalCost > GoodsDataManager.getInstance().getGoods100Count()) {
                    AppUtils.showRechargeDialog(getContext());
                    return;
                }
                if (sendCallback != null) {
                    // The callback gets a clone of the drawing result rather than the live object
                    // held by the drawing view.
                    sendCallback.onSend((List<GraffitiBean>) binding.drawView.getGraffitiResult().clone(), totalCost);
                }
                break;
            case R.id.iv_graffiti_close:
                // Closing discards the drawing before the slide-out animation starts.
                binding.drawView.clearGraffiti();
                hide();
                break;
            case R.id.iv_graffiti_revoke:
                binding.drawView.undoLast();
                break;
            case R.id.iv_graffiti_del:
                binding.drawView.clearGraffiti();
                break;
            case R.id.iv_graffiti_notice_desc:
                // The popup is created once and reused, then shown at the tapped icon, moved 69dp
                // up.
                if (noticeDialog == null) {
                    noticeDialog = new TextPopup(getContext());
                    noticeDialog.setTextResId(R.string.text_notice_intro);
                }
                noticeDialog.showAt(view, 0, -ScreenUtils.dp2px(69.0F));
                break;
        }
    }

    public void hide() {
        // The animation is loaded once and reused. After 200 ms the whole view becomes GONE and
        // the inner panel becomes INVISIBLE; show makes both visible again.
        if (closeAnimation == null) {
            closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
        }
        binding.panelLayout.startAnimation(closeAnimation);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
                binding.panelLayout.setVisibility(INVISIBLE);
            }
        }, 200);
    }

    /**
     * 显示手绘面板
     */
    public void show(BaseGiftPanelBean baseGiftPanelBean, int useCount) {
        // useCount is stored before drawing starts because every add or remove callback multiplies
        // by it. The full refresh moves the highlight to the new gift.
        selectedGift = baseGiftPanelBean;
        this.useCount = useCount;
        setVisibility(VISIBLE);
        pagerAdapter.notifyDataSetChanged();

        binding.panelLayout.setVisibility(VISIBLE);
        // The second argument tells the drawing view whether the gift comes from the backpack
        // (tabType 10021).
        binding.drawView.setCurrentGift(selectedGift, selectedGift.getTabType() == 10021);
        binding.drawView.setGiftUnit(useCount);
        if (openAnimation == null) {
            openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
        }
        binding.panelLayout.startAnimation(openAnimation);
    }

    /**
     * 加载礼物
     */
    public synchronized void loadGifts() {
        // Rebuilds the list from the backpack and panel sources each time. When both sources are
        // empty it returns before touching pages, so the pager keeps its previous pages and dots.
        gifts = new ArrayList<>();
        List<PackageInfoBean> packages = BackpackManager.getInstance().getHandPaintedPackages();
        List<BaseGiftPanelBean> packageInfoBeans = GiftPanelManager.getInstance().getPanelBeans();
        //包裹礼物排前面
        if (packages != null && packages.size() > 0) {
            gifts.addAll(packages);
        }
        if (packageInfoBeans != null && packageInfoBeans.size() > 0) {
            gifts.addAll(packageInfoBeans);
        }
        if (gifts == null || gifts.size() == 0) {
            return;
        }
        pages = new ArrayList<>();
        List<BaseGiftPanelBean> page = null;
        for (int i = 0; i < gifts.size(); i++) {
            // Starts a new page at every multiple of PAGE_SIZE. For example, 12 gifts give pages
            // of 5, 5 and 2, with indices 5 and 10 opening the second and third pages.
            if (i == 0 || i % PAGE_SIZE == 0) {
                page = new ArrayList<>();
                pages.add(page);
            } else {
                page = pages.get(pages.size() - 1);
            }
            page.add(gifts.get(i));
        }
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        buildPageDots();
    }

    /**
     * goodsId 相同，且同为背包礼物（tabType 10021）或同为非背包礼物时视为同一礼物
     */
    public boolean isSameGift(BaseGiftPanelBean g1, BaseGiftPanelBean g2) {
        if (g1.getGoodsId() == g2.getGoodsId()) {
            if (g1.getTabType() == 10021 && g2.getTabType() == 10021) {
                return true;
            } else if (g1.getTabType() != 10021 && g2.getTabType() != 10021) {
                return true;
            }
        }
        return false;
    }

    public void updateBalance() {
        // Shows the balance text supplied by GoodsDataManager; it is set once in initView, and
        // later changes only show when this is called.
        binding.balanceText.setText(GoodsDataManager.getInstance().getGoods100CountText());
    }

    public void setGraffitiPanelCallback(SendCallback callback) {
        sendCallback = callback;
    }

    /**
     * Receives the drawn items and their total coin cost when the user sends.
     */
    public interface SendCallback {
        void onSend(List<GraffitiBean> result, int cost);
    }

    public class GiftPagerAdapter extends PagerAdapter {
        /**
         * Maps each live page position to its RecyclerView; instantiateItem adds an entry and
         * destroyItem removes it.
         */
        private HashMap<Integer, RecyclerView> pageViews = new HashMap<>();

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page object returned by instantiateItem is the RecyclerView itself.
            return view == o;
        }

        @Override
        public int getCount() {
            return pages == null ? 0 : pages.size();
        }

        /**
         * Refreshes every cell across all pages whose goodsId matches and whose tabType is 10021
         * exactly when isPackage is true. Each match is refreshed by its position j in page i's
         * RecyclerView.
         */
        public void notifyGiftChanged(boolean isPackage, int goodsId) {
            for (int i = 0; i < pages.size(); i++) {
                for (int j = 0; j < pages.get(i).size(); j++) {
                    if (pages.get(i).get(j).getGoodsId() == goodsId) {
                        if (isPackage && pages.get(i).get(j).getTabType() == 10021 || (!isPackage && pages.get(i).get(j).getTabType() != 10021)) {
                            pageViews.get(i).getAdapter().notifyItemChanged(j);
                        }
                    }
                }
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a horizontal RecyclerView with its own GiftPageAdapter bound to this
            // page position.
            RecyclerView recyclerView = new RecyclerView(GraffitiPanelView.this.getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
            GiftPageAdapter adapter = new GiftPageAdapter(position);
            recyclerView.setAdapter(adapter);
            container.addView(recyclerView);
            pageViews.put(position, recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            pageViews.remove(position);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            for (RecyclerView recyclerView : pageViews.values()) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public class GiftPageAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        /**
         * Page this adapter reads from; it can be wrapped in getItemCount when the page list
         * shrinks.
         */
        private int pageIndex = 0;

        public GiftPageAdapter(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GraffitiPanelView.GiftHolder(GraffitiPanelDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bindItem(pages.get(pageIndex).get(position), position);
        }

        @Override
        public int getItemCount() {
            // If pages shrank below this adapter's index, the index wraps modulo the page count.
            // For example, index 3 with 2 pages becomes 1.
            if (pages.size() <= pageIndex) {
                pageIndex = pageIndex % pages.size();
            }
            return pages.get(pageIndex).size();
        }
    }

    public class GiftHolder extends ItemViewHolder<BaseGiftPanelBean, GraffitiPanelDataBinding> {

        public GiftHolder(GraffitiPanelDataBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindItem(BaseGiftPanelBean gift, int position) {
            // The subtitle appears only when it is non-empty and the gift's flag allows it;
            // otherwise it stays invisible and keeps its space.
            if (!TextUtils.isEmpty(gift.getGoodsSecondTitle()) && gift.isShowGoodsSecondTitle()) {
                item.tvGiftDesc.setVisibility(VISIBLE);
                item.tvGiftDesc.setText(gift.getGoodsSecondTitle());
            } else {
                item.tvGiftDesc.setVisibility(INVISIBLE);
            }

            ImageUtils.loadObjectWithPlaceholder(GraffitiPanelView.this.getContext(), item.ivGiftIcon, ConfigCache.resolveImageUrl(gift.getGoodsIcon()));
            item.tvGiftName.setText(gift.getGoodsName());

            // Shows the price if the user's level reaches the gift's noble score. Otherwise a lock
            // image is shown only when the noble level has a name and its lock image file exists
            // in the level directory. In every other case the price is shown.
            if (LevelManager.getInstance().hasReachedLevel(gift.getNobleUseLevelScore())) {
                item.tvGiftPrice.setVisibility(VISIBLE);
                item.ivNobleLock.setVisibility(INVISIBLE);
                item.tvGiftPrice.setText(String.format(AppUtils.getStringById(R.string.gold_d), gift.getGoodsPrice()));
            } else {
                LevelResourceInfo levelResourceInfo = LevelManager.getInstance().findNobleLevel(gift.getNobleUseLevelScore());
                if (!TextUtils.isEmpty(levelResourceInfo.getLevelName())) {
                    item.tvGiftPrice.setVisibility(INVISIBLE);
                    item.ivNobleLock.setVisibility(VISIBLE);
                    File file = new File(StoragePaths.getLevelDir(), levelResourceInfo.getGiftLockImage());
                    if (file.exists()) {
                        ImageUtils.loadObjectWith(item.ivNobleLock, file, 0);
                    } else {
                        item.tvGiftPrice.setVisibility(VISIBLE);
                        item.ivNobleLock.setVisibility(INVISIBLE);
                        item.tvGiftPrice.setText(String.format(AppUtils.getStringById(R.string.gold_d), gift.getGoodsPrice()));
                    }
                } else {
                    item.tvGiftPrice.setVisibility(VISIBLE);
                    item.ivNobleLock.setVisibility(INVISIBLE);
                    item.tvGiftPrice.setText(String.format(AppUtils.getStringById(R.string.gold_d), gift.getGoodsPrice()));
                }
            }

            // The tag icon is shown only when the gift has a label id and LabelManager returns a
            // label for it.
            if (TextUtils.isEmpty(gift.getLabelId())) {
                item.ivGiftTag.setVisibility(INVISIBLE);
            } else {
                LabelItemBean labelItemBean = LabelManager.getInstance().getLabel(gift.getLabelId());
                if (labelItemBean == null) {
                    item.ivGiftTag.setVisibility(INVISIBLE);
                } else {
                    item.ivGiftTag.setVisibility(VISIBLE);
                    ImageUtils.loadObjectDefault(item.ivGiftTag, ConfigCache.resolveImageUrl(labelItemBean.labelIcon));
                }
            }
            // Backpack cells show the pieces still free for drawing. For example, 10 owned with 6
            // already used shows "4".
            if (gift.getTabType() == 10021) {
                PackageInfoBean packageInfoBean = (PackageInfoBean) gift;
                int totalNum = packageInfoBean.getGoodsNum() - packageInfoBean.getGraffitiUseNum();
                String giftCount = String.valueOf(totalNum);
                item.tvGiftNum.setText(giftCount);
                item.tvGiftNum.setVisibility(VISIBLE);
            } else {
                item.tvGiftNum.setVisibility(INVISIBLE);
            }

            // Highlights the cell that isSameGift matches to selectedGift, comparing goodsId and
            // backpack status. Setting resource 0 removes a highlight left on a recycled cell.
            if (isSameGift(selectedGift, gift)) {
                this.itemView.setBackgroundResource(R.drawable.bg_gift_panel_gift_select);
            } else {
                this.itemView.setBackgroundResource(0);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected gift does nothing. Otherwise the drawing view
                    // switches gift, and the full refresh moves the highlight across all pages.
                    if (isSameGift(selectedGift, gift)) return;
                    selectedGift = gift;
                    binding.drawView.setCurrentGift(selectedGift, gift.getTabType() == 10021);

                    pagerAdapter.notifyDataSetChanged();
                }
            });
        }

    }

}
