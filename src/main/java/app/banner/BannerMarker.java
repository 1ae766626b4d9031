package app.banner;

/**
 * 小横条 消息推送标识
 */
public interface BannerMarker {
}
