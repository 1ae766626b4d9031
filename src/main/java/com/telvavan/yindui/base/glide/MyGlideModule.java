/*
 * Registers the app's Glide module; it turns off Glide's scan of the manifest for modules by
 * returning false, and keeps Glide's default options, since applyOptions sets nothing on the
 * builder.
 */
package com.telvavan.yindui.base.glide;

import android.content.Context;

import com.bumptech.glide.annotation.GlideModule;

import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide全局配置，用来改变Glide的默认配置
 */
@GlideModule
public class MyGlideModule extends  AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }
}
