// Stand-in for the result holder of the Meizu push SDK's networking code (the SDK is not served;
// app/http/response/HttpHelper copies its helpers under this name): a value or an error.
package network;

import com.meizu.cloud.pushsdk.network.error.a;

public final class ResultWrapper<T> {
    private final T result;
    private final a error;

    private ResultWrapper(T result, a error) {
        this.result = result;
        this.error = error;
    }

    public static <T> ResultWrapper<T> success(T result) {
        return new ResultWrapper<>(result, null);
    }

    public static <T> ResultWrapper<T> error(a error) {
        return new ResultWrapper<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    public T getResult() {
        return result;
    }

    public a getError() {
        return error;
    }
}
