package app.stats.report;

import event.DialogHelper;

import monitor.ImageUrlUtils;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

@Metadata(
        d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bJ$\u0010\t\u001a\u00020\u00042\u0006\u0010\n\u001a\u00020\u00062\b\u0010\u0005\u001a\u0004\u0018\u00010\u000b2\n\b\u0002\u0010\f\u001a\u0004\u0018\u00010\u000bJ\u001c\u0010\r\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u000b2\n\b\u0002\u0010\f\u001a\u0004\u0018\u00010\u000b\u00a8\u0006\u000e",
        d2 = {"Lcom/libmonitor/module/Login;", "", "()V", "fetchUserWithToken", "", "code", "", "time", "", "tokenFail", "type", "", "message", "userFail", "libMonitor_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class Login {
    @NotNull
    public static final Login INSTANCE = new Login();

    private Login() {
    }

    // Fills in the default message flagged in the mask, then calls tokenFail.
    public static void tokenFail$default(Login login, int type, String code, String message, int mask, Object marker) {
        if ((mask & 4) != 0) {
            message = null;
        }
        login.tokenFail(type, code, message);
    }

    // Fills in the default message flagged in the mask, then calls userFail.
    public static void userFail$default(Login login, String code, String message, int mask, Object marker) {
        if ((mask & 2) != 0) {
            message = null;
        }
        login.userFail(code, message);
    }

    public final void fetchUserWithToken(int code, long time) {
        DialogHelper event = DialogHelper.Factory.create$default(DialogHelper.FACTORY, "1-2-0-2&LOGIN_WITH_TOKEN",
                false, "result", String.valueOf(code), "time", String.valueOf(time),
                null, null, 192, null);
        ImageUrlUtils.Dispatcher.report(event);
    }

    public final void tokenFail(int type, @Nullable String code, @Nullable String message) {
        DialogHelper event = DialogHelper.FACTORY.create("1-6-0-1&LOGIN_FETCH_TOKEN_FAIL", true,
                "type", String.valueOf(type), "code", code, "message", message);
        ImageUrlUtils.Dispatcher.report(event);
    }

    public final void userFail(@Nullable String code, @Nullable String message) {
        DialogHelper event = DialogHelper.Factory.create$default(DialogHelper.FACTORY, "1-6-0-2&LOGIN_FETCH_USER_FAIL",
                true, "code", code, "message", message, null,
                null, 192, null);
        ImageUrlUtils.Dispatcher.report(event);
    }
}
