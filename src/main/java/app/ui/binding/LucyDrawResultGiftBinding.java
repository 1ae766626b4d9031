/*
 * Gives typed access to the views of the item_lucydraw_result_gift layout. Both inflate overloads
 * build the layout from its resource and pass the root to bind. bind looks up each child by
 * resource id in a fixed order and constructs the binding only after every lookup succeeds. A
 * missing view ends construction with a NullPointerException naming its id, so every field of a
 * returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;

public final class LucyDrawResultGiftBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind casts the incoming view to RelativeLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout imgContainer;

  @NonNull
  public final ImageView ivGiftPic;

  @NonNull
  public final ImageView ivGiftPicReplace;

  @NonNull
  public final ImageView ivStroke;

  @NonNull
  public final FrameLayout tagOtherside;

  @NonNull
  public final FrameLayout tagPositive;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  private LucyDrawResultGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout imgContainer, @NonNull ImageView ivGiftPic,
      @NonNull ImageView ivGiftPicReplace, @NonNull ImageView ivStroke,
      @NonNull FrameLayout tagOtherside, @NonNull FrameLayout tagPositive,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum) {
    this.rootView = rootView;
    this.imgContainer = imgContainer;
    this.ivGiftPic = ivGiftPic;
    this.ivGiftPicReplace = ivGiftPicReplace;
    this.ivStroke = ivStroke;
    this.tagOtherside = tagOtherside;
    this.tagPositive = tagPositive;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LucyDrawResultGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LucyDrawResultGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. Attaching happens
    // through addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_lucydraw_result_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LucyDrawResultGiftBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Any failed check breaks out of this labelled block. That skips the return and falls through
    // to the error path with id still naming the view that was not found.
    missingId: {
      id = R.id.fl_img_container;
      FrameLayout imgContainer = rootView.findViewById(id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.iv_gift_pic;
      ImageView ivGiftPic = rootView.findViewById(id);
      if (ivGiftPic == null) {
        break missingId;
      }

      id = R.id.iv_gift_pic_replace;
      ImageView ivGiftPicReplace = rootView.findViewById(id);
      if (ivGiftPicReplace == null) {
        break missingId;
      }

      id = R.id.iv_stroke;
      ImageView ivStroke = rootView.findViewById(id);
      if (ivStroke == null) {
        break missingId;
      }

      id = R.id.tag_otherside;
      FrameLayout tagOtherside = rootView.findViewById(id);
      if (tagOtherside == null) {
        break missingId;
      }

      id = R.id.tag_positive;
      FrameLayout tagPositive = rootView.findViewById(id);
      if (tagPositive == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new LucyDrawResultGiftBinding((RelativeLayout) rootView, imgContainer, ivGiftPic,
          ivGiftPicReplace, ivStroke, tagOtherside, tagPositive, tvGiftName, tvGiftNum);
    }
    // Example: if tv_gift_name is absent, the six earlier lookups pass, id holds
    // R.id.tv_gift_name, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
