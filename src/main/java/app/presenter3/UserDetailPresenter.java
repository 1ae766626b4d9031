/*
 * Drives a user profile screen. It fetches the profile, summary, stats, goods counts and contract
 * pits through the user detail model, and turns data the caller already holds into the flat row
 * list the view renders. Each network method passes one ApiObserver whose error branch sends the
 * error code and whose success branch sends the result, both through dispatch. Row lists are built
 * through AsyncUtils.subscribeAsync by buildPhotoList or buildGiftList, from a contract list and a
 * gift wall map keyed 0, 1 and 2. applyContractInfo decides how many contract pits to show, and
 * buildContractList pairs those pits with contracts.
 */
package app.presenter3;

import android.util.SparseArray;

import com.brarito.echat.R;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.bean.UserContractInfoBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.BaseGiftPanelBean;
import com.telvavan.yindui.gift.bean.PackageInfoBean;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.userCenter.bean.GiftWallInfo;
import com.telvavan.yindui.userCenter.bean.GoodsNumInfoBean;
import com.telvavan.yindui.userCenter.bean.UserDetailBean;
import com.telvavan.yindui.userCenter.bean.UserDetailContractBean;
import com.telvavan.yindui.userCenter.bean.UserDetailItem;
import com.telvavan.yindui.userCenter.bean.UserDetailNoDataBean;
import com.telvavan.yindui.userCenter.bean.UserDetailTitleBean;
import com.telvavan.yindui.userCenter.bean.resp.ContractPitBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import app.base.presenter.PresenterList;
import app.callback.ApiObserver;
import app.callback3.UserDetailContract;
import app.manager.GoodsManager;
import app.net.api.UserDetailApiImpl;
import app.session.UserSession;
import app.session2.ChatModuleHolder;
import app.util3.AppUtils;
import app.util3.AsyncUtils;

public class UserDetailPresenter extends PresenterList<UserDetailContract.View2> implements UserDetailContract.Presenter {

    /**
     * filterGiftWall switches on these same values, 1 to 4; any other tab type gives an empty
     * list.
     */
    public static final short TYPE_PRIMARY = 1;
    public static final short TYPE_SECONDARY = 2;
    public static final short TYPE_TERTIARY = 3;
    public static final short TYPE_QUATERNARY = 4;
    /**
     * Size of one group of contract pits: applyContractInfo walks the pit list in steps of this
     * size, and buildContractList treats one group with no contracts as the empty case.
     */
    public static final int CONTRACT_PIT_COUNT = 3;
    private UserDetailContract.Model model;
    // The lists are built side by side off the main thread; only the latest one asked for is shown.
    private int lastBuild;


    public UserDetailPresenter(UserDetailContract.View2 view) {
        super(view);
        this.model = new UserDetailApiImpl();
    }

    /**
     * Appends one titled gift section. A missing, empty or fully filtered-out list gives a title
     * with counts 0 and 0 plus a no-gift row; otherwise the title is followed by the filtered
     * gifts themselves.
     */
    private void addGiftSection(List<UserDetailItem> list, List<GiftWallInfo> rawList, String title, int tabType, short giftType) {
        List<GiftWallInfo> giftWallInfos;
        if (rawList == null || rawList.size() == 0) {
            list.add(titleItem(giftType, title, 0, 0, giftType, tabType));
            list.add(noDataItem(giftType, AppUtils.getStringById(R.string.no_gift)));
        } else {
            giftWallInfos = filterGiftWall(rawList, tabType);
            if (giftWallInfos.size() == 0) {
                list.add(titleItem(giftType, title, 0, 0, giftType, tabType));
                list.add(noDataItem(giftType, AppUtils.getStringById(R.string.no_gift)));
            } else {
                // Held count is the number of filtered gifts with getNum above zero, and the total
                // is the filtered size. For example, tab 1 with gifts of getNum 3 and of getNum 0
                // but customizable gives a title of 1 out of 2.
                int num = 0;
                for (GiftWallInfo giftInfo : giftWallInfos) {
                    if (giftInfo.getNum > 0) {
                        num += 1;
                    }
                }
                list.add(titleItem(giftType, title, num, giftWallInfos.size(), giftType, tabType));
                list.addAll(giftWallInfos);
            }
        }
    }

    private UserDetailNoDataBean noDataItem(short type, String text) {
        return new UserDetailNoDataBean(type, text);
    }

