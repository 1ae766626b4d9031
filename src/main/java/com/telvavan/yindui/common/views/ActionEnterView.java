/*
 * Shows a banner of time-limited activity entries taken from the ActivityItemBean held by
 * StaticResourceManager. The constructor reads layout_width, layout_height and the enterType
 * attribute, then calls loadItems. loadItems picks the entry list for enterType, filters it by
 * time window and showType, and either hides the view or inflates the banner through addBannerView
 * and initBanner. Items load only once, in the constructor. A listener set later through
 * setConsumer still takes effect, because it is read when a click happens.
 */
package com.telvavan.yindui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.ActivityItemBean;
import com.telvavan.yindui.common.bean.ActivityItemBean.ActivityEnterItem;
import com.telvavan.yindui.lantaren.view.NickPendantView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

import app.download2.StaticResourceManager;

import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;

import app.dialog4.WebDialog;

import io.reactivex.functions.Consumer;

public class ActionEnterView extends RelativeLayout {

    /**
     * Matched with startsWith, so both http and https URLs take the web-dialog path.
     */
    public static final String HTTP_SCHEME = "http";
    public static final String ROOM_SCHEME = "room://";
    public static final String CONTRACT_DETAIL_SCHEME = "contractDetail://";
    public static final String RECHARGE_SCHEME = "recharge://";
    public static final String LUCK_SCHEME = "luck://";
    public static final String YUTANG_SCHEME = "yutang://";
    public static final String TO_SCHEME = "to://";

    private final Context context;

    private List<ActivityEnterItem> enterItems = new ArrayList<>();
    /**
     * Set from the ActionEnterView styleable and defaults to -1 when that attribute is missing. It
     * stays 0 when no attrs are given. Only 1, 2 and 4 select an entry list; any other value hides
     * the view.
     */
    private int enterType;//1.首页 2.房间内页
    /**
     * Pixel sizes or the MATCH_PARENT/WRAP_CONTENT constants; both stay 0 when the view is built
     * without attrs.
     */
    private int bannerWidth, bannerHeight;

    private EnterItemListener enterListener;

    public ActionEnterView(Context context) {
        this(context, null);
    }

    public ActionEnterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        if (attrs != null) {
            int[] attrsArr = {
                    android.R.attr.layout_width,
                    android.R.attr.layout_height
            };
            // layout_width and layout_height are read as pixel sizes or layout constants and fall
            // back to MATCH_PARENT when absent.
            TypedArray ta = context.obtainStyledAttributes(attrs, attrsArr);
            bannerWidth = ta.getLayoutDimension(0, ViewGroup.LayoutParams.MATCH_PARENT);
            bannerHeight = ta.getLayoutDimension(1, ViewGroup.LayoutParams.MATCH_PARENT);
            ta.recycle();

            TypedArray arrs = context.obtainStyledAttributes(attrs, R.styleable.ActionEnterView);
            enterType = arrs.getInt(0, -1);
            arrs.recycle();
        }
        // Runs last so enterType and the banner sizes are already set when the list and banner are
        // built.
        loadItems();
    }

    private void initBanner(Banner banner) {

        //设置缓存数量
        banner.setOffscreenPageLimit(10);
        //设置数据
        banner.setImages(enterItems);
        //设置图片加载器
        banner.setImageLoader(new ImageLoaderInterface<View>() {
            @Override
            public void displayImage(Context context, Object path, View niceView) {

                NickPendantView imageView = ((NickPendantView) niceView.findViewById(R.id.nice_icon));
                // The icon is square at 90% of the banner width, with the height also taken from
                // the width. For example, a 200px width gives a 180x180 icon.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (bannerWidth * 0.9), (int) (bannerWidth * 0.9));
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                imageView.setLayoutParams(layoutParams);
                // The banner hands back each element of enterItems as the path, so this cast
                // matches what setImages received.
                ActivityEnterItem item = (ActivityEnterItem) path;

                ClickUtils.clicks(niceView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (enterListener != null) {
                            enterListener.onItemClick(item);
                        }
                        // Only room-page types 2 and 4 open http links in a WebDialog. Every other
                        // type, and every non-http URL, goes to RoomJoinHelper.handleScheme.
                        if (enterType == 2 || enterType == 4) {
                            if (!TextUtils.isEmpty(item.url) && item.url.startsWith(HTTP_SCHEME)) {
                                WebDialog webDialog = new WebDialog(getContext());
                                webDialog.setUrl(item.url);
                                webDialog.show();
                            } else {
                                RoomJoinHelper.handleScheme(context, item.url);
                            }
                        } else {
                            RoomJoinHelper.handleScheme(context, item.url);
                        }
                    }
                });

                imageView.setResourceUrl(item.icon);
            }

            @Override
            public View createImageView(Context context) {
                return View.inflate(context, R.layout.item_view_activity_window, null);
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    private void addBannerView() {
        View bannerView = View.inflate(context, R.layout.view_activity_window, null);
        addView(bannerView);
        Banner banner = bannerView.findViewById(R.id.banner);
        // The banner is made 10% taller than the configured height; for example, 100px becomes
        // 110px.
        int bannerViewHeight = (int) (bannerHeight * 1.1);
        banner.setLayoutParams(new LinearLayout.LayoutParams(bannerWidth, bannerViewHeight));
        initBanner(banner);
    }

    private void loadItems() {
        enterItems.clear();
        ActivityItemBean activityItemBean = StaticResourceManager.getInstance().getActivityItem();
        if (activityItemBean == null) {
            setVisibility(GONE);
            return;
        }
        List<ActivityEnterItem> items = null;
        switch (enterType) {
            case 1:
                items = activityItemBean.homeEnter;
                break;
            case 2:
                items = activityItemBean.roomHomeEnter;
                break;
            case 4:
                items = activityItemBean.roomRoomBlessingBag;
                break;
        }
        if (items == null) {
            setVisibility(GONE);
            return;
        }
        List<ActivityEnterItem> showItems = new ArrayList<>();
        for (ActivityEnterItem item : items) {
            // An entry is kept when now falls within showTime..hiddenTime inclusive and showType
            // is not 2.
            long nowTime = System.currentTimeMillis();
            if (nowTime >= item.showTime && nowTime <= item.hiddenTime && item.showType != 2) {
                showItems.add(item);
            }
        }

        enterItems.addAll(showItems);
        // An empty list after filtering hides the view and adds no banner.
        if (enterItems.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        addBannerView();
    }

    /**
     * The listener is called before the entry's URL is handled, and it does not replace that
     * handling.
     */
    public void setConsumer(EnterItemListener listener) {
        enterListener = listener;
    }

    public interface EnterItemListener {
        void onItemClick(ActivityItemBean.ActivityEnterItem item);
    }
}
