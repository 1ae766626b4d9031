/*
 * Callbacks for delete, upload and check reports, each given a context and a map of string fields.
 */
package app.util4;

import android.content.Context;

import java.util.HashMap;

public interface StatReporter {
    void reportDelete(Context context, HashMap<String, String> stringStringHashMap);

    void reportUpload(Context context,  HashMap<String, String> stringStringHashMap);

    void reportCheck(Context context, HashMap<String, String> stringStringHashMap);

}
