/*
 * Shows a user's avatar in a FrameLayout with overlays stacked on top: a headgear or decoration, a
 * ban marker, a mask that can be shown while the picture is checked, a description text and a
 * new-user badge. Layout sizes come from XML attributes once, in initViews. Each public setter
 * then decides which overlays are visible. Headgear lookups go through GoodsManager by id, and a
 * per-user preference read through isHeadgearOpen can replace the headgear id with 0 so that no
 * headgear is drawn. setPic and setUserPicOnly hide most overlays before loading the picture.
 */
package com.telvavan.yindui.userCenter.view;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;

import app.session.UserSession;

import app.manager.GoodsManager;

import app.ui.binding.UserPicBinding;

import app.service.ServiceManager;

import app.util3.ImageUtils;
import app.util3.Logger;
import app.util3.PreferenceStore;
import app.util3.AppUtils;

import app.session2.ChatModuleHolder;

import app.http.ConfigCache;

public class UserPicView extends FrameLayout {

    private UserPicBinding binding;
    private int avatarSize;

    /**
     * The key is per user: a fixed prefix followed by the current session user's id. It needs a
     * logged-in user in UserSession, because getUser() is dereferenced directly.
     */
    public static String getHeadPortraitOpenKey() {
        return "HEAD_PORTRAIT_OPEN" + UserSession.getInstance().getUser().userId;
    }

    /**
     * Returns true only when the data service allows gift sending and the per-user preference is
     * true. The preference is checked only after the gift permission passes.
     */
    private boolean isHeadgearOpen() {
        if (!ServiceManager.getInstance().getDataService().allowGiftSend()) {
            return false;
        }
        return PreferenceStore.getInstance().getBoolean(getHeadPortraitOpenKey());
    }

    /**
     * Each constructor ends in initViews. This one passes null attrs, so no size or border
     * attributes are applied and the overlays keep their layout defaults.
     */
    public UserPicView(@NonNull Context context) {
        super(context);
        initViews(context, null);
    }

    public UserPicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public UserPicView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private static final float RATIO_LARGE = (float) 2 / 3;
    private static final float RATIO_SMALL = 0.37f;

    /**
     * Inflates the binding and attaches it to this view, then applies the styled attributes in
     * whatever order getIndex reports them.
     */
    private void initViews(Context context, @Nullable AttributeSet attrs) {
        binding = UserPicBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserPicView, 0, 0);
            for (int i = 0; i < ta.getIndexCount(); i++) {
                int attr = ta.getIndex(i);
                // attribute indices: 7 = view size, 1 = border width, 0 = border color
                if (attr == 7) {
                    // Example: a size of 90px gives an avatar of (int)(90 × 2/3) = 60px. The badge
                    // becomes (int)(90 × 0.37) = 33px, and its right margin is 33 / 5 = 6px.
                    float width = ta.getDimension(attr, 0);
                    FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    int avatarSize = (int) (width * RATIO_LARGE);
                    params.width = avatarSize;
                    this.avatarSize = avatarSize;

                    params.height = avatarSize;
                    params.gravity = Gravity.CENTER;

                    // All five stacked layers get the same centered square, so they stay aligned
                    // over the avatar.
                    binding.userPicImage.setLayoutParams(params);
                    binding.banStateImage.setLayoutParams(params);
                    binding.picCheckingView.setLayoutParams(params);
                    binding.maskDescText.setLayoutParams(params);
                    binding.logoutStateImage.setLayoutParams(params);

                    FrameLayout.LayoutParams newUserParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    int size = (int) (width * RATIO_SMALL);
                    newUserParams.width = size;
                    newUserParams.height = size;
                    newUserParams.gravity = Gravity.END;
                    newUserParams.rightMargin = size / 5;
                    binding.newUserAnimView.setLayoutParams(newUserParams);
                } else if (attr == 1) {
                    binding.userPicImage.setBorderWidth(ta.getDimensionPixelSize(attr, 0));
                } else if (attr == 0) {
                    binding.userPicImage.setBorderColor(ta.getColor(attr, Color.WHITE));
                }

            }

