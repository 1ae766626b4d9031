/*
 * Holds typed references to one rank-list row: a RelativeLayout root and eight children. inflate
 * builds the tree from item_room_roll_rank_list and may add it to a parent. bind then looks up the
 * children by id in a fixed order and passes them, with the root, to the private constructor. The
 * first child not found stops the search and is reported by resource name in a
 * NullPointerException, so a binding exists only when every view is present.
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
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.OvalImageView;
import com.telvavan.yindui.common.views.font.FontTextView;

public final class RoomRollRankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final OvalImageView headImage;

  @NonNull
  public final LinearLayout wealthLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView wealthText;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null as
   * annotated.
   */
  private RoomRollRankItemBinding(@NonNull RelativeLayout rootView, @NonNull View border,
      @NonNull ImageView crownImage, @NonNull OvalImageView headImage,
      @NonNull LinearLayout wealthLayout, @NonNull RelativeLayout headLayout,
      @NonNull FontTextView nameText, @NonNull TextView rankText, @NonNull TextView wealthText) {
    this.rootView = rootView;
    this.border = border;
    this.crownImage = crownImage;
    this.headImage = headImage;
    this.wealthLayout = wealthLayout;
    this.headLayout = headLayout;
    this.nameText = nameText;
    this.rankText = rankText;
    this.wealthText = wealthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRollRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRollRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the row itself as the returned view, which bind must receive;
    // inflating with true would hand bind the parent instead. addView below does the attaching.
    View root = inflater.inflate(R.layout.item_room_roll_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRollRankItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. For example, if id_iv_head is absent, border and crownImage were already found, id
    // equals R.id.id_iv_head, and no binding is made.
    missingId: {
      id = R.id.id_border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.id_iv_crown;
      ImageView crownImage = rootView.findViewById(id);
      if (crownImage == null) {
        break missingId;
      }

      id = R.id.id_iv_head;
      OvalImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.id_ll_wealth;
      LinearLayout wealthLayout = rootView.findViewById(id);
      if (wealthLayout == null) {
        break missingId;
      }

      id = R.id.id_rl_head;
      RelativeLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      FontTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.id_tv_rank;
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.id_tv_wealth;
      TextView wealthText = rootView.findViewById(id);
      if (wealthText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RoomRollRankItemBinding((RelativeLayout) rootView, border, crownImage, headImage,
          wealthLayout, headLayout, nameText, rankText, wealthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
