package app.bridge2;

import app.callback.ApiObserver;

import app.social.contract.ReportContract;

import app.api.FriendApi;

/**
 * 加载器：实现 {@link ReportContract} 的加载接口。
 * submitReport(type, text, cb) -> FriendApi.subscribeUser(type, text, cb)
 */
public class QueryBridge implements ReportContract.ReportLoader {

    @Override
    public void submitReport(int type, String text, ApiObserver cb) {
        // type and text are forwarded unchanged; cb receives the API's result directly.
        FriendApi.subscribeUser(type, text, cb);
    }
}
