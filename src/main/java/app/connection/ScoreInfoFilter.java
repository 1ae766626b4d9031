/*
 * Removes the "score_info" entry from a PushMetaInfo's internal map in place and returns the same
 * object.
 */
package app.connection;

import java.util.Map;

import app.util4.PushMetaInfo;

public class ScoreInfoFilter {
    public static PushMetaInfo removeScoreInfo(PushMetaInfo info) {
        // A null info, or a null internal map, is returned unchanged.
        if(info != null) {
            Map<String, String> internal = info.internal;
            if(internal != null) {
                internal.remove("score_info");
            }
        }
        return info;
    }
}
