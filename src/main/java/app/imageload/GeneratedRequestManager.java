/*
 * Subclass of FriendInfoPresenter whose methods return GeneratedRequestManager or
 * GeneratedRequestBuilder, so a request started here can be chained with the builder's typed
 * setters. Most methods forward to the superclass and cast the result. setRequestOptions instead
 * ensures the options it hands up are a DialogHelper, and asTypedBuilder creates builders
 * directly, passing this manager along. Two option methods are synchronized on the manager
 * instance.
 */
package app.imageload;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import Annotations.BaseDialog;
import Annotations.RoomSettingContract;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.net.URL;

import app.request.FriendInfoPresenter;
import app.request.RequestManager;

import app.lifecycle.GoodsPanelDialog;

import app.options.RequestOptions;
import app.options.SplashAdView;

import app.lifecycle.GenderDialog;

public class GeneratedRequestManager extends FriendInfoPresenter {
    public GeneratedRequestManager(@NonNull RequestManager glide, @NonNull GoodsPanelDialog lifecycle,
                            @NonNull GenderDialog treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // A DialogHelper is forwarded as the same reference. Any other RequestOptions is applied
        // onto a fresh DialogHelper, and that result is forwarded in its place.
        if (toSet instanceof DialogHelper) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new DialogHelper().applyOptions(toSet));
        }
    }

    @NonNull
    @Override
    public GeneratedRequestManager setRequestListener(SplashAdView<Object> listener) {
        return (GeneratedRequestManager) super.setRequestListener(listener);
    }

    @NonNull
    @Override
    public synchronized GeneratedRequestManager addRequestOptions(@NonNull RequestOptions toAdd) {
        // The synchronized modifier locks this manager, so this method cannot interleave with
        // setDefaultOptions or with any synchronized superclass method on the same instance.
        // Unlike setRequestOptions, it does no DialogHelper wrapping.
        return (GeneratedRequestManager) super.addRequestOptions(toAdd);
    }

    /**
     * 创建一个需要自定义的图片加载信息
     *
     * 创建 Bitmap 图片
     */
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<Bitmap> asBitmapBuilder() {
        // The cast throws ClassCastException unless the superclass returns a
        // GeneratedRequestBuilder. asTypedBuilder is the method in this class that creates one.
        return (GeneratedRequestBuilder<Bitmap>) super.asBitmapBuilder();
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GeneratedRequestBuilder<ResourceType> asTypedBuilder(@NonNull Class<ResourceType> transcodeClass) {
        // Uses the inherited glide and context fields with this manager. For example, passing
        // Drawable.class gives a GeneratedRequestBuilder<Drawable> that holds a reference to this
        // manager.
        return new GeneratedRequestBuilder<ResourceType>(glide, this, transcodeClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<Drawable> asDrawableBuilder()
    {
        return (GeneratedRequestBuilder<Drawable>) super.asDrawableBuilder();
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<File> asFileBuilderSource() {
        // This and asFileBuilderCache both yield File builders but come from different superclass
        // methods, and the difference between them lies there.
        return (GeneratedRequestBuilder<File>) super.asFileBuilderSource();
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<File> asFileBuilderCache() {
        return (GeneratedRequestBuilder<File>) super.asFileBuilderCache();
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return (GeneratedRequestBuilder<Drawable>) super.loadBitmap(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GeneratedRequestBuilder<Drawable>) super.loadDrawable(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<Drawable> loadUri(@Nullable Uri uri) {
        return (GeneratedRequestBuilder<Drawable>) super.loadUri(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<Drawable> loadString(@Nullable String string) {
        return (GeneratedRequestBuilder<Drawable>) super.loadString(string);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<Drawable> loadObject(@Nullable Object model) {
        return (GeneratedRequestBuilder<Drawable>) super.loadObject(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<Drawable> loadFile(@Nullable File file) {
        return (GeneratedRequestBuilder<Drawable>) super.loadFile(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<app.gif.GifDrawable> asPreloadBuilder() {
        // The builder is typed to app.gif.GifDrawable, so setTarget on it needs a
        // SplashAdView<app.gif.GifDrawable>.
        return (GeneratedRequestBuilder<app.gif.GifDrawable>) super.asPreloadBuilder();
    }

    @CheckResult
    @Override
    @Deprecated
    public GeneratedRequestBuilder<Drawable> loadUrl(@Nullable URL url) {
        return (GeneratedRequestBuilder<Drawable>) super.loadUrl(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<Drawable> loadBytes(@Nullable byte[] model)
    {
        return (GeneratedRequestBuilder<Drawable>) super.loadBytes(model);
    }

    @Override
    @NonNull
    public synchronized GeneratedRequestManager setDefaultOptions(@NonNull RequestOptions toSet) {
        // Shares the instance lock with addRequestOptions, and it forwards toSet without the
        // wrapping that setRequestOptions applies.
        return (GeneratedRequestManager) super.setDefaultOptions(toSet);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<Drawable> loadResourceId(@Nullable @BaseDialog @RoomSettingContract Integer resourceId) {
        // Takes a boxed Integer, so null is a legal argument.
        return (GeneratedRequestBuilder<Drawable>) super.loadResourceId(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<File> loadFromCache(@Nullable Object model) {
        // The load methods above return Drawable builders, but this one yields a File builder for
        // the given model.
        return (GeneratedRequestBuilder<File>) super.loadFromCache(model);
    }
}
