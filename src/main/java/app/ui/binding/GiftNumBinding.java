package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarito.echat.R;

import o0000OOO.OooOOO0_2;

/**
 * @Description 礼物数量弹窗的条目布局
 */
public final class GiftNumBinding implements OooOOO0_2 {
  @OooO0o0.o0000O0_2
  private final RelativeLayout rootView;

  @OooO0o0.o0000O0_2
  public final TextView numText;

  @OooO0o0.o0000O0_2
  public final TextView numStrText;

  @OooO0o0.o0000O0_2
  public final View bottomLine;

  /**
   * Private: bind is the only caller and passes only non-null views.
   */
  private GiftNumBinding(@OooO0o0.o0000O0_2 RelativeLayout rootView,
      @OooO0o0.o0000O0_2 TextView numText, @OooO0o0.o0000O0_2 TextView numStrText,
      @OooO0o0.o0000O0_2 View bottomLine) {
    this.rootView = rootView;
    this.numText = numText;
    this.numStrText = numStrText;
    this.bottomLine = bottomLine;
  }

  @Override
  @OooO0o0.o0000O0_2
  public RelativeLayout OooO00o() {
    return rootView;
  }

  @OooO0o0.o0000O0_2
  public static GiftNumBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @OooO0o0.o0000O0_2
  public static GiftNumBinding inflate(@OooO0o0.o0000O0_2 LayoutInflater inflater,
      @OooO0o0.o0000O0O_2 ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. With attachToParent true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_pop_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @OooO0o0.o0000O0_2
  public static GiftNumBinding bind(@OooO0o0.o0000O0_2 View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // The first null lookup breaks out and leaves its id in id. tv_num is checked before
    // tv_num_str and view_bottom_line.
    missingId: {
      id = R.id.tv_num;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_num_str;
      TextView numStrText = rootView.findViewById(id);
      if (numStrText == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      // The cast runs last, after all three children exist. A root that is not a RelativeLayout
      // throws ClassCastException.
      return new GiftNumBinding((RelativeLayout) rootView, numText, numStrText, bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
