/*
 * Shows a room-tag prompt that slides down from the top and holds a PartnerCallView in the middle
 * page of a three-page pager. show() first displays the dialog and then calls initPager, which
 * looks up the first tag ID of the RoomUserMessage passed to setTagInfo. If no tag is found, the
 * dialog is dismissed at once. Swiping to either empty side page closes the dialog after a short
 * delay, and so does the call view's own dismiss request, which moves the pager to the last page.
 */
package app.dialog2;

import androidx.annotation.NonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.main.view.PartnerCallView;

import app.session.UserSession;

import app.manager.RoomTagManager;

import app.message.RoomUserMessage;

import app.ui.dialog.BaseDialog;

import app.ui.binding.PartnerCallReceiveBinding;

import app.util3.ScreenUtils;
import app.util3.SoundManager;

import androidx.viewpager.widget.PagerAdapter;

/** 房间类型标签弹窗 */
public class RoomTagDialog extends BaseDialog<PartnerCallReceiveBinding> {

    /**
     * Set by initPager and read by the pager adapter when it creates the middle page, so it is
     * assigned before the adapter is attached.
     */
    private RoomTypeTagItemBean.TagInfoBeansBean selectedTag;
    /**
     * Must be set before show(), since initPager reads it right after the dialog appears.
     */
    private RoomUserMessage tagInfo;

    public RoomTagDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public void setTagInfo(RoomUserMessage tagInfo) {
        this.tagInfo = tagInfo;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so the dialog is already showing, and an early dismiss in
        // initPager closes a visible dialog.
        initPager();
    }

    @Override
    public void initViews() {
        // Touches outside do not close the dialog; the pager's side pages are the way out.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Dismisses at once when there is no tag info, no tag ID, or the first tag ID has no matching
     * tag for the room type.
     */
    private void initPager() {
        if (tagInfo == null || tagInfo.tagIds == null || tagInfo.tagIds.isEmpty()) {
            this.dismiss();
            return;
        }
        // Only the first tag ID is used, and it is looked up as a string together with the
        // message's room type.
        Integer tagId = tagInfo.tagIds.get(0);
        RoomTypeTagItemBean.TagInfoBeansBean tagInfoBeansBean =
                RoomTagManager.getInstance().findTagInfo(tagInfo.roomType, String.valueOf(tagId));
        if (tagInfoBeansBean == null) {
            this.dismiss();
            return;
        }
        // The prompt sound plays only when the user's prompt sound setting is on.
        if (UserSession.getInstance().getUser().getSetting().promptSoundSwitch) {
            SoundManager.getInstance().play(SoundManager.messageSoundId);
        }
        this.selectedTag = tagInfoBeansBean;
        binding.viewPager.setAdapter(new TagPagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 is the call view, so selecting it does nothing. Landing on page 0 or 2
                // schedules the dismiss 200ms later, which lets the swipe settle first.
                if (position == 1) {
                    return;
                }
                binding.viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RoomTagDialog.this.dismiss();
                    }
                }, 200);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the middle page so the user can swipe either way to close.
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public PartnerCallReceiveBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return PartnerCallReceiveBinding.inflate(inflater, parent, false);
    }

    @Override
    public Animation getEnterAnimation() {
        // Starts 254dp above its final place and slides down over 300ms. With a null exit
        // animation, the dialog closes without one.
        int offset = ScreenUtils.dp2px(-254);
        TranslateAnimation animation = new TranslateAnimation(0, 0, offset, 0);
        animation.setDuration(300);
        return animation;
    }

    @Override
    public Animation getExitAnimation() {
        return null;
    }

    /**
     * Always three pages: plain empty views at 0 and 2 and the call view at 1. The page view
     * itself serves as the key object, so isViewFromObject compares by identity and destroyItem
     * removes it directly.
     */
    public class TagPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            if (position == 1) {
                PartnerCallView callView = new PartnerCallView(getContext());
                callView.setData(tagInfo, selectedTag, new PartnerCallView.DismissListener() {
                    @Override
                    public void onDismiss() {
                        binding.viewPager.setCurrentItem(2);
                    }
                });
                container.addView(callView);
                return callView;
            }
            View view = new View(getContext());
            container.addView(view);
            return view;
        }
    }

}
