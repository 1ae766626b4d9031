/*
 * Shows one room chat message as a bubble: a text view styled by a bubble type read from XML
 * attributes, plus four corner decoration views. setData is the entry point. With no bubble id, or
 * no matching goods item with an animation resource, it sets the text and applies the plain style
 * through updateBubbleStyle. Otherwise it shows the corners, builds the nine-patch background and
 * text color in a task that goes through the shared EffectResourceCache, and fills each corner
 * from the first file found in png, json, pag order. boundMessage lets late results for a replaced
 * message be dropped, and setText posts a layout pass that sets gravity and height from the line
 * count.
 */
package com.telvavan.yindui.userCenter.view.chatbubble;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.lantaren.bean.AtUser;

import java.io.File;

import app.callback.ApiObserver;

import app.manager.EffectResourceCache;
import app.manager.GoodsManager;

import app.ui.binding.RoomChatMessageBinding;

import app.message2.MessageContent2;

import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.AsyncUtils;
import app.util3.StoragePaths;
import app.util3.AppUtils;
import app.util3.ScreenUtils;

/**
 * 聊天气泡展示
 */
public class ChatBubbleView extends FrameLayout {
    /**
     * Values of the bubble type attribute; the int field bubbleType is compared against them.
     */
    private static final short TYPE_DEFAULT = 0;
    private static final short TYPE_SELF = 1;
    private static final short TYPE_OTHER = 2;

    /**
     * Inflated and attached to this view in init, which every constructor calls.
     */
    private RoomChatMessageBinding binding;
    private int bubbleType;
    /**
     * Color of the @-mention spans in the default type. setData resets it to the room text color,
     * and a successful bubble load replaces it with the bubble's text color.
     */
    private int textColor = AppUtils.getColorById(R.color.c_room_text);
    private int bubbleFlag;
    /**
     * Last message given to setData. Async callbacks compare against it by identity, so a reused
     * view ignores results that belong to an earlier message.
     */
    private MessageContent2 boundMessage;

