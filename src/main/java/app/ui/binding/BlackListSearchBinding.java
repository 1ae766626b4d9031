/*
 * Inflates or wraps a search-bar layout and exposes its EditText and clear ImageView as final,
 * typed references. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up both children once and throws if either is absent, so a binding never holds a missing
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class BlackListSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView clearView;

  private BlackListSearchBinding(@NonNull FrameLayout rootView,
      @NonNull EditText searchEditText, @NonNull ImageView clearView) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.clearView = clearView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static BlackListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only supplies layout params here, and
    // the root is added to it below only when attachToParent is true, which then requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.top_black_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackListSearchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block is left at the first null lookup, with id still holding that child's ID,
    // so the error below names exactly the view that was not found. Reaching the return means both
    // lookups succeeded.
    missingId: {
      id = R.id.et_search_content;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearView = rootView.findViewById(id);
      if (clearView == null) {
        break missingId;
      }

      // The root must really be a FrameLayout; any other root type raises a ClassCastException
      // rather than the missing-view error.
      return new BlackListSearchBinding((FrameLayout) rootView, searchEditText, clearView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
