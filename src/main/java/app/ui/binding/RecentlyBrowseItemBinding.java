/*
 * Binds the item_recently_browse layout, whose RelativeLayout root holds eight child views: a
 * label, online-count texts and icons, a lock icon, a room picture and a room name. inflate builds
 * the view tree and hands it to bind. bind resolves all eight IDs in a fixed order and either
 * returns a binding that holds them as final fields or throws on the first ID it cannot find.
 * Because the constructor is private and is reached only after every lookup succeeds, no field of
 * a binding is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.NiceImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

import androidx.viewbinding.ViewBinding;

public final class RecentlyBrowseItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the RelativeLayout type so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView onlineNumText;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ImageView onlineNumStateImage;

  @NonNull
  public final NiceImageView roomPicImage;

  @NonNull
  public final LinearLayout onlineNumLayout;

  @NonNull
  public final TextView onlineNumValueText;

  @NonNull
  public final FontTextView roomNameText;

  private RecentlyBrowseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelText, @NonNull TextView onlineNumText, @NonNull ImageView lockImage,
      @NonNull ImageView onlineNumStateImage, @NonNull NiceImageView roomPicImage,
      @NonNull LinearLayout onlineNumLayout, @NonNull TextView onlineNumValueText,
      @NonNull FontTextView roomNameText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.onlineNumText = onlineNumText;
    this.lockImage = lockImage;
    this.onlineNumStateImage = onlineNumStateImage;
    this.roomPicImage = roomPicImage;
    this.onlineNumLayout = onlineNumLayout;
    this.onlineNumValueText = onlineNumValueText;
    this.roomNameText = roomNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyBrowseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyBrowseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recently_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyBrowseItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written here, so when several views are absent only the first of
    // them in this order is reported.
    missingId: {
      id = R.id.item_label_tv;
      TextView labelText = rootView.findViewById(R.id.item_label_tv);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.item_num_online_tv;
      TextView onlineNumText = rootView.findViewById(R.id.item_num_online_tv);
      if (onlineNumText == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView lockImage = rootView.findViewById(R.id.iv_lock);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.iv_room_online_num_state;
      ImageView onlineNumStateImage = rootView.findViewById(R.id.iv_room_online_num_state);
      if (onlineNumStateImage == null) {
        break missingId;
      }

      id = R.id.iv_room_pic;
      NiceImageView roomPicImage = rootView.findViewById(R.id.iv_room_pic);
      if (roomPicImage == null) {
        break missingId;
      }

      id = R.id.ll_online_num;
      LinearLayout onlineNumLayout = rootView.findViewById(R.id.ll_online_num);
      if (onlineNumLayout == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      // findViewById infers its return type from the assignment, so a view with this ID but of
      // another class throws ClassCastException here instead of returning null; the same holds for
      // every lookup in this block.
      TextView onlineNumValueText = rootView.findViewById(R.id.tv_online_num);
      if (onlineNumValueText == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      FontTextView roomNameText = rootView.findViewById(R.id.tv_room_name);
      if (roomNameText == null) {
        break missingId;
      }

      return new RecentlyBrowseItemBinding((RelativeLayout) rootView, labelText, onlineNumText,
          lockImage, onlineNumStateImage, roomPicImage, onlineNumLayout, onlineNumValueText,
          roomNameText);
    }
    // getResourceName turns the stored int ID into its full "package:type/entry" name, so the
    // message identifies the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
