/*
 * Shows emoji and GIF faces as pages of a ViewPager with a dot indicator, loading them through an
 * EmojiPresenter. loadGifData asks the presenter for emojis, and the answer comes back through
 * showEmojiMap. That method filters the "normal" list by needSvga, optionally inserts noble faces
 * from FaceManager, splits the result into pages and binds the pager. Each page is an
 * EmojiPanelView2 that gets its page's items and the GifPanelCallback, which also receives the
 * presenter's scroll and count updates. setNeedSvga and setSupportNobleEmoji are read when the
 * data arrives, so they must be set before then.
 */
package com.telvavan.yindui.lantaren.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavan.yindui.common.bean.FaceResourceInfo;
import com.telvavan.yindui.common.bean.NobleFaceItemBean;
import com.telvavan.yindui.lantaren.bean.EmojInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.viewpager.widget.PagerAdapter;

import app.manager.FaceManager;

import app.ui.binding.GifPanelBinding;
import app.ui.binding.ItemEmojListBinding;

import app.util3.ImageUtils;
import app.util3.ClickUtils;
import app.util3.ScreenUtils;

import app.contract2.EmojiContract;

import app.lantaren.presenter.EmojiPresenter;

import app.ui.anim.DotIndicator;

import io.reactivex.functions.Consumer;

import app.adapter.ItemViewHolder;

import emoji.panel.EmojiPanelView2;

public class GifPanelView extends FrameLayout implements EmojiContract.EmojiView {

    /**
     * Used only as a multiplier of ITEMS_PER_PAGE when PageAdapter sizes its pages.
     */
    private int delayMillis = 2000;
    private EmojiContract.EmojiPresenter presenter;
    private GifPanelCallback callback;
    private PagerAdapter pagerAdapter;
    private DotIndicator pageChangeListener;
    private GifPanelBinding binding;
    /**
     * The filtered list currently shown; getEmojAnim searches it before falling back to
     * FaceManager.
     */
    private List<EmojInfo> emojList;
    private boolean needSvga;
    private boolean supportNobleEmoji;

    public EmojiContract.EmojiPresenter getGifPanelPresenter() {
        return presenter;
    }

