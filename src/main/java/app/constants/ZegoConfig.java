/*
 * Both values are read once at class load, so properties set later have no effect; APP_SIGN holds
 * the property's UTF-8 bytes.
 */
package app.constants;

import java.nio.charset.StandardCharsets;

/**
 * 语音引擎的应用id和签名。两者由部署方提供，不写在代码里：从系统属性 zego.appId 和 zego.appSign
 * 读取，没有设置时为 0 和空签名。
 */
public final class ZegoConfig {

    public static final long APP_ID = Long.getLong("zego.appId", 0L);

    public static final byte[] APP_SIGN = System.getProperty("zego.appSign", "").getBytes(StandardCharsets.UTF_8);

    private ZegoConfig() {
    }
}
