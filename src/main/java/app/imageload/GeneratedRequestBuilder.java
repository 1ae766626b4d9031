/*
 * Subclass of RouteNavigator that re-declares the inherited setters so that each returns
 * GeneratedRequestBuilder, which lets a chain of calls keep this static type from start to end.
 * Every override except asFileBuilder calls the superclass method of the same name with the same
 * arguments and casts the result. The configured state lives in the superclass, so the order in
 * which setters combine is decided there. Builders come from two constructors: one derives a
 * builder from an existing RouteNavigator, and the other takes a request manager, an owning
 * presenter, a target class and a context, as GeneratedRequestManager.asTypedBuilder does.
 */
package app.imageload;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import Annotations.BaseDialog;
import Annotations.RoomSettingContract;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.net.URL;
import java.util.List;

import app.load.BasePresenter;
import app.load.GoodsIconLoader;

import app.request.Priority;
import app.request.RouteNavigator;
import app.request.AssetManager2;
import app.request.FriendInfoPresenter;
import app.request.RequestManager;

import app.options.AppDataManager;
import app.options.SplashAdView;

/**
 * TranscodeType matches the class token given to a constructor, for example File for the builder
 * made by asFileBuilder. Implementing Cloneable matters because Object.clone throws
 * CloneNotSupportedException for classes that do not.
 */
