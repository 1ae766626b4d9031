package app.presenter;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.bridge.MessageBridge;
import app.callback2.ChatCallbacks;

public class ItemPresenter extends PresenterList<ChatCallbacks.ChatActions> implements ChatCallbacks.ChatReadCallback {

  public ChatCallbacks.ChatMessageCallback loader = new MessageBridge();

  public ItemPresenter(ChatCallbacks.ChatActions view) {
    super(view);
  }

  @Override
  public void markRead(int limit, String userId) {
    // limit and userId are passed through unchanged.
    loader.sendMessage(limit, userId, new ApiObserver() {
      @Override
      public void onSuccess(Object bean) {
        // The result is ignored; success only triggers showChatList.
        dispatch(view -> view.showChatList());
      }

      @Override
      public void onApiError(ApiException e) {
        // Any API error clears the chat view.
        dispatch(view -> view.clearChat());
      }
    });
  }
}
