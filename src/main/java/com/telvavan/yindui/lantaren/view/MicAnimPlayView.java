/*
 * Overlay for a mic seat that plays one animation, picking the SVGA or the PAG player by the URL's
 * suffix. URLs starting with "emoj" load as local assets; others pass through
 * ConfigCache.resolveImageUrl and load from the network. play first sizes both players, either
 * scaled from the XML layout size or matching the parent. A PlayCallback is read only when an
 * event fires. With no delay it gets onPlayEnd when a run finishes; with a positive delay it gets
 * onDelayedStart after that many milliseconds, and onPlayEnd is skipped.
 */
package com.telvavan.yindui.lantaren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.opensource.svgaplayer.SVGAImageView;

import com.opensource.svgaplayer.SVGACallback;

import app.util3.SvgaUtils;
import app.util3.PagPlayer;

import app.http.ConfigCache;

import org.libpag.PAGView;

/**
 * 用来给麦位先用的view
 *
 */
public class MicAnimPlayView extends RelativeLayout {

    /**
     * Both players are created once in initViews and stacked; each play makes exactly one of them
     * visible.
     */
    private SVGAImageView svgaView;
    private PAGView       pagView;

    /**
     * Raw layout_width and layout_height from XML: a pixel size, -1 for match_parent or a missing
     * attribute, and -2 for wrap_content.
     */
    private int          viewWidth, viewHeight;
    private PlayCallback callback;
    /**
     * Kept so the previous play's listener can be removed before a new one is added; otherwise
     * listeners would pile up across plays.
     */
    private PAGView.PAGViewListener pagListener;

    /**
     * The player callbacks call this when they fire, so they see whatever callback is set at that
     * moment, not the one set at play time.
     */
    public static PlayCallback callbackOf(MicAnimPlayView self) {
        return self.callback;
    }

    public MicAnimPlayView(Context context) {
        this(context, null);
    }

    public MicAnimPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicAnimPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

