/*
 * A reusable title bar view that inflates its layout into itself and has setters for the title,
 * subtitle, back icon, menu text, two menu icons, tab layout, divider line, colors and alpha.
 * Styling comes either from XML attributes read in initViews or from setStyle, which recolors the
 * whole bar in one call. Clicks are wired through ClickUtils to a Consumer<View>. The bar consumes
 * its own back-button clicks and passes them to the hosting activity, while each menu setter takes
 * the caller's consumer. The menu text and the menu icons hide each other, so the last setter
 * called decides which one shows.
 */
package com.telvavan.yindui.base.custom;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvavan.yindui.R;
import com.telvavan.yindui.common.views.tabLayout.CustomTabLayout;

import factory.ViewCreator;

import app.ui.binding.ToolbarBinding;

import app.util3.ClickUtils;
import app.util3.AppUtils;

import io.reactivex.functions.Consumer;

public class BaseToolBar extends FrameLayout implements Consumer<View>, ViewCreator<ToolbarBinding> {
    /**
     * Values for setStyle and the XML style attribute. STYLE_LIGHT, like any value not listed
     * here, takes setStyle's default branch.
     */
    public static final short STYLE_TRANSPARENT = 0;
    public static final short STYLE_LIGHT = 1;
    public static final short STYLE_WEB = 2;
    public static final short STYLE_GRAY = 3;
    private ToolbarBinding binding;


    /**
     * Read only in accept; set once, when the view is created.
     */
    private Activity activity;

