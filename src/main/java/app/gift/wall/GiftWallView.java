/*
 * Shows one gift's detail card, with name, worth, owned count, description, tier artwork and a
 * state label, above a ViewPager with one or two tabs. setGiftData fills the card and keeps the
 * GiftWallInfo that GiftPagerAdapter passes to each page as it is created. dualTab sets the page
 * count and also goes to the pages as their owner flag. init registers the view with EventBus, and
 * unregisterEvents undoes that. Selecting a page posts a CodeHolder, and onEvent moves the pager
 * to the index in any CodeHolder it receives.
 */
package app.gift.wall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.brarito.echat.R;
import com.telvavan.yindui.userCenter.bean.GiftWallInfo;
import com.telvavan.yindui.userCenter.view.giftDetail.GiftDetailBiographyView;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import app.ui.binding.ViewGiftDetailInfoBinding;

import app.event.CodeHolder;

import app.util3.AppUtils;
import app.util3.EventBusUtils;
import app.util3.ImageUtils;
import app.util3.NumberUtils;

import app.http.ConfigCache;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.request.target.SimpleTarget;

import androidx.viewpager.widget.PagerAdapter;

import org.greenrobot.eventbus.ThreadMode;

public class GiftWallView extends FrameLayout {
    /**
     * Indexed by page position; getCount returns at most 2, so lookups stay within these two
     * titles.
     */
    private static final String[] TAB_TITLES = new String[]{"印记", "传记"};

    private ViewGiftDetailInfoBinding binding;
    private GiftPagerAdapter         pagerAdapter;
    /**
     * Besides the tab count, this flag is passed to both pages as their isMine argument.
     */
    private boolean                  dualTab;
    private GiftWallInfo             giftInfo;

    public GiftWallView(@NonNull Context context, boolean dualTab) {
        super(context, null);
        init(context, dualTab);
    }

