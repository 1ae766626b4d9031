/*
 * String keys used to read and write fields of the push JSON payloads.
 */
package push.constants;

/**
 * 推送数据的字段名
 */
public class PushKeys {
    /**
     * Matching is case-sensitive, so renaming a value changes which JSON field is read or written.
     */
    public final static String TYPE = "type";                   //type标识进行何种操作
    public final static String CODE = "code";
    public final static String COMMAND = "command";             //command对命令操作细化
    public final static String PARAMS = "params";               //params操作的扩展参数
    /**
     * The capitalised "ID" suffix here and in the keys below is part of the field name that is
     * looked up.
     */
    public final static String REGISTER_ID = "registerID";      //注册返回标识
    public final static String NOTIFY_ID = "notifyID";          //通知标识
    public final static String TASK_ID = "taskID";              //推送任务id
    public final static String MESSAGE_ID = "messageID";        //推送信息id
    public final static String MESSAGE = "message";             //推送消息
    public final static String DESCRIPTION = "description";     //描述
    public final static String TITLE = "title";                 //推送消息标题
    public final static String APP_PACKAGE = "appPackage";      //APP package name
    public final static String CONTENT = "content";             //推送消息内容
    public final static String APP_SECRET = "appSecret";
    public final static String APP_KEY = "appKey";
    public final static String SDK_VERSION = "sdkVersion";      //SDK版本
}