    public ChatBubbleView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ChatBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChatBubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The styleable is read by position: index 0 is the max text width, 1 the bubble type, 2 the
     * text size. Without attrs, bubbleType stays 0 (default) and the text view keeps the size from
     * its layout.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        binding = RoomChatMessageBinding.inflate(LayoutInflater.from(context), this, true);
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ChatBubbleView);
            bubbleType = ta.getInt(1, TYPE_DEFAULT);
            // The 13dp default is already in pixels, so it is applied below with COMPLEX_UNIT_PX
            // to avoid scaling it twice.
            float textSize = ta.getDimension(2, ScreenUtils.dp2px(13.0F));
            float maxTextWidth = ta.getDimension(0, 0);

            // Zero or a negative width leaves the text view's max width untouched.
            if (maxTextWidth > 0) {
                binding.tvContent.setMaxWidth((int) maxTextWidth);
            }
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            ta.recycle();
        }
    }

    /**
     * Default-type bubbles get plain content with mention ranges tinted in textColor. Self and
     * other bubbles parse the content as HTML when it looks like markup, and turn its links into
     * tappable spans.
     */
    private void setText(MessageContent2 content) {
        if (bubbleType == TYPE_DEFAULT) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(content.getContent());
            if (content.getAtUserList() != null) {
                for (AtUser atUser : content.getAtUserList()) {
                    // Mention ranges are clamped to the content. For example, with length 10,
                    // position 8 and length 5, the span covers 8..min(13,10)=10. A negative start
                    // becomes 0.
                    int position = Math.min(atUser.position, content.getContent()
                            .length());
                    if (position < 0) {
                        position = 0;
                    }
                    int end = Math.min(atUser.position + atUser.length, content.getContent()
                            .length());
                    if (end < 0) {
                        end = 0;
                    }
                    // Empty or inverted ranges are skipped. For example, position 12 in a 10-char
                    // string clamps to 10..10.
                    if (position >= end) {
                        continue;
                    }
                    builder.setSpan(new ForegroundColorSpan(textColor),
                            position, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            binding.tvContent.setText(builder);
        } else {
            if (TextUtils.isEmpty(content.getContent())) {
                binding.tvContent.setText("");
            } else {
                // Both angle brackets must be present before paying for Html.fromHtml; otherwise
                // the text is set raw.
                if (content.getContent()
                        .contains("<") && content.getContent()
                        .contains(">")) {
                    Spanned spanned = Html.fromHtml(content.getContent());
                    // Link spans are collected before clearSpans, and their positions are read
                    // from the original spanned. After clearing, only the clickable spans added
                    // below remain, and other HTML styling is dropped.
                    URLSpan[] urls = spanned.getSpans(0, spanned.length(), URLSpan.class);
                    SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(spanned);
                    stylesBuilder.clearSpans();
                    for (final URLSpan url : urls) {
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // A tap hands the link's URL to RoomJoinHelper.handleScheme with
                                // this view's context.
                                RoomJoinHelper.handleScheme(getContext(), url.getURL());
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // Forces the link color and underline over the default link
                                // drawing.
                                ds.setColor(AppUtils.getColorById(R.color.c_0091ff));
                                ds.setUnderlineText(true);
                            }
                        };
                        stylesBuilder.setSpan(clickableSpan, spanned.getSpanStart(url),
                                spanned.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Without LinkMovementMethod, ClickableSpan would never receive taps.
                    binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.tvContent.setText(stylesBuilder);
                } else {
                    binding.tvContent.setText(content.getContent());
                }
            }
        }

        // Posted so it runs after the text has been laid out and getLineCount reflects the new
        // content. A count of 0 takes the multi-line branch.
        binding.tvContent.post(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                // 是否只有一行
                int isInOneLine = binding.tvContent.getLineCount();
                ViewGroup.LayoutParams layoutParams = binding.tvContent.getLayoutParams();
                if (isInOneLine == 1) {
                    // 只有一行时，文字居中
                    binding.tvContent.setGravity(Gravity.CENTER);
                    // Text size is in pixels. For example, 13dp at density 3 is 39px, which gets
                    // the fixed height. Above 48px the height wraps instead.
                    if (binding.tvContent.getTextSize() > 48) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else if (bubbleType == TYPE_SELF || bubbleType == TYPE_OTHER) {
                        // Self and other bubbles use a 40dp single-line height, the default type
                        // uses 32dp.
                        layoutParams.height = ScreenUtils.dp2px(40.0F);
                    } else {
                        layoutParams.height = ScreenUtils.dp2px(32.0F);
                    }
                } else {
                    // 多行时，文字靠左
                    binding.tvContent.setGravity(Gravity.START);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                binding.tvContent.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Appends to the current content, keeping the given spans. It does not repeat the line-count
     * adjustment that setText posts.
     */
    public void appendText(SpannableStringBuilder text) {
        this.binding.tvContent.append(text);
    }

    /**
     * The plain and bubble paths both end with the text set; only the bubble path loads its
     * background asynchronously.
     */
    public void setData(MessageContent2 message) {
        bubbleFlag = message.getBubbleFlag();
        boundMessage = message;
        final int bubbleId = message.getChatBubbleId();
        // Resetting here keeps the previous message's bubble color out of this message's mention
        // spans.
        textColor = AppUtils.getColorById(R.color.c_room_text);
        // Id 0 means no bubble. updateBubbleStyle also hides and empties all four corner views.
        if (bubbleId == 0) {
            setText(message);
            updateBubbleStyle();
            return;
        }
        // A missing goods item, or one with an empty animation resource name, falls back to the
        // same plain style as id 0.
        GoodsItemBean bubbleGoods = GoodsManager.getInstance()
                .getGoodsOfType6(bubbleId);
        if (null == bubbleGoods || TextUtils.isEmpty(bubbleGoods.getGoodsResourceAnimation())) {
            setText(message);
            updateBubbleStyle();
            return;
        }

        // Corners are shown up front; each one is hidden again below if none of its files exists.
        binding.animViewLeftBottom.setVisibility(VISIBLE);
        binding.animViewLeftTop.setVisibility(VISIBLE);
        binding.animViewRightBottom.setVisibility(VISIBLE);
        binding.animViewRightTop.setVisibility(VISIBLE);

        // The lambda below builds a one-entry array keyed by the message's bubble flag, and the
        // observer applies that entry to the view.
        AsyncUtils.subscribeAsync(new ApiObserver<SparseArray<EffectResourceCache.CacheEntry>>() {
            @Override
            public void onSuccess(SparseArray<EffectResourceCache.CacheEntry> data) {
                // Drops results for a message this view no longer shows.
                if (boundMessage != message) {
                    return;
                }
                // The emitter keys by the same message's bubble flag. If the entry is missing,
                // this returns and leaves the text as it was.
                EffectResourceCache.CacheEntry cacheEntry = data.get(message.getBubbleFlag());
                if (cacheEntry == null) {
                    return;
                }
                // A null bitmap, from a file that was missing or could not be decoded, is evicted
                // so the next bind decodes again. The default background is then applied through
                // onApiError(null).
                if (cacheEntry.bitmap == null) {
                    EffectResourceCache.getInstance()
                            .removeBitmap(bubbleId);
                    onApiError(null);
                    return;
                }
                // Stores the entry by bubble id, both on a cache hit and after a fresh decode.
                EffectResourceCache.getInstance()
                        .putBitmap(bubbleId, cacheEntry);
                // The nine-patch chunk comes from ImageUtils.createNinePatch on the same bitmap;
                // the empty Rect means no extra padding.
                NinePatchDrawable ninePatch = new NinePatchDrawable(getContext().getResources(),
                        cacheEntry.bitmap,
                        ImageUtils.createNinePatch(cacheEntry.bitmap), new Rect(),
                        null);
                binding.tvContent.setBackground(ninePatch);
                // 气泡字体颜色
                if (cacheEntry.extraBytes == 0) {
                    binding.tvContent.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                } else {
                    binding.tvContent.setTextColor(cacheEntry.extraBytes);
                    // Also stored in textColor so that the setText call below tints mentions in
                    // the bubble's color.
                    textColor = cacheEntry.extraBytes;
                }
                setText(message);
            }

            @Override
            public void onApiError(ApiException e) {
                if (boundMessage != message) {
                    return;
                }
                setText(message);
                binding.tvContent.setBackgroundResource(R.drawable.bg_room_chat_default);
                binding.tvContent.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
            }
        }, emitter -> {
            // The cache is keyed by bubble id. Only a miss or a null bitmap triggers reading the
            // background image from the goods directory.
            EffectResourceCache.CacheEntry cache = EffectResourceCache.getInstance()
                    .getBitmap(bubbleId);

            if (cache == null || cache.bitmap == null) {
                File pngFolder = new File(StoragePaths.getGoodsDir(),
                        EffectResourceCache.getInstance()
                                .getMesBgPath(bubbleGoods.getGoodsResourceAnimation()));
                // BitmapFactory.decodeFile returns null for a missing or undecodable file; that
                // null is cached here and evicted again in onSuccess.
                Bitmap bitmap = BitmapFactory.decodeFile(pngFolder.getPath());

                cache = new EffectResourceCache.CacheEntry();
                cache.bitmap = bitmap;

                // The local textColor shadows the field and holds the color string read for this
                // resource.
                String textColor = EffectResourceCache.getInstance()
                        .readColorText(bubbleGoods.getGoodsResourceAnimation());
                // An empty or unparseable string gives white. For example, "#FF8800" parses to
                // opaque orange.
                if (TextUtils.isEmpty(textColor)) {
                    cache.extraBytes = AppUtils.getColorById(R.color.c_ffffff);
                } else {
                    try {
                        cache.extraBytes = Color.parseColor(textColor);
                    } catch (Exception e) {
                        cache.extraBytes = AppUtils.getColorById(R.color.c_ffffff);
                    }
                }

                EffectResourceCache.getInstance()
                        .putBitmap(bubbleId, cache);
            }

            // Keyed by bubble flag so that onSuccess can look the entry up with the same message's
            // flag.
            SparseArray<EffectResourceCache.CacheEntry> resultArray = new SparseArray<>();
            resultArray.put(message.getBubbleFlag(), cache);

            emitter.onNext(resultArray);
        });


        // 左上角
        File leftTopPng = new File(StoragePaths.getGoodsDir(), EffectResourceCache.getInstance()
                .getLeftTopPngPath(bubbleGoods.getGoodsResourceAnimation()));
        // Each corner uses the first file that exists: a png via showImage, a json via
        // showLottieFile, then a pag via showPagFile. These checks run right away, while the
        // background task may still be pending.
        if (leftTopPng.exists()) {
            binding.animViewLeftTop.showImage(leftTopPng);
        } else {
            File leftTopSvga = new File(StoragePaths.getGoodsDir(),
                    EffectResourceCache.getInstance()
                            .getLeftTopJsonPath(bubbleGoods.getGoodsResourceAnimation()));
            if (leftTopSvga.exists()) {
                binding.animViewLeftTop.showLottieFile(leftTopSvga, 0);
            } else {
                File leftTopPag = new File(StoragePaths.getGoodsDir(),
                        EffectResourceCache.getInstance()
                                .getLeftTopPagPath(bubbleGoods.getGoodsResourceAnimation()));
                if (leftTopPag.exists()) {
                    binding.animViewLeftTop.showPagFile(leftTopPag, 0);
                } else {
                    // With no file for this corner it is hidden, though it keeps its layout space.
                    binding.animViewLeftTop.setVisibility(INVISIBLE);
                }
            }
        }

        // 左下角
        File leftBottomPng = new File(StoragePaths.getGoodsDir(),
                EffectResourceCache.getInstance()
                        .getLeftBottomPngPath(bubbleGoods.getGoodsResourceAnimation()));
        // Same png, json, pag order for the bottom-left corner.
        if (leftBottomPng.exists()) {
            binding.animViewLeftBottom.showImage(leftBottomPng);
        } else {
            File leftBottomSvga = new File(StoragePaths.getGoodsDir(),
                    EffectResourceCache.getInstance()
                            .getLeftBottomJsonPath(bubbleGoods.getGoodsResourceAnimation()));
            if (leftBottomSvga.exists()) {
                binding.animViewLeftBottom.showLottieFile(leftBottomSvga, 0);
            } else {
                File leftBottomPag = new File(StoragePaths.getGoodsDir(),
                        EffectResourceCache.getInstance()
                                .getLeftBottomPagPath(bubbleGoods.getGoodsResourceAnimation()));
                if (leftBottomPag.exists()) {
                    binding.animViewLeftBottom.showPagFile(leftBottomPag, 0);
                } else {
                    binding.animViewLeftBottom.setVisibility(INVISIBLE);
                }
            }
        }

        // 右上角
        File rightTopPng = new File(StoragePaths.getGoodsDir(), EffectResourceCache.getInstance()
                .getRightTopPngPath(bubbleGoods.getGoodsResourceAnimation()));
        // Same order for the top-right corner.
        if (rightTopPng.exists()) {
            binding.animViewRightTop.showImage(rightTopPng);
        } else {
            File rightTopSvga = new File(StoragePaths.getGoodsDir(),
                    EffectResourceCache.getInstance()
                            .getRightTopJsonPath(bubbleGoods.getGoodsResourceAnimation()));
            if (rightTopSvga.exists()) {
                binding.animViewRightTop.showLottieFile(rightTopSvga, 0);
            } else {
                File rightTopPag = new File(StoragePaths.getGoodsDir(),
                        EffectResourceCache.getInstance()
                                .getRightTopPagPath(bubbleGoods.getGoodsResourceAnimation()));
                if (rightTopPag.exists()) {
                    binding.animViewRightTop.showPagFile(rightTopPag, 0);
                } else {
                    binding.animViewRightTop.setVisibility(INVISIBLE);
                }
            }
        }

        // 右下角
        File rightBottomPng = new File(StoragePaths.getGoodsDir(),
                EffectResourceCache.getInstance()
                        .getRightBottomPngPath(bubbleGoods.getGoodsResourceAnimation()));
        // Same order for the bottom-right corner.
        if (rightBottomPng.exists()) {
            binding.animViewRightBottom.showImage(rightBottomPng);
        } else {
            File rightBottomSvga = new File(StoragePaths.getGoodsDir(),
                    EffectResourceCache.getInstance()
                            .getRightBottomJsonPath(bubbleGoods.getGoodsResourceAnimation()));
            if (rightBottomSvga.exists()) {
                binding.animViewRightBottom.showLottieFile(rightBottomSvga, 0);
            } else {
                File rightBottomPag = new File(StoragePaths.getGoodsDir(),
                        EffectResourceCache.getInstance()
                                .getRightBottomPagPath(bubbleGoods.getGoodsResourceAnimation()));
                if (rightBottomPag.exists()) {
                    binding.animViewRightBottom.showPagFile(rightBottomPag, 0);
                } else {
                    binding.animViewRightBottom.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * Applies the background and text color for the bubble type: self and other get their own
     * bubble drawables with dark text, default gets the room background with white text.
     */
    public void updateBubbleStyle() {
        if (bubbleType == TYPE_SELF) {
            binding.tvContent.setBackgroundResource(R.drawable.bg_chat_self_bubble);
            binding.tvContent.setTextColor(AppUtils.getColorById(R.color.c_242323));
        } else if (bubbleType == TYPE_OTHER) {
            binding.tvContent.setBackgroundResource(R.drawable.bg_chat_other_bubble);
            binding.tvContent.setTextColor(AppUtils.getColorById(R.color.c_242323));
        } else {
            binding.tvContent.setBackgroundResource(R.drawable.bg_room_chat_default);
            binding.tvContent.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
        }
        // Removing the children clears whatever the show calls added for an earlier bubble, so a
        // reused view shows no stale corner decorations.
        binding.animViewLeftTop.setVisibility(INVISIBLE);
        binding.animViewLeftTop.removeAllViews();
        binding.animViewLeftBottom.setVisibility(INVISIBLE);
        binding.animViewLeftBottom.removeAllViews();
        binding.animViewRightBottom.setVisibility(INVISIBLE);
        binding.animViewRightBottom.removeAllViews();
        binding.animViewRightTop.setVisibility(INVISIBLE);
        binding.animViewRightTop.removeAllViews();
    }
}
