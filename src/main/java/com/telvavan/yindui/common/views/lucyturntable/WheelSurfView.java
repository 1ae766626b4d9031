/*
 * Builds a lucky-wheel widget by stacking a WheelSurfPanView that fills this RelativeLayout and a
 * centered ImageView added on top of it. Callers fill a WheelSurfConfig through its chained
 * setters and pass it to setConfig, which copies every non-zero, non-null value into the pan view
 * and then calls its refresh once. stopAt and rotateTo convert a 1-based caller position into the
 * pan view's reversed index before handing it over. setRotateListener gives the pan view a
 * forwarding wrapper, while this view keeps the original listener for notifyRotateListener.
 * onMeasure forces a square size taken from the width.
 */
package com.telvavan.yindui.common.views.lucyturntable;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvavan.yindui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.wheel2.TurntableListener;

/**
 * @desc 大转盘
 */
public class WheelSurfView extends RelativeLayout {
    /**
     * Created in init before any public method can run and never reassigned, so the null checks in
     * stopAt, startRotate and rotateTo do not fail once construction finishes.
     */
    private WheelSurfPanView          wheelPanView;
    private Context                   context;
    private ImageView                 centerImage;
    private TurntableListener         rotateListener;
    /**
     * Null when the view is built without attributes and 0 when the attribute is missing; init
     * treats both as "use the default center icon".
     */
    private Integer                   centerImageRes;
    /**
     * Cleared on the first measure pass so that the center image's global-layout listener is
     * registered only once, however many times onMeasure runs.
     */
    private boolean                   firstMeasure = true;
    private long                      duration;
    private AnimatorSet               animatorSet;
    /**
     * Holds the same list object the config carried, not a copy; it stays null until setConfig
     * runs.
     */
    public  List<Map.Entry<Integer, Integer>> drawPositionMapping;
    public boolean pendingRefresh;

    public WheelSurfView(Context context) {
        super(context);
        init(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WheelSurfView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (null != attrs) { // 加载属性
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WheelSurfView);
            try {
                // Reads styleable entry index 2 as a resource id, defaulting to 0 when the
                // attribute is not set.
                centerImageRes = typedArray.getResourceId(2, 0);
            } finally {
                // The TypedArray is recycled in finally, so it is returned even if reading the
                // attribute throws.
                typedArray.recycle();
            }
        }
        wheelPanView = new WheelSurfPanView(this.context, attrs);
        // Gives the pan view a back-reference to this container.
        wheelPanView.setWheelSurfPanView(this);
        LayoutParams rlParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // A hardware layer lets the pan view be redrawn from a cached GPU texture when only its
        // transform changes.
        wheelPanView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wheelPanView.setLayoutParams(rlParams);
        addView(wheelPanView);
        // The center image is added after the pan view, so RelativeLayout draws it above the
        // wheel; both use CENTER_IN_PARENT, so their centers line up.
        centerImage = new ImageView(this.context);
        if (centerImageRes == null || centerImageRes == 0) {
            centerImage.setImageResource(R.mipmap.icon_node);
        } else {
            centerImage.setImageResource(centerImageRes);
        }
        LayoutParams cenRlParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cenRlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerImage.setLayoutParams(cenRlParams);
        addView(centerImage);
    }