public class GeneratedRequestBuilder<TranscodeType> extends RouteNavigator<TranscodeType> implements Cloneable {
    /**
     * Hands other and the new target class to the superclass. asFileBuilder calls it with this
     * builder as other, so the File builder is derived from the current builder rather than from a
     * manager.
     */
    public GeneratedRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RouteNavigator<?> other) {
        super(transcodeClass, other);
    }

    @Override
    @CheckResult
    @NonNull
    public GeneratedRequestBuilder<TranscodeType> copyBuilder() {
        // Only the GeneratedRequestBuilder part of this cast is checked at runtime, and it throws
        // ClassCastException if the superclass returns another class. The TranscodeType argument
        // is erased, so a mismatch there would only surface later, where the result is used.
        return (GeneratedRequestBuilder<TranscodeType>) super.copyBuilder();
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setTarget(@Nullable SplashAdView<TranscodeType> target) {
        // The target's type argument must equal TranscodeType, so the compiler rejects a target
        // meant for a different resource class. Null is allowed and is forwarded unchanged.
        return (GeneratedRequestBuilder<TranscodeType>) super.setTarget(target);
    }

    @Override
    @CheckResult
    @NonNull
    public GeneratedRequestBuilder<TranscodeType> applyOptions(@NonNull AppDataManager<?> options) {
        // Accepts options of any type argument. asFileBuilder relies on this override returning
        // GeneratedRequestBuilder so that it can chain without a cast of its own.
        return (GeneratedRequestBuilder<TranscodeType>) super.applyOptions(options);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setAnimationFlag() {
        // No-argument flag setters like this one only forward, so the effect of calling one twice,
        // or of combining several, is decided entirely by the superclass.
        return (GeneratedRequestBuilder<TranscodeType>) super.setAnimationFlag();
    }

    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setCacheOnly() {
        // Lacks @CheckResult, unlike most overrides here, so lint will not warn when the returned
        // builder is discarded.
        return (GeneratedRequestBuilder<TranscodeType>) super.setCacheOnly();
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setDiskCacheFlag() {
        return (GeneratedRequestBuilder<TranscodeType>) super.setDiskCacheFlag();
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setMemoryCacheFlag() {
        return (GeneratedRequestBuilder<TranscodeType>) super.setMemoryCacheFlag();
    }

    @CheckResult
    @SuppressWarnings({"CheckResult", "unchecked"})
    @Override
    public GeneratedRequestBuilder<TranscodeType> clone() {
        // The cast holds only when the superclass copy keeps this runtime class, as Object.clone
        // does. @CheckResult flags calls that drop the copy, since such a call has no use.
        return (GeneratedRequestBuilder<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setResourceClass(@NonNull Class<?> resourceClass) {
        // Accepts any Class<?> at compile time, but it cannot change TranscodeType, which stays
        // fixed for this builder object. Only the constructors set a new target class.
        return (GeneratedRequestBuilder<TranscodeType>) super.setResourceClass(resourceClass);
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setPrioritySet() {
        return (GeneratedRequestBuilder<TranscodeType>) super.setPrioritySet();
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setTransitionOption(@NonNull app.transition.TransitionOption transitionOption) {
        return (GeneratedRequestBuilder<TranscodeType>) super.setTransitionOption(transitionOption);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setRetryFlag() {
        return (GeneratedRequestBuilder<TranscodeType>) super.setRetryFlag();
    }

    @SuppressWarnings("unchecked")
    @CheckResult @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setDecodeOption(@NonNull app.decode.DecodeOption decodeOption) {
        return (GeneratedRequestBuilder<TranscodeType>) super.setDecodeOption(decodeOption);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setFallbackFlag() {
        return (GeneratedRequestBuilder<TranscodeType>) super.setFallbackFlag();
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setCompressFormat(@NonNull Bitmap.CompressFormat compressFormat)
    {
        // Takes the Android Bitmap.CompressFormat enum, for example JPEG or PNG. It is declared
        // non-null, but this override does not check that.
        return (GeneratedRequestBuilder<TranscodeType>) super.setCompressFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setCompressQuality(@IntRange(from = 0, to = 100) int quality)
    {
        // @IntRange(0..100) is only a lint check. A value such as 150 or -1 reaches
        // super.setCompressQuality unchanged, because this override does no clamping.
        return (GeneratedRequestBuilder<TranscodeType>) super.setCompressQuality(quality);
    }

    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setThumbnailBuilder(@Nullable RouteNavigator<TranscodeType> thumbRequest)
    {
        // The thumbnail builder must share TranscodeType with this builder. Null is passed
        // through, and no @CheckResult is declared here.
        return (GeneratedRequestBuilder<TranscodeType>) super.setThumbnailBuilder(thumbRequest);
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setErrorDrawable(@Nullable Drawable drawable)
    {
        return (GeneratedRequestBuilder<TranscodeType>) super.setErrorDrawable(drawable);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setModel(Object model) {
        // Takes any Object. The typed setters further down, such as setFileModel and setUriModel,
        // narrow the parameter type but return the same builder type.
        return (GeneratedRequestBuilder<TranscodeType>) super.setModel(model);
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setPlaceholderResId(@RoomSettingContract int ResourceId){
        return (GeneratedRequestBuilder<TranscodeType>) super.setPlaceholderResId(ResourceId);
    }

    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    public GeneratedRequestBuilder<TranscodeType> setCrossFadeFlag() {
        return (GeneratedRequestBuilder<TranscodeType>) super.setCrossFadeFlag();
    }

    @CheckResult
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public GeneratedRequestBuilder<TranscodeType> setPlaceholderDrawable(@Nullable Drawable drawable)
    {
        // This is the Drawable form of setPlaceholderResId. If both are called, the superclass
        // decides how they interact.
        return (GeneratedRequestBuilder<TranscodeType>) super.setPlaceholderDrawable(drawable);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setTransitionFactory(@NonNull BasePresenter transitionFactory)
    {
        return (GeneratedRequestBuilder<TranscodeType>) super.setTransitionFactory(transitionFactory);
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setTimeout(@IntRange(from = 0) long timeout) {
        // Takes a long, while setTimeoutMillis takes an int. Both are only lint-checked for being
        // non-negative, so a negative value is forwarded as it is.
        return (GeneratedRequestBuilder<TranscodeType>) super.setTimeout(timeout);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<File> asFileBuilder() {
        // Builds a new File builder from this one through the copy constructor, then calls
        // applyOptions with the inherited DATA value on that new builder, not on this one. Because
        // applyOptions is overridden above, the chain is already typed as
        // GeneratedRequestBuilder<File>, so no cast is needed.
        return new GeneratedRequestBuilder<File>(File.class, this).applyOptions(DATA);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setFileModel(@Nullable File model) {
        // Each typed model setter differs from setObjectModel only in its static parameter type.
        // It forwards its argument, including null, to the matching superclass method.
        return (GeneratedRequestBuilder<TranscodeType>) super.setFileModel(model);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setBitmapModel(@Nullable Bitmap model) {
        return (GeneratedRequestBuilder<TranscodeType>) super.setBitmapModel(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setTargetOf(@Nullable SplashAdView<TranscodeType> target)
    {
        // Has the same parameter type as setTarget but forwards to a different superclass method,
        // setTargetOf. What separates the two is defined there, so they should not be swapped at
        // call sites.
        return (GeneratedRequestBuilder<TranscodeType>) super.setTargetOf(target);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setDrawableModel(@Nullable Drawable model) {
        return (GeneratedRequestBuilder<TranscodeType>) super.setDrawableModel(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setUriModel(@Nullable Uri model) {
        return (GeneratedRequestBuilder<TranscodeType>) super.setUriModel(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setObjectModel(@Nullable Object model) {
        return (GeneratedRequestBuilder<TranscodeType>) super.setObjectModel(model);
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setResourceIdModel(@Nullable @BaseDialog @RoomSettingContract Integer model) {
        // Takes a boxed Integer, so null is a legal argument here, unlike the primitive int taken
        // by setPlaceholderResId and setFallbackResId.
        return (GeneratedRequestBuilder<TranscodeType>) super.setResourceIdModel(model);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setStringModel(@Nullable String model) {
        return (GeneratedRequestBuilder<TranscodeType>) super.setStringModel(model);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setByteArrayModel(@Nullable byte[] model) {
        // This override forwards the array reference as it is, without copying it.
        return (GeneratedRequestBuilder<TranscodeType>) super.setByteArrayModel(model);
    }

    @CheckResult
    @Override
    @Deprecated
    public GeneratedRequestBuilder<TranscodeType> setUrlModel(@Nullable URL model) {
        // Deprecated, so callers get a compiler warning. Unlike the other model setters, it is not
        // marked @NonNull.
        return (GeneratedRequestBuilder<TranscodeType>) super.setUrlModel(model);
    }

    @Override
    @NonNull
    public GeneratedRequestBuilder<TranscodeType> setSkipMemory() {
        return (GeneratedRequestBuilder<TranscodeType>) super.setSkipMemory();
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setOnlyIfCached(boolean onlyIfCached)
    {
        // Both true and false are forwarded. This override adds no default of its own.
        return (GeneratedRequestBuilder<TranscodeType>) super.setOnlyIfCached(onlyIfCached);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setTheme(@Nullable Resources.Theme theme){
        return (GeneratedRequestBuilder<TranscodeType>) super.setTheme(theme);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setOverrideSize(int overrideSize) {
        // This is the single-value form of setOverrideDimensions. Neither method has a range
        // annotation, so zero or negative sizes reach the superclass.
        return (GeneratedRequestBuilder<TranscodeType>) super.setOverrideSize(overrideSize);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setFrameTransform(@NonNull app.load.ContractManager<Bitmap> transformation)
    {
        return (GeneratedRequestBuilder<TranscodeType>) super.setFrameTransform(transformation);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setFadeFlag() {
        return (GeneratedRequestBuilder<TranscodeType>) super.setFadeFlag();
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GeneratedRequestBuilder<TranscodeType> setOptionWithClass(@NonNull Class<Y> clazz, @NonNull app.load.ContractManager<Y> option)
    {
        // Y ties the class token to the option. Passing Bitmap.class requires an
        // app.load.ContractManager<Bitmap>, so a mismatched pair fails at compile time.
        return (GeneratedRequestBuilder<TranscodeType>) super.setOptionWithClass(clazz, option);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setOverrideDimensions(int width, int height) {
        return (GeneratedRequestBuilder<TranscodeType>) super.setOverrideDimensions(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setFallbackDrawable(@Nullable Drawable drawable)
    {
        // This is the Drawable form of setFallbackResId, and null is accepted.
        return (GeneratedRequestBuilder<TranscodeType>) super.setFallbackDrawable(drawable);
     }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setSizeOption(@NonNull Priority priority) {
            return (GeneratedRequestBuilder<TranscodeType>) super.setSizeOption(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setKeyOption(@NonNull GoodsIconLoader key)
    {
        return (GeneratedRequestBuilder<TranscodeType>) super.setKeyOption(key);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GeneratedRequestBuilder<TranscodeType> setOptionValue(@NonNull app.load.ValueOption<Y> option, @NonNull Y value)
    {
        // Y links the option to its value. An app.load.ValueOption<Integer> therefore accepts only
        // an Integer value, and both arguments are declared non-null.
        return (GeneratedRequestBuilder<TranscodeType>) super.setOptionValue(option, value);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setSizeMultiplier(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // @FloatRange(0..1) is advisory. For example, 1.5f or -0.2f compile and reach the
        // superclass unchanged, because no check runs in this override.
        return (GeneratedRequestBuilder<TranscodeType>) super.setSizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setErrorBuilder(@Nullable RouteNavigator<TranscodeType> errorBuilder)
    {
        // Null is accepted. The error builder must have the same TranscodeType, so it produces the
        // same kind of result as this builder.
        return (GeneratedRequestBuilder<TranscodeType>) super.setErrorBuilder(errorBuilder);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setThumbnailMultiplier(float multiplier) {
        // Carries no range annotation, unlike setSizeMultiplier, so lint does not check the value.
        return (GeneratedRequestBuilder<TranscodeType>) super.setThumbnailMultiplier(multiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setThumbnailBuilders(@Nullable List<RouteNavigator<TranscodeType>> thumbnailRequests) {
        // A null list is accepted. Each element must share TranscodeType with this builder.
        return (GeneratedRequestBuilder<TranscodeType>) super.setThumbnailBuilders(thumbnailRequests);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final GeneratedRequestBuilder<TranscodeType> setErrorBuilders(
            @Nullable RouteNavigator<TranscodeType>... errorBuilders)
    {
        return (GeneratedRequestBuilder<TranscodeType>) super.setErrorBuilders(errorBuilders);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GeneratedRequestBuilder<TranscodeType> setOptionWithType(@NonNull Class<Y> resourceClass, @NonNull app.load.ContractManager<Y> TranscodeType)
    {
        // The parameter named TranscodeType is a value and does not clash with the class's type
        // parameter, because Java keeps variable names and type names apart.
        return (GeneratedRequestBuilder<TranscodeType>) super.setOptionWithType(resourceClass, TranscodeType);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setTimeoutMillis(@IntRange(from = 0) int timeoutMillis) {
        return (GeneratedRequestBuilder<TranscodeType>) super.setTimeoutMillis(timeoutMillis);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setTransformations(@NonNull app.load.ContractManager<Bitmap>... transformations)
    {
        // Java packs the varargs into a ContractManager array and forwards it whole. A call with
        // no arguments passes a zero-length array, not null.
        return (GeneratedRequestBuilder<TranscodeType>) super.setTransformations(transformations);
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    @Deprecated
    @Override
    public GeneratedRequestBuilder<TranscodeType> setTransformationsLegacy(@NonNull app.load.ContractManager<Bitmap>... transformations)
    {
        // Has the same parameter shape as setTransformations but forwards to the deprecated
        // superclass method.
        return (GeneratedRequestBuilder<TranscodeType>) super.setTransformationsLegacy(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setRetainFlag(boolean isRetainModel) {
        return (GeneratedRequestBuilder<TranscodeType>) super.setRetainFlag(isRetainModel);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setTransitionType(@NonNull AssetManager2<?, ? super TranscodeType> transitionMode)
    {
        // The ? super TranscodeType bound lets a transition declared for a supertype, such as
        // AssetManager2<?, Object>, be used on any builder. A transition for an unrelated type is
        // rejected at compile time.
        return (GeneratedRequestBuilder<TranscodeType>) super.setTransitionType(transitionMode);
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setCenterCrop() {
        // setCenterCrop and setCenterInside each forward separately, so the result of calling both
        // is decided by the superclass.
        return (GeneratedRequestBuilder<TranscodeType>) super.setCenterCrop();
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setCenterInside() {
        return (GeneratedRequestBuilder<TranscodeType>) super.setCenterInside();
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setPriorityLevel(@RoomSettingContract int level) {
        return (GeneratedRequestBuilder<TranscodeType>) super.setPriorityLevel(level);
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setSkipCache(boolean skipCache) {
        // Takes an explicit boolean, whereas setSkipMemory takes no argument.
        return (GeneratedRequestBuilder<TranscodeType>) super.setSkipCache(skipCache);
    }

    @CheckResult
    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public GeneratedRequestBuilder<TranscodeType> setTransform(@NonNull app.load.ContractManager<Bitmap> transformation)
    {
        return (GeneratedRequestBuilder<TranscodeType>) super.setTransform(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setDither(boolean isDitherModel) {
        return (GeneratedRequestBuilder<TranscodeType>) super.setDither(isDitherModel);
    }

    /**
     * GeneratedRequestManager.asTypedBuilder uses this constructor and passes itself as
     * requestManagerTree. Each builder made that way therefore holds a reference to the manager
     * that created it.
     */
    public GeneratedRequestBuilder(@NonNull RequestManager glide, @NonNull FriendInfoPresenter requestManagerTree,
                                   @NonNull Class<TranscodeType> transcodeClass,
                                   @NonNull Context fallbackContext) {
        super(glide, requestManagerTree, transcodeClass, fallbackContext);
    }

    @CheckResult
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GeneratedRequestBuilder<TranscodeType> setFallbackResId(@RoomSettingContract int fallbackResId)
    {
        // This is the resource-id form of setFallbackDrawable. Like setPlaceholderResId, it takes
        // a primitive int, so null cannot be passed.
        return (GeneratedRequestBuilder<TranscodeType>) super.setFallbackResId(fallbackResId);
    }
}
