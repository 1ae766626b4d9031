/*
 * Sends eleven admin requests to AdminApiImpl, which forwards each one to the matching UserApi
 * call. Each request method builds its own anonymous ApiObserver. Each outcome of each request
 * goes through its own static post helper, and every helper hands the view action to this
 * presenter's dispatch. The only state is the model, which a constructor sets once.
 */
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
public class AdminPresenter extends PresenterList<AdminContract.View2> implements AdminContract.Presenter {
    /**
     * Set in both constructors and never reassigned afterward, so it is non-null once either
     * constructor returns.
     */
    private AdminContract.Model model;
    /**
     * Passes no view to the base class. Only the model is set up.
     */
    public AdminPresenter() {
        // Each instance gets its own AdminApiImpl. That class has no fields, so presenters share
        // nothing through the model.
        model = new AdminApiImpl();
    }
    /**
     * The view is handed to PresenterList before the model is created, and no request method can
     * run until the constructor returns.
     */
    public AdminPresenter(AdminContract.View2 theView) {
        super(theView);
        // The same model setup as the no-argument constructor.
        model = new AdminApiImpl();
    }
    /**
     * userId becomes the model's id parameter, and AdminApiImpl passes it unchanged to
     * UserApi.resetNickName.
     */
    @Override
    public void resetNickName(int userId, String content) {
        // All request methods report through the same showStatus and showEmpty callbacks. A view
        // that issues several requests at once cannot tell from the callback which one completed.
        model.resetNickName(userId, content, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                // Inside the anonymous observer, this refers to the observer, so
                // AdminPresenter.this names the presenter whose dispatch the helper calls. The
                // lambda calls exception.getCode() only when dispatch runs it.
                AdminPresenter.postNameError(AdminPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            // postNameError and postNameSuccess are used only by resetNickName. Every other
            // request method has its own pair of helpers.
            @Override
            public void onSuccess(Object empty) {
                AdminPresenter.postNameSuccess(AdminPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void resetVoiceBack(int userId, String content) {
        // Same flow as resetNickName, with results reported through postTitleError and
        // postTitleSuccess.
        model.resetVoiceBack(userId, content, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                AdminPresenter.postTitleError(AdminPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                AdminPresenter.postTitleSuccess(AdminPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void resetUserBackWall(int userId, String content) {
        // Forwarded to resetUserBackWall, with results reported through postTagError and
        // postTagSuccess.
        model.resetUserBackWall(userId, content, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                AdminPresenter.postTagError(AdminPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                AdminPresenter.postTagSuccess(AdminPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void resetRoomName(int userId, String content) {
        // The int is named userId here, but the model receives it as id for resetRoomName. Results
        // go through postCodeError and postCodeSuccess.
        model.resetRoomName(userId, content, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                AdminPresenter.postCodeError(AdminPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                AdminPresenter.postCodeSuccess(AdminPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void resetDescription(int userId, String content) {
        // Forwarded to resetDescription, with results reported through postLabelError and
        // postLabelSuccess.
        model.resetDescription(userId, content, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                AdminPresenter.postLabelError(AdminPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                AdminPresenter.postLabelSuccess(AdminPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void resetUserHead(int userId, String content) {
        // Forwarded to resetUserHead, with results reported through postAliasError and
        // postAliasSuccess.
        model.resetUserHead(userId, content, new ApiObserver() {
            @Override
            public void onApiError(ApiException exception) {
                AdminPresenter.postAliasError(AdminPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                AdminPresenter.postAliasSuccess(AdminPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void revokeUserProhibit(int userId, long banTime) {
        // banTime stays a long all the way to the model and is never narrowed to int.
        model.revokeUserProhibit(userId, banTime, new ApiObserver() {
            // Errors from revokeUserProhibit go through postCountError, and success goes through
            // postCountSuccess.
            @Override
            public void onApiError(ApiException exception) {
                AdminPresenter.postCountError(AdminPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                AdminPresenter.postCountSuccess(AdminPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void updateRoomCreditLevel(int userId, int roomId, long banTime) {
        // userId and roomId are ints and banTime is a long. All three are forwarded as given, with no
        // range check here.
        model.updateRoomCreditLevel(userId, roomId, banTime, new ApiObserver() {
            // Errors from updateRoomCreditLevel go through postRangeError, and success goes
            // through postRangeSuccess.
            @Override
            public void onApiError(ApiException exception) {
                AdminPresenter.postRangeError(AdminPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                AdminPresenter.postRangeSuccess(AdminPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void updateUserCreditLevel(int userId, long banTime, String reason) {
        // userId is an int and banTime a long, forwarded in this order. The model's parameter order
        // must match.
        model.updateUserCreditLevel(userId, banTime, reason, new ApiObserver() {
            // reason is forwarded as given, with no null or empty check. Results go through
            // postPriceError and postPriceSuccess.
            @Override
            public void onApiError(ApiException exception) {
                AdminPresenter.postPriceError(AdminPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                AdminPresenter.postPriceSuccess(AdminPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void revokeRoomProhibit(int userId, int roomId, long banTime) {
        // banTime is forwarded unchanged as a long. No unit conversion happens here.
        model.revokeRoomProhibit(userId, roomId, banTime, new ApiObserver() {
            // Errors from revokeRoomProhibit go through postSpanError, and success goes through
            // postSpanSuccess.
            @Override
            public void onApiError(ApiException exception) {
                AdminPresenter.postSpanError(AdminPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                AdminPresenter.postSpanSuccess(AdminPresenter.this, view -> view.showEmpty());
            }
        });
    }

    @Override
    public void resetUserBack(int  userId, String userBackId, String desc) {
        // userBackId and desc are both Strings, so swapping them would still compile. The order here
        // must match resetUserBack.
        model.resetUserBack(userId, userBackId, desc, new ApiObserver() {
            // Errors from resetUserBack go through postPairError, and success goes through
            // postPairSuccess.
            @Override
            public void onApiError(ApiException exception) {
                AdminPresenter.postPairError(AdminPresenter.this, view -> view.showStatus(exception.getCode()));
            }

            @Override
            public void onSuccess(Object empty) {
                AdminPresenter.postPairSuccess(AdminPresenter.this, view -> view.showEmpty());
            }
        });
    }

    /**
     * The post helpers below all forward to dispatch in the same way. Their names only mark which
     * operation and outcome posted, so merging or renaming them changes nothing at runtime.
     */
    public static void postPriceError(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        // Static, so the caller must pass the presenter explicitly. In this class it is called
        // only from updateUserCreditLevel's error path.
        object.dispatch(consumer);
    }

    public static void postRangeSuccess(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        // In this class it is called only from updateRoomCreditLevel's success path.
        object.dispatch(consumer);
    }

    public static void postAliasError(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        // In this class it is called only from resetUserHead's error path.
        object.dispatch(consumer);
    }

    public static void postLabelSuccess(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postAliasSuccess(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postPairError(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        // In this class it is called only from resetUserBack's error path.
        object.dispatch(consumer);
    }

    public static void postCountError(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        // In this class it is called only from revokeUserProhibit's error path.
        object.dispatch(consumer);
    }

    public static void postPriceSuccess(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postTagSuccess(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postCodeError(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        // In this class it is called only from resetRoomName's error path.
        object.dispatch(consumer);
    }

    public static void postTagError(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postCodeSuccess(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postTitleError(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        // In this class it is called only from resetVoiceBack's error path.
        object.dispatch(consumer);
    }

    public static void postNameSuccess(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postTitleSuccess(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postRangeError(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        // In this class it is called only from updateRoomCreditLevel's error path.
        object.dispatch(consumer);
    }

    public static void postCountSuccess(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postLabelError(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postNameError(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        // In this class it is called only from resetNickName's error path.
        object.dispatch(consumer);
    }

    public static void postSpanSuccess(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        object.dispatch(consumer);
    }

    public static void postSpanError(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        // In this class it is called only from revokeRoomProhibit's error path.
        object.dispatch(consumer);
    }

    public static void postPairSuccess(AdminPresenter object, Consumer<AdminContract.View2> consumer) {
        // In this class it is called only from resetUserBack's success path.
        object.dispatch(consumer);
    }
}
