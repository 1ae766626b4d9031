/*
 * Binds a UserDetailBean into a profile header item: room cards, friend stats, wealth and charm
 * levels with PAG backgrounds and upgrade hints, avatar, nickname and praise count. bindItem
 * stores the bean in userDetail, fills the room and friend sections first, then the level and
 * profile views, and registers this holder as the click consumer. Clicks arrive in accept, which
 * either forwards to the UserDetailListener or plays the praise animation and asks the presenter
 * to apply a praise. The presenter answers through showOptionEmpty, which raises the shown count,
 * or showOption, which handles an error code.
 */
package com.telvavan.yindui.userCenter.holder;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.BackgroundItemBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.common.bean.RoomTypeTagItemBean;
import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;
import com.telvavan.yindui.userCenter.view.UserPicView;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemViewHolder;

import app.manager.EventTracker;
import app.manager.RoomTagManager;
import app.manager.GoodsManager;
import app.manager.FriendManager3;

import app.ui.binding.UserDetailInfoBinding;
import app.ui.binding.PopupScoreBinding;

import app.level.LevelUtil;
import app.level.LevelManager;

import app.callback3.OptionContract;

import app.presenter3.StatusPresenter;

import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.NumberUtils;
import app.util3.PagPlayer;
import app.util3.RoomJoinHelper;
import app.util3.ScreenUtils;
import app.util3.StoragePaths;
import app.util3.SvgaUtils;
import app.util3.TimeUtils;

import app.session2.ChatModuleHolder;

import io.reactivex.functions.Consumer;

import app.http.ConfigCache;

import app.download2.StaticResourceManager;

import app.session.UserSession;

import app.wealth.grade.WealthGradeInfo;

import ralmelia.CharmGradeInfo;

