/*
 * Holds typed references for the activity_user_detail_new layout: a FrameLayout root plus nineteen
 * members, seventeen of them views and two of them nested bindings built over included subtrees.
 * Both inflate overloads hand the inflated root to bind, which looks up each id in turn, builds
 * the nested bindings as soon as their container views are found, and only then calls the private
 * constructor. Any missing id aborts the whole binding, so a returned instance always has every
 * member set, and the fields stay final afterwards.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarito.echat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.gift.view.GiftPanelView;
import com.telvavan.yindui.gift.view.GiftShowView;

import androidx.viewbinding.ViewBinding;

public final class UserDetailBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GiftPanelView giftPanel;

  /**
   * Not a view but a nested binding, built by BanViewBinding.bind over the view under
   * fl_user_ban_desc; reach the ban views through its own fields.
   */
  @NonNull
  public final BanViewBinding userBanDesc;

  /**
   * Nested binding built by CancelAccountBinding2.bind over the view under fl_user_cancel_account.
   */
  @NonNull
  public final CancelAccountBinding2 userCancelAccount;

  @NonNull
  public final GiftShowView giftShowView;

  @NonNull
  public final EditText idEt;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseToolBar toolbar;

  @NonNull
  public final TextView filterAlreadyStar;

  @NonNull
  public final TextView filterCanStar;

  @NonNull
  public final TextView filterNowGift;

  @NonNull
  public final TextView filterOutOfPrint;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView friendState;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final TextView sendGift;

  /**
   * Typed as plain View, so any view class under view_top_status_bar satisfies bind with no cast.
   */
  @NonNull
  public final View viewTopStatusBar;

  private UserDetailBinding2(@NonNull FrameLayout rootView,
      @NonNull GiftPanelView giftPanel, @NonNull BanViewBinding userBanDesc,
      @NonNull CancelAccountBinding2 userCancelAccount,
      @NonNull GiftShowView giftShowView, @NonNull EditText idEt,
      @NonNull ImageView filterIcon, @NonNull LinearLayout filterContainer,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BaseToolBar toolbar,
      @NonNull TextView filterAlreadyStar, @NonNull TextView filterCanStar,
      @NonNull TextView filterNowGift, @NonNull TextView filterOutOfPrint,
      @NonNull TextView filterText, @NonNull TextView friendState,
      @NonNull TextView filterTitle, @NonNull TextView sendGift,
      @NonNull View viewTopStatusBar) {
    this.rootView = rootView;
    this.giftPanel = giftPanel;
    this.userBanDesc = userBanDesc;
    this.userCancelAccount = userCancelAccount;
    this.giftShowView = giftShowView;
    this.idEt = idEt;
    this.filterIcon = filterIcon;
    this.filterContainer = filterContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.filterAlreadyStar = filterAlreadyStar;
    this.filterCanStar = filterCanStar;
    this.filterNowGift = filterNowGift;
    this.filterOutOfPrint = filterOutOfPrint;
    this.filterText = filterText;
    this.friendState = friendState;
    this.filterTitle = filterTitle;
    this.sendGift = sendGift;
    this.viewTopStatusBar = viewTopStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root comes back detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching happens in the next step, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.fl_gift_panel;
      GiftPanelView giftPanel = (GiftPanelView) rootView.findViewById(id);
      if (giftPanel == null) {
        break missingId;
      }

      id = R.id.fl_user_ban_desc;
      // Found without a cast because only the nested binding interprets this subtree. Its bind
      // runs immediately, before any later id is checked, and nothing here catches what it throws,
      // so a fault inside the included layout surfaces from this method before the remaining
      // lookups.
      View flUserBanDesc = rootView.findViewById(id);
      if (flUserBanDesc == null) {
        break missingId;
      }
      BanViewBinding userBanDesc = BanViewBinding.bind(flUserBanDesc);

      id = R.id.fl_user_cancel_account;
      View flUserCancelAccount = rootView.findViewById(id);
      if (flUserCancelAccount == null) {
        break missingId;
      }
      // Same pattern as the ban view: the container must exist, then the nested bind runs on it at
      // once, and any exception it throws propagates.
      CancelAccountBinding2 userCancelAccount = CancelAccountBinding2.bind(flUserCancelAccount);

      id = R.id.gif_show_view;
      GiftShowView giftShowView = (GiftShowView) rootView.findViewById(id);
      if (giftShowView == null) {
        break missingId;
      }

      id = R.id.id_et;
      EditText idEt = (EditText) rootView.findViewById(id);
      if (idEt == null) {
        break missingId;
      }

      id = R.id.iv_filter_icon;
      ImageView filterIcon = (ImageView) rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.ll_filter_container;
      LinearLayout filterContainer = (LinearLayout) rootView.findViewById(id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = (BaseToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_filter_already_star;
      TextView filterAlreadyStar = (TextView) rootView.findViewById(id);
      if (filterAlreadyStar == null) {
        break missingId;
      }

      id = R.id.tv_filter_can_star;
      TextView filterCanStar = (TextView) rootView.findViewById(id);
      if (filterCanStar == null) {
        break missingId;
      }

      id = R.id.tv_filter_now_gift;
      TextView filterNowGift = (TextView) rootView.findViewById(id);
      if (filterNowGift == null) {
        break missingId;
      }

      id = R.id.tv_filter_out_of_print;
      TextView filterOutOfPrint = (TextView) rootView.findViewById(id);
      if (filterOutOfPrint == null) {
        break missingId;
      }

      id = R.id.tv_filter_text;
      TextView filterText = (TextView) rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      // tv_filter_title is checked before tv_friend_state even though the constructor takes
      // friendState first; only this lookup order decides which id the error names when both are
      // missing.
      id = R.id.tv_filter_title;
      TextView filterTitle = (TextView) rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.tv_friend_state;
      TextView friendState = (TextView) rootView.findViewById(id);
      if (friendState == null) {
        break missingId;
      }

      id = R.id.tv_send_gift;
      TextView sendGift = (TextView) rootView.findViewById(id);
      if (sendGift == null) {
        break missingId;
      }

      // Last check: reaching the constructor below means all seventeen views and both container
      // views were found.
      id = R.id.view_top_status_bar;
      View viewTopStatusBar = rootView.findViewById(id);
      if (viewTopStatusBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order, so friendState
      // precedes filterTitle here. The root must be a FrameLayout or subclass or the cast throws.
      return new UserDetailBinding2((FrameLayout) rootView, giftPanel, userBanDesc,
          userCancelAccount, giftShowView, idEt, filterIcon, filterContainer, recyclerView,
          refreshLayout, toolbar, filterAlreadyStar, filterCanStar, filterNowGift, filterOutOfPrint,
          filterText, friendState, filterTitle, sendGift, viewTopStatusBar);
    }
    // id holds the failed check's value; for a missing included container it names
    // fl_user_ban_desc or fl_user_cancel_account, not a view inside the include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
