/*
 * Binds a user row built on a RelativeLayout root that holds a UserPicView, a SexImageView, a
 * TextViewDrawable, a TextView, a FontTextView and a UserInfoExtraView. Both inflate overloads
 * produce the root and pass it to bind. bind resolves the six children in order and constructs the
 * binding only when every lookup returns a view. A failed lookup is reported by resource name
 * through a NullPointerException, so no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarito.echat.R;
import com.telvavan.yindui.common.views.SexImageView;
import com.telvavan.yindui.common.views.font.FontTextView;
import com.telvavan.yindui.userCenter.view.UserInfoExtraView;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.view.TextViewDrawable;

public final class UserPraiseContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserPicView picView;

  @NonNull
  public final SexImageView sexView;

  @NonNull
  public final TextViewDrawable activeTimeView;

  @NonNull
  public final TextView praiseNumView;

  @NonNull
  public final FontTextView nameView;

  @NonNull
  public final UserInfoExtraView extraInfoView;

  private UserPraiseContentBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPicView picView, @NonNull SexImageView sexView,
      @NonNull TextViewDrawable activeTimeView,
      @NonNull TextView praiseNumView, @NonNull FontTextView nameView,
      @NonNull UserInfoExtraView extraInfoView) {
    this.rootView = rootView;
    this.picView = picView;
    this.sexView = sexView;
    this.activeTimeView = activeTimeView;
    this.praiseNumView = praiseNumView;
    this.nameView = nameView;
    this.extraInfoView = extraInfoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPraiseContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached row without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPraiseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The row is added to parent only when attachToParent is
    // true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_user_praise_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPraiseContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // findViewById is generic, so each assignment casts to the declared type. A view that has the
    // right ID but a different class fails with a ClassCastException at that assignment, not
    // through the missing-view path below.
    missingId: {
      id = R.id.iv_pic;
      UserPicView picView = rootView.findViewById(id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView sexView = rootView.findViewById(id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.tv_active_time;
      TextViewDrawable activeTimeView = rootView.findViewById(id);
      if (activeTimeView == null) {
        break missingId;
      }

      id = R.id.tv_click_praise_num;
      TextView praiseNumView = rootView.findViewById(id);
      if (praiseNumView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_user_info_extra;
      UserInfoExtraView extraInfoView = rootView.findViewById(id);
      if (extraInfoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The six children follow the constructor's parameter
      // order.
      return new UserPraiseContentBinding((RelativeLayout) rootView, picView, sexView,
          activeTimeView, praiseNumView, nameView, extraInfoView);
    }
    // getResourceName turns the numeric ID left in id into its qualified package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
