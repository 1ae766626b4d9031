/*
 * Static wrapper over Glide's static methods: each call forwards to one Glide method and returns
 * its result, and the request-manager lookups are cast to GeneratedRequestManager. The argument
 * decides which lifecycle a manager follows. An activity or fragment ties requests to that screen,
 * a view ties them to the screen hosting it, and a context ties them to whatever that context
 * belongs to.
 */
package app.imageload;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points that delegate to {@link Glide} and return {@link GeneratedRequestManager}s
 * tied to activities, fragments, views and contexts.
 */
public final class ImageLoader2 {
  private ImageLoader2() { }

  @Deprecated
  @NonNull
  public static GeneratedRequestManager withFragment(@NonNull android.app.Fragment fragment) {
    // Each cast throws ClassCastException unless the manager Glide returns is a
    // GeneratedRequestManager.
    return (GeneratedRequestManager) Glide.with(fragment);
  }

  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void clearMemory() {
    Glide.OooO0Oo();
  }

  @NonNull
  public static Glide withContext(@NonNull Context context) {
    return Glide.get(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  @Nullable
  public static File getCacheDirectory(@NonNull Context context, @NonNull String directoryName) {
    // directoryName names a subfolder inside the app's cache directory. The result is null when no
    // cache directory is available.
    return Glide.getPhotoCacheDir(context, directoryName);
  }

  @Deprecated
  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void setRequestManager(Glide glide) {
    // Replaces the Glide singleton with the given instance.
    Glide.init(glide);
  }

  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Builds the Glide singleton from the builder, so options must be set on the builder before
    // this call.
    Glide.init(context, builder);
  }

  @VisibleForTesting
  @SuppressLint("VisibleForTests")
  public static void trimMemory() {
    Glide.OooOoO0();
  }

  @NonNull
  public static GeneratedRequestManager withActivity(@NonNull Activity activity) {
    return (GeneratedRequestManager) Glide.with(activity);
  }

  @NonNull
  public static GeneratedRequestManager withApplicationContext(
      @NonNull Context context) {
    // Given an application context, the manager follows the application, so its requests are not
    // cancelled when a screen closes.
    return (GeneratedRequestManager) Glide.with(context);
  }

  @NonNull
  public static GeneratedRequestManager withView(@NonNull View view) {
    return (GeneratedRequestManager) Glide.with(view);
  }

  @NonNull
  public static GeneratedRequestManager withSupportFragment(
      @NonNull androidx.fragment.app.Fragment fragment) {
    return (GeneratedRequestManager) Glide.with(fragment);
  }

  @NonNull
  public static GeneratedRequestManager withFragmentActivity(@NonNull FragmentActivity activity) {
    return (GeneratedRequestManager) Glide.with(activity);
  }
}
