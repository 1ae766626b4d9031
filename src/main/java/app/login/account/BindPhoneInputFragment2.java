/*
 * Abstract base for phone-binding input screens. It keeps the hosting login activity and the
 * entered phone number in public fields for subclasses to use. It reports each visible period of
 * the page to Umeng analytics. It also implements Consumer<View> but leaves accept to subclasses.
 */
package app.login.account;

import android.view.View;

import com.telvavan.yindui.login.activity.BasePhoneLoginActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import androidx.viewbinding.ViewBinding;

import ui.fragment.BaseFragment;

/**
 * 绑定手机输入页面的基类
 */
public abstract class BindPhoneInputFragment2<T extends ViewBinding> extends BaseFragment<T> implements Consumer<View> {
    /**
     * Not assigned in this class; subclasses or the host must set it before use.
     */
    public BasePhoneLoginActivity loginActivity;
    public String               phoneNumber;


    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one given to onPageEnd in onPause so the analytics library
        // can pair the start and end of each visit.
        MobclickAgent.onPageStart("BindPhoneInputFragment");
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BindPhoneInputFragment");
    }




}
