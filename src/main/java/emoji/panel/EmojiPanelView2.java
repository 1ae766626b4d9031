/*
 * Shows emoji in a five-column grid and lets a long press open a floating animated preview that
 * follows the finger from cell to cell until the finger lifts. Each bound cell loads its picture
 * either from a resolved URL or from an asset. It shows a noble lock image in place of the name
 * when the user's level is too low. A tap forwards an unlocked emoji with the presenter to the
 * panel callback, and opens a nobility dialog for a locked one. Page scroll and selection events
 * from the presenter are relayed to the same callback.
 */
package emoji.panel;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.contract2.EmojiContract;
import io.reactivex.functions.Consumer;
import app.http.ConfigCache;
import app.level.LevelManager;
import app.level2.LevelResourceInfo;
import app.recycler.ViewHolders;
import app.ui.binding.ItemEmojListBinding;
import app.ui.dialog.ActionDialog;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.RoomJoinHelper;
import app.util3.ScreenUtils;
import app.util3.StoragePaths;
import app.lantaren.presenter.EmojiPresenter;

import com.brarito.echat.R;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.main.view.GifView;
import com.telvavan.yindui.lantaren.bean.EmojInfo;
import com.telvavan.yindui.lantaren.view.GifPanelView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmojiPanelView2 extends EasyRecyclerAndHolderView implements EmojiContract.EmojiView {
    /**
     * Built in the constructor before it is registered as the touch listener; the long-click
     * listeners also reach it through the holder factory.
     */
    private final GifPreviewTouchListener previewTouchListener;
    private EmojiContract.EmojiPresenter presenter = new EmojiPresenter(EmojiPanelView2.this);
    /**
     * True from a long press until up or cancel; onInterceptTouchEvent returns it, so during a
     * drag the cells stop getting move events and they go to this view's touch listener instead.
     */
    private boolean interceptTouch;
    /**
     * May stay null; each use checks it first.
     */
    private GifPanelView.GifPanelCallback callback;

    public EmojiPanelView2(@NonNull Context context) {
        super(context);
        previewTouchListener = new GifPreviewTouchListener(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setHolderFactory(new EmojiHolderFactory(this));
        setOnTouchListener(previewTouchListener);
        // Five columns; GridSpacingDecoration derives the column from the adapter position modulo
        // 5, so both must change together.
        setGridLayoutCount(5);
        getRecyclerView().addItemDecoration(new GridSpacingDecoration());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.d("MotionEvent", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                Logger.d("MotionEvent", "ACTION_UP");
                if (previewTouchListener != null) {
                    previewTouchListener.onTouch(null, ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.d("MotionEvent", "ACTION_MOVE");
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showEmojiMap(Map<String, List<EmojInfo>> infoMap) {

    }

    @Override
    public void showEmojiCategory(int position) {

    }

    @Override
    public void showEmojiPosition(int position, int positionOffsetPixels) {
        if (callback != null) {
            callback.onPageScrolled(position, positionOffsetPixels);
        }
    }

    @Override
    public void showEmojiCount(int page) {
        if (callback != null) {
            callback.onPageSelected(page);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptTouch;
    }


    public EmojiContract.EmojiPresenter getGifPanelPresenter() {
        return presenter;
    }

    public void setGifPanelCallback(GifPanelView.GifPanelCallback callback) {
        this.callback = callback;
    }

    /**
     * Holds the panel so that the static nested holder and listeners can reach its presenter,
     * callback, recycler view and preview listener.
     */
    private static class EmojiHolderFactory extends ViewHolders.BaseHolderAdapter {
        public final EmojiPanelView2 panelView;

        public EmojiHolderFactory(EmojiPanelView2 panelView) {
            this.panelView = panelView;
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
            // Every view type gets the same emoji holder.
            return new EmojiViewHolder(this, parent).getItemHolder();
        }

        private static class EmojiViewHolder extends ViewHolders.ViewHolderBase.HolderCreator<EmojInfo, ItemEmojListBinding> {

            public final EmojiHolderFactory factory;

            public EmojiViewHolder(EmojiHolderFactory factory, ViewGroup parent) {
                super(parent);
                this.factory = factory;
            }

            @Override
            public void bindItem(ItemEmojListBinding binding, EmojInfo data, int position) {
                // Online pictures go through ConfigCache to become a loadable URL; offline ones
                // are loaded as asset paths.
                if (data.isOnline()) {
                    ImageUtils.loadObjectDefault(binding.emojImage, ConfigCache.resolveImageUrl(data.getEmojPic()));
                } else {
                    ImageUtils.loadAsset(binding.emojImage, data.getEmojPic());
                }
                // The lock image is shown only when the level is not reached, the found level has
                // a non-empty name, and its lock file exists in the level directory; in every
                // other case the name is shown and the lock hidden.
                if (LevelManager.getInstance().hasReachedLevel(data.getNobleScore())) {
                    binding.nobleLock.setVisibility(View.INVISIBLE);
                    binding.emojName.setVisibility(View.VISIBLE);
                } else {
                    LevelResourceInfo levelResourceInfo = LevelManager.getInstance().findNobleLevel(data.getNobleScore());
                    if (TextUtils.isEmpty(levelResourceInfo.getLevelName())) {
                        binding.nobleLock.setVisibility(View.INVISIBLE);
                        binding.emojName.setVisibility(View.VISIBLE);
                    } else {
                        File levelImage = new File(StoragePaths.getLevelDir(), levelResourceInfo.getGiftLockImage());
                        if (levelImage.exists()) {
                            binding.nobleLock.setVisibility(View.VISIBLE);
                            binding.emojName.setVisibility(View.INVISIBLE);
                            ImageUtils.loadObjectWith(binding.nobleLock, levelImage, 0);
                        } else {
                            binding.nobleLock.setVisibility(View.INVISIBLE);
                            binding.emojName.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // The name text is set even when the name is hidden behind the lock.
                binding.emojName.setText(data.getEmojName());
                // Listeners are rebound on each bind so they capture this cell's data and
                // position, not a recycled one.
                ClickUtils.clicks(itemHolder.itemView, new EmojiClickListener(this, data));
                itemHolder.itemView.setOnLongClickListener(new EmojiLongClickListener(this, position));
            }

            private static class EmojiLongClickListener implements View.OnLongClickListener {
                private final EmojiViewHolder holder;
                private final int position;

                public EmojiLongClickListener(EmojiViewHolder holder, int position) {

                    this.holder = holder;
                    this.position = position;
                }

                @Override
                public boolean onLongClick(View v) {
                    // Returning the listener's true result consumes the long press, so no click
                    // follows it.
                    return holder.factory.panelView.previewTouchListener.onItemLongClick(holder.factory.panelView.getRecyclerView(), holder.itemHolder.itemView, position);
                }
            }

            private static class EmojiClickListener implements Consumer<View> {
                private final EmojiViewHolder holder;
                private final EmojInfo info;

                public EmojiClickListener(EmojiViewHolder holder, EmojInfo info) {
                    this.holder = holder;
                    this.info = info;
                }

                @Override
                public void accept(View v) throws Exception {
                    // This gate checks only the level, so an emoji whose lock image file is
                    // missing still opens the dialog when tapped.
                    if (!LevelManager.getInstance().hasReachedLevel(info.getNobleScore())) {
                        LevelResourceInfo levelResourceInfo = LevelManager.getInstance().findNobleLevel(info.getNobleScore());
                        ActionDialog dialog = new ActionDialog(holder.factory.panelView.getContext());
                        dialog.setConfirmText(AppUtils.getStringById(R.string.see_noble_power));
                        // The level name fills the %s in the message.
                        dialog.setTitleAndMessage("贵族专属表情", String.format("开通%s后使用", levelResourceInfo.getLevelName()));
                        dialog.setListener(new ActionDialog.ActionListener() {
                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                HashMap<String, String> params = new HashMap<>();
                                // The web page URL comes from the cached "nobility" parameter, and
                                // the level number is passed as _nobility.
                                params.put("_nobility", String.valueOf(levelResourceInfo.getLevel()));
                                RoomJoinHelper.openWebViewWithMap(holder.factory.panelView.getContext(), ConfigCache.getParam("nobility"), params);
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        // A locked emoji never reaches the callback.
                        return;
                    }
                    if (holder.factory.panelView.callback != null) {
                        holder.factory.panelView.callback.onEmojClick(holder.factory.panelView.presenter, info);
                    }
                }
            }
        }


    }

    /**
     * Pixel sizes are computed once per decoration from dp values. Left plus right is 6dp in every
     * column (5+1, 4+2, 3+3, 2+4, 1+5), so all cells shrink equally. Neighbouring gaps are 1+4,
     * 2+3, 3+2 and 4+1, each 5dp, which matches the 5dp outer edges and the 5dp bottom.
     */
    private static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing1 = ScreenUtils.dp2px(1.0f);
        private int spacing2 = ScreenUtils.dp2px(2.0f);
        private int spacing3 = ScreenUtils.dp2px(3.0f);
        private int spacing4 = ScreenUtils.dp2px(4.0f);
        private int spacing5 = ScreenUtils.dp2px(5.0f);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // For example, adapter position 7 gives 7 % 5 = 2, the middle column.
            if (parent.getChildAdapterPosition(view) % 5 == 0) {
                // 左列
                outRect.left = spacing5;
                outRect.right = spacing1;
                // 上下间距保持一致
                outRect.bottom = spacing5;
            }

            if (parent.getChildAdapterPosition(view) % 5 == 1) {
                outRect.left = spacing4;
                outRect.right = spacing2;
                outRect.bottom = spacing5;
            }

            if (parent.getChildAdapterPosition(view) % 5 == 2) {
                // 中间列保持间距一致
                outRect.right = outRect.left = spacing3;
                outRect.bottom = spacing5;
            }

            if (parent.getChildAdapterPosition(view) % 5 == 3) {
                outRect.left = spacing2;
                outRect.right = spacing4;
                outRect.bottom = spacing5;
            }

            if (parent.getChildAdapterPosition(view) % 5 == 4) {
                // 右列
                outRect.left = spacing1;
                outRect.bottom = outRect.right = spacing5;
            }
        }
    }

    /**
     * Not static, so it can set interceptTouch and call getItem, getParent and getRecyclerView on
     * the panel.
     */
    class GifPreviewTouchListener implements View.OnTouchListener {
        private final Context context;
        /**
         * One shared instance is reused for every add and update, and updateLayoutParams rewrites
         * it in place.
         */
        private final WindowManager.LayoutParams layoutParams;
        private final WindowManager windowManager;
        private final int previewWidth = ScreenUtils.dp2px(116.0f);
        private final int previewHeight = ScreenUtils.dp2px(135.0f);
        /**
         * Negative, so the preview sits a further 15dp above the pressed cell.
         */
        private final int verticalOffset = ScreenUtils.dp2px(-15.0f);
        //表示当前弹窗对象
        private GifView previewView;
        //获取当前控件位置
        private final int[] location = new int[2];
        /**
         * Pairs each visible cell's animation name with its top-left screen point; filled on long
         * press and cleared on up or cancel.
         */
        private final List<Pair<String, Point>> itemBounds = new ArrayList<>();
        /**
         * These sizes are taken from the pressed cell and reused for every cell in the hit test.
         */
        private int recyclerWidth;
        private int itemWidth;
        private int itemHeight;

        public GifPreviewTouchListener(Context context) {
            this.context = context;
            this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            this.layoutParams = new WindowManager.LayoutParams();


            // Not focusable and not touchable, so the floating window never takes the finger's
            // events and they keep reaching the panel.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.width = previewWidth;
            layoutParams.height = previewHeight;
            // With top-left gravity, x and y are offsets from the top-left corner, matching the
            // screen coordinates from getLocationOnScreen.
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        }

        /**
         * Dropping the reference makes onTouch return false until the next long press creates a
         * new preview.
         */
        private void removePreview() {
            if (previewView.getParent() != null) {
                windowManager.removeView(previewView);
            }
            previewView = null;
        }

        /**
         * Keeps the view object but clears its tag, so moving back onto any cell, even the same
         * one, adds it again through updatePreview.
         */
        private void detachPreview() {
            // 如果预览视图存在且已附着到WindowManager
            if (previewView.getParent() != null) {
                // 从WindowManager中移除预览视图
                windowManager.removeView(previewView);
            }
            // 移除预览视图的标签
            previewView.setTag(null);
        }

        /**
         * Any attached copy is removed first so that addView is never called for a view already in
         * the window.
         */
        private void showPreview(String anim, int[] location) {
            if (previewView == null) {
                previewView = new GifView(context);
            }
            updateLayoutParams(location);
            // 如果预览视图已附着到WindowManager，先移除再重新添加
            if (previewView.getParent() != null) {
                windowManager.removeView(previewView);
            }
            windowManager.addView(previewView, layoutParams);
            previewView.setMovieResource(anim);
            previewView.setTag(anim);
        }

        /**
         * Example at density 3: cell at (300, 900), 100px wide, preview 348x405, offset -45. Then
         * y = 900 - 405 - 45 = 450 and x = 300 + 50 - 174 = 176, and neither clamp applies.
         */
        private void updateLayoutParams(int[] location) {
            // 计算预览视图的位置
            layoutParams.y = location[1] - previewHeight + verticalOffset;
            layoutParams.x = location[0] + itemWidth / 2 - previewWidth / 2;
            // 确保预览视图不会超出屏幕边界
            if (layoutParams.y < 0) {
                layoutParams.y = 0;
            }
            if (layoutParams.x < 0) {
                layoutParams.x = 0;
            }
            // After these checks x lies between 0 and recyclerWidth minus the preview width,
            // and y is at least 0.
            if (layoutParams.x > recyclerWidth - previewWidth) {
                layoutParams.x = recyclerWidth - previewWidth;
            }
        }

        // 更新预览视图
        private void updatePreview(String anim, int[] location) {
            updateLayoutParams(location);
            if (previewView.getParent() == null) {
                windowManager.addView(previewView, layoutParams);
            } else {
                windowManager.updateViewLayout(previewView, layoutParams);
            }
            previewView.setMovieResource(anim);
            previewView.setTag(anim);
        }

        /**
         * Turns interception on, measures the pressed cell, shows its preview, then snapshots
         * where every visible cell sits on screen so later moves can be hit-tested without layout
         * queries.
         */
        public boolean onItemLongClick(RecyclerView recyclerView, View view, int position) {
            interceptTouch = true;
            EmojInfo item = (EmojInfo) getItem(position);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            recyclerView.getLocationOnScreen(this.location);
            recyclerWidth = recyclerView.getWidth();
            itemWidth = view.getWidth();
            itemHeight = view.getHeight();
            showPreview(item.getAnim(), location);
            GridLayoutManager layoutManager = (GridLayoutManager) getRecyclerView().getLayoutManager();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // Child index i is matched to adapter position firstVisibleItem + i; for example,
            // first 10 and last 24 give 15 children. The location array is reused here because the
            // preview has already been placed.
            for (int i = 0; i <= (lastVisibleItem - firstVisibleItem); i++) {
                View child = recyclerView.getChildAt(i);
                if (child != null) {
                    child.getLocationOnScreen(location);
                    EmojInfo info = (EmojInfo) getItem(firstVisibleItem + i);
                    Point point = new Point(location[0], location[1]);
                    Pair<String, Point> pair = new Pair<>(info.getAnim(), point);
                    itemBounds.add(pair);
                }
            }
            return true;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Before any long press, or after teardown, touches are not consumed.
            if (previewView == null) {
                return false;
            }
            boolean flag = false;

            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Stops ancestors from taking the drag while the preview is open.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float x = event.getRawX();
                    float y = event.getRawY();
                    int size = itemBounds.size();
                    for (int i = 0; i < size; i++) {
                        Pair<String, Point> pair = itemBounds.get(i);
                        Point point = pair.second;
                        // Horizontal edges count as inside, while vertical edges do not.
                        if (x >= point.x && x <= point.x + itemWidth && y > point.y && y < point.y + itemHeight) {
                            flag = true;
                            // Still on the cell already previewed, so the animation is not
                            // reloaded.
                            if (pair.first.equals(previewView.getTag())) {
                                return false;
                            }
                            updatePreview(pair.first, new int[]{pair.second.x, pair.second.y});
                            break;
                        }
                    }
                    if (!flag) {
                        // The finger is outside every recorded cell, so the preview is hidden
                        // until it enters one again.
                        detachPreview();
                    }
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Resets everything the long press set up, so the next long press starts with
                    // no interception, no preview and empty bounds.
                    interceptTouch = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    removePreview();
                    itemBounds.clear();
                    break;
            }

            return true;
        }
    }
}
