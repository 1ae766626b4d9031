/*
 * Inflates one global-notification row and fills it from a GlobalNotifyBean. The mode is read once
 * from the XML attribute in init and read again by bind. init uses it to decide whether the
 * highlighted background and top line are shown. bind then sets the text colours by mode and
 * notice type, fills in the avatars, names and time, and builds the gift area from globalSendType.
 * Last, it wires click handlers that open a user dialog or join the live room.
 */
package com.telvavan.yindui.userCenter.view;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.telvavan.yindui.R;
import com.telvavan.yindui.bussinessModel.api.bean.GlobalNotifyBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;

import app.manager.GoodsManager;

import app.ui.binding.ViewGlobalNotifyBinding;

import app.util3.TimeUtils;
import app.util3.ImageUtils;
import app.util3.RoomJoinHelper;
import app.util3.ClickUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

public class GlobalNotifyItemView extends FrameLayout {
    /**
     * Starts as TYPE_NORMAL and is replaced only when the view is built with attributes, so a view
     * created in code always uses the normal layout.
     */
    private int mode = TYPE_NORMAL;

    private static final short TYPE_NORMAL = 1;
    private static final short TYPE_HIGH = 2;
    private static final short TYPE_SPECIAL = 3;
    private ViewGlobalNotifyBinding binding;

    /**
     * Static accessor for the inflated binding, used by the root click handler to reach
     * rootLayout.
     */
    public static ViewGlobalNotifyBinding getBinding(GlobalNotifyItemView item) {
        return item.binding;
    }

