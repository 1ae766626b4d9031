/*
 * Callback that delivers either a typed result or a RongIMClient error code.
 */
package callback;

import io.rong.imlib.RongIMClient;

public interface ResultCallback<T> {


    void onSuccess(T data);

    void onError(RongIMClient.ErrorCode errorCode);
}
