package app.monitor;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0010\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0014"}, d2 = {"Lcom/libmonitor/PointEvent;", "", "()V", "APP_START", "", "LINK_RONG_RESULT", "LOGIN_FETCH_TOKEN_FAIL", "LOGIN_FETCH_USER_FAIL", "LOGIN_WITH_TOKEN", "LOG_PIC_SELECT_ERROR", "REPORT_DEVICE_INFO", "REPORT_HTTP_STATUS", "REPORT_OPPO", "RONG_CONNECT_STATE", "ROOM_JOIN_RONG_RESULT", "ROOM_JOIN_SERVER_RESULT", "ROOM_JOIN_ZEGO_RESULT", "ROOM_LIST_REQUEST_RESULT", "ROOM_SEND_GIFT", "ROOM_UP_MIC_RESULT", "libMonitor_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class PointEvent {
    @NotNull
    public static final String ROOM_UP_MIC_RESULT = "1-4-0-1&ROOM_UP_MIC_RESULT";
    @NotNull
    public static final String APP_START = "1-1-0-1&APP_START";
    @NotNull
    public static final String LINK_RONG_RESULT = "1-2-0-1&LINK_RONG_RESULT";
    @NotNull
    public static final String LOGIN_WITH_TOKEN = "1-2-0-2&LOGIN_WITH_TOKEN";
    @NotNull
    public static final String ROOM_JOIN_SERVER_RESULT = "1-4-1-1&ROOM_JOIN_SERVER_RESULT";
    @NotNull
    public static final String ROOM_LIST_REQUEST_RESULT = "1-3-0-1&ROOM_LIST_REQUEST_RESULT";
    @NotNull
    public static final String ROOM_JOIN_RONG_RESULT = "1-4-1-2&ROOM_JOIN_RONG_RESULT";
    @NotNull
    public static final String ROOM_JOIN_ZEGO_RESULT = "1-4-1-3&ROOM_JOIN_ZEGO_RESULT";
    @NotNull
    public static final String ROOM_SEND_GIFT = "1-4-0-2&ROOM_SEND_GIFT";
    @NotNull
    public static final String LOG_PIC_SELECT_ERROR = "1-5-0-1&LOG_PIC_SELECT_ERROR";
    @NotNull
    public static final String LOGIN_FETCH_TOKEN_FAIL = "1-6-0-1&LOGIN_FETCH_TOKEN_FAIL";
    @NotNull
    public static final String RONG_CONNECT_STATE = "1-7-0-1&RONG_CONNECT_STATE";
    @NotNull
    public static final String LOGIN_FETCH_USER_FAIL = "1-6-0-2&LOGIN_FETCH_USER_FAIL";
    @NotNull
    public static final String REPORT_HTTP_STATUS = "2-1-0-2&REPORT_HTTP_STATUS";
    @NotNull
    public static final String REPORT_OPPO = "2-1-0-1&REPORT_OPPO";
    @NotNull
    public static final String REPORT_DEVICE_INFO = "2-1-0-4&REPORT_DEVICE_INFO";

    @NotNull
    public static final PointEvent INSTANCE = new PointEvent();

    private PointEvent() {
    }
}
