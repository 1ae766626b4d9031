/*
 * Draws a prize wheel as a square view and spins it by animating the view's rotation property. In
 * type 1 it paints a ring bitmap at 80% of the view size and, for each sector, a label along an
 * arc, an icon and an optional price bitmap; type 2 paints one large image over the whole view.
 * Settings come from styled attributes in initAttrs, or from the setters followed by refresh,
 * which rebuilds angleStep, the bitmaps and the paint. startSpin runs three-turn spins that repeat
 * until setEndPos supplies a target and isCallback lets startFinalSpin slow down onto it;
 * spinToPosition goes straight to a target. currentAngle and lastPos carry the total rotation from
 * one spin to the next, and results go to the TurntableListener with the position and, for type 1,
 * the label of the sector brought to the top.
 */
package com.telvavan.yindui.common.views.lucyturntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.telvavan.yindui.R;

import java.util.ArrayList;
import java.util.List;

import app.wheel2.TurntableListener;

import app.util3.AsyncUtils;
import app.util3.Logger;
import app.util3.AppUtils;
import app.util3.ScreenUtils;

public class WheelSurfPanView extends View {

    private Context context;
    /**
     * One bitmap per sector, drawn at the outer offset; onDraw draws sectors only when this list,
     * deses and typeNum all have the same size.
     */
    private List<Bitmap> icons;
    /**
     * 中心图片
     */
    private Bitmap mainImage;
    /**
     * Ring image for type 1, scaled into the square of side 2 × radius around center.
     */
    private Bitmap centerBitmap;
    private int center;//绘制的中心点
    /**
     * 每一项的角度
     */
    private float angleStep;
    /**
     * 分类数量
     */
    public int typeNum = 6;
    /**
     * Side of the square view, set in onMeasure; type 2 stretches mainImage over this whole
     * square.
     */
    private int viewSize;
    /**
     * 画笔
     */
    private Paint bitmapPaint;
    /**
     * 参数
     */
    private int type;//类型
    /**
     * Sector labels, indexed like icons; with attributes every entry starts as the
     * R.string.projectName text until setDeses replaces the array.
     */
    private String[] deses;
    private int textColor;
    private float textSize;
    /**
     * Ring radius, 40% of viewSize, set in onMeasure; the ring, icons and labels are all placed
     * relative to it.
     */
    private int radius;
    private Paint textPaint;
    /**
     * Milliseconds per sector that scale every spin duration; 0 is replaced by 75.
     */
    private int varTime = 75;
    /**
     * Whole extra turns added to each targeted spin.
     */
    private int minTimes;
    /**
     * Target position for the final spin; -1 means not known yet, and the three-turn loop keeps
     * running while it stays negative.
     */
    private int endPos;
    /**
     * Price bitmaps built by refresh from prices and drawn at the inner offset; when not empty it
     * needs an entry for every sector.
     */
    private List<Bitmap> goldBitmaps;
    /**
     * Position of the previous targeted spin; 0 means none, so the next target angle has no
     * earlier offset to undo.
     */
    private int lastPos;
    /**
     * Rotation the last targeted spin ended on, never reduced modulo 360; each spin starts from
     * it.
     */
    private float currentAngle = 0;
    private TurntableListener rotateListener;
    private WheelSurfView wheelSurfView;
    private boolean isCallback;
    private static String TAG = "WheelSurfPanView";
    public List<String> prices;

    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Acts only once both wheelSurfView.pendingRefresh and isCallback are set. Removing
            // the update listeners makes it fire once per animator. The delayed end() jumps the
            // rotation to the animator's end value and runs its end listener, so a loop spin hands
            // over to animListener and a final spin lands on its target at once.
            if (wheelSurfView.pendingRefresh && isCallback) {
                animation.removeAllUpdateListeners();
                AsyncUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (animation.isRunning()) {
                            animation.end();
                        }
                    }
                }, 100L);
            }
        }
    };

    private AnimatorListenerAdapter animListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Listeners come off first, so further end callbacks from this animator start no
            // second follow-up spin.
            animation.removeAllListeners();
            Logger.d(TAG, "动画停止！");
            // Once the view leaves the window, no further spin is chained.
            if (!isAttachedToWindow()){
                return;
            }
            // A known target with isCallback set moves on to the final spin; a known target
            // without it leaves the wheel at rest.
            if (endPos >= 0) {
                if (isCallback) {
                    startFinalSpin();
                }
            } else {
                // Still no target, so run another three turns, linear so the speed stays steady
                // after the first accelerating spin.
                ObjectAnimator rotAnimator = createRotateAnimator();
                // Replaces the duration from createRotateAnimator; the integer product is divided
                // by π, so minTimes 3 and varTime 75 give 3600 / π ≈ 1145 ms.
                long duration = (long) (minTimes * 8 * varTime * 2 / Math.PI);
                rotAnimator.setDuration(duration);
                rotAnimator.setInterpolator(new LinearInterpolator());
                rotAnimator.start();
                Logger.d("111", "动画启动！");
            }
        }
    };

    /**
     * Renders the price text through the view_gold_num layout into a 60 dp square bitmap by
     * measuring and laying out the detached view by hand, then reading its drawing cache.
     */
    private Bitmap createPriceBitmap(String text){
        View view=LayoutInflater.from(getContext()).inflate(R.layout.view_gold_num,null);
        TextView textView=view.findViewById(R.id.tv_number);
        textView.setText(text);
        int widthSpec=View.MeasureSpec.makeMeasureSpec(ScreenUtils.dp2px(60.0F), View.MeasureSpec.EXACTLY);
        int heightSpec=View.MeasureSpec.makeMeasureSpec(ScreenUtils.dp2px(60.0F), View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // Taken while the cache is still enabled, because turning it off on the next line discards
        // the cache.
        Bitmap bitmap=Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    private ObjectAnimator createRotateAnimator() {
        // Spans exactly three turns from currentAngle and leaves currentAngle unchanged, so
        // wherever it stops, even when cut short by end(), the wheel looks as it did at the start.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(WheelSurfPanView.this, "rotation", new float[]{currentAngle, currentAngle + 360 * 3});
        // With varTime 75 this is 24 × 75 × 5.1416 × 0.5 / π ≈ 1472 ms.
        long duration = (long) (24 * varTime * 5.141592653589793 * 0.5 / Math.PI);
        rotateAnimator.setDuration(duration);
        rotateAnimator.setInterpolator(new AccelerateInterpolator());
        rotateAnimator.addListener(animListener);
        rotateAnimator.addUpdateListener(updateListener);
        return rotateAnimator;
    }

    /**
     * A square of side radius / 3, rotated by angleStep × index, needs a box of side (|cos| +
     * |sin|) × that side. Radius 320 gives 106 px at 0° and about 150 px at 45°. The box is
     * centred mid-sector, offsetX / offsetY from the wheel's centre.
     */
    private void drawIcon(Canvas canvas, Bitmap iconRes, int ww, int wh, float beginAngle, int index, int offsetX, int offsetY) {
        int iRadius = radius / 3;
        // The absolute sine and cosine of 180° − a equal those of a, so these are the sector
        // angle's sine and cosine magnitudes.
        double sinAngle = Math.abs(Math.sin(Math.toRadians(Math.abs(180 - (angleStep * index)))));
        double cosAngle = Math.abs(Math.cos(Math.toRadians(Math.abs(180 - (angleStep * index)))));
        int bigX = (int) (cosAngle * iRadius + sinAngle * iRadius);
        int bigY = (int) (sinAngle * iRadius + cosAngle * iRadius);

        // Mid-sector direction in radians; the offsets are radial distances along it, e.g. radius
        // 320 puts icons 224 px and price bitmaps 133 px from center.
        float iconAngle = (float) Math.toRadians(beginAngle + (angleStep / 2));
        float x = (float) (center + offsetX * Math.cos(iconAngle));
        float y = (float) (center + offsetY * Math.sin(iconAngle));
        RectF rect = new RectF(x - bigX / 2, y - bigY / 2, x + bigX / 2, y + bigY / 2);

        canvas.drawBitmap(iconRes, null, rect, null);
    }

    /**
     * Draws a label along an arc that sweeps the sector from beginAngle, 9 dp outside the radius
     * passed in.
     */
    private void drawTextOnArc(float beginAngle, String deses, int radius, Paint pt, Canvas canvas) {
        radius = radius + ScreenUtils.dp2px(9.0F);
        Path path = new Path();
        RectF rectF = new RectF();
        rectF.set(center - radius, center - radius, center + radius, center + radius);
        path.addArc(rectF, beginAngle, angleStep);

        float textWidth = pt.measureText(deses);
        // Starts the text half its width before r × sin(step / 2) along the arc: for a 60° step
        // and r 400, that point is 200 px in.
        float hOffset = (float) (Math.sin((angleStep / 2) / 180f * Math.PI) * radius) - textWidth / 2;
        // A positive vertical offset moves the baseline to the right of the path's direction,
        // which on these clockwise arcs is toward the centre, by a quarter of the radius.
        int v = radius / 4;
        canvas.drawTextOnPath(deses, path, hOffset, v, pt);
    }

    /**
     * Every constructor goes through initAttrs; without attributes, icons, deses, prices and
     * textPaint stay unset until the setters and refresh supply them.
     */
    public WheelSurfPanView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public WheelSurfPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public WheelSurfPanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Reads the WheelSurfView styleable by raw index, then loads resources for the chosen type.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        this.context = context;
        setBackgroundColor(Color.TRANSPARENT);
        if (attrs != null) {
            TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.WheelSurfView);
            try {
                this.type = t.getInteger(9, 1);
                this.varTime = t.getInteger(11, 0);
                this.minTimes = t.getInteger(6, 3);//最小转3圈
                this.typeNum = t.getInteger(10, 0);
                // A typeNum of -1 skips all setup, and onDraw then draws nothing.
                if (typeNum != -1) {
                    if (varTime == 0) {
                        varTime = 75;
                    }
                    // Fails early because angleStep is 360 / typeNum, e.g. 60° for six sectors.
                    if (typeNum == 0) {
                        throw new RuntimeException("找不到分类数量mTypeNum");
                    }
                    angleStep = (float) (360.0 / typeNum);
                    icons = new ArrayList<>();
                    goldBitmaps=new ArrayList<>();
                    prices=new ArrayList<>();
                    deses = new String[typeNum];
                    for (int i = 0; i < typeNum; i++) {
                        deses[i] = AppUtils.getStringById(R.string.projectName);
                    }
                    icons = WheelSurfView.rotateBitmaps(icons);
                    switch (type) {
                        case 1://和环图在一起
                            huanImgRes = t.getResourceId(3, 0);
                            if (huanImgRes == 0) {
                                centerBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_turntable);
                            } else {
                                centerBitmap = BitmapFactory.decodeResource(this.context.getResources(), huanImgRes);
                            }
                            // The default is 14 sp in pixels, since getScale returns the pixel
                            // size of 1 sp.
                            textSize = t.getDimension(8, 14 * getScale());
                            textColor = t.getColor(7, Color.parseColor("#ffffff"));

                            textPaint = new Paint();
                            textPaint.setStyle(Paint.Style.FILL);
                            textPaint.setAntiAlias(true);
                            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                            textPaint.setDither(true);
                            textPaint.setColor(textColor);
                            textPaint.setTextSize(textSize);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // Letter spacing exists only from API 21.
                                textPaint.setLetterSpacing(0.2f);
                            }
                            break;
                        case 2://在中间
                            mainImgRes = t.getResourceId(5, 0);
                            if (mainImgRes == 0) {
                                throw new RuntimeException("类型为2必须要传大图mMainImgRes");
                            }
                            mainImage = BitmapFactory.decodeResource(context.getResources(), mainImgRes);
                            break;
                        default:
                            throw new RuntimeException("类型type错误");
                    }
                }
            } finally {
                // Recycled in finally so the TypedArray is released even when a configuration
                // error is thrown.
                t.recycle();
            }
        }
        bitmapPaint = new Paint();
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
    }

    /**
     * Reports the final spin's result, then removes the animator's listeners.
     */
    private void onAnimationFinished(ObjectAnimator animator) {

        if (rotateListener != null) {
            if (type == 1) {
                // Sector i is centred at −90° + i × angleStep (the top), and the view ends rotated
                // clockwise by (endPos − 1) × angleStep modulo 360. The sector now at the top is
                // therefore (typeNum − endPos + 1) mod typeNum: with six sectors, endPos 3 gives
                // index 4 and endPos 1 gives 0.
                int pos = (typeNum - endPos + 1) % typeNum;
                // Spaces are removed from inside the label as well as from its ends.
                String des = deses[pos].trim().replaceAll(" ", "");
                notifyRotate(endPos, des);
                animator.removeAllListeners();
                animator.removeAllUpdateListeners();
            } else {
                notifyRotate(endPos, "");
                animator.removeAllListeners();
                animator.removeAllUpdateListeners();
            }

        }
    }

    private void startFinalSpin() {
        // target angle is truncated to whole degrees
        float nextTargetAngle = (int) (360 * minTimes + (endPos - 1) * angleStep + currentAngle - (lastPos == 0 ? 0 : (lastPos - 1) * angleStep));
        // Subtracting the earlier offset (lastPos − 1) × angleStep keeps the total at minTimes
        // turns plus (endPos − 1) × angleStep modulo 360. With six sectors and minTimes 3,
        // starting from 0 with endPos 3 gives 1080 + 120 = 1200°; the next spin to 5 gives 1080 +
        // 240 + 1200 − 120 = 2400°, which is 240° modulo 360. times counts the sectors passed,
        // here 1200 / 60 = 20.
        int times = (int) ((nextTargetAngle - currentAngle) / angleStep);

        final ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", new float[]{currentAngle, nextTargetAngle});
        // State moves to the target before the animation runs, so a spin started meanwhile works
        // from the target, not the angle on screen.
        currentAngle = nextTargetAngle;
        lastPos = endPos;
        // 20 sectors at varTime 75 last 20 × 75 × 5.1416 × 0.5 / π ≈ 1227 ms.
        long duration = (long) (times * varTime * 5.141592653589793 * 0.5 / Math.PI);

        rotateAnimator.setDuration(duration);
        rotateAnimator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float v) {
                // Quartic ease-out: fast at first, then slowing to a stop on the target.
                return (float) (1 - Math.pow(1 - v, 4));
            }
        });

        rotateAnimator.removeAllListeners();
        // Keeps the early-end check active during the final spin too.
        rotateAnimator.addUpdateListener(updateListener);
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onAnimationFinished(rotateAnimator);
            }
        });


        Logger.i(TAG, "最终动画开始执行");
        rotateAnimator.start();
    }

    private void notifyRotate(int pos, String des) {
        rotateListener.onItemSelected(pos, des);

    }

    /**
     * Pixels per sp, read from a TextView whose size is set to 1 sp.
     */
    private float getScale() {
        TextView textView = new TextView(context);
        textView.setTextSize(1);
        return textView.getTextSize();
    }


    /**
     * Re-derives angleStep, the bitmaps and the paint from the current fields; call it after the
     * setters change the type, typeNum, images or prices.
     */
    public void refresh() {
        if (varTime == 0) {
            varTime = 75;
        }
        if (typeNum == 0) {
            throw new RuntimeException("找不到分类数量mTypeNum");
        }
        angleStep = (float) (360.0 / typeNum);
        if (type == 1) {
            // A resource id of null or 0 selects the default ring image.
            if (huanImgRes == null || huanImgRes == 0) {
                centerBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_turntable);
            } else {
                centerBitmap = BitmapFactory.decodeResource(context.getResources(), huanImgRes);
            }
            // 0 counts as unset for textSize and textColor, so a colour value of 0 becomes white.
            if (textSize == 0) {
                textSize = 14 * getScale();
            }
            if (textColor == 0) {
                textColor = Color.parseColor("#ffffff");
            }
            // Compares icons only against deses; onDraw checks both against typeNum again.
            if (icons.size() != deses.length) {
                throw new RuntimeException("Icons数量和Deses和Colors三者数量必须与mTypeNum一致");
            }
        } else {
            if (mainImgRes == null || mainImgRes == 0) {
                throw new RuntimeException("类型为2必须要传大图mMainImgRes");
            }
            mainImage = BitmapFactory.decodeResource(context.getResources(), mainImgRes);
        }
        // An existing paint is kept, so textSize reaches it only when the paint is first built
        // here; onDraw still reapplies textColor for each sector.
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAntiAlias(true);
            textPaint.setDither(true);
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                textPaint.setLetterSpacing(0.2f);
            }
        }
        if (typeNum != 0) {
            angleStep = (float) (360.0 / typeNum);
        }

        if (varTime == 0) {
            varTime = 75;
        }
        goldBitmaps=new ArrayList<>();
        // An empty prices list leaves goldBitmaps empty, and then no price bitmaps are drawn.
        for (String price:prices){
            Bitmap bitmap=createPriceBitmap(price);
            goldBitmaps.add(bitmap);
        }
        goldBitmaps=WheelSurfView.rotateBitmaps(goldBitmaps);
        invalidate();
    }

    /**
     * Spins straight to targetPosition with the same target arithmetic as startFinalSpin but a
     * plain times × varTime duration, e.g. 20 × 75 = 1500 ms. It has its own end listener, and
     * updateListener's early-end check is not attached.
     */
    public void spinToPosition(final int targetPosition) {
        // target angle is truncated to whole degrees
        float nextTargetAngle = (int) (360 * minTimes + (targetPosition - 1) * angleStep + currentAngle - (lastPos == 0 ? 0 : (lastPos - 1) * angleStep));
        int times = (int) ((nextTargetAngle - currentAngle) / angleStep);
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", new float[]{currentAngle, nextTargetAngle});
        currentAngle = nextTargetAngle;
        lastPos = targetPosition;
        rotateAnimator.setDuration(times * varTime);
        final float[] temp = {0};
        rotateAnimator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float v) {
                // Cosine ease-in-out: 0.5 + 0.5 cos(π(v + 1)) is 0 at v = 0, 0.5 at v = 0.5 and 1
                // at v = 1; temp keeps the previous value only for the log line.
                float result = 0.5f + (float) (0.5 * Math.cos(Math.PI * (v + 1)));
                Log.e("HHHHHHHh", v + "     " + (temp[0] - result));
                temp[0] = 0.5f + (float) (0.5 * Math.cos(Math.PI * (v + 1)));
                return temp[0];
            }
        });

        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (rotateListener != null) {
                    if (type == 1) {
                        // Same mapping from target position to the sector index at the top as in
                        // onAnimationFinished.
                        int pos = (typeNum - targetPosition + 1) % typeNum;
                        String des = deses[pos].trim().replaceAll(" ", "");
                        rotateListener.onItemSelected(targetPosition, des);
                    } else {
                        rotateListener.onItemSelected(targetPosition, "");
                    }

                }
            }
        });
        rotateAnimator.start();
    }

    /**
     * Starts a three-turn accelerating spin with no target, which animListener repeats until a
     * target arrives with isCallback set. setWheelSurfPanView must be called first, because
     * pendingRefresh is cleared on that view.
     */
    public void startSpin() {
        isCallback = false;
        endPos = -1;
        ObjectAnimator rotAnimator = createRotateAnimator();
        rotAnimator.start();
        Logger.d("111", "正式开始启动执行动画！");
        wheelSurfView.pendingRefresh = false;
    }

    public TurntableListener getRotateListener() {
        return rotateListener;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (typeNum == -1) {

            return;
        }
        if (type == 1) {//划分成若干
            // Canvas angles run clockwise from 3 o'clock, so sector 0 is centred on −90°, the top.
            float beginAngle = -90 - (angleStep / 2);


            int pl = getPaddingLeft();
            int pr = getPaddingRight();
            int pt = getPaddingTop();
            int pb = getPaddingBottom();
            int ww = getWidth() - pl - pr;
            int wh = getHeight() - pt - pb;

            RectF rectF = new RectF(center - radius, center - radius, center + radius, center + radius);
            canvas.drawBitmap(centerBitmap, null, rectF, bitmapPaint);
            // When the label and icon counts differ from typeNum, only the ring is drawn.
            if (typeNum == deses.length && typeNum == icons.size() && icons.size() == deses.length) {
                for (int i = 0; i < deses.length; i++) {
                    textPaint.setColor(textColor);
                    // The text path lies 1.22 × radius plus 9 dp from center, and the baseline is
                    // pulled inward by a quarter of that.
                    drawTextOnArc(beginAngle, deses[i], (int) (radius * 1.22), textPaint, canvas);

                    Bitmap icon = icons.get(i);
                    int outAngle = radius / 2 + (radius / 5);
                    drawIcon(canvas, icon, ww, wh, beginAngle, i, outAngle, outAngle);

                    int innerAngle = (int)(radius / 2.4);

                    // Price bitmaps are optional, but when present goldBitmaps.get(i) needs one
                    // for every sector.
                    if (goldBitmaps.size()>0){
                        drawIcon(canvas, goldBitmaps.get(i), ww, wh, beginAngle, i, innerAngle, innerAngle);
                    }
                    beginAngle += angleStep;
                }
            }

        } else {
            Rect rectF = new Rect(0, 0, viewSize, viewSize);
            canvas.drawBitmap(mainImage, null, rectF, bitmapPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int size = 0;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        // Only the width spec is read, and the view is always square: EXACTLY uses the width,
        // AT_MOST caps it at 800 px, and UNSPECIFIED takes 800.
        if (widthMode == MeasureSpec.EXACTLY) {
            size = width;
        } else {
            if (widthMode == MeasureSpec.AT_MOST) {
                size = Math.min(DEFAULT_MAX_SIZE, width);
            } else {
                size = DEFAULT_MAX_SIZE;
            }
        }
        viewSize = size;
        center = viewSize / 2;
        // The radius is 40% of the side, e.g. 800 gives center 400 and radius 320.
        radius = (int) (size * 0.8 / 2);
        setMeasuredDimension(size, size);
    }

    /**
     * Ring image resource for type 1; null or 0 means the default.
     */
    private Integer huanImgRes;//模拟圆环图片
    /**
     * Large image resource for type 2; refresh requires it to be non-zero.
     */
    private Integer mainImgRes;//模拟中间大图

    private static final int DEFAULT_MAX_SIZE = 800;

    /**
     * -1 keeps the loop running; a position of 0 or more is used when the current loop spin ends,
     * provided isCallback is true.
     */
    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    /**
     * True, together with wheelSurfView.pendingRefresh, lets the running loop spin end early and
     * hand over to the final spin.
     */
    public void setIsCallback(boolean callback) {
        isCallback = callback;
    }

    public void setPrices(List<String> prices) {
        this.prices = prices;
    }

    public void setRotateListener(TurntableListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /**
     * Required before startSpin and before any spin update, since both read or write
     * pendingRefresh on it.
     */
    public void setWheelSurfPanView(WheelSurfView wheelSurfPanView) {
        this.wheelSurfView = wheelSurfPanView;
    }

    public void setDeses(String[] deses) {
        this.deses = deses;
    }

    public void setHuanImgRes(Integer huanImgRes) {
        this.huanImgRes = huanImgRes;
    }

    /**
     * Sectors are drawn only when this list's size equals typeNum and the length of deses.
     */
    public void setIcons(List<Bitmap> icons) {
        this.icons = icons;
    }

    public void setMainImgRes(Integer mainImgRes) {
        this.mainImgRes = mainImgRes;
    }

    public void setMinTimes(int minTimes) {
        this.minTimes = minTimes;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * 1 draws the ring with sectors; refresh and onDraw treat every other value as the
     * single-image type.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * angleStep follows this value only after refresh.
     */
    public void setTypeNum(int typeNum) {
        this.typeNum = typeNum;
    }

    public void setVarTime(int varTime) {
        this.varTime = varTime;
    }

}
