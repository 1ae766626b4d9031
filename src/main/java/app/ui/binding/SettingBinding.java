/*
 * Binds the settings layout: nine LinearLayout rows, an RMSwitch, a BaseToolBar and six TextViews,
 * seventeen required views in all. The two inflate overloads only create the root and forward it
 * to bind. bind checks the views one by one in a fixed order. When all are present, it passes them
 * to the private constructor, which stores them in final public fields. If any is missing, it
 * throws with that view's resource name, so a partly bound instance can never exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brarito.echat.R;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

import androidx.viewbinding.ViewBinding;

public final class SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAboutApp;

  @NonNull
  public final LinearLayout llAccountNumberAndSecurity;

  @NonNull
  public final LinearLayout llBindPhone;

  @NonNull
  public final LinearLayout llBlackList;

  @NonNull
  public final LinearLayout llChangeAccount;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llHealthyModel;

  @NonNull
  public final LinearLayout llNotifySetting;

  @NonNull
  public final LinearLayout llPrivateSetting;

  @NonNull
  public final RMSwitch switchGiftAndEffects;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvHealthModel;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView tvPhoneBindState;

  @NonNull
  public final TextView tvRedPointUpgrade;

  @NonNull
  public final TextView tvVersion;

  /**
   * Nine parameters share the LinearLayout type and six share TextView. Swapping two of them here
   * or in the call from bind would still compile, but the fields would point at the wrong rows, so
   * the two lists must keep the same order.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAboutApp,
      @NonNull LinearLayout llAccountNumberAndSecurity, @NonNull LinearLayout llBindPhone,
      @NonNull LinearLayout llBlackList, @NonNull LinearLayout llChangeAccount,
      @NonNull LinearLayout llClearCache, @NonNull LinearLayout llHealthyModel,
      @NonNull LinearLayout llNotifySetting, @NonNull LinearLayout llPrivateSetting,
      @NonNull RMSwitch switchGiftAndEffects, @NonNull BaseToolBar toolbar,
      @NonNull TextView tvCacheSize, @NonNull TextView tvHealthModel, @NonNull TextView tvLoginOut,
      @NonNull TextView tvPhoneBindState, @NonNull TextView tvRedPointUpgrade,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llAboutApp = llAboutApp;
    this.llAccountNumberAndSecurity = llAccountNumberAndSecurity;
    this.llBindPhone = llBindPhone;
    this.llBlackList = llBlackList;
    this.llChangeAccount = llChangeAccount;
    this.llClearCache = llClearCache;
    this.llHealthyModel = llHealthyModel;
    this.llNotifySetting = llNotifySetting;
    this.llPrivateSetting = llPrivateSetting;
    this.switchGiftAndEffects = switchGiftAndEffects;
    this.toolbar = toolbar;
    this.tvCacheSize = tvCacheSize;
    this.tvHealthModel = tvHealthModel;
    this.tvLoginOut = tvLoginOut;
    this.tvPhoneBindState = tvPhoneBindState;
    this.tvRedPointUpgrade = tvRedPointUpgrade;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root stored by bind; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attach, so the root's layout_ attributes are not applied
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root; if attachToRoot
    // were true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the result the same as inflating with attach, while bind
      // still sees the layout root. A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order, and the first missing one ends the block. If ll_clear_cache
      // and tv_version are both absent, only ll_clear_cache appears in the exception.
      id = R.id.ll_about_app;
      LinearLayout llAboutApp = rootView.findViewById(id);
      if (llAboutApp == null) {
        break missingId;
      }

      id = R.id.ll_account_number_and_security;
      LinearLayout llAccountNumberAndSecurity = rootView.findViewById(id);
      if (llAccountNumberAndSecurity == null) {
        break missingId;
      }

      id = R.id.ll_bind_phone;
      LinearLayout llBindPhone = rootView.findViewById(id);
      if (llBindPhone == null) {
        break missingId;
      }

      id = R.id.ll_black_list;
      LinearLayout llBlackList = rootView.findViewById(id);
      if (llBlackList == null) {
        break missingId;
      }

      id = R.id.ll_change_account;
      LinearLayout llChangeAccount = rootView.findViewById(id);
      if (llChangeAccount == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = rootView.findViewById(id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_healthy_model;
      LinearLayout llHealthyModel = rootView.findViewById(id);
      if (llHealthyModel == null) {
        break missingId;
      }

      id = R.id.ll_notify_setting;
      LinearLayout llNotifySetting = rootView.findViewById(id);
      if (llNotifySetting == null) {
        break missingId;
      }

      id = R.id.ll_private_setting;
      LinearLayout llPrivateSetting = rootView.findViewById(id);
      if (llPrivateSetting == null) {
        break missingId;
      }

      // Custom view classes are checked by the typed assignment. If the view under this id is not
      // an RMSwitch, a ClassCastException occurs here instead of the missing-view error.
      id = R.id.switch_gift_and_effects;
      RMSwitch switchGiftAndEffects = rootView.findViewById(id);
      if (switchGiftAndEffects == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup also searches nested children, so the toolbar may sit at any depth under the
      // root.
      BaseToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_health_model;
      TextView tvHealthModel = rootView.findViewById(id);
      if (tvHealthModel == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      id = R.id.tv_phone_bind_state;
      TextView tvPhoneBindState = rootView.findViewById(id);
      if (tvPhoneBindState == null) {
        break missingId;
      }

      id = R.id.tv_red_point_upgrade;
      TextView tvRedPointUpgrade = rootView.findViewById(id);
      if (tvRedPointUpgrade == null) {
        break missingId;
      }

      // This is the last of the seventeen checks; passing it means every field for the constructor
      // is non-null.
      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root cast requires the
      // layout's top element to be a LinearLayout.
      return new SettingBinding((LinearLayout) rootView, llAboutApp, llAccountNumberAndSecurity,
          llBindPhone, llBlackList, llChangeAccount, llClearCache, llHealthyModel, llNotifySetting,
          llPrivateSetting, switchGiftAndEffects, toolbar, tvCacheSize, tvHealthModel, tvLoginOut,
          tvPhoneBindState, tvRedPointUpgrade, tvVersion);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into its full package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
