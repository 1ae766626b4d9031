// Stand-in for RongCloud push's io.rong.push.PushType (the Rong push SDK is not served): the
// channel a push came through, Rong's own or one of the vendor channels PushConfig can enable.
package io.rong.push;

public enum PushType {
    RONG, XIAOMI, HUAWEI, MEIZU, OPPO, VIVO
}
