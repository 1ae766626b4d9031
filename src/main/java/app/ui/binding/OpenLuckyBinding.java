/*
 * Holds typed references to the five required views of the dialog_openlucky layout, whose root is
 * a RelativeLayout. inflate builds the view tree, optionally attaches it to a parent, then
 * delegates to bind. bind resolves each child with findViewById and fails fast on the first
 * missing one.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import androidx.viewbinding.ViewBinding;

public final class OpenLuckyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImgWeal1;

  @NonNull
  public final ImageView ivImgWeal2;

  @NonNull
  public final ImageView ivLuckyCommit;

  @NonNull
  public final TextView tvWealTitle1;

  @NonNull
  public final TextView tvWealTitle2;

  private OpenLuckyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImgWeal1, @NonNull ImageView ivImgWeal2,
      @NonNull ImageView ivLuckyCommit, @NonNull TextView tvWealTitle1,
      @NonNull TextView tvWealTitle2) {
    this.rootView = rootView;
    this.ivImgWeal1 = ivImgWeal1;
    this.ivImgWeal2 = ivImgWeal2;
    this.ivLuckyCommit = ivLuckyCommit;
    this.tvWealTitle1 = tvWealTitle1;
    this.tvWealTitle2 = tvWealTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that produces a detached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_openlucky, parent, false);
    // The root already carries LayoutParams generated by parent during inflation, and addView
    // keeps those when it attaches the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenLuckyBinding bind(@NonNull View rootView) {
    int id;
    // findViewById checks the root and all its descendants. Assigning the result to a typed local
    // casts it, so a view with the right id but another class throws ClassCastException instead of
    // breaking out.
    missingId: {
      id = R.id.iv_img_weal1;
      ImageView ivImgWeal1 = rootView.findViewById(id);
      if (ivImgWeal1 == null) {
        break missingId;
      }

      id = R.id.iv_img_weal2;
      ImageView ivImgWeal2 = rootView.findViewById(id);
      if (ivImgWeal2 == null) {
        break missingId;
      }

      id = R.id.iv_lucky_commit;
      ImageView ivLuckyCommit = rootView.findViewById(id);
      if (ivLuckyCommit == null) {
        break missingId;
      }

      id = R.id.tv_weal_title1;
      TextView tvWealTitle1 = rootView.findViewById(id);
      if (tvWealTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_weal_title2;
      TextView tvWealTitle2 = rootView.findViewById(id);
      if (tvWealTitle2 == null) {
        break missingId;
      }

      return new OpenLuckyBinding((RelativeLayout) rootView, ivImgWeal1, ivImgWeal2, ivLuckyCommit,
          tvWealTitle1, tvWealTitle2);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message reads
    // like the id in the layout XML rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