    /**
     * Rotates bitmap i by i times 360/n degrees, so the images fan evenly around a circle; with 4
     * bitmaps the angles are 0, 90, 180 and 270. An empty list makes the step infinite, but the
     * loop never runs and an empty list is returned. The input bitmaps are not changed; new ones
     * are created.
     */
    public static List<Bitmap> rotateBitmaps(List<Bitmap> bitmaps) {
        float each = (float) (360.0 / bitmaps.size());
        List<Bitmap> resultBits = new ArrayList<>();
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bit = bitmaps.get(i);
            int w = bit.getWidth();
            int h = bit.getHeight();
            Matrix m = new Matrix();
            // Scaling by 1 and 1 leaves the size unchanged, so only the rotation has an effect.
            m.postScale(1, 1);   //float sx, float sy
            m.postRotate(i * each);   //float degrees
            // When a rotation matrix is passed, createBitmap sizes the result to the rotated
            // bounds, so a 90-degree turn swaps width and height. Passing true filters the rotated
            // pixels.
            resultBits.add(Bitmap.createBitmap(bit, 0, 0, w, h, m, true));
        }
        return resultBits;
    }

    public void setPendingRefresh() {
        this.pendingRefresh = true;
    }

    /**
     * Hands the center image and this view to the original listener, so the caller can set up the
     * wheel. Without a listener nothing happens.
     */
    public void notifyRotateListener() {
        if (rotateListener != null) {
            rotateListener.setupWheel(centerImage, this);
        }
    }

    /**
     * Maps the 1-based position to typeNum - pos + 1; for example, with typeNum 8, pos 1 gives 8
     * and pos 8 gives 1. It only passes the end position and the callback flag to the pan view, so
     * typeNum must already be set by setConfig.
     */
    public void stopAt(int pos, boolean isCallback) {
        if (wheelPanView != null) {
            int end = wheelPanView.typeNum - pos + 1;
            wheelPanView.setEndPos(end);
            wheelPanView.setIsCallback(isCallback);
        }
    }

    /**
     * Delegates the spin to the pan view. The stopping place comes from an earlier stopAt call.
     */
    public void startRotate() {
        if (wheelPanView != null) {
            wheelPanView.startSpin();
        }
    }

    /**
     * Uses the same reversed mapping as stopAt, but passes the result straight to spinToPosition.
     */
    public void rotateTo(int pos) {
        if (wheelPanView != null) {
            int end = wheelPanView.typeNum - pos + 1;
            wheelPanView.spinToPosition(end);
        }
    }

    public static ImageView getCenterImage(WheelSurfView view) {
        return view.centerImage;
    }

    public List<Map.Entry<Integer, Integer>> getDrawPositionmapping() {
        return drawPositionMapping;
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a minimum of 0 takes the spec size for EXACTLY and AT_MOST, and 0
        // for UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // The rebuilt width spec is EXACTLY, so children get the exact measured width and not a
        // bound.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        if (firstMeasure) {
            firstMeasure = !firstMeasure;
            centerImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @TargetApi(Build.VERSION_CODES.KITKAT)
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so pinning the size happens only on the
                    // first layout.
                    getCenterImage(WheelSurfView.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    float mImageW = getCenterImage(WheelSurfView.this).getMeasuredWidth();
                    float mImageH = getCenterImage(WheelSurfView.this).getMeasuredHeight();
                    ViewGroup.LayoutParams lp = getCenterImage(WheelSurfView.this).getLayoutParams();
                    // Replaces WRAP_CONTENT with the pixel size measured on the first layout, so
                    // the center image keeps that size from then on.
                    lp.width = (int) mImageW;
                    lp.height = (int) mImageH;
                    getCenterImage(WheelSurfView.this).setLayoutParams(lp);
                }
            });
        }
        // The width spec is passed for both dimensions, so RelativeLayout measures itself and its
        // children as a square whose side is the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Copies only the config values that differ from their zero or null defaults, so an unset
     * value leaves the pan view's current setting alone. Because the image resource getters return
     * Integer, a resource set to null would throw a NullPointerException when compared with 0.
     */
    public void setConfig(WheelSurfConfig config) {
        if (WheelSurfConfig.getDeses(config) != null) {
            wheelPanView.setDeses(WheelSurfConfig.getDeses(config));
        }
        if (WheelSurfConfig.getHuanImgRes(config) != 0) {
            wheelPanView.setHuanImgRes(WheelSurfConfig.getHuanImgRes(config));
        }
        if (WheelSurfConfig.getIcons(config) != null) {
            wheelPanView.setIcons(WheelSurfConfig.getIcons(config));
        }
        if (WheelSurfConfig.getMainImgRes(config) != 0) {
            wheelPanView.setMainImgRes(WheelSurfConfig.getMainImgRes(config));
        }
        if (WheelSurfConfig.getMinTimes(config) != 0) {
            wheelPanView.setMinTimes(WheelSurfConfig.getMinTimes(config));
        }
        if (WheelSurfConfig.getTextColor(config) != 0) {
            wheelPanView.setTextColor(WheelSurfConfig.getTextColor(config));
        }
        if (WheelSurfConfig.getTextSize(config) != 0) {
            wheelPanView.setTextSize(WheelSurfConfig.getTextSize(config));
        }
        if (WheelSurfConfig.getType(config) != 0) {
            wheelPanView.setType(WheelSurfConfig.getType(config));
        }
        if (WheelSurfConfig.getVarTime(config) != 0) {
            wheelPanView.setVarTime(WheelSurfConfig.getVarTime(config));
        }
        if (config.prices != null) wheelPanView.setPrices(config.prices);
        // Unlike the other fields, typeNum is always copied, even when it is 0; stopAt and
        // rotateTo depend on it.
        wheelPanView.setTypeNum(WheelSurfConfig.getTypeNum(config));
        drawPositionMapping = config.drawPositionMapping;
        // refresh runs once, after all the setters, so the pan view redraws with the complete
        // configuration.
        wheelPanView.refresh();
    }

    /**
     * The pan view gets an anonymous TurntableListener that forwards all three callbacks to the
     * given listener, while this view keeps the original in rotateListener for
     * notifyRotateListener.
     */
    public void setRotateListener(final TurntableListener listener) {
        TurntableListener anim = new TurntableListener() {
            @Override
            public void onSpinAnimation(ValueAnimator animation) {
                listener.onSpinAnimation(animation);
            }

            @Override public void setupWheel(ImageView iv_item_icon, WheelSurfView wheelSurfView) {
                listener.setupWheel(iv_item_icon, wheelSurfView);
            }

            @Override public void onItemSelected(int pos, String posDes) {
                listener.onItemSelected(pos, posDes);
            }
        };
        this.wheelPanView.setRotateListener(anim);
        this.rotateListener = listener;
    }

    /**
     * 转盘配置
     */
    public static final class WheelSurfConfig {
        /**
         * Chained builder whose zero and null defaults mean "not set" to setConfig; outside values
         * are read only through the static getters or the public fields.
         */
        private String[]    deses;
        private Integer[]   iconIds;
        private List<Bitmap> icons;
        public  List<String>     prices;
        private int         type        = 0;
        private int         minTimes    = 0;
        private int         typeNum     = 0;
        private int         varTime     = 0;
        private Integer     mainImgRes  = 0;
        private Integer     huanImgRes  = 0;
        private Integer     backgroundRes     = 0;
        private float       textSize    = 0;
        private int         textColor   = 0;
        public  List<Map.Entry<Integer, Integer>> drawPositionMapping;

        public WheelSurfConfig setDrawPositionMapping(List<Map.Entry<Integer, Integer>> drawPositionMapping) {
            this.drawPositionMapping = drawPositionMapping;
            return this;
        }

        public final WheelSurfConfig setIconIds(Integer[] iconIds) {
            this.iconIds = iconIds;
            return this;
        }

        public final WheelSurfConfig setPrices(List<String> prices) {
            this.prices = prices;
            return this;
        }

        public final WheelSurfConfig setDeses(List<String> deses) {
            // Copies the list into a new array, so later changes to the list are not seen. A null
            // list throws a NullPointerException here.
            this.deses = deses.toArray(new String[deses.size()]);
            return this;
        }

        public final WheelSurfConfig setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public final WheelSurfConfig setIcons(List<Bitmap> icons) {
            this.icons = icons;
            return this;
        }

        public final WheelSurfConfig setHuanImgRes(Integer huanImgRes) {
            this.huanImgRes = huanImgRes;
            return this;
        }

        public final WheelSurfConfig setMainImgRes(Integer mainImgRes) {
            this.mainImgRes = mainImgRes;
            return this;
        }

        public final WheelSurfConfig setTypeNum(int typeNum) {
            this.typeNum = typeNum;
            return this;
        }

        public final WheelSurfConfig setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public final WheelSurfConfig setMinTimes(int minTimes) {
            this.minTimes = minTimes;
            return this;
        }

        public final WheelSurfConfig setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public final WheelSurfConfig setType(int type) {
            this.type = type;
            return this;
        }

        public final WheelSurfConfig setVarTime(int varTime) {
            this.varTime = varTime;
            return this;
        }

        /**
         * Returns the same instance, so setters called after build still change the config that
         * was built.
         */
        public final WheelSurfConfig build() {
            return this;
        }

        public static int getVarTime(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.varTime;
        }

        public static String[] getDeses(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.deses;
        }

        public static Integer getHuanImgRes(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.huanImgRes;
        }

        /**
         * Returns a raw List, so a caller reading it gets no element type without a cast.
         */
        public static List getIcons(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.icons;
        }

        public static Integer getMainImgRes(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.mainImgRes;
        }

        public static int getMinTimes(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.minTimes;
        }

        public static int getTextColor(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.textColor;
        }

        public static float getTextSize(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.textSize;
        }

        public static int getType(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.type;
        }

        public static int getTypeNum(WheelSurfConfig wheelSurfConfig) {
            return wheelSurfConfig.typeNum;
        }

    }
}
