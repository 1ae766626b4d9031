/*
 * Opens a screen that hosts the friend list fragment and forwards an optional goods payload to it.
 * start puts the SendGoodInfo into a Bundle under GOODS_INFO_KEY and navigates here. initPage
 * reads it back from the route data and passes it to FriendListFragment.newInstance, and that
 * fragment replaces whatever is in fl_container.
 */
package com.telvavan.yindui.friend.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.shop.bean.SendGoodInfo;

import ui.fragment.BaseFragment;

import app.ui.binding.RelationWallBinding;

import app.friend.ui.FriendListFragment;

import router.RouteNavigator;

public class RelationWallActivity extends BaseActivity<RelationWallBinding> {

    public static final String GOODS_INFO_KEY = "DATA_GOODS_INFO";

    private SendGoodInfo   goodsInfo;
    private BaseFragment   wallFragment;

    public static void start(RouteNavigator activityHelper, SendGoodInfo goodInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(GOODS_INFO_KEY, goodInfo);
        activityHelper.navigateWithData(RelationWallActivity.class, bundle);
    }

    @Override
    public void initPage(@Nullable Bundle savedInstanceState) {
        // Without route data goodsInfo stays null, and the fragment is still created, with a null
        // argument.
        if (activityHelper.getRouteData() != null) {
            goodsInfo = (SendGoodInfo) activityHelper.getRouteData().getSerializable(GOODS_INFO_KEY);
        }

        wallFragment = FriendListFragment.newInstance(goodsInfo);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, wallFragment)
                .commit();
    }

    @Override
    public RelationWallBinding createViewDelegate() {
        return RelationWallBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean shouldShowFloatingRoom() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the activity's own reference is cleared here; the fragment itself is not touched.
        if (wallFragment != null) {
            wallFragment = null;
        }
    }
}