    public BaseToolBar(@NonNull Context context) {
        super(context);
        initViews(context, null);
    }

    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Unwraps at most one ContextThemeWrapper, whose base context is used only if it is an
        // Activity. Any other context leaves activity null, and back clicks are
        // then ignored.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextThemeWrapper) {
            ContextThemeWrapper wrapper = (ContextThemeWrapper) context;
            if (wrapper.getBaseContext() instanceof Activity) {
                activity = (Activity) wrapper.getBaseContext();
            }
        }
        // Inflated with this bar as parent but not attached, so the layout params come from this
        // bar. The root is added only at addView below, after the attributes are applied.
        binding = create(context, this);


        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.BaseToolBar, 0, 0);

            // Only attributes actually set in XML are visited, in the order the array lists them.
            for (int i = 0; i < a.getIndexCount(); i++) {
                int attr = a.getIndex(i);

                // 属性索引 0 为样式，1 为标题
                switch (attr) {
                    case 1:
                        setTitle(a.getString(attr));
                        break;
                    case 0: {
                        setStyle(a.getInt(attr, STYLE_LIGHT));
                        break;
                    }
                }
            }
            // The TypedArray has to be recycled once it has been read; it is not used after this.
            a.recycle();
        }

        addView(binding.getRoot());

        // The bar itself is the consumer, so back clicks go to accept below.
        ClickUtils.clicks(binding.toolBarBack, this);
    }

    public void hideBackButton() {
        binding.toolBarBack.setVisibility(GONE);
    }

    public void setLeftIcon(int res, Consumer<View> consumer) {
        // Shows the icon in toolBarMenuIcon and hides the text menu; a later setMenuText hides
        // this icon again.
        binding.toolBarMenuIcon.setImageResource(res);
        binding.toolBarMenuIcon.setVisibility(VISIBLE);
        binding.toolBarMenu.setVisibility(GONE);
        ClickUtils.clicks(binding.toolBarMenuIcon, consumer);
    }

    public void hideMenu() {
        binding.toolBarMenu.setVisibility(GONE);
    }

    public void showMenu() {
        binding.toolBarMenu.setVisibility(VISIBLE);
    }


    public void hideLine() {
        // Uses INVISIBLE rather than GONE, so the line keeps its space and the layout does not
        // shift when it is shown again.
        binding.toolBarLine.setVisibility(INVISIBLE);
    }

    public void showLine() {
        binding.toolBarLine.setVisibility(VISIBLE);
    }

    public CustomTabLayout getTabLayout() {
        // Calling this getter also makes the tab layout visible, and the bar never hides it again.
        binding.tabLayout.setVisibility(VISIBLE);
        return binding.tabLayout;
    }

    public void setMenuText(String txt, Consumer<View> consumer) {
        // Shows the text menu and hides both icons, undoing setLeftIcon and setRightIcon.
        binding.toolBarMenu.setText(txt);
        binding.toolBarMenuIcon.setVisibility(GONE);
        binding.toolBarMenuIcon2.setVisibility(GONE);
        binding.toolBarMenu.setVisibility(VISIBLE);
        ClickUtils.clicks(binding.toolBarMenu, consumer);
    }

    public void setRightText(String txt, Consumer<View> consumer) {
        // Only shows and wires toolBarLeftMenu; the text menu and icons keep their visibility.
        binding.toolBarLeftMenu.setText(txt);
        binding.toolBarLeftMenu.setVisibility(VISIBLE);
        ClickUtils.clicks(binding.toolBarLeftMenu, consumer);
    }

    public void setMenuEnable(boolean enable) {
        // setStyle sets one color for all states, so a distinct disabled color needs
        // setMenuEnableColor called after it.
        binding.toolBarMenu.setEnabled(enable);
    }

    public void setRightIcon(int res, Consumer<View> consumer) {
        // Uses toolBarMenuIcon2 and hides the text menu. The icon set by setLeftIcon keeps its
        // visibility, so both icons can show at once.
        binding.toolBarMenuIcon2.setImageResource(res);
        binding.toolBarMenuIcon2.setVisibility(VISIBLE);
        binding.toolBarMenu.setVisibility(GONE);
        ClickUtils.clicks(binding.toolBarMenuIcon2, consumer);
    }

    /**
     * Hides both menu icons, so a page can set its icons again from scratch.
     */
    public void clearRightIcons() {
        binding.toolBarMenuIcon.setVisibility(GONE);
        binding.toolBarMenuIcon2.setVisibility(GONE);
    }

    public float getTitleAlpha() {
        // Reads only the title's alpha, the value setTitleAlpha writes.
        return binding.toolBarTitle.getAlpha();
    }

    public void setToolBarAlpha(float alpha) {
        // Fades only the background and line. Title and subtitle alpha are set separately with
        // setTitleAlpha, so passing 0 here gives a fully transparent bar with a visible title.
        binding.toolBarLine.setAlpha(alpha);
        binding.toolBarBg.setAlpha(alpha);
    }

    /**
     * 背景颜色资源 R.color
     */
    public void setBackgroundToolbar(int colorId) {
        binding.toolBarBg.setBackgroundColor(AppUtils.getColorById(colorId));
    }

    /**
     * 返回键图片资源
     */
    public void setBackIcon(int resId) {
        binding.toolBarBack.setImageResource(resId);
    }

    /**
     * 底部线条颜色
     */
    public void setLineColor(int colorId) {
        binding.toolBarLine.setBackgroundColor(AppUtils.getColorById(colorId));
    }

    /**
     * 菜单文字颜色（含可点击状态）
     */
    public void setMenuEnableColor(int colorRes) {
        ColorStateList csl = getResources().getColorStateList(colorRes);
        binding.toolBarMenu.setTextColor(csl);
    }

    /**
     * 字体颜色
     */
    public void setTitleColor(int colorId) {
        binding.toolBarTitle.setTextColor(AppUtils.getColorById(colorId));
    }

    /**
     * 字体大小（sp）
     */
    public void setTitleSize(int sizeSp) {
        binding.toolBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /**
     * 二级标题跟随主标题透明度变化
     */
    public void setTitleAlpha(float alpha) {
        binding.toolBarTitle.setAlpha(alpha);
        binding.toolBarSubTitle.setAlpha(alpha);
    }

    public void updateMenuText(String txt) {
        binding.toolBarMenu.setText(txt);
    }

    public void setStyle(int style) {
        // Sets the background, back icon and all text colors together, so call it before any
        // single color setter that should win. Transparent and web differ only in background
        // color; gray and the default branch use the dark back icon.
        switch (style) {
            case STYLE_TRANSPARENT:
                binding.toolBarBg.setBackgroundColor(AppUtils.getColorById(R.color.c_transparent));
                binding.toolBarBack.setImageResource(R.mipmap.ic_back_white);
                binding.toolBarTitle.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                binding.toolBarSubTitle.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                binding.toolBarMenu.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                binding.toolBarLeftMenu.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                binding.toolBarLine.setVisibility(GONE);
                break;
            case STYLE_WEB:
                binding.toolBarBg.setBackgroundColor(AppUtils.getColorById(R.color.web_toolbar_bg));
                binding.toolBarBack.setImageResource(R.mipmap.ic_back_white);
                binding.toolBarTitle.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                binding.toolBarSubTitle.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                binding.toolBarMenu.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                binding.toolBarLeftMenu.setTextColor(AppUtils.getColorById(R.color.c_text_main_color));
                binding.toolBarLine.setVisibility(GONE);
                break;

            case STYLE_GRAY:
                binding.toolBarBg.setBackgroundColor(AppUtils.getColorById(R.color.c_edeeef));
                binding.toolBarBack.setImageResource(R.mipmap.ic_back_black);
                binding.toolBarTitle.setTextColor(AppUtils.getColorById(R.color.c_242323));
                binding.toolBarSubTitle.setTextColor(AppUtils.getColorById(R.color.c_242323));
                binding.toolBarMenu.setTextColor(AppUtils.getColorById(R.color.c_242323));
                binding.toolBarLeftMenu.setTextColor(AppUtils.getColorById(R.color.c_242323));
                binding.toolBarLine.setVisibility(GONE);
                break;
            default:
                // Reached for STYLE_LIGHT and for any unknown value; for example, setStyle(7)
                // gives the light look.
                binding.toolBarBg.setBackgroundColor(AppUtils.getColorById(R.color.c_f8f8f8));
                binding.toolBarBack.setImageResource(R.mipmap.ic_back_black);
                binding.toolBarTitle.setTextColor(AppUtils.getColorById(R.color.c_242323));
                binding.toolBarSubTitle.setTextColor(AppUtils.getColorById(R.color.c_242323));
                binding.toolBarMenu.setTextColor(AppUtils.getColorById(R.color.c_242323));
                binding.toolBarLeftMenu.setTextColor(AppUtils.getColorById(R.color.c_242323));
                // Only recolors the line and leaves its visibility as it is, so a line hidden by
                // an earlier style or by hideLine stays hidden until showLine.
                binding.toolBarLine.setBackgroundColor(AppUtils.getColorById(R.color.c_line_color));
                break;
        }
    }

    /**
     * 二级标题赋值
     */
    public void setSubTitle(String title) {
        // Null or empty hides the subtitle instead of showing a blank line of text.
        if (TextUtils.isEmpty(title)) {
            binding.toolBarSubTitle.setVisibility(GONE);
        } else {
            binding.toolBarSubTitle.setVisibility(VISIBLE);
            binding.toolBarSubTitle.setText(title);
        }
    }

    /**
     * 二级字体颜色
     */
    public void setSubTitleColor(int colorId) {
        binding.toolBarSubTitle.setTextColor(AppUtils.getColorById(colorId));
    }

    /**
     * 标题赋值
     */
    public void setTitle(String title) {
        // Null or empty clears the text but keeps the title visible, unlike setSubTitle.
        if (TextUtils.isEmpty(title)) {
            binding.toolBarTitle.setText("");
        } else {
            binding.toolBarTitle.setText(title);
        }
    }


    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.toolBarBack) {
            // Skips the call when no activity was found or it is already finishing, so repeated
            // taps during the exit do not press back again.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.onBackPressed();
        }
    }

    @Override
    public ToolbarBinding create(Context context, ViewGroup parent) {
        // Returns the binding without attaching its root; initViews adds the root.
        return ToolbarBinding.inflate(LayoutInflater.from(context), parent, false);
    }
}
