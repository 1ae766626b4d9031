/*
 * Gives typed, direct access to the views of the activity_account_safe layout, so callers never
 * repeat id lookups. An instance comes from an inflate method, which builds the layout and passes
 * its root to bind, or from calling bind on a view that is already inflated. bind finds all
 * twenty-two child views by id and throws at the first one that is absent. If all are found, it
 * passes them, with the root cast to LinearLayout, to the private constructor. The instance only
 * holds these references and adds no behaviour to the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;

import androidx.viewbinding.ViewBinding;

public final class AccountSafeBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Each public child field is assigned once in the constructor. It is non-null whenever bind
   * returns, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout bindQqLayout;

  @NonNull
  public final ConstraintLayout bindWechatLayout;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final ImageView findImage;

  @NonNull
  public final ImageView qqImage;

  @NonNull
  public final ImageView wechatImage;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout cancelAccountLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final ConstraintLayout findAccountLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView bindPhoneText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView changePhoneText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final TextView qqStatusText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView wechatText;

  @NonNull
  public final TextView wechatStatusText;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, and it stores each
   * argument unchanged in the matching field.
   */
  private AccountSafeBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout bindQqLayout,
      @NonNull ConstraintLayout bindWechatLayout, @NonNull ImageView cancelImage,
      @NonNull ImageView findImage, @NonNull ImageView qqImage, @NonNull ImageView wechatImage,
      @NonNull View line1, @NonNull View line2, @NonNull ConstraintLayout cancelAccountLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout thirdContainer,
      @NonNull ConstraintLayout findAccountLayout, @NonNull BaseToolBar toolbar,
      @NonNull TextView bindPhoneText, @NonNull TextView cancelText,
      @NonNull TextView changePhoneText, @NonNull TextView phoneText, @NonNull TextView qqText,
      @NonNull TextView qqStatusText, @NonNull TextView thirdText, @NonNull TextView wechatText,
      @NonNull TextView wechatStatusText) {
    this.root = root;
    this.bindQqLayout = bindQqLayout;
    this.bindWechatLayout = bindWechatLayout;
    this.cancelImage = cancelImage;
    this.findImage = findImage;
    this.qqImage = qqImage;
    this.wechatImage = wechatImage;
    this.line1 = line1;
    this.line2 = line2;
    this.cancelAccountLayout = cancelAccountLayout;
    this.thirdLayout = thirdLayout;
    this.thirdContainer = thirdContainer;
    this.findAccountLayout = findAccountLayout;
    this.toolbar = toolbar;
    this.bindPhoneText = bindPhoneText;
    this.cancelText = cancelText;
    this.changePhoneText = changePhoneText;
    this.phoneText = phoneText;
    this.qqText = qqText;
    this.qqStatusText = qqStatusText;
    this.thirdText = thirdText;
    this.wechatText = wechatText;
    this.wechatStatusText = wechatStatusText;
  }

  /**
   * Satisfies ViewBinding with a return type narrowed to LinearLayout, matching the cast made in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and leaves the root detached, so attaching it is up to the caller.
   */
  @NonNull
  public static AccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static AccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to parent while
    // still returning the layout's own top view. Attaching is done separately below, so bind
    // always receives that root.
    View root = inflater.inflate(R.layout.activity_account_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSafeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break. Each lookup
    // assigns id first, so after a break it names exactly the view that was missing.
    int id;
    // Lookups run in a fixed order and the first null ends the block, so only one missing id is
    // reported per call. For example, if tv_qq were absent, id would still hold R.id.tv_qq when
    // control jumps to the error path.
    missingId: {
      id = R.id.cl_bind_qq;
      ConstraintLayout bindQqLayout = rootView.findViewById(id);
      if (bindQqLayout == null) {
        break missingId;
      }

      id = R.id.cl_bind_wechat;
      ConstraintLayout bindWechatLayout = rootView.findViewById(id);
      if (bindWechatLayout == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView cancelImage = rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.img_find;
      ImageView findImage = rootView.findViewById(id);
      if (findImage == null) {
        break missingId;
      }

      id = R.id.img_qq;
      ImageView qqImage = rootView.findViewById(id);
      if (qqImage == null) {
        break missingId;
      }

      id = R.id.img_wechat;
      ImageView wechatImage = rootView.findViewById(id);
      if (wechatImage == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_cancel_account;
      ConstraintLayout cancelAccountLayout = rootView.findViewById(id);
      if (cancelAccountLayout == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.ll_third_contianer;
      LinearLayout thirdContainer = rootView.findViewById(id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.rl_find_account;
      ConstraintLayout findAccountLayout = rootView.findViewById(id);
      if (findAccountLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView bindPhoneText = rootView.findViewById(id);
      if (bindPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      TextView changePhoneText = rootView.findViewById(id);
      if (changePhoneText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView qqText = rootView.findViewById(id);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.tv_qq_status;
      TextView qqStatusText = rootView.findViewById(id);
      if (qqStatusText == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView wechatText = rootView.findViewById(id);
      if (wechatText == null) {
        break missingId;
      }

      id = R.id.tv_wechat_status;
      TextView wechatStatusText = rootView.findViewById(id);
      if (wechatStatusText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. If the layout's top view is not a LinearLayout,
      // this cast throws ClassCastException instead of the missing-view message.
      return new AccountSafeBinding((LinearLayout) rootView, bindQqLayout, bindWechatLayout,
          cancelImage, findImage, qqImage, wechatImage, line1, line2, cancelAccountLayout,
          thirdLayout, thirdContainer, findAccountLayout, toolbar, bindPhoneText, cancelText,
          changePhoneText, phoneText, qqText, qqStatusText, thirdText, wechatText, wechatStatusText);
    }
    // Converts the numeric id to its full resource name, in package:type/entry form, so the
    // exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
