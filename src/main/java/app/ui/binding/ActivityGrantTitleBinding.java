/*
 * Binds the grant-title layout, which has a TagFlowLayout, an EditText, a FontTextView, three
 * TextViews and the toolbar under a LinearLayout root. Both inflate paths end in bind, which
 * resolves the seven ids in order and builds the holder only when every one is found.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding
 */
public final class ActivityGrantTitleBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * The binding only holds this reference; it sets no adapter or tags on it.
   */
  @NonNull public final TagFlowLayout flowLayout;

  /**
   * This is the binding's only input view. The three TextView fields below accept any TextView
   * subclass, but a non-TextView under their ids fails the cast in bind.
   */
  @NonNull public final EditText idEtTitle;

  @NonNull public final TextView idTvCancelTitle;

  @NonNull public final TextView idTvGrantTitle;

  @NonNull public final FontTextView idTvName;

  @NonNull public final TextView idTvRandom;

  @NonNull public final BaseToolBar toolbar;

  /**
   * idTvCancelTitle, idTvGrantTitle and idTvRandom share the TextView type, so reordering these
   * parameters would compile and silently cross the fields. Keep the order aligned with the
   * constructor call in bind.
   */
  private ActivityGrantTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull EditText idEtTitle,
      @NonNull TextView idTvCancelTitle, @NonNull TextView idTvGrantTitle,
      @NonNull FontTextView idTvName, @NonNull TextView idTvRandom,
      @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.idEtTitle = idEtTitle;
    this.idTvCancelTitle = idTvCancelTitle;
    this.idTvGrantTitle = idTvGrantTitle;
    this.idTvName = idTvName;
    this.idTvRandom = idTvRandom;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrantTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrantTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grant_title, parent, false);
    // This throws NullPointerException when attachToParent is true and parent is null, since
    // nothing checks parent first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrantTitleBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.flow_layout;
      TagFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.id_et_title;
      EditText idEtTitle = rootView.findViewById(id);
      if (idEtTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_cancel_title;
      TextView idTvCancelTitle = rootView.findViewById(id);
      if (idTvCancelTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_grant_title;
      TextView idTvGrantTitle = rootView.findViewById(id);
      if (idTvGrantTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      FontTextView idTvName = rootView.findViewById(id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_random;
      TextView idTvRandom = rootView.findViewById(id);
      if (idTvRandom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Every argument here is non-null, as established by the checks above.
      return new ActivityGrantTitleBinding((LinearLayout) rootView, flowLayout, idEtTitle,
          idTvCancelTitle, idTvGrantTitle, idTvName, idTvRandom, toolbar);
    }
    // This is reached only by breaking out of the block, with id holding the first lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