        // The order of this array fixes the indices: 2 is layout_width and 3 is layout_height.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.id, android.R.attr.background, android.R.attr.layout_width,
                        android.R.attr.layout_height});
        // For example, layout_width="60dp" yields 60dp converted to pixels.
        viewWidth = typedArray.getLayoutDimension(2, -1);
        viewHeight = typedArray.getLayoutDimension(3, -1);
        typedArray.recycle();
    }

    private void playEmoji(String url, final boolean loop, final int delay) {
        // A URL ending in neither suffix plays nothing and leaves both visibilities unchanged.
        if (url.endsWith("svga")) {
            svgaView.setVisibility(VISIBLE);
            pagView.setVisibility(GONE);
            svgaView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                }

                @Override
                public void onFinished() {
                    // A delayed play ends without onPlayEnd; its only notice is onDelayedStart.
                    if (delay > 0) {
                        return;
                    }
                    if (callbackOf(MicAnimPlayView.this) != null) {
                        // Passes the delay as the play type, which is always 0 at this point.
                        callbackOf(MicAnimPlayView.this).onPlayEnd(delay);
                    }
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {
                }
            });
            SvgaUtils.loadAssetWithLoops(svgaView, url, false);

            // For SVGA, the delayed start is scheduled right after loading, and only if a callback
            // is already set. The no-argument Handler binds to the calling thread's Looper, so
            // play must run on a Looper thread.
            if (callback != null && delay > 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayCallback cb = callbackOf(MicAnimPlayView.this);
                        if (cb != null) {
                            cb.onDelayedStart();
                        }
                    }
                }, delay);
            }


        } else if (url.endsWith("pag")) {
            svgaView.setVisibility(GONE);
            pagView.setVisibility(VISIBLE);
            PagPlayer.playRepeat(pagView, loop ? -1 : 1);
            // Drops the listener from an earlier play so it cannot fire for this one.
            if (pagListener != null) {
                pagView.removeListener(pagListener);
            }
            pagListener = new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView view) {
                    // For PAG, the delay is counted from the animation's actual start, not from
                    // loading.
                    if (callbackOf(MicAnimPlayView.this) != null) {
                        if (delay > 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    PlayCallback cb = callbackOf(MicAnimPlayView.this);
                                    if (cb != null) {
                                        cb.onDelayedStart();
                                    }
                                }
                            }, delay);
                        }
                    }
                }

                @Override
                public void onAnimationEnd(PAGView view) {
                    // The listener detaches itself, so it reports this run's end only once.
                    view.removeListener(this);
                    if (delay > 0) {
                        return;
                    }
                    if (callbackOf(MicAnimPlayView.this) != null) {
                        callbackOf(MicAnimPlayView.this).onPlayEnd(delay);
                    }
                }

                @Override
                public void onAnimationCancel(PAGView view) {
                }

                @Override
                public void onAnimationRepeat(PAGView view) {
                }
            };
            pagView.addListener(pagListener);
            PagPlayer.loadAsset(pagView, url);
        }
    }

    /**
     * Same flow as playEmoji, with network sources instead of assets. Here SVGA looping is applied
     * through setLoops: 0 when looping, 1 otherwise.
     */
    private void playNormal(String url, final boolean loop, final int delay) {
        if (url.endsWith("svga")) {
            svgaView.setVisibility(VISIBLE);
            svgaView.setLoops(loop ? 0 : 1);
            pagView.setVisibility(GONE);
            svgaView.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                }

                @Override
                public void onFinished() {
                    if (delay > 0) {
                        return;
                    }
                    if (callbackOf(MicAnimPlayView.this) != null) {
                        callbackOf(MicAnimPlayView.this).onPlayEnd(delay);
                    }
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onStep(int i, double v) {
                }
            });
            SvgaUtils.loadUrl(svgaView, ConfigCache.resolveImageUrl(url));


            if (callback != null && delay > 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayCallback cb = callbackOf(MicAnimPlayView.this);
                        if (cb != null) {
                            cb.onDelayedStart();
                        }
                    }
                }, delay);
            }


        } else if (url.endsWith("pag")) {
            svgaView.setVisibility(GONE);
            // With PAG the loop flag is passed to PagPlayer as -1 when looping and 1 otherwise.
            PagPlayer.playRepeat(pagView, loop ? -1 : 1);
            pagView.setVisibility(VISIBLE);
            if (pagListener != null) {
                pagView.removeListener(pagListener);
            }
            pagListener = new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView view) {
                    if (callbackOf(MicAnimPlayView.this) != null) {
                        if (delay > 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    PlayCallback cb = callbackOf(MicAnimPlayView.this);
                                    if (cb != null) {
                                        cb.onDelayedStart();
                                    }
                                }
                            }, delay);
                        }
                    }
                }

                @Override
                public void onAnimationEnd(PAGView view) {
                    view.removeListener(this);
                    if (delay > 0) {
                        return;
                    }
                    if (callbackOf(MicAnimPlayView.this) != null) {
                        callbackOf(MicAnimPlayView.this).onPlayEnd(delay);
                    }
                }

                @Override
                public void onAnimationCancel(PAGView view) {
                }

                @Override
                public void onAnimationRepeat(PAGView view) {
                }
            };
            pagView.addListener(pagListener);
            PagPlayer.loadFromUrl(pagView, ConfigCache.resolveImageUrl(url));
        }
    }

    /**
     * Not clickable or enabled, so the overlay does not consume taps meant for the seat. Both
     * children share one params object, which play later edits or replaces.
     */
    private void initViews() {
        setClickable(false);
        setEnabled(false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(params);
        addView(svgaView);

        pagView = new PAGView(getContext());
        pagView.setLayoutParams(params);
        // Added after the SVGA view, so it draws on top of it.
        addView(pagView);
    }

    public void play(String url, final boolean loop, final int delay, float multiple) {
        // With multiple 1.5 and viewWidth 120 px, each player becomes 180 px wide. Only width and
        // height change, so the centering rule stays on the params.
        if (multiple > 0) {
            ViewGroup.LayoutParams svgParams = svgaView.getLayoutParams();
            svgParams.width = (int) (viewWidth * multiple);
            svgParams.height = (int) (viewHeight * multiple);
            svgaView.setLayoutParams(svgParams);
            ViewGroup.LayoutParams params = pagView.getLayoutParams();
            params.width = (int) (viewWidth * multiple);
            params.height = (int) (viewHeight * multiple);
            pagView.setLayoutParams(params);
        } else {
            // With no positive multiple, both players go back to filling the view, centred.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            svgaView.setLayoutParams(params);
            pagView.setLayoutParams(params);
        }

        if (url.startsWith("emoj")) {
            playEmoji(url, loop, delay);
        } else {
            playNormal(url, loop, delay);
        }

    }

    public void stopAnim() {
        svgaView.stopAnimation();
        // Stops both players, whichever one is active, but keeps the callback.
        pagView.stop();
    }

    /**
     * Must be set before play for an SVGA delayed start to be scheduled at all.
     */
    public void setCallback(PlayCallback callback) {
        this.callback = callback;
    }

    /**
     * onPlayEnd reports the end of an undelayed run with playType 0; onDelayedStart fires once the
     * requested delay has passed.
     */
    public interface PlayCallback {
        /**
         * 播放结束
         */
        void onPlayEnd(int playType);

        /**
         * 播放延时动画的时候
         */
        void onDelayedStart();
    }
}
