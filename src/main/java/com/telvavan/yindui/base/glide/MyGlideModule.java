package com.telvavan.yindui.base.glide;

import android.content.Context;

import glideannotation.GlideModuleAnnotation;

import glideoptions.GlideOptionsBuilder;

import glidemodule.BaseGlideModule;

/**
 * Glide全局配置，用来改变Glide的默认配置
 */
@GlideModuleAnnotation
public class MyGlideModule extends  BaseGlideModule {
    /**
     * Returning false turns off manifest parsing for this annotated module.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    /**
     * Left empty, so the builder keeps its defaults.
     */
    @Override
    public void applyOptions(Context context, GlideOptionsBuilder builder) {
    }
}
