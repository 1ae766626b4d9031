/*
 * Keeps one process-wide SDK environment in a static field, ONLINE until setEnvironment changes it
 * for every later getEnvironment and isSandbox call.
 */
package app.pay;

/**
 * 支付宝环境管理
 */
public class PayEnvironment {

    /// 支付宝 SDK 的环境
    public enum Environment { ONLINE, SANDBOX }
    private static Environment environment = Environment.ONLINE;

    public static Environment getEnvironment() { return environment; }
    public static boolean isSandbox() { return environment == Environment.SANDBOX; }

    public static void setEnvironment(Environment environment) { PayEnvironment.environment = environment; }
}
