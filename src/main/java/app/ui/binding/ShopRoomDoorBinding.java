/*
 * Binds the shop room door item layout, exposing its door picture, goods tag, user picture, a
 * fragment row, a right-hand container, and text views named doorName, exchange, fragmentNum, get,
 * goodDay and send. inflate builds the view tree and passes its root to bind. bind looks up eleven
 * children by id in a fixed order and builds the binding only when all are present; otherwise it
 * throws with the missing id's resource name. The root must be a FrameLayout, and it serves both
 * as getRoot's result and as the container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ShopRoomDoorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view, not a separate child; changes made through it affect the whole
   * item.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView doorPic;

  @NonNull
  public final ImageView goodsTag;

  @NonNull
  public final NiceImageView userPic;

  @NonNull
  public final LinearLayout fragment;

  @NonNull
  public final RelativeLayout rightContainer;

  @NonNull
  public final FontTextView doorName;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final FontTextView fragmentNum;

  @NonNull
  public final TextView get;

  @NonNull
  public final FontTextView goodDay;

  @NonNull
  public final TextView send;

  private ShopRoomDoorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView doorPic, @NonNull ImageView goodsTag, @NonNull NiceImageView userPic,
      @NonNull LinearLayout fragment, @NonNull RelativeLayout rightContainer,
      @NonNull FontTextView doorName, @NonNull TextView exchange,
      @NonNull FontTextView fragmentNum, @NonNull TextView get, @NonNull FontTextView goodDay,
      @NonNull TextView send) {
    this.rootView = rootView;
    this.container = container;
    this.doorPic = doorPic;
    this.goodsTag = goodsTag;
    this.userPic = userPic;
    this.fragment = fragment;
    this.rightContainer = rightContainer;
    this.doorName = doorName;
    this.exchange = exchange;
    this.fragmentNum = fragmentNum;
    this.get = get;
    this.goodDay = goodDay;
    this.send = send;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopRoomDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRoomDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; the view joins it below solely when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_room_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRoomDoorBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block so that the missing view's id can be reported.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any id
      // is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_door_pic;
      ImageView doorPic = rootView.findViewById(id);
      if (doorPic == null) {
        break missingId;
      }

      id = R.id.iv_goods_tag;
      ImageView goodsTag = rootView.findViewById(id);
      if (goodsTag == null) {
        break missingId;
      }

      id = R.id.iv_user_pic;
      NiceImageView userPic = rootView.findViewById(id);
      if (userPic == null) {
        break missingId;
      }

      // Field names drop the ids' prefixes, so ll_fragment becomes fragment and rl_right_container
      // becomes rightContainer. Match the layout by id, not by field name.
      id = R.id.ll_fragment;
      LinearLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.rl_right_container;
      RelativeLayout rightContainer = rootView.findViewById(id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.tv_door_name;
      FontTextView doorName = rootView.findViewById(id);
      if (doorName == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView exchange = rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.tv_fragment_num;
      FontTextView fragmentNum = rootView.findViewById(id);
      if (fragmentNum == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView get = rootView.findViewById(id);
      if (get == null) {
        break missingId;
      }

      id = R.id.tv_good_day;
      FontTextView goodDay = rootView.findViewById(id);
      if (goodDay == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and again as container.
      return new ShopRoomDoorBinding((FrameLayout) rootView, container, doorPic, goodsTag, userPic,
          fragment, rightContainer, doorName, exchange, fragmentNum, get, goodDay, send);
    }
    // Reached only through a break. For example, if all lookups up to tv_get succeed and
    // tv_good_day is absent, id holds R.id.tv_good_day, and its full resource name follows the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
