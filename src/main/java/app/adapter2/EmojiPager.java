/*
 * Splits a fixed emoji list into pages of a caller-given size and builds one seven-column grid per
 * page, each filled by a TextChoiceAdapter that forwards taps to the caller's listener. For every
 * page it also adds a small dot view to the caller's dot row, with the first dot selected. As a
 * pager adapter it hands out the prebuilt grids by position. As a page-change listener it moves
 * the selected state from the previous dot to the new page's dot.
 */
package app.adapter2;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util3.ScreenUtils;

public class EmojiPager extends PagerAdapter
        implements ViewPager.OnPageChangeListener {

    /**
     * Built once in the constructor and never rebuilt, so instantiateItem and destroyItem only
     * attach and detach these same views.
     */
    private List<RecyclerView> pages;
    /**
     * Indexed in step with pages: the dot at index i belongs to page i.
     */
    private List<ImageView> dots = new ArrayList<>();
    /**
     * Starts at 0, which matches the dot selected in the constructor, so the first onPageSelected
     * clears the right dot.
     */
    private int currentPage;

    private String[] emojis = {
            "🙂", "😀", "😬", "😁", "🤣",
            "😂", "😄", "😅", "😆", "😇",
            "😉", "😊", "🙃", "\u263a\ufe0f", "😋",
            "😌", "😍", "😘", "😗", "😙",
            "😚", "😜", "🤪", "🙄", "🤔",
            "🤭", "😡", "🤮", "😝", "😛",
            "😎", "😏", "😶", "😐", "😑",
            "😒", "🤫", "😳", "😞", "😠",
            "😔", "😕", "😣", "😖", "😫",
            "😩", "😤", "😮", "😱", "😨",
            "😰", "😯", "😦", "😧", "😢",
            "😥", "😪", "😓", "😭", "😵",
            "😲", "😷", "😴", "💤", "💩",
            "😈", "👿", "👹", "👺", "💀",
            "👻", "👽", "😺", "😸", "😹",
            "😻", "😼", "😽", "🙀", "😿",
            "😾", "🙌", "👏", "👋", "👍",
            "👎", "👊", "✊", "👌", "✋",
            "👐", "💪", "🙏", "👆", "👇",
            "👈", "👉", "💅", "👄", "👅",
            "👂", "👃", "🐵", "🙈", "🙉",
            "🙊", "🐒", "🐔", "🐧", "🐦",
            "🐸", "🐙", "🐣", "🐥", "🌛",
            "🌝", "🌛", "🌜", "🌞", "🌙",
            "🌟", "💫", "\u2728\ufe0f", "💕", "💞",
            "💗", "💖", "💘", "💔", "👚",
            "👕", "👖", "👘", "💄", "💋",
            "👭", "🚶", "🏃", "🙇", "💁",
            "💃", "👯", "👫", "🙆", "👬",
            "🙋", "👀", "👤", "👶", "👦",
            "🌹", "🍦", "🎂", "🍵", "\u2615\ufe0f",
            "🍼", "🍩", "🍺", "🍻"

    };

    private Context context;

    public EmojiPager(Context context, LinearLayout llDot,
                      int onePageTotalNum, TextChoiceAdapter.OnChoiceListener listener) {

        this.context = context;
        pages = new ArrayList<>();
        List<List<String>> emojList = new ArrayList<>();
        List<String> list = null;
        for (int i = 0; i < emojis.length; i++) {
            // A new chunk starts at every multiple of onePageTotalNum, and the finished chunk is
            // stored first; with 45 items and 20 per page, chunks start at indexes 0, 20 and 40,
            // giving sizes 20, 20 and 5.
            if (i % onePageTotalNum == 0) {
                if (list != null)
                    emojList.add(list);
                list = new ArrayList<>();
            }
            list.add(emojis[i]);
        }
        // The loop only stores a chunk when the next one starts, so the last chunk, full or
        // partial, is added here.
        emojList.add(list);

        for (int i = 0; i < emojList.size(); i++) {
            RecyclerView recyclerView = new RecyclerView(this.context);
            // Seven columns, so a page of 20 emojis lays out as rows of 7, 7 and 6.
            recyclerView.setLayoutManager(new GridLayoutManager(this.context, 7));
            recyclerView.setAdapter(new TextChoiceAdapter(emojList.get(i).toArray(new String[0]), listener));
            int half = ScreenUtils.dp2px(16.0F);
            recyclerView.setPadding(half, 0, half, 0);
            // -1 for both sizes is MATCH_PARENT, so each grid fills the pager.
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            pages.add(recyclerView);

            //dot
            ImageView ivDot = new ImageView(this.context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dp2px(6.0F), ScreenUtils.dp2px(6.0F));
            params.leftMargin = ScreenUtils.dp2px(2.0F);
            params.rightMargin = ScreenUtils.dp2px(2.0F);
            ivDot.setLayoutParams(params);
            ivDot.setBackgroundResource(R.drawable.selector_dot);
            if (i == 0) {
                ivDot.setSelected(true);
            } else {
                ivDot.setSelected(false);
            }
            dots.add(ivDot);
            llDot.addView(ivDot);
        }
    }

    /**
     * Matches only whole entries by String.equals, so a text holding an emoji plus other
     * characters returns false.
     */
    public boolean containsEmoji(String ascii) {
        String[] strings = Arrays.asList(emojis).toArray(new String[0]);
        return new ArrayList<>(Arrays.asList(strings)).contains(ascii);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Clears the dot of the page stored in currentPage and then selects the new one, so exactly
     * one dot stays selected as long as both indexes are valid.
     */
    @Override
    public void onPageSelected(int position) {
        dots.get(currentPage).setSelected(false);
        dots.get(position).setSelected(true);
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the grid; it stays in pages and instantiateItem can attach it again.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Reuses the grid built in the constructor instead of inflating a new view.
        View view = pages.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The object returned by instantiateItem is the view itself, so an identity check is
        // enough.
        return view == o;
    }


    /**
     * Item decoration that sets the top and side gaps of each cell in an emoji grid, based on the
     * cell's adapter position.
     */
    public class EmojiGridSpacing extends RecyclerView.ItemDecoration {


        private int topSpacing = ScreenUtils.dp2px(19.0F);
        private int spanCount = 7;
        private int itemWidth = 28;
        private int sideSpacing;

        public EmojiGridSpacing(int topSpacing, int spanCount, int itemWidth,
                                int sideSpacing) {
            // The constructor overwrites every field initializer, so the grid's real spacing comes
            // only from these arguments.
            this.topSpacing = topSpacing;
            this.spanCount = spanCount;
            this.itemWidth = itemWidth;
            this.sideSpacing = sideSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int position = parent.getChildAdapterPosition(view);
            // 第一行不留顶部间距
            if (position / spanCount == 0) {
                outRect.top = 0;
            } else {
                outRect.top = topSpacing;
            }


            // Each cell takes half the side spacing on both sides, so two neighbouring cells end
            // up a full sideSpacing apart.
            outRect.left = sideSpacing / 2;
            outRect.right = sideSpacing / 2;
        }
    }
}
