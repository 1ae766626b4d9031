package app.presenter3;

import com.telvavan.yindui.base.request.exception.ApiException;

import app.base.presenter.PresenterList;

import app.callback.ApiObserver;

import app.callback3.AdminContract;

import app.net.api.AdminApiImpl;

/**
 * Every operation has the same shape: forward the arguments to one model call, then post
 * showStatus with the error code on failure or showEmpty on success. The response body is never
 * read.
 */
public class GroupOperationPresenter extends PresenterList<AdminContract.View2> implements AdminContract.Presenter {
    private AdminContract.Model model;
    /**
     * Passes no view to the base class. Only the model is set up.
     */
    public GroupOperationPresenter() {
        model = new AdminApiImpl();
    }
    public GroupOperationPresenter(AdminContract.View2 theView) {
        super(theView);
        model = new AdminApiImpl();
    }
    @Override
    public void resetNickName(int userId, String content) {
        // All request methods report through the same showStatus and showEmpty callbacks. A view
        // that issues several requests at once cannot tell from the callback which one completed.
        model.resetNickName(userId, content, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                GroupOperationPresenter.postNameError(GroupOperationPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                GroupOperationPresenter.postNameSuccess(GroupOperationPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void resetVoiceBack(int userId, String content) {
        model.resetVoiceBack(userId, content, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                GroupOperationPresenter.postTitleError(GroupOperationPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                GroupOperationPresenter.postTitleSuccess(GroupOperationPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void resetUserBackWall(int userId, String content) {
        model.resetUserBackWall(userId, content, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                GroupOperationPresenter.postTagError(GroupOperationPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                GroupOperationPresenter.postTagSuccess(GroupOperationPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void resetRoomName(int userId, String content) {
        model.resetRoomName(userId, content, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                GroupOperationPresenter.postCodeError(GroupOperationPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                GroupOperationPresenter.postCodeSuccess(GroupOperationPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void resetDescription(int userId, String content) {
        model.resetDescription(userId, content, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                GroupOperationPresenter.postLabelError(GroupOperationPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                GroupOperationPresenter.postLabelSuccess(GroupOperationPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void resetUserHead(int userId, String content) {
        model.resetUserHead(userId, content, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                GroupOperationPresenter.postAliasError(GroupOperationPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                GroupOperationPresenter.postAliasSuccess(GroupOperationPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void revokeUserProhibit(int userId, long banTime) {
        // banTime stays a long all the way to the model and is never narrowed to int.
        model.revokeUserProhibit(userId, banTime, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                GroupOperationPresenter.postCountError(GroupOperationPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                GroupOperationPresenter.postCountSuccess(GroupOperationPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void updateRoomCreditLevel(int userId, int roomId, long banTime) {
        // userId and roomId are ints and banTime is a long. All three are forwarded as given, with no
        // range check here.
        model.updateRoomCreditLevel(userId, roomId, banTime, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                GroupOperationPresenter.postRangeError(GroupOperationPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                GroupOperationPresenter.postRangeSuccess(GroupOperationPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void updateUserCreditLevel(int userId, long banTime, String reason) {
        // userId is an int and banTime a long, forwarded in this order. The model's parameter order
        // must match.
        model.updateUserCreditLevel(userId, banTime, reason, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                GroupOperationPresenter.postPriceError(GroupOperationPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                GroupOperationPresenter.postPriceSuccess(GroupOperationPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void revokeRoomProhibit(int userId, int roomId, long banTime) {
        // banTime is forwarded unchanged as a long. No unit conversion happens here.
        model.revokeRoomProhibit(userId, roomId, banTime, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                GroupOperationPresenter.postSpanError(GroupOperationPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                GroupOperationPresenter.postSpanSuccess(GroupOperationPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void resetUserBack(int  userId, String userBackId, String desc) {
        // userBackId and desc are both Strings, so swapping them would still compile. The order here
        // must match resetUserBack.
        model.resetUserBack(userId, userBackId, desc, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                GroupOperationPresenter.postPairError(GroupOperationPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                GroupOperationPresenter.postPairSuccess(GroupOperationPresenter.this, view -> view.showEmpty());
            }
        });
    }

    /**
     * The post helpers below all forward to dispatch in the same way. Their names only mark which
     * operation and outcome posted, so merging or renaming them changes nothing at runtime.
     */
    public static void postPriceError(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postRangeSuccess(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postAliasError(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postLabelSuccess(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postAliasSuccess(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postPairError(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postCountError(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postPriceSuccess(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postTagSuccess(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postCodeError(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postTagError(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postCodeSuccess(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postTitleError(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postNameSuccess(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postTitleSuccess(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postRangeError(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postCountSuccess(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postLabelError(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postNameError(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postSpanSuccess(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postSpanError(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postPairSuccess(GroupOperationPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }
}
