/*
 * Shows the ranked list of users who contributed worth to the user whose id arrives in route data,
 * and lets that user toggle one setting switch from the same page. initViews reads the id, syncs
 * the switch from the session user and registers the row and empty-state holders. initData shows
 * the loading dialog and asks UserWorthTopPresenter for the list, which reports back through
 * showRankList or onLoadFailed; both close the dialog. Switch changes go through SettingPresenter,
 * whose result arrives in showSwitch on success or showSwitchLevel otherwise.
 */
package com.telvavan.yindui.userCenter.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.AbstractBaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.userCenter.bean.UserWorthTopInfoBean;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;

import java.util.ArrayList;
import java.util.List;

import app.http.ConfigCache;
import app.callback3.SwitchContract;
import app.callback3.UserWorthTopCallbacks;
import app.ui.binding.ContributionRankingBinding;
import app.ui.binding.ContributionRankingBinding2;
import app.ui.binding.NoDataViewBinding;
import app.ui.dialog.LoadingDialog;
import app.presenter3.SettingPresenter;
import app.presenter3.UserWorthTopPresenter;
import app.recycler.ViewHolders;
import app.session.UserSession;
import app.util3.AppUtils;
import app.util3.ClickUtils;
import app.util3.ImageUtils;
import app.util3.NumberUtils;
import app.util3.RoomJoinHelper;
import app.util3.TimeUtils;

import io.reactivex.functions.Consumer;