    public GlobalNotifyItemView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public GlobalNotifyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GlobalNotifyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public GlobalNotifyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaches the inflated layout directly to this FrameLayout, so its children become this
        // view's children.
        binding = ViewGlobalNotifyBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GlobalNotifyItemView);
            // Reads the first attribute of the styleable by index and falls back to TYPE_NORMAL.
            mode = ta.getInt(0, TYPE_NORMAL);
            ta.recycle();
        }
        // Only modes 1 and 2 change visibility here. TYPE_SPECIAL and any other value leave the
        // views as the layout inflated them.
        switch (mode) {
            case TYPE_NORMAL:
                binding.ivHighBg.setVisibility(View.GONE);
                binding.ivTopLine.setVisibility(View.GONE);
                binding.viewDefaultBottomLine.setVisibility(View.VISIBLE);
                break;
            case TYPE_HIGH:
                binding.ivHighBg.setVisibility(View.VISIBLE);
                binding.ivTopLine.setVisibility(View.VISIBLE);
                binding.viewDefaultBottomLine.setVisibility(View.GONE);
                break;
        }

    }


    public void bind(GlobalNotifyBean bean, int topLineFlag) {
        // These five colours are reset before the null check, so a row bound with incomplete data
        // does not keep the highlight colours of an earlier bind. The high/special branch below
        // overrides them.
        binding.tvLuckBagDesc.setTextColor(AppUtils.getColorById(R.color.c_text_key));
        binding.tvLuckBagDescTag.setTextColor(AppUtils.getColorById(R.color.c_text_key));
        binding.tvLuckBagName.setTextColor(AppUtils.getColorById(R.color.c_text_key));
        binding.tvHighGiftNameNum.setTextColor(AppUtils.getColorById(R.color.c_text_key));
        binding.tvHighCenterDesc.setTextColor(AppUtils.getColorById(R.color.c_text_key));
        // A null bean, or a missing sender or receiver, returns early. Avatars, names, time and
        // gift views then keep whatever an earlier bind put there.
        if (bean == null||bean.getToUser()==null||bean.getUser()==null) {
            return;
        }
        if (mode == TYPE_HIGH || mode == TYPE_SPECIAL) {
            // The top line is toggled only in high or special mode: flag 0 hides it, and any other
            // value, such as 1 or -1, shows it.
            if (topLineFlag == 0) {
                binding.ivTopLine.setVisibility(GONE);
            } else {
                binding.ivTopLine.setVisibility(VISIBLE);
            }
            // Notice type 2 gets the sub-title colour and the list background. Every other notice
            // type gets white text and the super background.
            if (bean.getNoticeType() != 2) {
                binding.tvLiveText.setTextColor(AppUtils.getColorById(R.color.c_ffffff));
                binding.ivHighBg.setBackgroundResource(R.mipmap.bg_notify_super);
            } else {
                binding.tvLiveText.setTextColor(AppUtils.getColorById(R.color.c_sub_title));
                binding.ivHighBg.setBackgroundResource(R.mipmap.bg_high_global_notify_list);
            }
            binding.tvLuckBagDesc.setTextColor(AppUtils.getColorById(R.color.c_hight_global_notify));
            binding.tvLuckBagDescTag.setTextColor(AppUtils.getColorById(R.color.c_hight_global_notify));
            binding.tvLuckBagName.setTextColor(AppUtils.getColorById(R.color.c_hight_global_notify));
            binding.tvHighGiftNameNum.setTextColor(AppUtils.getColorById(R.color.c_hight_global_notify));
            binding.tvHighCenterDesc.setTextColor(AppUtils.getColorById(R.color.c_hight_global_notify));
        } else {
            // Normal mode never shows the top line, whatever topLineFlag is.
            binding.tvLiveText.setTextColor(AppUtils.getColorById(R.color.c_sub_title));
            binding.ivTopLine.setVisibility(GONE);
        }

        binding.ivHighSenderPic.setUserInfoSimple(bean.getUser().getHeadPic(), 0, bean.getUser().getHeadgearId(), bean.getUser().isNewUser());
        binding.ivHighReceiverPic.setUserInfoSimple(bean.getToUser().getHeadPic(), 0, bean.getToUser().getHeadgearId(), bean.getToUser().isNewUser());
        binding.tvHighSenderName.setText(bean.getUser().getNickName());
        binding.tvHighReceiverName.setText(bean.getToUser().getNickName());
        binding.tvHighTime.setText(TimeUtils.formatTime(bean.getCreateTime()));
        //1 手绘礼物 2 福袋 其他 礼物
        switch (bean.globalSendType) {
            // Type 1 shows only the fixed tag label and the worth text, and uses a bundled image
            // instead of a goods icon.
            case 1:
                binding.ivHighContract.setVisibility(GONE);
                binding.tvLuckBagDescTag.setVisibility(VISIBLE);
                binding.tvLuckBagName.setVisibility(GONE);
                binding.tvLuckBagDesc.setVisibility(GONE);
                binding.tvLuckBagDescTag.setText("手绘礼物");
                binding.tvHighGiftNameNum.setText(String.format(AppUtils.getStringById(R.string.worth_gold_d), bean.goodsWorth));
                binding.ivHighGiftPic.setImageResource(R.mipmap.ic_graffiti_notice);
                break;
            case 2:
                binding.ivHighContract.setVisibility(GONE);
                binding.tvLuckBagDescTag.setVisibility(VISIBLE);
                binding.tvLuckBagDesc.setVisibility(VISIBLE);
                binding.tvLuckBagName.setVisibility(VISIBLE);
                // The bag's display name is looked up as goods type 10 with the bag id. If that
                // lookup fails, the built-in label is used.
                GoodsItemBean bagGoodsBean = GoodsManager.getInstance().getGoodsByTypeAndId(10, bean.getBagId());
                String bagLabel = "福袋";
                if (bagGoodsBean != null) {
                    bagLabel = bagGoodsBean.getGoodsName();
                }

                GoodsItemBean goodsBean = GoodsManager.getInstance().getGoodsByTypeAndId(bean.getGoodsType(), bean.getGoodsId());
                // When the goods item is not found, the image and the gift texts keep their
                // previous contents. When it is found, the text reads like "Rose" + "x" + 3,
                // giving "Rosex3".
                if (null != goodsBean) {
                    ImageUtils.loadObjectDefault(binding.ivHighGiftPic, ConfigCache.resolveImageUrl(goodsBean.getGoodsIoc(), 200));
                    binding.tvLuckBagName.setText(bagLabel);
                    binding.tvHighGiftNameNum.setText(goodsBean.getGoodsName() + "x" + bean.getNum());
                    binding.tvHighCenterDesc.setText(R.string.text_send_gift_to);
                }
                break;
            default:
                // Any send type other than 1 or 2 is treated as a plain gift, so all three
                // luck-bag texts are hidden.
                binding.tvLuckBagDesc.setVisibility(GONE);
                binding.tvLuckBagName.setVisibility(GONE);
                binding.tvLuckBagDescTag.setVisibility(GONE);
                GoodsItemBean giftBean = GoodsManager.getInstance().getGoodsByTypeAndId(bean.getGoodsType(), bean.getGoodsId());
                // Goods type 112 switches to the contract layout: a formatted title, the short
                // "to" connector and the contract icon. If the goods lookup returns null, nothing
                // in the gift area is updated, and the contract icon keeps its earlier visibility.
                if (bean.getGoodsType() == 112 && null != giftBean) {
                    ImageUtils.loadObjectDefault(binding.ivHighGiftPic, ConfigCache.resolveImageUrl(giftBean.getGoodsIoc(), 200));
                    String titleName = String.format(AppUtils.getStringById(R.string.text_contract_apply_global_notice), giftBean.getGoodsName());
                    binding.tvHighGiftNameNum.setText(titleName);
                    binding.tvHighCenterDesc.setText(R.string.text_to);
                    binding.ivHighContract.setVisibility(VISIBLE);
                } else {
                    if (null != giftBean) {
                        ImageUtils.loadObjectDefault(binding.ivHighGiftPic, ConfigCache.resolveImageUrl(giftBean.getGoodsIoc(), 200));
                        binding.tvHighGiftNameNum.setText(giftBean.getGoodsName() + "x" + bean.getNum());
                        binding.tvHighCenterDesc.setText(R.string.text_send_gift_to);
                        binding.ivHighContract.setVisibility(GONE);
                    }
                }
                break;
        }

        // Each handler captures the bean passed to this bind call, and the 3 is passed through to
        // RoomJoinHelper unchanged.
        ClickUtils.clicks(binding.ivHighSenderPic, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                RoomJoinHelper.openDialogById(getContext(), bean.getUser().getUserId(), 3);
            }
        });

        ClickUtils.clicks(binding.ivHighReceiverPic, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                RoomJoinHelper.openDialogById(getContext(), bean.getToUser().getUserId(), 3);
            }
        });

        // INVISIBLE rather than GONE keeps the live indicator's space, so rows without a room keep
        // the same layout.
        if (bean.getRoomId() > 0) {
            binding.llLive.setVisibility(View.VISIBLE);
        } else {
            binding.llLive.setVisibility(View.INVISIBLE);
        }
        ClickUtils.clicks(binding.rootLayout, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Tapping a row with roomId 0 or less does nothing; only a positive id joins the
                // room.
                if (bean.getRoomId() > 0) {
                    RoomJoinHelper.joinRoom(getBinding(GlobalNotifyItemView.this).rootLayout.getContext(), bean.getRoomId(), 0, "");
                }
            }
        });
    }
}