    public GiftWallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean dualTab) {
        super(context, attrs, defStyleAttr);
        init(context, dualTab);
    }

    public GiftWallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes, boolean dualTab) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, dualTab);
    }

    /**
     * Registers with EventBus before anything else, so a matching unregisterEvents call is needed
     * once the view is discarded.
     */
    private void init(Context context, boolean dualTab) {
        EventBusUtils.register(this);
        this.dualTab = dualTab;
        binding = ViewGiftDetailInfoBinding.inflate(LayoutInflater.from(context), this, true);

        pagerAdapter = new GiftPagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
        // Tab labels come from getPageTitle, so the tab row shows one or two tabs to match
        // getCount.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Posts the new index, which onEvent of every registered GiftWallView receives,
                // including this one.
                EventBus.getDefault().post(new CodeHolder(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void unregisterEvents() {
        EventBusUtils.unregister(this);
    }

    public void pause() {
        binding.rotateLayout.showFront();
    }

    public void resume() {
        binding.rotateLayout.reset();
    }

    /**
     * Delivered on the main thread, which the pager change in setCurrentItem requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CodeHolder holder) {
        setCurrentItem(holder.code);
    }

    public void setCurrentItem(int index) {
        try {
            binding.viewPager.setCurrentItem(index);
        } catch (Exception e) {
        }
    }

    /**
     * holder must be non-null; a null or empty goodsName shows as an empty string, and an empty
     * description hides its box but keeps its space.
     */
    public void setGiftData(GiftWallInfo holder) {
        this.giftInfo = holder;
        binding.giftName.setText(TextUtils.isEmpty(holder.goodsName) ? "" : holder.goodsName);
        binding.worthNum.setText(NumberUtils.formatPrice(holder.goodsPrice, 0));
        binding.giftNum.setText(String.valueOf(holder.getNum));
        if (TextUtils.isEmpty(holder.goodsDesc)) {
            binding.giftDesc.setVisibility(View.INVISIBLE);
        } else {
            binding.giftDesc.setVisibility(View.VISIBLE);
            binding.giftDesc.setText(holder.goodsDesc);
        }

        // Each item type sets the front image, back image and description tint together; other
        // values leave whatever artwork was set before.
        switch (holder.getItemType()) {
            case 1004:
                binding.positiveBackground.setImageResource(R.mipmap.ic_gift_high_positive);
                binding.backgroundImage.setImageResource(R.mipmap.ic_gift_high_back);
                binding.giftDesc.setBackgroundResource(R.drawable.bg_33ffcc45_r12);
                break;
            case 1005:
                binding.positiveBackground.setImageResource(R.mipmap.ic_gift_notify_positive);
                binding.backgroundImage.setImageResource(R.mipmap.ic_gift_notify_back);
                binding.giftDesc.setBackgroundResource(R.drawable.bg_338969fa_r12);
                break;
            case 1006:
                binding.positiveBackground.setImageResource(R.mipmap.ic_gift_default_positive);
                binding.backgroundImage.setImageResource(R.mipmap.ic_gift_default_back);
                binding.giftDesc.setBackgroundResource(R.drawable.bg_330091ff_r12);
                break;
        }

        // Types 2 and 3 get their own labels, and every other value, including 0, falls back to
        // the hot label.
        switch (holder.goodsCurrentType) {
            case 2:
                binding.giftDetailState.setText(AppUtils.getStringById(R.string.limit_gift));
                break;
            case 3:
                binding.giftDetailState.setText(AppUtils.getStringById(R.string.out_of_print_gift));
                break;
            default:
                binding.giftDetailState.setText(AppUtils.getStringById(R.string.hot_gift));
                break;
        }

        // An unowned gift, with getNum 0, has no frame and is loaded through Glide into a custom
        // target rather than through loadObjectDefault.
        if (holder.getNum == 0) {
            binding.strokeImage.setVisibility(View.INVISIBLE);
            Glide.with(getContext()).load(ConfigCache.resolveImageUrl(holder.goodsPic)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Drops a late result when setGiftData has since been called with another
                    // object, so an old image cannot overwrite the current gift.
                    if (giftInfo != holder) {
                        return;
                    }
                    // Only bitmap drawables go through setBitmapAsync; any other drawable falls
                    // back to the default main image.
                    if (resource != null && resource instanceof BitmapDrawable) {
                        ImageUtils.setBitmapAsync(((BitmapDrawable) resource).getBitmap(), getBinding(GiftWallView.this).giftImage);
                    } else {
                        getBinding(GiftWallView.this).giftImage.setImageResource(R.mipmap.ic_default_main);
                    }
                }
            });
        } else {
            binding.strokeImage.setVisibility(View.VISIBLE);
            // Notice types 0 to 2 pick the frame behind an owned gift; other values keep the
            // previous background.
            switch (holder.goodsNoticeType) {
                case 0:
                    binding.strokeImage.setBackgroundResource(R.mipmap.bg_user_detail_gift_default);
                    break;
                case 1:
                    binding.strokeImage.setBackgroundResource(R.mipmap.bg_user_detail_gift_mid);
                    break;
                case 2:
                    binding.strokeImage.setBackgroundResource(R.mipmap.bg_user_detail_gift_high);
                    break;
            }

            ImageUtils.loadObjectDefault(binding.giftImage, ConfigCache.resolveImageUrl(holder.goodsPic));
        }
    }

    /**
     * Static accessor used by the anonymous Glide target to reach the outer binding.
     */
    private static ViewGiftDetailInfoBinding getBinding(GiftWallView giftWallView) {
        return giftWallView.binding;
    }

    public class GiftPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return dualTab ? 2 : 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages read giftInfo when they are created, so setGiftData must run before the pager
            // builds them; position 0 is the sender list and position 1 the biography.
            if (position == 0) {
                GiftSendListView sendListView = new GiftSendListView(getContext());
                sendListView.bindData(giftInfo, dualTab);
                container.addView(sendListView);
                return sendListView;
            } else {
                GiftDetailBiographyView biographyView = new GiftDetailBiographyView(getContext());
                biographyView.bindInfo(giftInfo, dualTab);
                container.addView(biographyView);
                return biographyView;
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the page view added in instantiateItem, so removing it detaches that
            // page.
            container.removeView((View) object);
        }
    }

}
