/*
 * Supplies the pages of the chat face panel. Page 0 is a static emoji panel and page 1 is a GIF
 * panel, and after them comes one panel for each FaceItemBean passed in. The GIF panel is built
 * and starts loading its data in the constructor and is reused each time its page is shown. The
 * emoji panel is rebuilt each time page 0 is instantiated, and handleEmojiText asks the most
 * recent one whether a text is one of its emojis.
 */
package app.adapter2;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.telvavan.yindui.common.bean.FaceItemBean;
import com.telvavan.yindui.common.bean.FaceResourceInfo;
import com.telvavan.yindui.lantaren.view.EmojiPanelView;
import com.telvavan.yindui.lantaren.view.GifPanelView;

import java.util.ArrayList;
import java.util.List;

import emoji.panel.EmojiPanelView2;

public class EmojiPagerAdapter extends PagerAdapter {

    /**
     * Set only when page 0 is instantiated, so it stays null until the pager has created that
     * page.
     */
    private EmojiPanelView emojiPanel;
    private GifPanelView gifPanel;
    private TextChoiceAdapter.OnChoiceListener selectListener;
    private GifPanelView.GifPanelCallback gifCallback;
    /**
     * May be null, in which case only the two fixed pages exist.
     */
    private final List<FaceItemBean> faces;

    public EmojiPagerAdapter(List<FaceItemBean> emojiPanelFaceList, Context context, TextChoiceAdapter.OnChoiceListener listener, GifPanelView.GifPanelCallback gifCallback) {
        selectListener = listener;
        this.gifCallback = gifCallback;
        faces = emojiPanelFaceList;
        gifPanel = new GifPanelView(context);
        gifPanel.setNeedSvga(false);
        gifPanel.setGifPanelCallback(gifCallback);
        // Loading starts as soon as the adapter exists, before the GIF page is ever shown.
        gifPanel.loadGifData();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        int offset = faces != null ? faces.size() : 0;
        // Two fixed pages plus one per face group; with three groups the count is 5, and with a
        // null list it is 2.
        return 2 + offset;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (position == 0) {
            emojiPanel = new EmojiPanelView(container.getContext());
            // Each page of the static emoji panel holds 20 emojis.
            emojiPanel.setOnePageTotalNum(20);
            emojiPanel.setSelectListener(selectListener);// 静态emoji回调适配ViewPager
            container.addView(emojiPanel);
        } else if (position == 1) {
            container.addView(gifPanel);
        } else {
            EmojiPanelView2 emojiPanel = new EmojiPanelView2(container.getContext());
            ArrayList emojInfoArrayList = new ArrayList<>();
            // Face pages come after the two fixed pages, so position 3 shows the group at index 1.
            List<FaceResourceInfo> faceResourceInfoList = faces.get(position - 2).getFaceResourceInfoList();
            for (FaceResourceInfo info : faceResourceInfoList) {
                emojInfoArrayList.add(info.toEmojInfo());
            }
            emojiPanel.setNewDate(emojInfoArrayList);
            emojiPanel.setGifPanelCallback(gifCallback);
            container.addView(emojiPanel);
        }
        // addView without an index puts the view last, so the last child is the view just added on
        // whichever branch ran.
        return container.getChildAt(container.getChildCount() - 1);
    }

    public String resolveFace(String str, int mode, FriendIceAdapter adapter) {
        if (mode == 2) {
            // Only mode 2 is resolved, through the GIF panel; every other mode returns an empty
            // string.
            return gifPanel != null ? gifPanel.getEmojAnim(str) : "";
        }
        return "";
    }


    public boolean handleEmojiText(String text) {
        // Returns false until page 0 has been created.
        if (emojiPanel == null) return false;
        return emojiPanel.containsEmoji(text);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }


}
