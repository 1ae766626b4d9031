// Stand-in for the MiPush SDK's com.xiaomi.mipush.sdk.au (the SDK is not served; push/internal
// copies its callers): the switch and token commands whose state is kept while they sync.
package com.xiaomi.mipush.sdk;

public enum au {
    DISABLE_PUSH,
    ENABLE_PUSH,
    UPLOAD_HUAWEI_TOKEN,
    UPLOAD_FCM_TOKEN,
    UPLOAD_COS_TOKEN,
    UPLOAD_FTOS_TOKEN
}
