/*
 * Turns the user and room search layout into a holder of five required views: the input field, the
 * result container, and the back, clear and search icons. inflate only creates the root,
 * optionally attaches it, and hands it to bind. bind looks up each id in turn and constructs the
 * immutable holder. If a lookup returns null, bind stops and throws with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.SearchView;

import androidx.viewbinding.ViewBinding;

public final class SearchUserRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final SearchView flResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContentClear;

  @NonNull
  public final ImageView ivSearch;

  private SearchUserRoomBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchContent,
      @NonNull SearchView flResult, @NonNull ImageView ivBack, @NonNull ImageView ivContentClear,
      @NonNull ImageView ivSearch) {
    this.rootView = rootView;
    this.etSearchContent = etSearchContent;
    this.flResult = flResult;
    this.ivBack = ivBack;
    this.ivContentClear = ivContentClear;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout root as a LinearLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static SearchUserRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout params unresolved; use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is always the layout's own top view, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_search_user_room, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when the block is left early, id names exactly
      // the view that was not found.
      id = R.id.et_search_content;
      EditText etSearchContent = rootView.findViewById(id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.fl_result;
      // Assigning to SearchView makes a view of another class under fl_result fail with
      // ClassCastException rather than the missing-view error.
      SearchView flResult = rootView.findViewById(id);
      if (flResult == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content_clear;
      ImageView ivContentClear = rootView.findViewById(id);
      if (ivContentClear == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new SearchUserRoomBinding((LinearLayout) rootView, etSearchContent, flResult, ivBack,
          ivContentClear, ivSearch);
    }
    // Only reached through an early break, so id always holds a looked-up id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
