/*
 * Exposes the twelve required children of the activity_personal_details layout, rooted in a
 * LinearLayout, as final typed fields: an ImageView, a SexImageView, a LinearLayout, a
 * RecyclerView, a BaseToolBar, six TextViews and a plain View. The inflate overloads build the
 * tree and route it to bind, which is the only caller of the private constructor. Several fields
 * are named differently from their layout ids, so the constructor maps each lookup result onto the
 * matching field.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.views.SexImageView;

import androidx.viewbinding.ViewBinding;

public final class PersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headPortrait;

  /**
   * Looked up under R.id.iv_sex; the constructor stores its ivSex parameter here.
   */
  @NonNull
  public final SexImageView sexImage;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * This field and the four text fields after it come from ids tv_add_friend, tv_age, tv_city,
   * tv_id and tv_name, and signatureText comes from tv_signature.
   */
  @NonNull
  public final TextView addFriendText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final View vLine;

  /**
   * Parameter names follow the layout ids while fields use other names, so the parameter order
   * must match the order in which bind passes arguments. Swapping two TextView arguments would
   * still compile but bind the wrong views.
   */
  private PersonalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headPortrait, @NonNull SexImageView ivSex,
      @NonNull LinearLayout llPhoto, @NonNull RecyclerView recycleView,
      @NonNull BaseToolBar toolbar, @NonNull TextView tvAddFriend,
      @NonNull TextView tvAge, @NonNull TextView tvCity,
      @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull TextView tvSignature, @NonNull View vLine) {
    this.rootView = rootView;
    this.headPortrait = headPortrait;
    this.sexImage = ivSex;
    this.llPhoto = llPhoto;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.addFriendText = tvAddFriend;
    this.ageText = tvAge;
    this.cityText = tvCity;
    this.idText = tvId;
    this.nameText = tvName;
    this.signatureText = tvSignature;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_details, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after an unattached inflate, so a true attachToParent with a
      // null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run from headPortrait through v_line in this order. With tv_age and tv_city both
    // absent, for example, the checks stop at tv_age, and that is the name reported.
    missingId: {
      id = R.id.headPortrait;
      ImageView headPortrait = rootView.findViewById(id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      SexImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      TextView tvAddFriend = rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException even
      // after all twelve lookups succeeded.
      return new PersonalDetailsBinding((LinearLayout) rootView, headPortrait, ivSex, llPhoto,
          recycleView, toolbar, tvAddFriend, tvAge, tvCity, tvId, tvName, tvSignature, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
