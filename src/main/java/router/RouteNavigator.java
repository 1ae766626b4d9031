/*
 * Starts other activities from one AppCompatActivity or from a fragment, optionally passing a
 * Bundle and a request code. Each navigate method builds an explicit Intent for the target class,
 * puts any Bundle under EXTRA_ROUTE_DATA and starts the activity, and getRouteData reads the same
 * key on the receiving side. A missing target activity is caught and shown as a toast with the
 * class name, while any other exception reaches the caller.
 */
package router;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hjq.toast.ToastUtils;

/**
 * 页面路由导航工具类
 * 提供完整的路由导航功能，包括常规启动和结果回调启动
 */
public class RouteNavigator {
    /**
     * Not final because detach() clears it. Every activity-based method and getRouteData read this
     * field.
     */
    private AppCompatActivity activity;
    // 路由数据传递的key常量
    public static final String EXTRA_ROUTE_DATA = "route_data";

    public RouteNavigator(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取当前Activity启动时传入的路由数据
     *
     * @return 没有Activity或Intent时返回null
     */
    public Bundle getRouteData() {

        if (activity == null) {
            return null;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return null;
        }

        // Also returns null when the launching Intent carried no Bundle under this key, as happens
        // with navigate and navigateForResult.
        return intent.getBundleExtra(EXTRA_ROUTE_DATA);
    }

    /**
     * 释放对Activity的引用
     */
    public void detach() {
        // After this, the object no longer keeps the activity reachable, and getRouteData returns
        // null.
        activity = null;
    }

    /**
     * 带结果回调的页面跳转(Fragment)
     *
     * @param fragment    当前Fragment
     * @param targetClass 目标Activity类
     * @param requestCode 请求码
     */
    public void navigateForResultFromFragment(Fragment fragment, Class<?> targetClass, int requestCode) {
        try {
            // The fragment must be attached, because its context supplies the package for the
            // explicit Intent.
            Intent intent = new Intent(fragment.getContext(), targetClass);
            // Starting through the fragment rather than its activity sends the result to this
            // fragment's onActivityResult.
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("ActivityNotFoundException:" + targetClass.getName());
        }
    }

    /**
     * 带数据和结果回调的页面跳转(Fragment)
     *
     * @param fragment    当前Fragment
     * @param targetClass 目标Activity类
     * @param data        传递的数据
     * @param requestCode 请求码
     */
    public void navigateWithDataForResultFromFragment(Fragment fragment, Class<?> targetClass, Bundle data, int requestCode) {
        try {
            Intent intent = new Intent(fragment.getContext(), targetClass);
            // A null data Bundle is stored as a null extra, so getRouteData on the target returns
            // null.
            intent.putExtra(EXTRA_ROUTE_DATA, data);
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("ActivityNotFoundException:" + targetClass.getName());
        }
    }

    /**
     * 带结果回调的页面跳转
     *
     * @param targetClass 目标Activity类
     * @param requestCode 请求码
     */
    public void navigateForResult(Class<?> targetClass, int requestCode) {
        try {
            Intent intent = new Intent(activity, targetClass);
            // The result comes back to this activity's onActivityResult with the same request
            // code.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("ActivityNotFoundException:" + targetClass.getName());
        }
    }

    /**
     * 简单页面跳转
     *
     * @param targetClass 目标Activity类
     */
    public void navigate(Class<?> targetClass) {
        try {
            // A plain start, so the target receives no route data.
            Intent intent = new Intent(activity, targetClass);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("ActivityNotFoundException:" + targetClass.getName());
        }
    }

    /**
     * 带数据的页面跳转
     *
     * @param targetClass 目标Activity类
     * @param data        传递的数据
     */
    public void navigateWithData(Class<?> targetClass, Bundle data) {
        try {
            Intent intent = new Intent(activity, targetClass);
            intent.putExtra(EXTRA_ROUTE_DATA, data);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("ActivityNotFoundException:" + targetClass.getName());
        }
    }

    /**
     * 带数据和结果回调的页面跳转
     *
     * @param targetClass 目标Activity类
     * @param data        传递的数据
     * @param requestCode 请求码
     */
    public void navigateWithDataForResult(Class<?> targetClass, Bundle data, int requestCode) {
        try {
            Intent intent = new Intent(activity, targetClass);
            intent.putExtra(EXTRA_ROUTE_DATA, data);
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("ActivityNotFoundException:" + targetClass.getName());
        }
    }
}
