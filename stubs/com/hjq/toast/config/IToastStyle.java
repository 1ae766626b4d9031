package com.hjq.toast.config;

/**
 * Stand-in for the hjq ToastUtils library's style type (not served by any registry); the app only
 * passes it around, so it declares no members.
 */
public interface IToastStyle {
}
