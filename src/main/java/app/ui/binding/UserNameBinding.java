/*
 * Binds the view_user_name layout. Under a LinearLayout root it holds three FrameLayout
 * nameplates, three ImageView icons, two FontTextViews, one TextView and a PAGView. inflate
 * creates the tree and passes it to bind, which resolves all ten children by id before
 * constructing the binding. Lookups are grouped by view type rather than by nameplate. That
 * grouping decides which id is reported when several children are absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.font.FontTextView;

import org.libpag.PAGView;

public final class UserNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout charmNameplate;

  @NonNull
  public final ImageView charmNameplateIcon;

  /**
   * The field is typed as FontTextView, so the view with this id in the layout must be that class
   * or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FontTextView charmLevelName;

  @NonNull
  public final FrameLayout nobleNameplate;

  @NonNull
  public final ImageView nobleNameplateIcon;

  @NonNull
  public final TextView nickNameCustom;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final FrameLayout wealthNameplate;

  @NonNull
  public final ImageView wealthNameplateIcon;

  @NonNull
  public final FontTextView wealthLevelName;

  /**
   * The parameters are grouped by view type: frames, icons, the PAGView, then the text views. The
   * fields are grouped by nameplate instead. bind must pass arguments in this grouped order,
   * because same-typed neighbours could be swapped without a compile error.
   */
  private UserNameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout charmNameplate,
      @NonNull FrameLayout nobleNameplate, @NonNull FrameLayout wealthNameplate,
      @NonNull ImageView charmNameplateIcon, @NonNull ImageView nobleNameplateIcon,
      @NonNull ImageView wealthNameplateIcon, @NonNull PAGView pagView,
      @NonNull FontTextView charmLevelName, @NonNull TextView nickNameCustom,
      @NonNull FontTextView wealthLevelName) {
    this.rootView = rootView;
    this.charmNameplate = charmNameplate;
    this.charmNameplateIcon = charmNameplateIcon;
    this.charmLevelName = charmLevelName;
    this.nobleNameplate = nobleNameplate;
    this.nobleNameplateIcon = nobleNameplateIcon;
    this.nickNameCustom = nickNameCustom;
    this.pagView = pagView;
    this.wealthNameplate = wealthNameplate;
    this.wealthNameplateIcon = wealthNameplateIcon;
    this.wealthLevelName = wealthLevelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with parent used only for layout params. It joins parent
    // below only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // All three nameplate frames are checked before any icon. A layout missing both the wealth
      // frame and the charm icon therefore reports the wealth frame.
      id = R.id.fl_charm_nameplate;
      FrameLayout charmNameplate = rootView.findViewById(id);
      if (charmNameplate == null) {
        break missingId;
      }

      id = R.id.fl_noble_nameplate;
      FrameLayout nobleNameplate = rootView.findViewById(id);
      if (nobleNameplate == null) {
        break missingId;
      }

      id = R.id.fl_wealth_nameplate;
      FrameLayout wealthNameplate = rootView.findViewById(id);
      if (wealthNameplate == null) {
        break missingId;
      }

      id = R.id.iv_charm_nameplate;
      ImageView charmNameplateIcon = rootView.findViewById(id);
      if (charmNameplateIcon == null) {
        break missingId;
      }

      id = R.id.iv_noble_nameplate;
      ImageView nobleNameplateIcon = rootView.findViewById(id);
      if (nobleNameplateIcon == null) {
        break missingId;
      }

      id = R.id.iv_wealth_nameplate;
      ImageView wealthNameplateIcon = rootView.findViewById(id);
      if (wealthNameplateIcon == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = rootView.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_charm_level_name;
      FontTextView charmLevelName = rootView.findViewById(id);
      if (charmLevelName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_custom;
      TextView nickNameCustom = rootView.findViewById(id);
      if (nickNameCustom == null) {
        break missingId;
      }

      id = R.id.tv_wealth_level_name;
      FontTextView wealthLevelName = rootView.findViewById(id);
      if (wealthLevelName == null) {
        break missingId;
      }

      // The arguments repeat the constructor's type-grouped order. charmLevelName and
      // wealthLevelName share a type, so swapping them would compile but show the wrong level
      // text.
      return new UserNameBinding((LinearLayout) rootView, charmNameplate, nobleNameplate,
          wealthNameplate, charmNameplateIcon, nobleNameplateIcon, wealthNameplateIcon, pagView,
          charmLevelName, nickNameCustom, wealthLevelName);
    }
    // Only the first id that failed is named; any children that would also be missing later in the
    // order stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
