// Stand-in for the MiPush SDK's com.xiaomi.mipush.sdk.e (the SDK is not served): the other
// vendors' push channels whose tokens MiPush can carry.
package com.xiaomi.mipush.sdk;

public enum e {
    ASSEMBLE_PUSH_HUAWEI,
    ASSEMBLE_PUSH_FCM,
    ASSEMBLE_PUSH_COS,
    ASSEMBLE_PUSH_FTOS
}