    /**
     * Callers pass the section type as both giftType and showType.
     */
    private UserDetailTitleBean titleItem(short giftType, String title, int holdGiftCount, int totalGiftCount, int showType, int tabType) {
        return new UserDetailTitleBean(
                giftType,
                title,
                holdGiftCount,
                totalGiftCount,
                showType,
                tabType);
    }

    /**
     * Same sections as buildPhotoList but without the profile bean and the photo rows. The
     * contract and high-notify sections appear only when the chat module's flags are on. The
     * finished list goes to the emitter in a single onNext.
     */
    private void buildGiftList(List contractList, SparseArray giftWallMap, short type1, short type2, short type3, ObservableEmitter<List<UserDetailItem>> emitter) throws Exception {
        List<UserDetailItem> list = new ArrayList<>();
        if (ChatModuleHolder.getInstance().getModule().isContractEnabled()) {
            list.add(titleItem((short) 1002, AppUtils.getStringById(R.string.receive_contract), 0, 0, 0, 0));
            if (contractList != null && contractList.size() != 0) {
                list.addAll(contractList);
            } else {
                list.add(noDataItem((short) 1002, AppUtils.getStringById(R.string.no_receive_any_contract)));
            }
        }
        if (ChatModuleHolder.getInstance().getModule().isHighNotifyGiftEnabled()) {
            // Map key 2 feeds the high-notify section, key 1 the notify section and key 0 the
            // default section; a missing key reads as null and gives that section's no-gift rows.
            addGiftSection(list, (List<GiftWallInfo>) giftWallMap.get(2), AppUtils.getStringById(R.string.high_notify_gift), type1, (short) 1004);
        }
        addGiftSection(list, (List<GiftWallInfo>) giftWallMap.get(1), AppUtils.getStringById(R.string.notify_gift), type2, (short) 1005);
        addGiftSection(list, (List<GiftWallInfo>) giftWallMap.get(0), AppUtils.getStringById(R.string.default_gift), type3, (short) 1006);
        // Two rows with empty text are added after the last gift section in both list builders.
        list.add(noDataItem((short) 1006, ""));
        list.add(noDataItem((short) 1006, ""));
        emitter.onNext(list);
    }

    /**
     * Full profile list in display order: the profile bean as the first row, contracts if enabled,
     * photos, then the gift sections.
     */
    private void buildPhotoList(UserDetailBean data, List contractList,
                                SparseArray giftWallMap, short type1, short type2, short type3,
                                ObservableEmitter<List<UserDetailItem>> emitter) throws Exception {
        List<UserDetailItem> list = new ArrayList<>();
        list.add(data);

        if (ChatModuleHolder.getInstance().getModule().isContractEnabled()) {
            list.add(titleItem((short) 1002, AppUtils.getStringById(R.string.receive_contract), 0, 0, 0, 0));
            if (contractList == null || contractList.size() == 0) {
                list.add(noDataItem((short) 1002, AppUtils.getStringById(R.string.no_receive_any_contract)));
            } else {
                list.addAll(contractList);
            }
        }
        list.add(titleItem((short) 1003, AppUtils.getStringById(R.string.select_photo), 0, 0, 0, 0));
        // The pic list depends on whether the profile is the signed-in user's own; the session
        // user must not be null here.
        boolean isMine = UserSession.getInstance().getUser().userId == data.userId;
        List<User.PicListData> picList = data.getPicList(isMine);
        if (picList == null || picList.size() == 0) {
            list.add(noDataItem((short) 1003, AppUtils.getStringById(R.string.no_upload_pic)));
        } else {
            list.addAll(picList);
        }
        if (ChatModuleHolder.getInstance().getModule().isHighNotifyGiftEnabled()) {
            addGiftSection(list, (List<GiftWallInfo>) giftWallMap.get(2), AppUtils.getStringById(R.string.high_notify_gift), type1, (short) 1004);
        }
        addGiftSection(list, (List<GiftWallInfo>) giftWallMap.get(1), AppUtils.getStringById(R.string.notify_gift), type2, (short) 1005);
        addGiftSection(list, (List<GiftWallInfo>) giftWallMap.get(0), AppUtils.getStringById(R.string.default_gift), type3, (short) 1006);
        list.add(noDataItem((short) 1006, ""));
        list.add(noDataItem((short) 1006, ""));
        emitter.onNext(list);
    }