public class ContributionRankingActivity extends AbstractBaseActivity<UserWorthTopPresenter, ContributionRankingBinding>
        implements UserWorthTopCallbacks.Presenter, SwitchContract.View2 {

    /**
     * Created in initViews with this activity as its view, so save results for the switch come
     * back through showSwitch or showSwitchLevel.
     */
    private SettingPresenter settingPresenter;
    /**
     * Id of the user whose ranking is shown, kept as a string from route data; it is parsed to an
     * int only to compare with the signed-in user's id.
     */
    private String userId;

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public ContributionRankingBinding createViewDelegate() {
        return ContributionRankingBinding.inflate(getLayoutInflater());
    }

    /**
     * Copies the beans into an Object list so a non-bean item can sit beside them. The Integer
     * added for an empty result is rendered by the Integer holder factory registered in initViews,
     * so an empty list becomes one empty-view row instead of a blank screen.
     */
    @Override
    public void showRankList(List<UserWorthTopInfoBean> result) {
        List<Object> objects = new ArrayList<>();
        objects.addAll(result);
        if (result.size() == 0) {
            // Placeholder item that shows the empty view
            objects.add(1);
        }
        viewDelegate.recyclerView.setNewDate(objects);
        LoadingDialog.getInstance(this).dismiss();
        viewDelegate.recyclerView.notifyDataChanged();
    }

    /**
     * Shows a failure toast; the list keeps whatever it held before.
     */
    @Override
    public void onLoadFailed() {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtils.show("获取数据失败");
    }

    @Override
    public void initViews() {
        userId = activityHelper.getRouteData().getString("DATA_USER_ID");
        settingPresenter = new SettingPresenter(this);
        final User user = UserSession.getInstance().getUser();
        // Starts the switch from the cached session setting so it matches the stored value before
        // any save.
        viewDelegate.switchCallMe.setChecked(user.getSetting().relation);
        viewDelegate.switchCallMe.setOnSwitchChangeListener(new RMSwitch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RMSwitch switchView, boolean check) {
                // Each toggle sends a save right away; the switch stays in its new position until
                // showSwitch confirms it or showSwitchLevel flips it back.
                settingPresenter.saveSwitch("155", check);
            }
        });

        viewDelegate.recyclerView.setHolderFactory(new ViewHolders.BaseHolderAdapter() {
            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new RankHolderFactory(parent).createHolder();
            }
        });

        viewDelegate.recyclerView.addConvertViewHolder(new ViewHolders.HolderFactory<Integer>() {

            @Override
            public ViewHolders.ViewHolderBase createHolder(int viewType, ViewGroup parent) {
                return new FooterHolderFactory(parent).createHolder();
            }

        });
        // The bottom bar with the switch shows only when the listed user is the signed-in user,
        // e.g. route id "42" with own id 42 shows it, while any other id hides it.
        if (Integer.parseInt(userId) == UserInfo.buildSelf().getUserId()) {
            viewDelegate.rlBottom.setVisibility(View.VISIBLE);
        } else {
            viewDelegate.rlBottom.setVisibility(View.GONE);
        }

    }

    /**
     * Only reacts to key "155": it stores the confirmed value on the session user, so the next
     * initViews reads it, and sets the switch again to match.
     */
    @Override
    public void showSwitch(String key, boolean check) {
        if ("155".equals(key)) {
            final User user = UserSession.getInstance().getUser();
            user.getSetting().relation = check;
            viewDelegate.switchCallMe.setChecked(check);
        }
    }

    /**
     * Treats this callback as a failed save: it toasts a retry message and sets the switch back to
     * the opposite of the value it tried to save.
     */
    @Override
    public void showSwitchLevel(String key, boolean check, int value) {
        ToastUtils.show("修改失败，请重试");
        viewDelegate.switchCallMe.setChecked(!check);
    }

    /**
     * Also used by the empty-view row's click handler, so tapping that row reloads the list with
     * the dialog shown again.
     */
    @Override
    public void initData() {
        LoadingDialog.getInstance(this).show();
        presenter.loadUserWorthTop(userId);
    }

    /**
     * Reads userId, which initViews sets from route data; others' lists use the string resource
     * title, the signed-in user's own list a fixed title.
     */
    @Override
    public void setupToolBar(BaseToolBar bar) {
        super.setupToolBar(bar);
        if (Integer.parseInt(userId) != UserInfo.buildSelf().getUserId()) {
            bar.setTitle(AppUtils.getStringById(R.string.charm_contribute_rank));
        } else {
            bar.setTitle("我的魅力贡献榜");
        }
    }

    /**
     * Builds the row holder for ranking entries, inflating the row binding into the given parent.
     */
    public class RankHolderFactory extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public RankHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new RankHolder(ContributionRankingBinding2.inflate(inflater, parent, false));
        }

        public class RankHolder extends ViewHolders.ViewHolderBase<UserWorthTopInfoBean, ContributionRankingBinding2> {

            public RankHolder(ContributionRankingBinding2 viewBinding) {
                super(viewBinding);
            }

            /**
             * Rank is one-based from the adapter position: position 0 gives rank 1 and the first
             * badge image, position 4 gives rank 5, whose badge is made INVISIBLE so the row keeps
             * its layout space.
             */
            @Override
            public void bindData(UserWorthTopInfoBean data, int position) {
                int rank = position + 1;
                this.item.tvPositionText.setText(rank + "");
                if (rank > 3) {
                    this.item.ivPositionImg.setVisibility(View.INVISIBLE);
                } else {
                    this.item.ivPositionImg.setVisibility(View.VISIBLE);
                }
                switch (rank) {
                    case 1:
                        this.item.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top1);
                        break;
                    case 2:
                        this.item.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top2);
                        break;
                    case 3:
                        this.item.ivPositionImg.setImageResource(R.mipmap.icon_ranking_top3);
                        break;
                }
                ImageUtils.loadObjectDefault(this.item.ivPic, ConfigCache.resolveImageUrl(data.user.getHeadPic()));
                this.item.tvName.setText(data.user.getNickName());
                this.item.ivSex.setSex(data.user.getSex());
                // The subtitle joins age and constellation, both from the birthday, with "·", and
                // appends the city only when it is not empty, e.g. age·constellation·city.
                String ageTip = String.format(AppUtils.getStringById(R.string.age_d), TimeUtils.getAge(data.user.getBirthday()));
                String constellation = TimeUtils.getConstellation(data.user.getBirthday());
                if (TextUtils.isEmpty(data.user.getCity())) {
                    this.item.tvLocation.setText(ageTip + "·" + constellation);
                } else {
                    this.item.tvLocation.setText(ageTip + "·" + constellation + "·" + data.user.getCity());
                }
                this.item.tvWealth.setText(NumberUtils.formatNumber(data.worth, 0));
                // Tapping the avatar opens the profile dialog for that row's user; the listener is
                // attached again on every bind, so a reused row opens the user it currently shows.
                ClickUtils.clicks(this.item.ivPic, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        RoomJoinHelper.openDialogById(ContributionRankingActivity.this, data.user.getUserId(), 0);
                    }
                });
            }
        }
    }

    /**
     * Builds the empty-state row shown for the Integer placeholder item.
     */
    public class FooterHolderFactory extends ViewHolders.ViewHolderBase.InflaterHolderCreator {

        public FooterHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public ViewHolders.ViewHolderBase createHolder() {
            return new FooterHolder(NoDataViewBinding.inflate(inflater, parent, false));
        }

        public class FooterHolder extends ViewHolders.ViewHolderBase<Integer, NoDataViewBinding> {


            public FooterHolder(NoDataViewBinding viewBinding) {
                super(viewBinding);
            }

            /**
             * Ignores the Integer value; it only switches the view to its empty state and makes
             * the whole row retry the load.
             */
            @Override
            public void bindData(Integer data, int position) {
                item.failedView.showEmpty();
                ClickUtils.clicks(itemView, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        initData();
                    }
                });

            }
        }
    }

}