    public GifPanelView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public GifPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GifPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        binding = GifPanelBinding.inflate(LayoutInflater.from(context), this, true);
        // The presenter is created with this view as its target, so its results arrive in
        // showEmojiMap and the other EmojiView methods.
        presenter = new EmojiPresenter(this);
    }
    public void loadGifData() {
        presenter.loadEmojis();
    }

    @Override
    public void showEmojiCategory(int size) {

    }

    @Override
    public void showEmojiMap(Map<String, List<EmojInfo>> emojMaps) {
        emojList = emojMaps.get("normal");
        if (!needSvga) {
            // Filtering works on a copy and removes from it while iterating the original, so no
            // list is changed during its own iteration; each remove drops the first element equal
            // to the argument.
            List<EmojInfo> removeSvgaEmojList = new ArrayList<>();
            removeSvgaEmojList.addAll(emojList);
            for (EmojInfo emojInfo : emojList) {
                // Without SVGA support, every entry of type 0 is dropped; with it, only ids 124
                // and 125 are dropped instead.
                if (emojInfo.getEmojType() == 0) {
                    removeSvgaEmojList.remove(emojInfo);
                }
            }
            emojList = removeSvgaEmojList;
        } else {
            List<EmojInfo> roomSvgaEmojList = new ArrayList<>();
            roomSvgaEmojList.addAll(emojList);
            for (EmojInfo emojInfo : emojList) {
                if (emojInfo.getEmojId() == 124 || emojInfo.getEmojId() == 125) {
                    roomSvgaEmojList.remove(emojInfo);
                }
            }
            emojList = roomSvgaEmojList;
        }
        if (supportNobleEmoji) {
            // Collects every resource of every noble face, in the order FaceManager returns them.
            List<EmojInfo> llIndex = new ArrayList<>();
            List<NobleFaceItemBean> data = FaceManager.getInstance().getAllNobleFaces();
            if (data != null && data.size() > 0) {
                for (NobleFaceItemBean nobleFaceItemBean : data) {
                    List<FaceResourceInfo> faceResourceInfoList = nobleFaceItemBean.getFaceResourceInfoList();
                    if (faceResourceInfoList != null && faceResourceInfoList.size() > 0) {
                        for (FaceResourceInfo faceResourceInfo : faceResourceInfoList) {
                            llIndex.add(faceResourceInfo.toEmojInfo());
                        }
                    }
                }
                // Example: if "兴奋" is at index 3, the noble faces are inserted from index 3
                // onwards and "兴奋" moves behind them.
                int i = 0;
                for (; i < emojList.size(); i++) {
                    if (emojList.get(i).getEmojName().equals("兴奋")) {
                        break;
                    }
                }
                // noble faces go before "兴奋", or at the front if it is missing
                if (i == emojList.size()) {
                    i = 0;
                }
                emojList.addAll(i, llIndex);
            }
        }

        // Each result gets a new adapter, and setupViewPager(0) installs it in place of the old
        // one.
        pagerAdapter = new PageAdapter(emojList);
        pagerAdapter.notifyDataSetChanged();
        setupViewPager(0);
    }

    public void setNeedSvga(boolean needSvga) {
        this.needSvga = needSvga;
    }

    public void setSupportNobleEmoji(boolean supportNobleEmoji) {
        this.supportNobleEmoji = supportNobleEmoji;
    }

    public class EmojViewHolder extends ItemViewHolder<EmojInfo, ItemEmojListBinding> {

        public EmojViewHolder(ItemEmojListBinding binding) {
            super(binding);
        }

        @Override
        public void bindItem(EmojInfo item, int position) {
            // this.item is the holder's field holding the row's views; it is shadowed by the
            // parameter item, which is the EmojInfo being bound.
            ImageUtils.loadAsset(this.item.emojImage, item.getEmojPic());
            this.item.emojName.setText(item.getEmojName());

            ClickUtils.clicks(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {

                    // The callback field is read at click time, so a callback set after binding
                    // still receives clicks.
                    if (callback != null) {
                        callback.onEmojClick(presenter, item);
                    }

                }
            });
        }
    }

    public class EmojAdapter extends RecyclerView.Adapter<EmojViewHolder> {
        /**
         * In this view only the emojs list is read, by PageAdapter.instantiateItem.
         */
        public List<EmojInfo> emojs;

        public EmojAdapter(List<EmojInfo> emojs) {
            this.emojs = emojs;
        }

        @Override
        public int getItemCount() {
            return emojs.size();
        }

        @Override
        public void onBindViewHolder(@NonNull EmojViewHolder holder, int position) {
            holder.bindItem(emojs.get(position), position);
        }

        @NonNull
        @Override
        public EmojViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new EmojViewHolder(ItemEmojListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    private static final int ITEMS_PER_PAGE = 5;

    public class PageAdapter extends PagerAdapter {
        public int pageCount;
        public List<EmojAdapter> pageAdapters = new ArrayList<>();

        public PageAdapter(List<EmojInfo> emojs) {
            if (emojs == null) {
                pageCount = 0;
                return;
            }

            // Example: 2000 * 5 gives 10000 items per page, so 10001 items make two pages with one
            // item on the second, while an empty list makes none.
            int itemsPerPage = delayMillis * ITEMS_PER_PAGE;
            pageCount = emojs.size() / itemsPerPage;
            if (emojs.size() % itemsPerPage != 0) {
                pageCount++;
            }
            for (int i = 0; i < pageCount; i++) {
                List<EmojInfo> emojList = new ArrayList<>();
                if (i == pageCount - 1) {
                    // The last page takes the remainder, so subList never runs past the end of the
                    // list.
                    emojList.addAll(emojs.subList(i * itemsPerPage, emojs.size()));
                } else {
                    emojList.addAll(emojs.subList(i * itemsPerPage, (i + 1) * itemsPerPage));
                }
                pageAdapters.add(new EmojAdapter(emojList));
            }
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key, so an identity check is the
            // match.
            return view == o;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            EmojiPanelView2 emojiPanel = new EmojiPanelView2(container.getContext());
            //设置数据
            emojiPanel.setNewDate(pageAdapters.get(position).emojs);
            emojiPanel.setGifPanelCallback(callback);
            container.addView(emojiPanel);
            return emojiPanel;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Besides the pager, each page's item adapter is notified too.
            for (EmojAdapter emojAdapter : pageAdapters) {
                emojAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setupViewPager(int curPos) {
        // The old dots and the old listener are removed first, so repeated calls do not stack
        // indicators or listeners.
        binding.indicatorLayout.removeAllViews();
        if (pageChangeListener != null) {
            binding.pager.removeOnPageChangeListener(pageChangeListener);
        }
        // Only position 0 installs the adapter and a new DotIndicator sized to the page count; any
        // other value re-attaches the previous indicator.
        if (curPos == 0) {
            binding.pager.setAdapter(pagerAdapter);
            pageChangeListener = new DotIndicator(
                    getContext(),
                    binding.indicatorLayout,
                    pagerAdapter.getCount(),
                    ScreenUtils.dp2px(6.0F),
                    ScreenUtils.dp2px(2.0F));
        }
        binding.pager.addOnPageChangeListener(pageChangeListener);
    }

    public void setGifPanelCallback(GifPanelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void showEmojiPosition(int position, int positionOffset) {
        // Presenter scroll and count updates are passed straight through as onPageScrolled and
        // onPageSelected.
        if (callback != null) {
            callback.onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public void showEmojiCount(int count) {
        if (callback != null) {
            callback.onPageSelected(count);
        }
    }

    public String getEmojAnim(String emojId) {
        // An empty or unset list returns "" without asking FaceManager.
        if (emojList == null || emojList.size() == 0) {
            return "";
        }
        for (EmojInfo info : emojList) {
            if (String.valueOf(info.getEmojId()).equals(emojId)) {
                return info.getAnim();
            }
        }
        // Noble faces absent from the list are found here; the id must be numeric, since
        // Integer.parseInt throws on any other text.
        FaceResourceInfo resourceInfo = FaceManager.getInstance().getFaceResource(Integer.parseInt(emojId));
        if (resourceInfo != null) {
            return resourceInfo.toEmojInfo().getAnim();
        }
        return "";
    }

    /**
     * Implemented by the host to receive page changes and emoji clicks; on a click the presenter
     * is passed along with the emoji.
     */
    public interface GifPanelCallback {

        public void onPageSelected(int position);

        public void onPageScrolled(int position, int positionOffset);

        public void onEmojClick(EmojiContract.EmojiPresenter presenter, EmojInfo emoj);
    }
}
