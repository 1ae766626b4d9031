/*
 * Wraps the web page screen's layout in one object holding its toolbar container, progress bar,
 * web view frame, toolbar, status bar spacer and web view. Both inflate methods inflate the screen
 * layout and pass its root to bind, which finds six children by ID and uses the root itself for
 * the seventh field. The first missing ID stops binding with a NullPointerException naming it.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.main.view.CustomWebView;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
  /**
   * This root is a RelativeLayout, unlike the other bindings' LinearLayout roots, so getRoot
   * returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rlWebview;

  /**
   * Not looked up by ID: bind sets it to the root itself, so it and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * Typed as plain View, so any view class under view_top_status_bar binds without a cast error.
   */
  @NonNull
  public final View topStatusBar;

  @NonNull
  public final CustomWebView webView;

  private WebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llToolbar, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout rlWebview, @NonNull RelativeLayout rootLayout,
      @NonNull BaseToolBar toolbar, @NonNull View topStatusBar,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.progressBar = progressBar;
    this.rlWebview = rlWebview;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.topStatusBar = topStatusBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the returned view is the screen root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to that ID. If progress_bar and web_view are both
    // missing, progress_bar is reported.
    missingId: {
      id = R.id.ll_toolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_webview;
      FrameLayout rlWebview = rootView.findViewById(id);
      if (rlWebview == null) {
        break missingId;
      }

      // The cast runs after three lookups have passed, so a non-RelativeLayout root throws
      // ClassCastException at this point. It only does so if ll_toolbar, progress_bar and
      // rl_webview were all found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_top_status_bar;
      View topStatusBar = rootView.findViewById(id);
      if (topStatusBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      CustomWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootLayout, so both fields hold the
      // same view.
      return new WebViewBinding((RelativeLayout) rootView, llToolbar, progressBar, rlWebview,
          rootLayout, toolbar, topStatusBar, webView);
    }
    // The reported name comes from the last ID assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
