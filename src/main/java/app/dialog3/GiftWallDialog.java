/*
 * Shows a set of gift wall entries as pages in a ViewPager, opening on a chosen gift, with
 * previous and next arrows and animated entry and exit. showGifts supplies the list and selection,
 * and GiftPagerAdapter builds a GiftWallView for each page from the shared gifts, fromMyWall and
 * ownedCount fields. show plays a PAG star animation and then scales the pager in. dismiss scales
 * the pager out, then closes the window and releases DatabaseManager. initViews registers the
 * dialog for CodeHolder events, and the owner must call unregisterEvents to undo that.
 */
package app.dialog3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.userCenter.bean.GiftWallInfo;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

import app.ui.binding.DialogGiftDetailBinding;
import app.ui.dialog.BaseDialog;
import app.event.CodeHolder;
import app.gift.wall.GiftWallView;
import app.storage.DatabaseManager;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.EventBusUtils;
import app.util3.PagPlayer;

import animation3.ElasticInterpolator;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.libpag.PAGFile;
import org.libpag.PAGView;

public class GiftWallDialog extends BaseDialog<DialogGiftDetailBinding> implements Consumer<View> {

    /**
     * Null until showGifts runs, and the adapter reports zero pages until then.
     */
    private List<GiftWallInfo> gifts;

    /**
     * Holds the code of the latest CodeHolder event. It is handed to each page as that page is
     * created, so pages built earlier keep the value they were given.
     */
    private int ownedCount;

    /**
     * Set by the first dismiss call so that later calls return early instead of starting a second
     * exit animation.
     */
    private boolean dismissing;

    /**
     * Makes sure that only one page ever gets the delayed resume: the page at currentIndex when
     * the pager first builds it.
     */
    private boolean firstShow = true;

    /**
     * Kept in step by showGifts, by onPageSelected and by the arrow handler in accept.
     */
    private int currentIndex;

    /**
     * The enter sequence waits scaleInDelay (200 ms) after the star animation starts, then scales
     * the pager from 0 to 0.9 over scaleInDuration (800 ms).
     */
    private static final long scaleInDuration = 800;

    private static final long scaleInDelay = 200;

    private static final long scaleOutDuration = 400;

    /**
     * Counted from when the selected page is built in instantiateItem, not from show.
     */
    public static final long playDelay = 600;
    /**
     * Passed to the constructor of every GiftWallView the adapter creates.
     */
    private boolean fromMyWall;

    private GiftPagerAdapter pagerAdapter;

    public GiftWallDialog(@androidx.annotation.NonNull Context context) {
        super(context);
    }