public class UserDetailInfoHolder extends ItemViewHolder<UserDetailBean, UserDetailInfoBinding>
    implements Consumer<View>, OptionContract.View2 {

  /**
   * Receiver of header clicks; it may be null, so every forward in accept checks it first.
   */
  private UserDetailListener listener;
  /**
   * The bean from the latest bindItem call; it is null until the first bind, which showOptionEmpty
   * and jumpToRoom guard against.
   */
  private UserDetailBean userDetail;
  /**
   * Built in the constructor with this holder as its view, so its results come back through
   * showOption and showOptionEmpty.
   */
  private OptionContract.Presenter presenter;
  /**
   * Mode passed by the creator; the value 11535 changes rank visibility, praise handling and the
   * last-active text in bindItem and accept.
   */
  private int pageMode;
  /**
   * Charm upgrade hint; it is non-null once shown, after which showLevelTwoHint returns without
   * creating or updating another popup.
   */
  public ScorePopupWindow levelTwoPopup;
  /**
   * Wealth upgrade hint, following the same create-once rule through showLevelOneHint.
   */
  public ScorePopupWindow levelOnePopup;
  /**
   * Built lazily on the first praise tap and reused, so repeated taps restart the same scale
   * animation.
   */
  private AnimatorSet praiseAnimator;

  public UserDetailInfoHolder(UserDetailInfoBinding vb, int mode, UserDetailListener listener) {
    super(vb);
    this.listener = listener;
    pageMode = mode;
    // Passing this lets the presenter call back into showOption and showOptionEmpty on this
    // holder.
    presenter = new StatusPresenter(this);
    vb.nickNameText.setTextStyle(Typeface.BOLD);
    // The PAG views start looping here; bindItem later decides whether their containers are
    // visible and which file they play.
    PagPlayer.playLoop(vb.pagCharm); // 魅力 PAG
    PagPlayer.playLoop(vb.pagWealth); // 财富 PAG
    AppUtils.setCopyableId(vb.userSurfingText, "ID号复制成功");
  }

  // 显示魅力升级提示
  private void showLevelTwoHint(FrameLayout upgradeParent, int needScore) {
    // The score is formatted into upgrade_what_needed before the null check, so once a popup
    // exists the text from later binds is built but not shown; the hint keeps the score from its
    // first bind.
    String message =
        String.format(
            AppUtils.getStringById(R.string.upgrade_what_needed),
            needScore
        );
    if (levelTwoPopup != null) {
      return;
    }
    levelTwoPopup = new ScorePopupWindow(upgradeParent.getContext());
    levelTwoPopup.show(upgradeParent, message);
  }

  // 显示财富升级提示
  private void showLevelOneHint(FrameLayout upgradeParent, int needScore) {
    // Same create-once rule as the charm hint: a first bind needing 300 points shows 300, and a
    // later bind needing 50 leaves the popup reading 300.
    String message =
        String.format(
            AppUtils.getStringById(R.string.upgrade_what_needed),
            needScore
        );
    if (levelOnePopup != null) {
      return;
    }
    levelOnePopup = new ScorePopupWindow(upgradeParent.getContext());
    levelOnePopup.show(upgradeParent, message);
  }

  // 绑定房间门牌（静态图或 SVGA 动画，无门牌时显示占位图）
  private void bindDoorBadge(
      ImageView doorImageView,
      SVGAImageView doorSvgaView,
      ImageView placeholderImageView,
      int doorId) {
    // Stopping any running SVGA first means a recycled holder does not keep animating the previous
    // room's door when the new door is static or absent.
    doorSvgaView.stopAnimation(true);
    // A doorId of 0, or an id with no matching goods, shows the placeholder image instead of
    // either door view.
    if (doorId == 0) {
      doorImageView.setVisibility(View.GONE);
      doorSvgaView.setVisibility(View.GONE);
      placeholderImageView.setVisibility(View.VISIBLE);
    } else {
      GoodsItemBean goods = GoodsManager.getInstance().getGoodsOfType4(doorId);
      if (goods == null) {
        doorImageView.setVisibility(View.GONE);
        doorSvgaView.setVisibility(View.GONE);
        placeholderImageView.setVisibility(View.VISIBLE);
      } else {
        placeholderImageView.setVisibility(View.GONE);
        // An empty animation field means a static door: GIF resources go through loadAny, other
        // images through loadUrlWith with ic_door_default as fallback; otherwise the SVGA view
        // plays the animation that SvgaUtils.showAnimById finds for 4 and the door id.
        if (TextUtils.isEmpty(goods.goodsResourceAnimation)) {
          doorImageView.setVisibility(View.VISIBLE);
          doorSvgaView.setVisibility(View.GONE);
          if (goods.goodsResource.endsWith(".gif")) {
            ImageUtils.loadAny(doorImageView, ConfigCache.resolveImageUrl(goods.goodsResource));
          } else {
            ImageUtils.loadUrlWith(
                doorImageView,
                ConfigCache.resolveImageUrl(goods.goodsResource),
                R.mipmap.ic_door_default
            );
          }
        } else {
          doorImageView.setVisibility(View.GONE);
          doorSvgaView.setVisibility(View.VISIBLE);
          SvgaUtils.showAnimById(doorSvgaView, 4, doorId);
        }
      }
    }
    // Posting defers copying userTitleBg's height to the header container until after a layout
    // pass, when getHeight returns the measured size rather than 0; a NullPointerException in this
    // step is swallowed and the container keeps its previous height.
    item.userTitleBg.post(new Runnable() {
      @Override
      public void run() {
        try {
          int height = item.userTitleBg.getHeight();
          ViewGroup.LayoutParams params = item.flUserHeaderContainer.getLayoutParams();
          params.height = height;
          item.flUserHeaderContainer.setLayoutParams(params);
        } catch (NullPointerException e) {
        }
      }
    });
  }

  // 打开房间
  public static void openRoom(UserDetailInfoHolder holder, int roomId, int roomType) {
    // Static entry point used by the room-card click handlers; it only forwards to the holder's
    // private jumpToRoom.
    holder.jumpToRoom(roomId, roomType);
  }

  /**
   * When the profile belongs to another user, the join carries jump info with the value 1 and the
   * displayed nickname; for the logged-in user's own profile, or before any bind, it is a plain
   * join.
   */
  private void jumpToRoom(int roomId, int roomType) {
    if (this.userDetail != null
        && this.userDetail.userId != UserInfo.buildSelf().getUserId()) {
      RoomJoinHelper.joinRoomWithJumpInfo(itemView.getContext(), roomId, roomType, "", 1,
          item.nickNameText.getText());
    } else {
      RoomJoinHelper.joinRoom(itemView.getContext(), roomId, roomType, "");
    }
  }

  // 绑定房间信息
  private void bindRoomInfo(RoomInfo userRoomInfo, RoomInfo currentRoomInfo,
      boolean showInUserDetail) {
    // Two cards are managed: the self room card for userRoomInfo and the current room card for
    // currentRoomInfo. With no userRoomInfo only the current card can show; otherwise the self
    // card shows when showInUserDetail is true, and the current card is hidden when it is the same
    // room.
    if (userRoomInfo == null) {
      item.userDetailRoom.selfRoomLayout.setVisibility(View.GONE);
      if (currentRoomInfo == null) {
        item.userDetailRoom.lantaRenInfoLayout.setVisibility(View.GONE);
      } else {
        item.userDetailRoom.lantaRenInfoLayout.setVisibility(View.VISIBLE);
        ImageUtils.loadObjectDefault(item.userDetailRoom.roomPic,
            ConfigCache.resolveImageUrl(currentRoomInfo.getRoomPic(), 200));
        // Only the first tag id is used; it is looked up as a string under the room's type, and
        // the label hides when the list is empty or the tag is unknown.
        if (currentRoomInfo.getTagIds() == null || currentRoomInfo.getTagIds().size() == 0) {
          item.userDetailRoom.roomType.setVisibility(View.GONE);
        } else {
          Integer tagId = currentRoomInfo.getTagIds().get(0);
          RoomTypeTagItemBean.TagInfoBeansBean tag = RoomTagManager.getInstance()
              .findTagInfo(currentRoomInfo.getRoomType(), String.valueOf(tagId));
          if (tag == null) {
            item.userDetailRoom.roomType.setVisibility(View.GONE);
          } else {
            item.userDetailRoom.roomType.setVisibility(View.VISIBLE);
            item.userDetailRoom.roomType.setText(tag.getName());
          }
        }
        bindDoorBadge(
            item.userDetailRoom.doorStatic,
            item.userDetailRoom.doorDynamic,
            item.userDetailRoom.defaultRoomBg,
            currentRoomInfo.getDoorId());
        // Online count: above 0 it is printed, 10 or more adds the hot icon, exactly 1 adds the
        // less icon, and anything else hides the state icon; e.g. 12 shows "12" with hot, 1 shows
        // "1" with less, 5 shows "5" with no icon.
        if (currentRoomInfo.getOnlineNum() > 0) {
          item.userDetailRoom.onlineNum.setText(currentRoomInfo.getOnlineNum() + "");
        } else {
          item.userDetailRoom.onlineNumLayout.setVisibility(View.INVISIBLE);
        }
        if (currentRoomInfo.getOnlineNum() >= 10) {
          item.userDetailRoom.roomState.setVisibility(View.VISIBLE);
          item.userDetailRoom.roomState.setImageResource(R.mipmap.ic_home_room_hot);
        } else if (currentRoomInfo.getOnlineNum() == 1) {
          item.userDetailRoom.roomState.setVisibility(View.VISIBLE);
          item.userDetailRoom.roomState.setImageResource(R.mipmap.ic_home_room_less);
        } else {
          item.userDetailRoom.roomState.setVisibility(View.INVISIBLE);
        }
        // Owner sex is shown only for room type 2, with sex 1 and 2 mapped to the male and female
        // owner labels and any other value hiding the label.
        if (currentRoomInfo.getRoomType() != 2) {
          item.userDetailRoom.roomSex.setVisibility(View.GONE);
        } else {
          item.userDetailRoom.roomSex.setVisibility(View.VISIBLE);
          if (currentRoomInfo.getSex() == 1) {
            item.userDetailRoom.roomSex.setText("房主男");
          } else if (currentRoomInfo.getSex() == 2) {
            item.userDetailRoom.roomSex.setText("房主女");
          } else {
            item.userDetailRoom.roomSex.setVisibility(View.GONE);
          }
        }
        item.userDetailRoom.roomName.setText(currentRoomInfo.getRoomName());
        // A passwordState of 1 shows the lock icon; any other value hides it.
        if (currentRoomInfo.getPasswordState() == 1) {
          item.userDetailRoom.roomLock.setVisibility(View.VISIBLE);
        } else {
          item.userDetailRoom.roomLock.setVisibility(View.GONE);
        }
        // The handler captures currentRoomInfo, so a tap joins the room from this bind and logs
        // the user_detail_room event.
        ClickUtils.clicks(item.userDetailRoom.lantaRenInfoLayout, new Consumer<View>() {
          @Override
          public void accept(View view) throws Exception {
            openRoom(UserDetailInfoHolder.this, currentRoomInfo.getRoomId(),
                currentRoomInfo.getRoomType());
            EventTracker.getInstance().trackEvent("user_detail_room");
          }
        });
      }
    } else {
      // The self card is filled only when showInUserDetail is set; it applies the tag, door,
      // online-count, sex and lock rules of the current room card to the self views.
      if (showInUserDetail) {
        item.userDetailRoom.selfRoomLayout.setVisibility(View.VISIBLE);
        ImageUtils.loadObjectDefault(item.userDetailRoom.selfRoomPic,
            ConfigCache.resolveImageUrl(userRoomInfo.getRoomPic()));
        item.userDetailRoom.selfRoomName.setText(userRoomInfo.getRoomName());
        if (userRoomInfo.getRoomType() != 2) {
          item.userDetailRoom.selfRoomSex.setVisibility(View.GONE);
        } else {
          item.userDetailRoom.selfRoomSex.setVisibility(View.VISIBLE);
          if (userRoomInfo.getSex() == 1) {
            item.userDetailRoom.selfRoomSex.setText("房主男");
          } else if (userRoomInfo.getSex() == 2) {
            item.userDetailRoom.selfRoomSex.setText("房主女");
          } else {
            item.userDetailRoom.selfRoomSex.setVisibility(View.GONE);
          }
        }
        if (userRoomInfo.getTagIds() == null || userRoomInfo.getTagIds().size() == 0) {
          item.userDetailRoom.selfRoomType.setVisibility(View.GONE);
        } else {
          Integer tagId = userRoomInfo.getTagIds().get(0);
          RoomTypeTagItemBean.TagInfoBeansBean tag = RoomTagManager.getInstance()
              .findTagInfo(userRoomInfo.getRoomType(), String.valueOf(tagId));
          if (tag == null) {
            item.userDetailRoom.selfRoomType.setVisibility(View.GONE);
          } else {
            item.userDetailRoom.selfRoomType.setVisibility(View.VISIBLE);
            item.userDetailRoom.selfRoomType.setText(tag.getName());
          }
        }
        bindDoorBadge(
            item.userDetailRoom.doorSelfStatic,
            item.userDetailRoom.doorSelfDynamic,
            item.userDetailRoom.selfDefaultRoomBg,
            userRoomInfo.getDoorId());
        if (userRoomInfo.getOnlineNum() > 0) {
          item.userDetailRoom.selfOnlineNum.setText(userRoomInfo.getOnlineNum() + "");
        } else {
          item.userDetailRoom.selfOnlineNumLayout.setVisibility(View.INVISIBLE);
        }
        if (userRoomInfo.getOnlineNum() >= 10) {
          item.userDetailRoom.selfRoomState.setVisibility(View.VISIBLE);
          item.userDetailRoom.selfRoomState.setImageResource(R.mipmap.ic_home_room_hot);
        } else if (userRoomInfo.getOnlineNum() == 1) {
          item.userDetailRoom.selfRoomState.setVisibility(View.INVISIBLE);
          item.userDetailRoom.selfRoomState.setImageResource(R.mipmap.ic_home_room_less);
        } else {
          item.userDetailRoom.selfRoomState.setVisibility(View.INVISIBLE);
        }
        if (userRoomInfo.getPasswordState() == 1) {
          item.userDetailRoom.selfRoomLock.setVisibility(View.VISIBLE);
        } else {
          item.userDetailRoom.selfRoomLock.setVisibility(View.GONE);
        }
        // This hides selfRoomState whatever the online branch above chose; only the same-room case
        // below makes it visible again.
        item.userDetailRoom.selfRoomState.setVisibility(View.INVISIBLE);
        ClickUtils.clicks(item.userDetailRoom.selfRoomLayout, new Consumer<View>() {
          @Override
          public void accept(View view) throws Exception {
            openRoom(UserDetailInfoHolder.this, userRoomInfo.getRoomId(),
                userRoomInfo.getRoomType());
            EventTracker.getInstance().trackEvent("user_detail_room");
          }
        });
      } else {
        item.userDetailRoom.selfRoomLayout.setVisibility(View.GONE);
      }
      // When the user is in their own room and the self card is shown, the current card would
      // repeat it, so it is hidden and selfRoomState appears on the self card instead; otherwise
      // the current card is filled as in the no-self-room branch.
      if (currentRoomInfo == null) {
        item.userDetailRoom.lantaRenInfoLayout.setVisibility(View.GONE);
      } else {
        if (userRoomInfo.getRoomId() == currentRoomInfo.getRoomId() && showInUserDetail) {
          item.userDetailRoom.lantaRenInfoLayout.setVisibility(View.GONE);
          item.userDetailRoom.selfRoomState.setVisibility(View.VISIBLE);
        } else {
          item.userDetailRoom.lantaRenInfoLayout.setVisibility(View.VISIBLE);
          ImageUtils.loadObjectDefault(item.userDetailRoom.roomPic,
              ConfigCache.resolveImageUrl(currentRoomInfo.getRoomPic()));
          if (currentRoomInfo.getTagIds() == null || currentRoomInfo.getTagIds().size() == 0) {
            item.userDetailRoom.roomType.setVisibility(View.GONE);
          } else {
            Integer tagId = currentRoomInfo.getTagIds().get(0);
            RoomTypeTagItemBean.TagInfoBeansBean tag = RoomTagManager.getInstance()
                .findTagInfo(currentRoomInfo.getRoomType(), String.valueOf(tagId));
            if (tag == null) {
              item.userDetailRoom.roomType.setVisibility(View.GONE);
            } else {
              item.userDetailRoom.roomType.setVisibility(View.VISIBLE);
              item.userDetailRoom.roomType.setText(tag.getName());
            }
          }

          bindDoorBadge(
              item.userDetailRoom.doorStatic,
              item.userDetailRoom.doorDynamic,
              item.userDetailRoom.defaultRoomBg,
              currentRoomInfo.getDoorId());
          if (currentRoomInfo.getOnlineNum() > 0) {
            item.userDetailRoom.onlineNum.setText(
                String.valueOf(currentRoomInfo.getOnlineNum()));
          } else {
            item.userDetailRoom.onlineNumLayout.setVisibility(View.INVISIBLE);
          }
          if (currentRoomInfo.getOnlineNum() >= 10) {
            item.userDetailRoom.roomState.setVisibility(View.VISIBLE);
            item.userDetailRoom.roomState.setImageResource(R.mipmap.ic_home_room_hot);
          } else if (currentRoomInfo.getOnlineNum() == 1) {
            item.userDetailRoom.roomState.setVisibility(View.VISIBLE);
            item.userDetailRoom.roomState.setImageResource(R.mipmap.ic_home_room_less);
          } else {
            item.userDetailRoom.roomState.setVisibility(View.INVISIBLE);
          }
          if (currentRoomInfo.getRoomType() != 2) {
            item.userDetailRoom.roomSex.setVisibility(View.GONE);
          } else {
            item.userDetailRoom.roomSex.setVisibility(View.VISIBLE);
            if (currentRoomInfo.getSex() == 1) {
              item.userDetailRoom.roomSex.setText("房主男");
            } else if (currentRoomInfo.getSex() == 2) {
              item.userDetailRoom.roomSex.setText("房主女");
            } else {
              item.userDetailRoom.roomSex.setVisibility(View.GONE);
            }
          }
          item.userDetailRoom.roomName.setText(currentRoomInfo.getRoomName());
          if (currentRoomInfo.getPasswordState() == 1) {
            item.userDetailRoom.roomLock.setVisibility(View.VISIBLE);
          } else {
            item.userDetailRoom.roomLock.setVisibility(View.GONE);
          }
          ClickUtils.clicks(item.userDetailRoom.lantaRenInfoLayout, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
              openRoom(UserDetailInfoHolder.this, currentRoomInfo.getRoomId(),
                  currentRoomInfo.getRoomType());
              EventTracker.getInstance().trackEvent("user_detail_room");
            }
          });
        }
      }
    }
  }

  // 绑定好友信息
  private void bindFriendInfo() {
    // Reads userDetail, so it must run after bindItem assigns it. With no FriendManager3 entry the
    // friend section hides; otherwise it shows the formatted integral and the creation time,
    // formatted in the date pattern and placed into knowledge_time_s.
    FriendInfoBean friend = FriendManager3.getInstance().getFriend(userDetail.userId);
    if (friend == null) {
      item.friendInfo.setVisibility(View.GONE);
    } else {
      item.friendInfo.setVisibility(View.VISIBLE);
      item.cpNumText.setText(
          NumberUtils.formatNumber(friend.getFriendIntegral().intValue(), 0));
      item.knowledgeTimeText.setText(
          String.format(
              AppUtils.getStringById(R.string.knowledge_time_s),
              TimeUtils.formatTime(friend.getCreateTime(), TimeUtils.getDatePattern())
          ));
    }
  }

  @Override
  public void showOption(int code) {
    // Only code 130006 is handled here: it disables the praise icon and shows the daily-limit
    // toast, while every other code goes to the generic request error display.
    if (code != 130006) {
      AppUtils.showRequestError(code);
      return;
    }
    item.praiseIcon.setEnabled(false);
    ToastUtils.show("今天对他的点赞次数用完了哦");
  }

  @Override
  public void accept(View view) throws Exception {
    // Dispatches by view id. Wealth and charm taps are forwarded only while the chat module
    // reports chat enabled; praise taps go to the listener when pageMode is 11535, and otherwise
    // animate locally and send a praise request for userDetail.userId.
    switch (view.getId()) {
      case R.id.fl_rank:
        if (listener != null) {
          listener.onRankClick();
        }
        break;
      case R.id.fl_wealth:
        if (ChatModuleHolder.getInstance().getModule().isChatEnabled()) {
          if (listener != null) {
            listener.onWealthClick();
          }
        }
        break;
      case R.id.fl_charm:
        if (ChatModuleHolder.getInstance().getModule().isChatEnabled()) {
          if (listener != null) {
            listener.onCharmClick();
          }
        }
        break;
      case R.id.iv_pic:
        if (listener != null) {
          listener.onPicClick(item.picView);
        }
        break;
      case R.id.iv_praise:
        if (pageMode == 11535) {
          if (listener != null) {
            listener.onPraiseClick();
          }
        } else {
          playPraiseAnimation(item.praiseIcon, item.svgaPraise);
          // The animation plays before any result arrives; the count on screen changes only when
          // showOptionEmpty is called.
          this.presenter.applyOption(userDetail.userId);
        }
        break;
    }
  }

  // 播放点赞动画（点赞图标缩放动画 + SVGA 动画）
  private void playPraiseAnimation(ImageView icon, SVGAImageView svgaView) {
    // The set is tied to the icon passed on the first call; each tap scales it from 1 to 0.9 and
    // back within 100 ms.
    if (praiseAnimator == null) {
      List<Animator> animators = new ArrayList<>();
      ObjectAnimator scaleY = ObjectAnimator.ofFloat(icon, "scaleY", 1f, 0.9f, 1f);
      animators.add(scaleY);
      ObjectAnimator scaleX = ObjectAnimator.ofFloat(icon, "scaleX", 1f, 0.9f, 1f);
      animators.add(scaleX);
      praiseAnimator = new AnimatorSet();
      praiseAnimator.playTogether(animators);
      praiseAnimator.setDuration(100);
    }
    praiseAnimator.start();
    // Checking isAnimating keeps quick repeated taps from restarting the SVGA effect while it
    // plays.
    if (!svgaView.isAnimating()) {
      svgaView.startAnimation();
    }
  }

  @Override
  public void bindItem(UserDetailBean userDetail, int index) {
    // Stored first because the room-card handlers, bindFriendInfo and the later praise callbacks
    // all read userDetail.
    this.userDetail = userDetail;
    bindRoomInfo(userDetail.userRoomInfo, userDetail.currentRoomInfo, userDetail.showInUser);
    bindFriendInfo();
    // The rank entry is visible and clickable in pageMode 11535, or otherwise when the chat
    // module's canPraise accepts this bean; it is hidden in every other case.
    if (pageMode == 11535) {
      ClickUtils.clicks(item.flRank, this);
      item.flRank.setVisibility(View.VISIBLE);
    } else if (ChatModuleHolder.getInstance().getModule().canPraise(userDetail)) {
      ClickUtils.clicks(item.flRank, this);
      item.flRank.setVisibility(View.VISIBLE);
    } else {
      item.flRank.setVisibility(View.GONE);
    }
    WealthGradeInfo wealthLevel;
    CharmGradeInfo charmLevel;
    // Level type 1 drives the wealth views and type 2 the charm views. The hint score is the
    // required score for the next level minus the current score: level 3 with 1200 points and 1500
    // required for level 4 gives 300, which shows the hint, while 0 or less shows none.
    if (userDetail.levelList != null) {
      int wealthLevelNum = LevelUtil.getLevelOfType(userDetail.levelList, (byte) 1);
      int wealthScore = LevelUtil.getScoreOfType(userDetail.levelList, (byte) 1);
      int wealthDiff = LevelUtil.getRequiredScore(1, wealthLevelNum + 1) - wealthScore;
      if (wealthDiff > 0) {
        showLevelOneHint(item.flWealth, wealthDiff);
      }
      int charmLevelNum = LevelUtil.getLevelOfType(userDetail.levelList, (byte) 2);
      int charmScore = LevelUtil.getScoreOfType(userDetail.levelList, (byte) 2);
      int charmDiff = LevelUtil.getRequiredScore(2, charmLevelNum + 1) - charmScore;
      if (charmDiff > 0) {
        showLevelTwoHint(item.flCharm, charmDiff);
      }
      wealthLevel = LevelManager.getInstance().getWealthLevel(wealthLevelNum);
      charmLevel = LevelManager.getInstance().getCharmLevel(charmLevelNum);
      item.charmScoreText.setText(
          NumberUtils.formatNumber(LevelUtil.getCharmScore(userDetail.levelList), 0));
      item.wealthScoreText.setText(
          NumberUtils.formatNumber(LevelUtil.getWealthScore(userDetail.levelList), 0));
      item.charmLevelText.setText(
          String.format(
              AppUtils.getStringById(R.string.level_d),
              charmLevelNum
          ));
      item.wealthLevelText.setText(
          String.format(
              AppUtils.getStringById(R.string.level_d),
              wealthLevelNum
          ));
    } else {
      // Without a level list every score and level text shows 0, and the level-0 grade info
      // supplies the PAG file names.
      item.charmScoreText.setText(String.valueOf(0));
      item.wealthScoreText.setText(String.valueOf(0));
      item.charmLevelText.setText(String.format(AppUtils.getStringById(R.string.level_d), 0));
      item.wealthLevelText.setText(String.format(AppUtils.getStringById(R.string.level_d), 0));
      wealthLevel = LevelManager.getInstance().getWealthLevel(0);
      charmLevel = LevelManager.getInstance().getCharmLevel(0);
    }
    // The grade's background name is resolved under the level directory; the PAG container shows
    // only if the path ends in .pag and the file already exists, otherwise it is hidden and
    // nothing new is played.
    File pagWealthFile = new File(StoragePaths.getLevelDir(), wealthLevel.getBackground());
    if (pagWealthFile.getPath().endsWith(".pag") && pagWealthFile.exists()) {
      item.flPagWealth.setVisibility(View.VISIBLE);
      PagPlayer.playFile(item.pagWealth, pagWealthFile.getPath());
    } else {
      item.flPagWealth.setVisibility(View.GONE);
    }

    // The charm side does the same lookup with getBgUrl instead of getBackground.
    File pagCharmFile = new File(StoragePaths.getLevelDir(), charmLevel.getBgUrl());
    if (pagCharmFile.getPath().endsWith(".pag") && pagCharmFile.exists()) {
      item.flPagCharm.setVisibility(View.VISIBLE);
      PagPlayer.playFile(item.pagCharm, pagCharmFile.getPath());
    } else {
      item.flPagCharm.setVisibility(View.GONE);
    }
    // An empty personal background falls back to the first user-detail background from
    // StaticResourceManager, and if that entry is missing or the list is empty, to
    // bg_user_detail_default.
    if (TextUtils.isEmpty(userDetail.background)) {
      BackgroundItemBean roomBackground =
          StaticResourceManager.getInstance().getRoomBackground();
      if (roomBackground != null
          && roomBackground.userDetailBackList != null
          && roomBackground.userDetailBackList.size() != 0
          && roomBackground.userDetailBackList.get(0) != null) {
        ImageUtils.loadUrlWith(
            item.userPicBg,
            ConfigCache.resolveImageUrl(roomBackground.getUserDetailBackList().get(0).backgroundIcon),
            R.mipmap.bg_user_detail_default);
      } else {
        ImageUtils.loadObjectDefault(item.userPicBg, R.mipmap.bg_user_detail_default);
      }
    } else {
      ImageUtils.loadUrlWith(item.userPicBg,
          ConfigCache.resolveImageUrl(userDetail.background),
          R.mipmap.bg_user_detail_default);
    }
    item.praiseNumText.setText(String.valueOf(userDetail.clickNum));

    // Only values starting with "#" reach Color.parseColor; otherwise the ID text keeps its
    // current color.
    if (!TextUtils.isEmpty(userDetail.color) && userDetail.color.startsWith("#")) {
      int color = Color.parseColor(userDetail.color);
      item.userSurfingText.setTextColor(color);
    }

    item.userSurfingText.setText(
        String.format(AppUtils.getStringById(R.string.id_d), userDetail.surfing));

    // Hidden-online status takes precedence over pageMode: a hidden user in mode 11535 still shows
    // the hidden text, not the just-active text.
    if (userDetail.onlineHidden) {
      item.lastLoginTimeText.setText("隐身中");
    } else {
      if (pageMode == 11535) {
        item.lastLoginTimeText.setText("刚刚活跃");
      } else {
        item.lastLoginTimeText.setText(
            String.format(
                AppUtils.getStringById(R.string.time_last_active),
                TimeUtils.formatRelativeTime(userDetail.lastActiveTime)
            ));
      }
    }

    // With no session account id the bean's headPic is used and the mask is hidden; with one, the
    // account id is passed in place of headPic and the mask is shown.
    if (TextUtils.isEmpty(UserSession.getInstance().getAccountId())) {
      item.picView.hideMaskEffect();
      item.picView.setUserPicWithHeadgear(
          userDetail.headPic,
          userDetail.userState,
          userDetail.headgearId,
          userDetail.getSex(),
          userDetail.newUser
      );
    } else {
      item.picView.showMaskEffect();
      item.picView.setUserPicWithHeadgear(
          UserSession.getInstance().getAccountId(),
          userDetail.userState,
          userDetail.headgearId,
          userDetail.getSex(),
          userDetail.newUser
      );
    }
    // Level type 3 styles the nickname, while types 1 and 2 choose the badges.
    item.nickNameText.setStyledText(
        userDetail.nickName,
        LevelUtil.getLevelOfType(userDetail.levelList, (byte) 3)
    );
    item.nickNameText.loadBadges(
        LevelUtil.getLevelOfType(userDetail.levelList, (byte) 1),
        LevelUtil.getLevelOfType(userDetail.levelList, (byte) 2)
    );
    item.sexImage.setSex(userDetail.getSex());
    if (TextUtils.isEmpty(userDetail.userDesc)) {
      item.userDescText.setVisibility(View.GONE);
    } else {
      item.userDescText.setText(this.userDetail.userDesc);
      item.userDescText.setVisibility(View.VISIBLE);
    }
    item.userInfoExtraView.setUserInfoExtra(userDetail);
    // Click bindings are redone on every bind; the praise icon goes through throttleClicks with 0,
    // the other views through clicks.
    ClickUtils.clicks(item.flCharm, this);
    ClickUtils.clicks(item.flWealth, this);
    ClickUtils.clicks(item.picView, this);
    ClickUtils.throttleClicks(item.praiseIcon, this, 0);
    long voiceTime = userDetail.voiceTime;
    // Only a value above 60 shows the accompany row; e.g. 61 is shown through formatDuration,
    // while 60 or less leaves the row as it was.
    if (voiceTime > 60) {
      item.accompanyInfo.setVisibility(View.VISIBLE);
      item.accompanyTimeText.setText(TimeUtils.formatDuration(voiceTime));
    }
  }

  @Override
  public void showOptionEmpty() {
    // Guarded because userDetail stays null until bindItem runs; otherwise the count is raised by
    // one locally and redrawn without refetching the profile.
    if (userDetail != null) {
      userDetail.clickNum = userDetail.clickNum + 1;
      item.praiseNumText.setText(String.valueOf(userDetail.clickNum));
    }
  }

  /**
   * Callbacks to the hosting screen for header taps; accept decides which one fires, and the
   * wealth and charm ones are skipped while chat is disabled.
   */
  public interface UserDetailListener {
    void onPicClick(UserPicView picView);

    void onPraiseClick();

    void onWealthClick();

    void onRankClick();

    void onCharmClick();
  }

  /**
   * A FrameLayout wrapping the PopupScoreBinding layout that shows a short-lived score message
   * inside a parent FrameLayout; show attaches it and schedules the animation that reveals and
   * then hides the text.
   */
  public static class ScorePopupWindow extends FrameLayout {

    private FrameLayout parentLayout;
    private PopupScoreBinding binding;

    public ScorePopupWindow(@NonNull Context context) {
      this(context, null);
    }

    public ScorePopupWindow(@NonNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
    }

    public ScorePopupWindow(@NonNull Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Inflating with a null parent drops the root's layout_ attributes; addView then gives the
      // root default FrameLayout params.
      binding = PopupScoreBinding.inflate(LayoutInflater.from(context), null, false);
      this.addView(binding.getRoot());
    }

    /**
     * The popup is added horizontally centered at wrap size, and its text is revealed 1000 ms
     * later by the entrance animation.
     */
    public void show(FrameLayout parent, String msg) {
      setMessage(msg);
      this.parentLayout = parent;
      LayoutParams scoreParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      scoreParam.gravity = Gravity.CENTER_HORIZONTAL;
      this.setLayoutParams(scoreParam);
      parent.addView(this);
      postDelayed(new Runnable() {
        @Override
        public void run() {
          playEntranceAnimation(binding.contentView);
        }
      }, 1000);
    }

    private void setMessage(String message) {
      binding.contentView.setText(message);
    }

    /**
     * Timeline from the start: 0 to 300 ms fades in and scales from 0.2 to 1; at 3000 ms a second
     * 300 ms phase moves the text 20 dp down while fading and scaling to 0, so it vanishes about
     * 3.3 s after starting, 4.3 s after show.
     */
    private void playEntranceAnimation(TextView targetView) {
      targetView.setVisibility(View.VISIBLE);
      List<Animator> animatorList = new ArrayList<>();

      // 淡入并放大
      ObjectAnimator fadeIn = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f);
      fadeIn.setDuration(300L);
      animatorList.add(fadeIn);

      ObjectAnimator scaleYIn = ObjectAnimator.ofFloat(targetView, "scaleY", 0.2f, 1f);
      scaleYIn.setDuration(300L);
      animatorList.add(scaleYIn);

      ObjectAnimator scaleXIn = ObjectAnimator.ofFloat(targetView, "scaleX", 0.2f, 1f);
      scaleXIn.setDuration(300L);
      animatorList.add(scaleXIn);

      // 向下移动 20dp，在延迟后开始
      ObjectAnimator moveUp = ObjectAnimator.ofFloat(
          targetView,
          "translationY",
          0f,
          ScreenUtils.dp2px(20.0F)
      );
      moveUp.setDuration(300L);
      moveUp.setStartDelay(3000);
      animatorList.add(moveUp);

      // 淡出并缩小，同样在延迟后开始
      ObjectAnimator fadeOut = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0f);
      fadeOut.setDuration(300L);
      fadeOut.setStartDelay(3000);
      animatorList.add(fadeOut);

      ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(targetView, "scaleY", 1f, 0f);
      scaleYOut.setDuration(300L);
      scaleYOut.setStartDelay(3000);
      animatorList.add(scaleYOut);

      ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(targetView, "scaleX", 1f, 0f);
      scaleXOut.setDuration(300L);
      scaleXOut.setStartDelay(3000);
      animatorList.add(scaleXOut);

      // 播放所有动画
      AnimatorSet animatorSet = new AnimatorSet();
      // All members run linearly; playTogether starts them at once, and only their start delays
      // separate the entrance phase from the exit phase.
      animatorSet.setInterpolator(new LinearInterpolator());
      animatorSet.playTogether(animatorList);
      animatorSet.start();
    }
  }
}