            // The TypedArray has to be returned to the framework once reading is finished. It is
            // recycled only after the loop has read every attribute.
            ta.recycle();
        }
    }

    /**
     * A goods id of 0 means no headgear, and the sex-based border is drawn instead. Otherwise the
     * border is cleared, because setSexBorder(0) falls to the default branch. The looked-up bean,
     * which may be null, is then passed to setDynamicHeadgear.
     */
    private void applyAvatarDecor(int type3GoodsId, int sex) {
        if (type3GoodsId == 0) {
            binding.headgearAnimView.hide();
            setSexBorder(sex);
        } else {
            setSexBorder(0);
            GoodsItemBean headgear = GoodsManager.getInstance().getGoodsOfType3(type3GoodsId);
            setDynamicHeadgear(headgear);
        }
    }

    /**
     * withHeadgear picks a static badge image; otherwise the badge plays the named PAG animation.
     * Non-new users get the badge hidden rather than GONE.
     */
    private void setNewUserMark(boolean isNewUser, boolean withHeadgear) {
        if (isNewUser) {
            binding.newUserAnimView.setVisibility(VISIBLE);
            if (withHeadgear) {
                binding.newUserAnimView.showImage(R.mipmap.ic_new_user_headgear);
            } else {
                binding.newUserAnimView.showPagUrl("new_user_tree.pag", 0);
            }
        } else {
            binding.newUserAnimView.hide();
        }
    }

    private void setSexBorder(int sex) {
        // Sex 1 and 2 each get a 1px border in their own color. Any other value, or the module
        // flag being off, sets the width to 0.
        if (ChatModuleHolder.getInstance().getModule().isSexBorderEnabled()) {
            switch (sex) {
                case 1:
                    binding.userPicImage.setBorderWidth(1);
                    binding.userPicImage.setBorderColor(AppUtils.getColorById(R.color.c_45eaff));
                    break;
                case 2:
                    binding.userPicImage.setBorderWidth(1);
                    binding.userPicImage.setBorderColor(AppUtils.getColorById(R.color.c_ff3dc8));
                    break;
                default:
                    binding.userPicImage.setBorderWidth(0);
                    break;
            }
        } else {
            binding.userPicImage.setBorderWidth(0);
        }
    }

    private void setUserPic(String userIco) {
        // If the image loader throws IllegalArgumentException, the exception is logged and
        // swallowed, leaving the view as it was.
        try {
            ImageUtils.loadUrlInContext(getContext(), binding.userPicImage, ConfigCache.resolveImageUrl(userIco, 200), R.mipmap.ic_pic_default_oval);
        } catch (IllegalArgumentException e) {
            Logger.log("页面已经被销毁");
        }
    }

    /**
     * Uses setHeadgear, which shows the goods' static icon, and the headgear variant of the
     * new-user badge. It skips the isHeadgearOpen check.
     */
    public void setUserInfo(String avatar, int checkStatus, int type3GoodsId, int sex, boolean isNewUser) {
        setHeadgear(type3GoodsId, sex);
        setNewUserMark(isNewUser, true);
        setUserPic(avatar);
        setBanState(checkStatus);
    }

    public void hideMaskEffect() {
        binding.picCheckingView.hide();
    }

    /**
     * Clears the headgear, ban, mask and description layers. The logout image keeps its current
     * visibility.
     */
    public void setUserPicOnly(String useIco, boolean isNewUser) {
        binding.headgearAnimView.setVisibility(GONE);
        binding.banStateImage.setVisibility(GONE);
        binding.picCheckingView.setVisibility(GONE);
        binding.maskDescText.setVisibility(GONE);
        setNewUserMark(isNewUser, false);
        setUserPic(useIco);
    }

    public void setUserPicWithHeadgear(String avatar, int checkStatus, int type3GoodsId, int sex, boolean isNewUser) {
        // When isHeadgearOpen() is true, the id is forced to 0, so only the sex border and avatar
        // are shown.
        if (isHeadgearOpen()) {
            type3GoodsId = 0;
        }
        applyAvatarDecor(type3GoodsId, sex);
        setNewUserMark(isNewUser, false);
        setUserPic(avatar);
        setBanState(checkStatus);
    }

    public void setUserPicWithGoods(String avatar, int checkStatus, int type6GoodsId, boolean isNewUser) {
        // The same preference check runs again inside setUserPicWithHeadgear. Sex is passed as 0,
        // so no colored border is drawn.
        int type3GoodsId = isHeadgearOpen() ? 0 : type6GoodsId;
        setUserPicWithHeadgear(avatar, checkStatus, type3GoodsId, 0, isNewUser);
    }

    public void setUserInfoSimple(String avatar, int checkStatus, int type3GoodsId, boolean isNewUser) {
        setUserInfo(avatar, checkStatus, type3GoodsId, 0, isNewUser);
    }

    public void setHeadgear(int type3GoodsId, int sex) {
        if (type3GoodsId == 0) {
            binding.headgearAnimView.hide();
            setSexBorder(sex);
        } else {
            binding.headgearAnimView.setVisibility(VISIBLE);
            setSexBorder(0);
            GoodsItemBean headgear = GoodsManager.getInstance().getGoodsOfType3(type3GoodsId);
            // An unknown id (null bean) hides the headgear instead of leaving a stale image.
            if (headgear != null) {
                binding.headgearAnimView.showImage(ConfigCache.resolveImageUrl(headgear.goodsIoc));
            } else {
                binding.headgearAnimView.hide();
            }
        }
    }

    public void showMaskEffect() {
        binding.picCheckingView.show();
    }

    public void setBanState(int checkStatus) {
        // Any status other than 2 uses INVISIBLE, so the layer still takes up its space.
        binding.banStateImage.setVisibility(checkStatus == 2 ? VISIBLE : INVISIBLE);
    }

    public void setDynamicHeadgear(GoodsItemBean headgear) {
        if (headgear == null) {
            binding.headgearAnimView.hide();
            return;
        }

        binding.headgearAnimView.setVisibility(VISIBLE);
        // An empty animation field falls back to the static goodsResource image. Otherwise the
        // whole bean is handed to showGoods.
        if (TextUtils.isEmpty(headgear.goodsResourceAnimation)) {
            binding.headgearAnimView.showImage(ConfigCache.resolveImageUrl(headgear.goodsResource));
        } else {
            binding.headgearAnimView.showGoods(headgear, 0);
        }
    }

    public void setMaskDesc(String descText) {
        // Null or empty text removes the label with GONE.
        if (TextUtils.isEmpty(descText)) {
            binding.maskDescText.setVisibility(GONE);
        } else {
            binding.maskDescText.setVisibility(VISIBLE);
            binding.maskDescText.setText(descText);
        }
    }

    /**
     * Resets every overlay, including the logout image and badge, before loading a local resource.
     * It can be used to show a placeholder avatar with no decoration.
     */
    public void setPic(int resourceId) {
        binding.headgearAnimView.setVisibility(GONE);
        binding.banStateImage.setVisibility(GONE);
        binding.logoutStateImage.setVisibility(GONE);
        binding.logoutStateImage.setVisibility(GONE);
        binding.picCheckingView.setVisibility(GONE);
        binding.maskDescText.setVisibility(GONE);
        binding.newUserAnimView.hide();
        try {
            ImageUtils.loadObject(getContext(), binding.userPicImage, resourceId, R.mipmap.ic_pic_default_oval);
        } catch (IllegalArgumentException e) {
            Logger.log("页面已经被销毁");
        }
    }

}
