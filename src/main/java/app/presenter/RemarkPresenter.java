package app.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.bridge.MessageBridge;
import app.callback2.RemarkCallbacks;

public class RemarkPresenter extends PresenterList<RemarkCallbacks.RemarkView> implements RemarkCallbacks.RemarkSaver {

  public RemarkCallbacks.RemarkModel loader = new MessageBridge();

  public RemarkPresenter(RemarkCallbacks.RemarkView view) {
    super(view);
  }

  @Override
  public void saveRemark(int userId, String remark) {
    // userId and remark are passed through unchanged.
    loader.setRemark(userId, remark, new ApiObserver() {
      @Override
      public void onSuccess(Object bean) {
        // The result is ignored; success only triggers showRemarkSaved.
        dispatch(view -> view.showRemarkSaved());
      }

      @Override
      public void onApiError(ApiException e) {
        // Any API error reports the remark as failed.
        dispatch(view -> view.showRemarkFailed());
      }
    });
  }
}
