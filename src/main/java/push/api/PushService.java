package push.api;

import android.content.Context;

import java.util.List;

import push.listener.ResultCallback;

import org.json.JSONObject;

/**
 * 对外提供统一服务能力
 */
public interface PushService {
    void reset();

    /**
     * 释放相关资源
     */
    void release();

    void start();

    void stop();

    void resume();

    void init();

//------------------------------------------------------------------------------------------------

    /**
     * 注册推送服务
     *
     * @param context  应用上下文环境 context
     * @param appId    应用ID
     * @param appKey   APP秘钥
     * @param extra    注册时的扩展字段
     * @param callback 异步回调处理
     */
    void register(Context context, String appId, String appKey, JSONObject extra, ResultCallback callback);

    /**
     * 注册推送服务，结果在callback中回调
     *
     * @param context  应用上下文环境 context
     * @param appId    应用ID
     * @param appKey   APP秘钥
     * @param callback 异步回调处理
     */
    void registerWithCallback(Context context, String appId, String appKey, ResultCallback callback);

    /**
     * 注销推送服务
     */
    void unregister();

    /**
     * 设置注册id
     */
    void setRegisterId(String registerId);

    /**
     * 获取注册id
     *
     * @return registerId注册id
     */
    String getRegisterId();

    /**
     * 传递命令
     *
     * @param command 命令参数
     */
    void sendCommand(JSONObject command);


//------------------------------------------------------------------------------------------------

    /**
     * 设置账号
     */
    void setAccount(JSONObject param);

    /**
     * 取消设置账号
     */
    void unsetAccount(JSONObject param);

    /**
     * 设置别名
     */
    void setAlias(JSONObject param);

    /**
     * 取消设置别名
     */
    void unsetAlias(JSONObject param);

    /**
     * 设置标签
     */
    void setTags(JSONObject param);

//---------------------------------------------------------------------------------------------------

    @Deprecated
    void refresh();

    @Deprecated
    void reportMessage(JSONObject message);

    void reportNotification(JSONObject message);

    /**
     * 设置接收推送的时间段
     *
     * @param days       日期
     * @param fromHour   开始小时
     * @param fromMinute 开始分钟
     * @param toHour     结束小时
     * @param toMinute   结束分钟
     */
    void setAcceptTime(List<Integer> days, int fromHour, int fromMinute, int toHour, int toMinute);

    /**
     * 设置接收推送的时间段，带扩展参数
     *
     * @param days       日期
     * @param fromHour   开始小时
     * @param fromMinute 开始分钟
     * @param toHour     结束小时
     * @param toMinute   结束分钟
     * @param params     扩展参数
     */
    void setAcceptTimeWithExtra(List<Integer> days, int fromHour, int fromMinute, int toHour, int toMinute, JSONObject params);

    /**
     * 取消通知
     *
     * @param notifyId 通知id
     */
    @Deprecated
    void cancelNotification(int notifyId);

    /**
     * 取消通知
     *
     * @param notifyId 通知id
     * @param extra    额外参数
     */
    @Deprecated
    void cancelNotificationWithExtra(int notifyId, JSONObject extra);

    /**
     * 取消所有通知
     */
    void clearNotifications();
}