    /**
     * Shrinks the pager from 0.9, the size the enter animation leaves it at, down to 0 over 400
     * ms. The window is removed only when the animation ends. Nothing here removes it if the
     * animation is cancelled.
     */
    private void playDismissAnimation() {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(binding.viewPager, "scaleX", 0.9f, 0.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.viewPager, "scaleY", 0.9f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(scaleOutDuration);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animationan) {
                // Calls the superclass directly because this class's dismiss would return at once,
                // since dismissing is already true.
                GiftWallDialog.super.dismiss();
                DatabaseManager.getInstance().release();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // DatabaseManager is released only after the window is gone, so the pages can still use it
        // during the exit animation.
        animatorSet.start();
    }

    /**
     * Rewinds the star animation to its start so it plays from the beginning on every show.
     */
    private void playEnterAnimation() {
        binding.pagView.setProgress(0);
        binding.pagView.play();
        binding.pagView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The container is revealed only now, and the pager inside it starts at scale 0,
                // so it grows into view from nothing.
                binding.viewPagerContainer.setVisibility(View.VISIBLE);
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(binding.viewPager, "scaleX", 0.0f, 0.9f);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.viewPager, "scaleY", 0.0f, 0.9f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(scaleInDuration);
                animatorSet.setInterpolator(new ElasticInterpolator(0.8f));
                animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
                animatorSet.start();
            }
        }, scaleInDelay);
    }

    /**
     * Replaces the immediate close with the exit animation. Only the first call has any effect.
     */
    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        playDismissAnimation();
    }


    @Override
    public void initViews() {
        // The matching unregister is unregisterEvents, which this dialog does not call itself.
        EventBusUtils.register(this);
        pagerAdapter = new GiftPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Hides the arrow that would move past either end. For example, with 5 gifts,
                // index 0 hides the previous arrow and index 4 hides the next arrow.
                currentIndex = i;
                if (currentIndex == 0) {
                    binding.ivLast.setVisibility(View.GONE);
                } else {
                    binding.ivLast.setVisibility(View.VISIBLE);
                }

                if (currentIndex == gifts.size() - 1) {
                    binding.ivNext.setVisibility(View.GONE);
                } else {
                    binding.ivNext.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Taps on either arrow less than 300 ms apart are dropped, and the rest go to accept.
        ClickUtils.throttleClicks(binding.ivLast, this, 300);
        ClickUtils.throttleClicks(binding.ivNext, this, 300);
        PagPlayer.playRepeat(binding.pagView, 1);
        PAGFile pagFile = PAGFile.Load(App.appContext.getAssets(), "gift_detail_star.pag");
        binding.pagView.setFile(pagFile);
        binding.pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView paggView) {

            }

            @Override
            public void onAnimationEnd(PAGView paggView) {
                // The star view is hidden and reset once its animation finishes.
                binding.pagView.setVisibility(View.GONE);
                PagPlayer.reset(binding.pagView);
            }

            @Override
            public void onAnimationCancel(PAGView paggView) {

            }

            @Override
            public void onAnimationRepeat(PAGView paggView) {

            }
        });
    }

    @Override
    public void accept(View view) throws Exception {
        // At either end only a toast is shown. Otherwise the index moves by one before the pager
        // is told to switch, and onPageSelected then sets the same value again.
        switch (view.getId()) {
            case R.id.iv_next:
                if (currentIndex == gifts.size() - 1) {
                    ToastUtils.show("已经是最后一个啦");
                    return;
                }
                binding.viewPager.setCurrentItem(++currentIndex);
                break;

            case R.id.iv_last:
                if (currentIndex == 0) {
                    ToastUtils.show("已经是第一个啦");
                    return;
                }
                binding.viewPager.setCurrentItem(--currentIndex);
                break;
        }
    }

    /**
     * The owner must call this, because dismissing the dialog does not unregister it.
     */
    public void unregisterEvents() {
        EventBusUtils.unregister(this);
    }

    @Override
    public DialogGiftDetailBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogGiftDetailBinding.inflate(inflater, viewGroup, false);
    }

    /**
     * Rejects a null list, an empty list or a null selection by showing a data-error toast and
     * starting the animated dismiss.
     */
    public void showGifts(List<GiftWallInfo> gifts, GiftWallInfo select, boolean fromMyWall) {
        if (gifts == null || select == null || gifts.size() == 0) {
            ToastUtils.show(AppUtils.getStringById(R.string.data_error));
            dismiss();
            return;
        }
        this.gifts = gifts;
        this.fromMyWall = fromMyWall;
        // Finds the first gift whose goodsId equals the selection's. If there is no match,
        // currentIndex keeps its earlier value, which is 0 on a fresh dialog.
        for (int i = 0; i < gifts.size(); i++) {
            if (select.goodsId == gifts.get(i).goodsId) {
                currentIndex = i;
                break;
            }
        }
        // The adapter must learn the new count before setCurrentItem, or the pager would have no
        // page to move to.
        pagerAdapter.notifyDataSetChanged();
        binding.viewPager.setCurrentItem(currentIndex);
        // Only hides the arrows here. For example, 3 gifts with the third selected gives index 2
        // and hides only the next arrow.
        if (currentIndex == 0) {
            binding.ivLast.setVisibility(View.GONE);
        }
        if (currentIndex == gifts.size() - 1) {
            binding.ivNext.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeHolder codeHolder) {
        this.ownedCount = codeHolder.code;
    }

    @Override
    public void show() {
        super.show();
        playEnterAnimation();
    }

    /**
     * Each page is its own key object, which is why isViewFromObject compares the view with the
     * key directly.
     */
    public class GiftPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return gifts == null ? 0 : gifts.size();
        }

        @Override
        public boolean isViewFromObject(@androidx.annotation.NonNull View view, @androidx.annotation.NonNull Object o) {
            return view == o;
        }

        @androidx.annotation.NonNull
        @Override
        public Object instantiateItem(@androidx.annotation.NonNull ViewGroup container, int position) {
            GiftWallView giftWallView = new GiftWallView(getContext(), fromMyWall);
            giftWallView.setGiftData(gifts.get(position));
            giftWallView.setCurrentItem(ownedCount);
            // Only the initially selected page starts playing, once, after the enter animation.
            if (firstShow && position == currentIndex) {
                firstShow = false;
                // Posted on pagView only for its message queue. The resume runs playDelay (600 ms)
                // later.
                binding.pagView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        giftWallView.resume();
                    }
                }, playDelay);
            } else {
                giftWallView.pause();
            }
            container.addView(giftWallView);
            return giftWallView;
        }

        @Override
        public void destroyItem(@androidx.annotation.NonNull ViewGroup container, int position, @androidx.annotation.NonNull Object object) {
            // A page's event registration is undone when the pager drops it, before the view is
            // removed.
            if (object instanceof GiftWallView) {
                ((GiftWallView) object).unregisterEvents();
            }
            container.removeView((View) object);
        }
    }
}
