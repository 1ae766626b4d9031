/*
 * Loads one page of the praise list: relativeOff, pageWidth and pos go unchanged to
 * UserApi.getLickTop, which returns a PageBean of UserPraiseListBean.
 */
package app.net.api;

import com.telvavan.yindui.bussinessModel.api.bean.PageBean;
import com.telvavan.yindui.userCenter.bean.resp.UserPraiseListBean;

import app.api.UserApi;
import app.callback.ApiObserver;
import app.callback3.PraiseContract;

public class PraiseListApiImpl implements PraiseContract.Model {
    @Override
    public void loadPraise(int relativeOff, int pageWidth, int pos, ApiObserver<PageBean<UserPraiseListBean>> apiObserver) {
        UserApi.getLickTop(relativeOff, pageWidth, pos, apiObserver);
    }
}