    /**
     * Builds one row per pit up to endIndexPit. Each pit with status 1 takes the next unused
     * contract in order. For example, pit statuses 1, 0, 1 with contracts A and B give A, nothing,
     * B. A status-1 pit gets no contract once the contracts run out.
     */
    private void buildContractList(List<ContractPitBean> contractPit, int endIndexPit, List<UserContractInfoBean> contractList) {
        List<UserDetailContractBean> userDetailContractList = new ArrayList<>();
        // With no contracts and only the first group of pits, the view gets an empty list instead
        // of three bare pits.
        if (contractList.size() == 0 && endIndexPit == CONTRACT_PIT_COUNT) {
            dispatch(view -> view.showContracts(userDetailContractList));
            return;
        }
        int contractIndex = 0;
        for (int i = 0; i < endIndexPit; i++) {
            UserDetailContractBean bean = new UserDetailContractBean();
            bean.pitData = contractPit.get(i);
            if (bean.pitData.status == 1 && contractList.size() > contractIndex) {
                bean.contractData = contractList.get(contractIndex++);
            }
            userDetailContractList.add(bean);
        }
        dispatch(view -> view.showContracts(userDetailContractList));
    }

    @Override
    public void applyUserId(String userId) {
        model.loadUserDetail(userId, new ApiObserver<UserDetailBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showState(e.getCode()));
            }

