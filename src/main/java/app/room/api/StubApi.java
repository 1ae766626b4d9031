/*
 * Satisfies UserInfoPageContract.Request2 without sending anything: none of the three methods
 * touches its arguments or calls its observer, so a caller waiting on obs gets no result.
 */
package app.room.api;

import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.resp.UserInfoPageRespBean;

import app.callback.ApiObserver;
import app.contract2.UserInfoPageContract;

/**
 * Every request here is a no-op.
 */
public class StubApi implements UserInfoPageContract.Request2 {
    @Override
    public void requestPage(int micId, ApiObserver obs) {

    }

    @Override
    public void requestFollow(int micId, int type, UserInfo info, ApiObserver<Integer> obs) {

    }

    @Override
    public void requestPageRecords(int micId, int x, int y, ApiObserver<UserInfoPageRespBean> obs) {

    }
}