            @Override
            public void onSuccess(UserDetailBean data) {
                dispatch(view -> view.showUserDetail(data));
            }
        });
    }

    @Override
    public void applyNickname(String userId) {
        // Same callbacks as applyUserId; only the model call differs, loadUserSummary.
        model.loadUserSummary(userId, new ApiObserver<UserDetailBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showState(e.getCode()));
            }

            @Override
            public void onSuccess(UserDetailBean data) {
                dispatch(view -> view.showUserDetail(data));
            }
        });
    }

    @Override
    public List<GiftWallInfo> filterGiftWall(List<GiftWallInfo> giftWallInfos, int tabType) {
        List<GiftWallInfo> resultList = new ArrayList<>();
        switch (tabType) {
            case 1:
                for (GiftWallInfo data : giftWallInfos) {
                    if (data.getNum > 0) {
                        resultList.add(data);
                    } else if (data.getNum == 0 && data.customizableStatus == 1) {
                        resultList.add(data);
                    }
                }
                break;
            case 2:
                for (GiftWallInfo data : giftWallInfos) {
                    if (data.getNum > 0) {
                        resultList.add(data);
                    }
                }
                break;
            case 3:
                for (GiftWallInfo data : giftWallInfos) {
                    if (data.getNum == 0 && data.customizableStatus == 1) {
                        resultList.add(data);
                    }
                }
                break;
            case 4:
                for (GiftWallInfo data : giftWallInfos) {
                    if (data.getNum == 0 && data.customizableStatus != 1) {
                        resultList.add(data);
                    }
                }
                break;
        }
        return resultList;
    }

    @Override
    public void applyGiftWall(SparseArray<List<GiftWallInfo>> giftWallMap,
                              List<UserDetailContractBean> contractList,
                              short giftWallHighTabType,
                              short notifyGiftWallTabType,
                              short defaultGiftWallTabType) {
        // Unlike applyUserDetail, this build is not checked against lastBuild, so every result is
        // dispatched.
        AsyncUtils.subscribeAsync(new ApiObserver<List<UserDetailItem>>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showCoins(e.getCode()));
            }

            @Override
            public void onSuccess(List<UserDetailItem> data) {
                dispatch(view -> view.showDetailItems(data));
            }
        }, emitter -> buildGiftList(contractList, giftWallMap, giftWallHighTabType, notifyGiftWallTabType, defaultGiftWallTabType, emitter));
    }

    @Override
    public void applyUserDetail(UserDetailBean data,
                                SparseArray<List<GiftWallInfo>> giftWallMap,
                                List<UserDetailContractBean> contractList,
                                short giftWallHighTabType,
                                short notifyGiftWallTabType,
                                short defaultGiftWallTabType) {
        // A null profile sends the fixed code -9 and returns before lastBuild moves, so a build
        // already in flight can still be shown.
        if (data == null) {
            dispatch(view -> view.showCoins(-9));
            return;
        }
        // The build number is captured before the task starts. For example, calls numbered 1 and
        // then 2: if build 1 finishes last, lastBuild is already 2 and its list is dropped.
        int build = ++lastBuild;
        AsyncUtils.subscribeAsync(new ApiObserver<List<UserDetailItem>>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showCoins(e.getCode()));
            }

            @Override
            public void onSuccess(List<UserDetailItem> data) {
                if (build == lastBuild) dispatch(view -> view.showDetailItems(data));
            }
        }, emitter -> buildPhotoList(data, contractList, giftWallMap, giftWallHighTabType, notifyGiftWallTabType, defaultGiftWallTabType, emitter));
    }

    @Override
    public void applyPosition(int position, int zone) {
        // On success the view gets the position that was passed in; the response object is
        // ignored.
        model.loadUserStat(position, zone, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showIndex(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.showLevel(position));
            }
        });
    }

    @Override
    public void applyPackageInfo(String userId, PackageInfoBean bean, int index, int fromType, String extra) {
        // The constant 2 goes both to the request and to showSize, which tells the view which kind
        // of count request failed.
        model.loadGoodsCount(userId, bean.getGoodsId(), index, 2, fromType, extra, new ApiObserver<GoodsNumInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showSize(e.getCode(), 2));
            }

            @Override
            public void onSuccess(GoodsNumInfoBean infoBean) {
                // The goods item is looked up by the type and id in the response, not by the bean
                // that was passed in.
                GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsByTypeAndId(infoBean.getGoodsType(), infoBean.getGoodsId());
                dispatch(view -> view.showGoodsItem(goodsItemBean, index, false, infoBean));
            }
        });
    }

    @Override
    public void applyGiftPanel(String userId, BaseGiftPanelBean bean, int goodsId, int fromType, int sendNum, int index, String extra) {
        // Uses source kind 1 where applyPackageInfo uses 2, and on success sends the original
        // panel bean and send count back with the response.
        model.loadGoodsCount(userId, index, goodsId, 1, fromType, extra, new ApiObserver<GoodsNumInfoBean>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showSize(e.getCode(), 1));
            }

            @Override
            public void onSuccess(GoodsNumInfoBean infoBean) {
                dispatch(view -> view.showGiftPanel(bean, goodsId, false, infoBean, sendNum));
            }
        });
    }

    @Override
    public void applyContractInfo(String id, List<UserContractInfoBean> contractInfoList) {
        // Picks how many pit groups to show, then hands off to buildContractList, which does the
        // dispatch. If no group qualifies, the view gets no callback at all.
        model.loadContracts(id, new ApiObserver<List<ContractPitBean>>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showVersion(e.getCode()));
            }

            @Override
            public void onSuccess(List<ContractPitBean> data) {
                // A null or empty pit list sends the fixed code -9.
                if (data == null || data.size() == 0) {
                    dispatch(view -> view.showVersion(-9));
                    return;
                }
                // Walk the pit groups of three from the last one towards the first
                for (int group = data.size() / CONTRACT_PIT_COUNT - 1; group >= 0; group--) {
                    boolean isContinueCheck = false;
                    int endIndexPit = (group + 1) * CONTRACT_PIT_COUNT;
                    int i = group * CONTRACT_PIT_COUNT;
                    for (; i < endIndexPit; i++) {
                        if (data.get(i).status == 1) {
                            buildContractList(data, endIndexPit, contractInfoList);
                            return;
                        }
                    }
                    // Checks the pits before this group, from the nearest one down to index 1. If
                    // any of them is not status 1, this group is skipped and the group below is
                    // tried. For group 0 this loop never runs.
                    for (i = group * CONTRACT_PIT_COUNT - 1; i > 0; i--) {
                        if (data.get(i).status != 1) {
                            isContinueCheck = true;
                            break;
                        }
                    }
                    if (isContinueCheck) {
                        continue;
                    }
                    // Example with 6 pits of status 1, 1, 1, 0, 0, 0: group 1 has no status-1 pit,
                    // pits 2 and 1 are status 1, so with at least 3 contracts all 6 pits are
                    // shown. For group 0 any non-null list passes.
                    if (contractInfoList != null && contractInfoList.size() >= group * CONTRACT_PIT_COUNT) {
                        buildContractList(data, endIndexPit, contractInfoList);
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void applyContract(UserDetailContractBean bean) {
        // On success the view gets back the same bean that was sent; the response is ignored.
        model.saveContract(bean, new ApiObserver<Object>() {
            @Override
            public void onApiError(ApiException e) {
                dispatch(view -> view.showContractCount(e.getCode()));
            }

            @Override
            public void onSuccess(Object data) {
                dispatch(view -> view.showContract(bean));
            }
        });
    }
}
